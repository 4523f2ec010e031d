/*
 * Writes and reads a SCIM attribute's value on an object by following the mapping's property path
 * through bean reflection.
 */
package branobex.service.scim.mapping;

import org.apache.commons.beanutils.PropertyUtils;

import branobex.scim.common.ErrorResponse;
import branobex.scim.common.SCIMContext;
import branobex.scim.common.SCIMException;
import branobex.scim.mapping.AttributeMapping;
import branobex.scim.mapping.DefaultReflectionGetter;
import branobex.scim.mapping.ImmutableAttributePropertySetter;

/**
 * Writes a SCIM attribute to the mapping's property path ("displayName",
 * "attributes.firstname"), and reads the current value of an immutable one, through
 * bean reflection.
 */
public class PropertySetter implements ImmutableAttributePropertySetter {

    @Override
    public void setPropertyValue(Object object, AttributeMapping attributeMapping, SCIMContext context, Object value)
            throws SCIMException {
        try {
            // Nested paths are walked property by property. Any failure, from a missing property
            // to a type mismatch, is turned into a 400 invalidValue error below, so callers see a
            // SCIM error rather than a reflection exception.
            PropertyUtils.setNestedProperty(object, attributeMapping.getProperty(), value);
        } catch (Exception e) {
            throw new SCIMException("Unable to set " + attributeMapping.getName() + ": " + e.getMessage(),
                400, ErrorResponse.ScimType.INVALID_VALUE);
        }
    }

    @Override
    public Object getCurrentValue(Object object, AttributeMapping attributeMapping, SCIMContext context) {
        // The current value is read from the same property path the setter writes.
        return new DefaultReflectionGetter().objectToPropertyValue(object, attributeMapping.getProperty());
    }
}
