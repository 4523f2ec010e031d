/*
 * Gives REST resources what they need for one request: the current context, the logged-in user
 * with their capabilities and dynamic scopes, locale and time zone, query parameters, electronic
 * signatures and authorization checks. The logged-in user is looked up from the context's user
 * name or the session principal, and cached in a field that sub-resources inherit through the
 * parent constructor. Dynamic scope membership comes from testing each scope's identity selector
 * against the user in matches and matchTerms.
 */
package branobex.rest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.UriInfo;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.Notary;
import branobex.authorization.AuthorizationUtility;
import branobex.authorization.Authorizer;
import branobex.authorization.UnauthorizedAccessException;
import branobex.object.Capability;
import branobex.object.Configuration;
import branobex.object.DynamicScope;
import branobex.object.ElectronicSignature;
import branobex.object.Identity;
import branobex.object.IdentitySelector;
import branobex.search.JavaMatcher;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;
import branobex.web.UserContext;

/**
 * Base of the UI's REST resources. Root resources get the servlet request and
 * URI info injected; sub-resources made by a locator take them (and what was
 * read of the user) from their parent. The context is the one the per-request
 * filter bound to the thread; the logged-in user is the context's user, else
 * the session's {@value #ATT_PRINCIPAL}.
 */
public abstract class BaseResource implements UserContext {

    private static final Log log = LogFactory.getLog(BaseResource.class);

    /** Session attribute holding the name of the logged-in user. */
    public static final String ATT_PRINCIPAL = "principal";

    /** Session attribute holding the user's time zone. */
    public static final String ATT_TIME_ZONE = "timeZone";

    /** System configuration option: tell the user why a login or signature failed. */
    public static final String CONFIG_DETAILED_LOGIN_ERRORS = "reportDetailedLoginErrors";

    /** Keys of the electronic signature in a request's inputs. */
    public static final String INPUT_SIGNATURE_ACCOUNT_ID = "accountId";
    public static final String INPUT_SIGNATURE_PASSWORD = "password";
    public static final String INPUT_SIGNATURE_SAML_NAME_ID = "samlNameId";

    @Context
    protected HttpServletRequest request;

    @Context
    protected UriInfo uriInfo;

    private Identity loggedInUser;

    public BaseResource() {
    }

