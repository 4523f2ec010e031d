package branobex.accesshistory;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.Transient;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.changeevent.Emitter;
import branobex.accesshistory.changeevent.PatchEvent;
import branobex.accesshistory.event.EventDecorator;
import branobex.accesshistory.event.EventGeneratorContext;
import branobex.accesshistory.event.HistoricalEventGenerator;
import branobex.accesshistory.model.CaptureType;
import branobex.accesshistory.model.configuration.YamlSearchConfig;
import branobex.accesshistory.model.configuration.YamlSearchConfigCache;
import branobex.api.BranoBexContext;
import branobex.dataextract.Hasher;
import branobex.dataextract.SenderContext;
import branobex.dataextract.model.ExtractedObject;
import branobex.messagebus.api.Message;
import branobex.messagebus.api.MessageType;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.ObjectAttribute;
import branobex.object.ObjectConfig;
import branobex.object.QueryOptions;
import branobex.object.BranoBexObject;
import branobex.object.accesshistory.HistoricalCapture;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * Base for per-type processors. It parses and validates an image message, stores captures as full
 * documents or patches against the last full capture, and turns capture differences into
 * historical events.
 */
public abstract class ImageProcessor {

    private final static transient Log log = LogFactory.getLog(ImageProcessor.class);
    
    /**
     * The paths compose as "/eventImage/imageFields/", so IMAGE_FIELDS_PATH + "id" is
     * "/eventImage/imageFields/id".
     */
    protected static final String EVENT_PATH = "/";
    protected static final String EVENT_IMAGE_PATH = EVENT_PATH + "eventImage/";
    protected static final String IMAGE_FIELDS_PATH = EVENT_IMAGE_PATH + "imageFields/";
    
    protected final List<HistoricalEventGenerator> historicalEventGenerators;

    protected final String jsonString;
    protected final JsonNode jsonNode;
    protected final Message queueMessage;
    protected final String entityId;
    protected final String entityName;
    protected final Long detectedDate;
    protected final Date detectedDateAsDate;
    protected final Long createdDate;
    protected final Date createdDateAsDate;
    protected final Long modifiedDate;
    protected final Date modifiedDateAsDate;
    protected final String imageType;
    protected final String operation;
    protected final boolean isDeleteOp;
    protected final String smartHash;
    protected final String transformType;
    
    
    public ImageProcessor(Message queueMessage) {
      
        // Sanity check message since it could be null.
        historicalEventGenerators = new ArrayList<>();
        // Constructor validation failures are IllegalArgumentExceptions. selectProcessor converts
        // them into GeneralException with this message as the cause.
        if ((queueMessage == null) || (!queueMessage.hasContent())) {
            throw new IllegalArgumentException(((queueMessage == null) ? "Queue message is null." : "Queue message has no content."));
        }
        this.queueMessage = queueMessage;
        
        // Parse the message string.
        this.jsonString = queueMessage.getMessageText();
        if (!JsonHelper.isValid(jsonString)) {
            throw new IllegalArgumentException("The JSON string is not valid:\n" + jsonString);
        }
        this.jsonNode = JsonHelper.getJsonNode(jsonString);
        
        // The entity ID is a required field for all objects except one.
        this.entityId = JsonHelper.findJsonProperty(jsonNode, IMAGE_FIELDS_PATH + "id");
        String eventType = JsonHelper.findJsonProperty(jsonNode, EVENT_IMAGE_PATH + "imageType");
        // Only identityEntitlement images may omit the ID, and imageType is compared
        // case-insensitively here. selectProcessor matches types case-sensitively.
        if (Util.isNullOrEmpty(entityId) && (!"identityEntitlement".equalsIgnoreCase(eventType))) {
            throw new IllegalArgumentException("The required entityID property is missing from the JSON string.");
        }
        
        this.entityName = JsonHelper.findJsonProperty(jsonNode, IMAGE_FIELDS_PATH + "name");
        this.detectedDate = JsonHelper.findJsonPropertyAsLong(jsonNode, EVENT_PATH + "detectedDate");
        
        // detectedDate must be a positive epoch-millisecond value; zero or negative is rejected,
        // not defaulted.
        if ((detectedDate == null) || (detectedDate <= 0)) {
            throw new IllegalArgumentException("The required detectedDate property has an invalid value: " + this.detectedDate);
        } else {
            this.detectedDateAsDate = new Date(this.detectedDate);
        }

        // The created date is required.
        this.createdDate = JsonHelper.findJsonPropertyAsLong(jsonNode, EVENT_IMAGE_PATH + "created");
        // createdDate follows the same rule as detectedDate and must be positive.
        if ((createdDate == null) || (createdDate <= 0)) {
            throw new IllegalArgumentException("The required createdDate property has an invalid value: " + this.createdDate);
        }
        this.createdDateAsDate = new Date(this.createdDate);
        this.modifiedDate = JsonHelper.findJsonPropertyAsLong(jsonNode, EVENT_IMAGE_PATH + "modified");
        // Unlike created, modified is optional; without it there is no modified date.
        this.modifiedDateAsDate = (this.modifiedDate == null) ? null : new Date(this.modifiedDate);

        this.imageType = JsonHelper.findJsonProperty(jsonNode, EVENT_IMAGE_PATH + "imageType");
        if (Util.isNullOrEmpty(imageType)) {
            throw new IllegalArgumentException("The required imageType property is missing from the JSON string.");
        }
        
        // The operation defaults to "null" when it is missing.
        String tmpOperation = JsonHelper.findJsonProperty(jsonNode, EVENT_PATH + "operation");
        // A missing operation becomes the literal string "null", so operation is never a Java null
        // and the equalsIgnoreCase below cannot fail on it.
        this.operation = (Util.isNotNullOrEmpty(tmpOperation) ? tmpOperation : "null");
        this.isDeleteOp = (this.operation.equalsIgnoreCase(ExtractedObject.EventOperation.delete.toString()));

        // The transform type determines the content; either full or patch.
        // The full capture is a clean image; otherwise, the patch document must be applied.
        String tmpTransform = JsonHelper.findJsonProperty(jsonNode, IMAGE_FIELDS_PATH + "transformType");
        // A missing transformType is treated as a full capture, so the image is read as a complete
        // document rather than a patch.
        this.transformType = (Util.isNotNullOrEmpty(tmpTransform) ? tmpTransform : CaptureType.full.toString());
        
        // Get the smart hash from the image fields.
        smartHash = JsonHelper.findJsonProperty(jsonNode, IMAGE_FIELDS_PATH + "smartHash");

        if (log.isTraceEnabled()) {
            log.trace(JsonHelper.keyValuesToJson(
                    new JsonHelper.JsonOptions[] {JsonHelper.JsonOptions.PRETTY_PRINT},
                    "entityId", entityId,
                    "entityName", entityName,
                    "detectedDate", detectedDate,
                    "imageType", imageType,
                    "operation", operation,
                    "transformType", transformType,
                    "smartHash", smartHash));
        }
        
        // This runs from the base constructor, so a subclass override executes before the
        // subclass's own field initializers and constructor body. It may only use state set above.
        // historicalEventGenerators is assigned first for this reason, so register() calls here
        // succeed.
        registerHistoricalEvents();
    }

