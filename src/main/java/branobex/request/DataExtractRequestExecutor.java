package branobex.request;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.ObjectUtil;
import branobex.api.BranoBexContext;
import branobex.dataextract.ExtractedObjectWriter;
import branobex.dataextract.ObjectSelector;
import branobex.dataextract.SenderContext;
import branobex.dataextract.model.ExtractedObject;
import branobex.dataextract.model.builders.ExtractedObjectBuilder;
import branobex.dataextract.model.builders.ImageValueObjectBuilder;
import branobex.dataextract.model.configuration.TransformationConfig;
import branobex.messagebus.api.MessageDestination;
import branobex.messagebus.api.MessageReader;
import branobex.messagebus.api.MessageService;
import branobex.messagebus.api.MessageServiceFactory;
import branobex.messagebus.api.MessageServiceResponse;
import branobex.object.Attributes;
import branobex.object.NamedTimestamp;
import branobex.object.Partition;
import branobex.object.Request;
import branobex.object.BranoBexObject;
import branobex.object.TaskResult;
import branobex.task.BaseDataExtractExecutor;
import branobex.task.TaskMonitor;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Message;
import branobex.tools.Util;

public class DataExtractRequestExecutor extends AbstractRequestExecutor {


    /**
     * Log instance
     */
    Log log = LogFactory.getLog(DataExtractRequestExecutor.class);

    /**
     * A flag indicating that the task should be terminated.
     */
    boolean _terminate;

    /**
     * Most of these keys are read from the partitioned args. The inbound message count, time to
     * live and time stamp are read from the request itself.
     */
    public static final String ARG_EXTRACTED_OBJECT_DATE = "extractedObjectDate";
    public static final String ARG_DEQUEUE_DELAY = "dequeueDelay";
    public static final String ARG_NUM_DEQUEUE_RETRIES = "numDequeueRetries";
    public static final String ARG_DEQUEUE_RETRY_WAIT_INTERVAL = "dequeueRetryWaitInterval";
    public static final String ARG_DATAEXTRACT_MESSAGE_FILTER = "dataExtractMessageFilter";
    public static final String ARG_INTERNAL_PROCESS_QUEUE = "internalProcessQueue";
    public static final String ARG_TASK_DEF_NAME = "taskDefinitionName";
    public static final String ARG_PARTITION = "partition";
    public static final String ARG_INBOUND_MESSAGE_COUNT = "inboundMessageCount";
    public static final String ARG_TIME_TO_LIVE_IN_MINUTES = "timeToLiveInMinutes";
    public static final String ARG_TIME_STAMP = "timeStamp";

    /**
     * These must match the phase numbers assigned to the requests, since execute dispatches on
     * them.
     */
    public static final int PHASE_PARTITION_EXECUTION = 1;
    public static final int PHASE_FINISH = 10;

    /**
     * Partitioned args passed into the execute method
     */
    Attributes<String, Object> _args;

    /**
     * Current BranoBex context
     */
    BranoBexContext _context;

    /**
     * Currently executing Partition
     */
    Partition _partition;

    /**
     * The current request being executed
     */
    Request _request;

    /**
     * The current task result being executed. Used to store/update attributes and output information/error messages.
     */
    TaskResult _result;

    /**
     * The current task monitor for the request being executed. Used to get task results, update progress, etc.
     */
    TaskMonitor _taskMonitor;

    /**
     * Object selector configured by a given YAML configuration. Not available until into doParititionExecution.
     */
    ObjectSelector _objectSelector;

    /**
     * counter to keep track of objects processed for the current Partition
     */
    int _objectsProcessed;

    /**
     * counter to keep track of objects successfully dispatched for the current Partition
     */
    int _objectsDispatched;

    /**
     * Counter to keep track of failed objects for the current Partition
     */
    int _objectsExtractFailed;

    /**
     * Counter to keep track of objects that could not be found for the current Partition
     */
    int _objectsNotFound;

    /**
     * The date to populate the extractedObjectDate property of the ExtractedObject
     */
    Date _extractDate;

