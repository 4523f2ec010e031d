package branobex.task;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.NativeIdentityChangeDetectionService;
import branobex.api.ObjectUtil;
import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.NativeIdentityChangeEvent;
import branobex.object.QueryOptions;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * <p>
 * Task to check for failed Native Identity change events and reset them for processing again.
 * Task can also be used to identify and prune any duplicate events.
 * </p>
 * <p>
 * Task Arguments are:
 * <ul>
 * <li>pruneDupDifferByCase (optional) - Deletes any duplicate failed events for native identity change detection where old and
 * new differ by case. A duplicate event is a failed event where new native identity differs from
 * old native identity by case. This argument defaults to false and if not provided will just return the count of
 * duplicates. If this argument is set to true the task will delete the failed duplicate events.
 * </li>
 * <li>resetAndProcess (optional) - Resets failed events and reruns the events. This argument defaults to false and
 * if not provided will just return the count of failed events. If this argument is set to true
 * then we will update any failed events to a Pending status making them eligible for processing again.
 * </li>
 * </ul>
 * </p>
 */
public class NativeIdentityChangeEventResetter extends AbstractTaskExecutor {

   /**
    * Our log.
    */
   private static final Log log = LogFactory.getLog(NativeIdentityChangeEventResetter.class);

   /**
    * Argument flag indicating if we should try to identify duplicate events where old and new changed only by case.
    */
   public static final String ARG_PRUNE_DUP = "pruneDupDifferByCase";

   /**
    * Argument flag indicating if we should reset failed Native Identity Change events to a state where they
    * can be processed again.
    * @see NativeIdentityChangeEvent
    */
   public static final String ARG_RESET_FAILED = "resetAndProcess";

   /**
    * Return parameter which contains the number of failed events that were found.
    */
   public static final String RET_FAILED_ACCOUNT_EVENTS = "failedAccountEvents";

   /**
    * Return parameter which contains the number of events that were found where old and new native identity differed by case.
    */
   public static final String RET_DUP_ACCOUNT_EVENTS = "dupAccountEvents";

   /**
    * Return parameter that will be populated if the task found duplicate events and deleted them.
    */
   public static final String RET_DUP_ACCOUNT_EVENTS_PRUNED = "dupAccountEventsPruned";

   /**
    * Return parameter that will be populated with the number of Account events that were reset to Pending
    */
   public static final String RET_ACCOUNT_EVENTS_RESET = "accountEventsReset";

   /**
    * Return parameter which contains the number of Group failed events that were found.
    */
   public static final String RET_FAILED_GROUP_EVENTS = "failedGroupEvents";

   /**
    * Return parameter which contains the number of Group events that were found where old and new native identity differed by case.
    */
   public static final String RET_DUP_GROUP_EVENTS = "dupGroupEvents";

   /**
    * Return parameter that will be populated if the task found group events where duplicates and deleted them.
    */
   public static final String RET_DUP_GROUP_EVENTS_PRUNED = "dupGroupEventsPruned";

   /**
    * Return parameter that will be populated with the number of Group events that were reset to Pending
    */
   public static final String RET_GROUP_EVENTS_RESET = "groupEventsReset";

   /**
    * Indicates if we should run through the database and attempt to prune duplicates where old and new values
    * differ by case. This is the case of duplicate failed events for Native Identity change detection where old and
    * new differ by case.
    */
   private boolean pruneDupEvents;

   /**
    * This will reset any failed events back to be processed again.
    */
   private boolean resetFailedEvents;

   /**
    * The context that we're executing in.
    */
   private BranoBexContext context;

   /**
    * No arg constructor.
    */
   public NativeIdentityChangeEventResetter() {
      // These defaults mean report-only behaviour until init reads the arguments.
      pruneDupEvents = false;
      resetFailedEvents = false;
   }

