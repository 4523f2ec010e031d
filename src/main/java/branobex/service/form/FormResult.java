/*
 * Keeps per-field validation error messages on top of a work item result and reports the form as
 * valid when no errors have been recorded. Every constructor and public method wraps its body in
 * entry, exit and throw calls on one TracingAspect instance that all objects of the class share.
 * The static initializer must build the join point descriptors first, because creating the aspect
 * and its logger depends on them. Errors only accumulate, and a second message for the same field
 * replaces the first.
 */
package branobex.service.form;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.service.WorkItemResult;
import branobex.tools.TracingAspect;
import branobex.tools.Util;

public class FormResult extends WorkItemResult {
    /**
     * Created empty in both constructors and never reassigned; it maps field names to messages.
     */
    private Map<String, String> validationErrors;
    /**
     * Created once in the static initializer and handed out by localAspectOf, so every instance
     * traces through the same aspect object.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Filled in by ajc$preClinit: tjp_0 to tjp_5 each describe one constructor or method, and
     * tjp_6 describes static initialization.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;

    static {
        // Must run before the next two lines, since initLogger receives ajc$tjp_6 and would
        // otherwise get null.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.service.form.FormResult");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_6);
    }

    /**
     * Default constructor
     */
    public FormResult() {
        super();
        // The join point is built outside the try so the catch block can pass it to
        // traceConstructorThrow; super() runs before this, outside the traced region.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            this.validationErrors = new HashMap<String, String>();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, th);
            // The exception is rethrown unchanged after tracing, so tracing never swallows a
            // failure.
            throw th;
        }
    }

    /**
     * Constructor from a WorkItemResult object.
     * @param result to base the FormResult on
     */
    public FormResult(WorkItemResult result) {
        super(result);
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, result);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // Errors always start empty here; none are taken from the given result.
            this.validationErrors = new HashMap<String, String>();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, th);
            throw th;
        }
    }

    /**
     * @return Map of validation errors containing mapping of field to error message
     */
    public Map<String, String> getValidationErrors() {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the live map, not a copy, so a caller that edits it changes what isValid
            // reports.
            Map<String, String> localValidationErrors = this.validationErrors;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, localValidationErrors);
            return localValidationErrors;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Add a single validation errror.
     * @param field name
     * @param error message
     */
    public void addValidationError(String field, String error) {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, field, error);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // HashMap.put overwrites: addValidationError("email", "required") followed by
            // addValidationError("email", "invalid") leaves the single entry "invalid".
            this.validationErrors.put(field, error);
            // Void methods pass null to the exit hook in place of a return value.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Add multiple validation errors
     * @param errors mapping of field names to error messages
     */
    public void addValidationErrors(Map<String, String> errors) {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, errors);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Entries in errors override existing messages for the same fields; a null map makes
            // putAll throw NullPointerException, which is traced and rethrown.
            this.validationErrors.putAll(errors);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * @return whether the form was a valid submission
     */
    public boolean isValid() {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Valid exactly when Util.isEmpty reports the map empty, so one recorded error makes
            // this false.
            boolean isEmpty = Util.isEmpty(this.validationErrors);
            // The primitive is boxed because the exit hook takes the result as an Object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(isEmpty));
            return isEmpty;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Called by every tracing hook in the class; it returns the shared static instance.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    // Builds the static join point descriptors used by the tracing aspect.
    private static void ajc$preClinit() {
        // The factory is bound to the file name and class, and every descriptor below is made from
        // it.
        Factory factory = new Factory("FormResult.java", FormResult.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.service.form.FormResult", "", "", ""), 21);
        ajc$tjp_1 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.service.form.FormResult", "branobex.service.WorkItemResult",
                "result", ""), 21);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getValidationErrors", "branobex.service.form.FormResult", "", "", "",
                "java.util.Map"), 45);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "addValidationError", "branobex.service.form.FormResult",
                "java.lang.String:java.lang.String", "field:error", "", "void"), 55);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "addValidationErrors", "branobex.service.form.FormResult", "java.util.Map",
                "errors", "", "void"), 64);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isValid", "branobex.service.form.FormResult", "", "", "", "boolean"), 73);
        // Describes the class's static initialization; the static block passes it to initLogger.
        ajc$tjp_6 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.service.form.FormResult"), 0);
    }

}
