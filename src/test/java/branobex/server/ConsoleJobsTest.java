/*
 * Exercises console import, dataextract transform and help against the server started by Starter.
 * Results are checked through ConsoleTest.inContext as well as in the printed text. One test shows
 * that reimport updates a managed attribute rather than duplicating it, and that it replaces a
 * bundle's profiles. The other shows that transform accepts several spellings of a type.
 */
package branobex.server;

import static branobex.server.ConsoleTest.console;
import static branobex.server.ConsoleTest.file;
import static branobex.server.ConsoleTest.inContext;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.object.Bundle;
import branobex.object.Filter;
import branobex.object.ManagedAttribute;
import branobex.object.Profile;
import branobex.object.QueryOptions;

/**
 * Console jobs of import, type names, data extract and access history, over
 * the PostgreSQL of .ci/run.
 */
class ConsoleJobsTest {

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
    }

    @AfterAll
    static void stop() {
        Starter.stop();
    }

    @Test
    void reimportReplacesManagedAttributeAndBundleProfiles() throws Exception {
        inContext(ctx -> {
            // Clears any managed attribute left by an earlier run, so the count below sees only
            // what these imports make.
            ctx.removeObjects(ManagedAttribute.class, new QueryOptions(Filter.eq("value", "cn=repayroll")));
            ctx.commitTransaction();
            return null;
        });
        String out = console("import " + file("reimport.xml"), "import " + file("reimport.xml"),
                             "import " + file("reimport-changed.xml"), "quit");

        List<ManagedAttribute> mas = inContext(ctx -> ctx.getObjects(ManagedAttribute.class,
            new QueryOptions(Filter.eq("value", "cn=repayroll"))));
        // Three imports of the same value must leave a single managed attribute.
        assertEquals(1, mas.size(), out);
        List<String> profiles = inContext(ctx -> {
            List<String> constraints = new java.util.ArrayList<String>();
            for (Profile p : ctx.getObjectByName(Bundle.class, "ConsoleTest_ReRole").getProfiles())
                constraints.add(p.getConstraints().toString());
            return constraints;
        });
        // The changed file's profile replaces the first one instead of being added beside it, so
        // one profile remains and it holds the new constraint.
        assertEquals(1, profiles.size(), out);
        assertTrue(profiles.get(0).contains("cn=reaudit"), profiles.toString());
    }

    @Test
    void commandsTakeTheFriendlyTypeNamesOfTheirConfigurations() throws Exception {
        console("import " + file("reimport.xml"), "quit");
        // The managed attribute is named by id in the transform command, so its id is looked up
        // after the import.
        String maId = inContext(ctx -> ctx.getObjects(ManagedAttribute.class,
            new QueryOptions(Filter.eq("value", "cn=repayroll"))).get(0).getId());
        String transform = "dataextract transform --config AccessHistoryTransformConfig ";

        String out = console(transform + "--type role --name_or_id ConsoleTest_ReRole",
                             transform + "--type Bundle --name_or_id ConsoleTest_ReRole",
                             transform + "--type managedattribute --name_or_id " + maId,
                             "dataextract help", "quit");

        // The role and Bundle spellings both reach the same bundle, which gives two name matches;
        // the regex allows a space on either side of the colon.
        assertEquals(2, out.split("\"name\" ?: ?\"ConsoleTest_ReRole\"", -1).length - 1, out);
        assertTrue(out.contains("\"attribute\":\"memberOf\""), out);
        assertTrue(out.contains("dataextract subcommands:"), out);
        assertTrue(!out.contains("Unknown") && !out.contains("Error"), out);
    }
}
