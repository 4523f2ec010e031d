/*
 * Stand-in for the pack:tag library (net.sf.packtag), which no package
 * registry serves: only the members this program calls.
 */
package net.sf.packtag.util;

import org.apache.commons.logging.LogFactory;

/**
 * Logs for pack:tag without ever failing the caller: a problem in the
 * logging itself is written to standard error.
 */
public class SafeLogger {

    private SafeLogger() {
    }

    /**
     * Log an error with its cause under the logger of the given class.
     */
    public static void error(Class<?> source, String message, Throwable t) {
        try {
            LogFactory.getLog(source != null ? source : SafeLogger.class).error(message, t);
        } catch (Throwable logFailure) {
            System.err.println(message);
            if (t != null)
                t.printStackTrace();
        }
    }
}
