/*
 * Maps an alert definition's action type to a newly created handler instance.
 */
package branobex.alert;

import branobex.object.AlertDefinition;

public class AlertHandlerFactory {

    public AlertHandlerFactory() {

        super();
    }

    public AlertHandler getAlertHandler(AlertDefinition definition) {

        AlertHandler handler = null;

        // Either missing piece means no action is configured, so callers get null instead of an
        // exception.
        if (definition == null || definition.getActionConfig() == null) {
            return null;
        }

        // Any action type not listed below leaves handler null, which is what gets returned.
        switch (definition.getActionConfig().getActionType()) {

        case WORKFLOW:
            handler = new AlertWorkflowHandler();
            break;
        case CERTIFICATION:
            handler = new AlertCertificationHandler();
            break;
        case NOTIFICATION:
            handler = new AlertNotificationHandler();
            break;
        }

        return handler;

    }

}
