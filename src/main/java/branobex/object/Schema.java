/*
 * Describes one application object type: its identifying and display attributes, an ordered list
 * of AttributeDefinitions and three rule references. The attribute helpers all walk that same list
 * in order, skipping null entries. addAttributeDefinition keeps names unique by replacing in
 * place, so schema order survives updates. getGroupAttributes and getGroupAttribute both inspect
 * each definition's schema object type but apply different tests.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.List;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The shape of one object type of an application ("account", "group" ...):
 * its attribute definitions, which attribute identifies an object and which
 * one names it for display, and the rules run on its objects.
 */
@XMLClass
public class Schema extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /** Object type of group schemas. */
    public static final String TYPE_GROUP = "group";

    String _objectType;
    String _nativeObjectType;
    String _identityAttribute;
    String _displayAttribute;
    AttributeDefinition.CloudAccessManagementType _cloudAccessType;
    List<AttributeDefinition> _attributes;
    Rule _customizationRule;
    Rule _correlationRule;
    Rule _creationRule;

    public Schema() {
    }

    /**
     * Leaves the attribute list null; the add methods create it on first use.
     */
    public Schema(String objectType, String nativeObjectType) {
        _objectType = objectType;
        _nativeObjectType = nativeObjectType;
    }

    @XMLProperty
    public String getObjectType() {
        return _objectType;
    }

    public void setObjectType(String s) {
        _objectType = s;
    }

    /** The object class on the application, for example "user". */
    @XMLProperty
    public String getNativeObjectType() {
        return _nativeObjectType;
    }

    public void setNativeObjectType(String s) {
        _nativeObjectType = s;
    }

    @XMLProperty
    public String getIdentityAttribute() {
        return _identityAttribute;
    }

    public void setIdentityAttribute(String s) {
        _identityAttribute = s;
    }

    @XMLProperty
    public String getDisplayAttribute() {
        return _displayAttribute;
    }

    public void setDisplayAttribute(String s) {
        _displayAttribute = s;
    }

    @XMLProperty
    public AttributeDefinition.CloudAccessManagementType getCloudAccessType() {
        return _cloudAccessType;
    }

    public void setCloudAccessType(AttributeDefinition.CloudAccessManagementType t) {
        _cloudAccessType = t;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Attributes
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty(mode = SerializationMode.LIST)
    public List<AttributeDefinition> getAttributes() {
        return _attributes;
    }

    public void setAttributes(List<AttributeDefinition> defs) {
        _attributes = defs;
    }

    /**
     * Add a definition, replacing one of the same name.
     */
    public void addAttributeDefinition(AttributeDefinition def) {
        // A null definition is ignored. Adding b2 named "b" to [a, b] gives [a, b2], keeping b's
        // slot, while adding c then gives [a, b2, c]. A definition with a null name never matches
        // an existing one and is always appended.
        if (def == null)
            return;
        if (_attributes == null)
            _attributes = new ArrayList<AttributeDefinition>();
        AttributeDefinition old = getAttributeDefinition(def.getName());
        if (old != null)
            _attributes.set(_attributes.indexOf(old), def);
        else
            _attributes.add(def);
    }

    public void addAttributeDefinition(String name, String type, String description) {
        // Builds the definition and passes it through the replacing add, so the same rule on names
        // applies.
        addAttributeDefinition(new AttributeDefinition(name, type, description));
    }

    /**
     * Returns the first definition whose name equals the argument, case-sensitively; a null name
     * or a missing list gives null.
     */
    public AttributeDefinition getAttributeDefinition(String name) {
        if (name != null && _attributes != null) {
            for (AttributeDefinition def : _attributes) {
                if (def != null && name.equals(def.getName()))
                    return def;
            }
        }
        return null;
    }

    /** The attribute names in schema order. */
    public List<String> getAttributeNames() {
        // A definition with a null name still contributes a null entry; only null definitions are
        // skipped.
        List<String> names = new ArrayList<String>();
        if (_attributes != null) {
            for (AttributeDefinition def : _attributes) {
                if (def != null)
                    names.add(def.getName());
            }
        }
        return names;
    }

    /** The attribute names in schema order, the connector's internal name where one is set. */
    public List<String> getAttributeInternalOrNames() {
        List<String> names = new ArrayList<String>();
        if (_attributes != null) {
            for (AttributeDefinition def : _attributes) {
                if (def == null)
                    continue;
                String internal = def.getInternalName();
                // An empty internal name counts as none: internal "mail" for "email" gives "mail",
                // while internal "" for "cn" gives "cn".
                names.add((internal != null && internal.length() > 0) ? internal : def.getName());
            }
        }
        return names;
    }

    /** Names of the attributes whose values are objects of another schema. */
    public List<String> getGroupAttributes() {
        List<String> names = new ArrayList<String>();
        if (_attributes != null) {
            for (AttributeDefinition def : _attributes) {
                // Any non-null schema object type counts here, not only "group", so this can list
                // more names than getGroupAttribute would find.
                if (def != null && def.getSchemaObjectType() != null)
                    names.add(def.getName());
            }
        }
        return names;
    }

    /** Name of the first attribute whose values are groups, or null. */
    public String getGroupAttribute() {
        if (_attributes != null) {
            for (AttributeDefinition def : _attributes) {
                // Unlike getGroupAttributes, only an exact "group" type matches, and the first
                // such attribute in schema order is returned.
                if (def != null && TYPE_GROUP.equals(def.getSchemaObjectType()))
                    return def.getName();
            }
        }
        return null;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Rules
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Rule getCustomizationRule() {
        return _customizationRule;
    }

    public void setCustomizationRule(Rule r) {
        _customizationRule = r;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Rule getCorrelationRule() {
        return _correlationRule;
    }

    public void setCorrelationRule(Rule r) {
        _correlationRule = r;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Rule getCreationRule() {
        return _creationRule;
    }

    public void setCreationRule(Rule r) {
        _creationRule = r;
    }
}
