/*
 * Rebuilds every role-to-entitlement association. Under a BundleProfileRelationLock it deletes all
 * existing BundleProfileRelation and step objects, collects the ids of every Bundle, and then
 * regenerates the associations either in-process or as partitioned requests. In-process, a worker
 * pool feeds ids to RoleEntitlementAssociationsWorker instances, each driving a
 * BundleProfileRelationProcessor. With one thread the pool calls a single worker directly on the
 * caller's context; with more, it passes [ordinal, id] pairs through a bounded queue to threads
 * that each open their own context. The partitioned path splits the ids into compressed CSV
 * partitions, launches one Request per partition and polls until each request has a completion
 * value. Termination is a flag checked between roles, and per-worker counts, exceptions and meters
 * are merged into the task result after processing.
 */
package branobex.task;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.IncrementalObjectIterator;
import branobex.api.Meter;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Attributes;
import branobex.object.Bundle;
import branobex.object.BundleProfileRelation;
import branobex.object.BundleProfileRelationStep;
import branobex.object.Filter;
import branobex.object.Partition;
import branobex.object.QueryOptions;
import branobex.object.Request;
import branobex.object.RequestDefinition;
import branobex.object.BranoBexObject;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.service.bundle.BundleProfileRelationLock;
import branobex.service.bundle.BundleProfileRelationProcessor;
import branobex.tools.Compressor;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * TaskExecutor to refresh Role-Entitlement Associations
 */
@SuppressWarnings({"serial"})
public class RoleEntitlementAssociationsExecutor extends AbstractTaskExecutor implements LongRunningUpgradeMonitor {

    // Shared by the executor and the pool; the worker class declares its own logger under the same
    // category.
    private static Log log = LogFactory.getLog(RoleEntitlementAssociationsExecutor.class);

    /**
     * Task argument holding the number of worker threads.
     */
    public static final String ARG_ASSOCIATIONS_THREADS = "AssociationsThreads";

    /**
     * Default number of threads to use.
     */
    public static final int DEFAULT_ASSOCIATIONS_THREADS = 1;

    /**
     * Arbitrary maximum number of threads,
     * to limit runaway configurations. Set to
     * 5 times the number of cores on the machine.
     */
    public static final int MAX_ASSOCIATIONS_THREADS = 5;

    // Matches the literal text that processRole puts at the start of each progress message, and is
    // what getSelectiveProgressPrefix returns.
    public static final String SELECTIVE_PROGRESS_PREFIX = "Processing ";

    // Advanced Task Arguments
    public static final String ARG_ENABLE_PARTITIONING = "enablePartitioning";
    // Read by getPartitionSize as the number of partitions to create; zero or less falls back to
    // the request definition's suggested count.
    public static final String ARG_NUM_PARTITIONS = "partitions";

    // Used both to look up the RequestDefinition for partition requests and to ask for its
    // suggested partition count.
    private static final String REQUEST_DEFINITION_NAME = "Role-Entitlement Associations Partition";


    //////////////////////////////////////////////////////////////////////
    //
    // Task Result Attributes
    // Use these to add the multiple objects processed by the task
    // to the result (visible in task results page)
    //
    //////////////////////////////////////////////////////////////////////
    public static final String RET_BUNDLE_PROFILE_RELATIONS_DELETED = "removedBundleProfileRelations";
    // The worker's saveResults writes these same keys as string literals, so both must stay in
    // step for merged results to line up.
    public static final String RET_ROLES = "totalRolesAnalyzed";
    public static final String RET_SKIPPED_ROLES = "totalRolesSkipped";
    public static final String RET_BUNDLE_PROFILE_RELATIONS ="totalBundleProfileRelations";



    /**
     * Worker thread.
     */
    public static class RoleEntitlementAssociationsWorker extends Thread {

        /**
         * Uses the executor class as its category, so worker messages appear under the same logger
         * name as the executor's.
         */
        private static Log log = LogFactory.getLog(RoleEntitlementAssociationsExecutor.class);

        @SuppressWarnings("unused")
        Attributes<String, Object> _arguments;

        /**
         * The name of the user with which to create a BranoBex context.
         */
        String _user;

        /**
         * True if we've been asked to stop running.
         */
        boolean _terminate;

        /**
         * Created in prepare against the worker's context. It does the per-role generation and
         * keeps the analyzed, skipped, created and since-commit counts that saveResults and the
         * straggler commits read.
         */
        BundleProfileRelationProcessor _bundleProfileRelationProcessor;

        /**
         * The queue from which we take incoming ids
         */
        BlockingQueue<String[]> _queue;

        /**
         * Our persistence context.
         */
        BranoBexContext _context;

        /**
         * List of exceptions we saw in our thread.
         */
        List<Throwable> _exceptions;

        /**
         * Meters maintained by this worker thread.
         */
        Meter.MeterSet _meters;

        /**
         * Console tracing switch set for debugging.
         */
        @SuppressWarnings("FieldMayBeFinal")
        boolean _trace = false;


        /**
         * Shared with the executor and with every other worker, since the pool passes the same
         * monitor to each.
         */
        TaskMonitor _monitor;

