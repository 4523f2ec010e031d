/*
 * Writes two import files into a temporary directory that differ only in the profiles of the role
 * bundle. It imports the first twice and the second once through the console, then reads the
 * stored bundles back. Reimporting must replace a bundle's profiles with those in the file rather
 * than add to them, and a bundle listed without profiles must end with none.
 */
package branobex.server;

import static branobex.server.ConsoleTest.console;
import static branobex.server.ConsoleTest.inContext;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import branobex.object.Bundle;
import branobex.object.Profile;

/**
 * The console's import of a file naming stored Bundles, with and without
 * profiles, over the PostgreSQL of .ci/run.
 */
class ReimportBundleTest {

    private static final String APP = "ReimportBundleTest_Ldap";

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
    }

    @AfterAll
    static void stop() {
        Starter.stop();
    }

    private static String profile(String value) {
        // One profile of the test application whose constraint is memberOf equal to the given
        // value.
        return "<Profile><ApplicationRef><Reference class='branobex.object.Application' name='" + APP
            + "'/></ApplicationRef><Constraints><Filter operation='EQ' property='memberOf'><Value><String>"
            + value + "</String></Value></Filter></Constraints></Profile>";
    }

    private static String write(Path dir, String name, String profiles) throws Exception {
        // One branobex document holding the LDAP application with a managed memberOf attribute,
        // one managed group value, a business bundle with no profiles, and an IT bundle carrying
        // the given profiles.
        String xml = "<branobex><Application name='" + APP + "' type='LDAP'><Schemas><Schema objectType='account'><Attributes>"
            + "<AttributeDefinition multi='true' name='memberOf' managed='true'/></Attributes></Schema></Schemas></Application>"
            + "<ManagedAttribute type='group' attribute='memberOf' value='cn=rbt-payroll'><ApplicationRef>"
            + "<Reference class='branobex.object.Application' name='" + APP + "'/></ApplicationRef></ManagedAttribute>"
            + "<Bundle name='ReimportBundleTest_Plain' type='business'/>"
            + "<Bundle name='ReimportBundleTest_Role' type='it'><Profiles>" + profiles + "</Profiles></Bundle>"
            + "</branobex>";
        // Files.writeString returns the written path; the quotes keep it a single console
        // argument.
        return "\"" + Files.writeString(dir.resolve(name), xml) + "\"";
    }

    @Test
    void reimportReplacesBundlesWithTheProfilesOfTheFile(@TempDir Path dir) throws Exception {
        String both = write(dir, "both.xml", profile("cn=rbt-payroll") + profile("cn=rbt-audit"));
        String one = write(dir, "one.xml", profile("cn=rbt-audit"));

        // After both.xml is imported twice, the role holds the payroll and audit profiles;
        // importing one.xml must then leave only the audit one.
        String out = console("import " + both, "import " + both, "import " + one, "quit");

        // The console output must contain no refusal and must list the managed attribute; it is
        // shown whenever an assertion fails.
        assertTrue(!out.contains("refused"), out);
        assertTrue(out.contains("ManagedAttribute:" + APP + " memberOf=cn=rbt-payroll"), out);
        List<String> profiles = inContext(ctx -> {
            List<String> constraints = new ArrayList<String>();
            for (Profile p : ctx.getObjectByName(Bundle.class, "ReimportBundleTest_Role").getProfiles())
                constraints.add(p.getConstraints().toString());
            return constraints;
        });
        // Exactly one profile means neither the duplicate import nor the reimport added to the
        // stored list.
        assertEquals(1, profiles.size(), out);
        assertTrue(profiles.get(0).contains("cn=rbt-audit"), profiles.toString());
        assertEquals(0, (int) inContext(ctx -> ctx.getObjectByName(Bundle.class, "ReimportBundleTest_Plain")
                                               .getProfiles().size()), out);
    }
}
