/*
 * Turns a queued certification-item image message into a saved historical remediation capture. The
 * constructor resolves the identity id and name once from the image JSON, choosing the JSON paths
 * by the parent's type, and these two values feed the event template, the early exit in process
 * and every capture. process picks the path from the delete flag and whether a capture already
 * exists for this item: it creates a first capture through processNewEntity, saves a final capture
 * directly, or hands off to the inherited processExistingEntity. makeCertificationItemCapture maps
 * image fields and flattens bundle entitlements; createEntityCapture converts the JSON to its
 * storage form, sets the deleted flag and saves.
 */
package branobex.accesshistory;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.messagebus.api.Message;
import branobex.object.accesshistory.HistoricalCapture;
import branobex.object.accesshistory.HistoricalCertificationRemediationCapture;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.RoleRemediationEntitlement;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

public class CertificationItemImageProcessor extends SimpleImageProcessor {

    private static final Log log = LogFactory.getLog(CertificationItemImageProcessor.class);

    /**
     * Assigned in every constructor branch; stays an empty string for unsupported parent types,
     * which makes process skip the item.
     */
    private final String identityId;

    private final String identityName;

    public CertificationItemImageProcessor(Message queueMessage) {
        super(queueMessage);

        // The parent type decides where the identity is read from; a missing type falls through to
        // the unsupported branch.
        String parentType = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/parent/type");

        if ("Identity".equals(parentType)) {

            // For an Identity parent the identity is the parent node itself, so its targetId and
            // targetName are used.
            this.identityId = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/parent/targetId");
            this.identityName = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/parent/targetName");

        }
        else if ("AccountGroup".equals(parentType)) {
            // For an AccountGroup parent the identity comes from the item's own targetId and
            // targetName rather than from the parent node.
            this.identityId = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/targetId");
            this.identityName = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/targetName");

        }
        else if ("DataOwner".equals(parentType)) {
            // DataOwner reads the same item-level paths as AccountGroup.
            this.identityId = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/targetId");
            this.identityName = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/targetName");
        }
        else {
            // Logs the raw type, so a missing type shows as "null".
            log.warn("Received a certificationItem of unsupported type "+parentType);
            this.identityId = "";
            this.identityName = "";
        }
    }

    @Override
    protected String getEntityColumnName() {
        return "certificationItemId";
    }

    /**
     * Matches the class that makeCertificationItemCapture builds and that process passes to
     * loadMostRecentCapture.
     */
    @Override
    protected Class<? extends HistoricalCapture> getCaptureClass() {
        return HistoricalCertificationRemediationCapture.class;
    }

    @Override
    protected HistoricalEvent buildEventTemplate() {
        // Stays null when no event class is configured or when reflective creation fails, so
        // callers must handle a null template.
        HistoricalEvent retval = null;

        if (null != getEventClass()) {
            try {
                // Needs an accessible no-argument constructor; any failure here or in the setters
                // below is logged and yields null.
                retval = getEventClass().newInstance();

                retval.setEventDate(detectedDateAsDate);
                retval.setEntityName(this.identityName);
                retval.setEntityId(this.identityId);
                // The category is Identity for every supported parent type, because the entity is
                // the resolved identity rather than the certification item.
                retval.setEventCategory(HistoricalEvent.EventCategory.Identity);
            }
            catch (Exception e) {
                log.error("Unable to create a new instance for '" + getEventClass().getName() + "'.");
            }
        }

        return retval;
    }

