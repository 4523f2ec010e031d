/*
 * Lets a desktop user change a password in a session the reset servlet flagged. The user proves
 * who they are either with the current password or with a one-time code sent by SMS. sendCode puts
 * a generated token, the identity's name and a cleared failure count on the session.
 * changePassword then checks that code through verifyCode when one is given, and otherwise
 * authenticates with the password. The new password is checked against policy, encoded onto the
 * identity and committed, and the form's secrets are cleared after every attempt.
 */
package branobex.web;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.EncodingUtil;
import branobex.connector.ExpiredPasswordException;
import branobex.injection.BranoBexModule;
import branobex.integration.IIQClient;
import branobex.messaging.sms.SMSMessage;
import branobex.messaging.sms.SMSMessagingService;
import branobex.object.Identity;
import branobex.object.SMSResetConfig;
import branobex.object.VerificationToken;
import branobex.service.PasswordServiceDelegate;
import branobex.service.TokenGenerator;
import branobex.server.InternalContext;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * The page DesktopResetServlet sends a desktop user to: in a session the
 * servlet marked with "desktopReset", the user gives the user name, the
 * current password and a new one, and the identity's password is changed.
 */
public class DesktopResetBean extends BaseBean {

    private static final Log log = LogFactory.getLog(DesktopResetBean.class);

    /** Session attribute the servlet sets to "true". */
    public static final String ATT_DESKTOP_RESET = "desktopReset";

    private String _userName;
    private String _password;
    private String _newPassword;
    private String _confirmPassword;
    private String _verificationCode;
    /**
     * This is set only after a successful commit and is never reset by this bean.
     */
    private boolean _changed;

    /** Session attributes of a verification code sent by SMS and its user. */
    public static final String ATT_SMS_TOKEN = "desktopResetSmsToken";
    public static final String ATT_SMS_USER = "desktopResetSmsUser";
    /** Session attribute counting the wrong codes given for the code in the session. */
    public static final String ATT_SMS_FAILURES = "desktopResetSmsFailures";
    /** Identity attribute holding the mobile number, in E.164 form. */
    public static final String ATT_PHONE = "phone";
    /** Digits of the code and the minutes it is accepted. */
    private static final int SMS_CODE_LENGTH = 6;
    private static final int SMS_CODE_MINUTES = 10;
    /** Wrong codes after which the code in the session is discarded. */
    private static final int SMS_CODE_MAX_FAILURES = 3;

    public String getUserName() {
        return _userName;
    }

    public void setUserName(String userName) {
        _userName = userName;
    }

    public String getPassword() {
        return _password;
    }

    public void setPassword(String password) {
        _password = password;
    }

    public String getNewPassword() {
        return _newPassword;
    }

    public void setNewPassword(String newPassword) {
        _newPassword = newPassword;
    }

    public String getConfirmPassword() {
        return _confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        _confirmPassword = confirmPassword;
    }

    /** The code sent by SMS, given instead of the current password. */
    public String getVerificationCode() {
        return _verificationCode;
    }

    public void setVerificationCode(String code) {
        _verificationCode = code;
    }

    /** True once the password was changed. */
    public boolean isChanged() {
        return _changed;
    }

    /** True in a session the desktop reset servlet started. */
    public boolean isDesktopReset() {
        // The attribute is compared with the string "true", so a Boolean true stored there does
        // not count.
        return "true".equals(getSessionScope().get(ATT_DESKTOP_RESET));
    }

