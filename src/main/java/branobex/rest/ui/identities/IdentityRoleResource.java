/*
 * Returns the role-dialog details of one role for one identity. The identity is found by id or
 * else by name, the authorizer checks the pair, and the role is then loaded by id. The response
 * combines the role's own fields with the permissions of its profiles and the accounts that the
 * identity's matching assignments and detections target, where each account name is resolved from
 * the identity's links.
 */
package branobex.rest.ui.identities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

import branobex.api.Explanator;
import branobex.authorization.IdentityRoleOnIdentityAuthorizer;
import branobex.object.Bundle;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.Permission;
import branobex.object.Profile;
import branobex.object.RoleAssignment;
import branobex.object.RoleDetection;
import branobex.object.RoleTarget;
import branobex.rest.BaseResource;
import branobex.service.identity.RoleDialogPermissionDTO;
import branobex.service.identity.TargetAccountDTO;
import branobex.tools.GeneralException;
import branobex.tools.ObjectNotFoundException;

/**
 * The role dialog of an identity: the details of a role the identity holds (detected or
 * assigned), the permissions its profiles grant and the accounts its assignments and
 * detections target. Only roles the identity holds are shown (IdentityRoleOnIdentityAuthorizer).
 */
@Path("identities/{identityId}/roles/{roleId}")
public class IdentityRoleResource extends BaseResource {

    /**
     * Injected from the path; it may hold an id or a name.
     */
    @PathParam("identityId")
    String identityId;

    /**
     * Injected from the path and used as a role id both by the authorizer and by the role lookup.
     */
    @PathParam("roleId")
    String roleId;

    @GET
    public Map<String, Object> getRoleDetails() throws GeneralException {
        // A name is tried when no identity has this id; a missing identity is reported before any
        // authorization.
        Identity identity = getContext().getObjectById(Identity.class, identityId);
        if (identity == null)
            identity = getContext().getObjectByName(Identity.class, identityId);
        if (identity == null)
            throw new ObjectNotFoundException(Identity.class, identityId);
        // The authorizer needs the loaded identity, so it runs only after the lookup.
        authorize(new IdentityRoleOnIdentityAuthorizer(identity, roleId));
        Bundle role = getContext().getObjectById(Bundle.class, roleId);

        Map<String, Object> details = new HashMap<String, Object>();
        details.put("id", role.getId());
        details.put("name", role.getName());
        details.put("displayName", role.getDisplayableName());
        details.put("type", role.getType());
        details.put("description", role.getDescription(getLocale()));
        details.put("iiqElevatedAccess", role.isIiqElevatedAccess());
        details.put("permissions", getPermissions(role));
        details.put("targetAccounts", getTargetAccounts(identity, role));
        return details;
    }

    /**
     * Profiles without permissions are skipped, and a profile without an application gets no
     * explanation, so its permissions are never marked as elevated.
     */
    private List<RoleDialogPermissionDTO> getPermissions(Bundle role) {
        List<RoleDialogPermissionDTO> permissions = new ArrayList<RoleDialogPermissionDTO>();
        if (role.getProfiles() == null)
            return permissions;
        for (Profile profile : role.getProfiles()) {
            if (profile.getPermissions() == null)
                continue;
            String appId = (profile.getApplication() != null) ? profile.getApplication().getId() : null;
            for (Permission p : profile.getPermissions()) {
                // The explanation is looked up by application id and permission target; only its
                // elevated flag is used.
                Explanator.Explanation explanation = (appId != null) ? Explanator.get(appId, p.getTarget()) : null;
                permissions.add(new RoleDialogPermissionDTO(p.getTarget(), p.getRights(),
                                                            explanation != null && explanation.isIiqElevatedAccess()));
            }
        }
        return permissions;
    }

    /**
     * The accounts targeted by the identity's assignments of the role and by its detections
     * of the role.
     */
    private List<TargetAccountDTO> getTargetAccounts(Identity identity, Bundle role) {
        List<TargetAccountDTO> accounts = new ArrayList<TargetAccountDTO>();
        if (identity.getRoleAssignments() != null) {
            for (RoleAssignment ra : identity.getRoleAssignments()) {
                // A match on either the role id or the role name is enough.
                if (role.getId().equals(ra.getRoleId()) || role.getName().equals(ra.getRoleName()))
                    addTargets(accounts, identity, ra.getTargets(), role);
            }
        }
        if (identity.getRoleDetections() != null) {
            for (RoleDetection rd : identity.getRoleDetections()) {
                if (role.getId().equals(rd.getRoleId()) || role.getName().equals(rd.getRoleName()))
                    addTargets(accounts, identity, rd.getTargets(), role);
            }
        }
        return accounts;
    }

    /**
     * A null target list adds nothing; every target becomes one DTO that carries the role's name,
     * displayable name and elevated flag.
     */
    private static void addTargets(List<TargetAccountDTO> accounts, Identity identity, List<RoleTarget> targets, Bundle role) {
        if (targets == null)
            return;
        for (RoleTarget t : targets) {
            TargetAccountDTO dto = new TargetAccountDTO();
            dto.setApplication(t.getApplicationName());
            dto.setNativeIdentity(t.getNativeIdentity());
            dto.setAccount(getAccountName(identity, t));
            dto.setInstance(t.getInstance());
            dto.setSourceRole(role.getName());
            dto.setValue(role.getDisplayableName());
            dto.setIiqElevatedAccess(role.isIiqElevatedAccess());
            accounts.add(dto);
        }
    }

    /**
     * The display name of the identity's account that the target names, else its native
     * identity.
     */
    private static String getAccountName(Identity identity, RoleTarget target) {
        if (identity.getLinks() != null) {
            for (Link link : identity.getLinks()) {
                if (link.getApplication() != null && link.getDisplayName() != null
                    && Objects.equals(link.getApplication().getName(), target.getApplicationName())
                    && Objects.equals(link.getNativeIdentity(), target.getNativeIdentity()))
                    return link.getDisplayName();
            }
        }
        return target.getNativeIdentity();
    }
}
