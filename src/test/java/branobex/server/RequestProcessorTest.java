/*
 * Tests the request processor without starting the whole program. start builds its own Hibernate
 * session factory over the database, installs an InternalContext on it as the factory's only
 * context prototype, and makes sure a system Configuration exists. Each test queues requests under
 * fresh definitions with queue, runs one processing pass with process, and reads the stored
 * request back. The nested executors give fixed outcomes: a temporary failure, a permanent
 * failure, or recording the order in which requests ran.
 */
package branobex.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.mail.internet.MimeMessage;

import org.hibernate.SessionFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.postgresql.ds.PGSimpleDataSource;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.DatabaseInstance;
import branobex.api.RequestManager;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.object.EmailTemplate;
import branobex.object.Request;
import branobex.object.RequestDefinition;
import branobex.object.TaskResult;
import branobex.persistence.ClassPersistenceManager;
import branobex.persistence.HibernateMetadataIntegrator;
import branobex.persistence.SessionFactoryBuilder;
import branobex.request.AbstractRequestExecutor;
import branobex.request.EmailRequestExecutor;
import branobex.request.RequestPermanentException;
import branobex.request.RequestTemporaryException;
import branobex.tools.GeneralException;

/**
 * The request processor on the PostgreSQL of .ci/run, mailing through a
 * GreenMail SMTP server.
 */
class RequestProcessorTest {

    /**
     * Per-run name prefix; the recorded run order is filtered by it because RecordingExecutor.ran
     * is shared.
     */
    static final String RUN = "rpt" + Long.toString(System.nanoTime(), 36) + "_";

    static SessionFactory sf;
    static BranoBexContext ctx;
    /**
     * Set only when start stored the Configuration itself, so stop deletes nothing that existed
     * before.
     */
    static boolean createdSystemConfig;
    static GreenMail mail;

    /** Fails for now, every time. */
    public static class BusyExecutor extends AbstractRequestExecutor {
        @Override
        public void execute(BranoBexContext context, Request request, Attributes<String, Object> args)
            throws RequestTemporaryException {
            // Once retries run out, this message must appear among the request's messages, as the
            // retry test checks.
            throw new RequestTemporaryException("server busy");
        }
    }

    /** Fails for good. */
    public static class BrokenExecutor extends AbstractRequestExecutor {
        @Override
        public void execute(BranoBexContext context, Request request, Attributes<String, Object> args)
            throws RequestPermanentException {
            // The message includes the input argument, which shows that the request's own
            // attributes reached the executor.
            throw new RequestPermanentException("bad input " + args.getString("input"));
        }
    }

    /** Notes the order requests run in. */
    public static class RecordingExecutor extends AbstractRequestExecutor {
        /**
         * Static, so it is shared by every test; tests filter it by the RUN prefix.
         */
        static final List<String> ran = new ArrayList<String>();

        @Override
        public void execute(BranoBexContext context, Request request, Attributes<String, Object> args) {
            ran.add(request.getName());
        }
    }

    @BeforeAll
    static void start() throws Exception {
        PGSimpleDataSource ds = new PGSimpleDataSource();
        // Each connection setting can be overridden with a system property; the defaults point at
        // a local database.
        ds.setUrl(System.getProperty("dataSource.url", "jdbc:postgresql://localhost:5432/branobex"));
        ds.setUser(System.getProperty("dataSource.username", "branobex"));
        ds.setPassword(System.getProperty("dataSource.password", "branobex"));
        SessionFactoryBuilder b = new SessionFactoryBuilder();
        b.setDataSource(ds);
        List<String> maps = new ArrayList<String>();
        // Each name becomes a mapping resource, so "Request", for example, gives
        // "branobex/persistence/Request.hbm.xml".
        for (String c : Arrays.asList("Identity", "Link", "Application", "Bundle", "Profile", "Capability", "Rule", "Configuration",
                                      "TaskDefinition", "TaskResult", "Request", "RequestDefinition", "Schema", "TargetSource"))
            maps.add("branobex/persistence/" + c + ".hbm.xml");
        b.setMappingResources(maps);
        b.setIntegrator(new HibernateMetadataIntegrator());
        sf = b.build();

        ClassPersistenceManager pm = new ClassPersistenceManager();
        Map<String, SessionFactory> factories = new HashMap<String, SessionFactory>();
        // Both maps are keyed by the IIQ instance name, so the context prototype and the session
        // factory belong together.
        factories.put(DatabaseInstance.IIQ.name(), sf);
        pm.setSessionFactories(factories);
        InternalContext proto = new InternalContext();
        proto.setPersistenceManager(pm);
        Map<String, BranoBexContext> protos = new HashMap<String, BranoBexContext>();
        protos.put(DatabaseInstance.IIQ.name(), proto);
        // Replacing the prototypes makes each context created afterwards an InternalContext over
        // this session factory.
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

        // A dynamic port avoids clashes; the template test reads the chosen port back from the
        // server.
        mail = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
        mail.start();
    }

    @AfterAll
    static void stop() throws Exception {
        // mail stays null when start failed before creating it.
        if (mail != null)
            mail.stop();
        if (createdSystemConfig) {
            ctx.removeObject(ctx.getObjectByName(Configuration.class, Configuration.OBJ_NAME));
            ctx.commitTransaction();
        }
        BranoBexFactory.releaseContext(ctx);
        // The session factory is closed last, after the context that uses it has been released.
        sf.close();
    }

