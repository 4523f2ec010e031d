/*
 * Runs a data extract task in two stages: stored intercepted deletions are pushed straight to the
 * selector's own message destination, then every object the ObjectSelector picks is sent, page by
 * page, as one OBJECT_SELECTOR message to a destination supplied by the subclass. If any of those
 * messages were sent, Request partitions plus a later-phase finish request are launched to read
 * them back. Every message carries a filter property taken from the TaskResult id, and that value
 * is also copied into the args given to each request so partitions can find this run's messages.
 * Counts and per-type deletion statistics are written onto the TaskResult under the RET_ keys. An
 * optional NamedTimestamp is locked at the start and is unlocked here only when execution ends
 * before the finish request is built.
 */
package branobex.task;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.LongNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.ObjectUtil;
import branobex.api.BranoBexContext;
import branobex.dataextract.ExtractedObjectWriter;
import branobex.dataextract.ObjectSelector;
import branobex.dataextract.SenderContext;
import branobex.dataextract.model.ExtractedObject;
import branobex.messagebus.api.MessageDestination;
import branobex.messagebus.api.MessageService;
import branobex.messagebus.api.MessageServiceFactory;
import branobex.messagebus.api.MessageServiceResponse;
import branobex.messagebus.api.MessageType;
import branobex.messagebus.api.MessageWriter;
import branobex.object.Attributes;
import branobex.object.InterceptedDelete;
import branobex.object.NamedTimestamp;
import branobex.object.Partition;
import branobex.object.Request;
import branobex.object.RequestDefinition;
import branobex.object.Server;
import branobex.object.ServiceDefinition;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.object.TaskStatistics;
import branobex.server.ServicerUtil;
import branobex.service.dataextract.InterceptedDeleteService;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.JsonParseException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * Base class for data extract task executors.
 */
public abstract class BaseDataExtractExecutor extends AbstractTaskExecutor {
    ///////////////////////////////////////////////////////////////////////////
    //
    // STATIC FIELDS AND CONSTANTS
    //
    ///////////////////////////////////////////////////////////////////////////

    private static Log log = LogFactory.getLog(BaseDataExtractExecutor.class);

    /**
     * Task argument naming the extract YAML configuration; the value both builds the
     * ObjectSelector and selects which intercepted deletions belong to this task.
     */
    public static final String ARG_EXTRACT_CONFIG = "configuration";
    /**
     * Names the RequestDefinition used both to ask for a suggested partition count and to build
     * every partition and finish Request.
     */
    public static final String REQUEST_DEFINITION_NAME = "Data Extract Partition";

    /**
     * Result attribute keys. The two deletion counts are stored as strings through Util.itoa,
     * RET_OBJECT_MESSAGES as an int, and RET_EXTRACT_DETAILS as the nested TaskStatistics list
     * built by ExtractedObjectsStatsHelper.
     */
    public static final String RET_DELETE_EXTRACTED_OBJECTS = "totalDeletionExtractedObjects";
    public static final String RET_DELETE_EXTRACTED_OBJECTS_DISPATCHED = "totalDeletionExtractedObjectsDispatched";
    public static final String RET_OBJECT_MESSAGES = "totalObjectMessages";
    public static final String RET_OBJECTS = "totalExtractedObjects";
    public static final String RET_OBJECTS_DISPATCHED = "totalExtractedObjectsDispatched";
    public static final String RET_OBJECTS_NOT_FOUND = "totalExtractedObjectsNotFound";
    public static final String RET_OBJECTS_FAILED = "totalExtractedObjectsFailed";
    public static final String RET_EXTRACT_DETAILS = "extractDetails";

    
    ///////////////////////////////////////////////////////////////////////////
    //
    // INSTANCE VARIABLES
    //
    ///////////////////////////////////////////////////////////////////////////

    BranoBexContext _context;
    /**
     * Assigned at the start of execute(); the other methods read these and depend on execute()
     * having begun.
     */
    TaskMonitor _monitor;
    TaskResult _result;
    TaskSchedule _schedule;
    Attributes<String, Object> _args;
    /**
     * Set by terminate() and polled by the type loop, the deletion loop and the per-record
     * callback; once true, no further selector messages are sent.
     */
    private boolean _terminate;
    int _extractedObjectCount;
    int _extractedObjectDispatchedCount;
    /**
     * Both deletion counters are reset before processDeletions runs. The first counts every
     * intercepted delete that yields non-empty JSON; the second counts only those whose push
     * succeeded and whose stored row was then removed.
     */
    int _deletionObjectCount;
    int _deletionObjectDispatchedCount;
    /**
     * Per-type tally of dispatched deletions. A new one is created in each execute() call and
     * published as RET_EXTRACT_DETAILS.
     */
    private ExtractedObjectsStatsHelper _deletedObjectsStatsHelper;

