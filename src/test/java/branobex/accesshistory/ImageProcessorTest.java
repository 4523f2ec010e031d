/*
 * Integration tests that run identity, history item, request and object config images through
 * ImageProcessor against a started server and the access-history database. Each test works on its
 * own id under RUN. It sends images with chosen detection times and smart hashes through process,
 * which commits one transaction per image. It then checks the returned ProcessContext and rereads
 * the saved captures and events through inHistory. Times are offsets of whole hours from now, so
 * the order of detection, not the order of arrival, decides where each capture lands.
 */
package branobex.accesshistory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.DatabaseInstance;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.accesshistory.HistoricalCapture;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalIdentity;
import branobex.object.accesshistory.HistoricalIdentityCapture;
import branobex.object.accesshistory.HistoricalIdentityEvent;
import branobex.object.accesshistory.HistoricalIdentityRequestCapture;
import branobex.object.accesshistory.HistoricalIdentityRequestItemCapture;
import branobex.object.accesshistory.HistoricalObjectConfigCapture;
import branobex.object.accesshistory.HistoricalPolicyViolationRemediationCapture;
import branobex.server.Starter;
import branobex.tools.GeneralException;

/**
 * Identity images turned into captures and events in the access-history database, through
 * ImageProcessor.selectProcessor(...).process(ctx) as the history consumer runs it.
 */
class ImageProcessorTest {

    /** Identity ids made here start with it, so runs do not meet. */
    static final String RUN = "ipt" + Long.toString(System.nanoTime(), 36) + "_";

    /**
     * Milliseconds in an hour; every detection time below is now minus a multiple of it.
     */
    static final long HOUR = 3600_000L;

    /**
     * Runs once per class: the server starts before the first test and stops after the last. Tests
     * therefore share it and keep apart through RUN ids rather than through cleanup.
     */
    @BeforeAll
    static void start() throws Exception {
        Starter.start();
    }

    @AfterAll
    static void stop() {
        Starter.stop();
    }

    /** An identity image as the extract writes it. */
    static String image(String id, long detected, boolean inactive, String smartHash) {
        // The created date is ten hours before detection, and modified equals detection. The
        // caller picks inactive and smartHash, the two fields the tests vary; hash h1 followed by
        // h2 marks a change.
        return "{\"detectedDate\":" + detected + ",\"operation\":\"update\","
                + "\"eventImage\":{\"imageType\":\"identity\",\"created\":" + (detected - 10 * HOUR)
                + ",\"modified\":" + detected + ",\"imageFields\":{\"id\":\"" + id + "\",\"name\":\"" + id + "n\""
                + ",\"firstname\":\"Ann\",\"lastname\":\"Lee\",\"email\":\"ann@example.com\""
                + ",\"inactive\":" + inactive + ",\"smartHash\":\"" + smartHash + "\"}}}";
    }

    /** Select the processor for the image and run it in one access-history transaction. */
    static ProcessContext process(String json) throws Exception {
        // Selection happens before any context is made, so a refused image never opens a
        // transaction.
        ImageProcessor processor = ImageProcessor.selectProcessor(json);
        BranoBexContext ctx = BranoBexFactory.createContext(DatabaseInstance.ACCESS_HISTORY);
        try {
            // The commit runs only when process returns; on an exception the finally block still
            // releases the context, without a commit.
            ctx.startTransaction();
            ProcessContext pc = processor.process(ctx);
            ctx.commitTransaction();
            return pc;
        } finally {
            BranoBexFactory.releaseContext(ctx);
        }
    }

    /**
     * Reads without a transaction; work that writes must start and commit its own, as the request
     * test does.
     */
    static <T> T inHistory(ConsumerWork<T> work) throws Exception {
        BranoBexContext ctx = BranoBexFactory.createContext(DatabaseInstance.ACCESS_HISTORY);
        try {
            return work.run(ctx);
        } finally {
            BranoBexFactory.releaseContext(ctx);
        }
    }

    /**
     * Lets the lambdas throw checked exceptions, which the java.util.function types would not
     * allow.
     */
    interface ConsumerWork<T> {
        T run(BranoBexContext ctx) throws Exception;
    }

