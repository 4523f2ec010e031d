/*
 * A data object that is serialized to XML and holds a class name string and an `Attributes` map,
 * with its constructor and every accessor traced. Each traced member builds a `JoinPoint` from a
 * static part prepared in the static block. It reports entry to the class's shared
 * `TracingAspect`, does a plain field read or write, and reports exit. On any `Throwable` it
 * reports the failure and rethrows it. The static block must fill these statics before any
 * instance is used, because every member reads them.
 */
package branobex.object;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;
import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

@XMLClass
public class Propagator extends AbstractXmlObject {
    /**
     * Created once in the static block and shared by all instances; `transient` has no effect on a
     * static field.
     */
    private static transient TracingAspect tracingAspectInstance;
    private String className;
    private Attributes<String, Object> attributes;
    /**
     * Static descriptions of the traced members, one per member, all built in `initJoinPoints`.
     */
    private static JoinPoint.StaticPart constructorJp;
    private static JoinPoint.StaticPart getClassNameJp;
    private static JoinPoint.StaticPart setClassNameJp;
    private static JoinPoint.StaticPart getAttributesJp;
    private static JoinPoint.StaticPart setAttributesJp;
    private static JoinPoint.StaticPart initializerJp;

    public Propagator() {
        // The new instance is passed as both the executing object and the target.
        JoinPoint jp = Factory.makeJP(Propagator.constructorJp, this, this);
        try {
            Propagator.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jp);
            // The constructor has no body of its own, so the exit trace follows the entry trace
            // directly.
            Propagator.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jp);
        }
        catch (Throwable t) {
            Propagator.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(jp, t);
            // Rethrowing the same throwable means tracing records failures without swallowing or
            // replacing them.
            throw t;
        }
    }

    @XMLProperty
    public String getClassName() {
        JoinPoint jp = Factory.makeJP(Propagator.getClassNameJp, this, this);
        try {
            Propagator.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            String className = this.className;
            // The exit trace receives the value about to be returned so it can log it; the setters
            // pass null because they return nothing.
            Propagator.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, className);
            return className;
        }
        catch (Throwable t) {
            Propagator.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
            throw t;
        }
    }

    public void setClassName(final String className) {
        // The new value goes into the join point's arguments so the entry trace can see it.
        JoinPoint jp = Factory.makeJP(Propagator.setClassNameJp, this, this, className);
        try {
            Propagator.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            this.className = className;
            Propagator.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        }
        catch (Throwable t) {
            Propagator.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
            throw t;
        }
    }

    /**
     * INLINE mode lets the XML layer write the attributes in place rather than in the normal way
     * used for `getClassName`.
     */
    @XMLProperty(mode = SerializationMode.INLINE)
    public Attributes<String, Object> getAttributes() {
        JoinPoint jp = Factory.makeJP(Propagator.getAttributesJp, this, this);
        try {
            Propagator.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            Attributes<String, Object> attributes = this.attributes;
            Propagator.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, attributes);
            return attributes;
        }
        catch (Throwable t) {
            Propagator.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
            throw t;
        }
    }

    public void setAttributes(final Attributes<String, Object> a) {
        JoinPoint jp = Factory.makeJP(Propagator.setAttributesJp, this, this, a);
        try {
            Propagator.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            // Stores the reference as given, and null is accepted.
            this.attributes = a;
            Propagator.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        }
        catch (Throwable t) {
            Propagator.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
            throw t;
        }
    }

    /**
     * Returns null if it is called before the static block has created the instance.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return Propagator.tracingAspectInstance;
    }

    private static void initJoinPoints() {
        // The factory ties every static part it makes to this file name and class.
        Factory factory = new Factory("Propagator.java", Propagator.class);
        Propagator.constructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.object.Propagator", "", "", ""), 19);
        Propagator.getClassNameJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClassName", "branobex.object.Propagator", "", "", "", "java.lang.String"), 23);
        Propagator.setClassNameJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setClassName", "branobex.object.Propagator", "java.lang.String", "className", "", "void"), 27);
        Propagator.getAttributesJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAttributes", "branobex.object.Propagator", "", "", "", "branobex.object.Attributes"), 32);
        Propagator.setAttributesJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAttributes", "branobex.object.Propagator", "branobex.object.Attributes", "a", "", "void"), 36);
        // Used only by `initLogger` in the static block, not by any instance member.
        Propagator.initializerJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.object.Propagator"), 0);
    }

    static {
        // The join points must exist first because `initLogger` needs `initializerJp`, and the
        // aspect must exist before `initLogger` is called on it.
        initJoinPoints();
        Propagator.tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.object.Propagator");
        Propagator.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(Propagator.initializerJp);
    }
}
