/*
 * Holds an editTimePeriod action that always returns the fixed string "editTimePeriod". The
 * constructor and that method each report entry, then exit or throw, to one TracingAspect held in
 * a static field. Class initialization fills the static join point parts in ajc$preClinit, creates
 * the aspect instance, then passes it the staticinitialization part.
 */
package branobex.web.timePeriod;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class TimePeriodActions {

	public String editTimePeriod() {
		// Pairs the static part for this method with this object as both the executing object and
		// the target; no arguments are recorded.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);

			String traceReturnValue = "editTimePeriod";
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, traceReturnValue);

			return traceReturnValue;
		} catch (java.lang.Throwable ex) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, ex);
			throw ex;
		}
	}

	// Static join point parts used for tracing
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static JoinPoint.StaticPart ajc$tjp_2;
	public TimePeriodActions() {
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

	// Aspect code
	private static transient TracingAspect tracingAspectInstance;
	static {
		// Must run first: initLogger reads ajc$tjp_2, and localAspectOf returns
		// tracingAspectInstance, so calling either before these assignments would dereference
		// null.
		ajc$preClinit();
		tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.web.timePeriod.TimePeriodActions");
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_2);
	}

	static public TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return tracingAspectInstance;
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("TimePeriodActions.java", TimePeriodActions.class);
		ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.web.timePeriod.TimePeriodActions", "", "", ""), 5);
		ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "editTimePeriod", "branobex.web.timePeriod.TimePeriodActions", "", "", "", "java.lang.String"), 7);
		ajc$tjp_2 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.web.timePeriod.TimePeriodActions"), 0);
	}


}
