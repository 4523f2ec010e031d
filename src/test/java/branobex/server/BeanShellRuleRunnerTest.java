/*
 * Runs Rule objects through a context and checks how the BeanShellRuleRunner handles them. The
 * rule's arguments become script variables, the running context is visible as `context`, script
 * exceptions come back as GeneralException, and another language is refused. Setup installs the
 * runner only when a different runner is configured, and it builds a single context on a
 * ClassPersistenceManager that all tests share.
 */
package branobex.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.object.Rule;
import branobex.persistence.ClassPersistenceManager;
import branobex.tools.GeneralException;

/**
 * BeanShell rules run through the context, which hands them to the
 * Environment's RuleRunner.
 */
class BeanShellRuleRunnerTest {

    static BranoBexContext ctx;

    @BeforeAll
    static void setUp() {
        // The Environment's runner is replaced only when it is not already a BeanShellRuleRunner.
        if (!(Environment.getEnvironment().getRuleRunner() instanceof BeanShellRuleRunner))
            Environment.getEnvironment().setRuleRunner(new BeanShellRuleRunner());
        InternalContext proto = new InternalContext();
        proto.setPersistenceManager(new ClassPersistenceManager());
        ctx = proto.getContext();
    }

    /**
     * Sets only the name and the source, so the rule keeps its default language.
     */
    static Rule rule(String source) {
        Rule rule = new Rule();
        rule.setName("test rule");
        rule.setSource(source);
        return rule;
    }

    @Test
    void ruleReturnsWhatItsSourceComputesFromItsArguments() throws Exception {
        Map<String, Object> args = new HashMap<String, Object>();
        args.put("price", 12);
        args.put("items", java.util.Arrays.asList("a", "b", "c"));
        Rule rule = rule("int total = price * items.size();\n"
                         + "log.debug(\"total \" + total);\n"
                         + "return \"total=\" + total + (context != null);");

        // price is 12 and items has 3 entries, so total is 12 × 3 = 36. context is not null, which
        // gives "total=36true".
        assertEquals("total=36true", ctx.runRule(rule, args));
    }

    @Test
    void ruleSeesTheContextThatRunsIt() throws Exception {
        // A script made only of `context` returns that variable, and it must be the very object
        // that ran the rule.
        assertSame(ctx, ctx.runRule(rule("context"), null));
    }

    @Test
    void errorInRuleIsReported() {
        GeneralException e = assertThrows(GeneralException.class,
            () -> ctx.runRule(rule("throw new IllegalStateException(\"no manager\");"), null));
        // The message of the script's exception is carried into the GeneralException.
        assertTrue(e.getMessage().contains("no manager"), e.getMessage());
    }

    @Test
    void otherLanguageIsRefused() {
        Rule rule = rule("1 + 1");
        rule.setLanguage("javascript");
        assertThrows(GeneralException.class, () -> ctx.runRule(rule, null));
    }
}
