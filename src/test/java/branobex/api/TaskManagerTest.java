/*
 * Runs task executors through TaskManager and TaskScheduler on a PostgreSQL database, building its
 * own Hibernate SessionFactory instead of starting the server. start wires that factory into a
 * ClassPersistenceManager and an InternalContext prototype under DatabaseInstance.IIQ, so
 * BranoBexFactory.createContext returns a context bound to it, and every test shares that one
 * static context. define saves and commits each TaskDefinition under the RUN prefix. stored
 * decaches before reading, so assertions see the TaskResult as written by the run rather than a
 * cached copy. stop deletes the system configuration only when start created it.
 */
package branobex.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.SessionFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.postgresql.ds.PGSimpleDataSource;

import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.object.TaskDefinition;
import branobex.object.TaskResult;
import branobex.persistence.ClassPersistenceManager;
import branobex.persistence.HibernateMetadataIntegrator;
import branobex.persistence.SessionFactoryBuilder;
import branobex.server.InternalContext;
import branobex.task.NativeIdentityChangeEventResetter;
import branobex.task.SequentialTaskExecutor;
import branobex.tools.GeneralException;

/**
 * TaskManager runs of the task executors on the PostgreSQL of .ci/run.
 */
class TaskManagerTest {

    /**
     * A per-run prefix, so definitions and results from earlier runs on the same database never
     * clash by name.
     */
    static final String RUN = "tmt" + Long.toString(System.nanoTime(), 36) + "_";

    /**
     * Closed in stop only after the context has been released.
     */
    static SessionFactory sf;
    static BranoBexContext ctx;
    /**
     * Set only when this class created the system configuration, so stop leaves a configuration
     * that already existed.
     */
    static boolean createdSystemConfig;

    @BeforeAll
    static void start() throws Exception {
        PGSimpleDataSource ds = new PGSimpleDataSource();
        // System properties override the connection settings; the defaults point at a local
        // database.
        ds.setUrl(System.getProperty("dataSource.url", "jdbc:postgresql://localhost:5432/branobex"));
        ds.setUser(System.getProperty("dataSource.username", "branobex"));
        ds.setPassword(System.getProperty("dataSource.password", "branobex"));
        SessionFactoryBuilder b = new SessionFactoryBuilder();
        b.setDataSource(ds);
        List<String> maps = new ArrayList<String>();
        // Only the listed classes are mapped; each becomes "branobex/persistence/<Name>.hbm.xml",
        // for example "Identity" becomes "branobex/persistence/Identity.hbm.xml".
        for (String c : Arrays.asList("Identity", "Link", "Application", "Bundle", "Profile", "Capability", "Rule", "Configuration",
                                      "TaskDefinition", "TaskResult", "TaskSchedule", "Request", "RequestDefinition",
                                      "NativeIdentityChangeEvent", "Schema", "TargetSource"))
            maps.add("branobex/persistence/" + c + ".hbm.xml");
        b.setMappingResources(maps);
        b.setIntegrator(new HibernateMetadataIntegrator());
        sf = b.build();

        ClassPersistenceManager pm = new ClassPersistenceManager();
        Map<String, SessionFactory> factories = new HashMap<String, SessionFactory>();
        // The key must match the one used for the context prototype below,
        // DatabaseInstance.IIQ.name().
        factories.put(DatabaseInstance.IIQ.name(), sf);
        pm.setSessionFactories(factories);
        InternalContext proto = new InternalContext();
        proto.setPersistenceManager(pm);
        Map<String, BranoBexContext> protos = new HashMap<String, BranoBexContext>();
        protos.put(DatabaseInstance.IIQ.name(), proto);
        // The prototypes must be in place before createContext, which builds the context from
        // them.
        BranoBexFactory.getFactory().setContextPrototypes(protos);
        ctx = BranoBexFactory.createContext();
        // saving needs the system configuration
        if (ctx.getObjectByName(Configuration.class, Configuration.OBJ_NAME) == null) {
            Configuration sys = new Configuration();
            sys.setName(Configuration.OBJ_NAME);
            ctx.saveObject(sys);
            ctx.commitTransaction();
            createdSystemConfig = true;
        }
        ctx.setUserName("tester");
    }

    @AfterAll
    static void stop() throws Exception {
        if (createdSystemConfig) {
            ctx.removeObject(ctx.getObjectByName(Configuration.class, Configuration.OBJ_NAME));
            ctx.commitTransaction();
        }
        BranoBexFactory.releaseContext(ctx);
        sf.close();
    }

    /**
     * Stores the executor as a class name with type "System" and copies args into Attributes only
     * when given; it commits at once so TaskManager can find the definition by name.
     */
    static TaskDefinition define(String name, Class<?> executor, Map<String, Object> args) throws GeneralException {
        TaskDefinition def = new TaskDefinition();
        def.setName(RUN + name);
        def.setExecutor(executor.getName());
        def.setType("System");
        if (args != null)
            def.setArguments(new Attributes<String, Object>(args));
        ctx.saveObject(def);
        ctx.commitTransaction();
        return def;
    }

    /** The result as stored, read again. */
    static TaskResult stored(String name) throws GeneralException {
        ctx.decache();
        return ctx.getObjectByName(TaskResult.class, name);
    }

