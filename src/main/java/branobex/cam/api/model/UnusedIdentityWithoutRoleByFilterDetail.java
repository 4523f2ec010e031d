package branobex.cam.api.model;

/**
 * The detail rows of the unused identities without a role of one service or privilege.
 */
public class UnusedIdentityWithoutRoleByFilterDetail {
}