    static Request queue(String name, Class<?> executor, int retryMax, Map<String, Object> attrs)
        throws GeneralException {
        // The short form queues a request with no task result, in phase 0.
        return queue(name, executor, retryMax, attrs, null, 0);
    }

    static Request queue(String name, Class<?> executor, int retryMax, Map<String, Object> attrs,
                         TaskResult result, int phase)
        throws GeneralException {
        // Each request gets its own definition, named like the request, which stores the executor
        // by its class name, for example "branobex.server.RequestProcessorTest$BusyExecutor",
        // together with retryMax.
        RequestDefinition def = new RequestDefinition();
        def.setName(RUN + name);
        def.setExecutor(executor.getName());
        def.setRetryMax(retryMax);
        ctx.saveObject(def);
        Request req = new Request(def);
        req.setName(RUN + name);
        req.setTaskResult(result);
        req.setPhase(phase);
        if (attrs != null)
            req.setAttributes(new Attributes<String, Object>(attrs));
        RequestManager.addRequest(ctx, req);
        return req;
    }

    /**
     * Runs one pass of the processor, then decaches and reads the request again by id, so the
     * returned object shows the stored counters and dates.
     */
    static Request process(Request req) throws GeneralException {
        new RequestProcessor().processRequests(ctx);
        ctx.decache();
        return ctx.getObjectById(Request.class, req.getId());
    }

    static String errors(Request req) {
        // String.valueOf turns null messages into "null", so the result can always serve as an
        // assertion message.
        return String.valueOf(req.getMessages());
    }

    @Test
    void emailRequestMailsItsTemplate() throws Exception {
        EmailTemplate t = new EmailTemplate();
        t.setName(RUN + "mail");
        t.setFrom("security@example.com");
        t.setTo("alice@example.com");
        t.setSubject("Access review " + RUN);
        t.setBody("Please review your access.");
        Map<String, String> session = new HashMap<String, String>();
        session.put(EmailTemplate.HOST_PROPERTY, "localhost");
        // The port is the one GreenMail picked when it started.
        session.put(EmailTemplate.PORT_PROPERTY, Integer.toString(mail.getSmtp().getPort()));
        t.setSessionProperties(session);
        Map<String, Object> attrs = new HashMap<String, Object>();
        attrs.put(EmailRequestExecutor.TEMPLATE, t);

        Request req = process(queue("mail", EmailRequestExecutor.class, 0, attrs));

        assertNotNull(req.getCompleted(), errors(req));
        // A request whose mail was sent carries no messages.
        assertNull(req.getMessages(), errors(req));
        assertTrue(mail.waitForIncomingEmail(5000, 1));
        MimeMessage got = mail.getReceivedMessages()[0];
        assertEquals("Access review " + RUN, got.getSubject());
        assertEquals("alice@example.com", got.getAllRecipients()[0].toString());
        assertTrue(GreenMailUtil.getBody(got).contains("Please review your access."));
    }

    @Test
    void temporaryFailureIsRetriedUpToRetryMax() throws Exception {
        Request req = process(queue("busy", BusyExecutor.class, 1, null));

        // With retryMax 1, the first temporary failure leaves the request open, with retryCount 1
        // and a next launch in the future.
        assertNull(req.getCompleted());
        assertEquals(1, req.getRetryCount());
        assertTrue(req.getNextLaunch().after(new Date()));

        // let the retry come due: it fails again, past retryMax, and ends
        req.setNextLaunch(new Date(System.currentTimeMillis() - 1000));
        ctx.saveObject(req);
        ctx.commitTransaction();
        // The second failure raises retryCount to 2, past retryMax 1, so the request ends and
        // keeps the executor's error.
        req = process(req);

        assertNotNull(req.getCompleted());
        assertEquals(2, req.getRetryCount());
        assertTrue(errors(req).contains("server busy"), errors(req));
    }

    @Test
    void permanentFailureEndsTheRequestWithItsError() throws Exception {
        Map<String, Object> attrs = new HashMap<String, Object>();
        attrs.put("input", "42");

        Request req = process(queue("broken", BrokenExecutor.class, 3, attrs));

        // A permanent failure ends the request at once: retryCount stays 0 even though retryMax is
        // 3.
        assertNotNull(req.getCompleted());
        assertEquals(0, req.getRetryCount());
        assertTrue(errors(req).contains("bad input 42"), errors(req));
    }

    @Test
    void laterPhaseWaitsAndLastRequestCompletesTheResult() throws Exception {
        TaskResult result = new TaskResult();
        result.setName(RUN + "partitioned");
        result.setPartitioned(true);
        ctx.saveObject(result);
        // the finishing request is queued first but must run after the partition
        Request finish = queue("finish", RecordingExecutor.class, 0, null, result, 10);
        queue("partition", RecordingExecutor.class, 0, null, result, 1);

        // One pass runs both requests; passing the finishing request only decides which request is
        // read back.
        process(finish);

        List<String> ours = new ArrayList<String>();
        for (String name : RecordingExecutor.ran)
            if (name.startsWith(RUN))
                ours.add(name);
        // The partition in phase 1 ran before the finish in phase 10, even though the finish was
        // queued first.
        assertEquals(Arrays.asList(RUN + "partition", RUN + "finish"), ours);
        // Once its last phase has run, the partitioned result is marked completed.
        assertNotNull(ctx.getObjectById(TaskResult.class, result.getId()).getCompleted());
    }
}
