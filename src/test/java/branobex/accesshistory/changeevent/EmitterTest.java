/*
 * Tests Emitter, which compares an earlier and a later JSON image of one identity and turns each
 * difference into a PatchEvent. Each test builds both images with image(), reads getEvents(), and
 * checks the event type, property name, item key and old and new values. The helper only() picks
 * the single event for one property. The last test checks that two images whose object ids differ
 * are refused with IllegalArgumentException.
 */
package branobex.accesshistory.changeevent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import branobex.object.accesshistory.HistoricalEvent;

/**
 * The Emitter turning two JSON images of one object into patch events (JsonHelper.computeDiff,
 * then one event per patch operation under the image fields).
 */
class EmitterTest {

    /** An identity image with these image fields. */
    static String image(String fields) {
        // Always puts "id":"id1" first among the image fields and splices the given members after
        // a comma, so fields must be non-empty JSON members; image("\"x\":1") gives imageFields
        // {"id":"id1","x":1}.
        return "{\"eventImage\":{\"imageType\":\"identity\",\"imageFields\":{\"id\":\"id1\"," + fields + "}}}";
    }

    /**
     * Fails unless exactly one event has this property name, and prints every event so a failure
     * shows what was emitted.
     */
    static PatchEvent only(List<PatchEvent> events, String prop) {
        List<PatchEvent> found = events.stream().filter(e -> prop.equals(e.getPropertyName())).collect(Collectors.toList());
        assertEquals(1, found.size(), "events for " + prop + ": " + events);
        return found.get(0);
    }

    @Test
    void diffOfTwoImagesGivesOneEventPerChange() {
        String earlier = image("\"firstname\":\"Ann\",\"email\":\"a@x\",\"roles\":[{\"id\":\"r1\"},{\"id\":\"r2\"}]");
        String later = image("\"firstname\":\"Anne\",\"department\":\"IT\",\"roles\":[{\"id\":\"r2\"}]");

        List<PatchEvent> events = new Emitter(earlier, later).getEvents();

        // Four events: firstname changed, email removed, department added, and role r1 removed; r2
        // is in both images, so it gives no event.
        assertEquals(4, events.size(), events.toString());
        PatchEvent changed = only(events, "firstname");
        assertEquals(EventType.PROPERTY_CHANGED, changed.getEventType());
        assertEquals("Ann", changed.getOldValue());
        assertEquals("Anne", changed.getNewValue());
        assertEquals(HistoricalEvent.EventSourceType.CAPTURE_DIFF, changed.getEventSourceType());
        assertEquals("identity", changed.getObjectType());
        assertEquals("id1", changed.getObjectId());

        PatchEvent removed = only(events, "email");
        assertEquals(EventType.PROPERTY_REMOVED, removed.getEventType());
        assertEquals("a@x", removed.getOldValue());
        assertNull(removed.getNewValue());

        PatchEvent added = only(events, "department");
        assertEquals(EventType.PROPERTY_ADDED, added.getEventType());
        assertEquals("IT", added.getNewValue());

        // Items are matched by their id, not by position: r2 moves from index 1 to index 0, yet
        // only r1 is reported.
        PatchEvent roleRemoved = only(events, "roles");
        assertEquals(EventType.ITEM_REMOVED, roleRemoved.getEventType());
        assertEquals("r1", roleRemoved.getItemKey());
        assertTrue(roleRemoved.getOldValue().contains("r1"), roleRemoved.getOldValue());
    }

    @Test
    void addedArrayItemIsOneItemAddedEvent() {
        String earlier = image("\"roles\":[{\"id\":\"r1\"}]");
        String later = image("\"roles\":[{\"id\":\"r1\"},{\"id\":\"r2\"}]");

        List<PatchEvent> events = new Emitter(earlier, later).getEvents();

        PatchEvent roleAdded = only(events, "roles");
        assertEquals(EventType.ITEM_ADDED, roleAdded.getEventType(), events.toString());
        assertEquals("r2", roleAdded.getItemKey());
        assertEquals(1, events.size(), events.toString());
    }

    @Test
    void removedPropertyOfAnArrayItemIsAPropertyRemovalOfThatItem() {
        String earlier = image("\"roles\":[{\"id\":\"r1\",\"note\":\"x\"}]");
        String later = image("\"roles\":[{\"id\":\"r1\"}]");

        List<PatchEvent> events = new Emitter(earlier, later).getEvents();

        // A change inside an array item is named by the array and the item's property joined with
        // a dot, and its item key is the id of that item.
        PatchEvent removed = only(events, "roles.note");
        assertEquals(EventType.PROPERTY_REMOVED, removed.getEventType());
        assertEquals("r1", removed.getItemKey());
        assertEquals("x", removed.getOldValue());
    }

    @Test
    void nestedArraySimilarToAnEqualOneIsStillRemoved() {
        // These inner arrays have no ids; ["b","c"] shares "b" with the ["a","b"] that stays, yet
        // it must be removed as one whole item.
        String earlier = image("\"roles\":[[\"a\",\"b\"],[\"b\",\"c\"]]");
        String later = image("\"roles\":[[\"a\",\"b\"]]");

        List<PatchEvent> events = new Emitter(earlier, later).getEvents();

        PatchEvent removed = only(events, "roles");
        assertEquals(EventType.ITEM_REMOVED, removed.getEventType());
        // The old value of a removed item is its JSON text.
        assertEquals("[\"b\",\"c\"]", removed.getOldValue());
        assertEquals(1, events.size(), events.toString());
    }

    @Test
    void itemsRemovedAndAddedInOneChangeAreOneEventEach() {
        String earlier = image("\"roles\":[{\"id\":\"r1\"},{\"id\":\"r2\"}]");
        String later = image("\"roles\":[{\"id\":\"r2\"},{\"id\":\"r3\"}]");

        List<PatchEvent> events = new Emitter(earlier, later).getEvents();

        assertEquals(2, events.size(), events.toString());
        // Removals come before additions in the event list.
        assertEquals(EventType.ITEM_REMOVED, events.get(0).getEventType(), events.toString());
        assertEquals("r1", events.get(0).getItemKey());
        assertEquals(EventType.ITEM_ADDED, events.get(1).getEventType(), events.toString());
        assertEquals("r3", events.get(1).getItemKey());
    }

    @Test
    void arrayThatBecomesEmptyRemovesEachItemOnce() {
        String earlier = image("\"roles\":[{\"id\":\"r1\"},{\"id\":\"r2\"}]");
        String later = image("\"roles\":[]");

        List<PatchEvent> events = new Emitter(earlier, later).getEvents();

        // Each item is removed once, in array order: r1, then r2.
        assertEquals(List.of("r1", "r2"), events.stream().map(PatchEvent::getItemKey).collect(Collectors.toList()),
            events.toString());
    }

    @Test
    void imagesOfDifferentObjectsAreRefused() {
        // Only the object id differs between the two images, so the refusal can only come from the
        // id check.
        String other = image("\"x\":1").replace("\"id1\"", "\"id2\"");
        assertThrows(IllegalArgumentException.class, () -> new Emitter(image("\"x\":1"), other));
    }
}
