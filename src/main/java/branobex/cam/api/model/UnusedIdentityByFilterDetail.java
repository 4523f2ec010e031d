package branobex.cam.api.model;

/**
 * The detail rows of the unused identities of one service or privilege, like
 * UnusedRolesByFilterDetail does for roles.
 */
public class UnusedIdentityByFilterDetail {
}
