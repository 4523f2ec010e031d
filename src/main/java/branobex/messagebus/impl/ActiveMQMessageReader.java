/*
 * Reads JSON-encoded bus messages from one JMS destination through a consumer on its own session
 * and returns each read as a MessageServiceResponse. The constructor opens the session with the
 * given acknowledgement mode, resolves the destination through the message service and attaches an
 * optional selector. receive blocks up to a timeout, decodes text bodies with JsonHelper and logs
 * every delivered message with before and after timestamps. recover restarts delivery on the
 * session, and close shuts the consumer and then the session while leaving the connection open.
 */
package branobex.messagebus.impl;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.jms.Connection;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.TextMessage;

import branobex.messagebus.api.MessageDestination;
import branobex.messagebus.api.MessageReader;
import branobex.messagebus.api.MessageServiceResponse;
import branobex.messagebus.api.ResponseStatus;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;

/**
 * The implementation of a MessageReader that is backed by ActiveMQ.
 */
public class ActiveMQMessageReader implements MessageReader, AutoCloseable {
	
	// Constants
	
	public static final String EMPTY_QUEUE = "No message in queue.";
	
	// Instance Variables
	
	private final MessageDestination messageDestination;
	private final Connection connection;
	private final ActiveMQMessageService messageService;
	private final Session session;
	final MessageConsumer consumer;
	final ActiveMQMessageLogger messageLogger;
			
	// Constructor
	
	protected ActiveMQMessageReader(ActiveMQMessageService messageService, 
			Connection connection, 
			MessageDestination messageDestination) throws GeneralException {
		
		// Default selector to null, auto acknowledgement
		
		this(messageService, connection, messageDestination, null, Session.AUTO_ACKNOWLEDGE);	
	}
	
	/**
	 * A null selector receives every message on the destination; ackMode goes to a non-transacted
	 * session, so it decides when a received message counts as acknowledged and therefore what
	 * recover can redeliver.
	 */
	protected ActiveMQMessageReader(ActiveMQMessageService messageService, Connection connection, 
			MessageDestination messageDestination, String selector,  int ackMode) 
					throws GeneralException {
		
		// The final fields are assigned inside the try block, and any JMSException is rethrown, so
		// a reader exists only once its session and consumer are both open.
		try {
			
			this.messageService = messageService;			
			this.messageDestination = messageDestination;
			this.connection = connection;
			
			// Create a Session
			
			session = connection.createSession(false, ackMode);
			
			// Look up the correct destination
			
			Destination jmsDestination = messageService.getDestination(messageDestination);
			
			// Create a MessageConsumer from the Session to receive messages
			
			consumer = session.createConsumer(jmsDestination, selector);
			
			// Create a logger
			
			messageLogger = new ActiveMQMessageLogger();
			
		} catch (JMSException ex) {
			throw new GeneralException("Could not start connection: " + ex.getMessage(), ex);
		}
	}
	
	// Methods

	@Override
	public MessageServiceResponse receive(long timeout, TimeUnit timeUnit) throws GeneralException {
		
		// The blocking receive forces the consumer to wait,
		// so we don't have to repetitively poll
		
		Date beforeReadTime = new Date();
		
		// A timeout that converts to 0 ms makes the JMS receive block until a message arrives; for
		// example 500 MICROSECONDS truncates to 0 ms and so never times out.
		try {
			
			// Receive a message from the given destination or timeout.
			
			Message message = consumer.receive(timeUnit.toMillis(timeout));
			// The end time is taken before any decoding, so the logged span covers only the wait
			// for a message.
			Date afterReadTime = new Date();
			
			// A null result means the wait ended with nothing delivered, and this case is not
			// logged.
			if (message == null) {
				return new MessageServiceResponse(EMPTY_QUEUE, ResponseStatus.NO_MESSAGES);
			} else if (message instanceof TextMessage) {
            	
				// Convert the JSON text back to our default message type
            	
				String jsonMessage = ((TextMessage) message).getText();
            	
				// Null or empty text is logged as a read error, yet the response still reports
				// SUCCESS with a new empty Message next to the raw JMS message.
				if (jsonMessage != null && !jsonMessage.isEmpty()) {
					branobex.messagebus.api.Message msg = JsonHelper.fromJson(branobex.messagebus.api.Message.class, jsonMessage);
					messageLogger.logAsRead(msg, beforeReadTime, afterReadTime, messageService, messageDestination);
					
					return new MessageServiceResponse(ResponseStatus.SUCCESS, msg, message);
				} else {
					messageLogger.logReadError("TextMessage text is empty", null, beforeReadTime, afterReadTime, messageService, messageDestination);
					
					return new MessageServiceResponse(ResponseStatus.SUCCESS, new branobex.messagebus.api.Message(), message);
				}
        	
			} else {
            	// Bytes, map, object and stream messages all end here with FAILED and no decoded
            	// message.
            	messageLogger.logReadError("JMS Message isn't a TextMessage", null, beforeReadTime, afterReadTime, messageService, messageDestination);
            	
				return new MessageServiceResponse("Received non-text message", ResponseStatus.FAILED, null, message);
            }
			
		} catch (JMSException ex) {
			// A fresh end time is taken here because the one in the try block is out of scope; the
			// failure is logged before being rethrown wrapped.
			Date afterReadTime = new Date();
			messageLogger.logReadError("JMSException: " + ex.getMessage(), null, beforeReadTime, afterReadTime, messageService, messageDestination);
			throw new GeneralException("Failed to receive message: " + ex.getMessage(), ex);
		}
	}

	@Override
	public void close() throws GeneralException {

		try
		{
			// The consumer is closed before the session that created it.
			consumer.close();
			session.close();
		}
		catch (JMSException ex) {
			throw new GeneralException("Failed to close reader: ", ex);
		}			
	}

	@Override
	public void recover() throws GeneralException
	{
		try
		{
			// Under client acknowledgement this redelivers messages received but not yet
			// acknowledged, starting from the oldest.
			session.recover();
		}
		catch (JMSException ex)
		{
			throw new GeneralException("Failed to recover session: ", ex);
		}		
	}
	
}
