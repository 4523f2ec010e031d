/*
 * Writes one comma-separated debug line per message to either a read or a write audit logger,
 * chosen by the mode. The message text is parsed as JSON, and image type, operation, entity id and
 * entity name are pulled out by path. These are logged with thread name, both timestamps, mode, a
 * fixed "success" status, message type, service and destination name. Text that is not valid JSON
 * is logged raw at error level instead.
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
 * Is able to log messages so that the json elements are extracted using json pointers into normal columns.
 */
public class ActiveMQExtractedObjectLogger implements MessageDetailLogger 
{
    /**
     * Separate logger names let read and write audit output be routed independently in the log4j
     * configuration.
     */
    private static Logger readLogger = LogManager.getLogger("Messaging.audit.ExtractedObject.read");
    private static Logger writeLogger = LogManager.getLogger("Messaging.audit.ExtractedObject.write");

    public ActiveMQExtractedObjectLogger()
    {
    }

    @Override
    public void logDetails(ActiveMQMessageLogger.RWMode rwMode, Message msg, Date beforeRead, Date afterRead,
                           ActiveMQMessageService messageService, MessageDestination messageDestination) {
        Logger logger = null;
        if (ActiveMQMessageLogger.RWMode.READ == rwMode) 
        	logger = readLogger;
        else
        	logger = writeLogger;
        
        
		try {

			JsonNode msgNode = JsonHelper.getJsonNode(msg.getMessageText());

			java.lang.String eventType = JsonHelper.findJsonProperty(msgNode, "eventImage/imageType");
			java.lang.String operation = JsonHelper.findJsonProperty(msgNode, "operation");
			java.lang.String entityId = JsonHelper.findJsonProperty(msgNode,"eventImage/imageFields/id");
			java.lang.String entityName = JsonHelper.findJsonProperty(msgNode,"eventImage/imageFields/name");

			// Thirteen placeholders match thirteen arguments; the seventh column is always null.
			logger.debug("{},{},{},{},{},{},{},{},{},{},{},{},{}", Thread.currentThread().getName(),
					ActiveMQMessageLogger.asSortableDateString(beforeRead),
					ActiveMQMessageLogger.asSortableDateString(afterRead), rwMode, "success", msg.getType(), null,
					messageService, messageDestination.getName(), operation, eventType,
					entityId, entityName);
		} catch (JsonParseException e) {
			logger.error("Unable to log the message because it is not valid JSON.\n" + msg.getMessageText(), e);
		}
        
    }
}
