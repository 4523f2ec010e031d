/*
 * Implements the ImageProcessor template steps for entity types whose history is just a chain of
 * captures. getExistingHistoricalEntity looks up the latest capture. With none, processNewEntity
 * saves the first capture with optional initial and discovered events. Otherwise
 * processExistingEntity reloads the latest capture and routes the image by its date and its
 * hashes. Every capture is built by makeEntityCapture from the image state this class reads
 * (jsonString, jsonNode, hashes, detected date), then converted to storage JSON and saved by
 * createEntityCapture. A changed image is compared with the patched previous state from
 * getCaptureData, so the emitter's differences become events tied to the old and new capture ids.
 */
package branobex.accesshistory;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.changeevent.Emitter;
import branobex.api.BranoBexContext;
import branobex.messagebus.api.Message;
import branobex.object.BranoBexObject;
import branobex.object.accesshistory.HistoricalCapture;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * Base for processors of entity types that keep no top-level historical record: the captures
 * themselves are the entity's history. It supplies the defaults of the ImageProcessor
 * template methods for such types, so a subclass only overrides what differs: the latest
 * capture stands for the existing entity, the first capture is the new entity, and a later image
 * goes through the common comparison path (out-of-sequence, same date, full hash, smart hash).
 */
public abstract class SimpleImageProcessor extends ImageProcessor {

    private static final Log log = LogFactory.getLog(SimpleImageProcessor.class);

    public SimpleImageProcessor(Message queueMessage) {
        super(queueMessage);
    }

    /**
     * The latest full or patch capture of the entity, or null when the entity has none (or the
     * type keeps no captures).
     */
    @Override
    protected Object getExistingHistoricalEntity(BranoBexContext ctxAccessHistory) throws GeneralException {
        // The result is whatever loadMostRecentCapture finds for the capture class.
        // processExistingEntity repeats this lookup rather than using the object passed to it.
        return loadMostRecentCapture(getCaptureClass(), entityId, ctxAccessHistory);
    }

    /**
     * The historical record of a simple type is its capture, so this saves the entity's first
     * capture, flagged deleted when asked.
     */
    @Override
    protected Object createHistoricalEntity(BranoBexContext ctxAccessHistory, boolean asDeleted) throws GeneralException {
        HistoricalCapture capture = createEntityCapture(ctxAccessHistory, asDeleted);
        if (capture != null) {
            log.debug("Created the historical record (first capture) of " + imageType + " '" + entityId + "'.");
        }
        return capture;
    }

    /**
     * Saves a capture of the image, flagged deleted when the image is a delete operation.
     * Subclasses that build their own capture override this or the two-argument form.
     */
    @Override
    protected HistoricalCapture createEntityCapture(BranoBexContext ctxAccessHistory) throws GeneralException {
        // The deleted flag here comes from isDeleteOp of the image being processed.
        // processNewEntity instead passes its own argument to the two-argument form.
        return createEntityCapture(ctxAccessHistory, isDeleteOp);
    }

    /**
     * Builds a capture of the image (see {@link #makeEntityCapture()}), converts its JSON to the
     * storage form, sets the deleted flag and saves it. Returns null when the type keeps no
     * captures.
     */
    protected HistoricalCapture createEntityCapture(BranoBexContext ctxAccessHistory, boolean isDeleteOp) throws GeneralException {
        // makeEntityCapture fills in the image text and takes the full hash from jsonNode. Only
        // the stored JSON is rewritten to storage form afterwards, so the hashes never depend on
        // that conversion.
        HistoricalCapture capture = makeEntityCapture();
        if (capture != null) {
            capture.setJson(AccessHistoryUtil.asStorageJson(capture.getJson()));
            capture.setDeleted(isDeleteOp);
            ctxAccessHistory.saveObject(capture);
            log.debug("Saved new " + capture.getClass().getSimpleName() + " record for " + imageType + " '" + entityId + "'.");
        }
        return capture;
    }

