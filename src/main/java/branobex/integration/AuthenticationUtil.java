/*
 * Parses HTTP Authorization headers and validates bearer JWTs. The header helpers go from a raw
 * header to its scheme and value (splitAuthHeader), then from a base64 value to its two
 * colon-separated parts (splitAuthHeaderValue), and getCredentials uses them to prefer a Basic
 * header over a given user name. For JWTs, decodeToken only parses, and validateJwt then checks
 * issuer, signature, expiry, audience, scope and identity, collecting failures in a
 * ValidationContext instead of throwing. verifySignature and fetchKey request the issuer's JWKS
 * over HTTP on every validation and rebuild the RSA key from its modulus and exponent.
 */
package branobex.integration;

import java.math.BigInteger;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.JWTDecodeException;
import com.auth0.jwt.exceptions.JWTVerificationException;
import com.auth0.jwt.interfaces.Claim;
import com.auth0.jwt.interfaces.DecodedJWT;
import com.fasterxml.jackson.databind.JsonNode;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.object.Identity;
import branobex.object.OAuthConfiguration;
import branobex.service.oauth.OAuthClientService;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * Reading of HTTP Authorization headers (Basic and Bearer) and of the JWTs
 * that directory users present.
 */
public class AuthenticationUtil {

    private static final Log log = LogFactory.getLog(AuthenticationUtil.class);

    /**
     * Scheme names are matched case-insensitively by hasScheme, so "basic" and "BEARER" also
     * count.
     */
    public static final String SCHEME_BASIC = "Basic";
    public static final String SCHEME_BEARER = "Bearer";

    /** Separates the two parts of a decoded header value. */
    public static final String SEPARATOR = ":";

