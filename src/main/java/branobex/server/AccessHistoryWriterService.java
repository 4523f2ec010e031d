package branobex.server;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.HistoryEventConsumer;
import branobex.accesshistory.exception.EmptyMessageException;
import branobex.accesshistory.exception.MessageReceivedException;
import branobex.accesshistory.exception.NullResponseException;
import branobex.accesshistory.exception.RefreshConsumerException;
import branobex.accesshistory.exception.ServiceNotRunningException;
import branobex.api.BranoBexContext;
import branobex.messagebus.api.MessageDestination;
import branobex.messagebus.api.MessageReader;
import branobex.messagebus.api.MessageService;
import branobex.messagebus.api.MessageServiceFactory;
import branobex.object.Configuration;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * A Service to process entries from the ACCESS_HISTORY message queue.
 */
public class AccessHistoryWriterService extends Service {

    /**
     * Logging object.
     */
    private static final Log log = LogFactory.getLog(AccessHistoryWriterService.class);

    /**
     * The default service name.
     */
    public static final String NAME = "AccessHistoryWriter";

    /**
     * Service configuration attribute name for the number of ConsumerThreads to create.
     */
    public static final String ARG_NUM_CONSUMER_THREADS = "numConsumerThreads";

    /**
     * Service configuration attribute name for the number of seconds for the MessageReader to
     * wait for receiving a message from the queue before returning to the caller.
     */
    public static final String ARG_READER_RECEIVE_TIMEOUT_SECS = "readerRcvTimeoutSecs";

    /**
     * Time (in milliseconds) that the consumer should "sleep" before executing again.
     */
    public static final long RETRY_WAIT_TIME = 5000;

    /**
     * Prefix for the name of the consumer threads.
     */
    private static final String THREAD_NAME_PREFIX = "HistoryEventConsumerThread-";

    /**
     * Map that tracks which threads have processed a history event.
     */
    private final Map<String, List<String>> eventMap;

    /**
     * Map that tracks the number of times a history event has been requeued due to processing
     * errors.
     */
    private final Map<String, Integer> requeued;

    /**
     * Thread executor for the consumer threads.
     */
    private static ExecutorService executorService = null;

    /**
     * The number of consumer threads to create.
     */
    private int numConsumerThreads;

    /**
     * The number of seconds for the MessageReader receive timeout.
     */
    private int readerRcvTimeoutSecs;

    /**
     * The ACCESS_HISTORY queue name.
     */
    private String destinationQueue = null;

    /**
     * Quiesced flag.
     */
    boolean _quiesced;

    /**
     * List of all the consumer threads this service creates.
     */
    List<ConsumerThread> consumerThreads = new ArrayList<ConsumerThread>();

    /**
     * Constructor.  Configures the name and generates a new uuid.
     */
    public AccessHistoryWriterService() {
        // assign the service name and uuid
        _name = NAME;
        _uuid = Util.uuid();

        // initialize the tracking maps
        eventMap = new ConcurrentHashMap<>();
        requeued = new ConcurrentHashMap<>();

        // The pool field is static, so it is shared by every instance of this service, and
        // constructing one clears it for all of them. start() builds a new pool only while the
        // field is null.
        executorService = null;
    }

    /**
     * Increments the number of times the specified messageId has been requeued.
     * 
     * @param messageId The unique message identifier.
     * @return The new count.
     */
    public int incrementQueuedCnt(String messageId) {
        int count = 0;
        // The get and the put must happen as one step. Without the lock, two callers could read
        // the same count and both write the same value, losing an increment.
        synchronized (requeued) {
            Integer in = requeued.get(messageId);
            if (null == in) {
                // add to the map
                count = 1;
            } else {
                // increment the count
                int val = in;
                // When the count reaches Integer.MAX_VALUE it restarts at 1 rather than
                // overflowing to a negative number.
                count = (val == Integer.MAX_VALUE) ? 1 : (val + 1);
            }
            requeued.put(messageId, count);
        }
        return count;
    }

    /**
     * Removes the requeue record for the specified messageId.
     * 
     * @param messageId The unique message identifier.
     */
    public void removeQueued(String messageId) {
        requeued.remove(messageId);
    }

