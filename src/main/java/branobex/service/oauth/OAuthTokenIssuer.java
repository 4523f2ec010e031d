/*
 * Creates bearer access tokens in two ways: for a registered client, acting as its proxy user, or
 * for an identity itself, acting through a client built on the fly. Both paths check the acting
 * identity with isValidUser and then share issue. That method sets the expiration from the OAuth
 * settings, encrypts the token JSON with the client's key through OAuthTransformer and puts the
 * client id in front in clear text. Identity clients come from makeClient, keep their key on the
 * identity and are never added to the stored client list. getBotJwt stands apart: it signs a JWT
 * with a secret the caller supplies.
 */
package branobex.service.oauth;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import com.auth0.jwt.JWT;
import com.auth0.jwt.JWTCreator;
import com.auth0.jwt.algorithms.Algorithm;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Identity;
import branobex.object.OAuthClient;
import branobex.object.OAuthConfiguration;
import branobex.tools.Base64Util;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Issues OAuth access tokens. A client proves itself with its client id and
 * secret (the client's key, as the client was given it); the token then acts
 * as the client's proxy user. The token is an OAuthAccessToken encrypted with
 * the client's key, sent as base64 of "clientId:encrypted token", which is
 * what OAuthTokenValidator reads back.
 */
public class OAuthTokenIssuer {

    /** Lifetime of a token when the OAuth settings name none. */
    public static final int DEFAULT_EXPIRES_IN_SECONDS = 3600;

    /** Identity attribute holding the key of the identity's own tokens. */
    public static final String ATT_OAUTH_KEY = "oauthKey";

    /** Client ids of tokens issued to an identity directly start with this. */
    public static final String IDENTITY_CLIENT_PREFIX = "*";

    /**
     * The grant types supported; toString gives the value sent as grant_type.
     */
    public enum GrantType {
        CLIENT_CREDENTIALS("client_credentials");

        private final String value;

        GrantType(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    private OAuthTokenIssuer() {
    }

    /**
     * A token for a client that gave its credentials.
     *
     * @throws OAuthTokenRequestException invalid_client for an unknown client
     *   or wrong secret, unauthorized_client when its proxy user may not
     *   receive tokens
     */
    public static OAuthTokenResponse generateToken(OAuthTokenRequest request, BranoBexContext context)
        throws GeneralException, OAuthTokenRequestException {
        OAuthClient client = new OAuthClientService(context).getClient(request.getClientId());
        // An unknown client, a client without a key and a wrong secret all give the same
        // invalid_client error, so the response does not say which check failed. The stored key is
        // decrypted through the context before it is compared with the secret the client sent.
        if (client == null || Util.isNullOrEmpty(client.getKey())
                || !isSecretMatch(request.getClientSecret(), context.decrypt(client.getKey()))) {
            throw new OAuthTokenRequestException(OAuthTokenRequestException.ErrorType.INVALID_CLIENT,
                    "Client authentication failed.");
        }
        // A client with no proxy user name gets a null identity here, which isValidUser rejects,
        // so the request ends as unauthorized_client.
        Identity proxyUser = Util.isNullOrEmpty(client.getProxyUser()) ? null
            : context.getObjectByName(Identity.class, client.getProxyUser());
        if (!isValidUser(proxyUser, context)) {
            throw new OAuthTokenRequestException(OAuthTokenRequestException.ErrorType.UNAUTHORIZED_CLIENT,
                    "The client's proxy user may not receive tokens.");
        }
        // Null scopes stay null, so the token and the response then carry no scope.
        List<String> scopes = (request.getScopes() != null) ? Arrays.asList(request.getScopes()) : null;
        return issue(client, proxyUser.getName(), scopes, context);
    }

    /**
     * A token for an identity itself (a directory user who proved who they are).
     */
    public static OAuthTokenResponse generateToken(Identity identity, BranoBexContext context) throws GeneralException {
        if (!isValidUser(identity, context))
            throw new GeneralException("The identity may not receive tokens.");
        return issue(makeClient(identity), identity.getName(), null, context);
    }

    /**
     * Whether tokens may be issued for the identity: it exists, is active and
     * is no workgroup.
     */
    public static boolean isValidUser(Identity identity, BranoBexContext context) {
        return identity != null && !identity.isInactive() && !identity.isWorkgroup();
    }

    /**
     * The client standing for an identity's own tokens: client id "*" and the
     * identity's name, acting as the identity, with a key of its own that is
     * made and kept on the identity the first time.
     */
    public static OAuthClient makeClient(Identity identity) throws GeneralException {
        if (identity == null)
            throw new GeneralException("No identity to make an OAuth client for");
        // Reuses the key stored on the identity, so all of an identity's tokens are encrypted with
        // the same key across calls.
        String key = Util.otos(identity.getAttribute(ATT_OAUTH_KEY));
        if (Util.isNullOrEmpty(key)) {
            // On the first call for an identity, a key is generated, the identity is saved and the
            // transaction is committed at once through the current context, not a passed one. The
            // key is therefore stored even if the caller later rolls back, and anything else
            // pending in that transaction is committed along with it.
            BranoBexContext context = BranoBexFactory.getCurrentContext();
            key = new OAuthTransformer(context).generateKey();
            identity.setAttribute(ATT_OAUTH_KEY, key);
            context.saveObject(identity);
            context.commitTransaction();
        }
        OAuthClient client = new OAuthClient();
        client.setName(identity.getName());
        // Example: an identity named user1 gets the client id "*user1"; the prefix marks tokens
        // issued to an identity directly.
        client.setClientId(IDENTITY_CLIENT_PREFIX + identity.getName());
        client.setProxyUser(identity.getName());
        client.setKey(key);
        return client;
    }

    /**
     * A signed JWT (HMAC SHA-256) for a bot: issuer, audience, scopes and
     * claims, valid for the given seconds.
     */
    public static String getBotJwt(String issuer, String audience, String[] scopes, Map<String, String> claims,
                                   int expiresInSeconds, byte[] secret) {
        long now = System.currentTimeMillis();
        // Multiplying by 1000L makes the product a long: 3,000,000 seconds times 1000 would
        // overflow an int, but here it gives 3,000,000,000 milliseconds.
        JWTCreator.Builder builder = JWT.create()
            .withIssuer(issuer)
            .withAudience(audience)
            .withIssuedAt(new Date(now))
            .withExpiresAt(new Date(now + expiresInSeconds * 1000L));
        if (scopes != null)
            builder.withArrayClaim("scope", scopes);
        if (claims != null) {
            for (Map.Entry<String, String> claim : claims.entrySet()) {
                builder.withClaim(claim.getKey(), claim.getValue());
            }
        }
        return builder.sign(Algorithm.HMAC256(secret));
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Helpers
    //
    //////////////////////////////////////////////////////////////////////

    private static OAuthTokenResponse issue(OAuthClient client, String identityName, List<String> scopes,
                                            BranoBexContext context) throws GeneralException {
        int expiresIn = getExpiresIn(context);
        // The expiration is absolute epoch seconds: at 1,000,000 seconds since the epoch with the
        // default 3600 it is 1,003,600, while the response carries only the relative 3600.
        long expiration = System.currentTimeMillis() / 1000L + expiresIn;
        OAuthAccessToken token = new OAuthAccessToken(identityName, client.getClientId(), expiration, scopes);
        String encrypted = new OAuthTransformer(context).encrypt(client.getKey(), token.toString());
        // Example: client id app1 and encrypted text E give the base64 of "app1:E", so the client
        // id can be read without the key.
        String accessToken = Base64Util.encodeBytes(
            (client.getClientId() + ":" + encrypted).getBytes(StandardCharsets.UTF_8));
        return new OAuthTokenResponse(accessToken, OAuthTokenResponse.TOKEN_TYPE_BEARER, expiresIn,
            (scopes != null) ? new ArrayList<String>(scopes) : null);
    }

    private static int getExpiresIn(BranoBexContext context) throws GeneralException {
        OAuthConfiguration config = new OAuthClientService(context).getConfiguration();
        Integer seconds = (config != null) ? config.getAccessTokenExpiresInSeconds() : null;
        // A missing, zero or negative setting falls back to 3600: a configured 0 gives 3600, while
        // a configured 600 gives 600.
        return (seconds != null && seconds > 0) ? seconds : DEFAULT_EXPIRES_IN_SECONDS;
    }

    private static boolean isSecretMatch(String given, String expected) {
        if (given == null || expected == null)
            return false;
        // MessageDigest.isEqual compares the whole arrays instead of returning at the first
        // differing byte; a null on either side never matches.
        return MessageDigest.isEqual(given.getBytes(StandardCharsets.UTF_8), expected.getBytes(StandardCharsets.UTF_8));
    }
}
