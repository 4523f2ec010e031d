/*
 * Denies access when Version.isAccessHistoryEnabled() returns false and otherwise returns
 * normally, with one shared instance available through get(). The static initializer first fills
 * the join-point descriptors in ajc$preClinit, then creates the tracing aspect instance, then
 * constructs INSTANCE, so every traced call afterwards finds them set. Each traced member follows
 * the same pattern: build a JoinPoint, report entry, run the body, then either report exit or
 * report the throwable and rethrow it unchanged. A denial carries a message localized for the
 * user's locale and time zone.
 */
package branobex.authorization;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.Version;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.TracingAspect;
import branobex.web.UserContext;

/**
 * Authorizer that checks to see that access history is enabled.
 */
public class AccessHistoryEnabledAuthorizer implements Authorizer {
    // ========================================================================
    // TracingAspect Code
    // ========================================================================
    // <editor-fold desc="TracingAspect Code">
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Descriptors for the constructor (tjp_0), get (tjp_1), authorize (tjp_2) and the static
     * initializer (tjp_3); all stay null until ajc$preClinit runs.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_1;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_2;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_3;

    /**
     * Fills every descriptor field from one Factory bound to this class; it must run before any
     * JoinPoint is made, because Factory.makeJP receives these fields as its static part.
     */
    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory ajc$tjpFactory =
            new org.aspectj.runtime.reflect.Factory(
                "AccessHistoryEnabledAuthorizer.java", AccessHistoryEnabledAuthorizer.class);
        ajc$tjp_0 =
            ajc$tjpFactory.makeSJP(
                       "constructor-execution",
                       ajc$tjpFactory.makeConstructorSig(
                              "1",
                              "branobex.authorization.AccessHistoryEnabledAuthorizer",
                              "",
                              "",
                              ""),
                       16);
        ajc$tjp_1 =
            ajc$tjpFactory.makeSJP(
                       "method-execution",
                       ajc$tjpFactory.makeMethodSig(
                              "9",
                              "get",
                              "branobex.authorization.AccessHistoryEnabledAuthorizer",
                              "",
                              "",
                              "",
                              "branobex.authorization.AccessHistoryEnabledAuthorizer"),
                       20);
        ajc$tjp_2 =
            ajc$tjpFactory.makeSJP(
                       "method-execution",
                       ajc$tjpFactory.makeMethodSig(
                              "1",
                              "authorize",
                              "branobex.authorization.AccessHistoryEnabledAuthorizer",
                              "branobex.web.UserContext",
                              "userContext",
                              "branobex.tools.GeneralException",
                              "void"),
                       25);
        ajc$tjp_3 =
            ajc$tjpFactory.makeSJP(
                       "staticinitialization",
                       ajc$tjpFactory.makeInitializerSig(
                              "8",
                              "branobex.authorization.AccessHistoryEnabledAuthorizer"),
                       17);
    }

    /**
     * Every traced member reaches the aspect through this accessor, so it returns null if called
     * before the static initializer assigns the instance.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }
    // </editor-fold>


    /**
     * The unique AccessHistoryEnabledAuthorizer instance
     */
    private static final AccessHistoryEnabledAuthorizer INSTANCE;

    static {
        // Descriptors come first and the aspect second, and both precede the constructor call
        // below, since the constructor uses ajc$tjp_0 and this aspect; reversing the order would
        // make the constructor call a method on a null aspect.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.authorization.AccessHistoryEnabledAuthorizer");
        try {
            INSTANCE = new AccessHistoryEnabledAuthorizer();
        } catch (Throwable e) {
            // An ExceptionInInitializerError is passed on as is, without initLogger; any other
            // failure still gets the logger set up for the static-initialization descriptor before
            // it is rethrown.
            if (e instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) e;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_3);
            throw e;
        }
        // On success the logger is set up only after INSTANCE has been assigned.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_3);
    }


    /**
     * Default Constructor. The authorizer is stateless; use {@link #get()} for
     * the shared instance.
     */
    public AccessHistoryEnabledAuthorizer() {
        // The new instance serves as both the executing object and the target, and no arguments
        // are recorded.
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
     * Get the unique AccessHistoryEnabledAuthorizer instance
     * 
     * @return The unique AccessHistoryEnabledAuthorizer instance
     */
    public static AccessHistoryEnabledAuthorizer get() {
        // A static method has no executing object or target, so both are null.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, null, null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            AccessHistoryEnabledAuthorizer authorizer = INSTANCE;
            // Exit is reported with the shared instance as the result, just before it is returned.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, authorizer);
            return authorizer;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Checks to make sure that access history is enabled.
     * 
     * @throws UnauthorizedAccessException
     *             If access history is disabled
     */
    @Override
    public void authorize(UserContext userContext) throws GeneralException {
        // userContext is recorded as the call's single argument so the tracer can see it.
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, userContext);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            if (!Version.isAccessHistoryEnabled()) {
                // userContext is dereferenced only on this branch, so a null context fails with
                // NullPointerException only while access history is disabled.
                String localized = new Message("ui_accesshistory_disabled").getLocalizedMessage(userContext.getLocale(), userContext.getUserTimeZone());

                throw new UnauthorizedAccessException(localized);
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            // This catch also receives the UnauthorizedAccessException thrown above, so a denial
            // is reported as a throw rather than an exit and then reaches the caller unchanged.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
}
