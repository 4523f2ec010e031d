/*
 * Turns an account image message into saved historical account captures and events. The
 * constructor reads the account's displayable name and its owning identity from the message JSON.
 * process() handles deletes and updates separately. A delete saves a final capture flagged
 * deleted, then keeps only the identity events from the delete generator. An update either records
 * a first capture with a discovered event, or compares the image's date and hashes with the latest
 * capture. That comparison decides whether to handle it as out of sequence, ignore it, extend the
 * capture, create a new capture, or treat it as a non-interesting change. Each capture is saved
 * before its events are built, so the events can carry the capture id.
 */
package branobex.accesshistory;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.changeevent.Emitter;
import branobex.accesshistory.event.DeletedObjectEventGenerator;
import branobex.accesshistory.event.EventGeneratorContext;
import branobex.accesshistory.event.account.AccountAddedEventGenerator;
import branobex.accesshistory.event.account.AccountMovedFromEventGenerator;
import branobex.accesshistory.event.account.AccountMovedToEventGenerator;
import branobex.accesshistory.event.account.ChangeEventGenerator;
import branobex.accesshistory.event.account.DebugEventGenerator;
import branobex.accesshistory.event.identity.IdentityEventGeneratorHelper;
import branobex.api.BranoBexContext;
import branobex.messagebus.api.Message;
import branobex.object.accesshistory.HistoricalAccountCapture;
import branobex.object.accesshistory.HistoricalCapture;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalIdentityEvent;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * The implementation of the image processor for account objects.
 *
 */
public class AccountImageProcessor extends SimpleImageProcessor {
    /**
     * Log support.
     */
    private static final Log log = LogFactory.getLog(AccountImageProcessor.class);

    //////////////////////////////////////////////////////////////////////
    //
    // Constants
    //
    //////////////////////////////////////////////////////////////////////

    private static final String SEARCH_CONFIG_NAME = "identityEventSearchConfig";

    //////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    //////////////////////////////////////////////////////////////////////

    private final String displayableName;
    /**
     * Owning identity's id and name, read once in the constructor; buildEventTemplate uses them as
     * the entity of each event, so account events are filed under the identity rather than the
     * account.
     */
    private final String identityId;
    private final String identityName;

    //////////////////////////////////////////////////////////////////////
    //
    // Processing/Hook Methods
    //
    //////////////////////////////////////////////////////////////////////

    public AccountImageProcessor(Message queueMessage) {
        // The lookups below read the inherited jsonNode at fixed paths under
        // eventImage/imageFields.
        super(queueMessage);
        displayableName = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/displayableName");
        identityId = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/identity/id");
        identityName = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/identity/name");
        if (log.isTraceEnabled()) {
            // The guard avoids building the pretty-printed JSON when trace logging is off.
            log.trace(JsonHelper.keyValuesToJson(new JsonHelper.JsonOptions[]{JsonHelper.JsonOptions.PRETTY_PRINT},
                                                 "displayableName", displayableName,
                                                 "identityId", identityId, "identityName", identityName));
        }
    }

    @Override
    protected void registerHistoricalEvents() {
        // The delete path in process does not use this list; it runs DeletedObjectEventGenerator
        // directly.
        register(new DebugEventGenerator());
        register(new AccountMovedFromEventGenerator());
        register(new AccountMovedToEventGenerator());
        register(new ChangeEventGenerator(true));
    }

    @Override
    protected String getSearchConfigName() {
        // Both the delete generator and the discovered-event generator get their search config
        // through this name.
        return SEARCH_CONFIG_NAME;
    }

    @Override
    protected String getEntityColumnName() {
        // Account captures are keyed by account id; makeAccountCapture stores entityId in that
        // field.
        return "accountId";
    }

