package branobex.dataextract.conversion;

import branobex.object.CertifiableDescriptor;
import branobex.object.PolicyViolation;
import branobex.tools.GeneralException;

/**
 * This class will retrieve the ID of the policy violation associated to the certifiable
 * 
 */
public class PolicyViolationID implements ExtractedPropertyTransformer {

/***
     * Constructor
     */
    public PolicyViolationID() {
        super();
    }


    /**
     * This returns the id of the violation attached to a CertifiableDescriptor. It returns null
     * for any other input type, or when no violation is attached.
     */
    @Override
    public Object transformProperty(TransformationContext transformationContext, Object property)
            throws GeneralException {
        String pvID = null;


        if (property instanceof CertifiableDescriptor) {
            // extract / transform relevant attributes
            CertifiableDescriptor certdes = (CertifiableDescriptor) property;
            PolicyViolation pv = certdes.getPolicyViolation();
            if(pv != null)
                pvID = pv.getId();
        } 

        return pvID;

    }
}
