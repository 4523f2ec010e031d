/*
 * Turns one identity change message into access-history records: a HistoricalIdentity row per
 * identity, dated HistoricalIdentityCapture snapshots of the image, and identity events. The
 * constructor reads the name and email fields from the message JSON, then process sends the
 * message down one of three paths: a new entity, an existing entity, or a delete.
 * processExistingEntity compares the message date with the newest stored capture, then the full
 * hash, then the smart hash, to decide between ignoring, extending, saving quietly or capturing
 * with events. Whenever a new capture results, process moves the latest flag onto the capture with
 * the newest effective date and clears it from the others.
 */
package branobex.accesshistory;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.Transient;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.changeevent.Emitter;
import branobex.accesshistory.event.DeletedObjectEventGenerator;
import branobex.accesshistory.event.EventGeneratorContext;
import branobex.accesshistory.event.identity.AssignedRoleAddedEventGenerator;
import branobex.accesshistory.event.identity.AssignedRoleRemovedEventGenerator;
import branobex.accesshistory.event.identity.DebugEventGenerator;
import branobex.accesshistory.event.identity.DetectedRoleAddedEventGenerator;
import branobex.accesshistory.event.identity.DetectedRoleRemovedEventGenerator;
import branobex.accesshistory.event.identity.EntitlementAddedEventGenerator;
import branobex.accesshistory.event.identity.EntitlementRemovedEventGenerator;
import branobex.accesshistory.event.identity.IdentityAttributeChangeEventGenerator;
import branobex.accesshistory.event.identity.IdentityEventGeneratorHelper;
import branobex.accesshistory.event.identity.ManagerChangeEventGenerator;
import branobex.accesshistory.event.identity.PolicyViolationMitigationEventGenerator;
import branobex.accesshistory.event.identity.StatusChangeEventGenerator;
import branobex.api.BranoBexContext;
import branobex.messagebus.api.Message;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.BranoBexObject;
import branobex.object.accesshistory.HistoricalCapture;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalIdentity;
import branobex.object.accesshistory.HistoricalIdentityCapture;
import branobex.object.accesshistory.HistoricalIdentityEvent;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * Identity image processor used to transform a message to a capture object and generate appropriate events in light of the information
 * provided in the message.
 */
public class IdentityImageProcessor extends ImageProcessor {

    private static final Log log = LogFactory.getLog(IdentityImageProcessor.class);

    /**
     * Handed to the base class through getSearchConfigName.
     */
    private static final String SEARCH_CONFIG_NAME = "identityEventSearchConfig";

    /**
     * Read once in the constructor; createHistoricalEntity and updateHistoricalEntity copy them
     * onto the history row, while makeIdentityCapture reads the same JSON paths again instead of
     * using these fields.
     */
    private final String firstName;
    private final String lastName;
    private final String displayName;
    private final String email;

    /**
     * The lookups below use jsonNode, so the base constructor must have filled it before they run.
     */
    public IdentityImageProcessor(Message queueMessage) {
        super(queueMessage);
        this.firstName = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/firstname");
        this.lastName = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/lastname");
        this.displayName = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/displayName");
        this.email = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/email");

        // The guard avoids building the pretty-printed JSON string when trace logging is off.
        if (log.isTraceEnabled()) {
            log.trace(JsonHelper.keyValuesToJson(new JsonHelper.JsonOptions[]{JsonHelper.JsonOptions.PRETTY_PRINT},
                    "firstName", this.firstName,
                    "lastName", this.lastName,
                    "displayName", this.displayName,
                    "email", this.email));
        }
    }

    /**
     * Supplies the identity event generators through register; a new kind of identity event needs
     * its generator added here.
     */
    @Override
    protected void registerHistoricalEvents() {
        register(new DebugEventGenerator());
        register(new AssignedRoleAddedEventGenerator());
        register(new AssignedRoleRemovedEventGenerator());
        register(new DetectedRoleAddedEventGenerator());
        register(new DetectedRoleRemovedEventGenerator());
        register(new EntitlementRemovedEventGenerator());
        register(new EntitlementAddedEventGenerator());
        register(new ManagerChangeEventGenerator());
        register(new StatusChangeEventGenerator());
        register(new IdentityAttributeChangeEventGenerator());
        register(new PolicyViolationMitigationEventGenerator());
    }

    @Override
    protected String getSearchConfigName() {
        return SEARCH_CONFIG_NAME;
    }

