package branobex.cam.api.model;

/**
 * One privilege tile on an identity page (user, group, role, service account or scope): the
 * privilege, its service, and whether and when it was last used.
 */
public class PrivilegeTileInfo {
}
