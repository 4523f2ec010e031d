/*
 * Turns a workgroup deletion into a history record. generateFrom asks
 * WorkgroupEventGeneratorHelper for one event built from the context and this generator alone,
 * marks it as a deletion capture and returns it in a one-element list. getEventType and
 * getEventCategory return the fixed WorkgroupDeleted type and Workgroup category. Every member
 * reports entry, exit and thrown errors to a per-class TracingAspect set up in the static
 * initializer.
 */
package branobex.accesshistory.event.workgroup;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.accesshistory.event.BaseEventGenerator;
import branobex.accesshistory.event.EventGeneratorContext;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalWorkgroupEvent;
import branobex.tools.TracingAspect;

public class DeletedWorkgroupEventGenerator extends BaseEventGenerator {
    private static final Log log;
    /**
     * Per-class tracing aspect and join-point descriptors, assigned once during class
     * initialization and read by every traced member.
     */
    private static transient TracingAspect tracingAspect;
    private static JoinPoint.StaticPart constructorPart;
    private static JoinPoint.StaticPart generateFromPart;
    private static JoinPoint.StaticPart getEventCategoryPart;
    private static JoinPoint.StaticPart getEventTypePart;
    private static JoinPoint.StaticPart initializerPart;

    /**
     * Returns a new list holding exactly one event; if the helper throws, the error is traced and
     * propagated, so no partial list is returned.
     */
    @Override
    public List<? extends HistoricalEvent> generateFrom(EventGeneratorContext context) {
        JoinPoint joinPoint = Factory.makeJP(generateFromPart, this, this, context);
        try {
            DeletedWorkgroupEventGenerator.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Property name, patch event and details map are passed as null, so only this
            // generator and the context supply data for the event.
            HistoricalWorkgroupEvent workgroupEvent = WorkgroupEventGeneratorHelper.createHistoricalWorkgroupEvent(this, null, null, null, context);
            // Set after the helper returns, so DELETION_CAPTURE replaces any source type the
            // helper may have assigned.
            workgroupEvent.setEventSourceType(HistoricalEvent.EventSourceType.DELETION_CAPTURE);
            // The raw ArrayList is accepted as the List<? extends HistoricalEvent> return type
            // through unchecked conversion.
            ArrayList newEvents = new ArrayList();
            newEvents.add(workgroupEvent);
            DeletedWorkgroupEventGenerator.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, newEvents);
            return newEvents;
        } catch (Throwable th) {
            DeletedWorkgroupEventGenerator.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Fixed category Workgroup, independent of the context or the instance.
     */
    @Override
    public HistoricalEvent.EventCategory getEventCategory() {
        JoinPoint joinPoint = Factory.makeJP(getEventCategoryPart, this, this);
        try {
            DeletedWorkgroupEventGenerator.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            HistoricalEvent.EventCategory eventCategory = HistoricalEvent.EventCategory.Workgroup;
            DeletedWorkgroupEventGenerator.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, eventCategory);
            return eventCategory;
        } catch (Throwable th) {
            DeletedWorkgroupEventGenerator.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Returns WorkgroupDeleted unconditionally; because this generator is passed to the helper,
     * the helper can read this value from it.
     */
    @Override
    public HistoricalEvent.EventType getEventType() {
        JoinPoint joinPoint = Factory.makeJP(getEventTypePart, this, this);
        try {
            DeletedWorkgroupEventGenerator.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            HistoricalEvent.EventType eventType = HistoricalEvent.EventType.WorkgroupDeleted;
            DeletedWorkgroupEventGenerator.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, eventType);
            return eventType;
        } catch (Throwable th) {
            DeletedWorkgroupEventGenerator.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspect;
    }

    static {
        // Descriptors first, then the aspect, then the logger: initLogger needs both
        // initializerPart and the aspect to exist.
        initStaticParts();
        tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.accesshistory.event.workgroup.DeletedWorkgroupEventGenerator");
        try {
            log = LogFactory.getLog(DeletedWorkgroupEventGenerator.class);
        } catch (Throwable e) {
            // ExceptionInInitializerError is rethrown directly; any other failure runs initLogger
            // before propagating, as the normal path does.
            if (e instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) e;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initializerPart);
            throw e;
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initializerPart);
    }

    /**
     * image is handed to the constructor join point so traces record it; the constructor itself
     * assigns no fields.
     */
    public DeletedWorkgroupEventGenerator(String image) {
        JoinPoint joinPoint = Factory.makeJP(constructorPart, this, this, image);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Builds descriptors for the constructor, generateFrom, getEventCategory, getEventType and
     * static initialization; each method signature string lists parameter types and names and the
     * return type.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("DeletedWorkgroupEventGenerator.java", DeletedWorkgroupEventGenerator.class);
        constructorPart = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.accesshistory.event.workgroup.DeletedWorkgroupEventGenerator", "java.lang.String", "image", ""), 23);
        generateFromPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "generateFrom", "branobex.accesshistory.event.workgroup.DeletedWorkgroupEventGenerator", "branobex.accesshistory.event.EventGeneratorContext", "context", "", "java.util.List"), 27);
        getEventCategoryPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEventCategory", "branobex.accesshistory.event.workgroup.DeletedWorkgroupEventGenerator", "", "", "", "branobex.object.accesshistory.HistoricalEvent$EventCategory"), 37);
        getEventTypePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEventType", "branobex.accesshistory.event.workgroup.DeletedWorkgroupEventGenerator", "", "", "", "branobex.object.accesshistory.HistoricalEvent$EventType"), 42);
        initializerPart = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.accesshistory.event.workgroup.DeletedWorkgroupEventGenerator"), 19);
    }
}
