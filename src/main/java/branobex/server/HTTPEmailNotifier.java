/*
 * Sends an email notification by posting a JSON message to a configured HTTP service endpoint with
 * an OAuth bearer token, or hands it off to the SMTP notifier when a file name is set in the
 * options. sendEmailNotification checks the recipient and the endpoint, gets a token and either
 * delegates or builds the payload with the inner BranoBexJSONMessage. It then passes the payload
 * to sendViaHTTP. The connection manager, logger and ObjectMapper are static and shared by every
 * instance and by the inner class; they are created in the static block at the end of the class.
 */
package branobex.server;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.ParseException;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;

import branobex.api.EmailNotifier;
import branobex.api.BranoBexContext;
import branobex.object.Configuration;
import branobex.object.EmailFileAttachment;
import branobex.object.EmailOptions;
import branobex.object.EmailTemplate;
import branobex.service.EmailOAuthService;
import branobex.service.webservice.OAuthToken;
import branobex.tools.EmailException;
import branobex.tools.EmailUtil;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * Class to provide services to send notifications messages via the Microsoft Graph API
 */
public class HTTPEmailNotifier implements EmailNotifier {

    /**
     * Shared by all instances; sendViaHTTP takes a pooled client from it for each request.
     */
    private static HTTPEmailConnectionManager emailConnectionManager;

    private static Log log;

    /**
     * Package-private so the inner message class can use the same mapper to build nodes.
     */
    static ObjectMapper objectMapper;

    /**
     * Send-immediate flag; unset (null) by default.
     */
    private Boolean _immediate;

    /**
     * Leaves the immediate flag null, so sendImmediate reports null until setSendImmediate is
     * called.
     */
    public HTTPEmailNotifier() {
        _immediate = null;
    }

    /**
     * Send an email using Microsoft Graph Api
     *
     * @param context BranoBexContext - Context to use.
     * @param src     EmailTemplate - Template containing email message/template to send.
     * @param options EmailOptions - Options used in association with send.
     * @throws GeneralException General initialization error.
     * @throws EmailException   Missing to address.
     */
    @Override
    public void sendEmailNotification(BranoBexContext context, EmailTemplate src, EmailOptions options) throws GeneralException, EmailException {

        try {
            // Mail whose to field equals exactly this one literal address is only logged and never
            // sent; any other value, even one that lists it beside other recipients, goes on.
            if ("noone@example.com".equals(src.getTo())) {
                log.warn("Ignoring email sent to " + src.getTo());
            } else {

                Configuration config = context.getConfiguration();
                String serviceEndpoint = config.getString(Configuration.EmailOAuthConfiguration.ServiceEndpoint);

                if (serviceEndpoint == null) {
                    throw new GeneralException(new Message("email_notifier_error_missing_service_endpoint").getLocalizedMessage());
                } else {
                    // The token is fetched before the file-name branch, so both the SMTP and HTTP
                    // paths request one.
                    OAuthToken oauthToken = EmailOAuthService.getValidOauthToken(context);
                    String fileName = options.getFileName();
                    // A non-empty file name sends the message through SMTPEmailNotifier instead of
                    // the HTTP endpoint.
                    if(fileName != null && fileName.length() != 0) {
                        new SMTPEmailNotifier().sendEmailNotification(context, src, options);
                    } else {
                        BranoBexJSONMessage json = new BranoBexJSONMessage(src, options);
                        ObjectNode email = json.getEmail();
                        sendViaHTTP(serviceEndpoint, oauthToken, email);
                    }
                }
            }
        } catch (RuntimeException e) {
            // Runtime and email exceptions pass through unchanged; every other exception,
            // including the missing-endpoint GeneralException thrown above, is logged and wrapped
            // in a new GeneralException.
            throw e;
        } catch (EmailException e) {
            throw e;
        } catch (Exception e) {
            log.error("Error sending email: " + e.toString());
            throw new GeneralException(e);
        }
    }

    /**
     * Posts the JSON payload and treats any status of 400 or more as failure; every failure inside
     * the request block surfaces as a GeneralException.
     */
    private void sendViaHTTP(String serviceEndpoint, OAuthToken oauthToken, ObjectNode email) throws ParseException, IOException, GeneralException {
        if(oauthToken == null) {
            throw new GeneralException("Access Token is null");
        }

        String accessToken = oauthToken.getAccessToken();
        HttpPost post = new HttpPost(serviceEndpoint);
        post.setHeader("Content-Type", "application/json");
        post.setHeader("Authorization", "Bearer " + accessToken);

        if (log.isDebugEnabled()) {
            log.debug("Adding access token to post request header:");
            // Only a masked placeholder is logged, so the token value never reaches the debug log.
            log.debug("Authorization: Bearer ****");
        }

        // The charset is given explicitly so that non-ASCII subjects, names and bodies are encoded
        // as UTF-8.
        StringEntity params = new StringEntity(email.toString(), "UTF-8");
        post.setEntity(params);

        try {
            CloseableHttpResponse response = emailConnectionManager.getPooledClient().execute(post);
            StatusLine statusLine = response.getStatusLine();
            int statusCode = statusLine.getStatusCode();
            String entity = EntityUtils.toString(response.getEntity());

            HashMap<String, Object> jsonResult = new HashMap<>();
            // An empty response body leaves the map empty rather than failing to parse.
            if (Util.isNotNullOrEmpty(entity)) {
                jsonResult = objectMapper.readValue(entity, HashMap.class);
            }

            if(statusCode >= 400) {
                if(log.isDebugEnabled()) {
                    log.debug("credentials provider HTTP responseCode = " + statusCode);
                    log.debug("response entity = " + entity);
                }
                // The message joins the error and error_description fields from the response; for
                // example, a 401 whose body is {"error":"invalid_token"} gives "invalid_token :
                // null". This exception is caught just below and wrapped.
                throw new Exception(new Message("email_oauth_send_exception", jsonResult.get("error") + " : " + jsonResult.get("error_description")).getLocalizedMessage());
            }
        } catch (Exception e) {
            if(log.isDebugEnabled()) {
                // The request entity is a StringEntity, so it can be read again here to log the
                // payload that was sent.
                log.debug("Failed to send email: " + EntityUtils.toString(post.getEntity()));
            }
            throw new GeneralException(e);
        }
    }

