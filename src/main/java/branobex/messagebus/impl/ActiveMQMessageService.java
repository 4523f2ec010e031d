/*
 * Connects the message bus API to an ActiveMQ broker using three credential sets: consumer
 * credentials for a connection opened and started in the constructor, producer credentials for a
 * connection opened on the first writer, and admin credentials for short-lived connections that
 * add or remove destinations. Every connection is made through createConnection, which uses one
 * connection factory and one configuration held in static fields shared by all instances. The
 * factory is rebuilt only when the computed broker URL changes. The broker URL the consumer
 * actually reached is kept statically so that, with failover optimisation enabled, it is put first
 * in the failover list of later connections. When a reader or writer fails with a
 * JMSSecurityException cause, the destination is created with admin rights and construction is
 * tried once more.
 */
package branobex.messagebus.impl;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.jms.JMSException;
import javax.jms.JMSSecurityException;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnection;
import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.advisory.DestinationSource;
import org.apache.activemq.command.ActiveMQDestination;
import org.apache.activemq.command.BrokerInfo;
import org.apache.activemq.command.DestinationInfo;
import org.apache.activemq.command.Response;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.EncodingUtil;
import branobex.messagebus.api.MessageDestination;
import branobex.messagebus.api.MessageReader;
import branobex.messagebus.api.MessageService;
import branobex.messagebus.api.MessageServiceFactory;
import branobex.messagebus.api.MessageWriter;
import branobex.messagebus.model.MessageBusConfigDTO;
import branobex.object.Configuration;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * This service provides integration to ActiveMQ
 * Producer: credentials used to produce messages
 * Consumer: credentials used to consume messages
 * Admin: privileged credentials used to create/remove destinations
 */
public class ActiveMQMessageService implements MessageService {
    private static final Log log = LogFactory.getLog(ActiveMQMessageService.class);

    /**
     * Factory shared by every instance and guarded by the class lock;
     * updateStaticConnectionFactory replaces it whenever the computed broker URL differs from the
     * one it was built with.
     */
    private static ActiveMQConnectionFactory StaticConnectionFactory;

    /**
     * The connection factory is used to init the consumer and producer connections.
     */
    private ActiveMQConnectionFactory connectionFactory;

    /**
     * Configuration this instance works with; it is whatever updateAMQConfiguration returns, and
     * checkConnection refreshes it before each reconnect attempt.
     */
    private ActiveMQConfiguration activeMQConfiguration;

    /**
     * Connection used for consuming messages.
     */
    private ActiveMQConnection consumerConnection;
    /**
     * Connection used for producing messages, created on first use.
     */
    private ActiveMQConnection producerConnection;

    /*
     * List of Active MQ message services.
     */
    private final CopyOnWriteArrayList<MessageService> messageServiceList;

    /*
     * Simple connection counter, useful when we want to make sure that connections are always closed.
     */
    static int count = 0;
    /**
     * Broker URL last reported by a started consumer connection; reset to null when the
     * configuration changes, and read by getOptimizeFailoverString.
     */
    private static String lastKnownBrokerUri;

    /**
     * Throws GeneralException before opening anything when the consumer username or password is
     * empty. Otherwise the consumer connection is opened and started at once, so a broker that
     * cannot be reached makes construction fail through startConnection.
     */
    public ActiveMQMessageService(CopyOnWriteArrayList<MessageService> _messageServiceList)
            throws GeneralException {
        // Must run first, because createConnection reads the configuration through
        // getActiveMQConfiguration to build the factory URL.
        activeMQConfiguration = updateAMQConfiguration(MessageServiceUtil.getActiveMQConfiguration());

        this.messageServiceList = _messageServiceList;
        if (assertCredentials(getActiveMQConfiguration().getConsumerUsername(), getActiveMQConfiguration().getConsumerPassword())) {
            this.consumerConnection = createConnection(getActiveMQConfiguration().getConsumerUsername(), getActiveMQConfiguration().getConsumerPassword());
            startConnection(consumerConnection);
            //Remember the broker URL actually connected to, so failover can try it first.
            //Update the static property
            if (consumerConnection.isStarted()) {
                // The recorded URL is replaced only when broker info is present and its URL
                // differs from the stored one by Util.nullSafeEq.
                BrokerInfo brokerInfo = this.consumerConnection.getBrokerInfo();
                if (brokerInfo != null) {
                    String brokerURL = brokerInfo.getBrokerURL();
                    if (!Util.nullSafeEq(brokerURL, lastKnownBrokerUri)) {
                        updateLastKnownBrokerUri(brokerURL);
                    }
                }
            }
        } else {
            throw new GeneralException("Consumer's credentials are required but not provided.");
        }

    }

