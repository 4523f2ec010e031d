/*
 * Holds the claims of an access token and converts them to and from JSON through the shared
 * JsonHelper object mapper. OAuthTokenIssuer builds one with the four-argument constructor, turns
 * it into JSON with toString and encrypts that text. Reading a token back goes through fromString,
 * which needs the no-argument constructor and the setters so the mapper can fill the fields.
 */
package branobex.service.oauth;

import java.util.List;

import com.fasterxml.jackson.core.JsonProcessingException;

import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;

/**
 * What an access token holds before it is encrypted: the identity it acts as,
 * the client it was issued to, when it expires (epoch seconds) and its scopes.
 * It travels as JSON.
 */
public class OAuthAccessToken {

    /**
     * Holds the identity's name: OAuthTokenIssuer fills it with Identity.getName, not with an
     * object id.
     */
    private String identityId;
    private String clientId;
    /**
     * An absolute time in epoch seconds, not a lifetime: the issuer sets it to the current seconds
     * plus the configured lifetime.
     */
    private long expiration;
    private List<String> scope;

    public OAuthAccessToken() {
    }

    public OAuthAccessToken(String identityId, String clientId, long expiration, List<String> scope) {
        this.identityId = identityId;
        this.clientId = clientId;
        this.expiration = expiration;
        this.scope = scope;
    }

    /**
     * Read a token from its JSON.
     */
    public static OAuthAccessToken fromString(String json) throws GeneralException {
        // A null input gives null rather than an exception, so callers must check the result; only
        // malformed JSON raises GeneralException.
        if (json == null)
            return null;
        try {
            return JsonHelper.getObjectMapper().readValue(json, OAuthAccessToken.class);
        } catch (JsonProcessingException e) {
            throw new GeneralException("Invalid access token", e);
        }
    }

    /**
     * The name of the identity the token acts as.
     */
    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * When the token expires, in seconds since the epoch.
     */
    public long getExpiration() {
        return expiration;
    }

    public void setExpiration(long expiration) {
        this.expiration = expiration;
    }

    public List<String> getScope() {
        return scope;
    }

    public void setScope(List<String> scope) {
        this.scope = scope;
    }

    /**
     * The token as JSON.
     */
    @Override
    public String toString() {
        return JsonHelper.toJson(this);
    }
}
