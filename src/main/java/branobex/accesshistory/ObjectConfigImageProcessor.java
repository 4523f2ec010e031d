/*
 * Records the history of one object configuration from a queued change message by saving capture
 * rows through the access-history context. The constructor reads the displayable name out of the
 * message's image fields. Then process branches: a delete writes a final capture flagged as
 * deleted, and anything else goes to processExistingEntity. That method compares the message's
 * detected date and hashes with the most recent saved capture and picks one outcome: handle it out
 * of sequence, ignore it, extend the latest capture, or save a new one. makeObjectConfigCapture
 * builds the unsaved record that every one of these paths starts from.
 */
package branobex.accesshistory;

import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.changeevent.Emitter;
import branobex.api.BranoBexContext;
import branobex.messagebus.api.Message;
import branobex.object.accesshistory.HistoricalCapture;
import branobex.object.accesshistory.HistoricalIdentityRequestItemCapture;
import branobex.object.accesshistory.HistoricalObjectConfigCapture;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * Fields such as entityId, entityName, jsonNode, smartHash and detectedDateAsDate are used here
 * without being declared, so they come from SimpleImageProcessor and are filled from the message
 * by its constructor.
 */
public class ObjectConfigImageProcessor extends SimpleImageProcessor {

    private static final Log log = LogFactory.getLog(ObjectConfigImageProcessor.class);

    private final String displayableName;

    /**
     * Copied from entityName; in this class it is read only by the constructor's trace output.
     */
    private final String objectConfigHash;

    /**
     * Reads the displayable name from the image fields of the queue message.
     * @param queueMessage The queue message
     */
    public ObjectConfigImageProcessor(final Message queueMessage)  {
        super(queueMessage);

        // Looks up a nested property by its slash-separated path under eventImage/imageFields of
        // the parsed message.
        this.displayableName = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/displayableName");
        this.objectConfigHash = entityName;

        // The guard keeps the pretty-printed JSON from being built when trace logging is off.
        if (log.isTraceEnabled()) {
            log.trace(JsonHelper.keyValuesToJson(
                    new JsonHelper.JsonOptions[]{JsonHelper.JsonOptions.PRETTY_PRINT},
                    "displayableName", this.displayableName,
                    "objectConfigHash", this.objectConfigHash
            ));
        }
    }

    @Override
    protected String getEntityColumnName() {
        // Names the column that identifies the entity in capture rows, matching the objectConfigId
        // set on each capture.
        return "objectConfigId";
    }

    @Override
    protected Class<? extends HistoricalCapture> getCaptureClass() {
        return HistoricalObjectConfigCapture.class;
    }

    @Override
    public ProcessContext process(final BranoBexContext ctxAccessHistory) throws GeneralException {
        log.debug("ObjectConfig ID: " + entityId +
                "  Type: " + imageType +
                "  Operation: " + operation);

        ProcessContext processContext = null;

        if (isDeleteOp) {

            log.debug("this is a DeleteOp");

            HistoricalCapture previousCapture
                    = loadMostRecentCapture(HistoricalObjectConfigCapture.class, entityId, ctxAccessHistory);

            // With no earlier capture, the deleted entity gets a single row that is both its first
            // and its last; createEntityCapture sets the deleted flag from the isDeleteOp field.
            if (previousCapture == null) {

                log.debug("Creating the first and last capture for IdentityRequestItem  " + entityId);
                processContext = processNewEntity(ctxAccessHistory, true);

                processContext.getCapture();

            } else {

                log.debug("Creating the last capture for IdentityRequestItem " + entityId);
                // An earlier capture exists, so this saves one more row flagged as deleted to
                // close the history; the context's last argument is false here but true in
                // processNewEntity.
                HistoricalObjectConfigCapture finalCapture = createEntityCapture(ctxAccessHistory);

                processContext = new ProcessContext(new ArrayList<>(), finalCapture, false);
                processContext.getCapture();
            }

        } else {
            processContext = processExistingEntity(ctxAccessHistory, false);
        }

        return processContext;

    }

    /**
     * Builds the record without saving it and keeps the raw message JSON, so callers decide
     * whether to convert or persist it. The full hash covers the image fields of the whole
     * message, while smartHash comes from the superclass.
     */
    private HistoricalObjectConfigCapture makeObjectConfigCapture() throws GeneralException {
        HistoricalObjectConfigCapture hocc = new HistoricalObjectConfigCapture();
        hocc.setObjectConfigId(this.entityId);
        hocc.setObjectConfigName(this.entityName);
        hocc.setName(this.displayableName);
        hocc.setTransformType(this.transformType);
        hocc.setJson(this.jsonString);
        hocc.setJsonFormat(AccessHistoryUtil.getConfiguredJsonFormat());
        hocc.setEffectiveDate(this.detectedDateAsDate);
        hocc.setSmartHash(this.smartHash);
        String fullImageHash = getImageFieldsJsonHash(jsonNode);
        hocc.setFullHash(fullImageHash);

        return hocc;
    }

    @Override
    protected HistoricalObjectConfigCapture createEntityCapture(final BranoBexContext ctxAccessHistory) throws GeneralException {
        HistoricalObjectConfigCapture hocc = makeObjectConfigCapture();
        String json = hocc.getJson();
        // Only captures saved by this method are converted to the storage JSON form; captures from
        // makeObjectConfigCapture still carry the raw JSON.
        json = AccessHistoryUtil.asStorageJson(json);
        hocc.setJson(json);
        hocc.setDeleted(isDeleteOp);

        // Each call persists a new row, so calling it twice for one message stores two captures.
        ctxAccessHistory.saveObject(hocc);
        log.debug("Saved new ObjectConfig capture record for " + hocc.getObjectConfigId());
        return hocc;
    }

