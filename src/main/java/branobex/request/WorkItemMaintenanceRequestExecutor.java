/*
 * Runs one work item maintenance phase for a housekeeping request. execute reads the phase and a
 * decompressed id list from the request. It then either hands each id to a WorkflowerThreadPool as
 * a workflow event, or forwards each inactive work item through HousekeeperService using a rule
 * named in the system configuration. Both phases fill counters and an error list, and execute then
 * writes these into a locked partition result that is committed in a finally block. terminate()
 * sets a flag that both loops check before each id.
 */
package branobex.request;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.Workflower;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.object.Request;
import branobex.object.Rule;
import branobex.object.TaskResult;
import branobex.object.WorkItem;
import branobex.server.Auditor;
import branobex.task.HousekeeperService;
import branobex.task.TaskMonitor;
import branobex.task.WorkflowerThreadPool;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * Executes the work item maintenance phases of the HouseKeeper:
 * processing workflow events and forwarding inactive work items.
 */
public class WorkItemMaintenanceRequestExecutor extends AbstractRequestExecutor {
    /**
     * ********************************************************************
     * Constants
     * ********************************************************************
     */
    private static Log log = LogFactory.getLog(WorkItemMaintenanceRequestExecutor.class);

    /**
     * Phase value that routes to processWorkflowEvents; a phase matching neither constant does no
     * work but still commits a result with zero counts.
     */
    public static final int PHASE_PROCESS_WORKFLOW_EVENT = 10;

    public static final int PHASE_FORWARD_INACTIVE_WORKITEM = 20;

    /**
     * Request argument name whose compressed value HousekeeperService.getDecompressedList turns
     * into the list of ids to process.
     */
    public static final String ARG_ID_LIST = "idList";

    /**
     * ********************************************************************
     * Fields
     * ********************************************************************
     */

    private BranoBexContext context;
    private TaskResult result;
    private TaskMonitor monitor;
    private Attributes<String,Object> requestArgs;
    /**
     * Checked before each id in both phase loops; once true, remaining ids are skipped, yet
     * execute still records and commits the counts gathered so far.
     */
    private boolean terminate;
    private List<Message> errors;

    // Will keep track of how many workflowEvents we processed
    private int workflowEvents;
    /**
     * Not changed by this class's loops; it grows only through incrementWorkflowsProcessed, and
     * this executor is passed into the thread pool.
     */
    private int workflowsProcessed;
    private int workflowsInterrupted;
    // used to track if any inactive work items were forwarded
    private int inactiveWorkItemsForwarded;

    /**
     * ********************************************************************
     * Constructor
     * ********************************************************************
     */

    public WorkItemMaintenanceRequestExecutor() {
        // Counters are zeroed only here, so running execute twice on one instance reports totals
        // accumulated over both runs.
        errors =  new ArrayList<Message>();
        this.workflowEvents = 0;
        this.workflowsProcessed = 0;
        this.workflowsInterrupted = 0;
        this.inactiveWorkItemsForwarded = 0;
    }

    /**
     * ********************************************************************
     * Methods
     * ********************************************************************
     */

    @Override
    public void execute(BranoBexContext context, Request request, Attributes<String,Object> args)
        throws RequestPermanentException {

        if ( log.isDebugEnabled() ) {
            log.debug("Executing request: " + request.getName()
                    + " [Phase: " + request.getPhase() + "]");
        }

        this.context = context;
        this.requestArgs = args;

        // A fresh monitor per execute call; it is shared with the workflow thread pool and used
        // below to lock and commit the partition result.
        this.monitor = new TaskMonitor(context, request);
        int phase = request.getPhase();
        List<String> idList = HousekeeperService.getDecompressedList(request, ARG_ID_LIST);

        try {
            switch ( phase ) {
                case PHASE_PROCESS_WORKFLOW_EVENT:
                    processWorkflowEvents(idList);
                    break;
                case PHASE_FORWARD_INACTIVE_WORKITEM:
                    forwardInactiveWorkItems(idList);
                    break;
            }
        } catch (GeneralException e) {
            // Both phase methods catch Throwable themselves, so this branch only adds a generic
            // message for a GeneralException that escapes them.
            errors.add(Message.error("Error in WorkItemMaintenanceRequestExecutor."));
        }

        // Counts and errors are written while the partition result is locked, and the finally
        // block commits it whether or not writing succeeded.
        try {
            /** Assuming every request is a subtask... **/
            result = monitor.lockPartitionResult();
            result.setAttribute("workflowEvents", this.workflowEvents);
            result.setAttribute("workflowsProcessed", this.workflowsProcessed);
            result.setAttribute("workflowsInterrupted", this.workflowsInterrupted);
            result.setAttribute("inactiveWorkItemsForwarded", this.inactiveWorkItemsForwarded);
            // keep an overall audit log of how many work items were forwarded
            if(this.inactiveWorkItemsForwarded > 0) {
                Auditor.log("inactiveWorkItemsForwarded", this.inactiveWorkItemsForwarded);
            }
            if(!Util.isEmpty(this.errors)) {
                result.addMessages(this.errors);
            }
        }
        catch (GeneralException ge) {
            // result is still null when lockPartitionResult itself threw, and in that case the
            // error can only be logged.
            if ( result != null )
                result.addMessage(new Message(Message.Type.Error, ge));
            log.error(ge.getMessage(), ge);
        }
        finally {
            /** Assuming every request is a subtask... **/
            try {
                // Commit failures are logged and not rethrown, so this step never makes execute
                // throw.
                monitor.commitPartitionResult();
            }
            catch (GeneralException ge) {
                log.error(ge.getMessage(), ge);
            }
        }
    }

