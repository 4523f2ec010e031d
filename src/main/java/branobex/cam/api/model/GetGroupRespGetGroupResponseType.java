/*
 * Tells whether a group answer lists the group's roles or the services it reaches.
 */
package branobex.cam.api.model;

/**
 * What a group answer holds: the roles of the group or the services it
 * reaches.
 */
public enum GetGroupRespGetGroupResponseType {
    ROLES,
    SERVICES
}