    /**
     * Also called with null from updateAMQConfiguration, so a broker from a replaced configuration
     * is not put first in later failover strings.
     */
    private synchronized void updateLastKnownBrokerUri(String brokerURL) {
        lastKnownBrokerUri = brokerURL;
    }

    /**
     * Keeps one configuration for all instances: the stored one is replaced only when none exists
     * or Util.equalizeObjects reports a difference, and each replacement also clears the last
     * known broker URI. The static object is returned, so the caller may get the instance stored
     * earlier rather than the argument.
     */
    private ActiveMQConfiguration updateAMQConfiguration(ActiveMQConfiguration newActiveMQConfiguration) {
        synchronized (ActiveMQMessageService.class) {
            if (StaticActiveMQConfiguration == null || !Util.equalizeObjects(StaticActiveMQConfiguration, newActiveMQConfiguration)) {
                log.debug("Resetting StaticActiveMQConfiguration as the configuration has changed.");
                StaticActiveMQConfiguration = newActiveMQConfiguration;
                updateLastKnownBrokerUri(null);
            }
        }
        return StaticActiveMQConfiguration;
    }

    /**
     * True only when both values are non-empty by Util.isEmpty; gates consumer setup, producer
     * setup and admin work alike.
     */
    private boolean assertCredentials(String username, String password) {
        return Util.isEmpty(username) == false && Util.isEmpty(password) == false;
    }

    /**
     * Configuration shared by all instances; replaced under the class lock by
     * updateAMQConfiguration.
     */
    private static ActiveMQConfiguration StaticActiveMQConfiguration;

    /**
     * Builds the broker URI from the configured client connection string, with the last known
     * broker in front when optimisation is enabled, and returns the shared factory for it. A
     * malformed string surfaces as URISyntaxException, which createConnection wraps in
     * GeneralException.
     */
    private ActiveMQConnectionFactory updateStaticConnectionFactory(ActiveMQConfiguration amqConfig) throws URISyntaxException {

        String brokerConnectionString = amqConfig.getClientConnectionString();
        //Put the last known broker first in the failover list
        if (amqConfig.isOptimizeFailoverEnabled()) {
            String mySuccessfullURL = getOptimizeFailoverString(brokerConnectionString);
            brokerConnectionString = mySuccessfullURL;
        }
        URI connectionUrl = new URI(brokerConnectionString);
        String brokerURL = connectionUrl.toString();
        synchronized (ActiveMQMessageService.class) {
            if (StaticConnectionFactory == null) {
                StaticConnectionFactory = new ActiveMQConnectionFactory(connectionUrl);
            } else {
                // Compared against the factory's own broker URL, so a new last known broker
                // changes the optimised string and forces a new factory; connections already
                // opened keep the factory they came from.
                String currentURL = StaticConnectionFactory.getBrokerURL();
                boolean sameUrl = Util.nullSafeEq(brokerURL, currentURL, false);
                if (sameUrl == false) {
                    log.debug("Resetting  StaticConnectionFactory to " + brokerURL);
                    StaticConnectionFactory = new ActiveMQConnectionFactory(connectionUrl);
                }
            }
        }
        return StaticConnectionFactory;
    }

    /**
     * Check to see if there is a good URL we can optimizeFailover to first instead of using the standard failover String(which has all URL's in parallel
     */
    private String getOptimizeFailoverString(String clientConnectionString) {
        String optimizeFailoverString = clientConnectionString;
        if (Util.isNotNullOrEmpty(lastKnownBrokerUri) && optimizeFailoverString.startsWith("failover:(")) {
            // With a connection string of failover:(X,Y) and a last known broker Y, the result is
            // failover:(Y,X,Y): the known broker is inserted right after the prefix and the
            // original list stays behind it. A string without that exact prefix, or an empty last
            // known URI, is returned unchanged.
            optimizeFailoverString = optimizeFailoverString.substring(0, "failover:(".length()) + lastKnownBrokerUri + "," + optimizeFailoverString.substring("failover:(".length());
            log.debug("optimizeFailoverString is:" + optimizeFailoverString);
        }
        return optimizeFailoverString;
    }


    /**
     * Refreshes the shared factory on every call, so each new connection follows the current
     * configuration and last known broker. The stored password is passed through
     * EncodingUtil.decrypt before use, and the connection is returned unstarted; callers start it
     * through startConnection or connection.start.
     */
    private ActiveMQConnection createConnection(String username, String password) throws GeneralException {
        ActiveMQConnection connection;

        try {
            connectionFactory = updateStaticConnectionFactory(getActiveMQConfiguration());
            // Post-increment, so the logged value is the count before this connection is added;
            // the counter is static and shared by all instances.
            log.debug("*** Opening new connection ... count = " + count++);
            connection = (ActiveMQConnection) connectionFactory.createConnection(username, EncodingUtil.decrypt(password));
        } catch (javax.jms.JMSException ex) {
            throw new GeneralException("Unable to create an activemq connection", ex);
        } catch (URISyntaxException e) {
            throw new GeneralException("Invalid clientConnectionString", e);
        }

        return connection;
    }

