/*
 * Defines an exception for an unfinished native identity change that passes its message to
 * GeneralException and reports its construction to a TracingAspect owned by this class. Class
 * initialisation builds the join point descriptors, then creates the aspect, then hands it the
 * static-initialisation descriptor for its logger. The constructor reads those static fields, so
 * this setup must finish first.
 */
package branobex.api.nativeidentitychange;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;

public class UnfinishedNativeIdentityChangeException extends GeneralException {

    private static final long serialVersionUID = -4079882953669424709L;

    public UnfinishedNativeIdentityChangeException(String expected) {
        super(expected);
        // Binds the constructor descriptor to this instance and the message, so the aspect sees
        // both.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, expected);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            // Tracing failures are reported to the aspect, then rethrown unchanged.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    private static transient TracingAspect tracingAspectInstance;


    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspectInstance;
    }

    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    // Sets up the tracing join points and the per-type tracing aspect
    static {
        // Must run first, since initLogger below is passed ajc$tjp_1, which stays null until this
        // call fills it.
        preClinit();
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.api.nativeidentitychange.UnfinishedNativeIdentityChangeException");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_1);
    }

    private static void preClinit() {
        Factory factory = new Factory("UnfinishedNativeIdentityChangeException.java", UnfinishedNativeIdentityChangeException.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.api.nativeidentitychange.UnfinishedNativeIdentityChangeException", "java.lang.String", "string", ""), 14);
        ajc$tjp_1 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.api.nativeidentitychange.UnfinishedNativeIdentityChangeException"), 0);
    }
}
