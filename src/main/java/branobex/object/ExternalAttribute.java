/*
 * Base for search rows that each hold one attribute value as a string, tied to its owner only by
 * the owner's id rather than by an object reference. The class reports itself as nameless, not
 * name-unique and without an assigned scope, so BranoBexObject logic that depends on names or
 * scope treats these rows as anonymous.
 */
package branobex.object;

import branobex.tools.xml.XMLProperty;

/**
 * One value of a multi-valued attribute of an object, kept as its own row so that the
 * values can be searched: the attribute name, one value and the id of the object it
 * belongs to. Subclasses say which kind of object that is.
 */
public abstract class ExternalAttribute extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    private String _attributeName;

    private String _value;

    /**
     * A plain id string: nothing here loads the owner or checks that it exists.
     */
    private String _objectId;

    public ExternalAttribute() {
    }

    public ExternalAttribute(String attributeName, String value, String objectId) {
        _attributeName = attributeName;
        _value = value;
        _objectId = objectId;
    }

    @XMLProperty
    public String getAttributeName() {
        return _attributeName;
    }

    public void setAttributeName(String name) {
        _attributeName = name;
    }

    @XMLProperty
    public String getValue() {
        return _value;
    }

    public void setValue(String value) {
        _value = value;
    }

    /**
     * The id of the object the value belongs to.
     */
    @XMLProperty
    public String getObjectId() {
        return _objectId;
    }

    public void setObjectId(String id) {
        _objectId = id;
    }

    /**
     * A value row has no name of its own.
     */
    @Override
    public boolean hasName() {
        // Together with the two overrides below, this returns false without condition, whatever
        // the row holds.
        return false;
    }

    @Override
    public boolean isNameUnique() {
        return false;
    }

    @Override
    public boolean hasAssignedScope() {
        return false;
    }
}
