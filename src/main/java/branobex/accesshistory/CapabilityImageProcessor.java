package branobex.accesshistory;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.changeevent.Emitter;
import branobex.api.BranoBexContext;
import branobex.messagebus.api.Message;
import branobex.object.Filter;
import branobex.object.BranoBexObject;
import branobex.object.accesshistory.HistoricalCapability;
import branobex.object.accesshistory.HistoricalCapabilityCapture;
import branobex.object.accesshistory.HistoricalCapture;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * ImageProcessor implementation specific to HistoricalCapability and
 * HistoricalCapabilityCapture.
 */
public class CapabilityImageProcessor extends ImageProcessor {
    private static final Log log = LogFactory.getLog(CapabilityImageProcessor.class);

    private static final String SEARCH_CONFIG_NAME = "";

    /**
     * Additional properties read from the image fields.
     */
    private final String displayName;
    private final String description;


    public CapabilityImageProcessor(Message queueMessage) {
        super(queueMessage);

        // The display name and description are read once per message. They feed both new records
        // and later display-name updates.
        this.displayName = JsonHelper.findJsonProperty(this.jsonNode,
                "/eventImage/imageFields/displayNameKey");
        this.description = JsonHelper.findJsonProperty(this.jsonNode,
                "/eventImage/imageFields/descriptionKey");

        // The guard skips building the pretty-printed JSON when trace logging is off.
        if (log.isTraceEnabled()) {
            log.trace(JsonHelper.keyValuesToJson(new JsonHelper.JsonOptions[]{JsonHelper.JsonOptions.PRETTY_PRINT},
                "displayName", this.displayName));
        }
    }
    protected String getSearchConfigName() { return SEARCH_CONFIG_NAME; }

    /**
     * This must match the property used in the lookup filter in getExistingHistoricalEntity.
     */
    protected String getEntityColumnName() { return "capabilityId"; }

    protected Class<? extends HistoricalCapture> getCaptureClass() { return HistoricalCapabilityCapture.class; }

    @Override
    public ProcessContext process(BranoBexContext ctxAccessHistory)
            throws GeneralException {
        ProcessContext context = null;

        // A delete message for an unknown capability still yields a historical record, created
        // already flagged as deleted, plus one capture.
        if (this.isDeleteOp) {
            // If no historical entity is present, it is created already
            // marked as deleted. If one is present, it is marked as deleted.
            HistoricalCapability hc = getExistingHistoricalEntity(ctxAccessHistory);

            if (hc == null) {
                context = processNewEntity(ctxAccessHistory, true);
            } else {
                // If it does exist, let's get it marked as deleted first.
                hc.setDeleted(true);
                // The existing record is flagged and saved first. A final capture of the delete
                // image is then stored, and no events are produced.
                ctxAccessHistory.saveObject(hc);

                log.debug("Creating the last capture for Capability " + this.entityId);
                context = new ProcessContext(new ArrayList<HistoricalEvent>(),
                        createEntityCapture(ctxAccessHistory));
            }
        } else {
            HistoricalCapability hc = getExistingHistoricalEntity(ctxAccessHistory);

            if (hc == null) {
                context = processNewEntity(ctxAccessHistory, false);
            } else {
                context = processExistingEntity(ctxAccessHistory, hc);
            }
        }
        return context;
    }

    /**
     * Looks up the historical capability matching the current entity id.
     * @param ctxAccessHistory Context for access history data.
     * @return HistoricalCapability | null
     * @throws GeneralException
     */
    protected HistoricalCapability getExistingHistoricalEntity(BranoBexContext ctxAccessHistory) throws GeneralException {
        HistoricalCapability hc = null;
        // With a null or empty entity id there is no lookup. The null result sends process() down
        // the new-entity path.
        if (Util.isNotNullOrEmpty(this.entityId)) {
            hc = ctxAccessHistory.getUniqueObject(HistoricalCapability.class,
                    Filter.eq("capabilityId", this.entityId));
        }

        return hc;
    }

    /**
     * @see #getExistingHistoricalEntity(branobex.api.BranoBexContext)
     * @param ctxAccessHistory Context for access history data.
     * @param asDeleted If true, save the object already marked as deleted
     * @return HistoricalCapability
     * @throws GeneralException
     */
    protected HistoricalCapability createHistoricalEntity(BranoBexContext ctxAccessHistory, boolean asDeleted) throws GeneralException {
        HistoricalCapability hc = null;
        // With a null or empty entity id, nothing is saved and null is returned. processNewEntity
        // ignores that result and still saves a capture.
        if (Util.isNotNullOrEmpty(this.entityId)) {
            hc = new HistoricalCapability();
            hc.setCapabilityId(this.entityId);
            hc.setDeleted(asDeleted);
            hc.setName(this.entityName);
            hc.setDisplayName(this.displayName);
            hc.setDescription(this.description);
            ctxAccessHistory.saveObject(hc);

            log.debug("Created new historical capture record for capability " + this.entityId);
        }

        return hc;
    }

