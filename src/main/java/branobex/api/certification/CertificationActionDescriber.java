/*
 * Builds localized, user-facing sentences that describe a certification decision: a remediation, a
 * delegation, or a bulk action over a certification type. Each public method chooses a message key
 * from the item's type (or the certification type) and the action status, then passes the key and
 * its arguments to getMessage. The fields item, status and context are shared state, set by a
 * constructor or a setter before the describe methods are called. A null item makes both per-item
 * methods fall back to a generic entity message. The context is used only to load an item's target
 * profile or its violation's constraint.
 */
package branobex.api.certification;

import branobex.api.BranoBexContext;
import branobex.object.BaseConstraint;
import branobex.object.Certification;
import branobex.object.CertificationAction;
import branobex.object.CertificationEntity;
import branobex.object.CertificationItem;
import branobex.object.Profile;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.web.certification.ProvisioningPlanEditDTO;

/**
 * An object that knows how to describe a CertificationAction in
 * a way that makes sense to a user.
 * 
 */
public class CertificationActionDescriber {
    
    //////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The item whose CertificationAction we are describing.
     */
    CertificationItem item;

    /**
     * The status of the action being described.
     */
    CertificationAction.Status status;
    
    /**
     * The branobex context.
     */
    BranoBexContext context;
    
    //////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Constructor.
     * 
     * @param item  The item whose CertificationAction we are describing.
     */
    public CertificationActionDescriber(CertificationItem item,
                                        CertificationAction.Status status,
                                        BranoBexContext context) {
        // Both constructors set status and context the same way; this one then adds the item,
        // while the other leaves item null, which sends both per-item describe methods to their
        // generic entity messages.
        this(status, context);
        this.item = item;
    }
    
    /**
     * Constructor.
     * 
     * @param status  The status.
     */
    public CertificationActionDescriber(CertificationAction.Status status, BranoBexContext context) {
        this.status = status;
        this.context = context;
    }

    
    //////////////////////////////////////////////////////////////////////
    //
    // Public interface
    //
    //////////////////////////////////////////////////////////////////////
    
    /**
     * Get a description of the provisioning plan configured for this item when
     * creating one from a Status.Remediated action.
     *
     * @param  remediationDetails  The RemediationDetails of the entity that was
     *                             remediated.
     * 
     * @return The description of the provisioning plan.
     */
    public String getDefaultRemediationDescription(ProvisioningPlanEditDTO remediationDetails,
                                                   CertificationEntity entity)
        throws GeneralException {

        // The entity is dereferenced at once, so it must not be null; its full name is the default
        // subject of every message, and the AccountGroupMembership case replaces it.
        String entityName = entity.getFullname();
        boolean editable = false;
        // With no remediation details, editable stays false, so every branch that checks editable
        // picks its "remove" key instead of its "remed" key.
        if (null != remediationDetails) {
            editable = remediationDetails.hasEditableEntitlements();
        }

        if ( item != null ) {
            // Every case returns, so nothing runs after the switch; the item type must be
            // non-null, because a Java switch on a null enum throws NullPointerException.
            switch (item.getType()) {
                case Bundle:
                    // Assigned roles are described as removed.
                    if (CertificationItem.SubType.AssignedRole.equals(item.getSubType())) {
                        return getMessage("remove_entity_desc", entityName);
                    }
                    // Bundle items ignore both editable and status.
                    return getMessage("remed_entity_desc", entityName);
                case Exception:
                    // The two arrays differ only in the schema object type in the middle:
                    // revoke-account messages get {application, name}, while remediate and remove
                    // messages get {application, schemaType, name}.
                    String[] messageKeyArgs = {item.getExceptionEntitlements().getApplication(),
                            entityName};
                    String[] entMessageKeyArgs = {
                            item.getExceptionEntitlements().getApplication(),
                            entity.getSchemaObjectType(),
                            entityName};
                    return getRemediationDescription(editable, "remed_entitlement_desc", "remove_entitlement_desc", messageKeyArgs, entMessageKeyArgs);
                case AccountGroupMembership:
                    // we want to use identity name here
                    entityName = item.getIdentity();
                    // This reuses the array variable declared in the Exception case, since switch
                    // cases share one scope; the same two-element array serves both the revoke
                    // message and the remediate/remove message.
                    messageKeyArgs = new String[]{item.getExceptionEntitlements().getApplication(), entityName};
                    return getRemediationDescription(editable, "remed_membership_desc", "remove_membership_desc", messageKeyArgs, messageKeyArgs);
                case PolicyViolation:
                    // If no violation name is found, the code falls back to the generic entity
                    // message and still honours editable.
                    String violationName = getViolatioName(item);
                    if (violationName != null) return getMessage("remed_violation_desc", violationName, entityName);
                    else return getMessage(editable ? "remed_entity_desc" : "remove_entity_desc", entityName);
                case BusinessRoleHierarchy:
                    // The role-relationship cases put the target's name first and the entity name
                    // second, and ignore editable and status.
                    return getMessage("remed_child_role_desc", item.getTargetName(), entityName);
                case BusinessRoleRequirement:
                    return getMessage("remed_requirement_desc", item.getTargetName(), entityName);
                case BusinessRolePermit:
                    return getMessage("remed_permit_desc", item.getTargetName(), entityName);
                case BusinessRoleGrantedCapability:
                    return getMessage("remed_granted_cap_desc", item.getTargetName(), entityName);
                case BusinessRoleGrantedScope:
                    return getMessage("remed_granted_scope_desc", item.getTargetName(), entityName);
                case BusinessRoleProfile:
                    // The profile is taken from the item's target object.
                    Profile profile = (Profile)item.getTargetObject(getContext());
                    // If the profile or its application is missing, the application argument
                    // becomes the localized "unknown" text.
                    String app = getMessage(UNKNOWN);
                    if ((null != profile) && (null != profile.getApplication())) {
                        app = profile.getApplication().getName();
                    }

                    return getMessage("remed_profile_desc", app, entityName);
                default:
                    return getMessage(editable ? "remed_entity_desc" : "remove_entity_desc", entityName);
            }
        } else {
            return getMessage(editable ? "remed_entity_desc" : "remove_entity_desc", entityName);
        }
    }
    
