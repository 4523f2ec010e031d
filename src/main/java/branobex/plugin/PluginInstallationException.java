/*
 * An exception type built on GeneralException whose constructors pass their message, and an
 * optional cause, to the superclass and then report entry and exit to a per-class TracingAspect.
 * The static block first builds the join point descriptors, then creates the aspect instance, then
 * lets the aspect set up its logger. Each constructor wraps its own arguments in a JoinPoint made
 * from one of those descriptors and hands that point to the aspect.
 */
package branobex.plugin;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.TracingAspect;

public class PluginInstallationException extends GeneralException {
    /**
     * Set once in the static block and returned by the localAspectOf accessor that every
     * constructor and the static block call.
     */
    private static transient TracingAspect tracingAspectInstance;

    public PluginInstallationException(String msg) {
        super(msg);
        // Built after super, so the point refers to a constructed object; it carries this as both
        // the executing object and the target, plus the String argument.
        JoinPoint point = Factory.makeJP(constructorMsgJoinPoint, this, this, msg);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            // If entry or exit tracing throws, the aspect is told about that throwable before it
            // is rethrown unchanged, so construction fails with it.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    public PluginInstallationException(Message msg) {
        super(msg);
        JoinPoint point = Factory.makeJP(constructorMessageJoinPoint, this, this, msg);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    public PluginInstallationException(Message msg, Throwable cause) {
        super(msg, cause);
        // Message then cause go into the point in the order the matching signature lists them.
        JoinPoint point = Factory.makeJP(constructorMessageCauseJoinPoint, this, this, msg, cause);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    static {
        // Must run first, because initLogger below reads staticInitJoinPoint, which stays null
        // until initJoinPoints has assigned it.
        initJoinPoints();
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.plugin.PluginInstallationException");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(PluginInstallationException.staticInitJoinPoint);
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspectInstance;
    }
    
    // Static join point parts used for tracing
    private static JoinPoint.StaticPart constructorMsgJoinPoint;
    private static JoinPoint.StaticPart constructorMessageJoinPoint;
    private static JoinPoint.StaticPart constructorMessageCauseJoinPoint;
    /**
     * These fields have no initializers, so the values assigned in the earlier static block are
     * kept.
     */
    private static JoinPoint.StaticPart staticInitJoinPoint;

    private static void initJoinPoints() {
        // Every descriptor built below is tied to this file name and class through this factory.
        Factory factory = new Factory("PluginInstallationException.java", PluginInstallationException.class);

        constructorMsgJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.plugin.PluginInstallationException", "java.lang.String", "msg", ""), 23);
        constructorMessageJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.plugin.PluginInstallationException", "branobex.tools.Message", "msg", ""), 32);
        // Several parameter types and names are each joined with colons, in declaration order.
        constructorMessageCauseJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.plugin.PluginInstallationException", "branobex.tools.Message:java.lang.Throwable", "msg:cause", ""), 42);
        staticInitJoinPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.plugin.PluginInstallationException"), 0);
    }
}
