/*
 * Drives aggregation tasks through the console against delimited files written into a temporary
 * directory. Each test writes accounts and groups CSV files and imports an application XML. The
 * XML ties the files to the connector, to a proxy application reaching a gateway on a fixed local
 * port, and to a target source. The test then runs Account Aggregation. The first test runs Target
 * Aggregation against a gateway object serving a JSON target list. The second test edits the files
 * and aggregates again, finally with checkDeleted and with access history briefly on. Results are
 * read back in ConsoleTest.inContext callbacks.
 */
package branobex.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.fasterxml.jackson.databind.ObjectMapper;

import branobex.api.Aggregator;
import branobex.object.Application;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.InterceptedDelete;
import branobex.object.Link;
import branobex.object.ManagedAttribute;
import branobex.object.QueryOptions;
import branobex.object.TargetAssociation;
import branobex.object.TaskResult;
import standin.CloudGatewayStandIn;

/**
 * Target aggregation's TargetAssociations of the accounts and groups a target grants, and the
 * checkDeleted argument of account aggregation, run from the console.
 */
class AggregationAssociationsAndDeletesTest {

    /**
     * The per-run prefix keeps applications, accounts and targets apart from those of earlier
     * runs.
     */
    static final String RUN = "aad" + Long.toString(System.nanoTime(), 36) + "_";

