/*
 * Holds a cloud access scope record (uri, name, display name and cloud type) as a BranoBexObject
 * that a Visitor reaches through visitCloudAccessScope, and that reports no assigned scope of its
 * own. Each constructor and method body reports entry, exit with the result, or a thrown Throwable
 * to one TracingAspect instance shared by the class, then rethrows any failure. The static
 * initializer fills the join-point descriptors first, then creates the aspect instance and
 * initializes its logger with the static-initialization descriptor. Members then reach the aspect
 * only through localAspectOf.
 */
package branobex.object;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

@XMLClass
public class CloudAccessScope extends BranoBexObject implements Cloneable{
    /**
     * All four data fields stay null until their setters run, because the constructor assigns none
     * of them.
     */
    private String uri;
    private String name;
    private String displayName;
    private String cloudType;
    /**
     * One aspect instance for the whole class, set in the static initializer and returned by
     * localAspectOf to every traced member.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Descriptor indices: 0 is the constructor, 1 to 8 are the four getter/setter pairs in
     * declaration order, 9 is visit, 10 is hasAssignedScope and 11 is the static initialization.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;

    static {
        // Has to come first: initLogger below receives ajc$tjp_11, which is only set inside
        // ajc$preClinit.
        ajc$preClinit();
        // Until this runs, localAspectOf yields null and any traced member would have no aspect to
        // report to.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.object.CloudAccessScope");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_11);
    }

    /**
     * Only construction entry and exit are traced; no field is given a value.
     */
    public CloudAccessScope() {
        TracingAspect tracingAspect=ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinPoint=Factory.makeJP(ajc$tjp_0,this,this);
        try {
            tracingAspect.traceConstructorEntry(joinPoint);
            tracingAspect.traceConstructorExit(joinPoint);
        } catch (Throwable throwable) {
            tracingAspect.traceConstructorThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    @XMLProperty
    public String getUri() {
        // The getter reads the field between the entry and exit traces, and the exit trace
        // receives the value returned.
        TracingAspect tracingAspect=ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinPoint=Factory.makeJP(ajc$tjp_1,this,this);
        String result = null;
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            result = this.uri;
            tracingAspect.traceMethodExit(joinPoint,result);
        } catch (Throwable throwable) {
            tracingAspect.traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
        return result;
    }

    /**
     * No checks on the argument. It is placed in the join point for the entry trace, and exit is
     * traced with null since the method returns nothing.
     */
    public void setUri(String uri) {
        TracingAspect tracingAspect=ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinPoint=Factory.makeJP(ajc$tjp_2,this,this,uri);
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            this.uri = uri;
            tracingAspect.traceMethodExit(joinPoint,null);
        } catch (Throwable throwable) {
            tracingAspect.traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }

    }

    /**
     * Overrides the BranoBexObject accessor so the name lives in this class's field and is
     * written as an XML property.
     */
    @Override
    @XMLProperty
    public String getName() {
        TracingAspect tracingAspect=ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinPoint=Factory.makeJP(ajc$tjp_3,this,this);
        String result = null;
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            result = this.name;
            tracingAspect.traceMethodExit(joinPoint,result);
        } catch (Throwable throwable) {
            tracingAspect.traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
        return result;
    }

    /**
     * Overrides the BranoBexObject setter to write the field read by the overriding getName. Null
     * is accepted.
     */
    @Override
    public void setName(String name) {
        TracingAspect tracingAspect=ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinPoint=Factory.makeJP(ajc$tjp_4,this,this,name);
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            this.name = name;
            tracingAspect.traceMethodExit(joinPoint,null);
        } catch (Throwable throwable) {
            tracingAspect.traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }

    }

    /**
     * Returns the stored display name with no fallback to name.
     */
    @XMLProperty
    public String getDisplayName() {
        TracingAspect tracingAspect=ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinPoint=Factory.makeJP(ajc$tjp_5,this,this);
        String result = null;
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            result = this.displayName;
            tracingAspect.traceMethodExit(joinPoint,result);
        } catch (Throwable throwable) {
            tracingAspect.traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
        return result;
    }