    /**
     * Maps the API type onto an ActiveMQ destination: QUEUE and COMPOSITE both become queue-type
     * destinations, TOPIC a topic-type one, and any other type yields null. Errors raised while
     * building are wrapped in GeneralException.
     */
    protected ActiveMQDestination getDestination(MessageDestination messageDestination) throws GeneralException {
        ActiveMQDestination destination;

        try {
            switch (messageDestination.getType()) {
                case QUEUE:
                    destination = ActiveMQDestination.createDestination(messageDestination.getName(), ActiveMQDestination.QUEUE_TYPE);
                    break;
                case TOPIC:
                    destination = ActiveMQDestination.createDestination(messageDestination.getName(), ActiveMQDestination.TOPIC_TYPE);
                    break;
                case COMPOSITE:
                    destination = ActiveMQDestination.createDestination(messageDestination.getName(), ActiveMQDestination.QUEUE_TYPE);
                    break;
                default:
                    destination = null;
            }
        } catch (Exception ex) {
            throw new GeneralException("Unable to create destination", ex);
        }

        return destination;
    }

    /**
     * Closes the consumer and producer connections.
     * Removes this service from the service list
     */
    @Override
    public void close() throws GeneralException {
        // Consumer is closed before producer; if closing the consumer throws, the producer is not
        // closed and this instance stays in the service list.
        closeConnection(consumerConnection, "consumer");
        closeConnection(producerConnection, "producer");
        this.messageServiceList.remove(this);
    }

    /**
     * Stops the connection if started, then closes it unless it is already closed or closing, and
     * wraps JMS errors in GeneralException. Null is ignored, and the static counter is decremented
     * but never below zero.
     */
    private void closeConnection(ActiveMQConnection connection, String connectionDesc) throws GeneralException {
        try {
            if (connection != null) {
                // Stop the connection before closing it.
                if (connection.isStarted()) {
                    connection.stop();
                }
                if (!connection.isClosed() && !connection.isClosing()) {
                    log.debug(String.format("*** Closing %s connection ...", connectionDesc));
                    connection.close();
                }

                // GC should take care of this connection object.
                connection = null;
                if (count > 0) {
                    count--;
                }
            }
        } catch (javax.jms.JMSException ex) {
            throw new GeneralException(String.format("Unable to close %s connection", connectionDesc), ex);
        }
    }

    /**
     * Returns null without touching any connection when the message bus factory reports it is
     * disabled. Otherwise the producer connection is ensured first, and a writer that fails with a
     * JMSSecurityException cause is built once more after createDestination; a failure on that
     * retry, or any other cause, propagates.
     */
    @Override
    public MessageWriter getWriter(MessageDestination messageDestination) throws GeneralException {
        MessageWriter result = null;

        if (MessageServiceFactory.getInstance().isEnabled()) {
            checkProducerConnection();
            try {
                result = new ActiveMQMessageWriter(this, producerConnection, messageDestination);
            } catch (GeneralException e) {
                // Check if we have the JMSSecurityException meaning that the destination doesn't exist
                log.debug("Attempting to handle exception creating writer: " + e);
                if (e.getCause() instanceof JMSSecurityException) {

                    this.createDestination(messageDestination);
                    result = new ActiveMQMessageWriter(this, producerConnection, messageDestination);
                } else {
                    // Unable to handle, rethrow to ensure app handles.
                    throw e;
                }
            }
        } else {
            log.debug("MessageBus not active, nothing to write.");
        }

        return result;
    }

    /**
     * False when there is no configuration, so a missing configuration is treated like missing
     * admin credentials.
     */
    private boolean isAdminAvailable() {
        // Get the credentials.
        return (getActiveMQConfiguration() == null) ? false : assertCredentials(getActiveMQConfiguration().getAdminUsername(), getActiveMQConfiguration().getAdminPassword());
    }

    /**
     * Throws when producer credentials are empty. The first call only opens the producer
     * connection without starting it; later calls start it if it is stopped.
     */
    private void checkProducerConnection() throws GeneralException {

        if (assertCredentials(getActiveMQConfiguration().getProducerUsername(), getActiveMQConfiguration().getProducerPassword())) {
            if (this.producerConnection == null) {
                this.producerConnection = createConnection(getActiveMQConfiguration().getProducerUsername(), getActiveMQConfiguration().getProducerPassword());
            } else {
                startConnection(this.producerConnection);
            }
        } else {
            throw new GeneralException("Producer's credentials are required but not provided.");
        }
    }