    /**
     * Change the password of the named identity once the current one is
     * proved; the page stays, with a message.
     */
    @SuppressWarnings("unchecked")
    public String changePassword() {
        try {
            // This is checked first, so no authentication or lookup happens outside a flagged
            // session.
            if (!isDesktopReset())
                throw new GeneralException("The password can only be changed through the desktop reset entry");
            // A null confirmation never equals a non-empty new password, so both fields must be
            // filled and must match.
            if (Util.isNullOrEmpty(_newPassword) || !_newPassword.equals(_confirmPassword))
                throw new GeneralException("The new password is empty or differs from its confirmation");
            Identity identity;
            // A non-empty code takes precedence, and the password field is then ignored even if it
            // is filled.
            if (Util.isNotNullOrEmpty(_verificationCode)) {
                identity = verifyCode();
            } else try {
                identity = getContext().authenticate(_userName, _password);
            } catch (ExpiredPasswordException e) {
                // an expired password still proves the user
                identity = getContext().getObjectByName(Identity.class, _userName);
            }
            // The policy check runs only after the identity is proven. Its warnings, joined as
            // CSV, become the error, so the page shows every rule the password breaks.
            IIQClient.PasswordService.CheckPasswordResult check =
                new PasswordServiceDelegate(getContext(), _userName).checkPassword(identity.getName(), _newPassword);
            if (!check.isValid())
                throw new GeneralException(Util.listToCsv(check.getWarnings()));
            identity.setAttribute(InternalContext.ATT_PASSWORD, EncodingUtil.encode(_newPassword));
            getContext().saveObject(identity);
            getContext().commitTransaction();
            // Removing the flag ends the reset session, so a second change needs a new visit
            // through the servlet. The token is dropped so the code cannot be used again.
            getSessionScope().remove(ATT_DESKTOP_RESET);
            getSessionScope().remove(ATT_SMS_TOKEN);
            _changed = true;
            addMessage(new Message(Message.Type.Info, "desktop_reset_password_changed", identity.getName()));
        } catch (GeneralException e) {
            // Each refusal is logged at info level with its reason and shown as an error. The page
            // stays in both outcomes, since null is returned.
            log.info("Desktop password change refused for " + _userName + ": " + e.getMessage());
            addMessage(new Message(Message.Type.Error, e));
        } finally {
            // The passwords and the code are cleared whether the change worked or not, so a form
            // shown again never holds them; the user name is kept.
            _password = null;
            _newPassword = null;
            _confirmPassword = null;
            _verificationCode = null;
        }
        return null;
    }

    /**
     * Send a verification code by SMS to the phone of the named identity,
     * when SMS reset is configured; the code then stands for the current
     * password.
     */
    @SuppressWarnings("unchecked")
    public String sendCode() {
        try {
            if (!isDesktopReset())
                throw new GeneralException("A code can only be sent through the desktop reset entry");
            if (BranoBexModule.getInjector().getInstance(SMSResetConfig.class) == null)
                throw new GeneralException("Password reset by SMS is not configured");
            Identity identity = getContext().getObjectByName(Identity.class, _userName);
            // An unknown user and a user without a phone attribute end with the same message.
            String phone = (identity != null) ? Util.otos(identity.getAttribute(ATT_PHONE)) : null;
            if (phone == null)
                throw new GeneralException("No phone number is known for " + _userName);
            VerificationToken token = BranoBexModule.getInjector().getInstance(TokenGenerator.class)
                .generateVerificationToken(SMS_CODE_LENGTH, SMS_CODE_MINUTES);
            // If sending throws, the session is not updated, so an earlier code stays as it was.
            BranoBexModule.getInjector().getInstance(SMSMessagingService.class)
                .send(new SMSMessage(phone, "Your verification code is " + token.getTextCode()));
            // A new code replaces any earlier one and resets the failure count, so each code sent
            // allows SMS_CODE_MAX_FAILURES wrong tries.
            getSessionScope().put(ATT_SMS_TOKEN, token);
            getSessionScope().put(ATT_SMS_USER, identity.getName());
            getSessionScope().remove(ATT_SMS_FAILURES);
            addMessage(new Message(Message.Type.Info, "desktop_reset_code_sent", identity.getName()));
        } catch (GeneralException e) {
            log.info("Desktop reset code not sent for " + _userName + ": " + e.getMessage());
            addMessage(new Message(Message.Type.Error, e));
        }
        return null;
    }

    /**
     * The identity the code in the session was sent to, when the given code
     * matches it, it has not expired and the user name is the same. After
     * SMS_CODE_MAX_FAILURES wrong codes the code is discarded.
     */
    @SuppressWarnings("unchecked")
    private Identity verifyCode() throws GeneralException {
        VerificationToken token = (VerificationToken) getSessionScope().get(ATT_SMS_TOKEN);
        // Four cases fail the same way: no token, a user name other than the one the code was sent
        // for, a different code, or an expiry date already past.
        if (token == null || !Util.nullSafeEq(getSessionScope().get(ATT_SMS_USER), _userName)
                || !_verificationCode.equals(token.getTextCode()) || token.getExpireDate().before(new java.util.Date())) {
            Integer failures = (Integer) getSessionScope().get(ATT_SMS_FAILURES);
            // The count lives on the session. With a limit of 3, the first two wrong codes keep
            // the token and the third removes it, after which even the right code is refused until
            // a new one is sent.
            failures = (failures == null) ? 1 : failures + 1;
            getSessionScope().put(ATT_SMS_FAILURES, failures);
            if (failures >= SMS_CODE_MAX_FAILURES)
                getSessionScope().remove(ATT_SMS_TOKEN);
            throw new GeneralException("The verification code is wrong or has expired");
        }
        // The identity is looked up again by the given name, which here equals the name the code
        // was sent for.
        return getContext().getObjectByName(Identity.class, _userName);
    }
}
