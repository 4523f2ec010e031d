/*
 * Logs a user in by authenticating through the context, then starts a new HTTP session. That
 * session holds the identity's name under ATT_PRINCIPAL, which the login and context filters read
 * on later requests, plus the identity's dynamic scope names. logout ends the session.
 */
package branobex.web;

import javax.faces.context.ExternalContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.connector.ExpiredPasswordException;
import branobex.object.Identity;
import branobex.rest.BaseResource;
import branobex.service.quicklink.QuickLinkLauncher;
import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * The login page: checks the user name and password through the context
 * and keeps the identity's name in a new HTTP session, where the pages and
 * the REST authentication look for it.
 */
public class LoginBean extends BaseBean {

    private static final Log log = LogFactory.getLog(LoginBean.class);

    public static final String OUTCOME_HOME = "/home?faces-redirect=true";
    public static final String OUTCOME_LOGIN = "/login?faces-redirect=true";

    private String _userName;
    private String _password;

    public LoginBean() {
        super();
    }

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

    /**
     * Log in: on success the session is replaced by a new one holding the
     * identity's name, and the home page follows; on failure the login page
     * stays with an error.
     */
    public String login() {
        Identity identity;
        try {
            // Both a failed check and an expired password refuse the login here, unlike on the
            // desktop reset page.
            identity = getContext().authenticate(_userName, _password);
        } catch (GeneralException | ExpiredPasswordException e) {
            log.info("Login refused for " + _userName + ": " + e.getMessage());
            addMessage(new Message(Message.Type.Error, e));
            return null;
        } finally {
            // The password is cleared on every path, success included.
            _password = null;
        }

        ExternalContext ec = getExternalContext();
        if (ec != null) {
            // A new session, so that an id known before the login is worthless after it.
            ec.invalidateSession();
            ec.getSession(true);
        }
        // This happens after the switch, since anything put in the old session would be lost with
        // it.
        getSessionScope().put(ATT_PRINCIPAL, identity.getName());
        // The request's context also takes the name, so the rest of this request runs as the new
        // user.
        getContext().setUserName(identity.getName());
        try {
            getSessionScope().put(QuickLinkLauncher.ATT_DYNAMIC_SCOPE_NAMES,
                                  BaseResource.getDynamicScopeNames(getContext(), identity));
        } catch (GeneralException e) {
            log.error("Unable to find the dynamic scopes of " + identity.getName(), e);
        }
        return OUTCOME_HOME;
    }

    /**
     * Log out by ending the session.
     */
    public String logout() {
        ExternalContext ec = getExternalContext();
        if (ec != null)
            ec.invalidateSession();
        else
            getSessionScope().remove(ATT_PRINCIPAL);
        return OUTCOME_LOGIN;
    }
}
