/*
 * Holds an inactive flag and a map of per-host attributes on top of BranoBexObject, both
 * serialized as XML properties, and reports that servers carry no assigned scope.
 */
package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A host the server runs on, named after the host. A host whose instance has stopped is
 * marked inactive, and work that needs a running service is then only given to the active
 * ones. The attributes hold per-host settings, such as the services the host may run.
 */
@XMLClass
public class Server extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * Defaults to false, so a newly built Server counts as active until setInactive(true) is
     * called.
     */
    private boolean _inactive;

    /**
     * Null until set; callers reading per-host settings must allow for that.
     */
    private Attributes<String, Object> _attributes;

    public Server() {
    }

    @Override
    public boolean hasAssignedScope() {
        return false;
    }

    /**
     * True once the instance on the host has stopped.
     */
    @XMLProperty
    public boolean isInactive() {
        return _inactive;
    }

    public void setInactive(boolean inactive) {
        _inactive = inactive;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> attributes) {
        _attributes = attributes;
    }
}
