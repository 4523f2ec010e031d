/*
 * Turns an EmailTemplate and EmailOptions into a MIME message and either sends it over SMTP now or
 * hands it to the request queue for later delivery. sendEmailNotification is the entry point. It
 * compiles the template, checks that some recipient exists, chooses between queueing and sending,
 * and sorts javax.mail failures into plain EmailExceptions or a re-queue with a
 * RetryableEmailException. send builds the session properties from configuration and template,
 * assembles a single-part or multipart body and calls Transport.send. The only instance state is
 * the optional immediate flag, which overrides each call's own choice.
 */
package branobex.server;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Address;
import javax.mail.AuthenticationFailedException;
import javax.mail.Authenticator;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.SendFailedException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.EmailNotifier;
import branobex.api.EncodingUtil;
import branobex.api.RequestManager;
import branobex.object.BranoBexObject;
import branobex.object.Configuration;
import branobex.object.EmailFileAttachment;
import branobex.object.EmailOptions;
import branobex.object.EmailTemplate;
import branobex.object.Request;
import branobex.object.RequestDefinition;
import branobex.object.Resolver;
import branobex.request.EmailRequestExecutor;
import branobex.tools.EmailException;
import branobex.tools.EmailUtil;
import branobex.tools.GeneralException;
import branobex.tools.RetryableEmailException;
import branobex.tools.Util;

/**
 * Sends mail through an SMTP server with javax.mail. The template is compiled first
 * (EmailTemplate.compile renders its $(name) references with the options' variables). The
 * server and account come from the system configuration (keys below), the template's host
 * and session properties override them. Mail not asked to go out at once is queued as an "Email Request" (run later by
 * request/EmailRequestExecutor) when that RequestDefinition exists. A failure to reach the
 * server is retryable: the mail is queued again unless the options say no retry, and a
 * RetryableEmailException tells the caller; a refused address or message is an
 * EmailException.
 */
public class SMTPEmailNotifier implements EmailNotifier {

    private static final Log log = LogFactory.getLog(SMTPEmailNotifier.class);

    /**
     * System configuration keys of the SMTP settings; the password key is
     * Configuration.SmtpConfiguration.Password and may hold an encrypted value.
     */
    public static final String CONFIG_HOST = "defaultEmailHost";
    public static final String CONFIG_PORT = "defaultEmailPort";
    public static final String CONFIG_FROM = "defaultEmailFromAddress";
    public static final String CONFIG_USERNAME = "smtpUsername";
    public static final String CONFIG_ENCRYPTION = "smtpEncryption";
    public static final String CONFIG_CONNECTION_TIMEOUT = "emailConnectionTimeout";
    public static final String CONFIG_READ_TIMEOUT = "emailReadTimeout";

    /**
     * Values of CONFIG_ENCRYPTION.
     */
    public static final String ENCRYPTION_SSL = "SSL";
    public static final String ENCRYPTION_TLS = "TLS";

    public static final int DEFAULT_PORT = 25;

    /**
     * Milliseconds to wait for the server when the configuration sets no time-out.
     */
    public static final int DEFAULT_TIMEOUT = 30000;

    /**
     * The RequestDefinition of queued mail.
     */
    public static final String EMAIL_REQUEST_DEFINITION = "Email Request";

    /**
     * Null leaves the choice to each call's options; true or false overrides
     * EmailOptions.isSendImmediate but never isForceImmediate.
     */
    private Boolean _immediate;

    public SMTPEmailNotifier() {
    }

    public Boolean sendImmediate() {
        return _immediate;
    }

