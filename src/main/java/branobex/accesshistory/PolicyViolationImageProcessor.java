package branobex.accesshistory;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.changeevent.Emitter;
import branobex.accesshistory.event.DeletedObjectEventGenerator;
import branobex.accesshistory.event.EventGeneratorContext;
import branobex.accesshistory.event.identity.IdentityEventGeneratorHelper;
import branobex.accesshistory.event.policyviolation.DebugEventGenerator;
import branobex.accesshistory.event.policyviolation.PolicyViolationChangeEventGenerator;
import branobex.accesshistory.event.policyviolation.PolicyViolationEventUtil;
import branobex.accesshistory.event.policyviolation.PolicyViolationMinorChangeEventGenerator;
import branobex.api.BranoBexContext;
import branobex.messagebus.api.Message;
import branobex.object.PolicyViolation;
import branobex.object.accesshistory.HistoricalCapture;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalIdentityEvent;
import branobex.object.accesshistory.HistoricalPolicyViolationCapture;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * This class handles Historical events for Policy Violations, using the Policy
 * Violation Image as the trigger event.
 */
public class PolicyViolationImageProcessor extends SimpleImageProcessor {
    private static final Log log = LogFactory.getLog(PolicyViolationImageProcessor.class);
    /**
     * Captures are searched using the identity event search configuration.
     */
    private static final String SEARCH_CONFIG_NAME = "identityEventSearchConfig";

    private final String displayName;
    private final String identityId;
    private final String identityName;

    public PolicyViolationImageProcessor(Message queueMessage) {
        super(queueMessage);

        // These fields are read once per message and shared by the capture, the event template and
        // the discovered event.
        this.displayName = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/displayNameKey");
        this.identityId = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/identity/id");
        this.identityName = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/identity/name");

        // The guard avoids building the pretty-printed JSON when trace logging is off.
        if (log.isTraceEnabled()) {
            log.trace(JsonHelper.keyValuesToJson(new JsonHelper.JsonOptions[]{JsonHelper.JsonOptions.PRETTY_PRINT},
                    "displayName", displayName, "identityId", identityId, "identityName", identityName));
        }
    }

    @Override
    protected void registerHistoricalEvents() {
        register(new DebugEventGenerator());
        register(new PolicyViolationChangeEventGenerator());
        register(new PolicyViolationMinorChangeEventGenerator());
    }

    @Override
    protected String getSearchConfigName() {
        return SEARCH_CONFIG_NAME;
    }

    @Override
    protected String getEntityColumnName() {
        return "policyViolationId";
    }

    @Override
    protected Class<? extends HistoricalCapture> getCaptureClass() {
        return HistoricalPolicyViolationCapture.class;
    }

    @Override
    protected HistoricalEvent buildEventTemplate() {
        HistoricalEvent retval = null;
        if (getEventClass() != null) {
            try {
                retval = getEventClass().newInstance();
                // Events are recorded against the owning identity, not the violation. They carry
                // the identity's id and name and the Identity category.
                retval.setEventDate(detectedDateAsDate);
                retval.setEntityName(identityName);
                retval.setEntityId(identityId);
                retval.setEventCategory(HistoricalEvent.EventCategory.Identity);
            } catch (Exception e) {
                // Failures are logged, not rethrown, so callers receive null when the event class
                // is missing or cannot be instantiated.
                log.error("Unable to create a new instance for '"+getEventClass().getName()+"'.");
            }
        }
        return retval;
    }

    // For now, we are always creating the discovered event for a policy violation.
    private boolean doCreateDiscoveredEvent() {
        // Always true, so every first capture, including one made for a delete, produces an
        // IdentityPolicyViolationDiscovered event.
        return true;
    }

