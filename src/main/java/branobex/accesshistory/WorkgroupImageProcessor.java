/*
 * Turns one workgroup image message into access-history records: a HistoricalWorkgroup row keyed
 * by workgroup ID, a series of HistoricalWorkgroupCapture snapshots and HistoricalWorkgroupEvent
 * rows. process is the entry point. It looks up the existing entity, then handles a delete,
 * creates the entity with a first capture and a discovered event, or compares the image with the
 * latest capture by effective date, full hash and smart hash. The inherited message fields
 * (entityId, entityName, jsonNode, detectedDateAsDate, smartHash) and the superclass capture
 * helpers drive the overrides here. The constructor reads display name, email and description from
 * the image once, and later steps reuse those values.
 */
package branobex.accesshistory;

import com.fasterxml.jackson.databind.JsonNode;

import java.beans.Transient;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.changeevent.Emitter;
import branobex.accesshistory.event.DeletedObjectEventGenerator;
import branobex.accesshistory.event.EventGeneratorContext;
import branobex.accesshistory.event.workgroup.DebugEventGenerator;
import branobex.accesshistory.event.workgroup.OwnerChangeEventGenerator;
import branobex.accesshistory.event.workgroup.WorkgroupChangeEventGenerator;
import branobex.accesshistory.event.workgroup.WorkgroupEventGeneratorHelper;
import branobex.api.BranoBexContext;
import branobex.messagebus.api.Message;
import branobex.object.Filter;
import branobex.object.BranoBexObject;
import branobex.object.accesshistory.HistoricalCapture;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalWorkgroup;
import branobex.object.accesshistory.HistoricalWorkgroupCapture;
import branobex.object.accesshistory.HistoricalWorkgroupEvent;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * This class gets instantiated, processes, store data and creates events for
 * workgroup image messages.
 */
public class WorkgroupImageProcessor extends ImageProcessor {

    private static final Log log = LogFactory.getLog(WorkgroupImageProcessor.class);

    /**
     * Name returned by getSearchConfigName for this processor's event search configuration.
     */
    private static final String SEARCH_CONFIG_NAME = "workgroupEventSearchConfig";
    /**
     * Read from the image JSON once in the constructor. These copies feed the entity record, while
     * makeWorkgroupCapture reads display name and email from the JSON again.
     */
    private final String displayName;
    private final String email;
    private final String description;

    /**
     * Constructor
     * 
     * @param queueMessage
     *            - The message to process
     */
    @SuppressWarnings("unchecked")
    public WorkgroupImageProcessor(Message queueMessage) {
        super(queueMessage);
        // Reads from the inherited jsonNode, which Java only lets this code touch after the
        // superclass constructor has run. Each property is looked up by its JSON pointer path
        // under eventImage/imageFields.
        this.displayName = JsonHelper.findJsonProperty(this.jsonNode,
                "/eventImage/imageFields/displayName");
        this.email = JsonHelper.findJsonProperty(this.jsonNode, "/eventImage/imageFields/email");
        this.description = JsonHelper.findJsonProperty(this.jsonNode,
                "/eventImage/imageFields/description");

        // The guard avoids building the pretty-printed JSON when trace logging is off. Only
        // display name and email are logged, not description.
        if (log.isTraceEnabled()) {
            log.trace(JsonHelper.keyValuesToJson(
                    new JsonHelper.JsonOptions[] { JsonHelper.JsonOptions.PRETTY_PRINT },
                    "displayName", this.displayName, "email", this.email));
        }

    }

    @Override
    protected void registerHistoricalEvents() {
        // Each image message gets one instance of each generator. Registering them here makes them
        // available to the superclass diff and event-generation steps.
        register(new DebugEventGenerator());
        register(new WorkgroupChangeEventGenerator());
        register(new OwnerChangeEventGenerator());
    }

    @Override
    protected String getSearchConfigName() {
        return SEARCH_CONFIG_NAME;
    }

    @Override
    protected String getEntityColumnName() {
        // Filter column used by getExistingHistoricalEntity to find the single HistoricalWorkgroup
        // row for this workgroup ID.
        return "workgroupId";
    }

    @Override
    protected Class<? extends HistoricalCapture> getCaptureClass() {
        return HistoricalWorkgroupCapture.class;
    }

