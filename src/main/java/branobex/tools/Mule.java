/*
 * Wraps a single value of type T so it can be passed along and later taken out unchanged. No
 * setter exists, so the value is fixed at construction. The constructor and extractPayload each
 * build a JoinPoint from static parts prepared at class load, report entry, exit or throw to one
 * shared TracingAspect, and rethrow any failure as is.
 */
package branobex.tools;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class Mule<T> {

    /**
     * Held by reference and may be null; extractPayload returns this same reference.
     */
    private T payload;

    /**
     * Constructor.
     * 
     * @param payload actual payload
     */
    public Mule(final T payload) {
        // The payload goes into the join point as its argument, so tracing sees the value before
        // it is stored.
        JoinPoint point = Factory.makeJP(constructorStaticPart, 
            this,
            this,
            payload);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            this.payload = payload;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    //~ Methods 

    /**
     * Extract payload from the mule.
     * 
     * @return payload object.
     */
    public T extractPayload() {
        JoinPoint point = Factory.makeJP(extractPayloadStaticPart, 
            this,
            this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            T returned;
    
            returned = this.payload;
    
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, returned);
            return returned;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspect;
    }

    //~ Fields/initializers 
 
    private static JoinPoint.StaticPart
        constructorStaticPart,
        extractPayloadStaticPart,
        initializerStaticPart;

    static { 
        initStaticParts();
    }

    private static transient TracingAspect 
      tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.tools.Mule");

    static { 
        // Runs after initStaticParts in the earlier static block, so initializerStaticPart is
        // already set when the logger is initialized.
        tracingAspect.initLogger(initializerStaticPart);
    }

    private static void initStaticParts() { 
        Factory makeJP$$ = new Factory("Mule.java", Mule.class);
        // T appears as java.lang.Object in both signatures because generic types are erased at run
        // time.
        constructorStaticPart = makeJP$$.makeSJP("constructor-execution", makeJP$$.makeConstructorSig("1", "branobex.tools.Mule", "java.lang.Object", "payload", ""), 49);
        extractPayloadStaticPart = makeJP$$.makeSJP("method-execution", makeJP$$.makeMethodSig("1", "extractPayload", "branobex.tools.Mule", "", "", "", "java.lang.Object"), 59);
        initializerStaticPart = makeJP$$.makeSJP("staticinitialization", makeJP$$.makeInitializerSig("8", "branobex.tools.Mule"), 0);
    }
}
