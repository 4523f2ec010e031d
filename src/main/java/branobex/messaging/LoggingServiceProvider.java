package branobex.messaging;

/**
 * Records each message a MessagingService sent or failed to send.
 *
 * @param <T> the kind of message
 */
public interface LoggingServiceProvider<T> {

    /**
     * Record one attempt: messageId is the outside service's id when the
     * message was sent, error is set when it was not.
     */
    void log(T message, String messageId, Throwable error);
}
