/*
 * Runs as a periodic service. execute() works only between start() and terminate(), and each pass
 * calls processRequests(). That method scans the due request ids, rereads each request, checks
 * phase readiness and hands it to processRequest(). processRequest() claims the request under a
 * lock and commits, then runs the executor. finish() afterwards either reschedules the request or
 * completes it, and updateTaskResult() passes any failure on to the task result. Every step
 * commits its own transaction, so a claim is visible to other processors before the work starts,
 * and terminate() reaches in-flight executors through the shared _running map.
 */
package branobex.server;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.LockTracker;
import branobex.api.TaskManager;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.Request;
import branobex.object.RequestDefinition;
import branobex.object.TaskResult;
import branobex.request.AbstractRequestExecutor;
import branobex.request.RequestPermanentException;
import branobex.request.RequestTemporaryException;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * The "Request" service: on each execution it runs the queued Requests that are due (their
 * nextLaunch has come, or they have none) through the executor their RequestDefinition
 * names, with the definition's settings overlaid by the request's attributes as arguments.
 *
 * Requests of one task result run by phase: a request with a dependent phase waits until no
 * request of its task in that phase is left open; a request with a phase but no dependent
 * phase waits for all open requests of its task in lower phases. A request whose executor
 * throws RequestTemporaryException is run again after the definition's "retryInterval"
 * seconds, at most retryMax times; a RequestPermanentException, or any other error, ends it
 * with the error. A partitioned task result completes when its last request does.
 */
public class RequestProcessor extends Service {

    private static final Log log = LogFactory.getLog(RequestProcessor.class);

    public static final String NAME = "Request";

    public static final int DEFAULT_INTERVAL = 10;

    /**
     * RequestDefinition setting: seconds before a request that failed temporarily runs again.
     */
    public static final String ARG_RETRY_INTERVAL = "retryInterval";

    /**
     * Used whenever the definition's retryInterval is missing or not positive.
     */
    public static final int DEFAULT_RETRY_INTERVAL = 60;

    /**
     * Package of the executors named without one.
     */
    static final String REQUEST_PACKAGE = "branobex.request.";

    /**
     * Executors running now, by request id.
     */
    final Map<String, AbstractRequestExecutor> _running = new ConcurrentHashMap<String, AbstractRequestExecutor>();

    public RequestProcessor() {
        // Fields of the Service base class; each instance gets a fresh uuid.
        _name = NAME;
        _interval = DEFAULT_INTERVAL;
        _uuid = Util.uuid();
    }

    @Override
    public void start() throws GeneralException {
        _startDate = new Date();
        _started = true;
    }

    /**
     * Stop, asking the executors still running to terminate.
     */
    @Override
    public void terminate() throws GeneralException {
        // The flag is cleared first so that execute() starts no new pass; the executors already
        // running are then asked to stop.
        _started = false;
        for (AbstractRequestExecutor executor : _running.values())
            executor.terminate();
    }