    /**
     * Matches on entityId, which holds the identity id the images carry.
     */
    static List<HistoricalIdentityEvent> events(BranoBexContext ctx, String id) throws GeneralException {
        return ctx.getObjects(HistoricalIdentityEvent.class, new QueryOptions().addFilter(Filter.eq("entityId", id)));
    }

    /**
     * Keeps the order of the list, so the result can be compared with List.of.
     */
    static List<HistoricalEvent.EventType> types(List<? extends HistoricalEvent> events) {
        return events.stream().map(HistoricalEvent::getEventType).collect(Collectors.toList());
    }

    @Test
    void firstImageGivesFullCaptureThenChangeGivesPatchAndEvents() throws Exception {
        String id = RUN + "a";
        long now = System.currentTimeMillis();

        // Identity images are handed to IdentityImageProcessor.
        assertInstanceOf(IdentityImageProcessor.class, ImageProcessor.selectProcessor(image(id, now - 2 * HOUR, false, "h1")));
        // First image, two hours back, inactive false, hash h1: with no history yet it gives a
        // full, new capture and a single IdentityDiscovered event.
        ProcessContext first = process(image(id, now - 2 * HOUR, false, "h1"));
        HistoricalCapture full = first.getCapture();
        assertTrue(full.isFull());
        assertTrue(first.isNewCapture());
        assertEquals(List.of(HistoricalEvent.EventType.IdentityDiscovered), types(first.getEvents()));

        // One hour back, inactive true, hash h2: stored as a patch whose parent is the full
        // capture.
        ProcessContext second = process(image(id, now - HOUR, true, "h2"));
        HistoricalCapture patch = second.getCapture();
        assertTrue(patch.isPatch());
        assertEquals(full.getId(), patch.getPatchDocParent());
        // The inactive change event runs from the full capture to the patch.
        HistoricalEvent change = second.getEvents().stream()
                .filter(e -> "inactive".equals(e.getPropertyName())).findFirst().orElseThrow();
        assertEquals(HistoricalEvent.EventType.IdentityChanged, change.getEventType());
        assertEquals(full.getId(), change.getPrevCaptureId());
        assertEquals(patch.getId(), change.getCaptureId());

        // Reread from the database: one identity, two captures, and both event types saved.
        inHistory(ctx -> {
            assertNotNull(ctx.getUniqueObject(HistoricalIdentity.class, Filter.eq("identityId", id)));
            assertEquals(2, ctx.countObjects(HistoricalIdentityCapture.class,
                    new QueryOptions().addFilter(Filter.eq("identityId", id))));
            List<HistoricalEvent.EventType> saved = types(events(ctx, id));
            assertTrue(saved.contains(HistoricalEvent.EventType.IdentityDiscovered));
            assertTrue(saved.contains(HistoricalEvent.EventType.IdentityChanged));
            // The latest flag moved to the patch capture.
            assertTrue(ctx.getObjectById(HistoricalIdentityCapture.class, patch.getId()).isLatest());
            return null;
        });
    }

    @Test
    void olderImageIsSlottedBetweenCapturesAndItsEventsReplaced() throws Exception {
        String id = RUN + "b";
        long now = System.currentTimeMillis();
        // A is detected three hours back, then C one hour back with inactive flipped, so C is
        // first stored as a patch of A.
        HistoricalCapture a = process(image(id, now - 3 * HOUR, false, "h1")).getCapture();
        ProcessContext later = process(image(id, now - HOUR, true, "h2"));
        HistoricalCapture c = later.getCapture();
        assertTrue(c.isPatch());

        // Arrives last but was detected between the two: the change now happens at its date.
        ProcessContext oos = process(image(id, now - 2 * HOUR, true, "h2"));
        HistoricalCapture b = oos.getCapture();
        // B takes its detected time, two hours back, as its effective date and is stored as a full
        // capture.
        assertEquals(now - 2 * HOUR, b.getEffectiveDate().getTime());
        assertTrue(b.isFull());
        // The inactive IdentityChanged event that pointed at C is among the removed events, and
        // its replacement runs from A to B.
        assertEquals(List.of(HistoricalEvent.EventType.IdentityChanged),
                types(oos.getRemovedEvents().stream()
                        .filter(e -> "inactive".equals(e.getPropertyName())).collect(Collectors.toList())));
        HistoricalEvent moved = oos.getEvents().stream()
                .filter(e -> "inactive".equals(e.getPropertyName())).findFirst().orElseThrow();
        assertEquals(a.getId(), moved.getPrevCaptureId());
        assertEquals(b.getId(), moved.getCaptureId());

        inHistory(ctx -> {
            // Slot C was a patch of A; it is now a full capture of its own.
            assertTrue(ctx.getObjectById(HistoricalIdentityCapture.class, c.getId()).isFull());
            // Exactly one inactive event remains, on B, so the change is not counted twice.
            List<HistoricalIdentityEvent> inactive = events(ctx, id).stream()
                    .filter(e -> "inactive".equals(e.getPropertyName())).collect(Collectors.toList());
            assertEquals(1, inactive.size());
            assertEquals(b.getId(), inactive.get(0).getCaptureId());
            return null;
        });
    }