    // The bean property associated with the entity ID such as identity or group.
    protected abstract String getEntityColumnName();
    
    // Get the class type of the HistoricalEvent associated with the subclass.
    @SuppressWarnings("unchecked")
    @Transient
    protected final Class<? extends HistoricalEvent> getEventClass() {
        // Any failure, including a capture class without an accessible no-arg constructor, is
        // logged and yields null. Callers treat a null event class as "this type produces no
        // events". A new capture instance is created on every call.
        Class retval = null;
        try {
            HistoricalCapture hcapture = getCaptureClass().newInstance();
            retval = hcapture.getEventClass();
        } catch (Exception ex) {
            log.error("Failed to instantiate HistoricalCapture class '" + getCaptureClass().getName() + "'.", ex);
        }
        return retval;
    }
    
    // Get the class type of the capture supported by the subclass.
    @Transient
    protected abstract Class<? extends HistoricalCapture> getCaptureClass();

    /**
     * Disabled by default; subclasses override this to opt in.
     */
    @Transient
    protected boolean isDiscardedMessageEventSupported() {
        return false;
    }

    // A template event that can be used to create new events. No template is
    // provided by default.
    protected HistoricalEvent buildEventTemplate() {
        return null;
    }
    
    // The standard name is unique to the host entity. Many entities have uniquely named
    // entities but others require a virtual name based on one of more fields. For example,
    // the entitlement image processor can use the entity field (user ID) and the application
    // field. This value is used when building/generating the historical events.
    @Transient
    protected String getStandardName() {
        // Defaults to the image's name field. Subclasses whose entities lack unique names override
        // this.
        return this.entityName;
    }
    
    // Delegate this back to the proper implementation class for the type.
    public abstract ProcessContext process(BranoBexContext contextAccessHistory) throws GeneralException;
    
    // When an out-of-sequence message is the first in the sequence, the differences
    // between a blank slate entity and the capture can also be collected as historical
    // events. Disabled by default.
    public boolean doCollectInitialEvents() {
        return false;
    }

