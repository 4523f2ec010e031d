/*
 * Runs on a timer and on each run evicts the expired and long-idle connections from one connection
 * manager's pool.
 */
package branobex.service.webservice;

import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.conn.HttpClientConnectionManager;

/**
 * A timer task that sweeps a connection pool: each run closes the
 * connections that have expired and those idle for longer than
 * {@value #IDLE_SECONDS} seconds, so stale pooled connections are not handed out.
 */
public class IdleConnectionMonitor extends TimerTask {

    private static final Log LOG = LogFactory.getLog(IdleConnectionMonitor.class);

    /**
     * Seconds a pooled connection may stay idle before it is closed.
     */
    public static final int IDLE_SECONDS = 30;

    /**
     * The pool swept on every run. It is fixed at construction and shared with the clients that
     * use it.
     */
    private final HttpClientConnectionManager _manager;

    public IdleConnectionMonitor(HttpClientConnectionManager manager) {
        _manager = manager;
    }

    @Override
    public void run() {
        try {
            // Expired connections are closed first. Those idle longer than IDLE_SECONDS are then
            // closed, whatever their expiry.
            _manager.closeExpiredConnections();
            _manager.closeIdleConnections(IDLE_SECONDS, TimeUnit.SECONDS);
        } catch (RuntimeException e) {
            // a failed sweep must not end the timer thread that runs it
            LOG.warn("Unable to close idle connections: " + e);
        }
    }
}
