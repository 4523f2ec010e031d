/*
 * Holds seven string fields and sends every constructor and method call through a shared tracing
 * aspect. Each traced member builds a JoinPoint from a static descriptor prepared once in the
 * static initializer. It reports entry, does its plain work, then reports exit with the result, or
 * reports the Throwable and rethrows it. The static initializer must run initJoinPoints before
 * anything else so that the descriptors and the aspect instance exist when the first object is
 * built. visit hands the object to a Visitor for double dispatch.
 */
package branobex.object;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Extends BranoBexObject and overrides its visit and hasAssignedScope. Property setters are marked
 * XMLProperty and getters are not, so a new property should follow that pattern on its setter to
 * match the existing ones.
 */
@XMLClass
public class LocalizedAttribute extends BranoBexObject {

    /**
     * Assigned once in the static initializer from commons-logging for this class; being final, it
     * must be assigned on every path of that initializer that completes normally.
     */
    private static final Log log;
    /**
     * Single aspect instance shared by every object of this class and handed out by the
     * localAspectOf accessor; it is null until the static initializer assigns it, so no tracing
     * may happen before then.
     */
    private static transient TracingAspect tracingAspect;
    /**
     * One static descriptor per traced point: 0 is the constructor, 1 visit, 2 to 9 and 11 to 14
     * the getters and setters, 10 hasAssignedScope and 15 the static initialization;
     * initJoinPoints fills all sixteen.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    /**
     * Plain string state with no validation; every field is null until something assigns it, and
     * the setters store whatever they get, null included.
     */
    private String name;
    private String attribute;
    private String value;
    private String targetClass;
    private String targetId;
    private String targetName;
    private String locale;

    /**
     * Sets no fields and only reports entry and exit to the aspect, so a fresh object has all
     * seven strings null.
     */
    public LocalizedAttribute() {
        // The constructor join point passes this as both the executing object and the target, and
        // carries no arguments.
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinpoint);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinpoint);
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinpoint, throwable);
            // Rethrows the same Throwable unchanged after tracing, so callers see the original
            // failure; because the entry and exit hooks sit inside the try, a failure in them is
            // also reported here and propagated.
            throw throwable;
        }
    }

    @Override
    public void visit(Visitor v) throws GeneralException {
        // The visitor is recorded as the join point's argument so the aspect can see what this
        // object was handed to.
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_1, this, this, v);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            v.visitLocalizedAttribute(this);
            // Void methods report a null result to the exit hook.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, null);
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public String getTargetId() {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            // The field is read into a local first so that the same value is both reported to the
            // exit hook and returned.
            String str = this.targetId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, str);
            return str;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    @XMLProperty
    public void setTargetId(String targetId) {
        // Setters record the incoming value as the join point argument, so the aspect sees the new
        // value before the field changes.
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_3, this, this, targetId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            this.targetId = targetId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, null);
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public String getLocale() {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_4, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            String str = this.locale;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, str);
            return str;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    @XMLProperty
    public void setLocale(String locale) {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_5, this, this, locale);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            // Stored as a raw string; no parsing or format check happens here, so any text,
            // including null, is accepted.
            this.locale = locale;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, null);
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public String getAttribute() {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_6, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            String str = this.attribute;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, str);
            return str;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    @XMLProperty
    public void setAttribute(String attribute) {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_7, this, this, attribute);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            this.attribute = attribute;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, null);
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public String getValue() {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_8, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            String str = this.value;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, str);
            return str;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    @XMLProperty
    public void setValue(String value) {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_9, this, this, value);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            this.value = value;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, null);
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    @Override
    public boolean hasAssignedScope() {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_10, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            // The exit hook takes an Object, so the false result is boxed with AspectJ's
            // Conversions helper before it is reported.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, Conversions.booleanObject(false));
            return false;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public String getTargetClass() {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_11, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            String str = this.targetClass;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, str);
            return str;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    @XMLProperty
    public void setTargetClass(String targetClass) {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_12, this, this, targetClass);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            this.targetClass = targetClass;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, null);
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public String getTargetName() {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_13, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            String str = this.targetName;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, str);
            return str;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    @XMLProperty
    public void setTargetName(String targetName) {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_14, this, this, targetName);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            this.targetName = targetName;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, null);
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    static {
        // Must run first: without it the descriptors, including ajc$tjp_15 used by initLogger
        // below, would still be null.
        initJoinPoints();
        // Created from this class's fully qualified name before any object can exist, so every
        // later localAspectOf call made by an instance method returns this instance.
        tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.object.LocalizedAttribute");
        try {
            log = LogFactory.getLog(LocalizedAttribute.class);
        } catch (Throwable throwable) {
            // An ExceptionInInitializerError is rethrown as is without calling initLogger; any
            // other failure still lets the aspect record the static-initialization join point
            // before it propagates.
            if (throwable instanceof ExceptionInInitializerError) {
                throw ((ExceptionInInitializerError) throwable);
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_15);
            throw throwable;
        }
        // On success the aspect is told of the static initialization only after log has been
        // assigned.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_15);
    }

    /**
     * Every traced member reaches the aspect through this accessor rather than reading the field
     * directly.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspect;
    }

    // Builds the static join point descriptors used for tracing.
    private static void initJoinPoints() {
        // The Factory is bound to this class and its source file name and is used only inside this
        // method.
        Factory factory = new Factory("LocalizedAttribute.java", LocalizedAttribute.class);
        // Each descriptor pairs a join point kind string with a signature built from the declaring
        // type, parameter types and names, thrown types and return type; these strings have to be
        // kept in step with the real declarations whenever a method is renamed or its parameters
        // change.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.object.LocalizedAttribute", "", "", ""), 46);
        // visit's signature names Visitor as its parameter type and GeneralException as its
        // declared exception, matching the method declaration above.
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "visit", "branobex.object.LocalizedAttribute", "branobex.object.Visitor", "v", "branobex.tools.GeneralException", "void"), 52);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTargetId", "branobex.object.LocalizedAttribute", "", "", "", "java.lang.String"), 59);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTargetId", "branobex.object.LocalizedAttribute", "java.lang.String", "targetId", "", "void"), 68);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLocale", "branobex.object.LocalizedAttribute", "", "", "", "java.lang.String"), 75);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLocale", "branobex.object.LocalizedAttribute", "java.lang.String", "locale", "", "void"), 84);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAttribute", "branobex.object.LocalizedAttribute", "", "", "", "java.lang.String"), 91);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAttribute", "branobex.object.LocalizedAttribute", "java.lang.String", "attribute", "", "void"), 100);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getValue", "branobex.object.LocalizedAttribute", "", "", "", "java.lang.String"), 107);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setValue", "branobex.object.LocalizedAttribute", "java.lang.String", "value", "", "void"), 116);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasAssignedScope", "branobex.object.LocalizedAttribute", "", "", "", "boolean"), 124);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTargetClass", "branobex.object.LocalizedAttribute", "", "", "", "java.lang.String"), 131);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTargetClass", "branobex.object.LocalizedAttribute", "java.lang.String", "targetClass", "", "void"), 140);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTargetName", "branobex.object.LocalizedAttribute", "", "", "", "java.lang.String"), 147);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTargetName", "branobex.object.LocalizedAttribute", "java.lang.String", "targetName", "", "void"), 156);
        // Static initialization uses an initializer signature instead of a method signature; this
        // is the descriptor the static block passes to initLogger.
        ajc$tjp_15 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.object.LocalizedAttribute"), 23);
    }
}
