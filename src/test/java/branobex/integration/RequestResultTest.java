/*
 * Checks that RequestResult.assimilate copies another result's errors into its own list, keeping
 * map errors and string errors in the order they were added.
 */
package branobex.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class RequestResultTest {

    /** Errors added as maps are merged along with plain ones. */
    @Test
    void assimilateCopiesMapErrors() {
        RequestResult orig = new RequestResult();
        orig.addErrors(Collections.singletonMap("code", "E1"));
        orig.addError("plain");
        RequestResult merged = new RequestResult();
        merged.assimilate(orig);
        assertEquals(Arrays.asList(Collections.singletonMap("code", "E1"), "plain"), merged.getErrors());
    }
}
