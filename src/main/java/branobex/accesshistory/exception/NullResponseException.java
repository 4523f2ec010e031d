/*
 * Marks a queue read that gave no response object at all, as opposed to an empty one. It is a
 * MessageReceivedException subtype, and its five constructors only forward to the parent's.
 */
package branobex.accesshistory.exception;

/**
 * A queue read that returned no response at all.
 */
public class NullResponseException extends MessageReceivedException {

    public NullResponseException() {
        super();
    }

    public NullResponseException(String message) {
        super(message);
    }

    public NullResponseException(String message, Throwable cause) {
        super(message, cause);
    }

    public NullResponseException(Throwable cause) {
        super(cause);
    }

    public NullResponseException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
