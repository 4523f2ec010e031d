/*
 * Collects a capture's identity attributes as a list of small maps for the UI, each keyed by the
 * NAME, DISPLAY_NAME and VALUE constants. Callers add attributes one by one and read the list
 * back.
 */
package branobex.service;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The attributes of an identity as one capture of its history holds them, in
 * the order they were added: each with its name, the display name the
 * identity configuration of the time gave it, and its value.
 */
public class IdentityCaptureAttributesDTO {

    public static final String NAME = "name";
    public static final String DISPLAY_NAME = "displayName";
    public static final String VALUE = "value";

    private List<Map<String, Object>> attributes = new ArrayList<Map<String, Object>>();

    public IdentityCaptureAttributesDTO() {
    }

    /**
     * Add one attribute.
     */
    public void add(String name, String displayName, Object value) {
        // LinkedHashMap keeps the keys in name, display name, value order when the map is read or
        // serialized.
        Map<String, Object> attribute = new LinkedHashMap<String, Object>();
        attribute.put(NAME, name);
        attribute.put(DISPLAY_NAME, displayName);
        attribute.put(VALUE, value);
        attributes.add(attribute);
    }

    public List<Map<String, Object>> getAttributes() {
        return attributes;
    }
}