    /**
     * The delay in ms to wait between checks for waiting messages on the destination queue
     */
    long _dequeueDelay;

    /**
     * The number of times to retry the dequeue when the inbound destination queue is empty.
     */
    int _numDequeueRetries;

    /**
     * The delay in ms between calls to receive messages from the inbound destination queue. Defaults to 5000.
     */
    long _dequeueRetryWaitInterval;

    private BaseDataExtractExecutor.ExtractedObjectsStatsHelper _extractedObjectStatsHelper;

    public DataExtractRequestExecutor() {

    }

    /**
     * Executes the phase of the given request.
     *
     * @param ctx  the BranoBexContext for performing operations.
     * @param request  the request to execute.
     * @param args  partitioned args that were previously assigned to the task.
     */
    @Override
    public void execute(BranoBexContext ctx, Request request, Attributes<String, Object> args)
            throws RequestPermanentException, RequestTemporaryException {
        // Construct task monitor for this request execution
        this._taskMonitor = new TaskMonitor(ctx, request);
        this._context = ctx;
        this._request = request;
        this._result = request.getTaskResult();
        this._args = args;

        // Dispatch on the request phase
        int phase = request.getPhase();
        // Phases other than partition execution and finish are ignored.
        switch (phase) {
            case PHASE_PARTITION_EXECUTION:
                doPartitionExecution();
                break;
            case PHASE_FINISH:
                doFinish();
                break;
            default:
                break;
        }
    }

