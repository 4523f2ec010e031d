/*
 * Supplies the current BranoBexContext to injection code through the javax.inject Provider
 * interface, asking BranoBexFactory for it on every get call. The constructor and get are each
 * wrapped in entry, exit and throw tracing by one TracingAspect instance held in a static field.
 * The static initializer must build the join-point descriptors before it creates that aspect and
 * initializes its logger, because the logger is set up from one of them.
 */
package branobex.injection;

import javax.inject.Provider;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.tools.TracingAspect;

/**
 * @desc This BranoBexContextProvider implements Provider API to inherit BranoBexContext
 */
public class BranoBexContextProvider implements Provider<BranoBexContext>
{

	/**
	 * One aspect shared by every instance of the class; it is set once in the static initializer
	 * and handed out by localAspectOf.
	 */
	private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static JoinPoint.StaticPart ajc$tjp_2;

	static {
		// Runs first so that ajc$tjp_2, which initLogger receives two lines below, is already
		// filled.
		ajc$preClinit();
		ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.injection.BranoBexContextProvider");
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_2);
	}

	/**
	 * @desc Aspect Method - nothing to implement
	 */
	public BranoBexContextProvider()
	{
		// The join point uses the constructor descriptor with this as both the executing object
		// and the target, and is passed to each trace call.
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
	 * @desc based on the BranoBexFactory and return the BranoBexContext
	 * @throw IllegalStateException
	 * @return BranoBexContext
	 */
	@Override
	public BranoBexContext get()
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			BranoBexContext context;
			try {
				// Any failure from the factory, checked or not, is wrapped in an
				// IllegalStateException, so callers see one unchecked type; the outer catch traces
				// it and rethrows it.
				context = BranoBexFactory.getCurrentContext();
			} catch (Throwable ex) {
				throw new IllegalStateException(ex);
			}
			// Exit is traced with the returned context as the result, and this step is reached
			// only when the lookup succeeded.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, context);
			return context;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}
	
	/**
	 *
	 * AspectJ Method for declare instance aspect of TracingAspect
	 *
	 * @return TracingAspect instance of TracingAspect
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
	{
		return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("BranoBexContextProvider.java", BranoBexContextProvider.class);
		ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.injection.BranoBexContextProvider", "", "", ""), 17);
		ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "get", "branobex.injection.BranoBexContextProvider", "", "", "", "branobex.api.BranoBexContext"), 22);
		ajc$tjp_2 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.injection.BranoBexContextProvider"), 0);
	}
}