    /**
     * Opens and starts a fresh connection with admin credentials; callers own it and close it in
     * their finally blocks. If starting fails, the connection is closed here and a
     * GeneralException without the JMS cause is thrown.
     */
    private ActiveMQConnection createAdminConnection() throws GeneralException {
        ActiveMQConnection connection = null;

        if (isAdminAvailable()) {

            try {
                connection = createConnection(getActiveMQConfiguration().getAdminUsername(), getActiveMQConfiguration().getAdminPassword());

                //  Start the connection; if that fails it is closed below.
                connection.start();
            } catch (JMSException e) {
                this.closeConnection(connection, "Admin");
                throw new GeneralException("Unable to start the admin connection.");
            }
        } else {
            throw new GeneralException("Admin's credentials are required but not provided.");
        }

        return connection;
    }

    @Override
    public MessageReader getReader(MessageDestination messageDestination) throws GeneralException {

        // Defaults to no selector.
        return getReader(messageDestination, null);
    }

    @Override
    public MessageReader getReader(MessageDestination messageDestination, String selector) throws GeneralException {

        // Defaults to automatic acknowledgement.
        return getReader(messageDestination, selector, Session.AUTO_ACKNOWLEDGE);
    }

    /**
     * Modes other than AUTO_ACKNOWLEDGE and CLIENT_ACKNOWLEDGE are only logged as a warning and
     * still passed to the reader. The reader shares the consumer connection, and a
     * JMSSecurityException cause triggers createDestination and one more attempt.
     */
    @Override
    public MessageReader getReader(MessageDestination messageDestination, String selector, int ackMode) throws GeneralException {
        ActiveMQMessageReader result = null;
        if (ackMode != Session.AUTO_ACKNOWLEDGE && ackMode != Session.CLIENT_ACKNOWLEDGE) {
            log.warn("Acknowledge Mode other than AUTO and CLIENT is not supported :" + ackMode);
        }
        try {
            result = new ActiveMQMessageReader(this, consumerConnection, messageDestination, selector, ackMode);
        } catch (GeneralException e) {
            // Check if we have the JMSSecurityException meaning that the destination doesn't exist
            log.debug("Attempting to handle exception creating reader: " + e);
            if (e.getCause() instanceof JMSSecurityException) {

                this.createDestination(messageDestination);
                result = new ActiveMQMessageReader(this, consumerConnection, messageDestination, selector, ackMode);
            } else {
                throw e;
            }
        }
        // Started only after the reader has been built; a start failure here closes the consumer
        // connection and throws even though the reader exists.
        startConnection(consumerConnection);
        return result;
    }

    /**
     * Same create-and-retry handling as getReader, building a stats reader on the consumer
     * connection, but the connection is not started here.
     */
    @Override
    public MessageReader getStatsReader(MessageDestination messageDestination) throws GeneralException {
        ActiveMQStatsMessageReader result = null;

        try {
            result = new ActiveMQStatsMessageReader(this, consumerConnection, messageDestination);
        } catch (GeneralException e) {
            // Check if we have the JMSSecurityException meaning that the destination doesn't exist
            log.debug("Attempting to handle exception creating reader: " + e);
            if (e.getCause() instanceof JMSSecurityException) {

                this.createDestination(messageDestination);
                result = new ActiveMQStatsMessageReader(this, consumerConnection, messageDestination);
            } else {
                throw e;
            }
        }

        return result;
    }

    /**
     * Acts only on a non-null connection that is not yet started. If start fails, the connection
     * is closed, the static counter is decremented, and a GeneralException carrying the JMS cause
     * is thrown; errors while closing are only logged, so callers see the start failure. The
     * connection must not be used after that exception.
     */
    protected void startConnection(ActiveMQConnection connection) throws GeneralException {
        if ((connection != null) && (!connection.isStarted())) {
            try {
                connection.start();
            } catch (JMSException ex) {
                try {
                    // Close the connection that could not be started.
                    if (connection != null) {
                        if (!connection.isClosed() && !connection.isClosing()) {
                            log.debug("*** Closing connection due to unable to start ...");
                            connection.close();
                            if (count > 0) {
                                count--;
                            }
                        }
                    }
                } catch (Exception e) {
                    log.warn("Error when closing connection :" + e.toString());
                }
                throw new GeneralException("Unable to start activemq connection. Make sure the broker is available and ready to receive messages.", ex);
            }
        }
    }