    @Override
    public ProcessContext process(BranoBexContext ctxAccessHistory) throws GeneralException {
        log.debug("PolicyViolationImageProcessor::process --> " +
                "entity ID: " + entityId + "  Name: " + entityName +
                "  Type: " + imageType +  "  Operation: " + operation + " DisplayName: " + displayName);

        ProcessContext processContext;

        if (isDeleteOp) {
            log.debug("this is a DeleteOp");
            HistoricalCapture previousCapture = loadMostRecentCapture(HistoricalPolicyViolationCapture.class, entityId, ctxAccessHistory);
            HistoricalCapture capture;

            if (previousCapture == null) {
                // No capture yet for this policy violation --> create the first one, flagged as deleted
                processContext = processNewEntity(ctxAccessHistory, true);
                capture = processContext.getCapture();
            } else {
                // Established capture already exists for this policy violation --> make one last capture and delete it
                log.debug("Creating the last policy violation capture for policy violation " + entityId);
                HistoricalPolicyViolationCapture finalCapture = createEntityCapture(ctxAccessHistory, true);
                // Fresh mutable list, because the delete loop below appends to
                // processContext.getEvents().
                processContext = new ProcessContext(new ArrayList<HistoricalEvent>(), finalCapture, true);
                capture = processContext.getCapture();
            }
            // now we need to generate the delete events
            log.debug("Running 'delete' event generator for object of type '"+ imageType +"' with ID '"+entityId+"'.");
            // Effectively final copy so the lambda can read the capture chosen in either branch.
            HistoricalCapture finalCapture = capture;
            DeletedObjectEventGenerator eventGenerator = new DeletedObjectEventGenerator();
            List<? extends HistoricalEvent> historyEvents =
                    eventGenerator.generateFrom(new EventGeneratorContext(ctxAccessHistory, jsonNode), event -> {
                        // The capture can be null, so the event gets a null capture id rather than
                        // failing.
                        event.setCaptureId(finalCapture == null ? null : finalCapture.getId());
                    });
            for(HistoricalEvent historyEvent : Util.safeIterable(historyEvents)) {
                // Only identity events are saved and returned. Any other event type from the
                // delete generator is dropped.
                if (historyEvent instanceof HistoricalIdentityEvent) {
                    ctxAccessHistory.saveObject(historyEvent);
                    processContext.getEvents().add(historyEvent);
                }
            }   // end for
        } else {
           // otherwise going to try to see if we need to create the first capture or if it already exists
            HistoricalCapture mostRecentCapture = loadMostRecentCapture(HistoricalPolicyViolationCapture.class, entityId, ctxAccessHistory);
            if (mostRecentCapture == null) {
                // no capture yet, create the first one
                processContext = processNewEntity(ctxAccessHistory, false);
            } else {
                // already a capture existing for our current entity --> process if it makes sense
                processContext = processExistingEntity(ctxAccessHistory, null);
            }
        }

        return processContext;
    }

    private HistoricalPolicyViolationCapture makePolicyViolationCapture() throws GeneralException {
        HistoricalPolicyViolationCapture hpvc = new HistoricalPolicyViolationCapture();
        hpvc.setTransformType(transformType);
        hpvc.setJson(jsonString);
        hpvc.setJsonFormat(AccessHistoryUtil.getConfiguredJsonFormat());
        hpvc.setEffectiveDate(detectedDateAsDate);
        hpvc.setSmartHash(smartHash);
        hpvc.setFullHash(getImageFieldsJsonHash(jsonNode));
        // The violation id goes in the policyViolationId column named by getEntityColumnName,
        // while the identity fields link the capture to its owner.
        hpvc.setPolicyViolationId(entityId);
        hpvc.setIdentityId(identityId);
        hpvc.setIdentityName(identityName);

        // A missing active field is stored as false.
        Boolean active = JsonHelper.findJsonPropertyAsBoolean(jsonNode, "/eventImage/imageFields/active");
        hpvc.setActive(active != null ? active : false);

        String policyId = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/policyId");
        hpvc.setPolicyId(policyId);

        String policyName = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/policyName");
        hpvc.setPolicyName(policyName);

        String constraintId = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/constraintId");
        hpvc.setConstraintId(constraintId);

        String constraintName = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/constraintName");
        hpvc.setConstraintName(constraintName);

        // A null or unrecognised status makes valueOf throw. The capture is still saved, with a
        // null status, and a warning is logged.
        String statusStr = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/status");
        PolicyViolation.Status status = null;
        try {
            status = PolicyViolation.Status.valueOf(statusStr);
        }
        catch (Exception e) {
            log.warn("Setting Historical Policy Violation object status to null as json had no value that mapped.", e);
        }

        hpvc.setStatus(status);
        return hpvc;
    }

