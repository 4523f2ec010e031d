/*
 * Exercises MapUtil path expressions over nested maps and lists: dotted keys, bracketed quoted
 * keys, numeric list indexes and [field = value] filters. A filter picks the list element whose
 * field matches. get reads a value, put replaces one value, and putAll applies a function to every
 * value a path reaches, across all elements of a list. Each test builds a fresh tree from
 * source(), because put and putAll change it in place.
 */
package branobex.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class MapUtilPathTest {

    private static Map<String, Object> app(String name, String password) {
        Map<String, Object> app = new HashMap<>();
        app.put("name", name);
        app.put("password", password);
        return app;
    }

    /** {config: {apps: [{name: ad, password: a1}, {name: ldap, password: l1}]}} */
    private static Map<String, Object> source() {
        List<Object> apps = new ArrayList<>();
        apps.add(app("ad", "a1"));
        apps.add(app("ldap", "l1"));
        Map<String, Object> config = new HashMap<>();
        config.put("apps", apps);
        Map<String, Object> source = new HashMap<>();
        source.put("config", config);
        return source;
    }

    @Test
    void readsAndWritesThroughPath() throws Exception {
        Map<String, Object> source = source();
        // The filter value may be written bare, as here, or quoted, as in the put below.
        assertEquals("l1", MapUtil.get(source, "config.apps[name = ldap].password"));
        assertEquals("ad", MapUtil.get(source, "config[\"apps\"][0].name"));

        MapUtil.put(source, "config.apps[name = 'ldap'].password", "secret");
        // The filter matched the second element, so the new value is read back through index 1,
        // while the first app keeps a1.
        assertEquals("secret", MapUtil.get(source, "config.apps[1].password"));
        assertEquals("a1", MapUtil.get(source, "config.apps[name = ad].password"));
    }

    @Test
    void putNeedsExistingIntermediates() throws Exception {
        Map<String, Object> source = source();
        // When an intermediate key is missing, put neither creates the map nor throws.
        MapUtil.put(source, "config.missing.password", "x");
        assertFalse(((Map<?, ?>)source.get("config")).containsKey("missing"));
    }

    @Test
    void putAllChangesEveryValueAcrossLists() throws Exception {
        Map<String, Object> source = source();
        // With no index or filter on "apps", the path goes on into every element of the list.
        MapUtil.putAll(source, "config.apps.password", v -> "*" + v);
        assertEquals("*a1", MapUtil.get(source, "config.apps[name = ad].password"));
        assertEquals("*l1", MapUtil.get(source, "config.apps[name = ldap].password"));
    }

    @Test
    void malformedPathThrowsOnGetAndIsQuotedOnPutAll() throws Exception {
        Map<String, Object> source = source();
        GeneralException e = assertThrows(GeneralException.class, () -> MapUtil.get(source, "config..apps"));
        // Positions count from zero: in "config..apps" the second dot sits at index 7, where
        // parsing fails.
        assertTrue(e.getMessage().contains("position 7"), e.getMessage());

        source.put("odd key", "v");
        // Unlike get with a malformed path, putAll accepts a key that contains a space and updates
        // the top-level entry it names.
        MapUtil.putAll(source, "odd key", v -> v + "!");
        assertEquals("v!", source.get("odd key"));
    }
}
