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
import branobex.accesshistory.event.role.DebugEventGenerator;
import branobex.accesshistory.event.role.OwnerChangeEventGenerator;
import branobex.accesshistory.event.role.RoleChangeEventGenerator;
import branobex.accesshistory.event.role.RoleEventGeneratorHelper;
import branobex.api.BranoBexContext;
import branobex.messagebus.api.Message;
import branobex.object.Filter;
import branobex.object.BranoBexObject;
import branobex.object.accesshistory.HistoricalCapture;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalRole;
import branobex.object.accesshistory.HistoricalRoleCapture;
import branobex.object.accesshistory.HistoricalRoleEvent;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

public class RoleImageProcessor extends ImageProcessor
{
    private static final Log log = LogFactory.getLog(RoleImageProcessor.class);    
    private static final String SEARCH_CONFIG_NAME = "roleEventSearchConfig";

    private final String displayName;

    public RoleImageProcessor(Message queueMessage) {
        super(queueMessage);
        displayName = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/displayName");
        // Guarded so the JSON string is only built when trace logging is on.
        if (log.isTraceEnabled()) {
            log.trace(JsonHelper.keyValuesToJson(new JsonHelper.JsonOptions[]{JsonHelper.JsonOptions.PRETTY_PRINT}, "displayName", displayName));
        }
    }

    @Override
    protected void registerHistoricalEvents()
    {
        register(new DebugEventGenerator());
        register(new RoleChangeEventGenerator(true));
        register(new OwnerChangeEventGenerator());
    }

    @Override
    protected String getSearchConfigName()
    {
        return SEARCH_CONFIG_NAME;
    }

    @Override
    protected String getEntityColumnName()
    {
        return "roleId";
    }

    @Transient
    @Override
    protected boolean isDiscardedMessageEventSupported()
    {
        return true;
    }

    @Override
    protected Class<? extends HistoricalCapture> getCaptureClass()
    {
        return HistoricalRoleCapture.class;
    }

    @Override
    protected HistoricalEvent buildEventTemplate()
    {
        // Returns null when no event class is configured or it cannot be instantiated; the failure
        // is logged without the exception. Reflective creation needs an accessible no-argument
        // constructor.
        HistoricalEvent retval = null;
        if (getEventClass() != null) {
            try {
                retval = getEventClass().newInstance();
                retval.setEventDate(detectedDateAsDate);
                retval.setEntityName(entityName);
                retval.setEntityId(entityId);
                retval.setEventCategory(HistoricalEvent.EventCategory.Role);
            } catch (Exception e) {
                log.error("Unable to create a new instance for '" + getEventClass().getName() + "'.");
            }
        }
        return retval;
    }

    @Override
    public ProcessContext process(BranoBexContext ctxAccessHistory) throws GeneralException {
        ProcessContext processContext;
        if (isDeleteOp) {
            HistoricalRole hr = getExistingHistoricalEntity(ctxAccessHistory);
            HistoricalCapture capture;
            // A delete for a role never seen before still goes through first-capture handling,
            // with the historical record flagged deleted, so the delete event has a capture to
            // point at.
            if (hr == null) {
                processContext = processNewEntity(ctxAccessHistory, true);
                capture = processContext.getCapture();
            } else {
                hr.setDeleted(true);
                ctxAccessHistory.saveObject(hr);

                log.debug("Creating the last role capture for role " + entityId);
                capture = createEntityCapture(ctxAccessHistory);
                // The list must be mutable because the delete events are appended to it below.
                processContext = new ProcessContext(new ArrayList<>(), capture);
            }

            log.debug("Running 'delete' event generator for object of type '" + imageType + "' with ID '" + entityId + "'.");
            // The capture variable is assigned in two branches, so it is not effectively final and
            // the lambda cannot capture it directly; this copy exists for the lambda.
            final HistoricalCapture finalCapture = capture;
            DeletedObjectEventGenerator eventGenerator = new DeletedObjectEventGenerator();
            List<? extends HistoricalEvent> historyEvents = eventGenerator.generateFrom(new EventGeneratorContext(ctxAccessHistory, jsonNode), (generatedEvent) -> {
                generatedEvent.setCaptureId(finalCapture == null ? null : finalCapture.getId());
            });
            for (HistoricalEvent historyEvent : Util.safeIterable(historyEvents)) {
                // Only role events from the delete generator are saved and returned; events of any
                // other type it produces are dropped without being persisted.
                if (historyEvent instanceof HistoricalRoleEvent) {
                    ctxAccessHistory.saveObject(historyEvent);
                    processContext.getEvents().add(historyEvent);
                }
            }

        } else {
            HistoricalRole hr = getExistingHistoricalEntity(ctxAccessHistory);
            if (hr == null) {
                processContext = processNewEntity(ctxAccessHistory, false);
            } else {
                processContext = processExistingEntity(ctxAccessHistory, hr);
            }
        }
        return processContext;
    }