    /**
     * Makes an unsaved capture of the capture class holding the image as is: transform type,
     * JSON and its format, effective date (the detected date), smart and full hashes, the entity
     * ID in the entity column, and the extended attributes the object config maps from the
     * image.
     */
    protected HistoricalCapture makeEntityCapture() throws GeneralException {
        Class<? extends HistoricalCapture> captureClass = getCaptureClass();
        if (captureClass == null) {
            return null;
        }
        HistoricalCapture capture;
        try {
            // Reflection needs an accessible no-argument constructor on the capture class. Any
            // failure, including a missing constructor, is rethrown as a GeneralException.
            capture = captureClass.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new GeneralException("Unable to create a new instance of '" + captureClass.getName() + "'.", e);
        }
        capture.setTransformType(transformType);
        capture.setJson(jsonString);
        capture.setJsonFormat(AccessHistoryUtil.getConfiguredJsonFormat());
        capture.setEffectiveDate(detectedDateAsDate);
        capture.setSmartHash(smartHash);
        // The full hash covers only the image fields, and it is the value processExistingEntity
        // compares with getFullHash to spot an unchanged image. The smart hash is taken as already
        // computed.
        capture.setFullHash(getImageFieldsJsonHash(jsonNode));
        String column = getEntityColumnName();
        // The entity ID is written only when the type names an entity column and the capture class
        // has a writable property of that name. Otherwise the capture is saved without it and no
        // error is raised.
        if (Util.isNotNullOrEmpty(column) && PropertyUtils.isWriteable(capture, column)) {
            try {
                PropertyUtils.setProperty(capture, column, entityId);
            } catch (Exception e) {
                throw new GeneralException("Unable to set '" + column + "' on " + captureClass.getSimpleName() + ".", e);
            }
        }
        transferExtendedAttributes(jsonNode, capture);
        return capture;
    }

    /**
     * The event types have a Discovered event only for identities, roles, workgroups and
     * managed attributes, none of which is a simple type, so by default no discovered event is
     * made and null is returned (callers then add none). Subclasses with a discovered event
     * (accounts, policy violations) override this.
     */
    @Override
    protected HistoricalEvent createDiscoveredEvent(BranoBexContext ctxAccessHistory, String captureId, String entityId,
                                                    String entityName, Date detectedDate) throws GeneralException {
        log.debug("No discovered event is defined for " + imageType + " '" + entityId + "'.");
        return null;
    }

    /**
     * Saves the first capture of the entity (flagged deleted for a delete operation) with its
     * discovered event and, when enabled, the initial events of a blank-slate comparison.
     */
    @Override
    protected ProcessContext processNewEntity(BranoBexContext ctxAccessHistory, boolean isDeleteOp) throws GeneralException {
        log.debug("Creating the first capture for " + imageType + " '" + entityId + "'.");
        // A null capture means the type keeps no captures. Then no events are made and the context
        // reports no new capture.
        final HistoricalCapture capture = createEntityCapture(ctxAccessHistory, isDeleteOp);
        List<HistoricalEvent> events = new ArrayList<>();
        if (capture != null) {
            if (doCollectInitialEvents()) {
                // Comparing the blank slate (image fields cut down to the id) with the image
                // reports every other field as added. These events are generated only after the
                // capture was saved above, and each gets that capture's id as its captureId.
                events.addAll(generateDiffEvents(ctxAccessHistory,
                        getEmitter(makeBlankSlateEntityJson(jsonNode), jsonString, true).getEvents(),
                        e -> e.setCaptureId(capture.getId())));
            }
            // The discovered event is appended after any initial events. The default in this class
            // returns null, so nothing is added unless a subclass overrides createDiscoveredEvent.
            HistoricalEvent discoveredEvent = createDiscoveredEvent(ctxAccessHistory, capture.getId(), entityId,
                    getStandardName(), detectedDateAsDate);
            if (discoveredEvent != null) {
                events.add(discoveredEvent);
            }
        }
        return new ProcessContext(events, capture, capture != null);
    }