    /**
     * Waits up to the given timeout for a live consumer connection, trying to reconnect every five
     * seconds with a freshly read configuration, and throws GeneralException when time runs out. A
     * zero timeout skips the loop and throws at once. priorityLogging raises progress messages
     * from info to warn and the final failure from warn to error.
     */
    @Override
    public void checkConnection(long timeout, TimeUnit timeUnit, boolean priorityLogging) throws GeneralException {

        // For a timeout of one minute, timeoutMilis is 60000; with 12400 ms gone, the waiting
        // message reports 47 seconds left, since 47600 is divided by 1000 with integer division.
        long timeoutMilis = timeUnit.toMillis(timeout);
        long timeElapsed, startTime = System.currentTimeMillis();
        long sleepSeconds = 5;
        // Local count of failed checks, separate from the static connection counter; it only
        // decides whether a success is logged.
        int count = 0;
        try {
            // An existing connection that cannot start is closed by startConnection, so the
            // reference is dropped and the loop treats it as missing.
            startConnection(consumerConnection);
        } catch (GeneralException e) {
            // closed by startConnection; the loop below connects again
            this.consumerConnection = null;
        }
        timeElapsed = 0;
        while (timeElapsed < timeoutMilis) {
            // A connection counts as live only when its transport exists and reports connected;
            // otherwise it is closed and replaced.
            if (this.consumerConnection == null ||
                    this.consumerConnection.getTransport() == null ||
                    this.consumerConnection.getTransport().isConnected() == false) {
                closeConnection(consumerConnection, "consumer");
                this.consumerConnection = null;
                // Re-reading the configuration before each attempt means a changed configuration
                // also resets the last known broker URI and, through createConnection, the shared
                // factory.
                activeMQConfiguration = updateAMQConfiguration(MessageServiceUtil.getActiveMQConfiguration());
                try {
                    this.consumerConnection = createConnection(getActiveMQConfiguration().getConsumerUsername(), getActiveMQConfiguration().getConsumerPassword());
                    startConnection(consumerConnection);
                } catch (GeneralException e) {
                    log.debug("Unable to connect to the message broker: " + e);
                    // startConnection closed it already
                    this.consumerConnection = null;
                }
                if (this.consumerConnection == null ||
                        this.consumerConnection.getTransport() == null ||
                        this.consumerConnection.getTransport().isConnected() == false) {
                    //Wait 5 seconds before trying to reconnect
                    timeElapsed = System.currentTimeMillis() - startTime;
                    // Elapsed time is measured only after a failed attempt; past the deadline no
                    // sleep happens and the loop ends because timeElapsed is no longer below
                    // timeoutMilis, leading to the exception below.
                    if (timeElapsed < timeoutMilis) {
                        String msg = "Waiting for a message broker ... " + (timeoutMilis - timeElapsed) / 1000 + " seconds until shutting down";
                        if (priorityLogging) {
                            log.warn(msg);
                        } else {
                            log.info(msg);
                        }
                        try {
                            // An interrupt ends the sleep early and the interrupt flag is
                            // restored, so the next attempt follows without waiting.
                            TimeUnit.SECONDS.sleep(sleepSeconds);
                        } catch (InterruptedException e) {
                            //restore interrupted thread status
                            Thread.currentThread().interrupt();
                        }
                    }
                    count++;
                } else {
                    break;
                }
            } else {
                // Reached when the connection is live at the top of an iteration; the success
                // message is logged only if an earlier check in this call failed.
                if (count > 0) {
                    String msg = "Successfully connected to broker " + this;
                    if (priorityLogging) {
                        log.warn(msg);
                    } else {
                        log.info(msg);
                    }
                    break;
                }
                break;
            }
        }

        // timeElapsed stays 0 when a live connection is found or made before any failed check, so
        // this throws only after failed checks have used up the timeout, or when the timeout is
        // zero.
        if (timeElapsed >= timeoutMilis) {

            String msg = "Failed to connect to message broker, shutting down.";
            if (priorityLogging) {
                log.error(msg);
            } else {
                log.warn(msg);
            }

            throw new GeneralException(msg);
        }
    }