    /**
     * Builds an unsaved capture from the message. The full hash covers the image fields, while the
     * smart hash comes from the message and is what arrays are compared by.
     */
    private HistoricalCapabilityCapture makeCapabilityCapture() throws GeneralException {
        HistoricalCapabilityCapture hcc = new HistoricalCapabilityCapture();
        hcc.setCapabilityId(this.entityId);
        hcc.setCapabilityName(this.entityName);
        hcc.setTransformType(this.transformType);
        hcc.setJson(this.jsonString);
        hcc.setJsonFormat(AccessHistoryUtil.getConfiguredJsonFormat());
        hcc.setEffectiveDate(this.detectedDateAsDate);

        // Get the per-entity hashed value. Used primarily for
        // comparing arrays quickly.
        hcc.setSmartHash(this.smartHash);
        // Grab the full hash value of the image fields.
        hcc.setFullHash(getImageFieldsJsonHash(this.jsonNode));
        return hcc;
    }

    protected HistoricalCapabilityCapture createEntityCapture(BranoBexContext ctxAccessHistory)
            throws GeneralException {
        HistoricalCapabilityCapture capture = makeCapabilityCapture();
        // makeCapabilityCapture keeps the message JSON as-is so it can be diffed. Only this path
        // converts it to storage form right before saving.
        capture.setJson(AccessHistoryUtil.asStorageJson(capture.getJson()));
        ctxAccessHistory.saveObject(capture);

        log.debug("Saved new capability capture record for capability " + capture.getCapabilityId());
        return capture;
    }

    protected HistoricalEvent createDiscoveredEvent(BranoBexContext ctxAccessHistory,
                                                    String captureId,
                                                    String entityId,
                                                    String entityName,
                                                    Date incomingEffDate)
            throws GeneralException {
        // No discovered event is created for capabilities.
        HistoricalEvent discoveredEvent = null;

        // This always returns null, so no discovered event is ever produced for capabilities.
        return discoveredEvent;
    }

    /**
     * Wrapper function for processing a new entity capture.
     * Creates historical record and initial capture.
     * @param ctxAccessHistory Context for access history data
     * @param isDeleteOp If true, the historical record is created as a deleted object
     * @return ProcessContext
     * @throws GeneralException
     */
    protected ProcessContext processNewEntity(BranoBexContext ctxAccessHistory, boolean isDeleteOp) throws GeneralException {
        log.debug("Creating the first capture for Capability " + this.entityId);
        createHistoricalEntity(ctxAccessHistory, isDeleteOp);
        HistoricalCapture newCapture = createEntityCapture(ctxAccessHistory);

        // Capabilities produce no events on creation; the list is always empty here.
        return new ProcessContext(new ArrayList<HistoricalEvent>(), newCapture);
    }