        /**
         * Constructor.
         */
        public RoleEntitlementAssociationsWorker(int n, String user, TaskMonitor monitor, Attributes<String, Object> args, BlockingQueue<String[]> queue) {
            // Numbers start at 1, matching the pool's i + 1, so threads show up in logs as
            // "RoleEntitlementAssociationsWorker 1" and so on.
            setName("RoleEntitlementAssociationsWorker " + Util.itoa(n));
            // Daemon status means a running worker does not by itself keep the JVM alive.
            setDaemon(true);
            _user = user;
            _monitor = monitor;
            _queue = queue;
            _arguments = args;
            _exceptions = new ArrayList<Throwable>();
        }

        /**
         * Abrupt stop. Besides setting the flag, the interrupt breaks a pending poll, and the
         * resulting InterruptedException makes run skip the straggler commit and go straight to
         * releasing the context.
         */
        public void terminate() {
            _terminate = true;
            // If we're sleeping in queue.poll() this will end it.
            interrupt();
        }

        /**
         * Graceful stop with no interrupt. The loop ends after the current role finishes or the
         * one-second poll times out, and run then commits any uncommitted roles before releasing
         * the context.
         */
        public void stopWhenReady() {
            _terminate = true;
        }

        /**
         * Returns a cumulative count. Entries are never removed, so once a worker records a
         * failure, every later check by the pool sees it.
         */
        public int getExceptions() {
            return _exceptions.size();
        }

        /**
         * Binds the context and builds the processor once; a second call only logs a warning and
         * keeps the first context. The pool calls this directly for the single-threaded worker,
         * while threaded workers call it from run.
         */
        public void prepare(BranoBexContext con) throws GeneralException {
            if (_context != null) {
                log.warn("RoleEntitlementAssociationsWorker already prepared");
            }
            else {
                _context = con;
                _bundleProfileRelationProcessor = new BundleProfileRelationProcessor(_context, _monitor);
            }
        }

        /**
         * Thread body for pooled workers. It opens a context for _user, takes ids until _terminate
         * is set, and releases the context in the finally block whatever happened.
         */
        public void run() {

            log.debug(getName() + " thread starting.");
            // Cleared first so prepare accepts the new context; if createContext throws, the
            // finally block sees null and releases nothing.
            _context = null;

            try {

                prepare(BranoBexFactory.createContext(_user));

                log.debug(getName() + " thread finished initializing.");
                // Captured on this thread so the pool can later merge this thread's meters through
                // publishMeters from another thread.
                _meters = Meter.getThreadMeters();

                while (!_terminate) {
                    // The one-second timeout lets the loop notice a _terminate set by
                    // stopWhenReady even when no work arrives.
                    String[] payload = _queue.poll(1, TimeUnit.SECONDS);
                    if (payload != null) {
                        // Payload layout comes from the pool's queue method: index 0 is the
                        // ordinal string and index 1 is the role id.
                        log.debug(getName() + " dequeued id " + payload[1]);
                        processRole(payload[0], payload[1]);
                    }
                }
                log.debug("worker thread is done processing roles.  Check for straggler roles that have not been committed");
                // Roles processed since the processor's last commit would otherwise be lost when
                // the context is released, so a normal loop exit commits them here.
                if (_bundleProfileRelationProcessor.getRolesSinceCommit() > 0) {
                    log.debug("there are " + _bundleProfileRelationProcessor.getRolesSinceCommit() + " stragglers to commit");
                    _context.commitTransaction();
                }

            } catch (InterruptedException e) {
                // Interrupted by terminate(), the thread simply exits.

            } catch (Throwable t) {
                // Any other failure, including from createContext or the final commit, is
                // recorded. That gives the pool's checkPool a non-zero exception count, so the
                // next queueing call fails.
                if (log.isErrorEnabled()) {
                    log.error(getName() + " exception: " + t.getMessage(), t);
                }
                _exceptions.add(t);

            } finally {
                // Released without meters because this thread's meters are merged separately
                // through publishMeters.
                if (_context != null) {
                    try {
                        log.debug("Releasing Context in run method");
                        BranoBexFactory.releaseContextNoMeters(_context);
                    } catch (Throwable t) {
                        log.error("Unable to release context: " + t.toString());
                    }
                }
            }
            log.debug(getName() + " thread exiting.");
        }

        /**
         * Merge our thread-local meters into the global meters for the task executor.
         */
        public void publishMeters(Meter.MeterSet master) {
            // Null when run never reached getThreadMeters. This includes the single-threaded
            // worker, whose work is metered on the caller's thread.
            if (_meters != null)
                master.assimilate(_meters);
        }

        /**
         * Fills a fresh TaskResult for this worker, which the pool then merges. If no processor
         * exists because preparation failed, only exceptions are added.
         */
        public void saveResults(TaskResult workerResult) {

            if (_bundleProfileRelationProcessor != null) {
                // These keys equal RET_ROLES, RET_BUNDLE_PROFILE_RELATIONS and RET_SKIPPED_ROLES.
                workerResult.addInt("totalRolesAnalyzed", _bundleProfileRelationProcessor.getRolesAnalyzed());
                workerResult.addInt("totalBundleProfileRelations", _bundleProfileRelationProcessor.getBundleProfileRelationsCreated());
                workerResult.addInt("totalRolesSkipped", _bundleProfileRelationProcessor.getRolesSkipped());
            }

            log.debug(" How many Roles did this worker analyze: " + workerResult.get("totalRolesAnalyzed"));
            log.debug(" How many Roles did this worker skip: " + workerResult.get("totalRolesSkipped"));
            log.debug(" How many BundleProfileRelations did this worker crate: " + workerResult.get("totalBundleProfileRelations"));
            // Every recorded Throwable, whether from setup or from individual roles, becomes an
            // exception on the result.
            for (Throwable e : _exceptions) {
                workerResult.addException(e);
                log.debug("worker adding exception");
            }
        }

