/*
 * Exercises the locale-keyed descriptions of a Classification: lookups by Locale and by locale
 * string, the fallback order, and the map kept under the sysDescriptions attribute, including its
 * removal once it is empty.
 */
package branobex.object;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;

class DescribableObjectTest {

    /**
     * A classification's descriptions live in its attributes; a lookup takes the exact
     * locale, then its language, then the plain description, and a locale name that is
     * not stored is read as a locale.
     */
    @Test
    void descriptionFallsBackFromLocaleToLanguageToPlain() {
        Classification c = new Classification();
        c.setDescription("plain");
        c.addDescription("en_US", "US text");
        c.addDescription("de", "deutscher Text");

        assertEquals("US text", c.getDescription(Locale.US));
        // GERMANY is de_DE, which is not stored, so the lookup falls back to the language key de.
        assertEquals("deutscher Text", c.getDescription(Locale.GERMANY));
        // FRENCH has neither an exact nor a language entry, which leaves the plain description.
        assertEquals("plain", c.getDescription(Locale.FRENCH));
        // The hyphenated en-US reaches the en_US entry, so the string is parsed as a locale rather
        // than used as a raw key.
        assertEquals("US text", c.getDescription("en-US"));
        assertEquals("deutscher Text", c.getDescription("de_AT"));
        assertEquals("plain", c.getDescription("not a locale"));
        assertEquals("deutscher Text", ((Map<?, ?>) c.getAttribute("sysDescriptions")).get("de"));
    }

    /**
     * Removing the last description drops the map from the attributes.
     */
    @Test
    void removingLastDescriptionDropsMap() {
        Classification c = new Classification();
        c.addDescription("en", "text");
        // A null text removes the en entry, and because it was the only entry the whole map goes.
        c.addDescription("en", null);
        assertNull(c.getDescriptions());
        assertNull(c.getAttribute("sysDescriptions"));
    }
}