    @Override
    public void execute(BranoBexContext context) throws GeneralException {
        // A service that was never started, or has been terminated, does nothing on execute().
        if (_started)
            processRequests(context);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Processing
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Run every request that is due and whose phase may run, again and again until none is
     * left, so that a later phase runs in the same pass once the earlier one is done.
     * Returns how many requests were run.
     */
    public int processRequests(BranoBexContext context) throws GeneralException {
        // Example: a task has phase 1 and phase 2 requests. The first scan runs phase 1 and skips
        // phase 2; the next scan finds phase 2 ready. The loop ends after a full scan that runs
        // nothing.
        int processed = 0;
        boolean ranOne = true;
        while (ranOne) {
            ranOne = false;
            for (String id : getDueRequestIds(context)) {
                // Stopping is checked between requests, never in the middle of one.
                if (isStopping())
                    return processed;
                // The id list is a snapshot, so each request is read again; another processor may
                // have launched or completed it since.
                Request request = context.getObjectById(Request.class, id);
                if (request == null || request.getCompleted() != null || request.getLaunched() != null)
                    continue;
                if (!isPhaseReady(context, request))
                    continue;
                // A request counts as processed once it is claimed, whether its executor succeeded
                // or failed.
                if (processRequest(context, request)) {
                    processed++;
                    ranOne = true;
                }
            }
        }
        return processed;
    }

    /**
     * Ids of the open requests not launched yet whose launch time has come, oldest first.
     */
    List<String> getDueRequestIds(BranoBexContext context) throws GeneralException {
        QueryOptions ops = new QueryOptions();
        ops.add(Filter.isnull("completed"));
        ops.add(Filter.isnull("launched"));
        // A request without a nextLaunch is due at once; a retried request waits until its
        // nextLaunch.
        ops.add(Filter.or(Filter.isnull("nextLaunch"), Filter.le("nextLaunch", new Date())));
        ops.addOrdering("created", true);
        List<String> ids = new ArrayList<String>();
        // Only the ids are fetched, so each request is loaded fresh just before it is used.
        java.util.Iterator<Object[]> it = context.search(Request.class, ops, "id");
        while (it.hasNext())
            ids.add((String) it.next()[0]);
        return ids;
    }

    /**
     * True when the request's phase may run: no open request of its task is left in its
     * dependent phase, or, without one, in a lower phase.
     */
    boolean isPhaseReady(BranoBexContext context, Request request) throws GeneralException {
        TaskResult result = request.getTaskResult();
        // A request without a persisted task result has no siblings to wait for.
        if (result == null || result.getId() == null)
            return true;
        QueryOptions ops = new QueryOptions();
        ops.add(Filter.eq("taskResult.id", result.getId()));
        ops.add(Filter.isnull("completed"));
        // The dependent phase takes precedence over the phase. Example: phase 3 without a
        // dependent phase counts open requests of phase 1 or 2; phase 0 requests are never waited
        // for.
        if (request.getDependentPhase() > 0) {
            ops.add(Filter.eq("phase", request.getDependentPhase()));
        } else if (request.getPhase() > 0) {
            ops.add(Filter.gt("phase", 0));
            ops.add(Filter.lt("phase", request.getPhase()));
        } else {
            return true;
        }
        return context.countObjects(Request.class, ops) == 0;
    }

    /**
     * Claim the request and run it. False when another processor claimed it first.
     */
    public boolean processRequest(BranoBexContext context, Request request) throws GeneralException {
        String id = request.getId();
        // Null options mean this lock is not tracked as persistent.
        Request claimed = context.lockObjectById(Request.class, id, null);
        // Checked again under the lock, since another host may have claimed the request between
        // the query and the lock.
        if (claimed == null || claimed.getLaunched() != null || claimed.getCompleted() != null) {
            // The commit releases the lock even when the claim fails.
            context.commitTransaction();
            return false;
        }
        claimed.setLaunched(new Date());
        claimed.setHost(Util.getHostName());
        context.saveObject(claimed);
        // The claim is committed before the executor runs, so other processors see launched and
        // skip the request during the long-running work.
        context.commitTransaction();

        RequestDefinition def = claimed.getDefinition();
        Throwable error = null;
        boolean temporary = false;
        try {
            AbstractRequestExecutor executor = createExecutor(def);
            // Definition settings come first and request attributes override them. Example:
            // "batch"=10 in the definition and 5 on the request gives 5.
            Attributes<String, Object> args = new Attributes<String, Object>(def.getArguments());
            if (claimed.getAttributes() != null)
                args.putAll(claimed.getAttributes());
            // Registered so that terminate() can reach this executor while it runs.
            _running.put(id, executor);
            // locks taken here belong to the request's task, as its own do
            if (claimed.getTaskResult() != null)
                LockTracker.setThreadContext(TaskManager.getLockContext(claimed.getTaskResult()));
            try {
                executor.execute(context, claimed, args);
            } finally {
                // Cleared in finally, so the thread keeps no stale entry or lock context after a
                // failure.
                _running.remove(id);
                LockTracker.setThreadContext(null);
            }
            // The executor's work is committed here; if the commit throws, the error falls to the
            // Throwable branch and is not retried.
            context.commitTransaction();
        } catch (RequestTemporaryException e) {
            error = e;
            temporary = true;
        } catch (Throwable t) {
            error = t;
        }
        if (error != null) {
            log.warn("Request " + claimed.getName() + " failed" + (temporary ? " for now" : "") + ": " + error, error);
            // Uncommitted executor work is discarded before finish() writes the outcome in a new
            // transaction.
            rollbackQuietly(context);
        }
        finish(context, id, claimed, def, error, temporary);
        return true;
    }

    /**
     * Record how the request ended, reading it again since the executor may have decached.
     */
    private void finish(BranoBexContext context, String id, Request ran, RequestDefinition def,
                        Throwable error, boolean temporary)
        throws GeneralException {

        // Read again by id because the session may have been decached, which makes this a
        // different instance from the one that ran.
        Request request = context.getObjectById(Request.class, id);
        if (request == null)
            return;
        if (request != ran) {
            // messages the executor left on its copy after the last save
            List<Message> left = ran.getMessages();
            // Example: the stored request has 2 messages and the executor's copy has 4; messages 3
            // and 4 are appended.
            for (int i = Util.size(request.getMessages()); i < Util.size(left); i++)
                request.addMessage(left.get(i));
        }

        Message failure = null;
        if (error != null && temporary) {
            int retries = request.getRetryCount() + 1;
            request.setRetryCount(retries);
            // Without a definition retryMax is 0, so a temporary failure ends the request at once.
            int retryMax = (def != null) ? def.getRetryMax() : 0;
            // Example: with retryMax 3, temporary failures 1 to 3 are rescheduled and the fourth
            // completes the request with an error.
            if (retries <= retryMax) {
                int seconds = (def != null) ? def.getInt(ARG_RETRY_INTERVAL) : 0;
                if (seconds <= 0)
                    seconds = DEFAULT_RETRY_INTERVAL;
                request.addMessage(new Message(Message.Type.Warn, "Retry " + retries + " of " + retryMax
                                               + " after a temporary failure: " + describe(error)));
                // Clearing launched, together with the future nextLaunch, lets getDueRequestIds()
                // pick the request up again later.
                request.setLaunched(null);
                // The long multiplier keeps seconds*1000 from overflowing int for large intervals.
                request.setNextLaunch(new Date(System.currentTimeMillis() + seconds * 1000L));
                context.saveObject(request);
                context.commitTransaction();
                // A rescheduled request leaves its task result untouched.
                return;
            }
            failure = Message.error("Request failed after " + retryMax + " retries: " + describe(error));
        } else if (error != null) {
            failure = Message.error(describe(error));
        }

        if (failure != null)
            request.addMessage(failure);
        // completed is set for success and failure alike; only the messages tell them apart.
        request.setCompleted(new Date());
        context.saveObject(request);
        context.commitTransaction();

        TaskResult result = request.getTaskResult();
        if (result != null && result.getId() != null)
            updateTaskResult(context, request, result.getId(), failure);
    }

    /**
     * Pass the request's failure on to its task result, and complete a partitioned result
     * once none of its requests is left open.
     */
    private void updateTaskResult(BranoBexContext context, Request request, String resultId, Message failure)
        throws GeneralException {

        QueryOptions ops = new QueryOptions();
        ops.add(Filter.eq("taskResult.id", resultId));
        ops.add(Filter.isnull("completed"));
        // Counted after this request's completion was committed, so it is not included; zero means
        // this was the task's last open request.
        boolean last = context.countObjects(Request.class, ops) == 0;

        TaskResult locked = context.lockObjectById(TaskResult.class, resultId, null);
        // When the task result cannot be locked, the transaction is committed and the update is
        // skipped.
        if (locked == null) {
            context.commitTransaction();
            return;
        }
        if (failure != null) {
            // On a partitioned result the failure goes to the partition result named like the
            // request, falling back to the whole result.
            TaskResult target = locked.isPartitioned() ? locked.getPartitionResult(request.getName()) : null;
            (target != null ? target : locked).addMessage(failure);
            if (target != null)
                context.saveObject(target);
        }
        // Only partitioned results are completed here, and only once.
        if (last && locked.isPartitioned() && !locked.isComplete())
            locked.setCompleted(new Date());
        context.saveObject(locked);
        context.commitTransaction();
    }

    private static String describe(Throwable t) {
        // Example: a wrapper with no message whose cause says "timeout" gives "timeout"; with both
        // messages null, the class name is used.
        String msg = t.getLocalizedMessage();
        if (msg == null && t.getCause() != null)
            msg = t.getCause().getLocalizedMessage();
        return (msg != null) ? msg : t.getClass().getName();
    }

    private void rollbackQuietly(BranoBexContext context) {
        // Rollback errors are logged, not thrown, so finish() still records the request's outcome.
        try {
            context.rollbackTransaction();
        } catch (Throwable t) {
            log.warn("Unable to roll back after a failed request", t);
        }
    }

    /**
     * An instance of the executor class the definition names; a name without a package is
     * looked for in branobex.request.
     */
    private AbstractRequestExecutor createExecutor(RequestDefinition def) throws GeneralException {
        // Configuration errors raise RequestPermanentException, so such a request fails once
        // instead of being retried.
        if (def == null)
            throw new RequestPermanentException("Request has no RequestDefinition");
        String cname = def.getExecutor();
        if (Util.isNullOrEmpty(cname))
            throw new RequestPermanentException("RequestDefinition " + def.getName() + " names no executor");
        // The thread's context class loader is tried first, so executors it can see are found; the
        // loader of this class is the fallback.
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null)
            cl = RequestProcessor.class.getClassLoader();
        Class<?> cls = null;
        try {
            // The name is tried as given, and only a name without a dot is then tried under the
            // package. Example: "Foo" becomes "branobex.request.Foo".
            cls = Class.forName(cname.trim(), true, cl);
        } catch (ClassNotFoundException e) {
            if (cname.indexOf('.') < 0) {
                try {
                    cls = Class.forName(REQUEST_PACKAGE + cname.trim(), true, cl);
                } catch (ClassNotFoundException e2) {
                    // reported below
                }
            }
        }
        if (cls == null)
            throw new RequestPermanentException("Unknown executor of " + def.getName() + ": " + cname);
        if (!AbstractRequestExecutor.class.isAssignableFrom(cls))
            throw new RequestPermanentException("Executor of " + def.getName() + " is not a request executor: " + cname);
        try {
            // A new instance per request, built through the no-argument constructor; any
            // reflective failure becomes a permanent error.
            return (AbstractRequestExecutor) cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RequestPermanentException("Unable to create executor " + cname, e);
        }
    }
}
