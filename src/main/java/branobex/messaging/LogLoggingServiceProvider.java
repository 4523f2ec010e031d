/*
 * Writes one commons-logging line per attempt. The error takes precedence, so a call with both an
 * id and an error logs only the warning, and the message appears through its toString.
 */
package branobex.messaging;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Records each message attempt in the server log: sent messages at info
 * level with the outside service's id, failures at warn level with the error.
 *
 * @param <T> the kind of message
 */
public class LogLoggingServiceProvider<T> implements LoggingServiceProvider<T> {

    private static final Log log = LogFactory.getLog(LogLoggingServiceProvider.class);

    @Override
    public void log(T message, String messageId, Throwable error) {
        if (error != null)
            log.warn("Sending " + message + " failed: " + error.getMessage());
        else
            log.info("Sent " + message + " as " + messageId);
    }
}
