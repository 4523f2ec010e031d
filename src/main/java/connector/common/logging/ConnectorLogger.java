/*
 * getLogger makes a new wrapper on each call around LogFactory.getLog(clazz). debug and error test
 * the level before calling the supplier, then pass its result through LogContext.mask. That mask
 * works per thread, so only the values registered on the logging thread are hidden. The Throwable
 * given to error is passed on as is, without masking.
 */
package connector.common.logging;

import java.util.function.Supplier;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The connectors' logger, over commons-logging. Messages come from suppliers, so they are built
 * only when the level is on, and the sensitive values LogContext holds are masked in them.
 */
public final class ConnectorLogger {

    private final Log _log;

    private ConnectorLogger(Log log) {
        _log = log;
    }

    public static ConnectorLogger getLogger(Class<?> clazz) {
        return new ConnectorLogger(LogFactory.getLog(clazz));
    }

    public void debug(Supplier<String> message) {
        if (_log.isDebugEnabled())
            _log.debug(LogContext.mask(message.get()));
    }

    public void error(Supplier<String> message, Throwable t) {
        if (_log.isErrorEnabled())
            _log.error(LogContext.mask(message.get()), t);
    }
}
