package branobex.recommender;

import java.util.Locale;
import java.util.TimeZone;

import branobex.object.CertificationItem;
import branobex.object.Reason;
import branobex.object.Recommendation;
import branobex.tools.GeneralException;

/**
 * A recommender's service: it recommends the decision on a certification item
 * and resolves the reasons its recommendations give against its own reason
 * catalogs.
 */
public interface RecommendationService {

    /**
     * The reason's text in the locale: its key looked up in the catalog of
     * the given type, with the reason's parameters filled in.
     */
    String getLocalizedReason(Reason reason, Locale locale, TimeZone timeZone,
                              RecommenderResourceBundleControl.REASON_CATALOG_TYPE catalogType);

    /**
     * The decision recommended now on the item (its identity keeping the role or entitlement
     * under review), with the time stamp and the reasons as keys of the RECOMMENDER_CATALOG
     * with their parameters. The certification builders ask it for each item when the
     * certification definition has the attribute showRecommendations.
     */
    Recommendation getRecommendation(CertificationItem item) throws GeneralException;
}
