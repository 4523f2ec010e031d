package branobex.api;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.integration.RestClient;
import branobex.object.Application;
import branobex.object.Configuration;
import branobex.object.EmailOptions;
import branobex.object.EmailTemplate;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.QueryOptions;
import branobex.server.Auditor;
import branobex.service.oauth.OAuthTokenIssuer;
import branobex.tools.Base64Util;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * Sends Microsoft Teams chat messages through a bot for each valid Azure Active Directory
 * application, one POST per recipient. A failure for one recipient or one application is audited
 * and skipped, and sending goes on with the rest.
 */
public class Notifier {

    private static final Log log = LogFactory.getLog(Notifier.class);

    public static final String TENANT_ID = "tenantId";
    public static final String APP_ID = "applicationId";
    public static final String TEAMS_USER_ID = "teamsUserId";
    public static final String IIQ_USER_ID = "iiqUserId";
    public static final String TEAMS_CONVERSATIONS = "teamsConversations";
    public static final String ENABLE_TEAMS_NOTIFICATIONS = "enableTeamsNotifications";
    public static final String TEAMS_BOT_URL = "teamsBotUrl";
    public static final String TEAMS_BOT_SECRET = "teamsBotSecret";
    public static final String HEADERS_CONTENT_TYPE = "application/json";
    public static final String APP_AZURE_AD = "Azure Active Directory";

    BranoBexContext context;

    public Notifier(BranoBexContext ctx) {
        context = ctx;
    }

    /**
     * Returns null instead of throwing when the system configuration cannot be read. Callers treat
     * null as "notifications disabled".
     */
    private Configuration getConfiguration() {
        Configuration config;
        try {
            config = Configuration.getSystemConfig();
        } catch (Exception ex) {
            log.error("Error obtaining system configuration while sending notifications.");
            config = null;
        }

        return config;
    }

