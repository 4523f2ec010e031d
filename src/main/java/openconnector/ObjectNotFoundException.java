/*
 * Unchecked like its parent, so connectors can throw it from read or iteration code.
 */
package openconnector;

/**
 * Thrown when the managed system holds no object with the asked identity.
 */
public class ObjectNotFoundException extends ConnectorException {

    private static final long serialVersionUID = 1L;

    public ObjectNotFoundException(String message) {
        super(message);
    }
}
