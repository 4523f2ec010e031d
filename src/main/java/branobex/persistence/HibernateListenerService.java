/*
 * Runs post-commit saves of PostCommitNotificationObject instances on a pool of worker threads
 * when the listener is enabled in its configuration. The constructor merges the configuration over
 * built-in defaults and, only when enabled, builds a bounded queue and an executor with a logging
 * rejection handler. add wraps each object in a HibernateListenerRunnable for that executor, and
 * destroy shuts it down.
 */
package branobex.persistence;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.PostCommitNotificationObject;
import branobex.server.CustomNameThreadFactory;

/**
  * Service that exists for the hibernate listener post commit threading.
  */
public class HibernateListenerService extends ThreadPoolService {
    
    private static final Log log = LogFactory.getLog(HibernateListenerService.class);
    
    private int coreThreads;
    private int maxThreads;
    private int keepAliveTime;
    private int queueSize;
    private boolean hibernateListenerEnabled;

    private BlockingQueue<Runnable> workQueue;
    
    /**
     * Package-private, so only code in this package can build the service; a null config keeps
     * every default and leaves the listener disabled.
     */
    HibernateListenerService(HibernateListenerServiceConfig config) {
        
        super("hibernate listener");
        
        coreThreads = 10;
        maxThreads = 20;
        keepAliveTime = 10000;
        queueSize = 10000;
        hibernateListenerEnabled = false;
        
        // Build the configuration parameters
        if ( config != null )
        {
            hibernateListenerEnabled = config.isHibernateListenerEnabled();
            // Each numeric setting replaces its default only when positive, so zero or a negative
            // value falls back; for example a configured queue size of 0 keeps 10000.
            if ( config.getCoreThreads() > 0 )
                coreThreads = config.getCoreThreads();
            if ( config.getMaxThreads() > 0 )
                maxThreads = config.getMaxThreads();
            if ( config.getKeepAliveTime() > 0 )
                keepAliveTime = config.getKeepAliveTime();
            if ( config.getQueueSize() > 0 )
                queueSize = config.getQueueSize();
        }
        // START THE THREAD POOL IF IT'S TURNED ON
        if ( isHibernateListenerEnabled() )
        {
            log.debug("Starting thread pool with " + coreThreads + " core threads, "
                      + maxThreads + " max threads, " + keepAliveTime + "ms keep alive time, " + 
                      queueSize + " queue size.");
            
            // Bounded to queueSize entries; work the executor cannot accept goes to the rejection
            // handler below.
            workQueue = new ArrayBlockingQueue<Runnable>( queueSize );
            threadPoolExecutor = new HibernateListenerServiceExecutor(coreThreads, maxThreads, keepAliveTime, TimeUnit.MILLISECONDS, workQueue, 
                                                                      new CustomNameThreadFactory("hibernate-listener") );
            // A rejected object is only logged, not retried, so its save is lost.
            threadPoolExecutor.setRejectedExecutionHandler( new RejectedExecutionHandler() {
                public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                    // The cast holds for tasks submitted through add, which only ever submits
                    // HibernateListenerRunnable instances.
                    HibernateListenerRunnable hibernateListenerRunnable = (HibernateListenerRunnable) r;
                    log.error("Unable to store object " + hibernateListenerRunnable.getPcnObject() );
                }
            });
        }
    }
    
    /**
     * Null objects are dropped, and nothing is submitted when no executor exists, as when the
     * listener is disabled.
     */
    public void add(PostCommitNotificationObject pcnObject) {
        if ( pcnObject != null && threadPoolExecutor != null )
        {
            threadPoolExecutor.execute(new HibernateListenerRunnable(pcnObject));
        }
    }
    
    /**
     * Does nothing when no executor was created.
     */
    public void destroy() {
        if ( threadPoolExecutor != null )
            threadPoolExecutor.shutdown();
    }
    
    public boolean isHibernateListenerEnabled() {
        return hibernateListenerEnabled;
    }

}
