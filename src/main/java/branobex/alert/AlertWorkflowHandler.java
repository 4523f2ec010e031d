/*
 * Starts the workflow named in the action config, passing alert data as variables, and reports
 * whether it stopped at a work item or ended. No name means an exception before launch.
 */
package branobex.alert;

import java.util.HashMap;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.api.WorkflowSession;
import branobex.api.Workflower;
import branobex.object.Alert;
import branobex.object.AlertDefinition;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Launches the workflow named by the action config's {@value #ARG_WORKFLOW_NAME}, with the
 * alert's id, name, type and native id (and its attributes) as variables.
 */
public class AlertWorkflowHandler implements AlertHandler {

    public static final String ARG_WORKFLOW_NAME = "workflowName";

    public AlertWorkflowHandler() {
    }

    @Override
    public String handleAlert(Alert alert, AlertDefinition definition, BranoBexContext context) throws GeneralException {
        // With no action config attributes the name is null, and the check below throws.
        String name = (definition.getActionConfig().getAttributes() != null)
            ? definition.getActionConfig().getAttributes().getString(ARG_WORKFLOW_NAME) : null;
        if (Util.isNullOrEmpty(name))
            throw new GeneralException("Alert definition " + definition.getName() + " names no " + ARG_WORKFLOW_NAME);
        Map<String, Object> vars = new HashMap<String, Object>();
        // Attributes go in first, so the alert's id, name, type and native id overwrite any
        // attributes with the same key.
        if (alert.getAttributes() != null)
            vars.putAll(alert.getAttributes());
        vars.put("alertId", alert.getId());
        vars.put("alertName", alert.getName());
        vars.put("alertType", alert.getType());
        vars.put("nativeId", alert.getNativeId());
        // The case name joins the definition name and the alert name, for example "Def - Alert1".
        WorkflowSession session = new Workflower(context).launch(name, definition.getName() + " - " + alert.getName(), vars);
        // A work item means the workflow is waiting; otherwise the session status is reported.
        return "Workflow " + name + ((session.getWorkItem() != null)
                                     ? " waits on work item " + session.getWorkItem().getId()
                                     : " ended: " + session.getStatus());
    }
}
