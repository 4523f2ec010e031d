/*
 * Validates a PasswordPolicy by wrapping its constraints map in an Attributes object, placing that
 * in a new Configuration, and passing it to a PasswordPolice check whose boolean result is
 * returned. Any messages from the check go into the caller's MessageAccumulator. The constructor
 * and the validation method report entry, exit or throw to one TracingAspect instance, which the
 * static initializer creates for this class.
 */
package branobex.api;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.object.PasswordPolicy;
import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;

public class PasswordPolicyUtility {
    /**
     * Set once in the static initializer and returned by localAspectOf for every trace call in
     * this class.
     */
    private transient static TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    static {
        // This must run first, because the constructor, validatePasswordPolicy and initLogger
        // below all use the join-point descriptions it builds.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.api.PasswordPolicyUtility");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_2);
    }

    /**
     * Private, so the class is only used through its static method.
     */
    private PasswordPolicyUtility() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, th);
            // The throwable is rethrown unchanged after tracing, so callers see the original
            // failure.
            throw th;
        }
    }

    public static boolean validatePasswordPolicy(PasswordPolicy passwordPolicy, MessageAccumulator messages) throws GeneralException {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, null, null, passwordPolicy, messages);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            Map constraintsMap = passwordPolicy.getPasswordConstraints();
            // The constraints map becomes the configuration's attributes, the form the
            // PasswordPolice check reads.
            Attributes constraints = new Attributes(constraintsMap);
            Configuration config = new Configuration();
            config.setAttributes(constraints);
            PasswordPolice pp = new PasswordPolice(null);
            boolean valid = pp.validatePasswordPolicy(config, messages);
            // The result is boxed because the exit trace takes an Object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(valid));
            return valid;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void ajc$preClinit() {
        // The factory ties each join-point description to this source file and class.
        Factory factory = new Factory("PasswordPolicyUtility.java", PasswordPolicyUtility.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("2", "branobex.api.PasswordPolicyUtility", "", "", ""), 20);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "validatePasswordPolicy", "branobex.api.PasswordPolicyUtility", "branobex.object.PasswordPolicy:branobex.api.MessageAccumulator", "passwordPolicy:messages", "branobex.tools.GeneralException", "boolean"), 31);
        ajc$tjp_2 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.api.PasswordPolicyUtility"), 0);
    }
}
