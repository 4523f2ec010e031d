/*
 * Exception whose text comes from a Message when one has been set, and otherwise from the plain
 * text given at construction. getMessage and the no-argument getLocalizedMessage both lead to the
 * form that takes a locale and time zone, filled in with the JVM defaults. So every read of the
 * text takes one branch: render the Message, or return the superclass's stored text.
 */
package branobex.tools;

import java.util.Locale;
import java.util.TimeZone;

/**
 * An exception whose text is a {@link Message}, rendered from the message catalog for the
 * reader's locale. Without a Message it falls back to the plain text the exception was built
 * with (or its cause's).
 */
public abstract class AbstractLocalizableException extends Exception implements Localizable {

    private static final long serialVersionUID = 1L;

    /**
     * The message of this exception; null until set.
     */
    private Message _message;

    public AbstractLocalizableException() {
        super();
    }

    public AbstractLocalizableException(String message) {
        super(message);
    }

    public AbstractLocalizableException(Throwable t) {
        super(t);
    }

    /**
     * Sets the Message this exception's text is rendered from.
     */
    public void setLocalizedMessage(Message message) {
        _message = message;
    }

    /**
     * @return The Message of this exception. When none was set, an Error Message holding the
     *     plain text of the exception (or its class name if it has no text); never null.
     */
    public Message getMessageInstance() {
        if (_message != null) {
            return _message;
        }
        // Read from super, because getMessage is overridden here and would not give the
        // construction text.
        String text = super.getMessage();
        return new Message(Message.Type.Error, text != null ? text : getClass().getName());
    }

    /**
     * @return The text in the default locale and time zone.
     */
    @Override
    public String getMessage() {
        return getLocalizedMessage();
    }

    @Override
    public String getLocalizedMessage() {
        // Throwable.toString reads getLocalizedMessage, so printed stack traces show the rendered
        // Message too.
        return getLocalizedMessage(Locale.getDefault(), TimeZone.getDefault());
    }

    @Override
    public String getLocalizedMessage(Locale locale, TimeZone timezone) {
        if (_message != null) {
            return _message.getLocalizedMessage(locale, timezone);
        }
        // super.getMessage is called directly, because this.getMessage would loop back here
        // without end.
        return super.getMessage();
    }
}
