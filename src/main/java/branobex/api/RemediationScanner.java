/*
 * Tracks the revocations of a certification until each one is done. scan walks every item of every
 * entity; each revoked item that is not yet complete gets one remediation request from launch,
 * which saves an IdentityRequest and runs it through provision. Completion is then decided from
 * the request's status or from isAccessGone. The request id kept on the item's action ties later
 * scans to the same request, so calling scan again re-checks pending remediations without
 * launching a second request.
 */
package branobex.api;

import java.util.ArrayList;
import java.util.List;

import branobex.object.Bundle;
import branobex.object.Certification;
import branobex.object.CertificationAction;
import branobex.object.CertificationEntity;
import branobex.object.CertificationItem;
import branobex.object.Identity;
import branobex.object.IdentityEntitlement;
import branobex.object.IdentityRequest;
import branobex.object.IdentityRequestItem;
import branobex.object.ProvisioningPlan;
import branobex.object.RoleAssignment;
import branobex.object.RoleDetection;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Follows the revocations of a certification: each revoked item gets a
 * remediation request (an IdentityRequest removing the role or entitlement),
 * carried out through the Provisioner, and a remediation is complete once
 * its provisioning committed or the identity no longer has the access.
 */
public class RemediationScanner {

    /**
     * The type set on every remediation request.
     */
    public static final String REQUEST_TYPE = "Remediation";
    /**
     * The operation of each remediation request item.
     */
    public static final String OP_REMOVE = "Remove";

    private final BranoBexContext _context;

    public RemediationScanner(BranoBexContext context) {
        _context = context;
    }

    /**
     * Starts a remediation request for each revoked item without one, and
     * marks remediations done whose access is gone. Saves the counts on the
     * certification.
     *
     * @return the number of remediations looked at
     */
    public int scan(Certification cert) throws GeneralException {
        // Counts every revoked item not yet complete, including those launched during this call.
        int scanned = 0;
        if (cert.getEntities() == null)
            return 0;
        for (CertificationEntity entity : cert.getEntities()) {
            if (entity.getItems() == null)
                continue;
            for (CertificationItem item : entity.getItems()) {
                if (!isRevoked(item))
                    continue;
                // Never null here, because isRevoked returns false for an item without an action.
                CertificationAction action = item.getAction();
                // Completed remediations are skipped, so the counts on the certification are not
                // incremented again by a later scan.
                if (action.isRemediationCompleted())
                    continue;
                scanned++;
                // A remediation is launched only once; launch commits inside provision before the
                // certification itself is saved.
                if (action.getRemediationRequestId() == null) {
                    action.setRemediationRequestId(launch(cert, entity, item));
                    cert.setRemediationsKickedOff(cert.getRemediationsKickedOff() + 1);
                }
                IdentityRequest req = _context.getObjectById(IdentityRequest.class, action.getRemediationRequestId());
                // A deleted request counts as not committed, but the access check can still
                // complete the remediation.
                boolean committed = req != null && req.getCompletionStatus() == IdentityRequest.CompletionStatus.Success;
                // Example: provisioning stayed queued, so the request is Pending; a later scan
                // finds the role gone, and the remediation completes.
                if (committed || isAccessGone(entity, item)) {
                    action.setRemediationCompleted(true);
                    cert.setRemediationsCompleted(cert.getRemediationsCompleted() + 1);
                    // The request is set to Success whenever the remediation completes, even when
                    // completion came from the access check over a Pending or Failure status.
                    if (req != null) {
                        req.setCompletionStatus(IdentityRequest.CompletionStatus.Success);
                        _context.saveObject(req);
                    }
                }
            }
        }
        // Saved and committed once per scan; a certification with no entities returns before this
        // and is not saved.
        _context.saveObject(cert);
        _context.commitTransaction();
        return scanned;
    }

    /**
     * Either a matching id (against the item's target id) or a matching name (against the item's
     * bundle) suffices; a null id or name never matches.
     */
    private static boolean isRole(CertificationItem item, String roleId, String roleName) {
        return (roleId != null && roleId.equals(item.getTargetId()))
            || (roleName != null && roleName.equals(item.getBundle()));
    }

    /**
     * True when the item's decision revokes the access.
     */
    public static boolean isRevoked(CertificationItem item) {
        CertificationAction action = item.getAction();
        // An item with no action or no decision status is not revoked.
        if (action == null || action.getStatus() == null)
            return false;
        // An accepted challenge cancels the revocation.
        if (item.getChallengeState() == CertificationItem.ChallengeState.Accepted)
            return false;
        return action.getStatus() == CertificationAction.Status.Remediated
            || action.getStatus() == CertificationAction.Status.RevokeAccount;
    }

