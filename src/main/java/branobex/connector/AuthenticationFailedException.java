/*
 * Signals that the account exists but its password was refused, so callers can tell this apart
 * from other connector failures.
 */
package branobex.connector;

/**
 * Thrown when the managed system knows the account but refuses its password.
 */
public class AuthenticationFailedException extends ConnectorException {

    private static final long serialVersionUID = 1L;

    public AuthenticationFailedException() {
        super("Authentication failed");
    }

    public AuthenticationFailedException(String message) {
        super(message);
    }
}
