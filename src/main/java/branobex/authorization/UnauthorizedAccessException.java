/*
 * A subtype of GeneralException, so it passes through any method declared to throw
 * GeneralException, including Authorizer.authorize; the two constructors take plain text or a
 * Message.
 */
package branobex.authorization;

import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * Thrown by an Authorizer when the user may not do what was asked; the REST
 * layer answers it with 401.
 */
public class UnauthorizedAccessException extends GeneralException {

    private static final long serialVersionUID = 1L;

    public UnauthorizedAccessException(String message) {
        super(message);
    }

    public UnauthorizedAccessException(Message message) {
        super(message);
    }
}
