/*
 * Stores and looks up localized descriptions of an object that is both a BranoBexObject and
 * Describable, going only through the object's own map getter and setter. Writes keep the map null
 * rather than empty. Reads try the exact key first, then the name parsed as a locale, then its
 * language, and finally the object's no-argument getDescription().
 */
package branobex.object;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.LocaleUtils;

/**
 * Reads and writes the localized descriptions of a {@link Describable} object through
 * its description map, whose keys are locale names such as "en_US" or "de".
 */
public class DescribableObject<T extends BranoBexObject & Describable> {

    private final T _object;

    public DescribableObject(T object) {
        _object = object;
    }

    /**
     * Set the description for one locale name; a null description removes it. The
     * object's map is created when the first description is added and dropped when
     * the last one is removed.
     */
    public void addDescription(String locale, String desc) {
        if (locale == null)
            return;
        // The object's map is changed in place and then set back. Setting it back is what installs
        // a newly created map, and it lets an emptied map become null. Example: {en=Hi} with
        // ("en", null) becomes empty and is stored as null.
        Map<String, String> descriptions = _object.getDescriptions();
        if (descriptions == null) {
            if (desc == null)
                return;
            descriptions = new TreeMap<String, String>();
        }
        if (desc == null)
            descriptions.remove(locale);
        else
            descriptions.put(locale, desc);
        _object.setDescriptions(descriptions.isEmpty() ? null : descriptions);
    }

    /**
     * The description for a locale name. A name that is not a stored key is read as a
     * locale ("en_US", "en-US", "en") and looked up as {@link #getDescription(Locale)}
     * does; a name that is no locale gives the object's plain description.
     */
    public String getDescription(String locale) {
        if (locale == null)
            return _object.getDescription();
        Map<String, String> descriptions = _object.getDescriptions();
        String desc = (descriptions != null) ? descriptions.get(locale) : null;
        if (desc != null)
            return desc;
        Locale parsed;
        try {
            // Hyphens become underscores, so "en-US" and "en_US" both reach a stored "en_US", or a
            // stored "en" when only the language is kept.
            parsed = LocaleUtils.toLocale(locale.trim().replace('-', '_'));
        } catch (IllegalArgumentException e) {
            return _object.getDescription();
        }
        return getDescription(parsed);
    }

    /**
     * The description for a locale: the one stored under the full locale name, else
     * under its language, else the object's plain description.
     */
    public String getDescription(Locale locale) {
        Map<String, String> descriptions = _object.getDescriptions();
        if (descriptions != null && locale != null) {
            // Locale.toString gives names such as "en_US". With only "en" stored, Locale.US misses
            // the full name and is found by its language.
            String desc = descriptions.get(locale.toString());
            if (desc == null)
                desc = descriptions.get(locale.getLanguage());
            if (desc != null)
                return desc;
        }
        return _object.getDescription();
    }
}
