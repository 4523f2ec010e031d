package branobex.cam.api.model;

/**
 * One object an identity can reach, with the number of read, write and admin actions it holds
 * on it.
 */
public class IdentityAccessInfo {
}
