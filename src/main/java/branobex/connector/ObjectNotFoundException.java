/*
 * Signals that the managed system has no object of the requested type and identity, as getObject
 * reports it.
 */
package branobex.connector;

/**
 * Thrown when the managed system holds no object of the asked type and identity.
 */
public class ObjectNotFoundException extends ConnectorException {

    private static final long serialVersionUID = 1L;

    public ObjectNotFoundException() {
        super("Object not found");
    }

    public ObjectNotFoundException(String message) {
        super(message);
    }
}
