/*
 * Checks VariableExpander.expand, which replaces $(name) references with values from a parameter
 * map. Dotted references such as address.city reach into nested maps, and the last argument turns
 * on HTML escaping of the substituted values.
 */
package branobex.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class VariableExpanderTest {

    private static Map<String, Object> params() {
        Map<String, Object> address = new HashMap<>();
        address.put("city", "Oslo");
        Map<String, Object> params = new HashMap<>();
        params.put("name", "<Bob>");
        params.put("address", address);
        return params;
    }

    @Test
    void expandsReferencesAndNestedPaths() throws Exception {
        assertEquals("Hello <Bob> from Oslo.",
                     VariableExpander.expand("Hello $(name) from $(address.city).", params(), false));
    }

    @Test
    void missingOrUnclosedReferenceStaysAsWritten() throws Exception {
        // The unknown reference, the empty one and the unclosed one are kept as written, while the
        // valid $(name) among them is still replaced.
        assertEquals("Dear $(title) <Bob>, $() and $(name",
                     VariableExpander.expand("Dear $(title) $(name), $() and $(name", params(), false));
    }

    @Test
    void escapeAppliesToValuesOnly() throws Exception {
        // Only the value is escaped; the <b> tags of the template stay as markup.
        assertEquals("<b>&lt;Bob&gt;</b>",
                     VariableExpander.expand("<b>$(name)</b>", params(), true));
    }
}
