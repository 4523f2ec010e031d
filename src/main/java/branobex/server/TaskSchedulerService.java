/*
 * A scheduled service whose execute runs due task schedules once start has set its started flag.
 * It sets its name, default interval and a fresh uuid on the base Service fields at construction.
 */
package branobex.server;

import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.TaskScheduler;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * The "TaskScheduler" service: on each execution it runs the stored TaskSchedules that
 * are due (TaskScheduler.runDueSchedules).
 */
public class TaskSchedulerService extends Service {

    private static final Log log = LogFactory.getLog(TaskSchedulerService.class);

    public static final String NAME = "TaskScheduler";

    public static final int DEFAULT_INTERVAL = 30;

    public TaskSchedulerService() {
        _name = NAME;
        _interval = DEFAULT_INTERVAL;
        // Each instance gets its own uuid.
        _uuid = Util.uuid();
    }

    @Override
    public void start() throws GeneralException {
        _startDate = new Date();
        _started = true;
    }

    @Override
    public void execute(BranoBexContext context) throws GeneralException {
        // An execute that arrives before start does nothing.
        if (!_started)
            return;
        // A new TaskScheduler is bound to the context of this execution, and its count of run
        // schedules is logged only when nonzero.
        int ran = new TaskScheduler(context).runDueSchedules();
        if (ran > 0)
            log.info("Ran " + ran + " scheduled tasks");
    }
}
