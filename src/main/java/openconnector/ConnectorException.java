/*
 * Base unchecked exception of the connector API; ObjectNotFoundException extends it, so catching
 * this type also catches missing objects.
 */
package openconnector;

/**
 * Thrown by connectors when the managed system refuses or fails an operation. It is unchecked,
 * so it can also end an iteration from inside Iterator.next.
 */
public class ConnectorException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ConnectorException(String message) {
        super(message);
    }

    public ConnectorException(String message, Throwable cause) {
        super(message, cause);
    }
}