    @Override
    protected ProcessContext processNewEntity(final BranoBexContext ctxAccessHistory, final boolean isDeleteOp)
            throws GeneralException {

        log.debug("Creating the first capture for HistoricalObjectConfig " + entityId);

        // The isDeleteOp parameter is not read here; the deleted flag comes from the field inside
        // createEntityCapture.
        HistoricalObjectConfigCapture capture = createEntityCapture(ctxAccessHistory);
        return new ProcessContext(new ArrayList<>(), capture, true);
    }

    @Override
    protected ProcessContext processExistingEntity(final BranoBexContext ctxAccessHistory, final Object historicalEntity)
            throws GeneralException {
        ProcessContext processContext = null;

        // Load the most recent entry in the database for HistoricalObjectConfig record
        HistoricalCapture mostRecentCapture =
                loadMostRecentCapture(HistoricalObjectConfigCapture.class, entityId, ctxAccessHistory);

        // The first capture is created from this same message, so its effective date equals
        // detectedDateAsDate. For example, a message detected at time T saves a row dated T, the
        // equality branch below is taken, and that row is returned unchanged.
        if (mostRecentCapture == null) {
            log.info("Creating initial identity ObjectConfig capture for " + entityId);
            mostRecentCapture = createEntityCapture(ctxAccessHistory);
        }

        // Get the effective date of the current HistoricalObjectConfig JSON record
        Date currentEffDate = mostRecentCapture.getEffectiveDate();

        // Three cases by date. Take a saved capture dated 10:00: a message detected at 09:00 is
        // out of sequence, one at exactly 10:00 is ignored, and one at 11:00 is compared by hash.
        if (detectedDateAsDate.before(currentEffDate)) {
            if (log.isDebugEnabled()) {
                log.debug("\nProcessing out of sequence ObjectConfig message:" +
                        "\nEntity ID: " + entityId + 
                        "\nCurrent Capture Date: " + Util.dateToString(new Date(detectedDate)) + " ("  + detectedDate + ")" +
                        "\nPrevious Saved Capture Date: " + Util.dateToString(currentEffDate) + " (" + currentEffDate.getTime() + ")\n"
                );
            }
            processContext = processOutOfSequenceMessage(makeObjectConfigCapture(), ctxAccessHistory);
        } else if (detectedDateAsDate.compareTo(currentEffDate) == 0) {
            log.info("Encountered an ObjectConfig image with same effective data as an existing. Ignoring.");
            processContext = new ProcessContext(new ArrayList<>(), mostRecentCapture);
        } else {
            // The message is newer. If the full image hash matches, the latest row's lifetime is
            // extended to the new date and no new row is written.
            String incomingFullHash = getImageFieldsJsonHash(jsonNode);
            if (Util.nullSafeEq(incomingFullHash, mostRecentCapture.getFullHash())) {
                log.debug("The full hash has not changed. Extending life of latest capture");
                extendLatestCapture(
                        "HistoricalObjectConfigCapture",
                        ctxAccessHistory,
                        mostRecentCapture.getId(),
                        this.detectedDateAsDate);

                processContext = new ProcessContext(new ArrayList<>(), mostRecentCapture);
            } else {
                log.debug("Full hash values are not equal. Something has changed for ObjectConfig '"
                        + entityId + "'.");

                // For checking if we really have an interesting change we
                // compare the smart hash of the most recent capture with the smart hash from this message
                String incomingSmartHash = this.smartHash;
                String latestSmartHash = mostRecentCapture.getSmartHash();

                // 'JSON' in this case is actually the raw JSON value stored in the newCapture.
                HistoricalCapture newCapture = makeObjectConfigCapture();

                // The full hash differs. A different smart hash means an interesting change and
                // yields a new capture; a matching smart hash means only fields outside the smart
                // hash changed.
                if (!Util.nullSafeEq(incomingSmartHash, latestSmartHash)) {

                    processContext = processNewCapture (newCapture, mostRecentCapture, ctxAccessHistory);

                } else { // End new capture calculations

                    // The full hash changed but the smart hash did not; such changes are stored
                    // only when saveNonInterestingChanges allows it.
                    if (saveNonInterestingChanges()) {
                        log.debug("Saving non-interesting changes as '" + newCapture.getTransformType()
                                + "' capture for ObjectConfig '" + entityId + "'.");

                        // Only going to get here if we are saving the non-interesting changes.
                        CaptureContext captureData = getCaptureData(mostRecentCapture, entityId, ctxAccessHistory);

                        // The emitter is built from the patched form of the latest capture and the
                        // new capture's raw JSON, and saveProperCapture then uses it to save the
                        // capture.
                        Emitter emitter = getEmitter(captureData.getPatchedCapture(), newCapture.getJson());

                        newCapture = saveProperCapture(newCapture, emitter, captureData, ctxAccessHistory);

                        processContext = new ProcessContext(new ArrayList<>(), newCapture);

                    } else { // Ignoring non-interesting changes
                        // With non-interesting changes turned off, the latest capture and the
                        // detected date go to the shared ignore handling.
                        processContext =
                                ignoreNonInteresting(
                                        "HistoricalObjectConfigCapture",
                                        ctxAccessHistory,
                                        mostRecentCapture,
                                        this.detectedDateAsDate
                                );

                    } // END non-interesting changes
                }
            }
        }
        // Each branch above assigns processContext before this return.
        return processContext;
    }
}
