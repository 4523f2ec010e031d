/*
 * Holds one entitlement of a policy violation as a fixed record. Every value is set once by the
 * constructor and read back unchanged, except the display value, which falls back to the raw
 * value.
 */
package branobex.web.certification;

import java.util.List;

import branobex.object.IdentitySelector.MatchTerm.ContributingEntitlement;

/**
 * One entitlement of a policy violation, as shown in the violation's tree and kept
 * when it is marked for remediation: the application (name and id), the entitlement's
 * attribute name, its value and display value, and the entitlements that made the
 * policy's match term hit.
 */
public class PolicyTreeNode {

    private final String _application;
    private final String _applicationId;
    private final String _name;
    private final String _value;
    private final String _displayValue;
    /**
     * The list is stored as passed, not copied, so later changes the caller makes to it show
     * through getContributingEntitlements; it may also be null.
     */
    private final List<ContributingEntitlement> _contributingEntitlements;

    public PolicyTreeNode(String application, String applicationId, String name, String value,
                          String displayValue, List<ContributingEntitlement> contributingEntitlements) {
        _application = application;
        _applicationId = applicationId;
        _name = name;
        _value = value;
        _displayValue = displayValue;
        _contributingEntitlements = contributingEntitlements;
    }

    /**
     * The application's name.
     */
    public String getApplication() {
        return _application;
    }

    public String getApplicationId() {
        return _applicationId;
    }

    /**
     * The entitlement's attribute name.
     */
    public String getName() {
        return _name;
    }

    public String getValue() {
        return _value;
    }

    /**
     * The value as shown to people; the value itself when it has no display name.
     */
    public String getDisplayValue() {
        // For example, a value of "admins" with a null display value shows as "admins". An empty
        // display value is still returned, since only null falls back.
        return (_displayValue != null) ? _displayValue : _value;
    }

    public List<ContributingEntitlement> getContributingEntitlements() {
        return _contributingEntitlements;
    }
}