    /**
     * The service is released and the object-message writer closed in execute()'s inner finally
     * block.
     */
    MessageService _messageService;
    /**
     * Destination from createMessageDestination(); its name and time to live are copied into the
     * request args so partitions read the same queue with the same expiry.
     */
    MessageDestination _destinationObjects;
    MessageWriter _writerForObjectMessages;
    /**
     * Number of partition requests to build. It is set by setPartitionCount() before the selector
     * is created and is at least 1 after that call.
     */
    int _partitionSize;
    int _partitionsCreated;
    /**
     * Captured once per run. It is stamped into args, used as the detectedDate of each dispatched
     * deletion, and is the start point for the half-TTL cutoff in CreateAndLaunchPartitions.
     */
    Date _extractDate;
    ObjectSelector _objectSelector;
    /**
     * Task argument keys: a boolean that enables the NamedTimestamp lock, and the timestamp's
     * name, which defaults to the task definition name when blank.
     */
    public static final String NAMED_TIMESTAMP_ENABLED = "enableNamedTimestamp";
    public static final String NAMED_TIMESTAMP_NAME = "namedTimestamp";
    /**
     * Becomes true just before the requests are launched; after that, execute() no longer unlocks
     * the NamedTimestamp in its outer finally block.
     */
    private boolean finalPhaseRequestCreated;

    ///////////////////////////////////////////////////////////////////////////
    //
    // CONSTRUCTOR
    //
    ///////////////////////////////////////////////////////////////////////////

