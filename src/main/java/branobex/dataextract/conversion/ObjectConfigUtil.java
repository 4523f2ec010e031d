package branobex.dataextract.conversion;

import java.util.HashMap;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.Identity;
import branobex.object.ObjectAttribute;
import branobex.object.BranoBexObject;
import branobex.tools.GeneralException;

/**
 * Utility methods to help expose object data.
 * Methods used for converting extended attributes of objects with
 * predefined extended attributes.
 *
 */
public class ObjectConfigUtil {

    /**
     * Get a "typed" object represented by an attribute.
     * Use the type information from ObjectAttribute to determine
     * how the data should be loaded.
     *
     * @param originalObject - BranoBexObject that attributes originate from.  May be NULL.
     * @param attributes - Attributes containing data
     * @param key - key value into attributes
     * @param objectAttr - ObjectAttribute - can be NULL
     * @return Object read from Attributes
     */
    public static Object getObject(BranoBexContext ctx, Object originalObject,
                                   Attributes<String, Object> attributes,
                                   String key, ObjectAttribute objectAttr)  throws GeneralException {

        // A missing attributes map or an empty key gives null rather than an error.
        if (attributes == null) {
            return null;
        }
        if ((key == null) || (key.length() == 0)) {
            return null;
        }
        if (objectAttr == null) {
            // No ObjectAttribute gives the type.  Hence we get the typeless object.
            return attributes.get(key);
        }

        Object outputObj = null;

        String objType = objectAttr.getType();

        // A definition with no type is read as a string, the same as "string".
        if (objType == null) {
            outputObj = attributes.getString(key);
        }
        else if ("boolean".equals(objType)) {
            outputObj = attributes.getBoolean(key);
        }
        else if ("string".equals(objType)) {
            outputObj = attributes.getString(key);
        }
        else if ("date".equals(objType)) {
            outputObj = attributes.getDate(key);
        }
        else if ("int".equals(objType)) {
            outputObj = attributes.getInt(key);
        }
        else if ("long".equals(objType)) {
            outputObj = attributes.getLong(key);
        }
        else if (ObjectAttribute.TYPE_IDENTITY.equals(objType)) {
            outputObj = null;

            BranoBexObject nativeObj = null;
            if (originalObject instanceof BranoBexObject) {
                nativeObj = (BranoBexObject) originalObject;
            }

            // The extended identity slot is used only when the definition has a positive extended
            // number and the source object supports extended identities. In every other case the
            // plain attribute value is used.
            if ((objectAttr.getExtendedNumber() > 0) &&
                    (nativeObj != null) &&
                    (nativeObj.supportsExtendedIdentity())) {
                // Load from extended identity attribute
                outputObj = nativeObj.getExtendedIdentity(objectAttr.getExtendedNumber());
            }
            else {
                // Load from the default attributes value.
                // Value may be a loaded object or a name used to load the object.
                Object objVal = attributes.get(key);
                // This can throw GeneralException for a failed name lookup or for a value that is
                // neither a String nor an Identity.
                outputObj = loadIdentityFromValue(ctx, objVal);
            }

        }
        // A type not matched above leaves the result null, and the raw value is not returned.
        return outputObj;
    }
    /**
     * Extract identity from object that support ExtendedIdentity data using ObjectAttribute meta-data
     * when available.
     *
     * @param originalObject BranoBexObject that attributes originate from.  May be NULL.
     * @param objectAttr  - ObjectAttribute for associated object
     * @return Identity object or null
     */
    public static Identity getExtendedIdentityObject(Object originalObject,  ObjectAttribute objectAttr) {
        // Unlike getObject, this never falls back to an attributes value. It gives null for
        // non-identity types, a non-positive extended number, or a source object without extended
        // identity support.
        if (objectAttr == null) {
            return null;
        }

        Identity outputObj = null;

        String objType = objectAttr.getType();

        if (ObjectAttribute.TYPE_IDENTITY.equals(objType)) {
            outputObj = null;

            BranoBexObject nativeObj = null;
            if (originalObject instanceof BranoBexObject) {
                nativeObj = (BranoBexObject) originalObject;
            }

            if ((objectAttr.getExtendedNumber() > 0) &&
                    (nativeObj != null) &&
                    (nativeObj.supportsExtendedIdentity())) {
                // Load from extended identity attribute
                outputObj = nativeObj.getExtendedIdentity(objectAttr.getExtendedNumber());
            }
        }

        return outputObj;
    }

    /**
     * Load identity from an object value.
     *
     * @param objectValue Value to use to load  identity.  May be string or identity object.
     *                    May be null.
     * @return Identity loaded from objectValue
     * @throws GeneralException  If there is an error loading the identity.
     */
    private static Identity loadIdentityFromValue(BranoBexContext ctx, Object objectValue) throws GeneralException {
        Identity identObj = null;

        if (objectValue == null) {
            identObj = null;
        }
        else if (objectValue instanceof String) {
            try {
                // A String is treated as an identity name and looked up through ctx. Any exception
                // from the lookup is rethrown wrapped in GeneralException.
                identObj = ctx.getObjectByName(Identity.class, (String) objectValue);
            }
            catch (Exception ex) {
                throw new GeneralException(ex);
            }
        }
        else if (objectValue instanceof Identity) {
            identObj = (Identity) objectValue;
        }
        else {
            // Values of any other type are rejected with an exception instead of yielding null.
            throw new GeneralException(
                    "Cannot value of type " + objectValue.getClass().getName() + " for identity loading");
        }
        return identObj;
    }

    /**
     * Load an identity object from extended identity attributes
     * @param nativeObj - BranoBexObject associated with attributes.  May be NULL.
     * @param attributeDefinition  AttributeDefinition.  Cannot be NULL
     * @return Identity that matches the identity defined by attributeDefinition.
     */
    private Identity loadIdentityFromExtendedIdentityAttributes(BranoBexObject nativeObj, ObjectAttribute attributeDefinition)  {
        Identity identObj = null;
        if (nativeObj != null) {
            identObj = nativeObj.getExtendedIdentity(attributeDefinition.getExtendedNumber());
        }
        return identObj;
    }

    public static Map<String, Class> getSubTypeToClassMap() {
        // A new map is built on each call, so callers may change the result without affecting
        // later calls.
        Map<String, Class> subClassMap = new HashMap<String, Class>();
        subClassMap.put("workgroup", Identity.class);

        return subClassMap;
    }



}
