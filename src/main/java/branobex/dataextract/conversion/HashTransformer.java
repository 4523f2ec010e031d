/*
 * Adds a SHA-1 hash of an ImageValueObject to that same object, under the property name given by
 * the hashProperty argument. The constructor rejects a missing or empty name with
 * GeneralException. transformProperty mutates and returns its input rather than building a copy,
 * and any other input, including null, raises GeneralException.
 */
package branobex.dataextract.conversion;

import java.util.Map;

import branobex.dataextract.model.ImageValueObject;
import branobex.dataextract.model.ImageValueString;
import branobex.dataextract.model.NonHashableImageValue;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class HashTransformer implements ExtractedPropertyTransformer {

    public static final String ARG_HASH_PROPERTY = "hashProperty";
    final String objectProperty;
    
    public HashTransformer(Map<String,Object> argMap) throws GeneralException {
        
        // argMap must not be null, and the value is cast to String, so a non-String entry fails
        // with ClassCastException before the empty check.
        objectProperty = (String)argMap.get(ARG_HASH_PROPERTY);
        if (Util.isNullOrEmpty(objectProperty)) {
            throw new GeneralException("Missing value for required argument: '" +ARG_HASH_PROPERTY +"'");
        }
    }
    
    
    /* (non-Javadoc)
     * @see branobex.dataextract.conversion.ExtractedPropertyTransformer#transformProperty(branobex.dataextract.conversion.ExtractedPropertyTransformer.TransformationContext, java.lang.Object)
     */
    @Override
    public Object transformProperty(TransformationContext transformationContext, Object property) throws GeneralException {
    
        ImageValueObject hashedImageValue = null;
        if (property instanceof ImageValueObject) {
            hashedImageValue = (ImageValueObject)property;
            // The hash is read before the put below, so it is computed from the object as it stood
            // without the new entry.
            String sha1 = hashedImageValue.getSha1Hash();
            ImageValueString ivs = new ImageValueString(sha1);
            // The hash string is stored wrapped in NonHashableImageValue; a second run would hash
            // an object that already holds this entry.
            hashedImageValue.put(objectProperty, new NonHashableImageValue(ivs));
        }
        else {
            throw new GeneralException("Property value passed into transformProperty was not an ImageValueObject");
        }
        
        return hashedImageValue;
     }
    
}
