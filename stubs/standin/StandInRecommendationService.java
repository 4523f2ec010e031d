package standin;

import java.text.DateFormat;
import java.text.Format;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import branobex.object.Reason;
import branobex.recommender.RecommendationService;
import branobex.recommender.RecommenderResourceBundleControl.REASON_CATALOG_TYPE;
import branobex.tools.Internationalizer;

/**
 * STAND-IN for the outside recommender's reason service (no registry serves one). It is chosen
 * by naming this class in the system configuration entry {@code recommendationServiceClass}
 * (see recommender/RecommenderFactory). It resolves a reason's message key in the reason catalog
 * of the given type (certification or access request recommendations), in the requested language
 * when the catalog has it, else in English; a key that catalog lacks is looked up in the
 * program's message catalog, else used as the pattern itself. The reason's parameters are filled
 * in with MessageFormat in the locale, dates shown in the given time zone.
 */
public class StandInRecommendationService implements RecommendationService {

    private static final Map<REASON_CATALOG_TYPE, Map<String, Map<String, String>>> CATALOGS = new HashMap<>();

    static {
        Map<String, Map<String, String>> cert = new HashMap<>();
        cert.put("en", Map.of(
            "recommender_reason_peers_have_access", "{0} of {1} peers of the identity have this access",
            "recommender_reason_same_manager", "Peers reporting to {0} have this access",
            "recommender_reason_last_used", "Last used on {0,date,long}"));
        cert.put("de", Map.of(
            "recommender_reason_peers_have_access", "{0} von {1} Kollegen der Identit\u00e4t haben diesen Zugriff",
            "recommender_reason_same_manager", "Mitarbeiter von {0} haben diesen Zugriff"));
        CATALOGS.put(REASON_CATALOG_TYPE.RECOMMENDER_CATALOG, cert);

        Map<String, Map<String, String>> request = new HashMap<>();
        request.put("en", Map.of(
            "recommender_reason_requested_by_peers", "{0} peers requested this access",
            "recommender_reason_same_department", "Usual access in department {0}"));
        CATALOGS.put(REASON_CATALOG_TYPE.ACCESS_REQUEST_RECOMMENDER_CATALOG, request);
    }

    @Override
    public String getLocalizedReason(Reason reason, Locale locale, TimeZone timeZone, REASON_CATALOG_TYPE catalogType) {
        Locale loc = (locale != null) ? locale : Locale.getDefault();
        String key = reason.getMessageKey();
        Map<String, Map<String, String>> catalog = CATALOGS.getOrDefault(catalogType, Map.of());
        String pattern = catalog.getOrDefault(loc.getLanguage(), Map.of()).get(key);
        if (pattern == null)
            pattern = catalog.getOrDefault("en", Map.of()).get(key);
        if (pattern == null)
            pattern = Internationalizer.getMessage(key, loc);
        if (pattern == null)
            pattern = key;
        MessageFormat format = new MessageFormat(pattern, loc);
        for (Format f : format.getFormats()) {
            if (f instanceof DateFormat && timeZone != null)
                ((DateFormat) f).setTimeZone(timeZone);
        }
        Object[] params = (reason.getParameters() != null) ? reason.getParameters().toArray() : new Object[0];
        return format.format(params);
    }
}