    /**
     * A sub-resource: shares its parent's request, URI info and user.
     */
    public BaseResource(BaseResource parent) {
        // Copying the cached user spares the sub-resource a second lookup of the same identity.
        if (parent != null) {
            this.request = parent.request;
            this.uriInfo = parent.uriInfo;
            this.loggedInUser = parent.loggedInUser;
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Authorization
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Refuse the request unless a user is logged in and every authorizer lets
     * them in.
     */
    protected void authorize(Authorizer... authorizers) throws GeneralException {
        // The user is checked here first, so the authorizers never run without one; a missing user
        // is refused as unauthorized.
        if (getLoggedInUser() == null)
            throw new UnauthorizedAccessException(new Message("ui_web_resource_unauthorized_access"));
        AuthorizationUtility.authorize(this, authorizers);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // UserContext
    //
    //////////////////////////////////////////////////////////////////////

    @Override
    public BranoBexContext getContext() {
        BranoBexContext context = BranoBexFactory.peekCurrentContext();
        // Fails at once rather than returning null to callers that would dereference it.
        if (context == null)
            throw new IllegalStateException("No context is bound to this request");
        return context;
    }

    public String getLoggedInUserName() {
        BranoBexContext context = BranoBexFactory.peekCurrentContext();
        String name = (context != null) ? context.getUserName() : null;
        // The context's user name comes first, and the session principal is read only when that
        // name is empty; getSession(false) never creates a session just to look.
        if (Util.isNullOrEmpty(name) && request != null) {
            HttpSession session = request.getSession(false);
            Object principal = (session != null) ? session.getAttribute(ATT_PRINCIPAL) : null;
            name = (principal != null) ? principal.toString() : null;
        }
        return name;
    }

    @Override
    public Identity getLoggedInUser() throws GeneralException {
        // Only a found user is cached, so while no user is found every call looks the name up
        // again.
        if (loggedInUser == null) {
            String name = getLoggedInUserName();
            if (Util.isNotNullOrEmpty(name))
                loggedInUser = getContext().getObjectByName(Identity.class, name);
        }
        return loggedInUser;
    }

    @Override
    public List<Capability> getLoggedInUserCapabilities() {
        try {
            Identity user = getLoggedInUser();
            if (user != null)
                return user.getCapabilityManager().getEffectiveCapabilities();
        } catch (GeneralException e) {
            // A lookup failure is logged and treated like having no user, so callers always get a
            // list, empty in both cases.
            log.error("Unable to read the logged-in user", e);
        }
        return new ArrayList<Capability>();
    }

    /**
     * The dynamic scopes whose selector takes the logged-in user.
     */
    @Override
    public List<String> getLoggedInUserDynamicScopeNames() throws GeneralException {
        return getDynamicScopeNames(getContext(), getLoggedInUser());
    }

    /**
     * The dynamic scopes whose selector takes the user; the web login keeps them in the session too.
     */
    public static List<String> getDynamicScopeNames(BranoBexContext context, Identity user) throws GeneralException {
        List<String> names = new ArrayList<String>();
        if (user != null) {
            // Every dynamic scope is loaded and tested, so the cost grows with the number of
            // scopes; a null user yields an empty list.
            for (DynamicScope scope : context.getObjects(DynamicScope.class)) {
                if (matches(context, scope.getSelector(), user))
                    names.add(scope.getName());
            }
        }
        return names;
    }

    @Override
    public Locale getLocale() {
        Locale locale = (request != null) ? request.getLocale() : null;
        // The request's locale is preferred, and the server's default locale is used when there is
        // no request.
        return (locale != null) ? locale : Locale.getDefault();
    }

    @Override
    public TimeZone getUserTimeZone() {
        HttpSession session = (request != null) ? request.getSession(false) : null;
        Object tz = (session != null) ? session.getAttribute(ATT_TIME_ZONE) : null;
        // A missing attribute, or one that is not a TimeZone, falls back to the server's default
        // zone.
        return (tz instanceof TimeZone) ? (TimeZone) tz : TimeZone.getDefault();
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Request
    //
    //////////////////////////////////////////////////////////////////////

    public HttpServletRequest getRequest() {
        return request;
    }

    public HttpSession getSession() {
        // Unlike the session reads above, this creates a session when the request has none.
        return request.getSession(true);
    }

    /**
     * The path of this request as matched to the current resource, relative
     * to the application.
     */
    public String getMatchedUri() {
        List<String> matched = uriInfo.getMatchedURIs();
        // JAX-RS lists matched URIs with the current resource first, so entry 0 is this resource's
        // path; the plain request path is the fallback.
        return (matched != null && !matched.isEmpty()) ? matched.get(0) : uriInfo.getPath();
    }

    /**
     * The query parameters, each with its first value.
     */
    public Map<String, String> getQueryParamMap() {
        Map<String, String> params = new HashMap<String, String>();
        if (uriInfo != null) {
            MultivaluedMap<String, String> query = uriInfo.getQueryParameters();
            // Only the first value of a repeated parameter is kept; for example a=1&a=2 gives a=1.
            for (String key : query.keySet()) {
                params.put(key, query.getFirst(key));
            }
        }
        return params;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Signatures
    //
    //////////////////////////////////////////////////////////////////////

    public Notary getNotary() {
        return new Notary(getContext());
    }

    /**
     * The electronic signature in the inputs ({@value #INPUT_SIGNATURE_ACCOUNT_ID}
     * with {@value #INPUT_SIGNATURE_PASSWORD} or {@value #INPUT_SIGNATURE_SAML_NAME_ID}),
     * or null when the inputs hold none.
     */
    public ElectronicSignature getSignature(Map<String, Object> inputs) {
        if (inputs == null)
            return null;
        String accountId = Util.otos(inputs.get(INPUT_SIGNATURE_ACCOUNT_ID));
        String password = Util.otos(inputs.get(INPUT_SIGNATURE_PASSWORD));
        String samlNameId = Util.otos(inputs.get(INPUT_SIGNATURE_SAML_NAME_ID));
        // Returns null only when all three inputs are absent; any one of them yields a signature
        // whose other fields may be null.
        if (accountId == null && password == null && samlNameId == null)
            return null;
        ElectronicSignature sig = new ElectronicSignature(accountId, password);
        sig.setSamlNameId(samlNameId);
        return sig;
    }

    /**
     * Whether the system configuration lets users see why a login failed.
     */
    public boolean reportDetailedLoginErrors() {
        try {
            Configuration config = getContext().getConfiguration();
            // A missing configuration and a read failure both mean no detailed errors.
            return config != null && config.getBoolean(CONFIG_DETAILED_LOGIN_ERRORS);
        } catch (GeneralException e) {
            log.error("Unable to read the system configuration", e);
            return false;
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Identity selectors
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Whether a selector takes the identity: any of its filter, script and
     * match expression that is present must take it, and an empty selector
     * takes nobody.
     */
    private static boolean matches(BranoBexContext context, IdentitySelector selector, Identity identity) throws GeneralException {
        // A missing or empty selector matches nobody rather than everybody.
        if (selector == null || selector.isEmpty())
            return false;
        // Each part that is present must pass. The checks run in the order filter, script, match
        // expression, and the first failure ends them.
        if (selector.getFilter() != null && selector.getFilter().getFilter() != null
                && !new JavaMatcher(selector.getFilter().getFilter()).matches(identity))
            return false;
        if (selector.getScript() != null) {
            Map<String, Object> args = new HashMap<String, Object>();
            // The script gets the identity as its identity argument, and its result is read as a
            // boolean through Util.otob.
            args.put("identity", identity);
            if (!Util.otob(context.runScript(selector.getScript(), args)))
                return false;
        }
        IdentitySelector.MatchExpression exp = selector.getMatchExpression();
        // An expression without terms adds no condition, so the selector matches once the filter
        // and script have passed.
        if (exp != null && exp.getTerms() != null && !exp.getTerms().isEmpty())
            return matchTerms(exp.getTerms(), exp.isAnd(), identity);
        return true;
    }

    /**
     * Terms compare an identity attribute with a value; containers group
     * their children with and or or.
     */
    private static boolean matchTerms(List<IdentitySelector.MatchTerm> terms, boolean and, Identity identity) {
        // The loop stops early. Under and, the first miss returns false; under or, the first hit
        // returns true. For example, or over dept=IT and loc=NY returns true at the second term
        // for an identity with dept=HR and loc=NY.
        for (IdentitySelector.MatchTerm term : terms) {
            boolean match;
            // A container with no children never matches; otherwise its children are matched with
            // its own and/or setting. A leaf term compares the attribute, made a string by
            // Util.otos, with the term's value.
            if (term.isContainer())
                match = term.getChildren() != null && matchTerms(term.getChildren(), term.isAnd(), identity);
            else
                match = term.getName() != null && Util.nullSafeEq(Util.otos(identity.getAttribute(term.getName())), term.getValue());
            if (and && !match)
                return false;
            if (!and && match)
                return true;
        }
        // Reaching the end means no term decided the result: all matched under and, or none
        // matched under or. An empty list gives true for and and false for or.
        return and;
    }
}
