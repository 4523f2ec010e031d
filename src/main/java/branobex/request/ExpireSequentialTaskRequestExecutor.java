/*
 * Expires a sequential task whose TaskResult id is read from the request, unless that result is
 * already complete. A missing id or a result that no longer exists only logs a warning and returns
 * normally, so the request still finishes. Any GeneralException from the lookup or the expiry is
 * logged and rethrown as a permanent failure.
 */
package branobex.request;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.TaskManager;
import branobex.object.Attributes;
import branobex.object.Request;
import branobex.object.TaskResult;
import branobex.tools.GeneralException;

public class ExpireSequentialTaskRequestExecutor extends AbstractRequestExecutor {
private static Log log = LogFactory.getLog(ExpireSequentialTaskRequestExecutor.class);

    public static final String ARG_SEQUENTIAL_TASK_RESULT 
                                = "sequentialTaskResult";
    public static final String REQ_EXPIRE_SEQ_TASK = "Expire Sequential Task";

    public ExpireSequentialTaskRequestExecutor(){
    }

    /**
     * Expires the sequential task named in the request, unless it is already complete.
     */
    @Override
    public void execute(BranoBexContext context, Request request, Attributes<String, Object> args) 
        throws RequestPermanentException, RequestTemporaryException {
        try {
            // The id comes from the request's own attributes, not from the args map passed in.
            String sequentialTaskResultId = request.getString(ARG_SEQUENTIAL_TASK_RESULT);
            if (sequentialTaskResultId != null) {
                TaskResult sequentialTaskResult = 
                    context.getObjectById(TaskResult.class, sequentialTaskResultId);
                if (sequentialTaskResult != null) {
                    // Make sure it is not complete
                    if (!sequentialTaskResult.isComplete()) {
                        // A new TaskManager is built on each call over the same context, and the
                        // triggering request is passed along with the result.
                        TaskManager tm = new TaskManager(context);
                        tm.expireSequentialTask(request, sequentialTaskResult);
                    }
                } else {
                    // Warns instead of throwing, so a deleted result does not fail the request.
                    log.warn("Sequential TaskResult no longer exists: " + sequentialTaskResultId);
                }
            } else {
                log.warn("No Sequential TaskResult specified.");
            } 
        }catch (GeneralException e) {
            log.error("Unable to expire sequential task", e);
            // Every failure here is permanent; this executor never throws
            // RequestTemporaryException.
            throw new RequestPermanentException(e);
        }
    }
}
