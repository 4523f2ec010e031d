/*
 * Wraps a single simple value of any Java type and reports it empty only for null or the empty
 * string.
 */
package branobex.scim.common;

/**
 * A singular SCIM value of a simple type (string, boolean, number, date,
 * reference or binary).
 */
public class SimpleValue extends SCIMValue {

    private final Object value;

    public SimpleValue(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    /**
     * Null and the empty string count as empty.
     */
    @Override
    public boolean isEmpty() {
        // Only a String can be blank: " " is not empty, and values such as Boolean.FALSE or 0
        // always count as data.
        return value == null || (value instanceof String && ((String) value).isEmpty());
    }
}
