package branobex.task;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.certification.IdentityCertificationStarter;
import branobex.object.Attributes;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;

/**
 * Task executor that starts identity certifications through IdentityCertificationStarter.
 */
public class NewCertificationExecutor extends AbstractTaskExecutor {

    //////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    //////////////////////////////////////////////////////////////////////

    private static final Log log = LogFactory.getLog(NewCertificationExecutor.class);

    //////////////////////////////////////////////////////////////////////
    //
    // Operations
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Terminate the task.
     *
     * This is not currently supported.
     *
     * @return false if termination not possible or task ended
     */
    @Override
    public boolean terminate() {
        // no termination for now
        return false;
    }

    /**
     * Runs IdentityCertificationStarter.
     *
     * @param context The context.
     * @param sched The schedule.
     * @param result The task result.
     * @param args The input arguments.
     * @throws Exception
     */
    @Override
    public void execute(BranoBexContext context, TaskSchedule sched,
                        TaskResult result, Attributes<String,Object> args)
            throws Exception {

        // All work, including use of the schedule and arguments, is left to
        // IdentityCertificationStarter. This executor adds nothing around it.
        IdentityCertificationStarter ics = new IdentityCertificationStarter(context, sched, result, args);
        // Nothing is caught here, so any exception from the starter propagates out of execute to
        // the caller.
        ics.execute();
    }

}
