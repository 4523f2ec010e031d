/*
 * Holds only the catalog type enum; the private constructor keeps the class from being
 * instantiated, and callers pass a REASON_CATALOG_TYPE constant to choose the catalog a reason key
 * is resolved in.
 */
package branobex.recommender;

/**
 * Names the reason catalogs of the recommenders. A recommender gives its
 * reasons as message keys of one of these catalogs, and the recommendation
 * service resolves a key in the catalog it is told.
 */
public class RecommenderResourceBundleControl {

    /**
     * The catalog a reason's key belongs to.
     */
    public enum REASON_CATALOG_TYPE {
        /** Reasons of certification recommendations. */
        RECOMMENDER_CATALOG,
        /** Reasons of access request recommendations. */
        ACCESS_REQUEST_RECOMMENDER_CATALOG
    }

    private RecommenderResourceBundleControl() {
    }
}
