package branobex.messagebus.impl;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.sql.DataSource;

import org.apache.activemq.broker.BrokerPlugin;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.broker.Locker;
import org.apache.activemq.broker.TransportConnector;
import org.apache.activemq.broker.region.policy.DeadLetterStrategy;
import org.apache.activemq.broker.region.policy.PolicyEntry;
import org.apache.activemq.broker.region.policy.PolicyMap;
import org.apache.activemq.broker.region.policy.SharedDeadLetterStrategy;
import org.apache.activemq.plugin.StatisticsBrokerPlugin;
import org.apache.activemq.security.AuthenticationUser;
import org.apache.activemq.security.AuthorizationMap;
import org.apache.activemq.security.AuthorizationPlugin;
import org.apache.activemq.security.DefaultAuthorizationMap;
import org.apache.activemq.security.SimpleAuthenticationPlugin;
import org.apache.activemq.store.PersistenceAdapter;
import org.apache.activemq.store.jdbc.AbstractJDBCLocker;
import org.apache.activemq.store.jdbc.JDBCAdapter;
import org.apache.activemq.store.jdbc.JDBCPersistenceAdapter;
import org.apache.activemq.store.jdbc.Statements;
import org.apache.activemq.store.jdbc.TransactionContext;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.EncodingUtil;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.messagebus.api.MessageService;
import branobex.messagebus.api.MessageServiceFactory;
import branobex.messagebus.api.MessageServiceManager;
import branobex.server.Environment;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Manages starting and stopping the embedded ActiveMQ message broker.
 */
public class ActiveMQMessageServiceManager implements MessageServiceManager
{
    /**
     * Private logger.
     */
    private static final Log log = LogFactory.getLog(ActiveMQMessageServiceManager.class);

    /**
     * ActiveMQ groups for consumer, admin and producer permissions.
     */
    public static final String CONSUMERS = "consumers";
    public static final String ADMINS = "admins";
    public static final String PRODUCERS = "producers";

    /**
     * The BrokerService object.  We make this a static so that
     * only one service will be created no matter how many
     * instances of this object are created.
     */
    static BrokerService brokerService = null;

    /**
     * The implementation of JDBCAdapter used by the JDBCPersistenceAdapater
     * running inside the embedded broker.
     */
    private String activemqJdbcAdapter;

    /**
     * The JDBCAdapter as a class reference rather than logical name
     */
    private Class<JDBCAdapter> activemqJdbcAdapterClass;

    /**
     * The ActiveMQ locker used by the embedded broker.
     */
    private String activemqLocker;

    /**
     * The ActiveMQ locker class as a class reference rather than logical name
     */
    private Class<? extends Locker> activemqLockerClass;

    /**
     * The Statements object used by the embedded broker's
     * JDBCPersistenceAdapter.  We keep this to prevent from having to
     * build it more than once.
     */
    private Statements statements;

    /**
     * Whether the broker persists messages.  Defaults to true.
     */
    private boolean persistent;

    /**
     * The name of the broker service.
     * If unspecified the name will be set as "IdentityIQBroker"
     */
    private String brokerName;

    /**
     * The URI of the broker.
     * If unspecified this will be tcp://0.0.0.0:61616
     */
    private String brokerUri;

    /**
     * Passed to BrokerService.setStartAsync() before the broker is started.
     */
    private boolean startAsync;

    /**
     * The date (timestamp) when the Embedded Broker was last
     * Started or Re-Started.
     */
    private Date embeddedBrokerStartDate;

    /**
     * The size of the memory limit in megabytes.
     */
    private long memoryLimit;

    /**
     * The size of the store limit in megabytes.
     */
    private long storeLimit;

    /**
     * The size of the temp store limit in megabytes.
     */
    private long tempLimit;

    /**
     * Can a client connected with a new leader allow connections from other
     * clients to be stolen.  Defaults to false if unspecified.
     */
    private boolean allowLinkStealing;

    /**
     * Enable the transport connector's status monitor
     */
    private boolean enableStatusMonitor;

    /**
     * If true then the broker will rebalance client connections across the
     * network of brokers
     */
    private boolean rebalanceClusterClients;

    /**
     * If true, then an Update Client Connections command is sent to every
     * connected client if there is a change in the connections, for example,
     * removing a connection or adding a connection.
     */
    private boolean updateClusterClients;

