package branobex.cam.api.model;

/**
 * A network reachable from a shadow (unmanaged) account, listed next to the known and unknown
 * accounts (ShadowAccountDetail) of a shadow-access answer.
 */
public class ShadowNetwork {
}