   /**
    * Reads the task arguments, assigns the context and processes the duplicate and failed events.
    *
    * @param context
    *           The context.
    * @param schedule
    *           The schedule.
    * @param result
    *           The task result to work with.
    * @param args
    *           Task arguments.
    * @throws Exception
    */
   @Override
   public void execute(BranoBexContext context, TaskSchedule schedule,
         TaskResult result, Attributes<String, Object> args) throws Exception
   {
      // Kept in a field because every helper method queries through it.
      this.context = context;

      // Both flags are reread on every run, so values from an earlier run of the same instance do
      // not carry over.
      init(args);

      // Check the cardinality of duplicate and failed events.
      try {
         // Duplicate counts are taken before any pruning, so they report what existed at the start
         // even when pruning then deletes those events.
         int dupAcctCount = getDuplicatedEventsCount(NativeIdentityChangeEvent.ObjectType.Account);
         result.addAttribute(RET_DUP_ACCOUNT_EVENTS, dupAcctCount);

         int dupGroupCount = getDuplicatedEventsCount(NativeIdentityChangeEvent.ObjectType.Group);
         result.addAttribute(RET_DUP_GROUP_EVENTS, dupGroupCount);

         // Pruning must stay ahead of the failed counts and the reset below. Duplicates are
         // themselves Failed events, so pruning first keeps deleted ones out of the failed counts
         // and out of the requests created on reset.
         if (pruneDupEvents) {
            // The pruned attributes are set only when duplicates were counted. With none, the
            // result has no pruned key at all rather than a zero.
            if (dupAcctCount > 0) {
               // Remove the duplicates and add that count to the return.
               int accountsDeleted = pruneDupEvents(NativeIdentityChangeEvent.ObjectType.Account);
               result.addAttribute(RET_DUP_ACCOUNT_EVENTS_PRUNED, accountsDeleted);
            }

            if (dupGroupCount > 0) {
               int groupsDeleted = pruneDupEvents(NativeIdentityChangeEvent.ObjectType.Group);
               result.addAttribute(RET_DUP_GROUP_EVENTS_PRUNED, groupsDeleted);
            }
         }

         // Now check for FAILED events.
         int failedAccountEventCount = getFailedEventsCount(NativeIdentityChangeEvent.ObjectType.Account);
         result.addAttribute(RET_FAILED_ACCOUNT_EVENTS, failedAccountEventCount);

         int failedGroupEventCount = getFailedEventsCount(NativeIdentityChangeEvent.ObjectType.Group);
         result.addAttribute(RET_FAILED_GROUP_EVENTS, failedGroupEventCount);

         if (resetFailedEvents) {
            if (failedAccountEventCount > 0) {
               int eventsReset = resetAndProcessFailedEvents(NativeIdentityChangeEvent.ObjectType.Account);
               result.addAttribute(RET_ACCOUNT_EVENTS_RESET, eventsReset);
            }
            if (failedGroupEventCount > 0) {
               int eventsReset = resetAndProcessFailedEvents(NativeIdentityChangeEvent.ObjectType.Group);
               result.addAttribute(RET_GROUP_EVENTS_RESET, eventsReset);
            }
         }
      } catch (Exception e) {
         // Make sure any errors that happened during processing get logged.
         log.error(e.getMessage(), e);
         // Errors are recorded on the result instead of rethrown. Attributes added before the
         // failure stay on the result, and pruning already committed is not rolled back.
         result.addMessage(new Message(Message.Type.Error, e.getMessage(), e));
      }
   }

   /**
    * This resets any Native Identity Change Events with failed status back to pending and creates new
    * requests for them to be processed.
    *
    * @param type The failed object type. {@link NativeIdentityChangeEvent.ObjectType}.
    *
    * @return The number of failed events that were reset.
    * @throws GeneralException Any error that happens during processing.
    */
   private int resetAndProcessFailedEvents(NativeIdentityChangeEvent.ObjectType type) throws GeneralException {
      // Ids are read once up front, so events that fail after this query are not reset by this
      // run.
      QueryOptions qo = new QueryOptions();
      qo.add(Filter.eq("type", type));
      qo.add(Filter.eq("status", NativeIdentityChangeEvent.EventStatus.Failed));
      // Ordering by creation hands the id list to the service oldest event first.
      qo.setOrderBy("created");
      qo.setCloneResults(true);
      List<String> eventIds = ObjectUtil.getObjectIds(this.context, NativeIdentityChangeEvent.class, qo);

      if (!Util.isEmpty(eventIds)) {
         // Create new requests for the failed events and set them back to Pending status.
         NativeIdentityChangeDetectionService nicDetectionServiceService = new NativeIdentityChangeDetectionService(this.context);
         // Both calls take the same id list, so the events set to Pending are exactly those that
         // requests were created for.
         nicDetectionServiceService.createRequests(eventIds, type, "NativeIdentityChangeEventResetter");
         nicDetectionServiceService.updateEventStatus(eventIds, NativeIdentityChangeEvent.EventStatus.Pending);
      }

      // Util.size gives 0 when no failed events were found.
      return Util.size(eventIds);
   }

