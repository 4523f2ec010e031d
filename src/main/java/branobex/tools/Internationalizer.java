/*
 * Static entry points into the message catalog and into locale-aware date formatting. getMessage
 * loads the catalog for the requested locale and returns the raw pattern or null, and never throws
 * for a missing catalog or key. getLocalizedDate formats a date with a new DateFormat on each call
 * and fills in the default locale and time zone when none is given. The comparator collates
 * non-null strings by the default locale.
 */
package branobex.tools;

import java.text.Collator;
import java.text.DateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.TimeZone;

/**
 * Access to the message catalog (the resource bundle <code>BranoBexMessages</code>) and the
 * locale-dependent formats of dates and strings.
 */
public class Internationalizer {

    /**
     * Base name of the message catalog, <code>BranoBexMessages.properties</code> and its
     * locale variants at the root of the class path.
     */
    private static final String MESSAGE_CATALOG = "BranoBexMessages";

    /**
     * DateFormat style of the date part when no style is given.
     */
    public static final int IIQ_DEFAULT_DATE_STYLE = DateFormat.SHORT;

    /**
     * DateFormat style of the time part when no style is given.
     */
    public static final int IIQ_DEFAULT_TIME_STYLE = DateFormat.LONG;

    /**
     * Orders strings by the collation rules of the default locale; null comes first.
     */
    public static final Comparator<String> INTERNATIONALIZED_STRING_COMPARATOR = new Comparator<String>() {
        @Override
        public int compare(String s1, String s2) {
            // Nulls sort first: compare(null, "a") is -1, compare("a", null) is 1, and two nulls
            // are equal.
            if (s1 == null || s2 == null) {
                return (s1 == null) ? ((s2 == null) ? 0 : -1) : 1;
            }
            // Collator instances are not thread-safe, so each comparison takes its own.
            return Collator.getInstance().compare(s1, s2);
        }
    };

    /**
     * No instances are made; only the static members are used.
     */
    private Internationalizer() {
    }

    /**
     * @param key     Message catalog key.
     * @param locale  Locale of the text; null means the default locale.
     * @return The catalog text of the key (a MessageFormat pattern, unformatted), or null when
     *     the key is null or the catalog has no text for it.
     */
    public static String getMessage(String key, Locale locale) {
        if (key == null) {
            return null;
        }
        try {
            // The no-fallback control stops the lookup from switching to the JVM default locale's
            // bundle. French with no French file uses the base file, even when the default locale
            // has its own file. Parent chains still apply, so fr_CA falls back to fr.
            ResourceBundle bundle = ResourceBundle.getBundle(MESSAGE_CATALOG,
                    locale != null ? locale : Locale.getDefault(),
                    ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES));
            // containsKey also searches parent bundles; testing it first avoids the
            // MissingResourceException that getString throws for an absent key.
            return bundle.containsKey(key) ? bundle.getString(key) : null;
        } catch (MissingResourceException e) {
            // Reached when not even the base catalog can be found.
            return null;
        }
    }

    /**
     * @param date         The date; null gives null.
     * @param includeTime  True to show the time of day after the date.
     * @param locale       Locale of the format; null means the default locale.
     * @param timeZone     Time zone of the format; null means the default time zone.
     * @return The date in the default styles of the locale.
     */
    public static String getLocalizedDate(Date date, boolean includeTime, Locale locale, TimeZone timeZone) {
        if (date == null) {
            return null;
        }
        Locale l = (locale != null) ? locale : Locale.getDefault();
        // SHORT style for the date and LONG style for the time; the exact text depends on the
        // locale.
        DateFormat format = includeTime
            ? DateFormat.getDateTimeInstance(IIQ_DEFAULT_DATE_STYLE, IIQ_DEFAULT_TIME_STYLE, l)
            : DateFormat.getDateInstance(IIQ_DEFAULT_DATE_STYLE, l);
        // Each call makes a new DateFormat, so setting its zone affects no other caller.
        format.setTimeZone((timeZone != null) ? timeZone : TimeZone.getDefault());
        return format.format(date);
    }
}
