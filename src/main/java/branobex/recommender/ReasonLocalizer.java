/*
 * Turns one Reason into display text for a locale and time zone. It delegates to the
 * recommendation service with the catalog type given at construction. It formats the reason's key
 * itself only when no service is held.
 */
package branobex.recommender;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.TimeZone;

import branobex.api.BranoBexContext;
import branobex.object.Reason;
import branobex.tools.GeneralException;
import branobex.tools.Internationalizer;
import branobex.tools.Localizable;

public class ReasonLocalizer implements Localizable {

    private RecommendationService recoService;
    private Reason reason;
    private RecommenderResourceBundleControl.REASON_CATALOG_TYPE catalogType;

    public ReasonLocalizer(BranoBexContext context, Reason reason, RecommenderResourceBundleControl.REASON_CATALOG_TYPE catalogType){
        this.reason = reason;
        this.catalogType = catalogType;
        try {
            // A GeneralException from the factory is rethrown as IllegalStateException, so the
            // fallback branch below runs only if the factory returns null.
            recoService = RecommenderFactory.recommendationService(context);
        } catch (GeneralException e) {
            throw new IllegalStateException("failed creating recommendation service", e);
        }
    }

    @Override
    public String getLocalizedMessage() {
        return getLocalizedMessage(Locale.getDefault(), TimeZone.getDefault());
    }

    @Override
    public String getLocalizedMessage(Locale locale, TimeZone timezone) {
        if(recoService != null) {
            return recoService.getLocalizedReason(reason, locale, timezone, catalogType);
        } else {
            String msg = Internationalizer.getMessage(reason.getMessageKey(), locale);
            // A key with no entry in the message catalog is itself used as the MessageFormat
            // pattern.
            String messageKey = (msg != null ? msg : reason.getMessageKey());

            // Null parameters become an empty array, so any {0}-style placeholders stay in the
            // output as written.
            Object[] parameters = (reason.getParameters() != null ? reason.getParameters().toArray() : new Object[0]);
            return MessageFormat.format(messageKey, parameters);
        }
    }

}
