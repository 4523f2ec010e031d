/*
 * Exercises access history end to end on a running server. Setup starts the server and points the
 * message service manager at a free loopback port. It then writes an embedded-broker
 * MessageBusConfiguration, turns on the bus and access history in the system configuration, waits
 * out the settings cache, and starts an EmbeddedBrokerService. One test saves an identity, posts
 * its image through the console, and polls the access history database until a capture appears.
 * The other saves captures directly and reads them back through console commands. Teardown
 * restores every changed setting from the saved fields and removes the identity the first test
 * created.
 */
package branobex.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.Date;
import java.util.List;

import org.joda.time.format.DateTimeFormat;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.DatabaseInstance;
import branobex.messagebus.api.MessageServiceFactory;
import branobex.messagebus.impl.ActiveMQMessageServiceManager;
import branobex.object.Attributes;
import branobex.object.BranoBexObject;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.object.accesshistory.HistoricalCapture;
import branobex.object.accesshistory.HistoricalIdentity;
import branobex.object.accesshistory.HistoricalIdentityCapture;

/**
 * Access history over the PostgreSQL of .ci/run and the embedded broker (started as in
 * MessageBusTest): the shipped settings (init/accesshistory.xml) imported, the
 * accessHistoryEnabled and messageBusEnabled flags on for the run.
 */
class AccessHistoryWriterServiceTest {

    /**
     * Base-36 nanoTime makes a short prefix unique per run, so names never meet rows from earlier
     * runs.
     */
    static final String RUN = "ahw" + Long.toString(System.nanoTime(), 36) + "_";

    static final String MB_CONFIG = "MessageBusConfiguration";

    /**
     * The saved fields hold each value the setup replaces, and stop writes them back, nulls
     * included.
     */
    static ActiveMQMessageServiceManager manager;
    static String savedBrokerUri;
    static String savedAdapter;
    static Object savedBusEnabled;
    static Object savedHistoryEnabled;
    /**
     * This stays null when no bus configuration existed or it had no attributes. In both cases
     * stop removes the configuration instead of restoring it.
     */
    static Attributes<String, Object> savedBusConfig;
    static EmbeddedBrokerService broker;

    @TempDir
    static Path amqData;

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
        // The broker's default directory prefix is set to the temporary directory, so its files
        // land there and are deleted with it.
        System.setProperty("org.apache.activemq.default.directory.prefix", amqData.toString() + "/");
        int port;
        // Binding port 0 on loopback lets the system pick a free port, and the socket is closed
        // before use. The same number feeds both the broker URI and the client connection string,
        // which must agree.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
        manager = (ActiveMQMessageServiceManager) MessageServiceFactory.getInstance().getMessageServiceManager();
        savedBrokerUri = manager.getBrokerUri();
        savedAdapter = manager.getActivemqJdbcAdapter();
        manager.setBrokerUri("tcp://127.0.0.1:" + port);
        manager.setActivemqJdbcAdapter("branobex.messagebus.impl.PostgresqlJDBCAdapter");

        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Configuration bus = ctx.getObjectByName(Configuration.class, MB_CONFIG);
            if (bus == null) {
                bus = new Configuration();
                bus.setName(MB_CONFIG);
            } else if (bus.getAttributes() != null) {
                // The earlier attributes are kept aside before setAttributes below replaces them
                // with the embedded settings.
                savedBusConfig = new Attributes<>(bus.getAttributes());
            }
            Attributes<String, Object> amq = new Attributes<>();
            amq.put("clientConnectionString", "tcp://127.0.0.1:" + port);
            for (String user : new String[] {"consumer", "producer", "admin"}) {
                amq.put(user + "Username", "bbx" + user);
                // Each of the three users gets a username and a password encrypted through the
                // context.
                amq.put(user + "Password", ctx.encrypt(user + "-secret"));
            }
            Attributes<String, Object> attrs = new Attributes<>();
            attrs.put("brokerType", "embedded");
            attrs.put("activemqConfiguration", amq);
            bus.setAttributes(attrs);
            ctx.saveObject(bus);

