package branobex.accesshistory;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.changeevent.Emitter;
import branobex.accesshistory.event.identityrequest.DebugEventGenerator;
import branobex.accesshistory.event.identityrequest.IdentityRequestCompletedEventGenerator;
import branobex.accesshistory.event.identityrequest.IdentityRequestEventGeneratorHelper;
import branobex.api.BranoBexContext;
import branobex.messagebus.api.Message;
import branobex.object.accesshistory.HistoricalCapture;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalIdentityRequestCapture;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * Processes IdentityRequest images.  It creates Historical Identity Request captures
 * and emits events as necessary for requests that have changed from image to image.
 */
public class IdentityRequestImageProcessor extends SimpleImageProcessor {

    private static final Log log = LogFactory.getLog(IdentityRequestImageProcessor.class);
    private final String identityId;
    private final String identityName;

    private final static String SEARCH_CONFIG_NAME = "identityEventSearchConfig";


    /**
     * Constructor
     *
     * @param queueMessage the queue message holding the image
     */
    public IdentityRequestImageProcessor(Message queueMessage) {
        super(queueMessage);

        // jsonNode is read after super(queueMessage) so the image is available. The target id and
        // display name become the entity id and name on events and captures.
        this.identityId = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/targetId");
        this.identityName = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/targetDisplayName");
    }


    @Override
    protected String getEntityColumnName() {
        // This matches the column filled by setIdentityRequestId with entityId.
        return "identityRequestId";
    }


    /**
     * Return the capture type that this instance will process
     *
     * @return Class
     */
    @Override
    protected Class<? extends HistoricalCapture> getCaptureClass() {
        return HistoricalIdentityRequestCapture.class;
    }

    @Override
    protected HistoricalEvent buildEventTemplate() {

        HistoricalEvent retval = null;

        if (getEventClass() != null) {

            try {

                // Reflective creation. If it fails, only the class name is logged and null is
                // returned.
                retval = (HistoricalEvent) getEventClass().newInstance();

                // Events are dated by when the image was detected, not when they are built.
                retval.setEventDate(super.detectedDateAsDate);
                retval.setEntityName(identityName);
                retval.setEntityId(identityId);
                retval.setEventCategory(HistoricalEvent.EventCategory.Identity);
            } catch (Exception ex) {
                log.error("Unable to create a new instance for '" + getEventClass().getName() + "'.");
            }
        }

        return retval;
    }


    /**
     * Process the identity request image (create/update/ignore)
     *
     * @param ctxAccessHistory
     *            The Persistence Context
     *
     * @return ProcessContext the result of processing this image
     * @throws GeneralException
     *             in case of processing exception
     */
    @Override
    public ProcessContext process(final branobex.api.BranoBexContext ctxAccessHistory) throws GeneralException {

        log.debug("IdentityRequest ID: " + this.entityId + "  Type: " + this.imageType + "  Operation: " + this.operation );

        // Without a targetId there is no identity to attach captures or events to, so nothing is
        // saved. The result is an empty event list and a null capture.
        if (Util.isNullOrEmpty(this.identityId)) {
            log.debug("Cannot process IdentityRequest " + this.entityId + " because it has no targetId");
            return new ProcessContext(new ArrayList<HistoricalEvent>(), (HistoricalCapture)null);
        }

        ProcessContext retval = null;

        if (isDeleteOp) {

            log.debug("this is a DeleteOp");

            // A delete with no earlier capture is handled like a new entity with the delete flag
            // set, so events are still diffed against a blank slate.
            HistoricalCapture previousCapture = loadMostRecentCapture(HistoricalIdentityRequestCapture.class, this.entityId,
                    ctxAccessHistory);

            if (previousCapture == null) {

                // No earlier capture exists, so this one is both the first and the last.
                log.debug("Creating the first and last capture for IdentityRequest " + this.entityId);

                retval = processNewEntity(ctxAccessHistory, true);
                retval.getCapture();

            } else {

                // Save the current image as the final capture
                log.debug("Creating the last capture for IdentityRequest " + this.entityId);

                // With earlier captures, the delete only stores a final capture, marked deleted by
                // createEntityCapture from isDeleteOp, and emits no events.
                HistoricalIdentityRequestCapture finalCapture = createEntityCapture(ctxAccessHistory);
                retval = new ProcessContext(new ArrayList<HistoricalEvent>(), finalCapture, false);
                retval.getCapture();

            }



        } else {

            HistoricalCapture mostRecentCapture = loadMostRecentCapture(HistoricalIdentityRequestCapture.class, this.entityId,
                    ctxAccessHistory);

            if (mostRecentCapture == null) {
                retval = processNewEntity(ctxAccessHistory, false);
            } else {
                // processExistingEntity ignores its second argument, so null is passed.
                retval = processExistingEntity(ctxAccessHistory, null);
            }
        }

        return retval;
    }


