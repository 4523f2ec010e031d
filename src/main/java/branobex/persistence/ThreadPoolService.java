package branobex.persistence;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Abstract class for a service utilizing a thread pool.
 */
public abstract class ThreadPoolService {
    
    private static final Log log = LogFactory.getLog(ThreadPoolService.class);

    //////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    //////////////////////////////////////////////////////////////////////
    
    /** The name used to identify this pool of threads. */
    protected final String poolName;

    /** The thread pool executor that manages the thread pool. */
    protected ThreadPoolExecutor threadPoolExecutor;

    //////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Constructor
     *
     * @param poolName  The name used to identify this pool of threads.
     */
    public ThreadPoolService(String poolName) {
        this.poolName = poolName;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Interface
    //
    //////////////////////////////////////////////////////////////////////
    
    /**
     * Set the minimum and max number of threads in the pool.
     *
     * @param minThreads  The min number of threads in the pool.
     * @param maxThreads  The max number of threads in the pool.
     */
    public void setThreadLimits(int minThreads, int maxThreads) {
        // A minimum of 0 is accepted but a maximum must be at least 1. A value equal to the
        // current setting is skipped, so it is neither reapplied nor logged.
        boolean setMin = this.threadPoolExecutor != null && minThreads >= 0 && minThreads != this.threadPoolExecutor.getCorePoolSize();
        boolean setMax = this.threadPoolExecutor != null && maxThreads > 0 && maxThreads != this.threadPoolExecutor.getMaximumPoolSize();

        // If the executor has not been assigned, the call does nothing.
        if (this.threadPoolExecutor != null) {
            //If the new min is not below the current max, the max has to be set first.
            if (setMin && setMax) {
                // ThreadPoolExecutor rejects a core size above the maximum and a maximum below the
                // core size, so the order matters. With core 2 and max 4, limits (6, 8) must raise
                // max first. Limits (1, 1) must lower core first, or setting max 1 would fail
                // against core 2.
                if (minThreads >= this.threadPoolExecutor.getMaximumPoolSize()) {
                    this.setMaxThreads(maxThreads);
                    this.setCoreThreads(minThreads);
                }
                else {
                    this.setCoreThreads(minThreads);
                    this.setMaxThreads(maxThreads);
                }
            }
            else if (setMin) {
                this.setCoreThreads(minThreads);
            }
            else if (setMax) {
                this.setMaxThreads(maxThreads);
            }
        }
    }

    /**
     * Set how long idle threads beyond the core threads are kept in the pool.
     * When extra threads are idle for longer than this number of milliseconds, they terminate.
     *
     * @param keepAliveTime  The number of milliseconds to keep idle threads in the pool.
     */
    public void setKeepAliveTime(int keepAliveTime) {
        // Negative values and values equal to the current setting are ignored. The int is widened
        // to long for the comparison.
        if (this.threadPoolExecutor != null && keepAliveTime >= 0 && (keepAliveTime != this.threadPoolExecutor.getKeepAliveTime(TimeUnit.MILLISECONDS))) {
            this.threadPoolExecutor.setKeepAliveTime(keepAliveTime, TimeUnit.MILLISECONDS);

            log.debug("Setting keep alive time for " + this.poolName + " thread pool to " +
                    keepAliveTime + " milliseconds");
        }
    }

    /**
     * Start all of the core threads in the pool.  This will only start the threads
     * if the thread pool is configured with at least one core thread.
     */
    public void startPool() {
        // Start the thread pool if it is configured to have threads in it.
        if ((this.threadPoolExecutor != null) && (this.threadPoolExecutor.getPoolSize() < this.threadPoolExecutor.getCorePoolSize()) &&
                (this.threadPoolExecutor.getCorePoolSize() > 0)) {
            // Skipped when the core size is 0 or already reached, so calling this again only adds
            // threads that are missing.
            this.threadPoolExecutor.prestartAllCoreThreads();
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Private Helpers
    //
    //////////////////////////////////////////////////////////////////////

    private void setCoreThreads(int numThreads) {
        this.threadPoolExecutor.setCorePoolSize(numThreads);

        log.debug("Setting minimum threads in " + this.poolName + " thread pool to " + numThreads);
    }

    private void setMaxThreads(int numThreads) {
        this.threadPoolExecutor.setMaximumPoolSize(numThreads);

        log.debug("Setting maximum threads in " + this.poolName + " thread pool to " + numThreads);
    }
}
