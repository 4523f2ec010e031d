/*
 * Reads messages from one configured queue in a loop, hands each to an image processor inside an
 * access-history database transaction, then acknowledges it on success or re-queues it on failure.
 * The writer service holds the shared state: which message IDs are in flight per thread and how
 * often each has been re-queued. The constructor fixes the queue name. startConsuming loads the
 * redelivery limit before any message is read, then loops until the executor shuts down or an
 * exception ends it. A RefreshConsumerException marks a planned exit for refresh or quiesce; any
 * other exception is logged as an error and rethrown to the caller.
 */
package branobex.accesshistory;

import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.exception.EmptyMessageException;
import branobex.accesshistory.exception.ImageProcessorException;
import branobex.accesshistory.exception.MessageReceivedException;
import branobex.accesshistory.exception.NullResponseException;
import branobex.accesshistory.exception.RefreshConsumerException;
import branobex.accesshistory.exception.ServiceNotRunningException;
import branobex.api.DatabaseInstance;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.messagebus.api.Message;
import branobex.messagebus.api.MessageDestination;
import branobex.messagebus.api.MessageReader;
import branobex.messagebus.api.MessageService;
import branobex.messagebus.api.MessageServiceFactory;
import branobex.messagebus.api.MessageServiceResponse;
import branobex.object.Configuration;
import branobex.server.AccessHistoryWriterService;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

public class HistoryEventConsumer {

    private static final Log log = LogFactory.getLog(HistoryEventConsumer.class);
    /**
     * Prefixes put in front of the exception messages built by readNextMessage, naming the kind of
     * response that stopped a read.
     */
    public static final String EMPTY = "EMPTY";
    public static final String FAILED = "FAILED";
    public static final String NULL = "NULL";
    public static final String SHUTDOWN = "SHUTDOWN";

    /**
     * Used only when no access-history configuration exists; otherwise consumerRefreshTime is read
     * as a number of minutes.
     */
    private static final long DEFAULT_REFRESH = 5 * 60 * 1000; // 5 minutes

    private final ExecutorService es;
    private final int readerRcvTimeoutSecs;
    private final String destinationQueue;
    private final String threadName;
    private final AccessHistoryWriterService svc;
    /**
     * Set from the provider's maximumRedeliveries in startConsuming; trackQueued compares each
     * message's re-queue count against it.
     */
    private int maxRequeues;


    public HistoryEventConsumer(final ExecutorService es,
                                final AccessHistoryWriterService svc,
                                final int readerRcvTimeoutSecs) throws GeneralException {
        // Captured at construction, so logs and event tracking use the creating thread's name even
        // if the consumer runs on another thread.
        this.threadName = Thread.currentThread().getName();

        log.debug("Creating HistoryEventConsumer for thread '" + this.threadName + "'...");

        this.es = es;
        this.svc = svc;
        this.readerRcvTimeoutSecs = readerRcvTimeoutSecs;
        // A missing configuration gives a null queue name, which the check below rejects with a
        // GeneralException.
        this.destinationQueue = Configuration.getAccessHistoryConfig() != null ? Configuration.getAccessHistoryConfig().getString("destinationQueue") : null;

        if (Util.isNullOrEmpty(destinationQueue)) {
            throw new GeneralException("The destination queue has no value.");
        }

        log.debug("DestinationQueue for AccessHistory: " + destinationQueue);
        log.debug("New HistoryEventConsumer for thread '" + threadName + "' has been created.");
    }


