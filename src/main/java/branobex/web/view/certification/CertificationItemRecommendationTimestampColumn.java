package branobex.web.view.certification;

import java.util.Date;
import java.util.Map;

import branobex.object.CertificationItem;
import branobex.object.Recommendation;
import branobex.tools.GeneralException;

/**
 * CertificationItemRecommendationTimestampColumn.java
 * A column definition for displaying recommendation timeStamp information on
 * CertificationItems.
 */
public class CertificationItemRecommendationTimestampColumn extends CertificationItemColumn {

    public CertificationItemRecommendationTimestampColumn() {
    }

    /*
     * Return the CertificationItem's Recommendation's timeStamp if the recommendation
     * is available, otherwise, just return null.
     */
    @Override
    public Object getValue(Map<String, Object> row) throws GeneralException {

        // Grab the actual item and if there is no item null it out
        CertificationItem item = getCertificationItem(row);
        Recommendation rec = null;
        Date timeStamp = null;

        // rec is assigned only when item is non-null, because && short-circuits.
        if ((item != null) && (rec = item.getRecommendation()) != null) {
            // There is a recommendation so let's get its timestamp
            timeStamp = rec.getTimeStamp();
        }

        // The raw Date is returned, not formatted text; null covers a missing item, a missing
        // recommendation, or a null timestamp alike.
        return timeStamp;
    }
}
