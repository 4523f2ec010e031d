/*
 * Snapshot of one identity request item, kept as a HistoricalCapture. It holds the ids linking the
 * item to its request and identity, and the account target (application, native identity, value).
 * It also holds the operation, approval and provisioning state, and the requester and owner names.
 * All are plain strings, with no validation or allowed values checked here. getEntityId keys the
 * capture by the item id, getEntityName comes from the inherited getName() rather than
 * _identityName, and events are HistoricalIdentityEvent, as for the other identity-related
 * captures.
 */
package branobex.object.accesshistory;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Access-history capture of one identity request item.
 */
@XMLClass
public class HistoricalIdentityRequestItemCapture extends HistoricalCapture {

    private static final long serialVersionUID = 1L;

    /**
     * _identityRequestItemId is what getEntityId returns. _identityRequestId is the field of the
     * same name that HistoricalIdentityRequestCapture uses as its entity id.
     */
    private String _identityRequestItemId;
    private String _identityRequestId;
    private String _identityId;
    private String _identityName;
    private String _type;
    /**
     * _applicationName, _nativeIdentity and _value are independent strings; nothing here requires
     * the three to be set together.
     */
    private String _applicationName;
    private String _nativeIdentity;
    private String _value;
    private String _operation;
    private String _approvalState;
    private String _approverName;
    private String _assignmentId;
    private String _compilationStatus;
    /**
     * HistoricalIdentityEvent has a field of the same name, so an item and an entitlement event
     * can be compared by this value.
     */
    private String _identityEntitlementId;
    private String _ownerName;
    private String _provisioningState;
    /**
     * _requesterId and _requesterName are set separately, so they can disagree.
     * HistoricalIdentityRequestCapture names its counterpart _requesterDisplayName instead.
     */
    private String _requesterId;
    private String _requesterName;

    @XMLProperty
    public String getIdentityRequestItemId() {
        return _identityRequestItemId;
    }

    public void setIdentityRequestItemId(String identityRequestItemId) {
        _identityRequestItemId = identityRequestItemId;
    }

    @XMLProperty
    public String getIdentityRequestId() {
        return _identityRequestId;
    }

    public void setIdentityRequestId(String identityRequestId) {
        _identityRequestId = identityRequestId;
    }

    @XMLProperty
    public String getIdentityId() {
        return _identityId;
    }

    public void setIdentityId(String identityId) {
        _identityId = identityId;
    }

    @XMLProperty
    public String getIdentityName() {
        return _identityName;
    }

    public void setIdentityName(String identityName) {
        _identityName = identityName;
    }

    @XMLProperty
    public String getType() {
        return _type;
    }

    public void setType(String type) {
        _type = type;
    }

    @XMLProperty
    public String getApplicationName() {
        return _applicationName;
    }

    public void setApplicationName(String applicationName) {
        _applicationName = applicationName;
    }

    @XMLProperty
    public String getNativeIdentity() {
        return _nativeIdentity;
    }

    public void setNativeIdentity(String nativeIdentity) {
        _nativeIdentity = nativeIdentity;
    }

    @XMLProperty
    public String getValue() {
        return _value;
    }

    public void setValue(String value) {
        _value = value;
    }

    @XMLProperty
    public String getOperation() {
        return _operation;
    }

    public void setOperation(String operation) {
        _operation = operation;
    }

    @XMLProperty
    public String getApprovalState() {
        return _approvalState;
    }

    public void setApprovalState(String approvalState) {
        _approvalState = approvalState;
    }

    @XMLProperty
    public String getApproverName() {
        return _approverName;
    }

    public void setApproverName(String approverName) {
        _approverName = approverName;
    }

    @XMLProperty
    public String getAssignmentId() {
        return _assignmentId;
    }

    public void setAssignmentId(String assignmentId) {
        _assignmentId = assignmentId;
    }

    @XMLProperty
    public String getCompilationStatus() {
        return _compilationStatus;
    }

    public void setCompilationStatus(String compilationStatus) {
        _compilationStatus = compilationStatus;
    }

    @XMLProperty
    public String getIdentityEntitlementId() {
        return _identityEntitlementId;
    }

    public void setIdentityEntitlementId(String identityEntitlementId) {
        _identityEntitlementId = identityEntitlementId;
    }

    @XMLProperty
    public String getOwnerName() {
        return _ownerName;
    }

    public void setOwnerName(String ownerName) {
        _ownerName = ownerName;
    }

    @XMLProperty
    public String getProvisioningState() {
        return _provisioningState;
    }

    public void setProvisioningState(String provisioningState) {
        _provisioningState = provisioningState;
    }

    @XMLProperty
    public String getRequesterId() {
        return _requesterId;
    }

    public void setRequesterId(String requesterId) {
        _requesterId = requesterId;
    }

    @XMLProperty
    public String getRequesterName() {
        return _requesterName;
    }

    public void setRequesterName(String requesterName) {
        _requesterName = requesterName;
    }

    /**
     * The identityRequestItemId.
     */
    @Override
    public String getEntityId() {
        // Delegates to the getter, so an override of getIdentityRequestItemId changes the entity
        // id as well.
        return getIdentityRequestItemId();
    }

    /**
     * The name.
     */
    @Override
    public String getEntityName() {
        // Uses the inherited getName() instead of getIdentityName(). The entity name therefore
        // follows whatever the inherited name holds and is not affected by setIdentityName.
        return getName();
    }

    @Override
    public Class<? extends HistoricalEvent> getEventClass() {
        return HistoricalIdentityEvent.class;
    }
}
