/*
 * Holds the name, type and resource count of one service, copied from a ServiceSummary or set
 * through setters, and reports every constructor and accessor call to a TracingAspect. Each method
 * builds a JoinPoint from a static part prepared once in preClinit and calls the aspect's entry
 * hook. It then does its work and calls the exit hook, or, if anything fails, calls the throw hook
 * and rethrows. The static initializer must run preClinit before creating the aspect instance and
 * calling initLogger, because initLogger receives initJp. All instances share the one aspect
 * instance and the static parts.
 */
package branobex.service.cam;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.cam.api.model.ServiceSummary;
import branobex.service.BaseDTO;
import branobex.tools.TracingAspect;

/**
 * CAMServiceDTO has the basic information about a service that is passed back
 * from the ServiceSummary of the CAM system.
 * 
 */
public class CAMServiceDTO extends BaseDTO {

    ///////////////////////////////////////////////////////////////////////////
    //
    // Instance Data
    //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Service name in CAM
     */
    private String name;

    /**
     * Service type
     */
    private String type;

    /**
     * Number of resources under this service.
     */
    private int numResources;

    ///////////////////////////////////////////////////////////////////////////
    //
    // Constructors
    //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Ctor for empty object
     */
    public CAMServiceDTO() {
        super();
        // The no-arg ctor leaves name and type null and numResources 0; it only reports entry and
        // exit to the aspect.
        JoinPoint point = Factory.makeJP(ctorNoArgJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            // Rethrowing after the throw hook leaves the caller's failure unchanged, so tracing
            // only observes it.
            throw e;
        }
    }

    /**
     * Ctor to pull together information in a Service Summary from CAM
     */
    public CAMServiceDTO(ServiceSummary svcSummary) {
        super();
        // svcSummary is passed as the join point argument so the aspect can see it. A null
        // svcSummary fails at getName inside the try, so the throw hook sees the
        // NullPointerException before it is rethrown.
        JoinPoint point = Factory.makeJP(ctorSummaryJp, this, this, svcSummary);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            this.name = svcSummary.getName();
            this.type = svcSummary.getType();
            // A missing resource count becomes 0 instead of failing when it is unboxed into the
            // int field; e.g. null gives 0 and 5 gives 5. getNumResources is called twice, so the
            // second call's value is the one stored.
            if (null == svcSummary.getNumResources()) {
                this.numResources = 0;
            }
            else {
                this.numResources = svcSummary.getNumResources();
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // Getters and Setters
    //
    ///////////////////////////////////////////////////////////////////////////

    public String getName() {
        JoinPoint point = Factory.makeJP(getNameJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = this.name;
            // The value read is handed to the exit hook before the return, so the trace records
            // what the caller receives.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setName(String name) {
        JoinPoint point = Factory.makeJP(setNameJp, this, this, name);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.name = name;
            // Setters return nothing, so null is passed as the exit result.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public String getType() {
        JoinPoint point = Factory.makeJP(getTypeJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setType(String type) {
        JoinPoint point = Factory.makeJP(setTypeJp, this, this, type);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.type = type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public int getNumResources() {
        JoinPoint point = Factory.makeJP(getNumResourcesJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            int result = numResources;
            // Conversions.intObject boxes the int so the hook, which takes an Object, can record
            // it; e.g. 3 is passed as an Integer 3.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setNumResources(int numResources) {
        // The int argument is boxed the same way so the join point can hold it among its Object
        // arguments.
        JoinPoint point = Factory.makeJP(setNumResourcesJp, (Object) this, (Object) this,
                (Object) Conversions.intObject(numResources));
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.numResources = numResources;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    // Used to track entry/exit of methods
    private static transient TracingAspect tracingAspectInstance;

    // Used to track entry/exit of methods
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        // Returns the instance set in the static block; it is null until that block has run.
        return tracingAspectInstance;
    }

    // Used to track entry/exit of methods
    static {
        // preClinit must come first because it fills the static parts, including initJp, which
        // initLogger reads two lines below.
        preClinit();
        // The class name string ties this aspect instance to this class, and every object of the
        // class then shares it.
        CAMServiceDTO.tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.service.cam.CAMServiceDTO");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(CAMServiceDTO.initJp);
    }

    // Used to track entry/exit of methods
    private static JoinPoint.StaticPart ctorNoArgJp;
    /**
     * These fields have no initializers, so although they are declared after the static block, the
     * values preClinit assigns to them there are not reset to null afterwards.
     */
    private static JoinPoint.StaticPart ctorSummaryJp;
    private static JoinPoint.StaticPart getNameJp;
    private static JoinPoint.StaticPart setNameJp;
    private static JoinPoint.StaticPart getTypeJp;
    private static JoinPoint.StaticPart setTypeJp;
    private static JoinPoint.StaticPart getNumResourcesJp;
    private static JoinPoint.StaticPart setNumResourcesJp;
    private static JoinPoint.StaticPart initJp;

    private static void preClinit() {
        // The Factory records the source file name and the class, so each static part describes
        // where its join point belongs.
        Factory factory = new Factory("CAMServiceDTO.java", CAMServiceDTO.class);
        // Each static part pairs a join point kind with a signature built from strings naming the
        // declaring type, the parameter types and names, and, for methods, the return type; the
        // no-arg ctor has empty parameter strings.
        ctorNoArgJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.service.cam.CAMServiceDTO", "", "", ""), 21);
        ctorSummaryJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.service.cam.CAMServiceDTO", "branobex.cam.api.model.ServiceSummary", "svcSummary", ""), 28);
        getNameJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getName", "branobex.service.cam.CAMServiceDTO", "", "", "", "java.lang.String"), 39);
        setNameJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setName", "branobex.service.cam.CAMServiceDTO", "java.lang.String", "name", "", "void"), 43);
        getTypeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getType", "branobex.service.cam.CAMServiceDTO", "", "", "", "java.lang.String"), 47);
        setTypeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setType", "branobex.service.cam.CAMServiceDTO", "java.lang.String", "type", "", "void"), 51);
        getNumResourcesJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNumResources", "branobex.service.cam.CAMServiceDTO", "", "", "", "int"), 55);
        setNumResourcesJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setNumResources", "branobex.service.cam.CAMServiceDTO", "int", "numResources", "", "void"), 59);
        // initJp describes the static initialization of the class and is the static part handed to
        // initLogger.
        initJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.service.cam.CAMServiceDTO"), 0);
    }

}
