/*
 * Collects named values in a map and renders them as a Jackson ObjectNode or its JSON text. Nested
 * JSONSerializable values render through their own getJson, and other values through an
 * ObjectMapper conversion.
 */
package branobex.web.extjs;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.HashMap;
import java.util.Map;

/**
 * Class to create and inject into a generic JSON Object.
 */
public class GenericJSONObject implements JSONSerializable {

    private Map<String, Object> properties;
    private ObjectMapper mapper;

    public GenericJSONObject() {
        properties = new HashMap<String, Object>();
        mapper = new ObjectMapper();
    }

    @Override
    public String getJsonString() throws Exception {
        ObjectNode json = getJson();
        return json.toString();

    }

    @Override
    public ObjectNode getJson() throws Exception {
        ObjectNode node = new ObjectMapper().createObjectNode();
        if (this.properties != null) {
            // Keys come from a HashMap, so their order in the output need not match the order they
            // were set.
            for (String key: properties.keySet()) {
                Object val = properties.get(key);
                if (val == null) {
                    // A null value is written as an empty string, not as JSON null.
                    node.put(key, "");
                } else if (JSONSerializable.class.isAssignableFrom(val.getClass())) {
                    // Nested objects render recursively, and any exception they throw passes
                    // straight out.
                    node.set(key, ((JSONSerializable) val).getJson());
                } else {
                    node.set(key, this.mapper.valueToTree(val));
                }
            }
        }

        return node;
    }


    public void set(String name, Object value) {
        // Setting an existing name replaces its earlier value.
        properties.put(name, value);
    }

    public Object get(String name) {
        // Returns null both for a missing name and for a name stored with a null value.
        if (this.properties.containsKey(name)) {
            return this.properties.get(name);
        }
        return null;
    }

}
