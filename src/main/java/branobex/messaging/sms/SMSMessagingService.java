package branobex.messaging.sms;

import javax.inject.Inject;

import branobex.messaging.LoggingServiceProvider;
import branobex.messaging.MessagingService;
import branobex.messaging.MessagingServiceProvider;

/**
 * Implementation of MessagingService to send SMS messages
 *
 */
public class SMSMessagingService extends MessagingService<SMSMessage> {

    /**
     * Constructor
     * @param messagingServiceProvider   MessagingServiceProvider
     * @param loggingServiceProvider     LoggingServiceProvider
     */
    @Inject
    public SMSMessagingService(MessagingServiceProvider<SMSMessage> messagingServiceProvider, LoggingServiceProvider<SMSMessage> loggingServiceProvider) {
        // This only fixes the message type to SMSMessage; both injected providers must be bound
        // for SMSMessage, and all behaviour comes from the base class.
        super(messagingServiceProvider, loggingServiceProvider);
    }
}
