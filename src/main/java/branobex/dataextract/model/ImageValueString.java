package branobex.dataextract.model;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * An image value that is a string
 */
public class ImageValueString extends ImageValue{
    /**
     * Serializes as the bare string rather than as an object.
     */
    @JsonValue
    private final String value;

    public ImageValueString(String value)    {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
