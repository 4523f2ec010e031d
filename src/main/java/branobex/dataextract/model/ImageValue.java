/*
 * Base of the image value kinds: subclasses differ in how Jackson writes them and, by overriding
 * getHashableValues, in what they feed the hash. getSha1Hash serializes the hashable part to JSON
 * text and hashes that text, so two values with equal JSON hash alike.
 */
package branobex.dataextract.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import branobex.dataextract.Hasher;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;

/**
 * One value of an object image: a string, number, boolean, list, object or reference. Each kind
 * serializes to JSON as its plain value.
 */
public abstract class ImageValue {

    /**
     * The part of this value that goes into the image hash, or null when none of it does. A plain
     * value is hashed whole.
     */
    @JsonIgnore
    public ImageValue getHashableValues() {
        return this;
    }

    /**
     * The sha1 hash of the JSON of the hashable part of this value.
     */
    @JsonIgnore
    public String getSha1Hash() throws GeneralException {
        return Hasher.instance().sha1(JsonHelper.toJsonNoEscapes(getHashableValues()));
    }
}
