/*
 * Captures a recommendation as plain values: the decision as a string, its timestamp, and its
 * reasons already localized for the given locale and time zone.
 */
package branobex.recommender;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import branobex.api.BranoBexContext;
import branobex.object.Recommendation;

public class RecommendationDTO {

    private String recommendedDecision;
    private Date timeStamp;
    private List<String> reasons;

    public RecommendationDTO(BranoBexContext context, Recommendation recommendation, Locale locale, TimeZone tz) {
        // The decision's toString is stored, or null when the recommendation has no decision.
        this.recommendedDecision = recommendation.getRecommendedDecision() != null ? recommendation.getRecommendedDecision().toString() : null;
        this.timeStamp = recommendation.getTimeStamp();

        //reasons
        ReasonsLocalizer reasonsLocalizer = new ReasonsLocalizer(context, recommendation);
        // Reasons are rendered once here, using the general recommender catalog. Showing them in
        // another locale needs a new DTO or a call to setReasons.
        this.reasons = reasonsLocalizer.getReasons(locale, tz);
    }

    public List<String> getReasons() {
        return reasons;
    }

    public void setReasons(List<String> reasons) {
        this.reasons = reasons;
    }

    public String getRecommendedDecision() {
        return recommendedDecision;
    }

    public void setRecommendedDecision(String recommendedDecision) {
        this.recommendedDecision = recommendedDecision;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }
}