    /**
     * Removes a destination over a short-lived admin connection by sending a DestinationInfo with
     * the remove operation. Unlike createDestination, missing admin credentials only log a warning
     * and return. A null or exception response and any JMSException become GeneralException.
     */
    @Override
    public void removeQueue(MessageDestination messageDestination) throws GeneralException {

        // Get the credentials.
        if (assertCredentials(getActiveMQConfiguration().getAdminUsername(), getActiveMQConfiguration().getAdminPassword())) {
            ActiveMQConnection adminConnection = null;
            try {
                // We may try to reuse some existing connections someday.
                adminConnection = createAdminConnection();

                DestinationInfo destinationInfo = new DestinationInfo();
                destinationInfo.setConnectionId(adminConnection.getConnectionInfo().getConnectionId());
                destinationInfo.setOperationType(DestinationInfo.REMOVE_OPERATION_TYPE);
                destinationInfo.setDestination(this.getDestination(messageDestination));
                // The request carries a timeout of 15000 ms, while syncSendPacket below waits at
                // most 500 ms for a response.
                destinationInfo.setTimeout(15000);

                final int syncTimeoutSendInMilliSec = 500;
                Response response = adminConnection.syncSendPacket(destinationInfo, syncTimeoutSendInMilliSec);
                // A null response and an exception response produce the same message, so the
                // broker's reason is not included in it.
                if (response == null) {
                    // ToDo - Change the message so it covers any issues we notice.
                    throw new GeneralException(String.format("Unable to remove the destination [%s].", messageDestination.getName()));
                } else if (response.isException()) {

                    // ToDo - Change the message so it covers any issues we notice.
                    throw new GeneralException(String.format("Unable to remove the destination [%s].", messageDestination.getName()));
                }
            } catch (JMSException ex) {
                // The message names the destination and its type and appends the JMS message; the
                // JMSException is kept as the cause.
                StringBuilder messageBuilder = new StringBuilder();
                messageBuilder.append("Unable to destroy destination '");
                messageBuilder.append(messageDestination.getName());
                messageBuilder.append("' of type '");
                messageBuilder.append(messageDestination.getType());
                messageBuilder.append("' - ");
                messageBuilder.append(ex.getMessage());

                throw new GeneralException(messageBuilder.toString(), ex);
            } finally {
                // Runs after success and failure alike; closeConnection ignores null, which covers
                // a failed createAdminConnection.
                this.closeConnection(adminConnection, "Admin");
            }
        } else {
            log.warn(String.format("Admin credentials are not available, unable to remove the queue [%s].", messageDestination.getName()));
        }
    }

    /**
     * Groups the destinations known to the consumer connection by the string form of their type.
     * Two queues and one topic give a map with two keys whose sets hold two and one entries; no
     * destinations give an empty map, never null.
     */
    @Override
    public Map<String, Set<MessageDestination>> listDestinations() throws GeneralException {
        Map<String, Set<MessageDestination>> result = new HashMap<>();
        Set<MessageDestination> destinationSet = getDestinationSet();

        if (!Util.isEmpty(destinationSet)) {
            Map<String, Set<MessageDestination>> groupedDestinations = destinationSet.stream().collect(Collectors.groupingBy(md -> md.getType().toString(), Collectors.toSet()));

            result.putAll(groupedDestinations);
        }

        return result;
    }

    /**
     * Retrieves the destination list from the consumer connection and apply some post transforms.
     */
    private Set<MessageDestination> getDestinationSet() throws GeneralException {

        final Set<MessageDestination> destinationSet = new HashSet<>();
        try {
            // Started first; if that fails, the GeneralException from startConnection propagates
            // instead of the wrapped JMS error below.
            startConnection(consumerConnection);
            final DestinationSource destinationSource = consumerConnection.getDestinationSource();

            collectDestinations(destinationSource.getQueues(), destinationSet, MessageDestination.Type.QUEUE);
            collectDestinations(destinationSource.getTopics(), destinationSet, MessageDestination.Type.TOPIC);
        } catch (JMSException e) {
            throw new GeneralException("Could not retrieve the destination list.", e);
        }

        // Removes the null entries that collectDestinations produces for destinations it could not
        // convert.
        return destinationSet.stream().filter(Objects::nonNull).collect(Collectors.toSet());
    }

    /**
     * Converts ActiveMQ destinations into API destinations using each physical name and the given
     * type, adding them to the caller's set. A builder failure or a type other than QUEUE or TOPIC
     * yields null for that entry instead of stopping the stream, so nulls must be filtered
     * afterwards; an empty source adds nothing.
     */
    private void collectDestinations(Set<? extends ActiveMQDestination> destinations, Set<MessageDestination> destinationSet, MessageDestination.Type type) {

        if (!Util.isEmpty(destinations)) {
            destinationSet.addAll(
                    destinations
                            .stream()
                            .map(q -> {
                                MessageDestination destination;

                                try {
                                    if (MessageDestination.Type.QUEUE == type) {
                                        destination = MessageDestination.queueBuilder().setName(q.getPhysicalName()).build();
                                    } else if (MessageDestination.Type.TOPIC == type) {
                                        destination = MessageDestination.topicBuilder().setName(q.getPhysicalName()).build();
                                    } else {
                                        log.warn("Unknown message destination type:" + type);
                                        destination = null;
                                    }
                                } catch (GeneralException e) {
                                    // Skip this destination and continue with the next one.
                                    destination = null;
                                }

                                return destination;
                            })
                            .collect(Collectors.toSet()));
        }
    }

