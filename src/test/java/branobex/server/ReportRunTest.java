/*
 * Runs two shipped report tasks through the console. One exports its report to a temporary file,
 * whose XML is checked for the report name and a role imported from roles.xml. The other names an
 * application that does not exist and must fail with a readable message in the console output.
 */
package branobex.server;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The shipped report tasks run from the console: the roles by entitlement report fills its
 * design with the roles and the header of its task definition; a report error reads as text.
 */
class ReportRunTest {

    @BeforeAll
    static void start() {
        Starter.start();
    }

    @AfterAll
    static void stop() {
        Starter.stop();
    }

    @Test
    void rolesByEntitlementReportIsExported() throws Exception {
        File out = File.createTempFile("ReportRunTest", ".xml");
        String console = ConsoleTest.console("import " + ConsoleTest.file("roles.xml"),
            "run 'Roles By Entitlement Report' exportFile=" + out.getPath());
        String xml = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
        // The file is read and deleted before the assertions, so a failing check does not leave it
        // behind.
        out.delete();
        assertTrue(console.contains("Task Roles By Entitlement Report ended: Success"), console);
        assertTrue(xml.contains("Roles By Entitlement Report") && xml.contains("ConsoleTest_ItRole"), xml);
    }

    @Test
    void unknownApplicationReadsAsText() {
        String console = ConsoleTest.console("run 'Account Group Membership Report' application=ReportRunTest_none");
        assertTrue(console.contains("The application ReportRunTest_none of the account group membership report does not exist"),
                   console);
    }
}
