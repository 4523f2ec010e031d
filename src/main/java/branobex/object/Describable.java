package branobex.object;

import java.util.Locale;
import java.util.Map;

/**
 * An object that carries descriptions in several languages, keyed by locale name
 * (for example "en_US").
 */
public interface Describable {

    /**
     * All descriptions by locale name, or null.
     */
    Map<String, String> getDescriptions();

    /**
     * Replace all descriptions.
     */
    void setDescriptions(Map<String, String> map);

    /**
     * Add or replace the description for one locale.
     */
    void addDescription(String locale, String desc);

    /**
     * The description for a locale given by name.
     */
    String getDescription(String locale);

    /**
     * The description for a locale.
     */
    String getDescription(Locale locale);
}
