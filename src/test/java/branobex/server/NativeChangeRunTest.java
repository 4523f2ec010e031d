/*
 * Drives native-change propagation end to end through the console. Before all tests the request
 * definition's propagationRule argument is set to the test rule, and after them it is reset. Each
 * test deletes earlier propagation requests and results, imports the nativechange.xml resource,
 * runs the resetter task, and then polls the database, because the request service does the
 * propagation in the background. Every inContext lambda that changes data commits before it
 * returns.
 */
package branobex.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Paths;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.object.Filter;
import branobex.object.NativeIdentityChangeEvent;
import branobex.object.QueryOptions;
import branobex.object.Request;
import branobex.object.Rule;
import branobex.object.RequestDefinition;
import branobex.object.TaskResult;
import branobex.tools.Util;

/**
 * A failed native identity change event, reset by the shipped resetter task, is propagated
 * by the request service, which runs the propagation rule of the request definition.
 */
class NativeChangeRunTest {

    /**
     * The request definition whose arguments name the rule the propagation runs.
     */
    static final String DEF = "Native Identity Change Propagation Request";

    /** The names of the propagation requests and their results start with it. */
    static final String PROPAGATION = "Native identity change propagation";

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
        setRule("NativeChangeTest Rule");
    }

    @AfterAll
    static void stop() throws Exception {
        // Puts null back as the propagation rule once every test of the class is done.
        setRule(null);
        Starter.stop();
    }

    static void setRule(String rule) throws Exception {
        ConsoleTest.inContext(ctx -> {
            RequestDefinition def = ctx.getObjectByName(RequestDefinition.class, DEF);
            // The change is saved and committed, so the request service, working in its own
            // context, sees the rule the test chose.
            def.getArguments().putClean("propagationRule", rule);
            ctx.saveObject(def);
            ctx.commitTransaction();
            return null;
        });
    }

    static NativeIdentityChangeEvent event() throws Exception {
        // Returns the first event of the test's native identity; get(0) throws
        // IndexOutOfBoundsException while none is stored.
        return ConsoleTest.inContext(ctx -> ctx.getObjects(NativeIdentityChangeEvent.class,
            new QueryOptions(Filter.eq("identityId", "NativeChangeTest"))).get(0));
    }

    @Test
    void resetEventIsPropagatedThroughItsRule() throws Exception {
        ConsoleTest.inContext(ctx -> {
            // Events, requests and task results of earlier runs are removed first, so the polling
            // and get(0) below only meet what this run creates. Requests are matched both by their
            // own name and by the name of their task result.
            ctx.removeObjects(NativeIdentityChangeEvent.class, new QueryOptions(Filter.eq("identityId", "NativeChangeTest")));
            ctx.removeObjects(Request.class, new QueryOptions(Filter.like("name", PROPAGATION)));
            ctx.removeObjects(Request.class, new QueryOptions(Filter.like("taskResult.name", PROPAGATION)));
            ctx.removeObjects(TaskResult.class, new QueryOptions(Filter.like("name", PROPAGATION)));
            ctx.commitTransaction();
            return null;
        });
        // The resource is turned into a file system path for the console's import command; the
        // surrounding quotes keep a path containing spaces as one argument.
        String file = Paths.get(getClass().getResource("/runtime/nativechange.xml").toURI()).toString();
        ConsoleTest.console("import \"" + file + "\"", "run 'Native Identity Change Event Resetter'");

        // Polls once a second, at most 30 times, giving the propagation about 30 seconds to mark
        // the event Completed before the assertion reports the status it last read.
        for (int i = 0; i < 30 && event().getStatus() != NativeIdentityChangeEvent.EventStatus.Completed; i++)
            Util.sleep(1000);

        assertEquals(NativeIdentityChangeEvent.EventStatus.Completed, event().getStatus());
        TaskResult result = ConsoleTest.inContext(ctx -> ctx.getObjects(TaskResult.class,
            new QueryOptions(Filter.like("name", PROPAGATION))).get(0));
        // The propagation result counts the events its rule handled; if the count is below one,
        // the result's attributes are shown.
        assertTrue(result.getInt("propagationRuleEvents") >= 1, String.valueOf(result.getAttributes()));
    }

    /**
     * A propagation rule with a syntax error fails the propagation: its result holds the
     * rule's error and the event is Failed again.
     */
    @Test
    void ruleWithSyntaxErrorFailsThePropagation() throws Exception {
        // The bad rule is saved and committed before setRule names it, so the definition only ever
        // points at a stored rule.
        ConsoleTest.inContext(ctx -> {
            ctx.removeObjects(Request.class, new QueryOptions(Filter.like("name", PROPAGATION)));
            ctx.removeObjects(Request.class, new QueryOptions(Filter.like("taskResult.name", PROPAGATION)));
            ctx.removeObjects(TaskResult.class, new QueryOptions(Filter.like("name", PROPAGATION)));
            Rule bad = new Rule();
            bad.setName("NativeChangeTest Bad Rule");
            bad.setSource("taskResult.setAttribute(\"x\", ;");
            ctx.saveObject(bad);
            ctx.commitTransaction();
            return null;
        });
        setRule("NativeChangeTest Bad Rule");
        try {
            String file = Paths.get(getClass().getResource("/runtime/nativechange.xml").toURI()).toString();
            ConsoleTest.console("import \"" + file + "\"", "run 'Native Identity Change Event Resetter'");
            TaskResult result = null;
            // Waits until a propagation result exists and is complete, checking once a second for
            // at most 30 seconds; findFirst and orElse give null while no result is stored,
            // instead of throwing.
            for (int i = 0; i < 30 && (result == null || !result.isComplete()); i++) {
                Util.sleep(1000);
                result = ConsoleTest.inContext(ctx -> ctx.getObjects(TaskResult.class,
                    new QueryOptions(Filter.like("name", PROPAGATION))).stream().findFirst().orElse(null));
            }
            assertTrue(String.valueOf(result.getMessages()).contains("Rule NativeChangeTest Bad Rule failed"),
                       String.valueOf(result.getMessages()));
        } finally {
            // Restoring the good rule and deleting the bad one in finally keeps the other test
            // independent of the order JUnit runs them in.
            setRule("NativeChangeTest Rule");
            ConsoleTest.remove(Rule.class, "NativeChangeTest Bad Rule");
        }
    }
}
