/*
 * Imports one managed-attribute image message from the message bus into access history: a
 * historical record for each managed attribute, a series of captures holding the image JSON, and
 * events. The constructor reads the display name and the managed attribute hash from the message
 * JSON. After that, process branches on whether the message is a delete. A delete marks the
 * historical record deleted, or creates it already deleted, saves a last capture, and saves the
 * events from the deleted-object generator tagged with that capture. Any other operation goes to
 * processNewEntity when no record exists, or to processExistingEntity, which compares effective
 * dates, full hashes and smart hashes against the latest capture to decide whether to extend it,
 * skip the image or add a capture. Inherited fields such as entityId, jsonNode, smartHash and
 * detectedDateAsDate are shared state that every step reads.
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
import branobex.accesshistory.event.managedattribute.ChangeEventGenerator;
import branobex.accesshistory.event.managedattribute.DebugEventGenerator;
import branobex.accesshistory.event.managedattribute.ManagedAttributeEventGeneratorHelper;
import branobex.api.BranoBexContext;
import branobex.messagebus.api.Message;
import branobex.object.Filter;
import branobex.object.BranoBexObject;
import branobex.object.accesshistory.HistoricalCapture;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalManagedAttribute;
import branobex.object.accesshistory.HistoricalManagedAttributeCapture;
import branobex.object.accesshistory.HistoricalManagedAttributeEvent;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * The ManagedAttribute image processor. Handles an image message received
 * from the message bus and imports it into the access history system.
 */
public class ManagedAttributeImageProcessor extends ImageProcessor {

    /**
     * The standard logger.
     */
    private static final Log log = LogFactory.getLog(ManagedAttributeImageProcessor.class);

    /**
     * The search configuration name.
     */
    private static final String SEARCH_CONFIG_NAME = "managedAttributeEventSearchConfig";

    /**
     * The managed attribute displayable name taken from the image message.
     */
    private final String displayableName;
    
    /**
     * Read from /eventImage/imageFields/managedAttributeHash and copied onto newly created
     * historical records and every capture; updateHistoricalEntity never changes it on an existing
     * record.
     */
    private final String managedAttributeHash;

    /**
     * Constructor
     *
     * @param queueMessage The queue message to be processed.
     */
    public ManagedAttributeImageProcessor(Message queueMessage) {
        super(queueMessage);
        // Both lookups read this.jsonNode, which this class never sets, so it must already be
        // filled in when the superclass constructor returns.
        this.displayableName = JsonHelper.findJsonProperty(this.jsonNode, "/eventImage/imageFields/displayableName");
        this.managedAttributeHash = JsonHelper.findJsonProperty(this.jsonNode, "/eventImage/imageFields/managedAttributeHash");
        // The guard keeps the pretty-printed JSON from being built unless trace logging is on.
        if (log.isTraceEnabled()) {
            log.trace(JsonHelper.keyValuesToJson(new JsonHelper.JsonOptions[] { JsonHelper.JsonOptions.PRETTY_PRINT }, "displayableName",
                            this.displayableName, "managedAttributeHash", this.managedAttributeHash));
        }
    }

    /**
     * Register event generator classes.
     */
    @Override
    protected void registerHistoricalEvents() {
        // Registration hands these generators to the base class; nothing in this class calls them
        // directly.
        register(new DebugEventGenerator());
        register(new ChangeEventGenerator(true));
    }

    @Override
    protected String getSearchConfigName() {
        return SEARCH_CONFIG_NAME;
    }

    @Override
    protected Class<? extends HistoricalCapture> getCaptureClass() {
        return HistoricalManagedAttributeCapture.class;
    }

    @Override
    @Transient
    protected String getStandardName() {
        return this.displayableName;
    }

    @Override
    protected String getEntityColumnName() {
        // getExistingHistoricalEntity filters on this column with entityId, so it has to name the
        // property that createHistoricalEntity fills through setManagedAttributeId.
        return "managedAttributeId";
    }

