/*
 * Writes a one-account CSV file per application into a temporary directory and imports two
 * DelimitedFile applications that read them. It then gives the first application a correlation
 * rule whose script always throws. Running the Account Aggregation task over both, the bad one
 * first, must report the failing application in the result's messages and list only the good one
 * under RET_APPLICATIONS. It must also create exactly one Link on the good application. Setup, the
 * task run and the final count each use their own context through ProvisionerTest.inContext.
 */
package branobex.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.Link;
import branobex.object.QueryOptions;
import branobex.object.Rule;
import branobex.object.TaskResult;
import branobex.server.Importer;
import branobex.server.Starter;

/**
 * Aggregation of several applications when one of them fails on a rule.
 */
class AggregatorTest {

    static final String RUN = "agr" + Long.toString(System.nanoTime(), 36) + "_";

    /**
     * Static so the static application helper can use it; JUnit creates the directory once for the
     * class.
     */
    @TempDir
    static Path dir;

    @BeforeAll
    static void start() {
        Starter.start();
    }

    @AfterAll
    static void stop() {
        Starter.stop();
    }

    static String application(String app) throws Exception {
        // A header line login,uuid and one account row prefixed with the application name, so the
        // two files never share an account. For an application named X the row is Xalice,Xu1.
        Path accounts = Files.write(dir.resolve(app + ".csv"),
            ("login,uuid\n" + app + "alice," + app + "u1").getBytes(StandardCharsets.UTF_8));
        // The file path is inserted into the XML as the connector's file attribute. The schema's
        // identity and display attribute, login, matches the CSV header.
        return "  <Application name='" + app + "' type='DelimitedFile' connector='branobex.connector.DelimitedFileConnector'>"
            + "<Attributes><Map><entry key='file' value='" + accounts + "'/></Map></Attributes>"
            + "<Schemas><Schema objectType='account' identityAttribute='login' displayAttribute='login'><Attributes>"
            + "<AttributeDefinition name='login'/><AttributeDefinition name='uuid'/>"
            + "</Attributes></Schema></Schemas></Application>";
    }

    /** An application whose correlation rule fails is reported; the applications after it are still aggregated. */
    @Test
    void applicationAfterOneWithAFailingRuleIsAggregated() throws Exception {
        String bad = RUN + "bad", good = RUN + "good";
        String xml = "<branobex>" + application(bad) + application(good) + "</branobex>";
        ProvisionerTest.inContext(ctx -> {
            new Importer(ctx).importXml(xml);
            Rule rule = new Rule();
            rule.setName(RUN + "rule");
            rule.setSource("throw new branobex.tools.GeneralException(\"no correlation\");");
            ctx.saveObject(rule);
            Application app = ctx.getObjectByName(Application.class, bad);
            app.setCorrelationRule(rule);
            ctx.saveObject(app);
            // Committed inside the first context, so the task run in the next context sees the
            // rule on the application.
            ctx.commitTransaction();
            return null;
        });
        TaskResult result = ProvisionerTest.inContext(ctx -> {
            Map<String, Object> args = new HashMap<String, Object>();
            // Comma-separated names with bad first, so good is aggregated after the failure has
            // already happened.
            args.put(Aggregator.ARG_APPLICATIONS, bad + "," + good);
            // The result gets a run-specific name so it can be fetched by that name once the task
            // returns.
            args.put(TaskManager.ARG_RESULT_NAME, RUN + "aggregation");
            new TaskManager(ctx).run("Account Aggregation", args);
            return ctx.getObjectByName(TaskResult.class, RUN + "aggregation");
        });
        assertTrue(String.valueOf(result.getMessages()).contains(bad), result.getMessages() + " " + result.getAttributes());
        assertEquals(good, result.getAttribute(Aggregator.RET_APPLICATIONS));
        int links = ProvisionerTest.inContext(ctx -> ctx.countObjects(Link.class, new QueryOptions(Filter.eq("application.name", good))));
        // The good file holds one account row, so exactly one link is expected.
        assertEquals(1, links);
    }
}