    /**
     * Column matched against entityId when getExistingHistoricalEntity looks up the history row.
     */
    @Override
    protected String getEntityColumnName() {
        return "identityId";
    }

    @Override
    protected Class<? extends HistoricalCapture> getCaptureClass() {
        return HistoricalIdentityCapture.class;
    }

    @Transient
    @Override
    protected boolean isDiscardedMessageEventSupported() {
        return true;
    }

    /**
     * Creates the event reflectively from getEventClass and pre-fills date, entity name, entity ID
     * and the Identity category. Returns null when no event class is set or instantiation fails;
     * the failure is only logged, so a caller has to cope with a null template.
     */
    @Override
    protected HistoricalEvent buildEventTemplate() {
        HistoricalEvent retval = null;
        if (getEventClass() != null) {
            try {
                retval = (HistoricalEvent) getEventClass().newInstance();
                retval.setEventDate(detectedDateAsDate);
                retval.setEntityName(entityName);
                retval.setEntityId(entityId);
                retval.setEventCategory(HistoricalEvent.EventCategory.Identity);
            } catch (Exception e) {
                log.error("Unable to create a new instance for '" + getEventClass().getName() + "'.");
            }
        }
        return retval;
    }

    /**
     * Returns the ProcessContext from whichever path ran, after the latest-flag reconciliation
     * below. In the delete path the DELETED event is generated only after the final capture
     * exists, so it can carry that capture's ID.
     */
    @Override
    public ProcessContext process(BranoBexContext ctxAccessHistory) throws GeneralException {

        ProcessContext processContext = null;

        log.debug("IdentityImageProcessor --> Identity ID: " + entityId + "  Name: " + entityName + "  Type: " + imageType + "  Operation: " + operation);

        if (isDeleteOp) {

            // Get existing identity from history DB
            HistoricalIdentity identity = getExistingHistoricalEntity(ctxAccessHistory);

            HistoricalCapture capture;

            if (null == identity) {
                // If the delete has been received without ever having a history entry, we need to process the identity and generate a capture first.
                processContext = processNewEntity(ctxAccessHistory, true);
                // Passing true makes createHistoricalEntity save the new history row already
                // flagged deleted.
                capture = processContext.getCapture();

            } else {
                // First, flag the existing history object as deleted.
                identity.setDeleted(true);
                // The row is flagged deleted before the final capture is taken.
                ctxAccessHistory.saveObject(identity);

                log.debug("Creating the last capture for identity " + entityId);
                // Run an update for any other data changes.
                processContext = processExistingEntity(ctxAccessHistory, identity);
                // Because isDeleteOp is true, an unchanged full hash in processExistingEntity
                // still produces a new capture instead of extending the old one.
                capture = processContext.getCapture();
            }

            log.debug("Running 'delete' event generator for object of type '" + imageType + "' with ID '" + entityId + "'.");

            /*
             * Run the DeletedObjectEventGenerator to generate a DELETED event, which is
             * the last thing we want to do as part of processing a delete operation.
             */
            final HistoricalCapture finalCapture = capture;

            // The callback stamps each generated event with the final capture's ID, or null when
            // no capture was produced.
            DeletedObjectEventGenerator eventGenerator = new DeletedObjectEventGenerator();
            List<? extends HistoricalEvent> historyEvents = eventGenerator.generateFrom(new EventGeneratorContext(ctxAccessHistory, this.jsonNode), (e) -> {
                e.setCaptureId(finalCapture == null ? null : finalCapture.getId());
            });

            // Only HistoricalIdentityEvent instances are saved and appended to the context; any
            // other event type returned is dropped.
            for (HistoricalEvent historyEvent : Util.safeIterable(historyEvents)) {
                if (historyEvent instanceof HistoricalIdentityEvent) {
                    ctxAccessHistory.saveObject(historyEvent);
                    processContext.getEvents().add(historyEvent);
                }
            }

        } else {

            // For non-delete operations a missing history row, which includes a blank entity ID,
            // leads to processNewEntity.
            HistoricalIdentity hi = getExistingHistoricalEntity(ctxAccessHistory);
            if (null == hi && !isDeleteOp) {
                processContext = processNewEntity(ctxAccessHistory, isDeleteOp);

            } else {
                processContext = processExistingEntity(ctxAccessHistory, hi);
            }
        }

        // Check to see if the latest capture info needs to be updated. We check the value of the new capture because there are code paths where a new capture
        // is not generated based on a comparison between smart hash values. We only care about doing this work when a new capture has been created.
        if (processContext != null
        && processContext.getCapture() != null && processContext.isNewCapture()) {

            // newEffectiveDate is the message date copied onto the capture, and newId is the ID of
            // the capture that was just saved.
            Date newEffectiveDate   = processContext.getCapture().getEffectiveDate();
            String  newId           = processContext.getCapture().getId();

            String dbMostRecentId   = null;
            Date dbMostRecentDate   = null;

            Set<String>   idsChangeToLatest       = new HashSet<>();
            String        mostRecentId            = null;

            // Get the ID and effective date of the most recent capture for the current identity
            Object[] mostRecentCaptureInfo = getCaptureInfoMostRecent(HistoricalIdentityCapture.class, entityId, ctxAccessHistory);
            // When the query returns null or fewer than two values, both DB values stay null and
            // the new capture is treated as the newest.
            if (mostRecentCaptureInfo != null && mostRecentCaptureInfo.length >= 2) {
                dbMostRecentId   = (String) mostRecentCaptureInfo[0];
                dbMostRecentDate = (Date)   mostRecentCaptureInfo[1];
            }

            // Compare new date to most recent date existing in DB
            if (dbMostRecentDate != null && newEffectiveDate.getTime() < dbMostRecentDate.getTime()) {
                
                // this capture IS NOT NEW ... meaning this is a out of sequence messsage
                mostRecentId = dbMostRecentId;

            } else {

                // Reached when the new capture is not older than the DB's newest, including when
                // it is itself that newest. Example: the DB holds C1 at 10:00 and the new C2 is
                // dated 11:00, so mostRecentId is C2. If C2 were dated 09:00, the branch above
                // keeps C1 and C2 is never flagged.
                mostRecentId = newId;

                // this capture IS NEW and needs be FLAGGED LATEST
                idsChangeToLatest.add(newId);

            }

            // Any capture flagged latest other than mostRecentId is queued to lose the flag.
            // Example: C0 and C1 both flagged and mostRecentId C2, so both are cleared and C2 is
            // set.
            List<Object[]> latestCaptureInfos = getCaptureInfosMarkedLatest(HistoricalIdentityCapture.class, entityId, ctxAccessHistory);
            Set<String>   idsChangeToNotLatest      = new HashSet<>();

            // Check to see if most recent capture ID is already marked latest, add to list if not already added
            boolean mostRecentIsAlreadyLatest = false;
            for (Object[] latestCaptureInfo : latestCaptureInfos) {

                String latestCaptureId = (String)   latestCaptureInfo[0];

                // The IDs are compared without regard to case. A null mostRecentId matches
                // nothing, so every flagged capture is queued for clearing.
                if (!latestCaptureId.equalsIgnoreCase(mostRecentId)) {
                    idsChangeToNotLatest.add(latestCaptureId);
                } else {
                    mostRecentIsAlreadyLatest = true;
                }
            }

            // Then add it to the latest list
            if (!mostRecentIsAlreadyLatest) {
                // In the in-sequence case newId is already in the set, and the HashSet drops the
                // duplicate.
                idsChangeToLatest.add(mostRecentId);
            }

            if (!Util.isEmpty(idsChangeToLatest)) {

                // Setting the flag runs before clearing it. The two sets never share an ID, so the
                // order does not change the end state.
                for (String captureId : idsChangeToLatest) {

                    // Each capture is loaded by ID, changed and saved on its own, which costs one
                    // load and one save per ID.
                    HistoricalIdentityCapture capture = ctxAccessHistory.getObjectById(HistoricalIdentityCapture.class, captureId);
                    capture.setLatest(true);
                    ctxAccessHistory.saveObject(capture);
                }
            }

            if (!Util.isEmpty(idsChangeToNotLatest)) {

                for (String captureId : idsChangeToNotLatest) {

                    HistoricalIdentityCapture capture = ctxAccessHistory.getObjectById(HistoricalIdentityCapture.class, captureId);
                    capture.setLatest(false);
                    ctxAccessHistory.saveObject(capture);
                }
            }
        }

        return processContext;
    }

