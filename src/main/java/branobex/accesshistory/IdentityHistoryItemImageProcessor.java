/*
 * Turns a queued identity-history-item image into saved policy-violation-remediation captures. The
 * constructor reads the owning identity's id and name from the image JSON. process then chooses a
 * path from the delete flag and whether a capture already exists for the item. On a first
 * sighting, and on any delete, a capture is built from the image fields by
 * makePolicyViolationRemediationCapture, has its JSON stripped, is flagged deleted or not, and is
 * saved by createEntityCapture, with no events returned. An existing item that is not being
 * deleted is handed to processExistingEntity. buildEventTemplate supplies events stamped with the
 * detected date and the identity.
 */
package branobex.accesshistory;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.messagebus.api.Message;
import branobex.object.accesshistory.HistoricalCapture;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalPolicyViolationRemediationCapture;
import branobex.object.accesshistory.PolicyViolationRemediationEntitlement;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

public class IdentityHistoryItemImageProcessor extends SimpleImageProcessor {

  private static final Log log = LogFactory.getLog(IdentityHistoryItemImageProcessor.class);

  /**
   * Id of the identity that owns the history item; entityId is the history item's own id, used for
   * capture lookups and for identityHistoryItemId.
   */
  private final String identityId;
  private final String identityName;

  public IdentityHistoryItemImageProcessor(final Message queueMessage) {
    super(queueMessage);
    // Reads jsonNode, which the superclass constructor sets, so these lookups depend on
    // super(queueMessage) running first.
    identityId = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/identity/id");
    identityName = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/identity/name");
    // The guard skips building the pretty-printed JSON when trace logging is off.
    if (log.isTraceEnabled()) {
      log.trace(JsonHelper.keyValuesToJson(new JsonHelper.JsonOptions[] { JsonHelper.JsonOptions.PRETTY_PRINT }, "identityId", identityId, "identityName", identityName));
    }
  }

  @Override
  protected String getEntityColumnName() {
    // Matches the identityHistoryItemId that makePolicyViolationRemediationCapture sets from
    // entityId.
    return "identityHistoryItemId";
  }

  @Override
  protected Class<? extends HistoricalCapture> getCaptureClass() {
    // Same capture type that process looks up and createEntityCapture saves.
    return HistoricalPolicyViolationRemediationCapture.class;
  }

  @Override
  protected HistoricalEvent buildEventTemplate() {
    // Stays null when no event class is configured or instantiation fails, so callers must handle
    // a null template.
    HistoricalEvent retval = null;
    if (getEventClass() != null) {
      try {
        // Reflective creation needs an accessible no-argument constructor; any failure here or in
        // the setters is caught below.
        retval = (HistoricalEvent) getEventClass().newInstance();
        
        // Set the detected date as the event date.
        retval.setEventDate(detectedDateAsDate);

        // Set Identity related fields.
        retval.setEntityName(identityName);
        // The event is keyed to the identity from the constructor, not to the history item's
        // entityId.
        retval.setEntityId(identityId);
        
        retval.setEventCategory(HistoricalEvent.EventCategory.Identity);
        
      } catch (Exception e) {
        // The exception is logged but not rethrown, so the method returns normally.
        log.error("Unable to create a new instance for '" + getEventClass().getName() + "'.");
      }
    }
    return retval;
  }

  @Override
  public ProcessContext process(final BranoBexContext ctxAccessHistory) throws GeneralException {

    log.debug("IdentityHistoryItemImageProcessor::process --> entity ID: " + entityId +
        "  Name: " + entityName + "  Type: " + imageType +
        "  Operation: " + operation);

    if (isDeleteOp) {
      log.debug("this is a DeleteOp");

      // Processing a delete operation....

      // Look up the last capture we stored for this item
      final HistoricalCapture previousCapture = loadMostRecentCapture(HistoricalPolicyViolationRemediationCapture.class, entityId, ctxAccessHistory);
      // A delete for an item with no stored capture saves one capture that is already flagged
      // deleted, so the item's first and last capture are the same record.
      if (previousCapture == null) {
        final ProcessContext ctx = processNewEntity(ctxAccessHistory, true);

        return ctx;
      } else {
        log.debug("Creating the last policy violation remediation capture for identity history item " + entityId);
        // With earlier history, the delete saves a closing capture flagged deleted and yields no
        // events.
        HistoricalPolicyViolationRemediationCapture finalCapture = createEntityCapture(ctxAccessHistory, true);
        return new ProcessContext(new ArrayList<HistoricalEvent>(), finalCapture, true);
      }
    } else {

      final HistoricalCapture mostRecentCapture = loadMostRecentCapture(HistoricalPolicyViolationRemediationCapture.class, entityId, ctxAccessHistory);
      if (mostRecentCapture == null) {
        // A first sighting saves an initial capture and produces no events.
        return processNewEntity(ctxAccessHistory, false);
      }

      // Process the capture to see if we want to create an event.
      return processExistingEntity(ctxAccessHistory, null);
    }
  }

