package branobex.dataextract.conversion;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.dataextract.model.ImageValue;
import branobex.dataextract.model.ImageValueObject;
import branobex.dataextract.model.ImageValueReference;
import branobex.dataextract.model.configuration.ImageConfig;
import branobex.dataextract.model.configuration.TransformationConfig;
import branobex.object.Identity;
import branobex.object.ObjectAttribute;
import branobex.object.ObjectConfig;
import branobex.object.BranoBexObject;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * @exclude
 * A specialized transformer that captures any extended identity
 * attributes as references.
 */
public class ExtendedIdentityAttributes implements ExtractedValueObjectTransformer {

    /**
     * Logger 
     */
    private static final Log log = LogFactory.getLog(ExtendedIdentityAttributes.class);

    /**
     * Argument naming the key under which the resulting object is saved.
     */
    public static final String ARG_SAVE_AS = "saveAs";

    /**
     * Argument holding a comma separated list of extended identity attributes to exclude.
     */
    public static final String ARG_EXCLUDED_KEYS = "excludedKeys";

    /**
     * A comma seperated list of extended identity attributes to exclude.
     */
    private final String excludedKeys;

    /**
     * The key to use for the resulting multi-valued object
     */
    private final String saveAsKey;

    /**
     * Constructor
     * @param argMap A map containing argument values
     */
    public ExtendedIdentityAttributes(Map<String,Object> argMap) throws GeneralException  {
        excludedKeys = (String)argMap.get(ARG_EXCLUDED_KEYS);
        saveAsKey = (String)argMap.get(ARG_SAVE_AS);
        // saveAs is required because results are stored under that key. An empty or missing value
        // fails construction. excludedKeys is optional.
        if (Util.isNullOrEmpty(saveAsKey)) {
            throw new GeneralException("Missing value for required argument: '" + ARG_SAVE_AS + "'");
        }
    }

    /**
     * Adds entries to transformedObject and returns that same object. It returns the object
     * unchanged, with only a debug log, when the original is not a BranoBexObject, its class has
     * no extended identity support, or no ObjectConfig exists.
     */
    public ImageValueObject transformObject(
             ExtractedValueObjectTransformer.TransformationContext transformationContext,
             Object originalObject, ImageValueObject transformedObject ) {

        if (originalObject instanceof BranoBexObject) {

            BranoBexObject nativeObj = (BranoBexObject)originalObject;
            if (!nativeObj.supportsExtendedIdentity()) {
                log.debug("Class " + originalObject.getClass().getName() + " does not support extended identity attributes");
                return transformedObject;

            } else {
                TransformationConfig tConfig = transformationContext.getTransformationConfig();
                String objectType = transformationContext.getObjectType();
                // The ImageConfig is found by object type, and its class name selects the
                // ObjectConfig that lists the extended attributes.
                ImageConfig imageConfig = tConfig.getImageConfigs().get(objectType);
                String objectClassName = imageConfig.getObjectClassName();
                ObjectConfig objectConfig = ObjectConfig.getObjectConfig(objectClassName);
                if (objectConfig == null) {
                    log.debug("No ObjectConfig found for " + objectClassName);
                    return transformedObject;

                } else {
                    // A null or empty excludedKeys means nothing is excluded. Names are compared
                    // with List.contains, so they must match attribute names exactly.
                    List excludeds = Util.csvToList(excludedKeys);
                    if (excludeds == null) {
                        excludeds = new ArrayList();
                    }
                    ImageValueObject imageValueObject = new ImageValueObject();
                    for (ObjectAttribute objAttr : Util.safeIterable(objectConfig.getObjectAttributes())) {
                        String attrName = objAttr.getName();
                        if (excludeds.contains(attrName)) {
                            log.debug("Attribute " + attrName + " is in exclusion list.  Ignoring.");
                        } else {
                            // Only attributes held in an extended slot (number above zero) and
                            // typed as identity become references.
                            if (objAttr.getExtendedNumber() > 0 && objAttr.isIdentity()) {
                                Identity identity = nativeObj.getExtendedIdentity(objAttr.getExtendedNumber());
                                String referenceObjectType = null;
                                // A failed type lookup is logged, and the reference is still
                                // stored with a null object type. One bad attribute does not stop
                                // the others.
                                try {
                                    referenceObjectType = ConversionUtils.getInstance().getObjectType(transformationContext.getTransformationConfig(), identity);
                                } catch (GeneralException ex) {
                                    log.error("Unable to determine objectType", ex);
                                }
                                ImageValue imageValue = new ImageValueReference(identity,referenceObjectType);
                                imageValueObject.put(attrName, imageValue);
                            }
                        }
                    }
                    // The saveAs entry is written only when at least one reference was collected.
                    // Objects without identity attributes get no empty entry.
                    if (imageValueObject.getValueMap() != null && !imageValueObject.getValueMap().isEmpty()) {
                        transformedObject.put(saveAsKey, imageValueObject);
                    }
                }
            }
        } else {
            log.debug("Missing or invalid original object.  Skipping extended identity attributes");
            return transformedObject;

        }
        return transformedObject;
    }
    
}
