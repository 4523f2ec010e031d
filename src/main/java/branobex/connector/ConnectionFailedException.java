/*
 * Signals that the managed system could not be reached at all.
 */
package branobex.connector;

/**
 * Thrown when the managed system cannot be reached at all.
 */
public class ConnectionFailedException extends ConnectorException {

    private static final long serialVersionUID = 1L;

    public ConnectionFailedException(String message) {
        super(message);
    }
}
