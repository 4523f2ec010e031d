package branobex.dataextract;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.dataextract.model.ExtractedObject;
import branobex.messagebus.api.Message;
import branobex.messagebus.api.MessageDestination;
import branobex.messagebus.api.MessageService;
import branobex.messagebus.api.MessageServiceResponse;
import branobex.messagebus.api.MessageType;
import branobex.messagebus.api.MessageWriter;
import branobex.messagebus.api.ResponseStatus;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;

/**
 * ExtractedObjectWriter writes BranoBex objects, serialized to JSON, to the specified
 * MessageDestination
 *
 */
public class ExtractedObjectWriter implements AutoCloseable {

    Log log;

    private MessageWriter writer;
    private MessageService messageService;

    /**
     * Constructor
     *
     * @param destination MessageDestination to write messages
     * @param messageService  Handle to the MessageService
     * @throws GeneralException
     */
    public ExtractedObjectWriter(MessageDestination destination, MessageService messageService) throws GeneralException {
        log = LogFactory.getLog(ExtractedObjectWriter.class);

        // Both arguments are required; failing here means no writer is ever obtained.
        if (destination == null || messageService == null) {
            log.error("Valid MessageDestination is required");
            throw new GeneralException("Valid MessageDestination required");
        }

        // The exception is only logged here and rethrown unchanged to the caller.
        try {
            this.messageService = messageService;
            this.writer = messageService.getWriter(destination);
        } catch (GeneralException e) {
            log.error("ExportEventWriter failed to create writer.", e);
            throw e;
        }
    }

    /**
     * Closes the MessageWriter; a failure to close is only logged as a warning.
     */
    @Override
    public void close() {
        // A writer failure during close is logged and never thrown, so closing in
        // try-with-resources cannot hide an earlier exception.
        if (this.writer != null) {
            try {
                this.writer.close();
            } catch (Exception e) {
                log.warn("Failed to close MessageWriter", e);
            }

        }
    }

    /**
     * Push the ExtractedObject, and SenderContext to the MessageWriter
     *
     * @param event               ExtractedObject to send
     * @param senderContext       SenderContext for this ExtractedObject (POLL, DB_DETECT, etc)
     * @return MessageServiceResponse status of message send attempt
     */
    public MessageServiceResponse push(ExtractedObject event, SenderContext senderContext){
        String eventJSON = JsonHelper.toJsonNoEscapes(event);
        // A serialized result of the literal text "null" counts as a failed translation, and
        // nothing is sent.
        if ("null".equals(eventJSON)) {
            // Failure to translate is an error
            log.error("Failure to translate ExtractedObject to JSON");
            return new MessageServiceResponse("Failed to translate ExtractedObject to JSON", ResponseStatus.FAILED);
        }

        return push(eventJSON, senderContext);
    }

    /**
     * Push the JSON for an ExtractedObject to the message writer.
     *
     * @param extractedObjectJSON JSON representation of extractedObject to send
     * @param senderContext   SenderContext for this ExtractedObject (POLL, DB_DETECT, etc)
     * @return MessageServiceResponse status of message send attempt
     */
    public MessageServiceResponse push(String extractedObjectJSON, SenderContext senderContext){
        // Send failures come back as a FAILED response rather than an exception, so callers must
        // check the status. A runtime failure while sending is turned into one too.
        try {
            Message msg = new Message(extractedObjectJSON, MessageType.EXTRACTED_OBJECT, senderContext);
            log.debug("Writing to extractedObject JSON to broker " + messageService.toString());
            return this.writer.send(msg);
        } catch (RuntimeException e) {
            log.error("Failure to send message via writer", e);
            return new MessageServiceResponse("Failed to send extractedObject to message bus", ResponseStatus.FAILED);
        }

    }

}
