/*
 * Gives page beans one place to reach the request's context, the logged-in user, session and
 * request values, localized messages and redirects. Most methods ask
 * FacesContext.getCurrentInstance() on each call and fall back to the bean's own fields or to
 * defaults when it is null. The user name lives in the session under ATT_PRINCIPAL;
 * getLoggedInUser resolves it through getContext and caches the Identity. Messages parked by
 * addMessageToSession are shown by the constructor of the next bean built during a faces request.
 */
package branobex.web;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.faces.application.FacesMessage;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Identity;
import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * The base of the JSF page beans: the context of the request, the logged-in
 * user, session and request values, messages and redirects.
 *
 * Inside a faces request the session, request and messages are those of
 * the FacesContext. A bean used outside one (built by other code or a
 * test) keeps its own session map and collects its messages itself.
 */
public class BaseBean {

    private static final Log log = LogFactory.getLog(BaseBean.class);

    /**
     * HTTP session attribute holding the name of the logged-in identity; the
     * login page sets it and the REST authentication reads it.
     */
    public static final String ATT_PRINCIPAL = "principal";

    /**
     * HTTP session attribute holding the user's TimeZone, when known.
     */
    public static final String ATT_TIME_ZONE = "timeZone";

    /**
     * Session attribute holding messages added for the next page.
     */
    public static final String ATT_SESSION_MESSAGES = "branobexSessionMessages";

    /**
     * Cached after the first successful lookup and never reset, so a later change of the session's
     * principal does not refresh it.
     */
    private Identity _loggedInUser;

    /**
     * Session map and messages of a bean used outside a faces request.
     */
    private Map<String, Object> _sessionScope;
    /**
     * Created lazily by addMessage and filled only while no faces request is current; a summary
     * and its detail become two entries.
     */
    private List<Message> _messages;