        /**
         * Processes one role id; the ordinal only feeds the progress text, so ordinal "3" with a
         * role named Sales gives "Processing 3 Sales". All failures are caught and recorded rather
         * than thrown, so callers learn of them only through getExceptions.
         */
        public void processRole(String ordinal, String id) {

            try {

                //Retrieve the Bundle from the id
                Bundle role = _context.getObjectById(Bundle.class, id);

                // An id whose Bundle no longer exists, for instance one deleted after the id scan,
                // is only logged; the processor is not called for it.
                if (role == null) {
                    trace("Role not found - id: " + id);
                    log.debug("Role not found - id: " + id );
                }
                else {
                    String progress =  "Processing " + ordinal + " " + role.getName();
                    trace(progress);
                    // The monitor is shared, so with several threads the latest update from any
                    // worker is the one shown.
                    _monitor.updateProgress(progress);

                    _bundleProfileRelationProcessor.generateBundleProfileRelations(id);
                }
            }
            catch (Throwable t) {
                if (log.isErrorEnabled()) {
                    log.error(getName() + " exception: " + t.getMessage(), t);
                }
                _exceptions.add(t);
            }
        }

        /**
         * Prints message to log and optionally to the console if we're in tracing mode.
         */
        private void trace(String msg) {
            // Logs at info level regardless of _trace; the flag only adds console output.
            log.info(msg);
            if (_trace)
                System.out.println(msg);
        }


        /**
         * Commit Stragglers if there are any, should only be called
         * in a single threaded run.
         */
        public void commitStragglers() {

            // Needed only for the single-threaded worker, which has no run loop to commit at its
            // end. A failed commit is recorded as an exception instead of being thrown.
            log.debug("Checking for Stragglers");
            if (_bundleProfileRelationProcessor.getRolesSinceCommit() > 0) {
                log.debug("there are " + _bundleProfileRelationProcessor.getRolesSinceCommit() + " stragglers to commit");
                try {
                    _context.commitTransaction();
                } catch (Throwable t) {
                    log.error("Unable to commit stragglers ");
                    _exceptions.add(t);
                }
            }
        }


    }


     // Worker Pool to help the threading process for refreshBundleProfileRelations
    public static class RoleEntitlementAssociationsWorkerPool {

        /**
         * The worker threads.
         */
        List<RoleEntitlementAssociationsWorker> _workers;

        /**
         * The queue we use to distribute work to threads.
         */
        BlockingQueue<String[]> _queue;

        /**
         * Set only when one thread is configured. In that case _queue and _workers stay null, and
         * each queue call runs the role synchronously on the caller's thread and context.
         */
        RoleEntitlementAssociationsWorker _syncWorker;

        /**
         * Flag to signal we should stop and return immediately.
         */
        boolean _terminate;
        /**
         * Counts the ids passed to queue; each new value becomes that id's ordinal, starting at 1.
         */
        int _total;

        /**
         * Resolves the thread count from AssociationsThreads, then either prepares the synchronous
         * worker or starts the threads. With 4 cores, an argument of 0 or less gives 1 thread, 8
         * gives 8, and 30 is capped at 4 * 5 = 20.
         */
        public RoleEntitlementAssociationsWorkerPool(BranoBexContext context, TaskMonitor monitor, Attributes args) throws GeneralException {

            int ncores = Runtime.getRuntime().availableProcessors();
            log.debug("WorkerPool number of cores is: " + ncores);

            int nthreads = args.getInt(ARG_ASSOCIATIONS_THREADS);
            log.debug("WorkerPool AssociationsThreads args is: " + nthreads);

            // Zero or negative counts fall back to the default of one, which selects the
            // synchronous path below.
            if (nthreads <= 0) {
                nthreads = DEFAULT_ASSOCIATIONS_THREADS;
                log.debug("WorkerPool setting nthreads to default of: " + nthreads);
            }
            else {
                // Limit a likely misconfigured value,
                // somewhere between DEFAULT and MAX.

                int max = (ncores * MAX_ASSOCIATIONS_THREADS);
                log.debug("WorkerPool max multiplied by core count to: " + max);
                log.debug("WorkerPool nthreads is currently: " + nthreads);

                // The cap scales with the machine, so the same argument can give different thread
                // counts on different hosts.
                if (nthreads > max) {
                    nthreads = max;
                    log.debug("WorkerPool nthreds too high, setting to max: " + nthreads);
                }
            }

            // A count of one, whether configured or defaulted, uses no thread or queue. The worker
            // is prepared on the executor's own context, so its commits happen there.
            if(nthreads == 1) {
                _syncWorker = new RoleEntitlementAssociationsWorker(1, context.getUserName(), monitor, args, null);
                _syncWorker.prepare(context);
            }
            else {
                // Capacity is twice the thread count, for example 40 slots for 20 threads. When
                // the queue is full, queue makes the producer wait instead of buffering the whole
                // id list.
                _queue = new LinkedBlockingQueue<String[]>(nthreads * 2);
                _workers = new ArrayList<RoleEntitlementAssociationsWorker>();
                for (int i = 0; i < nthreads; i++) {
                    // Each worker receives only the user name and opens its own context in run.
                    RoleEntitlementAssociationsWorker w = new RoleEntitlementAssociationsWorker(i + 1, context.getUserName(), monitor,args, _queue);
                    _workers.add(w);
                    w.start();
                    // wait up to ten seconds for the thread to come alive
                    for (int j = 0; j < 10 && !w.isAlive(); j++) {
                        Util.sleep(1000);
                    }
                    // A worker that is still not alive after the wait is only logged and stays in
                    // the pool; checkPool fails only when no worker is alive.
                    if (!w.isAlive()) {
                        log.error("Unable to start worker thread!");
                    }
                }
            }
        }