    public void startConsuming() throws Exception {
        try {
            final Configuration ahConfig = Configuration.getAccessHistoryConfig();
            // Minutes are turned into milliseconds, e.g. consumerRefreshTime 10 gives 60 * 1000 *
            // 10 = 600000 ms.
            final long consumerRefreshTime = ahConfig == null ? DEFAULT_REFRESH : 60 * 1000L * ahConfig.getInt("consumerRefreshTime");
            final MessageDestination destination = MessageDestination.queueBuilder().setName(destinationQueue).build();
            MessageService messageService = null;
            MessageReader reader = null;

            try {
                messageService = MessageServiceFactory.getInstance().createMessageService();
                reader = messageService.getReader(destination, null, 2);

                final String redeliveryPolicyJson = messageService.getRedeliveryPolicyInfo();
                // This must be set before the loop, because every re-queue compares its count
                // against it.
                maxRequeues = JsonHelper.findJsonPropertyAsInteger(redeliveryPolicyJson, "maximumRedeliveries");

                if (log.isDebugEnabled()) {
                    log.debug("Message service and message reader have been created in thread '" + threadName + "' for " + destinationQueue + " queue.");
                    log.debug("Message Service Redelivery Info:\n" + redeliveryPolicyJson + "\n");
                    log.debug("Maximum Re-queues:\n" + maxRequeues);
                }

                Message activeMessage = null;
                MessageServiceResponse resp = null;
                String messageId = null;

                // Introduce fuzzing
                final long refreshOn = System.currentTimeMillis() + consumerRefreshTime + new Random().nextInt(11313);
                // A quiesced service can end this consumer only once 6 seconds have passed since
                // this point.
                final long quiesceTimeout = System.currentTimeMillis() + 6000; // keep this low

                try {
                    log.debug("Starting consumer loop for thread '" + threadName + "'. Next refresh: " + refreshOn);

                    // A shut-down or missing executor ends the loop normally, with no exception,
                    // so startConsuming returns.
                    while (es != null && !es.isShutdown()) {
                        try {
                            // readNextMessage returns only normal responses; empty, failed, null
                            // and shutdown cases arrive here as exceptions.
                            messageId = handleMessage(readNextMessage(reader), reader);
                        } catch (EmptyMessageException eme) {
                            // An empty read is the only point where the consumer chooses to stop.
                            // It stops for quiesce only when no re-queued messages are still
                            // tracked, so re-queues are not abandoned mid-count.
                            if (svc != null && svc.isQuiesced() && svc.queuedSize() == 0 && System.currentTimeMillis() > quiesceTimeout) {
                                throw new RefreshConsumerException("Time to return due to quiesce for thread '" + threadName + "'.");
                            }

                            // The timed refresh also waits until the re-queue table is empty;
                            // until then the loop keeps reading.
                            if (System.currentTimeMillis() > refreshOn && svc.queuedSize() == 0) {
                                throw new RefreshConsumerException("Time to refresh the queue consumer for thread '" + threadName + "'.");
                            }
                        } catch (ImageProcessorException ipe) {
                            // handleMessage has already rolled back, logged and re-queued the
                            // message, so the loop just goes on reading.
                            log.debug("An ImageProcessor error has occurred. Message with ID '" + messageId + "' was re-queued: " + svc.queuedContains(messageId));
                        }

                        if (svc.queuedSize() > 0 && log.isDebugEnabled()) {
                            log.debug("Re-queued message IDs (" + svc.queuedSize() + "): " + svc.getQueuedKeys());
                        }
                    }

                    log.debug("HistoryEventConsumer work has stopped for thread '" + threadName + "'.");
                } finally {
                    log.debug("No more messages will be read from the " + destinationQueue + " queue by thread '" + threadName + "'.");
                }
            } finally {
                if (messageService != null) {
                    messageService.close();
                }

                if (reader != null) {
                    reader.close();
                }
            }
        } catch (Exception e) {
            // Every exception is rethrown; only the log level differs between a planned refresh
            // and a real error.
            if (!(e instanceof RefreshConsumerException)) {
                log.error("An error occurred in the HistoryEventConsumer for thread '" + threadName + "'. The consumer will be restarted.", e);
            } else {
                log.debug("HistoryEventConsumer is refreshing thread '" + threadName + "'.");
            }

            throw e;
        }
    }