    @Override
    public ProcessContext process(BranoBexContext ctxAccessHistory) throws GeneralException {

        log.debug("CertificationItem ID: " + entityId + "  Type: " + imageType + "  Operation: " + operation);

        // This catches both unsupported parent types (empty id) and a supported type whose
        // targetId is absent; the item is skipped with no events and a null capture.
        if (Util.isNullOrEmpty(identityId)) {
            log.debug("Cannot process CertificationItem " + entityId + " because it has no identity CertificationEntity");
            return new ProcessContext(new ArrayList<HistoricalEvent>(), null);
        }

        ProcessContext returnedProcessContext = null;
        if (isDeleteOp) {
            log.debug("this is a DeleteOp");

            // A delete with no earlier capture still records the item, so its history has both a
            // first and a last capture.
            HistoricalCapture previousCapture = loadMostRecentCapture(HistoricalCertificationRemediationCapture.class, entityId, ctxAccessHistory);
            if (null == previousCapture) {
                log.debug("Creating the first and last capture for cert item " + this.entityId);

                returnedProcessContext = processNewEntity(ctxAccessHistory, true);
            }
            else {
                log.debug("Creating the last capture for cert item " + this.entityId);

                // createEntityCapture reads the isDeleteOp field, so this final capture is saved
                // flagged as deleted.
                HistoricalCapture deletedCapture = createEntityCapture(ctxAccessHistory);

                // Unlike processNewEntity, this passes false as the third argument and creates no
                // events.
                returnedProcessContext = new ProcessContext(new ArrayList<HistoricalEvent>(), deletedCapture, false);
            }
        }
        else {
            HistoricalCapture mostRecentCapture = loadMostRecentCapture(HistoricalCertificationRemediationCapture.class, entityId, ctxAccessHistory);
            if (null == mostRecentCapture) {
                returnedProcessContext = processNewEntity(ctxAccessHistory, false);
            }
            else {
                // Updates to an item that already has a capture are handled by the inherited
                // comparison logic.
                returnedProcessContext = processExistingEntity(ctxAccessHistory, null);
            }
        }

        return returnedProcessContext;
    }