            Configuration system = ctx.getConfiguration();
            // The old values are read before the puts, so stop can put back exactly what was
            // there.
            savedBusEnabled = system.get(MessageServiceFactory.MESSAGE_BUS_ENABLED);
            savedHistoryEnabled = system.get("accessHistoryEnabled");
            system.put(MessageServiceFactory.MESSAGE_BUS_ENABLED, true);
            system.put("accessHistoryEnabled", true);
            ctx.saveObject(system);
            // One commit persists both configurations together.
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }

        // the broker (started here, or by the EmbeddedBroker service once it sees the bus
        // enabled) creates the access history queues from the cached settings, read again 10
        // seconds after their last reading
        Thread.sleep(11000);
        broker = new EmbeddedBrokerService();
        broker.start();
        // Waiting up to 60000 ms for start means the test does not post messages before the broker
        // is up.
        broker.waitForStart(60000);
    }

    @AfterAll
    static void stop() throws Exception {
        // The finally block ensures settings are restored and the server stopped even if terminate
        // throws.
        try {
            if (broker != null)
                broker.terminate();
        } finally {
            // The manager's URI and adapter are restored before the configuration objects, and
            // Starter.stop comes last because the restore needs a live context.
            manager.setBrokerUri(savedBrokerUri);
            manager.setActivemqJdbcAdapter(savedAdapter);
            BranoBexContext ctx = BranoBexFactory.createPrivateContext();
            try {
                Configuration system = ctx.getConfiguration();
                system.put(MessageServiceFactory.MESSAGE_BUS_ENABLED, savedBusEnabled);
                system.put("accessHistoryEnabled", savedHistoryEnabled);
                ctx.saveObject(system);
                Configuration bus = ctx.getObjectByName(Configuration.class, MB_CONFIG);
                if (savedBusConfig != null) {
                    bus.setAttributes(savedBusConfig);
                    ctx.saveObject(bus);
                } else if (bus != null) {
                    ctx.removeObject(bus);
                }
                Identity identity = ctx.getObjectByName(Identity.class, RUN + "alice");
                if (identity != null)
                    ctx.removeObject(identity);
                ctx.commitTransaction();
            } finally {
                BranoBexFactory.releasePrivateContext(ctx);
            }
            Starter.stop();
        }
    }

    /**
     * All objects are saved in one context on the given database and committed once. The context
     * is released against the same database it was created for.
     */
    static void save(DatabaseInstance db, BranoBexObject... objects) throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext(db);
        try {
            for (BranoBexObject o : objects)
                ctx.saveObject(o);
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(db, ctx);
        }
    }

    /**
     * This reads the ACCESS_HISTORY database by identity name and returns an empty list until the
     * writer has stored a capture.
     */
    static List<HistoricalIdentityCapture> captures(String identityName) throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext(DatabaseInstance.ACCESS_HISTORY);
        try {
            return ctx.getObjects(HistoricalIdentityCapture.class,
                                  new QueryOptions().addFilter(Filter.eq("identityName", identityName)));
        } finally {
            BranoBexFactory.releasePrivateContext(DatabaseInstance.ACCESS_HISTORY, ctx);
        }
    }

    /**
     * The job: an identity image posted to the destination queue (console postExtractedObject)
     * is read by the AccessHistoryWriter service the Servicer runs, and becomes the identity's
     * first, full capture.
     */
    @Test
    void postedIdentityImageBecomesACapture() throws Exception {
        Identity alice = new Identity();
        alice.setName(RUN + "alice");
        alice.setAttribute(Identity.ATT_FIRSTNAME, "Alice");
        alice.setAttribute(Identity.ATT_EMAIL, "alice@example.com");
        save(DatabaseInstance.IIQ, alice);

        // The console output doubles as the failure message of each later assertion, so a broken
        // post shows its cause.
        String out = ConsoleTest.console("accessHistory postExtractedObject identity " + alice.getName(), "quit");
        assertTrue(out.contains("SUCCESS"), out);

        List<HistoricalIdentityCapture> found = captures(alice.getName());
        // Polling every two seconds, up to 60 times, gives the asynchronous writer about two
        // minutes.
        for (int i = 0; i < 60 && found.isEmpty(); i++) {
            Thread.sleep(2000);
            found = captures(alice.getName());
        }
        assertEquals(1, found.size(), out);
        HistoricalIdentityCapture capture = found.get(0);
        assertEquals(alice.getId(), capture.getIdentityId());
        assertEquals("alice@example.com", capture.getEmail());
        // The transform type is the failure message, so a non-full capture shows what it was.
        assertTrue(capture.isFull(), capture.getTransformType());
    }

    /**
     * The console reads captures saved here: showCapture prints the one of the given time,
     * diffCapture the change between the last two; a type without captures is refused.
     */
    @Test
    void consoleShowsAndComparesSavedCaptures() throws Exception {
        String name = RUN + "bob";
        String id = RUN + "bobId";
        Date first = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").parseDateTime("2024-03-15T10:20:30.000").toDate();
        HistoricalIdentity identity = new HistoricalIdentity();
        identity.setName(name);
        identity.setIdentityId(id);
        // The captures are one day (86400000 ms) apart, so diffCapture, which compares the last
        // two, sees the email change.
        save(DatabaseInstance.ACCESS_HISTORY, identity,
             capture(id, name, first, "bob@old.example.com"),
             capture(id, name, new Date(first.getTime() + 86400000L), "bob@new.example.com"));

        String out = ConsoleTest.console(
            "accessHistory showCapture identity " + name + " 2024-03-15T10:20:30.000",
            "accessHistory diffCapture identity " + name,
            "accessHistory showCapture nosuchtype " + name + " 2024-03-15T10:20:30.000",
            "quit");

        assertTrue(out.contains("bob@old.example.com"), out);
        // Both saved captures are full, which is what this line of the diff output reports.
        assertTrue(out.contains("Both capture1 and capture2 are full captures."), out);
        assertTrue(out.matches("(?s).*Comparing.*email.*bob@new\\.example\\.com.*"), out);
        // The console must refuse an unknown type by name rather than fail.
        assertTrue(out.contains("Captures are not supported for type 'nosuchtype'"), out);
    }

    /**
     * This builds a full capture whose PRETTY JSON image repeats the id, name and email fields,
     * giving showCapture and diffCapture content to print.
     */
    static HistoricalIdentityCapture capture(String id, String name, Date when, String email) {
        HistoricalIdentityCapture c = new HistoricalIdentityCapture();
        c.setIdentityId(id);
        c.setIdentityName(name);
        c.setEmail(email);
        c.setEffectiveDate(when);
        c.setTransformType("full");
        c.setJsonFormat(HistoricalCapture.JsonFormat.PRETTY);
        c.setJson("{\"eventImage\":{\"imageType\":\"identity\",\"imageFields\":{\"id\":\"" + id
                  + "\",\"name\":\"" + name + "\",\"email\":\"" + email + "\"}}}");
        return c;
    }
}
