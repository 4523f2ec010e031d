/*
 * Runs work-item events on a fixed pool of threads for WorkItemMaintenanceRequestExecutor. Callers
 * call init first, then queue for each id, then drain to wait or shutdown to stop; calling queue
 * before init fails. Each pooled task opens a private context as the given user, loads the item,
 * processes its event, and reports to the executor's counters and error list, which all threads
 * share. The executor's termination flag is checked when each task starts, so tasks that start
 * after termination count as interrupted without running.
 */
package branobex.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.EscalatorUtil;
import branobex.api.Workflower;
import branobex.object.Attributes;
import branobex.object.WorkItem;
import branobex.request.WorkItemMaintenanceRequestExecutor;
import branobex.server.CustomNameThreadFactory;
import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * Processes work-item events on several threads: each queued work item id is handed to
 * Workflower.processEvent on a thread of its own context (as the given user). The executor's
 * counters say how many were processed and how many were interrupted (by an error, or by the
 * executor's termination before their turn). The number of threads is the argument
 * {@value AbstractTaskExecutor#ARG_MAX_THREADS} (default {@value #DEFAULT_THREADS}).
 */
public class WorkflowerThreadPool {

    private static final Log log = LogFactory.getLog(WorkflowerThreadPool.class);

    public static final int DEFAULT_THREADS = 2;

    /** Longest wait for the queued events to finish, in minutes. */
    public static final int DRAIN_MINUTES = 60;

    private final String _userName;
    private final Attributes<String, Object> _args;
    private final TaskMonitor _monitor;
    private final WorkItemMaintenanceRequestExecutor _executor;
    private ExecutorService _pool;
    /**
     * Only used for the "of N" in progress messages.
     */
    private int _total;

    public WorkflowerThreadPool(String userName, Attributes<String, Object> args, TaskMonitor monitor,
                                WorkItemMaintenanceRequestExecutor executor) {
        _userName = userName;
        _args = args;
        _monitor = monitor;
        _executor = executor;
    }

    /**
     * Start the threads, for the given number of events to come.
     */
    public void init(int total) throws GeneralException {
        // A count of zero or less, or no arguments at all, gives DEFAULT_THREADS; for example, a
        // count of 0 means 2 threads.
        int threads = (_args != null) ? _args.getInt(AbstractTaskExecutor.ARG_MAX_THREADS) : 0;
        if (threads <= 0)
            threads = DEFAULT_THREADS;
        _total = total;
        _pool = Executors.newFixedThreadPool(threads, new CustomNameThreadFactory("WorkflowerThreadPool"));
    }

    /**
     * Hand the work item's event to a thread.
     *
     * @param current the item's position among the total, from 1
     */
    public void queue(final String workItemId, int current) throws GeneralException {
        if (_pool == null)
            throw new GeneralException("WorkflowerThreadPool is not initialized");
        // Progress goes through the monitor's throttle unforced, so most of these messages are not
        // saved.
        if (_monitor != null)
            _monitor.updateProgress("Processing workflow event " + current + " of " + _total);
        // Returns at once, and the future is not kept, so failures surface only through process's
        // own handling.
        _pool.submit(() -> process(workItemId));
    }

    private void process(String workItemId) {
        if (_executor.isTerminate()) {
            _executor.incrementWorkflowsInterrupted();
            return;
        }
        BranoBexContext context = null;
        try {
            context = BranoBexFactory.createPrivateContext();
            context.setUserName(_userName);
            // An item deleted since it was queued is skipped but still counted as processed.
            WorkItem item = context.getObjectById(WorkItem.class, workItemId);
            if (item != null)
                new Workflower(context).processEvent(item, EscalatorUtil.isReminderNeeded(item, context));
            _executor.incrementWorkflowsProcessed();
        } catch (Throwable t) {
            log.error("Workflow event of work item " + workItemId + " failed", t);
            _executor.incrementWorkflowsInterrupted();
            // The error list is changed under the executor's lock, because several threads may
            // fail at once.
            synchronized (_executor) {
                _executor.getErrors().add(new Message(Message.Type.Error, "err_workflow_events_failed", t));
            }
        } finally {
            if (context != null) {
                try {
                    BranoBexFactory.releasePrivateContext(context);
                } catch (GeneralException e) {
                    log.warn("Unable to release the context of work item " + workItemId, e);
                }
            }
        }
    }

    /**
     * Wait until the queued events are processed.
     */
    public void drain() throws GeneralException {
        if (_pool == null)
            return;
        // No new events are accepted after this, but those already queued still run.
        _pool.shutdown();
        try {
            if (!_pool.awaitTermination(DRAIN_MINUTES, TimeUnit.MINUTES))
                throw new GeneralException("Workflow events still running after " + DRAIN_MINUTES + " minutes");
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller.
            Thread.currentThread().interrupt();
            throw new GeneralException("Interrupted while waiting for workflow events", e);
        }
    }

    /**
     * Stop the threads; events still queued are dropped.
     */
    public void shutdown() throws GeneralException {
        if (_pool != null && !_pool.isTerminated())
            _pool.shutdownNow();
    }
}
