/*
 * Resolves a row's certification item and renders its recommendation's recommended decision as
 * text in the column's locale and time zone.
 */
package branobex.web.view.certification;

import java.util.Map;

import branobex.object.CertificationItem;
import branobex.object.Recommendation;
import branobex.tools.GeneralException;

/**
 * Column showing the localized recommended decision of the certification item's recommendation.
 */
public class CertificationItemRecommendationColumn extends CertificationItemColumn {

    @Override
    public Object getValue(Map<String, Object> row)
            throws GeneralException {

        String val = null;

        CertificationItem item = getCertificationItem(row);
        // A row with no item, or an item without a recommendation, leaves the value null rather
        // than raising an error.
        if (item != null) {
            Recommendation rec = item.getRecommendation();
            if (rec != null) {
                val = rec.getRecommendedDecision().getLocalizedMessage(getLocale(), getTimeZone());
            }
            
        }

        return val;
    }
}