    // An out-of-sequence message has been detected. Apply the capture to the previous slot
    // and update events as needed.
    protected ProcessContext processOutOfSequenceMessage(HistoricalCapture oosCapture, BranoBexContext ctxAccessHistory) throws GeneralException {
        ProcessContext processContext = null;
        if ((oosCapture != null) ) {
            try {
                // Capture updates, event removal and event saves all happen in one transaction.
                // Any exception below rolls all of them back.
                ctxAccessHistory.startTransaction();
                CaptureSlotContext captureSlotContext = findCaptureSlot(oosCapture, ctxAccessHistory);
                if (captureSlotContext.isInvalid()) {
                    throw new GeneralException("No capture slot could be determined. Unable to process message.");
                }
                
                // Remove any events for the capture slots.
                List<HistoricalEvent> removedEvents = null;
                if (getEventClass() != null) {    
                    removedEvents = captureSlotContext.removeEvents(ctxAccessHistory);
                    log.debug("There were " + removedEvents.size() + " events removed.");
                }
                
                // Update the capture in slot A when between patch and full.
                if (captureSlotContext.isBetweenPatchFull() || captureSlotContext.isBetweenPatches()) {
                    HistoricalCapture patchCapture = captureSlotContext.getSlotA();
                    CaptureContext lastFullCapture = AccessHistoryUtil.loadJsonDataById(getCaptureClass(), patchCapture.getPatchDocParent(), ctxAccessHistory);
                    CaptureContext cc = AccessHistoryUtil.convertToFull(lastFullCapture, patchCapture, ctxAccessHistory);
                    String patchedJson = cc.getPatchedCapture();
                    patchCapture.setJson(patchedJson);
                    if (Util.isNullOrEmpty(patchCapture.getJson())) {
                        throw new GeneralException("The patched capture JSON is null. Could be because the JSON was compressed.");
                    }
                }
                
                // Update the capture in slot C when between full and patch.
                if (captureSlotContext.isBetweenFullPatch() || captureSlotContext.isBetweenPatches()) {
                    HistoricalCapture patchCapture = captureSlotContext.getSlotC();
                    CaptureContext lastFullCapture = AccessHistoryUtil.loadJsonDataById(getCaptureClass(), patchCapture.getPatchDocParent(), ctxAccessHistory);
                    CaptureContext cc = AccessHistoryUtil.convertToFull(lastFullCapture, patchCapture, ctxAccessHistory);
                    String patchedJson = cc.getPatchedCapture();
                    patchCapture.setJson(patchedJson);
                    if (Util.isNullOrEmpty(patchCapture.getJson())) {
                        throw new GeneralException("The patched capture JSON is null. Could be because the JSON was compressed.");
                    }
                }
    
                // Save the out-of-sequence capture.
                oosCapture.setJson(AccessHistoryUtil.asStorageJson(oosCapture.getJson()));
                ctxAccessHistory.saveObject(oosCapture);
                if (log.isDebugEnabled()) {
                    log.debug("Save full capture (" + 
                            oosCapture.getJson().length() + " bytes) for " +
                            oosCapture.getClass().getSimpleName().replace("Historical", "").replace("Capture", "") + " " +
                            this.entityId);
                }
                
                // Generate event differential based on capture slot (discovered event, events from capture A, events
                // from capture C).
                if (getEventClass() != null) {
                    List<HistoricalEvent> events = new ArrayList<>();
                    List<HistoricalEvent> aEvents = new ArrayList<>();
                    List<HistoricalEvent> cEvents = new ArrayList<>();
                    
                    // Create a discovered event when first in the sequence.
                    if (captureSlotContext.isFirst()) {
                        // Discovered events.
                        HistoricalEvent discoveredEvent = createDiscoveredEvent(ctxAccessHistory, oosCapture.getId(), entityId, getStandardName(), detectedDateAsDate);
                        if (discoveredEvent != null) {
                            events.add(discoveredEvent);
                        }
                        
                        // Compare this capture to an empty entity record and generate deltas.
                        if (doCollectInitialEvents()) {
                            // Diffing against a blank-slate document turns every populated field
                            // of the first capture into an initial event.
                            events.addAll(generateDiffEvents(ctxAccessHistory, 
                                    getEmitter(
                                            makeBlankSlateEntityJson(jsonNode), 
                                            oosCapture.getJson(), true).getEvents(), 
                                            historicalEvent  -> {
                                        // Associate the event with the out-of-sequence capture.
                                        historicalEvent.setCaptureId(oosCapture.getId());
                                    }));
                        }
                    }
                    
                    // If there is a slot A capture, generate deltas between the capture in slot A and
                    // the out-of-sequence capture.
                    if (!captureSlotContext.isInvalid() && !captureSlotContext.isFirst()) {
                        // Slot A diff events run from slot A to the out-of-sequence capture. Slot
                        // A must already hold full JSON from the conversion above.
                        aEvents = generateDiffEvents(ctxAccessHistory, 
                                getEmitter(captureSlotContext.getSlotA().getJson(), oosCapture.getJson()).getEvents(), 
                                historicalEvent  -> {
                                    // Associate the event with the slot A and out-of-sequence captures.
                                    historicalEvent.setPrevCaptureId(captureSlotContext.getSlotA().getId());
                                    historicalEvent.setCaptureId(oosCapture.getId());
                                });
                        // Slot A events take the out-of-sequence capture's own detected date, not
                        // the message date, so they line up with the capture shown in history.
                        updateDetectedDateForEvents(aEvents, oosCapture.getJson(), ctxAccessHistory);
                    }
                    
                    // If there is a slot C capture, generates deltas between the out-of-sequence capture and
                    // the capture in slot C.
                    if (!captureSlotContext.isInvalid() && !captureSlotContext.isLast()) {
                        // Slot C diff events run from the out-of-sequence capture to slot C, and
                        // are tied to both capture IDs.
                        cEvents = generateDiffEvents(ctxAccessHistory, 
                                getEmitter(oosCapture.getJson(), captureSlotContext.getSlotC().getJson()).getEvents(), 
                                historicalEvent  -> {
                                    // Associate the event with the out-of-sequence and slot C captures.
                                    historicalEvent.setPrevCaptureId(oosCapture.getId());
                                    historicalEvent.setCaptureId(captureSlotContext.getSlotC().getId());
                                });
                        // Slot C events take slot C's detected date, because they describe the
                        // change that arrived with capture C.
                        updateDetectedDateForEvents(cEvents, captureSlotContext.getSlotC().getJson(), ctxAccessHistory);
                    }
                    events.addAll(aEvents);
                    events.addAll(cEvents);
                    
                    // Prepare the return value.
                    Set<String> elements = new HashSet<>();
                    log.debug("Event count before de-dup: " + events.size());
                    // Events are de-duplicated by concatenating property name, detail JSON, old
                    // value and new value. The first occurrence is kept and order is preserved, so
                    // a discovered event wins over slot A events, and slot A events win over slot
                    // C events.
                    processContext = new ProcessContext(events
                            .stream()
                            .filter(n -> elements.add(n.getPropertyName() + 
                                    n.getEventDetailJson() + n.getOldValue() + 
                                    n.getNewValue()))
                            .collect(Collectors.toList()),
                            oosCapture, removedEvents);
                    log.debug("Event count after de-dup: " + processContext.getEvents().size());
                } else {
                    // No events are being created for this entity type.
                    processContext = new ProcessContext(new ArrayList<>(), oosCapture);
                }
                // The commit happens before auditing, so the audit of removed events runs only
                // after the removal is persisted and is not undone by a later failure.
                ctxAccessHistory.commitTransaction();
                
                // Audit the removed events if necessary.
                AccessHistoryUtil.auditRemovedEvents(removedEvents, captureSlotContext);
                
            } catch (Exception ex) {
                try {
                    log.error("Failed to process the out-of-sequence message.", ex);
                    ctxAccessHistory.rollbackTransaction();
                } catch (Exception rbe) {
                    log.error("An error occurred while rolling back the out-of-sequence transaction.", rbe);
                }
                // A rollback failure is only logged; the original exception is the one rethrown,
                // wrapped as a GeneralException.
                throw new GeneralException(ex);
            }
        }
        // Returns null when oosCapture is null, because nothing is attempted in that case.
        return processContext;
    }

    // Update the events with the detected date of the capture. This ensures consistency with the
    // capture date that will be shown in history; otherwise, the date will be the
    // detected date that originated from the message.
    private void updateDetectedDateForEvents(List<HistoricalEvent> events, String jsonStr, BranoBexContext ctxAccessHistory) throws GeneralException {
        if (!Util.isEmpty(events) && Util.isNotNullOrEmpty(jsonStr)) {
            Date properDetectedDate = AccessHistoryUtil.getDetectedDateFromCapture(jsonStr);
            // A missing capture date fails the whole out-of-sequence transaction rather than
            // leaving mixed event dates.
            if (properDetectedDate == null) {
                throw new GeneralException("Unable to get DetectedDate from JSON. Events cannot be updated.");
            }
            for (HistoricalEvent evt: events) {
                evt.setEventDate(properDetectedDate);
                ctxAccessHistory.saveObject(evt);
            }
        }
    }
    
    public static ImageProcessor selectProcessor(String extractedObjString) throws GeneralException {
        // The raw string is wrapped as an extracted-object message with the DB_DETECT sender
        // context.
        return selectProcessor(new Message(extractedObjString, MessageType.EXTRACTED_OBJECT, SenderContext.DB_DETECT));
     }
 
