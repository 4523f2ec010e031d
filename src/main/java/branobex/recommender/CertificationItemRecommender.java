package branobex.recommender;

import branobex.object.CertificationItem;
import branobex.object.Recommendation;
import branobex.tools.GeneralException;

/**
 * A recommendation service that also recommends the decision on a certification item. The
 * certification builders ask it for each item when the certification definition has the
 * attribute showRecommendations.
 */
public interface CertificationItemRecommender extends RecommendationService {

    /**
     * The decision recommended now on the item (its identity keeping the role or entitlement
     * under review), with the time stamp and the reasons as keys of the RECOMMENDER_CATALOG
     * with their parameters.
     */
    Recommendation getRecommendation(CertificationItem item) throws GeneralException;
}
