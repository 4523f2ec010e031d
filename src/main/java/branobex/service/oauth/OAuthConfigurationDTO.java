/*
 * Holds a flat copy of an OAuth configuration's scope, audience, issuers, correlation variable,
 * three Boolean requirement flags and a token lifetime, with plain getters and setters. Every
 * constructor and accessor is wrapped in the same tracing pattern. It builds an AspectJ JoinPoint
 * from a static part prepared once for the class and reports entry to the shared TracingAspect. It
 * then does its one read or assignment and reports exit with the result; on any Throwable it
 * reports the throw and rethrows it unchanged. The static initializer fills the static parts and
 * the aspect instance before any instance exists, which Java's class initialization ensures.
 */
package branobex.service.oauth;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.OAuthConfiguration;
import branobex.tools.TracingAspect;

/**
 * POJO mapping all fields of OAuthConfiguration
 */
public class OAuthConfigurationDTO {
    /**
     * Scope string copied verbatim from the source configuration; nothing here parses or validates
     * it, and null stays null.
     */
    private String apiAuthScope;
    /**
     * Audience string, copied as-is like the scope; it is null when the source has none.
     */
    private String apiAuthAudience;
    /**
     * Issuers are held as one string, so any separator convention inside it is left to whoever
     * reads the value.
     */
    private String apiAuthIssuers;
    private String apiCorrelationVariable;
    /**
     * The three requirement flags are boxed Booleans, so unlike the lifetime they can stay null
     * when the source leaves them unset; callers that unbox them must handle that case.
     */
    private Boolean audienceRequired;
    private Boolean scopeRequired;
    private Boolean issuersRequired;
    /**
     * Primitive int, so it never holds null; the copying constructor substitutes 1200 when the
     * source value is missing, while the no-argument constructor leaves it at 0.
     */
    private int accessTokenExpiresInSeconds;

    /**
     * Leaves every field at its Java default (null strings and flags, lifetime 0), so values must
     * come through the setters afterwards.
     */
    public OAuthConfigurationDTO() {
        // Pairs the static description prepared in preClinit with this instance as both this and
        // target; there are no arguments to record.
        JoinPoint makeJP = Factory.makeJP(joinPoint0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(makeJP);
            // Exit is reported straight after entry because there is no body to run between them.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(makeJP);
        } catch (Throwable e) {
            // Any Throwable, including one raised by the entry or exit hook itself, is reported
            // and then rethrown as the same object, so callers see the original failure.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(makeJP, e);
            throw e;
        }
    }

