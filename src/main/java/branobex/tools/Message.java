/*
 * Holds a message's type, catalog key and argument array, and builds the text from them each time
 * it is asked for instead of storing it. getLocalizedMessage turns a null locale or time zone into
 * the default and converts the arguments to text through localizeArgs. It then formats the catalog
 * text with MessageFormat, or falls back to withArgs when there is no catalog text or the pattern
 * is rejected. The XML properties let a serialized message be rebuilt through the no-argument
 * constructor and the setters.
 */
package branobex.tools;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A message to show a user: a message catalog key, its arguments and a type (error, warning
 * or information). The text is rendered from the catalog (see {@link Internationalizer}) for a
 * locale with {@link MessageFormat}. A key the catalog has no text for is shown as it is,
 * followed by its arguments, so plain text may be passed as the key. Arguments that are
 * {@link Localizable} (such as other Messages) are localized first, dates are formatted in
 * the reader's locale and time zone.
 */
@XMLClass
public class Message implements Localizable, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Kinds of message.
     */
    public enum Type {
        Error,
        Warn,
        Info
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    //////////////////////////////////////////////////////////////////////

    private Type _type;
    private String _key;
    /**
     * Never null: every constructor and setParameters replace null with an empty array, and the
     * rendering code relies on that.
     */
    private Object[] _parameters;

    //////////////////////////////////////////////////////////////////////
    //
    // Constructors
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * An empty Info message, as the XML reader builds it.
     */
    public Message() {
        // With a bare null, the fixed-arity Message(Type, Throwable) is chosen over the varargs
        // constructor, so this runs with t null, leaving the key null and no arguments.
        this(Type.Info, null);
    }

    /**
     * An Info message.
     */
    public Message(String key) {
        this(Type.Info, key);
    }

    /**
     * An Info message with arguments.
     */
    public Message(String key, Object... args) {
        this(Type.Info, key, args);
    }

    public Message(Type type, String key, Object... args) {
        _type = type;
        _key = key;
        _parameters = (args != null) ? args : new Object[0];
    }

    /**
     * A message telling of a Throwable: the Message of a localizable exception, otherwise the
     * Throwable's own text.
     */
    public Message(Type type, Throwable t) {
        _type = type;
        _parameters = new Object[0];
        // The exception's Message supplies key and arguments, so it renders through the catalog
        // like any other; the argument array is shared with that Message, not copied.
        if (t instanceof AbstractLocalizableException) {
            Message m = ((AbstractLocalizableException)t).getMessageInstance();
            _key = m._key;
            _parameters = m._parameters;
        } else if (t != null) {
            // Without a localized message, toString is used as the key, so that text is shown as
            // it is unless the catalog holds it.
            _key = (t.getLocalizedMessage() != null) ? t.getLocalizedMessage() : t.toString();
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Factories
    //
    //////////////////////////////////////////////////////////////////////

    public static Message error(String key, Object... args) {
        return new Message(Type.Error, key, args);
    }

    public static Message warn(String key, Object... args) {
        return new Message(Type.Warn, key, args);
    }

    /**
     * An Info message, for rendering text.
     */
    public static Message localize(String key, Object... args) {
        return new Message(Type.Info, key, args);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Properties
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty
    public Type getType() {
        return _type;
    }

    public void setType(Type type) {
        _type = type;
    }

    @XMLProperty
    public String getKey() {
        return _key;
    }

    public void setKey(String key) {
        _key = key;
    }

    @XMLProperty(mode=SerializationMode.LIST)
    public List<Object> getParameters() {
        // Returns a fresh copy, so changing the list does not change the message; an empty
        // argument array is reported as null rather than an empty list.
        return (_parameters.length > 0) ? new ArrayList<Object>(Arrays.asList(_parameters)) : null;
    }

    public void setParameters(List<Object> parameters) {
        // toArray copies the list, so later changes to it do not reach the message; null clears
        // the arguments.
        _parameters = (parameters != null) ? parameters.toArray() : new Object[0];
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Localization
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * @return The text in the default locale and time zone, as for log output.
     */
    public String getMessage() {
        return getLocalizedMessage();
    }

    @Override
    public String getLocalizedMessage() {
        return getLocalizedMessage(Locale.getDefault(), TimeZone.getDefault());
    }

    /**
     * @return The text of the message; null only for a message without key and arguments.
     */
    @Override
    public String getLocalizedMessage(Locale locale, TimeZone timezone) {
        Locale l = (locale != null) ? locale : Locale.getDefault();
        TimeZone tz = (timezone != null) ? timezone : TimeZone.getDefault();
        // Arguments become text before the lookup, so nested Localizables render in the same
        // locale and time zone as this message.
        Object[] args = localizeArgs(l, tz);

        String text = Internationalizer.getMessage(_key, l);
        if (text != null) {
            try {
                // For example, text "Saved {0} items" with argument 3 gives "Saved 3 items". Dates
                // arrive here already as strings, so a pattern such as {0,date} makes
                // MessageFormat throw IllegalArgumentException and the fallback is used.
                return new MessageFormat(text, l).format(args);
            } catch (IllegalArgumentException e) {
                // A malformed pattern is shown as the raw text with its arguments.
                return withArgs(text, args);
            }
        }
        // With no catalog text the key itself is shown; key "Failed:" with arguments "x" and "y"
        // gives "Failed: x, y".
        return withArgs(_key, args);
    }

    @Override
    public String toString() {
        return getLocalizedMessage();
    }

    /**
     * The arguments with Localizables, Throwables and Dates turned into text.
     */
    private Object[] localizeArgs(Locale locale, TimeZone tz) {
        // A new array is filled so _parameters keep their original objects and can be rendered
        // again for another locale.
        Object[] args = new Object[_parameters.length];
        for (int i = 0; i < _parameters.length; i++) {
            Object arg = _parameters[i];
            if (arg instanceof Localizable) {
                arg = ((Localizable)arg).getLocalizedMessage(locale, tz);
            } else if (arg instanceof Throwable) {
                Throwable t = (Throwable)arg;
                arg = (t.getLocalizedMessage() != null) ? t.getLocalizedMessage() : t.toString();
            } else if (arg instanceof Date) {
                // A formatter is built for each Date argument with the catalog's default styles
                // and the reader's locale, then set to the reader's time zone so the clock time
                // shown is theirs.
                DateFormat format = DateFormat.getDateTimeInstance(Internationalizer.IIQ_DEFAULT_DATE_STYLE,
                        Internationalizer.IIQ_DEFAULT_TIME_STYLE, locale);
                format.setTimeZone(tz);
                arg = format.format((Date)arg);
            }
            args[i] = arg;
        }
        return args;
    }

    /**
     * Text followed by the arguments, separated by commas: the rendering of a key the catalog
     * has no text for.
     */
    private static String withArgs(String text, Object[] args) {
        // With no arguments the text is returned unchanged, which may be null.
        if (args.length == 0) {
            return text;
        }
        StringBuilder b = new StringBuilder();
        // Null text with arguments yields only the arguments, such as "x, y".
        if (text != null) {
            b.append(text);
            // A space is added only after non-empty text that does not already end in whitespace,
            // so "Saved" becomes "Saved 3" while "Saved " gets no second space.
            if (text.length() > 0 && !Character.isWhitespace(text.charAt(text.length() - 1))) {
                b.append(' ');
            }
        }
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                b.append(", ");
            }
            b.append(args[i]);
        }
        return b.toString();
    }
}