    /**
     * Wrapper function for handling data received for an
     * existing entity.
     *
     * General workflow:
     *
     * Is there a most-recent capture? If not, a new one is
     * created before continuing.
     *
     * @param ctxAccessHistory Context for access history data.
     * @param historicalEntity Historical wrapper for the entity being processed.
     * @return ProcessContext
     * @throws GeneralException
     */
    @Override
    protected ProcessContext processExistingEntity(BranoBexContext ctxAccessHistory, Object historicalEntity)
            throws GeneralException {
        ProcessContext processContext = null;
        HistoricalCapability hc = (HistoricalCapability) historicalEntity;
        // The latest saved capture is the baseline for every date and hash comparison below. If
        // none exists, one is built from this message, so the dates then compare equal and the
        // message is treated as a duplicate.
        HistoricalCapture mostRecentCapture = loadMostRecentCapture(HistoricalCapabilityCapture.class,
                this.entityId, ctxAccessHistory);

        if (mostRecentCapture == null) {
            // Create a new one as if nothing ever happened.
            log.info("Unexpectedly found no captures for capability " + this.entityId + ". Creating first one again.");
            mostRecentCapture = createEntityCapture(ctxAccessHistory);
        }

        Date currentEffDate = mostRecentCapture.getEffectiveDate();

        // If the detectedDate is older than the capture's effectiveDate
        // the message is being processed out of order.
        if (this.detectedDateAsDate.before(currentEffDate)) {
            log.debug("Encountered an out of sequence Capability message for '" + this.entityId + "'. It will be processed as such.");

            // The guard avoids the string building and date formatting when debug logging is off.
            if (log.isDebugEnabled()) {
                log.debug("\nProcessing out of sequence Capability message:" +
                        "\nEntity ID: " + this.entityId + "" +
                        "\nCurrent Capture Date: " + Util.dateToString(new Date(this.detectedDate)) + " (" + this.detectedDate + ")" +
                        "\nPrevious Saved Capture Date: " + Util.dateToString(currentEffDate) + " (" + currentEffDate.getTime() + ")" +
                        "\n");
            }

            // The capture passed here is built but not saved; processOutOfSequenceMessage decides
            // what is stored.
            processContext = processOutOfSequenceMessage(makeCapabilityCapture(), ctxAccessHistory);
        } else {
            // An identical effective date is taken as a redelivery. Nothing is saved, and the
            // existing capture is returned unchanged.
            if (this.detectedDateAsDate.compareTo(currentEffDate) == 0) {
                // If the effective date is the same, then this is probably a duplicate
                // message for us. We'll warn about this, but ignore for now.
                log.info("Encountered a capability image with same effective data as an existing. Ignoring.");
                processContext = new ProcessContext(new ArrayList<HistoricalEvent>(), mostRecentCapture);
            } else {
                // If the effective date is newer than the previous capture, then
                // we want to diff the previous against the new for the FullHash check.
                // We only add a new capture if changes are detected.
                String incomingFullHash = getImageFieldsJsonHash(this.jsonNode);
                // nullSafeEq treats two null hashes as equal. That case also extends the existing
                // capture rather than adding a new one.
                if (Util.nullSafeEq(incomingFullHash, mostRecentCapture.getFullHash())) {
                    // If the full hash has not changed, we can simplify by
                    // allowing the current capture to represent this data as-is.
                    log.debug("The full hash has not changed. Extending life of latest capture");
                    // No new row is written; the latest capture is stretched to cover the new
                    // detected date.
                    extendLatestCapture("HistoricalCapabilityCapture", ctxAccessHistory,
                            mostRecentCapture.getId(), this.detectedDateAsDate);
                    processContext = new ProcessContext(new ArrayList<HistoricalEvent>(), mostRecentCapture);
                } else {
                    log.debug("Full hash values are not equal. Something has changed for Capability '" + this.entityId + "'.");

                    // Update the historical capability object.
                    hc = (HistoricalCapability) updateHistoricalEntity(hc, ctxAccessHistory);

                    // Check whether the smartHash (array hash value) has changed.
                    String incomingSmartHash = this.smartHash;
                    String latestSmartHash = mostRecentCapture.getSmartHash();
                    HistoricalCapture newCapture = makeCapabilityCapture();

                    // A different smart hash means the array content changed, so a full new
                    // capture with change processing is produced.
                    if (!Util.nullSafeEq(incomingSmartHash, latestSmartHash)) {
                        processContext = processNewCapture(newCapture, mostRecentCapture, ctxAccessHistory);
                    } else {
                        // The full hash didn't match, but the smartHash is the same
                        // between the two, so the change is non-interesting.

                        if (saveNonInterestingChanges()) {
                            log.debug("Saving non-interesting changes as '" + newCapture.getTransformType() + "' capture for Capability '" + this.entityId + "'.");

                            // The previous capture is reconstructed (patched) so the emitter can
                            // diff it against the incoming JSON.
                            CaptureContext captureData = getCaptureData(mostRecentCapture, this.entityId, ctxAccessHistory);

                            Emitter emitter = getEmitter(captureData.getPatchedCapture(), newCapture.getJson());
                            newCapture = saveProperCapture(newCapture, emitter, captureData, ctxAccessHistory);
                            processContext = new ProcessContext(new ArrayList<HistoricalEvent>(), newCapture);
                        } else {
                            // When non-interesting changes are not kept, no new capture is saved.
                            processContext = ignoreNonInteresting("HistoricalCapabilityCapture", ctxAccessHistory,
                                    mostRecentCapture, this.detectedDateAsDate);
                        }
                    }
                }
            }
        }
        return processContext;
    }

    /**
     * Update the HistoricalEntity with any new properties retrieved
     * from the incoming message data.
     * @param historicalEntity Object wrapped
     * @param ctxAccessHistory Context for access history data.
     * @return BranoBexObject updated entity (if applicable)
     * @throws GeneralException
     */
    protected BranoBexObject updateHistoricalEntity(Object historicalEntity, BranoBexContext ctxAccessHistory) throws GeneralException {
        HistoricalCapability hc = (HistoricalCapability) historicalEntity;
        String currentDisplayName = hc.getDisplayName();
        String incomingDisplayName = this.displayName;

        if (!Util.nullSafeEq(currentDisplayName, incomingDisplayName)) {
            log.debug("Updating displayName of historical Capability '" + this.entityId + "'" +
                    " from " + currentDisplayName + " to " + incomingDisplayName);
            hc.setDisplayName(incomingDisplayName);
            ctxAccessHistory.saveObject(hc);
        }

        return hc;
    }

    /**
     * Override this per-processor to support blank-slate entity diffing.
     * @param jsonNode The full json node of the message
     * @return String JSON value representing expected values when diffing versus a proper capture.
     * @throws GeneralException
     */
    protected String makeBlankSlateEntityJson(JsonNode jsonNode) throws GeneralException {
        // Null means capabilities supply no blank-slate JSON for diffing.
        return null;
    }
}
