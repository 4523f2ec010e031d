package branobex.scim.mapping;

import branobex.scim.common.SCIMContext;
import branobex.scim.common.SCIMException;

/**
 * A setter for an immutable attribute. It also reads the current value, so
 * the mapper can write the attribute only while it is unset and reject any
 * change once it is set.
 */
public interface ImmutableAttributePropertySetter extends AttributePropertySetter {

    /**
     * The value the object holds now for the mapped attribute, in the raw
     * form setPropertyValue takes.
     */
    Object getCurrentValue(Object object, AttributeMapping attributeMapping, SCIMContext context)
            throws SCIMException;
}
