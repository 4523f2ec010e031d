package branobex.cam.api.model;

/**
 * The identities without a role that hold unused access, one UnusedIdentityWithoutRoleRow each,
 * under the JSON key "items".
 */
public class UnusedIdentityWithoutRoleSummary {
}
