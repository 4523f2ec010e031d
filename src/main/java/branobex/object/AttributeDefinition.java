/*
 * Describes one schema attribute. To the base definition it adds a connector-side internal name,
 * the object type of a referenced schema, and the managed, required and default-value settings.
 * The constructors chain, so each wider form sets the narrower fields first through the base
 * setters and then its own.
 */
package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * An attribute of an application schema: its type, whether it is managed
 * (an entitlement kept as a ManagedAttribute) and, for attributes whose
 * values are objects of another schema (such as groups), that schema's
 * object type.
 */
@XMLClass
public class AttributeDefinition extends BaseAttributeDefinition {

    private static final long serialVersionUID = 1L;

    /**
     * How Cloud Access Management treats the values of a schema: as cloud
     * groups or as cloud roles.
     */
    public static enum CloudAccessManagementType {
        /**
         * The constant names are lowercase, so any text matched to them by valueOf must use the
         * same case.
         */
        group,
        role
    }

    String _internalName;
    String _schemaObjectType;
    /**
     * Both flags start false, so a definition made by the two- or three-argument constructor is
     * neither managed nor required until one is set.
     */
    boolean _managed;
    boolean _required;
    Object _defaultValue;

    public AttributeDefinition() {
    }

    public AttributeDefinition(String name, String type) {
        setName(name);
        setType(type);
    }

    public AttributeDefinition(String name, String type, String description) {
        this(name, type);
        setDescription(description);
    }

    /**
     * Sets name, type and description through the chained constructors, then required and the
     * default value. For example, ("memberOf", "string", null, true, null) gives a required
     * attribute with no description and no default.
     */
    public AttributeDefinition(String name, String type, String description, boolean required, Object defaultValue) {
        this(name, type, description);
        _required = required;
        _defaultValue = defaultValue;
    }

    /**
     * The name the connector uses for the attribute when it differs from
     * the schema name.
     */
    @XMLProperty
    public String getInternalName() {
        return _internalName;
    }

    public void setInternalName(String s) {
        _internalName = s;
    }

    /**
     * The object type of the schema whose objects this attribute's values
     * name (for example "group"), or null for plain values.
     */
    @XMLProperty
    public String getSchemaObjectType() {
        return _schemaObjectType;
    }

    public void setSchemaObjectType(String s) {
        _schemaObjectType = s;
    }

    @XMLProperty
    public boolean isManaged() {
        return _managed;
    }

    public void setManaged(boolean b) {
        _managed = b;
    }

    @XMLProperty
    public boolean isRequired() {
        return _required;
    }

    public void setRequired(boolean b) {
        _required = b;
    }

    @XMLProperty
    public Object getDefaultValue() {
        return _defaultValue;
    }

    public void setDefaultValue(Object o) {
        _defaultValue = o;
    }
}
