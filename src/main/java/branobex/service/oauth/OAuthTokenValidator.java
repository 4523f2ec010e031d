/*
 * Validates an authorization header and returns the OAuth access token it carries. It throws
 * GeneralSecurityException with a message key for malformed, undecryptable, unparseable or
 * mismatched tokens, and OAuthTokenExpiredException for expired ones. authenticate checks its
 * inputs and has extract decode the header into a client id and an encrypted token. extractToken
 * then finds the client whose key decrypts the token and parses the result, after which
 * authenticate checks expiry and the user. Each method reports entry, exit and failures to the
 * class's TracingAspect through static join points that the static block prepares along with the
 * logger.
 */
package branobex.service.oauth;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.api.BranoBexContext;
import branobex.integration.AuthenticationUtil;
import branobex.object.Identity;
import branobex.object.OAuthClient;
import branobex.tools.GeneralException;
import branobex.tools.GeneralSecurityException;
import branobex.tools.TracingAspect;
import branobex.tools.Util;

public class OAuthTokenValidator
{
    /**
     * Assigned once in the static block, after the aspect exists; every method logs through it.
     */
    private static final Log log;

    private static transient TracingAspect tracingAspectInstance;

    private static JoinPoint.StaticPart constructorJp;
    private static JoinPoint.StaticPart authenticateJp;
    private static JoinPoint.StaticPart extractJp;
    private static JoinPoint.StaticPart extractTokenJp;
    private static JoinPoint.StaticPart staticInitJp;

