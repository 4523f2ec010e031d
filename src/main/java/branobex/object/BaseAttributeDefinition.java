/*
 * Holds the fields that every attribute definition shares and writes them as XML properties
 * through annotated getters, with plain setters for reading them back. Display text is derived
 * from these fields. A display name that is not blank wins over the name, and the locale-aware
 * form passes that result through the message catalog, falling back to it when no message is
 * found.
 */
package branobex.object;

import java.util.Locale;

import branobex.tools.Internationalizer;
import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLProperty;

/**
 * What attribute definitions of schemas and object configurations share:
 * a name, a value type, a display name, a description and whether the
 * attribute holds several values.
 */
public abstract class BaseAttributeDefinition extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    public static final String TYPE_STRING = "string";
    public static final String TYPE_BOOLEAN = "boolean";
    public static final String TYPE_INT = "int";
    public static final String TYPE_LONG = "long";
    public static final String TYPE_DATE = "date";

    /** Type of an attribute whose value refers to an identity. */
    public static final String TYPE_IDENTITY = "identity";

    /**
     * These fields are package-private, so subclasses and classes in this package can set them
     * directly without going through the setters.
     */
    String _name;
    String _type;
    String _displayName;
    String _description;
    boolean _multiValued;

    public BaseAttributeDefinition() {
    }

    @XMLProperty
    public String getName() {
        return _name;
    }

    public void setName(String s) {
        _name = s;
    }

    /**
     * The value type: one of the TYPE_ constants; null means string.
     */
    @XMLProperty
    public String getType() {
        return _type;
    }

    public void setType(String s) {
        _type = s;
    }

    @XMLProperty
    public String getDisplayName() {
        return _displayName;
    }

    public void setDisplayName(String s) {
        _displayName = s;
    }

    /**
     * The display name when there is one, else the name.
     */
    public String getDisplayableName() {
        // A display name of only spaces counts as absent, so "  " gives the name, and a null name
        // with no display name gives null.
        return (_displayName != null && _displayName.trim().length() > 0) ? _displayName : _name;
    }

    /**
     * The displayable name as text of the locale: a display name that is a
     * message key is looked up in the message catalog, else used as is.
     */
    public String getDisplayableName(Locale locale) {
        String name = getDisplayableName();
        // The lookup key is the displayable name itself, so a plain name such as "department" with
        // no catalog entry comes back unchanged.
        String text = Internationalizer.getMessage(name, locale);
        return (text != null) ? text : name;
    }

    @XMLProperty
    public String getDescription() {
        return _description;
    }

    public void setDescription(String s) {
        _description = s;
    }

    /**
     * This property is written under the XML name "multi" rather than under its property name.
     */
    @XMLProperty(xmlname = "multi")
    public boolean isMultiValued() {
        return _multiValued;
    }

    public void setMultiValued(boolean b) {
        _multiValued = b;
    }
}