    public static ImageProcessor selectProcessor(Message queueMessage) throws GeneralException {
        if (queueMessage == null || queueMessage.hasContent() == false) {
            throw new GeneralException("Invalid queue message.");
        }
        
        // Get the string value of the message.
        String type = JsonHelper.findJsonProperty(queueMessage.getMessageText(), EVENT_IMAGE_PATH + "imageType");
 
        // Get the proper delegate based on extracted object type.
        ImageProcessor processor;
        try { 
            if ("identity".equals(type)) { 
               processor = new IdentityImageProcessor(queueMessage); 
            } else if ("workgroup".equals(type)) { 
               processor = new WorkgroupImageProcessor(queueMessage); 
            } else if ("role".equals(type)) { 
               processor = new RoleImageProcessor(queueMessage); 
            } else if ("certification".equals(type)) { 
                processor = new CertificationImageProcessor(queueMessage); 
            } else if ("capability".equals(type)) { 
                processor = new CapabilityImageProcessor(queueMessage); 
            } else if ("managedAttribute".equals(type)) { 
                processor = new ManagedAttributeImageProcessor(queueMessage); 
            } else if ("identityEntitlement".equals(type)) { 
                processor = new EntitlementImageProcessor(queueMessage); 
            } else if ("policyViolation".equals(type)) { 
                processor = new PolicyViolationImageProcessor(queueMessage); 
            } else if ("identityHistoryItem".equals(type)) { 
                processor = new IdentityHistoryItemImageProcessor(queueMessage); 
            } else if ("account".equals(type)) { 
                processor = new AccountImageProcessor(queueMessage); 
            } else if ("identityRequest".equals(type)) {
                processor = new IdentityRequestImageProcessor(queueMessage); 
            } else if ("objectConfig".equals(type)) {
                processor = new ObjectConfigImageProcessor(queueMessage);
            } else if ("identityRequestItem".equals(type)) {
                processor = new IdentityRequestItemImageProcessor(queueMessage);
            } else if ("certificationItem".equals(type)) {
                processor = new CertificationItemImageProcessor(queueMessage);
            } else {
               // This GeneralException is not an IllegalArgumentException, so it passes through
               // the catch below unchanged.
               throw new GeneralException("No processor found for type " + type);
            } 
        }
        catch (IllegalArgumentException iae) {
            String errMsg = "Unable to determine the proper image processor for type '" + type + "'. " +
                    "The message content could be missing, contain invalid JSON, or be missing required properties.";
            throw new GeneralException(errMsg, iae);
        }
        return processor;
    }

    // Returns true if an object or if a capture for an object exists.
    protected boolean objectExistsByPropertyValue(
            BranoBexContext contextAccessHistory,
            Class<? extends BranoBexObject> clazz,
            String propertyName,
            String propertyValue) throws GeneralException {
        boolean retval = false;
        QueryOptions ops = new QueryOptions();
        ops.add(Filter.eq(propertyName, propertyValue));
        // Any count above zero means the value exists; duplicates are not distinguished.
        if (contextAccessHistory.countObjects(clazz, ops) > 0) {
            retval = true;
        }
        return retval;
    }

    protected Date getDateImageField(JsonNode jsonNode, String key) {
        Date returned = null;
        JsonNode eventImage = jsonNode.get("eventImage");
        if (eventImage != null) {
            JsonNode imageFields = eventImage.get("imageFields");
            if (imageFields != null) {
                JsonNode node = imageFields.get(key);
                if (node != null) {
                    // Jackson's asLong yields 0 for JSON null or non-numeric text, giving the
                    // epoch date rather than null. Null is returned only when a path level is
                    // absent.
                    long longDate = node.asLong();
                    returned = new Date(longDate);
                }
            }
        } 
        return returned;
    }
    
    protected String getStringImageField(String key) {
        return getStringImageField(jsonNode, key);
    }
    
    protected String getStringImageField(JsonNode jsonNode, String key) {
        String returned = null;
        JsonNode eventImage = jsonNode.get("eventImage");
        if (eventImage != null) {
            JsonNode imageFields = eventImage.get("imageFields");
            if (imageFields != null) {
                JsonNode obj = imageFields.get(key);
                if (obj != null) {
                    // textValue returns null for non-text nodes, so a numeric or boolean field
                    // reads as null here.
                    returned = obj.textValue();
                }
            }
        } 
        return returned;
    }
    
    protected Iterator<JsonNode> getArrayImageField(JsonNode jsonNode, String key) {
        Iterator<JsonNode> returned = null;
        JsonNode eventImage = jsonNode.get("eventImage");
        if (eventImage != null) {
            JsonNode imageFields = eventImage.get("imageFields");
            if (imageFields != null) {
                JsonNode obj = imageFields.get(key);
                if (obj != null) {
                    // Returns null when any path level is absent; callers must check for null
                    // before iterating. A non-container node yields an empty iterator.
                    returned = obj.elements();
                }
            }
        } 
        return returned;
    }

    // Get the JSON string for all ImageFields and generates a hash.
    protected String getImageFieldsJsonHash(JsonNode jsonNode) throws GeneralException {
        String returned = null;
        JsonNode eventImage = jsonNode.get("eventImage");
        if (eventImage != null) {
            JsonNode imageFields = eventImage.get("imageFields");
            if (imageFields != null) {
                // The hash covers imageFields as serialized, so the same values in a different key
                // order hash differently.
                String jsonString = imageFields.toString();
                if (jsonString != null && jsonString.length() > 0) {
                    returned = Hasher.instance().sha1(jsonString);
                }
            }
        } 
        return returned;
    }

    protected List<String> getIgnoredProperties() {
        // smartHash is excluded from diffs, so a change in the hash alone produces no events.
        return Collections.singletonList("smartHash");
    }
    
    protected Emitter getEmitter(String oldJson, String newJson) {
        return new Emitter(oldJson, newJson, getIgnoredProperties());
    }
    
    protected Emitter getEmitter(String newIdentityJson, String newJson, boolean isNewIdentity) {
        // This variant is used for the blank-slate comparison; isNewIdentity is passed through to
        // the emitter.
        return new Emitter(newIdentityJson, newJson, true, getIgnoredProperties(), isNewIdentity);
    }

