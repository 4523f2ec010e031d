/*
 * Carries an identity processing threshold and its type as two strings, alongside an id stored
 * through BaseDTO's setId. Every constructor and accessor reports entry, then exit or throw, to
 * one TracingAspect held in a static field, building each JoinPoint from the matching ajc$tjp_
 * static part and, where present, its arguments. Class initialization runs ajc$preClinit to fill
 * the seven static parts before creating the aspect instance and passing it the
 * staticinitialization part, so all the static parts exist before any instance is built.
 */
package branobex.web.trigger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.service.BaseDTO;
import branobex.tools.TracingAspect;

public class IdentityProcessingThresholdDTO extends BaseDTO {

    /**
     * Both fields stay null after the no-argument constructor until their setters are called; no
     * value is checked or parsed.
     */
    private String identityProcessingThreshold;
    private String identityProcessingThresholdType;

    // Static join point parts used for tracing
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    /**
     * Sets no field itself; only the tracing calls run in its body.
     */
    public IdentityProcessingThresholdDTO() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);

            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);

            return;
        } catch (java.lang.Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, ex);
            throw ex;
        }
    }

    public IdentityProcessingThresholdDTO(String id, String identityProcessingThreshold, String identityProcessingThresholdType) {
        // Records the three arguments in declaration order, matching the parameter types and names
        // given for ajc$tjp_1 in ajc$preClinit.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this,
                new Object[]{id, identityProcessingThreshold, identityProcessingThresholdType});

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);

            // The id goes through the inherited setter, while the two threshold fields are
            // assigned directly, so these assignments produce no setter trace events.
            this.setId(id);
            this.identityProcessingThreshold = identityProcessingThreshold;
            this.identityProcessingThresholdType = identityProcessingThresholdType;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);

            return;
        } catch (java.lang.Throwable ex) {
            // A failure from setId or from either trace call lands here too, is reported with the
            // arguments recorded above, and is rethrown unchanged.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, ex);
            throw ex;
        }
    }

    public String getIdentityProcessingThreshold() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);

            // Held as Object for the exit trace and cast back on return; the cast cannot fail
            // because the field is a String, and a null field returns null.
            Object traceReturnValue = this.identityProcessingThreshold;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, traceReturnValue);

            return (java.lang.String)traceReturnValue;
        } catch (java.lang.Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, ex);
            throw ex;
        }
    }

    public void setIdentityProcessingThreshold(String identityProcessingThreshold) {
        // Records the new value as the single argument, including when it is null.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, identityProcessingThreshold);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);

            this.identityProcessingThreshold = identityProcessingThreshold;
            // A void method has no result, so null is passed to traceMethodExit as the return
            // value.
            Object traceReturnValue = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, traceReturnValue);

            return;
        } catch (java.lang.Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, ex);
            throw ex;
        }
    }

    public String getIdentityProcessingThresholdType() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);

            Object traceReturnValue = this.identityProcessingThresholdType;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, traceReturnValue);

            return (java.lang.String)traceReturnValue;
        } catch (java.lang.Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, ex);
            throw ex;
        }
    }

    public void setIdentityProcessingThresholdType(String identityProcessingThresholdType) {
        // Same pattern as setIdentityProcessingThreshold, using ajc$tjp_5; the value is stored
        // without any check against the threshold.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, identityProcessingThresholdType);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);

            this.identityProcessingThresholdType = identityProcessingThresholdType;
            Object traceReturnValue = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, traceReturnValue);

            return;
        } catch (java.lang.Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, ex);
            throw ex;
        }
    }

    // Aspect code
    private static transient TracingAspect tracingAspectInstance;
    static {
        // Fills ajc$tjp_0 to ajc$tjp_6 before the aspect is created; initLogger then reads
        // ajc$tjp_6, and every later makeJP call reads its part from these fields.
        ajc$preClinit();
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.web.trigger.IdentityProcessingThresholdDTO");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_6);
    }

    /**
     * Returns the per-class aspect; it is null only until the static block assigns it, so it must
     * not be called from code that runs earlier in class initialization.
     */
    static public TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspectInstance;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("IdentityProcessingThresholdDTO.java", IdentityProcessingThresholdDTO.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.web.trigger.IdentityProcessingThresholdDTO", "", "", ""), 11);
        // Parameter types and names are colon-separated lists in the same order as the
        // constructor's parameters; they must be updated together with the constructor's
        // signature.
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.web.trigger.IdentityProcessingThresholdDTO", "java.lang.String:java.lang.String:java.lang.String", "id:identityProcessingThreshold:identityProcessingThresholdType", ""), 15);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIdentityProcessingThreshold", "branobex.web.trigger.IdentityProcessingThresholdDTO", "", "", "", "java.lang.String"), 21);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIdentityProcessingThreshold", "branobex.web.trigger.IdentityProcessingThresholdDTO", "java.lang.String", "identityProcessingThreshold", "", "void"), 24);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIdentityProcessingThresholdType", "branobex.web.trigger.IdentityProcessingThresholdDTO", "", "", "", "java.lang.String"), 27);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIdentityProcessingThresholdType", "branobex.web.trigger.IdentityProcessingThresholdDTO", "java.lang.String", "identityProcessingThresholdType", "", "void"), 30);
        ajc$tjp_6 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.web.trigger.IdentityProcessingThresholdDTO"), 0);
    }
}
