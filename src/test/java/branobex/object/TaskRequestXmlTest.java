/*
 * Checks that TaskResult and Request survive their XML form, how a TaskResult derives its
 * completion status, how partition results are merged and found again, and how AuditConfig decides
 * what is audited. The helper stats builds a small statistics tree that merging adds up, and count
 * reads the number back out of it. The helper render turns messages into type and text strings, so
 * that message lists are compared by content.
 */
package branobex.object;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import branobex.tools.Message;

class TaskRequestXmlTest {

    /**
     * Builds application "AD", then schema "account", then one statistic "extracted" holding the
     * count as text. The lists are mutable copies because merging works on them, and "3" plus "4"
     * from two partitions should give "7".
     */
    private static List<TaskStatistics> stats(String count) {
        TaskStatistics.TaskStatistic stat = new TaskStatistics.TaskStatistic();
        stat.setName("extracted");
        stat.setData(count);
        TaskStatistics app = new TaskStatistics();
        app.setName("AD");
        TaskStatistics schema = new TaskStatistics();
        schema.setName("account");
        schema.setStatistics(new ArrayList<TaskStatistics.TaskStatistic>(Arrays.asList(stat)));
        app.setTaskStatistics(new ArrayList<TaskStatistics>(Arrays.asList(schema)));
        return new ArrayList<TaskStatistics>(Arrays.asList(app));
    }

    /**
     * Follows the same path stats builds, taking the first entry at each level; the cast is
     * unchecked because attribute values come back as Object.
     */
    private static String count(Object stats) {
        @SuppressWarnings("unchecked")
        TaskStatistics app = ((List<TaskStatistics>) stats).get(0);
        return app.getTaskStatistics().get(0).getStatistics().get(0).getData();
    }

    private static List<String> render(List<Message> msgs) {
        List<String> out = new ArrayList<String>();
        for (Message m : msgs)
            out.add(m.getType() + ":" + m.getLocalizedMessage());
        return out;
    }

    /**
     * A task result keeps its returned values and messages through its XML form.
     */
    @Test
    void taskResultThroughXml() throws Exception {
        TaskResult result = new TaskResult();
        result.setName("Extract");
        result.setAttribute("totalExtractedObjects", "12");
        result.setAttribute("ids", Arrays.asList("a", "b"));
        result.addMessage(Message.error("task_failed", "x"));
        result.addMessage(Message.warn("task_slow"));

        // The type that parseXml returns is inferred from the variable it is assigned to.
        TaskResult back = BranoBexObject.parseXml(null, result.toXml());

        assertEquals(result.getAttributes(), back.getAttributes());
        assertEquals(render(result.getMessages()), render(back.getMessages()));
        // The error message added above is enough to make hasErrors true after the round trip.
        assertTrue(back.hasErrors());
    }

    /**
     * A request keeps its arguments and messages through its XML form.
     */
    @Test
    void requestThroughXml() throws Exception {
        RequestDefinition def = new RequestDefinition();
        def.setName("Data Extract Partition");
        Request request = new Request(def);
        request.setName("Partition 1");
        request.setPhase(1);
        request.setAttribute("inboundMessageCount", 5);
        request.setAttribute("enableNamedTimestamp", Boolean.TRUE);
        request.addMessage(new Message(Message.Type.Info, "request_started"));

        Request back = BranoBexObject.parseXml(null, request.toXml());

        // Equal attribute maps mean the Integer 5 and Boolean.TRUE come back with their own types,
        // since text such as "5" would not compare equal to them.
        assertEquals(request.getAttributes(), back.getAttributes());
        assertEquals(5, back.getInt("inboundMessageCount"));
        assertEquals(render(request.getMessages()), render(back.getMessages()));
        // The definition's name is still there after parsing, although the definition was never
        // saved.
        assertEquals("Data Extract Partition", back.getDefinition().getName());
    }

