package branobex.dataextract.model.builders;

import branobex.dataextract.model.configuration.EncryptedObjectConfiguration;
import branobex.dataextract.model.configuration.ImageConfig;
import branobex.dataextract.model.configuration.ImagePropertyConfig;
import branobex.dataextract.model.configuration.TransformationConfig;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * This class is used to validate the encrypted object nomination to ensure that nominated fields can be extracted on
 * the nominated objects.
 * 
 */
public class EncryptedClassHandler {


    /** Constructor */
    public EncryptedClassHandler() { }

    /**
     * Types with no image config or no class name pass without checks. Otherwise every blocked
     * field is gathered first, so one exception reports all of them.
     */
    public static void validateEncryptedClasses(TransformationConfig transformationConfig, String objectType) throws GeneralException {
        //Check that the EncryptedObjectConfiguration allows the extraction of the nominated field
        //For each object that has one or more fields nominated for extraction we will check to see if we can retrieve
        //that field of that object.  If we can't it may be restricted based on the configuration of the object in
        //the encrypted object configuration class
        ImageConfig imageConfig = transformationConfig.getImageConfigs().get(objectType);
        if (null != imageConfig && null != imageConfig.getObjectClassName()) {
            //Object is configured for extract so we have to check its properties
            StringBuilder errorMessageBuilder = new StringBuilder();
            for (ImagePropertyConfig imagePropertyConfig : imageConfig.getImagePropertyConfigs()) {
                //Check if the actual object instance can be extracted
                boolean extractableByClassAndField = EncryptedObjectConfiguration.getExtractableByClassAndField(imageConfig.getObjectClassName(), imagePropertyConfig.getSourceName());
                if (!extractableByClassAndField) {
                    // Each blocked field adds one sentence, for example "Object: 'A' Field:'b'. ",
                    // and sentences simply run on for multiple fields.
                    errorMessageBuilder.append("Object is configured for extract but is prevented by system configuration. Object: '");
                    errorMessageBuilder.append(imageConfig.getObjectClassName());
                    errorMessageBuilder.append("' Field:'");
                    errorMessageBuilder.append(imagePropertyConfig.getSourceName());
                    errorMessageBuilder.append("'. ");
                }
            }
            // Any appended text means at least one field was blocked; an empty builder means
            // validation passed and nothing is thrown.
            if (Util.isNotNullOrEmpty(errorMessageBuilder.toString())) {
                //There was one or more errors so throw a new exception.
                throw new GeneralException("Validation Failed for Extract Configuration: " + errorMessageBuilder);
            }
        }
    }
}
