/*
 * Starts the server through Starter and checks in the database what the start leaves behind. This
 * host must have an active Server row with a Date heartbeat, the request and task definitions must
 * be shipped, and leftover service locks of this host must be cleared. Each test stops the server
 * in finally, so a failure does not leave it running.
 */
package branobex.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import org.junit.jupiter.api.Test;

import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.RequestDefinition;
import branobex.object.Server;
import branobex.object.ServiceLock;
import branobex.object.TaskDefinition;
import branobex.tools.Util;

/**
 * The start registers this host as an active Server with a heartbeat and ships the
 * request and task definitions.
 */
class EnvironmentTest {

    @Test
    void startRegistersServerAndShipsDefinitions() throws Exception {
        Starter.start();
        try {
            // The Server row is named by Util.getHostName, the same host the staged lock carries
            // below.
            Server server = ConsoleTest.find(Server.class, Util.getHostName());
            assertNotNull(server);
            assertFalse(server.isInactive());
            assertTrue(server.getAttributes().get(Environment.ATT_HEARTBEAT) instanceof Date);
            assertNotNull(ConsoleTest.find(RequestDefinition.class, "Data Extract Partition"));
            assertNotNull(ConsoleTest.find(RequestDefinition.class, "Native Identity Change Propagation Request"));
            assertNotNull(ConsoleTest.find(TaskDefinition.class, "Sequential Maintenance"));
        } finally {
            Starter.stop();
        }
    }

    /**
     * A service lock of this host left by a run that stopped is removed when the
     * next run starts, so its services need not wait for the lock to expire.
     */
    @Test
    void startRemovesLockOfStoppedRun() throws Exception {
        Starter.start();
        try {
            ConsoleTest.inContext(ctx -> {
                ServiceLock lock = new ServiceLock();
                lock.setHost(Util.getHostName());
                lock.setLocker("EnvironmentTest");
                lock.setLastExecute(new Date());
                ctx.saveObject(lock);
                Server server = ctx.getObjectByName(Server.class, Util.getHostName());
                // Marking this host's server inactive stages a stopped run, the state in which the
                // heartbeat below must clear the host's locks.
                server.setInactive(true);
                ctx.saveObject(server);
                ctx.commitTransaction();
                return null;
            });

            // Called directly with true rather than waiting for a scheduled heartbeat; it must
            // remove the staged lock.
            Environment.getEnvironment().heartbeat(true);

            // Counting by locker keeps any other lock on the host out of the check.
            assertEquals(0, (int) ConsoleTest.inContext(ctx -> ctx.countObjects(ServiceLock.class,
                new QueryOptions(Filter.eq("locker", "EnvironmentTest")))));
        } finally {
            Starter.stop();
        }
    }
}
