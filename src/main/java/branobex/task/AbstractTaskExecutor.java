/*
 * Gives executors shared support around execute and terminate: progress reporting through a
 * Monitor, sizing and launching request partitions, and lookups of request definitions and
 * applications. IdentityRefreshExecutor, for example, calls getRequestDefinition, sizes its split
 * with getSuggestedPartitionCount, builds Requests, then calls launchPartitions. launchPartitions
 * saves the parent result and its child results before it queues the requests and commits. The
 * only state is the monitor, which updateProgress fills in on first use when none was set.
 */
package branobex.task;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.RequestManager;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.Request;
import branobex.object.RequestDefinition;
import branobex.object.Server;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * Base of the task executors that a TaskDefinition names. The TaskManager creates one
 * instance per run, hands it a Monitor and calls execute with the run's TaskResult.
 */
public abstract class AbstractTaskExecutor {

    private static final Log log = LogFactory.getLog(AbstractTaskExecutor.class);

    /**
     * Setting of a RequestDefinition: how many of its requests one host runs at once.
     */
    public static final String ARG_MAX_THREADS = "maxThreads";

    /**
     * Package-visible, and null until setMonitor or the first updateProgress sets it.
     */
    Monitor _monitor;

    public AbstractTaskExecutor() {
    }

    /**
     * Do the work of the task, leaving what it found in the result.
     */
    public abstract void execute(BranoBexContext context, TaskSchedule schedule,
                                 TaskResult result, Attributes<String, Object> args)
        throws Exception;

    /**
     * Ask the running task to stop; true when it will.
     */
    public abstract boolean terminate();

    public Monitor getMonitor() {
        return _monitor;
    }

    public void setMonitor(Monitor monitor) {
        _monitor = monitor;
    }

    /**
     * Report progress through the monitor, or through a monitor of the result when none
     * was given.
     */
    public void updateProgress(BranoBexContext context, TaskResult result, String progress)
        throws GeneralException {
        Monitor monitor = _monitor;
        if (monitor == null) {
            // The monitor is created once and kept, so later calls reuse it instead of building a
            // new one for each message.
            monitor = new TaskMonitor(context, result);
            _monitor = monitor;
        }
        monitor.updateProgress(progress);
    }

    /**
     * How many partitions to split work into so that the requests of the named definition
     * keep every request thread busy: the definition's maxThreads (at least one) times the
     * number of active servers, or only this host's threads when localOnly. Zero when the
     * definition does not exist.
     */
    public int getSuggestedPartitionCount(BranoBexContext context, boolean localOnly,
                                          String requestDefinitionName)
        throws GeneralException {

        RequestDefinition def = context.getObjectByName(RequestDefinition.class, requestDefinitionName);
        if (def == null) {
            log.warn("No RequestDefinition named " + requestDefinitionName);
            return 0;
        }
        // A maxThreads below one is raised to one, so an existing definition never yields zero.
        int threads = Math.max(1, def.getInt(ARG_MAX_THREADS));
        if (localOnly)
            return threads;

        int servers = 1;
        try {
            // Only servers whose inactive flag is false are counted, and a count of zero is raised
            // to one; maxThreads 4 with 3 active servers suggests 12.
            servers = Math.max(1, context.countObjects(Server.class,
                                                       new QueryOptions(Filter.eq("inactive", false))));
        } catch (GeneralException | RuntimeException e) {
            // no server registry: count this host only
            log.debug("Unable to count servers, assuming one", e);
        }
        return threads * servers;
    }

    /**
     * Queue the requests of a partitioned run: each gets the result as its task result and
     * an empty partition result named after it, and the result is marked partitioned. The
     * request processor completes the result when its last request completes.
     */
    public void launchPartitions(BranoBexContext context, TaskResult result, List<Request> requests)
        throws GeneralException {

        // An unsaved result is saved first so that it has an id before children and requests are
        // attached to it.
        if (result.getId() == null)
            context.saveObject(result);
        result.setPartitioned(true);

        List<TaskResult> partitions = result.getPartitionResults();
        if (partitions == null)
            partitions = new ArrayList<TaskResult>();
        Date now = new Date();
        for (Request request : Util.safeIterable(requests)) {
            // A request without a name gets no partition result, and a name that already has one
            // is not duplicated, so relaunching with the same names keeps the existing children.
            if (request.getName() != null && result.getPartitionResult(request.getName()) == null) {
                TaskResult partition = new TaskResult();
                partition.setName(request.getName());
                partition.setDefinition(result.getDefinition());
                partition.setType(result.getType());
                partition.setLauncher(result.getLauncher());
                partition.setLaunched(now);
                context.saveObject(partition);
                partitions.add(partition);
            }
        }
        // The children are attached and the parent is saved before any request is queued.
        result.setPartitionResults(partitions);
        context.saveObject(result);

        for (Request request : Util.safeIterable(requests)) {
            request.setTaskResult(result);
            // Launcher and owner are only filled in from the result when they are missing; values
            // already on the request are never overwritten.
            if (request.getLauncher() == null)
                request.setLauncher(result.getLauncher());
            if (request.getOwner() == null)
                request.setOwner(result.getOwner());
            // Requests are added without committing; the commit after the loop is the only commit
            // in this method.
            RequestManager.addRequestNoCommit(context, request);
        }
        context.commitTransaction();
    }

    /**
     * The RequestDefinition of the given name, which must exist.
     */
    protected RequestDefinition getRequestDefinition(BranoBexContext context, String name)
        throws GeneralException {
        RequestDefinition def = context.getObjectByName(RequestDefinition.class, name);
        // Throws instead of returning null, so callers can use the result without a check.
        if (def == null)
            throw new GeneralException("Could not find RequestDefinition: " + name);
        return def;
    }

    /**
     * The application of the given name; null, with an error in the result, when there is none.
     */
    protected Application getApplication(BranoBexContext context, TaskResult result, String name)
        throws GeneralException {
        Application app = context.getObjectByName(Application.class, name);
        // Does not throw: the caller must still check for null, and the error is already recorded
        // on the result.
        if (app == null)
            result.addMessage(Message.error("Application " + name + " not found"));
        return app;
    }
}
