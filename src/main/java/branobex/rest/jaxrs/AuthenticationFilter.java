/*
 * Authenticates each REST request before matching, and either aborts it with an unauthorized
 * response or records the user's name on the request and the current context. filter calls
 * authenticate, which tries the session principal, then an OAuth bearer token, then Basic
 * credentials decoded by decodeBasic. When none of these yields a name, filter sends the response
 * from buildUnauthorizedResponse. The injected servlet request gives access to the HTTP session,
 * where a Basic login writes the principal.
 */
package branobex.rest.jaxrs;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Priority;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.ws.rs.Priorities;
import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.container.PreMatching;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.Provider;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.connector.ExpiredPasswordException;
import branobex.integration.AuthenticationUtil;
import branobex.object.Identity;
import branobex.rest.BaseResource;
import branobex.service.oauth.OAuthAccessToken;
import branobex.service.oauth.OAuthTokenValidator;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;
import branobex.web.util.WebUtil;

/**
 * Lets a request through only for a logged-in user: the user the HTTP
 * session holds ({@value BaseResource#ATT_PRINCIPAL}), else one who sends
 * HTTP Basic credentials that match an identity's password (the context
 * checks them); such a user is then kept in the session. A request with an
 * OAuth bearer token from oauth2/token runs as the token's client's proxy
 * user, for that request only; an expired or invalid token is refused. The context of the
 * request is set to run as the user. Other requests are refused with 401,
 * shaped by the unauthorized-response settings of the system configuration.
 */
@Provider
@Priority(Priorities.AUTHENTICATION)
@PreMatching
public class AuthenticationFilter implements ContainerRequestFilter {

    private static final Log log = LogFactory.getLog(AuthenticationFilter.class);

    /** Request property naming the authenticated user. */
    public static final String PROP_IDENTITY_NAME = "branobex.rest.identityName";

    /** Request property naming the user an OAuth bearer token authenticated. */
    public static final String PROP_OAUTH_IDENTITY_NAME = "branobex.oauth.identityName";

    private static final String BASIC = "Basic ";
    private static final String DEFAULT_CHALLENGE = "Basic Realm=\"IdentityIQ\"";

    @Context
    private HttpServletRequest request;

    @Override
    public void filter(ContainerRequestContext requestContext) throws IOException {
        String name = null;
        try {
            // Authentication errors, an expired password included, are logged at info level and
            // handled like missing credentials, so the caller gets the same unauthorized response.
            name = authenticate(requestContext);
        } catch (GeneralException | ExpiredPasswordException e) {
            log.info("REST authentication failed: " + e.getMessage());
        }
        if (name == null) {
            requestContext.abortWith(buildUnauthorizedResponse());
            return;
        }
        // The name is kept as a request property and, when a context is current, set as its user
        // name, which BaseResource.getLoggedInUserName reads first.
        requestContext.setProperty(PROP_IDENTITY_NAME, name);
        BranoBexContext context = BranoBexFactory.peekCurrentContext();
        if (context != null)
            context.setUserName(name);
    }

    /**
     * @return the name of the logged-in user, or null when there is none
     */
    private String authenticate(ContainerRequestContext requestContext)
        throws GeneralException, ExpiredPasswordException {
        // getSession(false) avoids creating a session for requests that carry no login.
        HttpSession session = (request != null) ? request.getSession(false) : null;
        Object principal = (session != null) ? session.getAttribute(BaseResource.ATT_PRINCIPAL) : null;
        if (principal != null)
            return principal.toString();

        String header = requestContext.getHeaderString(HttpHeaders.AUTHORIZATION);
        // A bearer token is checked before Basic credentials and never writes the session, so its
        // user holds only for this request.
        if (AuthenticationUtil.isBearerAuth(header)) {
            OAuthAccessToken token = OAuthTokenValidator.authenticate(header, BranoBexFactory.getCurrentContext());
            requestContext.setProperty(PROP_OAUTH_IDENTITY_NAME, token.getIdentityId());
            return token.getIdentityId();
        }
        // The scheme is matched without regard to letter case, so "basic " headers are accepted
        // too; any other scheme means no user.
        if (header == null || !header.regionMatches(true, 0, BASIC, 0, BASIC.length()))
            return null;
        String[] credentials = decodeBasic(header.substring(BASIC.length()).trim());
        if (credentials == null)
            return null;

        BranoBexContext context = BranoBexFactory.getCurrentContext();
        // A null identity means the credentials were rejected, which leads to the 401 response.
        Identity identity = context.authenticate(credentials[0], credentials[1]);
        if (identity == null)
            return null;
        if (request != null) {
            // a session made before the login gets a new id, so that it cannot be fixed upon
            if (request.getSession(false) != null)
                request.changeSessionId();
            // Later requests in the same session then pass the principal check above without
            // sending credentials.
            request.getSession(true).setAttribute(BaseResource.ATT_PRINCIPAL, identity.getName());
        }
        return identity.getName();
    }

    /**
     * @return user and password, or null when the value is not base64 of "user:password"
     */
    private static String[] decodeBasic(String value) {
        String decoded;
        try {
            // Invalid base64 makes the decoder throw IllegalArgumentException, which is treated as
            // bad credentials.
            decoded = new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        // Only the first colon splits the value, so passwords may hold colons: u:a:b gives user u
        // and password a:b. No colon (-1) or an empty user (0) is rejected, while an empty
        // password is allowed.
        int colon = decoded.indexOf(':');
        if (colon <= 0)
            return null;
        return new String[] { decoded.substring(0, colon), decoded.substring(colon + 1) };
    }

    /**
     * 401 with a JSON message and the Basic challenge, unless the system
     * configuration overrides the code, message or header ("stripHeader"
     * leaves the header out).
     */
    private Response buildUnauthorizedResponse() {
        int code = Response.Status.UNAUTHORIZED.getStatusCode();
        String message = null;
        String header = DEFAULT_CHALLENGE;
        Map<String, Object> overrides = new HashMap<String, Object>();
        try {
            // Overrides are read only when the call returns true; otherwise the defaults above
            // stand.
            if (WebUtil.getUnauthorizedResponseOverride(code, message, header, overrides)) {
                code = (Integer) overrides.get(WebUtil.HTTP_UNAUTHORIZED_RESPONSE_CODE);
                message = (String) overrides.get(WebUtil.HTTP_UNAUTHORIZED_RESPONSE_MESSAGE);
                String configured = (String) overrides.get(WebUtil.HTTP_UNAUTHORIZED_RESPONSE_HEADER);
                // A configured header of stripHeader sends no WWW-Authenticate header at all, and
                // a null one keeps the Basic challenge.
                if (configured != null)
                    header = "stripHeader".equals(configured) ? null : configured;
            }
        } catch (RuntimeException e) {
            // Reading errors are logged, and the response is still built from the values set so
            // far.
            log.error("Unable to read the unauthorized response settings", e);
        }
        // Without a configured message, the localized unauthorized-access text is sent.
        if (Util.isNullOrEmpty(message))
            message = new Message("ui_web_resource_unauthorized_access").getLocalizedMessage();
        Map<String, Object> entity = new HashMap<String, Object>();
        entity.put("message", message);
        Response.ResponseBuilder builder = Response.status(code).entity(entity).type(MediaType.APPLICATION_JSON_TYPE);
        if (header != null)
            builder.header(HttpHeaders.WWW_AUTHENTICATE, header);
        return builder.build();
    }
}
