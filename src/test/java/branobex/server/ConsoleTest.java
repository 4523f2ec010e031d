/*
 * Drives the interactive console with scripted input and checks both what it prints and what it
 * stores, against the database started by Starter. The static helpers console, file, inContext,
 * find and remove are shared with the other console test classes. console feeds lines through an
 * in-memory stream and returns everything printed. inContext runs each piece of work in its own
 * private context and always releases it. Tests remove their objects by name first, so reruns
 * start from a known state.
 */
package branobex.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Date;
import java.util.List;

import org.joda.time.format.DateTimeFormat;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.Bundle;
import branobex.object.Capability;
import branobex.object.Configuration;
import branobex.object.BranoBexObject;
import branobex.object.Identity;
import branobex.object.InterceptedDelete;
import branobex.object.NamedTimestamp;

/**
 * The console over the PostgreSQL of .ci/run: commands typed on a given input,
 * output captured.
 */
class ConsoleTest {

    /** Names made here start with it, so runs do not meet. */
    static final String RUN = "ct" + Long.toString(System.nanoTime(), 36) + "_";

    /** The extensions of the console. */
    static final String[] EXTENSIONS = {
        "accessHistory", "cloudAccess", "dataextract", "intercepteddelete", "bus",
        "namedTimestamp", "rolerelationship"
    };

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
    }

    @AfterAll
    static void stop() {
        Starter.stop();
    }

    /** Run the console over these lines; its output. */
    static String console(String... lines) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A trailing newline ends the last line, so the final command, usually quit, is read as a
        // complete line.
        byte[] in = (String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8);
        // run returns only when the console stops, so the buffer holds the full transcript by the
        // time it is decoded.
        new BranoBexConsole(new ByteArrayInputStream(in), out).run();
        return out.toString(StandardCharsets.UTF_8);
    }

    static String file(String name) throws Exception {
        // Resolves a test resource under /console to a file path and quotes it so the path stays
        // one console argument; a missing resource makes getResource return null and toURI then
        // throws.
        return "\"" + Paths.get(ConsoleTest.class.getResource("/console/" + name).toURI()) + "\"";
    }

    /**
     * Work done inside a context; it may throw checked exceptions, so lambdas can call context
     * methods directly.
     */
    interface Work<T> {
        T run(BranoBexContext ctx) throws Exception;
    }

    /**
     * Opens a private context, runs the work and releases the context in finally, so a failing
     * query or assertion never leaks it; work that writes must commit on its own.
     */
    static <T> T inContext(Work<T> work) throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            return work.run(ctx);
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }

    static <T extends BranoBexObject> T find(Class<T> cls, String name) throws Exception {
        // Yields null when no object has the name, which tests use to assert absence.
        return inContext(ctx -> ctx.getObjectByName(cls, name));
    }

    /** Remove the named objects, in this order. */
    static void remove(Class<? extends BranoBexObject> cls, String... names) throws Exception {
        inContext(ctx -> {
            for (String name : names) {
                BranoBexObject o = ctx.getObjectByName(cls, name);
                // Missing names are skipped, so cleanup also works on a fresh database.
                if (o != null)
                    ctx.removeObject(o);
            }
            // A single commit covers every removal in the loop.
            ctx.commitTransaction();
            return null;
        });
    }

    @Test
    void helpListsCommandsQuitEndsUnknownIsRefused() {
        String out = console("help", "nosuchcommand", "quit", "help");
        assertTrue(out.contains("import"), out);
        assertTrue(out.contains("run"), out);
        assertTrue(out.contains("commands used to test and evaluate namedTimestamp features"), out);
        assertTrue(out.contains("manage and test role relationships"), out);
        for (String ext : EXTENSIONS)
            assertTrue(out.contains(ext), ext + " missing from:\n" + out);
        assertTrue(out.contains("Unknown command 'nosuchcommand'"), out);
        // nothing runs after quit
        assertEquals(out.indexOf("Commands:"), out.lastIndexOf("Commands:"), out);
    }

    @Test
    void importSavesIdentitiesAndApplication() throws Exception {
        // Removed first so the assertions below see only objects made by this import.
        remove(Identity.class, "ConsoleTest_Worker", "ConsoleTest_Boss");
        remove(Application.class, "ConsoleTest_HR");

        String out = console("import " + file("identities.xml"), "quit");

        assertNotNull(find(Application.class, "ConsoleTest_HR"), out);
        assertNotNull(find(Identity.class, "ConsoleTest_Boss"), out);
        // The worker's manager must resolve to the other identity imported from the same file.
        String manager = inContext(ctx -> ctx.getObjectByName(Identity.class, "ConsoleTest_Worker").getManager().getName());
        assertEquals("ConsoleTest_Boss", manager);
    }

    @Test
    void malformedOrUnknownImportSavesNothing() throws Exception {
        remove(Identity.class, "ConsoleTest_Malformed", "ConsoleTest_HalfBad");

        // malformed.xml fails to parse; halfbad.xml saves an identity before an unknown element
        // aborts the import.
        String out = console("import " + file("malformed.xml"), "import " + file("halfbad.xml"), "quit");

        assertTrue(out.contains("Malformed XML"), out);
        assertTrue(out.contains("NoSuchObjectClass"), out);
        assertNull(find(Identity.class, "ConsoleTest_Malformed"));
        // saved before the unknown element, then rolled back
        assertNull(find(Identity.class, "ConsoleTest_HalfBad"));
    }

    @Test
    void firstStartImportRunsOnlyWhileTheMarkerIsMissing() throws Exception {
        remove(Identity.class, "ConsoleTest_FirstStart");
        remove(Capability.class, "ConsoleTest_FirstStartCapability");

        // importIfMissing imports the resource only when no Identity of that name exists, and
        // reports whether it did.
        boolean first = inContext(ctx -> Importer.importIfMissing(ctx, Identity.class, "ConsoleTest_FirstStart", "console/firststart.xml"));
        // The second call names a resource that does not exist; getting false without an error
        // shows the file is not read once the marker identity is present.
        boolean again = inContext(ctx -> Importer.importIfMissing(ctx, Identity.class, "ConsoleTest_FirstStart", "console/no-such.xml"));

        assertTrue(first);
        assertTrue(!again);
        assertEquals("ConsoleTest_FirstStartCapability",
                     inContext(ctx -> ctx.getObjectByName(Identity.class, "ConsoleTest_FirstStart").getCapabilities().get(0).getName()));
        // the shipped system configuration is stored by the start
        assertNotNull(find(Configuration.class, Configuration.OBJ_NAME));
    }

    @Test
    void namedTimestampSubcommands() throws Exception {
        String a = RUN + "a";
        String b = RUN + "b";
        // One second before the run: b is added without a date, and its timestamp must not be
        // earlier than this.
        Date start = new Date(System.currentTimeMillis() - 1000);
        // The confirmation of set prints a Date, so the expected text is this value's toString in
        // the default time zone.
        Date set = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").parseDateTime("2021-06-07T08:09:10.111").toDate();

        String out = console(
            "namedTimestamp add " + a + " 2020-01-02T03:04:05.678",
            "namedTimestamp add " + b,
            "namedTimestamp list",
            "namedTimestamp set " + a + " 2021-06-07T08:09:10.111",
            "namedTimestamp reset " + b,
            "namedTimestamp delete " + a,
            "namedTimestamp help",
            "quit");

        assertTrue(out.contains("NamedTimestamp " + a + " added"), out);
        // Tab-separated listing; for b, added without a time, an empty field follows its name.
        assertTrue(out.contains("\t" + b + "\t\t"), out);
        assertTrue(out.contains("NamedTimestamp " + a + " set to " + set), out);
        assertTrue(out.contains("NamedTimestamp " + a + " deleted"), out);
        assertTrue(out.contains("Usage:"), out);
        assertNull(find(NamedTimestamp.class, a));
        // After reset, b's timestamp must not be earlier than the start of the run.
        assertTrue(!find(NamedTimestamp.class, b).getTimestamp().before(start));
        // The console deleted only a, so b is removed here.
        remove(NamedTimestamp.class, b);
    }

    @Test
    void interceptedDeleteSubcommands() throws Exception {
        // extract configs that do not exist make both inoperable
        String id = inContext(ctx -> {
            // Each entry carries its own JSON payload, so the listall output can be matched to a
            // single entry.
            InterceptedDelete d1 = new InterceptedDelete(RUN + "1", "Identity", RUN + "one", new Date(), new Date(),
                                                         RUN + "extract", RUN + "transform", 1L, "{\"n\":1}");
            InterceptedDelete d2 = new InterceptedDelete(RUN + "2", "Identity", RUN + "two", new Date(), new Date(),
                                                         RUN + "extract", RUN + "transform", 1L, "{\"n\":2}");
            ctx.saveObject(d1);
            ctx.saveObject(d2);
            ctx.commitTransaction();
            return d1.getId();
        });

        String out = console(
            "intercepteddelete countall",
            "intercepteddelete countinoperable",
            "intercepteddelete listall",
            "intercepteddelete listinoperable",
            "intercepteddelete deleteinoperable",
            "intercepteddelete deleteall",
            "intercepteddelete help",
            "quit");

        assertTrue(out.contains("InterceptedDelete ID " + id), out);
        assertTrue(out.contains("{\"n\":2}"), out);
        // Any positive count passes, because entries from other tests may be present too.
        assertTrue(out.matches("(?s).*There are [1-9][0-9]* intercepted deletes\\..*"), out);
        assertTrue(out.matches("(?s).*There are [1-9][0-9]* inoperable intercepted deletes\\..*"), out);
        assertTrue(out.contains("Deleted Inoperable intercepted deletes"), out);
        assertTrue(out.contains("Usage:"), out);
        List<InterceptedDelete> left = inContext(ctx -> ctx.getObjects(InterceptedDelete.class));
        // deleteall leaves no intercepted delete at all, including ones not made here.
        assertEquals(0, left.size());
    }

    @Test
    void roleRelationshipSubcommands() throws Exception {
        String out = console(
            "import " + file("roles.xml"),
            "run \"ConsoleTest Role-Entitlement Associations\"",
            "quit");
        // the BundleProfileRelation service takes the same lock now and then, and a cached
        // correlation model learns of new roles by an asynchronous refresh, after which the
        // task relates them
        for (int i = 0; i < 10 && !out.matches("(?s).*Roles build: [1-9].*"); i++) {
            // The first pass only builds the index; later passes wait three seconds and rerun the
            // task first, for at most ten passes.
            if (i > 0) {
                Thread.sleep(3000);
                out += console("run \"ConsoleTest Role-Entitlement Associations\"", "quit");
            }
            // Output of every attempt is appended, so the final assertions read the whole
            // transcript.
            out += console("rolerelationship index build -role_name ConsoleTest_BusinessRole", "quit");
        }
        out += console(
            "rolerelationship show ConsoleTest_BusinessRole",
            "rolerelationship search -role_name ConsoleTest_%",
            "rolerelationship help",
            "quit");

        assertNotNull(find(Bundle.class, "ConsoleTest_ItRole"), out);
        assertTrue(out.contains("Task ConsoleTest Role-Entitlement Associations ended: Success"), out);
        assertTrue(out.matches("(?s).*Roles build: [1-9].*"), out);
        assertTrue(out.contains("Name: ConsoleTest_BusinessRole"), out);
        assertTrue(out.contains("Entitlement Value: cn=managers"), out);
        assertTrue(out.contains("requires: ConsoleTest_ItRole"), out);
        assertTrue(out.contains("Search usage"), out);
    }

    @Test
    void otherExtensionsPrintTheirHelp() {
        // cloudAccess is given with no subcommand.
        String out = console("accessHistory help", "dataextract help", "bus help", "cloudAccess", "quit");
        assertTrue(out.contains("accessHistory postExtractedObject <type> <name_or_id>"), out);
        assertTrue(out.contains("dataextract subcommands:"), out);
        assertTrue(out.contains("bus enable"), out);
        // usage, or the refusal while the CAM feature is off
        assertTrue(out.contains("cloudAccess requires"), out);
        assertTrue(!out.contains("Unknown command"), out);
        assertTrue(!out.contains("Error:"), out);
    }
}
