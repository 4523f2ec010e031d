/*
 * Thin wrapper whose debug checks the level before writing; AbstractConnector creates one as its
 * fallback when configured without a log.
 */
package openconnector;

import org.apache.commons.logging.LogFactory;

/**
 * The log a connector is configured with, over commons-logging.
 */
public class Log {

    private final org.apache.commons.logging.Log _log;

    public Log(Class<?> clazz) {
        _log = LogFactory.getLog(clazz);
    }

    public void debug(String message) {
        if (_log.isDebugEnabled())
            _log.debug(message);
    }
}
