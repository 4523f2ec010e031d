/*
 * Keeps the list it is given rather than a copy, and turns a null list into an empty one, so the
 * hashing loop never needs a null check on the list itself.
 */
package branobex.dataextract.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.ArrayList;
import java.util.List;

/**
 * An image value that is a list of image values; serializes as a JSON array.
 */
public class ImageValueList extends ImageValue {

    @JsonValue
    private final List<ImageValue> values;

    @SuppressWarnings("unchecked")
    public ImageValueList(List<? extends ImageValue> values) {
        // The unchecked cast is sound for reading, since every element is some ImageValue subtype.
        this.values = (values != null) ? (List<ImageValue>) values : new ArrayList<>();
    }

    /**
     * The hashable parts of the elements, in order. Elements with no hashable part (and null
     * elements) are left out, so a non-hashable element never changes the hash.
     */
    @Override
    @JsonIgnore
    public ImageValue getHashableValues() {
        List<ImageValue> hashable = new ArrayList<>();
        for (ImageValue value : values) {
            ImageValue part = (value != null) ? value.getHashableValues() : null;
            if (part != null) {
                hashable.add(part);
            }
        }
        // Example: for elements [a, b, null, c] where b's getHashableValues gives null, the hash
        // covers [a', c'], each being that element's own hashable part; nested lists are filtered
        // the same way.
        return new ImageValueList(hashable);
    }
}
