/*
 * Localizes all reasons carried by a recommendation into a list of strings. It prefers structured
 * Reason objects from a RecommendationReasonProvider and falls back to the provider's plain string
 * reasons. Each reason is rendered through its own ReasonLocalizer, using the catalog type chosen
 * at construction.
 */
package branobex.recommender;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.stream.Collectors;

import branobex.api.BranoBexContext;
import branobex.integration.Util;
import branobex.object.Reason;
import branobex.object.Recommendation;

public class ReasonsLocalizer {

    private BranoBexContext context;
    private RecommendationReasonProvider reasonProvider;
    private RecommenderResourceBundleControl.REASON_CATALOG_TYPE catalogType;

    public ReasonsLocalizer(BranoBexContext context, RecommendationReasonProvider reasonProvider, RecommenderResourceBundleControl.REASON_CATALOG_TYPE catalogType) {
        this.context = context;
        this.reasonProvider = reasonProvider;
        this.catalogType = catalogType;

    }

    /**
     * A Recommendation is localized against the general recommender catalog.
     */
    public ReasonsLocalizer(BranoBexContext context, Recommendation recommendation) {
        this(context, recommendation, RecommenderResourceBundleControl.REASON_CATALOG_TYPE.RECOMMENDER_CATALOG);
    }

    /**
     * Access request recommendations are localized against their own catalog.
     */
    public ReasonsLocalizer(BranoBexContext context, AccessRecommendation accessRequestRecommendation) {
        this(context, accessRequestRecommendation, RecommenderResourceBundleControl.REASON_CATALOG_TYPE.ACCESS_REQUEST_RECOMMENDER_CATALOG);
    }

    public List<String> getReasons() {
        return getReasons(Locale.getDefault(), TimeZone.getDefault());
    }

    public List<String> getReasons(Locale locale, TimeZone tz) {

        List<Reason> reasonMessages = null;

        // Structured messages take priority. Plain strings are wrapped as Reasons only when the
        // structured list is empty.
        if(!Util.isEmpty(reasonProvider.getReasonMessages())) {
            reasonMessages = reasonProvider.getReasonMessages();
        } else if(!Util.isEmpty(reasonProvider.getReasons())) {
            // fall back to the deprecated plain string reasons
            reasonMessages = reasonProvider.getReasons().stream()
                    .map(s -> new Reason(s))
                    .collect(Collectors.toList());
        }

        // A provider with neither kind of reason yields an empty list rather than null.
        if(reasonMessages == null) {
            reasonMessages = new ArrayList<>();
        }

        // Order is kept. Each reason gets a fresh ReasonLocalizer, which asks the factory for a
        // service every time.
        return reasonMessages.stream()
                .map(r -> new ReasonLocalizer(context, r, catalogType).getLocalizedMessage(locale, tz))
                .collect(Collectors.toList());
    }

}