    // Loads the most recent/latest capture.
    protected HistoricalCapture loadMostRecentCapture(
            Class<? extends HistoricalCapture> captureClass, 
            String entityId, 
            BranoBexContext ctxAccessHistory) throws GeneralException {
        HistoricalCapture retval = null;
        if ((captureClass != null) && (Util.isNotNullOrEmpty(entityId))) {
            QueryOptions qo = new QueryOptions();
            qo.addFilter(Filter.eq(getEntityColumnName(), entityId));
            qo.addFilter(
                    Filter.or(
                        Filter.eq("transformType", CaptureType.full.toString()),
                        Filter.eq("transformType", CaptureType.patch.toString())));
            // Newest effective date wins; ID descending breaks ties between captures with the same
            // date. Only full and patch captures are considered.
            qo.addOrdering("effectiveDate", false);
            qo.addOrdering("id", false);
            qo.setResultLimit(1);
            try {
                List<? extends BranoBexObject> rows = ctxAccessHistory.getObjects(captureClass, qo);
                if ((rows != null ) && (!rows.isEmpty())) {
                    retval = (HistoricalCapture) rows.get(0);
                    AccessHistoryUtil.logCaptureRecord(retval, log);
                }
            } catch (Exception ex) {
                String errMsg = "An error occurred while loading the most recent capture (" + 
                        captureClass.getSimpleName() + ") for entity '" + entityId + "'.";
                log.error(errMsg, ex);
                throw new GeneralException(errMsg, ex);
            }
        }
        return retval;
    }

    // Returns the capture ID and effective date of the most recent capture for the
    // specified entity.
    protected Object[] getCaptureInfoMostRecent(
            Class<? extends HistoricalCapture> captureClass,
            String entityId,
            BranoBexContext ctxAccessHistory) {
        Object[] captureInfo = null;
        if ((captureClass != null) && (Util.isNotNullOrEmpty(entityId))) {
            QueryOptions qo = new QueryOptions();
            qo.addFilter(Filter.eq(getEntityColumnName(), entityId));
            qo.addFilter(
                    Filter.or(
                        Filter.eq("transformType", CaptureType.full.toString()),
                        Filter.eq("transformType", CaptureType.patch.toString())));
            qo.addOrdering("effectiveDate", false);
            qo.addOrdering("id", false);
            qo.setResultLimit(1);
            try {
                // Each row is an Object[] whose elements follow the projection order: ID, then
                // effectiveDate. Errors are only logged and null is returned, unlike
                // loadMostRecentCapture, which rethrows.
                Iterator iter = ctxAccessHistory.search(captureClass, qo, "id,effectiveDate");
                if ((iter != null ) && (iter.hasNext())) {
                    captureInfo = (Object[]) iter.next();
                }
            } catch (Exception ex) {
                log.error("An error occurred while finding the latest captures (" + 
                        captureClass.getSimpleName() + ") for entity '" + entityId + "'.", ex);
            }
        }
        return captureInfo;
    }

    // Returns the capture ID and effective date of the captures that are explicitly
    // marked as the latest capture.
    protected List<Object[]> getCaptureInfosMarkedLatest(
            Class<? extends HistoricalCapture> captureClass, 
            String entityId, 
            BranoBexContext ctxAccessHistory) {
        List<Object[]> objArrList = new ArrayList<>();
        if ((captureClass != null) && (Util.isNotNullOrEmpty(entityId))) {
            QueryOptions qo = new QueryOptions();
            qo.addFilter(Filter.eq(getEntityColumnName(), entityId));
            qo.addFilter(
                    Filter.or(
                        Filter.eq("transformType", CaptureType.full.toString()),
                        Filter.eq("transformType", CaptureType.patch.toString())));
            // Several captures can carry the latest flag. All are returned newest first, and an
            // empty list is returned on error.
            qo.addFilter((Filter.eq("latest", true)));
            qo.addOrdering("effectiveDate", false);
            try {
                Iterator iter = ctxAccessHistory.search(captureClass, qo, "id,effectiveDate");
                if (iter != null) {
                    while (iter.hasNext()) {
                        Object objArr[] = (Object[]) iter.next();
                        objArrList.add(objArr);
                    }
                }
            } catch (Exception ex) {
                log.error("An error occurred while finding the latest captures (" + 
                        captureClass.getSimpleName() + ") for entity '" + entityId + "'.", ex);
            }
        }
        return objArrList;
    }

    // Returns a context object based on capture dates.
    // The capture A is immediately before and C immediately after the out-of-sequence 
    // capture based on effective date.
    protected CaptureSlotContext findCaptureSlot(HistoricalCapture oosCapture, BranoBexContext ctxAccessHistory) throws GeneralException {
        HistoricalCapture captureA = null;
        HistoricalCapture captureC = null;
        if ((oosCapture != null) && (oosCapture.getEffectiveDate() != null) && (Util.isNotNullOrEmpty(oosCapture.getEntityId()))) {
            Class captureClass = oosCapture.getClass();
            String entityId = oosCapture.getEntityId();
            
            QueryOptions qo;
            List<? extends BranoBexObject> rows;
            // The slot A query applies no transformType filter, unlike the most-recent queries, so
            // any capture type can occupy a slot. The comparison is strict, so a capture with
            // exactly the same effective date is neither A nor C.
            qo = QueryOptions.getInstance()
                    .addFilter(Filter.and(Filter.eq(getEntityColumnName(), entityId) , 
                                          Filter.lt("effectiveDate", oosCapture.getEffectiveDate())))
                    .addOrdering("effectiveDate", false);
            qo.setResultLimit(1);
                try {
                    rows = ctxAccessHistory.getObjects(captureClass, qo);
                    if (!Util.isEmpty(rows)) {
                        captureA = (HistoricalCapture) rows.get(0);
                        AccessHistoryUtil.logCaptureRecord(captureA, log);
                    }
                } catch (Exception ex) {
                    String errMsg = "An error occurred while loading the 'A position' capture (" + 
                            captureClass.getSimpleName() + ") for entity '" + entityId + "'.";
                    log.error(errMsg, ex);
                    throw new GeneralException(errMsg, ex);
                }
                // Slot C is the earliest capture strictly after the out-of-sequence date, found by
                // ascending order with a limit of 1.
                qo = QueryOptions.getInstance()
                    .addFilter(Filter.and(Filter.eq(getEntityColumnName(), entityId) , 
                                          Filter.gt("effectiveDate", oosCapture.getEffectiveDate())))
                    .addOrdering("effectiveDate", true);
            qo.setResultLimit(1);
                try {
                    rows = ctxAccessHistory.getObjects(captureClass, qo);
                    if (!Util.isEmpty(rows)) {
                        captureC = (HistoricalCapture) rows.get(0);
                        AccessHistoryUtil.logCaptureRecord(captureC, log);
                    }
                } catch (Exception ex) {
                    String errMsg = "An error occurred while loading the 'C position' capture (" + 
                            captureClass.getSimpleName() + ") for entity '" + entityId + "'.";
                    log.error(errMsg, ex);
                    throw new GeneralException(errMsg, ex);
                }
        } else {
            if (log.isDebugEnabled()) {
                log.debug("The out-of-sequence object cannot be null and its effective date and entity ID cannot be null.\n" + oosCapture);
            }
        }
        // When the out-of-sequence capture is null or lacks an effective date or entity ID, both
        // slots stay null and the caller is handed a context built from two nulls.
        return new CaptureSlotContext(captureA, captureC);
    }