    /**
     * Make a capture object for an identity request
     *
     * @param ctxAccessHistory
     *            The persistence context
     * @return HistoricalIdentityRequestCapture
     */
    private HistoricalIdentityRequestCapture makeIdentityRequestCapture(BranoBexContext ctxAccessHistory)
            throws GeneralException {

        HistoricalIdentityRequestCapture capture = new HistoricalIdentityRequestCapture();

        capture.setTransformType(this.transformType);
        capture.setJson(this.jsonString);
        capture.setJsonFormat(AccessHistoryUtil.getConfiguredJsonFormat());
        capture.setEffectiveDate(this.detectedDateAsDate);
        capture.setSmartHash(this.smartHash);
        // The full hash covers all image fields, while the smart hash only decides whether events
        // are emitted.
        capture.setFullHash(getImageFieldsJsonHash(this.jsonNode));
        capture.setIdentityRequestId(this.entityId);
        capture.setIdentityId(this.identityId);
        capture.setIdentityName(this.identityName);

        String type = JsonHelper.findJsonProperty(this.jsonNode,"/eventImage/imageFields/type");
        capture.setType(type);

        String requesterId = JsonHelper.findJsonProperty(this.jsonNode,"/eventImage/imageFields/requesterId");
        capture.setRequesterId(requesterId);

        String requesterDisplayName = JsonHelper.findJsonProperty(this.jsonNode,"/eventImage/imageFields/requesterDisplayName");
        capture.setRequesterDisplayName(requesterDisplayName);

        // endDate arrives as epoch milliseconds, so turn it into a Date for persisting
        Long endDateLong = JsonHelper.findJsonPropertyAsLong(this.jsonNode,"/eventImage/imageFields/endDate");

        if (endDateLong != null) {
            Date endDate = new Date(endDateLong.longValue());
            capture.setEndDate(endDate);
        }

        return capture;
    }


    /**
     * Create an entity capture for IdentityRequest
     *
     * @param ctxAccessHistory
     *            The persistence context
     * @return HistoricalIdentityRequestCapture
     */
    @Override
    protected HistoricalIdentityRequestCapture createEntityCapture(BranoBexContext ctxAccessHistory) throws GeneralException {

        HistoricalIdentityRequestCapture capture = makeIdentityRequestCapture(ctxAccessHistory);

        // Only captures made here get the storage form of the JSON. Captures built directly by
        // makeIdentityRequestCapture keep the raw jsonString until a later step handles them.
        capture.setJson(AccessHistoryUtil.asStorageJson(capture.getJson()));
        capture.setDeleted(this.isDeleteOp);

        ctxAccessHistory.saveObject(capture);

        log.debug("Saved new capture record for identity request " + capture.getType() + " for identity " + capture.getIdentityName());

        return capture;
    }


    /**
     * Process a new entity.  This will save the entity capture in the context
     *
     * @param ctxAccessHistory  The persistence context
     * @param isDeleteOp  When true the event was created via a delete message, otherwise a normal message
     * @return ProcessContext with the objects to be persisted
     */
    @Override
    protected ProcessContext processNewEntity(BranoBexContext ctxAccessHistory, boolean isDeleteOp) throws GeneralException {

        // First time this request is seen, so events are generated by
        // comparing the image against a blank slate identity request

        log.debug("Creating the first capture for IdentityRequest " + this.entityId);
        HistoricalIdentityRequestCapture capture = createEntityCapture(ctxAccessHistory);

        // This overrides the deleted flag that createEntityCapture took from the instance field,
        // using the caller's value instead, after the capture has already been passed to
        // saveObject.
        capture.setDeleted(isDeleteOp);

        List<HistoricalEvent> events = null;

        String blankSlate = makeBlankSlateEntityJson(this.jsonNode);
        Emitter emitter = this.getEmitter(blankSlate, this.jsonString, true);
        // The capture is saved before the events are generated so that every event produced from
        // the blank-slate diff can carry that capture's id.
        events = generateDiffEvents(ctxAccessHistory, emitter.getEvents(), e-> {
                    e.setCaptureId(capture.getId());
                }
        );

        return new ProcessContext(events, capture, true);
    }