    /**
     * This method executes in the Final Request.
     *
     * It examines the total number of ExtractedObject messages reported by:
     *  - the Master TaskResult (See TaskResult.partitionResults)
     *  - the Partition TaskResult (See TaskResult.totalExtractedObjects)
     *
     * against the inboundMessageCount written by the Object Selector to its outbound destination.
     *
     * If they are equal, all is well.
     *
     *
     * Otherwise, we note a message in the PartitionResult, either by:
     *   - examining messages in the queue count and logging the number of messages still in the queue if greater than ZERO
     *     messages succeeded, so the number of leftover messages equals the difference. For the sake of accuracy, we will drain
     *     the queue to find the remaining number of messages.
     *   - The timeToLiveInMinutes has expired (which would mean we do not know exactly how many messages automatically expired and were removed from the queue).
     */
    private void doFinish() {
        // The master result is locked, merged and then committed in finally, so the lock is
        // released even when locking or merging throws.
        TaskResult mergedResult = null;
        TaskResult masterResult = null;
        int inboundMessageCount = _request.getInt(DataExtractRequestExecutor.ARG_INBOUND_MESSAGE_COUNT);

        try {
            masterResult = _taskMonitor.lockMasterResult();
            mergedResult = masterResult.mergePartitionResults();
        }
        catch (GeneralException ex) {
            log.error("Error locking master result when processing Final Request.", ex);
        }
        finally {
            try {
                _taskMonitor.commitMasterResult();
            }
            catch (GeneralException ex) {
                log.error("Error when committing master result.", ex);
            }
        }

        // If either lock or merge failed, no comparison is made and the named timestamp is neither
        // unlocked nor updated.
        if (mergedResult == null) {
            log.error("Error for merged master result.");
        } else if (masterResult == null) {
            log.error("Error for master result.");
        } else {
            try {
                int totalExtractedObjects = mergedResult.getInt("totalExtractedObjects");
                // A count mismatch or any error message on the merged result is treated as a
                // failed run. The named timestamp is then only unlocked and keeps its previous
                // date.
                if (totalExtractedObjects != inboundMessageCount || !Util.isEmpty(mergedResult.getMessagesByType(Message.Type.Error))) {
                    if (_request.getBoolean("enableNamedTimestamp")) {
                        // Unlock the named timestamp associated with time stamp.
                        String namedTimestampName = _request.getString("namedTimestamp");
                        if (Util.isEmpty(namedTimestampName)) {
                            log.error("Parameter namedTimestampName is missing from request.");
                        } else {
                            NamedTimestamp namedTimestamp = ObjectUtil.getNamedTimestamp(_context, namedTimestampName);
                            ObjectUtil.unlockObject(_context, namedTimestamp, "persistent");
                        }
                    }
                    // The queue is drained only when fewer objects were extracted than were sent.
                    // If more were extracted, no drain happens and no leftover message is added.
                    if (totalExtractedObjects < inboundMessageCount) {
                        int messageCount = 0;
                        // The 60000 ms budget is charged only for receive calls that return
                        // nothing. Successful receives cost nothing, so a long backlog is drained
                        // fully, while an empty queue ends the loop after about 600 empty 100 ms
                        // polls.
                        long timeOut = 60000;
                        try (MessageService messageService = MessageServiceFactory.getInstance().createMessageService();
                             MessageReader messageReader = getMessageReader(messageService)) {
                            while (true) {
                                // Draining stops once the drained count closes the gap, so it
                                // never consumes more messages than the shortfall. For example,
                                // with inboundMessageCount 100 and totalExtractedObjects 90, at
                                // most 10 messages are taken off the queue.
                                if ((totalExtractedObjects + messageCount) >= inboundMessageCount) {
                                    break;
                                }

                                long beginTime = System.currentTimeMillis();
                                MessageServiceResponse result = messageReader.receive(100, TimeUnit.MILLISECONDS);
                                if (result.isSuccess()) {
                                    ++messageCount;
                                } else if (timeOut > 0) {
                                    // Only the elapsed time of the failed receive is subtracted.
                                    // The budget may go negative, and the next failed receive then
                                    // leaves the loop.
                                    timeOut -= ((int) (System.currentTimeMillis() - beginTime));
                                } else {
                                    break;
                                }
                            }

                        } catch (Exception ex) {
                            log.error("Error draining queue while processing Final Request result.", ex);
                        }

                        Message warnMsg = null;
                        // After draining, any remaining gap means some messages were neither
                        // processed nor left in the queue. With a positive time to live they may
                        // have expired, so the exact number is unknown.
                        if ((totalExtractedObjects + messageCount) < inboundMessageCount) {
                            // With a positive time to live the message cites expiry instead of
                            // naming the queue, because expired messages cannot be counted.
                            int timeToLiveInMinutes = _request.getInt(DataExtractRequestExecutor.ARG_TIME_TO_LIVE_IN_MINUTES);
                            if (timeToLiveInMinutes > 0) {
                                warnMsg = Message.error("task_msg_warn_data_extract_message_leftover_expire", timeToLiveInMinutes);
                            } else {
                                String queueName = getInternalProcessQueueName(_args);
                                // A fallback label is used in the message when no queue name was
                                // passed.
                                queueName = !Util.isEmpty(queueName) ? queueName : "processing queue";
                                String messageFilter = getDataExtractMessageFilter(_args);
                                if (!Util.isEmpty(messageFilter)) {
                                    warnMsg = Message.error("task_msg_warn_data_extract_message_leftover_selector", messageFilter, queueName);
                                } else {
                                    warnMsg = Message.error("task_msg_warn_data_extract_message_leftover", queueName);
                                }
                            }
                        } else if ((totalExtractedObjects + messageCount) == inboundMessageCount) {
                            warnMsg = Message.error("task_msg_warn_data_extract_message_drained");
                        }

                        // Leftover messages are downgraded to warnings if the task has been terminated.
                        if (warnMsg != null) {
                            // Any terminated partition, a terminated master, or this executor's
                            // own flag downgrades the leftover message to a warning and marks this
                            // partition result terminated.
                            boolean isTerminated = false;
                            List<TaskResult> partitionedResults = masterResult.getPartitionResults();

                            for (TaskResult result : Util.safeIterable(partitionedResults)) {
                                if (result.isTerminated()) {
                                    isTerminated = true;
                                    break;
                                }
                            }

                            try {
                                TaskResult partitionResult = _taskMonitor.lockPartitionResult();
                                if (_terminate || isTerminated || masterResult.isTerminated()) {
                                    warnMsg.setType(Message.Type.Warn);
                                    partitionResult.setTerminated(true);
                                }

                                partitionResult.addMessage(warnMsg);
                            } catch (Exception ex) {
                                log.error("Error processing Final Request result.", ex);
                            } finally {
                                try {
                                    _taskMonitor.commitPartitionResult();
                                } catch (GeneralException ex2) {
                                    log.error("Error saving Final Request result.", ex2);
                                }
                            }
                        }
                    }
                }
                else {
                    // We successfully ran the DataExtract, update the named timestamp we used to iterate against the changedObjects model.
                    if (_request.getBoolean("enableNamedTimestamp")) {
                        // This is the success path: the named timestamp is unlocked and advanced
                        // to the timeStamp carried by the request.
                        Date timeStamp = _request.getDate(ARG_TIME_STAMP);
                        String namedTimestampName = _request.getString("namedTimestamp");
                        if (timeStamp == null) {
                            log.error("Parameter timestamp is missing from request.");
                        }
                        if (Util.isEmpty(namedTimestampName)) {
                            log.error("Parameter namedTimestampName is missing from request.");
                        }

                        NamedTimestamp namedTimestamp = ObjectUtil.getNamedTimestamp(_context, namedTimestampName);
                        ObjectUtil.unlockAndUpdateNamedTimestamp(_context, namedTimestamp, timeStamp);
                    }
                }
            } catch (Exception ex) {
                log.error("Error processing Final Request result.", ex);
            }
        }
    }

