/*
 * Records an identity's breach of a policy constraint, keeping the policy and constraint as copied
 * ids and names rather than references. The ids serve lookup: getConstraint resolves the
 * constraint id against two constraint classes. The names serve display. Remediation choices are
 * stored as text: role ids as a CSV, and entitlements as a CSV whose items are themselves
 * CSV-encoded policy tree nodes, which getPolicyTreeNodeFromCsv turns back into nodes one item at
 * a time.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.text.StringTokenizer;

import branobex.api.BranoBexContext;
import branobex.object.IdentitySelector.MatchTerm.ContributingEntitlement;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;
import branobex.web.certification.PolicyTreeNode;

/**
 * A breach of a policy constraint by an identity. The violation keeps the ids and names
 * of its policy and constraint, so it can still be shown after they are changed or
 * deleted, and what was marked for remediation when it was certified.
 */
@XMLClass
public class PolicyViolation extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * Where a violation stands. A new violation is Open; it may be Delegated for review
     * and ends Mitigated (allowed for a time) or Remediated (the access was removed).
     * Access history records the names, so they must not be renamed.
     */
    public enum Status {
        Open,
        Delegated,
        Mitigated,
        Remediated
    }

    Identity _identity;
    /**
     * A new violation starts Open and active through these initializers, before any setter runs.
     */
    Status _status = Status.Open;
    boolean _active = true;
    /**
     * Ids and names are plain strings with no link to the policy objects, so they keep their
     * values when the policy or constraint is changed.
     */
    String _policyId;
    String _policyName;
    String _constraintId;
    String _constraintName;
    String _bundleIdsMarkedForRemediation;
    String _entitlementsMarkedForRemediation;

    public PolicyViolation() {
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Properties
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The identity in violation.
     */
    @XMLProperty(mode = SerializationMode.REFERENCE, xmlname = "IdentityRef")
    public Identity getIdentity() {
        return _identity;
    }

    public void setIdentity(Identity identity) {
        _identity = identity;
    }

    @XMLProperty
    public Status getStatus() {
        return _status;
    }

    public void setStatus(Status status) {
        _status = status;
    }

    /**
     * False once the identity no longer breaks the constraint. Written as an element so
     * that false, which is not the default, is kept.
     */
    @XMLProperty(mode = SerializationMode.ELEMENT)
    public boolean isActive() {
        return _active;
    }

    public void setActive(boolean active) {
        _active = active;
    }

    @XMLProperty
    public String getPolicyId() {
        return _policyId;
    }

    public void setPolicyId(String id) {
        _policyId = id;
    }

    @XMLProperty
    public String getPolicyName() {
        return _policyName;
    }

    public void setPolicyName(String name) {
        _policyName = name;
    }

    @XMLProperty
    public String getConstraintId() {
        return _constraintId;
    }

    public void setConstraintId(String id) {
        _constraintId = id;
    }

    @XMLProperty
    public String getConstraintName() {
        return _constraintName;
    }

    public void setConstraintName(String name) {
        _constraintName = name;
    }

    /**
     * Comma-separated ids of the roles marked for removal to remedy the violation.
     */
    @XMLProperty
    public String getBundleIdsMarkedForRemediation() {
        return _bundleIdsMarkedForRemediation;
    }

    public void setBundleIdsMarkedForRemediation(String csv) {
        _bundleIdsMarkedForRemediation = csv;
    }

    /**
     * The entitlements marked for removal to remedy the violation: a comma-separated
     * list whose items are each the CSV form of one policy tree node.
     */
    @XMLProperty(mode = SerializationMode.ELEMENT)
    public String getEntitlementsMarkedForRemediation() {
        return _entitlementsMarkedForRemediation;
    }

    public void setEntitlementsMarkedForRemediation(String csv) {
        _entitlementsMarkedForRemediation = csv;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Computed
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The constraint that was broken, looked up by its id among the generic and the
     * activity constraints; null when the violation names none or it no longer exists.
     */
    public BaseConstraint getConstraint(BranoBexContext context) throws GeneralException {
        // Needs both a context and a constraint id; an empty id gives null without any query.
        if (context == null || Util.isNullOrEmpty(_constraintId))
            return null;
        BaseConstraint constraint = context.getObjectById(GenericConstraint.class, _constraintId);
        // The id is tried against generic constraints first, and only on a miss against activity
        // constraints, so an unknown id costs two lookups.
        if (constraint == null)
            constraint = context.getObjectById(ActivityConstraint.class, _constraintId);
        return constraint;
    }

    /**
     * The name to show for the violation: the constraint name it recorded, else the
     * policy name, else its own name.
     */
    public String getDisplayableName() {
        // Empty names count as missing, so an empty constraint name falls through to the policy
        // name.
        if (Util.isNotNullOrEmpty(_constraintName))
            return _constraintName;
        if (Util.isNotNullOrEmpty(_policyName))
            return _policyName;
        return getName();
    }

    /**
     * Number of fields of a policy tree node's own part in its CSV form.
     */
    private static final int PTN_FIELDS = 5;

    /**
     * Number of fields of each contributing entitlement in a policy tree node's CSV form.
     */
    private static final int PTN_ENTITLEMENT_FIELDS = 3;

    /**
     * Rebuild a policy tree node from its CSV form, one item of
     * {@link #getEntitlementsMarkedForRemediation}:
     * {@code application,applicationId,name,value,displayValue} followed by
     * {@code source,type,path} for each contributing entitlement. Fields follow CSV
     * quoting, and an empty field is null. Null gives null.
     *
     * @throws GeneralException when the fields do not make a node
     */
    public static PolicyTreeNode getPolicyTreeNodeFromCsv(String csv) throws GeneralException {
        if (csv == null)
            return null;
        List<String> fields = new ArrayList<String>();
        // The CSV tokenizer honours double quotes, so a value containing a comma can be quoted;
        // empty fields stay in the list and become null, so every field keeps its position.
        for (String token : StringTokenizer.getCSVInstance(csv).getTokenList())
            fields.add(Util.isNullOrEmpty(token) ? null : token);
        // Needs 5 fields plus a whole number of 3-field groups: 8 fields give one entitlement, 5
        // give none, and 7 fail because (7-5)%3 is 2.
        if (fields.size() < PTN_FIELDS || (fields.size() - PTN_FIELDS) % PTN_ENTITLEMENT_FIELDS != 0)
            throw new GeneralException("Invalid policy tree node: " + csv);

        List<ContributingEntitlement> entitlements = null;
        // Each step reads one source, type, path triple; with 11 fields, i takes 5 and then 8.
        for (int i = PTN_FIELDS; i < fields.size(); i += PTN_ENTITLEMENT_FIELDS) {
            // Left null when there are no entitlements, so a 5-field node gets null rather than an
            // empty list.
            if (entitlements == null)
                entitlements = new ArrayList<ContributingEntitlement>();
            entitlements.add(new ContributingEntitlement(fields.get(i), fields.get(i + 1), fields.get(i + 2)));
        }
        return new PolicyTreeNode(fields.get(0), fields.get(1), fields.get(2), fields.get(3),
                                  fields.get(4), entitlements);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Class traits
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Violations are known by id; a name carries no meaning.
     */
    @Override
    public boolean hasName() {
        return false;
    }

    @Override
    public boolean isNameUnique() {
        // Several violations may share a name.
        return false;
    }
}