    /**
     * When updateClusterClients is true, if this flag is true, an Update
     * Client Connection command is sent to every connected client if
     * there is a connection removed from the broker.
     */
    private boolean updateClusterClientsOnRemove;

    /**
     * A regex string of urls to put inside the Update Client Connections
     * command that is broadcasted to connected clients.
     */
    private String updateClusterFilter;

    /**
     * The ActiveMQ configuration, fetched while the broker is starting up.
     */
    private ActiveMQConfiguration activemqConfiguration;

    /**
     * The authorization map used by the broker's authorization plugin.
     */
    private AuthorizationMap authorizationMap;

    /**
     * The amount of time in millis to wait for the embedded broker to start.
     */
    private long startupTimeoutMillis;

    /**
     * Defaults: persistent, asynchronous start, the name "IdentityIQBroker", and a connector on
     * port 61616 on all interfaces. Memory, store and temp limits and the startup timeout stay 0
     * until they are set.
     */
    public ActiveMQMessageServiceManager()
    {
        this.persistent = true;

        // Set the default broker name and uri
        this.brokerName = "IdentityIQBroker";
        this.brokerUri = "tcp://0.0.0.0:61616";
        this.startAsync = true;

        this.allowLinkStealing = false;
        this.enableStatusMonitor = false;
        this.rebalanceClusterClients = false;
        this.updateClusterClients = false;
        this.updateClusterClientsOnRemove = false;
        this.updateClusterFilter = null;
    }

    /**
     * Start the ActiveMQ broker. 
     * @throws GeneralException
     */
    @Override
    public void start() throws GeneralException
    {
        // Starting is refused outright when messaging is disabled, so no broker or tables are
        // created.
        if (!MessageServiceFactory.getInstance().isEnabled()) {
            throw new GeneralException("Unable to start an activemq connection, Broker is disabled");
        }
        log.debug("Starting ActiveMQMessageServiceManager ...");

        // First create a Broker Service object that we'll use
        try {
            brokerService = startupBrokerService();
        } catch (Exception ex) {
            // The static reference is cleared on failure, so the next start() builds a new broker
            // instead of reusing a half-configured one.
            brokerService = null;
            log.error("An error has occurred when trying to start the activemq broker: "+ex.getLocalizedMessage());
            throw new GeneralException("Unable to start broker: " + ex.getLocalizedMessage());
        }
    }