    /**
     * Performs the partition execution of the Request Executor.
     * @throws RequestPermanentException Thrown if there was an unrecoverable error thrown while executing the request.
     */
    public void doPartitionExecution() throws RequestPermanentException {
        // Identify the Partition whose execution we are performing
        this._partition = (Partition)_request.getAttribute(ARG_PARTITION);
        // A new helper on each partition execution keeps extractDetails limited to this
        // partition's dispatches.
        this._extractedObjectStatsHelper = new BaseDataExtractExecutor.ExtractedObjectsStatsHelper();
        // A missing partition is only logged and execution continues.
        if (_partition == null) {
            log.error("Error encountered processing partition[" + _request.getName() + "]");
        }
        TaskMonitor taskMonitor = new TaskMonitor(_context, _request);
        log.debug("starting partition[" + _request.getName() + "]");
        try {
            // The date applied to all extracted objects as their detected date.
            _extractDate = getExtractDate(_args);
            _dequeueDelay = getDequeueDelay(_args);
            _numDequeueRetries = getNumDequeueRetries(_args);
            _dequeueRetryWaitInterval = getDequeueRetryWaitInterval(_args);
            String configurationName = getExtractYAMLConfigName(_args);
            // When already terminated, no ObjectSelector is built, no messages are consumed and no
            // partition counters are written.
            if (!isTerminated()) {
                _objectSelector = new ObjectSelector(_context, configurationName);
                doMessageBusExecution(taskMonitor, _request);
            }
        } catch (GeneralException ex) {
            // Obtaining an Object Selector and generating extracted objects is critical so we rethrow as a RequestPermanentException
            log.error("Failed to obtain ObjectSelector and generate extracted objects", ex);
            // Any GeneralException from building the selector or running the message loop fails
            // the request as permanent.
            throw new RequestPermanentException(ex);
        }
    }

    /**
     * Obtains the Data Extract Message Filter from partitioned args.
     * @param args Partitioned arguments.
     * @return the data extract message filter if found.
     */
    private String getDataExtractMessageFilter(Attributes<String, Object> args) {
        return args.getString(ARG_DATAEXTRACT_MESSAGE_FILTER);
    }

    /**
     * Obtains the internal process queue name from partitioned args.
     * @param args Partitioned arguments.
     * @return the internal process queue if found.
     */
    private String getInternalProcessQueueName(Attributes<String, Object> args) {
        return args.getString(ARG_INTERNAL_PROCESS_QUEUE);
    }

    /**
     * Obtains the Extract Date from partitioned args.
     * @param args Partitioned arguments.
     * @return the extract date found.
     */
    private Date getExtractDate(Attributes<String, Object> args) {
        return args.getDate(ARG_EXTRACTED_OBJECT_DATE);
    }

