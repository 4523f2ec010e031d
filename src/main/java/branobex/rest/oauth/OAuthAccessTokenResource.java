/*
 * Exchanges an Authorization header for an OAuth access token and returns the token response as a
 * JSON map. The base "token" endpoint accepts a Basic or Bearer header plus form grant_type and
 * scope, passes them to OAuthTokenIssuer with the current context, and reports failures by
 * throwing OAuthTokenRequestException. The "token/user" endpoint takes a Bearer token, decodes and
 * validates it as a JWT, issues a token for the validated user and adds that user's id and
 * username. It reports failures as a map with an "error" key instead of throwing. When no current
 * context exists, it creates its own and releases it afterwards.
 */
package branobex.rest.oauth;

import com.auth0.jwt.interfaces.DecodedJWT;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.FormParam;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.integration.AuthenticationUtil;
import branobex.service.oauth.OAuthTokenIssuer;
import branobex.service.oauth.OAuthTokenRequest;
import branobex.service.oauth.OAuthTokenRequestException;
import branobex.service.oauth.OAuthTokenResponse;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * This class is a RESTful resource to handle POST request for an access_token in return.
 */
@Path("token")
@Consumes(MediaType.APPLICATION_FORM_URLENCODED)
@Produces(MediaType.APPLICATION_JSON)
public class OAuthAccessTokenResource {

    private static final Log log = LogFactory.getLog(OAuthAccessTokenResource.class);

    /**
     * Initialized with a no op constructor
     */
    public OAuthAccessTokenResource() {}

    /**
     * Service method
     * @param authHeader Base64 encoded authentication header including username and secret.
     *                   (Authorization: Basic base64_encode(clientID:ClientSecret1)
     * @param grantType The type of grant for getting the access token.
     * @param scopes The comma-delimited list of scopes to use when returning the access token
     * @return the access token response as a map
     * @throws OAuthTokenRequestException
     */
    @POST
    public Map<String, Object> token(
            @HeaderParam(HttpHeaders.AUTHORIZATION) String authHeader,
            @FormParam("grant_type") String grantType,
            @FormParam("scope") String scopes)
            throws OAuthTokenRequestException {

        // A null or empty header is rejected and logged before the scheme is inspected.
        if (Util.isNullOrEmpty(authHeader)) {
            String msg = "Missing authorization header.";
            log.error(msg);
            throw new OAuthTokenRequestException(OAuthTokenRequestException.ErrorType.INVALID_REQUEST, msg);
        }

        // should only be called by Bearer or Basic authorization flows
        if (!AuthenticationUtil.isBearerAuth(authHeader) && !AuthenticationUtil.isBasicAuth(authHeader)) {
            // A header that is neither Bearer nor Basic is rejected with INVALID_REQUEST, without
            // logging.
            throw new OAuthTokenRequestException(OAuthTokenRequestException.ErrorType.INVALID_REQUEST,
                    "Invalid authorization type.");
        }

        try {
            // Only GeneralException is translated below, so any other exception from context
            // lookup or token generation propagates unchanged.
            BranoBexContext ctx = BranoBexFactory.getCurrentContext();
            OAuthTokenResponse tokenResponse = OAuthTokenIssuer.generateToken(new OAuthTokenRequest(authHeader, grantType, scopes), ctx);
            return tokenResponse.toMap();
        } catch (GeneralException e) {
            log.error("unable to create oauth2 access token", e);
            // The cause is logged here but not attached to the thrown exception, which carries
            // only its message.
            throw new OAuthTokenRequestException(OAuthTokenRequestException.ErrorType.INVALID_REQUEST, e.getMessage());
        }
    }

    /**
     * Method allows users to provide an access token for a directory user
     * @param authHeader Bearer access token
     * @return access token for a directory user
     */
    @POST
    @Path("/user")
    public Map<String, Object> token(
            @HeaderParam(HttpHeaders.AUTHORIZATION) String authHeader) {

        // These three values are filled in across the nested branches; any non-empty errMsg at the
        // end replaces whatever response was built.
        Map<String, Object> response = null;
        String errMsg = null;
        Exception errEx = null;

        if (Util.isNotNullOrEmpty(authHeader)) {
            String token = AuthenticationUtil.getBearerTokenValue(authHeader);

            log.trace("Authorization header received; extracting Bearer token.");

            if (Util.isNotNullOrEmpty(token)) {
                BranoBexContext ctx = null;
                // Set only when the context is created here, so a context obtained from
                // getCurrentContext is never released by this method.
                boolean shouldRelease = false;
                try {
                    ctx = BranoBexFactory.getCurrentContext();
                } catch (Exception e) {
                    // If creating a fallback context also fails, ctx stays null and errMsg is set,
                    // so JWT decoding and release are both skipped.
                    log.debug("No current context found. Creating a local context which will be released later.");
                    try {
                        ctx = BranoBexFactory.createContext();
                        shouldRelease = true;
                    } catch (Exception se) {
                        errMsg = "Unable to create a BranoBex context.";
                        errEx = se;
                    }
                }

                if (ctx != null) {
                    DecodedJWT jwt = AuthenticationUtil.decodeToken(token);

                    AuthenticationUtil.ValidationContext vCtx = AuthenticationUtil.validateJwt(jwt, ctx);

                    // A token is issued only when validation reports no errors; otherwise the
                    // errors are joined with Arrays.toString into the message, for example "[e1,
                    // e2]".
                    if (!vCtx.hasErrors()) {
                        try {
                            OAuthTokenResponse tokenResponse = OAuthTokenIssuer.generateToken(vCtx.getUser(), ctx);
                            response = tokenResponse.toMap();
                            // These keys are added to the map from toMap and overwrite any entries
                            // with the same names.
                            response.put("id", vCtx.getUser().getId());
                            response.put("username", vCtx.getUser().getName());
                        } catch (Exception gEx) {
                            errMsg = OAuthTokenRequestException.ErrorType.INVALID_REQUEST + ": Unable to create oauth2 access token for directory user.";
                            errEx = gEx;
                        }
                    } else {
                        errMsg = OAuthTokenRequestException.ErrorType.INVALID_REQUEST + ": The JWT has errors. No token will be generated.\n" + Arrays.toString(vCtx.getErrors());
                    }

                    // Exceptions from token generation are caught above, so the release runs after
                    // both successful and failed generation; a failed release is only logged and
                    // does not change the response.
                    if (shouldRelease) {
                        log.debug("Releasing locally created context.");
                        try {
                            BranoBexFactory.releaseContext(ctx);
                        } catch (Exception se) {
                            log.error("The locally created context was not released.", se);
                        }
                    }
                }
            } else {
                errMsg = OAuthTokenRequestException.ErrorType.INVALID_REQUEST + ": Invalid authorization header - missing Bearer token value.";
            }
        } else {
            errMsg = OAuthTokenRequestException.ErrorType.INVALID_REQUEST + ": No authorization header was provided.";
        }

        // The error map takes precedence, so a partially filled response is discarded whenever an
        // error message was recorded.
        if (Util.isNotNullOrEmpty(errMsg)) {
            log.error(errMsg, errEx);
            response = errorMap(errMsg);
        }

        // Only key names are logged, so token values do not reach the debug log.
        log.debug("Access Token Response keys: " + (response == null ? null : response.keySet()));

        return response;
    }

    /**
     * Builds a mutable map with the single key "error" holding the message, giving error replies
     * the same map type as successful ones.
     */
    private static Map<String, Object> errorMap(String errMsg) {
        Map<String, Object> errMap = new HashMap<>();
        errMap.put("error", errMsg);
        return errMap;
    }

}
