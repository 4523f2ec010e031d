package branobex.api.nativeidentitychange;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.ObjectUtil;
import branobex.api.RequestManager;
import branobex.api.BranoBexContext;
import branobex.api.TaskManager;
import branobex.object.Attributes;
import branobex.object.Identity;
import branobex.object.Partition;
import branobex.object.Request;
import branobex.object.RequestDefinition;
import branobex.object.TaskDefinition;
import branobex.object.TaskResult;
import branobex.request.NativeIdentityChangePropagationRequestExecutor;
import branobex.tools.Compressor;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * Base propagator that keeps caller attributes and hands processed-object tracking to an optional
 * executor; without one, tracking calls do nothing.
 */
abstract public class AbstractNativeIdentityChangePropagator implements NativeIdentityChangePropagator {

  private static final Log log = LogFactory.getLog(AbstractNativeIdentityChangePropagator.class);
  /**
   * Executor to delegate processed-object tracking to
   */
  private NativeIdentityChangePropagationRequestExecutor executor;
  /**
   * Name of the current request
   */
  protected String requestName;

  /**
   * Attributes added by callers
   */
  private final Attributes<String, Object> attributes;

  public AbstractNativeIdentityChangePropagator() {
    attributes = new Attributes<>();
  }

  /**
   * Default is to not terminate the request on an error. Sub-classes may override this.
   * @return True if the request should be terminated in-case of an error
   */
  @Override
  public boolean terminateRequestOnError() {
    return false;
  }

  /**
   * @param requestExecutor Executor to delegate to
   */
  @Override
  public void setExecutor(NativeIdentityChangePropagationRequestExecutor requestExecutor) {
    this.executor = requestExecutor;
  }

  /**
   * Delegates to the executor, if one is set
   * @param type Object type
   * @param id Object id
   * @return True if the object has been processed
   */
  @Override
  public boolean hasObjectProcessed(Class<?> type, String id) {
    // With no executor every object reads as unprocessed, so callers will handle it again.
    return (executor != null) && executor.hasObjectProcessed(type, id);
  }

  /**
   * Delegates to the executor, if one is set
   * @param type Object type
   * @return True if all objects of this type have been processed
   */
  @Override
  public boolean haveAllObjectsProcessed(Class<?> type) {
    return (executor != null) && executor.haveAllObjectsProcessed(type);
  }

  /**
   * Delegates to the executor, if one is set
   * @param type Object type
   * @param id Object id
   */
  @Override
  public void markObjectProcessed(Class<?> type, String id) {
    // With no executor the mark is dropped and nothing is remembered.
    if (executor != null) {
      executor.markObjectProcessed(type, id);
    }
  }

  /**
   * @param requestName Set the request name
   */
  @Override
  public void setRequestName(String requestName) {
    this.requestName = requestName;
  }

  /**
   * Delegates to the executor, if one is set
   * @param type Object type
   */
  @Override
  public void markAllObjectsProcessed(Class<?> type) {
    if (executor != null) {
      executor.markAllObjectsProcessed(type);
    }
  }

  /**
   * Retrieve the set of current attributes
   * @return Attributes
   */
  @Override
  public Attributes<String, Object> getAttributes() {
    // Returns the live map, so changes made by the caller stay on this propagator.
    return attributes;
  }

  /**
   * Add the specified attributes to the set of attributes
   * @param attributes Attributes
   */
  @Override
  public void addAttributes(Attributes<String, Object> attributes) {
    if (null != attributes) {
      // Keys already present are overwritten; a null argument leaves the set unchanged.
      this.attributes.putAll(attributes);
    }
  }

  /**
   * Create an Identity Refresh request for the list of identities
   * @param context BranoBexContext
   * @param identityIds List of identities
   * @param parentRequestName The name of the request which spawned this request
   * @param affectedPolicies The policies which need to be processed for these identities.
   * @throws GeneralException
   */
  static void createIdentityRefreshRequest(final BranoBexContext context,
                                           final List<String> identityIds,
                                           final String parentRequestName,
                                           final Collection<String> affectedPolicies)
          throws GeneralException {
    Partition p;
    String partitionName;
    TaskDefinition taskDef;
    final String taskDefinitionName = "Refresh Identity Cube Concurrent";

    // All identities go into one partition; identityIds must not be null because its size is read
    // directly.
    int partitionNum = 1;
    int totalPartitions = identityIds.size()+partitionNum;
    // Create the partition
    Message msg = new Message("task_identity_refresh_process_events_partition_name",
            partitionNum, totalPartitions);

    partitionName = msg.getLocalizedMessage();
    p = new Partition();
    p.setName(partitionName);
    p.setSize(identityIds.size());
    String listStr;

    // The identities travel as a compressed CSV under "identityList", which the partition consumer
    // must read back in the same form.
    listStr = Util.listToCsv(identityIds);
    String compressed = Compressor.compress(listStr);
    p.setAttribute("identityList", compressed);

    if ( log.isDebugEnabled() ) {
      log.debug("Identity Refresh Partition created: " + p.getName());
      log.debug("Identities in partition: " + identityIds.size());
    }

    Attributes<String, Object> args = new Attributes<>();
    // Entitlement correlation is always run.
    args.put("correlateEntitlements", true);
    // A null or empty policy collection skips the policy check, leaving only entitlement
    // correlation.
    if (! Util.isEmpty(affectedPolicies)) {
      args.put("checkPolicies", true);
      args.put("policies", affectedPolicies);
      args.put("onlyCheckIfHasViolation", true);
    }

    // Both definitions are looked up by fixed name, and taskDef's type is read below, so they must
    // exist.
    taskDef = context.getObjectByName(TaskDefinition.class, taskDefinitionName);

    RequestDefinition reqDef =
            context.getObjectByName(RequestDefinition.class,
                    "Identity Refresh Partition");

    Request request = new Request(reqDef);
    request.setName(p.getName());
    request.setAttributes(args);
    request.put("taskDefinitionName", taskDefinitionName);
    request.put("partition", p);
    request.setPhase(1);

    // The launcher is the context's user name, while the owner is the originator identity resolved
    // from it.
    String owner = context.getUserName();
    Identity changedownerObject = ObjectUtil.getOriginator(context, owner);

    request.setLauncher(owner);
    request.setOwner(changedownerObject);

    request.setType(taskDef.getType());
    TaskResult result = new TaskResult();
    // Kept to 250 characters, so a long parent request name can be cut off.
    result.setName(Util.truncate(request.getName() + " : " + parentRequestName, 250));
    result.setDefinition(taskDef);
    result.setType(taskDef.getType());
    result.setLauncher(owner);
    result.setOwner(changedownerObject);
    result.setRestartable(true);
    result.setPartitioned(true);
    result.setLaunched(new Date());
    request.setTaskResult(result);

    TaskManager tm = new TaskManager(context);
    // The result is saved before the request is queued, and a new result whose name clashes is
    // renamed with a timestamp.
    tm.saveQualifiedResult(result, false, false, TaskDefinition.ResultAction.RenameNewWithTimestamp);

    RequestManager.addRequest(context, request);
  }
}