    @Override
    protected HistoricalEvent buildEventTemplate() {
        // Returns null when no event class is configured or the reflective instantiation fails.
        // The failure is logged without the exception, so callers must handle a null template.
        HistoricalEvent retval = null;
        if (getEventClass() != null) {
            try {
                // Class.newInstance needs an accessible no-argument constructor on the event
                // class. The template is then pre-filled with the message date, entity name,
                // entity ID and the Workgroup category.
                retval = (HistoricalEvent) getEventClass().newInstance();
                retval.setEventDate(detectedDateAsDate);
                retval.setEntityName(entityName);
                retval.setEntityId(entityId);
                retval.setEventCategory(HistoricalEvent.EventCategory.Workgroup);
            } catch (Exception e) {
                log.error("Unable to create a new instance for '" + getEventClass().getName() + "'.");
            }
        }
        return retval;
    }

    @Override
    @Transient
    protected boolean isDiscardedMessageEventSupported() {
        return true;
    }

    @Override
    public ProcessContext process(BranoBexContext ctxAccessHistory) throws GeneralException {
        ProcessContext processContext = null;
        log.debug("WorkgroupImageProcessor --> Workgroup ID: " + this.entityId + "  Name: "
                + this.entityName + "  Type: " + this.imageType + "  Operation: " + this.operation);
        // A delete always ends with the DeletedObjectEventGenerator pass below. What differs is
        // how the capture is obtained: a workgroup never seen before is first created already
        // marked deleted, together with its discovered event, through processNewEntity.
        if (isDeleteOp) {
            HistoricalWorkgroup hw = getExistingHistoricalEntity(ctxAccessHistory);
            HistoricalCapture capture = null;
            if (hw == null) {
                processContext = processNewEntity(ctxAccessHistory, true);
                capture = processContext.getCapture();
            } else {
                // A known workgroup is flagged deleted and saved before its final capture is
                // written. The returned context starts with an empty event list that the loop
                // below fills.
                hw.setDeleted(true);
                ctxAccessHistory.saveObject(hw);

                // NBNB - Should we create a new capture here?
                log.debug("Creating the last capture for workgroup " + this.entityId);
                capture = createEntityCapture(ctxAccessHistory);
                processContext = new ProcessContext(new ArrayList<HistoricalEvent>(), capture);
            }

            // Copied into an effectively final local so the lambda can read it. The lambda stamps
            // each generated event with the capture ID, or with null if there is no capture.
            final HistoricalCapture finalCapture = capture;
            log.debug("Running 'delete' event generator for object of type '" + this.imageType
                    + "' with ID '" + this.entityId + "'.");
            DeletedObjectEventGenerator eventGenerator = new DeletedObjectEventGenerator();
            List<? extends HistoricalEvent> historyEvents = eventGenerator.generateFrom(
                    new EventGeneratorContext(ctxAccessHistory, jsonNode), event -> {
                        event.setCaptureId(finalCapture == null ? null : finalCapture.getId());
                    });
            for (HistoricalEvent historyEvent : Util.safeIterable(historyEvents)) {
                // Only workgroup events are saved and added to the result. Any other event type
                // returned by the generator is dropped without being persisted.
                if (historyEvent instanceof HistoricalWorkgroupEvent) {
                    ctxAccessHistory.saveObject(historyEvent);
                    processContext.getEvents().add(historyEvent);
                }
            }
        } else {
            // A non-delete message creates the entity on first sight and otherwise goes through
            // the date and hash comparison in processExistingEntity.
            HistoricalWorkgroup hw = getExistingHistoricalEntity(ctxAccessHistory);
            if (hw == null) {
                processContext = processNewEntity(ctxAccessHistory, false);
            } else {
                processContext = processExistingEntity(ctxAccessHistory, hw);
            }
        }
        return processContext;
    }

    @Override
    protected HistoricalWorkgroup getExistingHistoricalEntity(BranoBexContext ctxAccessHistory)
            throws GeneralException {
        HistoricalWorkgroup hw = null;
        // An empty or null entity ID skips the query and returns null. process then treats the
        // message as a new entity.
        if (!Util.isNotNullOrEmpty(this.entityId)) {
            log.warn("Entity ID has no value.");
        } else {
            // getUniqueObject expects at most one row per workgroup ID.
            hw = ctxAccessHistory.getUniqueObject(HistoricalWorkgroup.class,
                    Filter.eq(getEntityColumnName(), this.entityId));
        }

        return hw;
    }

