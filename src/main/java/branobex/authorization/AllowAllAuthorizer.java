/*
 * Authorizer that never denies: authorize does nothing between reporting entry and exit to the
 * tracing aspect. The static initializer builds the three join-point descriptors, creates the
 * aspect instance and sets up its logger before any constructor or authorize call can use them. No
 * shared instance is made here, so callers construct their own, and the static initializer has no
 * failure path around construction.
 */
package branobex.authorization;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;
import branobex.web.UserContext;

/**
 * An Authorizer that allows all access, useful when all that is necessary is
 * that the user be logged in.
 */
public class AllowAllAuthorizer implements Authorizer {
    // ========================================================================
    // TracingAspect Code
    // ========================================================================
    // <editor-fold desc="TracingAspect Code">
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Descriptors for the constructor, authorize and the static initializer, in that order.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_1;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_2;

    static {
        // ajc$preClinit is declared below but runs first, so the descriptor passed to initLogger
        // and used by later JoinPoints is already set.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.authorization.AllowAllAuthorizer");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_2);
    }

    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory ajc$tjpFactory =
            new org.aspectj.runtime.reflect.Factory(
                "AllowAllAuthorizer.java", AllowAllAuthorizer.class);
        ajc$tjp_0 =
            ajc$tjpFactory.makeSJP(
                       "constructor-execution",
                       ajc$tjpFactory.makeConstructorSig(
                              "1",
                              "branobex.authorization.AllowAllAuthorizer",
                              "",
                              "",
                              ""),
                       12);
        ajc$tjp_1 =
            ajc$tjpFactory.makeSJP(
                       "method-execution",
                       ajc$tjpFactory.makeMethodSig(
                              "1",
                              "authorize",
                              "branobex.authorization.AllowAllAuthorizer",
                              "branobex.web.UserContext",
                              "userContext",
                              "branobex.tools.GeneralException",
                              "void"),
                       14);
        ajc$tjp_2 =
            ajc$tjpFactory.makeSJP(
                       "staticinitialization",
                       ajc$tjpFactory.makeInitializerSig(
                              "8",
                              "branobex.authorization.AllowAllAuthorizer"),
                       0);
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }
    // </editor-fold>


    /**
     * Creates a new allow all authorizer.
     */
	public AllowAllAuthorizer() {
        // The new object serves as both executing object and target of the constructor JoinPoint.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }


    /**
     * Reports entry and exit around an empty body; the method itself never dereferences
     * userContext and passes it only into the JoinPoint, so even a null context is let through.
     */
    @Override
    public void authorize(UserContext userContext) throws GeneralException {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, userContext);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Always allows access.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            // With no check in the body, only an exception from the tracing calls themselves can
            // land here; it is reported and then rethrown unchanged.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
}