    /**
     * Creates all appropriate records for a newly discovered role. Includes a historical record in the historical
     * role table, a capture record, and an event for the role being discovered.
     *
     * @param ctxAccessHistory    The BranoBex context.
     * @param isDeleteOp     An indication of whether the payload represents a role delete operation.
     * @return the process context holding the capture we just created and its events
     * @throws GeneralException if any failure occurs.
     */
    @Override
    protected ProcessContext processNewEntity(BranoBexContext ctxAccessHistory, boolean isDeleteOp) throws GeneralException
    {
        log.debug("Creating the first capture for role " + entityId);

        // First capture the Role in the historical role table
        createHistoricalEntity(ctxAccessHistory, isDeleteOp);

        // Next capture the Role JSON in the historical Role capture table
        HistoricalCapture newCapture = createEntityCapture(ctxAccessHistory);

        // This event represents that the role was "seen" but we don't really know
        // when it was created. It represents the time we *found* the object
        HistoricalEvent discoveredEvent = createDiscoveredEvent(ctxAccessHistory, newCapture.getId(), entityId, entityName, detectedDateAsDate);

        List<HistoricalEvent> events = null;
        boolean isLoadExisting = doCollectInitialEvents();
        if (isLoadExisting) {
            // Diffing a blank-slate version of this same image against the image makes every
            // current field show up as a change, so the initial events describe the role's
            // starting state.
            Emitter emitter = getEmitter(makeBlankSlateEntityJson(this.jsonNode), jsonString, true);
            events = generateDiffEvents(ctxAccessHistory, emitter.getEvents(), generatedEvent -> {
                generatedEvent.setCaptureId(newCapture.getId());
            });
        }

        // When initial events are not collected, events stays null and is replaced with an empty
        // list so the discovered event can still be appended.
        events = (events == null)?new ArrayList<>():events;
        if (discoveredEvent != null) {
            // Line the discovered event at the end.
            events.add(discoveredEvent);
        } else {
            log.debug("Discovered event object was null.");
        }

        return new ProcessContext(events, newCapture);
    }

    @Override
    protected String makeBlankSlateEntityJson(JsonNode jsonNode) throws GeneralException
    {
        return RoleEventGeneratorHelper.makeBlankSlateRoleJson(jsonNode);
    }

    /**
     * Returns the historical copy of the Role for the given role ID.
     *
     * @param ctxAccessHistory The BranoBex context.
     * @return the historical role instance. This may return null.
     * @throws GeneralException if any failure occurs.
     */
    @Override
    protected HistoricalRole getExistingHistoricalEntity(BranoBexContext ctxAccessHistory) throws GeneralException {
        HistoricalRole hr = null;
        // With a null or empty role ID, no query runs and null is returned, which callers treat as
        // a role not seen before.
        if (Util.isNotNullOrEmpty(entityId)) {
            // A unique lookup assumes at most one historical record per role ID.
            hr = ctxAccessHistory.getUniqueObject(HistoricalRole.class, Filter.eq(getEntityColumnName(), entityId));
        }
        return hr;
    }

    @Override
    protected HistoricalRole createHistoricalEntity(BranoBexContext ctxAccessHistory, boolean asDeleted) throws GeneralException {
        HistoricalRole hr = null;
        // With a null or empty role ID, nothing is saved and null is returned. processNewEntity
        // ignores the result and still creates a capture and event.
        if (Util.isNotNullOrEmpty(entityId)) {
            hr = new HistoricalRole();
            hr.setRoleId(entityId);
            hr.setDeleted(asDeleted);
            hr.setName(entityName);
            hr.setDisplayName(displayName);
            ctxAccessHistory.saveObject(hr);
            log.debug("Created new historical role record for role " + entityId);
        }
        return hr;
    }