    /**
     * @return The number of entries in the requeued map.
     */
    public int queuedSize() {
        return requeued.size();
    }

    /**
     * @param messageId The unique message identifier.
     * @return True if and only if the specified messageId is tracked by the requeued map, else false.
     */
    public boolean queuedContains(String messageId) {
        // ConcurrentHashMap.containsKey throws NullPointerException on a null key, so a null id
        // short-circuits to false.
        return ((null != messageId) && requeued.containsKey(messageId));
    }

    /**
     * @return A string listing the keys in the requeued map.
     */
    public String getQueuedKeys() {
        // This concatenates the key set's toString, giving output such as "[id1, id2]", or "[]"
        // when the map is empty.
        return "" + requeued.keySet();
    }

    /**
     * Tracks which threads are consuming a specified message
     *
     * @param messageId The unique message identifier.
     * @param threadName The name of the thread consuming the message
     */
    public void trackEvent(String messageId, String threadName) {
        // Tracking happens only while debug logging is on. Otherwise the map stays empty and
        // nothing is warned about.
        if (log.isDebugEnabled()) {
            // The ArrayList values are not thread-safe. The lock keeps creating the list,
            // appending to it and publishing it together.
            synchronized (eventMap) {
                List<String> threads = eventMap.get(messageId);
                if (threads == null) {
                    threads = new ArrayList<>();
                }
                threads.add(threadName);
                // The put is needed for a newly created list. Putting an existing list back again
                // changes nothing.
                eventMap.put(messageId, threads);
                // if more than 1 thread is handling a message, log a warning
                if (threads.size() > 1) {
                    log.warn("The message with ID '" + messageId + "' was processed by multiple (" +
                            threads.size() + ") threads.");
                }
            }
        }
    }
    
    /**
     * Remove tracking for specified message
     *
     * @param messageId The unique message identifier.
     */
    public void unTrackEvent(String messageId) {
        if (log.isDebugEnabled()) {
            // This is guarded by the same debug check as trackEvent, since the map is only filled
            // while debug logging is on.
            eventMap.remove(messageId);
        }
    }

    /**
     * Starts the consumer threads if the broker and access history are enabled.
     */
    @Override
    public void start()  throws GeneralException {

        // This service can be configured, but should not be started if either the
        // broker is disabled OR ACCESS_HISTORY is disabled
        if (!MessageServiceFactory.getInstance().isEnabled()) {
            // A disabled broker turns a running service off, but only logs if the service was
            // never started.
            if (_started) {
                log.info("Broker is not enabled - terminating service");
                terminate();
            } else {
                log.info("Broker is not enabled - the service will not be started");
            }
        } else if (!Configuration.getSystemConfig().
            getBoolean("accessHistoryEnabled")) {
            if (_started) {
                log.info("AccessHistory is not enabled - terminating service");
                terminate();
            } else {
                log.info("AccessHistory is not enabled - the service will not be started");
            }

        } else if (Util.isNullOrEmpty(destinationQueue)) {
            log.error("destinationQueue is not present in AccessHistory configuration.");

         // Make sure the ACCESS_HISTORY queue is up and ready to consume before starting
         } else if (!checkDestinationQueues()) {
            log.error(destinationQueue + " is not reachable on the broker.");

         } else {
            _started = true;
            _startDate = new Date();
            log.debug("Starting " + _name + " (uuid=" + _uuid + ")");
            _quiesced = false;
            // The parameters are re-read so the pool size and receive timeout reflect the current
            // service definition.
            setServiceParams();

            // Start the consumer threads
            if (executorService == null) {
                log.debug("AccessHistoryWriter service is starting consumer threads");
                // The core size equals the max size and the work queue is unbounded. Each
                // ConsumerThread submits one long-running task, so each consumer holds one pool
                // worker for its whole life.
                executorService = new ThreadPoolExecutor(
                        numConsumerThreads,
                        numConsumerThreads,
                        0L, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>(),
                        new CustomNameThreadFactory("accesshistorywriter"));

                // Initialize and start all consumer threads.
                for (int i = 0; i < numConsumerThreads; i++) {
                    log.debug("Starting AccessHistoryWriterService thread #" + i);
                    ConsumerThread cThread =
                        new ConsumerThread(THREAD_NAME_PREFIX + i);
                    cThread.setAccessHistoryWriterService(this);
                    cThread.execute();
                    consumerThreads.add(cThread);
                }
            }
        }
    }