    @Override
    protected HistoricalWorkgroup createHistoricalEntity(BranoBexContext ctxAccessHistory,
            boolean isDeleteOp) throws GeneralException {
        HistoricalWorkgroup hw = null;
        // With no entity ID nothing is created and null is returned. processNewEntity ignores the
        // return value, so the capture and discovered event are still written in that case.
        if (Util.isNotNullOrEmpty(this.entityId)) {
            hw = new HistoricalWorkgroup();
            hw.setWorkgroupId(this.entityId);
            hw.setDeleted(isDeleteOp);
            hw.setName(this.entityName);
            hw.setDisplayName(this.displayName);
            hw.setEmail(this.email);
            hw.setDescription(this.description);

            ctxAccessHistory.saveObject(hw);

            log.debug("Created new historical workgroup record for workgroup " + this.entityId);
        }
        return hw;
    }

    @Override
    protected BranoBexObject updateHistoricalEntity(Object historicalEntity,
            BranoBexContext ctxAccessHistory) throws GeneralException {
        // Compares display name, name and email field by field with null-safe equality. The object
        // is saved after each differing field, so one call can save up to three times. The same
        // object is returned so the caller can keep using it.
        HistoricalWorkgroup hw = (HistoricalWorkgroup) historicalEntity;

        // Update the display name if different
        String currentDisplayName = hw.getDisplayName();
        String incomingDisplayName = this.displayName;
        if (!Util.nullSafeEq(currentDisplayName, incomingDisplayName)) {
            log.debug("Updating displayName of historical workgroup '" + this.entityId + "' from "
                    + currentDisplayName + " to " + incomingDisplayName);
            hw.setDisplayName(incomingDisplayName);
            ctxAccessHistory.saveObject(hw);
        }

        // Update the entityName if different
        String currentName = hw.getName();
        String incomingName = this.entityName;
        if (!Util.nullSafeEq(currentName, incomingName)) {
            log.debug("Updating name of historical workgroup '" + this.entityId + "' from "
                    + currentName + " to " + incomingName);
            hw.setName(incomingName);
            ctxAccessHistory.saveObject(hw);
        }
        
        // Update the email if different
        String currentEmail = hw.getEmail();
        if (!Util.nullSafeEq(currentEmail, this.email)) {
            log.debug("Updating email of historical workgroup from " + currentEmail + " to "
                    + this.email);
            hw.setEmail(this.email);
            ctxAccessHistory.saveObject(hw);
        }

        return hw;
    }

    @Override
    protected ProcessContext processNewEntity(BranoBexContext ctxAccessHistory, boolean isDeleteOp)
            throws GeneralException {
        log.debug("Creating the first capture for workgroup " + this.entityId);

        // The entity row is written before the capture, and the capture ID is then used by the
        // discovered event and by every diff event below.
        createHistoricalEntity(ctxAccessHistory, isDeleteOp);
        HistoricalCapture newCapture = createEntityCapture(ctxAccessHistory);

        HistoricalEvent discoveredEvent = createDiscoveredEvent(ctxAccessHistory, newCapture.getId(),
                this.entityId, this.entityName, this.detectedDateAsDate);

        List<HistoricalEvent> events = null;
        // When enabled, the image is diffed against a blank workgroup built from the same JSON.
        // Each populated attribute therefore shows up as a change, and each resulting event gets
        // the new capture's ID.
        if (doCollectInitialEvents()) {
            // Generate the events based on a "fake" capture from an empty placeholder workgroup.
            // This will "discover" everything else about the entity and fire the appropriate
            // events.
            Emitter em = getEmitter(makeBlankSlateEntityJson(jsonNode), this.jsonString, true);
            events = generateDiffEvents(ctxAccessHistory, em.getEvents(),
                    e -> e.setCaptureId(newCapture.getId()));
        }

        // Normalises a skipped or null diff result to an empty list, so the discovered event is
        // always appended last when it exists.
        events = (events == null) ? new ArrayList<HistoricalEvent>() : events;
        if (discoveredEvent != null) {
            events.add(discoveredEvent);
        } else {
            log.debug("Discovered event object was null.");
        }

        return new ProcessContext(events, newCapture);
    }

    @Override
    protected String makeBlankSlateEntityJson(JsonNode jsonNode) throws GeneralException {
        return WorkgroupEventGeneratorHelper.makeBlankSlateWorkgroupJson(jsonNode);
    }