    public void setTerminate(boolean terminate) {
        this.terminate = terminate;
    }

    public boolean isTerminate() {
        return this.terminate;
    }

    @Override
    public boolean terminate() {
        // Returns right away; a running loop stops at its next isTerminate check and does not
        // finish the current id.
        setTerminate(true);
        return true;
    }

    /**
     * Processes workflow events by queueing them up with the
     * Workflower thread pool. This allows multiple events to
     * be processed at the same time.
     *
     * @param idList
     * @throws GeneralException
     */
    private void processWorkflowEvents(List<String> idList) throws GeneralException {
      
        WorkflowerThreadPool backgroundWorkflowThreadPool = new WorkflowerThreadPool(context.getUserName(), this.requestArgs, this.monitor, this);
        try {
            int totalNum = idList.size();
            // The pool is sized with the full list count before queueing, even if terminate later
            // stops the loop early.
            backgroundWorkflowThreadPool.init(totalNum);
            Iterator<String> it = idList.iterator();
            // current is the 1-based position passed with each id, e.g. the third id is queued
            // with 3.
            int current = 0;
            while (it.hasNext() && !isTerminate()) {
                current++;
                String id = it.next();
                // workflowEvents counts ids handed to the pool, not completed workflows;
                // completions arrive through the synchronized increment methods.
                backgroundWorkflowThreadPool.queue(id, current);
                //Hand to pool
                this.workflowEvents++;
            }
            // Called after the loop ends, including when terminate cut it short, so ids already
            // queued are still handled.
            backgroundWorkflowThreadPool.drain();
        } catch (Throwable t) {
            log.error("HouseKeeper had an error processing workflow events.", t);
            Message err = new Message(Message.Type.Error, "err_workflow_events_failed", t);
            errors.add(err);
        } finally {
            // Shutdown is in finally so the pool is shut down even when init, queue or drain
            // throws.
            backgroundWorkflowThreadPool.shutdown();
        }
    }

    /**
     * Forwards inactive work items.
     *
     * @param idList The work item identifiers.
     */
    private void forwardInactiveWorkItems(List<String> idList) {
        try {
            // use a single HousekeeperService instance for all of its calls
            HousekeeperService service = new HousekeeperService(this.context);
            // One Workflower is reused for every forward call in the loop.
            Workflower wf = new Workflower(this.context);

            // read the rule which is used for determining who
            // to forward work items to
            Configuration syscon = this.context.getConfiguration();
            String inactiveOwnerWorkItemForwadRuleName = syscon.getString("inactiveOwnerWorkItemForwadRule");
            // The rule is looked up once by the configured name and passed unchanged to each
            // forward call.
            Rule inactiveOwnerWorkItemForwardRule = context.getObjectByName(Rule.class, inactiveOwnerWorkItemForwadRuleName);
            // only localize this message once
            String historyMessage = Message.localize("task_forward_inactive_workitems").toString();
            for (String inactiveWorkItemId : idList) {
                if (this.isTerminate()) {
                    break;
                }
                // load the work item
                WorkItem inactiveWorkItem = context.getObjectById(WorkItem.class, inactiveWorkItemId);
                // Ids with no matching work item are skipped without counting and without adding
                // an error.
                if (inactiveWorkItem == null) {
                    continue;
                }
                // Counted only when the service reports true; false leaves the count unchanged and
                // adds no error.
                boolean forwarded = service.forwardInactiveWorkItem(inactiveWorkItem, wf, inactiveOwnerWorkItemForwardRule, historyMessage);
                // keep track of the work items forwarded
                if (forwarded) {
                    this.inactiveWorkItemsForwarded++;
                }
            }
        } catch ( Throwable t) {
            // Any Throwable ends the loop; items forwarded before it stay counted and one error
            // message is recorded.
            log.error("HouseKeeper error.", t);
            Message err = new Message(Message.Type.Error, "err_inactive_workitem_forward_failed", t);
            this.errors.add(err);
        }
    }

    /**
     * Returns the errors collected while processing the request.
     */
    public List<Message> getErrors() {
        // Returns the executor's own list, so entries added by the caller also appear in later
        // results.
        return errors;
    }

    /**
     * Synchronized on this executor, so increments made from several threads at once are not lost.
     */
    public synchronized void incrementWorkflowsInterrupted() {
        ++this.workflowsInterrupted;
    }

    public synchronized void incrementWorkflowsProcessed() {
        ++this.workflowsProcessed;
    }
}