    public BaseBean() {
        // Runs for every bean built, so a bean made during a faces request takes over the messages
        // the previous page parked in the session.
        showSessionMessages();
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Context and user
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The context of this thread; one is created for the logged-in user when
     * the thread has none, and released at the end of the request.
     */
    public BranoBexContext getContext() {
        // Reuses a context already bound to the thread; only when none exists is one created, for
        // the session's user when there is one, otherwise without a user.
        BranoBexContext context = BranoBexFactory.peekCurrentContext();
        if (context == null) {
            try {
                String user = getLoggedInUserName();
                context = (user != null) ? BranoBexFactory.createContext(user) : BranoBexFactory.createContext();
            } catch (GeneralException e) {
                // Wrapped in an unchecked exception, so callers of getContext need not declare
                // GeneralException.
                throw new IllegalStateException("Unable to create a context: " + e.getMessage(), e);
            }
        }
        return context;
    }

    /**
     * The name of the logged-in identity, kept in the session, or null.
     */
    public String getLoggedInUserName() {
        // toString lets any non-null attribute value serve as the name.
        Object name = getSessionScope().get(ATT_PRINCIPAL);
        return (name != null) ? name.toString() : null;
    }

    /**
     * The logged-in identity, or null when nobody is logged in.
     */
    public Identity getLoggedInUser() throws GeneralException {
        // Only a non-null result is cached, so while nobody is logged in, or the name matches no
        // Identity, each call looks again.
        if (_loggedInUser == null) {
            String name = getLoggedInUserName();
            if (name != null)
                _loggedInUser = getContext().getObjectByName(Identity.class, name);
        }
        return _loggedInUser;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Session and request
    //
    //////////////////////////////////////////////////////////////////////

    protected static ExternalContext getExternalContext() {
        FacesContext fc = FacesContext.getCurrentInstance();
        // Null outside a faces request; the callers take that as the sign to use the bean's own
        // state or defaults.
        return (fc != null) ? fc.getExternalContext() : null;
    }

    public Map getSessionScope() {
        ExternalContext ec = getExternalContext();
        // Inside a request the faces session map is returned and the local map is left alone, so
        // values put in one are not seen in the other.
        if (ec != null)
            return ec.getSessionMap();
        if (_sessionScope == null)
            _sessionScope = new HashMap<String, Object>();
        return _sessionScope;
    }

    /**
     * A request parameter, or null when absent or outside a request.
     */
    public String getRequestParameter(String name) {
        ExternalContext ec = getExternalContext();
        return (ec != null) ? ec.getRequestParameterMap().get(name) : null;
    }

    public String getRequestContextPath() {
        ExternalContext ec = getExternalContext();
        // Outside a request an empty path is returned instead of null, so it can be joined to a
        // path without a null check.
        return (ec != null) ? ec.getRequestContextPath() : "";
    }

    /**
     * Send the browser to the URL and end the faces response.
     */
    public void redirect(String url) throws IOException {
        FacesContext fc = FacesContext.getCurrentInstance();
        // Fails with the IOException the method already declares when there is no request to
        // redirect.
        if (fc == null)
            throw new IOException("Cannot redirect to " + url + " outside a request");
        fc.getExternalContext().redirect(url);
        // responseComplete makes JSF skip the remaining lifecycle phases, so no page is rendered
        // after the redirect.
        fc.responseComplete();
    }

    public Locale getLocale() {
        FacesContext fc = FacesContext.getCurrentInstance();
        // Precedence: the view root's locale, then the request's locale, then the JVM default.
        if (fc != null && fc.getViewRoot() != null && fc.getViewRoot().getLocale() != null)
            return fc.getViewRoot().getLocale();
        ExternalContext ec = getExternalContext();
        if (ec != null && ec.getRequestLocale() != null)
            return ec.getRequestLocale();
        return Locale.getDefault();
    }

    public TimeZone getUserTimeZone() {
        Object tz = getSessionScope().get(ATT_TIME_ZONE);
        // The instanceof test also covers a missing attribute, which falls back to the JVM's
        // default zone.
        return (tz instanceof TimeZone) ? (TimeZone) tz : TimeZone.getDefault();
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Messages
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The text of a message in the user's locale and time zone.
     */
    public String getMessage(Message msg) {
        return (msg != null) ? msg.getLocalizedMessage(getLocale(), getUserTimeZone()) : null;
    }

    public void addMessage(Message msg) {
        addMessage(msg, null);
    }

    /**
     * Show a message on the page, with an optional detail.
     */
    public void addMessage(Message summary, Message detail) {
        // A null summary is ignored, even when a detail is given.
        if (summary == null)
            return;
        FacesContext fc = FacesContext.getCurrentInstance();
        if (fc == null) {
            if (_messages == null)
                _messages = new ArrayList<Message>();
            _messages.add(summary);
            if (detail != null)
                _messages.add(detail);
            return;
        }
        String text = getMessage(summary);
        // Without a detail, the summary text also serves as the detail.
        String detailText = (detail != null) ? getMessage(detail) : text;
        // A null client id makes this a global message, not tied to any component.
        fc.addMessage(null, new FacesMessage(getSeverity(summary), text, detailText));
    }

    /**
     * Show an error telling of the Throwable.
     */
    public void addMessage(Throwable t) {
        // Logged with its stack trace before the user sees it; t must not be null, since its
        // message is read here.
        log.error(t.getMessage(), t);
        addMessage(new Message(Message.Type.Error, t));
    }

    /**
     * Keep a message in the session, to be shown by the next page bean built.
     */
    @SuppressWarnings("unchecked")
    public void addMessageToSession(Message msg) {
        // The same list object stays in the session and grows in place; two calls before the next
        // page leave one list holding two messages.
        List<Message> msgs = (List<Message>) getSessionScope().get(ATT_SESSION_MESSAGES);
        if (msgs == null) {
            msgs = new ArrayList<Message>();
            getSessionScope().put(ATT_SESSION_MESSAGES, msgs);
        }
        msgs.add(msg);
    }

    /**
     * The messages added while no faces request was current.
     */
    public List<Message> getMessages() {
        // When nothing was collected, a fresh empty list is returned, so adding to it records
        // nothing.
        return (_messages != null) ? _messages : new ArrayList<Message>();
    }

    /**
     * Move the messages kept in the session onto the current page.
     */
    @SuppressWarnings("unchecked")
    private void showSessionMessages() {
        // Outside a faces request nothing is taken, so the messages wait in the session until a
        // bean is built during a request.
        if (FacesContext.getCurrentInstance() == null)
            return;
        // Removed rather than read, so each parked message is shown only once.
        List<Message> msgs = (List<Message>) getSessionScope().remove(ATT_SESSION_MESSAGES);
        if (msgs != null) {
            // Each message goes through addMessage, which gives it the severity that matches its
            // type.
            for (Message msg : msgs)
                addMessage(msg);
        }
    }

    private static FacesMessage.Severity getSeverity(Message msg) {
        // Any type other than Error or Warn, including null, is shown as info.
        if (msg.getType() == Message.Type.Error)
            return FacesMessage.SEVERITY_ERROR;
        if (msg.getType() == Message.Type.Warn)
            return FacesMessage.SEVERITY_WARN;
        return FacesMessage.SEVERITY_INFO;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Type parameters
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The class given as type argument by the first generic superclass of
     * cls below the base, e.g. Bundle for a bean extending
     * BaseObjectSuggestBean&lt;Bundle&gt;; null when there is none.
     */
    protected static Class<?> getTypeArgument(Class<?> cls) {
        // Walks up from cls and stops at Object. For class B extends A, with A extends
        // BaseObjectSuggestBean<Bundle>, B's superclass A is not parameterized, so the walk moves
        // to A and finds Bundle.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                // Only a plain class argument counts; a type variable or a parameterized argument
                // such as List<String> is passed over and the search goes on upward.
                if (args.length > 0 && args[0] instanceof Class)
                    return (Class<?>) args[0];
            }
        }
        return null;
    }
}