    @Override
    protected ProcessContext processExistingEntity(BranoBexContext ctxAccessHistory,
            Object historicalEntity) throws GeneralException {
        HistoricalWorkgroup hw = (HistoricalWorkgroup) historicalEntity;
        ProcessContext processContext = null;
        // Loads the latest capture for this workgroup. If there is none, a capture is created from
        // the current image. That new capture has the same effective date as the message, so the
        // equal-date branch below then applies.
        HistoricalCapture mostRecentCapture = loadMostRecentCapture(HistoricalWorkgroupCapture.class,
                this.entityId, ctxAccessHistory);

        if (mostRecentCapture == null) {
            log.info("Unexpectedly found no captures for workgroup " + this.entityId
                    + ". Creating first one again.");
            mostRecentCapture = createEntityCapture(ctxAccessHistory);
        }

        Date currentEffDate = mostRecentCapture.getEffectiveDate();
        // Three cases by effective date. Example with the latest capture at 1000 ms: a message at
        // 900 ms takes the out-of-sequence path, one at 1000 ms is ignored, and one at 1100 ms
        // goes on to the hash checks.
        if (detectedDateAsDate.before(currentEffDate)) {
            if (log.isDebugEnabled()) {
                StringBuilder sb = new StringBuilder();
                sb.append("\nProcessing out of sequence Workgroup message:\n");
                sb.append("Entity ID: " + this.entityId + "\n");
                // Logs the raw epoch-millisecond detectedDate next to its formatted form, and does
                // the same for the stored capture date.
                sb.append("Current Capture Date: ")
                        .append(Util.dateToString(new Date(this.detectedDate.longValue())))
                        .append(" (").append(this.detectedDate).append(")\n");
                sb.append("Previous Saved Capture Date: ")
                        .append(Util.dateToString(currentEffDate)).append(" (")
                        .append(currentEffDate.getTime()).append(")\n");
                log.debug(sb.toString());
            }

            // The out-of-sequence capture is built here but not saved. Saving and any reordering
            // are left to processOutOfSequenceMessage.
            HistoricalWorkgroupCapture newCapture = makeWorkgroupCapture();
            processContext = processOutOfSequenceMessage(newCapture, ctxAccessHistory);
        } else if (detectedDateAsDate.compareTo(currentEffDate) == 0) {
            log.info("Encountered an workgroup image with same effective date as most recent capture or '"
                    + this.entityId + "'. Ignoring.");
            processContext = new ProcessContext(new ArrayList<HistoricalEvent>(), mostRecentCapture);
        } else {
            // The full hash covers the image fields. An equal hash means nothing changed, so the
            // latest capture's validity is extended to the new date and no new capture or event is
            // made.
            final String incomingFullHash = getImageFieldsJsonHash(this.jsonNode);
            log.debug("Incoming FullHash: " + incomingFullHash + "  Most recent FullHash: "
                    + mostRecentCapture.getFullHash());
            if (Util.nullSafeEq(incomingFullHash, mostRecentCapture.getFullHash())) {
                log.debug("The full hash has not changed. Extending life of latest capture for '"
                        + this.entityId + "'.");
                extendLatestCapture("HistoricalWorkgroupCapture", ctxAccessHistory,
                        mostRecentCapture.getId(), detectedDateAsDate);
                processContext = new ProcessContext(new ArrayList<HistoricalEvent>(),
                        mostRecentCapture);
            } else {
                log.debug("Full hash values are not equal. Something has changed for Workgroup '"
                        + this.entityId + "'.");

                // The entity row is updated whenever the full hash differs, even if the smart hash
                // later shows no significant change.
                hw = (HistoricalWorkgroup) updateHistoricalEntity(hw, ctxAccessHistory);

                final String latestSmartHash = mostRecentCapture.getSmartHash();
                HistoricalCapture newCapture = makeWorkgroupCapture();

                // The smart hash tracks only significant fields. A different value goes to
                // processNewCapture, which yields a new capture and events. An equal value means
                // only non-interesting fields changed.
                if (!Util.nullSafeEq(this.smartHash, latestSmartHash)) {
                    processContext = processNewCapture(newCapture, mostRecentCapture,
                            ctxAccessHistory);
                } else {
                    if (this.saveNonInterestingChanges()) {
                        log.debug("Saving non-interesting changes as '"
                                + newCapture.getTransformType() + "' capture for Workgroup '"
                                + this.entityId + "'.");

                        // Saving non-interesting changes patches the latest capture to rebuild its
                        // state and diffs that against the new JSON. saveProperCapture then
                        // decides what is stored, and the returned capture replaces newCapture. No
                        // events are produced in this branch.
                        CaptureContext captureData = getCaptureData(mostRecentCapture, this.entityId,
                                ctxAccessHistory);
                        Emitter emitter = getEmitter(captureData.getPatchedCapture(),
                                newCapture.getJson());

                        newCapture = saveProperCapture(newCapture, emitter, captureData,
                                ctxAccessHistory);
                        processContext = new ProcessContext(new ArrayList<HistoricalEvent>(),
                                newCapture);
                    } else {
                        // When non-interesting changes are not saved, ignoreNonInteresting handles
                        // the latest capture and the message date instead.
                        processContext = ignoreNonInteresting("HistoricalWorkgroupCapture",
                                ctxAccessHistory, mostRecentCapture, detectedDateAsDate);
                    }
                    log.debug("Skipping event generation for workgroup " + this.entityId + " at "
                            + this.detectedDateAsDate + " because no significant changes");
                }
            }

        }

        return processContext;
    }

