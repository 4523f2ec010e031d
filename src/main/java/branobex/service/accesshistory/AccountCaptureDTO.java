/*
 * Abstract base with no fields of its own; it only hands the capture's id to BaseDTO, and
 * subclasses add every column the export writes.
 */
package branobex.service.accesshistory;

import branobex.service.BaseDTO;

/**
 * Base of the rows of an identity capture's account list (see
 * {@link branobex.accesshistory.model.HistoricalAccountCaptureDTO}); the
 * export writes such rows to CSV by their properties.
 */
public abstract class AccountCaptureDTO extends BaseDTO {

    /**
     * @param id The id of the account capture.
     */
    protected AccountCaptureDTO(String id) {
        super(id);
    }
}
