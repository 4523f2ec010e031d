/*
 * A GeneralException for failed email sending, built from plain text or from a localizable
 * Message.
 */
package branobex.tools;

/**
 * Thrown when an email notification cannot be sent.
 */
public class EmailException extends GeneralException {

    private static final long serialVersionUID = 1L;

    public EmailException(String message) {
        super(message);
    }

    public EmailException(Message message) {
        super(message);
    }
}
