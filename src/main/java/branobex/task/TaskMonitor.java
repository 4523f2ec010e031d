/*
 * Writes the progress and partition results of a running task into stored TaskResults.
 * updateProgress throttles saves to one per interval unless forced. For a request, it goes through
 * lockPartitionResult and commitPartitionResult, which lock the master result, find or add the
 * partition named after the request, and save and commit both, releasing the lock. _lockedMaster
 * and _lockedPartition cache the held lock so that nested lock calls return the same objects, and
 * every commit clears them. reattach points the monitor at a fresh copy of the result.
 */
package branobex.task;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.object.Request;
import branobex.object.TaskResult;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Monitor of a task run or of one request (partition) of a task. Progress is written into
 * the TaskResult as the "progress" and "percentComplete" attributes. The master result, and
 * the partition result named after the request inside it, are changed under a row lock
 * taken by lockMasterResult / lockPartitionResult and released by the commit calls.
 */
public class TaskMonitor implements Monitor {

    private static final Log log = LogFactory.getLog(TaskMonitor.class);

    public static final String ATT_PROGRESS = "progress";
    public static final String ATT_PERCENT_COMPLETE = "percentComplete";

    /**
     * Progress is saved at most this often unless the update is forced.
     */
    public static final long PROGRESS_INTERVAL_MILLIS = 3000L;

    BranoBexContext _context;
    TaskResult _result;
    Request _request;

    /**
     * The master result while this monitor holds its lock.
     */
    TaskResult _lockedMaster;

    /**
     * The partition result handed out by lockPartitionResult.
     */
    TaskResult _lockedPartition;

    /**
     * Time of the last save attempt in milliseconds; it starts at 0, so the first update is never
     * throttled.
     */
    long _lastProgress;

    public TaskMonitor(BranoBexContext context, TaskResult result) {
        _context = context;
        _result = result;
    }

    /**
     * Monitor of one request; its result is the request's task result.
     */
    public TaskMonitor(BranoBexContext context, Request request) {
        _context = context;
        _request = request;
        _result = (request != null) ? request.getTaskResult() : null;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Progress
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Save the progress text; progress that cannot be saved is logged, it does not stop
     * the work it reports on.
     */
    public void updateProgress(String progress) {
        try {
            // Passing -1 leaves the stored percentage unchanged.
            updateProgress(progress, -1, false);
        } catch (GeneralException e) {
            log.warn("Unable to save progress '" + progress + "': " + e.getMessage(), e);
        }
    }

    /**
     * Save the progress into the result: the partition result (under the master's lock)
     * when monitoring a request, else the task result. Skipped when the last save is less
     * than a few seconds old, unless forced.
     */
    public void updateProgress(String progress, int percentComplete, boolean forceUpdate)
        throws GeneralException {

        if (log.isDebugEnabled())
            log.debug("Progress: " + progress);
        long now = System.currentTimeMillis();
        // For example, an update 1000 ms after the last one is dropped unless forced, while one at
        // 3000 ms or later is saved.
        if (!forceUpdate && now - _lastProgress < PROGRESS_INTERVAL_MILLIS)
            return;
        // Stamped before the null check, so a monitor without a result still throttles.
        _lastProgress = now;
        if (_result == null)
            return;

        if (_request != null) {
            // The commit sits in finally, so the lock is released even when setting progress
            // fails.
            TaskResult partition = lockPartitionResult();
            try {
                setProgress(partition, progress, percentComplete);
            } finally {
                commitPartitionResult();
            }
        } else if (_result.getId() != null) {
            // The task's own result: no row lock, since reading it again would drop what the
            // executor has set on it and not saved yet; that is saved with the progress.
            setProgress(_result, progress, percentComplete);
            _context.saveObject(_result);
            _context.commitTransaction();
        } else {
            // A result with no id only gets the attributes in memory; nothing is committed here.
            setProgress(_result, progress, percentComplete);
        }
    }

    private void setProgress(TaskResult result, String progress, int percentComplete) {
        if (result == null)
            return;
        result.setAttribute(ATT_PROGRESS, progress);
        // A negative percentage leaves the stored one as it was.
        if (percentComplete >= 0)
            result.setAttribute(ATT_PERCENT_COMPLETE, Integer.valueOf(percentComplete));
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Locking
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Lock and return the master task result. A monitor that already holds the lock
     * returns the result it holds.
     */
    public TaskResult lockMasterResult() throws GeneralException {
        if (_lockedMaster != null)
            return _lockedMaster;
        if (_result == null || _result.getId() == null)
            throw new GeneralException("No task result to lock");
        // Takes the row lock through the context; a null return means the row is gone.
        TaskResult master = _context.lockObjectById(TaskResult.class, _result.getId(), null);
        if (master == null)
            throw new GeneralException("Task result no longer exists: " + _result.getId());
        _lockedMaster = master;
        return master;
    }

    /**
     * Save the master result and commit, which releases its lock.
     */
    public void commitMasterResult() throws GeneralException {
        TaskResult master = _lockedMaster;
        // The cached locks are cleared before saving, so even a failed save or commit leaves the
        // monitor free to lock again.
        _lockedMaster = null;
        _lockedPartition = null;
        if (master != null) {
            _context.saveObject(master);
            _context.commitTransaction();
            // From here on, the monitor follows the instance just committed.
            _result = master;
        }
    }

    /**
     * Lock the master result and return the result of this monitor's request inside it,
     * creating it when the request has none yet.
     */
    public TaskResult lockPartitionResult() throws GeneralException {
        if (_request == null)
            throw new GeneralException("No request to lock a partition result for");
        // Both must be held; since commits clear both, a partition from a lock already released is
        // never returned.
        if (_lockedPartition != null && _lockedMaster != null)
            return _lockedPartition;
        TaskResult master = lockMasterResult();
        TaskResult partition = master.getPartitionResult(_request.getName());
        if (partition == null) {
            // A missing partition is created with the master's definition, type and launcher, this
            // host and the current time. It is then saved and appended to the master's list, which
            // is created if absent.
            partition = new TaskResult();
            partition.setName(_request.getName());
            partition.setDefinition(master.getDefinition());
            partition.setType(master.getType());
            partition.setLauncher(master.getLauncher());
            partition.setHost(Util.getHostName());
            partition.setLaunched(new java.util.Date());
            _context.saveObject(partition);
            List<TaskResult> partitions = master.getPartitionResults();
            if (partitions == null)
                partitions = new ArrayList<TaskResult>();
            partitions.add(partition);
            master.setPartitionResults(partitions);
        }
        _lockedPartition = partition;
        return partition;
    }

    /**
     * Save the partition result and its master and commit, which releases the lock.
     */
    public void commitPartitionResult() throws GeneralException {
        TaskResult partition = _lockedPartition;
        if (partition != null)
            _context.saveObject(partition);
        // Committing the master also commits the partition saved above, in the same transaction.
        commitMasterResult();
    }

    /**
     * Monitor another instance of the result, for example one read again after the
     * context was decached.
     */
    public void reattach(TaskResult result) throws GeneralException {
        _result = result;
        // Locks held on the old instance are forgotten, not committed.
        _lockedMaster = null;
        _lockedPartition = null;
        // Only a stored result, one with an id, is attached to the context.
        if (result != null && result.getId() != null)
            _context.attach(result);
    }
}
