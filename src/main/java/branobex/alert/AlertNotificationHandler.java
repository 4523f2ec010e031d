/*
 * Builds the recipient list from the action config, fills template variables from the alert, and
 * sends the mail at once through the context. Missing template or no usable recipient throws
 * before anything is sent.
 */
package branobex.alert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.object.Alert;
import branobex.object.AlertDefinition;
import branobex.object.Attributes;
import branobex.object.EmailOptions;
import branobex.object.EmailTemplate;
import branobex.object.Identity;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Mails the alert with the EmailTemplate named by the action config's
 * {@value #ARG_EMAIL_TEMPLATE} to {@value #ARG_EMAIL_RECIPIENTS}: identity names (mailed at
 * their address) or addresses. The template sees alertName, alertType, nativeId, source and
 * the alert's attributes.
 */
public class AlertNotificationHandler implements AlertHandler {

    public static final String ARG_EMAIL_TEMPLATE = "emailTemplate";
    public static final String ARG_EMAIL_RECIPIENTS = "emailRecipients";

    public AlertNotificationHandler() {
    }

    @Override
    public String handleAlert(Alert alert, AlertDefinition definition, BranoBexContext context) throws GeneralException {
        Attributes<String, Object> args = definition.getActionConfig().getAttributes();
        // An action config without attributes is treated as empty, so the template lookup below
        // fails with a clear message instead of a null error.
        if (args == null)
            args = new Attributes<String, Object>();
        String templateName = args.getString(ARG_EMAIL_TEMPLATE);
        // A null template name skips the lookup, and the check below then throws.
        EmailTemplate template = (templateName != null) ? context.getObjectByName(EmailTemplate.class, templateName) : null;
        if (template == null)
            throw new GeneralException("Could not find EmailTemplate: " + templateName);
        List<String> to = new ArrayList<String>();
        // safeIterable lets a missing recipients list act as empty, which then ends in the
        // no-recipient exception.
        for (String recipient : Util.safeIterable(args.getStringList(ARG_EMAIL_RECIPIENTS))) {
            Identity identity = context.getObjectByName(Identity.class, recipient);
            // A recipient that names an identity is replaced by that identity's email; otherwise
            // the text itself is used as the address. For example, a recipient that names an
            // identity with no email gives a null address and is dropped.
            String address = (identity != null) ? identity.getEmail() : recipient;
            // Keeps only addresses that contain an "@"; a plain word that names no identity is
            // dropped.
            if (Util.isNotNullOrEmpty(address) && address.contains("@"))
                to.add(address);
        }
        if (to.isEmpty())
            throw new GeneralException("Alert definition " + definition.getName() + " has no mail recipient");
        Map<String, Object> vars = new HashMap<String, Object>();
        // The alert's attributes go in first, so the fixed keys below overwrite any attribute of
        // the same name.
        if (alert.getAttributes() != null)
            vars.putAll(alert.getAttributes());
        vars.put("alertName", alert.getName());
        vars.put("alertType", alert.getType());
        vars.put("nativeId", alert.getNativeId());
        vars.put("source", (alert.getSource() != null) ? alert.getSource().getName() : null);
        EmailOptions options = new EmailOptions();
        // All addresses go into one comma-separated To value, so every recipient gets the same
        // mail.
        options.setTo(Util.listToCsv(to));
        options.setVariables(vars);
        // Sends right away instead of queueing.
        options.setSendImmediate(true);
        context.sendEmailNotification(template, options);
        return "Mail " + templateName + " sent to " + options.getTo();
    }
}
