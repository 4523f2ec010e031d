/*
 * A distinct MessageReceivedException subtype that callers can catch on its own; each constructor
 * only forwards its arguments to the matching superclass constructor and adds no state.
 */
package branobex.accesshistory.exception;

public class RefreshConsumerException extends MessageReceivedException {

	public RefreshConsumerException() {
		super();
	}

	public RefreshConsumerException(String message) {
		super(message);
	}

	public RefreshConsumerException(String message, Throwable cause) {
		super(message, cause);
	}

	public RefreshConsumerException(Throwable cause) {
		super(cause);
	}

	/**
	 * Both flags are passed on unchanged with the message and cause.
	 */
	public RefreshConsumerException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}
}