    @Override
    @Transient
    protected boolean isDiscardedMessageEventSupported() {
        // Always true, so this processor takes part in the base class's handling of discarded
        // messages.
        return true;
    }

    @Override
    protected HistoricalEvent buildEventTemplate() {
        // Stays null when there is no event class or when instantiation throws, so callers of the
        // template must handle null.
        HistoricalEvent retval = null;
        if (null != this.getEventClass()) {
            try {
                // Should always have default constructor.
                retval = this.getEventClass().newInstance();
                retval.setEventDate(this.detectedDateAsDate);
                retval.setEntityName(null); // This field is not used for ManagedAttributes.
                // Because entityName is left null, the displayable name goes in the defined entity
                // name instead.
                retval.setDefinedEntityName(this.displayableName);
                retval.setEntityId(entityId);
                retval.setEventCategory(HistoricalEvent.EventCategory.ManagedAttribute);
            } catch (@SuppressWarnings("unused") Exception e) {
                // Only the class name is logged; the exception itself is dropped and null is
                // returned.
                log.error("Unable to create a new instance for '" + this.getEventClass().getName() + "'.");
            }
        }
        return retval;
    }

    /**
     * Processes a ManagedAttribute image message.
     *
     * @param ctxAccessHistory The Access History context.
     * @return Object containing the generated events and a reference to the capture
     * instance created.
     * @throws GeneralException Error during processing.
     */
    @Override
    public ProcessContext process(BranoBexContext ctxAccessHistory) throws GeneralException {

        log.debug("ManagedAttributeImageProcessor --> ManagedAttribute ID: " + this.entityId
                        + "  Name: " + this.entityName + "  Type: " + this.imageType
                        + "  Operation: " + this.operation);

        // Each branch below assigns ctx, so the result is never left unset.
        ProcessContext ctx;
        if (this.isDeleteOp) {
            final HistoricalManagedAttribute hma = this.getExistingHistoricalEntity(ctxAccessHistory);
            HistoricalCapture lastCapture;
            // A delete for an attribute with no history first runs the new-entity path with
            // isDeleteOp true. That saves the record already marked deleted, a first capture and a
            // discovered event, and the delete event below then points at that capture.
            if (null == hma) {
                ctx = this.processNewEntity(ctxAccessHistory, true);
                lastCapture = ctx.getCapture();
            } else {
                // The deleted flag is saved before the final capture is taken. This branch starts
                // with an empty event list, unlike the new-entity branch, which already holds the
                // discovered event.
                hma.setDeleted(true);
                ctxAccessHistory.saveObject(hma);
                log.debug("Creating the last capture for ManagedAttribute " + this.entityId);
                lastCapture = createEntityCapture(ctxAccessHistory);
                ctx = new ProcessContext(new ArrayList<HistoricalEvent>(), lastCapture);
            }

            // Run the 'delete' event generator to create the event.
            log.debug("Running 'delete' event generator for object of type '" + this.imageType
                            + "' with ID '" + this.entityId + "'.");
            // The lambda needs an effectively final variable, and lastCapture is assigned in both
            // branches, so its value is copied here; when it is null, events get a null capture
            // id.
            final HistoricalCapture finalCapture = lastCapture;
            DeletedObjectEventGenerator eventGenerator = new DeletedObjectEventGenerator();
            List<? extends HistoricalEvent> historyEvents = eventGenerator.generateFrom(new EventGeneratorContext(ctxAccessHistory, this.jsonNode), e -> {
                e.setCaptureId(finalCapture == null ? null : finalCapture.getId());
            });
            for (final HistoricalEvent e : Util.safeIterable(historyEvents)) {
                // Only HistoricalManagedAttributeEvent instances are kept; any other event type
                // from the generator is neither returned nor saved.
                if (e instanceof HistoricalManagedAttributeEvent) {
                    final HistoricalManagedAttributeEvent mae = (HistoricalManagedAttributeEvent) e;
                    // The display name is set before the save so that the stored event carries it.
                    mae.setDisplayName(this.getDisplayableName());
                    ctx.getEvents().add(mae);
                    ctxAccessHistory.saveObject(mae);
                }
            }
        } else {
            HistoricalManagedAttribute hi = getExistingHistoricalEntity(ctxAccessHistory);
            // Non-delete path: the presence of a stored record picks first-capture processing or
            // comparison against the latest capture.
            ctx = (hi == null) ? processNewEntity(ctxAccessHistory, false) : processExistingEntity(ctxAccessHistory, hi);
        }

        return ctx;
    }

