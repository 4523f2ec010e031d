/*
 * Holds one Boolean, null allowed; it keeps the whole-value hashing of ImageValue, and toString
 * renders a null as the text "null" through String.valueOf.
 */
package branobex.dataextract.model;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * An image value that is a boolean
 */
public class ImageValueBoolean extends ImageValue {

    /**
     * Serializes as the bare boolean.
     */
    @JsonValue
    private final Boolean value;

    public ImageValueBoolean(Boolean value) {
        this.value = value;
    }

    public Boolean getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
