/*
 * Stores a SCIM resource's values by name in an insertion-ordered map, with schema ids mapped to
 * complex values. get narrows a value to ComplexValue, so a name holding any other kind of value
 * reads as absent. The meta attribute is reached through a schema's complex value: getMeta returns
 * it only when it is a Metadata, and setMeta creates the schema's complex value when needed.
 * Iteration follows insertion order, so the core schema comes first only when it is added first.
 */
package branobex.scim.common;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A SCIM resource: one complex value per schema, keyed by the schema id
 * (urn), the core schema first. The resource's "meta" attribute lives in a
 * schema's complex value under the name "meta".
 */
public class Resource {

    public static final String META = "meta";

    private final Map<String, SCIMValue> values = new LinkedHashMap<String, SCIMValue>();

    /**
     * The complex value held for the schema, or null when there is none.
     */
    public ComplexValue get(String schemaId) {
        SCIMValue value = values.get(schemaId);
        // A non-complex value under the id also reads as null, for example a SimpleValue added
        // under a schema id.
        return (value instanceof ComplexValue) ? (ComplexValue) value : null;
    }

    /**
     * Adds a value under the given name (a schema id for a schema's values).
     *
     * @param name the name the value is held under
     * @param value the value; null is ignored
     * @param replace true to replace a value already held under the name,
     *                false to keep an existing one
     */
    public void addValue(String name, SCIMValue value, boolean replace) {
        if (value == null) {
            return;
        }
        // With replace false the first value put under a name wins, and a later one is dropped
        // without notice.
        if (replace || !values.containsKey(name)) {
            values.put(name, value);
        }
    }

    /**
     * The meta value in the schema's complex value, or null when the schema
     * or its meta is absent.
     */
    public Metadata getMeta(String schemaId) {
        ComplexValue schemaValue = get(schemaId);
        // A meta entry that is not a Metadata also yields null.
        SCIMValue meta = (schemaValue == null) ? null : schemaValue.get(META);
        return (meta instanceof Metadata) ? (Metadata) meta : null;
    }

    /**
     * Sets the meta value in the schema's complex value, adding an empty
     * complex value for the schema when the resource holds none.
     */
    public void setMeta(String schemaId, Metadata meta) {
        ComplexValue schemaValue = get(schemaId);
        // Also taken when the name holds a non-complex value, which the new complex value then
        // overwrites.
        if (schemaValue == null) {
            schemaValue = new ComplexValue();
            values.put(schemaId, schemaValue);
        }
        // A null meta removes the entry through ComplexValue.setValue, but a schema value created
        // just above stays, empty.
        schemaValue.setValue(META, meta);
    }
}
