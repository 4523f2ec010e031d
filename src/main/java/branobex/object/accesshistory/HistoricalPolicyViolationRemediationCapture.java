/*
 * Snapshot of one identity history item that records a certification decision on a policy
 * violation. It names the identity, the policy and constraint, the certification item type and the
 * action status. Two lists hold what was marked: bundle ids as strings, and entitlements as
 * PolicyViolationRemediationEntitlement objects. The capture is keyed by the history item id and
 * named by the constraint name, and its events are HistoricalIdentityEvent.
 */
package branobex.object.accesshistory;

import java.util.List;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Access-history capture of one identity history item recording a certification decision on a
 * policy violation, with the roles and entitlements marked for remediation.
 */
@XMLClass
public class HistoricalPolicyViolationRemediationCapture extends HistoricalCapture {

    private static final long serialVersionUID = 1L;

    private String _identityHistoryItemId;
    private String _identityId;
    private String _identityName;
    private String _policyName;
    private String _constraintName;
    /**
     * _certificationItemType and _certificationActionStatus are free strings; no set of allowed
     * values is checked here.
     */
    private String _certificationItemType;
    private String _certificationActionStatus;
    /**
     * Both remediation lists are stored and returned by reference and start null, so an untouched
     * capture reports null rather than an empty list. Duplicates are kept as given.
     */
    private List<String> _bundleIdsForRemediation;
    private List<PolicyViolationRemediationEntitlement> _entitlementsForRemediation;

    @XMLProperty
    public String getIdentityHistoryItemId() {
        return _identityHistoryItemId;
    }

    public void setIdentityHistoryItemId(String identityHistoryItemId) {
        _identityHistoryItemId = identityHistoryItemId;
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
    public String getPolicyName() {
        return _policyName;
    }

    public void setPolicyName(String policyName) {
        _policyName = policyName;
    }

    @XMLProperty
    public String getConstraintName() {
        return _constraintName;
    }

    public void setConstraintName(String constraintName) {
        _constraintName = constraintName;
    }

    @XMLProperty
    public String getCertificationItemType() {
        return _certificationItemType;
    }

    public void setCertificationItemType(String certificationItemType) {
        _certificationItemType = certificationItemType;
    }

    @XMLProperty
    public String getCertificationActionStatus() {
        return _certificationActionStatus;
    }

    public void setCertificationActionStatus(String certificationActionStatus) {
        _certificationActionStatus = certificationActionStatus;
    }

    /**
     * Both list getters use LIST mode, one over Strings and one over
     * PolicyViolationRemediationEntitlement objects.
     */
    @XMLProperty(mode=SerializationMode.LIST)
    public List<String> getBundleIdsForRemediation() {
        return _bundleIdsForRemediation;
    }

    public void setBundleIdsForRemediation(List<String> bundleIdsForRemediation) {
        _bundleIdsForRemediation = bundleIdsForRemediation;
    }

    @XMLProperty(mode=SerializationMode.LIST)
    public List<PolicyViolationRemediationEntitlement> getEntitlementsForRemediation() {
        return _entitlementsForRemediation;
    }

    public void setEntitlementsForRemediation(List<PolicyViolationRemediationEntitlement> entitlementsForRemediation) {
        _entitlementsForRemediation = entitlementsForRemediation;
    }

    /**
     * The identityHistoryItemId.
     */
    @Override
    public String getEntityId() {
        // Keyed by the history item, not the violation, so several decisions on one violation give
        // separate entity ids.
        return getIdentityHistoryItemId();
    }

    /**
     * The constraintName.
     */
    @Override
    public String getEntityName() {
        return getConstraintName();
    }

    @Override
    public Class<? extends HistoricalEvent> getEventClass() {
        return HistoricalIdentityEvent.class;
    }
}