    /**
     * Obtains the dequeue delay from partitioned args.
     * @param args Partitioned arguments.
     * @return the dequeue delay found.
     */
    private long getDequeueDelay(Attributes<String, Object> args) {
        return args.getLng(ARG_DEQUEUE_DELAY);
    }

    /**
     * Obtains the number of dequeue retries from partitioned args.
     * @param args Partitioned arguments.
     * @return the number of dequeue retry attempts found.
     */
    private int getNumDequeueRetries(Attributes<String, Object> args) {
        return args.getInt(ARG_NUM_DEQUEUE_RETRIES);
    }

    /**
     * Obtains the dequeue retry wait interval from partitioned args.
     * @param args Partitioned arguments.
     * @return the dequeue retry wait interval found, or the default if not positive.
     */
    private long getDequeueRetryWaitInterval(Attributes<String, Object> args) {
        long interval = args.getLng(ARG_DEQUEUE_RETRY_WAIT_INTERVAL);
        // A zero, negative or absent interval falls back to the 5000 ms default.
        if (interval <= 0) {
            interval = DEFAULT_DEQUEUE_RETRY_WAIT_INTERVAL;
        }
        return interval;
    }

    /**
     * Method used to obtain the configuration name to use to retrieve the yml config from a partitioned arg.
     * @param args Partitioned arguments.
     * @return The name of configuration.
     */
    private String getExtractYAMLConfigName(Attributes<String, Object> args) {
        return args.getString("configuration");
    }

    /**
     * Default number of millis to wait before re-attempting a dequeue from the configured inbound messagebus destination.
     */
    public static long DEFAULT_DEQUEUE_RETRY_WAIT_INTERVAL = 5*1000;//ms to sleep