    /**
     * Display name is independent of name; changing one leaves the other as it was.
     */
    public void setDisplayName(String displayName) {
        TracingAspect tracingAspect=ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinPoint=Factory.makeJP(ajc$tjp_6,this,this,displayName);
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            this.displayName = displayName;
            tracingAspect.traceMethodExit(joinPoint,null);
        } catch (Throwable throwable) {
            tracingAspect.traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }

    }

    /**
     * The cloud type is an unrestricted string.
     */
    @XMLProperty
    public String getCloudType() {
        TracingAspect tracingAspect=ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinPoint=Factory.makeJP(ajc$tjp_7,this,this);
        String result = null;
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            result = this.cloudType;
            tracingAspect.traceMethodExit(joinPoint,result);
        } catch (Throwable throwable) {
            tracingAspect.traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
        return result;
    }

    public void setCloudType(String cloudType) {
        TracingAspect tracingAspect=ajc$branobex_tools_TracingAspect$localAspectOf();
        // The new value is captured in the join point before assignment, so the entry trace shows
        // it.
        JoinPoint joinPoint=Factory.makeJP(ajc$tjp_8,this,this,cloudType);
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            this.cloudType = cloudType;
            tracingAspect.traceMethodExit(joinPoint,null);
        } catch (Throwable throwable) {
            tracingAspect.traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }

    }

    /**
     * Double dispatch to visitCloudAccessScope with this object, letting the visitor pick
     * scope-specific handling. A GeneralException from the visitor is traced and then propagated.
     */
    @Override
    public void visit(Visitor v) throws GeneralException {
        TracingAspect tracingAspect=ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinPoint=Factory.makeJP(ajc$tjp_9,this,this,v);
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            v.visitCloudAccessScope(this);
            tracingAspect.traceMethodExit(joinPoint,null);
        } catch (Throwable throwable) {
            tracingAspect.traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }

    }

    /**
     * Reports false regardless of field values. The result is boxed with Conversions.booleanObject
     * for the exit trace.
     */
    @Override
    public boolean hasAssignedScope() {
        TracingAspect tracingAspect=ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinPoint=Factory.makeJP(ajc$tjp_10,this,this);
        boolean result = false;
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            result = false;
            tracingAspect.traceMethodExit(joinPoint,Conversions.booleanObject(result));
        } catch (Throwable throwable) {
            tracingAspect.traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
        return result;
    }

    /**
     * Null if reached before the static initializer has created the instance.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void ajc$preClinit() {
        // Each descriptor below pairs a join-point kind with a signature of modifiers, name,
        // declaring type, parameter types, parameter names, declared exceptions and return type.
        Factory factory = new Factory("CloudAccessScope.java", CloudAccessScope.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.object.CloudAccessScope", "", "", ""), 30);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getUri", "branobex.object.CloudAccessScope", "", "", "",
                "java.lang.String"), 40);
        // Out-of-order assignment is harmless, since every field is written once here and read
        // only after this method returns.
        ajc$tjp_10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hasAssignedScope", "branobex.object.CloudAccessScope", "", "", "",
                "boolean"), 90);
        // The static-initialization descriptor, passed to initLogger in the static block.
        ajc$tjp_11 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.object.CloudAccessScope"), 0);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setUri", "branobex.object.CloudAccessScope", "java.lang.String", "uri", "",
                "void"), 44);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getName", "branobex.object.CloudAccessScope", "", "", "",
                "java.lang.String"), 49);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setName", "branobex.object.CloudAccessScope", "java.lang.String", "name",
                "", "void"), 53);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getDisplayName", "branobex.object.CloudAccessScope", "", "", "",
                "java.lang.String"), 58);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setDisplayName", "branobex.object.CloudAccessScope", "java.lang.String",
                "displayName", "", "void"), 62);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getCloudType", "branobex.object.CloudAccessScope", "", "", "",
                "java.lang.String"), 67);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCloudType", "branobex.object.CloudAccessScope", "java.lang.String",
                "cloudType", "", "void"), 71);
        // Lists GeneralException as the declared exception, matching the throws clause of visit.
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "visit", "branobex.object.CloudAccessScope", "branobex.object.Visitor",
                "v", "branobex.tools.GeneralException", "void"), 82);
    }
}