    @TempDir
    static Path dir;

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
    }

    @AfterAll
    static void stop() {
        Starter.stop();
    }

    /**
     * Lines are joined with newline, written as UTF-8, and overwrite any earlier file of that
     * name. The path is returned for import.
     */
    static Path write(String name, String... lines) throws Exception {
        return Files.write(dir.resolve(name), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
    }

    /** A delimited-file application of accounts in groups, its targets read through the gateway on the port. */
    static Path application(String app, int port) throws Exception {
        // The application whose name ends in "gw" holds the gateway host, port and credentials,
        // and the main application reaches it through ProxyApplication. The multi-valued groups
        // attribute links accounts to the group schema. File paths are absolute under the
        // temporary directory.
        return write(app + ".xml", "<branobex>",
            "<Application name='" + app + "gw'><Attributes><Map><entry key='host' value='127.0.0.1'/>"
            + "<entry key='port' value='" + port + "'/><entry key='useHttp' value='true'/><entry key='userID' value='gw'/>"
            + "<entry key='password' value='pw'/></Map></Attributes></Application>",
            "<TargetSource name='" + app + "src' collector='branobex.unstructured.cib.CIBCollector'/>",
            "<Application name='" + app + "' connector='branobex.connector.DelimitedFileConnector'>",
            "  <Attributes><Map><entry key='file' value='" + dir.resolve(app + "accounts.csv") + "'/>",
            "    <entry key='group.file' value='" + dir.resolve(app + "groups.csv") + "'/></Map></Attributes>",
            "  <ProxyApplication><Reference class='branobex.object.Application' name='" + app + "gw'/></ProxyApplication>",
            "  <Schemas>",
            "    <Schema objectType='account' identityAttribute='login' displayAttribute='login'><Attributes>",
            "      <AttributeDefinition name='login'/><AttributeDefinition name='groups' multi='true' schemaObjectType='group'/>",
            "    </Attributes></Schema>",
            "    <Schema objectType='group' identityAttribute='name' displayAttribute='name'><Attributes>",
            "      <AttributeDefinition name='name'/></Attributes></Schema>",
            "  </Schemas>",
            "  <TargetSources><Reference class='branobex.object.TargetSource' name='" + app + "src'/></TargetSources>",
            "</Application>", "</branobex>");
    }

    /**
     * Single quotes in the target list become double quotes before JSON parsing, so names used in
     * it must contain no apostrophe. The gateway stops in finally, freeing the port for the next
     * run.
     */
    static String targetAggregation(String app, int port, String targets) throws Exception {
        CloudGatewayStandIn gateway = new CloudGatewayStandIn(port, "gw", "pw",
            new ObjectMapper().readValue(targets.replace('\'', '"'), List.class));
        gateway.start();
        try {
            return ConsoleTest.console("run 'Target Aggregation' 'application=" + app + "' 'targetSource=" + app + "src'");
        } finally {
            gateway.stop();
        }
    }

    /** Target name to rights of the group's associations, as its ManagedAttribute holds them. */
    static Map<String, String> access(String app, String group) throws Exception {
        // get(0) expects exactly the group's ManagedAttribute for this application. The TreeMap
        // gives a stable order for equals. The count assertion checks that the stored
        // TargetAssociation rows equal those the ManagedAttribute holds, so no stale rows survive
        // a rerun.
        return ConsoleTest.inContext(ctx -> {
            ManagedAttribute ma = ctx.getObjects(ManagedAttribute.class, new QueryOptions(
                Filter.eq("application", ctx.getObjectByName(Application.class, app)), Filter.eq("value", group))).get(0);
            Map<String, String> rights = new TreeMap<String, String>();
            for (TargetAssociation a : ma.getAssociations())
                rights.put(a.getTargetName(), a.getRights());
            assertEquals(rights.size(), ctx.countObjects(TargetAssociation.class,
                new QueryOptions(Filter.eq("objectId", ma.getId()))));
            return rights;
        });
    }

    @Test
    void targetAggregationKeepsTheAssociationsOfGrantedAccountsAndGroups() throws Exception {
        String app = RUN + "t";
        // A pipe separates several groups in one cell, so ben belongs to both fin and ops.
        write(app + "accounts.csv", "login,groups", app + "ann,fin", app + "ben,fin|ops");
        write(app + "groups.csv", "name", "fin", "ops");
        String out = ConsoleTest.console("import \"" + application(app, 9729) + "\"",
                                         "run 'Account Aggregation' 'applications=" + app + "'");
        assertTrue(out.contains("Task Account Aggregation ended: Success"), out);
        // fin gets Read on s1 and Read,Write on s2, ops gets only s2, and s3 grants the account
        // ann Full access. Several rights are joined with a comma, so fin's entry for s2 reads
        // "Read,Write".
        out = targetAggregation(app, 9729, "[{'targetId':'t1','name':'" + app + "s1','GroupAccess':[{'nativeIds':['fin'],'rights':['Read']}]},"
            + "{'targetId':'t2','name':'" + app + "s2','GroupAccess':[{'nativeIds':['fin','ops'],'rights':['Read','Write']}]},"
            + "{'targetId':'t3','name':'" + app + "s3','AccountAccess':[{'nativeIds':['" + app + "ann'],'rights':['Full']}]}]");
        assertTrue(out.contains("Task Target Aggregation ended: Success"), out);
        assertEquals(Map.of(app + "s1", "Read", app + "s2", "Read,Write"), access(app, "fin"));
        assertEquals(Map.of(app + "s2", "Read,Write"), access(app, "ops"));
        List<TargetAssociation> ann = ConsoleTest.inContext(ctx -> ctx.getObjects(TargetAssociation.class,
            new QueryOptions(Filter.eq("targetName", app + "s3"))));
        assertEquals(1, ann.size());
        assertEquals("Full", ann.get(0).getRights());
        // For account access, the association's objectId is the Link id, and the Link's native
        // identity names the account.
        assertEquals(app + "ann", ConsoleTest.inContext(ctx -> ctx.getObjectById(Link.class, ann.get(0).getObjectId()).getNativeIdentity()));

        // the next run no longer grants fin on s2 and gives ops Read only
        out = targetAggregation(app, 9729, "[{'targetId':'t1','name':'" + app + "s1','GroupAccess':[{'nativeIds':['fin'],'rights':['Read']}]},"
            + "{'targetId':'t2','name':'" + app + "s2','GroupAccess':[{'nativeIds':['ops'],'rights':['Read']}]},"
            + "{'targetId':'t3','name':'" + app + "s3','AccountAccess':[{'nativeIds':['" + app + "ann'],'rights':['Full']}]}]");
        assertTrue(out.contains("Task Target Aggregation ended: Success"), out);
        assertEquals(Map.of(app + "s1", "Read"), access(app, "fin"));
        assertEquals(Map.of(app + "s2", "Read"), access(app, "ops"));
    }

    @Test
    void checkDeletedRemovesTheAccountsAndGroupsNoLongerInTheSource() throws Exception {
        String app = RUN + "d";
        // cal and dan have no group, and the group old has no members.
        write(app + "accounts.csv", "login,groups", app + "ann,fin", app + "ben,fin", app + "cal,", app + "dan,");
        write(app + "groups.csv", "name", "fin", "old");
        String out = ConsoleTest.console("import \"" + application(app, 9730) + "\"",
                                         "run 'Account Aggregation' 'applications=" + app + "'");
        assertTrue(out.contains("ended: Success"), out);
        // Removing dan and old from the files is not enough: without checkDeleted, the counts
        // after this run stay at four links and two groups.
        write(app + "accounts.csv", "login,groups", app + "ann,fin", app + "ben,fin", app + "cal,");
        write(app + "groups.csv", "name", "fin");
        out = ConsoleTest.console("run 'Account Aggregation' 'applications=" + app + "'");
        assertTrue(out.contains("ended: Success"), out);
        assertEquals(4, count(Link.class, app));
        assertEquals(2, count(ManagedAttribute.class, app));

        // with access history on, the delete is intercepted with the image of the account still naming its identity
        String danId = ConsoleTest.find(Identity.class, app + "dan").getId();
        // The earlier setting is returned and put back in finally, even when the run fails. Only
        // switching it on waits for the cache.
        Object history = accessHistory(true);
        try {
            out = ConsoleTest.console("run 'Account Aggregation' 'applications=" + app + "' checkDeleted=true");
        } finally {
            accessHistory(history);
        }
        assertTrue(out.contains("ended: Success"), out);
        // The intercepted deletes of this application are removed in the same transaction, so
        // later runs never meet them. The one whose JSON mentions "account" is kept. An empty
        // string when none matches makes the next assertion fail with the JSON shown.
        String json = ConsoleTest.inContext(ctx -> {
            List<InterceptedDelete> deletes = ctx.getObjects(InterceptedDelete.class,
                new QueryOptions(Filter.like("extractedObjectJson", "\"name\":\"" + app + "\"")));
            for (InterceptedDelete d : deletes)
                ctx.removeObject(d);
            ctx.commitTransaction();
            return deletes.stream().map(InterceptedDelete::getExtractedObjectJson).filter(j -> j.contains("\"account\"")).findFirst().orElse("");
        });
        assertTrue(json.contains("\"identity\":{\"id\":\"" + danId + "\""), json);
        // checkDeleted removes dan's link and the group old, and the task result reports one
        // deleted account and one deleted group.
        assertEquals(3, count(Link.class, app));
        assertEquals(1, count(ManagedAttribute.class, app));
        TaskResult result = ConsoleTest.find(TaskResult.class, "Account Aggregation");
        assertEquals(1, result.getInt(Aggregator.RET_DELETED));
        assertEquals(1, result.getInt(Aggregator.RET_GROUPS_DELETED));
        // the identity of the deleted account stays, without it
        boolean noLinks = ConsoleTest.inContext(ctx -> ctx.getObjectByName(Identity.class, app + "dan").getLinks().isEmpty());
        assertTrue(noLinks);
    }

    /** Set the system configuration's accessHistoryEnabled, seen once its cached copy is read again; returns the old value. */
    static Object accessHistory(Object enabled) throws Exception {
        Object old = ConsoleTest.inContext(ctx -> {
            Configuration system = ctx.getConfiguration();
            Object was = system.get("accessHistoryEnabled");
            system.put("accessHistoryEnabled", enabled);
            ctx.saveObject(system);
            ctx.commitTransaction();
            return was;
        });
        if (Boolean.TRUE.equals(enabled))
            Thread.sleep(11000);
        return old;
    }

    /**
     * This counts the objects of the class whose application is the one named. An unknown name
     * yields a null application in the filter.
     */
    static int count(Class<?> cls, String app) throws Exception {
        return ConsoleTest.inContext(ctx -> ctx.countObjects(cls,
            new QueryOptions(Filter.eq("application", ctx.getObjectByName(Application.class, app)))));
    }
}