    /**
     * Return a descriptive message that can be used for logging and returning
     * to the UI.
     * 
     * @param  entityType  The type of certification.
     * @param  status      The action taken by the user.
     * 
     * @return The localized message.
     */
    public String getBulkActionDescription(Certification.Type entityType,
                                           CertificationAction.Status status) {

        // For any status other than the three below, msg stays null and null is returned.
        String msg = null;

        // Only remediation, delegation and account revocation are described.
        if (CertificationAction.Status.Remediated.equals(status) ||
            CertificationAction.Status.Delegated.equals(status) ||
            CertificationAction.Status.RevokeAccount.equals(status)) {

            String remedMsg = null;
            String revokeMsg = null;
            String delegMsg = null;
            // The certification type selects the message set. Role certifications set no revoke
            // message, so BusinessRoleMembership with RevokeAccount returns null.
            switch(entityType) {
                case BusinessRoleMembership:
                case BusinessRoleComposition:
                {
                    remedMsg = getMessage("plz_remediate_roles");
                    delegMsg = getMessage("plz_certify_roles");
                    break;
                }
                case AccountGroupMembership:
                case AccountGroupPermissions:
                {
                    remedMsg = getMessage("plz_remediate_act_grps");
                    revokeMsg = getMessage("plz_revoke_accounts");
                    delegMsg = getMessage("plz_certify_act_grps");
                    break;
                }
                default:
                {
                    remedMsg = getMessage("plz_remediate_identities");
                    revokeMsg = getMessage("plz_revoke_accounts");
                    delegMsg = getMessage("plz_certify_identities");
                }
            }

            // This switches on the status parameter, not the status field, so the describer's own
            // status has no effect on bulk descriptions.
            switch(status) {
            case Remediated: msg = remedMsg; break;
            case Delegated: msg = delegMsg; break;
            case RevokeAccount: msg = revokeMsg; break;
            }
        }

        return msg;
    }

    
    /**
     * Get a description of the delegation that took place for the item when
     * creating one from a Status.Delegated action.
     *
     * @param  entity  The CertificationEntity that was delegated.
     *
     * @return The description of the delegation.
     */
    public String getDefaultDelegationDescription(CertificationEntity entity) throws GeneralException {
        
        // Default to the entity name.
        String entityName = entity.getFullname();

        // Delegation descriptions ignore the status field and have no editable distinction.
        if ( item != null ) {
            switch (item.getType()) {
                case Bundle:
                    return getMessage("certify_role_desc", item.getBundle(), entityName);
                case Exception:
                    return getMessage("certify_entitlement_desc",
                                      item.getExceptionEntitlements().getApplication(), entityName);
                case Account:
                    // The entity name is not passed here; the arguments are the application and
                    // the displayable name from the item's exception entitlements.
                    return getMessage("certify_account_desc",
                            item.getExceptionEntitlements().getApplication(),
                            item.getExceptionEntitlements().getDisplayableName());
                case AccountGroupMembership:
                    // we want to use identity name here
                    entityName = item.getIdentity();
                    // Same key and arguments as the Account case, so the identity name assigned
                    // just above does not appear in this message.
                    return getMessage("certify_account_desc",
                          item.getExceptionEntitlements().getApplication(),
                          item.getExceptionEntitlements().getDisplayableName());
                case PolicyViolation:
                    // The lookup falls back the same way as in remediation: with no name, the
                    // generic certify message is used.
                    String violationName = getViolatioName(item);
                    if (violationName != null) return getMessage("certify_violation_desc", violationName, entityName);
                    else return getMessage("certify_entity_desc", entityName);
                case BusinessRoleHierarchy:
                    return getMessage("certify_child_role_desc", item.getTargetName(), entityName);
                case BusinessRoleRequirement:
                    return getMessage("certify_required_role_desc", item.getTargetName(), entityName);
                case BusinessRolePermit:
                    return getMessage("certify_permitted_role_desc", item.getTargetName(), entityName);
                case BusinessRoleGrantedCapability:
                    return getMessage("certify_role_grant_capability_desc", item.getTargetName(), entityName);
                case BusinessRoleGrantedScope:
                    return getMessage("certify_role_grant_scope_desc", item.getTargetName(), entityName);
                case BusinessRoleProfile:
                    Profile profile = (Profile)item.getTargetObject(getContext());
                    String app = getMessage(UNKNOWN);
                    if ((null != profile) && (null != profile.getApplication())) {
                        app = profile.getApplication().getName();
                    }

                    return getMessage("certify_profile_desc", app, entityName);
                default:
                    return getMessage("certify_entity_desc", entityName);
            }
        } else {
            return getMessage("certify_entity_desc", entityName);
        }
    }
        
    
    //////////////////////////////////////////////////////////////////////
    //
    // Helpers
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Common method for getting the remediation description.
     */
    private String getRemediationDescription(boolean editable, String remediateDescKey,
                                             String removeDescKey, String[] messageKeyArgs,
                                             String[] entMessageKeyArgs) {
        // The status field, not a parameter, decides here: RevokeAccount always uses the short
        // argument array and ignores editable.
        if (CertificationAction.Status.RevokeAccount.equals(status)) {
            // The cast to Object[] spreads the array into separate varargs, so each element fills
            // its own placeholder instead of one array filling the first.
            return getMessage("remed_revoke_acct_desc", (Object[]) messageKeyArgs);
        }
        else {
            // Example: an editable Exception item whose status is not RevokeAccount gets
            // "remed_entitlement_desc" with {application, schemaType, name}; a non-editable one
            // gets "remove_entitlement_desc" with the same arguments.
            String key = editable ? remediateDescKey : removeDescKey;
            return getMessage(key, (Object[]) entMessageKeyArgs);
        }
    }
    
