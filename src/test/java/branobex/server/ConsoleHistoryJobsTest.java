/*
 * Runs console jobs against a server whose message broker and access history writer are started by
 * AccessHistoryWriterServiceTest. It then checks both the console output and the events stored in
 * the access-history database. Each test imports identities named with the RUN prefix and drives
 * the console through ConsoleTest.console. Events are polled because the writer consumes the queue
 * on its own. Teardown stops the same shared setup.
 */
package branobex.server;

import static branobex.server.ConsoleTest.console;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.DatabaseInstance;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalIdentityEvent;
import branobex.tools.GeneralException;

/**
 * Console jobs over the message bus, with access history on (the setup of
 * AccessHistoryWriterServiceTest): reading a queue, the "Access History" extract,
 * intercepted deletes.
 */
class ConsoleHistoryJobsTest {

    /**
     * Every identity made here starts with this prefix, built from System.nanoTime in base 36, so
     * each run gets its own names and events from earlier runs are never matched.
     */
    static final String RUN = "chj" + Long.toString(System.nanoTime(), 36) + "_";

    @TempDir
    static Path dir;

    @BeforeAll
    static void start() throws Exception {
        // Set before start so the broker keeps its data inside the class's temp folder.
        AccessHistoryWriterServiceTest.amqData = dir.resolve("amq");
        try {
            AccessHistoryWriterServiceTest.start();
        } catch (GeneralException e) {
            // the EmbeddedBroker service, seeing the bus enabled, started the broker first
            new EmbeddedBrokerService().waitForStart(60000);
        }
    }

    @AfterAll
    static void stop() throws Exception {
        AccessHistoryWriterServiceTest.stop();
    }

    /** An import file of one identity with this e-mail; its path. */
    static String identityFile(String name, String email) throws Exception {
        // Name and e-mail both go into the file name, so two imports of one identity with
        // different addresses write separate files.
        Path file = dir.resolve(name + "-" + email + ".xml");
        Files.write(file, ("<Identity name='" + name + "'><Attributes><Map><entry key='email' value='" + email
                           + "'/></Map></Attributes></Identity>").getBytes(StandardCharsets.UTF_8));
        // Quoted so the console reads a path with spaces as a single argument.
        return "\"" + file + "\"";
    }

    static List<HistoricalIdentityEvent> events(String name) throws Exception {
        // A private context on the access-history database; it is released in finally even when
        // the query throws.
        BranoBexContext ctx = BranoBexFactory.createPrivateContext(DatabaseInstance.ACCESS_HISTORY);
        try {
            return ctx.getObjects(HistoricalIdentityEvent.class, new QueryOptions(Filter.eq("entityName", name)));
        } finally {
            BranoBexFactory.releasePrivateContext(DatabaseInstance.ACCESS_HISTORY, ctx);
        }
    }

    /** The events of the identity once one of the type is stored (the writer reads the queue on its own). */
    static List<HistoricalIdentityEvent> waitForEvent(String name, HistoricalEvent.EventType type) throws Exception {
        List<HistoricalIdentityEvent> found = events(name);
        // Polls at most 60 times, one second apart, so a missing event fails the later assertion
        // after about a minute instead of hanging; the last read is returned either way.
        for (int i = 0; i < 60 && found.stream().noneMatch(e -> e.getEventType() == type); i++) {
            Thread.sleep(1000);
            found = events(name);
        }
        return found;
    }

    @Test
    void messageReadFromAQueueIsShown() throws Exception {
        String name = RUN + "reader";
        String out = console("import " + identityFile(name, "reader@example.com"),
                             "dataextract extract --config DataExtractConfig --type identity --write",
                             "dataextract message --destination dataExtract",
                             "dataextract message --destination dataExtract --drain", "quit");

        // the plain read shows the first message, the drain the others
        String[] reads = out.split("\n> ");
        // Splitting on the newline-prompt pair separates each command's output; the element
        // checked must be a JSON object for an identity image.
        assertTrue(reads[2].startsWith("{") && reads[2].contains("\"imageType\":\"identity\""), out);
        assertTrue(out.contains(name), out);
        assertTrue(out.contains("No message in queue."), out);
    }

    @Test
    void accessHistoryTaskCapturesChangesWithTheirValues() throws Exception {
        String name = RUN + "alice";
        String out = console("import " + identityFile(name, "alice@old.example.com"), "run \"Access History\"",
                             "import " + identityFile(name, "alice@new.example.com"), "run \"Access History\"", "quit");

        // With limit -1 trailing empty pieces are kept, so the number of pieces minus one is
        // exactly the number of successful runs, which must be two.
        assertEquals(2, out.split("Task Access History ended: Success", -1).length - 1, out);
        // Waits for the change event: the first import yields IdentityDiscovered, and only the
        // second import, with the new address, can yield IdentityChanged.
        List<HistoricalIdentityEvent> found = waitForEvent(name, HistoricalEvent.EventType.IdentityChanged);
        assertTrue(found.stream().anyMatch(e -> e.getEventType() == HistoricalEvent.EventType.IdentityDiscovered), out);
        assertTrue(found.stream().anyMatch(e -> e.getEventType() == HistoricalEvent.EventType.IdentityChanged
                                                && "email".equals(e.getPropertyName())
                                                && "alice@old.example.com".equals(e.getOldValue())
                                                && "alice@new.example.com".equals(e.getNewValue())), found.toString());
    }

    @Test
    void deleteIsInterceptedAndReachesTheNextExtract() throws Exception {
        String name = RUN + "gone";
        console("import " + identityFile(name, "gone@example.com"), "quit");
        // Removed through a context rather than the console, leaving an intercepted delete for the
        // next extract.
        ConsoleTest.remove(Identity.class, name);

        String out = console("intercepteddelete listall", "run \"Access History\"", "intercepteddelete listall", "quit");

        int listed = out.indexOf(name);
        // In the first listall, a delete operation entry must appear before the first mention of
        // the name.
        assertTrue(listed > 0 && out.substring(0, listed).contains("\"operation\":\"delete\""), out);
        // The name must not appear after the task ends, so the second listall no longer shows the
        // consumed delete.
        assertTrue(out.indexOf(name, out.indexOf("ended: Success")) < 0, out);
        List<HistoricalIdentityEvent> found = waitForEvent(name, HistoricalEvent.EventType.IdentityDeleted);
        assertTrue(found.stream().anyMatch(e -> e.getEventType() == HistoricalEvent.EventType.IdentityDeleted), out);
    }
}