  /**
   * Builds the capture in memory only, with the full image JSON. createEntityCapture strips the
   * JSON and saves it.
   */
  private HistoricalPolicyViolationRemediationCapture makePolicyViolationRemediationCapture() throws GeneralException {
    final HistoricalPolicyViolationRemediationCapture capture = new HistoricalPolicyViolationRemediationCapture();
    capture.setTransformType(transformType);
    capture.setJson(jsonString);

    capture.setJsonFormat(AccessHistoryUtil.getConfiguredJsonFormat());
    capture.setEffectiveDate(detectedDateAsDate);

    capture.setSmartHash(smartHash);
    // The full hash is computed from the parsed jsonNode, so the later stripping of the stored
    // JSON string does not affect it.
    capture.setFullHash(getImageFieldsJsonHash(jsonNode));
    capture.setIdentityHistoryItemId(entityId);
    capture.setIdentityId(identityId);
    capture.setIdentityName(identityName);
    final String certificationActionStatus = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/status");
    capture.setCertificationActionStatus(certificationActionStatus);
    final String certificationItemType = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/certificationType");
    capture.setCertificationItemType(certificationItemType);
    final String constraintName = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/constraintName");
    capture.setConstraintName(constraintName);
    final String policyName = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/policy");
    capture.setPolicyName(policyName);
    // Merges two CSV fields in order, first the bundles marked for remediation and then the
    // contributing roles. Duplicates are kept, so lists yielding [b1,b2] and [b2,r1] give
    // [b1,b2,b2,r1].
    final List<String> bundleIdsFinal = new ArrayList<String>();
    final String bundleIdsMarkedForRemediation = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/certifiableDescriptor/policyViolation/bundleIdsMarkedForRemediation");
    if (Util.isNotNullOrEmpty(bundleIdsMarkedForRemediation)) {
      List<String> bundleIds = Util.csvToList(bundleIdsMarkedForRemediation);
      if (!bundleIds.isEmpty()) {
        bundleIdsFinal.addAll(bundleIds);
      }
    }
    final String contributingRolesForRemediation = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/certifiableDescriptor/policyViolation/contributingRolesForRemediation");
    if (Util.isNotNullOrEmpty(contributingRolesForRemediation)) {
      List<String> bundleIds = Util.csvToList(contributingRolesForRemediation);
      if (!bundleIds.isEmpty()) {
        bundleIdsFinal.addAll(bundleIds);
      }
    }
    // Set only when at least one id was found; otherwise the capture's field keeps its default.
    if (!bundleIdsFinal.isEmpty()) {
      capture.setBundleIdsForRemediation(bundleIdsFinal);
    }
    final JsonNode entitlementsNode = JsonHelper.findJsonNode(jsonNode, "/eventImage/imageFields/certifiableDescriptor/policyViolation/entitlementsInfoMarkedForRemediation");
    // A missing or non-array node leaves entitlements unset without error.
    if (entitlementsNode != null && entitlementsNode.isArray()) {
      final List<PolicyViolationRemediationEntitlement> entitlementInfos = new ArrayList<PolicyViolationRemediationEntitlement>();
      final ArrayNode arrayNode = (ArrayNode) entitlementsNode;
      // Each array element becomes one entitlement, filled from five string properties read
      // relative to that element.
      for (final Iterator<JsonNode> children = arrayNode.elements(); children.hasNext();) {
        final PolicyViolationRemediationEntitlement entInfo = new PolicyViolationRemediationEntitlement();
        final JsonNode child = children.next();
        entInfo.setApplication(JsonHelper.findJsonPropertyAsString(child, "application"));
        entInfo.setApplicationId(JsonHelper.findJsonPropertyAsString(child, "applicationId"));
        entInfo.setEntitlementName(JsonHelper.findJsonPropertyAsString(child, "entitlementName"));
        entInfo.setEntitlementValue(JsonHelper.findJsonPropertyAsString(child, "entitlementValue"));
        entInfo.setEntitlementDisplayValue(JsonHelper.findJsonPropertyAsString(child, "entitlementDisplayValue"));
        entitlementInfos.add(entInfo);
      }
      // An empty array also leaves the field unset, consistent with the bundle ids above.
      if (!entitlementInfos.isEmpty()) {
        capture.setEntitlementsForRemediation(entitlementInfos);
      }
    }
    return capture;
  }

  /**
   * Create, save and return a new entity capture. The deleted status will be
   * the incoming value.
   *
   * @param ctxAccessHistory Access History context to use.
   * @param isDeleteOp True if this is a delete operation, false otherwise.
   *
   * @return The new capture that was saved.
   *
   * @throws GeneralException
   */
  protected HistoricalPolicyViolationRemediationCapture createEntityCapture(final BranoBexContext ctxAccessHistory, final boolean isDeleteOp) throws GeneralException {

    // Handle creation of all the captures
    HistoricalPolicyViolationRemediationCapture capture = makePolicyViolationRemediationCapture();

    // The value saved to the capture should be stripped of unwanted elements.
    String jsonSaved = AccessHistoryUtil.asStorageJson(capture.getJson());
    // Stripping happens after the hashes were taken, so only the stored JSON is reduced.
    capture.setJson(jsonSaved);

    // The deleted flag must be set before the save, because the record is persisted on the next
    // line.
    capture.setDeleted(isDeleteOp);

    // Saved right away, so the returned capture is already persisted and callers must not save it
    // again.
    ctxAccessHistory.saveObject(capture);
    log.debug("Saved new policy violation remediation capture record for IdentityHistoryItem " + capture.getIdentityHistoryItemId() + " of policy: " + capture.getPolicyName());

    return capture;
  }

  /**
   * Process a new entity's identity history item capture and create an initial
   * identity history item capture.
   *
   * @param ctxAccessHistory Access History context to use.
   * @param isDeleteOp True if this is a delete operation, false otherwise.
   *
   * @return The new process context for the new capture.
   *
   * @throws GeneralException
   */
  @Override
  protected ProcessContext processNewEntity(final BranoBexContext ctxAccessHistory, final boolean isDeleteOp) throws GeneralException {

    // isDeleteOp passes straight through, so a delete with no history also goes through this path
    // with the flag set.
    log.debug("Creating the first capture for IdentityHistoryItem " + entityId);

    // Make the new capture and dump the image's json into it.
    HistoricalCapture capture = createEntityCapture(ctxAccessHistory, isDeleteOp);

    // Nothing else to process for new entities.
    return new ProcessContext(new ArrayList<HistoricalEvent>(), capture, true);
  }

}
