/*
 * Holds the state of a service lock as a bean: the host, the service definition it covers, a
 * locker string and two timestamps, with the getters annotated for XML serialization. Every
 * constructor and method body is wrapped in the same tracing pattern. It builds a runtime
 * JoinPoint from a static part prepared once at class load, reports entry to a TracingAspect
 * created for this type, does its one-line work, reports exit with the result, and on any
 * Throwable reports the throw and rethrows it. Java class initialization finishes before any
 * constructor or method runs, so the static parts and the aspect instance are in place by then.
 */
package branobex.object;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

@XMLClass
public class ServiceLock extends BranoBexObject implements Cloneable {

    private String host;
    
    /**
     * Both timestamps are held as mutable java.util.Date references, and the accessors below store
     * and return the same object without copying, so a caller that mutates a returned Date changes
     * this lock.
     */
    private Date lastStart;

    private Date lastExecute;
    
    private ServiceDefinition serviceDefinition;
    
    private String locker;
    
    // Per-type tracing aspect instance; the weaver-generated names are looked up by AspectJ.
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

    /**
     * There is one static join point part for the constructor, for each traced method and for
     * static initialization. Each is assigned once in ajc$preClinit and shared by all instances,
     * while the per-call JoinPoint adds the instance and any argument.
     */
    private static JoinPoint.StaticPart constructorJp;
    private static JoinPoint.StaticPart getHostJp;
    private static JoinPoint.StaticPart setHostJp;
    private static JoinPoint.StaticPart getLastStartJp;
    private static JoinPoint.StaticPart setLastStartJp;
    private static JoinPoint.StaticPart getLastExecuteJp;
    private static JoinPoint.StaticPart setLastExecuteJp;
    private static JoinPoint.StaticPart getServiceDefinitionJp;
    private static JoinPoint.StaticPart setServiceDefinitionJp;
    private static JoinPoint.StaticPart getLockerJp;
    private static JoinPoint.StaticPart setLockerJp;
    private static JoinPoint.StaticPart hasAssignedScopeJp;
    private static JoinPoint.StaticPart hasNameJp;
    private static JoinPoint.StaticPart staticInitJp;

    static {
        // This must run first because it fills staticInitJp, which the initLogger call two lines
        // down reads; in the other order that call would receive null.
        ajc$preClinit();
        // The aspect instance is created for this type from its fully qualified name and stored
        // before the next line reads it back through localAspectOf.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.object.ServiceLock");
        // Passes the static-initialization join point to the aspect's initLogger while the class
        // is being initialized, before any instance exists.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitJp);
    }
    
    public ServiceLock() {
        // The constructor has no work of its own beyond tracing: it reports entry and exit with
        // the new object as both this and target.
        JoinPoint point = Factory.makeJP(constructorJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry( point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit( point);
        } catch (Throwable throwable) {
            // A Throwable from either tracing call is reported through traceConstructorThrow and
            // then rethrown unchanged, so the caller still sees the original failure.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow( point, throwable);
            throw throwable;
        }
    }

    /**
     * In every getter the field is copied into result between the entry and exit calls, so the
     * exit trace records exactly the value that is returned.
     */
    @XMLProperty
    public String getHost() {
        JoinPoint point = Factory.makeJP(getHostJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry( point);
            String result = host;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit( point, result);
            return result;
        } catch (Throwable throwable) {
            // Both trace calls sit inside the try, so a failure in traceMethodExit is also passed
            // to traceMethodThrow before it propagates.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow( point, throwable);
            throw throwable;
        }
    }

    public void setHost(String host) {
        // The new value becomes the join point's argument, so the entry trace sees it before the
        // field changes.
        JoinPoint point = Factory.makeJP(setHostJp, this, this, host);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry( point);
            this.host = host;
            // Setters return void, so null is reported as the exit result.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit( point, null);
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow( point, throwable);
            throw throwable;
        }
    }

    /**
     * Returns the stored Date itself, or null if setLastStart was never called or was given null.
     */
    @XMLProperty
    public Date getLastStart() {
        JoinPoint point = Factory.makeJP(getLastStartJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry( point);
            Date result = lastStart;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit( point, result);
            return result;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow( point, throwable);
            throw throwable;
        }
    }

