/*
 * Holds one String per thread in a static ThreadLocal, reached through static set, get and remove
 * calls, and reports each call to a shared TracingAspect instance. Each public method builds a
 * JoinPoint from a static part, reports entry, does its ThreadLocal work, then reports exit with
 * the result, or reports the Throwable and rethrows it. The static block must fill the static
 * parts, the aspect and the ThreadLocal before any of these calls can run.
 */
package branobex.api.logging;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class SyslogThreadLocal {

    /**
     * Private, so the class is used only through its static methods; entry and exit are reported
     * back to back because the constructor does no other work.
     */
    private SyslogThreadLocal() {
		JoinPoint jp = Factory.makeJP(
				constructorJoinPoint, 
				this, 
				this 
				);
		try {
		
		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jp);
		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jp);
		} catch (Throwable e1) {
		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(jp, e1);
		throw e1;
		}

	}

	/**
	 * Created once in the static block; each thread sees its own value, which is null until that
	 * thread calls set.
	 */
	private static ThreadLocal<String> tLocal;

    public static void set(String val) {
		JoinPoint jp = Factory.makeJP(
				setJoinPoint, 
				null, 
				null,
				val
				);
		Object ajc$html$tmp = null;
		try {
		
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
		// Stores val for the calling thread only; other threads keep their own values.
		tLocal.set(val);

		// Nothing is returned here, so exit is reported with null.
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, ajc$html$tmp);
		} catch (Throwable e1) {
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e1);
		throw e1;
		}
	}
    
    public static String get() {
		JoinPoint jp = Factory.makeJP(
				getJoinPoint, 
				null, 
				null
				
				);
		String ajc$html$tmp = null;
		try {
		
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
		// Gives null if this thread never called set, or called remove since.
		String ajc$html$result =  tLocal.get();
		ajc$html$tmp = ajc$html$result;
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, ajc$html$tmp);
		return ajc$html$result;
		} catch (Throwable e1) {
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e1);
		throw e1;
		}
	}
    
    public static void remove() {
		JoinPoint jp = Factory.makeJP(
				removeJoinPoint, 
				null, 
				null
				
				);
		Object ajc$html$tmp = null;
		try {
		
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
		// Clears only the calling thread's value, so a reused thread does not carry it into its
		// next task.
		tLocal.remove();

		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, ajc$html$tmp);
		} catch (Throwable e1) {
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e1);
		throw e1;
		}
	}

	private static transient TracingAspect tracingAspect;
	/**
	 * Returns the shared aspect instance, which is null until the static block assigns it.
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {return tracingAspect;}

	private static org.aspectj.lang.JoinPoint.StaticPart constructorJoinPoint;
	private static org.aspectj.lang.JoinPoint.StaticPart setJoinPoint;
	private static org.aspectj.lang.JoinPoint.StaticPart getJoinPoint;
	private static org.aspectj.lang.JoinPoint.StaticPart removeJoinPoint;
	private static org.aspectj.lang.JoinPoint.StaticPart initJoinPoint;

	private static void preClinit(){
		Factory factory = new Factory("SyslogThreadLocal.java", SyslogThreadLocal.class);
		constructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("2", "branobex.api.logging.SyslogThreadLocal", "", "", ""), 16); //constructor decl
		setJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "set", "branobex.api.logging.SyslogThreadLocal", "java.lang.String", "value", "", "void"), 22); //method decl
		getJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "get", "branobex.api.logging.SyslogThreadLocal", "", "", "", "java.lang.String"), 27); //method decl
		removeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "remove", "branobex.api.logging.SyslogThreadLocal", "", "", "", "void"), 32); //method decl
		initJoinPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.api.logging.SyslogThreadLocal"), 18); //clinit
	}

	static{
	    // Runs first, because every traced call needs these static parts to build its JoinPoint.
	    preClinit();
		tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.api.logging.SyslogThreadLocal");
		// If creating the ThreadLocal fails, initLogger still runs before the Throwable is
		// rethrown; an ExceptionInInitializerError is rethrown without it.
		try{
		tLocal = new ThreadLocal<String>();

		} catch (Throwable t) { if (t instanceof ExceptionInInitializerError) throw (ExceptionInInitializerError) t; ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initJoinPoint);throw t;}
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initJoinPoint);
		
	}
}