    /**
     * Performs the following functions for the given monitor and request:
     *  - dequeues object Ids from the inbound queue via the MessageService
     *  - creates a {@link branobex.dataextract.model.ExtractedObject }
     *  - pushes the ExtractedObject onto the outbound destination
     *  - records the counters and statistics in the partition result
     *
     * @param monitor The monitor used for reporting/releasing stats/etc.
     * @param request The request being executed
     * @throws GeneralException
     */
    private void doMessageBusExecution(TaskMonitor monitor, Request request) throws GeneralException {
        log.debug("Partition[" + request.getName() + "] starting to pull object messages to process");

        // Show current progress of the task in the TPE.
        monitor.updateProgress("Processing messages");

        // Track errors if necessary
        Map<String, Message> errorMessages = new HashMap<>();

        try (MessageService messageService = MessageServiceFactory.getInstance().createMessageService();
             ExtractedObjectWriter writer = new ExtractedObjectWriter(_objectSelector.getMessageDestination(), messageService);
             MessageReader readerObjectsMessageDestination = getMessageReader(messageService)) {
            // Statistic names for dispatched objects
            Message msg = new Message("task_out_data_extract_extracted_objects_dispatched");
            String outerStatsName = msg.getLocalizedMessage();
            String innerStatsName = "extractedObject type";
            boolean queueEmpty = false;
            log.debug(request.getName() + " starting to look for objects to process");
            // Begin main loop
            while (!queueEmpty) {
                // Termination is checked once per message. A terminate request therefore lets the
                // current object finish and stops before the next dequeue, and counters are still
                // written.
                if (isTerminated()) {
                    log.debug("Partition " + _request.getName() + " has been terminated, breaking out of loop to consume messages from inbound queue");
                    break;
                }
                // A non-positive delay skips the sleep between dequeues.
                if (_dequeueDelay > 0) {
                    try {
                        log.debug("Sleeping "+ _dequeueDelay + " ms before attempting dequeue from queue");
                        // Restore the interrupt flag and leave the loop so partition results are
                        // still recorded.
                        Thread.sleep(_dequeueDelay);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
                //Need to make sure that we receive the same object type that was sent.
                String type;
                String id;
                Class clazz;
                //Pull a ExtractedObject identifier from the inbound queue.
                MessageServiceResponse resultIds = readerObjectsMessageDestination.receive(500, TimeUnit.MILLISECONDS);
                if (resultIds.isFailed() || resultIds.isEmpty()) {
                    monitor.updateProgress("Confirming end of messages");
                    if (_numDequeueRetries > 0) {
                        //If messages aren't available right away, then hit the queue several times
                        //in an effort to confirm the absence of additional messages.
                        //Don't automatically blow out of the loop on first message failure.
                        for (int messageReadAttemptCount = 0; messageReadAttemptCount < _numDequeueRetries; messageReadAttemptCount++) {
                            resultIds = readerObjectsMessageDestination.receive(500, TimeUnit.MILLISECONDS);
                            if (resultIds.isFailed() || resultIds.isEmpty()) {
                                if (resultIds.getComment() != null) {
                                    log.debug("Failed message with comment " + resultIds.getComment());
                                }
                                log.debug("Retrying receive()");
                                try {
                                    log.debug("Sleeping "+ _dequeueRetryWaitInterval + " ms before re-attempting dequeue");
                                    Thread.sleep(_dequeueRetryWaitInterval);
                                } catch (InterruptedException e) {
                                    Thread.currentThread().interrupt();
                                    break;
                                }
                            } else {
                                if (messageReadAttemptCount > 0) {
                                    log.debug("We finally got a message after trying " + (messageReadAttemptCount+1) + " times");
                                    monitor.updateProgress("Processing messages");
                                }
                                break;
                            }
                        }
                    }
                }
                // The last response decides. An interrupt during a retry sleep leaves an empty
                // response, so the loop ends here as if the queue were empty.
                if (resultIds.isFailed() || resultIds.isEmpty()) {
                    queueEmpty = true;
                    log.debug("work pool is empty. We have confirmed end of messages.  No more work for Partition: " + request.getName());
                } else {
                    //Extract ExtractedObject information from the message.
                    String messageText = resultIds.getMessage().getMessageText();
                    //If the message can't be deserialized to something like anything we understand (EX: ObjectSelectorTypeResult), log as an error.
                    //Otherwise, we will blow up attempting to access attributes from a null reference.
                    BaseDataExtractExecutor.ObjectSelectorTypeResult result = JsonHelper.fromJson(BaseDataExtractExecutor.ObjectSelectorTypeResult.class, messageText);
                    // A message that cannot be parsed is consumed but not counted in
                    // _objectsProcessed. It therefore shows up later as a shortfall against
                    // inboundMessageCount in the Final Request.
                    if (result == null) {
                        log.error("inbound queue message contained unexpected text");
                    } else {
                        id = result.getObjectId();
                        type = result.getObjectType();
                        clazz = result.getTypeClass();
                        // The count is taken before extraction, so it includes not-found and
                        // failed objects. This is the value written as totalExtractedObjects and
                        // compared with inboundMessageCount in doFinish.
                        _objectsProcessed++;

                        ExtractedObject extractedObject = null;
                        boolean errorExtracting = false;
                        try {
                            extractedObject = createExtractedObject(type, clazz, id);
                        } catch (GeneralException e) {
                            log.warn("Failed to create extractedObject for " + type + " with id: " + id);
                            errorExtracting = true;
                            // Only one error message is kept per object type, however many objects
                            // of that type fail.
                            if (!errorMessages.containsKey(type)) {
                                errorMessages.put(type, Message.error("task_msg_error_data_extract_object_failure", type));
                            }
                        }
                        // A null result without an exception means an input was missing or the
                        // object no longer exists, and it is counted as not found.
                        if (extractedObject == null) {
                            if (errorExtracting) {
                                _objectsExtractFailed++;
                            } else {
                                _objectsNotFound++;
                            }
                            continue; //Unable to construct the ExtractedObject, skip sending to reporting.
                        } else {
                            log.debug("created extractedObject for id " + id + ", sending to outbound queue");
                            boolean successful = push(extractedObject, writer);
                            if (successful) {
                                _objectsDispatched++;
                                _extractedObjectStatsHelper.incrementStatistics(outerStatsName, innerStatsName, type);
                            } else {
                                // A failed push ends the whole loop. The remaining messages stay
                                // in the inbound queue, where the Final Request counts and drains
                                // them.
                                errorMessages.put(request.getName(), Message.error("task_msg_error_data_extract_object_push_failure", request.getName()));
                                // Stop processing once a push to the outbound destination fails
                                break;
                            }
                        }
                    }
                }
            }

            try {
                log.debug("finished processing objects, closing reader and message service now");
                // The reader is closed here so a close failure is logged on its own.
                // Try-with-resources will still call close again on exit.
                readerObjectsMessageDestination.close();
            } catch (Exception e) {
                log.error("could not close the reader for partition[" + request.getName() + "] ", e);
            }
        } catch (GeneralException ex) {
            log.error("Error getting message service from MessageServiceFactory, destination, and or reader for partition[" + request.getName() + "] ", ex);
            errorMessages.put("", Message.error("task_msg_error_data_extract_messagebus_failure", request.getName()));
        } catch (Exception e) {
            log.error("could not close the MessageService for partition[" + request.getName() + "] ", e);
        }

        log.debug("partition["+request.getName()+"] done, finished with doMessageBusExecution, setting results");
        try {
            //update the task results
            TaskResult result = _taskMonitor.lockPartitionResult();
            // Counters are stored as strings; doFinish reads totalExtractedObjects back with
            // getInt from the merged result.
            result.setAttribute("totalExtractedObjects", Util.itoa(_objectsProcessed));
            result.setAttribute("totalExtractedObjectsDispatched", Util.itoa(_objectsDispatched));
            result.setAttribute("totalExtractedObjectsNotFound", Util.itoa(_objectsNotFound));
            result.setAttribute("totalExtractedObjectsFailed", Util.itoa(_objectsExtractFailed));
            result.setAttribute("extractDetails", _extractedObjectStatsHelper.getStats());
            monitor.updateProgress("Finished Partition[" + request.getName() + "]");
            if (!Util.isEmpty(errorMessages)) {
                result.addMessages(Util.asList(errorMessages.values()));
            }
        } catch (Exception e) {
            log.error("Error processing for partition[" + request.getName() + "] ", e);

        } finally {
            try {
                // The commit sits in finally so the partition result is written and released even
                // if setting attributes fails.
                monitor.commitPartitionResult();
            } catch (GeneralException ex) {
                log.error("Error saving partition result for partition[" + request.getName() + "] ", ex);
            }
        }
    }

    /**
     * Creates a MessageReader on the inbound MessageDestination using a JMS selector.
     * @see #getDataExtractMessageFilter getDataExtractMessageFilter for the message filter that will be injected in the JMS selector.
     * @param messageService The messaging service used to create the reader.
     * @return The reader on the inbound message destination with a JMS filter to only consume DataExtract Messages.
     * @throws GeneralException Thrown if the filter property or the queue name is not found.
     */
    private MessageReader getMessageReader(MessageService messageService) throws GeneralException {
        String messageFilter = getDataExtractMessageFilter(_args);
        // Both the filter and the queue name are required; the check throws before any reader is
        // created on the bus.
        if (Util.isEmpty(messageFilter)) {
            log.warn("DataExtract MessageFilter is missing but it is required to identify the Object Selector messages to read.");
            throw new GeneralException("task_msg_error_data_extract_missing_message_filter");
        }
        String internalProcessQueueName = getInternalProcessQueueName(_args);
        if (Util.isEmpty(internalProcessQueueName)) {
            log.warn("Internal Process Queue is missing but it is required to identify the queue to read.");
            throw new GeneralException("task_msg_error_data_extract_missing_internal_process_queue");
        }

        MessageDestination destObjectsInboundMessageDestination = MessageDestination.queueBuilder().setName(internalProcessQueueName).build();
        //We only want to register a message reader that matches the filter of the JMS Selector we make.
        final String filterText = "%s='%s'";
        // The selector matches the dataExtractMessageFilter message property against the
        // configured value. For example, the filter abc gives dataExtractMessageFilter='abc'.
        String jmsSelector = String.format(filterText, DataExtractRequestExecutor.ARG_DATAEXTRACT_MESSAGE_FILTER, messageFilter);
        log.debug(String.format("Filtering out Object Selector messages with JMS Selector : [%s]", jmsSelector));
        return messageService.getReader(destObjectsInboundMessageDestination, jmsSelector);
    }

    /**
     * Construct an ExtractedObject from the provided inputs.
     *
     * @param type The type of the extractedObject (ex: Identity or ObjectConfig). This is used when creating the ObjectId field in ExtractedObject.
     * @param typeClass The {@link Class} of the extracted object to create
     * @param id The id of the object to retrieve from the database
     * @return {@link ExtractedObject}, or null if an input is missing or the object was not found
     * @throws GeneralException - if anything goes wrong building the model object.
     */
    private ExtractedObject createExtractedObject(String type, Class typeClass, String id)
            throws GeneralException {
        ExtractedObject extractedObject = null;
        // Missing inputs return null without throwing, which the caller counts as not found.
        if (Util.isNullOrEmpty(type) || (typeClass == null) || Util.isNullOrEmpty(id)) {
            log.error("Object type , Object class, and id are required.");
        } else {
            log.debug("creating ExtractedObject for type: " + type + " id: " + id + "of class: " + typeClass);
            try {
                //Construct one from the ID and persistence metadata.
                ExtractedObjectBuilder builder = new ExtractedObjectBuilder();
                builder.setDetectedDate(_extractDate);
                builder.setObjectType(type);
                BranoBexObject branoBexObject = ImageValueObjectBuilder.readBranoBexObject(_context, typeClass, id, ImageValueObjectBuilder.ReadType.ID);
                // An object that cannot be read by id yields null, not an exception.
                if (branoBexObject != null) {
                    builder.setObject(branoBexObject);
                    TransformationConfig transformationConfig = _objectSelector.getTransformationConfig();
                    builder.setTransformationConfig(transformationConfig);
                    extractedObject = builder.build(_context);
                    extractedObject.setOperation(ExtractedObject.EventOperation.capture);
                }
            } catch (Exception ex) {
                log.error("An error occurred while creating an ExtractedObject for type of '" + typeClass.getName() + "' with id/name of '" + id + "' of class '" +  typeClass + "'.", ex);
                throw new GeneralException(ex);
            }
        }
        return extractedObject;
    }

    /**
     * Pushes the given extracted object to the outbound destination.
     * @param extractedObject the object to push
     * @param writer the writer used to push the object
     * @return true if the push succeeded
     */
    private boolean push(ExtractedObject extractedObject, ExtractedObjectWriter writer) {
        // Success is true only when the response reports success. A response that is neither
        // failed nor successful also returns false.
        boolean success = false;
        MessageDestination outboundDestination = _objectSelector.getMessageDestination();
        // Without an outbound destination every push fails, so the first extracted object stops
        // the message loop.
        if (outboundDestination != null) {
            log.debug("Writing to outbound destination " + outboundDestination);
            try {
                MessageServiceResponse resp = writer.push(extractedObject, SenderContext.POLL);
                if (resp.isFailed()) {
                    log.error("Failed to push extractedObject to outbound message destination");
                } else if (resp.isSuccess()) {
                    success = true;
                }
            } catch (Exception ex) {
                log.error("Failed to create ExtractedObjectWriter and push ExtractedObject.", ex);
            }
        } else {
            log.error("No outbound destination given");
        }
        return success;
    }

    /**
     * Method invoked by the thread executing our logic when a user requests termination of a currently executing data extract job.
     * @return Always returning true.
     */
    @Override
    public boolean terminate() {
        log.debug("Terminate in request " + _request.getName());
        // This only sets the flag; the message loop and doFinish read it.
        _terminate = true;
        return true;
    }

    public boolean isTerminated() {
        return _terminate;
    }
}
