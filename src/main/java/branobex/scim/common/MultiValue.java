/*
 * Keeps an ordered list of values, refusing nulls at addValue, and reports itself empty when every
 * element is empty, which includes an empty list.
 */
package branobex.scim.common;

import java.util.ArrayList;
import java.util.List;

/**
 * A multi-valued SCIM attribute: an ordered list of simple or complex values.
 */
public class MultiValue extends SCIMValue {

    /**
     * Keeps the order of addValue calls; duplicates are kept.
     */
    private final List<SCIMValue> values = new ArrayList<SCIMValue>();

    /**
     * Appends a value; null is ignored.
     */
    public void addValue(SCIMValue value) {
        if (value != null) {
            values.add(value);
        }
    }

    /**
     * The same live list as getValue, not a copy.
     */
    public List<SCIMValue> getValues() {
        return values;
    }

    @Override
    public List<SCIMValue> getValue() {
        return values;
    }

    /**
     * Empty when no element holds a non-empty value.
     */
    @Override
    public boolean isEmpty() {
        for (SCIMValue v : values) {
            // Elements are not null-checked here; addValue never stores null.
            if (!v.isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