    /** An identity history item image: a type kept only as captures (SimpleImageProcessor). */
    static String historyItem(String id, long detected, String status) {
        // smartHash is set to the status, so a status change is also a hash change. The nested
        // identity object supplies the identity id, id plus "i", that the capture stores.
        return "{\"detectedDate\":" + detected + ",\"eventImage\":{\"imageType\":\"identityHistoryItem\""
                + ",\"created\":" + (detected - HOUR) + ",\"modified\":" + detected
                + ",\"imageFields\":{\"id\":\"" + id + "\",\"identity\":{\"id\":\"" + id + "i\",\"name\":\"" + id + "n\"}"
                + ",\"policy\":\"SoD\",\"status\":\"" + status + "\",\"smartHash\":\"" + status + "\"}}}";
    }

    @Test
    void simpleTypeUnchangedImageExtendsCaptureChangedImageAddsPatch() throws Exception {
        String id = RUN + "d";
        long now = System.currentTimeMillis();
        // "Open" at three hours back gives a full capture.
        HistoricalCapture first = process(historyItem(id, now - 3 * HOUR, "Open")).getCapture();
        assertTrue(first.isFull());

        // The same status two hours back returns the same capture, with no new capture and no
        // events; its extended-to date moves to this image's time, as checked below.
        ProcessContext same = process(historyItem(id, now - 2 * HOUR, "Open"));
        assertEquals(first.getId(), same.getCapture().getId());
        assertTrue(!same.isNewCapture() && same.getEvents().isEmpty());

        // "Remediated" one hour back changes the hash and gives a patch of the first capture.
        HistoricalCapture changed = process(historyItem(id, now - HOUR, "Remediated")).getCapture();
        assertTrue(changed.isPatch());
        assertEquals(first.getId(), changed.getPatchDocParent());

        inHistory(ctx -> {
            HistoricalPolicyViolationRemediationCapture f = ctx.getObjectById(HistoricalPolicyViolationRemediationCapture.class, first.getId());
            assertEquals(now - 2 * HOUR, f.getExtendedToDate().getTime());
            // The subclass's own capture fields are filled on the comparison path too.
            HistoricalPolicyViolationRemediationCapture p = ctx.getObjectById(HistoricalPolicyViolationRemediationCapture.class, changed.getId());
            assertEquals(id + "i", p.getIdentityId());
            assertEquals("SoD", p.getPolicyName());
            return null;
        });
    }

    /** An image of a type keyed by its own id and a target identity (identity request, its item). */
    static String requestImage(String type, String id, long detected, String operation, String state, String smartHash) {
        // Target id and name are derived from id by adding "t" and "tn". state and smartHash are
        // separate arguments, so a test can change one without the other.
        return "{\"detectedDate\":" + detected + ",\"operation\":\"" + operation + "\""
                + ",\"eventImage\":{\"imageType\":\"" + type + "\",\"created\":" + (detected - HOUR)
                + ",\"modified\":" + detected + ",\"imageFields\":{\"id\":\"" + id + "\",\"name\":\"" + id + "n\""
                + ",\"targetId\":\"" + id + "t\",\"targetDisplayName\":\"" + id + "tn\""
                + ",\"state\":\"" + state + "\",\"smartHash\":\"" + smartHash + "\"}}}";
    }

