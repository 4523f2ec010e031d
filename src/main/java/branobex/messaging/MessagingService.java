/*
 * Wraps one MessagingServiceProvider call with logging. A null message is rejected before the
 * provider is called and is not logged. A provider failure is logged with a null id and thrown on,
 * and a success is logged with the returned id. The logging provider may be null; sends still work
 * then, but nothing is recorded.
 */
package branobex.messaging;

import branobex.tools.GeneralException;

/**
 * Sends messages of one kind through the provider it is given and records
 * every attempt, sent or failed, with the logging provider.
 *
 * @param <T> the kind of message
 */
public abstract class MessagingService<T> {

    private final MessagingServiceProvider<T> messagingServiceProvider;
    private final LoggingServiceProvider<T> loggingServiceProvider;

    protected MessagingService(MessagingServiceProvider<T> messagingServiceProvider,
                               LoggingServiceProvider<T> loggingServiceProvider) {
        this.messagingServiceProvider = messagingServiceProvider;
        this.loggingServiceProvider = loggingServiceProvider;
    }

    /**
     * Send the message and record the outcome; returns the id the outside
     * service gave it. A failure is recorded and then thrown on.
     */
    public String send(T message) throws GeneralException {
        if (message == null)
            throw new GeneralException("No message to send");
        String id;
        try {
            id = messagingServiceProvider.send(message);
        } catch (GeneralException | RuntimeException e) {
            if (loggingServiceProvider != null)
                loggingServiceProvider.log(message, null, e);
            // Thrown on unchanged, so callers see the provider's own GeneralException or
            // RuntimeException and not a wrapper.
            throw e;
        }
        if (loggingServiceProvider != null)
            loggingServiceProvider.log(message, id, null);
        return id;
    }
}
