/*
 * Exercises BrokerConnectionHealthChecker against a non-persistent ActiveMQ broker that the test
 * starts on a free loopback port, and BrokerConnectionMonitoringConfigUpdater against the stored
 * monitoring configuration. Setup points the bus configuration's connection string at that port
 * and enables the bus. It then waits until the cached configuration and the factory reflect the
 * change. The check must pass while the broker listens and throw after it stops. Teardown restores
 * or removes each configuration it changed.
 */
package branobex.messagebus.monitoring.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Collections;

import org.apache.activemq.broker.BrokerService;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.messagebus.api.MessageServiceFactory;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.object.Module;
import branobex.server.ImportExecutor;
import branobex.server.Starter;
import branobex.tools.GeneralException;
import branobex.tools.upgrade.MonitoringConfigUpdater;

/**
 * The broker connection health check against a broker of the test's own on
 * a free port, and the upgrader that puts the check in the monitoring.
 */
class BrokerConnectionMonitoringTest {

    static final String MB_CONFIG = Configuration.MESSAGE_BUS_CONFIG;

    static Attributes<String, Object> savedBusConfig;
    /**
     * Records whether the bus configuration existed, because savedBusConfig stays null both when
     * it was missing and when it had no attributes.
     */
    static boolean hadBusConfig;
    static Object savedEnabled;
    static String url;

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        int port;
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
        // The same url is stored in the bus configuration and used for the broker's connector in
        // healthFollowsTheBroker.
        url = "tcp://127.0.0.1:" + port;
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Configuration bus = ctx.getObjectByName(Configuration.class, MB_CONFIG);
            hadBusConfig = bus != null;
            if (bus == null) {
                bus = new Configuration();
                bus.setName(MB_CONFIG);
            } else if (bus.getAttributes() != null) {
                savedBusConfig = new Attributes<>(bus.getAttributes());
            }
            Attributes<String, Object> amq = new Attributes<>();
            amq.put("clientConnectionString", url);
            for (String user : new String[] {"consumer", "producer", "admin"}) {
                amq.put(user + "Username", "bbx" + user);
                amq.put(user + "Password", ctx.encrypt(user + "-secret"));
            }
            Attributes<String, Object> attrs = new Attributes<>();
            attrs.put("activemqConfiguration", amq);
            bus.setAttributes(attrs);
            ctx.saveObject(bus);
            Configuration system = ctx.getConfiguration();
            savedEnabled = system.get(MessageServiceFactory.MESSAGE_BUS_ENABLED);
            system.put(MessageServiceFactory.MESSAGE_BUS_ENABLED, true);
            ctx.saveObject(system);
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        // the configurations are cached for a few seconds
        for (int i = 0; i < 40; i++) {
            Configuration c = Configuration.getMessageBusConfig();
            Object amq = (c != null) ? c.get("activemqConfiguration") : null;
            // Waits up to 40 tries of 500 ms for the cached configuration to show the new url and
            // for the factory to report the bus enabled; on timeout the loop just ends.
            if (amq != null && url.equals(((java.util.Map<?, ?>) amq).get("clientConnectionString"))
                    && MessageServiceFactory.getInstance().isEnabled())
                break;
            Thread.sleep(500);
        }
    }

    @AfterAll
    static void tearDown() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Configuration bus = ctx.getObjectByName(Configuration.class, MB_CONFIG);
            if (bus != null) {
                // An existing object gets its old attributes back, which may be null; an object
                // created by setup is removed.
                if (hadBusConfig) {
                    bus.setAttributes(savedBusConfig);
                    ctx.saveObject(bus);
                } else {
                    ctx.removeObject(bus);
                }
            }
            Configuration system = ctx.getConfiguration();
            // Writes the old flag back as it was, including null.
            system.put(MessageServiceFactory.MESSAGE_BUS_ENABLED, savedEnabled);
            ctx.saveObject(system);
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        Starter.stop();
    }

    /**
     * The job: the check passes while the broker listens, and fails once it
     * is gone.
     */
    @Test
    void healthFollowsTheBroker() throws Exception {
        Module module = new Module();
        module.setName("Broker Connection Status");
        Attributes<String, Object> atts = new Attributes<>();
        // The checker reads timeoutInSeconds from its module attributes; 2 keeps the failing check
        // brief.
        atts.put("timeoutInSeconds", 2);
        module.setAttributes(atts);
        BrokerConnectionHealthChecker checker = new BrokerConnectionHealthChecker(module);

        BrokerService broker = new BrokerService();
        // A name made unique with nanoTime avoids clashing with another broker in the same JVM.
        broker.setBrokerName("healthcheck" + System.nanoTime());
        // Without persistence or JMX, the broker writes no store and registers no MBeans.
        broker.setPersistent(false);
        broker.setUseJmx(false);
        // The connector listens on the url that setup stored in the bus configuration.
        broker.addConnector(url);
        broker.start();
        try {
            checker.checkHealthStatus();
        } finally {
            broker.stop();
            // Waits for a full stop, so the next check finds no listener.
            broker.waitUntilStopped();
        }
        // With the broker gone, the same checker must throw GeneralException.
        assertThrows(GeneralException.class, checker::checkHealthStatus);
    }

    /**
     * The upgrader adds the module to the monitored modules once, however
     * often it runs.
     */
    @Test
    void upgraderAddsTheModuleOnce() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        // State of the monitoring configuration before the test, kept so that finally can restore
        // or delete it.
        Configuration before = ctx.getObjectByName(Configuration.class, MonitoringConfigUpdater.MONITORING_CONFIG);
        Attributes<String, Object> saved = (before != null && before.getAttributes() != null)
            ? new Attributes<>(before.getAttributes()) : null;
        try {
            BrokerConnectionMonitoringConfigUpdater updater = new BrokerConnectionMonitoringConfigUpdater();
            updater.execute(new ImportExecutor.Context(ctx, null));
            // A second run checks that the module is not added again.
            updater.execute(new ImportExecutor.Context(ctx, null));
            // Clears the context's cached objects, so the read below sees what the updater stored.
            ctx.decache();
            Configuration after = ctx.getObjectByName(Configuration.class, MonitoringConfigUpdater.MONITORING_CONFIG);
            // Exactly one occurrence of the module name may appear in the monitored modules list.
            assertEquals(1, Collections.frequency(after.getStringList(MonitoringConfigUpdater.ATT_MONITORED_MODULES),
                                                  "Broker Connection Status"));
        } finally {
            Configuration after = ctx.getObjectByName(Configuration.class, MonitoringConfigUpdater.MONITORING_CONFIG);
            // If no monitoring configuration existed before, any one the updater created is
            // removed; otherwise its earlier attributes are put back.
            if (before == null) {
                if (after != null)
                    ctx.removeObject(after);
            } else {
                after.setAttributes(saved);
                ctx.saveObject(after);
            }
            ctx.commitTransaction();
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }
}