    private String launch(Certification cert, CertificationEntity entity, CertificationItem item)
        throws GeneralException {
        IdentityRequest req = new IdentityRequest();
        // The request name joins the certification's short name, the entity name and the item's
        // target name.
        req.setName(cert.getShortName() + ": " + entity.getName() + " " + item.getTargetName());
        req.setType(REQUEST_TYPE);
        req.setTargetId(entity.getTargetId());
        req.setTargetDisplayName(entity.getFullname());
        // The status stays Pending until provision finds a committed or failed result.
        req.setCompletionStatus(IdentityRequest.CompletionStatus.Pending);
        IdentityRequestItem reqItem = new IdentityRequestItem();
        reqItem.setOperation(OP_REMOVE);
        // A detected-role item is removed from the detected roles attribute; any other role item
        // is removed from the assigned roles.
        if (item.getType() == CertificationItem.Type.Bundle) {
            reqItem.setName(item.getSubType() == CertificationItem.SubType.DetectedRole
                            ? Provisioner.ATT_DETECTED_ROLES : Provisioner.ATT_ASSIGNED_ROLES);
            reqItem.setValue(item.getBundle());
        } else if (item.getExceptionEntitlements() != null) {
            reqItem.setApplication(item.getExceptionEntitlements().getApplication());
            reqItem.setName(item.getExceptionAttributeName());
            Object value = (item.getExceptionEntitlements().getAttributes() != null)
                ? item.getExceptionEntitlements().getAttributes().get(item.getExceptionAttributeName()) : null;
            reqItem.setValue(value);
        }
        req.add(reqItem);
        // Saved before provisioning so the request has an id; that id is returned and stored on
        // the action.
        _context.saveObject(req);
        provision(req, entity, item);
        return req.getId();
    }

    /**
     * Carries out the request's items through the Provisioner for the stored
     * identity: roles on the identity itself, an entitlement as an account
     * request on its application. The request ends Success when provisioning
     * committed, Failure when it failed, and stays Pending while queued.
     */
    private void provision(IdentityRequest req, CertificationEntity entity, CertificationItem item)
        throws GeneralException {
        // For a missing identity nothing is provisioned and the request stays Pending; scan then
        // completes it through isAccessGone.
        Identity identity = _context.getObjectById(Identity.class, entity.getTargetId());
        if (identity == null)
            return;
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.setIdentity(identity);
        CertificationItem.EntitlementSnapshot snap = item.getExceptionEntitlements();
        // Each request item becomes its own Modify request, on Provisioner.APP_IIQ for roles, or
        // on the snapshot's instance and native identity when an application is set, which launch
        // only sets from the snapshot.
        for (IdentityRequestItem reqItem : req.getItems()) {
            ProvisioningPlan.AccountRequest account = (reqItem.getApplication() == null)
                ? new ProvisioningPlan.AccountRequest(ProvisioningPlan.AccountRequest.Operation.Modify,
                                                      Provisioner.APP_IIQ, null, identity.getName())
                : new ProvisioningPlan.AccountRequest(ProvisioningPlan.AccountRequest.Operation.Modify,
                                                      reqItem.getApplication(), snap.getInstance(), snap.getNativeIdentity());
            account.add(new ProvisioningPlan.AttributeRequest(reqItem.getName(), ProvisioningPlan.Operation.Remove,
                                                              reqItem.getValue()));
            plan.add(account);
        }
        // Any status other than committed or failed, such as queued, leaves the request Pending
        // for later scans.
        String status = new Provisioner(_context).execute(plan).getStatus();
        if (Provisioner.STATUS_COMMITTED.equals(status))
            req.setCompletionStatus(IdentityRequest.CompletionStatus.Success);
        else if (Provisioner.STATUS_FAILED.equals(status))
            req.setCompletionStatus(IdentityRequest.CompletionStatus.Failure);
        _context.saveObject(req);
        _context.commitTransaction();
    }

    /**
     * True when the identity is gone, or no longer has the item's role
     * (neither assigned nor detected) or entitlement.
     */
    private boolean isAccessGone(CertificationEntity entity, CertificationItem item) throws GeneralException {
        // A deleted identity counts as having no access.
        Identity identity = _context.getObjectById(Identity.class, entity.getTargetId());
        if (identity == null)
            return true;
        if (item.getType() == CertificationItem.Type.Bundle) {
            List<RoleAssignment> assignments = identity.getRoleAssignments();
            if (assignments != null) {
                for (RoleAssignment ra : assignments) {
                    // Negative assignments are skipped because they do not grant the role.
                    if (!ra.isNegative() && isRole(item, ra.getRoleId(), ra.getRoleName()))
                        return false;
                }
            }
            List<RoleDetection> detections = identity.getRoleDetections();
            if (detections != null) {
                for (RoleDetection rd : detections) {
                    if (isRole(item, rd.getRoleId(), rd.getRoleName()))
                        return false;
                }
            }
            // Also looks at the identity's assigned role and bundle lists, so the role counts as
            // present if it appears in any one of the four sources.
            List<Bundle> listed = new ArrayList<Bundle>();
            if (identity.getAssignedRoles() != null)
                listed.addAll(identity.getAssignedRoles());
            if (identity.getBundles() != null)
                listed.addAll(identity.getBundles());
            for (Bundle role : listed) {
                if (isRole(item, role.getId(), role.getName()))
                    return false;
            }
            return true;
        }
        // An entitlement item is gone when no IdentityEntitlement exists under the item's target
        // id.
        return _context.getObjectById(IdentityEntitlement.class, item.getTargetId()) == null;
    }
}
