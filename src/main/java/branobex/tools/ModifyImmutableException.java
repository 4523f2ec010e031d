/*
 * Carries a GeneralException for an attempted change to an immutable BranoBexObject and keeps that
 * object, which callers can read or replace. The constructor and each method build a JoinPoint
 * from static parts prepared at class load and report entry, exit or throw to one TracingAspect
 * shared by the class.
 */
package branobex.tools;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.BranoBexObject;

/**
 * Exception thrown when attempting to modify an object
 * that is immutable.
 *
 */
public class ModifyImmutableException extends GeneralException {

    /**
     * Set by the constructor and by setObject with no null check, so getObject may return null.
     */
    private BranoBexObject spObject;

    /**
     * Constructor.
     */
    public ModifyImmutableException(BranoBexObject object, Message msg) {
        // Java requires the super call first, so the work done in GeneralException runs before the
        // join point exists and is not traced.
        super(msg);
        JoinPoint point = Factory.makeJP(constructorStaticPart, this, this, object, msg);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            this.spObject = object;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            // Rethrows the same throwable after tracing, so a failure is reported but never
            // swallowed or wrapped.
            throw e;
        }
    }

    /**
     * The object in question.
     */
    public BranoBexObject getObject() {
        JoinPoint point = Factory.makeJP(getObjectStaticPart, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            BranoBexObject returned = spObject;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, returned);
            return returned;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setObject(BranoBexObject object) {
        JoinPoint point = Factory.makeJP(setObjectStaticPart, this, this, object);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.spObject = object;
            // The method returns nothing, so null is passed as the traced return value.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns the single aspect created in the static initializer; every traced call in this class
     * goes through it.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspect;
    }

    //~ Fields/initializers 

    private static JoinPoint.StaticPart
        constructorStaticPart,
        getObjectStaticPart,
        setObjectStaticPart,
        initializerStaticPart;

    static { 
        // Static blocks run in textual order, so the static parts exist before initLogger reads
        // initializerStaticPart below; reversed, it would receive null.
        initStaticParts();
    }

    private static transient TracingAspect 
      tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.tools.ModifyImmutableException");

    static { 
        tracingAspect.initLogger(initializerStaticPart);
    }

    /**
     * Builds one static part per traced member, created once and reused by every call.
     */
    private static void initStaticParts() { 
        Factory makeJP$$ = new Factory("ModifyImmutableException.java", ModifyImmutableException.class);
        constructorStaticPart = makeJP$$.makeSJP("constructor-execution", makeJP$$.makeConstructorSig("1", "branobex.tools.ModifyImmutableException", "branobex.object.BranoBexObject:branobex.tools.Message", "object:msg", ""), 27);
        getObjectStaticPart = makeJP$$.makeSJP("method-execution", makeJP$$.makeMethodSig("1", "getObject", "branobex.tools.ModifyImmutableException", "", "", "", "branobex.object.BranoBexObject"), 36);
        setObjectStaticPart = makeJP$$.makeSJP("method-execution", makeJP$$.makeMethodSig("1", "setObject", "branobex.tools.ModifyImmutableException", "branobex.object.BranoBexObject", "object", "", "void"), 45);
        initializerStaticPart = makeJP$$.makeSJP("staticinitialization", makeJP$$.makeInitializerSig("8", "branobex.tools.ModifyImmutableException"), 0);
    }

}
