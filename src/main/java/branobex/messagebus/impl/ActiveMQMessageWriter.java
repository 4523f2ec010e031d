/*
 * Serializes bus messages to JSON and publishes them as JMS text messages to one destination
 * through a producer on its own auto-acknowledge session. The constructor rejects a null service,
 * connection or destination, resolves the destination through the message service and applies the
 * destination's time-to-live. send copies the message type, reply destination and typed properties
 * onto the JMS message, then sends it and logs the outcome. Failures in send come back as a FAILED
 * response instead of an exception, and close shuts the producer and then the session.
 */
package branobex.messagebus.impl;

import java.util.Date;
import java.util.Map;

import javax.jms.Connection;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TextMessage;

import branobex.messagebus.api.Message;
import branobex.messagebus.api.MessageDestination;
import branobex.messagebus.api.MessageServiceResponse;
import branobex.messagebus.api.MessageType;
import branobex.messagebus.api.MessageWriter;
import branobex.messagebus.api.ResponseStatus;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * The implementation of a MessageWriter that is backed by ActiveMQ.
 */
public class ActiveMQMessageWriter implements MessageWriter, AutoCloseable {
	
	// Instance Variables
	
	private final MessageDestination messageDestination;
	private final ActiveMQMessageService messageService;
	private final Session session;
	final MessageProducer producer;
	final ActiveMQMessageLogger messageLogger;
	
	// Constructor
	
	protected ActiveMQMessageWriter(ActiveMQMessageService messageService, 
			Connection connection, 
			MessageDestination messageDestination) throws GeneralException {
		
		// The null checks run before any JMS call, so bad arguments fail with a clear
		// GeneralException instead of a NullPointerException inside the try block.
		if (messageService == null) {
			throw new GeneralException("Could not start the writer, a valid message service instance is needed.");
		}
		
		if (connection == null) {
			throw new GeneralException("Could not start the writer, the connection is null.");
		}
		
		if (messageDestination == null) {
			throw new GeneralException("Could not start the writer, the message destination is null.");
		}
		
		try {
		
			this.messageService = messageService;			
			this.messageDestination = messageDestination;
			
			// Create the Session
			
			session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			
			// Get the correct destination
			
			Destination dest = messageService.getDestination(messageDestination);
			
			// Create a MessageProducer from the Session to the Topic or Queue
			
			producer = session.createProducer(dest);
			
			// Minutes become milliseconds, so 5 minutes gives 5 * 60 * 1000 = 300000 ms; zero or a
			// negative value leaves the producer's default time-to-live in place.
			if (messageDestination.getTimeToLiveInMinutes() > 0) {
				producer.setTimeToLive(messageDestination.getTimeToLiveInMinutes() * 60 * 1000);
			}
			
			// Create a logger
			
			messageLogger = new ActiveMQMessageLogger();
			
		} catch (JMSException ex) {
			throw new GeneralException("Could not start connection", ex);
		}
	}
	
	// Methods

	@Override
	public MessageServiceResponse send(Message msg) {
		
		Date beforeTime = new Date();
		
		try {
			
			// Transform the message to json
			
			String jsonMessage = JsonHelper.toJsonNoEscapes(msg);
			
			// Create the TextMessage carrying the json
			
			TextMessage message = session.createTextMessage(jsonMessage);
			
			// The type is stored as a string property, so consumers can filter on it with a JMS
			// selector such as the one the reader accepts.
			MessageType messageType = msg.getType();
			if (messageType != null) {
				message.setStringProperty("type", messageType.toString());
			}
			
			// The reply destination is resolved through the same message service as the target and
			// set as the JMSReplyTo header.
			MessageDestination replyDestination = msg.getReplyDestination();
			if (replyDestination != null) {
				message.setJMSReplyTo(messageService.getDestination(replyDestination));
			}
			
			// Set the data properties if they exist, must retain type value,
			// no auto conversion can occur
			
	        Map<String, Object> properties = msg.getProperties();
	        // Each value goes to the setter that matches its Java type, so an Integer 5 is stored
	        // as an int property and read back as an int rather than a string.
	        if (properties != null) {	        	
	        	for (String propertyName : Util.safeIterable(properties.keySet())) {
	        		Object rawData = properties.get(propertyName);
	        		
	        		if (rawData instanceof String) {
	        			message.setStringProperty(propertyName, rawData.toString());
	        		} else if (rawData instanceof Boolean) {
	        			message.setBooleanProperty(propertyName, Util.otob(rawData));
	        		} else if (rawData instanceof Integer) {
	        			message.setIntProperty(propertyName, (int)rawData);
	        		} else if (rawData instanceof Long) {
	        			message.setLongProperty(propertyName, (long)rawData);
	        		} else if (rawData instanceof Float) {
	        			message.setFloatProperty(propertyName, ((Float)rawData).floatValue());
	        		} else if (rawData instanceof Double) {
	        			message.setDoubleProperty(propertyName, (double)rawData);
	        		} else {
	        			// JMS accepts object properties only for primitive wrappers and strings,
	        			// so any other value type throws here and ends in the catch block below.
	        			message.setObjectProperty(propertyName, rawData);
	        		}
	        	}
	        }
			
			// Tell the producer to send the message
			
			this.producer.send(message);
			
			// The end time is taken after the send returns, so the logged span covers
			// serialization, property copying and the send.
			Date afterTime = new Date();
			
			messageLogger.logAsWritten(msg, beforeTime, afterTime, messageService, messageDestination);
			
			return new MessageServiceResponse("Sent", ResponseStatus.SUCCESS);
			
		} catch (Exception e) {
			// Any exception, runtime ones included, is logged together with the original message
			// and turned into a FAILED response, so callers must check the status.
			messageLogger.logWriteError(e.getMessage(), msg, beforeTime, new Date(), messageService, messageDestination);
			return new MessageServiceResponse("Failed to send message: " + e.getMessage(), ResponseStatus.FAILED);
		}
	}

	@Override
	public void close() throws GeneralException {
		
		try
		{
			// The producer is closed before the session that created it.
			producer.close();
			session.close();
		}
		catch (JMSException ex)
		{
			throw new GeneralException("Failed to close writer: ", ex);
		}
	}	

}
