/*
 * Builds one comma-separated audit line for each bus read or write and sends it to the read or
 * write log4j logger, chosen by mode. All four public methods lead into logSuccess or logError.
 * logSuccess first gives messages that have content and one of the two detailed types to a
 * MessageDetailLogger, and it writes the plain line only when there is no such logger or the
 * logger throws a RuntimeException. Errors always take the plain line at warn level. The plain
 * line leaves the four detail columns null. The loggers are static, so all instances share them.
 */
package branobex.messagebus.impl;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import branobex.messagebus.api.Message;
import branobex.messagebus.api.MessageDestination;
import branobex.messagebus.api.MessageType;

/**
 * Writes an audit line for each message read from or written to the bus,
 * as thirteen comma-separated columns: thread, time before, time after,
 * mode, status, message type, error, broker, destination, then four
 * columns of message details (operation, image type, object id, object
 * name). Successful extracted-object and object-selector messages go to
 * their MessageDetailLogger, which fills the detail columns from the JSON;
 * other messages and errors go to the loggers "Messaging.audit.read" and
 * "Messaging.audit.write", successes at debug level and errors at warn.
 */
public class ActiveMQMessageLogger {

    public enum RWMode {
        READ,
        WRITE
    }

    private static final String SORTABLE_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

    private static final Logger readLogger = LogManager.getLogger("Messaging.audit.read");
    private static final Logger writeLogger = LogManager.getLogger("Messaging.audit.write");

    private static final MessageDetailLogger extractedObjectLogger = new ActiveMQExtractedObjectLogger();
    private static final MessageDetailLogger objectSelectorLogger = new ActiveMQObjectSelectorLogger();

    public ActiveMQMessageLogger() {
    }

    /**
     * The date as "yyyy-MM-dd HH:mm:ss.SSS" in local time, so lines sort
     * by time as text; null for null.
     */
    public static String asSortableDateString(Date date) {
        // A new SimpleDateFormat is made on each call, because SimpleDateFormat instances keep
        // mutable state and this static method can be reached from any reading or writing thread.
        return (date != null) ? new SimpleDateFormat(SORTABLE_DATE_FORMAT).format(date) : null;
    }

    public void logAsRead(Message msg, Date beforeRead, Date afterRead,
                          ActiveMQMessageService messageService, MessageDestination messageDestination) {
        logSuccess(RWMode.READ, msg, beforeRead, afterRead, messageService, messageDestination);
    }

    public void logAsWritten(Message msg, Date beforeWrite, Date afterWrite,
                             ActiveMQMessageService messageService, MessageDestination messageDestination) {
        logSuccess(RWMode.WRITE, msg, beforeWrite, afterWrite, messageService, messageDestination);
    }

    /**
     * @param error What went wrong
     * @param msg The message, null when none was read
     */
    public void logReadError(String error, Message msg, Date beforeRead, Date afterRead,
                             ActiveMQMessageService messageService, MessageDestination messageDestination) {
        logError(RWMode.READ, error, msg, beforeRead, afterRead, messageService, messageDestination);
    }

    public void logWriteError(String error, Message msg, Date beforeWrite, Date afterWrite,
                              ActiveMQMessageService messageService, MessageDestination messageDestination) {
        logError(RWMode.WRITE, error, msg, beforeWrite, afterWrite, messageService, messageDestination);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Lines
    //
    //////////////////////////////////////////////////////////////////////

    private void logSuccess(RWMode mode, Message msg, Date before, Date after,
                            ActiveMQMessageService messageService, MessageDestination messageDestination) {
        // Null for messages without content and for other types; those go straight to the plain
        // line below.
        MessageDetailLogger detailLogger = getDetailLogger(msg);
        if (detailLogger != null) {
            try {
                detailLogger.logDetails(mode, msg, before, after, messageService, messageDestination);
                // The detail logger wrote the line, so returning here keeps the message from being
                // logged twice.
                return;
            } catch (RuntimeException e) {
                // An audit line must never break a read or write; fall back to the plain line.
                getLogger(mode).debug("Unable to log the message details: " + e);
            }
        }
        Logger logger = getLogger(mode);
        // Checked first so that the column array and the date strings are built only when debug
        // output is on.
        if (logger.isDebugEnabled()) {
            logger.debug(FORMAT, columns(mode, "success", null, msg, before, after, messageService, messageDestination));
        }
    }

    private void logError(RWMode mode, String error, Message msg, Date before, Date after,
                          ActiveMQMessageService messageService, MessageDestination messageDestination) {
        // Errors are logged with no level check and never go to a detail logger, even when the
        // message's type has one.
        getLogger(mode).warn(FORMAT, columns(mode, "error", error, msg, before, after, messageService, messageDestination));
    }

    /**
     * Thirteen placeholders, one for each entry of the array that columns returns; adding a column
     * means changing both.
     */
    private static final String FORMAT = "{},{},{},{},{},{},{},{},{},{},{},{},{}";

    /**
     * Fills FORMAT's placeholders in order. A null msg or messageDestination leaves its column
     * null, messageService appears through its toString, and the last four entries are the detail
     * columns, always null here.
     */
    private Object[] columns(RWMode mode, String status, String error, Message msg, Date before, Date after,
                             ActiveMQMessageService messageService, MessageDestination messageDestination) {
        return new Object[] {
            Thread.currentThread().getName(),
            asSortableDateString(before),
            asSortableDateString(after),
            mode,
            status,
            (msg != null) ? msg.getType() : null,
            error,
            messageService,
            (messageDestination != null) ? messageDestination.getName() : null,
            null, null, null, null
        };
    }

    private Logger getLogger(RWMode mode) {
        return (mode == RWMode.READ) ? readLogger : writeLogger;
    }

    /**
     * The detail logger of the message's type; null for types without one
     * and for messages without text to take details from.
     */
    private MessageDetailLogger getDetailLogger(Message msg) {
        // Without content there is no text to parse, so a detail logger could not fill its
        // columns.
        if (msg == null || !msg.hasContent()) {
            return null;
        }
        if (msg.getType() == MessageType.EXTRACTED_OBJECT) {
            return extractedObjectLogger;
        } else if (msg.getType() == MessageType.OBJECT_SELECTOR) {
            return objectSelectorLogger;
        }
        return null;
    }
}
