/*
 * Holds the sub-attributes of a complex SCIM value in an insertion-ordered map. Setting null
 * removes an entry, so get returns null both for names never set and for cleared ones. isEmpty
 * looks through the entries, so a value holding only empty sub-values counts as empty.
 */
package branobex.scim.common;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A SCIM complex value: sub-attribute values by name, kept in the order they
 * were set. A resource holds one per schema.
 */
public class ComplexValue extends SCIMValue {

    /**
     * LinkedHashMap keeps first-insertion order; setting an existing name again keeps its place.
     */
    private final Map<String, SCIMValue> values = new LinkedHashMap<String, SCIMValue>();

    /**
     * The value of the named sub-attribute, or null when it is not set.
     */
    public SCIMValue get(String name) {
        return values.get(name);
    }

    /**
     * Sets the named sub-attribute; a null value removes it.
     */
    public void setValue(String name, SCIMValue value) {
        if (value == null) {
            values.remove(name);
        } else {
            values.put(name, value);
        }
    }

    /**
     * The sub-attribute values by name.
     */
    @Override
    public Map<String, SCIMValue> getValue() {
        // The live map, not a copy; entries put through it do not pass through setValue.
        return values;
    }

    /**
     * Empty when no sub-attribute holds a non-empty value.
     */
    @Override
    public boolean isEmpty() {
        for (SCIMValue v : values.values()) {
            // The null check covers entries put straight into the map returned by getValue.
            if (v != null && !v.isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