    /**
     * Create and save a capture of the current image which can be used as a reference point.
     * 
     * @param ctxAccessHistory The context.
     * @param isDeleteOp true if this is the last capture for the entity.
     * @return The capture.
     */
    protected HistoricalPolicyViolationCapture createEntityCapture(BranoBexContext ctxAccessHistory, boolean isDeleteOp) throws GeneralException {
        HistoricalPolicyViolationCapture capture = makePolicyViolationCapture();

        // Since we still support both storage options (json vs ref json), we need to check and re-store if needed
        capture.setJson(AccessHistoryUtil.asStorageJson(capture.getJson()));
        capture.setDeleted(isDeleteOp);  // false for regular create, true if this is last capture for the entity

        ctxAccessHistory.saveObject(capture);
        log.debug("Saved new policy violation capture record for policy violation " + capture.getPolicyViolationId() +
                " of policy: " + capture.getPolicyName());

        return capture;
    }

    @Override
    protected ProcessContext processNewEntity(BranoBexContext ctxAccessHistory, boolean isDeleteOp) throws GeneralException {
        log.debug("Creating the first capture for Policy Violation " + entityId);

        // Create the initial capture.
        HistoricalCapture capture = createEntityCapture(ctxAccessHistory, isDeleteOp);
        HistoricalEvent discoveredEvent = null;
        if (doCreateDiscoveredEvent()) {
            discoveredEvent = createDiscoveredEvent(ctxAccessHistory, capture.getId(), identityId, identityName, detectedDateAsDate);
        }

        List<HistoricalEvent> events = null;
        if (doCollectInitialEvents()) {
            // Diff a blank slate JSON against the incoming image to get the events for each item added.
            events = generateDiffEvents(ctxAccessHistory,
                    getEmitter(makeBlankSlateEntityJson(jsonNode), jsonString, true).getEvents(),
                    event -> {
                        event.setCaptureId(capture.getId());
                    });
        }

        // initialize the collection in case it came back null.
        events = (events == null) ? new ArrayList<>() : events;
        if (discoveredEvent != null) {
            events.add(discoveredEvent);
        } else {
            log.debug("Discovered event object was null.");
        }

        return new ProcessContext(events, capture, true);
    }

    // if we do a full diff from blank to our image, this will get us what we need
    @Override
    protected String makeBlankSlateEntityJson(JsonNode jsonNode) throws GeneralException {
        return IdentityEventGeneratorHelper.makeBlankSlatePolicyViolationJson(jsonNode);
    }

