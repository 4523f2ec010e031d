/*
 * Carries one account or group as read from or sent to an application: native identity, display
 * name, object type, instance, a final-update flag and an attribute map. It can be built field by
 * field or filled from a plain map form. Single attributes are read and written through get and
 * setAttribute, which cope with a missing map.
 */
package branobex.object;

import java.util.Map;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * An object read from (or written to) an application through a connector:
 * an account or a group, with its native identity, display name, object
 * type and attributes.
 */
@XMLClass
public class ResourceObject extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    /** Keys of the map form (fromMap). */
    public static final String ATT_IDENTITY = "identity";
    public static final String ATT_DISPLAY_NAME = "displayName";
    public static final String ATT_OBJECT_TYPE = "objectType";
    public static final String ATT_INSTANCE = "instance";
    public static final String ATT_ATTRIBUTES = "attributes";

    String _identity;
    String _displayName;
    String _objectType;
    String _instance;
    boolean _finalUpdate;
    Attributes<String, Object> _attributes;

    public ResourceObject() {
    }

    public ResourceObject(String identity, String displayName, String objectType) {
        _identity = identity;
        _displayName = displayName;
        _objectType = objectType;
    }

    /** Build from the map form, see fromMap. */
    public ResourceObject(Map<String, Object> map) {
        // A null map leaves every field at its default.
        fromMap(map);
    }

    /**
     * Take the values of the map form: identity, displayName,
     * objectType, instance and an attributes map. Keys absent from the map
     * leave the value as it is.
     */
    @SuppressWarnings("unchecked")
    public void fromMap(Map<String, Object> map) {
        if (map == null)
            return;
        // A key present with a null value clears the field, while an absent key keeps it. Other
        // values are stored through toString, so an identity of 42 becomes "42".
        if (map.containsKey(ATT_IDENTITY))
            _identity = str(map.get(ATT_IDENTITY));
        if (map.containsKey(ATT_DISPLAY_NAME))
            _displayName = str(map.get(ATT_DISPLAY_NAME));
        if (map.containsKey(ATT_OBJECT_TYPE))
            _objectType = str(map.get(ATT_OBJECT_TYPE));
        if (map.containsKey(ATT_INSTANCE))
            _instance = str(map.get(ATT_INSTANCE));
        // The attributes are replaced only when the value is a map; an absent key or any other
        // value keeps the current attributes. fromMap never sets the final-update flag.
        Object atts = map.get(ATT_ATTRIBUTES);
        if (atts instanceof Map)
            _attributes = new Attributes<String, Object>((Map<String, Object>) atts);
    }

    private static String str(Object o) {
        return (o != null) ? o.toString() : null;
    }

    /** The native identity of the object. */
    @XMLProperty
    public String getIdentity() {
        return _identity;
    }

    public void setIdentity(String s) {
        _identity = s;
    }

    @XMLProperty
    public String getDisplayName() {
        return _displayName;
    }

    public void setDisplayName(String s) {
        _displayName = s;
    }

    /** The schema object type: "account", "group" ... */
    @XMLProperty
    public String getObjectType() {
        return _objectType;
    }

    public void setObjectType(String s) {
        _objectType = s;
    }

    @XMLProperty
    public String getInstance() {
        return _instance;
    }

    public void setInstance(String s) {
        _instance = s;
    }

    /**
     * This is the last update of the object in a run of partial updates.
     */
    @XMLProperty
    public boolean isFinalUpdate() {
        return _finalUpdate;
    }

    public void setFinalUpdate(boolean b) {
        _finalUpdate = b;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> atts) {
        _attributes = atts;
    }

    /** An attribute value, or null. */
    public Object get(String name) {
        // Returns null for an unknown attribute and when the name or the map is null.
        return (_attributes != null && name != null) ? _attributes.get(name) : null;
    }

    /** Set an attribute; a null value removes it. */
    public void setAttribute(String name, Object value) {
        // A null name changes nothing. Otherwise the map returned by Attributes.putOrRemove
        // replaces the field.
        if (name == null)
            return;
        _attributes = Attributes.putOrRemove(_attributes, name, value);
    }
}
