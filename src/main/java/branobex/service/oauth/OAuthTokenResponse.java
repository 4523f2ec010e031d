/*
 * Holds an OAuth token grant result (access token, token type, lifetime and scopes) and turns it
 * into a map keyed by access_token, token_type, expires_in and scope. Every constructor and
 * accessor builds a JoinPoint from a static part and reports entry, exit with its value, or a
 * thrown exception to a per-class TracingAspect instance. The static parts are prepared once in
 * the static initializer. That block must finish before any instance exists, because each member
 * reads those static fields.
 */
package branobex.service.oauth;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;
import branobex.tools.Util;

public class OAuthTokenResponse {
    public static final String TOKEN_TYPE_BEARER = "bearer";

    private String accessToken;

    private String tokenType;

    /**
     * Lifetime value written under expires_in; only the four-argument constructor keeps it at zero
     * or above.
     */
    private int expiresIn;

    /**
     * Never null after the four-argument constructor, which substitutes an empty list; the
     * no-argument constructor and setScope can leave it null.
     */
    private List<String> scope;

    /**
     * Set once in the static block and returned by localAspectOf; every traced member depends on
     * it, so it must exist before any instance is built.
     */
    private static transient TracingAspect tracingAspectInstance;

    /**
     * Static descriptions of each traced constructor and method and of the class's static
     * initialization. initJoinPoints fills them in, and on each call Factory.makeJP combines one
     * of them with the live target and arguments.
     */
    private static JoinPoint.StaticPart defaultConstructorJp;
    private static JoinPoint.StaticPart constructorJp;
    private static JoinPoint.StaticPart getAccessTokenJp;
    private static JoinPoint.StaticPart setAccessTokenJp;
    private static JoinPoint.StaticPart getTokenTypeJp;
    private static JoinPoint.StaticPart setTokenTypeJp;
    private static JoinPoint.StaticPart getExpiresInJp;
    private static JoinPoint.StaticPart setExpiresInJp;
    private static JoinPoint.StaticPart getScopeJp;
    private static JoinPoint.StaticPart setScopeJp;
    private static JoinPoint.StaticPart toMapJp;
    private static JoinPoint.StaticPart staticInitJp;

    /**
     * Leaves every field at its Java default: null token and type, expiresIn 0, scope null. Only
     * the tracing hooks run.
     */
    public OAuthTokenResponse() {
        JoinPoint point = Factory.makeJP(defaultConstructorJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
            return;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            // The hook records the failure, then the same Throwable is rethrown so callers see the
            // original exception unchanged.
            throw e;
        }
    }