    /**
     * A completed result earns its status from its messages unless one was set; a running
     * result has none.
     */
    @Test
    void completionStatusFollowsMessages() {
        TaskResult result = new TaskResult();
        result.addMessage(Message.warn("slow"));
        // While no completion date is set the status stays null, even with a warning message.
        assertNull(result.getCompletionStatus());

        result.setCompleted(new Date());
        // After completion the status is derived: a warning gives Warning, an added exception
        // raises it to Error, and termination outranks both.
        assertEquals(TaskResult.CompletionStatus.Warning, result.getCompletionStatus());
        result.addException(new IllegalStateException("boom"));
        assertEquals(TaskResult.CompletionStatus.Error, result.getCompletionStatus());
        result.setTerminated(true);
        assertEquals(TaskResult.CompletionStatus.Terminated, result.getCompletionStatus());
        // A status set explicitly wins over the derived one.
        result.setCompletionStatus(TaskResult.CompletionStatus.TempError);
        assertEquals(TaskResult.CompletionStatus.TempError, result.getCompletionStatus());
    }

    /**
     * Merging a master result with its partitions sums the counters (kept as text or
     * numbers) and the task statistics, gathers every message and leaves the master and
     * partitions as they were; each request finds its own partition result by name.
     */
    @Test
    void partitionResultsMergeAndAreFoundByRequest() {
        TaskResult master = new TaskResult();
        // The merged total is 10, which is 1 + 4 + 5, so the master's own counter counts as well.
        // Text counters and addInt counters both sum, so "skipped" becomes 2 + 3 = 5.
        master.setAttribute("totalExtractedObjects", "1");
        TaskResult p1 = new TaskResult();
        p1.setName("Partition 1");
        p1.setAttribute("totalExtractedObjects", "4");
        p1.addInt("skipped", 2);
        p1.setAttribute("extractDetails", stats("3"));
        TaskResult p2 = new TaskResult();
        p2.setName("Partition 2");
        p2.setAttribute("totalExtractedObjects", "5");
        p2.addInt("skipped", 3);
        p2.setAttribute("extractDetails", stats("4"));
        p2.addMessage(Message.error("partition_failed"));
        master.setPartitionResults(new ArrayList<TaskResult>(Arrays.asList(p1, p2)));

        // The merge returns a new result; the checks below show that neither the master nor p1 was
        // changed.
        TaskResult merged = master.mergePartitionResults();

        assertEquals(10, merged.getInt("totalExtractedObjects"));
        assertEquals(5, merged.getInt("skipped"));
        assertEquals("7", count(merged.getAttribute("extractDetails")));
        // p1 still holds "3", so the merged "7" lives in new statistics objects rather than in the
        // partition's own.
        assertEquals("3", count(p1.getAttribute("extractDetails")));
        assertEquals(1, merged.getMessagesByType(Message.Type.Error).size());
        assertEquals("1", master.getAttribute("totalExtractedObjects"));
        // The partition's error message is gathered only into the merged result; the master stays
        // free of errors.
        assertFalse(master.hasErrors());

        Request request = new Request();
        request.setName("Partition 2");
        request.setTaskResult(master);
        // The request finds its partition by matching its own name against the names of the
        // master's partition results, and assertSame shows it gets back the stored object itself,
        // not a copy.
        assertSame(p2, request.getPartitionResult());
    }

    /**
     * The audit settings decide per action, per object class and per change kind.
     */
    @Test
    void auditConfigDecidesByActionAndClass() {
        AuditConfig.AuditAction login = new AuditConfig.AuditAction();
        login.setName("login");
        login.setEnabled(true);
        AuditConfig.AuditClass rules = new AuditConfig.AuditClass();
        rules.setName("Rule");
        rules.setDelete(true);
        AuditConfig config = new AuditConfig();
        config.setActions(Arrays.asList(login));
        config.setClasses(Arrays.asList(rules));

        // Actions are decided by name: "login" is listed and enabled, while "logout" is not listed
        // and so gives false.
        assertTrue(config.isEnabled("login"));
        assertFalse(config.isEnabled("logout"));
        // The Rule entry enables only deletes, so a delete of a Rule is audited and a create is
        // not.
        assertTrue(config.isEnabled("delete", new Rule()));
        assertFalse(config.isEnabled("create", new Rule()));
        // isAudited is true for a class that has an entry, and false for Form, which has none.
        assertTrue(config.isAudited(new Rule()));
        assertFalse(config.isAudited(new Form()));
    }
}
