/*
 * Lazily creates one pooling connection manager and the timer that sweeps it, and hands the same
 * pool to every caller afterwards.
 */
package branobex.service.webservice;

import java.util.Timer;

import org.apache.http.conn.HttpClientConnectionManager;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * The state of the connection pool that a pooled connection manager keeps
 * across the clients it hands out; one is given to each manager when it is made.
 * The pool is made on first use, with an IdleConnectionMonitor sweeping it every
 * {@value IdleConnectionMonitor#IDLE_SECONDS} seconds on a daemon timer.
 */
public class ConnectionPoolState {

    private PoolingHttpClientConnectionManager _pool;
    private Timer _monitor;

    /**
     * The pool shared by the clients of the manager.
     */
    public synchronized HttpClientConnectionManager getPool() {
        // The method is synchronized, so concurrent first calls still create only one pool and one
        // timer.
        if (_pool == null) {
            _pool = new PoolingHttpClientConnectionManager();
            // The timer thread is a daemon, so it does not keep the JVM alive.
            _monitor = new Timer("web service connection monitor", true);
            // The period is 30 × 1000 = 30000 ms. The first sweep runs one period after the pool
            // is made, then every period.
            long period = IdleConnectionMonitor.IDLE_SECONDS * 1000L;
            _monitor.schedule(new IdleConnectionMonitor(_pool), period, period);
        }
        return _pool;
    }
}
