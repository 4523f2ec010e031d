/*
 * Reads and writes UI values inside a single map kept under one session key. put creates that map
 * on its first write; get never creates it.
 */
package branobex.service;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the values the UI stores for its session. They are held in one map of
 * their own within the session storage, so a value the browser sends can never
 * replace an attribute the server keeps there (such as the logged-in user).
 */
public class UISessionStorageService {

    /**
     * The session key of the map holding the UI's values.
     */
    public static final String UI_SESSION_STORAGE = "uiSessionStorage";

    /**
     * Holds the UI map under UI_SESSION_STORAGE, next to the session's other values.
     */
    private final SessionStorage sessionStorage;

    public UISessionStorageService(SessionStorage sessionStorage) {
        this.sessionStorage = sessionStorage;
    }

    /**
     * @return the value stored under key, or null
     */
    public Object get(String key) {
        // The read does not create the map, so a session that never stored anything returns null
        // here and gains no entry.
        Map<String, Object> values = getValues(false);
        return (values != null) ? values.get(key) : null;
    }

    /**
     * Store each entry; a null value removes its key.
     */
    public void put(Map<String, Object> entries) {
        // Null or empty input returns before the map is created, so it leaves the session
        // untouched.
        if (entries == null || entries.isEmpty())
            return;
        Map<String, Object> values = getValues(true);
        for (Map.Entry<String, Object> entry : entries.entrySet()) {
            // Example: {a:1, b:null} stores a and deletes b.
            if (entry.getValue() == null)
                values.remove(entry.getKey());
            else
                values.put(entry.getKey(), entry.getValue());
        }
        // set it again so that a replicated session sees the change
        sessionStorage.put(UI_SESSION_STORAGE, values);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> getValues(boolean create) {
        Map<String, Object> values = (Map<String, Object>) sessionStorage.get(UI_SESSION_STORAGE);
        // A new map is stored at once, so the later put in put stores the same instance again.
        if (values == null && create) {
            values = new HashMap<String, Object>();
            sessionStorage.put(UI_SESSION_STORAGE, values);
        }
        return values;
    }
}
