/*
 * Runs the certification task named in the alert definition's action config, passing the alert's
 * id and name. It fails before running anything when no task name is set.
 */
package branobex.alert;

import java.util.HashMap;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.api.TaskManager;
import branobex.object.Alert;
import branobex.object.AlertDefinition;
import branobex.object.TaskResult;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Starts a certification: runs the certification task (the TaskDefinition named by the action
 * config's {@value #ARG_CERTIFICATION_TASK}) with the alert's id and name as arguments.
 */
public class AlertCertificationHandler implements AlertHandler {

    public static final String ARG_CERTIFICATION_TASK = "certificationTask";

    public AlertCertificationHandler() {
    }

    @Override
    public String handleAlert(Alert alert, AlertDefinition definition, BranoBexContext context) throws GeneralException {
        // With no action config attributes the name is null, and the check below throws.
        String task = (definition.getActionConfig().getAttributes() != null)
            ? definition.getActionConfig().getAttributes().getString(ARG_CERTIFICATION_TASK) : null;
        if (Util.isNullOrEmpty(task))
            throw new GeneralException("Alert definition " + definition.getName() + " names no " + ARG_CERTIFICATION_TASK);
        Map<String, Object> args = new HashMap<String, Object>();
        args.put("alertId", alert.getId());
        args.put("alertName", alert.getName());
        // Runs the task through a new TaskManager over the caller's context.
        TaskResult result = new TaskManager(context).run(task, args);
        // A null result still gives a message, ending in "null".
        return "Certification task " + task + " ran: " + ((result != null) ? result.getName() : null);
    }
}