   /**
    * This will prune duplicated events for the provided object type. We will prune the ones where the old and
    * new native identities differ only by case. EG. idA vs. IDA
    *
    * @param type The object type. {@link branobex.object.NativeIdentityChangeEvent.ObjectType}
    * @return The number of duplicated native identity events that were deleted.
    * @throws GeneralException Any error that happens during processing.
    */
   private int pruneDupEvents(NativeIdentityChangeEvent.ObjectType type) throws GeneralException {
      // Upper-casing both sides matches pairs such as idA and IDA. It also matches events whose
      // old and new values are identical, since those compare equal as well.
      String selectHqlQuery = "select id from NativeIdentityChangeEvent where upper(oldNativeIdentity) = upper(newNativeIdentity) " +
            "and status = :status " +
            "and type = :type";

      Map<String, Object> objArgs = new HashMap<String, Object>();
      objArgs.put("status", NativeIdentityChangeEvent.EventStatus.Failed);
      objArgs.put("type", type);

      QueryOptions qo = new QueryOptions();
      qo.setOrderBy("created");
      qo.setCloneResults(true);

      Iterator it = context.search(selectHqlQuery, objArgs, qo);
      List<Object> eventsToDelete = Util.iteratorToList(it);
      // The ids are split into partitioned IN filters, and each is deleted and committed on its
      // own. A failure partway through leaves the earlier partitions already deleted.
      List<Filter> idFilters = ObjectUtil.getPartitionedInFilters("id", eventsToDelete);
      for (Filter idFilter : Util.safeIterable(idFilters)) {
         qo = new QueryOptions();
         qo.add(idFilter);
         this.context.removeObjects(NativeIdentityChangeEvent.class, qo);
         context.commitTransaction();
      }

      // This is the number of ids the select returned, not a count reported back by the deletes.
      return eventsToDelete.size();
   }

   /**
    * Does an HQL search to check for the number of duplicate events. We're looking for Failed events for the provided
    * object type where old and new native identity differ only by case. The query looks like this and
    * returns the cardinality so this method will return an int.
    *
    * <pre>
    *    select count(id) from NativeIdentityChangeEvent
    *    where
    *      upper(oldNativeIdentity) = upper(newNativeIdentity)
    *      and status = :status
    *      and type = :type
    *  </pre>
    *
    *  @param type The object type. {@link branobex.object.NativeIdentityChangeEvent.ObjectType}
    * @return The number of duplicated events.
    * @throws GeneralException Any error that happens during processing.
    */
   private int getDuplicatedEventsCount(NativeIdentityChangeEvent.ObjectType type) throws GeneralException {
      String selectHqlQuery = "select count(id) from NativeIdentityChangeEvent where upper(oldNativeIdentity) = " +
            "upper(newNativeIdentity) " +
            "and status = :status " +
            "and type = :type";
      Map<String, Object> selectNativeChangeEventsSelectCountTemplate = new HashMap<String, Object>();
      selectNativeChangeEventsSelectCountTemplate.put("status", NativeIdentityChangeEvent.EventStatus.Failed);
      selectNativeChangeEventsSelectCountTemplate.put("type", type);
      // The count query yields a single row, whose value Util.otoi turns into an int.
      Iterator it = context.search(selectHqlQuery, selectNativeChangeEventsSelectCountTemplate, new QueryOptions());
      int dupCount = 0;
      // A null or empty iterator is treated as zero duplicates and logged as a warning.
      if (it != null && it.hasNext()) {
         Object count = it.next();
         dupCount = Util.otoi(count);
      } else {
         log.warn("HQL Search returned null iterator: " + selectHqlQuery + ", params: " + selectNativeChangeEventsSelectCountTemplate.toString());
      }

      return dupCount;
   }

   /**
    * This will check for failed events and get a count for later reporting. We will find these events by looking for
    * all NativeIdentityChangeEvents that are in a status of Failed for the provided object type.
    *
    * @param type The object type. {@link branobex.object.NativeIdentityChangeEvent.ObjectType}
    * @return The number of failed events for the object type that we found.
    * @throws GeneralException Any error that happens during processing.
    */
   private int getFailedEventsCount(NativeIdentityChangeEvent.ObjectType type) throws GeneralException {
      // No case check is applied here. Without pruning, this count includes the duplicates counted
      // earlier.
      QueryOptions qo = new QueryOptions();
      qo.add(Filter.eq("status", NativeIdentityChangeEvent.EventStatus.Failed));
      qo.add(Filter.eq("type", type));
      return this.context.countObjects(NativeIdentityChangeEvent.class, qo);
   }

   /**
    * Initializes running arguments
    *
    * @param args the input arguments.
    */
   private void init(Attributes<String, Object> args) throws GeneralException {
      this.pruneDupEvents = args.getBoolean(ARG_PRUNE_DUP);
      this.resetFailedEvents = args.getBoolean(ARG_RESET_FAILED);
   }

   /**
    * Terminate the task.
    *
    * @return true if termination was invoked, false if not possible now
    */
   @Override
   public boolean terminate() {
      // Always false: once running, this task cannot be stopped.
      return false;
   }

}
