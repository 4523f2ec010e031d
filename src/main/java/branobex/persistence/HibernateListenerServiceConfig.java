/*
 * Holds the settings for the post-commit listener thread pool as plain mutable properties,
 * starting from the same defaults the service uses: disabled, 10 core threads, 20 maximum threads,
 * a 10000 ms keep-alive and a 10000-entry queue. The setters accept any value; the service ignores
 * non-positive numbers and keeps its own defaults for them.
 */
package branobex.persistence;

/**
 * This class is the configuration object for the hibernate listener thread pool facility on
 * post commit of a session transaction. 
 *
 */
public class HibernateListenerServiceConfig {
    
    private boolean hibernateListenerEnabled;
    private int coreThreads;
    private int maxThreads;
    /**
     * Milliseconds, since the service hands it to the executor with TimeUnit.MILLISECONDS.
     */
    private int keepAliveTime;
    private int queueSize;
    
    public HibernateListenerServiceConfig() {
        hibernateListenerEnabled = false;
        coreThreads = 10;
        maxThreads = 20;
        keepAliveTime = 10000;
        queueSize = 10000;
    }

    public boolean isHibernateListenerEnabled() {
        return hibernateListenerEnabled;
    }

    
    public void setHibernateListenerEnabled(boolean hibernateListenerEnabled) {
        this.hibernateListenerEnabled = hibernateListenerEnabled;
    }

    public int getCoreThreads() {
        return coreThreads;
    }

    public void setCoreThreads(int coreThreads) {
        this.coreThreads = coreThreads;
    }

    public int getMaxThreads() {
        return maxThreads;
    }

    public void setMaxThreads(int maxThreads) {
        this.maxThreads = maxThreads;
    }

    public int getKeepAliveTime() {
        return keepAliveTime;
    }

    public void setKeepAliveTime(int keepAliveTime) {
        this.keepAliveTime = keepAliveTime;
    }

    public int getQueueSize() {
        return queueSize;
    }

    public void setQueueSize(int queueSize) {
        this.queueSize = queueSize;
    }

}
