package branobex.scim.mapping;

import branobex.scim.common.SCIMContext;

/**
 * A custom getter named by an attribute mapping: computes a SCIM attribute's
 * value from an object where a plain property read does not do.
 */
public interface AttributePropertyGetter {

    /**
     * The value of the mapped attribute for the object.
     *
     * @param object the source object
     * @param attributeMapping the mapping that names this getter
     * @param context the SCIM context
     */
    Object getAttributeValue(Object object, AttributeMapping attributeMapping, SCIMContext context)
            throws Exception;
}
