package branobex.dataextract.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * This transformable image value is never hashed.
 * 
 */
public class NonHashableImageValue extends ImageValue {

    /** Wrapped image value **/
    ImageValue nonHashableValue;

    /**
     * Constructor
     * 
     * @param value nonHashableValue
     */
    public NonHashableImageValue(ImageValue value) {
        this.nonHashableValue = value;
    }

    /**
     * Get the non hashable value
     * 
     * @return The non hashable value
     */
    @JsonValue
    public ImageValue getNonHashableValue() {
        // With @JsonValue the wrapper serializes as the wrapped value itself, so JSON output
        // carries no extra nesting level.
        return this.nonHashableValue;
    }

    /**
     * Returns null, since this value doesn't have a hashable value
     */
    @Override
    @JsonIgnore
    public ImageValue getHashableValues() {
        // Always null here, and @JsonIgnore keeps this null out of the serialized output.
        return null;
    }

    public void setNonHashableValue(ImageValue value) {
        this.nonHashableValue = value;
    }

}
