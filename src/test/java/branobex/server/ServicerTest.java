/*
 * Tests the Servicer's handling of ServiceDefinitions: each test stores or updates a definition
 * through a private context, then calls reload so the Servicer picks it up, and checks the
 * resulting Service through Environment.getService. Starter.start must run before any test so the
 * Environment exists. Afterwards every definition whose name begins with RUN is removed and the
 * services are stopped. TestService output is captured by swapping System.out and counting
 * matches, and timing checks poll with waitFor rather than sleeping a fixed time.
 */
package branobex.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.ServiceDefinition;
import branobex.tools.GeneralException;

/**
 * The services that Starter starts through the Environment, run from
 * ServiceDefinitions stored in the PostgreSQL of .ci/run.
 */
class ServicerTest {

    /**
     * Prefix made from nanoTime in base 36, so the names of this run are unique and the cleanup's
     * START filter removes only what this run stored.
     */
    static final String RUN = "svt" + Long.toString(System.nanoTime(), 36) + "_";

    @BeforeAll
    static void start() {
        Starter.start();
    }

    @AfterAll
    static void removeDefinitions() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            // Like with START matches names beginning with RUN, and one commit after the loop
            // covers every removal.
            for (ServiceDefinition def : ctx.getObjects(ServiceDefinition.class,
                     new QueryOptions(Filter.like("name", RUN, Filter.MatchMode.START))))
                ctx.removeObject(def);
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        // the services must not run on into the tests of other classes
        Starter.stop();
    }

    /** Store a definition running TestService, then let the Servicer read it. */
    static void define(String name, int interval, boolean enabled) throws Exception {
        define(name, TestService.class.getName(), interval, enabled);
    }

    /**
     * Creates the definition only when none of that name exists. An existing one keeps its
     * executor and hosts, and only its interval and enabled attribute are replaced. reload runs
     * after the commit, so the Servicer reads the stored state.
     */
    static void define(String name, String executor, int interval, boolean enabled) throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            ServiceDefinition def = ctx.getObjectByName(ServiceDefinition.class, name);
            if (def == null) {
                def = new ServiceDefinition();
                def.setName(name);
                def.setExecutor(executor);
                def.setHosts(ServicerUtil.HOSTS_GLOBAL);
            }
            def.setInterval(interval);
            def.getAttributes().put(ServicerUtil.ATT_ENABLED, enabled);
            ctx.saveObject(def);
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        Environment.getEnvironment().getServicer().reload();
    }

    /**
     * Polls every 100 ms until the condition holds or millis pass, then checks once more, so a
     * condition that turns true during the last sleep still counts. For example, millis 3000 gives
     * about 30 checks plus the final one.
     */
    static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            if (condition.getAsBoolean())
                return true;
            Thread.sleep(100);
        }
        return condition.getAsBoolean();
    }

    @Test
    void storedTestServiceRunsOnItsInterval() throws Exception {
        assertNotNull(Environment.getEnvironment().getCacheService());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // With autoflush true, each println reaches the buffer at once, so count sees the output
        // while waitFor is still polling.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            define(RUN + "ticker", 1, true);
            Service service = Environment.getEnvironment().getService(RUN + "ticker");
            assertTrue(service instanceof TestService);
            assertTrue(service.isStarted());
            // one execution at start, then one a second; the shipped Test service
            // (interval 60) prints at most once in this time
            assertTrue(waitFor(() -> count(out, "TestService") >= 4, 8000),
                       "TestService printed " + count(out, "TestService") + " times");
            assertNotNull(service.getLastEnd());
        } finally {
            // Restoring System.out in finally means a failed assertion does not leave later tests
            // writing into the buffer.
            System.setOut(stdout);
        }
    }

    static int count(ByteArrayOutputStream out, String word) {
        String text = new String(out.toByteArray(), StandardCharsets.UTF_8);
        int n = 0;
        // Each search restarts one character after the previous match's start, so overlapping
        // matches count too: "aa" in "aaa" counts 2.
        for (int i = text.indexOf(word); i >= 0; i = text.indexOf(word, i + 1))
            n++;
        return n;
    }

    @Test
    void disabledDefinitionDoesNotRunAndDisablingSuspends() throws Exception {
        String name = RUN + "switch";
        // A disabled definition yields no Service at all from getService, not a stopped one.
        define(name, 1, false);
        assertNull(Environment.getEnvironment().getService(name));

        define(name, 1, true);
        Service service = Environment.getEnvironment().getService(name);
        assertNotNull(service);
        // Waiting for a first lastEnd proves the service ran before it is disabled, so the later
        // equality compares against a real run time.
        assertTrue(waitFor(() -> service.getLastEnd() != null, 3000));

        define(name, 1, false);
        assertFalse(service.isStarted());
        Date last = service.getLastEnd();
        // 2.5 s spans at least two 1-second intervals, so a service that kept running would have
        // changed lastEnd.
        Thread.sleep(2500);
        assertEquals(last, service.getLastEnd());
    }

    @Test
    void definitionRunsOnlyOnTheHostsItNames() throws Exception {
        ServiceDefinition def = new ServiceDefinition();
        def.setHosts("hostB, hostA");
        // HOSTA is expected to match " hostA", so the host list is read without regard to case and
        // the blank after the comma is ignored.
        assertTrue(ServicerUtil.isServiceAllowedOnServer(null, def, "HOSTA"));
        assertFalse(ServicerUtil.isServiceAllowedOnServer(null, def, "hostC"));
        def.setHosts(null);
        // Null hosts place no restriction: any server name is allowed.
        assertTrue(ServicerUtil.isServiceAllowedOnServer(null, def, "hostC"));
    }

    /** A service whose first start fails. */
    public static class FirstStartFails extends Service {
        /**
         * Static, so the count spans every instance created. It is never reset, so only the first
         * start in this JVM fails.
         */
        static int starts;

        @Override
        public void start() throws GeneralException {
            // The post-increment compares the old value: the first call sees 0 and throws, and
            // later calls start normally.
            if (starts++ == 0)
                throw new GeneralException("first start fails");
            super.start();
        }
    }

    @Test
    void serviceWhoseStartFailedIsStartedAgainOnTheNextReload() throws Exception {
        String name = RUN + "retry";
        // The reload inside define makes the first start, which fails. The Service is still
        // registered, as the next assertion expects, and the second reload must start it again.
        define(name, FirstStartFails.class.getName(), 0, true);
        Service service = Environment.getEnvironment().getService(name);
        assertTrue(service instanceof FirstStartFails);
        Environment.getEnvironment().getServicer().reload();
        assertTrue(service.isStarted());
    }

    @Test
    void definitionOfAClassThatIsNoServiceIsRefusedWhileOthersRun() throws Exception {
        // String is no Service subclass, so the definition must be refused. TestService.NAME is
        // then checked to show that the refusal left the other services running.
        define(RUN + "notaservice", String.class.getName(), 1, true);
        assertNull(Environment.getEnvironment().getService(RUN + "notaservice"));
        assertTrue(Environment.getEnvironment().getService(TestService.NAME).isStarted());
    }
}
