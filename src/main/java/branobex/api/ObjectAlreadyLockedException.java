/*
 * Defines an exception for a lock that is already held, built from a String or a Message and
 * passed straight to GeneralException. Each constructor reports its entry and exit, or any throw,
 * to one TracingAspect instance kept for this class. The static initializer fills in the
 * join-point descriptors, creates that aspect instance and then sets up its logger.
 */
package branobex.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.TracingAspect;

public class ObjectAlreadyLockedException
    extends GeneralException
{
    /**
     * Aspect instance for this class, set once in the static initializer and returned by
     * localAspectOf.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    public ObjectAlreadyLockedException(String message)
    {
        super(message);
        // Built after super returns, so tracing covers only the rest of the constructor body.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, message);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
            return;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    public ObjectAlreadyLockedException(Message message)
    {
        super(message);
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, message);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
            return;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * Must run first, because the static block passes ajc$tjp_2 to initLogger.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ObjectAlreadyLockedException.java", ObjectAlreadyLockedException.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.api.ObjectAlreadyLockedException", "java.lang.String", "message", ""), 20);
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.api.ObjectAlreadyLockedException", "branobex.tools.Message", "message", ""), 24);
        ajc$tjp_2 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.api.ObjectAlreadyLockedException"), 0);
    }

    static {
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.api.ObjectAlreadyLockedException");
        // Only works after the line above, since localAspectOf just returns that field.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_2);
    }
}