    /**
     * The common comparison path for an entity that already has captures; the second argument
     * is not used, the latest capture is loaded here. An older image is handled as out of
     * sequence, an image with the same date is ignored, an unchanged image (same full hash)
     * extends the latest capture, a change of the smart hash saves a new capture with its
     * change events, and any other change is saved without events or ignored, as configured
     * by saveNonInterestingChanges.
     */
    @Override
    protected ProcessContext processExistingEntity(BranoBexContext ctxAccessHistory, Object historicalEntity) throws GeneralException {
        HistoricalCapture mostRecentCapture = loadMostRecentCapture(getCaptureClass(), entityId, ctxAccessHistory);
        if (mostRecentCapture == null) {
            // The replacement is built from this same image, so its effective date equals the
            // detected date and the same-date branch below applies. The image is then reported as
            // ignored, with the just-saved capture and newCapture false.
            log.info("Unexpectedly found no captures for " + imageType + " '" + entityId + "'. Creating first one again.");
            mostRecentCapture = createEntityCapture(ctxAccessHistory);
            if (mostRecentCapture == null) {
                // A type with no capture class yields an empty context with no capture.
                return new ProcessContext(new ArrayList<>(), null);
            }
        }
        String captureClassName = mostRecentCapture.getClass().getSimpleName();
        Date currentEffDate = mostRecentCapture.getEffectiveDate();

        ProcessContext processContext;
        // Dates are checked before hashes. Example: if the latest capture is effective at 10:00,
        // an image detected at 09:00 is out of sequence, one at 10:00 is ignored, and only one
        // after 10:00 reaches the hash checks.
        if (detectedDateAsDate.before(currentEffDate)) {
            log.debug("Encountered an out of sequence " + imageType + " message for '" + entityId + "'. It will be processed as such.");
            processContext = processOutOfSequenceMessage(makeOutOfSequenceCapture(ctxAccessHistory), ctxAccessHistory);
        } else if (detectedDateAsDate.compareTo(currentEffDate) == 0) {
            log.info("Encountered a " + imageType + " image with the same effective date as the most recent capture of '" + entityId + "'. Ignoring.");
            processContext = new ProcessContext(new ArrayList<>(), mostRecentCapture, false);
        } else if (Util.nullSafeEq(getImageFieldsJsonHash(jsonNode), mostRecentCapture.getFullHash())) {
            log.debug("The full hash has not changed. Extending life of latest capture for '" + entityId + "'.");
            extendLatestCapture(captureClassName, ctxAccessHistory, mostRecentCapture.getId(), detectedDateAsDate);
            processContext = new ProcessContext(new ArrayList<>(), mostRecentCapture, false);
        } else if (!Util.nullSafeEq(smartHash, mostRecentCapture.getSmartHash())) {
            processContext = saveChangedCapture(mostRecentCapture, true, ctxAccessHistory);
        } else if (saveNonInterestingChanges()) {
            log.debug("Saving non-interesting changes for " + imageType + " '" + entityId + "'.");
            processContext = saveChangedCapture(mostRecentCapture, false, ctxAccessHistory);
        } else {
            processContext = ignoreNonInteresting(captureClassName, ctxAccessHistory, mostRecentCapture, detectedDateAsDate);
        }
        return processContext;
    }

