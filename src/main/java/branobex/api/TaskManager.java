/*
 * Runs tasks by name or by definition: run creates the executor, merges the arguments, saves a new
 * result through saveQualifiedResult, and calls execute, which runs the executor and completes the
 * result. When the executor marks the result transferred and lists tasks, runSequence then runs
 * those tasks one after another, each through the same execute, with a result that points back at
 * the sequence. _running maps result ids to the executors running in this process, so
 * expireSequentialTask can terminate the tasks of a sequence. During each run the thread's lock
 * context names the result and is restored afterwards.
 */
package branobex.api;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.Request;
import branobex.object.RequestDefinition;
import branobex.object.TaskDefinition;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.request.ExpireSequentialTaskRequestExecutor;
import branobex.task.AbstractTaskExecutor;
import branobex.task.TaskMonitor;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * Runs tasks: a TaskDefinition names the executor class (an AbstractTaskExecutor); a run
 * creates a TaskResult, hands the executor the definition's arguments overlaid by the
 * caller's, and leaves in the result what the executor returned, its messages and its
 * completion. A run whose executor hands the result on (a sequential task) then runs the
 * listed tasks one after the other under that result.
 */
public class TaskManager {

    private static final Log log = LogFactory.getLog(TaskManager.class);

    /**
     * Argument naming the result of the run; the definition's name when absent.
     */
    public static final String ARG_RESULT_NAME = "resultName";

    /**
     * Result attributes written by task/SequentialTaskExecutor.
     */
    public static final String ATT_SEQUENTIAL_TASK_LIST = "SequentialTask.sequentialTaskList";
    public static final String ATT_SEQUENTIAL_EXIT_ON_ERROR = "SequentialTask.exitOnError";
    /**
     * The time-out is in minutes; a value of zero or less means the sequence never expires.
     */
    public static final String ATT_SEQUENTIAL_TIME_OUT = "SequentialTask.taskTimeOut";

    /**
     * Result attribute of a sequential task listing the names of the results of its tasks.
     */
    public static final String ATT_SEQUENTIAL_RESULTS = "SequentialTask.taskResults";

    /**
     * Package of the executors named without one.
     */
    static final String TASK_PACKAGE = "branobex.task.";

    /**
     * Executors running in this process, by the id of their result.
     */
    static final Map<String, AbstractTaskExecutor> _running = new ConcurrentHashMap<String, AbstractTaskExecutor>();

    /**
     * _launcher null means the context's user launches; see getLauncher.
     */
    BranoBexContext _context;
    String _launcher;

    public TaskManager(BranoBexContext context) {
        _context = context;
    }

