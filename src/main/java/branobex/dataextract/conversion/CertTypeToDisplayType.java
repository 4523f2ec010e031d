package branobex.dataextract.conversion;

import branobex.object.Certification;
import branobex.tools.GeneralException;

/**
 * Transformer to convert the certification type to its
 * localized display string. Values that are not a known
 * certification type are returned unchanged.
 */
public class CertTypeToDisplayType implements ExtractedPropertyTransformer {
    
    public CertTypeToDisplayType() {}
    
    @Override
    public Object transformProperty(
            ExtractedPropertyTransformer.TransformationContext transformationContext,
            Object property) throws GeneralException {
        
        // Null and values that are neither a type nor a type name are returned as given.
        Object object = property;
        
        transformationContext.getContext();
        
        if ( property instanceof Certification.Type ) {
            Certification.Type certType = (Certification.Type) property;
            object = certType.getLocalizedMessage();
        } else if ( property instanceof String ) {
            try {
                // The string must exactly match a constant name, with the same case; anything else
                // throws IllegalArgumentException and is kept as is.
                Certification.Type certType = Certification.Type.valueOf((String)  property);
                if ( certType != null ) {
                    object = certType.getLocalizedMessage();
                }
            } catch (IllegalArgumentException iae) {
                // not a known type, keep the original value
            }
        }
          
        return object;
    }

}
