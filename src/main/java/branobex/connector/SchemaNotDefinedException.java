/*
 * Signals a ConnectorException for an object type with no usable schema; OpenConnectorAdapter
 * throws it for types its connector does not support.
 */
package branobex.connector;

/**
 * Thrown when the application has no schema for the object type a connector is asked about.
 */
public class SchemaNotDefinedException extends ConnectorException {

    private static final long serialVersionUID = 1L;

    public SchemaNotDefinedException(String message) {
        super(message);
    }
}
