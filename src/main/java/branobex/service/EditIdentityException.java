/*
 * Exception for a failed identity edit. It carries a Message built from a message key, so the
 * error can be localized when it is shown.
 */
package branobex.service;

import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * Thrown when an edit of an identity cannot be completed; the message is a
 * message key, localized where it is shown.
 */
public class EditIdentityException extends GeneralException {

    private static final long serialVersionUID = 1L;

    /**
     * @param messageKey The key of the message telling what went wrong.
     */
    public EditIdentityException(String messageKey) {
        super(new Message(messageKey));
    }
}
