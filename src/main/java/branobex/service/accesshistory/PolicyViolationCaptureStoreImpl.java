/*
 * Gives the base capture store the policy violation id column and capture class, and passes ids
 * through without any lookup.
 */
package branobex.service.accesshistory;

import branobex.api.BranoBexContext;
import branobex.object.accesshistory.HistoricalPolicyViolationCapture;
import branobex.tools.GeneralException;

/**
 * Implementation of {@link CaptureStore} that retrieves PolicyViolation capture data from
 * the access history database.
 */
public class PolicyViolationCaptureStoreImpl extends BaseCaptureStore<HistoricalPolicyViolationCapture> {


	public PolicyViolationCaptureStoreImpl(BranoBexContext contextAccessHistory) {
		super(contextAccessHistory);
	}


	@Override
	public String getCaptureObjectIdProperty() {
		return "policyViolationId";
	}


	@Override
	public Class<HistoricalPolicyViolationCapture> getCaptureClass() {
		return HistoricalPolicyViolationCapture.class;
	}


	@Override
	public String[] getObjectIdAndName(String objectIdOrName) throws GeneralException {
		// No search is made: the argument is returned unchanged as the id and the name is null, so
		// an unknown id is not reported here.
		return new String[] {objectIdOrName, null};
	}


}
