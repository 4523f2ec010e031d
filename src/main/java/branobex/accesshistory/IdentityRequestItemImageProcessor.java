package branobex.accesshistory;

import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.changeevent.Emitter;
import branobex.api.BranoBexContext;
import branobex.messagebus.api.Message;
import branobex.object.accesshistory.HistoricalCapture;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalIdentityRequestItemCapture;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * Processor class for data coming from an IdentityRequestItem image message.
 */
public class IdentityRequestItemImageProcessor
  extends SimpleImageProcessor {

  private final static Log log =
    LogFactory.getLog(IdentityRequestItemImageProcessor.class);

  private static final String SEARCH_CONFIG_NAME = "identityEventSearchConfig";

  private final String identityId;

  private final String identityName;

  /**
   * Constructor
   *
   * @param queueMessage the message being processed
   */
  public IdentityRequestItemImageProcessor(final Message queueMessage) {
    super(queueMessage);
    // A missing targetId leaves identityId null or empty, and process() then saves nothing for
    // this message.
    identityId = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/targetId");
    identityName = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/targetDisplayName");
  }

  /**
   * @return the column name for an IdentityRequestItem
   */
  @Override
  protected String getEntityColumnName() {
    // Column used to match captures of this entity type to the entity id.
    return "identityRequestItemId";
  }

  /**
   * @return the actual class for an IdentityRequestItem capture
   */
  @Override
  protected Class<? extends HistoricalCapture> getCaptureClass() {
    return HistoricalIdentityRequestItemCapture.class;
  }

  /**
   * Create and populate an object for an IdentityRequestItem event
   * domain object to be stored in the access history database
   *
   * @return A HistoricalEvent object for an IdentityRequestItem in derived form
   */
  @Override
  protected HistoricalEvent buildEventTemplate() {
    // Returns null when no event class is set or it cannot be instantiated; the failure is only
    // logged, never thrown.
    HistoricalEvent retval = null;
    if ( getEventClass() != null ) {
      try {
        retval = (HistoricalEvent) getEventClass().newInstance();
        retval.setEventDate(detectedDateAsDate);
        retval.setEntityName(identityName);
        retval.setEntityId(identityId);
        retval.setEventCategory(HistoricalEvent.EventCategory.Identity);
      }
      catch (Exception e) {
        log.error("Unable to create a new instance for '"+getEventClass().getName()+"'.");
      }
    }
    return retval;
  }

  /**
   * Process the current message for an IdentityRequestItem
   *
   * @param ctxAccessHistory The BranoBexContext to use.
   * @return ProcessContext The results handler.
   * @throws GeneralException when processing fails
   */
  @Override
  public ProcessContext process( final BranoBexContext ctxAccessHistory )
    throws GeneralException {

    ProcessContext result;

    log.debug("IdentityRequestItem ID: " + entityId + "  Type: " + imageType + "  Operation: " + operation);

    // Without a target identity the item cannot be tied to an identity, so an empty ProcessContext
    // with no capture is returned.
    if (Util.isNullOrEmpty(identityId)) {
      log.debug("Cannot process IdentityRequestItem " + entityId + " because it has no targetId");
      result = new ProcessContext(new ArrayList<>(), null);
    }
    else {
      ProcessContext processContext = null;
      if (isDeleteOp) {
        log.debug("this is a DeleteOp");
        HistoricalCapture previousCapture =
          loadMostRecentCapture(HistoricalIdentityRequestItemCapture.class, entityId, ctxAccessHistory);
        // A delete with no prior capture means the item is both first seen and removed, so its
        // only capture is flagged deleted.
        if (previousCapture == null) {
          log.debug("Creating the first and last capture for IdentityRequestItem  " + entityId);
          processContext = processNewEntity(ctxAccessHistory, true);

          // invoked only for its side effects; the result is unused
          processContext.getCapture();
        }
        else {
          log.debug("Creating the last capture for IdentityRequestItem " + entityId);
          // With history present, the delete is recorded as one more capture appended after the
          // existing ones.
          final HistoricalIdentityRequestItemCapture finalCapture = createEntityCapture(ctxAccessHistory);
          finalCapture.setDeleted(true);
          processContext = new ProcessContext(new ArrayList<>(), finalCapture, false);

          // invoked only for its side effects; the result is unused
          processContext.getCapture();
        }
      }
      else {
        // The second argument is ignored by processExistingEntity, which loads the latest capture
        // itself.
        processContext = processExistingEntity(ctxAccessHistory, false);
      }

      result = processContext;
    }

    return result;
  }

  /**
   * Make an IdentityRequestItem capture for the passed-in parameters.
   * Does not commit the capture.
   *
   * @param ctxAccessHistory access history context
   * @return capture object
   * @throws GeneralException on error
   */
  private HistoricalIdentityRequestItemCapture makeIdentityRequestItemCapture(final BranoBexContext ctxAccessHistory)
    throws GeneralException {


    HistoricalIdentityRequestItemCapture capture = new HistoricalIdentityRequestItemCapture();
    capture.setEffectiveDate(detectedDateAsDate);
    capture.setTransformType(transformType);

    // The whole message is stored, not just imageFields, while fullHash below covers only
    // imageFields.
    String currentImageJson = JsonHelper.toJson(jsonNode);
    capture.setJson(currentImageJson);
    capture.setJsonFormat(AccessHistoryUtil.getConfiguredJsonFormat());

    String s = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/smartHash");
    capture.setSmartHash(s);

    s = getImageFieldsJsonHash(jsonNode);
    capture.setFullHash(s);

    s = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/id");
    capture.setIdentityRequestItemId(s);

    s = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/application");
    capture.setApplicationName(s);

    s = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/nativeIdentity");
    capture.setNativeIdentity(s);

    s = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/name");
    capture.setName(s);

    // The value field may be a non-string JSON value, so it is stored as its string form; when
    // absent, the value stays unset.
    Object value = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/value");
    if (value != null)
      capture.setValue(value.toString());

    s = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/approverName");
    capture.setApproverName(s);

    s = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/ownerName");
    capture.setOwnerName(s);

    s = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/operation");
    capture.setOperation(s);

    s = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/provisioningState");
    capture.setProvisioningState(s);

    s = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/compilationStatus");
    capture.setCompilationStatus(s);

    s = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/approvalState");
    capture.setApprovalState(s);

    s = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/identityRequest/id");
    capture.setIdentityRequestId(s);

    capture.setIdentityId(identityId);
    capture.setIdentityName(identityName);

    s = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/requesterDisplayName");
    capture.setRequesterName(s);

    s = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/requesterId");
    capture.setRequesterId(s);

    s = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/attributes/identityEntitlementId");
    capture.setIdentityEntitlementId(s);

    s = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/assignmentId");
    capture.setAssignmentId(s);

    // The capture is already passed to saveObject here, so every caller gets an object the context
    // is tracking.
    ctxAccessHistory.saveObject(capture);
    return capture;
  }

  /**
   * Extract the data for this IdentityRequestItem in the current message,
   * create a capture record out of it, and save it to the database.
   * @param ctxAccessHistory Access history database context
   * @return The saved capture for this IdentityRequestItem
   * @throws GeneralException When processing fails.
   */
  @Override
  protected HistoricalIdentityRequestItemCapture createEntityCapture(BranoBexContext ctxAccessHistory)
    throws GeneralException {

    HistoricalIdentityRequestItemCapture capture = makeIdentityRequestItemCapture( ctxAccessHistory);

    // Convert the JSON to its storage form before saving.
    capture.setJson(AccessHistoryUtil.asStorageJson(capture.getJson()));

    // Saved again so that the storage-form JSON replaces the raw JSON set in
    // makeIdentityRequestItemCapture.
    ctxAccessHistory.saveObject(capture);
    log.debug("Saved new capture record for identity request item " + capture.getType() + " for identity " + capture.getIdentityName());

    return capture;
  }

  /**
   * Process the very first capture for this IdentityRequestItem
   *
   * @param ctxAccessHistory The access history database context
   * @param isDeleteOp If this is a delete operation
   * @return A newly constructed ProcessContext with no events to process
   *         and one capture to persist.
   * @throws GeneralException When processing fails
   */
  @Override
  protected ProcessContext processNewEntity( final BranoBexContext ctxAccessHistory, final boolean isDeleteOp )
    throws GeneralException {
    log.debug("Creating the first capture for IdentityRequestItem " + entityId);

    final HistoricalIdentityRequestItemCapture capture = createEntityCapture(ctxAccessHistory);
    capture.setDeleted(isDeleteOp);

    return new ProcessContext(new ArrayList<>(), capture, true);
  }

  /**
   * Process an IdentityRequestItem that is already in the access history database
   *
   * @param ctxAccessHistory The database context to use
   * @param historicalEntity  Not used; the most recent capture is loaded from the database
   * @throws GeneralException when processing fails
   */
  @Override
  protected ProcessContext processExistingEntity( final BranoBexContext ctxAccessHistory, final Object historicalEntity )
    throws GeneralException {

    ProcessContext processContext = null;

    HistoricalCapture mostRecentCapture =
      loadMostRecentCapture(HistoricalIdentityRequestItemCapture.class, entityId, ctxAccessHistory);

    if (mostRecentCapture == null) {
      //There should be a capture, so if there isn't one, create one

      log.info("Creating initial identity request item capture for " + entityId);
      // The new capture takes detectedDateAsDate as its effective date, so the date check below
      // matches exactly and the capture is returned unchanged.
      mostRecentCapture = createEntityCapture(ctxAccessHistory);
    }

    Date currentEffDate = mostRecentCapture.getEffectiveDate();
    // An image older than the latest capture must be slotted into history rather than appended
    // after it.
    if ( detectedDateAsDate.before(currentEffDate)) {
      //Handled out of sequence message.

      if(log.isDebugEnabled()) {
        log.debug("\nProcessing out of sequence Identity Request Item message:"
          + "\n" + "Entity ID: " + entityId
          + "\n" + "Current Capture Date: " + Util.dateToString(new Date(detectedDate)) + " (" + detectedDate + ")"
          + "\n" + "Previous Saved Capture Date: " + Util.dateToString(currentEffDate) + " (" + currentEffDate.getTime() + ")"
          + "\n");
      }

      processContext = processOutOfSequenceMessage(makeIdentityRequestItemCapture(ctxAccessHistory), ctxAccessHistory);
    }
    else if ( detectedDateAsDate.compareTo(currentEffDate) == 0 ) {
      log.info("Encountered an Identity request image with same effective data as an existing. Ignoring.");

      // Two images with the same detected date are treated as duplicates; the existing capture
      // stands and no new one is made.
      processContext = new ProcessContext(new ArrayList<>(), mostRecentCapture);
    }
    else {
      //Determine if anything has changed.
      String incomingFullHash = getImageFieldsJsonHash(jsonNode);
      // Identical imageFields mean nothing changed, so the latest capture's validity is extended
      // to this date instead of adding a row.
      if ( Util.nullSafeEq(incomingFullHash, mostRecentCapture.getFullHash()) ) {
        log.debug("The full hash has not changed. Extending life of latest capture");
        extendLatestCapture("HistoricalIdentityRequestItemCapture", ctxAccessHistory,
          mostRecentCapture.getId(), detectedDateAsDate);
        processContext = new ProcessContext(new ArrayList<>(), mostRecentCapture);
      }
      else {
        log.debug("Full hash values are not equal. Something has changed for IdentityRequest '" + entityId + "'.");
        // smartHash comes from the superclass while the latest value comes from the stored
        // capture; a difference marks a change worth a full capture.
        String incomingSmartHash = smartHash;
        String latestSmartHash = mostRecentCapture.getSmartHash();

        // Built only on the branches that keep the change, since building it passes it to
        // saveObject.
        HistoricalCapture newCapture = null;

        // If the smart hash is different, a new capture needs to be saved regardless of configuration.
        if ( !Util.nullSafeEq(incomingSmartHash, latestSmartHash) ) {
          newCapture = makeIdentityRequestItemCapture(ctxAccessHistory);
          processContext = processNewCapture(newCapture, mostRecentCapture, ctxAccessHistory);
        }
        else if (saveNonInterestingChanges()) {
          newCapture = makeIdentityRequestItemCapture(ctxAccessHistory);
          // Only the full hash changed; with saving of non-interesting changes enabled, the
          // capture is stored in the form chosen by the emitter comparing it with the patched
          // latest capture.
          log.debug("Saving non-interesting changes as '" + newCapture.getTransformType() + "' capture for IdentityRequest '" + entityId + "'.");

          CaptureContext captureData = getCaptureData(mostRecentCapture, entityId, ctxAccessHistory);
          Emitter emitter = getEmitter(captureData.getPatchedCapture(), newCapture.getJson());
          newCapture = saveProperCapture(newCapture, emitter, captureData, ctxAccessHistory);

          processContext = new ProcessContext(new ArrayList<>(), newCapture);
        }
        else {
          // Only the full hash changed and such changes are not kept, so the latest capture is
          // handled as configured for non-interesting changes.
          processContext = ignoreNonInteresting("HistoricalIdentityRequestItemCapture", ctxAccessHistory, mostRecentCapture,
            detectedDateAsDate);
        }
      }
    }
    return processContext;
  }

  /**
   * Retrieve the name of the search configuration for an entity
   * of this kind.
   *
   * @return The search configuration name
   */
  @Override
  protected String getSearchConfigName() {
    return SEARCH_CONFIG_NAME;
  }
}
