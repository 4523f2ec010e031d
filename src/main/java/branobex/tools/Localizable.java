package branobex.tools;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Something that can render itself as text for a locale and a time zone.
 */
public interface Localizable {

    /**
     * @return The text for the default locale and time zone.
     */
    String getLocalizedMessage();

    /**
     * @param locale    Locale of the text; null means the default locale.
     * @param timezone  Time zone for dates in the text; null means the default time zone.
     * @return The text for the given locale and time zone.
     */
    String getLocalizedMessage(Locale locale, TimeZone timezone);
}