    /**
     * Process the Identity Request image I.e. when the entity has already been seen before
     *
     * @param ctxAccessHistory   The persistence context
     * @param historicalEntity not used for this method
     * @return ProcessContext
     * @throws GeneralException
     */
    @Override
    protected ProcessContext processExistingEntity(BranoBexContext ctxAccessHistory, Object historicalEntity) throws GeneralException {

        ProcessContext retval = null;
        // The capture is loaded again here rather than passed in. If none exists, one is created
        // and saved so that the date comparison below always has a capture.
        HistoricalCapture mostRecentCapture = loadMostRecentCapture(HistoricalIdentityRequestCapture.class, this.entityId,
                                                                    ctxAccessHistory);

        if (mostRecentCapture == null) {
            log.info("Creating initial identity request capture for " + this.entityId);
            mostRecentCapture = createEntityCapture(ctxAccessHistory);
        }

        // Get the effective date for the most recent capture
        Date currentEffDate = mostRecentCapture.getEffectiveDate();

        // An image older than the latest capture is out of sequence. It goes to
        // processOutOfSequenceMessage with a capture that has been built but not saved here.
        if (this.detectedDateAsDate.before(currentEffDate)) {

            if (log.isDebugEnabled()) {

                StringBuilder sb = new StringBuilder();
                sb.append("\nProcessing out of sequence Identity Request message:");
                sb.append("\nEntity ID: " + this.entityId);
                sb.append("\nCurrent Capture Date: " + Util.dateToString(new Date(this.detectedDate)) + " (" + this.detectedDate + ")");
                sb.append("\nPrevious Saved Capture Date: " + Util.dateToString(currentEffDate) + " (" + currentEffDate.getTime() + ")");
                sb.append("\n");

                log.debug(sb.toString());
            }

            retval = processOutOfSequenceMessage(makeIdentityRequestCapture(ctxAccessHistory),ctxAccessHistory);

        } else if (this.detectedDateAsDate.compareTo(currentEffDate) == 0) {

            // We've seen this one before, so we'll ignore it
            log.info("Encountered an Identity request image with same effective data as an existing. Ignoring.");
            // An equal effective date means this image was already captured. The existing capture
            // is returned unchanged.
            retval = new ProcessContext(new ArrayList<HistoricalEvent>(), mostRecentCapture);

        } else {

            // Avoid emitting events if the full hashes are the same
            String fullHash = getImageFieldsJsonHash(this.jsonNode);

            // Util.nullSafeEq treats two null hashes as equal. An unchanged full hash only moves
            // the latest capture's life forward to this detected date, with no new capture and no
            // events.
            if (Util.nullSafeEq(fullHash, mostRecentCapture.getFullHash())) {

                log.debug("The full hash has not changed. Extending life of latest capture");
                extendLatestCapture(HistoricalIdentityRequestCapture.class.getSimpleName(), ctxAccessHistory, mostRecentCapture.getId(),this.detectedDateAsDate);
                retval = new ProcessContext(new ArrayList<HistoricalEvent>(), mostRecentCapture);

            } else {

                log.debug("Full hash values are not equal. Something has changed for IdentityRequest '" + this.entityId + "'.");

                String incomingSmartHash = this.smartHash;
                String latestSmartHash = mostRecentCapture.getSmartHash();

                // This capture is built but not saved. It is used by the two branches below and
                // dropped when the change is ignored.
                HistoricalCapture newCapture = makeIdentityRequestCapture(ctxAccessHistory);

                // Only a change of the smart hash produces events
                if (!Util.nullSafeEq(incomingSmartHash, latestSmartHash)) {

                    // A different smart hash is the only path that hands the new capture to
                    // processNewCapture for event generation.
                    retval = processNewCapture(newCapture, mostRecentCapture, ctxAccessHistory);

                } else if (saveNonInterestingChanges()) {

                    log.debug("Saving non-interesting changes as '" + newCapture.getTransformType() + "' capture for IdentityRequest '" + this.entityId + "'.");

                    // Save the changes, but don't generate events
                    final CaptureContext captureData = getCaptureData(mostRecentCapture,this.entityId, ctxAccessHistory);
                    // The emitter diffs the patched previous capture against the new JSON. It is
                    // only used to save the capture here, and the returned event list stays empty.
                    final Emitter emitter = getEmitter(captureData.getPatchedCapture(), newCapture.getJson());

                    newCapture = saveProperCapture(newCapture, emitter, captureData, ctxAccessHistory);

                    retval = new ProcessContext(new ArrayList<HistoricalEvent>(), newCapture);

                } else {

                    // Ignore non-interesting changes
                    retval = ignoreNonInteresting(HistoricalIdentityRequestCapture.class.getSimpleName(),
                            ctxAccessHistory, mostRecentCapture, this.detectedDateAsDate);
                }


            }



        }

        return retval;
    }


    /**
     * Make an initial representation of a BlankSlate Identity Request
     *
     * @param jsonNode the image (json) that represents the identity request
     * @return an identity request with no items.
     */
    @Override
    protected String makeBlankSlateEntityJson(JsonNode jsonNode) throws GeneralException {

        return IdentityRequestEventGeneratorHelper.makeBlankSlateIdentityRequestJson(jsonNode);
    }


    /**
     * Register all of the historical events that this type of processor is able to make.
     * Each processor will register its own events.
     */
    @Override
    protected void registerHistoricalEvents() {

        register(new DebugEventGenerator());
        register(new IdentityRequestCompletedEventGenerator());


    }


    @Override
    protected String getSearchConfigName() {
        return SEARCH_CONFIG_NAME;
    }
}
