/*
 * Holds a list of identity names, an operation string and a reason string, exposed through plain
 * getters and setters. Every constructor and accessor call is reported to one TracingAspect
 * instance that the whole class shares. The static initializer first builds eight join-point
 * static parts, then creates the aspect instance and gives it the static-initialization part for
 * its logger. Each accessor builds a JoinPoint from its static part, reports entry, does its
 * single assignment or read, and reports exit. On any Throwable it reports the throw and rethrows
 * it unchanged.
 */
package branobex.rest.ui.rapidSetup;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class IdentityOperationDTO
{

    /**
     * Stored by reference: the setter keeps the caller's list, so later changes to that list show
     * through the getter, and null is accepted and returned as is.
     */
    private List<String> identityNames;
    private String operation;
    private String reason;
    /**
     * Created once in the static initializer and returned by localAspectOf, so all instances of
     * this class report to the same aspect object.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Indices 0 to 6 match the constructor and the six accessors in declaration order, and index 7
     * describes the static initialization itself.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    
    static {
        // Must run first: it fills the ajc$tjp fields, and the initLogger call two lines below
        // reads ajc$tjp_7, which would otherwise still be null.
        ajc$preClinit();
        IdentityOperationDTO.ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.rest.ui.rapidSetup.IdentityOperationDTO");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_7);
    }
    
    public IdentityOperationDTO() {
        // Passes this as both the executing object and the target, and records no arguments
        // because the constructor takes none.
        final JoinPoint ajc$tjp_0 = Factory.makeJP(IdentityOperationDTO.ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(ajc$tjp_0);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(ajc$tjp_0);
        }
        catch (Throwable t) {
            // Also reached if either trace call itself throws, so a failure inside tracing is
            // reported as a constructor throw and then propagated.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(ajc$tjp_0, t);
            // Rethrows the original Throwable unchanged; the catch only adds tracing and never
            // recovers.
            throw t;
        }
    }
    
    public void setIdentityNames(final List<String> identityNames) {
        // The argument is captured in the join point, so entry tracing can see the new value
        // before it is stored.
        final JoinPoint ajc$tjp_1 = Factory.makeJP(IdentityOperationDTO.ajc$tjp_1, this, this, identityNames);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$tjp_1);
            this.identityNames = identityNames;
            // A void method has no result, so null is reported as the return value.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$tjp_1, null);
        }
        catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$tjp_1, t);
            throw t;
        }
    }
    
    public List<String> getIdentityNames() {
        final JoinPoint ajc$tjp_2 = Factory.makeJP(IdentityOperationDTO.ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$tjp_2);
            // Reading into a local first makes the traced exit value and the returned value come
            // from the same single read of the field.
            final List<String> identityNames = this.identityNames;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$tjp_2, identityNames);
            return identityNames;
        }
        catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$tjp_2, t);
            throw t;
        }
    }
    
    public String getOperation() {
        final JoinPoint ajc$tjp_3 = Factory.makeJP(IdentityOperationDTO.ajc$tjp_3, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$tjp_3);
            final String operation = this.operation;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$tjp_3, operation);
            return operation;
        }
        catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$tjp_3, t);
            throw t;
        }
    }
    
    public void setOperation(final String operation) {
        final JoinPoint ajc$tjp_4 = Factory.makeJP(IdentityOperationDTO.ajc$tjp_4, this, this, operation);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$tjp_4);
            this.operation = operation;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$tjp_4, null);
        }
        catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$tjp_4, t);
            throw t;
        }
    }
    
    public String getReason() {
        final JoinPoint ajc$tjp_5 = Factory.makeJP(IdentityOperationDTO.ajc$tjp_5, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$tjp_5);
            final String reason = this.reason;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$tjp_5, reason);
            return reason;
        }
        catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$tjp_5, t);
            throw t;
        }
    }
    
    public void setReason(final String reason) {
        final JoinPoint ajc$tjp_6 = Factory.makeJP(IdentityOperationDTO.ajc$tjp_6, this, this, reason);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$tjp_6);
            this.reason = reason;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$tjp_6, null);
        }
        catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$tjp_6, t);
            throw t;
        }
    }
    
    /**
     * Every tracing call in this class goes through this lookup, which returns the instance set in
     * the static initializer and never creates one.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return IdentityOperationDTO.ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }
    
    // Builds the static join point descriptors used by the tracing calls above.
    private static void ajc$preClinit() {
        // The file name and class passed here become the source location attached to every static
        // part built below.
        Factory factory = new Factory("IdentityOperationDTO.java", IdentityOperationDTO.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.rest.ui.rapidSetup.IdentityOperationDTO", "", "", ""), 9);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIdentityNames", "branobex.rest.ui.rapidSetup.IdentityOperationDTO", "java.util.List", "identityNames", "", "void"), 15);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIdentityNames", "branobex.rest.ui.rapidSetup.IdentityOperationDTO", "", "", "", "java.util.List"), 19);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getOperation", "branobex.rest.ui.rapidSetup.IdentityOperationDTO", "", "", "", "java.lang.String"), 23);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setOperation", "branobex.rest.ui.rapidSetup.IdentityOperationDTO", "java.lang.String", "operation", "", "void"), 27);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReason", "branobex.rest.ui.rapidSetup.IdentityOperationDTO", "", "", "", "java.lang.String"), 31);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setReason", "branobex.rest.ui.rapidSetup.IdentityOperationDTO", "java.lang.String", "reason", "", "void"), 35);
        // The only static part not tied to a constructor or method; it is built last but is used
        // first, by the initLogger call in the static initializer.
        ajc$tjp_7 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.rest.ui.rapidSetup.IdentityOperationDTO"), 0);
    }
}