    /**
     * Called by start() method to configure the ActiveMQ broker
     * and start it.
     * @return BrokerService
     * @throws GeneralException
     */
    private BrokerService startupBrokerService() throws GeneralException 
    {
        log.debug("Configuring ActiveMQMessageServiceManager ... )");
        Date newBrokerStartDate = new Date();
        BrokerService newBrokerService;

        // If there is already a Broker Service object, reuse it
        if (null != brokerService) {
            // brokerService is static, so every instance shares one broker, and a second start()
            // returns the running one without reconfiguring it.
            newBrokerService = brokerService;
        } else {
            try {

                DataSource dataSource = Environment.getEnvironment().getSpringDataSource();

                JDBCPersistenceAdapter jdbcPersistenceAdapter = new JDBCPersistenceAdapter();

                // The adapter must be set before getting the statements
                Class jdbcAdapterClass = this.getActivemqJdbcAdapterClass();
                if (jdbcAdapterClass == null) {
                    String msg = "The ActiveMQ JDBCAdapter class has not been supplied and broker setup is unable to continue.";
                    log.error(msg);
                    throw new GeneralException(msg);
                }

                // Create a new instance of the JDBCAdapter class and set it on
                // the JDBCPersistenceAdapter used by the broker
                JDBCAdapter jdbcAdapter = (JDBCAdapter) jdbcAdapterClass.getDeclaredConstructor().newInstance();
                jdbcPersistenceAdapter.setAdapter(jdbcAdapter);

                // Kept on the instance so the JDBC locker and doCreateTables() share the same
                // table names and SQL as the persistence adapter.
                this.statements = jdbcPersistenceAdapter.getStatements();
                jdbcPersistenceAdapter.setDataSource(dataSource);

                // Automatic table creation is turned off because doCreateTables() creates the
                // tables itself, with the connection's schema or catalog prefixed to the table
                // names.
                jdbcPersistenceAdapter.setCreateTablesOnStartup(false);
                // This runs before the broker starts, so the tables exist when the persistence
                // adapter and locker first use them. It returns early without running any DDL when
                // the message table is already present.
                this.doCreateTables(jdbcPersistenceAdapter.getTransactionContext(), jdbcAdapter);

                // Create the locker used by the JDBCPersistenceAdapter if a locker class
                // has been set.  A locker is not *required*.
                Class lockerClass = this.getActivemqLockerClass();
                if (lockerClass != null) {
                    Locker locker = (Locker)lockerClass.getDeclaredConstructor().newInstance();
                    if (locker instanceof AbstractJDBCLocker) {
                        AbstractJDBCLocker jdbcLocker = (AbstractJDBCLocker) locker;
                        jdbcLocker.setStatements(this.statements);
                    }
                    // This is the only place before the policy block that loads
                    // activemqConfiguration on a fresh instance. Without a locker class, the
                    // policy block below is skipped on first start, because installPlugins() loads
                    // the configuration only after it.
                    this.activemqConfiguration = MessageServiceUtil.getActiveMQConfiguration();
                    // Both lock timings come from the same configuration, so the acquire retry and
                    // the keep-alive are tuned together.
                    locker.setLockAcquireSleepInterval(this.activemqConfiguration.getLockAcquireSleepInterval());
                    jdbcPersistenceAdapter.setLockKeepAlivePeriod(this.activemqConfiguration.getLockKeepAlivePeriod());
                    jdbcPersistenceAdapter.setLocker(locker);
                }

                newBrokerService = new BrokerService();
                newBrokerService.setPersistenceAdapter(jdbcPersistenceAdapter);
                newBrokerService.setPersistent(this.isPersistent());
                // The host name keeps broker names distinct per server, for example
                // "IdentityIQBroker--host1".
                newBrokerService.setBrokerName(this.getBrokerName()+"--"+Util.getHostName());
                // The limits are configured in megabytes and converted to bytes here. Because the
                // getters return long, 512 becomes 536,870,912 without int overflow. A limit left
                // unset stays 0.
                newBrokerService.getSystemUsage().getMemoryUsage().setLimit(this.getMemoryLimit() * 1024 * 1024);
                newBrokerService.getSystemUsage().getStoreUsage().setLimit(this.getStoreLimit() * 1024 * 1024);
                newBrokerService.getSystemUsage().getTempUsage().setLimit(this.getTempLimit() * 1024 * 1024);

                // Create policy entries based on our configuration. If they are not set explicitly
                // accept the activemq defaults.
                if (null != this.activemqConfiguration) {
                    // Create a new policyMap and policyEntry for the broker.
                    PolicyMap pMap = new PolicyMap();
                    List<PolicyEntry> pList = new ArrayList<PolicyEntry>();

                    // Limit memory utilized by a specific queue
                    int maxPageSize = this.activemqConfiguration.getMaxPageSize();
                    PolicyEntry pEntry = new PolicyEntry();
                    // ">" is the ActiveMQ wildcard, so this one entry applies to every queue.
                    pEntry.setQueue(">");
                    // A page size of zero or less is treated as unset and keeps the ActiveMQ
                    // default.
                    if (maxPageSize > 0) {
                        pEntry.setMaxPageSize(maxPageSize);
                    }

                    // Set the dead letter queue expiration period 
                    long dlqExpirationInDays = this.activemqConfiguration.getDlqExpirationInDays();
                    if (dlqExpirationInDays > 0) {
                        DeadLetterStrategy dlqStrategy = new SharedDeadLetterStrategy();
                        // Days are converted to milliseconds in long arithmetic, for example 7
                        // becomes 604,800,000. A value of zero or less installs no dead-letter
                        // strategy at all.
                        dlqStrategy.setExpiration(dlqExpirationInDays * 24 * 60 * 60 * 1000);
                        pEntry.setDeadLetterStrategy(dlqStrategy);
                    }

                    // Add the policy we just created to the policy map
                    pList.add(pEntry);
                    pMap.setPolicyEntries(pList);

                    // Set the policy map to our broker
                    newBrokerService.setDestinationPolicy(pMap);
                }

                // Link stealing, status monitor and cluster-client flags all default to false in
                // the constructor, so the connector behaves as plain ActiveMQ unless they are
                // configured.
                TransportConnector transportConnector  = newBrokerService.addConnector(this.getBrokerUri());
                transportConnector.setAllowLinkStealing(this.isAllowLinkStealing());
                transportConnector.setEnableStatusMonitor(this.isEnableStatusMonitor());
                transportConnector.setRebalanceClusterClients(this.isRebalanceClusterClients());
                transportConnector.setUpdateClusterClients(this.isUpdateClusterClients());
                transportConnector.setUpdateClusterClientsOnRemove(this.isUpdateClusterClientsOnRemove());
                // Only set a filter if one has been configured
                if (Util.isNotNullOrEmpty(this.getUpdateClusterFilter())) {
                    // An empty filter is never passed through, so the connector's own default
                    // filter stays in effect.
                    transportConnector.setUpdateClusterFilter(this.getUpdateClusterFilter());
                }

                // Configure asynchronous start, install the plugins and start the broker.
                newBrokerService.setStartAsync(isStartAsync());
                // Plugins must be installed before start(), since the broker reads them when it
                // starts.
                this.installPlugins(newBrokerService);
                // With startAsync true, which is the default, this can return before the broker
                // accepts connections.
                newBrokerService.start();

                //Want to create a temporary message service so we can test the connection.
                //If this does not work we will wait until BrokerService is started completely
                //before moving forward
                try (MessageService ams = MessageServiceFactory.getInstance().createMessageService()) {
                    // A one-second probe. If some broker, this one or another, already accepts
                    // connections, startup does not block. The message service is closed by
                    // try-with-resources either way.
                    ams.checkConnection(1000, TimeUnit.MILLISECONDS, true);
                }
                catch(GeneralException ge) {
                    log.debug("We are checking to see if another instance of ActiveMQ is already " +
                            "up and accepting connections, if there is we do not need to block startup " +
                            "while this is being checked", ge);
                    // This blocks only when the probe fails. The wait uses startupTimeoutMillis,
                    // which is 0 unless it is configured.
                    newBrokerService.waitUntilStarted(getStartupTimeoutMillis());
                }
                // The start date is recorded only when a new broker is built. Reusing the static
                // broker leaves the previous date in place.
                this.setEmbeddedBrokerStartDate(newBrokerStartDate);
                log.debug("Returning new broker service");
            }
            catch (Exception ex) {
                log.error("There has been an error when setting up the broker persistence.", ex);
                throw new GeneralException("There has been an error when setting up the broker persistence.", ex);
            }
        }

        return newBrokerService;
    }