    /**
     * Return the violation name for the given item.
     */
    private String getViolatioName(CertificationItem item) throws GeneralException {
        // The constraint's displayable name takes precedence, and the violation's own displayable
        // name is the fallback when the context finds no constraint.
        BaseConstraint constraint = item.getPolicyViolation().getConstraint(getContext());
        if (null != constraint) {
            return constraint.getDisplayableName();
        } else if (item.getPolicyViolation() != null){
            return item.getPolicyViolation().getDisplayableName();
        }

        return null;
    }


    
    //////////////////////////////////////////////////////////////////////
    //
    // Messages
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Return the localized message for the given key and arguments.
     */
    public String getMessage(String key, Object ... args) {
        // A new Message is built for each call; the key and arguments are passed straight through,
        // and its localized text is returned.
        return new Message(key, args).getLocalizedMessage();
    }
    
    //////////////////////////////////////////////////////////////////////
    //
    // Getters / Setters
    //
    //////////////////////////////////////////////////////////////////////
    
    public CertificationItem getItem() {
        return item;
    }
    
    /**
     * Replacing or clearing the item changes which branch both per-item describe methods take;
     * null gives the generic entity message.
     */
    public void setItem(CertificationItem item) {
        this.item = item;
    }
    
    public CertificationAction.Status getStatus() {
        return status;
    }
    
    /**
     * The status field only affects how getRemediationDescription chooses between the
     * revoke-account message and the remediate/remove messages.
     */
    public void setStatus(CertificationAction.Status status) {
        this.status = status;
    }
    
    public BranoBexContext getContext() {
        return context;
    }
    
    /**
     * The context is needed whenever a BusinessRoleProfile target or a policy violation's
     * constraint must be loaded.
     */
    public void setContext(BranoBexContext context) {
        this.context = context;
    }
    


    /**
     * Message key used when the application name is unknown.
     */
    private static final String UNKNOWN = "unknown";
}
