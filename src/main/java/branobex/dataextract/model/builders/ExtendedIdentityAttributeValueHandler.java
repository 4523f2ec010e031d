/*
 * Resolves an extended-identity value for a BranoBexObject. It finds the ObjectAttribute that the
 * object's configuration defines for the source name and passes it to
 * ObjectConfigUtil.getExtendedIdentityObject. A missing config, a missing attribute definition or
 * a non-BranoBexObject all yield null. addToImageValueObject files the result in the image's
 * extended-identity container.
 */
package branobex.dataextract.model.builders;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.dataextract.conversion.ObjectConfigUtil;
import branobex.dataextract.model.ImageValue;
import branobex.dataextract.model.ImageValueObject;
import branobex.dataextract.model.configuration.ImageConfig;
import branobex.object.ObjectAttribute;
import branobex.object.ObjectConfig;
import branobex.object.BranoBexObject;
import branobex.tools.GeneralException;

public class ExtendedIdentityAttributeValueHandler extends ValueHandler {
    /**
     * Logging utility
     */
    private static final Log log = LogFactory.getLog(ExtendedIdentityAttributeValueHandler.class);

    @Override
    public Object getValue(Object object, ObjectConfig objectConfig, String sourceName) throws GeneralException {
        Object value = null;

        if (object instanceof BranoBexObject) {
            BranoBexObject branoBexObject = (BranoBexObject) object;
            // With no configuration there is nothing to look the attribute up in, so null is
            // returned without a warning.
            if ( objectConfig != null ) {
                ObjectAttribute objectAttribute = objectConfig.getObjectAttribute(sourceName);
                if (objectAttribute != null) {
                    // The value comes from the attribute's definition in the configuration, not
                    // from the object's extended-attribute map.
                    value = ObjectConfigUtil.getExtendedIdentityObject(object, objectAttribute);
                } else {
                    log.warn("Unable to locate object attribute for '" + sourceName + "'");
                }
            }

        } else {
            log.warn("Unable to get extended identity attributes from non branobex object class '" +
                    object.getClass().getCanonicalName() + "'");
        }
        return value;
    }

    @Override
    public void addToImageValueObject(ImageConfig imageConfig, ImageValueObject imageValueObject,
                                      String valueName, ImageValue transformedValue) {

        // This container is separate from the plain extended-attributes one.
        addToContainerInImageValueObject(imageConfig.getExtendedIdentityAttributesContainer(), imageValueObject,
                valueName, transformedValue);
    }
}
