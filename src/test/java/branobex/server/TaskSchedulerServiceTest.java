/*
 * Schedules a shipped task as Once with a start one minute in the past, runs one pass of the
 * TaskScheduler service directly, and expects a complete TaskResult named after the schedule, with
 * the schedule itself deleted.
 */
package branobex.server;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import org.junit.jupiter.api.Test;

import branobex.api.TaskScheduler;
import branobex.object.TaskDefinition;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;

/**
 * The TaskScheduler service of the running program runs a schedule that fell due, and a
 * "Once" schedule is gone afterwards.
 */
class TaskSchedulerServiceTest {

    @Test
    void dueOnceScheduleRunsAndEnds() throws Exception {
        // nanoTime in base 36 keeps the schedule and result names unique across runs.
        String name = "tsst" + Long.toString(System.nanoTime(), 36);
        Starter.start();
        try {
            ConsoleTest.inContext(ctx -> {
                TaskDefinition def = ctx.getObjectByName(TaskDefinition.class, "Native Identity Change Event Resetter");
                return new TaskScheduler(ctx).schedule(def, name, "test", "tester", "Once",
                                                       new Date(System.currentTimeMillis() - 60000), false);
            });
            Service service = Environment.getEnvironment().getService(TaskSchedulerService.NAME);
            // The assertions right after execute expect the task to have completed and the
            // schedule to have been removed within this call, with no polling.
            ConsoleTest.inContext(ctx -> {
                service.execute(ctx);
                return null;
            });

            TaskResult result = ConsoleTest.find(TaskResult.class, name);
            assertNotNull(result);
            assertTrue(result.isComplete());
            assertNull(ConsoleTest.find(TaskSchedule.class, name));
        } finally {
            Starter.stop();
        }
    }
}
