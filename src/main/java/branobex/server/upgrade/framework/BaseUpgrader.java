/*
 * Base for upgrade steps run as import executors. execute stores the import's monitor for the
 * duration of performUpgrade so info and warn can echo messages to it as well as to the log.
 */
package branobex.server.upgrade.framework;

import java.text.MessageFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.server.ImportExecutor;
import branobex.server.Importer;
import branobex.tools.GeneralException;

/**
 * Base of the upgraders: an import executor whose work is performUpgrade, with
 * info and warn reporting to the log and to the import's monitor. Messages take
 * MessageFormat arguments ({0}, {1}, ...).
 */
public abstract class BaseUpgrader implements ImportExecutor {

    protected final Log _log = LogFactory.getLog(getClass());

    /**
     * Set only while execute runs.
     */
    private Importer.Monitor _monitor;

    public void execute(ImportExecutor.Context context) throws GeneralException {
        _monitor = context.getMonitor();
        try {
            performUpgrade(context);
        } finally {
            // Cleared in finally, so messages logged after the upgrade, or after it fails, reach
            // only the log.
            _monitor = null;
        }
    }

    public abstract void performUpgrade(ImportExecutor.Context context) throws GeneralException;

    protected void info(String message, Object... args) {
        String msg = format(message, args);
        _log.info(msg);
        if (_monitor != null)
            _monitor.info(msg);
    }

    protected void warn(String message, Object... args) {
        String msg = format(message, args);
        _log.warn(msg);
        if (_monitor != null)
            _monitor.warn(msg);
    }

    private static String format(String message, Object... args) {
        // MessageFormat is applied only when arguments are given. With no arguments, a text like
        // "Can't" passes through unchanged; with arguments, its apostrophe would start a
        // MessageFormat quoted section.
        return (args == null || args.length == 0) ? message : MessageFormat.format(message, args);
    }
}