    /**
     * Accepts null, which clears the timestamp; nothing checks it against lastExecute.
     */
    public void setLastStart(Date lastStart) {
        JoinPoint point = Factory.makeJP(setLastStartJp, this, this, lastStart);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry( point);
            this.lastStart = lastStart;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit( point, null);
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow( point, throwable);
            throw throwable;
        }
    }

    @XMLProperty
    public Date getLastExecute() {
        JoinPoint point = Factory.makeJP(getLastExecuteJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry( point);
            Date result = lastExecute;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit( point, result);
            return result;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow( point, throwable);
            throw throwable;
        }
    }

    /**
     * Like setLastStart, this stores the reference as given, with no copy and no null check.
     */
    public void setLastExecute(Date lastExecute) {
        JoinPoint point = Factory.makeJP(setLastExecuteJp, this, this, lastExecute);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry( point);
            this.lastExecute = lastExecute;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit( point, null);
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow( point, throwable);
            throw throwable;
        }
    }

    /**
     * REFERENCE mode is set only on this getter; the other getters use the annotation's default,
     * so the linked ServiceDefinition is serialized differently from the plain values.
     */
    @XMLProperty(mode = SerializationMode.REFERENCE)
    public ServiceDefinition getServiceDefinition() {
        JoinPoint point = Factory.makeJP(getServiceDefinitionJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry( point);
            ServiceDefinition result = serviceDefinition;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit( point, result);
            return result;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow( point, throwable);
            throw throwable;
        }
    }

    /**
     * Replaces only the link to the definition and leaves host, locker and the timestamps
     * untouched.
     */
    public void setServiceDefinition(ServiceDefinition serviceDefinition) {
        JoinPoint point = Factory.makeJP(setServiceDefinitionJp, this, this, serviceDefinition);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry( point);
            this.serviceDefinition = serviceDefinition;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit( point, null);
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow( point, throwable);
            throw throwable;
        }
    }

    /**
     * Returns the locker string as last set, which is null until setLocker is called.
     */
    @XMLProperty
    public String getLocker() {
        JoinPoint point = Factory.makeJP(getLockerJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry( point);
            String result = locker;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit( point, result);
            return result;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow( point, throwable);
            throw throwable;
        }
    }

    public void setLocker(String locker) {
        JoinPoint point = Factory.makeJP(setLockerJp, this, this, locker);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry( point);
            this.locker = locker;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit( point, null);
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow( point, throwable);
            throw throwable;
        }
    }

    /**
     * Always reports that no scope is assigned, whatever BranoBexObject itself would answer.
     */
    @Override
    public boolean hasAssignedScope() {
        JoinPoint point = Factory.makeJP(hasAssignedScopeJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry( point);
            boolean result = false;
            // The exit hook receives the result as an object, so the primitive boolean is boxed
            // with Conversions.booleanObject before it is passed.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit( point, Conversions.booleanObject(result));
            return result;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow( point, throwable);
            throw throwable;
        }
    }

    /**
     * A ServiceLock never reports a name, even though it inherits from BranoBexObject.
     */
    @Override
    public boolean hasName() {
        // The answer is fixed, but the call is still traced, so every call produces entry and exit
        // records.
        JoinPoint point = Factory.makeJP(hasNameJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry( point);
            boolean result = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit( point, Conversions.booleanObject(result));
            return result;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow( point, throwable);
            throw throwable;
        }
    }

    /**
     * Every traced member fetches the aspect through this accessor. It returns the static field
     * set in the static initializer, so it would yield null only if it were reached during class
     * initialization before that assignment.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * Nothing reads these static parts until this method returns, so the order of the assignments
     * below does not matter.
     */
    private static void ajc$preClinit() {
        // The Factory is bound to this class and its source file name; each makeSJP call takes a
        // join point kind, a signature and a trailing number, which is stored as given.
        Factory factory = new Factory("ServiceLock.java", ServiceLock.class);
        // Signature arguments are all strings: modifiers, then the member name for methods,
        // declaring type, parameter types, parameter names, exception types and, for methods, the
        // return type. Getters pass no parameter type or name, while each setter passes one type
        // and its parameter name.
        constructorJp = factory.makeSJP("constructor-execution",
            factory.makeConstructorSig("1", "branobex.object.ServiceLock", "", "", ""), 23);
        getHostJp = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getHost", "branobex.object.ServiceLock", "", "", "", "java.lang.String"), 27);
        setLockerJp = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "setLocker", "branobex.object.ServiceLock", "java.lang.String", "locker", "", "void"), 67);
        hasAssignedScopeJp = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "hasAssignedScope", "branobex.object.ServiceLock", "", "", "", "boolean"), 75);
        hasNameJp = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "hasName", "branobex.object.ServiceLock", "", "", "", "boolean"), 79);
        // This part uses an initializer signature rather than a method signature; it is the one
        // handed to initLogger in the static block.
        staticInitJp = factory.makeSJP("staticinitialization",
            factory.makeInitializerSig("8", "branobex.object.ServiceLock"), 0);
        setHostJp = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "setHost", "branobex.object.ServiceLock", "java.lang.String", "host", "", "void"), 31);
        getLastStartJp = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getLastStart", "branobex.object.ServiceLock", "", "", "", "java.util.Date"), 36);
        setLastStartJp = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "setLastStart", "branobex.object.ServiceLock", "java.util.Date", "lastStart", "", "void"), 40);
        getLastExecuteJp = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getLastExecute", "branobex.object.ServiceLock", "", "", "", "java.util.Date"), 45);
        setLastExecuteJp = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "setLastExecute", "branobex.object.ServiceLock", "java.util.Date", "lastExecute", "", "void"), 49);
        getServiceDefinitionJp = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getServiceDefinition", "branobex.object.ServiceLock", "", "", "", "branobex.object.ServiceDefinition"), 54);
        setServiceDefinitionJp = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "setServiceDefinition", "branobex.object.ServiceLock", "branobex.object.ServiceDefinition", "serviceDefinition", "", "void"), 58);
        getLockerJp = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getLocker", "branobex.object.ServiceLock", "", "", "", "java.lang.String"), 63);
    }

}