    public BaseDataExtractExecutor() {
        this._terminate = false;
        this._partitionSize = 0;
        this._partitionsCreated = 0;
        this.finalPhaseRequestCreated = false;        
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // ABSTRACT AND OVERRIDDEN METHODS
    //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Create the <code>MessageDestination</code> the object selector
     * messages are sent to.
     * 
     * @return MessageDestination
     * @throws GeneralException
     */
    protected abstract MessageDestination createMessageDestination() throws GeneralException;

    /**
     * Besides setting the polled flag, marks the result terminated at once; _result is assigned
     * only in execute(), so this expects execute() to have started.
     */
    @Override
    public boolean terminate() {
        log.info("User requested termination");
        this._terminate = true;
        this._result.setTerminated(true);
        return true;
    }

    public boolean isTerminated() {
        return this._terminate;
    }
    

    /**
     * The execute method is an entry point for the task after it is scheduled. It sends a message for
     * each selected object and launches the partitions that process them.
     * 
     */
    @Override
    public void execute(BranoBexContext context, TaskSchedule schedule, TaskResult result, Attributes<String, Object> args)
            throws Exception {
        // The monitor must be ready before the selection loop reports progress; an existing
        // TaskMonitor on the executor is reused.
        configureMonitor(context, result);
        this._context = context;
        this._result = result;
        this._schedule = schedule;
        this._args = args;
        // A fresh helper per run keeps deletion statistics from an earlier execute() call out of
        // this result.
        this._deletedObjectsStatsHelper = new ExtractedObjectsStatsHelper();
        // An AtomicInteger because the count is incremented inside the handleType lambda, where a
        // plain local int could not be modified.
        AtomicInteger inboundMessageCount = new AtomicInteger();

        _extractDate = new Date();
        // The extract date goes into args first, so every later copy made for a request carries
        // it.
        this._args.putClean("extractedObjectDate", _extractDate);

        String extractYAMLConfigName = getExtractYAMLConfigName(args);

        NamedTimestamp namedTimestamp= null;
        try { 
            // Three gates in order: the message bus must be enabled, some server must be able to
            // run the Request service, and only then is the NamedTimestamp locked. Either of the
            // first two failures just adds an error and reaches the outer finally with nothing
            // locked.
            if(!MessageServiceFactory.getInstance().isEnabled(_context)) {
                log.error(new Message("task_msg_error_data_extract_message_bus_disabled").getMessage());
                _result.addMessage(Message.error("task_msg_error_data_extract_message_bus_disabled"));
            } else if(!isRequestServiceAvailable()) {
                log.error(new Message("task_msg_error_data_extract_request_service_unavailable").getMessage());
                _result.addMessage(Message.error("task_msg_error_data_extract_request_service_unavailable"));
            }else {
                try {
                    namedTimestamp = getAndLockNamedTimestamp(args);
                } catch (GeneralException e) {
                    log.error("NamedTimestamp Failure, unable to unlock NamedTimestamp.", e);
                    _result.addMessage(Message.error("task_msg_error_data_extract_named_timestamp"));
                    // Returning here leaves namedTimestamp null, so the outer finally has nothing
                    // to unlock.
                    return;
                }
                // A GeneralException from the partition count propagates out of execute() after
                // the outer finally unlocks the timestamp.
                setPartitionCount();
                
                try {
                    log.debug("getting ObjectSelector");
                    // A failure here returns with only an error message; the outer finally still
                    // unlocks the timestamp.
                    _objectSelector = new ObjectSelector(_context, extractYAMLConfigName, namedTimestamp);
                } catch (GeneralException e) {
                    log.error("Error creating ObjectSelector, DataExtract YAML config is missing or invalid: " + extractYAMLConfigName, e);
                    _result.addMessage(Message.error("task_msg_error_data_extract_yamlconfig", extractYAMLConfigName));
                    return;
                }

                try {
                    _messageService = MessageServiceFactory.getInstance().createMessageService();
                    // A null service is turned into the same GeneralException path as a creation
                    // failure, so both report the communication error.
                    if(_messageService == null) {
                        throw new GeneralException("Null MessageService returned.");
                    }
                }catch(GeneralException e) {
                    log.error("Error to create message service: ", e);
                    _result.addMessage(Message.error("task_msg_error_data_extract_communication"));
                    return;
                }
                
                ExtractedObjectWriter writer = null;
                try {
                    // This writer targets the selector's own destination and is used only for the
                    // deletion stage; the selection stage uses a separate writer on the subclass
                    // destination.
                    writer = new ExtractedObjectWriter(_objectSelector.getMessageDestination(), _messageService);
                } catch(GeneralException e) {
                    log.error("Failed to create ExtractedObjectWriter.", e);
                    _result.addMessage(Message.error("task_msg_error_data_extract_processing_deletions_writer_failed"));
                    return;
                }

                // The finally block attached to this try closes the selection writer and releases
                // the message service whatever happens below.
                try {
                    log.debug("trying to processDeletions");
                    this._deletionObjectCount = 0;
                    this._deletionObjectDispatchedCount = 0;
                    // Deletions are sent before selection. processDeletions catches its own
                    // GeneralException and records a warning, so a deletion failure does not stop
                    // the selection stage.
                    processDeletions(extractYAMLConfigName, writer);
                    log.debug("Creating correlationId for message identification");
                    // The filter is also stored in args; the same value is stamped on every
                    // selector message and later set on the result.
                    String messageFilter = createMessageFilterString(result);
                    /**
                     * If no NamedTimestamp (or no timestamp on it) is set, the destination's
                     * time to live is set to 0 so the messages don't expire.
                     */

                    try {
                        _destinationObjects = createMessageDestination();
                        // With no NamedTimestamp, or one without a timestamp, the TTL becomes 0.
                        // That makes messageExpiration 0 below, which disables both the in-loop
                        // expiry check and the half-TTL cutoff.
                        if ((null == namedTimestamp || null == namedTimestamp.getTimestamp()) && null != _destinationObjects) {
                            _destinationObjects.setTimeToLiveInMinutes(0);
                        }

                        /**
                         * Getting writer and creating & sending messages for object selector type to inbound destination
                         */
                        log.debug("getting writer from message service");
                        _writerForObjectMessages = _messageService.getWriter(_destinationObjects);

                        Set<String> objectTypes = new HashSet<>();
                        log.debug("fetching objects to extract");
                        objectTypes = _objectSelector.getObjectsTypesToExtract();
                        long messageStartTime = System.currentTimeMillis();
                        // TTL in minutes, read once; 0 means no expiry checks are made in the
                        // loop.
                        int messageExpiration = _destinationObjects.getTimeToLiveInMinutes();
                        boolean messageExpired = false;
                        log.debug("Request objects to process from ObjectSelector to create messages for inbound destination");
                        // Termination and expiry are checked only between types here. Within a
                        // type, the paging loop checks expiry after each page and the callback
                        // checks termination per record.
                        for (String objectType : objectTypes) {
                            if (isTerminated()) {
                                log.debug("while looping through objectTypes to process, the task has been terminated");
                                break;

                            } else if (messageExpired) {
                                break;
                            }

                            try {
                                // Paging state per type: offset advances by recordPageSize after
                                // each page while handleType returns true, giving offsets 0,
                                // 10000, 20000 and so on.
                                boolean recordsToProcess = true;
                                // Snapshot of the running total, so the per-type log lines can
                                // show how many messages this type produced.
                                int initialRecordCount = inboundMessageCount.get();
                                int offset = 0;
                                int recordPageSize = 10000;
                                while (recordsToProcess) {
                                    // The callback is invoked once per selected object with that
                                    // object's type, class and id.
                                    recordsToProcess = _objectSelector.handleType(objectType, recordPageSize, offset, (type, clazz, id) -> {
                                        try {
                                            // Records reaching the callback after termination are
                                            // skipped without a message and are not counted.
                                            if (!isTerminated()) {
                                                branobex.messagebus.api.Message msg = new branobex.messagebus.api.Message();
                                                ObjectSelectorTypeResult handleTypeResult = new ObjectSelectorTypeResult(type, clazz, id);
                                                // The payload is the JSON of an
                                                // ObjectSelectorTypeResult, so each message carries
                                                // the type, class and id of one object.
                                                String handleTypeResultJSON = JsonHelper.toJson(handleTypeResult);
                                                msg.setMessageText(handleTypeResultJSON);
                                                msg.setType(MessageType.OBJECT_SELECTOR);
                                                // The filter property lets each consumer pick out
                                                // only this run's messages from the destination.
                                                msg.setStringProperty("dataExtractMessageFilter", messageFilter);
                                                _writerForObjectMessages.send(msg);
                                                log.debug("sent message to inbound queue " + _destinationObjects.getName() + " on broker " + _messageService.toString() + " for " + type + " with id " + id + " and datExtractMessageFilter=" + messageFilter);
                                                // Counted only after send returns. A send that
                                                // throws is caught below and logged, leaves the
                                                // count unchanged, and the page continues with the
                                                // next record.
                                                inboundMessageCount.getAndIncrement();
                                            } else {
                                                log.debug("task was terminated, skipping handleType message to inbound queue for"+ type + " with id " + id);
                                            }

                                        } catch(Exception e) {
                                            log.error("Error getting writer and creating messages for message service destination", e);
                                        }
                                    });
                                    if (recordsToProcess) {
                                        // Tested only when another page follows: expired when the
                                        // TTL is positive and the elapsed time reaches it in ms.
                                        // Example: a TTL of 30 minutes gives 30*60*1000 =
                                        // 1,800,000 ms, so a page ending 31 minutes after
                                        // messageStartTime stops both this loop and the type loop.
                                        messageExpired = ((messageExpiration > 0) && (System.currentTimeMillis() >= (messageStartTime + (messageExpiration * 60 * 1000))));
                                        if (messageExpired) {
                                            // messages may be expired or will be in a bit
                                            log.error("Messages have already expired during processing object.");
                                            _result.addMessage(Message.error("task_msg_error_data_extract_message_expired"));
                                            break;
                                        } else {
                                            offset += recordPageSize;
                                            log.debug(String.format("Processed %s records for %s", (inboundMessageCount.get() - initialRecordCount), objectType));
                                            // Progress shows the running total across all types,
                                            // not just the current one.
                                            updateProgress(_context, _result, String.format((new Message("task_out_data_extract_selectingObjectMessages")).getLocalizedMessage(), objectType, inboundMessageCount.get()));
                                        }
                                    }
                                }
                                log.debug(String.format("Completed processing %s records for %s.", (inboundMessageCount.get() - initialRecordCount), objectType));
                                
                            } catch (Exception e) {
                                // A failure in one type records an error naming that type and
                                // moves on to the next; messages already sent for it stay counted.
                                log.error("Exception during processing for handle object "+objectType, e);
                                _result.addMessage(Message.error("task_msg_error_data_extract_object_handle" , objectType));
                                continue;
                            }

                        }

                        // record the number of object messages sent to the inbound destination
                        _result.setAttribute(BaseDataExtractExecutor.RET_OBJECT_MESSAGES, inboundMessageCount.get());

                        // report that we are getting ready to launch our partitions
                        _monitor.updateProgress(String.format((new Message("task_out_data_extract_launchObjectMessages")).getLocalizedMessage(), inboundMessageCount.get()), -1, true);

                        // With zero messages, no requests are launched at all, not even the finish
                        // request, so finalPhaseRequestCreated stays false and the timestamp is
                        // unlocked below.
                        if (inboundMessageCount.get() != 0) {
                            // These entries are copied into every request, so partitions read the
                            // expected message count, filter, queue name and TTL from their args.
                            this._args.put("timeStamp", _extractDate);
                            this._args.put("inboundMessageCount", inboundMessageCount.get());

                            // Store data extract message filter in args so partitions can retrieve them
                            result.setAttribute("dataExtractMessageFilter", messageFilter);
                            this._args.put("dataExtractMessageFilter", messageFilter);
                            this._args.put("internalProcessQueue", this._destinationObjects.getName());
                            this._args.put("timeToLiveInMinutes", this._destinationObjects.getTimeToLiveInMinutes());

                            log.debug("creating and launching partitions");
                            // The returned count includes the finish request, so it is one more
                            // than the number of partitions built.
                            this._partitionsCreated = CreateAndLaunchPartitions(messageExpired);
                            log.debug("created and launched " + this._partitionsCreated + " partitions");

                        } else {
                            log.debug("Zero messages, partitions are skipped.");
                        }
                    } catch(GeneralException e) {
                        // A GeneralException from destination creation, getWriter or launching
                        // lands here as a single writer error; other exceptions propagate after
                        // both finally blocks run.
                        log.error("Unable to get Writer from MessageService due to communication issues with broker: ", e);
                        _result.addMessage(Message.error("task_msg_error_data_extract_writer"));
                    }
                }finally {
                    log.debug("done handling objects in executor sent " + inboundMessageCount + " messages.");
                    // The null checks cover failures that occur before the writer or the service
                    // was assigned.
                    if(_writerForObjectMessages != null) {
                        _writerForObjectMessages.close();
                    }
                    
                    if(_messageService != null) {
                        MessageServiceFactory.getInstance().release(_messageService);
                    }
                }
            }
        } finally {
            // Unlocked only when no finish request was built; once one exists, this method leaves
            // the lock held. The commit persists the unlock.
            if (null != namedTimestamp && !this.finalPhaseRequestCreated) {
                ObjectUtil.unlockObject(_context, namedTimestamp, "persistent");
                _context.commitTransaction();
            }
        }
    }
    
    /**
     * Uses the suggested partition count; if there is none, falls back to the maxThreads
     * of the request definition (at least 1).
     * 
     **/
    private void setPartitionCount() throws GeneralException {
        // A return of 0 triggers the fallback to the definition's maxThreads. Example: maxThreads
        // 0 gives 1 partition, and maxThreads 4 gives 4.
        _partitionSize = getSuggestedPartitionCount(_context, false, REQUEST_DEFINITION_NAME);
        if (_partitionSize == 0) {
            log.debug("Timeout waiting for suggested partitions, using max thread default");
            RequestDefinition requestDef = _context.getObjectByName(RequestDefinition.class, REQUEST_DEFINITION_NAME);
            int maxThreads = requestDef.getInt("maxThreads");
            _partitionSize = maxThreads > 0 ? maxThreads : 1;
        }
    }
    
    /**
     * Check that there is an active server on which the Request service is allowed to run.
     */
    private boolean isRequestServiceAvailable() {
        // Returns true on the first active server that is allowed to run the Request service. A
        // lookup failure is logged and reported as unavailable, which execute() turns into an
        // error message.
        boolean available = false;
        try {
            ServiceDefinition serviceDef = _context.getObjectByName(ServiceDefinition.class, "Request");
            List<Server> servers = _context.getObjects(Server.class);
            for (Server server : servers) {
                if ((!server.isInactive()) && (ServicerUtil.isServiceAllowedOnServer(_context, serviceDef, server.getName()))) {
                    available = true;
                    break;
                }
            }
        } catch (GeneralException ge) {
            log.error("Unable to check Servers for included services");
        }
        return available;
    }

    /**
     * Returns Locked NamedTimestamp based on args provided
     * @param args
     * @return
     * @throws GeneralException
     */
    private NamedTimestamp getAndLockNamedTimestamp(Attributes<String, Object> args) throws GeneralException {
        // Returns null when the flag is off. A blank name falls back to the task definition name
        // and is written back into args, so the copies made for requests carry the resolved name.
        if(args.getBoolean(NAMED_TIMESTAMP_ENABLED)) {
            String namedTimestampString = args.getString(NAMED_TIMESTAMP_NAME);
            if(Util.isEmpty(namedTimestampString)) {
                namedTimestampString = _result.getDefinition().getName();
                args.put(NAMED_TIMESTAMP_NAME, namedTimestampString);
            }
            NamedTimestamp namedTimestamp = null;
            try {
                // If the fallback name is also blank, no lookup happens and null is returned.
                if(!Util.isEmpty(namedTimestampString)) {
                    namedTimestamp = ObjectUtil.getNamedTimestamp(_context, namedTimestampString);
                    // The lock is committed at once, before selection starts. A failure in the
                    // fetch, the lock or the commit is rethrown as a GeneralException naming the
                    // timestamp.
                    namedTimestamp = ObjectUtil.lockNamedTimestamp(_context, namedTimestamp, BaseDataExtractExecutor.class.getSimpleName());
                    _context.commitTransaction();
                    return namedTimestamp;
                }
            } catch(GeneralException e) {
                throw new GeneralException("Unable to create/fetch NamedTimestamp for provided name: " + namedTimestampString);
            }
        }
        return null;
    }

    /**
     * Query the InterceptedDelete table for entries relating to the current tasks configuration
     * These Intercepted Delete objects contain the JSON representation of a deleted object.
     * Each one is dispatched to the message destination and then removed.
     * @param extractYAMLConfigName
     * @param writer
     */
    private void processDeletions(String extractYAMLConfigName, ExtractedObjectWriter writer) throws GeneralException {
        log.debug("Processing Deletions for this Extract YAMLConfig");

        try {
            // The outer statistics group is the localized dispatched-deletions label, the inner
            // group is a fixed name, and each leaf is named after an image type.
            Message msg = new Message("task_out_data_extract_deleted_objects_dispatched");
            String outerStatsName = msg.getLocalizedMessage();
            String innerStatsName = "extractedDeletedObject type";
            InterceptedDeleteService deletedObjectService = new InterceptedDeleteService(this._context);
            // Ids of the intercepted deletes stored for this config; an empty list returns early
            // and leaves the deletion result attributes unset.
            List<String> idsToProcess = deletedObjectService.getIdsByExtractConfig(extractYAMLConfigName);

            if (Util.isEmpty(idsToProcess)) {
                log.debug("No deletion objects exist for this Extract YAMLConfig, done processing deletions");
                return;
            }

            for (String id : idsToProcess) {
                if (isTerminated()) {
                    log.debug("while looping through idsToProcess for intercepted delete, the task has been terminated");
                    break;
                }

                String objectJson = null;
                InterceptedDelete interceptedDelete = deletedObjectService.getInterceptedDelete(id);
                // The stored JSON is enriched only when the row exists, has a deletion date,
                // parses, and has the delete operation; any other case leaves objectJson null.
                if (interceptedDelete != null) {
                    Date deletedDate = interceptedDelete.getObjectDeletedDate();
                    if (deletedDate != null) {
                        String json = interceptedDelete.getExtractedObjectJson();
                        JsonNode extractedObjectNode = null;
                        try {
                            // invalid JSON can't be processed here, so the fallback lookup below is used for it
                            extractedObjectNode = JsonHelper.getJsonNode(json);
                        } catch (JsonParseException jpe) {
                            log.error("Failed to process intercepted delete for entity with ID '" + id + "'. The JSON is invalid.\n" + json);
                        }
                        if (extractedObjectNode != null) {
                            String operation = JsonHelper.findJsonPropertyAsString(extractedObjectNode, "operation");
                            // Only entries whose operation is "delete" receive the two dates and
                            // produce JSON. Any other operation leaves objectJson null, so the
                            // fallback lookup below is used for that id.
                            if (ExtractedObject.EventOperation.delete.name().equals(operation)) {
                                // Both dates are written as epoch milliseconds: detectedDate is
                                // this run's extract date and deletedDate is the row's deletion
                                // date. The cast requires the parsed root to be a JSON object.
                                LongNode extractDateNode = LongNode.valueOf(_extractDate.getTime());
                                ((ObjectNode) extractedObjectNode).set("detectedDate", extractDateNode);
                                LongNode detectedDateNode = LongNode.valueOf(deletedDate.getTime());
                                ((ObjectNode) extractedObjectNode).set("deletedDate", detectedDateNode);
                                objectJson = JsonHelper.toJson(extractedObjectNode);
                            }
                        }
                    }
                }

                // Fallback for any id not enriched above: the service supplies the extract JSON
                // for that id.
                if (objectJson == null) {
                    objectJson = deletedObjectService.getObjectExtractJson(id);
                }
               log.debug("processing object: "+objectJson);
               // Null or empty JSON is logged and skipped, and the stored row is not deleted here.
               if(Util.isNotNullOrEmpty(objectJson))
               {
                    // Counted as found before the push, whether or not dispatch then succeeds.
                    this._deletionObjectCount++;
                    // The image type is read by JSON pointer and becomes this deletion's statistic
                    // name.
                    String type = JsonHelper.findJsonProperty(objectJson, "/eventImage/imageType");
                    // The row is deleted only after a successful push, so a failed push leaves it
                    // in place. The dispatched count and the statistics rise only when that delete
                    // also succeeds.
                    MessageServiceResponse resp = writer.push(objectJson, SenderContext.POLL);
                    boolean deleteSucceeded = false;
                    if(!resp.isFailed()) {
                        deleteSucceeded = deletedObjectService.deleteInterceptedDelete(id);
                        if (deleteSucceeded) {
                            this._deletionObjectDispatchedCount++;
                            this._deletedObjectsStatsHelper.incrementStatistics(outerStatsName, innerStatsName, type);
                        }
                    }else {
                        log.error("Failed to push message to outbound message destination");
                    }
                }
                else
                {
                    log.error("objectJson is null or empty, no message will be dispatched for id: "+id);
                }
            }
            log.debug("setting number of deletion objects found to: "+this._deletionObjectCount);
            // Results are written after the loop even when termination broke out early, so partial
            // counts are recorded.
            _result.setAttribute(RET_DELETE_EXTRACTED_OBJECTS, Util.itoa(this._deletionObjectCount));
            log.debug("setting number of deletion object messages dispatched to: "+this._deletionObjectDispatchedCount);
            _result.setAttribute(RET_DELETE_EXTRACTED_OBJECTS_DISPATCHED, Util.itoa(this._deletionObjectDispatchedCount));
            log.debug("setting statistics for deletion objects dispatched");
            _result.setAttribute(RET_EXTRACT_DETAILS, this._deletedObjectsStatsHelper.getStats());
        } catch(GeneralException e) {
            log.error("Failed to process deletions for this task.", e);
            // Only a warning is added, and execute() goes on to the selection stage.
            _result.addMessage(Message.warn("task_msg_warn_data_extract_processing_deletions_failed"));
        }
        
    }

    /**
     * Reuse the executor's monitor if it is a TaskMonitor, otherwise create a new TaskMonitor.
     * 
     * @param context BranoBexContext from the calling method.
     * @param result TaskResult from the calling method.
     */
    private void configureMonitor(BranoBexContext context, TaskResult result) {
        // When getMonitor() returns null or something other than a TaskMonitor, a new TaskMonitor
        // bound to this context and result is used.
        Monitor baseMonitor = getMonitor();
        if ((null != baseMonitor) && ((baseMonitor instanceof TaskMonitor))) {
            this._monitor = (TaskMonitor) baseMonitor;
        }
        // A monitor already held from an earlier run on this instance is kept.
        if (null == _monitor) {
            this._monitor = new TaskMonitor(context, result);
        }
    }
    
    /**
     * Create a message filter by using the TaskResult id, so the messages of this
     * run can be told apart in the queues.
     */
    private String createMessageFilterString(TaskResult result) {
        // Example: a result with id X yields the filter X. With no result, a random UUID is used
        // so partitions and queues still share a non-null value.
        String filterString = null;
        if(null != result) {
            filterString = result.getId();
        }else {
            //we'll generate a random string just so we have a valid string between partitions and internal MB queues
            filterString = UUID.randomUUID().toString();
        }
        this._args.putClean("dataExtractMessageFilter", filterString);
        return filterString;
    }

    /**
     * Create the partition requests and the finish request, and launch them
     * 
     * @return int number of requests launched
     * @throws GeneralException
     */
    private int CreateAndLaunchPartitions(boolean messageExpired) throws GeneralException {
        List<Request> requests = new ArrayList<>();
        RequestDefinition def = getRequestDefinition();
        
        String taskDefName = this._schedule.getTaskDefinitionName(this._context);
        
        // partitions are skipped if sending the messages took more than half of their time to live
        final double CUTOFF = 0.50;
        // Example: a TTL of 60 minutes gives a cutoff of 60*60*1000*0.5 = 1,800,000 ms. If more
        // than 30 minutes have passed since _extractDate, which includes deletion processing time,
        // partitions are skipped and an error is recorded. A TTL of 0 disables the check.
        boolean takingTooLongToSendMessages = false;
        if(null != this._destinationObjects && 0 < this._destinationObjects.getTimeToLiveInMinutes()) {
            Date now = new Date();
            long timePassed = now.getTime() - _extractDate.getTime();
            if(timePassed > (this._destinationObjects.getTimeToLiveInMinutes() * 60 * 1000 * CUTOFF)) {
                takingTooLongToSendMessages = true;
                this._result.addMessage(Message.error("task_msg_error_data_extract_execution_skipped"));
            }
        }
        // Partitions are built only when the task is not terminated, not past the cutoff and not
        // expired; the finish request below is created in every case.
        if(!isTerminated() && !takingTooLongToSendMessages && !messageExpired) {
            List<Partition> partitions = createPartitions();
            // one request per partition
            for (Partition partition : partitions) {
                // Each request gets its own args map, so the partition entry added for one request
                // is not shared with the others.
                Attributes partitionArgs = copyTaskArgsForPartition(this._args);
                Request request = createRequestForPartition(partition, def, partitionArgs, taskDefName);
                // Create a Request to launch partition
                request.setPhase(1);
                requests.add(request);
            }
        }
        
        // Create another Request to finish the job, run in a later phase than the partitions
        Request request = new Request(def);
        request.setName("Finish Request");
        request.setAttributes(copyTaskArgsForPartition(this._args));
        request.put("taskDefinitionName", taskDefName);

        request.setDependentPhase(0);
        request.setPhase(10);

        // The finish request uses the task result's launcher and is flagged notDeleteOnCancel.
        request.setLauncher(this._result.getLauncher());
        request.addAttribute("notDeleteOnCancel", true);
        
        requests.add(request);
        
        // Set before launching, so even if launchPartitions throws, execute() no longer unlocks
        // the NamedTimestamp.
        this.finalPhaseRequestCreated = true;
        launchPartitions(this._context, this._result, requests);
        // Example: 4 partitions give 5. If partitions were skipped, the result is 1.
        return requests.size();
    }

    /**
     * Fetch the name of the YAML configuration for the extract from the task args
     * @param args
     * @return
     * @throws GeneralException
     */
    private String getExtractYAMLConfigName(Attributes<String, Object> args) throws GeneralException {
        return args.getString(ARG_EXTRACT_CONFIG);
    }

    /**
     * Create a list of <code>Partition</code> objects
     * 
     * @return List of <code>Partition</code> objects
     */
    private List<Partition> createPartitions() {
        List<Partition> partitions = new ArrayList<>();

        // Numbering is 1-based. Example: _partitionSize 3 yields names built from (1, 3), (2, 3)
        // and (3, 3).
        for (int i = 0; i < this._partitionSize; i++) {
            Message msg = getPartitionName(i + 1, this._partitionSize);
            String partitionName = msg.getLocalizedMessage();
            Partition partition = new Partition();
            partition.setName(partitionName);
            partitions.add(partition);
        }
        return partitions;
    }

    /**
     * Generate the message used as name of partition i out of partitionSize.
     * 
     * @param i current partition
     * @param partitionSize number of partitions
     * @return Message containing the partition name stub
     */
    public Message getPartitionName(int i, int partitionSize) {
        // The index and the total are passed as parameters of a localized message key.
        return new Message("task_data_extract_partition_name", i, partitionSize);
    }

    /**
     * Fetch the request definition for the Request Framework
     * 
     * @return <code>RequestDefinition</code>
     * @throws GeneralException
     */
    private RequestDefinition getRequestDefinition() throws GeneralException {
        return this._context.getObjectByName(RequestDefinition.class, REQUEST_DEFINITION_NAME);
    }

    /**
     * Copy Attributes from the Task into a new set of <code>Attributes</code>
     * 
     * @param args
     * @return copy of args
     */
    private Attributes<String, Object> copyTaskArgsForPartition(Attributes<String, Object> args) {
        // A new map per call, filled key by key, so later puts on the copy do not reach _args or
        // the other requests.
        Attributes copiedAttributes = new Attributes();
        for (String key : args.keySet()) {
            copiedAttributes.put(key, args.get(key));
        }
        return copiedAttributes;
    }

    /**
     * Create a <code>Request</code> to be submitted to the <code>RequestService</code>
     * 
     * @param partition
     * @param requestDef
     * @param args
     * @param taskDefinitionName
     * @return Request
     */
    private Request createRequestForPartition(Partition partition, RequestDefinition requestDef, Attributes<String, Object> args, String taskDefinitionName) {
        Request request = new Request(requestDef);
        request.setName(partition.getName());
        request.setAttributes(args);
        request.put("taskDefinitionName", taskDefinitionName);
        // The Partition object itself goes into the request attributes alongside its name.
        request.put("partition", partition);
        return request;
    }
    
    /**
     * Collects nested statistics of the extracted objects.
     *
     */
    public static class ExtractedObjectsStatsHelper {

        /**
         * Nested (outer and inner) statistics.
         */
        private List<TaskStatistics> _stats;

        /**
         * Constructs an empty stats helper.
         */
        public ExtractedObjectsStatsHelper() {
            // empty
        }

        /**
         * Constructs a stats helper with the given statistics.
         * 
         * @param stats Object stats.
         */
        public ExtractedObjectsStatsHelper(List<TaskStatistics> stats) {
            // The given list is kept as the same reference and is later grown and sorted in place.
            this._stats = stats;
        }

        /**
         * Returns the sorted statistics.
         * 
         * @return The task statistics.
         */
        public List<TaskStatistics> getStats() {
            // Sorts the held list in place before returning it, so callers receive that same
            // sorted list.
            DataExtractUtil.sortStats(_stats);
            return _stats;
        }

        /**
         * Increments the statistics.
         * 
         * @param outerName Outer group.
         * @param innerName Inner group.
         * @param extractedObject Statistic name.
         */
        public void incrementStatistics(String outerName, String innerName, String extractedObject) {
            TaskStatistics.TaskStatistic stat = null;
            stat = getStatistic(outerName, innerName, extractedObject);
            if (null != stat) {
                // Counts are kept as decimal strings in the statistic's data: a new statistic goes
                // from empty to "1", then "1" becomes "2", and so on.
                if (Util.isNullOrEmpty(stat.getData())) {
                    stat.setData("1");
                } else {
                    int count = Util.atoi(stat.getData());
                    stat.setData(Util.itoa(count + 1));
                }
            }
        }

        /**
         * Returns a statistic, creating it if it doesn't exist yet.
         * 
         * @param outerName Outer group.
         * @param innerName Inner group.
         * @param statName Statistic name.
         * @return The statistic.
         */
        public TaskStatistics.TaskStatistic getStatistic(String outerName, String innerName, String statName) {
            TaskStatistics.TaskStatistic stat = null;
            // Each level is found by exact-name linear search and created when missing, so the
            // outer group, inner group and leaf always exist after this call.
            TaskStatistics stats = getInnerStats(outerName, innerName);
            if (null == stats.getStatistics()) {
                stats.setStatistics(new ArrayList<TaskStatistics.TaskStatistic>());
            }
            for (TaskStatistics.TaskStatistic o : stats.getStatistics()) {
                if (o.getName().equals(statName)) {
                    stat = o;
                    break;
                }

            }
            if (stat == null) {
                stat = new TaskStatistics.TaskStatistic();
                stat.setName(statName);
                stats.getStatistics().add(stat);
            }
            return stat;
        }

        /**
         * Returns the inner stats.
         * 
         * @param outerName Outer stats name.
         * @param innerName Inner stats name.
         * @return The inner stats.
         */
        public TaskStatistics getInnerStats(String outerName, String innerName) {
            TaskStatistics innerStats = null;
            // The same find-or-create pattern one level up; the inner group lives in the outer
            // group's taskStatistics list.
            TaskStatistics currentStats = getOuterStats(outerName);
            if (null == currentStats.getTaskStatistics()) {
                currentStats.setTaskStatistics(new ArrayList<TaskStatistics>());
            }
            Iterator<TaskStatistics> it = currentStats.getTaskStatistics().iterator();
            while (it.hasNext()) {
                TaskStatistics ts = it.next();
                if (ts.getName().equals(innerName)) {
                    innerStats = ts;
                    break;
                }
            }
            if (innerStats == null) {
                innerStats = new TaskStatistics();
                innerStats.setName(innerName);
                currentStats.getTaskStatistics().add(innerStats);
            }
            return innerStats;
        }

        /**
         * Return the outer stats.
         * 
         * @param outerName Group.
         * @return The group stats.
         */
        public TaskStatistics getOuterStats(String outerName) {
            TaskStatistics outerStats = null;
            // _stats starts null with the no-argument constructor and is created here on first
            // use.
            if (_stats == null) {
                _stats = new ArrayList<TaskStatistics>();
            }
            Iterator<TaskStatistics> it = _stats.iterator();
            while (it.hasNext()) {
                TaskStatistics ts = it.next();
                if (ts.getName().equals(outerName)) {
                    outerStats = ts;
                    break;
                }
            }
            if (outerStats == null) {
                outerStats = new TaskStatistics();
                outerStats.setName(outerName);
                _stats.add(outerStats);
            }
            return outerStats;
        }
    }
    
    /**
     * 
     * Class used to serialize the results of the ObjectSelector's handleType callback
     */
    public static class ObjectSelectorTypeResult {
        /**
         * Instances are serialized by JsonHelper.toJson into the text of each selector message.
         */
        private String _objectType;
        private Class _typeClass;
        private String _objectId;

        /**
         * Creates an empty result.
         */
        public ObjectSelectorTypeResult() {

        }

        /**
         * Holds the type, class and id given to the handleType callback for one selected object.
         */
        public ObjectSelectorTypeResult(String type, Class clazz, String id) {
            this._objectType = type;
            this._typeClass = clazz;
            this._objectId = id;
        }

        public String getObjectType() {
            return _objectType;
        }

        public void setObjectType(String type) {
            this._objectType = type;
        }

        public Class getTypeClass() {
            return _typeClass;
        }

        /**
         * Takes a class name rather than a Class. Null or empty leaves the type class null;
         * otherwise the name is loaded through this class's class loader, and a missing class
         * becomes a GeneralException.
         */
        public void setTypeClass(String className) throws GeneralException {
            Class clazz = null;
            // if class name isn't null or empty
            if (Util.isNotNullOrEmpty(className)) {
                try {
                    clazz = getClass().getClassLoader().loadClass(className);
                } catch (ClassNotFoundException e) {
                    throw new GeneralException("Unable to load class '" + className + "'", e);
                }
            }
            this._typeClass = clazz;
        }

        public String getObjectId() {
            return _objectId;
        }

        public void setObjectId(String id) {
            this._objectId = id;
        }
    }
}
