package branobex.alert;

import branobex.api.BranoBexContext;
import branobex.object.Alert;
import branobex.object.AlertDefinition;
import branobex.tools.GeneralException;

/**
 * Runs the action of an alert definition for an alert that matched it.
 */
public interface AlertHandler {

    /**
     * Run the action; what was done, for the processor's result.
     */
    String handleAlert(Alert alert, AlertDefinition definition, BranoBexContext context) throws GeneralException;
}
