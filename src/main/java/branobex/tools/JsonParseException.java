/*
 * Unchecked exception that carries a message and the underlying cause of a JSON parse failure,
 * adding nothing beyond RuntimeException's message-and-cause constructor.
 */
package branobex.tools;

/**
 * Thrown by {@link JsonHelper} when a string is not valid JSON. It is
 * unchecked, so code that has checked the string with
 * {@link JsonHelper#isValid(String)} need not handle it.
 */
public class JsonParseException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public JsonParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
