/*
 * ImageValueObject holds a map of string keys to child ImageValue entries, which Jackson writes as
 * a plain JSON object. The static fromListOf helpers each wrap one element as a string, number,
 * boolean or list value. They suit the generic put as its mapFunction, which turns a list into an
 * ImageValueList element by element. Hashing builds a pruned copy through the recursive
 * getHashableValues, writes it to JSON and takes the SHA-1 of that text.
 */
package branobex.dataextract.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import branobex.dataextract.Hasher;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * A Map of String keys to ImageValues
 */
public class ImageValueObject extends ImageValue {

    @JsonValue
    Map<String, ImageValue> valueMap;

    public ImageValueObject() {
        valueMap = new HashMap<>();
    }

    public static ImageValue fromListOfString(String value) {
        return new ImageValueString(value);
    }

    public static ImageValue fromListOfNumber(Number value) {
        return new ImageValueNumber(value);
    }

    public static ImageValue fromListOfBoolean(Boolean value) {
        return new ImageValueBoolean(value);
    }

    public static ImageValue fromListOfList(List<ImageValue> value) {
        return new ImageValueList(value);
    }

    /**
     * Elements are mapped in list order, and the value replaced under key is returned, or null if
     * there was none. For example, put("tags", List.of("a", "b"),
     * ImageValueObject::fromListOfString) stores a list of two string values.
     */
    public <T> Object put(String key, List<T> value, Function<? super T, ImageValue> mapFunction) {
        List<ImageValue> newVal = value.stream().map(mapFunction).collect(Collectors.toList());
        return this.put(key, new ImageValueList(newVal));
    }

    public ImageValue put(String key, ImageValue imageValue) {
        return valueMap.put(key, imageValue);
    }

    public Map<String, ImageValue> getValueMap() {
        return valueMap;
    }

    @Override
    @JsonIgnore
    public ImageValue getHashableValues() {
        ImageValueObject hashableValues = new ImageValueObject();
        // Keys whose value is null, or whose value reports null hashable values, are left out of
        // the copy, so they cannot affect the hash.
        for (String key : Util.safeIterable(valueMap.keySet())) {
            ImageValue imageValue = valueMap.get(key);
            if (imageValue != null) {
                ImageValue hashableValue = imageValue.getHashableValues();
                if (hashableValue != null) {
                    hashableValues.put(key, hashableValue);
                }
            }
        }

        return hashableValues;
    }

    /**
     * Hashes the JSON of the hashable values of this ImageValue and returns the sha1 hash
     *
     * @return sha1 hash of the hashable values
     * @throws GeneralException
     */
    @Override
    @JsonIgnore
    public String getSha1Hash() throws GeneralException {
        ImageValue hashableValues = getHashableValues();
        // The hash is taken over this JSON text, so any change in how these values serialize
        // changes the resulting hash.
        String objectJson = JsonHelper.toJsonNoEscapes(hashableValues);
        return Hasher.instance().sha1(objectJson);
    }
}
