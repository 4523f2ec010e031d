package branobex.recommender;

import java.util.Locale;
import java.util.TimeZone;

import branobex.object.Reason;

/**
 * A recommender's service: it resolves the reasons its recommendations give
 * against its own reason catalogs.
 */
public interface RecommendationService {

    /**
     * The reason's text in the locale: its key looked up in the catalog of
     * the given type, with the reason's parameters filled in.
     */
    String getLocalizedReason(Reason reason, Locale locale, TimeZone timeZone,
                              RecommenderResourceBundleControl.REASON_CATALOG_TYPE catalogType);
}