    /**
     * Builds an unsaved capture whose JSON is the raw incoming string. Callers that persist it
     * directly must convert the JSON themselves, as createEntityCapture does.
     */
    private HistoricalRoleCapture makeRoleCapture() throws GeneralException {
        HistoricalRoleCapture rhc = new HistoricalRoleCapture();
        rhc.setRoleId(entityId);
        rhc.setRoleName(entityName);
        rhc.setTransformType(transformType);
        rhc.setJson(jsonString);
        rhc.setJsonFormat(AccessHistoryUtil.getConfiguredJsonFormat());
        rhc.setEffectiveDate(detectedDateAsDate);
        rhc.setSmartHash(smartHash);
        // The full hash covers the image fields and is compared against later images to detect any
        // change at all. The smart hash is compared to detect interesting changes only.
        rhc.setFullHash(getImageFieldsJsonHash(jsonNode));

        // Set the type
        String type = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/type");
        rhc.setType(type);

        // Store the owner Id
        String ownerId = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/owner/id");
        rhc.setOwnerId(ownerId);

        transferExtendedAttributes(jsonNode, rhc);
        return rhc;
    }

    @Override
    protected HistoricalRoleCapture createEntityCapture(BranoBexContext ctxAccessHistory) throws GeneralException {
        HistoricalRoleCapture capture = makeRoleCapture();

        // Now we need to store the object as JSON depending on the configuration
        capture.setJson(AccessHistoryUtil.asStorageJson(capture.getJson()));
        ctxAccessHistory.saveObject(capture);
        log.debug("Saved new role capture record for role " + capture.getRoleId());
        return capture;
    }

    @Override
    protected HistoricalEvent createDiscoveredEvent(BranoBexContext ctxAccessHistory, String captureId, String roleId, String roleName, Date incomingEffDate) throws GeneralException {
        HistoricalRoleEvent event = new HistoricalRoleEvent();
        event.setEntityId(roleId);
        event.setEntityName(roleName);
        event.setCaptureId(captureId);
        event.setEventDate(incomingEffDate);
        event.setEventSourceType(HistoricalEvent.EventSourceType.INITIAL_CAPTURE);
        event.setEventType(HistoricalEvent.EventType.RoleDiscovered);
        event.setEventCategory(HistoricalEvent.EventCategory.Role);
        ctxAccessHistory.saveObject(event);
        log.debug("Creating " + event.getEventType() + " event for role " + roleId);
        return event;
    }

