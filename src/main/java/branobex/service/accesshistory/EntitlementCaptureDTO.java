/*
 * Abstract base with no fields of its own; it only hands the capture's id to BaseDTO, and
 * subclasses supply every column the export writes.
 */
package branobex.service.accesshistory;

import branobex.service.BaseDTO;

/**
 * Base of the rows of an identity capture's entitlement list (see
 * {@link branobex.accesshistory.model.HistoricalEntitlementCaptureDTO}); the
 * export writes such rows to CSV by their properties.
 */
public abstract class EntitlementCaptureDTO extends BaseDTO {

    /**
     * @param id The id of the entitlement capture.
     */
    protected EntitlementCaptureDTO(String id) {
        super(id);
    }
}