    @Override
    protected ProcessContext processExistingEntity(BranoBexContext ctxAccessHistory, Object historicalEntity) throws GeneralException {
        // The entity already exists historically so we want to determine if we are
        // going to save it as a new capture or just ignore it.
        HistoricalCapture mostRecentCapture = loadMostRecentCapture(HistoricalPolicyViolationCapture.class, entityId, ctxAccessHistory);
        ProcessContext processContext;
        if (mostRecentCapture == null) {
            // This is unexpected, but, things happen. We will just do the "first" one again
            log.info("Unexpectedly found no captures for policy violation " + entityId + ". Creating first one again.");
            // This capture takes detectedDateAsDate as its effective date, so the check below
            // always sees equal dates. The image is then treated as a duplicate: no events are
            // produced and the new-capture flag is false, even though a capture was just saved.
            mostRecentCapture = createEntityCapture(ctxAccessHistory, false);
        }
        Date currentEffDate = mostRecentCapture.getEffectiveDate();

        // A strictly earlier detected date means this image arrived after a newer one was already
        // captured. The capture is built here but not saved; processOutOfSequenceMessage decides
        // what to do with it.
        if (detectedDateAsDate.before(currentEffDate)) {
            log.debug("Encountered an out of sequence PolicyViolation message for '" + entityId + "'. It will be processed as such.");
            HistoricalCapture capture = makePolicyViolationCapture();
            processContext = processOutOfSequenceMessage(capture, ctxAccessHistory);
        } else if (detectedDateAsDate.compareTo(currentEffDate) == 0) {
            log.info("Encountered a policy violation image with same effective data as an existing. Ignoring.");
            processContext = new ProcessContext(new ArrayList<HistoricalEvent>(), mostRecentCapture, false);
        } else {
            // Make a quick check if the most recent capture has the same full hash.
            String incomingFullHash = getImageFieldsJsonHash(jsonNode);
            log.debug("Incoming FullHash: " + incomingFullHash + "  Most recent FullHash: " + mostRecentCapture.getFullHash());

            // Two null hashes count as equal here, so an image with no hashable fields only
            // extends the latest capture.
            if (Util.nullSafeEq(incomingFullHash, mostRecentCapture.getFullHash())) {
                // If the full hash is no longer the same that means something changed.  But if the last full hash
                // is the same then we can shortcut the whole entity comparison because they are 100% equal.
                log.debug("The full hash has not changed. Extending life of latest capture");
                // Identical full hash, so no new row is written. The latest capture's lifetime is
                // pushed out to the detected date instead.
                extendLatestCapture("HistoricalPolicyViolationCapture",
                        ctxAccessHistory, mostRecentCapture.getId(), detectedDateAsDate);
                processContext = new ProcessContext(new ArrayList<HistoricalEvent>(), mostRecentCapture, false);
            } else {
                // Something changed; only a change of the "smart" hash is treated as significant
                // and produces historical events.

                log.debug("Full hash values are not equal. Something has changed for PolicyViolation '" + entityId + "'.");
                String latestSmartHash = mostRecentCapture.getSmartHash();
                HistoricalCapture newCapture = makePolicyViolationCapture();
                // Only a change in the smart hash produces events. A full-hash change with an
                // unchanged smart hash is either saved as a non-interesting capture or ignored,
                // depending on saveNonInterestingChanges().
                if (!Util.nullSafeEq(smartHash, latestSmartHash)) {
                    // The "smart" hash was not the same thing as the latest so let's process as a
                    // new capture with any resulting events captured.
                    processContext = processNewCapture(newCapture, mostRecentCapture, ctxAccessHistory);
                    // Marks the context so callers treat the result as a newly written capture.
                    processContext.setNewCapture(true);
                } else {
                    if (saveNonInterestingChanges()) {
                        // We are still going to save the image that we received but we are going to flag it
                        // as a non-interesting change. There are no historical events created.
                        log.debug("Saving non-interesting changes as '" + newCapture.getTransformType() + "' capture for PolicyViolation '" + entityId + "'.");

                        // The latest capture is patched back to a full image so the emitter can
                        // diff it against the incoming JSON before the capture is saved.
                        CaptureContext captureData = getCaptureData(mostRecentCapture, entityId, ctxAccessHistory);

                        Emitter emitter = getEmitter(captureData.getPatchedCapture(), newCapture.getJson());

                        newCapture = saveProperCapture(newCapture, emitter, captureData, ctxAccessHistory);

                        // Non-interesting captures are new rows, so the flag is true even though
                        // the event list is empty.
                        processContext = new ProcessContext(new ArrayList<HistoricalEvent>(), newCapture, true);
                    } else {
                        // No new row is written here. Events are never produced on this path.
                        processContext = ignoreNonInteresting("HistoricalPolicyViolationCapture", ctxAccessHistory, mostRecentCapture, detectedDateAsDate);
                    }

                    log.debug("Skipping event generation for PolicyViolation " + entityId + " at " + detectedDateAsDate +
                            " because no significant changes");
                }
            }
        }
        return processContext;
    }

    @Override
    protected HistoricalEvent createDiscoveredEvent(BranoBexContext ctxAccessHistory,
                                                    String captureId, String identityId, String identityName, Date incomingEffDate) throws GeneralException {
        HistoricalIdentityEvent hie = new HistoricalIdentityEvent();
        hie.setEntityId(identityId);
        hie.setEntityName(identityName);
        hie.setCaptureId(captureId);
        hie.setEventDate(incomingEffDate);
        hie.setEventSourceType(HistoricalEvent.EventSourceType.INITIAL_CAPTURE);
        hie.setEventType(HistoricalEvent.EventType.IdentityPolicyViolationDiscovered);
        hie.setEventCategory(HistoricalEvent.EventCategory.Identity);

        // add the common event details of the policy violation
        Map<String, Object> eventDetailsMap = new HashMap<>();
        // The detail JSON is set only when the common details produce at least one entry.
        // Otherwise the event keeps no detail JSON.
        PolicyViolationEventUtil.applyCommonEventDetails(eventDetailsMap, jsonNode);
        if (!Util.isEmpty(eventDetailsMap)) {
            String eventDetailsJson = JsonHelper.toJsonNoEscapes(eventDetailsMap);
            hie.setEventDetailJson(AccessHistoryUtil.asStorageJson(eventDetailsJson));
        }

        // Saved immediately, so the event exists even if the caller only uses the returned object.
        ctxAccessHistory.saveObject(hie);
        log.debug("Creating " + hie.getEventType() + " event for Identity " + identityId);
        return hie;
    }
}
