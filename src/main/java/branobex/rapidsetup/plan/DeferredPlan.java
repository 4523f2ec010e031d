/*
 * Holds a provisioning plan with an integer delay and an optional application name, exposed both
 * as public fields and as getter/setter pairs whose getters carry @XMLProperty. Every constructor
 * and accessor builds a JoinPoint from a static descriptor. It reports entry, then either exit
 * with its result or the thrown exception, to one TracingAspect instance shared by the whole
 * class. That instance and the nine descriptors are static state set up once in the static
 * initializer, which the JVM completes before any constructor runs. Reading or writing the public
 * fields directly skips all tracing.
 */
package branobex.rapidsetup.plan;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.ProvisioningPlan;
import branobex.tools.TracingAspect;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A provisioning plan to be executed after a delay, optionally tied to an application.
 */
@XMLClass
public  class DeferredPlan {

    /**
     * Leaves applicationName null and stores delay and plan exactly as given, with no range or
     * null check, so a negative delay or a null plan is kept unchanged.
     */
    public DeferredPlan(int delay, ProvisioningPlan plan) {
        super();
        // The arguments follow the (int, ProvisioningPlan) order of the tjp_1 signature, and the
        // int is boxed only so it can sit in the join point's argument array.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, Conversions.intObject(delay), plan);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            this.delay = delay;
            this.plan = plan;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            // The same throwable is rethrown after it is reported, so the caller sees the original
            // failure rather than a wrapped one.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    /**
     * Being public, these fields can be changed without going through the traced setters, and any
     * such change leaves no trace entry.
     */
    public int delay;
    public ProvisioningPlan plan;
    /**
     * Neither constructor sets this field, so it stays null until setApplicationName runs or the
     * field is assigned directly.
     */
    public String applicationName;

    // Tracing aspect instance and join point descriptors used by the woven trace calls
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * tjp_0 and tjp_1 describe the two constructors, tjp_2 through tjp_7 the six accessors, and
     * tjp_8 the static initializer.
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

    static {
        // Must come first: it fills every descriptor field, and initLogger below reads tjp_8,
        // which would still be null if this call were moved later.
        ajc$preClinit();
        // Until this assignment, localAspectOf returns null, so any trace call made before it
        // would throw NullPointerException.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.rapidsetup.plan.DeferredPlan");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_8);
    }

    @XMLProperty
    public int getDelay() {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The value is copied into a local so that the exit trace and the return report the
            // same number; an object built with the no-argument constructor returns 0.
            int delay = this.delay;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(delay));
            return delay;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setDelay(int delay) {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, (Object) this, (Object) this, (Object) Conversions.intObject(delay));
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.delay = delay;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Accepts null without complaint, and getPlan then returns null.
     */
    public void setPlan(ProvisioningPlan plan) {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, plan);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.plan = plan;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    @XMLProperty
    public ProvisioningPlan getPlan() {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            ProvisioningPlan plan = this.plan;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, plan);
            return plan;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Leaves every field at its default (delay 0, plan and applicationName null), so values arrive
     * only through later setter calls or direct field writes.
     */
    public DeferredPlan() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns null unless a name has been set, for example on any object built by either
     * constructor without a later setApplicationName call.
     */
    @XMLProperty
    public String getApplicationName() {
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String applicationName = this.applicationName;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, applicationName);
            return applicationName;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setApplicationName(String applicationName) {
        JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, applicationName);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.applicationName = applicationName;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns the single instance created in the static initializer, so every DeferredPlan object
     * reports to the same TracingAspect.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * Each descriptor must match the method that passes it to makeJP. Pairing a descriptor with
     * the wrong method would make the trace label that call with another method's signature. A
     * modifier string of "1" is public and "8" is static, as in java.lang.reflect.Modifier.
     * Parameter types and names are colon-separated, as in "int:branobex.object.ProvisioningPlan"
     * with "delay:plan". The final argument is the line number reported in trace output.
     */
    private static void ajc$preClinit() {
        // All descriptors made by this factory are tied to DeferredPlan.class and to the source
        // name given here.
        Factory factory = new Factory("DeferredPlan.java", DeferredPlan.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.rapidsetup.plan.DeferredPlan", "", "", ""), 18);
        ajc$tjp_1 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.rapidsetup.plan.DeferredPlan",
                "int:branobex.object.ProvisioningPlan", "delay:plan", ""), 21);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getDelay", "branobex.rapidsetup.plan.DeferredPlan", "", "", "", "int"), 27);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setDelay", "branobex.rapidsetup.plan.DeferredPlan", "int", "delay", "",
                "void"), 31);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPlan", "branobex.rapidsetup.plan.DeferredPlan",
                "branobex.object.ProvisioningPlan", "plan", "", "void"), 35);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getPlan", "branobex.rapidsetup.plan.DeferredPlan", "", "", "",
                "branobex.object.ProvisioningPlan"), 40);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getApplicationName", "branobex.rapidsetup.plan.DeferredPlan", "", "", "",
                "java.lang.String"), 45);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setApplicationName", "branobex.rapidsetup.plan.DeferredPlan",
                "java.lang.String", "applicationName", "", "void"), 49);
        // The modifier string "8" marks the static initializer, and this descriptor is the one
        // passed to initLogger during class setup.
        ajc$tjp_8 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.rapidsetup.plan.DeferredPlan"), 0);
    }
}