    /**
     * Install plugins on the broker so we can do custom security
     * handling.
     * @param brokerService BrokerService
     * @throws GeneralException
     */
    private void installPlugins(BrokerService brokerService) throws GeneralException{

        List<BrokerPlugin> plugins = new ArrayList<BrokerPlugin>();
        // Plugins already on the broker are kept, and the statistics, authorization and
        // authentication plugins are appended after them.
        if (!Util.isEmpty(brokerService.getPlugins())) {
            plugins.addAll(Arrays.asList(brokerService.getPlugins()));
        }

        // Install the statistics plugin and enable broker statistics.
        plugins.add(new StatisticsBrokerPlugin());
        brokerService.setEnableStatistics(true);

        // Install Auth plugin
        if(this.authorizationMap == null) {
            // Without a configured map, an empty DefaultAuthorizationMap is used, and a warning is
            // logged so the state is visible.
            this.authorizationMap = new DefaultAuthorizationMap();
            log.warn("Broker started with a default empty authorization map.");
        }

        try {
            AuthorizationPlugin authorizationPlugin = new AuthorizationPlugin(authorizationMap);
            plugins.add(authorizationPlugin);
        }
        catch(Exception e) {
            throw new GeneralException("Unable to install the authorization plugin", e);
        }

        //Build user list from activemq configuration values with correct groups
        BranoBexContext localContext = null;
        List<AuthenticationUser> users = new ArrayList<>();
        try {
            localContext = BranoBexFactory.createPrivateContext();

            // The configuration is reloaded here on every start, so the credentials reflect its
            // current values.
            this.activemqConfiguration = MessageServiceUtil.getActiveMQConfiguration();

            // Each of the three configured users gets exactly one group: consumers, producers or
            // admins.
            String consumerPass = this.getDecryptedPassword(this.activemqConfiguration.getConsumerPassword(), localContext);
            users.add(new AuthenticationUser(this.activemqConfiguration.getConsumerUsername(), consumerPass, CONSUMERS));

            String producerPass = this.getDecryptedPassword(this.activemqConfiguration.getProducerPassword(), localContext);
            users.add(new AuthenticationUser(this.activemqConfiguration.getProducerUsername(), producerPass, PRODUCERS));

            String adminPass = this.getDecryptedPassword(this.activemqConfiguration.getAdminPassword(), localContext);
            users.add(new AuthenticationUser(this.activemqConfiguration.getAdminUsername(), adminPass, ADMINS));
        } finally {
            // The private context is released even if decryption or configuration lookup fails.
            if(localContext != null) {
                BranoBexFactory.releasePrivateContext(localContext);
            }
        }

        SimpleAuthenticationPlugin authenticationPlugin = new SimpleAuthenticationPlugin();
        // Every connection must authenticate as one of the three users above.
        authenticationPlugin.setAnonymousAccessAllowed(false);
        authenticationPlugin.setUsers(users);
        plugins.add(authenticationPlugin);

        //Set plugins to brokerService
        brokerService.setPlugins(plugins.toArray(new BrokerPlugin[]{}));
    }