    // Loads the JSON data for the latest capture; this is the full capture followed by
    // 0 or more patch documents. This is what can be applied to the
    // full capture to get the current "most recent".
    protected CaptureContext loadJsonData(
            Class<? extends HistoricalCapture> captureClass,
            String entityId,
            BranoBexContext ctxAccessHistory) {
        CaptureContext captureContext = null;
        if ((captureClass != null) && (Util.isNotNullOrEmpty(entityId))) {
            QueryOptions qo = new QueryOptions();
            qo.addFilter(Filter.eq(getEntityColumnName(), entityId));
            qo.addFilter(Filter.eq("transformType", CaptureType.full.toString()));
            qo.addOrdering("effectiveDate", false);
            qo.addOrdering("id", false);
            qo.setResultLimit(1);
            try {
                List<? extends BranoBexObject> rows = ctxAccessHistory.getObjects(captureClass, qo);
                int listSize = Util.nullSafeSize(rows);
                if (listSize == 0) {
                    // This exception is caught below, so a missing full capture is only logged and
                    // the method returns null.
                    throw new RuntimeException("The 'full capture' query returned no rows. There must be at least one full capture.");
                }
                
                // A full capture exists. Load all patch captures that have it as their parent.
                // They are registered with the latest full capture as the context.
                log.debug("Full capture found. Loading associated patch documents.");
                HistoricalCapture rowCapture = (HistoricalCapture) rows.get(0);
                String parentId = rowCapture.getId();
                AccessHistoryUtil.logCaptureRecord(rowCapture, log);
                captureContext = new CaptureContext(rowCapture);
                // Patches are tied to the full capture by parent ID; patches of older full
                // captures are not included.
                for (HistoricalCapture patchObject : Util.safeIterable(AccessHistoryUtil.loadPatchCaptures(parentId, captureClass, ctxAccessHistory))) {
                    AccessHistoryUtil.logCaptureRecord(patchObject, log);
                    captureContext.addPatchDocument(patchObject);
                }
            } catch (Exception ex) {
                log.error("An error occurred while loading 'full capture' JSON.", ex);
            }
        }
        return captureContext;
    }
    
    // Returns the capture context that contains information about all patching documents
    // and the parent full capture. The patching documents can be applied to the 
    // parent full capture to get the most recent capture in memory.
    protected CaptureContext getCaptureData(
            HistoricalCapture mostRecentCapture, 
            String entityId, 
            BranoBexContext ctxAccessHistory) throws GeneralException {
        Class captureClass = mostRecentCapture.getClass();
        String entityType = captureClass.getSimpleName().replace("Historical", "").replace("Capture", "");
        CaptureContext captureContext;
        // A full most-recent capture needs no patch loading, so the context holds just that
        // capture.
        if (mostRecentCapture.isFull()) {
            log.debug("Most recent " + entityType + " capture is a full capture. Nothing else to load.");
            captureContext = new CaptureContext(mostRecentCapture);
        } else {
            // Load the entire capture context since the most recent is a patch.
            try {
                log.debug("Most recent " + entityType + " capture is a patch. Loading context.");
                captureContext = loadJsonData(captureClass, entityId, ctxAccessHistory);
            } catch (Exception ex) {
                String msg = "An error occurred while loading capture data (full and patches) for " + entityType + " '" + entityId + "'.";
                log.error(msg);
                throw new GeneralException(msg, ex);
            }
        }
        return captureContext;
    }
    
    // Saves the new capture either as a full capture or as a patch document whose
    // parent is the last full capture of the context. The context object contains
    // the last full capture and all patch captures since.
    protected HistoricalCapture saveProperCapture(HistoricalCapture newCapture, Emitter emitter, CaptureContext captureData, BranoBexContext ctxAccessHistory) throws GeneralException {
        String entityType;
        // The size is measured before conversion to storage form, so the savings percentage
        // compares raw lengths.
        int fullCaptureSize = newCapture.getJson().length();
        entityType = newCapture.getClass().getSimpleName().replace("Historical", "").replace("Capture", "");
        // In the patch branch only the emitter's original patch document is stored, not the full
        // image. Its parent is the context's last full capture, so that capture must be the one
        // the patch was computed against.
        if (isFullCaptureRequired(captureData)) {
            // Save the full capture.
            log.debug("Saving full capture (" + fullCaptureSize + " bytes) for " + entityType + " " + captureData.getEntityId());
            newCapture.setJson(AccessHistoryUtil.asStorageJson(newCapture.getJson()));
            ctxAccessHistory.saveObject(newCapture);
        } else {
            // Save a patch document.
            String json = emitter.getOriginalPatchDoc();
            int jsonSize = json.length();
            if (log.isDebugEnabled()) {
                log.debug("Saving patch document (" + jsonSize + " bytes) for " + entityType + " " + captureData.getEntityId() + 
                        ". The full capture size is " + fullCaptureSize + " bytes. " +
                        "Savings of " + Math.round((1.0 - (jsonSize / (fullCaptureSize * 1.0))) * 100) + "%.");
            }
            // Update capture record with patch information.
            newCapture.setJson(AccessHistoryUtil.asStorageJson(json));
            newCapture.setTransformType(CaptureType.patch.toString());
            newCapture.setPatchDocParent(captureData.getLastFullCapture().getId());
            ctxAccessHistory.saveObject(newCapture);
        }
        return newCapture;
    }
    
