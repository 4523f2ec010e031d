/*
 * Turns a Message into the text and type the UI shows, rendering the message once at construction.
 */
package branobex.service;

import java.util.Locale;
import java.util.TimeZone;

import branobex.tools.Message;

/**
 * A message for the UI: its text in the user's locale (or the key, when it
 * has no text) and its kind.
 */
public class MessageDTO {

    private String messageOrKey;
    private Message.Type status;

    /**
     * The message rendered in the locale and time zone given (null for the
     * defaults).
     */
    public MessageDTO(Message message, Locale locale, TimeZone timeZone) {
        String text = message.getLocalizedMessage(locale, timeZone);
        // When the message gives no localized text, the key is kept so the UI still has something
        // to show.
        this.messageOrKey = (text != null) ? text : message.getKey();
        // A message without a type is shown as Info.
        this.status = (message.getType() != null) ? message.getType() : Message.Type.Info;
    }

    /**
     * The localized text, or the key when the message has no text.
     */
    public String getMessageOrKey() {
        return messageOrKey;
    }

    /**
     * The kind of message: error, warning or information.
     */
    public Message.Type getStatus() {
        return status;
    }
}
