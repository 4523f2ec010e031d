package branobex.dataextract.conversion;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.dataextract.model.ImageValue;
import branobex.object.ProvisioningPlan;
import branobex.tools.GeneralException;

/**
 * A transformer that converts ProvisioningPlans into a format that can be
 * resolved by Image.
 */
public class ProvisioningPlanTransformer implements ExtractedPropertyTransformer {
	
	private static final Log log = LogFactory.getLog(ProvisioningPlanTransformer.class);
	
	/**
	 * Input that is not a ProvisioningPlan yields null.
	 */
	@Override
	public Object transformProperty(TransformationContext transformationContext, Object provisioningPlan) throws GeneralException {
		ImageValue result = null;
		
		if (provisioningPlan instanceof ProvisioningPlan) {
			// Make a copy of the prov plan for logging and transform that
			ProvisioningPlan loggingPlan = ProvisioningPlan.getLoggingPlan((ProvisioningPlan) provisioningPlan);
			// The plan is flattened to a map so the generic converter can apply the transformation
			// config to it. The caller's plan is left unchanged because only the logging copy is
			// transformed.
			result = ConversionUtils.getInstance().getValue(transformationContext.getTransformationConfig(), loggingPlan.toMap());
		}
		
		return result;
	}

}
