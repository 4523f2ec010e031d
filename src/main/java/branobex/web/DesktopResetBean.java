package branobex.web;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.EncodingUtil;
import branobex.connector.ExpiredPasswordException;
import branobex.object.Identity;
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
    private boolean _changed;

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

    /** True once the password was changed. */
    public boolean isChanged() {
        return _changed;
    }

    /** True in a session the desktop reset servlet started. */
    public boolean isDesktopReset() {
        return "true".equals(getSessionScope().get(ATT_DESKTOP_RESET));
    }

    /**
     * Change the password of the named identity once the current one is
     * proved; the page stays, with a message.
     */
    @SuppressWarnings("unchecked")
    public String changePassword() {
        try {
            if (!isDesktopReset())
                throw new GeneralException("The password can only be changed through the desktop reset entry");
            if (Util.isNullOrEmpty(_newPassword) || !_newPassword.equals(_confirmPassword))
                throw new GeneralException("The new password is empty or differs from its confirmation");
            Identity identity;
            try {
                identity = getContext().authenticate(_userName, _password);
            } catch (ExpiredPasswordException e) {
                // an expired password still proves the user
                identity = getContext().getObjectByName(Identity.class, _userName);
            }
            identity.setAttribute(InternalContext.ATT_PASSWORD, EncodingUtil.encode(_newPassword));
            getContext().saveObject(identity);
            getContext().commitTransaction();
            getSessionScope().remove(ATT_DESKTOP_RESET);
            _changed = true;
            addMessage(new Message(Message.Type.Info, "desktop_reset_password_changed", identity.getName()));
        } catch (GeneralException e) {
            log.info("Desktop password change refused for " + _userName + ": " + e.getMessage());
            addMessage(new Message(Message.Type.Error, e));
        } finally {
            _password = null;
            _newPassword = null;
            _confirmPassword = null;
        }
        return null;
    }
}