    /**
     * Waits up to readerRcvTimeoutSecs for a response. Only a normal response is returned; an
     * empty, failed or null response becomes EmptyMessageException, MessageReceivedException or
     * NullResponseException.
     */
    private MessageServiceResponse readNextMessage(final MessageReader reader) throws Exception {
        log.debug("Thread '" + threadName + "' is waiting on queue message...");
        MessageServiceResponse readResponse = reader.receive(readerRcvTimeoutSecs, TimeUnit.SECONDS);
        Message newMessage;

        if (readResponse != null) {
            if (readResponse.isEmpty()) {
                log.debug("Thread '" + threadName + "' received empty response...");
                throw new EmptyMessageException(EMPTY + ": " + readResponse.getComment());
            } else if (readResponse.isFailed()) {
                log.debug("Thread '" + threadName + "' received failed response...");
                // Falls back to a fixed text when the provider gives no comment for the failure.
                throw new MessageReceivedException(Util.isNullOrEmpty(readResponse.getComment()) ? FAILED + ": Message response is marked as failed." : FAILED + ": " + readResponse.getComment());
            } else {
                log.debug("Thread '" + threadName + "' received normal response...");

                newMessage = readResponse.getMessage();

                // A message that arrives after shutdown is not processed. It is re-queued and
                // counted, and ServiceNotRunningException ends startConsuming.
                if (es.isShutdown()) {
                    String messageId = newMessage.getId();
                    String errMsg = SHUTDOWN + ": Thread '" + threadName + "' has discovered the executor service has been shut down. The last message (" + messageId + ") will be re-queued.";

                    logMessage(newMessage);
                    AccessHistoryUtil.requeue(reader, newMessage, errMsg);
                    trackQueued(readResponse);
                    svc.unTrackEvent(messageId);
                    throw new ServiceNotRunningException(errMsg);
                }

                return readResponse;
            }
        } else {
            throw new NullResponseException(NULL + ": Thread '" + threadName + "' received a null response while reading message from queue " + destinationQueue + ".");
        }
    }


    /**
     * Picks the processor from the message content. On failure the message is discarded, not
     * re-queued. The GeneralException thrown is not an ImageProcessorException, so it leaves the
     * consumer loop and ends startConsuming.
     */
    private ImageProcessor findProcessor(final MessageServiceResponse resp) throws GeneralException {
        try {
            ImageProcessor imageProcessor = ImageProcessor.selectProcessor(resp.getMessage());
            String processorName = imageProcessor.getClass().getSimpleName();
            
            log.debug("Using processor: " + processorName);

            return imageProcessor;
        } catch (Exception processorException) {
            String errMsg = "HistoryEventConsumer running in thread '" + threadName + "' failed to find an appropriate image processor for the message so it cannot be processed.";
            log.error(errMsg, processorException);
            AccessHistoryUtil.discard(resp, errMsg, processorException);
            log.debug("Throwing exception so the consumer can be restarted.");
            throw new GeneralException(processorException);
        }
    }