    @Test
    void resetterRunLeavesItsCounts() throws Exception {
        define("resetter", NativeIdentityChangeEventResetter.class, null);

        // The run's TaskResult takes the definition's name, which is how stored finds it.
        new TaskManager(ctx).run(RUN + "resetter", null);

        TaskResult r = stored(RUN + "resetter");
        assertTrue(r.isComplete());
        assertFalse(r.hasErrors(), String.valueOf(r.getMessages()));
        assertEquals(TaskResult.CompletionStatus.Success, r.getCompletionStatus());
        // The resetter leaves its count attributes in the result whether or not anything needed
        // resetting.
        assertNotNull(r.getAttribute(NativeIdentityChangeEventResetter.RET_FAILED_ACCOUNT_EVENTS));
        assertNotNull(r.getAttribute(NativeIdentityChangeEventResetter.RET_DUP_GROUP_EVENTS));
    }

    @Test
    void sequentialRunRunsItsTasksUnderItsResult() throws Exception {
        TaskDefinition child = define("child", NativeIdentityChangeEventResetter.class, null);
        Map<String, Object> args = new HashMap<String, Object>();
        // A comma-separated list: the child, then a task that doesn't exist.
        args.put(SequentialTaskExecutor.ARG_TASK_LIST, child.getName() + "," + RUN + "gone");
        // Marking the absent task as possibly missing keeps the sequence from failing on it.
        args.put(SequentialTaskExecutor.ARG_MAYBE_MISSING_LIST, RUN + "gone");
        define("sequence", SequentialTaskExecutor.class, args);

        new TaskManager(ctx).run(RUN + "sequence", null);

        TaskResult seq = stored(RUN + "sequence");
        // The sequential task list attribute holds only the child's id; the absent task was
        // dropped.
        assertEquals(child.getId(), seq.getAttribute("SequentialTask.sequentialTaskList"));
        assertTrue(seq.isTransferred());
        assertTrue(seq.isComplete());
        TaskResult childResult = stored(child.getName());
        // The child's result points back to the sequence's result through its sequential monitor
        // id.
        assertEquals(seq.getId(), childResult.getSequentialMonitorId());
        assertNotNull(childResult.getAttribute(NativeIdentityChangeEventResetter.RET_FAILED_GROUP_EVENTS));
    }

    @Test
    void sequenceWithMissingTaskFailsInItsExecutor() throws Exception {
        Map<String, Object> args = new HashMap<String, Object>();
        // This task is not in the maybe-missing list, so the sequence ends with Error and its
        // first error names the task.
        args.put(SequentialTaskExecutor.ARG_TASK_LIST, RUN + "missing");
        define("badsequence", SequentialTaskExecutor.class, args);

        new TaskManager(ctx).run(RUN + "badsequence", null);

        TaskResult seq = stored(RUN + "badsequence");
        assertTrue(seq.isComplete());
        assertEquals(TaskResult.CompletionStatus.Error, seq.getCompletionStatus());
        assertTrue(String.valueOf(seq.getErrors().get(0).getLocalizedMessage()).contains(RUN + "missing"));
    }

    @Test
    void sequenceGoesOnPastATaskThatCannotStart() throws Exception {
        TaskDefinition broken = new TaskDefinition();
        broken.setName(RUN + "broken");
        // An executor class that cannot be found, so this task cannot start; the sequence records
        // an error naming it and still runs "after".
        broken.setExecutor("NoSuchExecutor");
        broken.setType("System");
        ctx.saveObject(broken);
        ctx.commitTransaction();
        TaskDefinition after = define("after", NativeIdentityChangeEventResetter.class, null);
        Map<String, Object> args = new HashMap<String, Object>();
        args.put(SequentialTaskExecutor.ARG_TASK_LIST, broken.getName() + "," + after.getName());
        define("gapsequence", SequentialTaskExecutor.class, args);

        new TaskManager(ctx).run(RUN + "gapsequence", null);

        TaskResult seq = stored(RUN + "gapsequence");
        assertTrue(seq.isComplete());
        assertTrue(String.valueOf(seq.getErrors().get(0).getLocalizedMessage()).contains(broken.getName()));
        assertTrue(stored(after.getName()).isComplete());
    }

    @Test
    void unknownTaskIsRefused() {
        // An unknown definition name raises GeneralException instead of returning.
        assertThrows(GeneralException.class, () -> new TaskManager(ctx).run(RUN + "nosuchtask", null));
    }

    @Test
    void scheduleRunNowLaunchesAndRefusesDuplicateName() throws Exception {
        TaskDefinition def = define("scheduled", NativeIdentityChangeEventResetter.class, null);
        TaskScheduler scheduler = new TaskScheduler(ctx);

        // The final true runs the task immediately, so its result already exists under the
        // schedule name "sched" with "tester" as launcher.
        scheduler.schedule(def, RUN + "sched", "now", "tester", "Once", new Date(), true);

        TaskResult r = stored(RUN + "sched");
        assertNotNull(r);
        assertTrue(r.isComplete());
        assertEquals("tester", r.getLauncher());
        assertThrows(GeneralException.class,
                     () -> scheduler.schedule(def, RUN + "sched", "again", "tester", "Once", new Date(), false));
    }
}