    /**
     * Who launches the runs; the context's user when not set.
     */
    public void setLauncher(String launcher) {
        _launcher = launcher;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Running
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Run the TaskDefinition with this name (or id). An unknown task is refused.
     */
    public TaskResult run(String taskName, Map<String, Object> args) throws GeneralException {
        if (Util.isNullOrEmpty(taskName))
            throw new GeneralException("No task named");
        TaskDefinition def = _context.getObject(TaskDefinition.class, taskName);
        if (def == null)
            throw new GeneralException("Unknown task: " + taskName);
        return run(def, args);
    }

    /**
     * Run the task now, in this thread, and return its result. The run is refused (nothing
     * is saved) when the definition names no usable executor; an error inside the executor
     * ends up as an error message of the result.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public TaskResult run(TaskDefinition def, Map args) throws GeneralException {
        if (def == null)
            throw new GeneralException("No task definition to run");
        // Created before any result is saved, so a definition with an unusable executor leaves
        // nothing behind.
        AbstractTaskExecutor executor = createExecutor(def);

        // Caller arguments override the definition's arguments of the same name; for example, a
        // definition resultName of A with a caller resultName of B names the result B.
        Attributes<String, Object> runArgs = new Attributes<String, Object>(def.getArguments());
        if (args != null)
            runArgs.putAll(args);

        TaskResult result = new TaskResult();
        String name = runArgs.getString(ARG_RESULT_NAME);
        result.setName(Util.isNullOrEmpty(name) ? def.getName() : name);
        result.setDefinition(def);
        result.setType(def.getType());
        result.setLauncher(getLauncher());
        result.setHost(Util.getHostName());
        result.setLaunched(new Date());
        // Replaces an earlier completed result of the same name, but fails with
        // TaskResultExistsException while one is still running; saving also gives the result the
        // id that _running and the lock context use.
        saveQualifiedResult(result, true, true, null);

        execute(def, executor, result, runArgs);

        // A run becomes a sequence only when the executor transferred the result and listed the
        // tasks.
        if (result.isTransferred() && result.getAttribute(ATT_SEQUENTIAL_TASK_LIST) != null)
            runSequence(result, runArgs);
        return result;
    }

    /**
     * The text the persistent locks taken while the result's task, or a request of it,
     * runs carry as their context (LockTracker); a lock with it belongs to that task.
     */
    public static String getLockContext(TaskResult result) {
        return "TaskResult " + result.getId();
    }

    private String getLauncher() {
        return (_launcher != null) ? _launcher : _context.getUserName();
    }

    /**
     * An instance of the executor class the definition names; a name without a package is
     * looked for in branobex.task.
     */
    private AbstractTaskExecutor createExecutor(TaskDefinition def) throws GeneralException {
        String cname = def.getExecutor();
        if (Util.isNullOrEmpty(cname))
            throw new GeneralException("Task " + def.getName() + " names no executor");
        Class<?> cls;
        try {
            // The name is tried as given first.
            cls = Class.forName(cname.trim(), true, classLoader());
        } catch (ClassNotFoundException e) {
            // Only a bare name without a dot is retried in TASK_PACKAGE, so Foo becomes
            // branobex.task.Foo.
            if (cname.indexOf('.') >= 0)
                throw new GeneralException("Unknown executor of task " + def.getName() + ": " + cname, e);
            try {
                cls = Class.forName(TASK_PACKAGE + cname.trim(), true, classLoader());
            } catch (ClassNotFoundException e2) {
                throw new GeneralException("Unknown executor of task " + def.getName() + ": " + cname, e2);
            }
        }
        // The type is checked before instantiation, so the cast below cannot fail.
        if (!AbstractTaskExecutor.class.isAssignableFrom(cls))
            throw new GeneralException("Executor of task " + def.getName() + " is not a task executor: " + cname);
        try {
            // The class needs a no-argument constructor that can be called.
            return (AbstractTaskExecutor) cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new GeneralException("Unable to create executor " + cname, e);
        }
    }

    private static ClassLoader classLoader() {
        // The thread's context class loader is preferred, falling back to the loader of this
        // class.
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        return (cl != null) ? cl : TaskManager.class.getClassLoader();
    }

    /**
     * Call the executor and save what it left in the result. The result completes here
     * unless it was partitioned and requests of it are still to run.
     */
    private void execute(TaskDefinition def, AbstractTaskExecutor executor, TaskResult result,
                         Attributes<String, Object> args) throws GeneralException {

        // A schedule is built for each run to pass the name, definition, launcher and merged
        // arguments to the executor; it is not saved here.
        TaskSchedule schedule = new TaskSchedule();
        schedule.setName(result.getName());
        schedule.setTaskDefinition(def);
        schedule.setLauncher(result.getLauncher());
        schedule.setArguments(args);

        executor.setMonitor(new TaskMonitor(_context, result));
        // Registered so expireSequentialTask can find the executor; the finally block always
        // removes it.
        _running.put(result.getId(), executor);
        // The previous lock context is saved and restored in finally, so a nested run hands the
        // parent's context back.
        String lockContext = LockTracker.getThreadContext();
        LockTracker.setThreadContext(getLockContext(result));
        try {
            executor.execute(_context, schedule, result, args);
        } catch (Throwable t) {
            log.error("Task " + def.getName() + " failed", t);
            try {
                _context.rollbackTransaction();
            } catch (Throwable t2) {
                log.warn("Unable to roll back after the failure of task " + def.getName(), t2);
            }
            result.addException(t);
        } finally {
            _running.remove(result.getId());
            LockTracker.setThreadContext(lockContext);
        }

        // a sequence completes once its tasks have run
        boolean sequence = result.isTransferred() && result.getAttribute(ATT_SEQUENTIAL_TASK_LIST) != null;
        // For example, a partitioned result with two open requests stays incomplete here and is
        // not completed by this method.
        if (!sequence && (!result.isPartitioned() || countOpenRequests(result) == 0)) {
            // Keeps a completion time that the executor set itself.
            if (!result.isComplete())
                result.setCompleted(new Date());
        }
        _context.saveObject(result);
        _context.commitTransaction();
    }

    /**
     * Open requests are those of this result with no completion date.
     */
    private int countOpenRequests(TaskResult result) throws GeneralException {
        QueryOptions ops = new QueryOptions();
        ops.add(Filter.eq("taskResult.id", result.getId()));
        ops.add(Filter.isnull("completed"));
        return _context.countObjects(Request.class, ops);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Sequential tasks
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Run the tasks a sequential task listed, in order, each into a result of its own that
     * names the sequential result as its monitor. Errors of a task are added to the
     * sequential result; with exitOnError the first task with errors ends the sequence. A
     * time-out (minutes) expires the sequence: checked between tasks, and backed by an
     * "Expire Sequential Task" request when that RequestDefinition exists.
     */
    private void runSequence(TaskResult seq, Attributes<String, Object> args) throws GeneralException {
        // The list is a CSV of task definition ids.
        List<String> ids = Util.csvToList(Util.otos(seq.getAttribute(ATT_SEQUENTIAL_TASK_LIST)));
        boolean exitOnError = Util.otob(seq.getAttribute(ATT_SEQUENTIAL_EXIT_ON_ERROR));
        int timeOut = Util.otoi(seq.getAttribute(ATT_SEQUENTIAL_TIME_OUT));
        // For example, 30 minutes gives a deadline 1,800,000 ms after now; 0 means no deadline.
        long deadline = (timeOut > 0) ? System.currentTimeMillis() + timeOut * 60000L : 0;
        if (timeOut > 0)
            queueExpiration(seq, timeOut);

        List<String> childResults = new ArrayList<String>();
        for (String id : Util.safeIterable(ids)) {
            // Decaching and reloading lets the loop see a completion made by another transaction,
            // such as an expiration request.
            _context.decache();
            TaskResult current = _context.getObjectById(TaskResult.class, seq.getId());
            // A deleted or already completed sequence stops the loop without further work.
            if (current == null || current.isComplete())
                break;
            seq = current;
            // The deadline is checked only between tasks; a task that is already running is not
            // interrupted here.
            if (deadline > 0 && System.currentTimeMillis() > deadline) {
                expireSequentialTask(null, seq);
                return;
            }
            TaskDefinition child = _context.getObjectById(TaskDefinition.class, id);
            // A missing definition adds an error and, with exitOnError, ends the loop.
            if (child == null) {
                seq.addMessage(Message.error("Task definition of the sequence no longer exists: " + id));
                if (exitOnError)
                    break;
                continue;
            }
            // A child gets only the resultName argument, so each child result is named after its
            // definition.
            Attributes<String, Object> childArgs = new Attributes<String, Object>();
            childArgs.put(ARG_RESULT_NAME, child.getName());
            AbstractTaskExecutor executor;
            // A GeneralException here (no usable executor, or a save refused) is recorded and
            // saved on the sequence instead of ending it, unless exitOnError is set.
            TaskResult childResult = new TaskResult();
            try {
                executor = createExecutor(child);
                childResult.setName(child.getName());
                childResult.setDefinition(child);
                childResult.setType(child.getType());
                childResult.setLauncher(seq.getLauncher());
                childResult.setHost(Util.getHostName());
                childResult.setLaunched(new Date());
                // Links the child to this sequence; expireSequentialTask uses the link to find the
                // children to terminate.
                childResult.setSequentialMonitorId(seq.getId());
                saveQualifiedResult(childResult, true, true, null);
            } catch (GeneralException e) {
                log.error("Task " + child.getName() + " of the sequence could not start", e);
                seq.addMessage(Message.error("Task " + child.getName() + " of the sequence could not start: " + e.getMessage()));
                _context.saveObject(seq);
                _context.commitTransaction();
                if (exitOnError)
                    break;
                continue;
            }
            Attributes<String, Object> runArgs = new Attributes<String, Object>(child.getArguments());
            runArgs.putAll(childArgs);
            execute(child, executor, childResult, runArgs);
            // A child that is itself a sequence runs its tasks first and is then reloaded to pick
            // up its completion and messages.
            if (childResult.isTransferred() && childResult.getAttribute(ATT_SEQUENTIAL_TASK_LIST) != null) {
                runSequence(childResult, runArgs);
                TaskResult ran = _context.getObjectById(TaskResult.class, childResult.getId());
                if (ran != null)
                    childResult = ran;
            }

            childResults.add(childResult.getName());
            // Reloaded because the child's execute committed, and the sequence may have been
            // completed or expired meanwhile; the method then returns without completing it again.
            seq = _context.getObjectById(TaskResult.class, seq.getId());
            if (seq == null || seq.isComplete())
                return;
            // The list of child results is rewritten after every task, for example A,B after the
            // second task.
            seq.setAttribute(ATT_SEQUENTIAL_RESULTS, Util.listToCsv(childResults));
            boolean failed = childResult.hasErrors();
            // Errors are copied to the sequence only when the child failed, warnings always.
            if (failed)
                seq.addMessages(childResult.getErrors());
            seq.addMessages(childResult.getWarnings());
            _context.saveObject(seq);
            _context.commitTransaction();
            if (failed && exitOnError)
                break;
        }
        // Completes the sequence when the loop ends for any reason other than an early return.
        seq = _context.getObjectById(TaskResult.class, seq.getId());
        if (seq != null && !seq.isComplete()) {
            seq.setCompleted(new Date());
            _context.saveObject(seq);
            _context.commitTransaction();
        }
    }

    /**
     * Queue the request that expires the sequence after its time-out, when the "Expire
     * Sequential Task" RequestDefinition exists.
     */
    private void queueExpiration(TaskResult seq, int minutes) throws GeneralException {
        // Without this definition, only the check between tasks enforces the time-out.
        RequestDefinition def = _context.getObjectByName(RequestDefinition.class,
                ExpireSequentialTaskRequestExecutor.REQ_EXPIRE_SEQ_TASK);
        if (def == null)
            return;
        Request req = new Request(def);
        req.setName(ExpireSequentialTaskRequestExecutor.REQ_EXPIRE_SEQ_TASK + " " + seq.getName());
        req.setLauncher(seq.getLauncher());
        req.setAttribute(ExpireSequentialTaskRequestExecutor.ARG_SEQUENTIAL_TASK_RESULT, seq.getId());
        // For example, 30 minutes launches the request 1,800,000 ms from now.
        req.setNextLaunch(new Date(System.currentTimeMillis() + minutes * 60000L));
        // addRequest commits.
        RequestManager.addRequest(_context, req);
    }

    /**
     * End a sequential task that ran past its time-out: the tasks of the sequence still
     * running here are asked to terminate and the sequential result completes as
     * terminated, with an error. The request that asked for it, if any, gets a message too.
     */
    public void expireSequentialTask(Request request, TaskResult sequentialResult) throws GeneralException {
        if (sequentialResult == null || sequentialResult.getId() == null)
            return;
        // Only executors running in this process are reachable; terminate asks the executor to
        // stop and does not wait for it.
        for (Map.Entry<String, AbstractTaskExecutor> e : _running.entrySet()) {
            TaskResult running = _context.getObjectById(TaskResult.class, e.getKey());
            if (running != null && sequentialResult.getId().equals(running.getSequentialMonitorId())) {
                log.info("Terminating " + running.getName() + " of expired sequence " + sequentialResult.getName());
                e.getValue().terminate();
            }
        }
        // The sequence result is locked and reread so that its completion state is current.
        TaskResult locked = _context.lockObjectById(TaskResult.class, sequentialResult.getId(), null);
        // A result that is missing or already complete is left unchanged.
        if (locked == null || locked.isComplete()) {
            _context.commitTransaction();
            return;
        }
        Message msg = Message.error("Sequential task " + locked.getName() + " expired before its tasks completed");
        locked.addMessage(msg);
        // The sequence is marked terminated and completed, so runSequence stops at its next
        // reload.
        locked.setTerminated(true);
        locked.setCompleted(new Date());
        _context.saveObject(locked);
        if (request != null)
            request.addMessage(msg);
        _context.commitTransaction();
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Results
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Save a new result whose name may already be taken by an earlier result. With
     * RenameNewWithTimestamp the new result gets a name ending in a timestamp; otherwise,
     * when replaceExisting, an earlier completed result of that name is deleted. An earlier
     * result that is still running, or any earlier result when not replacing, is refused
     * with TaskResultExistsException. Commits only when asked.
     */
    public void saveQualifiedResult(TaskResult result, boolean commit, boolean replaceExisting,
                                    TaskDefinition.ResultAction action)
        throws GeneralException {

        // A result without a name is saved without any checks.
        String name = result.getName();
        if (name != null) {
            QueryOptions ops = new QueryOptions(Filter.eq("name", name));
            List<TaskResult> existing = _context.getObjects(TaskResult.class, ops);
            // The result itself is excluded, so saving an existing result again does not conflict
            // with itself.
            existing.remove(result);
            if (!existing.isEmpty()) {
                if (action == TaskDefinition.ResultAction.RenameNewWithTimestamp) {
                    String stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
                    // The suffix is " - " plus a 23-character timestamp, 26 characters in all, so
                    // the name is cut to 229 characters and the total stays within 255.
                    String suffix = " - " + stamp;
                    result.setName(Util.truncate(name, 255 - suffix.length()) + suffix);
                } else {
                    // Every earlier result is checked before any is deleted, so a refusal deletes
                    // nothing; when not replacing, any earlier result refuses.
                    for (TaskResult old : existing) {
                        if (!replaceExisting || !old.isComplete())
                            throw new TaskResultExistsException("A task result named " + name + " already exists"
                                                                + (old.isComplete() ? "" : " and is still running"));
                    }
                    for (TaskResult old : existing) {
                        // the requests of the completed result point at it
                        _context.removeObjects(Request.class, new QueryOptions(Filter.eq("taskResult.id", old.getId())));
                        // Deleted in the same transaction as the save, which is committed only
                        // when commit is true.
                        _context.removeObject(old);
                    }
                }
            }
        }
        _context.saveObject(result);
        if (commit)
            _context.commitTransaction();
    }
}