    @Override
    protected Class<? extends HistoricalCapture> getCaptureClass() {
        return HistoricalAccountCapture.class;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Template Methods we must implement
    //
    //////////////////////////////////////////////////////////////////////

    @Override
    protected HistoricalEvent buildEventTemplate() {
        // Stays null when no event class is set or when instantiation fails; the failure is logged
        // without the exception and the caller receives null.
        HistoricalEvent retval = null;

        if (null != getEventClass()) {
            try {
                // Reflective construction needs an accessible no-argument constructor on the event
                // class.
                retval = getEventClass().newInstance();
                retval.setEventDate(detectedDateAsDate);
                // The entity is the owning identity and the category is Identity, matching the
                // identity-scoped search config.
                retval.setEntityName(identityName);
                retval.setEntityId(identityId);
                retval.setEventCategory(HistoricalEvent.EventCategory.Identity);
            } catch (Exception e) {
                log.error("Unable to create a new instance for '" + getEventClass().getName() + "'.");
            }
        }

        return retval;
    }

    @Override
    public ProcessContext process(BranoBexContext ctxAccessHistory) throws GeneralException {

        ProcessContext processContext;

        log.debug("AccountImageProcessor::process --> entity ID: " + entityId
                  + "  Name: " + entityName
                  + "  Type: " + imageType
                  + "  Operation: " + operation
                  + " Displayable Name: " + displayableName);

        /**
         * Handle delete operation separately vs. update operation
         */
        if (isDeleteOp) {

            log.debug("this is a DeleteOp");

            HistoricalCapture capture = null;
            // Whether any capture exists decides if this deleted account also needs a first
            // capture and discovered event.
            HistoricalCapture previousCapture = loadMostRecentCapture(HistoricalAccountCapture.class, entityId, ctxAccessHistory);

            if (previousCapture == null) {
                // The account was never captured, so processNewEntity saves a capture already
                // flagged deleted and adds its discovered event, along with any initial events.
                // The account's history then shows it being added before the delete events.
                processContext = processNewEntity(ctxAccessHistory, true);
                capture = processContext.getCapture();
            } else {
                log.debug("Creating the last account capture for account " + entityId);
                // History exists, so only a last capture flagged deleted is saved, with no events
                // yet; the flag true matches the other paths that save a capture.
                HistoricalCapture historicalCapture = createEntityCapture(ctxAccessHistory, true);
                processContext = new ProcessContext(new ArrayList<>(), historicalCapture, true);
                capture = processContext.getCapture();
            }

            log.debug("Running 'delete' event generator for object of type '" + imageType + "' with ID '" + entityId + "'.");

            // capture is assigned after declaration and so is not effectively final; the lambda
            // needs this final copy.
            final HistoricalCapture finalCapture = capture;
            DeletedObjectEventGenerator eventGenerator = new DeletedObjectEventGenerator();
            List<? extends HistoricalEvent> historyEvents = eventGenerator.generateFrom(
                    new EventGeneratorContext(ctxAccessHistory, jsonNode, getSearchConfig(getSearchConfigName()), null),
                    e -> {
                        e.setCaptureId(finalCapture == null ? null : finalCapture.getId());
                    });

            /* Save only the identity events and add them to the process context. */
            for (HistoricalEvent historyEvent : Util.safeIterable(historyEvents)) {
                // Events from the delete generator that are not identity events are neither saved
                // nor returned.
                if (historyEvent instanceof HistoricalIdentityEvent) {
                    ctxAccessHistory.saveObject(historyEvent);
                    processContext.getEvents().add(historyEvent);
                }
            }
        } else {
            HistoricalCapture mostRecentCapture = loadMostRecentCapture(HistoricalAccountCapture.class, entityId, ctxAccessHistory);
            // No capture yet means this is the first sighting of the account; otherwise
            // processExistingEntity reloads the latest capture itself, so null is passed for the
            // entity.
            if (mostRecentCapture == null) {
                processContext = processNewEntity(ctxAccessHistory, false);
            } else {
                processContext = processExistingEntity(ctxAccessHistory, null);
            }
        }
        return processContext;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Lifecycle events
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Create a new historical capture object and populate all the fields.
     */
    private HistoricalAccountCapture makeAccountCapture() throws GeneralException {
        HistoricalAccountCapture hac = new HistoricalAccountCapture();
        hac.setTransformType(transformType);
        hac.setJson(jsonString);
        hac.setJsonFormat(AccessHistoryUtil.getConfiguredJsonFormat());
        hac.setEffectiveDate(detectedDateAsDate);
        hac.setSmartHash(smartHash);
        // Two hashes are stored: the full hash covers all image fields, while the smart hash comes
        // from the superclass. processExistingEntity compares both to classify a change.
        hac.setFullHash(getImageFieldsJsonHash(jsonNode));

        hac.setAccountId(entityId);
        hac.setDisplayableName(displayableName);

        String appName = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/application/name");
        hac.setApplicationName(appName);

        // Re-reads the same paths the constructor already read into the identity fields.
        String identityId =  JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/identity/id");
        hac.setIdentityId(identityId);

        String identityName =  JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/identity/name");
        hac.setIdentityName(identityName);

        return hac;
    }

    /**
     * Create a new entity capture from the transaction data and save it.
     */
    protected HistoricalAccountCapture createEntityCapture(BranoBexContext ctxAccessHistory, boolean isDeleteOp) throws GeneralException {
        HistoricalAccountCapture capture = makeAccountCapture();
        // Only the stored JSON is converted to the storage form; jsonString itself is left as
        // received.
        capture.setJson(AccessHistoryUtil.asStorageJson(capture.getJson()));

        // A true flag marks this as the account's final capture.
        capture.setDeleted(isDeleteOp);

        /* Save now so the capture id can be linked into the events generated afterwards. */
        ctxAccessHistory.saveObject(capture);
        log.debug("Saved new account capture record for account id: " + capture.getAccountId() + " of account: " + capture.getDisplayableName());

        return capture;
    }

    @Override
    protected ProcessContext processNewEntity(BranoBexContext ctxAccessHistory, boolean isDeleteOp) throws GeneralException {
        log.debug("Creating the first capture for Account " + entityId);
        // Saved first so its id is available to the discovered event and to every diff event.
        HistoricalCapture capture = createEntityCapture(ctxAccessHistory, isDeleteOp);
        HistoricalEvent discoveredEvent = createDiscoveredEvent(ctxAccessHistory, capture.getId(), null, null, detectedDateAsDate);
        List<HistoricalEvent> events = null;
        if (doCollectInitialEvents()) {
            final HistoricalCapture finalCapture = capture;
            // Diffs a blank-slate version of the account against the incoming JSON, so each value
            // present at discovery surfaces as a change; every resulting event is stamped with the
            // new capture id.
            events = generateDiffEvents(ctxAccessHistory,
                                        getEmitter(makeBlankSlateEntityJson(jsonNode), jsonString, true).getEvents(),
                                        e -> {
                                            e.setCaptureId(finalCapture.getId());
                                        });
        }

        // events is still null when initial event collection is off, so an empty list stands in.
        events = (events == null) ? new ArrayList<>() : events;

        // The discovered event, when produced, is appended after any diff events.
        if (discoveredEvent != null) {
            events.add(discoveredEvent);
        } else {
            log.debug("Discovered event object was null.");
        }

        return new ProcessContext(events, capture, true);
    }

    @Override
    protected String makeBlankSlateEntityJson(JsonNode jsonNode) throws GeneralException {
        return IdentityEventGeneratorHelper.makeBlankSlateAccountJson(jsonNode);
    }

    @Override
    protected ProcessContext processExistingEntity(BranoBexContext ctxAccessHistory, Object historicalEntity) throws GeneralException {
        // Loads the latest capture again even when the caller has just checked it.
        HistoricalCapture mostRecentCapture = loadMostRecentCapture(HistoricalAccountCapture.class, entityId, ctxAccessHistory);
        if (mostRecentCapture == null) {
            log.info("Unexpectedly found no captures for account " + entityId + ". Creating first one again.");
            // The new capture's effective date equals detectedDateAsDate, so the equality branch
            // below then returns it with no events.
            mostRecentCapture = createEntityCapture(ctxAccessHistory, false);
        }

        ProcessContext processContext;

        /* Check if the incoming parsed object is older than the most recent capture. */
        Date currentEffDate = mostRecentCapture.getEffectiveDate();
        // Example: latest capture effective 10:00 and incoming image dated 09:00; the image is
        // older, so an unsaved capture built from it goes to out-of-sequence handling.
        if (detectedDateAsDate.before(currentEffDate)) {
            log.debug("Encountered an out of sequence Account message for '" + entityId + "'. It will be processed as such.");
            processContext = processOutOfSequenceMessage(makeAccountCapture(), ctxAccessHistory);
        } else if (detectedDateAsDate.compareTo(currentEffDate) == 0)  {
            log.info("Encountered a account image with same effective data as an existing. Ignoring.");
            processContext = new ProcessContext(new ArrayList<>(), mostRecentCapture, false);
        } else {
            /* The image is newer than the most recent capture's effective date. Need to do a full diff... */
            String incomingFullHash = getImageFieldsJsonHash(jsonNode);
            log.debug("Incoming FullHash: " + incomingFullHash + "  Most recent FullHash: " + mostRecentCapture.getFullHash());
            // Equal full hashes mean no image field changed, so the existing capture's life is
            // extended to the new date and nothing new is saved.
            if (Util.nullSafeEq(incomingFullHash, mostRecentCapture.getFullHash())) {
                log.debug("The full hash has not changed. Extending life of latest capture");
                extendLatestCapture("HistoricalAccountCapture", ctxAccessHistory, mostRecentCapture.getId(), detectedDateAsDate);
                processContext = new ProcessContext(new ArrayList<>(), mostRecentCapture, false);
            } else {
                log.debug("Full hash values are not equal. Something has changed for Account '" + entityId + "'.");

                /* Compare the smart hash of the most recent capture with the incoming one. */
                String latestSmartHash = mostRecentCapture.getSmartHash();

                HistoricalCapture newCapture = makeAccountCapture();
                // A different smart hash is an interesting change, so processNewCapture diffs
                // against the latest capture. Equal smart hashes with a different full hash mean
                // only non-interesting fields changed.
                if (! Util.nullSafeEq(smartHash, latestSmartHash)) {
                    processContext = processNewCapture(newCapture, mostRecentCapture, ctxAccessHistory);
                    processContext.setNewCapture(true);
                } else {
                    // Non-interesting changes can still be stored. An emitter built from the
                    // patched latest capture against the new JSON goes to saveProperCapture, and
                    // no events are added.
                    if (saveNonInterestingChanges()) {
                        log.debug("Saving non-interesting changes as '" + newCapture.getTransformType() + "' capture for Account '" + entityId + "'.");
                        CaptureContext captureData = getCaptureData(mostRecentCapture, entityId, ctxAccessHistory);
                        Emitter emitter = getEmitter(captureData.getPatchedCapture(), newCapture.getJson());
                        newCapture = saveProperCapture(newCapture, emitter, captureData, ctxAccessHistory);
                        processContext = new ProcessContext(new ArrayList<>(), newCapture, true);
                    } else {
                        // Otherwise the change is handed to ignoreNonInteresting with the latest
                        // capture and the new date.
                        processContext = ignoreNonInteresting("HistoricalAccountCapture", ctxAccessHistory, mostRecentCapture, detectedDateAsDate);
                    }

                    log.debug("Skipping event generation for Account " + entityId + " at " + detectedDateAsDate + " because no significant changes");
                }
            }
        }
        return processContext;
    }

    @Override
    protected HistoricalEvent createDiscoveredEvent(BranoBexContext ctxAccessHistory, String captureId, String identityId, String identityName, Date incomingEffDate) throws GeneralException {
        HistoricalEvent retval = null;

        AccountAddedEventGenerator eventGenerator = new AccountAddedEventGenerator();
        // Runs the added-event generator over the incoming JSON, stamping each generated event
        // with the given capture id, which may be null.
        List<HistoricalEvent> historyEvents = eventGenerator.generateFrom(
                new EventGeneratorContext(ctxAccessHistory, jsonNode, getSearchConfig(getSearchConfigName()), null),
                e -> {
                    e.setCaptureId(captureId == null ? null : captureId);
                });

        // Only the first identity event is used; it is marked as an initial-capture event and
        // saved, and any later events are dropped unsaved.
        for (HistoricalEvent historyEvent : Util.safeIterable(historyEvents)) {
            if (historyEvent instanceof HistoricalIdentityEvent) {
                historyEvent.setEventSourceType(HistoricalEvent.EventSourceType.INITIAL_CAPTURE);
                ctxAccessHistory.saveObject(historyEvent);
                retval = historyEvent;
                break;
            }
        }

        // A null result is allowed; processNewEntity logs it and returns its other events without
        // a discovered event.
        if (null == retval) {
            log.debug("Failed to create event for newly discovered account object");
        }

        return retval;
    }
}
