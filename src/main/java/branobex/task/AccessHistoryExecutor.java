/*
 * Runs a data extract task only when the Access History feature is enabled, and otherwise returns
 * after recording a warning on the task result. The remaining overrides give each partition its
 * display message and build the internal queue destination from the Access History configuration.
 */
package branobex.task;

import branobex.Version;
import branobex.api.BranoBexContext;
import branobex.messagebus.api.MessageDestination;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Data extract executor for Access History. It only runs when the Access
 * History feature is enabled and dispatches its messages to the internal
 * processing queue named in the Access History configuration.
 */
public class AccessHistoryExecutor extends BaseDataExtractExecutor {

  private static Log log = LogFactory.getLog(AccessHistoryExecutor.class);

  @Override
  public void execute(final BranoBexContext context, final TaskSchedule taskSchedule, final TaskResult taskResult,
                      final Attributes<String, Object> taskArgs)
    throws Exception
  {
    // When the feature is off, no exception is thrown and the base extract is not run, so the
    // result carries only the warning.
    if (!Version.isAccessHistoryEnabled()) {
      log.warn("The Access History feature must be enabled in order to dispatch objects.");
      taskResult.addMessage(Message.warn("task_msg_warn_access_history_not_enabled"));
    } else {
      log.debug("Access History is enabled, executing task");
      super.execute(context, taskSchedule, taskResult, taskArgs);
    }
  }

  @Override
  public Message getPartitionName(int i, int partitionSize) {
    // The partition index and size become the message arguments, so i = 2 with partitionSize = 500
    // yields this key with arguments (2, 500).
    return new Message("task_access_history_partition_name", i, partitionSize);
  }

  @Override
  protected MessageDestination createMessageDestination() throws GeneralException {
    final Configuration svcConfig = Configuration.getAccessHistoryConfig();
    // A missing configuration and an empty queue name both stop here, before any destination is
    // built.
    if (svcConfig == null ||
        Util.isEmpty(svcConfig.getString("internalProcessingQueue"))) {
      throw new GeneralException("Could not determine the internal processing queue from Access History configuration.");
    }

    final MessageDestination internalQueue = MessageDestination.getBuilder(svcConfig.getString("internalProcessingQueue")).build();
    // The time to live is read from the same configuration as the queue name.
    internalQueue.setTimeToLiveInMinutes(svcConfig.getInt("messageTimeToLiveInMinutes"));
    return internalQueue;
  }
}
