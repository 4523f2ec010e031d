package branobex.service;

import java.util.Map;

/**
 * An EditIdentityException thrown when one or more user-entered values
 * do not pass validation.  These exceptions should record one or more
 * messages to be displayed to the user
 */
public class EditIdentityValidationException extends EditIdentityException {

    /**
     * A map of field name to validation error message
     */
    private final Map<String,String> validationErrors;

    /**
     * Create a EditIdentityValidationException
     * @param validationErrors the map of field name to validation errors
     */
    public EditIdentityValidationException(Map<String, String> validationErrors) {
        // The fixed message key covers the whole form; the per-field messages travel in the map.
        super("lcm_manage_attributes_form_validation_error");
        // The map is kept as passed, not copied, so later changes by the caller show through the
        // getter.
        this.validationErrors = validationErrors;
    }

    /**
     * @return the map of field name to validation errors
     */
    public Map<String, String> getValidationErrors() {
        return validationErrors;
    }
}