    /**
     * A private utility method to verify that the ACCESS_HISTORY message queue is ready
     * to consume messages.
     * 
     * @return boolean True if queue is ready to consume, else false.
     */
    private boolean checkDestinationQueues() {
        // The reader is opened only to prove that the queue is reachable. try-with-resources
        // closes both the reader and the service before returning true.
        try (MessageService messageService =
            MessageServiceFactory.getInstance().createMessageService();
            MessageReader reader = messageService.getReader(
            MessageDestination.queueBuilder().setName(destinationQueue).build())) {
            return true;
        } catch (GeneralException e) {
            log.debug(String.format(
                "The queue [%s] is not ready to consume, unable to start service.", destinationQueue));
        } catch (Exception ex) {
            log.error("Unknown exception has occurred when trying to create a message reader.", ex);
        }
        return false;
    }

    /**
     * Configure will set the configuration attributes, but should not start the service.
     */
    @Override
    public void configure(BranoBexContext ctx)  throws GeneralException {
        // The parameters are loaded before the enable checks, so they are set even when the
        // service is then terminated.
        setServiceParams();

        // Disable the service if the Broker is not enabled
        if (!MessageServiceFactory.getInstance().isEnabled()) {
            if (_started) {
                log.info("Broker is not enabled - terminating service");
                terminate();
            }
        }

        // Disable the service if ACCESS_HISTORY is not enabled
        if (!Configuration.getSystemConfig().getBoolean("accessHistoryEnabled")) {
            if (_started) {
                log.info("AccessHistory is not enabled - terminating service");
                terminate();
            }
        }

        // Try to get the AccessHistoryConfiguration object from the shared cache but it may
        // not be there on a stand-alone install
        Configuration ahConfig = Configuration.getAccessHistoryConfig();
        if (ahConfig == null) {
            ahConfig = ctx.getObjectByName(Configuration.class,
                                                           "AccessHistoryConfiguration");
        }

        // Get the ACCESS_HISTORY queue name from the config
        destinationQueue = (ahConfig != null) ?
            ahConfig.getString("destinationQueue") :
            null;
    }

    /**
     * Suspend this service - stop the consumer threads.
     */
    @Override
    public void suspend() throws GeneralException {
        log.debug("Suspending");
        // Clearing _started stops execute() from doing anything until start() runs again.
        _started = false;
        _startDate = null;
        log.debug("Suspending the AccessHistoryWriter service - stopping consumer threads " +
                "that are running");
        stopConsumerThreads();
    }

    /**
     * Terminate this service - stop the consumer threads.
     */
    @Override
    public void terminate() throws GeneralException {
        log.debug("Terminating AccessHistoryWriterService...");
        _started = false;
        _startDate = null;
        log.debug("Stopping consumer threads...");
        stopConsumerThreads();
    }

    /**
     * Quiesce this service so the consumer threads stop after their current work.
     */
    public void quiesce() throws GeneralException {
        log.debug("Quiescing AccessHistoryWriter service");
        // This only sets a flag. Each consumer checks it between HistoryEventConsumer runs, so any
        // consuming already in progress finishes first. The pool itself stays up.
        _quiesced = true;
    }

