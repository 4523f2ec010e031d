/*
 * Picks the capture store implementation for an object type string and returns a new instance
 * bound to the given context. Type names are compared without regard to case, and some aliases
 * share one store: role and bundle, account and link. An unmatched type throws, so the method
 * never returns null.
 */
package branobex.service.accesshistory;

import branobex.api.BranoBexContext;
import branobex.object.accesshistory.HistoricalCapture;
import branobex.tools.GeneralException;

/**
 * Gets the correct CaptureStore for the given objectType
 */
public class CaptureStoreFactory {

    /**
     * Gets a store based on the specified object type
     * @param contextAccessHistory context for the access history store
     * @param objectType object type for store
     * @return Capture store
     * @throws GeneralException if there is no store for the object type
     */
    public static CaptureStore<? extends HistoricalCapture>  getCaptureStore(BranoBexContext contextAccessHistory, String objectType) throws GeneralException {

        CaptureStore<? extends HistoricalCapture> captureStore = null;

        // The literal is the receiver, so a null objectType matches no branch and ends in the
        // exception below instead of a NullPointerException.
        if ("identity".equalsIgnoreCase(objectType)) {
            captureStore = new IdentityCaptureStoreImpl(contextAccessHistory);
        } else if ("workgroup".equalsIgnoreCase(objectType)) {
            captureStore = new WorkgroupCaptureStoreImpl(contextAccessHistory);
        } else if ("role".equalsIgnoreCase(objectType) || "bundle".equalsIgnoreCase(objectType)) {
            captureStore = new RoleCaptureStoreImpl(contextAccessHistory);
        } else if ("capability".equalsIgnoreCase(objectType)) {
            captureStore = new CapabilityCaptureStoreImpl(contextAccessHistory);
        } else if ("managedattribute".equalsIgnoreCase(objectType)) {
            captureStore = new ManagedAttributeCaptureStoreImpl(contextAccessHistory);
        } else if("identityentitlement".equalsIgnoreCase(objectType)) {
            captureStore = new EntitlementCaptureStoreImpl(contextAccessHistory);
        } else if ("policyViolation".equalsIgnoreCase(objectType)) {
            captureStore = new PolicyViolationCaptureStoreImpl(contextAccessHistory);
        } else if ("account".equalsIgnoreCase(objectType) || "link".equalsIgnoreCase(objectType)) {
            captureStore = new AccountCaptureStoreImpl(contextAccessHistory);
        } else if ("identityRequest".equalsIgnoreCase(objectType)) {
            captureStore = new IdentityRequestCaptureStoreImpl(contextAccessHistory);
        } else if ("identityRequestItem".equalsIgnoreCase(objectType)) {
            captureStore = new IdentityRequestItemCaptureStoreImpl(contextAccessHistory);
        } else if ("objectConfig".equalsIgnoreCase(objectType)) {
            captureStore = new ObjectConfigCaptureStoreImpl(contextAccessHistory);
        } else {
            // The message quotes the given type, for example 'group' or 'null'.
            throw new GeneralException("No capture store for object type \'" + objectType + "\'");
        }

        return captureStore;

    }

}
