/*
 * Holds one access grant as a collector reported it: who holds it (native ids), which rights it
 * gives, whether it is effective, and any extra attributes. It has plain getters and setters and
 * no logic of its own. Because the constructor does nothing, every field stays null, or zero for
 * the int, until set.
 */
package branobex.object;

import java.util.List;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The access that a set of accounts or groups holds on a target: the rights granted,
 * the native ids of the holders, whether the access is effective (inherited) and any
 * further attributes the collector reported.
 */
@XMLClass
public class AccessMapping extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    String _id;
    List<String> _rightsList;
    List<String> _nativeIds;
    /**
     * An int rather than a boolean: zero means not effective, and zero is also its default.
     */
    int _effective;
    /**
     * Attributes the collector reported beyond the ones that have their own fields; null when none
     * were set.
     */
    Attributes<String, Object> _attributes;

    public AccessMapping() {
    }

    /**
     * The collector's id of this mapping.
     */
    @XMLProperty
    public String getId() {
        return _id;
    }

    public void setId(String id) {
        _id = id;
    }

    /**
     * The rights granted, for example "read" and "write".
     */
    @XMLProperty
    public List<String> getRightsList() {
        return _rightsList;
    }

    public void setRightsList(List<String> rights) {
        _rightsList = rights;
    }

    /**
     * Native ids of the accounts or groups that hold the access.
     */
    @XMLProperty
    public List<String> getNativeIds() {
        return _nativeIds;
    }

    /**
     * The list is stored as given, not copied, so later changes by the caller show through.
     */
    public void setNativeIds(List<String> ids) {
        _nativeIds = ids;
    }

    /**
     * Nonzero when the access is effective, that is inherited rather than granted
     * directly on the target.
     */
    @XMLProperty
    public int getEffective() {
        return _effective;
    }

    public void setEffective(int effective) {
        _effective = effective;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> atts) {
        _attributes = atts;
    }
}
