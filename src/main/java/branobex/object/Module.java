/*
 * Holds a monitored module's settings as a serializable attribute map, with an integer accessor
 * that health checks use.
 */
package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A part of the system watched by the health monitoring, with the settings its health
 * checks read (for example "timeoutInSeconds").
 */
@XMLClass
public class Module extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    Attributes<String, Object> _attributes;

    public Module() {
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> atts) {
        _attributes = atts;
    }

    /**
     * An integer setting; 0 when it is missing or not a number.
     */
    public int getInt(String name) {
        // An unset map also yields 0, so a caller cannot tell a missing setting from an explicit
        // zero.
        return (_attributes != null) ? _attributes.getInt(name) : 0;
    }
}