    /**
     * Returns the unique history row whose identityId equals entityId. A blank ID logs a warning
     * and returns null without querying.
     */
    @Override
    protected HistoricalIdentity getExistingHistoricalEntity(BranoBexContext ctxAccessHistory) throws GeneralException {
        HistoricalIdentity hi = null;

        if (Util.isNotNullOrEmpty(entityId)) {
            hi = ctxAccessHistory.getUniqueObject(HistoricalIdentity.class, Filter.eq(getEntityColumnName(), entityId));

        } else {
            log.warn("Entity ID has no value.");
        }

        return hi;
    }

    /**
     * Builds and saves the history row only for a non-blank entityId; otherwise nothing is saved
     * and null is returned. processNewEntity ignores the return value, so the capture is still
     * created.
     */
    @Override
    protected HistoricalIdentity createHistoricalEntity(BranoBexContext ctxAccessHistory,
                                                boolean isDeleteOp) throws GeneralException {

        HistoricalIdentity hi = null;
        if (Util.isNotNullOrEmpty(entityId)) {

            hi = new HistoricalIdentity();
            hi.setIdentityId(entityId);
            hi.setDeleted(isDeleteOp);
            hi.setName(entityName);
            hi.setFirstname(this.firstName);
            hi.setLastname(this.lastName);
            hi.setDisplayName(this.displayName);
            hi.setEmail(this.email);
            ctxAccessHistory.saveObject(hi);

            log.debug("Created new historical identity record for identity " + this.entityId);
        }

        return hi;
    }

