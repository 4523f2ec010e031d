package branobex.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class JsonHelperTest {

    /** The change events are read from this patch: add, remove and replace only. */
    @Test
    void computeDiffMakesJsonPatch() {
        String earlier = "{\"a\":1,\"gone\":true,\"list\":[\"x\",\"y\",\"z\"]}";
        String later = "{\"a\":2,\"list\":[\"x\"],\"new/key\":{\"k\":\"v\"}}";
        assertEquals("[{\"op\":\"replace\",\"path\":\"/a\",\"value\":2},"
                     + "{\"op\":\"remove\",\"path\":\"/gone\"},"
                     + "{\"op\":\"remove\",\"path\":\"/list/2\"},"
                     + "{\"op\":\"remove\",\"path\":\"/list/1\"},"
                     + "{\"op\":\"add\",\"path\":\"/new~1key\",\"value\":{\"k\":\"v\"}}]",
                     JsonHelper.computeDiff(earlier, later));
    }
}
