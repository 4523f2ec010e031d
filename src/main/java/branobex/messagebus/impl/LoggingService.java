package branobex.messagebus.impl;

/**
 * Logging service for the message service.
 *
 */
public class LoggingService {

    /**
     * This class has no state and no behaviour beyond construction.
     */
    public LoggingService() {

    }
}
