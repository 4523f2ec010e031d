package branobex.messagebus.api;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import branobex.tools.GeneralException;

/**
 * Interface for a message service. A Factory class will 
 * return an implementation of this depending on what's
 * configured.
 *
 */
public interface MessageService extends AutoCloseable {
    
    /**
     * Retrieves a message writer which can send messages to a given
     * destination.
     * 
     * @param dest A message destination (a topic or a queue)
     * @return A message writer
     * @throws GeneralException Thrown on communication issues
     */
    public MessageWriter getWriter(MessageDestination dest) throws GeneralException;
    
    /**
     * Retrieves a message reader which can receive messages from a given
     * destination.
     * 
     * @param dest A message destination (a topic or a queue)
     * @return A message reader
     * @throws GeneralException Thrown on communication issues
     */
    public MessageReader getReader(MessageDestination dest) throws GeneralException;
    
    /**
     * Retrieves a message reader which can receive messages from a given
     * destination.
     * 
     * @param dest A message destination (a topic or a queue)
     * @param subscriberName If non-null, create a durable subscriber for the given topic.
     * @return A message reader
     * @throws GeneralException Thrown on communication issues
     */
    public MessageReader getReader(MessageDestination dest, String subscriberName) throws GeneralException;
    
    /**
     * Retrieves a message reader which can receive messages from a given
     * destination.
     * 
     * @param dest A message destination (a topic or a queue)
     * @param subscriberName If non-null, create a durable subscriber for the given topic.
     * @param maxUnacknowledged The maximum number of unacknowledged messages a reader can receive before JMS throttles further message acquisition
     * @return A message reader
     * @throws GeneralException Thrown on communication issues
     */
    public MessageReader getReader(MessageDestination dest, String subscriberName, int maxUnacknowledged) throws GeneralException;
    
    /**
     * Used to create the given destination (creating a queue or topic depending
     * on the type in the destination object).
     * @param dest The destination object to create
     * @throws GeneralException Thrown on communication issues
     */
    public void createDestination(MessageDestination dest) throws GeneralException;
    
    /**
     * Removes a queue. NOTE: this does NOT work for topics (yet).
     * @param dest Destination queue to remove
     * @throws GeneralException Thrown on communication issues
     */
    public void removeQueue(MessageDestination dest) throws GeneralException;
    
    /**
     * List all queue destinations from a broker or all topic destinations
     * from an agent. 
     * @return A mapping of destination types to the name of the destination
     * @throws GeneralException Thrown on communication issues
     */
    public Map<String,Set<MessageDestination>> listDestinations() throws GeneralException;
    
    /**
     * Perform a test write to validate the connection. An exception
     * will be thrown if write transmission is not successful.
     * @param timeout Length of time to wait
     * @param unit The unit describing ms, etc.
     * @param checkDestinations Whether the destinations should be checked as well
     * @throws GeneralException Thrown on communication failures
     */
    public void checkConnection(long timeout, TimeUnit unit, boolean checkDestinations ) throws GeneralException;
    
    /**
     * Retrieve a message reader for the given destination. This simply
     * picks a reader appropriate for statistics gathering.
     * @param dest Destination to attach to
     * @return A message reader of the correct implementation type
     * @throws GeneralException Thrown on communication issues
     */
    public MessageReader getStatsReader(MessageDestination dest) throws GeneralException;

    /**
     * Use this method to create all topics/queues that might be necessary.
     * Any application that starts up and uses message topic/queues 
     * should call this method. Note that this method is idempotent (if the 
     * topic/queue already exists that won't be a problem).
     * @throws GeneralException 
     */
    public Set<String> initMessageDestinations() throws GeneralException;

    /**
     * @return a String that describes options for redelivery of messages from
     * an internal dead letter queue.
     */
    public String getRedeliveryPolicyInfo() throws GeneralException;


}
