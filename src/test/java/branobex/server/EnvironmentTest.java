package branobex.server;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import org.junit.jupiter.api.Test;

import branobex.object.RequestDefinition;
import branobex.object.Server;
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
}
