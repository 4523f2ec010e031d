package branobex.service.accesshistory;

import branobex.api.BranoBexContext;
import branobex.object.accesshistory.HistoricalEntitlementCapture;
import branobex.tools.GeneralException;

/**
 * Capture store to get access to data in the Access History data store
 * for Entitlements.
 */
public class EntitlementCaptureStoreImpl extends BaseCaptureStore<HistoricalEntitlementCapture> {

    public EntitlementCaptureStoreImpl(BranoBexContext contextAccessHistory) {
        super(contextAccessHistory);
    }

    @Override
    public String getCaptureObjectIdProperty() {
        // Captures for this store are keyed by the identity entitlement id.
        return "identityEntitlementId";
    }

    @Override
    public Class<HistoricalEntitlementCapture> getCaptureClass() {
        return HistoricalEntitlementCapture.class;
    }


    /**
     * Nothing is queried, so this never throws, and any value is returned unchanged as the id.
     */
    @Override
    public String[] getObjectIdAndName(String objectIdOrName) throws GeneralException {
        // No lookup; the given value is used as the id and the name stays empty
        return new String[]{objectIdOrName, null};
    }
}