    // A full capture is required unless patch documents are allowed, the maximum number of
    // patch documents has not been reached and the last full capture is not older than
    // the configured maximum age.
    protected boolean isFullCaptureRequired(CaptureContext captureData) {
        boolean retval = true;
        Configuration ahConfig = Configuration.getAccessHistoryConfig();
        if (log.isTraceEnabled()) {
            log.trace("AccessHistory Configuration:\n" +
                    JsonHelper.toJsonNoEscapes(
                            ahConfig, 
                            JsonHelper.JsonOptions.PRETTY_PRINT));
        }
        if (ahConfig != null && captureData != null) {
            int maxAllowedPatchDocuments = ahConfig.getInt("maxAllowedPatchDocuments");
            log.debug("Max Allowed Patch Docs: " + maxAllowedPatchDocuments + 
                    "  Current Patch Doc Cnt: " + captureData.getPatchDocuments().size());
            // A maxAllowedPatchDocuments of zero or less always forces a full capture. For
            // example, with a limit of 5, a context already holding 5 patches also forces one,
            // while 4 patches still allows a patch if the age check passes.
            if ((maxAllowedPatchDocuments > 0) && (captureData.getPatchDocuments().size() < maxAllowedPatchDocuments)) {
                int captureMaxAgeInDays = ahConfig.getInt("captureMaxAgeInDays");
                Date effectiveDate = captureData.getLastFullCapture().getEffectiveDate();
                log.debug("Max Age In Days: " + captureMaxAgeInDays + "  Effective Date: " + captureData.getLastFullCapture().getEffectiveDate());
                if (captureMaxAgeInDays > 0 && effectiveDate != null) {
                    // 86400000 milliseconds per day.
                    retval = (((System.currentTimeMillis() - effectiveDate.getTime()) / 86400000L) >= captureMaxAgeInDays);
                } else {
                    retval = false;
                }
            }
        } else {
            log.warn("The AccessHistory configuration (" + 
                    ((ahConfig == null) ? "null" : "not null") + ") and capture data (" + 
                    ((captureData == null) ? "null" : "no null") + ") are required. Full captures will be saved by default.");
        }
        log.debug((retval ? "Full capture is required." : "Patch document capture is allowed."));
        return retval;
    }
    
    // Returns the name of the search configuration; may be null.
    protected String getSearchConfigName() {
        return null;
    }
    
    // Get the existing top-level historical object by ID if it exists. The
    // results are returned as an object that must be cast to the historical
    // class type.
    protected abstract Object getExistingHistoricalEntity(BranoBexContext ctxAccessHistory) throws GeneralException;

    // Create/instantiates a new historical entity object.
    protected abstract Object createHistoricalEntity(BranoBexContext ctxAccessHistory, boolean isNewIdentity) throws GeneralException;

    // Creates a top-level capture object.
    protected abstract Object createEntityCapture(BranoBexContext ctxAccessHistory) throws GeneralException;
    
    // Generate delta events (by comparing a patch event) from a particular capture.
    // The ctxAccessHistory object is passed down to the event generators and the
    // generated events are saved with it.
    protected List<HistoricalEvent> generateDiffEvents(BranoBexContext ctxAccessHistory, List<PatchEvent> patchEvents, EventDecorator decorator) throws GeneralException {
        List<HistoricalEvent> allHistoryEvents = new ArrayList<>();
        if ((getEventClass() != null) && (!Util.isEmpty(patchEvents))) {
            // The event implementation must have a generator implementation to create the event.
            log.debug("Analyzing possible " + this.getEventClass().getName() + " events for entity '" + this.entityId + "' at " + detectedDateAsDate);
            List<HistoricalEventGenerator> generators = getEventGenerators();
            EventGeneratorContext eventGenContext = new EventGeneratorContext(
                    ctxAccessHistory, 
                    jsonNode,
                    getSearchConfig(getSearchConfigName()),
                    patchEvents);
            
            // Some generated events are removed if they are not for the supported type.
            // This insures only those events for the type passed in via getEventClass
            // will be returned.
            
            String eventClassName = getEventClass().getName();
            
            // The generators are those added through register() during construction. With none
            // registered, no events are produced.
            for (HistoricalEventGenerator eventGenerator : Util.safeIterable(generators)) {
                List<HistoricalEvent> historyEvents = eventGenerator.generateFrom(eventGenContext, decorator);
                for (HistoricalEvent historyEvent: Util.safeIterable(historyEvents)) {
                    // Exact class-name equality drops events of any other class, including
                    // subclasses of the event class. Only kept events are saved.
                    if (historyEvent.getClass().getName().equals(eventClassName)) {
                       allHistoryEvents.add(historyEvent);
                       ctxAccessHistory.saveObject(historyEvent);
                    }
                }
            }
        }
        return allHistoryEvents;
    }
    
    // Processes a new capture from the image. When both the last full capture and the new
    // capture are full captures, the capture is saved and the delta events are computed by
    // comparing the new capture to the patched capture of the context object. Otherwise
    // the new capture is saved as is.
    protected ProcessContext processNewCapture(HistoricalCapture newCapture, HistoricalCapture mostRecentCapture, BranoBexContext ctxAccessHistory) throws GeneralException {
        log.debug("The smart hash values are different for " + 
                mostRecentCapture.getClass().getName() + ". " +
                "Something interesting has changed for entity '" + this.entityId + "'. Loading capture context if necessary.");
        
        List<HistoricalEvent> events;
        events = null;
        // When the most recent capture is full the context has no patches. Otherwise the latest
        // full capture and its patches are loaded so the current state can be rebuilt.
        CaptureContext captureData = getCaptureData(mostRecentCapture, this.entityId, ctxAccessHistory);
        String patchedCapture = captureData.getPatchedCapture();
        // An empty patched result stops processing, because a diff against it would report every
        // field as changed.
        if (Util.isNullOrEmpty(patchedCapture)) {
            String msg = "The patched capture JSON is null. This implies an error while applying patches to full capture.";
            log.error(msg);
            throw new GeneralException(msg);
        }
        if (log.isDebugEnabled()) {
            log.debug("Patched Capture JSON:\n" + JsonHelper.makePretty(patchedCapture));
        }
        final Emitter emitter = getEmitter(patchedCapture, newCapture.getJson());
        // A diff is computed only when both the context's base and the new capture are full. The
        // new capture may still be stored as a patch by saveProperCapture. Events reference the
        // most recent capture, which may itself be a patch, as the previous capture.
        if (captureData.getLastFullCapture().isFull() && newCapture.isFull()) {
            final HistoricalCapture properCapture = saveProperCapture(newCapture, emitter, captureData, ctxAccessHistory);
            log.debug("New capture was saved for entity '" + this.entityId + "'. It was a '" + properCapture.getTransformType() + "' capture.");
            events = generateDiffEvents(
                    ctxAccessHistory,
                    emitter.getEvents(),
                    historicalEvent  -> {
                        // Associate the event with the previous and the saved captures.
                        historicalEvent.setPrevCaptureId(mostRecentCapture.getId());
                        historicalEvent.setCaptureId(properCapture.getId());
                    });
        } else {
            // Non-full new captures are saved without storage conversion and produce no events.
            log.debug("The new capture for entity '" + this.entityId + "' is not a full capture (" + newCapture.getTransformType() + "). " +
                    "This means no difference will be computed. Save as is.");
            ctxAccessHistory.saveObject(newCapture);
        }
        return new ProcessContext((events == null ? new ArrayList<>() : events), newCapture);
    }
    
