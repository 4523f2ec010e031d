/*
 * Turns one queued entitlement image message into historical entitlement capture records and, for
 * deletions, identity events. The superclass constructor parses the message, and process then
 * picks a path: a delete writes a capture flagged deleted and keeps only identity events from the
 * deleted-object generator, while any other message either creates a first capture or compares the
 * image against the latest stored capture. Every capture is built by makeEntitlementCapture from
 * fields under /eventImage/imageFields, and the inherited fields (entityId, jsonNode,
 * detectedDateAsDate, smartHash) are shared by all steps. The comparison checks the effective date
 * first, then the full hash, then the smart hash, so the cheaper checks decide before capture data
 * is loaded.
 */
package branobex.accesshistory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.changeevent.Emitter;
import branobex.accesshistory.event.DeletedObjectEventGenerator;
import branobex.accesshistory.event.EventGeneratorContext;
import branobex.api.BranoBexContext;
import branobex.messagebus.api.Message;
import branobex.object.accesshistory.HistoricalCapture;
import branobex.object.accesshistory.HistoricalEntitlementCapture;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalIdentityEvent;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * Entitlement-specific image processor; the small overrides supply the entity column name, capture
 * class and search config name for this object type.
 */
public class EntitlementImageProcessor extends SimpleImageProcessor {

    // ************************ PRIVATE MEMBERS ************************
    private final static Log log = LogFactory.getLog(EntitlementImageProcessor.class);

    /**
     * Returned by getSearchConfigName and passed to getSearchConfig when the delete branch builds
     * its event generator context.
     */
    private static final String SEARCH_CONFIG_NAME = "identityEntitlementEventSearchConfig";

    /**
     * Read once in the constructor from /eventImage/imageFields/displayNameKey of the parsed
     * message.
     */
    private final String displayName;

    // ************************ PUBLIC METHODS ************************
    public EntitlementImageProcessor(Message queueMessage) {
        super(queueMessage);
        this.displayName = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/displayNameKey");
        // The guard avoids building the pretty-printed JSON string when trace logging is off.
        if (log.isTraceEnabled()) {
            log.trace(JsonHelper.keyValuesToJson(new JsonHelper.JsonOptions[]{JsonHelper.JsonOptions.PRETTY_PRINT},
                    "displayName", this.displayName));
        }
    }

    @Override
    protected String getEntityColumnName() {
        return "identityEntitlementId";
    }

    @Override
    protected Class<? extends HistoricalCapture> getCaptureClass() {
        return HistoricalEntitlementCapture.class;
    }

    @Override
    public ProcessContext process(final BranoBexContext ctxAccessHistory) throws GeneralException {
        ProcessContext processContext;
        // Delete path: a final capture is always written, whether or not the entitlement was seen
        // before, and then identity events are generated for the deletion.
        if (this.isDeleteOp) {
            log.debug("this is a DeleteOp");
            // First create the capture.
            HistoricalCapture previousCapture = loadMostRecentCapture(HistoricalEntitlementCapture.class, this.entityId, ctxAccessHistory);
            // Declared outside the branches and assigned once in each, so it stays effectively
            // final and the lambda below can capture it.
            HistoricalCapture finalCapture;
            if (previousCapture == null) {
                // We have never seen this entitlement, so create its capture as a new entity.
                processContext = processNewEntity(ctxAccessHistory, true);
                finalCapture = processContext.getCapture();
            } else {
                log.debug("Creating the last capture for entitlement " + this.entityId);
                HistoricalEntitlementCapture entitlementCapture = createEntityCapture(ctxAccessHistory, true);
                // The event list starts empty so the identity events produced below can be
                // appended to it.
                processContext = new ProcessContext(new ArrayList<>(), entitlementCapture, true);
                finalCapture = processContext.getCapture();
            }

            log.debug("Running 'delete' event generator for object of type '" + this.imageType + "' with ID '" + this.entityId + "'.");
            DeletedObjectEventGenerator eventGenerator = new DeletedObjectEventGenerator();

            // The callback sets the final capture's id on an event, or null when there is no
            // capture.
            List<? extends HistoricalEvent> historyEvents = eventGenerator.generateFrom(new EventGeneratorContext(ctxAccessHistory, this.jsonNode,
                    getSearchConfig(getSearchConfigName()), null), (e) -> e.setCaptureId(finalCapture == null ? null : finalCapture.getId()));

            // The DeletedObjectEventGenerator can generate other type of events. We care about Identity events only in this case.
            for (HistoricalEvent historyEvent : Util.safeIterable(historyEvents)) {
                // Events of any other type are neither saved nor returned.
                if (historyEvent instanceof HistoricalIdentityEvent) {
                    ctxAccessHistory.saveObject(historyEvent);
                    processContext.getEvents().add(historyEvent);
                }
            }

        } else {
            // Non-delete path: the existence of an earlier capture decides between a first capture
            // and a comparison.
            HistoricalCapture previousCapture = loadMostRecentCapture(HistoricalEntitlementCapture.class, this.entityId, ctxAccessHistory);
            if (previousCapture == null) {
                processContext = processNewEntity(ctxAccessHistory, false);
            } else {
                // processExistingEntity loads the most recent capture itself, so null is passed
                // for historicalEntity, which this override does not read.
                processContext = processExistingEntity(ctxAccessHistory, null);
            }
        }

        return processContext;
    }