    /**
     * @param ctxAccessHistory The Access History context.
     * @return HistoricalManagedAttribute object retrieved.
     * @throws GeneralException Error during processing.
     */
    @Override
    protected HistoricalManagedAttribute getExistingHistoricalEntity(BranoBexContext ctxAccessHistory) throws GeneralException{
        HistoricalManagedAttribute hma = null;
        // With a null or empty entityId there is no lookup and null is returned, which sends
        // process down the new-entity path.
        if (Util.isNotNullOrEmpty(this.entityId)) {
            hma = ctxAccessHistory.getUniqueObject(HistoricalManagedAttribute.class, Filter.eq(this.getEntityColumnName(), this.entityId));
        }
        return hma;
    }
   
    @Override
    protected HistoricalManagedAttribute createHistoricalEntity(BranoBexContext ctxAccessHistory, boolean asDeleted) throws GeneralException {
        // With an empty entityId nothing is created or saved and null is returned;
        // processNewEntity ignores the returned value anyway.
        HistoricalManagedAttribute hma = null;
        if (Util.isNotNullOrEmpty(this.entityId)) {
            hma = new HistoricalManagedAttribute();
            hma.setManagedAttributeId(this.entityId);
            hma.setDeleted(asDeleted);
            hma.setDisplayName(this.displayableName);
            hma.setManagedAttributeHash(this.managedAttributeHash);
            
            ctxAccessHistory.saveObject(hma);
            log.debug("Created new historical ManagedAttribute record for " + this.entityId);
        }
        return hma;
     }
    