    /**
     * Does nothing on a null template or options, or when the system-wide flag is off. The
     * template is compiled once and the result is reused for every application and recipient.
     */
    public void sendNotification(EmailTemplate template, EmailOptions options) {
        if (template == null || options == null) {
            return;
        }

        // Abort if Teams notifications are not enabled in the system configuration
        Configuration systemConfig = getConfiguration();
        if (systemConfig == null || !systemConfig.getBoolean(ENABLE_TEAMS_NOTIFICATIONS)) {
            return;
        }

        // Get attribute values from valid enabled applications
        List<Map<String, Object>> appAttributesList;
        try {
            appAttributesList = this.getValidApplicationsAttributes();
        } catch (Exception e) {
            log.debug("Error obtaining application attributes for sending Microsoft Teams notification.", e);
            return;
        }

        // Check if there are no valid enabled Microsoft Teams applications
        if (appAttributesList == null) {
            return;
        }

        // Build the email template
        EmailTemplate emailTemplate;
        try {
            emailTemplate = template.compile(this.context, this.getConfiguration(), options);
        } catch (Exception e) {
            log.debug("Error in compiling the notification template. No Microsoft Teams notification sent.", e);
            return;
        }

        // Iterate over all branobex's defined teams applications and send notifications
        for (Map<String, Object> appAttributeMap : Util.iterate(appAttributesList)) {
            if (Util.isEmpty(appAttributeMap))
                continue;

            String appTenantId = (String) appAttributeMap.get(TENANT_ID);
            if (Util.isEmpty(appTenantId))
                continue;

            // Get the Microsoft Teams Ids for the tenant specified in the template
            Map<String, String> teamsUserIds = this.getTeamsUserIds(emailTemplate, appTenantId);

            // Iterate over all Microsoft Teams user IDs and send messages to them
            for (String teamsUserId : Util.iterate(teamsUserIds.keySet())) {
                Map<String, Object> args = new HashMap<>();
                Map<String, Object> payload = new HashMap<>();
                Map<String, Object> headers = new HashMap<>();
                args.put("url", appAttributeMap.get(TEAMS_BOT_URL));

                // Generate claims for the IIQ user
                Map<String, String> claims = new HashMap<>();
                claims.put(TENANT_ID, appTenantId);
                claims.put(TEAMS_USER_ID, teamsUserId);
                claims.put(IIQ_USER_ID, teamsUserIds.get(teamsUserId));

                // Falls back to the bare Teams user ID when the identity name lookup fails. This
                // label is only the target of the audit records.
                String targetIdentityName = teamsUserId;
                try {
                    targetIdentityName = this.getIdentityName(teamsUserIds.get(teamsUserId)) + " - " + teamsUserId;
                } catch (Exception e) {
                    log.debug("Failed to get the identity name. ", e);
                }

                // Generate the token for auth
                String jws;
                // The secret is stored encrypted and decrypted here for each recipient. A missing
                // or undecryptable secret fails only this recipient, which is audited and skipped.
                try {
                    String secret = this.context.decrypt(
                            (String) appAttributeMap.get(TEAMS_BOT_SECRET)
                    );
                    // The claims carry the tenant, Teams user and IdentityIQ identity IDs, so each
                    // token is bound to a single recipient.
                    jws = OAuthTokenIssuer.getBotJwt(
                            "IdentityIQ",
                            "iiq-msteams",
                            new String[]{"notifications"},
                            claims,
                            30,
                            secret.getBytes(StandardCharsets.UTF_8)
                    );
                } catch (Exception e) {
                    log.error("Error generating token. No Microsoft Teams notification sent. ", e);
                    this.logNotificationFailure(targetIdentityName, emailTemplate.getSubject(), e.getLocalizedMessage());
                    continue;
                }

                // Build request payload and headers
                String notificationMsg = Base64Util.encodeBytes(
                        emailTemplate.getBody().getBytes(StandardCharsets.UTF_8)
                );
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + jws);
                payload.put("message", notificationMsg);
                payload.put("tenant_id", appTenantId);
                payload.put("user_id", teamsUserId);
                payload.put("iiq_user_id", teamsUserIds.get(teamsUserId));

                // Post message and check bot response status code
                try {
                    RestClient client = new RestClient(args);
                    Object response = client.post(payload, headers);
                    // The response is round-tripped through JSON to get a plain map, whatever
                    // object type the client returned.
                    String strResponse = JsonHelper.toJson(response);
                    Map<String, Object> responseMap = JsonHelper.mapFromJson(String.class, Object.class, strResponse);
                    // The code is compared as the string "200". A missing or non-string code ends
                    // in the catch below and is recorded as a failure.
                    String responseCode = (String) responseMap.get("response_code");
                    if (responseCode.equals("200")) {
                        log.info("Microsoft Teams notification for " + this.getIdentityName(teamsUserIds.get(teamsUserId)) + " was successfully sent.");
                        this.logNotificationSuccess(targetIdentityName, emailTemplate.getSubject());
                    } else {
                        String error = (String) responseMap.get("error");
                        if (log.isErrorEnabled())
                            log.error("Failed to send Microsoft Teams notification. " + error);
                        this.logNotificationFailure(targetIdentityName, emailTemplate.getSubject(), error);
                    }
                } catch (Exception e) {
                    log.error("Failed to send Microsoft Teams notification.", e);
                    this.logNotificationFailure(targetIdentityName, emailTemplate.getSubject(), e.getMessage());
                }
            }
        }
    }

    private String getIdentityName(String userId) throws GeneralException {
        return ObjectUtil.getName(this.context, Identity.class, userId);
    }

    /**
     * The commit makes the audit record persist right away. Any Throwable is swallowed so that
     * auditing can never stop the remaining sends.
     */
    private void logNotificationSuccess(String to, String subject) {
        try {
            Auditor.log("ChatNotificationSuccess", to, subject);
            this.context.commitTransaction();
        } catch (Throwable t) {
            log.debug("An error occurred while writing audit record for a successful notification: ", t);
        }
    }

    private void logNotificationFailure(String to, String subject, String errorMsg) {
        try {
            Auditor.log("ChatNotificationFailure", to, subject, errorMsg);
            this.context.commitTransaction();
        } catch (Throwable t) {
            log.debug("An error occurred while writing audit record for a failed notification: ", t);
        }
    }

    /**
     * The audit target is the application ID, not a recipient, because the whole application is
     * skipped.
     */
    private void logNotificationConfigError(String appId) {
        log.error("Failed to send Microsoft Teams notification due to configuration error.");
        try {
            Auditor.log("ChatNotificationFailure", appId, "Invalid configuration");
            this.context.commitTransaction();
        } catch (Throwable t) {
            log.debug("An error occurred while writing audit record for notification configuration: ", t);
        }
    }

    /**
     * Collects the bot settings of each Azure Active Directory application that passes every
     * check. Checks run in order, and the first failing one audits a configuration error and skips
     * only that application. An application with the flag unset is skipped silently, with no
     * audit.
     */
    private List<Map<String, Object>> getValidApplicationsAttributes() throws GeneralException {
        List<Map<String, Object>> appAttributesList = new ArrayList<>();

        QueryOptions ops = new QueryOptions(Filter.eq("type", APP_AZURE_AD));
        // Only the ID column is projected. Each application is then loaded individually by ID.
        Iterator it = this.context.search(
                Application.class, ops, Collections.singletonList("id")
        );
        while (it.hasNext()) {
            Object[] row = (Object[]) it.next();
            String appId = (String) row[0];

            // Obtain the app
            Application app = this.context.getObjectById(
                    Application.class, appId
            );

            if (app == null)
                continue;

            // Check if teams notifications have been enabled
            Boolean enableTeamsNotifications = (Boolean) app.getAttributeValue(ENABLE_TEAMS_NOTIFICATIONS);
            if (!Util.nullsafeBoolean(enableTeamsNotifications))
                continue;

            // Check 1: Obtain the tenant id configured in the app atts and verify that it is set.
            String appTenantId = (String) app.getAttributeValue(TENANT_ID);
            if (Util.isNullOrEmpty(appTenantId)) {
                log.debug("The tenant ID has not been set for app '" + appId + "'.");
                this.logNotificationConfigError(appId);
                continue;
            }

            // Check 2: Get the tenant id from the attributes calculated based on the sku's objectID
            List<Map<String, Object>> subscribedSkus = (List<Map<String, Object>>) app.getAttributeValue("subscribedSkus");
            if (Util.isEmpty(subscribedSkus)) {
                log.debug("No subscribedSkus list. This should have been populated by the connector for app '" + appId + "'.");
                this.logNotificationConfigError(appId);
                continue;
            }

            // Only the first SKU is consulted.
            Map<String, Object> subscribedSku = subscribedSkus.get(0);
            String objectId = (String) subscribedSku.get("objectId");
            if (Util.isNullOrEmpty(objectId)) {
                log.debug("No objectId property found for sku in app '" + appId + "'.");
                this.logNotificationConfigError(appId);
                continue;
            }

            // Compare the two tenant ids. If they match, we are good!
            if (!objectId.startsWith(appTenantId)) {
                log.debug("The sku objectId (" + objectId + ") does not start with the manually configured tenant ID (" + appTenantId + ").");
                this.logNotificationConfigError(appId);
                continue;
            }

            // Check 3: Get the teams bot url to send notifications.
            String botUrl = (String) app.getAttributeValue(TEAMS_BOT_URL);
            if (Util.isNullOrEmpty(botUrl)) {
                log.debug("The bot URL has not been set for app '" + appId + "'.");
                this.logNotificationConfigError(appId);
                continue;
            }

            // Check 4: Get the teams bot secret to generate the authorization token.
            String botSecret = (String) app.getAttributeValue(TEAMS_BOT_SECRET);
            if (Util.isNullOrEmpty(botSecret)) {
                log.debug("The bot secret has not been set for app '" + appId + "'.");
                this.logNotificationConfigError(appId);
                continue;
            }

            // Add valid application to the result list
            Map<String, Object> appAttributes = new HashMap<>();
            appAttributes.put(APP_ID, appId);
            appAttributes.put(ENABLE_TEAMS_NOTIFICATIONS, enableTeamsNotifications);
            appAttributes.put(TENANT_ID, appTenantId);
            appAttributes.put(TEAMS_BOT_URL, botUrl);
            // The secret is kept still encrypted; it is decrypted only when a token is generated.
            appAttributes.put(TEAMS_BOT_SECRET, botSecret);
            appAttributesList.add(appAttributes);
        }

        return Util.size(appAttributesList) > 0 ? appAttributesList : null;
    }

    /**
     * Obtain the list of Microsoft Teams User IDs from the recipients in the
     * email template (to, cc, and bcc).
     * @param template EmailTemplate
     * @param tenantId Tenant Id to obtain the Microsoft Teams information associated
     *                 to it.
     * @return Map of Microsoft Teams user IDs, where the key is the Teams user ID and
     * the value the IdentityIQ ID.
     */
    private Map<String, String> getTeamsUserIds(EmailTemplate template, String tenantId) {
        // Recipients from To, Cc and Bcc are merged. Any exception while resolving them discards
        // all of them, including those already found in To, and leaves an empty map. If two
        // identities share a Teams user ID, the later one wins.
        Map<String, String> teamUserIds = new HashMap<>();

        // Get Identities from the 'TO' email arguments
        List<Identity> identities;
        try {
            identities = ObjectUtil.getIdentitiesToNotifyFromEmail(this.context, template.getTo());
            
            // Get Identities from the 'CC' email arguments
            if (Util.isNotNullOrEmpty(template.getCc())) {
                List<Identity> ccIdentities = ObjectUtil.getIdentitiesToNotifyFromEmail(this.context, template.getCc());

                if (!Util.isEmpty(ccIdentities)) {
                    // The getIdentitiesToNotifyFromEmail() can sometimes return null if no
                    // Identities could be determined from the email argument list.
                    if (identities == null) {
                        identities = new ArrayList<>();
                    }
                    identities.addAll(ccIdentities);
                }
            }

            // Get Identities from the 'BCC' email arguments
            if (Util.isNotNullOrEmpty(template.getBcc())) {
                List<Identity> bccIdentities = ObjectUtil.getIdentitiesToNotifyFromEmail(this.context, template.getBcc());

                if (!Util.isEmpty(bccIdentities)) {
                    // The getIdentitiesToNotifyFromEmail() can sometimes return null if no
                    // Identities could be determined from the email argument list.
                    if (identities == null) {
                        identities = new ArrayList<>();
                    }
                    identities.addAll(bccIdentities);
                }
            }
        } catch (Exception e) {
            log.debug("Error obtaining list of identities based on the email argument " + template.getTo(), e);
            identities = null;
        }

        // Iterate on all Identities and get the Teams User Id
        for (Identity identity : Util.iterate(identities)) {
            // Expected shape: tenant ID mapped to a map that holds at least teamsUserId and,
            // optionally, applicationId. Identities without an entry for this tenant are skipped.
            Map<String, Map<String, Object>> identityTeamsInfoMap = (Map<String, Map<String, Object>>) identity.getAttribute(TEAMS_CONVERSATIONS);
            if (Util.isEmpty(identityTeamsInfoMap)) {
                log.debug("No Microsoft Teams information found for " + identity.getName());
                continue;
            }
            Map<String, Object> identityTeamsData = identityTeamsInfoMap.get(tenantId);
            if (Util.isEmpty(identityTeamsData))
                continue;

            // Add the Teams user id to the list of teams ids
            String teamUserId = (String) identityTeamsData.get(TEAMS_USER_ID);
            if (Util.isNullOrEmpty(teamUserId))
                continue;

            // Check accounts for the current identity having 'applicationId' that matches
            // the retrieved from the teamsInformation map
            String appId = (String) identityTeamsData.get(APP_ID);
            // When an application ID is recorded and that application exists, the identity must
            // hold an account on it to be notified. If the application no longer exists, the
            // identity is still included. A lookup error skips the identity.
            if (Util.isNotNullOrEmpty(appId)) {
                try {
                    Application app = this.context.getObjectById(Application.class, appId);
                    if (app != null) {
                        // Obtain the accounts for the current identity
                        IdentityService identityService = new IdentityService(this.context);
                        List<Link> identityLinks = identityService.getLinks(identity, app);
                        if (Util.isEmpty(identityLinks)) {
                            log.debug("No account found for " + identity.getName() + " with application id: " + appId);
                            continue;
                        }
                    }
                } catch (GeneralException e) {
                    log.debug("Error obtaining accounts for identity" + identity.getName() + " with application id: " + appId, e);
                    continue;
                }
            }

            // The value is the IdentityIQ identity ID, which becomes the iiqUserId claim and the
            // iiq_user_id payload field.
            teamUserIds.put(teamUserId, identity.getId());
        }

        return teamUserIds;
    }
}