    /** The claim naming the identity when the OAuth settings name none. */
    public static final String DEFAULT_CORRELATION_CLAIM = "sub";

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private AuthenticationUtil() {
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Headers
    //
    //////////////////////////////////////////////////////////////////////

    public static boolean isBasicAuth(String header) {
        return hasScheme(header, SCHEME_BASIC);
    }

    public static boolean isBearerAuth(String header) {
        return hasScheme(header, SCHEME_BEARER);
    }

    /**
     * The scheme must be followed by at least one whitespace character. For example, "Bearer abc"
     * and "bearer\tabc" match, while "Bearer" (no room for a value) and "BearerX" do not.
     */
    private static boolean hasScheme(String header, String scheme) {
        return header != null && header.length() > scheme.length()
            && header.regionMatches(true, 0, scheme, 0, scheme.length())
            && Character.isWhitespace(header.charAt(scheme.length()));
    }

    /**
     * @return scheme and value of a header, or null when it is not "scheme value"
     */
    public static String[] splitAuthHeader(String header) {
        if (header == null)
            return null;
        // The limit of 2 splits only at the first run of whitespace, so any later spaces stay in
        // the value. For example, "  Basic   abc def " gives ["Basic", "abc def"].
        String[] parts = header.trim().split("\\s+", 2);
        if (parts.length != 2 || parts[0].isEmpty() || parts[1].isEmpty())
            return null;
        return parts;
    }

    /**
     * The separator between the two parts of a decoded Basic or Bearer value.
     */
    public static String getSeparator(String scheme) {
        // Every scheme, null included, gets the same separator.
        return SEPARATOR;
    }

    /**
     * Decode a base64 header value and split it at the first separator.
     *
     * @return the two parts, or null when the value is not base64 of "a SEP b"
     */
    public static String[] splitAuthHeaderValue(String value, String separator) {
        if (value == null || separator == null)
            return null;
        String decoded;
        try {
            // Base64 here is java.util.Base64, because the single-type import wins over this
            // package's own Base64 class. Its basic decoder throws IllegalArgumentException on
            // line breaks or characters outside the alphabet, which is turned into null.
            decoded = new String(Base64.getDecoder().decode(value.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int idx = decoded.indexOf(separator);
        // Only the first separator splits, and an empty first part is rejected while an empty
        // second part is kept. For example, "user:" gives ["user", ""], ":pw" gives null, and
        // "a:b:c" gives ["a", "b:c"].
        if (idx <= 0)
            return null;
        return new String[] { decoded.substring(0, idx), decoded.substring(idx + separator.length()) };
    }

    /**
     * Decode a whole Basic or Bearer header into its two parts.
     */
    public static String[] decodeHeader(String header) {
        String[] parts = splitAuthHeader(header);
        // The scheme is not checked here, so a Bearer header whose value is base64 of "a:b" is
        // also split.
        return (parts != null) ? splitAuthHeaderValue(parts[1], getSeparator(parts[0])) : null;
    }

    /**
     * @return the token of a Bearer header, or null
     */
    public static String getBearerTokenValue(String header) {
        if (!isBearerAuth(header))
            return null;
        String[] parts = splitAuthHeader(header);
        return (parts != null) ? parts[1] : null;
    }

    /**
     * User and password from a Basic header, else from the given user name and
     * password.
     *
     * @return the two
     * @throws GeneralException when neither gives a user name, or the header is
     *         not valid Basic
     */
    public static String[] getCredentials(String authorizationHeader, String userName, String password)
        throws Exception {
        // When the header is Basic, it wins over the given names, and a malformed one throws
        // rather than falling back to them.
        if (isBasicAuth(authorizationHeader)) {
            String[] creds = decodeHeader(authorizationHeader);
            if (creds == null)
                throw new GeneralException("Invalid Basic authorization header");
            return creds;
        }
        // Only the user name must be non-empty; the password is passed on as given, even when
        // null.
        if (Util.isNotNullOrEmpty(userName))
            return new String[] { userName, password };
        throw new GeneralException("No user name given");
    }

    //////////////////////////////////////////////////////////////////////
    //
    // JWT
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * @return the decoded (not yet verified) token, or null when it is no JWT
     */
    public static DecodedJWT decodeToken(String token) {
        try {
            // Only the structure is parsed; nothing about signature, issuer or expiry is checked
            // at this point.
            return (token != null) ? JWT.decode(token) : null;
        } catch (JWTDecodeException e) {
            log.debug("Not a JWT", e);
            return null;
        }
    }

    /**
     * The outcome of validating a JWT: the errors found and the identity the
     * token names.
     */
    public static class ValidationContext {
        /**
         * Every failed check of validateJwt appends one message, in the order the checks run.
         */
        private final List<String> errors = new ArrayList<String>();
        /**
         * Set only when every check passed, so it is null whenever there are errors.
         */
        private Identity user;

        public boolean hasErrors() {
            return !errors.isEmpty();
        }

        public String[] getErrors() {
            // Returns a fresh array, so callers cannot change the collected errors.
            return errors.toArray(new String[0]);
        }

        void addError(String error) {
            errors.add(error);
        }

        public Identity getUser() {
            return user;
        }
    }

    /**
     * Validate a directory user's JWT against the OAuth settings: it must come
     * from one of the configured issuers and be signed (RS256) with a key that
     * issuer publishes at /.well-known/jwks.json, be unexpired, carry the
     * audience and scope when those are required, and name an identity in its
     * correlation claim.
     */
    public static ValidationContext validateJwt(DecodedJWT jwt, BranoBexContext context) {
        ValidationContext vctx = new ValidationContext();
        if (jwt == null) {
            vctx.addError("The token is not a JWT.");
            return vctx;
        }
        try {
            // The configuration is read on each call, so changes to the OAuth settings take effect
            // on the next validation.
            OAuthConfiguration config = new OAuthClientService(context).getConfiguration();
            if (config == null) {
                vctx.addError("No OAuth configuration.");
                return vctx;
            }
            List<String> issuers = Util.csvToList(config.getApiAuthIssuers());
            // The token's issuer is compared with List.contains, so it must equal one of the
            // listed strings exactly. This check runs before any key is fetched, so only listed
            // issuers are ever contacted.
            if (issuers == null || !issuers.contains(jwt.getIssuer())) {
                vctx.addError("The issuer is not trusted: " + jwt.getIssuer());
                return vctx;
            }
            // Signature failures are added as errors rather than returned, so the remaining checks
            // still run and every problem is reported.
            verifySignature(jwt, vctx);
            Date expires = jwt.getExpiresAt();
            // A token without an exp claim is treated as expired.
            if (expires == null || expires.before(new Date()))
                vctx.addError("The token has expired.");
            // When an audience is required, the configured audience must be one of the token's aud
            // values; a token without aud fails.
            if (Util.otob(config.getAudienceRequired())
                    && (jwt.getAudience() == null || !jwt.getAudience().contains(config.getApiAuthAudience())))
                vctx.addError("The token is not meant for this audience.");
            if (Util.otob(config.getScopeRequired()) && !hasScope(jwt, config.getApiAuthScope()))
                vctx.addError("The token lacks the scope " + config.getApiAuthScope());
            // The identity is looked up only when all earlier checks passed, which keeps user null
            // on any error.
            if (!vctx.hasErrors()) {
                String claimName = Util.isNotNullOrEmpty(config.getApiCorrelationVariable())
                    ? config.getApiCorrelationVariable() : DEFAULT_CORRELATION_CLAIM;
                Claim claim = jwt.getClaim(claimName);
                // A claim that is absent, JSON null or not text gives no name, and so ends in the
                // "No identity" error.
                String name = (claim != null && !claim.isNull() && !claim.isMissing()) ? claim.asString() : null;
                vctx.user = Util.isNotNullOrEmpty(name) ? context.getObjectByName(Identity.class, name) : null;
                if (vctx.user == null)
                    vctx.addError("No identity matches the claim " + claimName);
            }
        } catch (GeneralException e) {
            log.error("Unable to validate the JWT", e);
            vctx.addError("Unable to validate the token: " + e.getMessage());
        }
        return vctx;
    }

    private static boolean hasScope(DecodedJWT jwt, String scope) {
        // An empty required scope never matches, so the scope check then always fails.
        if (Util.isNullOrEmpty(scope))
            return false;
        // Both "scope" and "scp" are tried, and a match in either one is enough.
        for (String name : new String[] { "scope", "scp" }) {
            Claim claim = jwt.getClaim(name);
            if (claim == null || claim.isNull() || claim.isMissing())
                continue;
            List<String> values = claim.asList(String.class);
            // When the claim is not a JSON array, its text is split at spaces. For example, "read
            // write" becomes "read,write" and then ["read", "write"].
            if (values == null && claim.asString() != null)
                values = Util.csvToList(claim.asString().replace(' ', ','));
            if (values != null && values.contains(scope))
                return true;
        }
        return false;
    }

    private static void verifySignature(DecodedJWT jwt, ValidationContext vctx) {
        try {
            // Makes a new HTTP request to the issuer on every call; no keys are kept between
            // validations.
            RSAPublicKey key = fetchKey(jwt.getIssuer(), jwt.getKeyId());
            if (key == null) {
                vctx.addError("The issuer publishes no key " + jwt.getKeyId());
                return;
            }
            // The key is public only, which is enough to verify. verify throws a
            // JWTVerificationException subtype when the signature or algorithm does not match.
            Algorithm.RSA256(key, null).verify(jwt);
        } catch (JWTVerificationException e) {
            vctx.addError("The token's signature is not valid.");
        } catch (Exception e) {
            log.error("Unable to read the issuer's keys", e);
            vctx.addError("Unable to read the issuer's keys.");
        }
    }

    private static RSAPublicKey fetchKey(String issuer, String keyId) throws Exception {
        // One trailing slash is removed first. For example, issuer "X/" and issuer "X" both give
        // "X/.well-known/jwks.json".
        String url = (issuer.endsWith("/") ? issuer.substring(0, issuer.length() - 1) : issuer) + "/.well-known/jwks.json";
        // This is java.net.http.HttpClient (imported), not this package's HttpClient interface.
        // Connect and whole-request timeouts are both 10 seconds.
        HttpClient client = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build();
        HttpResponse<String> response = client.send(
            HttpRequest.newBuilder(URI.create(url)).timeout(Duration.ofSeconds(10)).GET().build(),
            HttpResponse.BodyHandlers.ofString());
        // Any status other than 200 is treated as "no key", which verifySignature reports as such.
        if (response.statusCode() != 200)
            return null;
        JsonNode keys = JsonHelper.getObjectMapper().readTree(response.body()).path("keys");
        // A body without "keys" gives a missing node that iterates as empty, so the method returns
        // null.
        for (JsonNode key : keys) {
            if (!"RSA".equals(key.path("kty").asText()))
                continue;
            // A token without kid accepts the first RSA key in the set; with kid, only a key with
            // an equal kid is used.
            if (keyId != null && !keyId.equals(key.path("kid").asText(null)))
                continue;
            Base64.Decoder dec = Base64.getUrlDecoder();
            // n and e are base64url without padding per JWK, and signum 1 keeps them positive even
            // when the top bit is set.
            BigInteger n = new BigInteger(1, dec.decode(key.path("n").asText()));
            BigInteger e = new BigInteger(1, dec.decode(key.path("e").asText()));
            return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(n, e));
        }
        return null;
    }
}