    private HistoricalCertificationRemediationCapture makeCertificationItemCapture(BranoBexContext ctxAccessHistory) throws GeneralException {

        HistoricalCertificationRemediationCapture capture = new HistoricalCertificationRemediationCapture();

        capture.setTransformType(this.transformType);
        capture.setJson(this.jsonString);
        capture.setJsonFormat(AccessHistoryUtil.getConfiguredJsonFormat());
        capture.setEffectiveDate(detectedDateAsDate);
        capture.setSmartHash(this.smartHash);
        // The full hash is computed here over the image fields, while the smart hash is copied
        // from the value already held by the processor.
        capture.setFullHash(getImageFieldsJsonHash(jsonNode));
        capture.setCertificationItemId(this.entityId);
        capture.setIdentityId(this.identityId);
        capture.setIdentityName(this.identityName);

        // Each lookup below stores whatever JsonHelper returns for a missing path; no field is
        // required.
        String certItemType = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/type");
        capture.setCertificationItemType(certItemType);

        String certItemSubType = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/subType");
        capture.setCertificationItemSubType(certItemSubType);

        String exceptionAttributeName = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/exceptionAttributeName");
        capture.setExceptionAttributeName(exceptionAttributeName);

        String exceptionAttributeValue = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/exceptionAttributeValue");
        capture.setExceptionAttributeValue(exceptionAttributeValue);

        String exceptionApplication = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/exceptionApplication");
        capture.setExceptionApplication(exceptionApplication);

        // The native identity comes from the nested entitlementSnapshot object, not from the top
        // level of the image fields.
        String exceptionNativeId = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/entitlementSnapshot/nativeIdentity");
        capture.setExceptionNativeIdentity(exceptionNativeId);

        String bundleName = JsonHelper.findJsonProperty(jsonNode,"/eventImage/imageFields/bundle");
        capture.setBundleName(bundleName);

        // The bundle id is read from the item's own targetId.
        String bundleId = JsonHelper.findJsonProperty(jsonNode,"/eventImage/imageFields/targetId");
        capture.setBundleId(bundleId);

        String bundleAssignmentId = JsonHelper.findJsonProperty(jsonNode,"/eventImage/imageFields/bundleAssignmentId");
        capture.setBundleAssignmentId(bundleAssignmentId);


        //Collecting bundle entitlements
        JsonNode bundleEntitlementsNode = JsonHelper.findJsonNode(jsonNode,"/eventImage/imageFields/bundleEntitlements");

        // A missing or non-array bundleEntitlements node leaves the capture without role
        // remediation entitlements.
        if(bundleEntitlementsNode != null && bundleEntitlementsNode.isArray()){
            List<RoleRemediationEntitlement> roleRemedEntitlements = new ArrayList<>();
            ArrayNode arrayNode = (ArrayNode) bundleEntitlementsNode;

            final Iterator<JsonNode> children = arrayNode.elements();
            while(children.hasNext()) {
                final JsonNode child = children.next();

                // These three values are shared by every entitlement row built from this array
                // element.
                String application = JsonHelper.findJsonPropertyAsString(child,"application");

                String applicationId = JsonHelper.findJsonPropertyAsString(child,"applicationId");

                String nativeId = JsonHelper.findJsonPropertyAsString(child,"nativeIdentity");

                JsonNode attributes = JsonHelper.findJsonNode(child, "attributes");

                // Any node that is not an object (missing, array or scalar) contributes no rows
                // for this element.
                if(attributes != null && attributes instanceof ObjectNode) {
                    ObjectNode attributesObj = (ObjectNode) attributes;
                    final Iterator<Map.Entry<String, JsonNode>> fieldsIter = attributesObj.fields();

                    while (fieldsIter.hasNext()) {
                        final Map.Entry<String, JsonNode> field = fieldsIter.next();

                        final String entitlementName = field.getKey();

                        // Each attribute name becomes an entitlement name; empty names are
                        // skipped.
                        if (Util.isNotNullOrEmpty(entitlementName)) {
                            final JsonNode entValuesNode = field.getValue();

                            // Only array values are expanded: for attributes
                            // {"memberOf":["A","B"],"dept":"X"} this yields two rows, memberOf=A
                            // and memberOf=B, and "dept" is ignored.
                            if (entValuesNode != null && entValuesNode.isArray()) {
                                ArrayNode entValuesArrayNode = (ArrayNode) entValuesNode;

                                final Iterator<JsonNode>entValuesIter = entValuesArrayNode.elements();

                                while(entValuesIter.hasNext()) {
                                    final JsonNode entValueNode = entValuesIter.next();

                                    // Non-text elements such as numbers, objects or nulls inside
                                    // the value array are skipped.
                                    if (entValueNode != null && entValueNode.isTextual()) {
                                        final String entitlementValue = entValueNode.asText();

                                        RoleRemediationEntitlement roleRemedEntInfo = new RoleRemediationEntitlement();
                                        roleRemedEntInfo.setApplication(application);
                                        roleRemedEntInfo.setApplicationId(applicationId);
                                        roleRemedEntInfo.setNativeIdentity(nativeId);

                                        roleRemedEntInfo.setEntitlementName(entitlementName);
                                        roleRemedEntInfo.setEntitlementValue(entitlementValue);

                                        roleRemedEntitlements.add(roleRemedEntInfo);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The setter is only called when at least one row was built, so an all-filtered list
            // is never stored.
            if(!roleRemedEntitlements.isEmpty()){
                capture.setRoleRemediationEntitlements(roleRemedEntitlements);
            }
        }

        return capture;
    }


    @Override
    protected HistoricalCertificationRemediationCapture createEntityCapture(BranoBexContext ctxAccessHistory) throws GeneralException {
        HistoricalCertificationRemediationCapture capture = makeCertificationItemCapture(ctxAccessHistory);

        // Replaces the raw image JSON that makeCertificationItemCapture set with its storage form
        // before saving.
        capture.setJson(AccessHistoryUtil.asStorageJson(capture.getJson()));
        // The deleted flag comes from the processor's own delete state, set for each capture this
        // method saves.
        capture.setDeleted(isDeleteOp);

        // The capture is persisted here, so both processNewEntity and the delete branch of process
        // save it as a side effect.
        ctxAccessHistory.saveObject(capture);

        log.debug("Saved new capture record for certification item " + capture.getId() + " for identity " + capture.getIdentityName());

        return capture;
    }

    @Override
    protected ProcessContext processNewEntity(BranoBexContext ctxAccessHistory, boolean isDeleteOp) throws GeneralException {
        log.debug("Creating the first capture for CertificationItem " + this.entityId);

        HistoricalCertificationRemediationCapture capture = createEntityCapture(ctxAccessHistory);

        // A new entity yields a capture but no events. The capture is flagged deleted from the
        // image's operation in createEntityCapture, not from the isDeleteOp argument.
        return new ProcessContext(new ArrayList<HistoricalEvent>(), capture, true);
    }
}