    /**
     * All working methods are static, so an instance only records trace entry and exit.
     */
    public OAuthTokenValidator()
    {
        JoinPoint point = Factory.makeJP(constructorJp, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
            return;
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, throwable);
            throw throwable;
        }
    }

    /**
     * Returns the token only when all of these hold: the header decodes, the token decrypts and
     * parses, its expiration has not passed, and its identity resolves to a user that
     * OAuthTokenIssuer.isValidUser accepts.
     */
    public static OAuthAccessToken authenticate(String header, BranoBexContext context)
        throws OAuthTokenExpiredException, GeneralSecurityException
    {
        JoinPoint point = Factory.makeJP(authenticateJp, null, null, header, context);
        try
        {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
        // An empty header and a null context are rejected before any decoding, with different
        // message keys so callers can tell the two apart.
        if(Util.isNullOrEmpty(header))
        {
            log.error("The authorization header has no value.");
            throw new GeneralSecurityException("oauth_access_token_invalid");
        }
        if(context == null)
        {
            log.error("The context parameter is null.");
            throw new GeneralSecurityException("err_missing_param");
        }
        AuthenticationUtil.splitAuthHeader(header);
        // values[0] is the client id and values[1] the encrypted token, the argument order
        // extractToken expects.
        String values[] = extract(header);
        if(Util.isNullOrEmpty(values[0]) || Util.isNullOrEmpty(values[1]))
        {
            log.error("Invalid authorization header format.");
            throw new GeneralSecurityException("oauth_access_token_invalid");
        }
        OAuthAccessToken token = extractToken(values[0], values[1], context);
        log.debug((new StringBuilder()).append("Access Token: ").append(token).toString());
        // Comparison is in whole seconds. With exp 1700 and a clock of 1,700,999 ms, now is 1700
        // and the token still passes; at 1,701,000 ms it is rejected.
        long exp = token.getExpiration();
        // expiration is in seconds
        if(exp < System.currentTimeMillis() / 1000L)
        {
            log.error("The Bearer token is expired.");
            // A distinct exception type lets callers treat an expired token differently from an
            // invalid one.
            throw new OAuthTokenExpiredException("oauth_access_token_expired");
        }
        try
        {
            // The token's identity id is looked up as an Identity name, so it must match one.
            Identity user = context.getObjectByName(Identity.class, token.getIdentityId());
            if(!OAuthTokenIssuer.isValidUser(user, context))
            {
                log.error((new StringBuilder()).append("The user identified as ").append(token.getIdentityId()).append(" is not valid for receiving a token.").toString());
                throw new GeneralSecurityException("oauth_access_token_invalid");
            }
        }
        catch(GeneralException e)
        {
            // A failed lookup gets the same invalid-token key as a rejected user, so the caller
            // cannot tell the two apart while the log keeps the cause.
            log.error("Failed to get user object.", e);
            throw new GeneralSecurityException("oauth_access_token_invalid");
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, token);
        return token;
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }

    /**
     * Returns what AuthenticationUtil.decodeHeader yields for the whole header. Only a null result
     * counts as failure here; authenticate checks the two entries.
     */
    protected static String[] extract(String tokenString)
        throws GeneralSecurityException
    {
        JoinPoint point = Factory.makeJP(extractJp, null, null, tokenString);
        try
        {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
        log.debug("Extracting info from token.");
        String values[] = AuthenticationUtil.decodeHeader(tokenString);
        if(values == null)
        {
            log.error("Unable to decode authorization token value.");
            throw new GeneralSecurityException("oauth_access_token_invalid");
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, values);
        return values;
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }

    /**
     * Picks the client whose key decrypts the token, then decrypts and parses it. The token is
     * accepted only if that client's proxy user equals the token's identity id.
     */
    protected static OAuthAccessToken extractToken(String clientId, String encryptedToken, BranoBexContext context)
        throws GeneralSecurityException
    {
        OAuthClient client;
        OAuthTransformer transformer;
        JoinPoint point = Factory.makeJP(extractTokenJp, null, null, new Object[] {
            clientId, encryptedToken, context
        });
        try
        {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
        boolean clientIdBlank = Util.isNullOrEmpty(clientId);
        boolean encryptedBlank = Util.isNullOrEmpty(encryptedToken);
        boolean contextNull = context == null;
        // All three checks run first so that one message names every missing input. For example, a
        // blank clientId and a null context log "Missing parameter(s): [ clientId context]".
        if(clientIdBlank || encryptedBlank || contextNull)
        {
            String missing = (new StringBuilder()).append(clientIdBlank ? " clientId" : "").append(encryptedBlank ? " encryptedToken" : "").append(contextNull ? " context" : "").toString();
            log.error((new StringBuilder()).append("Missing parameter(s): [").append(missing).append("]").toString());
            throw new GeneralSecurityException("err_missing_param");
        }
        log.debug((new StringBuilder()).append("Extracting access token for ").append(clientId).toString());
        // a leading "*" marks a token issued directly to an identity
        if(clientId.startsWith("*"))
        {
            log.debug("Processing an identity access token.");
            // For clientId "*alice", the identity looked up is "alice".
            String name = clientId.substring(1);
            Identity user = null;
            try
            {
                user = context.getObjectByName(Identity.class, name);
            }
            catch(GeneralException e)
            {
                // A lookup failure is only logged; user stays null and falls into the not-found
                // error below.
                log.error((new StringBuilder()).append("Failed to get identity with name: ").append(name).toString(), e);
            }
            if(user == null)
            {
                log.error((new StringBuilder()).append("No user found with name ").append(name).toString());
                throw new GeneralSecurityException("err_identity_not_found");
            }
            try
            {
                // Any exception from building the client, not only GeneralException, becomes the
                // invalid-token error.
                client = OAuthTokenIssuer.makeClient(user);
            }
            catch(Exception e)
            {
                log.error("Failed to make an OAuth client.", e);
                throw new GeneralSecurityException("oauth_access_token_invalid");
            }
        } 
        else
        {
            log.debug("Processing an proxy access token.");
            // Proxy path: a client registered under clientId must exist and must name a proxy
            // user, which is compared with the token's identity at the end.
            OAuthClientService clientService = new OAuthClientService(context);
            client = clientService.getClient(clientId);
            if(client == null || Util.isNullOrEmpty(client.getProxyUser()))
            {
                log.error("The client proxy user is null.");
                throw new GeneralSecurityException("oauth_access_token_invalid");
            }
        }
        // The client's key is the secret passed to decrypt.
        String secret = client.getKey();
        transformer = new OAuthTransformer(context);
        String jsonToken;
        OAuthAccessToken oAuthAccessToken;
        try
        {
            jsonToken = transformer.decrypt(secret, encryptedToken);
            oAuthAccessToken = null;
        }
        catch(GeneralException e)
        {
            log.error("Failed to decrypt the token.", e);
            throw new GeneralSecurityException("oauth_access_token_invalid");
        }
        try
        {
            // A parse failure is only logged. oAuthAccessToken stays null, and the null check
            // below raises the invalid-token error, which also covers a null result.
            oAuthAccessToken = OAuthAccessToken.fromString(jsonToken);
        }
        catch(GeneralException e)
        {
            log.error("Failed to create token from JSON.", e);
        }
        if(oAuthAccessToken == null)
        {
            log.error("The token is null.");
            throw new GeneralSecurityException("oauth_access_token_invalid");
        }
        // Applies to both paths and ties the decrypted token to the client: a token whose identity
        // differs from that client's proxy user is rejected.
        if(!client.getProxyUser().equals(oAuthAccessToken.getIdentityId()))
        {
            log.error("The client proxy user does not match the token identity.");
            throw new GeneralSecurityException("oauth_access_token_invalid");
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, oAuthAccessToken);
        return oAuthAccessToken;
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }

    /**
     * Must run before any traced method, since each builds its JoinPoint from these static parts.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("OAuthTokenValidator.java", OAuthTokenValidator.class);
        constructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.service.oauth.OAuthTokenValidator", "", "", ""), 17);
        authenticateJp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "authenticate", "branobex.service.oauth.OAuthTokenValidator", "java.lang.String:branobex.api.BranoBexContext", "header:context", "branobex.service.oauth.OAuthTokenExpiredException:branobex.tools.GeneralSecurityException", "branobex.service.oauth.OAuthAccessToken"), 32);
        extractJp = factory.makeSJP("method-execution", factory.makeMethodSig("c", "extract", "branobex.service.oauth.OAuthTokenValidator", "java.lang.String", "tokenString", "branobex.tools.GeneralSecurityException", "[Ljava.lang.String;"), 88);
        extractTokenJp = factory.makeSJP("method-execution", factory.makeMethodSig("c", "extractToken", "branobex.service.oauth.OAuthTokenValidator", "java.lang.String:java.lang.String:branobex.api.BranoBexContext", "clientId:encryptedToken:context", "branobex.tools.GeneralSecurityException", "branobex.service.oauth.OAuthAccessToken"), 117);
        staticInitJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.service.oauth.OAuthTokenValidator"), 18);
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
        return OAuthTokenValidator.tracingAspectInstance;
    }

    static 
    {
        initJoinPoints();
        OAuthTokenValidator.tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.service.oauth.OAuthTokenValidator");
        try
        {
            // log is final and assigned only here, so a failure in getLog aborts class
            // initialization.
            log = LogFactory.getLog(OAuthTokenValidator.class);
        }
        catch(Throwable initFailureCause)
        {
            // An ExceptionInInitializerError is rethrown at once. Any other failure first runs
            // initLogger, as the normal path does, and is then rethrown.
            if(initFailureCause instanceof ExceptionInInitializerError)
                throw (ExceptionInInitializerError)initFailureCause;
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(OAuthTokenValidator.staticInitJp);
            throw initFailureCause;
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(OAuthTokenValidator.staticInitJp);
    }
}
