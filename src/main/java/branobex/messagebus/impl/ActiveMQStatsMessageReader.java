/*
 * Pulls stats messages off one ActiveMQ destination through its own non-transacted,
 * auto-acknowledge session and consumer, and turns each MapMessage into pretty-printed JSON inside
 * a bus Message. The constructor opens the session and consumer; receive can then be called
 * repeatedly until close releases them. The connection is supplied by the caller and is left open
 * by close. Problems during receive come back as FAILED responses, while construction, close and
 * recover throw GeneralException.
 */
package branobex.messagebus.impl;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.jms.Connection;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.Session;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.messagebus.api.MessageDestination;
import branobex.messagebus.api.MessageReader;
import branobex.messagebus.api.MessageServiceResponse;
import branobex.messagebus.api.ResponseStatus;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 *
 * Message reader for receiving stats messages from ActiveMQ.
 * Each stats message is a MapMessage that is returned as JSON text.
 */
public class ActiveMQStatsMessageReader implements MessageReader, AutoCloseable {


    private static final Log log = LogFactory.getLog(ActiveMQStatsMessageReader.class);

    /**
     *  The destination configuration
     */
    private final MessageDestination messageDestination;

    /**
     * The connection that we created this reader from.
     */
    private final Connection connection;

    /**
     * A reference to the ActiveMQMessageService that created this reader
     */
    private final ActiveMQMessageService messageService;

    private final Session session;

    /**
     * Created once in the constructor and reused by every receive call.
     */
    final MessageConsumer consumer;

    protected ActiveMQStatsMessageReader(ActiveMQMessageService messageService,
                                         Connection connection,
                                         MessageDestination messageDestination)
            throws GeneralException {

        try {
            this.messageService = messageService;
            this.messageDestination = messageDestination;
            this.connection = connection;

            // With AUTO_ACKNOWLEDGE, a message counts as acknowledged once receive returns it, so
            // one that then fails conversion is not put back on the queue.
            this.session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            Destination dest = messageService.getDestination(messageDestination);
            this.consumer = session.createConsumer(dest);
        } catch (JMSException ex) {
            // Any JMS failure while opening the session or consumer aborts construction, so no
            // reader exists without both.
            throw new GeneralException("Could not start connection", ex);
        }

    }

    @Override
    public MessageServiceResponse receive(long timeout, TimeUnit timeUnit)
            throws GeneralException {

        MapMessage mapMessage;

        try {
            // The timeout is turned into milliseconds, for example 5 SECONDS gives 5000; a null
            // result means nothing arrived in that time.
            Message msg = consumer.receive(timeUnit.toMillis(timeout));
            if (msg == null) {
                return new MessageServiceResponse("No message in queue.", ResponseStatus.NO_MESSAGES);
            } else {
                if (msg instanceof MapMessage) {
                    mapMessage = (MapMessage) msg;

                    /**
                     * Serialize the entries of the MapMessage into a JSON string
                     * and set it as the text of a new message object:
                     */


                    Enumeration e = mapMessage.getMapNames();

                    // Every map name is copied with its value; a HashMap gives no fixed key order,
                    // so the JSON field order can change between messages.
                    Map<String, Object> map = new HashMap<>();
                    while (e.hasMoreElements()) {
                        String key = e.nextElement().toString();
                        map.put(key, mapMessage.getObject(key));
                    }

                    // Null entries are dropped, and an empty or null JSON result is reported as a
                    // failure below.
                    String mapJson = JsonHelper.toJsonNoEscapes(map, JsonHelper.JsonOptions.PRETTY_PRINT,
                                                                JsonHelper.JsonOptions.EXCLUDE_NULL);

                    if (!Util.isNullOrEmpty(mapJson)) {
                        branobex.messagebus.api.Message response = new branobex.messagebus.api.Message();
                        response.setMessageText(mapJson);
                        return new MessageServiceResponse(ResponseStatus.SUCCESS, response);
                    } else {
                        return new MessageServiceResponse("Failed to parse stats message", ResponseStatus.FAILED);
                    }

                } else {
                    // Every message type other than MapMessage, plain text included, is rejected
                    // here.
                    return new MessageServiceResponse("Received non-text message", ResponseStatus.FAILED);
                }
            }
        } catch (JMSException ex) {
            // JMS errors are returned as a FAILED status carrying the exception text instead of
            // being thrown.
            return new MessageServiceResponse("Failed to receive message: " + ex.getMessage(), ResponseStatus.FAILED);
        }
    }

    @Override
    public void close() throws GeneralException {

        try {
            // Only the consumer and session are closed; the connection stays open.
            consumer.close();
            session.close();
        } catch (JMSException ex) {
            // If closing the consumer throws, the session close is skipped and the session stays
            // open.
            throw new GeneralException("Failed to close writer: ", ex);
        }
    }

    /**
     * Recovers the session, restarting delivery with the oldest
     * unacknowledged message.
     *
     * @throws GeneralException thrown if the session could not be recovered
     */
    @Override
    public void recover() throws GeneralException {

        try {
            session.recover();
        } catch (JMSException ex) {
            throw new GeneralException("Failed to recover session: ", ex);
        }
    }
}
