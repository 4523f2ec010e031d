/*
 * Runs the message bus against an embedded ActiveMQ broker that EmbeddedBrokerService starts on a
 * free loopback port. Setup stores a message bus Configuration and turns the bus on in the system
 * configuration. It then waits until the cached configuration shows the new connection string,
 * points the shared ActiveMQMessageServiceManager at the port with a JDBC adapter and an
 * authorization map, and only then starts the broker. Teardown undoes each change from the saved
 * fields. The tests send and read back a queue message, survive a broker restart, close services
 * on factory shutdown and check how destination names are parsed.
 */
package branobex.messagebus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.jms.Session;

import org.apache.activemq.command.ActiveMQQueue;
import org.apache.activemq.command.ActiveMQTopic;
import org.apache.activemq.filter.DestinationMapEntry;
import org.apache.activemq.security.AuthorizationEntry;
import org.apache.activemq.security.AuthorizationMap;
import org.apache.activemq.security.DefaultAuthorizationMap;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.messagebus.api.Message;
import branobex.messagebus.api.MessageDestination;
import branobex.messagebus.api.MessageReader;
import branobex.messagebus.api.MessageService;
import branobex.messagebus.api.MessageServiceFactory;
import branobex.messagebus.api.MessageServiceResponse;
import branobex.messagebus.api.MessageType;
import branobex.messagebus.api.MessageWriter;
import branobex.messagebus.api.SenderContext;
import branobex.messagebus.impl.ActiveMQMessageServiceManager;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.server.EmbeddedBrokerService;
import branobex.server.Starter;
import branobex.tools.GeneralException;

/**
 * The embedded broker started as the EmbeddedBroker service starts it, with
 * its store in the PostgreSQL of .ci/run, on a free port of 127.0.0.1.
 */
class MessageBusTest {

    /**
     * Name of the Configuration object that holds the bus settings; setup creates or overwrites
     * it, and teardown restores or removes it.
     */
    static final String MB_CONFIG = "MessageBusConfiguration";

    static ActiveMQMessageServiceManager manager;
    /**
     * The saved fields hold what setup replaced, so that stopBroker can put it back. A null
     * savedBusConfig means there were no earlier attributes to restore.
     */
    static String savedBrokerUri;
    static String savedAdapter;
    static AuthorizationMap savedAuthorizationMap;
    static Attributes<String, Object> savedBusConfig;
    static Object savedEnabled;
    /**
     * Shared by all tests; checkConnectionWaitsForTheBrokerToComeBack stops and restarts it.
     */
    static EmbeddedBrokerService broker;

    @TempDir
    static Path amqData;

    @BeforeAll
    static void startBroker() throws Exception {
        Starter.start();
        // the broker's temp store, otherwise ./activemq-data
        System.setProperty("org.apache.activemq.default.directory.prefix", amqData.toString() + "/");
        // Binding port 0 makes the OS choose a free port, and the socket is closed at once so the
        // broker can bind that port later.
        int port;
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }

        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Configuration bus = ctx.getObjectByName(Configuration.class, MB_CONFIG);
            if (bus == null) {
                bus = new Configuration();
                bus.setName(MB_CONFIG);
            } else if (bus.getAttributes() != null) {
                // Kept so that teardown can restore the earlier attributes of an existing bus
                // configuration.
                savedBusConfig = new Attributes<>(bus.getAttributes());
            }
            Attributes<String, Object> amq = new Attributes<>();
            amq.put("clientConnectionString", "tcp://127.0.0.1:" + port);
            // There is one username and encrypted password pair for each role: consumer, producer
            // and admin.
            for (String user : new String[] {"consumer", "producer", "admin"}) {
                amq.put(user + "Username", "bbx" + user);
                amq.put(user + "Password", ctx.encrypt(user + "-secret"));
            }
            amq.put("lockKeepAlivePeriod", 5000);
            amq.put("lockAcquireSleepInterval", 1000);
            amq.put("dlqExpirationInDays", 7);
            Attributes<String, Object> attrs = new Attributes<>();
            attrs.put("brokerType", "embedded");
            attrs.put("activemqConfiguration", amq);
            bus.setAttributes(attrs);
            ctx.saveObject(bus);