    /**
     * Compares display name, first name, last name, name and email null-safely, and copies each
     * differing incoming value onto the row. The row is saved after each change, so an unchanged
     * row is not saved at all. Returns the same object it was given.
     */
    @Override
    protected BranoBexObject updateHistoricalEntity(Object historicalEntity,
                                                     BranoBexContext ctxAccessHistory) throws GeneralException {

        HistoricalIdentity hi = (HistoricalIdentity) historicalEntity;

        String currentDisplayName = hi.getDisplayName();
        String incomingDisplayName = this.displayName;
        if (!Util.nullSafeEq(currentDisplayName, incomingDisplayName)) {
            log.debug("Updating displayName of historical identity '" + entityId + "' from " + currentDisplayName + " to " + incomingDisplayName);
            hi.setDisplayName(incomingDisplayName);
            ctxAccessHistory.saveObject(hi);
        }

        String currentFirstname = hi.getFirstname();
        String incomingFirstname = this.firstName;
        if (!Util.nullSafeEq(currentFirstname, incomingFirstname)) {
            log.debug("Updating firstname of historical identity '" + entityId + "' from " + currentFirstname + " to " + incomingFirstname);
            hi.setFirstname(incomingFirstname);
            ctxAccessHistory.saveObject(hi);
        }

        String currentLastname = hi.getLastname();
        String incomingLastname = this.lastName;
        if (!Util.nullSafeEq(currentLastname, incomingLastname)) {
            log.debug("Updating lastname of historical identity '" + entityId + "' from " + currentLastname + " to " + incomingLastname);
            hi.setLastname(incomingLastname);
            ctxAccessHistory.saveObject(hi);
        }

        String currentName = hi.getName();
        String incomingName = this.entityName;
        if (!Util.nullSafeEq(currentName, incomingName)) {
            log.debug("Updating name of historical identity '" + entityId + "' from " + currentName + " to " + incomingName);
            hi.setName(incomingName);
            ctxAccessHistory.saveObject(hi);
        }

        String currentEmail = hi.getEmail();
        if (!Util.nullSafeEq(currentEmail, this.email)) {
            log.debug("Updating email of historical identity from " + currentEmail + " to " + this.email);
            hi.setEmail(this.email);
            ctxAccessHistory.saveObject(hi);
        }

        return hi;
    }

