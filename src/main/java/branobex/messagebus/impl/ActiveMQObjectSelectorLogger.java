/*
 * Writes one comma-separated debug line for each object selector message that is read or written,
 * after pulling the objectId and objectType properties out of the message's JSON text. The mode
 * decides which of two log categories gets the line, so read and write traffic can be routed
 * apart. If the text does not parse as JSON, an error with the raw text goes to the same category
 * instead. Both loggers are static and set up once, so every instance shares them.
 */
package branobex.messagebus.impl;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Date;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import branobex.messagebus.api.Message;
import branobex.messagebus.api.MessageDestination;
import branobex.tools.JsonHelper;
import branobex.tools.JsonParseException;

/**
 * Thread-safe class used to write out detailed information about ObjectSelectorMessages that pass through the message queue.
 * ObjectSelectors are an ActiveMQ-specific feature for filtering messages inside the queue before they are even delivered to the client.
 *
 */
public class ActiveMQObjectSelectorLogger implements MessageDetailLogger {

    /**
     * Both are assigned only in the static block below, so they are ready before any instance can
     * call logDetails.
     */
    private static Logger readLogger;
    private static Logger writeLogger;


    public ActiveMQObjectSelectorLogger() {

    }

    static {
        readLogger = LogManager.getLogger("Messaging.audit.ObjectSelector.read");
        writeLogger = LogManager.getLogger("Messaging.audit.ObjectSelector.write");
    }

    @Override
    public void logDetails(ActiveMQMessageLogger.RWMode rwMode, Message msg, Date beforeRead,
                           Date afterRead, ActiveMQMessageService messageService, MessageDestination messageDestination) {

        JsonNode node = null;

        try {
            node = JsonHelper.getJsonNode(msg.getMessageText());
            String objectId = JsonHelper.findJsonProperty(node, "objectId");
            String type = JsonHelper.findJsonProperty(node, "objectType");

            Logger loggerToUse = null;

            // Any mode other than READ, null included, falls through to the write logger.
            if (ActiveMQMessageLogger.RWMode.READ == rwMode) {
                loggerToUse = readLogger;
            } else {
                loggerToUse = writeLogger;
            }

            // Thirteen placeholders match thirteen arguments in a fixed column order; columns
            // seven, ten and thirteen are always null and column five is always "success", so
            // adding or removing a value shifts every later column.
            loggerToUse.debug("{},{},{},{},{},{},{},{},{},{},{},{},{}",
                   Thread.currentThread().getName(),
                    ActiveMQMessageLogger.asSortableDateString(beforeRead),
                    ActiveMQMessageLogger.asSortableDateString(afterRead),
                    rwMode,
                    "success",
                    msg.getType(),
                    null,
                    messageService,
                    messageDestination.getName(),
                    null,
                    type,
                    objectId,
                    null
            );
        } catch (JsonParseException p) {
            Logger loggerToUse = null;

            if (ActiveMQMessageLogger.RWMode.READ == rwMode) {
                loggerToUse = readLogger;
            } else {
                loggerToUse = writeLogger;
            }

            // The whole message text is included so the unparseable payload can be inspected from
            // the log.
            loggerToUse.error("The message is not valid JSON. Unable to log details.\n" + msg.getMessageText(), p);
        }

    }
}
