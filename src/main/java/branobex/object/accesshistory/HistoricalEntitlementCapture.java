/*
 * Records one identity entitlement as it stood in a capture: its ids and names, the application,
 * the attribute name and value, and how it was granted (by role, request or certification item).
 * The HistoricalCapture overrides map the capture onto its entity: the entitlement id serves as
 * the entity id, and the display value serves as the entity name. Events found in these captures
 * are always of the HistoricalIdentityEvent class. Every getter carries @XMLProperty, so all the
 * fields are serialized.
 */
package branobex.object.accesshistory;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Access-history capture of one identity entitlement. Its events are identity events of the
 * holder.
 */
@XMLClass
public class HistoricalEntitlementCapture extends HistoricalCapture {

    private static final long serialVersionUID = 1L;

    private String _identityEntitlementId;
    private String _identityId;
    private String _identityName;
    private String _applicationId;
    private String _applicationName;
    private String _attributeName;
    private String _attributeValue;
    private String _displayValue;
    private String _type;
    /**
     * A primitive field, so it is false until it is set and never null, unlike the String fields
     * around it.
     */
    private boolean _grantedByRole;
    /**
     * Nothing here keeps this id consistent with _grantedByRole: either one may be set without the
     * other.
     */
    private String _roleId;
    private String _requestItemId;
    /**
     * Kept apart from _requestItemId, and the code does not link the two.
     */
    private String _pendingRequestItemId;
    /**
     * An id only, with no lookup: it holds whatever the setter was last given.
     */
    private String _certificationItemId;

    @XMLProperty
    public String getIdentityEntitlementId() {
        return _identityEntitlementId;
    }

    public void setIdentityEntitlementId(String identityEntitlementId) {
        _identityEntitlementId = identityEntitlementId;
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
    public String getApplicationId() {
        return _applicationId;
    }

    public void setApplicationId(String applicationId) {
        _applicationId = applicationId;
    }

    @XMLProperty
    public String getApplicationName() {
        return _applicationName;
    }

    public void setApplicationName(String applicationName) {
        _applicationName = applicationName;
    }

    @XMLProperty
    public String getAttributeName() {
        return _attributeName;
    }

    public void setAttributeName(String attributeName) {
        _attributeName = attributeName;
    }

    @XMLProperty
    public String getAttributeValue() {
        return _attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        _attributeValue = attributeValue;
    }

    @XMLProperty
    public String getDisplayValue() {
        return _displayValue;
    }

    public void setDisplayValue(String displayValue) {
        _displayValue = displayValue;
    }

    @XMLProperty
    public String getType() {
        return _type;
    }

    public void setType(String type) {
        _type = type;
    }

    @XMLProperty
    public boolean isGrantedByRole() {
        return _grantedByRole;
    }

    public void setGrantedByRole(boolean grantedByRole) {
        _grantedByRole = grantedByRole;
    }

    @XMLProperty
    public String getRoleId() {
        return _roleId;
    }

    public void setRoleId(String roleId) {
        _roleId = roleId;
    }

    @XMLProperty
    public String getRequestItemId() {
        return _requestItemId;
    }

    public void setRequestItemId(String requestItemId) {
        _requestItemId = requestItemId;
    }

    @XMLProperty
    public String getPendingRequestItemId() {
        return _pendingRequestItemId;
    }

    public void setPendingRequestItemId(String pendingRequestItemId) {
        _pendingRequestItemId = pendingRequestItemId;
    }

    @XMLProperty
    public String getCertificationItemId() {
        return _certificationItemId;
    }

    public void setCertificationItemId(String certificationItemId) {
        _certificationItemId = certificationItemId;
    }

    /**
     * The identityEntitlementId.
     */
    @Override
    public String getEntityId() {
        // Reads the value through the getter rather than the field, so an override of
        // getIdentityEntitlementId also changes the entity id. The result is null until the setter
        // is called.
        return getIdentityEntitlementId();
    }

    /**
     * The displayValue.
     */
    @Override
    public String getEntityName() {
        // Uses the display value, not _attributeValue, so the entity name stays null when only the
        // raw value is set.
        return getDisplayValue();
    }

    @Override
    public Class<? extends HistoricalEvent> getEventClass() {
        // Returns a class rather than an instance, and it is the same class whatever the capture's
        // field values are.
        return HistoricalIdentityEvent.class;
    }
}
