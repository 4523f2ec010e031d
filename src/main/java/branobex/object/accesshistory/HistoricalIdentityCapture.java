/*
 * Snapshot of one identity's attributes and of the ids of its access at capture time, kept as a
 * HistoricalCapture. The scalar fields and the five id lists are plain stored values. getEntityId
 * and getEntityName map the generic entity accessors onto identityId and identityName, and
 * getEventClass ties the capture to HistoricalIdentityEvent. The lists start null and are held by
 * reference as given, so an unset list reads as null, not empty.
 */
package branobex.object.accesshistory;

import java.util.List;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Access-history capture of one identity. The ids of its roles, entitlements, policy violations
 * and accounts at the time are kept in join tables so the identity lists can filter on them.
 */
@XMLClass
public class HistoricalIdentityCapture extends HistoricalCapture {

    private static final long serialVersionUID = 1L;

    private String _identityId;
    private String _identityName;
    private String _displayName;
    private String _firstname;
    private String _lastname;
    private String _email;
    /**
     * _managerId holds an id string while _managerStatus is a separate flag; they are set
     * independently, so nothing here keeps the two consistent.
     */
    private String _managerId;
    private boolean _managerStatus;
    /**
     * _inactive and _managerStatus default to false when never set, unlike the String fields,
     * which default to null.
     */
    private boolean _inactive;
    private String _type;
    /**
     * Each id list is stored and returned as the same reference, so a caller who changes a list it
     * passed in or got back changes this capture too. No setter copies the list or checks it for
     * null, empty or duplicate entries.
     */
    private List<String> _assignedRoleIds;
    private List<String> _detectedRoleIds;
    private List<String> _entitlementIds;
    private List<String> _policyViolationIds;
    private List<String> _accountIds;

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
    public String getDisplayName() {
        return _displayName;
    }

    public void setDisplayName(String displayName) {
        _displayName = displayName;
    }

    @XMLProperty
    public String getFirstname() {
        return _firstname;
    }

    public void setFirstname(String firstname) {
        _firstname = firstname;
    }

    @XMLProperty
    public String getLastname() {
        return _lastname;
    }

    public void setLastname(String lastname) {
        _lastname = lastname;
    }

    @XMLProperty
    public String getEmail() {
        return _email;
    }

    public void setEmail(String email) {
        _email = email;
    }

    @XMLProperty
    public String getManagerId() {
        return _managerId;
    }

    public void setManagerId(String managerId) {
        _managerId = managerId;
    }

    /**
     * True when the identity is a manager.
     */
    @XMLProperty
    public boolean isManagerStatus() {
        return _managerStatus;
    }

    public void setManagerStatus(boolean managerStatus) {
        _managerStatus = managerStatus;
    }

    @XMLProperty
    public boolean isInactive() {
        return _inactive;
    }

    public void setInactive(boolean inactive) {
        _inactive = inactive;
    }

    @XMLProperty
    public String getType() {
        return _type;
    }

    public void setType(String type) {
        _type = type;
    }

    @XMLProperty(mode=SerializationMode.LIST)
    public List<String> getAssignedRoleIds() {
        return _assignedRoleIds;
    }

    public void setAssignedRoleIds(List<String> assignedRoleIds) {
        _assignedRoleIds = assignedRoleIds;
    }

    @XMLProperty(mode=SerializationMode.LIST)
    public List<String> getDetectedRoleIds() {
        return _detectedRoleIds;
    }

    public void setDetectedRoleIds(List<String> detectedRoleIds) {
        _detectedRoleIds = detectedRoleIds;
    }

    @XMLProperty(mode=SerializationMode.LIST)
    public List<String> getEntitlementIds() {
        return _entitlementIds;
    }

    public void setEntitlementIds(List<String> entitlementIds) {
        _entitlementIds = entitlementIds;
    }

    @XMLProperty(mode=SerializationMode.LIST)
    public List<String> getPolicyViolationIds() {
        return _policyViolationIds;
    }

    public void setPolicyViolationIds(List<String> policyViolationIds) {
        _policyViolationIds = policyViolationIds;
    }

    @XMLProperty(mode=SerializationMode.LIST)
    public List<String> getAccountIds() {
        return _accountIds;
    }

    public void setAccountIds(List<String> accountIds) {
        _accountIds = accountIds;
    }

    /**
     * The identityId.
     */
    @Override
    public String getEntityId() {
        // Delegates to the getter instead of reading _identityId, so a subclass that overrides
        // getIdentityId also changes the entity id.
        return getIdentityId();
    }

    /**
     * The identityName.
     */
    @Override
    public String getEntityName() {
        // Returns null while no identity name is set; the display name is not used as a fallback.
        return getIdentityName();
    }

    @Override
    public Class<? extends HistoricalEvent> getEventClass() {
        // The identity request, request item, policy violation and remediation captures return
        // this same class, so all their events are HistoricalIdentityEvent instances.
        return HistoricalIdentityEvent.class;
    }
}
