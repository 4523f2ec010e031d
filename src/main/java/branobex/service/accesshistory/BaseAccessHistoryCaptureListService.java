/*
 * Gives list services over access history captures a common base with fixed metadata keys and a
 * helper that flattens an identity capture into a map under those keys.
 */
package branobex.service.accesshistory;

import java.util.HashMap;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.object.accesshistory.HistoricalIdentityCapture;
import branobex.service.BaseListService;
import branobex.service.BaseListServiceContext;
import branobex.service.ListServiceColumnSelector;

/**
 * Base list service for access history capture based services.
 *
 * It includes a helper to build the identity capture metadata map.
 */
public abstract class BaseAccessHistoryCaptureListService<T extends BaseListServiceContext> extends BaseListService<T> {

    /**
     * These constants are the keys of the map built by getIdentityCaptureMetadata.
     */
    public static final String METADATA_IDENTITY_ID = "identityId";
    public static final String METADATA_IDENTITY_NAME = "identityName";
    public static final String METADATA_CAPTURE_ID = "captureId";
    public static final String METADATA_EFFECTIVE_DATE = "effectiveDate";

    public BaseAccessHistoryCaptureListService(BranoBexContext context, T listServiceContext, ListServiceColumnSelector columnSelector) {
        super(context, listServiceContext, columnSelector);
    }

    /**
     * A null capture gives an empty map, never null, so callers can read it without checking.
     * Otherwise all four keys are set, and a getter that returns null stores a null value.
     */
    public Map getIdentityCaptureMetadata(HistoricalIdentityCapture identityCapture) {
        Map captureMetadata = new HashMap();

        if (null != identityCapture) {
            captureMetadata.put(METADATA_IDENTITY_ID, identityCapture.getIdentityId());
            captureMetadata.put(METADATA_IDENTITY_NAME, identityCapture.getIdentityName());
            captureMetadata.put(METADATA_CAPTURE_ID, identityCapture.getId());
            captureMetadata.put(METADATA_EFFECTIVE_DATE, identityCapture.getEffectiveDate());
        }

        return captureMetadata;
    }
}
