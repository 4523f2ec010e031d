/*
 * Defines a service whose constructor sets its name to "Test" and its interval to 10, whose
 * configure step does nothing, and whose execute step prints "TestService" to standard output. The
 * constructor and both methods build a join point from a static part prepared in the static
 * initializer. Each reports entry, then either exit or the thrown error, to the one TracingAspect
 * instance held for this class.
 */
package branobex.server;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.api.BranoBexContext;
import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;

public class TestService
	extends Service
{

	private static Log log;

	public static final String NAME = "Test";

	/**
	 * Assigns the inherited _name and _interval between the entry and exit trace calls, so a
	 * failure here is reported through traceConstructorThrow before it propagates.
	 */
	public TestService()
	{
		JoinPoint point = Factory.makeJP(constructorPoint, this, this);
		try
		{
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
			_name = "Test";
			_interval = 10;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
			return;
		}
		catch(Throwable throwable)
		{
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, throwable);
			throw throwable;
		}
	}

	@Override
	public void configure(BranoBexContext context)
	{
		// The context is captured in the join point so the aspect can see it; configure has no
		// other effect.
		JoinPoint point = Factory.makeJP(configurePoint, this, this, context);
		try
		{
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// Passes null as the return value because the method is void.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			return;
		}
		catch(Throwable throwable)
		{
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
			throw throwable;
		}
	}

	@Override
	public void execute(BranoBexContext context)
		throws GeneralException
	{
		JoinPoint point = Factory.makeJP(executePoint, this, this, context);
		try
		{
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// Prints one line per call and never reads the context.
			System.out.println("TestService");
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			return;
		}
		catch(Throwable throwable)
		{
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
			throw throwable;
		}
	}

	// Looked up by name by the AspectJ runtime for the per-type tracing aspect.
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
	{
		return TestService.tracingAspect;
	}

	/**
	 * Must run before any join point is built, because the constructor and both methods read these
	 * static parts; the static initializer therefore calls it first.
	 */
	private static void initJoinPoints()
	{
		Factory factory = new Factory("TestService.java", TestService.class);
		constructorPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.server.TestService", "", "", ""), 43);
		configurePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "configure", "branobex.server.TestService", "branobex.api.BranoBexContext", "context", "", "void"), 50);
		executePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "execute", "branobex.server.TestService", "branobex.api.BranoBexContext", "context", "branobex.tools.GeneralException", "void"), 63);
		initPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.server.TestService"), 27);
	}

	static 
	{
		initJoinPoints();
		// Created before the logger lookup so the failure path below can still call initLogger.
		tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.server.TestService");
		try
		{
			log = LogFactory.getLog(branobex.server.TestService.class);
		}
		catch(Throwable throwable)
		{
			// An ExceptionInInitializerError is rethrown as is, without initLogger; any other
			// failure calls initLogger first and then propagates.
			if(throwable instanceof ExceptionInInitializerError)
				throw (ExceptionInInitializerError)throwable;
			ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(TestService.initPoint);
			throw throwable;
		}
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(TestService.initPoint);
	}

	/**
	 * None of these fields has an initializer; one placed here would run after the static block
	 * above, in textual order, and overwrite what that block assigned.
	 */
	private static transient TracingAspect tracingAspect;
	private static JoinPoint.StaticPart constructorPoint;
	private static JoinPoint.StaticPart configurePoint;
	private static JoinPoint.StaticPart executePoint;
	private static JoinPoint.StaticPart initPoint;

}