    /**
     * Saves the image as the next capture after mostRecentCapture: full, or a patch against the
     * last full capture when allowed. With withEvents, the differences between the previous
     * state and the image become historical events tied to both captures.
     */
    private ProcessContext saveChangedCapture(final HistoricalCapture mostRecentCapture, boolean withEvents,
                                              BranoBexContext ctxAccessHistory) throws GeneralException {
        // The previous state is loaded before the new capture is saved, so the new capture is
        // never taken for the last full capture.
        CaptureContext captureData = getCaptureData(mostRecentCapture, entityId, ctxAccessHistory);
        // A missing capture context or empty patched JSON means the previous state could not be
        // rebuilt, so the image is rejected instead of being compared with nothing.
        String patchedCapture = (captureData == null) ? null : captureData.getPatchedCapture();
        if (Util.isNullOrEmpty(patchedCapture)) {
            throw new GeneralException("The patched capture JSON of " + imageType + " '" + entityId +
                    "' is null. This implies an error while applying patches to full capture.");
        }
        // The new capture is saved before any comparison, so it stays stored even when no events
        // come from it.
        final HistoricalCapture newCapture = createEntityCapture(ctxAccessHistory);
        // The image itself is compared, not the saved capture's json, which is in storage form.
        Emitter emitter = getEmitter(patchedCapture, jsonString);
        List<HistoricalEvent> events = new ArrayList<>();
        // saveProperCapture runs, and events are generated, only when both the new capture and the
        // last full capture are full. Otherwise the capture stays as createEntityCapture saved it
        // and the returned list is empty.
        if (newCapture.isFull() && captureData.getLastFullCapture().isFull()) {
            saveProperCapture(newCapture, emitter, captureData, ctxAccessHistory);
            if (withEvents) {
                // Each event is linked to the capture before and the capture after the change.
                // These are the ids that CaptureSlotContext.removeEvents later matches by
                // prevCaptureId and captureId.
                events = generateDiffEvents(ctxAccessHistory, emitter.getEvents(), e -> {
                    e.setPrevCaptureId(mostRecentCapture.getId());
                    e.setCaptureId(newCapture.getId());
                });
            }
        }
        log.debug("Saved a '" + newCapture.getTransformType() + "' capture with " + events.size() +
                " events for " + imageType + " '" + entityId + "'.");
        // The capture is reported as new even when no events were generated.
        return new ProcessContext(events, newCapture, true);
    }

    /**
     * The capture of an out-of-sequence image. It is saved here already (processOutOfSequenceMessage
     * saves it again); its slot is found by strictly earlier and later dates, so it is never its
     * own neighbour.
     */
    private HistoricalCapture makeOutOfSequenceCapture(BranoBexContext ctxAccessHistory) throws GeneralException {
        // Only a full capture is accepted. A null capture (no capture class) is passed on to
        // processOutOfSequenceMessage unchanged.
        HistoricalCapture capture = createEntityCapture(ctxAccessHistory);
        if (capture != null && !capture.isFull()) {
            throw new GeneralException("An out-of-sequence " + imageType + " image for '" + entityId +
                    "' must be a full capture, not '" + capture.getTransformType() + "'.");
        }
        return capture;
    }

    /**
     * The historical record of a simple type is its capture: the extended attributes mapped
     * from the image are applied to it and it is saved.
     */
    @Override
    protected BranoBexObject updateHistoricalEntity(Object newHistoricalEntity, BranoBexContext ctxAccessHistory) throws GeneralException {
        // Anything other than a capture, null included, is rejected, because for a simple type the
        // capture is the historical record.
        if (!(newHistoricalEntity instanceof HistoricalCapture)) {
            throw new GeneralException("The historical record of " + imageType + " must be a capture, not " +
                    (newHistoricalEntity == null ? "null" : newHistoricalEntity.getClass().getName()) + ".");
        }
        HistoricalCapture capture = (HistoricalCapture) newHistoricalEntity;
        transferExtendedAttributes(jsonNode, capture);
        ctxAccessHistory.saveObject(capture);
        return capture;
    }

    /**
     * The image with its image fields emptied down to the entity ID, so that comparing it with
     * the image reports every other field as added.
     */
    @Override
    protected String makeBlankSlateEntityJson(JsonNode jsonNode) throws GeneralException {
        // A missing image, or an eventImage that is not a JSON object, cannot be blanked.
        if (jsonNode == null || !jsonNode.path("eventImage").isObject()) {
            throw new GeneralException("The image has no eventImage; no blank slate can be made.");
        }
        // The deep copy leaves the caller's jsonNode untouched. putObject replaces imageFields
        // with a new empty object, so {id:"7", name:"x"} becomes {id:"7"}.
        ObjectNode blank = (ObjectNode) jsonNode.deepCopy();
        ObjectNode imageFields = ((ObjectNode) blank.get("eventImage")).putObject("imageFields");
        // With a null entity ID, imageFields stays completely empty.
        if (entityId != null) {
            imageFields.put("id", entityId);
        }
        return JsonHelper.toJsonNoEscapes(blank);
    }
}
