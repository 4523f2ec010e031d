package branobex.cam.api.model;

/**
 * The identities with unused access, one UnusedIdentityRow each, under the JSON key "items".
 */
public class UnusedIdentitySummary {
}
