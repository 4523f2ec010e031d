/*
 * Another MessageReceivedException subtype with no fields of its own, so handlers can tell this
 * case apart by type alone; all constructors delegate straight to the superclass.
 */
package branobex.accesshistory.exception;

public class ServiceNotRunningException extends MessageReceivedException {

	public ServiceNotRunningException() {
		super();
	}

	public ServiceNotRunningException(String message) {
		super(message);
	}

	public ServiceNotRunningException(String message, Throwable cause) {
		super(message, cause);
	}

	public ServiceNotRunningException(Throwable cause) {
		super(cause);
	}

	/**
	 * Forwards message, cause and both flags in the same order.
	 */
	public ServiceNotRunningException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}
}
