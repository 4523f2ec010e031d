/*
 * Picks the mail sender from the system configuration and defines what every sender offers:
 * sending one compiled template with its options, plus a three-state send-immediately flag.
 * getEmailNotifier builds the SMTP notifier directly for a blank or "smtp" type. For any other
 * type it loads a class by name through this interface's class loader and calls its no-argument
 * constructor, so each call returns a new instance.
 */
package branobex.api;

import branobex.object.Configuration;
import branobex.object.EmailOptions;
import branobex.object.EmailTemplate;
import branobex.server.SMTPEmailNotifier;
import branobex.tools.EmailException;
import branobex.tools.GeneralException;

/**
 * Sends a compiled EmailTemplate. The system configuration's "emailNotifierType" chooses
 * the notifier: "smtp" (the default) sends through the SMTP server it names, "http" through
 * the HTTP mail endpoint of server/HTTPEmailNotifier; any other value names the class of an
 * EmailNotifier.
 */
public interface EmailNotifier {

    /**
     * System configuration key naming the notifier.
     */
    public static final String CONFIG_NOTIFIER_TYPE = "emailNotifierType";

    public static final String TYPE_SMTP = "smtp";
    public static final String TYPE_HTTP = "http";

    /**
     * The notifier of TYPE_HTTP, loaded by name so that SMTP mail does not depend on it.
     */
    public static final String HTTP_NOTIFIER_CLASS = "branobex.server.HTTPEmailNotifier";

    public void sendEmailNotification(BranoBexContext context, EmailTemplate template,
                                      EmailOptions options)
        throws GeneralException, EmailException;

    /**
     * Whether mail goes out at once rather than queued as a request; null when not set,
     * leaving it to the options.
     */
    public Boolean sendImmediate();

    public void setSendImmediate(Boolean immediate);

    /**
     * The notifier the configuration chooses; SMTP when it names none. A type that names no
     * EmailNotifier is refused.
     */
    public static EmailNotifier getEmailNotifier(Configuration config) throws GeneralException {
        // A missing configuration or key becomes the empty string and surrounding spaces are
        // dropped, so " smtp " and an unset key both choose SMTP.
        String type = (config != null) ? config.getString(CONFIG_NOTIFIER_TYPE) : null;
        type = (type != null) ? type.trim() : "";
        if (type.length() == 0 || TYPE_SMTP.equalsIgnoreCase(type))
            return new SMTPEmailNotifier();
        // Only "http" (in any case) maps to a fixed class; any other value, such as a fully
        // qualified class name, is used as the class name exactly as configured.
        String cname = TYPE_HTTP.equalsIgnoreCase(type) ? HTTP_NOTIFIER_CLASS : type;
        try {
            Class<?> cls = Class.forName(cname, true, EmailNotifier.class.getClassLoader());
            if (!EmailNotifier.class.isAssignableFrom(cls))
                throw new GeneralException("Not an email notifier: " + cname);
            return (EmailNotifier) cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            throw new GeneralException("Unknown email notifier type: " + type, e);
        }
    }
}