    /**
     * Builds an unsaved capture from the current message; the JSON is still the raw image string
     * here, and only createEntityCapture converts it to storage form and saves it.
     */
    private HistoricalEntitlementCapture makeEntitlementCapture() throws GeneralException {
        HistoricalEntitlementCapture entitlementCapture = new HistoricalEntitlementCapture();
        entitlementCapture.setTransformType(this.transformType);
        entitlementCapture.setJson(this.jsonString);
        entitlementCapture.setJsonFormat(AccessHistoryUtil.getConfiguredJsonFormat());
        entitlementCapture.setEffectiveDate(this.detectedDateAsDate);
        entitlementCapture.setSmartHash(this.smartHash);
        // The full hash covers the image fields; processExistingEntity compares it with the latest
        // capture's full hash to detect any change at all.
        entitlementCapture.setFullHash(this.getImageFieldsJsonHash(this.jsonNode));
        entitlementCapture.setIdentityEntitlementId(this.entityId);

        String identityId = JsonHelper.findJsonProperty(this.jsonNode, "/eventImage/imageFields/identity/id");
        entitlementCapture.setIdentityId(identityId);

        String identityName = JsonHelper.findJsonProperty(this.jsonNode, "/eventImage/imageFields/identity/name");
        entitlementCapture.setIdentityName(identityName);

        String appId = JsonHelper.findJsonProperty(this.jsonNode, "/eventImage/imageFields/application/id");
        entitlementCapture.setApplicationId(appId);

        String appName = JsonHelper.findJsonProperty(this.jsonNode, "/eventImage/imageFields/application/name");
        entitlementCapture.setApplicationName(appName);

        String displayValue = JsonHelper.findJsonProperty(this.jsonNode, "/eventImage/imageFields/displayValue");
        entitlementCapture.setDisplayValue(displayValue);

        String attributeName = JsonHelper.findJsonProperty(this.jsonNode, "/eventImage/imageFields/attributeName");
        entitlementCapture.setAttributeName(attributeName);

        // The "type" property is not taken for detected or assigned roles.
        if (!("detectedRoles".equals(attributeName) || "assignedRoles".equals(attributeName))) {
            String type = JsonHelper.findJsonProperty(this.jsonNode, "/eventImage/imageFields/type");
            entitlementCapture.setType(type);
        }

        String attributeValue = JsonHelper.findJsonProperty(this.jsonNode, "/eventImage/imageFields/attributeValue");
        entitlementCapture.setAttributeValue(attributeValue);

        Boolean grantedByRole = JsonHelper.findJsonPropertyAsBoolean(this.jsonNode, "/eventImage/imageFields/grantedByRole");  // Defaults to false when absent
        entitlementCapture.setGrantedByRole((grantedByRole == null ? Boolean.FALSE : grantedByRole));

        String roleId = JsonHelper.findJsonProperty(this.jsonNode, "/eventImage/imageFields/roleId");
        entitlementCapture.setRoleId(roleId);

        String requestItemId = JsonHelper.findJsonProperty(this.jsonNode, "/eventImage/imageFields/requestItem/id");
        entitlementCapture.setRequestItemId(requestItemId);

        String pendingRequestItemId = JsonHelper.findJsonProperty(this.jsonNode, "/eventImage/imageFields/pendingRequestItem/id");
        entitlementCapture.setPendingRequestItemId(pendingRequestItemId);

        String certItemId = JsonHelper.findJsonProperty(this.jsonNode, "/eventImage/imageFields/certificationItem/id");
        entitlementCapture.setCertificationItemId(certItemId);
        return entitlementCapture;
    }

