/*
 * Signals a queue read that timed out with no message. Because it extends
 * MessageReceivedException, a catch of the parent also takes it unless a narrower catch for this
 * type comes first. Every constructor only forwards to the parent's matching one.
 */
package branobex.accesshistory.exception;

/**
 * A queue read that timed out without a message. The consumer uses it to decide on a refresh or quiesce.
 */
public class EmptyMessageException extends MessageReceivedException {

    public EmptyMessageException() {
        super();
    }

    public EmptyMessageException(String message) {
        super(message);
    }

    public EmptyMessageException(String message, Throwable cause) {
        super(message, cause);
    }

    public EmptyMessageException(Throwable cause) {
        super(cause);
    }

    public EmptyMessageException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
