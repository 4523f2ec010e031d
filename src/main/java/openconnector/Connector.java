/*
 * Contract that every connector implements. configure comes first, with the application settings
 * and a log; after that the caller may test the connection, read one object by id, iterate over
 * objects or provision a plan. Provisioning results come back on the Plan rather than as a return
 * value, and close ends an iteration.
 */
package openconnector;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A connector to a managed system: configured with its application's settings, it reads,
 * iterates and provisions the objects of the types it supports.
 */
public interface Connector {

    /**
     * The operations a connector may support for an object type.
     */
    public static enum Feature {
        AUTHENTICATE,
        CREATE,
        UPDATE,
        DELETE,
        ENABLE,
        DISABLE,
        UNLOCK,
        SET_PASSWORD
    }

    void configure(ConnectorConfig config, Log log);

    List<String> getSupportedObjectTypes();

    /** Check that the managed system can be reached with the configuration. */
    void testConnection();

    /** The object of the id, or null when there is none. */
    Map<String, Object> read(String id);

    /** The objects matching the filter (all with a null one). */
    Iterator<Map<String, Object>> iterate(Filter filter);

    /** Carry out the plan, leaving the results on it. */
    void provision(Plan plan);

    /** Release what the connector holds; called after an iteration. */
    void close();
}
