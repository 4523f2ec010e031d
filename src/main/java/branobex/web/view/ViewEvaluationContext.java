/*
 * Carries what list-view columns need while computing values: the BranoBexContext to read objects
 * through, plus a locale and a time zone that are never null. The fallback to the JVM defaults
 * happens once, in the constructor, so the getters return fixed values and a later change of the
 * JVM defaults is not seen.
 */
package branobex.web.view;

import java.util.Locale;
import java.util.TimeZone;

import branobex.api.BranoBexContext;

/**
 * What the columns of a list view work with while they compute their
 * values: the context to read objects through, and the viewer's locale and
 * time zone (the server's when not given).
 */
public class ViewEvaluationContext {

    /**
     * Stored as given, null included; only the locale and the time zone get defaults.
     */
    private final BranoBexContext context;
    private final Locale locale;
    private final TimeZone timeZone;

    public ViewEvaluationContext(BranoBexContext context, Locale locale, TimeZone timeZone) {
        this.context = context;
        this.locale = (locale != null) ? locale : Locale.getDefault();
        this.timeZone = (timeZone != null) ? timeZone : TimeZone.getDefault();
    }

    public BranoBexContext getBranoBexContext() {
        return context;
    }

    public Locale getLocale() {
        return locale;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }
}
