/*
 * Abstract base with no fields of its own; it only hands the role's id to BaseDTO, and subclasses
 * supply every exported column.
 */
package branobex.service.accesshistory;

import branobex.service.BaseDTO;

/**
 * Base of the rows of an identity capture's role list (see
 * {@link branobex.accesshistory.model.HistoricalRoleCaptureDTO}); the export
 * writes such rows to CSV by their properties.
 */
public abstract class BaseRoleCaptureDTO extends BaseDTO {

    /**
     * @param id The id of the role the row is about.
     */
    protected BaseRoleCaptureDTO(String id) {
        super(id);
    }
}