    /**
     * An existing destination is only logged. Otherwise a short-lived admin connection sends a
     * DestinationInfo add request and is closed afterwards in every case; missing admin
     * credentials, a null or exception response, or a JMSException all raise GeneralException.
     * getWriter and the readers call this when construction fails with a JMSSecurityException
     * cause.
     */
    @Override
    public void createDestination(MessageDestination messageDestination) throws GeneralException {

        // check to see if we do not have the queue yet...
        if (destinationExists(messageDestination)) {

            log.debug(String.format("Destination %s already exists.", messageDestination.getName()));
        } else {

            if (isAdminAvailable()) {
                log.info(String.format("Creating JMS destination [%s] ...", messageDestination.getName()));

                ActiveMQConnection adminConnection = null;
                try {
                    // We may try to reuse some existing connections someday.
                    adminConnection = createAdminConnection();

                    DestinationInfo destinationInfo = new DestinationInfo();
                    destinationInfo.setConnectionId(adminConnection.getConnectionInfo().getConnectionId());
                    destinationInfo.setOperationType(DestinationInfo.ADD_OPERATION_TYPE);
                    destinationInfo.setDestination(this.getDestination(messageDestination));
                    // Both the request timeout and the synchronous wait are 500 ms here, unlike
                    // the 15000 ms request timeout used for removal.
                    destinationInfo.setTimeout(500);

                    final int syncTimeoutSendInMilliSec = 500;
                    Response response = adminConnection.syncSendPacket(destinationInfo, syncTimeoutSendInMilliSec);
                    if (response == null) {
                        // ToDo - Change the message so it covers any issues we notice.
                        throw new GeneralException(String.format("Unable to create the destination [%s].", messageDestination.getName()));
                    } else if (response.isException()) {

                        // ToDo - Change the message so it covers any issues we notice.
                        throw new GeneralException(String.format("Unable to create the destination [%s].", messageDestination.getName()));
                    }
                } catch (javax.jms.JMSException ex) {
                    throw new GeneralException(String.format("An error occurred when creating the destination %s.", messageDestination.getName()), ex);
                } finally {
                    this.closeConnection(adminConnection, "Admin");
                }
            } else {
                throw new GeneralException(String.format("The targeted destination [%s] does not exist and admin rights are unavailable.", messageDestination.getName()));
            }
        }
    }

    /**
     * Looks through the consumer connection's destination source, queues for QUEUE and topics for
     * TOPIC, comparing each entry's qualified name with the destination name through
     * Util.nullSafeEq. Null input and any other type, COMPOSITE included, give false, so
     * createDestination goes on to create such destinations.
     */
    private boolean destinationExists(MessageDestination messageDestination) throws GeneralException {
        boolean exists = false;

        if (messageDestination != null) {
            try {
                startConnection(consumerConnection);
                final DestinationSource destinationSource = consumerConnection.getDestinationSource();

                switch (messageDestination.getType()) {
                    case QUEUE:
                        exists = !Util.isEmpty(destinationSource.getQueues()) && destinationSource.getQueues().stream().anyMatch(q -> Util.nullSafeEq(q.getQualifiedName(), messageDestination.getName()));

                        break;
                    case TOPIC:
                        exists = !Util.isEmpty(destinationSource.getTopics()) && destinationSource.getTopics().stream().anyMatch(t -> Util.nullSafeEq(t.getQualifiedName(), messageDestination.getName()));

                        break;
                    default:
                        log.debug(String.format("Destination type [%s] not supported.", messageDestination.getType().name()));
                        break;
                }
            } catch (JMSException e) {
                throw new GeneralException(String.format("Unable check if the destination exists [%s].", messageDestination.getName()), e);
            }
        }
        return exists;
    }

    /**
     * Returns null when there is no consumer connection; otherwise a pretty-printed JSON object
     * with the connection's five redelivery settings under the keys initialRedelivery,
     * redeliveryDelay, maximumRedeliveries, maximumRedeliveryDelay and backOffMultiplier. Any
     * failure while reading or formatting is wrapped in GeneralException.
     */
    @Override
    public String getRedeliveryPolicyInfo() throws GeneralException {
        String retval = null;
        if (consumerConnection != null) {
            try {
                retval = JsonHelper.keyValuesToJsonNoEscapes(JsonHelper.PRETTY_NONULLS, "initialRedelivery", consumerConnection.getRedeliveryPolicy()
                        .getInitialRedeliveryDelay(), "redeliveryDelay", consumerConnection.getRedeliveryPolicy().getRedeliveryDelay(), "maximumRedeliveries",
                        consumerConnection.getRedeliveryPolicy().getMaximumRedeliveries(), "maximumRedeliveryDelay", consumerConnection.getRedeliveryPolicy()
                                .getMaximumRedeliveryDelay(), "backOffMultiplier", consumerConnection.getRedeliveryPolicy().getBackOffMultiplier());
            } catch (Exception e) {
                throw new GeneralException("Unable to get RedeliveryPolicy information.", e);
            }
        }
        return retval;
    }

