/*
 * Stores a due schedule with a malformed cron expression, then a due Once schedule, and runs one
 * pass of the TaskScheduler service by hand. A TaskResult named after the good schedule shows that
 * the pass went on past the bad one. Names carry a nanoTime suffix, and both schedules are removed
 * in finally.
 */
package branobex.server;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.Arrays;
import java.util.Date;

import org.junit.jupiter.api.Test;

import branobex.api.TaskScheduler;
import branobex.object.TaskDefinition;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;

/**
 * A due schedule whose cron expression is malformed does not keep the TaskScheduler service
 * from running a good schedule that is due after it.
 */
class TaskSchedulerBadScheduleTest {

    @Test
    void goodScheduleRunsAfterABadOne() throws Exception {
        String run = "tsbs" + Long.toString(System.nanoTime(), 36);
        // One minute in the past, so both schedules are due at the single execute call below.
        Date due = new Date(System.currentTimeMillis() - 60000);
        Starter.start();
        try {
            ConsoleTest.inContext(ctx -> {
                TaskDefinition def = ctx.getObjectByName(TaskDefinition.class, "Native Identity Change Event Resetter");
                TaskSchedule bad = new TaskSchedule();
                bad.setName(run + "bad");
                bad.setTaskDefinition(def);
                bad.setCronExpressions(Arrays.asList("*/1 * * * *"));
                bad.setNextExecution(due);
                ctx.saveObject(bad);
                ctx.commitTransaction();
                // The bad schedule is committed before the good one is scheduled, and both share
                // the same due time and task definition.
                return new TaskScheduler(ctx).schedule(def, run + "good", "test", "tester", "Once", due, false);
            });
            Service service = Environment.getEnvironment().getService(TaskSchedulerService.NAME);
            ConsoleTest.inContext(ctx -> {
                // Calling execute directly runs one scheduler pass now, instead of waiting for the
                // service's interval.
                service.execute(ctx);
                return null;
            });

            assertNotNull(ConsoleTest.find(TaskResult.class, run + "good"));
        } finally {
            // Runs even when the assertion fails, so neither due schedule is left stored for later
            // tests.
            ConsoleTest.remove(TaskSchedule.class, run + "bad", run + "good");
            Starter.stop();
        }
    }
}
