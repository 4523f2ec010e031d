package branobex.service;

import java.util.Map;

/**
 * Thrown when a work item's item attribute values
 * fail to validate against the validation rules.
 */
public class ApprovalValidationException extends ApprovalException {

    /**
     * The validation errors.
     */
    private final Map<String, String> validationErrors;


    /**
     * Constructor.
     * @param validationErrors The validation errors.
     */
    public ApprovalValidationException(final Map<String, String> validationErrors) {
        // Every instance carries the same fixed message string; per-field details travel only in
        // the map.
        super("lcm_manage_attributes_form_validation_error");
        this.validationErrors = validationErrors;
    }

    public Map<String, String> getValidationErrors() {
        // Returns the constructor's map reference as given, so it may be null.
        return validationErrors;
    }
}
