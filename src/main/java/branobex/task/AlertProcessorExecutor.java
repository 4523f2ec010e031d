/*
 * Loads all definitions once, then walks the ids of unprocessed alerts, oldest first. Each alert
 * is loaded by id and committed on its own, so alerts already finished keep their processed mark
 * if the run stops early. The three counters are written to result attributes only at the end.
 */
package branobex.task;

import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.alert.AlertHandler;
import branobex.alert.AlertHandlerFactory;
import branobex.alert.AlertMatcher;
import branobex.api.BranoBexContext;
import branobex.api.ObjectUtil;
import branobex.object.Alert;
import branobex.object.AlertDefinition;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.tools.Message;

/**
 * Processes the alerts not processed yet: each alert is matched (AlertMatcher) against every
 * AlertDefinition, and each definition it matches runs its action through the handler that
 * AlertHandlerFactory gives (a workflow, a certification or a notification mail). The alert
 * is then marked processed; what each action did goes into the result's messages.
 */
public class AlertProcessorExecutor extends AbstractTaskExecutor {

    private static final Log log = LogFactory.getLog(AlertProcessorExecutor.class);

    public static final String RET_ALERTS = "alertsProcessed";
    public static final String RET_ACTIONS = "actionsRun";
    public static final String RET_FAILED = "actionsFailed";

    private boolean _terminate;

    public AlertProcessorExecutor() {
    }

    @Override
    public void execute(BranoBexContext context, TaskSchedule schedule, TaskResult result,
                        Attributes<String, Object> args) throws Exception {

        // Definitions are read once per run, so a definition added during the run is not seen
        // until the next run.
        List<AlertDefinition> definitions = context.getObjects(AlertDefinition.class, new QueryOptions());
        QueryOptions ops = new QueryOptions(Filter.isnull("lastProcessed"));
        ops.addOrdering("created", true);
        // Only ids are fetched up front, and each alert is loaded inside the loop.
        List<String> ids = ObjectUtil.getObjectIds(context, Alert.class, ops);

        AlertMatcher matcher = new AlertMatcher(context, null);
        AlertHandlerFactory factory = new AlertHandlerFactory();
        int alerts = 0, actions = 0, failed = 0;
        for (String id : ids) {
            // The stop flag is checked only between alerts, so the alert in progress runs all its
            // definitions and is marked processed.
            if (_terminate)
                break;
            Alert alert = context.getObjectById(Alert.class, id);
            if (alert == null)
                continue;
            for (AlertDefinition def : definitions) {
                AlertHandler handler = factory.getAlertHandler(def);
                // A definition with no handler is skipped before matching, so it never counts as
                // run or as failed.
                if (handler == null || !matcher.isMatch(alert, def))
                    continue;
                try {
                    String done = handler.handleAlert(alert, def, context);
                    result.addMessage(new Message(Message.Type.Info, alert.getName() + " / " + def.getName() + ": " + done));
                    actions++;
                } catch (Exception e) {
                    log.error("Action of " + def.getName() + " on alert " + alert.getName() + " failed", e);
                    result.addMessage(Message.error(alert.getName() + " / " + def.getName() + ": " + e.getMessage()));
                    failed++;
                }
            }
            // The alert is loaded again by id after the actions have run, and the stamp goes onto
            // that copy.
            alert = context.getObjectById(Alert.class, id);
            // Setting lastProcessed takes the alert out of the isnull filter, so the next run
            // skips it even if all its actions failed.
            alert.setLastProcessed(new Date());
            context.saveObject(alert);
            context.commitTransaction();
            alerts++;
        }
        result.setAttribute(RET_ALERTS, alerts);
        result.setAttribute(RET_ACTIONS, actions);
        result.setAttribute(RET_FAILED, failed);
    }

    @Override
    public boolean terminate() {
        _terminate = true;
        return true;
    }
}
