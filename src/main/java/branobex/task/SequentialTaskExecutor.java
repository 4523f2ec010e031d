package branobex.task;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.TaskDefinition;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * A task that is used to run a list of tasks
 * sequentially.
 */
public class SequentialTaskExecutor extends AbstractTaskExecutor  {

    private static Log log = LogFactory.getLog(SequentialTaskExecutor.class);
    
    //Arguments to task.
    public static final String ARG_TASK_LIST = "taskList";
    public static final String ARG_MAYBE_MISSING_LIST = "maybeMissingList";
    public static final String ARG_EXIT_ON_ERROR = "exitOnError";
    public static final String ARG_TASK_TIME_OUT = "taskTimeOut";

	/**
	 * Terminate the task. 
	 * @return True if the termination was currently 
	 * possible, or false otherwise.
	 */    
    @Override
    public boolean terminate() {
		// Always reports success, since execute only records the list and settings on the result
		// and runs no child task itself.
		return true;
	}

    /**
     * Execute the SequentialTaskExecutor task
     * @param ctx BranoBexContext to execute query
     * @param sched TaskSchedule object for this task instance
     * @param result TaskResult object for this task instance
     * @param args Map of arguments for task instance
     */
    @Override
    public void execute(BranoBexContext ctx,
                        TaskSchedule sched,
                        TaskResult result,
                        Attributes<String,Object> args) throws Exception {
        
        
        List<String> taskList = Util.csvToList(args.getString(ARG_TASK_LIST));
        String maybeMissingTaskString = args.getString(ARG_MAYBE_MISSING_LIST);
        List<String> maybeMissingTasks = Util.csvToList(maybeMissingTaskString);

        List<String> scheduleTaskList = new ArrayList<String>();
        
        for(String taskName: taskList) {
            TaskDefinition childDef = ctx.getObjectByName(TaskDefinition.class,
                taskName);
            
            if (childDef != null) {
                // IDs are kept in list order, and a name listed twice is added twice.
                scheduleTaskList.add(childDef.getId());
            } else if (Util.nullSafeContains(maybeMissingTasks, taskName)) {
                log.info(taskName + ": Skipping");
            } else {
                // One unknown name that is not in the maybe-missing list fails the whole task
                // before any attribute is written to the result.
                throw new GeneralException("Missing Task Definition: name[" +
                                taskName + "]");
            }        
        }

        // An empty list yields the CSV of an empty list, not an error.
        String schedTaskListCsv =
           Util.listToCsv(scheduleTaskList);

        result.setAttribute("SequentialTask.sequentialTaskList", schedTaskListCsv);
        // An existing monitor ID is kept, so this result becomes the monitor only when none is set
        // yet.
        if (Util.isNullOrEmpty(result.getSequentialMonitorId())) {
            result.setSequentialMonitorId(result.getId());
        }
        int taskTimeOut = args.getInt(ARG_TASK_TIME_OUT);
        // A timeout of zero or less leaves the attribute unset.
        if (taskTimeOut > 0) {
        	result.setAttribute("SequentialTask.taskTimeOut", taskTimeOut);
        }
        result.setAttribute("SequentialTask.exitOnError", args.getBoolean((ARG_EXIT_ON_ERROR)));

        result.setAttribute("trace", args.getBoolean("trace"));
    
        //Mark that the task result has been transferred
        result.setTransferred(true);
    }
}
