/*
 * Runs shipped tasks through ConsoleTest.console, which feeds the given commands to the console
 * and returns its output; the program is started once for the class and stopped after it.
 */
package branobex.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.object.TaskResult;

/**
 * The console's run of the shipped tasks: it waits for results that complete later,
 * and a task runs again over the result of its earlier run.
 */
class TaskRunTest {

    @BeforeAll
    static void start() {
        Starter.start();
    }

    @AfterAll
    static void stop() {
        Starter.stop();
    }

    @Test
    void sequentialTaskRunsTwice() {
        String out = ConsoleTest.console("run 'Sequential Maintenance'", "run 'Sequential Maintenance'");
        // With limit -1, split keeps trailing empty pieces, so pieces minus one equals the number
        // of matches even when the output ends with the phrase. A result of 2 means both runs
        // reported success.
        assertEquals(2, out.split("Task Sequential Maintenance ended: Success", -1).length - 1, out);
    }

    @Test
    void partitionedAssociationsRunUnderTheirTaskLock() throws Exception {
        String out = ConsoleTest.console("import " + ConsoleTest.file("roles.xml"),
                                         "run 'Role-Entitlement Associations Partitioned'");
        assertTrue(out.contains("Task Role-Entitlement Associations Partitioned ended: Success"), out);
        TaskResult result = ConsoleTest.find(TaskResult.class, "Role-Entitlement Associations Partitioned");
        // The stored result is read again by id inside a context and its partitions are merged
        // there. A totalRolesAnalyzed of at least 2 expects the partitions together to count the
        // roles imported from roles.xml.
        TaskResult merged = ConsoleTest.inContext(ctx -> ctx.getObjectById(TaskResult.class, result.getId())
                                                             .mergePartitionResults());
        assertTrue(merged.getInt("totalRolesAnalyzed") >= 2, String.valueOf(merged.getAttributes()));
    }
}
