/*
 * Holds a policy's type, its executor class name, free attributes and descriptions per locale, and
 * resolves a description for a Locale with fallback. Descriptions live in one map keyed by locale
 * text. addDescription creates that map on first use as a TreeMap sorted by key, while
 * setDescriptions keeps whatever map it is given.
 */
package branobex.object;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A rule set that identities must obey, such as separation of duties or activity
 * limits. Its constraints (GenericConstraint, ActivityConstraint) point back to it;
 * breaking one gives a PolicyViolation.
 */
@XMLClass
public class Policy extends BranoBexObject implements Describable {

    private static final long serialVersionUID = 1L;

    String _type;
    Map<String, String> _descriptions;
    String _executor;
    Attributes<String, Object> _attributes;

    public Policy() {
    }

    /**
     * The kind of policy, for example "SOD", "Activity" or "GenericSOD".
     */
    @XMLProperty
    public String getType() {
        return _type;
    }

    public void setType(String type) {
        _type = type;
    }

    /**
     * The class of the policy's PolicyExecutor; loaded from the plugin named in the
     * attribute "pluginName" when there is one.
     */
    @XMLProperty
    public String getExecutor() {
        return _executor;
    }

    public void setExecutor(String executor) {
        _executor = executor;
    }

    @XMLProperty
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> attributes) {
        _attributes = attributes;
    }

    public String getString(String name) {
        // Null when no attributes are set, as well as when the name is missing.
        return (_attributes != null) ? _attributes.getString(name) : null;
    }

    /** Descriptions by locale name ("en_US", "de" ...). */
    @XMLProperty
    public Map<String, String> getDescriptions() {
        return _descriptions;
    }

    public void setDescriptions(Map<String, String> map) {
        _descriptions = map;
    }

    /** Set the description for one locale; a null description removes it. */
    public void addDescription(String locale, String desc) {
        if (locale == null)
            return;
        // Created as a TreeMap, so descriptions added this way stay in key order; a map passed to
        // setDescriptions keeps its own type and order.
        if (_descriptions == null)
            _descriptions = new TreeMap<String, String>();
        if (desc == null)
            _descriptions.remove(locale);
        else
            _descriptions.put(locale, desc);
    }

    /** The description for a locale name, without fallback. */
    public String getDescription(String locale) {
        return (_descriptions != null && locale != null) ? _descriptions.get(locale) : null;
    }

    /**
     * The description for the locale: the exact locale's, else its language's, else the
     * plain description.
     */
    public String getDescription(Locale locale) {
        if (_descriptions != null && locale != null) {
            // Locale.toString gives, for example, "de_CH" for German in Switzerland; when that key
            // is absent the language alone, "de", is tried.
            String d = _descriptions.get(locale.toString());
            if (d == null)
                d = _descriptions.get(locale.getLanguage());
            if (d != null)
                return d;
        }
        // Reached when there are no descriptions, the locale is null, or neither key is found.
        return getDescription();
    }
}
