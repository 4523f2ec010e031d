/*
 * Lists TimePeriod objects through the base list bean, scoped to TimePeriod.class, and returns
 * them sorted rather than in the order the base class gives. The constructor and getObjects each
 * report entry, then exit or throw, to a TracingAspect created during class initialization after
 * ajc$preClinit fills the static parts.
 */
package branobex.web.timePeriod;

import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.TimePeriod;
import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;
import branobex.web.BaseListBean;

public class TimePeriodList extends BaseListBean<TimePeriod> {
	
	public TimePeriodList() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);

			// Sets the scope during construction, so it is in place before any call to getObjects.
			this.setScope(TimePeriod.class);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);

			return;
		} catch (java.lang.Throwable ex) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, ex);
			throw ex;
		}
	}

    // Static join point parts used for tracing
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
	@Override
	public List<TimePeriod> getObjects() throws GeneralException {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);

			List<TimePeriod> unsortedList = super.getObjects();
			// Copies into an array sized to the list; an empty list gives an empty array and an
			// empty result, while a null list fails here with NullPointerException, which is
			// traced and rethrown.
			TimePeriod[] tpArray = unsortedList.toArray(new TimePeriod[unsortedList.size()]);

			// Sorts by TimePeriod's natural ordering, so with two or more elements TimePeriod must
			// be Comparable or this throws ClassCastException; equal elements keep their relative
			// order.
			Arrays.sort(tpArray);
			// The returned list is fixed-size and backed by tpArray: set works, but add or remove
			// throw UnsupportedOperationException.
			List<TimePeriod> traceReturnValue = Arrays.asList(tpArray);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, traceReturnValue);

			return traceReturnValue;
		} catch (java.lang.Throwable ex) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, ex);
			throw ex;
		}
	}

	// Aspect code
	private static transient TracingAspect tracingAspectInstance;
	static {
		ajc$preClinit();
		tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.web.timePeriod.TimePeriodList");
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_2);
	}

	static public TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return tracingAspectInstance;
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("TimePeriodList.java", TimePeriodList.class);
		ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.web.timePeriod.TimePeriodList", "", "", ""), 18);
		ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getObjects", "branobex.web.timePeriod.TimePeriodList", "", "", "branobex.tools.GeneralException", "java.util.List"), 22);
		ajc$tjp_2 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.web.timePeriod.TimePeriodList"), 0);
	}


}
