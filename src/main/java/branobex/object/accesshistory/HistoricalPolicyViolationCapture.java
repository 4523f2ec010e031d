/*
 * Snapshot of one policy violation: its id, the violating identity, the policy and constraint it
 * broke, its status and an active flag. getEntityId keys the capture by the violation id and
 * getEntityName by the constraint name, so violations of one constraint share an entity name.
 * Events are HistoricalIdentityEvent.
 */
package branobex.object.accesshistory;

import branobex.object.PolicyViolation;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Access-history capture of one policy violation. Its events are identity events of the
 * violator.
 */
@XMLClass
public class HistoricalPolicyViolationCapture extends HistoricalCapture {

    private static final long serialVersionUID = 1L;

    private String _policyViolationId;
    private String _identityId;
    private String _identityName;
    /**
     * _policyId/_policyName and _constraintId/_constraintName are id and name pairs set
     * independently; nothing checks that each pair refers to the same object.
     */
    private String _policyId;
    private String _policyName;
    private String _constraintId;
    private String _constraintName;
    /**
     * _status uses PolicyViolation.Status and stays null until set. It is stored separately from
     * _active, so nothing here keeps the two in step.
     */
    private PolicyViolation.Status _status;
    /**
     * _active defaults to false, so a capture whose setter was never called reads as inactive.
     */
    private boolean _active;

    @XMLProperty
    public String getPolicyViolationId() {
        return _policyViolationId;
    }

    public void setPolicyViolationId(String policyViolationId) {
        _policyViolationId = policyViolationId;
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
    public String getPolicyId() {
        return _policyId;
    }

    public void setPolicyId(String policyId) {
        _policyId = policyId;
    }

    @XMLProperty
    public String getPolicyName() {
        return _policyName;
    }

    public void setPolicyName(String policyName) {
        _policyName = policyName;
    }

    @XMLProperty
    public String getConstraintId() {
        return _constraintId;
    }

    public void setConstraintId(String constraintId) {
        _constraintId = constraintId;
    }

    @XMLProperty
    public String getConstraintName() {
        return _constraintName;
    }

    public void setConstraintName(String constraintName) {
        _constraintName = constraintName;
    }

    @XMLProperty
    public PolicyViolation.Status getStatus() {
        return _status;
    }

    public void setStatus(PolicyViolation.Status status) {
        _status = status;
    }

    @XMLProperty
    public boolean isActive() {
        return _active;
    }

    public void setActive(boolean active) {
        _active = active;
    }

    /**
     * The policyViolationId.
     */
    @Override
    public String getEntityId() {
        return getPolicyViolationId();
    }

    /**
     * The constraintName.
     */
    @Override
    public String getEntityName() {
        // Returns the constraint name, not the policy name; a capture with no constraint name set
        // has a null entity name.
        return getConstraintName();
    }

    @Override
    public Class<? extends HistoricalEvent> getEventClass() {
        return HistoricalIdentityEvent.class;
    }
}
