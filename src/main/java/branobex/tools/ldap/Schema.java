package branobex.tools.ldap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import branobex.tools.GeneralException;

/**
 * Wrapper for a Schema
 *
 */
public class Schema {

    /**
     * Raw definitions not yet parsed. Each one is removed once it becomes an object, so the
     * caller's lists are kept as given, not copied, and shrink as lookups succeed.
     */
    private List<String> objectClassDefs;
    private List<String> attributeDefs;
    /**
     * Parsed results keyed by lowercase name, so a repeat lookup skips the scan.
     */
    private Map<String,ObjectClass> objectClasses;
    private Map<String,AttributeDefinition> attributes;

    /**
     * Construct a new schema.
     *
     * @param  objectClassDefs  The object class definitions.
     * @param  attrDefs         The attribute definitions.
     */
    public Schema(List<String> objectClassDefs, List<String> attrDefs) {
        this.objectClassDefs = objectClassDefs;
        this.attributeDefs = attrDefs;
        this.objectClasses = new HashMap<String,ObjectClass>();
        this.attributes = new HashMap<String,AttributeDefinition>();
    }


    /**
     * Look up the object class with the given name.
     *
     * @param  objectClassName  The name of the requested object class.
     *
     * @return The object class from this schema with the given name.
     */
    public ObjectClass getObjectClass(String objectClassName) throws GeneralException {

        ObjectClass returnValue = null;

        // Cache keys and the match in hasName are both lowercase, so lookups ignore case. A null
        // name throws.
        objectClassName = objectClassName.toLowerCase();
        ObjectClass objectClass = objectClasses.get(objectClassName);
        if (null == objectClass) {
            Iterator<String> iterator = objectClassDefs.iterator();
            while (iterator.hasNext()) {
                String objectClassDef = iterator.next();
                if (hasName(objectClassDef, objectClassName)) {
                    // This removal needs a list that supports it.
                    iterator.remove();
                    objectClass = new ObjectClass(objectClassDef, this);
                    objectClasses.put(objectClassName, objectClass);
                    for (String name : LDAPUtil.getRFC2252ListAttribute(objectClassDef, "NAME")) {
                        objectClasses.put(name.toLowerCase(), objectClass);
                    }
                    break;
                }
            }
        }
        // Null when no definition carries the name.
        returnValue = objectClass;

        return returnValue;
    }

    /**
     * Look up the attribute definition with the given name.
     *
     * @param  attrName  The name of the requested attribute definition.
     *
     * @return The attribute definition from this schema with the given name.
     */
    public AttributeDefinition getAttributeDefinition(String attrName) throws GeneralException {

        AttributeDefinition returnValue = null;

        // Lookups are case-insensitive; the definition keeps the name as given.
        String lowerName = attrName.toLowerCase();
        AttributeDefinition attribute = attributes.get(lowerName);
        if (null == attribute) {
            Iterator<String> iterator = attributeDefs.iterator();
            while (iterator.hasNext()) {
                String attributeDef = iterator.next();
                if (hasName(attributeDef, lowerName)) {
                    iterator.remove();
                    attribute = new AttributeDefinition(attrName,
                                                        attributeDef);
                    attributes.put(lowerName, attribute);
                    for (String name : LDAPUtil.getRFC2252ListAttribute(attributeDef, "NAME")) {
                        attributes.put(name.toLowerCase(), attribute);
                    }
                    break;
                }
            }
        }
        returnValue = attribute;

        return returnValue;
    }

    /**
     * Return true if the given definition matches the given name.
     *
     * @param  def   The definition to test.
     * @param  name  The name to be checked in the definition.
     *
     * @return True if the given definition matches the given name.
     */
    private static boolean hasName(String def, String name) {

        boolean returnValue = false;

        // Only the definition is lowercased, so callers pass a lowercase name. For example, "NAME
        // ( 'cn' 'commonName' )" matches "commonname" because the quotes are part of the search
        // text.
        def = def.toLowerCase();
        returnValue = def.indexOf('\'' + name + '\'') > -1;

        return returnValue;
    }

}