    @Test
    void deletedRequestItemWithHistoryGetsADeletedLastCapture() throws Exception {
        String id = RUN + "e";
        long now = System.currentTimeMillis();
        // The hash is h1 both times, so the delete operation alone has to mark the last capture
        // deleted.
        process(requestImage("identityRequestItem", id, now - 2 * HOUR, "update", "Pending", "h1"));

        // The capture returned for the delete image is the one checked for the deleted flag.
        HistoricalCapture last = process(requestImage("identityRequestItem", id, now - HOUR, "delete", "Pending", "h1")).getCapture();

        inHistory(ctx -> {
            assertTrue(ctx.getObjectById(HistoricalIdentityRequestItemCapture.class, last.getId()).isDeleted());
            return null;
        });
    }

    @Test
    void deletedObjectConfigWithHistoryGetsOnlyAClosingCapture() throws Exception {
        String id = RUN + "f";
        long now = System.currentTimeMillis();
        process(requestImage("objectConfig", id, now - 2 * HOUR, "update", "On", "h1"));

        // Unlike a request item, a deleted object config makes no new capture; the existing
        // capture is flagged deleted instead.
        ProcessContext deleted = process(requestImage("objectConfig", id, now - HOUR, "delete", "On", "h1"));
        assertFalse(deleted.isNewCapture());
        inHistory(ctx -> {
            assertTrue(ctx.getObjectById(HistoricalObjectConfigCapture.class, deleted.getCapture().getId()).isDeleted());
            return null;
        });
    }

    @Test
    void requestChangeWithoutInterestExtendsTheLatestRequestCapture() throws Exception {
        String id = RUN + "g";
        long now = System.currentTimeMillis();
        // The request's first capture is saved directly rather than processed: two hours back,
        // smart hash h1, full hash f1 and its own image JSON.
        HistoricalIdentityRequestCapture first = new HistoricalIdentityRequestCapture();
        first.setIdentityRequestId(id);
        first.setTransformType("full");
        first.setEffectiveDate(new Date(now - 2 * HOUR));
        first.setSmartHash("h1");
        first.setFullHash("f1");
        first.setJson(requestImage("identityRequest", id, now - 2 * HOUR, "update", "Pending", "h1"));
        inHistory(ctx -> {
            // inHistory opens no transaction, so this save starts and commits its own.
            ctx.startTransaction();
            ctx.saveObject(first);
            ctx.commitTransaction();
            return null;
        });

        // Same smart hash, other fields changed: not saved, the latest capture lives on.
        ProcessContext ignored = process(requestImage("identityRequest", id, now - HOUR, "update", "Approved", "h1"));
        assertEquals(first.getId(), ignored.getCapture().getId());

        inHistory(ctx -> {
            // The seeded capture now extends to the ignored image's time, one hour back.
            assertEquals(now - HOUR, ctx.getObjectById(HistoricalIdentityRequestCapture.class, first.getId())
                    .getExtendedToDate().getTime());
            return null;
        });
    }

    @Test
    void unknownOrIncompleteImageIsRefused() {
        String id = RUN + "c";
        long now = System.currentTimeMillis();
        // Replacing the quoted "identity" changes only imageType, as no other field holds that
        // exact quoted text, so selection fails on the type name.
        GeneralException unknown = assertThrows(GeneralException.class,
                () -> ImageProcessor.selectProcessor(image(id, now, false, "h").replace("\"identity\"", "\"gadget\"")));
        assertTrue(unknown.getMessage().contains("No processor found for type gadget"));
        // A zero detectedDate is refused as well, with the GeneralException wrapping an
        // IllegalArgumentException.
        GeneralException noDate = assertThrows(GeneralException.class,
                () -> ImageProcessor.selectProcessor(image(id, now, false, "h").replace("\"detectedDate\":" + now, "\"detectedDate\":0")));
        assertInstanceOf(IllegalArgumentException.class, noDate.getCause());
    }
}
