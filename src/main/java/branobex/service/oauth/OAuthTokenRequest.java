package branobex.service.oauth;

import branobex.integration.AuthenticationUtil;
import branobex.tools.Util;

/**
 * The OAuthTokenRequest class holds the values of an OAuth token request,
 * parsed from the HTTP request.
 */
public class OAuthTokenRequest {

    //////////////////////////////////////////////////////////////////////
    //
    // Constants
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * URL parameters that can be passed in
     */
    public static final String PARAM_GRANT_TYPE = "grant_type";
    public static final String PARAM_SCOPE = "scope";

    //////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Client Id portion from the "Authorization" header.
     */
    private String clientId;

    /**
     * Client Secret portion from the "Authorization" header.
     */
    private String clientSecret;

    /**
     * Grant type, currently only "client_credentials" is supported.
     */
    private OAuthTokenIssuer.GrantType grantType;

    /**
     * List of scopes to restrict what the token can do
     */
    private String[] scopes;

    //////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Constructor
     * @param authHeader "Authorization" header value from HTTP request
     * @param type "grant_type" value from HTTP request
     * @param scopes "scope" value from HTTP request
     */
    public OAuthTokenRequest(String authHeader, String type, String scopes) throws OAuthTokenRequestException {
        if (Util.isNullOrEmpty(authHeader)) {
            throw new OAuthTokenRequestException(OAuthTokenRequestException.ErrorType.INVALID_REQUEST, "Missing authorization header.");
        }

        // Only Bearer and Basic schemes pass; any other scheme is rejected as INVALID_REQUEST
        // before the grant type is examined.
        if (!(AuthenticationUtil.isBearerAuth(authHeader) ||
                AuthenticationUtil.isBasicAuth(authHeader))) {
            throw new OAuthTokenRequestException(OAuthTokenRequestException.ErrorType.INVALID_REQUEST,
                    "Invalid authorization type. Bearer and Basic are supported.");
        }

        // Checked before the header is split, so an unsupported or missing grant type is reported
        // as INVALID_GRANT even when the header value is malformed.
        if (!Util.nullSafeEq(type, OAuthTokenIssuer.GrantType.CLIENT_CREDENTIALS.toString())) {
            throw new OAuthTokenRequestException(OAuthTokenRequestException.ErrorType.INVALID_GRANT, "Unsupported grant type.");
        } else {
            this.grantType = OAuthTokenIssuer.GrantType.CLIENT_CREDENTIALS;
        }

        // The split header needs the scheme at index 0 and the value at index 1; the scheme picks
        // the separator used for the credentials.
        String[] authHeaderValues = AuthenticationUtil.splitAuthHeader(authHeader);
        if (authHeaderValues == null) {
            throw new OAuthTokenRequestException(OAuthTokenRequestException.ErrorType.INVALID_REQUEST,
                    "Invalid authorization header: " + authHeader);
        }

        // Client id & secret are in the header value
        String[] basicAuthCreds = AuthenticationUtil.splitAuthHeaderValue(authHeaderValues[1], AuthenticationUtil.getSeparator(authHeaderValues[0]));
        if (basicAuthCreds == null) {
            throw new OAuthTokenRequestException(OAuthTokenRequestException.ErrorType.INVALID_REQUEST,
                    "Invalid authorization header value: " + authHeaderValues[1]);
        } else {
            // The first credential part becomes the client id and the second the client secret,
            // for both Bearer and Basic headers.
            this.clientId = basicAuthCreds[0];
            this.clientSecret = basicAuthCreds[1];
        }

        // Assign the scopes
        if (!Util.isEmpty(scopes)) {
            // Runs of whitespace collapse to one space first so the split yields no empty entries,
            // e.g. " read  write\tadmin " becomes {"read", "write", "admin"}.
            scopes = scopes.trim().replaceAll("\\s+", " ");
            this.scopes = scopes.split(" ");
            for (int i = 0; i < this.scopes.length; i++) {
                this.scopes[i] = this.scopes[i].trim();
            }
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Accessors
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * @return the clientId
     */
    public String getClientId() {
        return clientId;
    }

    /**
     * @return the clientSecret
     */
    public String getClientSecret() {
        return clientSecret;
    }

    /**
     * @return the grantType
     */
    public OAuthTokenIssuer.GrantType getGrantType() {
        return grantType;
    }

    /**
     * @return the scopes
     */
    public String[] getScopes() {
        // Null when no scope value was given; callers must check before iterating.
        return scopes;
    }
}