    @Override
    public Boolean sendImmediate() {
        return this._immediate;
    }

    @Override
    public void setSendImmediate(Boolean immediate) {
        this._immediate = immediate;
    }

    /**
     * Inner class that builds the request payload: a message object holding subject, recipients,
     * body and attachments, with saveToSentItems set to false. Its constructor throws
     * EmailException when no to address is given.
     */
    public class BranoBexJSONMessage {

        private ObjectNode email;

        public BranoBexJSONMessage(EmailTemplate src, EmailOptions options) throws EmailException {
            this.email = objectMapper.createObjectNode();
            ObjectNode message = objectMapper.createObjectNode();

            // The body is built before the to address is checked, so a template without recipients
            // still has its body read.
            ObjectNode body = createMessageBody(src);

            String subject = src.getSubject();
            // An empty subject is left out of the message, not sent as an empty string.
            if (!Util.isNullOrEmpty(subject)) {
                message.put("subject", subject);
            }

            String to = src.getTo();
            if (to != null && to.length() != 0) {
                ArrayNode toRecipients = parseEmail(to);

                message.set("toRecipients", toRecipients);
                String cc = src.getCc();
                if (cc != null && cc.length() > 0) {
                    ArrayNode ccRecipients = parseEmail(cc);
                    message.set("ccRecipients", ccRecipients);
                }

                String bcc = src.getBcc();
                if (bcc != null && bcc.length() > 0) {
                    ArrayNode bccRecipients = parseEmail(bcc);
                    message.set("bccRecipients", bccRecipients);
                }

                message.set("body", body);

                List<EmailFileAttachment> attachmentList = options.getAttachments();
                if(attachmentList != null && !attachmentList.isEmpty()) {
                    ArrayNode attachments = createAttachments(attachmentList);
                    message.set("attachments", attachments);
                }

                this.email.set("message", message);
                this.email.put("saveToSentItems", false);

            } else {
                throw new EmailException("Unable to send email notification, a to address was not specified");
            }
        }

        private ObjectNode createMessageBody(EmailTemplate src) {
            ObjectNode msgBody = objectMapper.createObjectNode();
            String body = src.getBody();
            // EmailUtil.isHtml decides between html and text; the content itself is sent unchanged
            // either way.
            if (EmailUtil.isHtml(body)) {
                msgBody.put("contentType", "html");
            } else {
                msgBody.put("contentType", "text");
            }

            msgBody.put("content", body);

            return msgBody;
        }

        private ArrayNode parseEmail(String emails) {
            ArrayNode toRecipients = objectMapper.createArrayNode();
            // Util.stringToList splits the field into addresses, and each one becomes
            // {"emailAddress":{"address":...}}. Cc and bcc use the same shape.
            for(String email: Util.stringToList(emails)) {
                ObjectNode emailAddress = objectMapper.createObjectNode();
                emailAddress.put("address", email);
                toRecipients.add(objectMapper.createObjectNode().set("emailAddress", emailAddress));
            }

            return toRecipients;
        }

        private ArrayNode createAttachments(List<EmailFileAttachment> attachmentList) {
            ArrayNode attachments = objectMapper.createArrayNode();
            for(EmailFileAttachment attachment: attachmentList) {
                ObjectNode att = objectMapper.createObjectNode();
                att.put("@odata.type", "#microsoft.graph.fileAttachment");
                att.put("name", attachment.getFileName());
                // The MIME type object must be non-null, or this line throws a
                // NullPointerException.
                att.put("contentType", attachment.getMimeType().getType());
                // Size is the raw byte count before encoding; for example, 3 bytes give size 3 and
                // 4 Base64 characters in contentBytes.
                att.put("size", attachment.getData().length);
                att.put("isInline", false);
                byte[] encoded = Base64.getEncoder().encode(attachment.getData());
                // Base64 output is plain ASCII, so the platform default charset used by this
                // constructor gives the same text.
                att.put("contentBytes", new String(encoded));

                attachments.add(att);
            }

            return attachments;
        }

        public ObjectNode getEmail() {
            return this.email;
        }

        /**
         * Replaces the whole payload that getEmail returns and sendViaHTTP would post.
         */
        public void setEmail(ObjectNode email) {
            this.email = email;
        }
    }

    static {
        // Runs once when the class is initialised, before any instance or the inner class can use
        // these fields.
        emailConnectionManager = new HTTPEmailConnectionManager();
        log = LogFactory.getLog(HTTPEmailNotifier.class);
        objectMapper = new ObjectMapper();
    }
}
