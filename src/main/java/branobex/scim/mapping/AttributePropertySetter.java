package branobex.scim.mapping;

import branobex.scim.common.SCIMContext;
import branobex.scim.common.SCIMException;

/**
 * A custom setter named by an attribute mapping: writes a SCIM attribute's
 * value onto an object.
 */
public interface AttributePropertySetter {

    /**
     * Writes the value of the mapped attribute onto the object.
     *
     * @param object the object updated
     * @param attributeMapping the mapping that names this setter
     * @param context the SCIM context
     * @param value the raw value: a String, Boolean, number or Date, a List
     *              for a multi-valued attribute, a Map for a complex one, or null
     */
    void setPropertyValue(Object object, AttributeMapping attributeMapping, SCIMContext context, Object value)
            throws SCIMException;
}