        public int getTotal() {
            return _total;
        }

        /**
         * Health check for threaded mode, run around each enqueue: it fails when no worker thread
         * is alive or when any worker has recorded an exception. In synchronous mode it does
         * nothing.
         */
        private void checkPool() throws GeneralException {

            if (_workers != null) {
                // Check for worker exceptions and running count.
                int exceptions = 0;
                int running = 0;
                for (RoleEntitlementAssociationsWorker w : _workers) {
                    exceptions += w.getExceptions();
                    if (w.isAlive())
                        running++;
                }
                // With no live thread, the bounded queue would never empty and queue would wait
                // forever.
                if (running == 0) {
                    throw new GeneralException("Role-Entitlement Associations worker threads exhausted");
                }
                checkWorkerExceptions(exceptions);
            }
        }

        /**
         * Uses the same message key as deleteBundleProfileRelations; refreshBundleProfileRelations
         * turns it into an Error message on the task result.
         */
        private void checkWorkerExceptions(int exceptions) throws GeneralException {
            if (exceptions != 0) {
                log.debug("checkWorkerExceptions in pool is throwing a general exception");
                throw new GeneralException("task_msg_error_role_entitlement_associations");
            }
        }


        /**
         * Hands one role id to the pool. In synchronous mode the id is processed at once, and the
         * call throws if the worker has any recorded exception so far. In threaded mode it blocks
         * until a queue slot frees, a worker fails or the pool is terminated.
         */
        public void queue(String id) throws GeneralException {

            // Incremented before the work, so the first id gets ordinal 1.
            _total++;
            if (_syncWorker != null) {
                _syncWorker.processRole(Util.itoa(_total), id);
                checkWorkerExceptions(_syncWorker.getExceptions());
            }
            else {
                // Checked before waiting, so a failed pool is reported without trying to enqueue.
                checkPool();
                log.debug("Queueing id " + id);

                try {
                    String[] payload = new String[] {Util.itoa(_total), id};
                    boolean queued = false;
                    // Retries one second at a time while the queue is full; if terminate is called
                    // meanwhile, this id is dropped without being queued.
                    while (!queued && !_terminate) {
                        // offer waits at most one second, and the checkPool after each attempt
                        // turns a dead or failing pool into a GeneralException instead of an
                        // endless wait.
                        queued = _queue.offer(payload, 1, TimeUnit.SECONDS);
                        checkPool();
                    }
                }
                catch (InterruptedException e) {
                    // An interrupt that arrives after terminate is swallowed; any other interrupt
                    // is reported as a failure.
                    if (!_terminate)
                        throw new GeneralException("Interrupted while queueing id");
                }
            }
        }

        /**
         * Interrupts every worker, so threads blocked in poll exit without committing their
         * pending roles. It also sets the flag that ends the queue and drain loops.
         */
        public void terminate() {

            if (_workers != null) {
                for (RoleEntitlementAssociationsWorker w : _workers)
                    w.terminate();
            }
            _terminate = true;
        }

        /**
         * Waits, checking once a second, until the queue is empty; ids already taken by workers
         * may still be in progress when it returns. It stops early on terminate and fails if every
         * thread has died.
         */
        public void drain() throws GeneralException {

            if (_workers != null) {
                while (!_terminate) {
                    int remaining = _queue.size();
                    if (remaining == 0) {
                        log.debug("Pool drained");
                        break;
                    } else {
                        log.debug("Draining " + Util.itoa(remaining));
                    }
                    // Check to see if we have any remaining workers.
                    int running = 0;
                    for (RoleEntitlementAssociationsWorker w : _workers) {
                        if (w.isAlive())
                            running++;
                    }
                    // Queued ids with no live thread would never be taken, so the wait ends with
                    // an error.
                    if (running == 0) {
                        throw new GeneralException("Role-Entitlement Associations worker threads exhausted");
                    }
                    Util.sleep(1000);
                }
            }
        }

