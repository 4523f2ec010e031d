/*
 * Decrypts string values with the extract context's decrypt method. Any value that is not a
 * string, null included, is returned unchanged.
 */
package branobex.dataextract.conversion;

import branobex.tools.GeneralException;

/**
 * Decrypts property values.
 */
public class DecryptionTransformer implements ExtractedPropertyTransformer {
    
    
    public DecryptionTransformer() {
        
    }
    
    @Override
    public Object transformProperty(TransformationContext transformationContext,
            Object property) throws GeneralException {        
        
        Object value = property;
        
        if ( property instanceof String) {
            value = transformationContext.getContext().decrypt((String) property);
        }        
        return value;
    }

}