    /**
     * Make a HistoricalManagedAttributeCapture.
     * @return HistoricalManagedAttributeCapture object.
     * @throws GeneralException Error creating the capture.
     */
    private HistoricalManagedAttributeCapture makeManagedAttributeCapture() throws GeneralException {
        // Builds the capture in memory only. The out-of-sequence and non-interesting paths use
        // this unsaved form, while createEntityCapture converts its JSON and saves it.
        HistoricalManagedAttributeCapture hmac = new HistoricalManagedAttributeCapture();
        hmac.setManagedAttributeId(this.entityId);
        hmac.setManagedAttributeHash(this.managedAttributeHash);
        hmac.setDisplayName(this.displayableName);
        hmac.setTransformType(this.transformType);
        // The raw message JSON is stored here; createEntityCapture later swaps it for the storage
        // form produced by asStorageJson.
        hmac.setJson(this.jsonString);

        hmac.setJsonFormat(AccessHistoryUtil.getConfiguredJsonFormat());
        hmac.setEffectiveDate(this.detectedDateAsDate);
        hmac.setSmartHash(this.smartHash);
        // The full hash covers the image fields. processExistingEntity compares it with the stored
        // capture's hash to detect any change at all, and the smart hash decides whether that
        // change is interesting.
        hmac.setFullHash(this.getImageFieldsJsonHash(this.jsonNode));

        String appId = JsonHelper.findJsonProperty(this.jsonNode, "/eventImage/imageFields/application/id");
        hmac.setApplicationId(appId);

        String appName = JsonHelper.findJsonProperty(this.jsonNode, "/eventImage/imageFields/application/name");
        hmac.setApplicationName(appName);

        String attributeName = JsonHelper.findJsonProperty(this.jsonNode, "/eventImage/imageFields/attribute");
        hmac.setAttributeName(attributeName);

        String attributeValue = JsonHelper.findJsonProperty(this.jsonNode, "/eventImage/imageFields/value");
        hmac.setAttributeValue(attributeValue);

        String type = JsonHelper.findJsonProperty(this.jsonNode, "/eventImage/imageFields/type");
        hmac.setType(type);

        return hmac;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected HistoricalManagedAttributeCapture createEntityCapture(BranoBexContext ctxAccessHistory) throws GeneralException {
        // Create and save the capture.
        final HistoricalManagedAttributeCapture hmac = makeManagedAttributeCapture();
        // The conversion happens only on this saving path, so captures made directly by
        // makeManagedAttributeCapture keep the raw JSON.
        hmac.setJson( AccessHistoryUtil.asStorageJson(hmac.getJson()) );
        ctxAccessHistory.saveObject(hmac);
        log.debug("Saved new ManagedAttribute capture record for " + hmac.getManagedAttributeId());
        return hmac;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected ProcessContext processNewEntity(BranoBexContext ctxAccessHistory, boolean isDeleteOp) throws GeneralException {
        log.debug("Creating the first capture for ManagedAttribute " + this.entityId);
        // The returned record is not used; the capture and event below are linked by entityId, not
        // through the record object.
        createHistoricalEntity(ctxAccessHistory, isDeleteOp);
        final HistoricalCapture newCapture = createEntityCapture(ctxAccessHistory);
        // createDiscoveredEvent has already saved the event by the time it comes back here.
        final HistoricalEvent discoveredEvent = createDiscoveredEvent(ctxAccessHistory,
                                                                      newCapture.getId(),
                                                                      this.entityId,
                                                                      this.displayableName,
                                                                      this.detectedDateAsDate);
        List<HistoricalEvent> events = null;
        // When initial events are collected, the emitter diffs a blank-slate JSON against the
        // incoming JSON, so every populated field shows up as a change, and each resulting event
        // is stamped with the new capture's id.
        if (doCollectInitialEvents()) {
            events = generateDiffEvents(ctxAccessHistory, this.getEmitter(
                    this.makeBlankSlateEntityJson(this.jsonNode), this.jsonString, true).getEvents(), (e) -> {
                e.setCaptureId(newCapture.getId());
            });
        }
        // Gives the discovered event a list to join when initial-event collection is off.
        events = events == null ? new ArrayList<HistoricalEvent>() : events;

        if (null != discoveredEvent) {
            // The discovered event is added last, after any diff events.
            events.add(discoveredEvent);
        } else {
            log.debug("Discovered event object was null.");
        }

        return new ProcessContext(events, newCapture);
    }

    @Override
    protected String makeBlankSlateEntityJson(JsonNode jsonNode) throws GeneralException {
        // This blank-slate JSON is the before side of the initial diff in processNewEntity.
        return ManagedAttributeEventGeneratorHelper.makeBlankSlateManagedAttributeJson(jsonNode);
    }

    /**
     * Processes an image for a ManagedAttribute that already has a historical record.
     *
     * @param ctxAccessHistory The Access History context.
     * @param historicalEntity HistoricalManagedAttribute object to be processed.
     * @return Object containing the generated events and a reference to the capture
     * instance created.
     */
    @Override
    protected ProcessContext processExistingEntity(BranoBexContext ctxAccessHistory, final Object historicalEntity)
                    throws GeneralException {
        ProcessContext ctx = null;
        final HistoricalManagedAttribute hma = (HistoricalManagedAttribute) historicalEntity;
        HistoricalCapture mostRecentCapture = loadMostRecentCapture(HistoricalManagedAttributeCapture.class,
                                                                    this.entityId, ctxAccessHistory);
        // If a record exists but has no captures, a new capture is saved and used as the baseline.
        // Its effective date equals the detected date, so the equal-date branch below returns it
        // with no events.
        if (mostRecentCapture == null) {
            log.info("Unexpectedly found no captures for ManagedAttribute " + this.entityId + ". Creating first one again.");
            mostRecentCapture = createEntityCapture(ctxAccessHistory);
        }

        Date currentEffDate = mostRecentCapture.getEffectiveDate();

        // Message is out of date.
        if (this.detectedDateAsDate.before(currentEffDate)) {
            // Example: with the latest capture at 10:00, a message detected at 09:00 lands here,
            // one at 10:00 is ignored, and one at 11:00 goes on to the hash checks.
            if (log.isDebugEnabled()) {
                log.debug("\nProcessing out of sequence ManagedAttribute message:"
                    +"\nEntity ID: "+this.entityId
                    +"\nCurrent Capture Date: "+Util.dateToString(new Date(this.detectedDate))+ " ("+this.detectedDate+")"
                    +"\nPrevious Saved Capture Date: "+Util.dateToString(currentEffDate) + " ("+currentEffDate.getTime()+")\n");
            }
            // The older image is passed on as an unsaved capture; placing it among the existing
            // captures is left to processOutOfSequenceMessage.
            ctx = processOutOfSequenceMessage(this.makeManagedAttributeCapture(), ctxAccessHistory);
        } else if (this.detectedDateAsDate.compareTo(currentEffDate) == 0) {
            log.info("Encountered a ManagedAttribute image with same effective date as most recent capture or '" + this.entityId + "'. Ignoring.");
            // Nothing is saved for an image with the same date, and the latest capture is returned
            // with an empty event list.
            ctx = new ProcessContext(new ArrayList<HistoricalEvent>(), mostRecentCapture);
        }
        else {
            String incomingFullHash = this.getImageFieldsJsonHash(this.jsonNode);
            log.debug("Incoming FullHash: " + incomingFullHash + "  Most recent FullHash: " + mostRecentCapture.getFullHash());
            
            if (Util.nullSafeEq(incomingFullHash, mostRecentCapture.getFullHash())) {
                log.debug("The full hash has not changed. Extending life of latest capture for '" + entityId + "'.");
                // When the full hash is unchanged, no new capture is made; the latest capture is
                // extended to the detected date, found by its type name and id.
                extendLatestCapture("HistoricalManagedAttributeCapture", ctxAccessHistory, mostRecentCapture.getId(), this.detectedDateAsDate);
                ctx = new ProcessContext(new ArrayList<HistoricalEvent>(), mostRecentCapture);
            } else {
                log.debug("Full hash values are not equal. Something has changed for ManagedAttribute '" + this.entityId + "'.");
                 
                // The display name is brought up to date whenever the full hash differs, even if
                // the smart hash later shows no interesting change.
                @SuppressWarnings("unused")
                HistoricalManagedAttribute updatedHma = (HistoricalManagedAttribute) this.updateHistoricalEntity(hma, ctxAccessHistory);
                String latestSmartHash = mostRecentCapture.getSmartHash();
                // This capture is still unsaved; which branch below saves it, if any, decides its
                // fate.
                HistoricalCapture newCapture = this.makeManagedAttributeCapture();
                // Need to confirm that we have an "interesting" change before making a new capture.
                if (!Util.nullSafeEq(this.smartHash, latestSmartHash)) {
                    // A different smart hash counts as an interesting change, so processNewCapture
                    // receives both the new and the previous capture to produce events.
                    ctx = processNewCapture(newCapture, mostRecentCapture, ctxAccessHistory);
                } else {
                    // With equal smart hashes, the capture is either stored anyway, diffed against
                    // the patched previous capture, with no events, or handed to
                    // ignoreNonInteresting.
                    if (saveNonInterestingChanges()) {
                        log.debug("Saving non-interesting changes as '" + newCapture.getTransformType()
                                        + "' capture for ManagedAttribute '" + this.entityId + "'.");
                        CaptureContext captureData = getCaptureData(mostRecentCapture, this.entityId, ctxAccessHistory);
                        
                        Emitter emitter = getEmitter(captureData.getPatchedCapture(), newCapture.getJson());
                        // saveProperCapture's result replaces newCapture, so the context refers to
                        // the capture it returned.
                        newCapture = saveProperCapture(newCapture, emitter, captureData, ctxAccessHistory);
                        // Set the context.
                        ctx = new ProcessContext(new ArrayList<HistoricalEvent>(), newCapture);
                    } else {
                        ctx = ignoreNonInteresting("HistoricalManagedAttributeCapture", ctxAccessHistory,
                                                   mostRecentCapture, this.detectedDateAsDate);
                    }
                    // This is logged after either non-interesting branch, whether or not a capture
                    // was saved.
                    log.debug("Skipping event generation for ManagedAttribute " + this.entityId + " at " + this.detectedDateAsDate + " because no significant changes");
                }
            }
        }
        return ctx;
    }

    /**
     * Updates the display name of the historical ManagedAttribute if it changed.
     *
     * @param historicalEntity - instance of the object that exist in the database
     * @param ctxAccessHistory - Access History context
     * @return - the historical ManagedAttribute
     * @throws GeneralException Error saving the object.
     */
    @Override
    protected BranoBexObject updateHistoricalEntity(final Object historicalEntity, BranoBexContext ctxAccessHistory) throws GeneralException {
        final HistoricalManagedAttribute hma = (HistoricalManagedAttribute) historicalEntity;
        String currentDisplayName = hma.getDisplayName();
        String incomingDisplayName = this.displayableName;
        // Update the display name if it changed.
        if (!Util.nullSafeEq(currentDisplayName, incomingDisplayName)) {
            log.debug("Updating displayName of historical ManagedAttribute '" + this.entityId + "' from "
                            + currentDisplayName + " to " + incomingDisplayName);
            hma.setDisplayName(incomingDisplayName);
            ctxAccessHistory.saveObject(hma);
        }
        return hma;
    }

    /**
     * Create the discovered event for a newly discovered ManagedAttribute.
     *
     * @param captureId   Reference to HistoricalManagedAttributeCapture record.
     * @param managedAttributeId   The ID of the ManagedAttribute being discovered.
     * @param managedAttributeName Display name of the ManagedAttribute being discovered.
     * @return HistoricalEvent object representing the discovered event.
     */
    @Override
    protected HistoricalEvent createDiscoveredEvent(BranoBexContext ctxAccessHistory, String captureId,
                    String managedAttributeId, String managedAttributeName, Date incomingEffDate) throws GeneralException {
        // The event is saved before it is returned, and processNewEntity appends it to its event
        // list. Its source type marks it as coming from the initial capture.
        HistoricalManagedAttributeEvent hmae = new HistoricalManagedAttributeEvent();
        hmae.setEntityId(managedAttributeId);
        hmae.setDisplayName(managedAttributeName);
        hmae.setCaptureId(captureId);
        hmae.setEventDate(incomingEffDate);
        hmae.setEventSourceType(HistoricalEvent.EventSourceType.INITIAL_CAPTURE);
        hmae.setEventType(HistoricalEvent.EventType.ManagedAttributeDiscovered);
        hmae.setEventCategory(HistoricalEvent.EventCategory.ManagedAttribute);

        ctxAccessHistory.saveObject(hmae);
        log.debug("Creating " + hmae.getEventType() + " event for ManagedAttribute " + managedAttributeId);
        return hmae;
    }

    /**
     * @return the displayableName
     */
    public String getDisplayableName() {
        // process copies this value onto each delete event as its display name.
        return displayableName;
    }

    /**
     * @return the managedAttributeHash
     */
    public String getManagedAttributeHash() {
        // Returns the hash read from the image in the constructor, or whatever findJsonProperty
        // gave when that field was absent.
        return managedAttributeHash;
    }
}
