/*
 * Describes one decision point inside a certification entity and how it was resolved. The item
 * names its target by class and id, which getTargetObject turns into a loaded object. It carries
 * payloads that depend on its type: a role name with an assignment or a detection, an entitlement
 * snapshot, or a violation reference. The decision sits in a nested action, next to an optional
 * recommendation and a challenge state. EntitlementSnapshot keeps a copy of one account's
 * attributes and permissions taken when the item was made.
 */
package branobex.object;

import java.util.List;

import branobex.api.BranoBexContext;
import branobex.tools.GeneralException;
import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * One thing a certifier decides on within a CertificationEntity: a role, an
 * entitlement set (exception), an account, a policy violation, or a part of a
 * role (child, required or permitted role, capability, scope, profile). It
 * carries the decision (action), the recommendation, and what it is about.
 */
@XMLClass
public class CertificationItem extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * What the item is about.
     */
    public enum Type {
        Bundle,
        Exception,
        Account,
        AccountGroupMembership,
        PolicyViolation,
        BusinessRoleHierarchy,
        BusinessRoleRequirement,
        BusinessRolePermit,
        BusinessRoleGrantedCapability,
        BusinessRoleGrantedScope,
        BusinessRoleProfile;

        /**
         * Catalog key of the short label shown in item lists.
         */
        public String getShortMessageKey() {
            // Builds the key from the constant's name in lower case. For example,
            // BusinessRoleProfile gives cert_item_type_short_businessroleprofile, so renaming a
            // constant changes its catalog key.
            return "cert_item_type_short_" + name().toLowerCase();
        }
    }

    /**
     * For role items: whether the role is assigned or detected.
     */
    /**
     * Where a challenge of a revocation stands: the entity challenged it and
     * the certifier has yet to decide, or the certifier accepted (the item
     * returns to approved) or rejected it (the revocation stands).
     */
    public enum ChallengeState {
        Pending,
        Accepted,
        Rejected
    }

    public enum SubType {
        /**
         * Kept separate from Type and may be null; it goes with whichever of the role assignment
         * and role detection fields is set on the item.
         */
        AssignedRole,
        DetectedRole
    }

    /**
     * Link back to the owning entity, set by that entity's setItems and add.
     */
    CertificationEntity _parent;
    Type _type;
    SubType _subType;
    String _targetId;
    /**
     * The target class and the target id together locate the target object; if either is missing,
     * getTargetObject returns null.
     */
    String _targetClass;
    String _targetName;
    String _bundle;
    String _identity;
    String _exceptionAttributeName;
    EntitlementSnapshot _exceptionEntitlements;
    PolicyViolation _policyViolation;
    RoleAssignment _roleAssignment;
    RoleDetection _roleDetection;
    CertificationAction _action;
    /**
     * An item-level flag kept apart from the action's own autoDecision flag; the two are set
     * independently.
     */
    boolean _autoDecisionGenerated;
    Recommendation _recommendation;
    ChallengeState _challengeState;

    public CertificationItem() {
    }

    /**
     * Item names are not required to be unique.
     */
    @Override
    public boolean isNameUnique() {
        return false;
    }

    /**
     * The entity the item belongs to. Not written in the item's XML: the entity
     * holds its items and sets itself as their parent.
     */
    public CertificationEntity getParent() {
        return _parent;
    }

    public void setParent(CertificationEntity parent) {
        // Normally called by the entity; setting the parent directly does not add the item to that
        // entity's list.
        _parent = parent;
    }

    @XMLProperty
    public Type getType() {
        return _type;
    }

    public void setType(Type type) {
        _type = type;
    }

    @XMLProperty
    public SubType getSubType() {
        return _subType;
    }

    public void setSubType(SubType subType) {
        _subType = subType;
    }

    /**
     * Id of the object the item is about (a role, a profile, a violation ...).
     */
    @XMLProperty
    public String getTargetId() {
        return _targetId;
    }

    public void setTargetId(String s) {
        _targetId = s;
    }

    /**
     * Class of the target object, its simple name in branobex.object or a full
     * class name.
     */
    @XMLProperty
    public String getTargetClass() {
        return _targetClass;
    }

    public void setTargetClass(String s) {
        _targetClass = s;
    }

    @XMLProperty
    public String getTargetName() {
        return _targetName;
    }

    public void setTargetName(String s) {
        _targetName = s;
    }

    /**
     * The target object, loaded by its class and id; null when the item has no
     * target or it is gone.
     */
    @SuppressWarnings("unchecked")
    public BranoBexObject getTargetObject(BranoBexContext context) throws GeneralException {
        if (_targetClass == null || _targetId == null)
            return null;
        // A name with no dot is taken as a simple name in branobex.object. For example, Bundle
        // becomes branobex.object.Bundle, while a name such as a.b.Widget is used as given.
        String className = (_targetClass.indexOf('.') < 0)
            ? "branobex.object." + _targetClass : _targetClass;
        Class<?> cls;
        try {
            // Resolves the class through Class.forName; an unknown name is wrapped in a
            // GeneralException that names the stored class.
            cls = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new GeneralException("Unknown target class " + _targetClass, e);
        }
        // Rejects classes that are not BranoBexObject subclasses before the lookup, which is what
        // makes the unchecked cast below hold.
        if (!BranoBexObject.class.isAssignableFrom(cls))
            throw new GeneralException("Target class is not a persisted class: " + _targetClass);
        return context.getObjectById((Class<? extends BranoBexObject>) cls, _targetId);
    }

    /**
     * Name of the role, for a role item.
     */
    @XMLProperty
    public String getBundle() {
        return _bundle;
    }

    public void setBundle(String s) {
        _bundle = s;
    }

    /**
     * Name of the identity, for items of account group membership reviews.
     */
    @XMLProperty
    public String getIdentity() {
        return _identity;
    }

    public void setIdentity(String s) {
        _identity = s;
    }

    /**
     * Name of the attribute, for an exception (entitlement) item with a single
     * attribute.
     */
    @XMLProperty
    public String getExceptionAttributeName() {
        return _exceptionAttributeName;
    }

    public void setExceptionAttributeName(String s) {
        _exceptionAttributeName = s;
    }

    /**
     * The entitlements under review, for exception, account and membership items.
     */
    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public EntitlementSnapshot getExceptionEntitlements() {
        return _exceptionEntitlements;
    }

    public void setExceptionEntitlements(EntitlementSnapshot snapshot) {
        _exceptionEntitlements = snapshot;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public PolicyViolation getPolicyViolation() {
        return _policyViolation;
    }

    public void setPolicyViolation(PolicyViolation violation) {
        _policyViolation = violation;
    }

    /**
     * The role assignment reviewed, for an assigned role item.
     */
    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public RoleAssignment getRoleAssignment() {
        return _roleAssignment;
    }

    public void setRoleAssignment(RoleAssignment assignment) {
        _roleAssignment = assignment;
    }

    /**
     * The role detection reviewed, for a detected role item.
     */
    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public RoleDetection getRoleDetection() {
        return _roleDetection;
    }

    public void setRoleDetection(RoleDetection detection) {
        _roleDetection = detection;
    }

    /**
     * The decision taken, or null while undecided.
     */
    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public CertificationAction getAction() {
        return _action;
    }

    public void setAction(CertificationAction action) {
        // Replacing the action discards the item's previous decision object; setting null makes
        // the item undecided again.
        _action = action;
    }

    /**
     * True when an auto-decision rule made the decision.
     */
    @XMLProperty
    public boolean isAutoDecisionGenerated() {
        return _autoDecisionGenerated;
    }

    public void setAutoDecisionGenerated(boolean b) {
        _autoDecisionGenerated = b;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Recommendation getRecommendation() {
        return _recommendation;
    }

    public void setRecommendation(Recommendation rec) {
        _recommendation = rec;
    }

    /**
     * The state of a challenge of this item's revocation, or null when
     * nobody challenged it.
     */
    @XMLProperty
    public ChallengeState getChallengeState() {
        return _challengeState;
    }

    public void setChallengeState(ChallengeState state) {
        // Set independently of the action, so accepting a challenge here does not by itself change
        // the action's status.
        _challengeState = state;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // EntitlementSnapshot
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The entitlements of one account as they were when the item was made: the
     * application, the account, and its attribute values and permissions.
     */
    @XMLClass
    public static class EntitlementSnapshot extends AbstractXmlObject implements Entitlements {

        private static final long serialVersionUID = 1L;

        /**
         * The application is held by name; getApplicationObject resolves it through the context.
         */
        String _application;
        String _instance;
        String _nativeIdentity;
        String _displayName;
        /**
         * May be null; holds the account's attribute values as a map from name to value.
         */
        Attributes<String, Object> _attributes;
        /**
         * The account's permissions, null until set.
         */
        List<Permission> _permissions;

        /**
         * getAttributes and getPermissions return null, not empty collections, until they are set.
         */
        public EntitlementSnapshot() {
        }

        /**
         * Name of the application.
         */
        @XMLProperty
        public String getApplication() {
            return _application;
        }

        public void setApplication(String s) {
            _application = s;
        }

        @XMLProperty
        public String getInstance() {
            return _instance;
        }

        public void setInstance(String s) {
            _instance = s;
        }

        @XMLProperty
        public String getNativeIdentity() {
            return _nativeIdentity;
        }

        public void setNativeIdentity(String s) {
            _nativeIdentity = s;
        }

        @XMLProperty
        public String getDisplayName() {
            return _displayName;
        }

        public void setDisplayName(String s) {
            _displayName = s;
        }

        /**
         * The account's display name, or its native identity when it has none.
         */
        public String getDisplayableName() {
            // Treats a null display name and a blank one alike. For example, a display name of
            // three spaces falls back to the native identity, which may itself be null.
            return (_displayName != null && _displayName.trim().length() > 0) ? _displayName : _nativeIdentity;
        }

        @Override
        public Application getApplicationObject(BranoBexContext context) throws GeneralException {
            // A null application name returns null without asking the context.
            return (_application != null) ? context.getObjectByName(Application.class, _application) : null;
        }

        @Override
        @XMLProperty(mode = SerializationMode.UNQUALIFIED)
        public Attributes<String, Object> getAttributes() {
            // Attributes and permissions are returned as they are held, with no copy, so callers
            // can change the snapshot through them.
            return _attributes;
        }

        public void setAttributes(Attributes<String, Object> atts) {
            _attributes = atts;
        }

        @Override
        @XMLProperty(mode = SerializationMode.LIST)
        public List<Permission> getPermissions() {
            return _permissions;
        }

        public void setPermissions(List<Permission> perms) {
            _permissions = perms;
        }
    }
}
