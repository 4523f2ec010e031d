/*
 * Checks a candidate password against the password policy, optionally for a named identity, and
 * reports the outcome as a CheckPasswordResult. The constructor keeps the context, and
 * checkPassword looks up the identity, runs PasswordPolice and turns a policy rejection into a
 * "warning" result rather than an exception. Every constructor and method call is reported to a
 * tracing aspect on entry, on exit and on throw, using join point descriptors built once in the
 * static initializer.
 */
package branobex.service;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.api.PasswordPolice;
import branobex.api.PasswordPolicyException;
import branobex.api.BranoBexContext;
import branobex.integration.IIQClient;
import branobex.object.Identity;
import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;
import branobex.tools.Util;

/*
 * Delegate class that checks passwords against the password policy.
 */
public class PasswordServiceDelegate {
    /**
     * Set once in the constructor and used by checkPassword both to build PasswordPolice and to
     * look up the Identity by name.
     */
    private BranoBexContext context;
    /**
     * One tracing aspect shared by all instances of this class; localAspectOf returns it, so it
     * must be assigned before any traced call runs.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Join point descriptors filled by ajc$preClinit: tjp_0 describes the constructor, tjp_1
     * checkPassword and tjp_2 the static initialization.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    // Tracing support: join point descriptors and the per-type tracing aspect.
    static {
        // Descriptors must exist before the aspect is created and initLogger receives ajc$tjp_2;
        // reversing these steps would pass null descriptors to the tracer.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.service.PasswordServiceDelegate");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_2);
    }

    public PasswordServiceDelegate(BranoBexContext context, String authUsername) {
        // The join point records both constructor arguments so the tracer can log them even though
        // only the context is kept.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, context, authUsername);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            this.context = context;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            // Rethrows the same throwable after tracing so the caller sees the original failure
            // unchanged.
            throw e;
        }
    }

    public IIQClient.PasswordService.CheckPasswordResult checkPassword(String identityName, String password) throws GeneralException {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, identityName, password);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // A fresh policy checker is built on every call from the stored context; no checker
            // state survives between calls.
            PasswordPolice police = new PasswordPolice(this.context);
            Identity identity = null;
            // A null or empty name skips the lookup, so the policy check runs with a null
            // identity.
            if (Util.isNotNullOrEmpty(identityName)) {
                identity = this.context.getObjectByName(Identity.class, identityName);
            }
            IIQClient.PasswordService.CheckPasswordResult result;
            try {
                // Returning normally means the policy accepted the password, giving status
                // "success" with valid true.
                police.checkPassword(identity, password, true);
                result = new IIQClient.PasswordService.CheckPasswordResult();
                result.setStatus("success");
                result.setValid(true);
            } catch (PasswordPolicyException ex) {
                result = new IIQClient.PasswordService.CheckPasswordResult();
                result.setStatus("warning");
                result.setValid(false);
                result.addWarning(ex.getLocalizedMessage());
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            // Any other failure, such as a GeneralException from the identity lookup, is traced
            // and propagated to the caller.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    private static void ajc$preClinit() {
        Factory ajc$tjp_factory = new Factory("PasswordServiceDelegate.java", PasswordServiceDelegate.class);
        ajc$tjp_0 = ajc$tjp_factory.makeSJP("constructor-execution", ajc$tjp_factory.makeConstructorSig("1", "branobex.service.PasswordServiceDelegate", "branobex.api.BranoBexContext:java.lang.String", "context:authUsername", ""), 17);
        ajc$tjp_1 = ajc$tjp_factory.makeSJP("method-execution", ajc$tjp_factory.makeMethodSig("1", "checkPassword", "branobex.service.PasswordServiceDelegate", "java.lang.String:java.lang.String", "identityName:password", "branobex.tools.GeneralException", "branobex.integration.IIQClient$PasswordService$CheckPasswordResult"), 24);
        ajc$tjp_2 = ajc$tjp_factory.makeSJP("staticinitialization", ajc$tjp_factory.makeInitializerSig("8", "branobex.service.PasswordServiceDelegate"), 0);
    }

    /**
     * Used by every tracing call in this class to reach the shared aspect instance; returns null
     * if called before the static initializer has assigned it.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }
}