    // Create a discovered event for the new historical entity instance and return it.
    protected abstract HistoricalEvent createDiscoveredEvent(BranoBexContext ctxAccessHistory, String captureId, String entityId, String entityName, Date detectedDate) throws GeneralException;
    
    // Process a new entity that has not been seen before (first capture).
    protected abstract ProcessContext processNewEntity(BranoBexContext ctxAccessHistory, boolean createDiscoveredEvent) throws GeneralException;
    
    // Process when the entity already exists. See the individual subclasses for the
    // domain specific processing/comparing of nodes.
    protected abstract ProcessContext processExistingEntity(BranoBexContext ctxAccessHistory, Object existingEntity) throws GeneralException;
    
    // Apply fields from the historical object to the top-level AccessHistory object.
    protected abstract BranoBexObject updateHistoricalEntity(Object newHistoricalEntity, BranoBexContext ctxAccessHistory) throws GeneralException;
    
    // This provides a JSON document that contains an entity with no relevant properties (blank slate) and
    // can be compared against the JSON that was received by the image for the corresponding entity.
    protected abstract String makeBlankSlateEntityJson(JsonNode jsonNode) throws GeneralException;

    
    // Sets the extended-to date of the latest capture.
    protected static void extendLatestCapture(
            String captureClassName, 
            BranoBexContext ctxAccessHistory, 
            String latestCaptureId, 
            Date extendToDate) throws GeneralException {
        // This is a bulk HQL update by capture ID. It changes only extendedToDate and bypasses
        // saveObject.
        String hqlUpdate = "update " + captureClassName + " cc set cc.extendedToDate = :newDate where cc.id = :id";
        Map params = new HashMap();
        params.put("newDate", extendToDate);
        params.put("id", latestCaptureId);
        if (log.isDebugEnabled()) {
            log.debug("Extending latest capture for " + captureClassName + " for entity ID '" + latestCaptureId + 
                    "' to date value of " + extendToDate + ".");
        }
        ctxAccessHistory.update(hqlUpdate, params);
    }
    
    protected static boolean saveNonInterestingChanges() {
        boolean retval = false;
        Configuration ahConfig = Configuration.getAccessHistoryConfig();
        if (log.isTraceEnabled()) {
            log.trace("AccessHistory Configuration:\n" +
                    JsonHelper.toJsonNoEscapes(
                            ahConfig, 
                            JsonHelper.JsonOptions.PRETTY_PRINT));
        }
        if (ahConfig != null) {
            // The default is false, so non-interesting changes are not saved unless configured.
            retval = ahConfig.getBoolean("saveNonInterestingChanges", false);
        } else {
            log.warn("AccessHistory configuration object is null. Using default setting of not saving interestingchanges for object captures.");
        }
        log.debug("save non-interesting changes: " + retval);
        return retval;
    }
    
    protected ProcessContext ignoreNonInteresting(
            String captureClassName, 
            BranoBexContext ctxAccessHistory,
            HistoricalCapture capture, 
            Date extendToDate) throws GeneralException {

        log.debug("The saving of non-interesting changes is disabled.");
        // No new capture is saved. The latest capture is stretched to cover the new date and no
        // events are returned.
        extendLatestCapture(captureClassName, ctxAccessHistory, capture.getId(), extendToDate);
        return new ProcessContext(new ArrayList<>(), capture);    
    }
    
    // -------------------------------------------------------------------
    // Generator storage methods.
    // -------------------------------------------------------------------
    
    protected void registerHistoricalEvents() { }
    
    protected void register(HistoricalEventGenerator generator) {
        this.historicalEventGenerators.add(generator);
    }
    
    protected List<HistoricalEventGenerator> getEventGenerators() {
        return this.historicalEventGenerators;
    }

    @SuppressWarnings("unchecked")
    protected YamlSearchConfig getSearchConfig(String configName) {
        YamlSearchConfig searchConfig = null;
        try {
            // A lookup miss, including for the default null config name, is logged as an error and
            // null is passed on to the generator context.
            Map<String, YamlSearchConfig> searchConfigMap = YamlSearchConfigCache.getInstance().getObject();
            if (searchConfigMap != null) {
                searchConfig = searchConfigMap.get(configName);
                if (searchConfig == null) {
                    log.error("No YAML search config found with name '" + configName + "'.");
                }
            } else {
                log.warn("Failed to load the map from the YAML search config cache.");
            }
        } catch (Exception ex) {
            log.error("An error occurred while loading the YAML search config from cache.", ex);
        }
        return searchConfig;
    }
    
    // Copies the extended attribute values that have a JSON path configured in the
    // capture's object config from the image JSON to the capture.
    protected void transferExtendedAttributes(JsonNode jsonNode, HistoricalCapture capture) {
        ObjectConfig objConfig = ObjectConfig.getObjectConfig(capture.getClass());
        if (objConfig != null) {
            List<ObjectAttribute> extAttrs = objConfig.getExtendedAttributeList();
            for (ObjectAttribute objectAttribute : Util.safeIterable(extAttrs)) {
                String jsonPath = objectAttribute.getJsonPath();
                if (Util.isNotNullOrEmpty(jsonPath)) {
                    String val = JsonHelper.findJsonProperty(jsonNode, jsonPath);
                    // Only attributes present in the image are set; attributes already on the
                    // capture are never cleared here.
                    if (val != null) {
                        capture.setAttribute(objectAttribute.getName(), val);
                    }
                }
            }
        }
    }

}
