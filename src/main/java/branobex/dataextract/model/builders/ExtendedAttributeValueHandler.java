/*
 * Fetches one named value from a BranoBexObject's extended-attribute map and files the transformed
 * result in the image. getValue hands the lookup to the inherited getAttributeValue only when the
 * map is an Attributes instance. In every other case it returns null and logs a warning, except
 * when the map is null. addToImageValueObject then stores the value under the container that the
 * image configuration names for extended attributes.
 */
package branobex.dataextract.model.builders;

import java.util.Map;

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
 * Reads one value from a BranoBexObject's extended attributes and files it in the image's
 * extended-attributes container.
 */
public class ExtendedAttributeValueHandler extends ValueHandler {
    private static final Log log = LogFactory.getLog(ExtendedAttributeValueHandler.class);

    @Override
    public Object getValue(Object object, ObjectConfig objectConfig, String sourceName) throws GeneralException {
        Object value = null;

        if (object instanceof BranoBexObject) {
            BranoBexObject branoBexObject = (BranoBexObject) object;
            Map extendedAttributes = branoBexObject.getExtendedAttributes();
            // The instanceof test also rejects a null map, so getAttributeValue only ever receives
            // a non-null Attributes.
            if (extendedAttributes instanceof Attributes) {
                Attributes attributes = (Attributes) extendedAttributes;
                value = getAttributeValue(object, objectConfig, attributes, sourceName);
            } else if (extendedAttributes != null) {
                log.warn("Exteneded attributes are not of type Attributes in class '" +
                        object.getClass().getCanonicalName() + "'");
            }
        } else {
            // Objects that are not BranoBexObjects yield null instead of an exception.
            log.warn("Unable to get extended attributes from class '" + object.getClass().getCanonicalName() + "'");
        }
        return value;
    }

    @Override
    public void addToImageValueObject(ImageConfig imageConfig, ImageValueObject imageValueObject,
                                      String valueName, ImageValue transformedValue) {

        // The target container is read from the image configuration on each call.
        addToContainerInImageValueObject(imageConfig.getExtendedAttributesContainer(), imageValueObject,
                valueName, transformedValue);
    }
}