    /**
     * Returns the ID of the message read, or null when the response holds no message. A message
     * with content is tracked, processed in one transaction, and then acknowledged. A message
     * without content is only acknowledged.
     */
    private String handleMessage(final MessageServiceResponse resp, final MessageReader reader) throws Exception {
        Message qMessage = resp != null ? resp.getMessage() : null;
        String messageId = qMessage != null ? qMessage.getId() : null;

        if (qMessage != null && qMessage.hasContent()) {
            log.debug("Message with ID '" + messageId + "' will be handled by thread '" + threadName + "'.");
            logMessage(qMessage);
            // Marks the message as in flight for this thread; the finally block below removes the
            // mark on both success and failure.
            svc.trackEvent(messageId, threadName);

            ImageProcessor imageProcessor = findProcessor(resp);
            String processorName = imageProcessor.getClass().getName();

            BranoBexContext ctxAccessHistory = null;

            try {
                ctxAccessHistory = BranoBexFactory.createContext(DatabaseInstance.ACCESS_HISTORY);

                log.debug("Running ImageProcessor " + processorName + "....");
                ctxAccessHistory.startTransaction();
                ProcessContext processContext = imageProcessor.process(ctxAccessHistory);
                // The commit comes before the acknowledge, so the message leaves the queue only
                // after its results are stored.
                ctxAccessHistory.commitTransaction();

                resp.acknowledge();
                // Success clears any re-queue count built up by earlier attempts at this message.
                unTrackQueued(messageId);

                log.debug("ImageProcessor " + processorName + " Completed Successfully...." + "\n" +
                        "Message with ID '" + messageId + "' has been acknowledged by thread '" + threadName + "'.");

                if (log.isDebugEnabled()) {
                    log.debug("\nThe message from queue '" + destinationQueue + "' was successfully handled by thread '" + threadName + "' using processor '" + processorName + "'." +
                            "\nMessage ID: " + messageId + (log.isTraceEnabled() ?
                            "\nText: " + qMessage.getMessageText() + "\nResults: " + processContext : ""));
                }
            } catch (Exception e) {
                // Undoes partial writes before the message goes back on the queue, so a retry
                // starts from the same database state.
                AccessHistoryUtil.safeRollback(ctxAccessHistory);

                String errMsg = "\nThe message from queue '" + destinationQueue + "' was not processed by thread '" + threadName + "'. It will be re-queued." +
                        "\nMessage ID: " + messageId + "\nText: " + qMessage.getMessageText();

                log.error(errMsg, e);

                AccessHistoryUtil.requeue(reader, qMessage, e);
                // Counts this re-queue; once the count passes maxRequeues, trackQueued discards
                // the message.
                trackQueued(resp);

                // Wrapped so the consumer loop can tell a processing failure, which it survives,
                // from other errors, which end it.
                throw new ImageProcessorException("ImageProcessor '" + processorName + "' failed to process message with ID '" + messageId + "'.", e);
            } finally {
                // Releases the context and clears the in-flight mark whether processing succeeded
                // or failed.
                AccessHistoryUtil.safeRelease(ctxAccessHistory);
                svc.unTrackEvent(messageId);
            }

        } else if (qMessage != null) {
            // Acknowledged so the provider does not deliver it again; no event tracking or
            // re-queue count is involved.
            log.debug("Received a message from the queue that has no content. Nothing to process.");
            resp.acknowledge();
        }

        return messageId;
    }

    // #### supporter methods
    private void logMessage(final Message msg) {
        // Whole messages are logged only when trace logging is on, even though they are written at
        // debug level.
        if (msg != null && log.isTraceEnabled()) {
            log.debug("\nProcessing Queue Message (" + destinationQueue + "):\n" + msg + "\n");
        }
    }

    /**
     * Raises the re-queue count for the response's message ID. With maxRequeues 3, counts 1 to 3
     * are only logged, while a count of 4 removes the entry and discards the message.
     */
    private void trackQueued(final MessageServiceResponse resp) {
        if (resp != null) {
            String messageId = resp.getMessage().getId();
            int cnt = svc.incrementQueuedCnt(messageId);

            if (cnt > maxRequeues) {
                log.info("The message '" + messageId + "' was not re-queued. It has exceeded the maximum allowed. It will be untracked and sent to the dead letter queue by the provider.");
                unTrackQueued(messageId);
                AccessHistoryUtil.discard(resp, "Too many re-queues.");
            } else {
                log.debug("Re-queue count for message '" + messageId + "': " + cnt + " of " + maxRequeues);
            }
        }
    }

    /**
     * Drops the message's re-queue count, so a later delivery with the same ID starts counting
     * again from zero.
     */
    private void unTrackQueued(final String messageId) {
        log.debug("Removing message with ID '" + messageId + "' from tracking.");
        svc.removeQueued(messageId);
    }
    // #### end supporter methods

}