        /**
         * Drains the queue, then asks each worker to stop when ready and polls once a second until
         * no thread is alive; each worker commits its pending roles on the way out. Synchronous
         * mode has nothing to shut down.
         */
        public void shutdown() throws GeneralException {

            if (_workers != null) {
                log.debug("Shutting down pool...");
                drain();
                while (true) {
                    int running = 0;
                    for (RoleEntitlementAssociationsWorker w : _workers) {
                        if (w.isAlive())
                            running++;
                    }
                    if (running == 0) {
                        log.debug("Shutdown complete");
                        break;
                    } else {
                        log.debug("Shutdown waiting for " + Util.itoa(running) + " threads");
                        // stopWhenReady is called again each round; it only sets the flag, so
                        // repeating it changes nothing.
                        for (RoleEntitlementAssociationsWorker w : _workers)
                            w.stopWhenReady();
                        Util.sleep(1000);
                    }
                }
            }
        }

        /**
         * Only threaded workers keep their own meters; synchronous work was already metered on the
         * caller's thread.
         */
        public void publishMeters(Meter.MeterSet master) {
            log.debug( "pool publishing meters");
            if (_workers != null) {
                log.debug("pool workers exist (not the syncWorker single thread run)");
                for (RoleEntitlementAssociationsWorker w : _workers)
                    w.publishMeters(master);
            }
        }

        /**
         * Collects one TaskResult per threaded worker, or one for the synchronous worker, and
         * merges them into the given result through assimilateResults.
         */
        public void saveResults(TaskResult result) {
            log.debug( "pool saveResults Method");
            // Each worker reports into its own TaskResult.
            // These need to be merged back into the TaskResult.
            List<TaskResult> workerTaskResults = new ArrayList<TaskResult>();

            if (_workers != null) {
                log.debug("getting results from workers (not single threaded)");
                for (RoleEntitlementAssociationsWorker w : _workers) {
                    TaskResult workerResult = new TaskResult();
                    w.saveResults(workerResult);
                    workerTaskResults.add(workerResult);
                }
            }
            else if(_syncWorker != null){
                log.debug("getting results from syncWorker (single threaded)");
                TaskResult workerResult = new TaskResult();
                _syncWorker.saveResults(workerResult);
                workerTaskResults.add(workerResult);
            }
            log.debug("pool saveResults is assimilating the worker results into a consolidated result");
            result.assimilateResults(workerTaskResults);
        }

        /**
         * Only the synchronous worker needs this; threaded workers commit their own stragglers
         * when run ends.
         */
        public void commitStragglers() {
            if (_syncWorker != null) {
                log.debug("committing stragglers from syncWorker (single threaded)");
                _syncWorker.commitStragglers();
            }
        }


    } // WORKER POOL


    ///////////////////////////////////////////////////////////////////////
    //
    // EXECUTOR STATE
    //
    ///////////////////////////////////////////////////////////////////////


    ///////////////////////////////////////////////////////////////////////
    //
    // Injected Dependencies
    ///////////////////////////////////////////////////////////////////////

    /**
     * Monitor for updating task progress.
     */
    TaskMonitor _monitor;

    /**
     * For accessing the database.
     */
    BranoBexContext _context;

    /**
     * We pass in attributes that get saved here.
     */
    TaskResult _result;

    /**
     * The schedule that owns the definition that launched this thread.
     */
    TaskSchedule _schedule;

    /**
     * Task arguments map passed into the execute method.
     */
    Attributes<String, Object> _args;

    /**
     * Set if we are asked to terminate.
     */
    private volatile boolean _terminate;

    // Created only in doUnPartitioned and only for a non-empty id list; it stays null otherwise,
    // which the later null checks rely on.
    RoleEntitlementAssociationsWorkerPool _pool;

    ///////////////////////////////////////////////////////////////////////
    //
    // Measures
    //
    //////////////////////////////////////////////////////////////////////

    int _BundleProfileRelationsRemoved;
    // These counters are written to the result by the executor's own saveResults, alongside
    // _BundleProfileRelationsRemoved.
    int _rolesAnalyzed;
    int _rolesSkipped;



    ///////////////////////////////////////////////////////////////////////
    //
    // METHODS
    //
    //////////////////////////////////////////////////////////////////////

    public RoleEntitlementAssociationsExecutor() {
        // Each instance starts in the not-terminated state; execute does not reset the flag.
        this._terminate = false;
    }

    /*********************************************************************
     * API
     ********************************************************************/

    /**
     * Called from the TaskManager to terminate the execution of the task.
     * Returns true to indicate to the TaskManager that we've terminated.
     */
    @Override
    public boolean terminate() {

        log.info("User requested termination");

        // The field is volatile, so the thread running execute sees the change at its next check.
        this._terminate = true;

        // Only sets the flag and adds a warning; the flag is checked between roles, before the
        // role scan and while waiting for partitions.
        _result.addMessage(Message.warn("task_msg_terminated"));
        return true;
    }

