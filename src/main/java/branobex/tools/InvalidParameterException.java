/*
 * A GeneralException that marks bad or missing request input, built from plain text or from a
 * Message.
 */
package branobex.tools;

/**
 * Thrown when a request parameter is missing or has a value that cannot be
 * used. The REST layer answers it with HTTP 400.
 */
public class InvalidParameterException extends GeneralException {

    private static final long serialVersionUID = 1L;

    /**
     * @param message  names the parameter or says what is wrong with it
     */
    public InvalidParameterException(String message) {
        super(message);
    }

    /**
     * Takes a Message, so the text is rendered in each reader's locale.
     */
    public InvalidParameterException(Message message) {
        super(message);
    }
}
