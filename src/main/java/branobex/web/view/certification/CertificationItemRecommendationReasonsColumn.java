package branobex.web.view.certification;

import java.util.List;
import java.util.Map;

import branobex.object.CertificationItem;
import branobex.object.Recommendation;
import branobex.recommender.ReasonsLocalizer;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * CertificationItemRecommendationReasonsColumn.java
 * A column definition for displaying recommendation reasons information on
 * CertificationItems.
 */
public class CertificationItemRecommendationReasonsColumn extends CertificationItemColumn {

    public CertificationItemRecommendationReasonsColumn() {
    }

    /*
     * Return the CertificationItem's Recommendation's reasons if the recommendation
     * is available, otherwise, just return null.
     */
    @Override
    public Object getValue(Map<String, Object> row) throws GeneralException {

        // Grab the actual item and if there is no item null it out
        CertificationItem item = getCertificationItem(row);
        Recommendation rec = null;
        String reason = null;

        // && short-circuits, so getRecommendation is only called on a non-null item; with no item
        // or no recommendation, reason stays null.
        if ((item != null) && (rec = item.getRecommendation()) != null) {
            // There is a recommendation so let's get the reason localized
            ReasonsLocalizer localizer = new ReasonsLocalizer(getContext().getBranoBexContext(), rec);
            List<String> reasons = localizer.getReasons(getLocale(), getTimeZone());
            // All localized reasons are joined into one quoted, comma-separated string, so a
            // single cell holds every reason.
            reason = Util.listToQuotedCsv(reasons, '"', true);
        }

        return reason;
    }
}