    /**
     * Creates the history row, then the first capture, then the discovered event, which
     * createDiscoveredEvent has already saved. With initial event collection on, a blank-slate
     * version of the image is diffed against the incoming JSON, so the identity's current contents
     * come out as changes from an empty state. Every such event is tagged with the first capture's
     * ID. newCapture is true, so process runs the latest-flag reconciliation.
     */
    @Override
    protected ProcessContext processNewEntity(BranoBexContext ctxAccessHistory, boolean isDeleteOp) throws GeneralException {

        log.debug("Creating the first capture for identity " + entityId);
        createHistoricalEntity(ctxAccessHistory, isDeleteOp);
        HistoricalCapture capture = createEntityCapture(ctxAccessHistory);

        // Create EventType.IdentityDiscovered event
        HistoricalEvent discoveredEvent = createDiscoveredEvent(ctxAccessHistory, capture.getId(), entityId, entityName, detectedDateAsDate);

        List<HistoricalEvent> events = null;

        if (doCollectInitialEvents()) {

            final HistoricalCapture finalCapture = capture;

            // finalCapture exists so the lambda can capture an effectively final reference.
            events = this.generateDiffEvents(ctxAccessHistory, this.getEmitter(this.makeBlankSlateEntityJson(this.jsonNode), this.jsonString, true).getEvents(), (e) -> {
                e.setCaptureId(finalCapture.getId());
            });

        }

        // events stays null when initial events are not collected. It is replaced here so the
        // discovered event can still be appended.
        if (events == null) {
            events = new ArrayList<>();
        }

        // Add the IdentityDiscovered event
        if (discoveredEvent != null) {

            events.add(discoveredEvent);

        } else {

            log.debug("Discovered event object was null.");
        }

        return new ProcessContext(events, capture, true);
    }

    /**
     * Delegates to IdentityEventGeneratorHelper to build the empty starting image used by the
     * first diff.
     */
    @Override
    protected String makeBlankSlateEntityJson(JsonNode jsonNode) throws GeneralException {
        return IdentityEventGeneratorHelper.makeBlankSlateIdentityJson(jsonNode);
    }

