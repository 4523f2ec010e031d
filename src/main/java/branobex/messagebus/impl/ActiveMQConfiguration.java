package branobex.messagebus.impl;

import branobex.object.Attributes;
import branobex.tools.xml.XMLClass;

/**
 * A model class that includes the configuration for the ActiveMQ message bus.
 */
@XMLClass
public class ActiveMQConfiguration extends Attributes<String, Object>
{
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 5104014036236079191L;

    /**
     * These values are the attribute keys in the underlying map, so changing one leaves settings
     * stored under the old key unread.
     */
    public static final String CLIENT_CONNECTION_STRING = "clientConnectionString";
    public static final String CONSUMER_USERNAME = "consumerUsername";
    public static final String CONSUMER_PASSWORD = "consumerPassword";
    public static final String PRODUCER_USERNAME = "producerUsername";
    public static final String PRODUCER_PASSWORD = "producerPassword";
    public static final String ADMIN_USERNAME = "adminUsername";
    public static final String ADMIN_PASSWORD = "adminPassword";
    public static final String LOCK_KEEP_ALIVE_PERIOD = "lockKeepAlivePeriod";
    public static final String LOCK_ACQUIRE_SLEEP_INTERVAL = "lockAcquireSleepInterval";
    public static final String MAX_PAGE_SIZE = "maxPageSize";
    public static final String DLQ_EXPIRATION_IN_DAYS = "dlqExpirationInDays";
    public static final String OPTIMIZE_FAILOVER_ENABLED = "optimizeFailoverEnabled";
    
    /**
     * Every setting lives in the inherited map, so this constructor sets no defaults.
     */
    public ActiveMQConfiguration()
    {
    }
    
    
    /**
     * Returns the client connection string.  May be null.
     * @return the client connection string.  May be null
     */
    public String getClientConnectionString()
    {
        // Each getter looks its key up again on every call, so a changed map entry is seen on the
        // next read.
        return getString(CLIENT_CONNECTION_STRING);
    }
    
    /**
     * Returns the username used by consumers.
     * @return the username used by consumers
     */
    public String getConsumerUsername()
    {
        return getString(CONSUMER_USERNAME);
    }
    
    /**
     * Returns the password used by consumers.
     * @return the password used by consumers
     */
    public String getConsumerPassword()
    {
        // The password is returned exactly as stored in the map; this class does no decoding.
        return getString(CONSUMER_PASSWORD);
    }
    
    /**
     * Returns the username used by producers.
     * @return the username used by producers
     */
    public String getProducerUsername()
    {
        return getString(PRODUCER_USERNAME);
    }
    
    /**
     * Returns the password used by producers.
     * @return the password used by producers
     */
    public String getProducerPassword()
    {
        return getString(PRODUCER_PASSWORD);
    }
    
    /**
     * Returns the username used by admins.
     * @return the username used by admins
     */
    public String getAdminUsername()
    {
        return getString(ADMIN_USERNAME);
    }
    
    /**
     * Returns the password used by admins.
     * @return the password used by admins
     */
    public String getAdminPassword()
    {
        return getString(ADMIN_PASSWORD);
    }

    /**
     * Returns the period between sending keep alive messages to our locks.
     * @return the period between sending keep alive messages to our locks
     */
    public int getLockKeepAlivePeriod()
    {
        // No unit is fixed here; callers decide how the integer is interpreted.
        return getInt(LOCK_KEEP_ALIVE_PERIOD);
    }

    /**
     * Returns the interval to wait between attempts to acquire a lock.
     * @return the interval to wait between attempts to acquire a lock
     */
    public int getLockAcquireSleepInterval()
    {
        return getInt(LOCK_ACQUIRE_SLEEP_INTERVAL);
    }

    /**
     * The limit to use when submitting paging queries.
     *
     * @return The max page size
     */
    public int getMaxPageSize() { return getInt(MAX_PAGE_SIZE); }

    /**
     * Returns the time (in number of days) messages should live until they expire
     * off the queue.
     *
     * @return The number of days a message can remain on the queue.
     */
    public int getDlqExpirationInDays() { return getInt(DLQ_EXPIRATION_IN_DAYS); }

    /**
     * Returns whether or not to enable optimized failover.
     *
     * @return Whether or not to enable optimized failover.
     */
    public boolean isOptimizeFailoverEnabled() { return getBoolean(OPTIMIZE_FAILOVER_ENABLED); }
}
