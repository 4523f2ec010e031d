package branobex.dataextract.conversion;

import java.util.Map;

import branobex.dataextract.model.ImageValueObject;
import branobex.dataextract.model.ImageValueString;
import branobex.dataextract.model.builders.ImageValueObjectBuilder;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * This class is to transform an original object into an image of another object
 * at another level.  This will take an original object and an object
 * name as defined in the PropertyTransformation argMap (objectName key)
 */
public class ImageValueObjectTransformer implements ExtractedPropertyTransformer {

    /**
     * attribute that indicates which image object name we want to create
     */
    public static final String ARG_OBJECT_NAME = "objectName";
    
    /**
     * The arg object name
     */
    String objectName;

    /**
     * Requires a non-empty objectName, so a misconfigured transformation fails when it is built
     * rather than on each property. A non-String value under the key throws ClassCastException
     * from the cast.
     */
    public ImageValueObjectTransformer(Map<String, Object> argMap) throws GeneralException {
        objectName = (String) argMap.get(ARG_OBJECT_NAME);
        if (Util.isNullOrEmpty(objectName)) {
            throw new GeneralException(
                "Missing value for required argument: '" + ARG_OBJECT_NAME + "'");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object transformProperty(TransformationContext transformationContext, Object property) throws GeneralException {
        // Repeats the constructor check because objectName is neither private nor final and could
        // be changed after construction.
        if (Util.isNullOrEmpty(objectName)) {
            throw new GeneralException("Object name must be provided to ImageValueObjectTransformer");
        }

        ImageValueObjectBuilder imageValueObjectBuilder = new ImageValueObjectBuilder();
        imageValueObjectBuilder.setTransformationConfig(transformationContext.getTransformationConfig());
        // objectName picks which object config the builder uses, and property is the object it
        // renders.
        imageValueObjectBuilder.setObjectType(objectName);
        imageValueObjectBuilder.setObject(property);
        ImageValueObject imageValueObject = imageValueObjectBuilder.build(transformationContext.getContext());

		return imageValueObject;

    }


    /**
     * Puts the value under the key as an ImageValueString when it is not empty.
     */
    public void addStringValue(String key, String value, ImageValueObject imageValueObject) {
        // Null or empty values are skipped, so the key stays absent rather than holding an empty
        // string.
        if (Util.isNotNullOrEmpty(value)) {
            imageValueObject.put(key, new ImageValueString(value));
        }
    }


    public String getObjectName() {
        return objectName;
    }

}