    /**
     * Tests run in order: message date against the newest capture, then full hash, then smart
     * hash. Each outcome returns a context whose newCapture flag tells process whether to
     * reconcile latest flags.
     */
    @Override
    protected ProcessContext processExistingEntity(BranoBexContext ctxAccessHistory, Object historicalEntity) throws GeneralException {

        HistoricalIdentity hi = (HistoricalIdentity) historicalEntity;

        // Get most recently saved capture for this historical source object
        HistoricalCapture mostRecentCapture = loadMostRecentCapture(HistoricalIdentityCapture.class, entityId, ctxAccessHistory);

        // If mostRecentCapture is still null, there is a problem.
        if (null == mostRecentCapture) {
            log.info("Unexpectedly found no captures for identity " + entityId + ". Creating first one again.");
            // The fallback capture takes its effective date from this message, so the equal-date
            // branch below returns it with no events and newCapture false.
            mostRecentCapture = createEntityCapture(ctxAccessHistory);
        }

        // Compare effective dates of current capture and most recent saved capture
        Date currentEffDate = mostRecentCapture.getEffectiveDate();

        // The message is older than the newest stored capture. Its capture is built unsaved here
        // and handed to the out-of-sequence handling.
        if (this.detectedDateAsDate.before(currentEffDate)) {

            // The message is older than the most recent saved capture.
            if (log.isDebugEnabled()) {
                log.debug("\nProcessing out of sequence Identity message:"
                        + "\nEntity ID: " + this.entityId
                        + "\nCurrent Capture Date: " + Util.dateToString(new Date(this.detectedDate)) + " (" + this.detectedDate + ")"
                        + "\nPrevious Saved Capture Date: " + Util.dateToString(currentEffDate) + " (" + currentEffDate.getTime() + ")" + "\n");
            }

            HistoricalCapture capture = makeIdentityCapture();
            return this.processOutOfSequenceMessage(capture, ctxAccessHistory);
        }
        else if (this.detectedDateAsDate.compareTo(currentEffDate) == 0) {

            log.info("Encountered an identity image with same effective date as most recent capture or '" + this.entityId + "'. Ignoring.");
            // An equal date is treated as a repeat of the newest capture. No events are made and
            // newCapture is false, so the latest flags are left alone.
            return new ProcessContext(new ArrayList<HistoricalEvent>(), mostRecentCapture, false);
        }

        ProcessContext processContext;

        // The hash covers the image fields. If it equals the newest capture's full hash, nothing
        // in imageFields changed.
        String incomingFullHash = getImageFieldsJsonHash(this.jsonNode);
        log.debug("Incoming FullHash: " + incomingFullHash + "  Most recent FullHash: " + mostRecentCapture.getFullHash());

        // If full hash unchanged, do not perform more intensive comparison.
        if (Util.nullSafeEq(incomingFullHash, mostRecentCapture.getFullHash())) {

            // A delete with unchanged fields still gets its own capture, so the state at deletion
            // is recorded under the delete's date.
            if (isDeleteOp) {

                // For a delete operation, create a new capture reflecting the state of the identity
                // at the time it was deleted.
                HistoricalCapture newCapture = makeIdentityCapture();
                processContext = processNewCapture(newCapture, mostRecentCapture, ctxAccessHistory);
                processContext.setNewCapture(true);

            } else {

                log.debug("The full hash has not changed. Extending life of latest capture for '" + entityId + "'.");
                // No new capture is made. The newest capture's span is extended to the message
                // date, and the method returns early with no events.
                extendLatestCapture("HistoricalIdentityCapture", ctxAccessHistory, mostRecentCapture.getId(), this.detectedDateAsDate);

                // Return here, since we did not actually modify anything and there is no sense to performing additional work
                return new ProcessContext(new ArrayList<HistoricalEvent>(), mostRecentCapture, false);
            }

        } else {

            // These values did not match. Therefore, something has changed.
            log.debug("Full hash values are not equal. Something has changed for Identity '" + this.entityId + "'.");

            // Update the historical identity with the incoming data.
            hi = (HistoricalIdentity) updateHistoricalEntity(hi, ctxAccessHistory);

            // The history row has already been updated above, so name and email changes reach it
            // even when no capture or events follow.
            String latestSmartHash = mostRecentCapture.getSmartHash();

            // Create new capture
            HistoricalCapture newCapture = makeIdentityCapture();

            // Nothing interesting changed, unless this is a delete operation
            if (Util.nullSafeEq(this.smartHash, latestSmartHash) && ! isDeleteOp) {
                // An equal smart hash with a changed full hash means only fields outside the smart
                // hash changed; a delete never takes this branch. When such changes are saved, the
                // new capture carries no events but has newCapture true, so it can receive the
                // latest flag.
                if (this.saveNonInterestingChanges()) {
                    // Save the non-interesting changes as a new capture.
                    log.debug("Saving non-interesting changes as '" + newCapture.getTransformType() + "' capture for Identity '" + this.entityId + "'.");
                    // The emitter compares the patched form of the newest capture with the new
                    // capture's JSON, and saveProperCapture returns the capture as it was stored.
                    CaptureContext captureData = getCaptureData(mostRecentCapture, this.entityId, ctxAccessHistory);
                    Emitter emitter = getEmitter(captureData.getPatchedCapture(), newCapture.getJson());
                    newCapture = saveProperCapture(newCapture, emitter, captureData, ctxAccessHistory);
                    processContext = new ProcessContext(new ArrayList<>(), newCapture, true);

                } else {
                    // Ignore the non-interesting changes
                    processContext = ignoreNonInteresting("HistoricalIdentityCapture", ctxAccessHistory, mostRecentCapture, this.detectedDateAsDate);
                }

                log.debug("Skipping event generation for identity " + this.entityId + " at " + this.detectedDateAsDate + " because no significant changes");

            } else {

                // The smart hash changed, or this is a delete, so a new capture with generated
                // events is made.
                processContext = processNewCapture(newCapture, mostRecentCapture, ctxAccessHistory);
                processContext.setNewCapture(true);
            }
        }

        return processContext;
    }