    /**
     * Called from task manager to execute the task
     */
    public void execute(BranoBexContext context,
                        final TaskSchedule schedule,
                        final TaskResult result,
                        Attributes<String, Object> args)
            throws Exception {


        // Checked before anything else, so no monitor or lock is set up without a context.
        if (context == null){
            throw new GeneralException("Unspecified context");
        }

        // The monitor is resolved before any work starts, since every later step reports progress
        // through it.
        configureMonitor(context, result);

        this._context = context;
        this._result = result;
        this._schedule = schedule;
        this._args = args;

        // Reset here so that a failed or skipped deletion reports 0 removed.
        _BundleProfileRelationsRemoved = 0;

        /**
         * Clean up existing BundleProfileRelations, these will be regenerated in
         * the threaded workers.
         */

        log.debug("Role-Entitlement Associations removing existing BundleProfileRelations");

        // Try-with-resources closes the lock when processing ends, whether normally or by
        // exception.
        try (BundleProfileRelationLock lock = new BundleProfileRelationLock(_context)) {
            // If the lock is not acquired, nothing is deleted or regenerated and the result gets
            // an error.
            if (lock.acquireLock(1800)) {

                // Deletion runs before regeneration. A deletion failure is recorded on the result
                // but does not stop regeneration.
                deleteBundleProfileRelations();
                log.debug("task execute method setting the number of deleted BundleProfileRelations objects");
                _result.setAttribute(RET_BUNDLE_PROFILE_RELATIONS_DELETED, Util.itoa(_BundleProfileRelationsRemoved));

                // A termination requested during deletion skips both the id scan and the
                // regeneration.
                if (!_terminate) {

                    /**
                     * no-terminate lets create a list of all the roles that we
                     * are going to process and hand them on for processing...
                     */
                    IncrementalObjectIterator rolesIter
                            = new IncrementalObjectIterator(_context, Bundle.class, (QueryOptions) null);
                    // Ids are gathered up front, so the set of roles is fixed before processing
                    // starts. The iterator is given null options, so every Bundle is included.
                    List idList = new ArrayList();
                    while (rolesIter.hasNext()) {
                        Bundle role = (Bundle) rolesIter.next();
                        idList.add(role.getId());
                    }

                    // Partitioning is opted into through the enablePartitioning argument;
                    // otherwise the local worker pool handles the ids.
                    if (isPartitioningEnabled(args)) {
                        doPartitioned(idList);
                    } else {
                        doUnPartitioned(idList);
                    }
                }
            } else {
                log.error("Unable to acquire lock to execute Role Entitlement Associations");
                _result.addMessage(Message.error("Unable to acquire lock to execute Role Entitlement Associations"));
            }
        } catch(GeneralException e) {
            // Only GeneralException is turned into a result message here; other exception types
            // propagate out of execute.
            log.error("Error executing Refresh Role-Entitlement Association");
            _result.addMessage(new Message(Message.Type.Error, "err_exception", e));
        }
    }

    // Prefers the monitor from getMonitor when it is a TaskMonitor; otherwise it creates one for
    // this context and result. A monitor left on the field by an earlier call is reused when
    // getMonitor supplies none.
    private void configureMonitor(BranoBexContext context, TaskResult result) {

        Monitor baseMonitor = getMonitor();
        if (baseMonitor != null && baseMonitor instanceof TaskMonitor) {
            _monitor = (TaskMonitor)baseMonitor;
        }

        if (_monitor == null){
            // no monitor was supplied, so create one
            _monitor = new TaskMonitor(context,result);
        }

    }


    /**
     * Use the partitioning functionality in Branobex.
     * Will create n amount of requests and partitions.
     */
    @SuppressWarnings({"unchecked", "unused"})
    private void doPartitioned(List<String> idList) throws GeneralException {

        // partitioning has no progress callback
        _monitor.updateProgress("Starting Partitioned Processing");

        // getPartitionSize returns a number of partitions, not a partition length; see
        // createPartitions.
        List<Partition> partitions = createPartitions(idList, getPartitionSize(_args));
        // no partitions means there are no roles to process
        if(Util.size(partitions) == 0){
            _monitor.updateProgress("Role-Entitlement Associations task complete");
            saveResults(_result);
        } else  {

            // Looked up once by name; the same definition backs every partition request.
            RequestDefinition def = getRequestDefinition(_context);
            String taskDefName = _schedule.getTaskDefinitionName(_context);

            List<Request> requests = new ArrayList<>();
            for (Partition partition : partitions) {
                // Each request gets its own copy of the task arguments, so a request's attribute
                // map is separate from _args and from every other request's map.
                Attributes partitionArgs = copyTaskArgsForPartition(_args);
                Request request = createRequestForPartition(partition, def, partitionArgs, taskDefName);
                requests.add(request);
            }

            // The following section waits for the partitioned requests to complete
            launchPartitions(_context, _result, requests);
            // The AtomicBoolean lets the forEachRemaining lambda, which cannot assign a local
            // variable, clear the flag.
            AtomicBoolean complete = new AtomicBoolean(false);
            // Ids are read after launchPartitions, and the filter limits the search to exactly the
            // requests launched here.
            List<String> requestIdList = requests.stream().map(BranoBexObject::getId).collect(Collectors.toList());
            Filter requestIdFilter = Filter.in("id", requestIdList);
            QueryOptions queryOptions = new QueryOptions(requestIdFilter);


            // Termination ends the wait but does not stop requests that were already launched.
            while (!complete.get() && !_terminate) {
                try {
                    // A request counts as finished once its "completed" column is non-null. The
                    // loop ends when every request found has a value or termination is requested,
                    // and it rechecks once a second.
                    Iterator<Object[]> completed = _context.search(Request.class, queryOptions, "completed");

                    // Starts by assuming completion, and any row with a null completed value
                    // resets the flag; a search that returns no rows counts as done.
                    complete.set(true);
                        completed.forEachRemaining(objects -> {
                            if(objects[0] == null) {
                                complete.set(false);
                            }
                        });
                    // The sleep runs even after completion is seen, so the method returns about
                    // one second after its last check.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    log.error("Interrupted Execution Waiting for Partitioned BundleProfileRelation Task to complete");
                    // Restores the interrupt status before converting the interrupt into a
                    // GeneralException, which execute records as an error message.
                    Thread.currentThread().interrupt();
                    throw new GeneralException("Interrupted while waiting for partitions");
                }
            }
        }
    }


