package branobex.messagebus.impl;

import java.util.Date;

import branobex.messagebus.api.Message;
import branobex.messagebus.api.MessageDestination;

/**
 * Interface defining the contract for objects that log details of
 * outgoing and incoming messages.
 *
 */
public interface MessageDetailLogger{

    /**
     * Logs details about a message that has passed through the ActiveMQ Message Service.
     *
     * @param rwMode The read/write mode. See {@link ActiveMQMessageLogger.RWMode}
     * @param msg The message as passed to the MessageWriter, or received by the MessageReader
     * @param beforeRead A timestamp recorded before the message service tried to write
     *                   the message to the queue, or before the message service attempt
     *                   to read it from the queue.
     * @param afterRead A timestamp recorded after the message service tried to write
     *                   the message to the queue, or after the message service attempted
     *                   to read it from the queue
     * @param messageService The {@link ActiveMQMessageService} instance that serviced this read or write request
     *
     * @param messageDestination The {@link MessageDestination} object representing the queue or topic
     *                           that the read or write request was received from
     */
    void logDetails(ActiveMQMessageLogger.RWMode rwMode, Message msg,
                                   Date beforeRead, Date afterRead,
                                   ActiveMQMessageService messageService,
                                   MessageDestination messageDestination);
}