    @Override
    protected ProcessContext processExistingEntity(BranoBexContext ctxAccessHistory, Object historicalEntity) throws GeneralException {
        ProcessContext processContext;

        HistoricalRole hr = (HistoricalRole) historicalEntity;

        // We've seen this role before. However maybe the message is older than what we've seen.
        // Get the capture with the most recent "effectiveDate".
        HistoricalCapture mostRecentCapture = loadMostRecentCapture(HistoricalRoleCapture.class, entityId, ctxAccessHistory);

        if (mostRecentCapture == null) {

            // This should never happen.

            log.info("Unexpectedly found no captures for role " + entityId + ". Creating first one again.");
            mostRecentCapture = createEntityCapture(ctxAccessHistory);

        }

        // We found a previous capture. Have we seen it before?
        Date currentEffDate = mostRecentCapture.getEffectiveDate();
        // Order matters here: the out-of-sequence check runs first, then the equal-date check,
        // then the hash comparison. If the capture was just recreated above, its effective date
        // equals the detected date, so this falls into the equal-date branch and returns no
        // events.
        if (detectedDateAsDate.before(currentEffDate)) {

            if (log.isDebugEnabled()) {
                StringBuilder msg = new StringBuilder();
                msg.append("\nProcessing out of sequence Role message:");
                msg.append("\nEntity ID: ").append(entityId);
                // The detected date is a millisecond value, so it is shown both formatted and raw
                // next to the stored date.
                msg.append("\nCurrent Capture Date: ").append(Util.dateToString(new Date(detectedDate.longValue()))).append(" (" + detectedDate + ")");
                msg.append("\nPrevious Saved Capture Date: ").append(Util.dateToString(currentEffDate)).append(" (" + currentEffDate.getTime() + ")");
                msg.append("\n");
                log.debug(msg.toString());
            }

            // Out of sequence message. Let's figure out what to do.
            processContext = processOutOfSequenceMessage(makeRoleCapture(), ctxAccessHistory);

        } else {

            // A role image with the same effective date as the latest capture is ignored.
            if (detectedDateAsDate.compareTo(currentEffDate) == 0) {
                log.info("Encountered a role image with same effective data as an existing. Ignoring.");
                return new ProcessContext(new ArrayList<>(), mostRecentCapture);
            } else {
                String incomingFullHash = getImageFieldsJsonHash(jsonNode);
                // Same full hash but a later date means the content is identical, so the existing
                // capture's life is extended and no new capture or events are produced.
                if (Util.nullSafeEq(incomingFullHash, mostRecentCapture.getFullHash())) {
                    // Nothing has changed at all, but there is a new "effectiveDate", so we
                    // re-use the latest capture and extend its life instead of storing a new one.
                    log.debug("The full hash has not changed. Extending life of latest capture");
                    extendLatestCapture(HistoricalRoleCapture.class.getSimpleName(), ctxAccessHistory, mostRecentCapture.getId(), detectedDateAsDate);
                    // no new capture is created and there are no events
                    return new ProcessContext(new ArrayList<>(), mostRecentCapture);
                }

                log.debug("Full hash values are not equal. Something has changed for Role '" + entityId + "'.");

                // This is the only thing that can be up-to-date having come from the image
                hr = (HistoricalRole) updateHistoricalEntity(hr, ctxAccessHistory);

                String latestSmartHash = mostRecentCapture.getSmartHash();
                HistoricalCapture newCapture = makeRoleCapture();
                // A differing smart hash marks an interesting change that gets a new capture and
                // events. Equal smart hashes, including both null, mean only non-interesting
                // fields changed.
                if (!Util.nullSafeEq(smartHash, latestSmartHash)) {

                    processContext = processNewCapture(newCapture, mostRecentCapture, ctxAccessHistory);

                } else {
                    //
                    // We have a "non-interesting" change.
                    // These are only stored as captures when configured to do so.
                    //
                    if (saveNonInterestingChanges()) {
                        log.debug("Saving non-interesting changes as '" + newCapture.getTransformType() + "' capture for Role '" + entityId + "'.");
                        // We have to load the data for the *previous* *full* capture in order to diff.
                        CaptureContext captureData = getCaptureData(mostRecentCapture, entityId, ctxAccessHistory);

                        // Diff against the previous capture so the new capture is saved in its proper form.
                        // Any events generated here are discarded.
                        Emitter emitter = getEmitter(captureData.getPatchedCapture(), newCapture.getJson());
                        // The returned capture replaces the unsaved one. Events from the emitter
                        // are not used, so non-interesting changes never produce events.
                        newCapture = saveProperCapture(newCapture, emitter, captureData, ctxAccessHistory);
                        processContext = new ProcessContext(new ArrayList<>(), newCapture);
                    } else {
                        processContext = ignoreNonInteresting(HistoricalRoleCapture.class.getSimpleName(), ctxAccessHistory, mostRecentCapture, detectedDateAsDate);
                    }
                    log.debug("Skipping event generation for Role " + entityId + " at " + detectedDateAsDate + " because no significant changes");
                }
            }
        }
        return processContext;
    }

    @Override
    protected BranoBexObject updateHistoricalEntity(Object historicalEntity, BranoBexContext ctxAccessHistory) throws GeneralException {

        //
        // Update the "mutable" portions of the Role historical record.
        //

        HistoricalRole hr = (HistoricalRole) historicalEntity;
        String currentDisplayName = hr.getDisplayName();
        String incomingDisplayName = displayName;
        // Only the display name is treated as mutable here; the stored name is never updated. A
        // change from null to a value counts as a change, and the record is saved only when it
        // differs.
        if (!Util.nullSafeEq(currentDisplayName, incomingDisplayName)) {
            log.debug("Updating displayName of historical role '" + entityId + "' from " + currentDisplayName + " to " + incomingDisplayName);
            hr.setDisplayName(incomingDisplayName);
            ctxAccessHistory.saveObject(hr);
        }
        return hr;
    }

    public String getDisplayName()
    {
        return displayName;
    }
}
