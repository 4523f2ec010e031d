/*
 * Supplies a debug event generator whose only own behaviour is reporting the Workgroup category;
 * all other behaviour comes from BaseDebugEventGenerator. Each member declared here reports entry,
 * exit and thrown errors to a per-class TracingAspect. That aspect is created in the static
 * initializer, which must run initStaticParts before the aspect and the logger are set up.
 */
package branobex.accesshistory.event.workgroup;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.accesshistory.event.BaseDebugEventGenerator;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.tools.TracingAspect;

public class DebugEventGenerator extends BaseDebugEventGenerator {
    private static final Log log;
    /**
     * Per-class tracing aspect and join-point descriptors, assigned once during class
     * initialization and read by every traced member.
     */
    private static transient TracingAspect tracingAspect;
    private static JoinPoint.StaticPart constructorPart;
    private static JoinPoint.StaticPart getEventCategoryPart;
    private static JoinPoint.StaticPart initializerPart;

    /**
     * Returns Workgroup unconditionally, whatever the instance state; the value is also passed to
     * traceMethodExit so the trace records it.
     */
    @Override
    public HistoricalEvent.EventCategory getEventCategory() {
        JoinPoint joinPoint = Factory.makeJP(getEventCategoryPart, this, this);
        try {
            DebugEventGenerator.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            HistoricalEvent.EventCategory eventCategory = HistoricalEvent.EventCategory.Workgroup;
            DebugEventGenerator.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, eventCategory);
            return eventCategory;
        } catch (Throwable th) {
            DebugEventGenerator.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspect;
    }

    static {
        // initStaticParts runs before the aspect is created, so initializerPart exists when
        // initLogger is called on either path below.
        initStaticParts();
        tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.accesshistory.event.workgroup.DebugEventGenerator");
        try {
            log = LogFactory.getLog(DebugEventGenerator.class);
        } catch (Throwable e) {
            // ExceptionInInitializerError passes straight through; any other failure calls
            // initLogger first, just as the success path does.
            if (e instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) e;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initializerPart);
            throw e;
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initializerPart);
    }

    /**
     * Sets no state; it only reports construction entry and exit to the aspect.
     */
    public DebugEventGenerator() {
        JoinPoint joinPoint = Factory.makeJP(constructorPart, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Builds the constructor, getEventCategory and static-initialization descriptors from
     * signature text and a position number.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("DebugEventGenerator.java", DebugEventGenerator.class);
        constructorPart = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.accesshistory.event.workgroup.DebugEventGenerator", "", "", ""), 20);
        getEventCategoryPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEventCategory", "branobex.accesshistory.event.workgroup.DebugEventGenerator", "", "", "", "branobex.object.accesshistory.HistoricalEvent$EventCategory"), 24);
        initializerPart = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.accesshistory.event.workgroup.DebugEventGenerator"), 17);
    }
}
