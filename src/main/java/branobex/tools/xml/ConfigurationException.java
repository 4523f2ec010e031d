/*
 * Unchecked exception that carries a configuration error message and reports its construction to a
 * TracingAspect instance created for this class. The static initializer first builds the
 * join-point descriptors, then creates the aspect instance, then passes the static-initialization
 * descriptor to initLogger. The constructor later uses that stored instance to report entry, exit
 * or a thrown Throwable.
 */
package branobex.tools.xml;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * The ConfigurationException exception is thrown
 * when a configuration error is detected.
 */
public class ConfigurationException extends RuntimeException
{
	
    private static final long serialVersionUID = 1L;
    
    /**
     * Construct an exception from an exception string.
     */
	public ConfigurationException(String msg)
	{
		// The superclass call runs before the join point is made, so it falls outside the traced
		// region.
		super(msg);
		JoinPoint thisJoinPoint_ajc$constructor$0 = Factory.makeJP(ajc$tjp_0, this, this, msg);
		try{
		tracingAspectOf().traceConstructorEntry(thisJoinPoint_ajc$constructor$0);
		// Entry and exit are reported one after the other because the body does nothing else; any
		// Throwable from the tracing calls is passed to traceConstructorThrow and rethrown
		// unchanged.
		tracingAspectOf().traceConstructorExit(thisJoinPoint_ajc$constructor$0);}catch(Throwable ajc_afterReturningVar_ajc$constructor$0){tracingAspectOf().traceConstructorThrow(thisJoinPoint_ajc$constructor$0, ajc_afterReturningVar_ajc$constructor$0);throw ajc_afterReturningVar_ajc$constructor$0;}
	}

    /**
     * Tracing aspect instance bound to this class.
     */
    private static transient TracingAspect tracingAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_0;

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
    	return tracingAspectInstance;
    }

    private static TracingAspect tracingAspectOf()
    {
    	return ajc$branobex_tools_TracingAspect$localAspectOf();
    }

    private static void ajc$preClinit()
    {
    	Factory factory = new Factory("ConfigurationException.java", ConfigurationException.class);
    	ajc$tjp_0 = factory.makeSJP("constructor-execution", 
    		factory.makeConstructorSig("1", "branobex.tools.xml.ConfigurationException", "java.lang.String", "msg", ""), 19);
    	ajc$tjp_1 = factory.makeSJP("staticinitialization", 
    		factory.makeInitializerSig("8", "branobex.tools.xml.ConfigurationException"), 0);
    }
    static
    {
    	ajc$preClinit();
    	// This must come after ajc$preClinit and before initLogger: tracingAspectOf() returns this
    	// field, so an earlier call would act on null and throw NullPointerException.
    	tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.tools.xml.ConfigurationException");
    	tracingAspectOf().initLogger(ajc$tjp_1);
    }
}
