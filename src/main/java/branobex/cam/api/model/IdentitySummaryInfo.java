package branobex.cam.api.model;

/**
 * One row of the identity list: an identity, its type and how many of the objects it can reach
 * it has used.
 */
public class IdentitySummaryInfo {
}