    /**
     * If password is encrypted decrypts password otherwise returns the password passed in
     * @param password password to decrypt
     * @param privateContext BranoBexContext with which to decrypt
     * @return decrypted password
     * @throws GeneralException
     */
    private String getDecryptedPassword(String password, BranoBexContext privateContext) throws GeneralException {
        // Plain-text values pass through unchanged, so the configuration may hold either form.
        return EncodingUtil.isEncrypted(password) ? privateContext.decrypt(password) : password;
    }

    /**
     * @see MessageServiceManager#stop()
     */
    @Override
    public void stop() throws GeneralException
    {
        try {
            log.debug("Stopping activemq broker");

            // If the broker service is running, stop it.  Let's set the broker object
            // to null so that when we restart we are starting from scratch.
            if (null != brokerService) {

                // Only a JDBC persistence adapter holds a database lock, so other adapters skip
                // straight to stopping the broker.
                PersistenceAdapter persistenceAdapter = brokerService.getPersistenceAdapter();
                if (persistenceAdapter instanceof JDBCPersistenceAdapter) {

                    JDBCPersistenceAdapter jDBCPersistenceAdapter = (JDBCPersistenceAdapter)persistenceAdapter;

                    // Stop using the database lock before stopping the broker
                    jDBCPersistenceAdapter.setUseLock(false);

                    // Disable the lock keep alive task
                    jDBCPersistenceAdapter.setLockKeepAlivePeriod(0);

                    // Stop the locker so the lock is released
                    Locker servicingLocker = jDBCPersistenceAdapter.getLocker();
                    // Stopping the locker releases the database lock so another broker can acquire
                    // it. Turning off lock use and keep-alive first keeps the adapter from
                    // re-taking or refreshing the lock during shutdown.
                    if (null != servicingLocker) {
                        servicingLocker.stop();
                    }

                }
                brokerService.stop();
                // This waits for a full stop before the reference is cleared, so a following
                // start() cannot reuse a broker that is still shutting down.
                brokerService.waitUntilStopped();

                // The static reference is cleared only after a clean stop. If stopping throws, it
                // is kept and the error is wrapped.
                brokerService = null;
                log.debug("ActiveMQ broker successfully stopped.");
            }
        } catch (Exception ex) {
            throw new GeneralException("Unable to stop activemq broker", ex);
        }
    }