    /**
     * Returns the broker URL of the consumer connection.
     */
    @Override
    public String toString() {
        // An existing connection without broker info yields the empty string; only a null
        // connection yields the No Connection marker. checkConnection embeds this text in its
        // success message.
        String brokerURL = "";
        if (consumerConnection != null) {
            if (consumerConnection.getBrokerInfo() != null) {
                brokerURL = consumerConnection.getBrokerInfo().getBrokerURL();
            }
        } else {
            brokerURL = " - No Connection - ";
        }
        return brokerURL;
    }

    /**
     * Initialize ActiveMQ Message Destinations.  This should be called once when the system is coming up.
     */
    @Override
    public Set<String> initMessageDestinations() throws GeneralException {
        // Collects queue names from three configuration areas and creates each one; the returned
        // set holds every collected name, including any whose creation failed, and is empty when
        // the message bus is disabled.
        Set<String> queues = new HashSet<>();


        MessageServiceFactory mbFactory = MessageServiceFactory.getInstance();
        if (mbFactory.isEnabled()) {
            // DataExtract
            Configuration deConfig = Configuration.getDataExtractConfig();
            if (deConfig == null) {
                log.debug("DataExtract Configuration was not found when trying to initialize the queues.");
            } else {
                // The data extract processing queue is added only when dataExtractTasksEnabled is
                // set.
                if (deConfig.getBoolean("dataExtractTasksEnabled")) {
                    queues.add(deConfig.getString("internalProcessingQueue"));
                }
            }

            // ActiveMQ Monitoring
            Configuration mbConfig = Configuration.getMessageBusConfig();
            if (mbConfig == null) {
                log.debug("ActiveMQ Monitoring Configuration was not found when trying to initialize the queues.");
            } else {
                // The three configured statistics queues are added together with the fixed
                // ActiveMQ.Statistics names; the set drops duplicates if configured names match
                // them.
                MessageBusConfigDTO mbDto = new MessageBusConfigDTO(mbConfig);
                queues.add(mbDto.getBrokerStatsQueue());
                queues.add(mbDto.getDestinationStatsQueue());
                queues.add(mbDto.getSubscriptionStatsQueue());
                queues.add("ActiveMQ.Statistics.Broker");
                queues.add("ActiveMQ.Statistics.Destination.>");
                queues.add("ActiveMQ.Statistics.Subscription");
            }

            // Access History
            Configuration ahConfig = Configuration.getAccessHistoryConfig();
            if (ahConfig == null) {
                log.debug("Access History Configuration was not found when trying to initialize the queues.");
            } else {
                // Access history queues need both the access history configuration and the
                // accessHistoryEnabled flag in the system configuration; a missing system
                // configuration skips them.
                Configuration sysConfig = Configuration.getSystemConfig();
                if (sysConfig != null) {
                    boolean isAccessHistoryEnabled = sysConfig.getBoolean("accessHistoryEnabled");
                    if (isAccessHistoryEnabled == true) {
                        queues.add(ahConfig.getString("destinationQueue"));
                        queues.add(ahConfig.getString("internalProcessingQueue"));
                    }
                }
            }

            initDestinationList(queues);
        } else {
            log.debug("MessageBus not active, nothing to initialize.");
        }

        return queues;
    }

    /**
     * Does nothing when the set is empty or holds only nulls. Each name becomes a destination
     * through MessageDestination.getBuilder and is created; a failure for one name is logged as a
     * warning so the remaining names are still attempted.
     */
    private void initDestinationList(Set<String> destinationList) throws GeneralException {

        if (Util.isEmpty(destinationList) || destinationList.stream().filter(Objects::nonNull).count() == 0) {
            log.debug("No destinations found, nothing to initialize.");
        } else {
            destinationList.forEach(dm -> {
                try {
                    MessageDestination d = MessageDestination.getBuilder(dm).build();
                    createDestination(d);
                } catch (GeneralException e) {
                    // don't fail if one is bad keep going
                    log.warn(String.format("Failed to initialize the destination [%s]: %s", dm, e.getLocalizedMessage()));
                }
            });
        }
    }

    /**
     * Returns the configuration captured at construction or at the last reconnect attempt in
     * checkConnection, which is the shared static instance at that time.
     */
    public ActiveMQConfiguration getActiveMQConfiguration() {
        return activeMQConfiguration;
    }

}
