package branobex.cam.api.model;

/**
 * The detail rows of the unused identities of one service or privilege, taken role by role.
 */
public class UnusedIdentityByFilterByRoleDetail {
}