    /**
     * Saves the capture before setting the deleted flag, so the flag is applied to the object
     * after the saveObject call.
     */
    protected HistoricalEntitlementCapture createEntityCapture(final BranoBexContext ctxAccessHistory, boolean isDeleteOp) throws GeneralException {
        HistoricalEntitlementCapture entitlementCapture = makeEntitlementCapture();
        // The original XML or JSON will be stored as JSON.
        entitlementCapture.setJson(AccessHistoryUtil.asStorageJson(entitlementCapture.getJson()));
        ctxAccessHistory.saveObject(entitlementCapture);
        entitlementCapture.setDeleted(isDeleteOp);   // Only true in a 'delete' op.
        log.debug("Saved new entitlement capture record for entitlement " + entitlementCapture.getType() + " " +
                entitlementCapture.getApplicationId() + "/" + entitlementCapture.getAttributeName() + "/" + entitlementCapture.getAttributeValue());
        return entitlementCapture;
    }

    @Override
    protected ProcessContext processNewEntity(final BranoBexContext ctxAccessHistory, boolean isDeleteOp) throws GeneralException {
        log.debug("Creating the first capture for IdentityEntitlement " + this.entityId);
        // The returned context carries the new capture, an empty event list and a true flag.
        HistoricalCapture capture = createEntityCapture(ctxAccessHistory, isDeleteOp);
        return new ProcessContext(new ArrayList<>(), capture, true);
    }