    /**
     * Copies every field from the given configuration; a null argument makes the first getter call
     * fail with a NullPointerException, which goes through the throw report and is rethrown.
     */
    public OAuthConfigurationDTO(OAuthConfiguration oauthConfiguration) {
        // The configuration argument is placed in the join point, so the aspect receives it along
        // with this instance.
        JoinPoint makeJP = Factory.makeJP(joinPoint1, this, this, oauthConfiguration);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(makeJP);
            // Falls back to 1200 only when the getter returns null: a stored 600 gives 600, a
            // missing value gives 1200, and an explicit 0 stays 0. The getter is called twice,
            // once for the test and once for the value, which is then unboxed into the int field.
            this.accessTokenExpiresInSeconds = oauthConfiguration.getAccessTokenExpiresInSeconds() != null ? oauthConfiguration.getAccessTokenExpiresInSeconds() : 1200;
            this.apiAuthAudience = oauthConfiguration.getApiAuthAudience();
            this.apiAuthScope = oauthConfiguration.getApiAuthScope();
            this.apiAuthIssuers = oauthConfiguration.getApiAuthIssuers();
            this.apiCorrelationVariable = oauthConfiguration.getApiCorrelationVariable();
            // The flags are copied as references, so a null flag in the source stays null here
            // rather than becoming false.
            this.scopeRequired = oauthConfiguration.getScopeRequired();
            this.issuersRequired = oauthConfiguration.getIssuersRequired();
            this.audienceRequired = oauthConfiguration.getAudienceRequired();
            // Exit is reported only after all eight fields are set; if any getter throws, exit is
            // skipped and the throw report runs instead.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(makeJP);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(makeJP, e);
            throw e;
        }
    }

    /**
     * The value is read into a local first, so the same number is both reported to the aspect and
     * returned.
     */
    public int getAccessTokenExpiresInSeconds() {
        JoinPoint makeJP = Factory.makeJP(joinPoint2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            int value = accessTokenExpiresInSeconds;
            // The int is boxed through Conversions.intObject because the exit hook takes an
            // Object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, Conversions.intObject(value));
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    /**
     * Stores any int, including zero or negative values, with no range check.
     */
    public void setAccessTokenExpiresInSeconds(int accessTokenExpiresInSeconds) {
        // The primitive argument is boxed so it can sit in the join point's argument array.
        JoinPoint makeJP = Factory.makeJP(joinPoint3, this, this, Conversions.intObject(accessTokenExpiresInSeconds));
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            this.accessTokenExpiresInSeconds = accessTokenExpiresInSeconds;
            // Setters report exit with null since they return nothing.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    /**
     * Same read-then-report pattern as the lifetime getter, here handing the String reference
     * itself to the exit hook.
     */
    public String getApiAuthScope() {
        JoinPoint makeJP = Factory.makeJP(joinPoint4, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            String value = apiAuthScope;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, value);
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    /**
     * Overwrites the scope unconditionally; passing null clears it.
     */
    public void setApiAuthScope(String apiAuthScope) {
        JoinPoint makeJP = Factory.makeJP(joinPoint5, this, this, apiAuthScope);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            this.apiAuthScope = apiAuthScope;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    /**
     * Returns the audience, which is null when the object was copied from a source without one.
     */
    public String getApiAuthAudience() {
        JoinPoint makeJP = Factory.makeJP(joinPoint6, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            String value = apiAuthAudience;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, value);
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    /**
     * Replaces the audience without checking its content.
     */
    public void setApiAuthAudience(String apiAuthAudience) {
        JoinPoint makeJP = Factory.makeJP(joinPoint7, this, this, apiAuthAudience);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            this.apiAuthAudience = apiAuthAudience;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    /**
     * Returns the issuers string exactly as stored, without splitting it.
     */
    public String getApiAuthIssuers() {
        JoinPoint makeJP = Factory.makeJP(joinPoint8, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            String value = apiAuthIssuers;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, value);
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    /**
     * The parameter is a single String, so several issuers can only be held as one combined value.
     */
    public void setApiAuthIssuers(String apiAuthIssuers) {
        JoinPoint makeJP = Factory.makeJP(joinPoint9, this, this, apiAuthIssuers);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            this.apiAuthIssuers = apiAuthIssuers;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    /**
     * Returns the correlation variable name as stored.
     */
    public String getApiCorrelationVariable() {
        JoinPoint makeJP = Factory.makeJP(joinPoint10, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            String value = apiCorrelationVariable;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, value);
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    /**
     * Stores the correlation variable name unchanged, null included.
     */
    public void setApiCorrelationVariable(String apiCorrelationVariable) {
        JoinPoint makeJP = Factory.makeJP(joinPoint11, this, this, apiCorrelationVariable);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            this.apiCorrelationVariable = apiCorrelationVariable;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    /**
     * Returns the boxed flag; unboxing it into a boolean throws a NullPointerException when it was
     * never set.
     */
    public Boolean getAudienceRequired() {
        JoinPoint makeJP = Factory.makeJP(joinPoint12, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            Boolean value = audienceRequired;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, value);
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    /**
     * Null is accepted and leaves the flag unset, which is distinct from false.
     */
    public void setAudienceRequired(Boolean audienceRequired) {
        JoinPoint makeJP = Factory.makeJP(joinPoint13, this, this, audienceRequired);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            this.audienceRequired = audienceRequired;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    /**
     * Like the audience flag, this may return null.
     */
    public Boolean getScopeRequired() {
        JoinPoint makeJP = Factory.makeJP(joinPoint14, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            Boolean value = scopeRequired;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, value);
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    /**
     * Each accessor has its own static part, here joinPoint15, so the aspect can tell the calls
     * apart.
     */
    public void setScopeRequired(Boolean scopeRequired) {
        JoinPoint makeJP = Factory.makeJP(joinPoint15, this, this, scopeRequired);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            this.scopeRequired = scopeRequired;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    /**
     * Returns the issuers flag, null if it was never set.
     */
    public Boolean getIssuersRequired() {
        JoinPoint makeJP = Factory.makeJP(joinPoint16, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            Boolean value = issuersRequired;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, value);
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    /**
     * Its static part joinPoint17 is the last one for a method; joinPoint18 describes the class's
     * static initialization instead.
     */
    public void setIssuersRequired(Boolean issuersRequired) {
        JoinPoint makeJP = Factory.makeJP(joinPoint17, this, this, issuersRequired);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            this.issuersRequired = issuersRequired;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    /**
     * Single aspect instance shared by every instance of this class and returned by the accessor
     * below; it is null until the static initializer assigns it, so no trace call can work before
     * that point.
     */
    private static transient TracingAspect tracingAspect;
    /**
     * Each joinPoint field holds the fixed description of one constructor, one method or the
     * static initializer; each per-call JoinPoint combines one of these with the current this and
     * arguments.
     */
    private static JoinPoint.StaticPart joinPoint0;
    private static JoinPoint.StaticPart joinPoint1;
    private static JoinPoint.StaticPart joinPoint2;
    private static JoinPoint.StaticPart joinPoint3;
    private static JoinPoint.StaticPart joinPoint4;
    private static JoinPoint.StaticPart joinPoint5;
    private static JoinPoint.StaticPart joinPoint6;
    private static JoinPoint.StaticPart joinPoint7;
    private static JoinPoint.StaticPart joinPoint8;
    private static JoinPoint.StaticPart joinPoint9;
    private static JoinPoint.StaticPart joinPoint10;
    private static JoinPoint.StaticPart joinPoint11;
    private static JoinPoint.StaticPart joinPoint12;
    private static JoinPoint.StaticPart joinPoint13;
    private static JoinPoint.StaticPart joinPoint14;
    private static JoinPoint.StaticPart joinPoint15;
    private static JoinPoint.StaticPart joinPoint16;
    private static JoinPoint.StaticPart joinPoint17;
    private static JoinPoint.StaticPart joinPoint18;

    /**
     * Returns the class-wide aspect without a null check, so it gives a usable aspect only after
     * the static initializer has run.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspect;
    }

    static {
        // Must run first, because initLogger below reads joinPoint18, which only preClinit
        // assigns.
        preClinit();
        // The aspect instance is created with this class's fully qualified name.
        tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.service.oauth.OAuthConfigurationDTO");
        // Hands the aspect the static-initialization description once both the static parts and
        // the instance exist.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(joinPoint18);
    }


    /**
     * Builds every static join point description from one Factory tied to this source file name
     * and class.
     */
    private static void preClinit() {
        Factory factory = new Factory("OAuthConfigurationDTO.java", OAuthConfigurationDTO.class);
        // The constructor signature lists modifiers, declaring type, parameter types, parameter
        // names and exception types; the empty strings here mean no parameters and no declared
        // exceptions.
        joinPoint0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.service.oauth.OAuthConfigurationDTO", "", "", ""), 29);
        joinPoint1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.service.oauth.OAuthConfigurationDTO", "branobex.object.OAuthConfiguration", "config", ""), 35);
        // Method signatures add the method name before the declaring type and end with the return
        // type, here int; the modifier string "1" is the reflection code for public.
        joinPoint2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAccessTokenExpiresInSeconds", "branobex.service.oauth.OAuthConfigurationDTO", "", "", "", "int"), 52);
        joinPoint3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAccessTokenExpiresInSeconds", "branobex.service.oauth.OAuthConfigurationDTO", "int", "accessTokenExpiresInSeconds", "", "void"), 59);
        joinPoint4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getApiAuthScope", "branobex.service.oauth.OAuthConfigurationDTO", "", "", "", "java.lang.String"), 63);
        joinPoint5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setApiAuthScope", "branobex.service.oauth.OAuthConfigurationDTO", "java.lang.String", "apiAuthScope", "", "void"), 67);
        joinPoint6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getApiAuthAudience", "branobex.service.oauth.OAuthConfigurationDTO", "", "", "", "java.lang.String"), 71);
        joinPoint7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setApiAuthAudience", "branobex.service.oauth.OAuthConfigurationDTO", "java.lang.String", "apiAuthAudience", "", "void"), 75);
        joinPoint8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getApiAuthIssuers", "branobex.service.oauth.OAuthConfigurationDTO", "", "", "", "java.lang.String"), 79);
        joinPoint9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setApiAuthIssuers", "branobex.service.oauth.OAuthConfigurationDTO", "java.lang.String", "apiAuthIssuers", "", "void"), 83);
        joinPoint10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getApiCorrelationVariable", "branobex.service.oauth.OAuthConfigurationDTO", "", "", "", "java.lang.String"), 87);
        joinPoint11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setApiCorrelationVariable", "branobex.service.oauth.OAuthConfigurationDTO", "java.lang.String", "apiCorrelationVariable", "", "void"), 91);
        joinPoint12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAudienceRequired", "branobex.service.oauth.OAuthConfigurationDTO", "", "", "", "java.lang.Boolean"), 95);
        joinPoint13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAudienceRequired", "branobex.service.oauth.OAuthConfigurationDTO", "java.lang.Boolean", "audienceRequired", "", "void"), 99);
        joinPoint14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getScopeRequired", "branobex.service.oauth.OAuthConfigurationDTO", "", "", "", "java.lang.Boolean"), 103);
        joinPoint15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setScopeRequired", "branobex.service.oauth.OAuthConfigurationDTO", "java.lang.Boolean", "scopeRequired", "", "void"), 107);
        joinPoint16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIssuersRequired", "branobex.service.oauth.OAuthConfigurationDTO", "", "", "", "java.lang.Boolean"), 111);
        joinPoint17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIssuersRequired", "branobex.service.oauth.OAuthConfigurationDTO", "java.lang.Boolean", "issuersRequired", "", "void"), 115);
        // The modifier string "8" is the reflection code for static, matching a static initializer
        // signature.
        joinPoint18 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.service.oauth.OAuthConfigurationDTO"), 0);
    }
}