    public void setSendImmediate(Boolean immediate) {
        _immediate = immediate;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Sending
    //
    //////////////////////////////////////////////////////////////////////

    public void sendEmailNotification(BranoBexContext context, EmailTemplate template,
                                      EmailOptions options)
        throws GeneralException, EmailException {

        // Checked before compile, so compile is never called on null; null options are replaced by
        // defaults instead of failing.
        if (template == null)
            throw new EmailException("No email template to send");
        if (options == null)
            options = new EmailOptions();
        // Fetched once and passed to both compile and send, so both work from the same
        // configuration.
        Configuration config = getConfiguration(context);
        // render $(name) references and fill in the configured defaults
        template = template.compile(resolver(context), config, options);
        // Checked after compile, since rendered references may fill or empty the recipient fields;
        // any one of to, cc or bcc is enough.
        if (Util.isNullOrEmpty(template.getTo()) && Util.isNullOrEmpty(template.getCc())
            && Util.isNullOrEmpty(template.getBcc()))
            throw new EmailException("Unable to send email notification, a to address was not specified");

        // Force wins, then the notifier's own flag, then the options. Example: force false,
        // _immediate false, options asking to send now gives false, so the mail is queued.
        boolean immediate = options.isForceImmediate()
            || (_immediate != null ? _immediate.booleanValue() : options.isSendImmediate());
        // Returns only when queueing is wanted and the Email Request definition exists; a false
        // from queue falls through to an immediate send.
        if (!immediate && queue(context, template, options, null))
            return;

        // The three specific catches must come before MessagingException because each of those
        // types extends it; none of them queues the mail again.
        try {
            send(context, config, template, options);
        } catch (SendFailedException e) {
            // the server refused recipients or the message: retrying will not help
            throw new EmailException("Email to " + template.getTo() + " was refused: " + e.getMessage());
        } catch (AddressException e) {
            throw new EmailException("Invalid email address: " + e.getMessage());
        } catch (AuthenticationFailedException e) {
            throw new EmailException("The mail server refused the login: " + e.getMessage());
        } catch (MessagingException e) {
            // Any other MessagingException, such as a failed connection, is logged and queued
            // unless the options forbid retry. The caller gets RetryableEmailException whether or
            // not a queue entry was made.
            log.warn("Unable to send email to " + template.getTo() + ": " + e.getMessage());
            if (!options.isNoRetry())
                queue(context, template, options, e);
            throw new RetryableEmailException(template.getTo(), e);
        }
    }

    /**
     * The context as a Resolver, for the references met while the template is copied.
     */
    private static Resolver resolver(final BranoBexContext context) {
        // A thin adapter that forwards both lookups to the context, so compile can fetch
        // referenced objects.
        return new Resolver() {
            public <T extends BranoBexObject> T getObjectById(Class<T> cls, String id) throws GeneralException {
                return context.getObjectById(cls, id);
            }

            public <T extends BranoBexObject> T getObjectByName(Class<T> cls, String name) throws GeneralException {
                return context.getObjectByName(cls, name);
            }
        };
    }

    private Configuration getConfiguration(BranoBexContext context) throws GeneralException {
        // A null context, or one without its own configuration, falls back to the system-wide
        // configuration.
        Configuration config = (context != null) ? context.getConfiguration() : null;
        return (config != null) ? config : Configuration.getSystemConfig();
    }

    /**
     * Queue the mail as an Email Request; false when there is no such RequestDefinition.
     */
    private boolean queue(BranoBexContext context, EmailTemplate template, EmailOptions options,
                          Exception failure)
        throws GeneralException {

        // Looked up on every call; a missing definition is how this class learns that queueing is
        // not set up.
        RequestDefinition def = context.getObjectByName(RequestDefinition.class, EMAIL_REQUEST_DEFINITION);
        if (def == null)
            return false;
        Request request = new Request(def);
        // The request name carries the to list, shortened with a limit of 200 characters.
        request.setName(EMAIL_REQUEST_DEFINITION + " " + Util.truncate(template.getTo(), 200));
        // The compiled template is stored, not the one the caller passed in.
        request.setAttribute(EmailRequestExecutor.TEMPLATE, template);
        request.setAttribute(EmailRequestExecutor.ATTACHMENTS, options.getAttachments());
        request.setAttribute(EmailRequestExecutor.FILE_NAME, options.getFileName());
        // Mail queued after a failure starts with retry count one and a launch time in the future;
        // mail queued by choice sets neither.
        if (failure != null) {
            // a mail that failed waits for the retry interval before it is tried again
            int seconds = def.getInt(RequestProcessor.ARG_RETRY_INTERVAL);
            if (seconds <= 0)
                seconds = RequestProcessor.DEFAULT_RETRY_INTERVAL;
            request.setRetryCount(1);
            // The long multiplication keeps large intervals from overflowing int. Example: 300
            // seconds gives a launch 300000 ms from now.
            request.setNextLaunch(new Date(System.currentTimeMillis() + seconds * 1000L));
        }
        RequestManager.addRequest(context, request);
        return true;
    }

    /**
     * Build the message and hand it to the SMTP server.
     */
    void send(BranoBexContext context, Configuration config, EmailTemplate template, EmailOptions options)
        throws GeneralException, EmailException, MessagingException {

        // Properties go in by precedence: configuration values with defaults for port and
        // time-outs first, then the template's session properties on top, so a template can
        // override any of them.
        Properties props = new Properties();
        // The template's host wins; the configured host is read only when the template has none,
        // and with neither no message is built.
        String host = template.getHost();
        if (Util.isNullOrEmpty(host) && config != null)
            host = config.getString(CONFIG_HOST);
        if (Util.isNullOrEmpty(host))
            throw new EmailException("No mail host is configured (" + CONFIG_HOST + ")");
        props.put("mail.smtp.host", host);

        int port = (config != null) ? config.getInt(CONFIG_PORT) : 0;
        // Example: a configured port of 0 or less, or no configuration, gives 25; 587 stays 587.
        props.put("mail.smtp.port", Integer.toString(port > 0 ? port : DEFAULT_PORT));
        props.put("mail.smtp.connectiontimeout", Integer.toString(timeout(config, CONFIG_CONNECTION_TIMEOUT)));
        props.put("mail.smtp.timeout", Integer.toString(timeout(config, CONFIG_READ_TIMEOUT)));

        String encryption = (config != null) ? config.getString(CONFIG_ENCRYPTION) : null;
        // Case does not matter, so "ssl" also matches; any other value, or none, leaves the
        // connection unencrypted unless session properties turn encryption on.
        if (ENCRYPTION_SSL.equalsIgnoreCase(encryption))
            props.put("mail.smtp.ssl.enable", "true");
        else if (ENCRYPTION_TLS.equalsIgnoreCase(encryption))
            props.put("mail.smtp.starttls.enable", "true");

        final String user = (config != null) ? config.getString(CONFIG_USERNAME) : null;
        Authenticator auth = null;
        // Login is enabled only when a username is configured. config cannot be null inside this
        // branch, because user is only ever read from it. With no stored password, the
        // authenticator offers a null password.
        if (!Util.isNullOrEmpty(user)) {
            String stored = config.getString(Configuration.SmtpConfiguration.Password);
            final String password = (stored != null) ? EncodingUtil.decrypt(stored) : null;
            props.put("mail.smtp.auth", "true");
            auth = new Authenticator() {
                @Override
                protected PasswordAuthentication getPasswordAuthentication() {
                    return new PasswordAuthentication(user, password);
                }
            };
        }

        // the template's own session properties win over the configuration
        Map<String, String> sessionProps = template.getSessionProperties();
        if (sessionProps != null) {
            for (Map.Entry<String, String> e : sessionProps.entrySet()) {
                // Entries with a null key or value are skipped, since Properties rejects nulls.
                if (e.getKey() != null && e.getValue() != null)
                    props.put(e.getKey(), e.getValue());
            }
        }

        // A new session is made for each message, so configuration changes take effect on the next
        // send.
        Session session = Session.getInstance(props, auth);
        MimeMessage msg = new MimeMessage(session);

        String from = template.getFrom();
        if (Util.isNullOrEmpty(from) && config != null)
            from = config.getString(CONFIG_FROM);
        // Without a template or configured sender, setFrom() lets javax.mail take the sender from
        // the session.
        if (!Util.isNullOrEmpty(from))
            msg.setFrom(new InternetAddress(from));
        else
            msg.setFrom();
        addRecipients(msg, javax.mail.Message.RecipientType.TO, template.getTo());
        addRecipients(msg, javax.mail.Message.RecipientType.CC, template.getCc());
        addRecipients(msg, javax.mail.Message.RecipientType.BCC, template.getBcc());
        msg.setSubject(Util.getString(template.getSubject()), StandardCharsets.UTF_8.name());
        msg.setSentDate(new Date());

        String body = (template.getBody() != null) ? template.getBody() : "";
        // EmailUtil.isHtml picks the MIME subtype, so one body field serves both HTML and
        // plain-text mail.
        String subtype = EmailUtil.isHtml(body) ? "html" : "plain";
        List<EmailFileAttachment> attachments = options.getAttachments();
        String fileName = options.getFileName();
        boolean hasFile = !Util.isNullOrEmpty(fileName);
        // With no attachments and no file, the message is a single text part. Otherwise the text
        // is the first part, followed by the attachments in list order and then the file.
        if (Util.isEmpty(attachments) && !hasFile) {
            msg.setText(body, StandardCharsets.UTF_8.name(), subtype);
        } else {
            MimeMultipart multipart = new MimeMultipart();
            MimeBodyPart text = new MimeBodyPart();
            text.setText(body, StandardCharsets.UTF_8.name(), subtype);
            multipart.addBodyPart(text);
            for (EmailFileAttachment att : Util.safeIterable(attachments)) {
                MimeBodyPart part = new MimeBodyPart();
                // An attachment with no MIME type goes out as application/octet-stream, and one
                // with no data as an empty part, rather than failing the whole mail.
                String type = (att.getMimeType() != null) ? att.getMimeType().getType() : "application/octet-stream";
                byte[] data = (att.getData() != null) ? att.getData() : new byte[0];
                part.setDataHandler(new DataHandler(new ByteArrayDataSource(data, type)));
                part.setFileName(att.getFileName());
                multipart.addBodyPart(part);
            }
            if (hasFile) {
                File file = new File(fileName);
                // A missing file fails the mail before anything is sent; as an EmailException it
                // is passed straight to the caller and never queued for retry.
                if (!file.isFile())
                    throw new EmailException("The file to attach does not exist: " + fileName);
                MimeBodyPart part = new MimeBodyPart();
                part.setDataHandler(new DataHandler(new FileDataSource(file)));
                part.setFileName(file.getName());
                multipart.addBodyPart(part);
            }
            msg.setContent(multipart);
        }

        // A last check on the parsed addresses: a list made only of separators passes the earlier
        // string checks but may parse to no address.
        Address[] all = msg.getAllRecipients();
        if (all == null || all.length == 0)
            throw new EmailException("Unable to send email notification, a to address was not specified");
        if (log.isDebugEnabled())
            log.debug("Sending email '" + template.getSubject() + "' to " + template.getTo() + " through " + host);
        // Transport.send connects, sends and closes; any MessagingException goes back to
        // sendEmailNotification to be sorted into refused or retryable.
        Transport.send(msg);
    }

    private static int timeout(Configuration config, String key) {
        // Example: a configured 0, a missing key or no configuration all give 30000 ms; 5000 stays
        // 5000.
        int ms = (config != null) ? config.getInt(key) : 0;
        return (ms > 0) ? ms : DEFAULT_TIMEOUT;
    }

    private static void addRecipients(MimeMessage msg, javax.mail.Message.RecipientType type, String list)
        throws MessagingException {
        if (Util.isNullOrEmpty(list))
            return;
        // addresses may be separated by commas or semicolons
        String normalized = list.replace(';', ',');
        msg.addRecipients(type, InternetAddress.parse(normalized, false));
    }
}
