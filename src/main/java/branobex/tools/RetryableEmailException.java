package branobex.tools;

/**
 * An exception thrown when an email could not be sent
 * but has been queued to be retried later.
 */
public class RetryableEmailException extends EmailException {
	public RetryableEmailException(String recipient, Throwable t) {
		// Reported as an Error-level message even though the email is queued for retry.
		super(new Message(Message.Type.Error, "err_sending_email_queued", recipient, t));    
	}
}
