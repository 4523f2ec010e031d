/*
 * Holds an error code and message, and wraps the constructor and each getter in calls to a shared
 * TracingAspect that report entry, exit with the result, or a thrown exception. The static
 * initializer first builds the join point descriptions, then creates the aspect instance for this
 * class name, then calls initLogger. The methods read both the descriptions and the instance, so
 * that order must hold.
 */
package branobex.web.extjs;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * Holds an error code and the message that goes with it.
 * Every constructor and getter call is reported to the TracingAspect.
 */
public class ErrorResponse {
	
	public static final String SYS_ERROR = "system";
	
	private String error;
	private String errorMsg;

	/**
	 * Set once in the static initializer and returned by
	 * ajc$branobex_tools_TracingAspect$localAspectOf; every traced call goes through this one
	 * instance.
	 */
	private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static JoinPoint.StaticPart ajc$tjp_2;
	private static JoinPoint.StaticPart ajc$tjp_3;

	static {
		// Must run before the next two lines, because initLogger receives ajc$tjp_3, which is only
		// assigned here.
		ajc$preClinit();
		ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.web.extjs.ErrorResponse");
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_3);
	}
	
	public ErrorResponse(String error, String errorMsg) {
		// A new JoinPoint is built on every call, carrying this as both this and target plus both
		// arguments.
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, error, errorMsg);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
			this.error = error;
			this.errorMsg = errorMsg;
			// Exit is reported only if both assignments finish without throwing.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
			// The same Throwable is rethrown after tracing, so callers see the original exception.
			throw e;
		}
	}
	
	public String getError() {
		JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			String result = error;
			// The value is held in a local so the exit trace gets exactly what is returned.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
			return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}
	public String getErrorMsg() {
		JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			String result = errorMsg;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
			return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	}

	// Builds the static join point descriptions used by the tracing calls above.
	private static void ajc$preClinit() {
		Factory factory = new Factory("ErrorResponse.java", ErrorResponse.class);
		ajc$tjp_0 = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("1", "branobex.web.extjs.ErrorResponse",
				"java.lang.String:java.lang.String", "error:errorMsg", ""), 15);
		ajc$tjp_1 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getError", "branobex.web.extjs.ErrorResponse", "", "", "",
				"java.lang.String"), 20);
		ajc$tjp_2 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getErrorMsg", "branobex.web.extjs.ErrorResponse", "", "", "",
				"java.lang.String"), 24);
		ajc$tjp_3 = factory.makeSJP("staticinitialization",
				factory.makeInitializerSig("8", "branobex.web.extjs.ErrorResponse"), 0);
	}
}
