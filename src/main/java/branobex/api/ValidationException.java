/*
 * A GeneralException subtype that carries a Message, so callers can catch validation failures
 * apart from other general errors.
 */
package branobex.api;

import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * Thrown when a value given to the API fails validation, such as a search
 * input whose value is not one of the values the property accepts. The
 * message names the rejected value.
 */
public class ValidationException extends GeneralException {

    private static final long serialVersionUID = 1L;

    public ValidationException(Message message) {
        super(message);
    }
}
