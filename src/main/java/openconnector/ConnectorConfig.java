/*
 * Wraps an application's attribute map as a connector's settings. Reads go straight to the map,
 * and getString and getBoolean convert through branobex.tools.Util, so values read here as they do
 * on the server.
 */
package openconnector;

import java.util.HashMap;
import java.util.Map;

import branobex.tools.Util;

/**
 * A connector's configuration: the settings of its application. The map given is kept, not
 * copied, so what a connector sets (its saved state) is seen by whoever owns the map.
 */
public class ConnectorConfig {

    private final Map<String, Object> _attributes;

    public ConnectorConfig(Map<String, Object> attributes) {
        // With a null map a private one is made, so nothing set on it is visible outside this
        // object.
        _attributes = (attributes != null) ? attributes : new HashMap<String, Object>();
    }

    public Object getAttribute(String name) {
        return _attributes.get(name);
    }

    /**
     * Set a setting; a null value removes it.
     */
    public void setAttribute(String name, Object value) {
        // Because null removes the setting, getAttribute cannot tell a cleared setting from one
        // never set; both give null.
        if (value == null)
            _attributes.remove(name);
        else
            _attributes.put(name, value);
    }

    /** The setting as text (its toString form), or null. */
    public String getString(String name) {
        return Util.otos(_attributes.get(name));
    }

    /** The setting as a boolean: Boolean as is, text "true" or "1", a non-zero number; else false. */
    public boolean getBoolean(String name) {
        return Util.otob(_attributes.get(name));
    }
}