    public OAuthTokenResponse(String accessToken, String tokenType, int expiresIn, List<String> scope) {
        // Arguments are packed in declaration order, with expiresIn boxed, so the trace gets
        // exactly what the caller passed, before the clamping below.
        JoinPoint point = Factory.makeJP(constructorJp, this, this, new Object[] {
            accessToken, tokenType, Conversions.intObject(expiresIn), scope
        });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            this.accessToken = accessToken;
            this.tokenType = tokenType;
            // Negative lifetimes are clamped: -30 becomes 0, while 3600 stays 3600.
            this.expiresIn = expiresIn >= 0 ? expiresIn : 0;
            // A null scope becomes Collections.EMPTY_LIST, which is immutable, so trying to add to
            // the list returned by getScope then throws UnsupportedOperationException.
            this.scope = scope != null ? scope : Collections.EMPTY_LIST;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
            return;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    public String getAccessToken() {
        JoinPoint point = Factory.makeJP(getAccessTokenJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String value = this.accessToken;
            // The exit hook receives the token string itself, so anything the aspect records at
            // exit can include it.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setAccessToken(String accessToken) {
        JoinPoint point = Factory.makeJP(setAccessTokenJp, this, this, accessToken);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.accessToken = accessToken;
            // Setters pass null as the result to the exit hook because they return nothing.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
            return;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public String getTokenType() {
        JoinPoint point = Factory.makeJP(getTokenTypeJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String value = this.tokenType;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setTokenType(String tokenType) {
        JoinPoint point = Factory.makeJP(setTokenTypeJp, this, this, tokenType);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.tokenType = tokenType;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
            return;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public int getExpiresIn() {
        JoinPoint point = Factory.makeJP(getExpiresInJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            int value = this.expiresIn;
            // The int is boxed because the exit hook takes an Object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(value));
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setExpiresIn(int expiresIn) {
        JoinPoint point = Factory.makeJP(setExpiresInJp, (Object) this, (Object) this,
                (Object) Conversions.intObject(expiresIn));
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Unlike the four-argument constructor, no clamping happens here, so a negative value
            // is stored and later written to expires_in as is.
            this.expiresIn = expiresIn;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
            return;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public List<String> getScope() {
        JoinPoint point = Factory.makeJP(getScopeJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            List<String> value = this.scope;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
            // Returns the stored list itself, so a caller that changes it changes this response.
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setScope(List<String> scope) {
        JoinPoint point = Factory.makeJP(setScopeJp, this, this, scope);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Null is stored as given here, unlike in the constructor, which substitutes an empty
            // list.
            this.scope = scope;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
            return;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public Map<String, Object> toMap() {
        JoinPoint joinpoint = Factory.makeJP(toMapJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            // A fresh map is built on each call, and access_token and token_type are put even when
            // null. For scope [read, write], the map gets scope = "read write". When Util.isEmpty
            // reports the list empty, the scope key is left out entirely.
            Map<String, Object> hashmap = new HashMap<>();
            hashmap.put("access_token", accessToken);
            hashmap.put("token_type", tokenType);
            // The int is autoboxed, so callers read an Integer from the map.
            hashmap.put("expires_in", expiresIn);
            // scopes are written as one space-separated value
            if (!Util.isEmpty(scope))
                hashmap.put("scope", StringUtils.join(scope, " "));
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, hashmap);
            return hashmap;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, e);
            throw e;
        }
    }

    /**
     * Creates one static part per traced member from its signature strings, with parameter types
     * and names each joined by colons. It must run before any constructor or accessor, since
     * makeJP reads these fields.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("OAuthTokenResponse.java", OAuthTokenResponse.class);
        defaultConstructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.service.oauth.OAuthTokenResponse", "", "", ""), 28);
        constructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.service.oauth.OAuthTokenResponse", "java.lang.String:java.lang.String:int:java.util.List", "accessToken:tokenType:expiresIn:scope", ""), 31);
        toMapJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "toMap", "branobex.service.oauth.OAuthTokenResponse", "", "", "", "java.util.Map"), 70);
        staticInitJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.service.oauth.OAuthTokenResponse"), 0);
        getAccessTokenJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAccessToken", "branobex.service.oauth.OAuthTokenResponse", "", "", "", "java.lang.String"), 38);
        setAccessTokenJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAccessToken", "branobex.service.oauth.OAuthTokenResponse", "java.lang.String", "accessToken", "", "void"), 42);
        getTokenTypeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTokenType", "branobex.service.oauth.OAuthTokenResponse", "", "", "", "java.lang.String"), 46);
        setTokenTypeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTokenType", "branobex.service.oauth.OAuthTokenResponse", "java.lang.String", "tokenType", "", "void"), 50);
        getExpiresInJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExpiresIn", "branobex.service.oauth.OAuthTokenResponse", "", "", "", "int"), 54);
        setExpiresInJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setExpiresIn", "branobex.service.oauth.OAuthTokenResponse", "int", "expiresIn", "", "void"), 58);
        getScopeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getScope", "branobex.service.oauth.OAuthTokenResponse", "", "", "", "java.util.List"), 62);
        setScopeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setScope", "branobex.service.oauth.OAuthTokenResponse", "java.util.List", "scope", "", "void"), 66);
    }

    /**
     * Returns this class's own aspect instance, which stays null until the static block has
     * created it.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
        return OAuthTokenResponse.tracingAspectInstance;
    }

    static 
    {
        // Order matters here: the join points come first, then the aspect instance, then
        // initLogger, which needs both staticInitJp and the instance that localAspectOf returns.
        initJoinPoints();
        OAuthTokenResponse.tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.service.oauth.OAuthTokenResponse");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(OAuthTokenResponse.staticInitJp);
    }
}
