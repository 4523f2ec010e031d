package branobex.messaging;

import branobex.tools.GeneralException;

/**
 * Hands a message of one kind (an SMS, say) to the outside service that
 * delivers it.
 *
 * @param <T> the kind of message
 */
public interface MessagingServiceProvider<T> {

    /**
     * Send the message; returns the id the outside service gave it.
     */
    String send(T message) throws GeneralException;
}
