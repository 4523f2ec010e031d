/*
 * Serves as the base of this package's connector failures, so one catch can handle every connector
 * error.
 */
package branobex.connector;

import branobex.tools.AbstractLocalizableException;

/**
 * Thrown by connectors when the managed system cannot be reached or refuses an operation.
 */
public class ConnectorException extends AbstractLocalizableException {

    private static final long serialVersionUID = 1L;

    public ConnectorException(String message) {
        super(message);
    }

    public ConnectorException(String message, Throwable cause) {
        // The superclass is only given the message, so the cause is attached afterwards through
        // initCause.
        super(message);
        initCause(cause);
    }

    public ConnectorException(Throwable cause) {
        super(cause);
    }
}