    @Override
    public boolean isStarted() throws GeneralException {
        boolean ret = false;
        // When messaging is disabled this always returns false. It also stops a running broker,
        // but leaves the static reference set.
        if (!MessageServiceFactory.getInstance().isEnabled()) {
            // Messaging is disabled, so stop a broker that is still running
            if(brokerService != null && brokerService.isStarted()) {
                try {
                    brokerService.stop();
                } catch(Exception ex) {
                    // Failures here are only logged at debug level, so isStarted() never throws
                    // because of them.
                    log.debug("Unable to stop the broker service during ActiveMqMessageService check");
                }
            }
        } else {
            // When messaging is enabled, the result reflects the shared static broker rather than
            // anything held by this instance.
            ret = brokerService != null && brokerService.isStarted();
        }
        return ret;
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // Getters and setters
    //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Set the implementation of JDBCAdapter used by the 
     * JDBCPersistenceAdapter and load its class.  Null or empty
     * names are ignored.
     * 
     * @param activemqJdbcAdapterClassname the implementation class for the JDBCAdapter used by the JDBCPersistenceAdapter
     */
    public void setActivemqJdbcAdapter(String activemqJdbcAdapterClassname) throws ClassNotFoundException
    {
        // Null or empty names leave both the name and the class unchanged. A name that cannot be
        // loaded throws ClassNotFoundException.
        if (Util.isNotNullOrEmpty(activemqJdbcAdapterClassname)) {
            this.activemqJdbcAdapter = activemqJdbcAdapterClassname;
            this.activemqJdbcAdapterClass = (Class<JDBCAdapter>)Class.forName(this.activemqJdbcAdapter);
        }
    }

    /**
     * Get the name of the JDBCAdapter to be used by the JDBCPersistenceAdapter.
     * This simply gets the string class name of the implementation of JDBCAdapter
     * that is used by the JDBCPersistenceAdapter.
     * 
     * @return the implementation class for the JDBCAdapter 
     */
    public String getActivemqJdbcAdapter()
    {
        return this.activemqJdbcAdapter;
    }

    /**
     * Get the class for the JDBCAdapter.
     * 
     * @return Class the class for the JDBCAdapter 
     */
    public Class<JDBCAdapter> getActivemqJdbcAdapterClass()
    {
        return this.activemqJdbcAdapterClass;
    }


    /**
     * Sets the ActiveMQ locker class name and loads the class.
     */
    public void setActivemqLocker(String activemqLockerClassname) throws ClassNotFoundException   {
        // The class is loaded before the name is stored, so if loading fails, neither field
        // changes.
        this.activemqLockerClass = (Class<? extends Locker>) Class.forName(activemqLockerClassname);
        this.activemqLocker = activemqLockerClassname;
    }

    /**
     * Gets the class name of the ActiveMQ locker used by the embedded broker.
     * 
     * @return the locker class name
     */
    public String getActivemqLocker()   {
        return this.activemqLocker;
    }

    /**
     * Gets the ActiveMQ locker class.
     */
    public Class<? extends Locker> getActivemqLockerClass()   {
        return this.activemqLockerClass;
    }

    /**
     * Get whether the broker persists messages.
     * 
     * @return true if the broker is persistent
     */
    public boolean isPersistent()
    {
        return persistent;
    }

    /**
     * Set whether the broker persists messages.
     * 
     * @param persistent true to make the broker persistent
     */
    public void setPersistent(boolean persistent)
    {
        this.persistent = persistent;
    }

    /**
     * Get the broker name.
     * 
     * @return the broker name
     */
    public String getBrokerName()
    {
        return brokerName;
    }

    /**
     * Set the broker name.
     * 
     * @param brokerName the broker name
     */
    public void setBrokerName(String brokerName)
    {
        this.brokerName = brokerName;
    }

    /**
     * Get the broker URI.
     * 
     * @return the broker URI
     */
    public String getBrokerUri()
    {
        return brokerUri;
    }

    /**
     * Set the broker URI.
     * 
     * @param brokerUri the broker URI
     */
    public void setBrokerUri(String brokerUri)
    {
        this.brokerUri = brokerUri;
    }

    /**
     * isStartAsync - Returns true if the ActiveMQ BrokerService is
     * configured to start asynchronously.
     */
    public boolean isStartAsync() {
        return startAsync;
    }

    /**
     * Set whether the ActiveMQ BrokerService starts asynchronously.
     */
    public void setStartAsync(boolean startAsyncBool) {
        startAsync = startAsyncBool;
    }

    /**
     * Gets allowLinkStealing
     */
    public boolean isAllowLinkStealing() {
        return allowLinkStealing;
    }

    /**
     * Sets allowLinkStealing
     * 
     * @param allowLinkStealing
     */
    public void setAllowLinkStealing(boolean allowLinkStealing) {
        this.allowLinkStealing = allowLinkStealing;
    }

    /**
     * 
     * @return true if activeMq should enable it's status monitor
     */
    public boolean isEnableStatusMonitor() {
        return enableStatusMonitor;
    }
    /**
     * 
     * Setting to true will enable the status monitor
     * 
     * @param enableStatusMonitor - true to enable the status monitor
     */
    public void setEnableStatusMonitor(boolean enableStatusMonitor) {
        this.enableStatusMonitor = enableStatusMonitor;
    }

    /**
     * Gets if rebalanceClusterClients
     */
    public boolean isRebalanceClusterClients() {
        return rebalanceClusterClients;
    }

    /**
     * Sets if rebalanceClusterClients
     * 
     * @param rebalanceClusterClients
     */
    public void setRebalanceClusterClients(boolean rebalanceClusterClients) {
        this.rebalanceClusterClients = rebalanceClusterClients;
    }

    /**
     * Gets if updateClusterClients
     */
    public boolean isUpdateClusterClients() {
        return updateClusterClients;
    }

    /**
     * Sets if updateClusterClients
     * 
     * @param updateClusterClients
     */
    public void setUpdateClusterClients(boolean updateClusterClients) {
        this.updateClusterClients = updateClusterClients;
    }

    /**
     * Gets if updateClusterClientsOnRemove
     */
    public boolean isUpdateClusterClientsOnRemove() {
        return updateClusterClientsOnRemove;
    }

    /**
     * Sets if updateClusterClientsOnRemove
     * 
     * @param updateClusterClientsOnRemove
     */
    public void setUpdateClusterClientsOnRemove(
            boolean updateClusterClientsOnRemove) {
        this.updateClusterClientsOnRemove = updateClusterClientsOnRemove;
    }


    /**
     * Gets updateClusterFilter
     */
    public String getUpdateClusterFilter() {
        return updateClusterFilter;
    }

    /**
     * Sets updateClusterFilter
     * 
     * @param updateClusterFilter
     */
    public void setUpdateClusterFilter(String updateClusterFilter) {
        this.updateClusterFilter = updateClusterFilter;
    }

    /**
     * Check to see if the message table already exists.
     * 
     * @param connection the SQL connection to the database
     * @return true if the table already exists
     */
    private boolean messageTableAlreadyExists(Connection connection, JDBCAdapter jdbcAdapter)
    {
        boolean retValue = false;
        ResultSet rs = null;
        String messageTableName = this.statements.getMessageTableName();

        // Postgres prefers to have lowercase table names
        if (jdbcAdapter instanceof PostgresqlJDBCAdapter) {
            // Postgres folds unquoted identifiers to lower case, and getTables() matches names
            // exactly, so the name is lowered to match.
            messageTableName = this.statements.getMessageTableName().toLowerCase();
        }

        try {
            // Look up the table by catalog, schema, name and type 'TABLE'.
            // If all of these match, then the table exists.
            // Otherwise, act as though it does not.
            rs = connection.getMetaData().getTables(connection.getCatalog(), 
                                                    connection.getSchema(), messageTableName, 
                                                    new String[] {"TABLE"});
            // Any matching row counts as existing. Zero rows, or any error, is reported as not
            // existing.
            retValue = rs.next();
        } catch (Throwable e) {
            // If an error is thrown, assume the table doesn't exist.
            retValue = false;
        } finally {
            // If getTables() failed, rs is null here; the resulting exception is swallowed along
            // with any close failure.
            try {
                rs.close();
            } catch (Throwable ignore) {
            }
        }

        return retValue;
    }

    /**
     * Creates the ActiveMQ tables if the message table does not exist yet.
     * 
     * It takes the table create SQL statements from the Statements 
     * class and prefixes the lock, message and durable subscription ack
     * table names with the catalog or schema of the connection, changing
     * "CREATE TABLE ACTIVEMQ_MSGS" to "CREATE TABLE &lt;schema&gt;.ACTIVEMQ_MSGS".
     */
    public void doCreateTables(TransactionContext transactionContext, JDBCAdapter jdbcAdapter) throws IOException {

        Connection connection = null;
        try {

            connection = transactionContext.getConnection();

            // Existing tables are never altered, and the connection is still closed by the finally
            // block after this early return.
            boolean messageTableAlreadyExists = this.messageTableAlreadyExists(connection, jdbcAdapter);
            if (messageTableAlreadyExists) {
                return;
            }

            // Only table creation is prefixed; this prefix is empty when neither schema nor
            // catalog can be read.
            String prefix = getPrefix(connection);

            if (this.statements == null) {
                this.statements = new Statements();
            }

            //
            // The next 3 replacements only exist to add the prefix to the names
            //
            String[] createStatements = this.statements.getCreateSchemaStatements();
            // String.replace is literal, not a regex. Only statements that begin "CREATE TABLE "
            // followed by one of the three table names are rewritten, and others run unchanged.
            for (String createStatement : createStatements) {
                createStatement = createStatement.replace("CREATE TABLE "+this.statements.getLockTableName(),
                                                          "CREATE TABLE "+prefix+this.statements.getLockTableName());

                createStatement = createStatement.replace("CREATE TABLE "+this.statements.getMessageTableName(),
                                                          "CREATE TABLE "+prefix+this.statements.getMessageTableName());

                createStatement = createStatement.replace("CREATE TABLE "+this.statements.getDurableSubAcksTableName(),
                                                          "CREATE TABLE "+prefix+this.statements.getDurableSubAcksTableName());

                // Each statement runs on its own, so one failure is logged and the remaining
                // statements still execute.
                this.executeStatement(connection, createStatement);
            }
        }  finally {
            this.closeJdbcConnection(connection);                
        }
    }

    /*
     * Gets the schema or, if there is none, the catalog name from the JDBC
     * connection and adds the period on the end of it.  Returns an empty
     * string if neither is available.
     */
    private String getPrefix(Connection connection)
    {
        String prefix = "";

        try {
            String catalog = connection.getCatalog();
            String schema = connection.getSchema();
            if (Util.isNotNullOrEmpty(catalog)) prefix = catalog + ".";
            // Schema is applied second, so it wins when both are set. For example, catalog "db1"
            // with schema "dbo" gives "dbo.".
            if (Util.isNotNullOrEmpty(schema)) prefix = schema + ".";
        }
        catch (Exception e) {
            log.error("Unable to fetch Schema and/or Catalog from database Connection");
        }

        return prefix;
    }

    /**
     * Executes a single create statement, logging a warning if it fails.
     */
    private void executeStatement(Connection connection, String createStatement) throws IOException {
        Statement statement = null;
        try {
            // If the table already exists, ignore the SQL exception
            try {
                log.debug("Executing SQL: " + createStatement);
                statement = connection.createStatement();
                statement.execute(createStatement);
                // Each DDL statement is committed separately when auto-commit is off, so a later
                // failure does not undo earlier tables.
                this.commitIfAutoCommitIsDisabled(connection);
            } catch (SQLException e) {
                // SQL errors are logged as warnings and not rethrown, since the usual cause is a
                // table or index that already exists.
                log.warn("Could not create JDBC tables; they could already exist. "
                     + "Failure was: " + createStatement + " Message: " + e.getMessage() 
                     + " SQLState: " + e.getSQLState() + " Vendor code: " + e.getErrorCode());
                JDBCPersistenceAdapter.log("Failure details: ", e);
            }
        } finally {
            this.closeStatement(statement);
        }
    }

    private void closeStatement(Statement statement) {
        try {
            if (statement != null) {
                statement.close();
            }
        } catch (SQLException ignore) {
        }
    }

    private void closeJdbcConnection(Connection connection) {
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (SQLException ignore) {            
        }
    }

    private void commitIfAutoCommitIsDisabled(Connection c) throws SQLException, IOException {
        if (c.getAutoCommit() == false) {
            c.commit();
        }
    }

    public AuthorizationMap getAuthorizationMap(){
        return authorizationMap;
    }

    public void setAuthorizationMap(AuthorizationMap authorizationMap){
        this.authorizationMap = authorizationMap;
    }

    /**
     * The amount of time in millis to wait for the embedded ActiveMQ broker to come up.
     */
    public long getStartupTimeoutMillis() {
        return startupTimeoutMillis;
    }

    /**
     * The amount of time in millis to wait for the embedded ActiveMQ broker to come up.
     */
    public void setStartupTimeoutMillis(long startupTimeoutMillis) {
        this.startupTimeoutMillis = startupTimeoutMillis;
    }

    /**
     * Get the date (timestamp) when the Embedded Broker was last
     * Started or Re-Started.
     */
    public Date getEmbeddedBrokerStartDate() {
        return this.embeddedBrokerStartDate;
    }

    /**
     * Set the date (timestamp) when the Embedded Broker was last
     * Started or Re-Started.
     */
    public void setEmbeddedBrokerStartDate(Date embeddedBrokerStartDate) {
        this.embeddedBrokerStartDate = embeddedBrokerStartDate;
    }

    public void setTempLimit(long tempLimit) {
        this.tempLimit = tempLimit;
    }

    public void setStoreLimit(long storeLimit) {
        this.storeLimit = storeLimit;
    }

    public void setMemoryLimit(long memoryLimit) {
        this.memoryLimit = memoryLimit;
    }

    public long getMemoryLimit() {
        return this.memoryLimit;
    }

    public long getStoreLimit() {
        return this.storeLimit;
    }

    public long getTempLimit() {
        return this.tempLimit;
    }

}
