/*
 * The checked base type for every read outcome that yields nothing to process. Catching it covers
 * the empty and null-response subtypes as well, so a caller that treats them differently must
 * catch those first. Its constructors mirror Exception's five.
 */
package branobex.accesshistory.exception;

/**
 * Raised when a read from the access-history queue does not give a message that can be
 * processed, for example a response marked as failed. The more specific read outcomes
 * (empty, null, refresh, service not running) extend it.
 */
public class MessageReceivedException extends Exception {

    public MessageReceivedException() {
        super();
    }

    public MessageReceivedException(String message) {
        super(message);
    }

    public MessageReceivedException(String message, Throwable cause) {
        super(message, cause);
    }

    public MessageReceivedException(Throwable cause) {
        super(cause);
    }

    /**
     * Passing false for writableStackTrace skips filling in the stack trace, and false for
     * enableSuppression makes later addSuppressed calls have no effect.
     */
    public MessageReceivedException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
