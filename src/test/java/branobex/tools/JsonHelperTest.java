/*
 * Checks JsonHelper's JSON Patch support: computeDiff turns two JSON strings into a patch array,
 * and patchDocReplay applies a series of such patches to a starting document. isJsonNodesEqual
 * compares the replayed result by structure, not by text.
 */
package branobex.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class JsonHelperTest {

    /** The change events are read from this patch: add, remove and replace only. */
    @Test
    void computeDiffMakesJsonPatch() {
        String earlier = "{\"a\":1,\"gone\":true,\"list\":[\"x\",\"y\",\"z\"]}";
        String later = "{\"a\":2,\"list\":[\"x\"],\"new/key\":{\"k\":\"v\"}}";
        // The list shrinks by two removals at index 1, first y and then z once it has shifted into
        // y's place. The slash in "new/key" is escaped as ~1 in the pointer.
        assertEquals("[{\"op\":\"replace\",\"path\":\"/a\",\"value\":2},"
                     + "{\"op\":\"remove\",\"path\":\"/gone\"},"
                     + "{\"op\":\"remove\",\"path\":\"/list/1\"},"
                     + "{\"op\":\"remove\",\"path\":\"/list/1\"},"
                     + "{\"op\":\"add\",\"path\":\"/new~1key\",\"value\":{\"k\":\"v\"}}]",
                     JsonHelper.computeDiff(earlier, later));
    }

    @Test
    void patchDocReplayRebuildsTheLaterDocument() {
        String first = "{\"a\":1,\"list\":[\"x\",\"y\"]}";
        String second = "{\"a\":2,\"list\":[\"x\"]}";
        String third = "{\"a\":2,\"list\":[\"x\",\"w\"],\"b\":true}";
        String[] patches = { JsonHelper.computeDiff(first, second), JsonHelper.computeDiff(second, third) };
        assertTrue(JsonHelper.isJsonNodesEqual(third, JsonHelper.patchDocReplay(first, patches)));
        // A patch that removes a path missing from the document makes the replay return null
        // rather than throw.
        assertNull(JsonHelper.patchDocReplay(first, new String[] { "[{\"op\":\"remove\",\"path\":\"/none\"}]" }));
    }
}
