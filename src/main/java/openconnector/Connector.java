package openconnector;

import java.util.List;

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
}
