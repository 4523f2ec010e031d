/*
 * Holds one entitlement of a role resource as a name plus the rest of its map. The name is taken
 * out into its own field and put back by toMap, so the map form survives the round trip just as it
 * does for RoleDefinition.
 */
package branobex.integration;

import java.util.HashMap;
import java.util.Map;

/**
 * An entitlement of a RoleResource: the map form of one entry of the
 * resource's "entitlements" list. The name is required by the receivers;
 * every other entry (values, annotation, ...) is kept as it came, so the map
 * form survives the round trip.
 */
public class RoleEntitlement {

    public static final String ATT_NAME = "name";

    String _name;

    /**
     * The entries of the map form other than the name.
     */
    Map _attributes;

    public RoleEntitlement(Map src) {
        _attributes = new HashMap();
        if (src != null) {
            // Copies the source first, so changes to the caller's map later do not reach this
            // object.
            _attributes.putAll(src);
            // A non-text name is stored as its toString value; for example, a name of 42 becomes
            // "42".
            Object o = _attributes.remove(ATT_NAME);
            if (o != null)
                _name = o.toString();
        }
    }

    public String getName() {
        return _name;
    }

    /**
     * Convert the RoleEntitlement into a Map representation.
     */
    public Map toMap() {
        Map map = new HashMap(_attributes);
        // Put last, so the map always has a name key, even when its value is null.
        map.put(ATT_NAME, _name);
        return map;
    }
}
