package branobex.dataextract.model.builders;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.dataextract.model.ImageValue;
import branobex.dataextract.model.ImageValueObject;
import branobex.dataextract.model.configuration.ImageConfig;
import branobex.object.Attributes;
import branobex.object.ObjectConfig;
import branobex.object.BranoBexObject;
import branobex.tools.GeneralException;

/**
 *
 * Helper class used to handle the retrieving of a value that could be located in the attributes of a value
 *
 * @ignore
 */
public class AttributeValueHandler extends ValueHandler {

    /** @ignore
     * For logging. */
    private static final Log log = LogFactory.getLog(AttributeValueHandler.class);
    /**
     * Constructor
     */
    public AttributeValueHandler() { }

    /**
     *
     * @param sourceName The name of the source field
     * @param objectConfig The configuration for the object
     * @param object The object that should have a value for a source located on it
     * @param attributeSourceName The name of the property holding the attributes
     * @return The value of a source located on the object that may be stored in the attributes attribute.  This will return null if the source is not found
     * @throws GeneralException
     */
    @SuppressWarnings("unchecked")
    public Object getValue(Object object, ObjectConfig objectConfig, String sourceName, String attributeSourceName)
            throws GeneralException {
        Object rv = null;
        // Only BranoBexObject instances are searched; any other type yields null after a warning.
        if (object instanceof BranoBexObject) {
            // The attributes map is read as an ordinary property named by attributeSourceName,
            // then sourceName is resolved inside it.
            Object attributes = getPropertyValue(object, attributeSourceName);
            // A missing or non-Attributes property is not an error: the attribute is skipped at
            // debug level and null is returned.
            if (attributes instanceof Attributes<?, ?>) {
                // Keys are assumed to be strings; the cast is unchecked, which is why the warning
                // is suppressed on this method.
                rv = getAttributeValue(object, objectConfig, (Attributes<String, Object>) attributes, sourceName);
            } else {
                log.debug("Unable to find attributes: '" + attributeSourceName + "' in object.  Ignoring attribute named '"
                        + sourceName + "'");
            }
        } else {
            log.warn("Unable to get attributes from class '" + object.getClass().getCanonicalName() + "'");
        }
        return rv;
    }

    /**
     * Get the attribute value for the attribute attribute.
     * 
     * @see branobex.dataextract.model.builders.AttributeValueHandler#getValue(java.lang.Object, branobex.object.ObjectConfig, java.lang.String, java.lang.String)
     */
    @Override
    public Object getValue(Object object, ObjectConfig objectConfig, String sourceName) throws GeneralException {
        // The default form always reads from the property named "attributes".
        return getValue(object, objectConfig, sourceName, "attributes");
    }

    @Override
    public void addToImageValueObject(ImageConfig imageConfig, ImageValueObject imageValueObject, String valueName,
            ImageValue transformedValue) {
        // Values land in the image's attributes container rather than at the top level of the
        // image object.
        addToContainerInImageValueObject(imageConfig.getAttributesContainer(), imageValueObject, valueName, transformedValue);
	}

	
}
