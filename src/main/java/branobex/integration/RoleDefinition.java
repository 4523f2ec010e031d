/*
 * Holds a role as a name plus every other entry of its map form. The constructor takes the "name"
 * entry out into its own field and toMap puts it back, so a map survives the round trip.
 */
package branobex.integration;

import java.util.HashMap;
import java.util.Map;

/**
 * A role as an IntegrationInterface receives it: the map sent to (or
 * posted at) IntegrationServlet's role resource. The name is required by
 * the receivers; every other entry is kept as it came, so the map form
 * survives the round trip.
 */
public class RoleDefinition {

    public static final String ATT_NAME = "name";

    String _name;

    /**
     * The entries of the map form other than the name.
     */
    Map _attributes;

    public RoleDefinition(Map src) {
        _attributes = new HashMap();
        if (src != null) {
            // Copies the source first, so later changes to the caller's map do not affect this
            // definition.
            _attributes.putAll(src);
            // The name is removed from the copy so that it lives only in _name, and its value is
            // stored as toString of whatever was given.
            Object o = _attributes.remove(ATT_NAME);
            if (o != null)
                _name = o.toString();
        }
    }

    public String getName() {
        return _name;
    }

    /**
     * Convert the RoleDefinition into a Map representation.
     */
    public Map toMap() {
        Map map = new HashMap(_attributes);
        // Put last, so it overrides any name entry in the attributes. With no name, the key is
        // still present with a null value.
        map.put(ATT_NAME, _name);
        return map;
    }
}
