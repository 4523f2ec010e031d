/*
 * Checks how recommendation reasons become text in three cases: the column with no recommender
 * configured, ReasonsLocalizer with a configured recommender class, and the column passing the
 * view's locale to that recommender. The configuration and the item come from a proxy
 * BranoBexContext that answers only getConfiguration and getObjectById. The recommender is named
 * in the configuration by class name under RecommenderFactory.RECOMMENDATION_SERVICE_CLASS. The
 * two nested services put either the catalog type or the locale's language in front of the message
 * key, so the assertions show which argument reached them.
 */
package branobex.web.view.certification;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.object.CertificationItem;
import branobex.object.ColumnConfig;
import branobex.object.Configuration;
import branobex.object.Reason;
import branobex.object.Recommendation;
import branobex.recommender.AccessRecommendation;
import branobex.recommender.ReasonsLocalizer;
import branobex.recommender.RecommendationService;
import branobex.recommender.RecommenderFactory;
import branobex.recommender.RecommenderResourceBundleControl;
import branobex.web.view.ViewEvaluationContext;

/**
 * Recommendation reasons of certification items, localized from the message catalog or by the
 * configured recommender. The context is a stand-in holding one item and the system
 * configuration.
 */
class CertificationItemRecommendationReasonsColumnTest {

    /** A recommender that tags each reason with the catalog it was asked to use. */
    public static class TaggingService implements RecommendationService {
        /**
         * Returns the catalog type, a colon and the message key. For an access recommendation with
         * key peers_have_it, that gives "ACCESS_REQUEST_RECOMMENDER_CATALOG:peers_have_it".
         */
        @Override
        public String getLocalizedReason(Reason reason, Locale locale, TimeZone timeZone,
                                         RecommenderResourceBundleControl.REASON_CATALOG_TYPE catalogType) {
            return catalogType + ":" + reason.getMessageKey();
        }

        @Override
        public Recommendation getRecommendation(CertificationItem item) {
            // Any path that asks this service for a recommendation fails the test.
            throw new IllegalStateException("the columns only localize reasons");
        }
    }

    /** A recommender that tags each reason with the language it was asked for. */
    public static class LanguageService extends TaggingService {
        @Override
        public String getLocalizedReason(Reason reason, Locale locale, TimeZone timeZone,
                                         RecommenderResourceBundleControl.REASON_CATALOG_TYPE catalogType) {
            // Locale.GERMAN gives the language "de", so the reason becomes "de:peers_have_it".
            return locale.getLanguage() + ":" + reason.getMessageKey();
        }
    }

    /**
     * Any method other than the two answered here throws, naming the method.
     */
    private static BranoBexContext context(Configuration config, CertificationItem item) {
        return (BranoBexContext) Proxy.newProxyInstance(BranoBexContext.class.getClassLoader(),
            new Class<?>[] { BranoBexContext.class }, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "getConfiguration": return config;
                    // args[1] is the id being looked up. The item is returned only for its own id,
                    // which is how the column finds the item for a row's "id".
                    case "getObjectById": return item.getId().equals(args[1]) ? item : null;
                    default: throw new IllegalStateException(method.getName());
                }
            });
    }

    /**
     * The parameters are stored as a list in the order given.
     */
    private static Reason reason(String key, Object... params) {
        Reason r = new Reason(key);
        r.setParameters(Arrays.asList(params));
        return r;
    }

    /**
     * With no recommender configured, each reason key is looked up in the message catalog (an
     * unknown key is its own pattern) and the reasons fill one quoted CSV cell.
     */
    @Test
    void reasonsFromTheMessageCatalog() throws Exception {
        Recommendation rec = new Recommendation();
        rec.setReasonMessages(Arrays.asList(reason("recommendation_decision_yes"),
                                            reason("{0} of {1} peers have it", 3, 4)));
        CertificationItem item = new CertificationItem();
        item.setId("ci1");
        item.setRecommendation(rec);

        CertificationItemRecommendationReasonsColumn column = new CertificationItemRecommendationReasonsColumn();
        column.init(new ViewEvaluationContext(context(new Configuration(), item), Locale.ENGLISH, null),
                    new ColumnConfig("reasons", "recommendation"));
        Map<String, Object> row = Collections.singletonMap("id", "ci1");

        // The column adds "id" after "recommendation" to its projection, which is the value it
        // looks the item up by.
        assertEquals(Arrays.asList("recommendation", "id"), column.getProjectionColumns());
        // "recommendation_decision_yes" becomes "Yes". Each reason is quoted, and the two are
        // joined by a comma into one cell.
        assertEquals("\"Yes\",\"3 of 4 peers have it\"", column.getValue(row));
    }

    /**
     * The configured recommender localizes the reasons, from the access request catalog for an
     * access recommendation.
     */
    @Test
    void configuredRecommenderLocalizes() {
        Configuration config = new Configuration();
        config.put(RecommenderFactory.RECOMMENDATION_SERVICE_CLASS, TaggingService.class.getName());
        AccessRecommendation rec = new AccessRecommendation();
        rec.setReasonMessages(Collections.singletonList(reason("peers_have_it")));

        // ReasonsLocalizer is called directly, and the AccessRecommendation type is what selects
        // the access request catalog.
        List<String> reasons = new ReasonsLocalizer(context(config, new CertificationItem()), rec).getReasons();

        assertEquals(Collections.singletonList("ACCESS_REQUEST_RECOMMENDER_CATALOG:peers_have_it"), reasons);
    }

    /** The column asks for the reasons in the view's language (a request's Accept-Language). */
    @Test
    void reasonsInTheViewsLanguage() throws Exception {
        Configuration config = new Configuration();
        config.put(RecommenderFactory.RECOMMENDATION_SERVICE_CLASS, LanguageService.class.getName());
        Recommendation rec = new Recommendation();
        rec.setReasonMessages(Collections.singletonList(reason("peers_have_it")));
        CertificationItem item = new CertificationItem();
        item.setId("ci2");
        item.setRecommendation(rec);

        CertificationItemRecommendationReasonsColumn column = new CertificationItemRecommendationReasonsColumn();
        // The view's locale is German, and that locale is what reaches the service.
        column.init(new ViewEvaluationContext(context(config, item), Locale.GERMAN, null),
                    new ColumnConfig("reasons", "recommendation"));

        assertEquals("\"de:peers_have_it\"", column.getValue(Collections.singletonMap("id", "ci2")));
    }
}