    /**
     * Wait until all consumer threads have shutdown cleanly or otherwise.
     */
    public void waitForThreadsExit() {
        boolean anyRunning;
        // This polls every 1000 ms and returns once every recorded consumer has set exited. An
        // empty list returns at once.
        while (!consumerThreads.isEmpty()) {
            anyRunning = false;
            Iterator<ConsumerThread> threadIt = consumerThreads.iterator();
            ConsumerThread consumerThread;
            while (threadIt.hasNext()) {
                consumerThread = threadIt.next();
                if (!consumerThread.exited) {
                    log.debug("Thread " + consumerThread.name + " is still running.");
                    anyRunning = true;
                    break;
                }
            }
            if (!anyRunning) {
                log.debug("All AccessHistoryWriter threads have quiesced.");
                break;
            } else {
                try {
                    log.debug("Waiting for " + 1000 + " ms before checking for quiescence.");
                    Thread.sleep(1000);
                } catch(InterruptedException ie) {
                    // The interrupt status is restored rather than swallowed.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Set the service configuration attributes.
     */
    private void setServiceParams() {
        numConsumerThreads = _definition.getInt(ARG_NUM_CONSUMER_THREADS);
        // A zero or negative value falls back to 10 threads.
        if (numConsumerThreads < 1) {
            log.warn("The AccessHistoryWriter service configured numConsumerThreads, " +
                    _definition.getString(ARG_NUM_CONSUMER_THREADS) + ", " +
                    "must be an integer of 1 or greater.  Setting to 10.");
            numConsumerThreads = 10;
        }

        readerRcvTimeoutSecs = _definition.getInt(ARG_READER_RECEIVE_TIMEOUT_SECS);
        // A zero or negative value falls back to a 10-second receive timeout.
        if (readerRcvTimeoutSecs < 1) {
            // Set the number of seconds down to something reasonable.
            readerRcvTimeoutSecs = 10;
            log.warn("The AccessHistoryWriter service configured readerRcvTimeoutSecs, " +
                _definition.getString(ARG_READER_RECEIVE_TIMEOUT_SECS) + ", must be and integer of " +
                "1 or greater.  Setting to 10.");
        }

        log.debug("Number of Access History consumer threads: " + numConsumerThreads);
        log.debug("Access History Reader Receive Timeout (seconds): " + readerRcvTimeoutSecs);
    }

    /**
     * Orderly shutdown consumer threads.
     */
    private void stopConsumerThreads() throws GeneralException {
        // If there is no pool, or it is already shut down, there is nothing to do.
        if ((executorService != null) && !executorService.isShutdown()) {
            log.debug("Performing an orderly shutdown of AccessHistoryWriterService consumer pool...");
            // shutdown() accepts no new tasks. Running consumers see isShutdown() at their next
            // loop check and exit.
            executorService.shutdown();
            try {
                // The caller can block for up to 60 s here, and up to 120 s in total if the forced
                // stop is needed as well.
                if (!executorService.awaitTermination(60L, TimeUnit.SECONDS)) {
                    log.debug("Service failed to terminate in a timely manner. " +
                            "Issuing immediate stop command.");
                    // shutdownNow() interrupts the workers, which also cuts short the 5-second
                    // retry sleep.
                    executorService.shutdownNow();
                    if (!executorService.awaitTermination(60L, TimeUnit.SECONDS)) {
                        log.error("AccessHistoryWriterService thread pool did not terminate properly.");
                    }
                }
            } catch (InterruptedException ie)  {
                log.debug("Received an interrupt. The AccessHistoryWriterService will stop immediately.");
                executorService.shutdownNow();
                // The interrupt status is restored after forcing the stop.
                Thread.currentThread().interrupt();
            }
            // The field is cleared even if termination failed, so the next start() builds a fresh
            // pool.
            executorService = null;
        }
    }

    /**
     * Checks that access history is still enabled and that the consumer threads
     * are still running.
     */
    @Override
    public void execute(BranoBexContext context) throws GeneralException {

        if (_started) {
            // if AccessHistory is disabled while the server is running, fail gracefully
            if (!Configuration.getSystemConfig().getBoolean("accessHistoryEnabled")) {
                log.info("AccessHistory is not enabled - terminating service");
                terminate();
            } else {
                log.debug("Executing AccessHistoryWriter Service");

                // If the executor service shuts down unexpectedly, suspend this service
                if ((executorService == null) || executorService.isShutdown()) {
                    log.warn("Unexpected shutdown of AccessHistoryWriter threads");
                    suspend();
                }
            }
        }
    }

    /**
     * @return True if the service is enabled else false.
     */
    @Override
    public boolean isEnabled() {
        // For the AccessHistoryWriterService to be enabled requires the access history config
        // exists and that the broker is enabled.
        return Configuration.getAccessHistoryConfig() == null ? false :
            MessageServiceFactory.getInstance().isEnabled();
    }

    /**
     * @return True if the service is quiesced else false.
     */
    public boolean isQuiesced() {
        return _quiesced;
    }

    /**
     * Class that creates, initializes, and manages an instance of service consumer
     * threads.
     */
    private class ConsumerThread {
        // Thread name assigned to the running consumer.
        String name;

        // False until the thread is started, and then this is flipped to true when
        // thread exits.
        boolean exited = false;

        // The service used by the thread to perform actual work.
        AccessHistoryWriterService service = null;

        /**
         * @param name This thread's name.
         */
        public ConsumerThread(String name) {
            this.name = name;
            log.debug("Consumer thread '" + name + "' has been created.");
        }

        /**
         * Assigns an instance of AccessHistoryWriterService to the thread.
         * 
         * @param svc Instance of AccessHistoryWriterService.
         */
        public void setAccessHistoryWriterService(AccessHistoryWriterService svc) {
            service = svc;
        }

        /**
         * Schedules an instance of HistoryEventConsumer for execution in the
         * executorService.
         */
        public void execute() {
            // If no broker, do nothing - by this point the service should be stopped
            // However, if the user has configured the AccessHistoryWriterService
            // to run, under normal conditions the broker should be enabled
            if (MessageServiceFactory.getInstance().isEnabled()) {
                log.debug("Starting execution for thread '" + this.name + "'.");
                // Each ConsumerThread submits exactly one task to the pool, and that task loops
                // until shutdown or quiesce.
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The pool worker is renamed so that log lines and trackEvent record the
                        // consumer's name rather than the factory's name.
                        Thread.currentThread().setName(name);
                        // Always process until this thread or the executor service shuts down
                        while (!executorService.isShutdown() && !isQuiesced()) {
                            try {

                                log.debug("Starting new HistoryEventConsumer in thread '" +
                                        Thread.currentThread().getName() + "'.");
                                // The pool, this service and the receive timeout are passed to
                                // each new consumer.
                                HistoryEventConsumer heConsumer =
                                        new HistoryEventConsumer(executorService, service, readerRcvTimeoutSecs);
                                heConsumer.startConsuming();

                            // Empty message exception should never happen here but cover it just in case.
                            } catch (EmptyMessageException eme) {
                                log.debug("Not expected to happen here.", eme);
                            // Refresh the consumer
                            } catch (RefreshConsumerException rce) {
                                log.debug("Refreshing the HistoryEventConsumer.", rce);
                            // Read back from getNext() of the MessageReader was null
                            } catch (NullResponseException nme) {
                                log.warn("The queue read returned a null response.", nme);
                            // The ExecutorService is not in a running state
                            } catch (ServiceNotRunningException snre) {
                                log.warn("The executor service is not running. Processing will stop.", snre);
                            // An unexpected 'failed' message was returned from the queue
                            } catch (MessageReceivedException mre) {
                                log.warn("The queue read returned a 'failed' message.", mre);
                            // Unhandled exceptions.
                            } catch (Throwable t) {
                                log.error("AccessHistory consumer exited in error.", t);
                            }

                            // The condition is checked again before sleeping, so a shutdown or
                            // quiesce does not wait an extra 5000 ms.
                            if (!executorService.isShutdown() && !isQuiesced()) {
                                log.debug("AccessHistory consumer will be refreshed in " + RETRY_WAIT_TIME + " ms.");
                                try {
                                    log.debug("Waiting for " + RETRY_WAIT_TIME + " ms before trying to read from queue again.");
                                    Thread.sleep(RETRY_WAIT_TIME);
                                } catch(InterruptedException ie) {
                                    // After an interrupt the flag is restored and the loop
                                    // condition is evaluated again.
                                    Thread.currentThread().interrupt();
                                }
                            }
                        }
                        // The executor service has shutdown.
                        log.debug("Executor service has been shutdown. AccessHistory consumer: " +
                                Thread.currentThread().getName());
                        // Every exception is caught inside the loop, so this runs whenever the
                        // loop ends. waitForThreadsExit() depends on this flag.
                        exited = true;
                    }
                });
            } else {
                // Chances are, this is never going to execute
                log.warn("Unable to execute AccessHistoryWriterService. "
                    + "Broker is disabled.");
            }
        }
    }

}