    // Runs the local pool over the id list, then commits, shuts down, publishes meters and
    // collects results. Any failure is recorded as an error message rather than thrown, and worker
    // results are still saved afterwards.
    private void doUnPartitioned(List<String> idList) throws GeneralException {
        /**
         * Wrap in a try/catch GeneralException, just in case terminate was called.
         * We want a graceful termination.
         */

        try {

            // An empty list creates no pool, so the later null checks skip commit, shutdown,
            // meters and results.
            if (!Util.isEmpty(idList)) {
                // create a worker pool and process each role in the id list
                log.debug("creating pool");
                _pool = new RoleEntitlementAssociationsWorkerPool(_context, _monitor, _args);
                log.debug("pool created, calling refreshBundleProfileRelations");
                refreshBundleProfileRelations(idList);
            }

            log.debug("Finished list of roles, commit stragglers");
            // Order matters here. The synchronous worker's pending roles are committed on the
            // executor's context before shutdown, and shutdown lets threaded workers commit theirs
            // before they exit.
            if (_pool != null) {
                _pool.commitStragglers();
                log.debug("done with pool, stopping threads");
                _pool.shutdown();
            }

            String progress = "Role-Entitlement Associations complete";

            _monitor.updateProgress(progress);

            // Worker meters are merged into the meters of the thread running execute.
            Meter.MeterSet meters = Meter.getThreadMeters();
            if (_pool != null)
                _pool.publishMeters(meters);


        } catch (Throwable t) {
            log.error("Error executing Role-Entitlement Associations task.", t);
            _result.addMessage(new Message(Message.Type.Error, "err_exception", t));
        }

        // If the pool was created, collect the worker results
        if (_pool != null) {
            log.debug("calling saveResults on the pool");
            _pool.saveResults(_result);
        }

        // Clear the cache now that processing is done.
        _context.decache();

    }

    // Feeds ids to the pool until the list ends or termination is requested, then waits for the
    // queue to empty. The first GeneralException from queue ends the feed.
    private void refreshBundleProfileRelations(List<String> idList) throws GeneralException {


        /**
         * Iterate over the list of role ids.  Check to see if we need to terminate
         * after we process each role...
         */
        Iterator roleIter = idList.iterator();
        // _terminate is rechecked before each id, so a terminate request takes effect between
        // roles.
        while (roleIter.hasNext() && !_terminate) {
            // get the id, the pool object is going to queue it up for processing.
            String id = (String) roleIter.next();
            try {
                // runs synchronously when the pool has a single worker
                _pool.queue(id);
            } catch (GeneralException e) {
                // The exception's message is forced to Error type before it goes on the result.
                Message msg = e.getMessageInstance();
                msg.setType(Message.Type.Error);
                _result.addMessage(msg);
                // Setting both flags stops this loop and makes the pool interrupt its threads; the
                // drain below then returns at once because the pool is terminated.
                _terminate = true;
                _pool.terminate();
            }

        }

        log.debug("refreshBundleProfileRelations is draining the pool");
        // In synchronous mode there is no queue, so drain does nothing.
        _pool.drain();
    }


    /*********************************************************************
     * Private
     ********************************************************************/