    private HistoricalWorkgroupCapture makeWorkgroupCapture() throws GeneralException {
        // Builds an unsaved capture from the current message. The JSON is left as received, so
        // createEntityCapture converts it to storage form before saving.
        HistoricalWorkgroupCapture whc = new HistoricalWorkgroupCapture();
        whc.setWorkgroupId(this.entityId);
        whc.setWorkgroupName(this.entityName);
        whc.setTransformType(this.transformType);
        whc.setJson(this.jsonString);
        whc.setJsonFormat(AccessHistoryUtil.getConfiguredJsonFormat());
        whc.setEffectiveDate(this.detectedDateAsDate);
        whc.setSmartHash(this.smartHash);
        // The full hash is recomputed from jsonNode here, so it matches the value compared in
        // processExistingEntity.
        whc.setFullHash(getImageFieldsJsonHash(this.jsonNode));

        String displayName = JsonHelper.findJsonProperty(this.jsonNode,
                "/eventImage/imageFields/displayName");
        whc.setDisplayName(displayName);
        
        String email = JsonHelper.findJsonProperty(this.jsonNode,
                "/eventImage/imageFields/email");
        whc.setEmail(email);
        
        Boolean inactive = JsonHelper.findJsonPropertyAsBoolean(this.jsonNode,
                "/eventImage/imageFields/inactive");
        // A missing inactive flag is stored as false.
        whc.setInactive(inactive != null ? inactive.booleanValue() : false);
        
        // Copies extended attributes from the image JSON onto the capture before it is returned.
        this.transferExtendedAttributes(this.jsonNode, whc);
        
        return whc;
    }

    @Override
    protected HistoricalWorkgroupCapture createEntityCapture(BranoBexContext ctxAccessHistory)
            throws GeneralException {
        HistoricalWorkgroupCapture capture = this.makeWorkgroupCapture();
        
        // Converts the raw message JSON to storage form before saving. Only captures created
        // through this method get this conversion.
        capture.setJson(AccessHistoryUtil.asStorageJson(capture.getJson()));

        ctxAccessHistory.saveObject(capture);

        log.debug("Saved new workgroup capture record for workgroup " + capture.getWorkgroupId());

        return capture;
    }

    @Override
    protected HistoricalEvent createDiscoveredEvent(BranoBexContext ctxAccessHistory,
            String captureId, String workgroupId, String workgroupName, Date incomingEffDate)
            throws GeneralException {
        // Marks the first sighting of a workgroup as an INITIAL_CAPTURE event tied to the given
        // capture ID. The event is saved here, so it is persisted even if a caller does not keep
        // the returned object.
        HistoricalWorkgroupEvent hwe = new HistoricalWorkgroupEvent();
        hwe.setEntityId(workgroupId);
        hwe.setEntityName(workgroupName);
        hwe.setCaptureId(captureId);
        hwe.setEventDate(incomingEffDate);
        hwe.setEventSourceType(HistoricalEvent.EventSourceType.INITIAL_CAPTURE);
        hwe.setEventType(HistoricalEvent.EventType.WorkgroupDiscovered);
        hwe.setEventCategory(HistoricalEvent.EventCategory.Workgroup);

        ctxAccessHistory.saveObject(hwe);

        log.debug("Creating " + hwe.getEventType() + " event for Workgroup " + workgroupId);

        return hwe;
    }

    /**
     * Returns the display name read in the constructor, not the value stored on the entity.
     */
    public String getDisplayName() {
        return this.displayName;
    }

    public String getEmail() {
        return this.email;
    }

}