    /**
     * Builds an unsaved capture from the message, with its JSON kept exactly as received. Boolean
     * flags default to false when absent. Each ID list is set only when its node is an array, and
     * elements lacking the key are skipped. Role lists use the roleId key, while entitlements,
     * policy violations and accounts use id.
     */
    private HistoricalIdentityCapture makeIdentityCapture() throws GeneralException {
        HistoricalIdentityCapture ihc = new HistoricalIdentityCapture();
        ihc.setIdentityId(this.entityId);
        ihc.setIdentityName(this.entityName);
        ihc.setTransformType(this.transformType);
        ihc.setJson(this.jsonString);
        ihc.setJsonFormat(AccessHistoryUtil.getConfiguredJsonFormat());
        ihc.setEffectiveDate(this.detectedDateAsDate);
        ihc.setSmartHash(smartHash);
        // Uses the same hash that processExistingEntity compares, so later messages with equal
        // image fields match this capture.
        ihc.setFullHash(getImageFieldsJsonHash(this.jsonNode));

        // Manager ID
        String managerId = JsonHelper.findJsonProperty(this.jsonNode, "/eventImage/imageFields/manager/id");
        ihc.setManagerId(managerId);

        // Display name
        String displayName = JsonHelper.findJsonProperty(this.jsonNode, "/eventImage/imageFields/displayName");
        ihc.setDisplayName(displayName);

        // Manager status
        Boolean managerStatus = JsonHelper.findJsonPropertyAsBoolean(this.jsonNode, "/eventImage/imageFields/isManager");
        // A missing or unreadable isManager value is stored as false.
        ihc.setManagerStatus(managerStatus != null ? managerStatus : false);

        // First name
        String firstname = JsonHelper.findJsonProperty(this.jsonNode, "/eventImage/imageFields/firstname");
        ihc.setFirstname(firstname);

        // Last name
        String lastname = JsonHelper.findJsonProperty(this.jsonNode, "/eventImage/imageFields/lastname");
        ihc.setLastname(lastname);

        // Work email
        String email = JsonHelper.findJsonProperty(this.jsonNode, "/eventImage/imageFields/email");
        ihc.setEmail(email);

        // Inactive Flag
        Boolean inactive = JsonHelper.findJsonPropertyAsBoolean(this.jsonNode, "/eventImage/imageFields/inactive");
        ihc.setInactive(inactive != null ? inactive.booleanValue() : false);

        // Type
        String type = JsonHelper.findJsonProperty(this.jsonNode, "/eventImage/imageFields/type");

        // Detected role IDs
        JsonNode detectedRoles = JsonHelper.findJsonNode(this.jsonNode, "/eventImage/imageFields/roleDetections");
        // When roleDetections is absent or not an array, the setter is not called and the capture
        // keeps its default list. Example: [{"roleId":"r1"},{"name":"x"}] yields ["r1"], and a
        // numeric roleId 5 becomes "5" through asText.
        if (detectedRoles != null && detectedRoles.isArray()) {

            List<String> roleIds = new ArrayList<>();
            detectedRoles.forEach((jsonEl) -> {
                JsonNode idNode = jsonEl.get("roleId");
                if (idNode != null) {
                    String roleId = idNode.asText();
                    roleIds.add(roleId);
                }
            });

            ihc.setDetectedRoleIds(roleIds);
        }

        // Assigned role IDs
        JsonNode assignedRoles = JsonHelper.findJsonNode(this.jsonNode, "/eventImage/imageFields/roleAssignments");
        // Same extraction as the detected roles, applied to roleAssignments.
        if (assignedRoles != null && assignedRoles.isArray()) {

            List<String> roleIds = new ArrayList<>();
            assignedRoles.forEach((jsonEl) -> {
                JsonNode idNode = jsonEl.get("roleId");
                if (idNode != null) {
                    String roleId = idNode.asText();
                    roleIds.add(roleId);
                }
            });

            ihc.setAssignedRoleIds(roleIds);
        }

        // Entitlement IDs
        JsonNode entitlementIdsNode = JsonHelper.findJsonNode(this.jsonNode, "/eventImage/imageFields/entitlements");
        // Entitlement, policy violation and account entries are read by their id key instead of
        // roleId.
        if (entitlementIdsNode != null && entitlementIdsNode.isArray()) {

            List<String> entitlementIds = new ArrayList<>();
            entitlementIdsNode.forEach((jsonEl) -> {
                JsonNode idNode = jsonEl.get("id");
                if (idNode != null) {
                    String entitlementId = idNode.asText();
                    entitlementIds.add(entitlementId);
                }
            });

            ihc.setEntitlementIds(entitlementIds);
        }

        // Policy Violation IDs
        JsonNode policyViolationIdsNode = JsonHelper.findJsonNode(this.jsonNode, "/eventImage/imageFields/policyViolations");
        if (policyViolationIdsNode != null && policyViolationIdsNode.isArray()) {

            List<String> policyViolationIds = new ArrayList<>();
            policyViolationIdsNode.forEach((jsonEl) -> {
                JsonNode idNode = jsonEl.get("id");
                if (idNode != null) {
                    String policyViolationId = idNode.asText();
                    policyViolationIds.add(policyViolationId);
                }
            });

            ihc.setPolicyViolationIds(policyViolationIds);
        }

        // Account IDs
        JsonNode accountIdsNode = JsonHelper.findJsonNode(this.jsonNode, "/eventImage/imageFields/accounts");
        if (accountIdsNode != null && accountIdsNode.isArray()) {

            List<String> accountIds = new ArrayList<>();
            accountIdsNode.forEach((jsonEl) -> {
                JsonNode idNode = jsonEl.get("id");
                if (idNode != null) {
                    String accountId = idNode.asText();
                    accountIds.add(accountId);
                }
            });

            ihc.setAccountIds(accountIds);
        }

        // Identity type
        ihc.setType(type);

        // Add identity extended attributes.
        transferExtendedAttributes(this.jsonNode, ihc);

        return ihc;
    }

