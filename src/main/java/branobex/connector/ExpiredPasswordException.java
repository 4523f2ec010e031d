/*
 * Signals that a password was correct but has expired and must be changed. It can carry the
 * account the managed system returned, given either at construction or later through the setter.
 */
package branobex.connector;

import branobex.object.ResourceObject;

/**
 * Thrown when a password is right but has expired and must be changed. It may carry the account
 * as the managed system returned it.
 */
public class ExpiredPasswordException extends ConnectorException {

    private static final long serialVersionUID = 1L;

    /**
     * Null unless it was passed to the two-argument constructor or the setter.
     */
    private ResourceObject _resourceObject;

    public ExpiredPasswordException(String message) {
        super(message);
    }

    public ExpiredPasswordException(String message, ResourceObject resourceObject) {
        super(message);
        _resourceObject = resourceObject;
    }

    public void setResourceObject(ResourceObject resourceObject) {
        _resourceObject = resourceObject;
    }
}