            Configuration system = ctx.getConfiguration();
            // The previous flag may be null; teardown then removes the key instead of writing it
            // back.
            savedEnabled = system.get(MessageServiceFactory.MESSAGE_BUS_ENABLED);
            system.put(MessageServiceFactory.MESSAGE_BUS_ENABLED, true);
            ctx.saveObject(system);
            // One commit covers both saved objects before the manager and broker are touched.
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }

        // the manager of the beans file, pointed at the free port
        manager = (ActiveMQMessageServiceManager) MessageServiceFactory.getInstance().getMessageServiceManager();
        // The manager is a shared instance, so its current values are saved before they are
        // overwritten and are restored in stopBroker.
        savedBrokerUri = manager.getBrokerUri();
        savedAdapter = manager.getActivemqJdbcAdapter();
        savedAuthorizationMap = manager.getAuthorizationMap();
        manager.setBrokerUri("tcp://127.0.0.1:" + port);
        manager.setActivemqJdbcAdapter("branobex.messagebus.impl.PostgresqlJDBCAdapter");
        manager.setAuthorizationMap(authorizationMap());

        // the configurations are cached for a few seconds
        String url = "tcp://127.0.0.1:" + port;
        // Polls at most 40 times at 500 ms, about 20 seconds, until the cached bus configuration
        // shows the new connection string. On timeout the loop just ends and the broker is started
        // anyway.
        for (int i = 0; i < 40; i++) {
            Configuration c = Configuration.getMessageBusConfig();
            Object amq = (c != null) ? c.get("activemqConfiguration") : null;
            if (amq instanceof java.util.Map && url.equals(((java.util.Map<?, ?>) amq).get("clientConnectionString")))
                break;
            Thread.sleep(500);
        }
        broker = new EmbeddedBrokerService();
        broker.start();
        // Blocks for up to 60000 ms until the broker reports that it has started.
        broker.waitForStart(60000);
    }

    /**
     * Consumers read, producers write, admins also create destinations;
     * every user may use the advisory topics.
     */
    static AuthorizationMap authorizationMap() throws Exception {
        List<DestinationMapEntry> entries = new ArrayList<>();
        // On every queue and topic (> matches all), consumers and admins read, producers and
        // admins write, and only admins administer.
        entries.add(entry(new ActiveMQQueue(">"), "consumers,admins", "producers,admins", "admins"));
        entries.add(entry(new ActiveMQTopic(">"), "consumers,admins", "producers,admins", "admins"));
        String all = "consumers,producers,admins";
        // The advisory topics are open to all three groups for read, write and admin.
        entries.add(entry(new ActiveMQTopic("ActiveMQ.Advisory.>"), all, all, all));
        DefaultAuthorizationMap map = new DefaultAuthorizationMap();
        map.setAuthorizationEntries(entries);
        return map;
    }

    static AuthorizationEntry entry(org.apache.activemq.command.ActiveMQDestination dest,
                                    String read, String write, String admin) throws Exception {
        AuthorizationEntry e = new AuthorizationEntry();
        e.setDestination(dest);
        e.setRead(read);
        e.setWrite(write);
        e.setAdmin(admin);
        return e;
    }

    @AfterAll
    static void stopBroker() throws Exception {
        // The finally restores the manager and the configurations even if terminating the broker
        // throws.
        try {
            if (broker != null)
                broker.terminate();
        } finally {
            manager.setBrokerUri(savedBrokerUri);
            manager.setActivemqJdbcAdapter(savedAdapter);
            manager.setAuthorizationMap(savedAuthorizationMap);
            BranoBexContext ctx = BranoBexFactory.createPrivateContext();
            try {
                Configuration system = ctx.getConfiguration();
                // A null saved flag means the key was absent before setup, so it is removed rather
                // than stored as null.
                if (savedEnabled == null)
                    system.getAttributes().remove(MessageServiceFactory.MESSAGE_BUS_ENABLED);
                else
                    system.put(MessageServiceFactory.MESSAGE_BUS_ENABLED, savedEnabled);
                ctx.saveObject(system);
                Configuration bus = ctx.getObjectByName(Configuration.class, MB_CONFIG);
                // Puts back the earlier attributes when there were any; otherwise the bus
                // configuration left by setup is deleted.
                if (savedBusConfig != null) {
                    bus.setAttributes(savedBusConfig);
                    ctx.saveObject(bus);
                } else if (bus != null) {
                    ctx.removeObject(bus);
                }
                ctx.commitTransaction();
            } finally {
                BranoBexFactory.releasePrivateContext(ctx);
            }
        }
        // Stopped last, after the restored configurations are committed.
        Starter.stop();
    }

    @Test
    void messageWrittenToAQueueIsReadBack() throws Exception {
        assertTrue(manager.isStarted());
        MessageDestination queue = MessageDestination.queueBuilder()
                .setName("bbx.test." + UUID.randomUUID()).build();
        MessageDestination replyTo = MessageDestination.topicBuilder().setName("bbx.test.replies").build();
        Message sent = new Message("hello bus", MessageType.TEST_MESSAGE, new SenderContext("MessageBusTest"));
        sent.setReplyDestination(replyTo);
        // The selector's weight > 1.0 clause tests this property, and 1.5 matches.
        sent.setFloatProperty("weight", 1.5f);

        try (MessageService service = MessageServiceFactory.getInstance().createMessageService()) {
            try (MessageWriter writer = service.getWriter(queue)) {
                MessageServiceResponse response = writer.send(sent);
                assertTrue(response.isSuccess(), response.toString());
            }
            // With CLIENT_ACKNOWLEDGE the received message stays unacknowledged until acknowledge
            // is called below.
            try (MessageReader reader = service.getReader(queue, "type = 'TEST_MESSAGE' AND weight > 1.0",
                                                          Session.CLIENT_ACKNOWLEDGE)) {
                MessageServiceResponse read = reader.receive(10, TimeUnit.SECONDS);
                assertTrue(read.isSuccess(), read.toString());
                read.acknowledge();
                Message got = read.getMessage();
                assertEquals(sent.getId(), got.getId());
                assertEquals("hello bus", got.getMessageText());
                assertEquals(MessageType.TEST_MESSAGE, got.getType());
                assertEquals("MessageBusTest", got.getSenderCtx().getSender());
                // The reply destination must survive the round trip and still equal the topic set
                // on the sent message.
                assertEquals(replyTo, got.getReplyDestination());

                // A short second receive on the now empty queue must come back empty and report no
                // more messages.
                MessageServiceResponse next = reader.receive(200, TimeUnit.MILLISECONDS);
                assertTrue(next.isEmpty());
                assertFalse(next.isMoreMessages());
            }
        }
    }

    @Test
    void checkConnectionWaitsForTheBrokerToComeBack() throws Exception {
        try (MessageService service = MessageServiceFactory.getInstance().createMessageService()) {
            // The broker is stopped after the service exists, and another thread restarts it after
            // one second.
            broker.terminate();
            Thread restart = new Thread(() -> {
                try {
                    Thread.sleep(1000);
                    broker.start();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            restart.start();
            try {
                // Must return once the broker is back, within the 60 second limit.
                service.checkConnection(60, TimeUnit.SECONDS, false);
            } finally {
                // The join waits for the restart thread, so the broker is running again before the
                // next test.
                restart.join();
            }
        }
    }

    @Test
    void shutdownClosesEveryOpenService() throws Exception {
        MessageServiceFactory factory = MessageServiceFactory.getInstance();
        MessageService first = factory.createMessageService();
        MessageService second = factory.createMessageService();
        // Shutting down the factory closes every service it created, so getReader must then throw
        // on both.
        factory.shutdown();
        MessageDestination queue = MessageDestination.queueBuilder().setName("bbx.test.closed").build();
        assertThrows(GeneralException.class, () -> first.getReader(queue));
        assertThrows(GeneralException.class, () -> second.getReader(queue));
    }

    @Test
    void destinationBuildersParseAndCheckNames() throws Exception {
        MessageDestination topic = MessageDestination.getBuilder("topic://bbx.events").build();
        assertEquals(MessageDestination.Type.TOPIC, topic.getType());
        assertEquals("bbx.events", topic.getName());
        assertEquals(MessageDestination.Type.QUEUE, MessageDestination.getBuilder("bbx.in").build().getType());

        // Names are trimmed, duplicates and null or empty entries are dropped, and the rest are
        // joined by commas, so a, b, a, null and empty give a,b.
        String composite = MessageDestination.createCompositeDestinationName("a", " b ", "a", null, "");
        assertEquals("a,b", composite);
        // A name that contains a comma parses as a composite destination.
        MessageDestination both = MessageDestination.getBuilder(composite).build();
        assertEquals(MessageDestination.Type.COMPOSITE, both.getType());

        // A comma in a queue name, an empty part in a composite name and a blank topic name are
        // refused; a wildcard name is accepted.
        assertThrows(GeneralException.class, () -> MessageDestination.queueBuilder().setName("a,b").build());
        assertThrows(GeneralException.class, () -> MessageDestination.compositeBuilder().setName("a,,b").build());
        assertThrows(GeneralException.class, () -> MessageDestination.topicBuilder().setName(" ").build());
        assertNotNull(MessageDestination.queueBuilder().setName("ActiveMQ.Statistics.Destination.>").build());
    }
}
