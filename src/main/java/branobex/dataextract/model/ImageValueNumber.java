/*
 * Holds one Number of any subclass, null allowed; like the boolean kind it is hashed whole, and
 * toString gives "null" for a null number.
 */
package branobex.dataextract.model;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * An image value that is a number (also dates, as milliseconds since the epoch)
 */
public class ImageValueNumber extends ImageValue {

    /**
     * Serializes as the bare number.
     */
    @JsonValue
    private final Number value;

    public ImageValueNumber(Number value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