    @Override
    protected ProcessContext processExistingEntity(final BranoBexContext ctxAccessHistory, Object historicalEntity) throws GeneralException {
        ProcessContext processContext = null; // Default to returning null.
        // Loaded again here instead of being taken from the caller, so this method can also be
        // called when no capture exists yet.
        HistoricalCapture mostRecentCapture = loadMostRecentCapture(HistoricalEntitlementCapture.class, this.entityId, ctxAccessHistory);
        if (mostRecentCapture == null){
            // No initial capture was found, so create a new one now.
            log.info("Creating initial identity entitlement");
            // The new capture's effective date is detectedDateAsDate, so the comparison below
            // finds equal dates and this message is then ignored.
            mostRecentCapture = createEntityCapture(ctxAccessHistory, false);
        }

        // Check if we are processing them out of sequence, i.e. the detectedDate is BEFORE
        // the effective date of the most recent capture.
        // Obtain the current effective date from the latest capture
        Date currentEffDate = mostRecentCapture.getEffectiveDate();
        // before is strict; e.g. an image detected at 10:00 against a capture effective at 11:00
        // is out of sequence, while both at 11:00 falls to the next branch.
        if (this.detectedDateAsDate.before(currentEffDate)) {

            if (log.isDebugEnabled()){
                log.debug("\nProcessing out of sequence Entitlement message:"
                        + "\nEntity ID: "
                        + this.entityId
                        + "\nCurrent Capture Date: " + Util.dateToString(new Date(this.detectedDate))
                        + " (" + this.detectedDate + ")"
                        + "\nPrevious Saved Capture Date: " + Util.dateToString(currentEffDate)
                        + " (" + currentEffDate.getTime() + ")\n");
            }
            // A fresh unsaved capture is handed over; this is the only branch of this method that
            // returns a non-null context.
            processContext = processOutOfSequenceMessage(makeEntitlementCapture(), ctxAccessHistory);
            return processContext;

        } else if (this.detectedDateAsDate.compareTo(currentEffDate) == 0) {

            // Equal dates end processing even when the content differs, so a second image with the
            // same timestamp is never stored.
            log.info("Encountered a entitlement image with same effective data as an existing. Ignoring.");

        } else if (Util.nullSafeEq(getImageFieldsJsonHash(this.jsonNode), mostRecentCapture.getFullHash())) {
            // The full hash has not changed. Short circuit the whole thing.
            log.debug("The full hash has not changed. Extending life of latest capture");
            // Instead of a new row, the latest capture's life is extended up to the detected date.
            extendLatestCapture(HistoricalEntitlementCapture.class.getSimpleName(), ctxAccessHistory, mostRecentCapture.getId(), this.detectedDateAsDate);

        } else {
            // Full hash values are not equal. Check the smart hash.
            log.debug("Full hash values are not equal. Something has changed for IdentityEntitlement '" + this.entityId + "'.");

            String incomingSmartHash = this.smartHash;
            String latestSmartHash = mostRecentCapture.getSmartHash();

            // Built but not saved; which later path saves it depends on the smart hash and
            // configuration.
            HistoricalCapture newCapture = makeEntitlementCapture(); /* Call getJson() on this instance to get its JSON representation. */

            // Both hashes may be null; nullSafeEq treats two nulls as equal, so such a pair goes
            // to the non-interesting branch.
            if (!Util.nullSafeEq(incomingSmartHash, latestSmartHash)) {
                // Smart hash values are different. This means something interesting has changed; load the capture context.
                CaptureContext captureData = getCaptureData(mostRecentCapture, this.entityId, ctxAccessHistory);
                // If after we check/fix the capture data the patched capture JSON remains null, throw an exception. We should
                // not be able to get here, but if we do it means something is going terrible wrong and we need to exit ASAP.
                String patchedCapture = captureData.getPatchedCapture();
                // Stops before building an emitter from an empty previous state; the
                // GeneralException propagates out of process.
                if (Util.isNullOrEmpty(patchedCapture)) {
                    String msg = "The patched capture JSON is null. This implies an error while applying patches to full capture.";
                    log.error(msg);
                    throw new GeneralException(msg);
                }
                if (log.isDebugEnabled()){
                    log.debug("Patched Capture JSON:\n" + JsonHelper.makePretty(patchedCapture));
                }

                // The emitter compares the patched previous state with the new capture's raw JSON.
                Emitter emitter = this.getEmitter(patchedCapture, newCapture.getJson());

                // A difference is computed only when both the last full capture and the new one
                // are full; otherwise the new JSON is stored unchanged.
                if (captureData.getLastFullCapture().isFull() && newCapture.isFull()) {
                    // Reassigned so the log line reports the transform type of the capture that
                    // was actually saved.
                    newCapture = saveProperCapture(newCapture, emitter, captureData, ctxAccessHistory);
                    log.debug("New capture was saved for IdentityEntitlement '" + this.entityId + "'. It was a '" + newCapture.getTransformType() + "' capture.");
                } else {
                    log.debug("The new capture for IdentityEntitlement '" + this.entityId + "' is not a full capture (" + newCapture.getTransformType() + "). " +
                            "This means no difference will be computed. Save as is.");
                    ctxAccessHistory.saveObject(newCapture);
                }
            } else {
                // Smart hash values have not changed.
                if (saveNonInterestingChanges()) {
                    // Non-interesting changes still go through the same emitter and
                    // saveProperCapture path as interesting ones.
                    log.debug("Saving non-interesting changes as '" + newCapture.getTransformType() + "' capture for IdentityEntitlement '" + this.entityId + "'.");
                    // The patched capture is not checked here; the capture is saved anyway.
                    CaptureContext captureData = getCaptureData(mostRecentCapture, this.entityId, ctxAccessHistory);
                    Emitter emitter = this.getEmitter(captureData.getPatchedCapture(), newCapture.getJson());
                    // The returned capture is discarded, since this branch returns no context.
                    saveProperCapture(newCapture, emitter, captureData, ctxAccessHistory);
                } else {
                    log.debug("The saving of non-interesting changes is disabled.");
                    // Same outcome as an unchanged full hash: no new row, only a later end date on
                    // the latest capture.
                    extendLatestCapture(HistoricalEntitlementCapture.class.getSimpleName(), ctxAccessHistory, mostRecentCapture.getId(), this.detectedDateAsDate);
                }
            }
        }

        // Every branch except the out-of-sequence one reaches here with processContext still null,
        // so callers receive null on those paths.
        return processContext;
    }

    @Override
    protected String getSearchConfigName() {
        // The same constant is used for every entitlement message.
        return SEARCH_CONFIG_NAME;
    }
}
