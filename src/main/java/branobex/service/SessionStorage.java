/*
 * A minimal session-scoped map; UISessionStorageService and WorkflowSessionService store their
 * values through it.
 */
package branobex.service;

/**
 * A key/value store that lives as long as the user's session.
 */
public interface SessionStorage {

    void put(String key, Object value);

    Object get(String key);

    boolean containsKey(String key);

    void remove(String key);
}