    /**
     * Create and save a capture of the identity for historical purposes.
     *
     * @param   ctxAccessHistory    BranoBexContext to use when saving information to the ACCESS_HISTORY database.
     *
     * @return  The historical identity capture.
     * @throws GeneralException
     */
    @Override
    protected HistoricalIdentityCapture createEntityCapture(BranoBexContext ctxAccessHistory) throws GeneralException {

        // The JSON is converted with AccessHistoryUtil.asStorageJson before the first save, while
        // makeIdentityCapture itself leaves it in the received form.
        HistoricalIdentityCapture ihs = makeIdentityCapture();
        ihs.setJson(AccessHistoryUtil.asStorageJson(ihs.getJson()));
        ctxAccessHistory.saveObject(ihs);

        log.debug("Saved new identity capture record for identity " + ihs.getIdentityId());

        return ihs;
    }

    /**
     * Create a discovered event for the identity.
     *
     * @param   ctxAccessHistory    BranoBex context
     * @param   captureId           ID of the captured state.
     * @param   identityId          ID of the discovered identity
     * @param   identityName        Name of the discovered identity
     * @param   incomingEffDate     The effective date of the capture.
     *
     * @return  The newly saved identity discovered event
     *
     * @throws GeneralException
     */
    @Override
    protected HistoricalEvent createDiscoveredEvent(BranoBexContext ctxAccessHistory, String captureId, String identityId, String identityName, Date incomingEffDate) throws GeneralException {

        HistoricalIdentityEvent hie = new HistoricalIdentityEvent();
        hie.setEntityId(identityId);
        hie.setEntityName(identityName);
        hie.setCaptureId(captureId);
        hie.setEventDate(incomingEffDate);
        // INITIAL_CAPTURE marks the event as coming from the first capture and not from a diff
        // between two captures.
        hie.setEventSourceType(HistoricalEvent.EventSourceType.INITIAL_CAPTURE);
        hie.setEventType(HistoricalEvent.EventType.IdentityDiscovered);
        hie.setEventCategory(HistoricalEvent.EventCategory.Identity);
        // Saved here, so processNewEntity only has to add it to the returned list.
        ctxAccessHistory.saveObject(hie);

        log.debug("Creating " + hie.getEventType() + " event for Identity " + identityId);

        return hie;
    }

    /**
     * Returns the number of historical identity capture records for the given identity, with a
     * capture date older than the specified date.
     *
     * @param   identityId      The unique identifier for the identity.
     * @param   effectiveDate   The date to which we are limiting our search for capture records.
     * @param   ahCtx           BranoBexContext for use with the AccessHistory database.
     *
     * @return  The number of historical identity capture records recorded for the specified identity.
     */
    public static int getIdentityCaptureCount(String identityId, Date effectiveDate, BranoBexContext ahCtx) {

        // Counts only captures dated strictly before effectiveDate, so a capture dated exactly
        // then is excluded. Missing arguments and query errors both return 0, which looks the same
        // as having no captures.
        int retval = 0;

        if (Util.isNotNullOrEmpty(identityId) && null != effectiveDate && null != ahCtx) {
            try {
                retval = ahCtx.countObjects(HistoricalIdentityCapture.class, 
                        QueryOptions.getInstance().addFilter(Filter.eq("identityId", identityId)).addFilter(Filter.lt("effectiveDate", effectiveDate)));
            } catch (Exception e) {

                String errMsg = "An error occurred while getting capture count for identity with ID '" + identityId + "' using effectiveDate " + effectiveDate + ".";
                log.error(errMsg, e);
            }
        } else {
            // Lists each missing argument on its own line, so one message can report several gaps
            // at once.
            log.debug("All parameters are required:"
                            + (Util.isNullOrEmpty(identityId) ? "\nID is missing" : "")
                            + (effectiveDate == null ? "\neffectiveDate is missing" : "")
                            + (ahCtx == null ? "\ncontext is missing" : ""));
        }

        return retval;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getEmail() {
        return email;
    }
}
