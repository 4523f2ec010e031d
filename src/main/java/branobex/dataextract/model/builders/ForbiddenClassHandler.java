package branobex.dataextract.model.builders;

import java.util.List;

import branobex.dataextract.conversion.ExtractedPropertyTransformer;
import branobex.dataextract.conversion.ImageValueObjectTransformer;
import branobex.dataextract.model.configuration.ImageConfig;
import branobex.dataextract.model.configuration.ImagePropertyConfig;
import branobex.dataextract.model.configuration.TransformationConfig;
import branobex.object.ClassLists;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 *     Class to hold methods used to check for forbidden classes in the extract configuration
 */
public class ForbiddenClassHandler {

    /**
     * Method that can be called to check both the imageconfig and all properties of the imageconfig
     * for any forbidden classes configured for extract.
     * @param transformationConfig TransformationConfig to check for forbidden classes
     * @throws GeneralException Exception thrown if forbidden classes in config
     */
    public static void validateForbiddenClasses(TransformationConfig transformationConfig) throws GeneralException {
        // Check all imageconfigs in transformationconfig
        for (String key : transformationConfig.getImageConfigs().keySet()) {
            // Each image config is checked in turn, and the first failure ends the loop by
            // throwing. An empty map passes.
            validateForbiddenClasses(transformationConfig, key);
        }
    }

    /**
     * Method that can be called to check both the imageconfig and all properties of the imageconfig
     * for any forbidden classes configured for extract.
     * @param transformationConfig TransformationConfig to check for forbidden classes
     * @param objectType The object type key for the imageconfig in the transformationconfig
     * @throws GeneralException Exception thrown if forbidden classes in config
     */
    public static void validateForbiddenClasses(TransformationConfig transformationConfig, String objectType) throws GeneralException {

        // The object type is used as the map key exactly as given.
        ImageConfig imageConfig = transformationConfig.getImageConfigs().get(objectType);

        // Make sure image config is not null
        if (imageConfig == null) {
            // A type with no image config is treated as an error rather than skipped.
            throw new GeneralException("Unable to find image config from " + objectType);
        }

        // If no properties are defined check only the imageconfig class name
        if (Util.isEmpty(imageConfig.getImagePropertyConfigs())) {
            // With no property configs the method ends here, after the image config's class
            // name is compared.
            for (Class forbiddenClass : ClassLists.ForbiddenExtractableClasses) {
                if (forbiddenClass.getName().equalsIgnoreCase(imageConfig.getObjectClassName())) {
                    throw new GeneralException("Forbidden class in extract config");
                }
            }
            return;
        }

        List<ExtractedPropertyTransformer> propertyTransformers;

        // Loop through forbidden classes to check for them in the imageconfig and properties
        for (Class forbiddenClass : ClassLists.ForbiddenExtractableClasses) {

            // Check imageconfig first
            // Gather the classname and report if it is forbidden
            String className = imageConfig.getObjectClassName();
            // The image config's class name is matched against the fully qualified class name,
            // ignoring case. A null class name never matches.
            if (forbiddenClass.getName().equalsIgnoreCase(className)) {
                throw new GeneralException("Forbidden class in extract config");
            }

            // If not found at the top, check properties
            for (ImagePropertyConfig imagePropertyConfig : imageConfig.getImagePropertyConfigs()) {
                propertyTransformers = imagePropertyConfig.getExportPropertyTransformers();

                // Look for classes that resolve as ImageValueObjectTransformers
                for (ExtractedPropertyTransformer propertyTransformer : propertyTransformers) {
                    // If found get the objectClassName
                    // report if it is forbidden
                    if (propertyTransformer instanceof ImageValueObjectTransformer) {
                        // Only value-object transformers name another class. Their object name
                        // must equal the fully qualified name exactly, case included.
                        if (forbiddenClass.getName().equals(((ImageValueObjectTransformer) propertyTransformer).getObjectName())) {
                            throw new GeneralException("Forbidden class in extract config as a property");
                        }
                    }
                }
            }
        }
    }


}
