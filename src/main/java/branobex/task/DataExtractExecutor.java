/*
 * Runs a data extract task only when configuration enables it, and supplies the message queue from
 * the data extract configuration. execute checks the dataExtractTasksEnabled flag and either
 * records a warning or hands every argument to the base executor. createMessageDestination builds
 * the queue named by internalProcessingQueue and gives it a time to live, or throws
 * GeneralException.
 */
package branobex.task;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.messagebus.api.MessageDestination;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

public class DataExtractExecutor extends BaseDataExtractExecutor {

  private static Log log = LogFactory.getLog(DataExtractExecutor.class);

  /* (non-Javadoc)
   * @see BaseDataExtractExecutor#execute(BranoBexContext, TaskSchedule, TaskResult, Attributes)
   */
  @Override
  public void execute(BranoBexContext context, TaskSchedule schedule, 
                      TaskResult result, Attributes<String,Object> args) throws Exception {

    Configuration dataExtractConfig = 
        context.getObject(Configuration.class, "DataExtractConfiguration");
    // A missing key defaults to false, so the task stays disabled unless the flag is set to true.
    if (!dataExtractConfig.getBoolean("dataExtractTasksEnabled", false)) {
      log.debug("Data Extract is not enabled, warning message added to result. No additional work will be executed.");
      // The task then ends normally, with only this warning on the result and no extract work
      // done.
      result.addMessage(Message.warn("task_msg_warn_data_extract_not_enabled"));
    }
    else {
      log.debug("Data Extract is enabled, executing task");
      super.execute(context, schedule, result, args);
    }
  }

  /* (non-Javadoc)
   * @see BaseDataExtractExecutor#createMessageDestination()
   */
  @Override
  protected MessageDestination createMessageDestination() throws GeneralException {
    Configuration dataExtractConfig = Configuration.getDataExtractConfig();
    // The null start value is never returned, because the else branch throws.
    MessageDestination queue = null;

    // A null configuration and an empty queue name both lead to the GeneralException below.
    if (dataExtractConfig != null && !Util.isEmpty(dataExtractConfig.getString("internalProcessingQueue"))) {
      queue = MessageDestination.getBuilder(dataExtractConfig.getString("internalProcessingQueue")).build();
      // The time to live is read from the same configuration object that named the queue.
      queue.setTimeToLiveInMinutes(dataExtractConfig.getInt("messageTimeToLiveInMinutes"));
    } else {
      throw new GeneralException("Could not determine the internal processing queue from DataExtract configuration.");
    }

    return queue;
  }
}