    private void deleteBundleProfileRelations() throws GeneralException {
        // Counts relations only; the number reported as removed does not include steps.
        int bundleProfileRelationsCount = _context.countObjects(BundleProfileRelation.class, null);
        if (bundleProfileRelationsCount == 0){
            log.debug("No existing BundleProfileRelations to delete");
        }
        else {
            try {

                // Steps are removed before their relations, and both removals go into one commit.
                _context.removeObjects(BundleProfileRelationStep.class, null);
                _context.removeObjects(BundleProfileRelation.class, null);
                _context.commitTransaction();

                // Clears the context cache so objects loaded before the delete are not reused
                // during regeneration.
                _context.decache();

                // Set only after a successful commit; on failure the count stays 0.
                _BundleProfileRelationsRemoved = bundleProfileRelationsCount;

            } catch (GeneralException e) {
                // The failure is logged and recorded on the result but not rethrown, so execute
                // goes on to regenerate.
                log.error("Error deleting BundleProfileRelation");
                _result.addMessage(Message.error("task_msg_error_role_entitlement_associations"));
                _result.addMessage(Message.error(e.getLocalizedMessage()));
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////
    //
    // Task Execution Steps
    //
    ///////////////////////////////////////////////////////////////////////

    /**
     * Default is false unless task arg forces it.
     */
    private boolean isPartitioningEnabled(Attributes<String, Object> args) {

        // A false argument leaves partitioning off.
        return args.getBoolean(ARG_ENABLE_PARTITIONING);

    }

    /**
     * Argumented value takes precedence.
     * If no argument, the suggested partition count for the
     * request definition is used.
     */
    private int getPartitionSize(Attributes<String, Object> args) throws GeneralException {

        int size = 0;

        // An argument of 4 gives 4 partitions; 0 or less uses the inherited
        // getSuggestedPartitionCount for the request definition name.
        int argImplied = args.getInt(ARG_NUM_PARTITIONS);
        if (argImplied > 0){
            size = argImplied;
        }
        else {
            size = getSuggestedPartitionCount(_context, false,
                    REQUEST_DEFINITION_NAME);
        }

        return size;
    }

    // Splits idList into at most partitionSize contiguous slices whose sizes differ by at most
    // one, with the larger slices first. Each partition stores its ids as a compressed CSV under
    // "roleIdList" and takes a localized name built from its 1-based range.
    private List<Partition> createPartitions(List<String> idList, int partitionSize)
            throws GeneralException {

        List<Partition> partitions = new ArrayList<>();
        int end = 0;
        Partition p = null;

        /**
         * Build a list of partitions
         */
        if (log.isDebugEnabled()) {
            log.debug("Total roles to analyze =" + idList.size());
        }

        // An empty id list returns an empty partition list.
        if (Util.size(idList) > 0) {
            int start = 0;
            // With 10 ids and 3 partitions, stepSize is 3 and the remainder is 1. The first slice
            // takes the extra id, giving ranges 1-4, 5-7 and 8-10.
            int remainder = idList.size() % partitionSize;
            //needed to protect from numerical rounding
            for(int i = 0; i < partitionSize; i++) {
                int stepSize=idList.size() / partitionSize;
                end = start + stepSize;
                if(remainder > 0) {
                    end += 1;
                    remainder--;
                }
                // Keeps the slice end within the list.
                if(end > idList.size()) end = idList.size();
                // With fewer ids than partitions, for example 2 ids and 5 partitions, stepSize is
                // 0 and the remainder makes two slices of one id each. The third round finds start
                // equal to end and stops, so only 2 partitions are made.
                if(start >= end) break;
                List<String> subList = idList.subList(start, end);
                // The message arguments are the 1-based start and the inclusive end, so the first
                // slice above gives 1 and 4.
                Message msg = new Message("task_role_entitlement_associations_partition_name", start + 1, end);
                String partitionName = msg.getLocalizedMessage();
                start = end;
                p = new Partition();
                p.setName(partitionName);
                p.setSize(subList.size());
                // subList is a view of idList; it is turned into a string here, so the partition
                // does not keep the view.
                String idString = Util.listToCsv(subList);
                String compressed = Compressor.compress(idString);
                p.setAttribute("roleIdList", compressed);
                if (log.isDebugEnabled()) {
                    log.debug("Partition created: " + p.getName());
                    log.debug("Roles in partition: " + idString);
                }
                partitions.add(p);

            }
        }

        return partitions;
    }

    private RequestDefinition getRequestDefinition(BranoBexContext ctx)
            throws GeneralException {

        RequestDefinition def = null;

        // The definition is found by REQUEST_DEFINITION_NAME, and the result goes straight into
        // each partition Request.
        def = ctx.getObjectByName(RequestDefinition.class, REQUEST_DEFINITION_NAME);

        return def;

    }

    // Copies the keys into a new map; the values themselves are shared with args, not copied.
    private Attributes<String, Object> copyTaskArgsForPartition(Attributes<String, Object> args) {

        Attributes<String, Object> copy = new Attributes<>();

        for (String key : args.keySet()) {
            copy.put(key, args.get(key));
        }

        return copy;
    }


    // Each request carries the partition with its compressed id list and the name of the task
    // definition behind this run, alongside the copied arguments.
    private Request createRequestForPartition(Partition partition, RequestDefinition requestDef,
                                              Attributes<String, Object> args, String taskDefinitionName) {
        Request request = new Request(requestDef);
        request.setName(partition.getName());
        request.setAttributes(args);
        request.put("taskDefinitionName", taskDefinitionName);
        request.put("partition", partition);

        return request;
    }

    /**
     * Save results that can be seen by a user viewing
     * the task results page.
     */
    private void saveResults(TaskResult result) {

        // Used on the partitioned path when there is nothing to process. It records the deletion
        // count, the role counters and whether termination was requested.
        result.setAttribute(RET_BUNDLE_PROFILE_RELATIONS_DELETED, Util.itoa(_BundleProfileRelationsRemoved));
        result.setAttribute(RET_ROLES, Util.itoa(_rolesAnalyzed));
        result.setAttribute(RET_SKIPPED_ROLES, Util.itoa(_rolesSkipped));
        result.setTerminated(_terminate);

    }


    @Override
    public int getTotalObjects(final BranoBexContext ctx)
            throws GeneralException {

        // Counts every Bundle, the same class that execute scans for ids.
        int count = ctx.countObjects(Bundle.class, new QueryOptions());

        return count;

    }

    @Override
    public boolean hasSelectiveProgress() {

        return true;
    }

    // Returns the same prefix that processRole's progress messages begin with.
    @Override
    public String getSelectiveProgressPrefix() {
        return SELECTIVE_PROGRESS_PREFIX;
    }

}
