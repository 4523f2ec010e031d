/*
 * Holds four string fields behind getters and setters, and most accessors report each call to a
 * shared TracingAspect through AspectJ join points. Each hooked method builds a JoinPoint from a
 * static StaticPart plus the receiver and arguments, then calls the entry hook. It then does its
 * one field read or write and calls the exit hook with the result, or null for setters. Any
 * Throwable goes to the throw hook and is rethrown unchanged. The static block fills the
 * StaticPart fields, creates one aspect instance for this class and initialises its logger, so
 * every hook call relies on class initialisation having finished.
 */
package branobex.tools;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TracedObject
{

    public TracedObject()
    {
        // The constructor body does nothing besides the hooks, so exit is reported right after
        // entry; this is passed as both the executing object and the target.
        org.aspectj.lang.JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        
        try {
	        ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint);
	        ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint);
        }
        catch (Throwable e) {
	        // Reporting and then rethrowing the same Throwable lets the aspect log the failure
	        // while the caller still sees the original exception.
	        ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint, e);
	        throw e;
        }
    }

    public String getName()
    {
        org.aspectj.lang.JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        
        try {
	        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
	        // The value is held as Object so the exit hook receives it before the cast back to
	        // String; a null name passes through as null, since casting null never fails.
	        Object _ret = name;
	        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, _ret);
	        return (String)_ret;
        }
        catch (Throwable e) {
	        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
	        throw e;
        }
    }

    public void setName(String name)
    {
        // Passing the new value puts it in the join point's argument list, so the entry hook sees
        // it before the field changes.
        org.aspectj.lang.JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_2, this, this, name);
        
        try {
	        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
	        this.name = name;
	        // Setters have no return value, so null is given to the exit hook in its place.
	        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
        }
        catch (Throwable e) {
	        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
	        throw e;
        }
    }

    public String getFirstname()
    {
        org.aspectj.lang.JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_3, this, this);
        
        try {
	        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
	        Object _ret = firstname;
	        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, _ret);
	        return (String)_ret;
        }
        catch (Throwable e) {
	        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
	        throw e;
        }
    }

    public void setFirstname(String firstname)
    {
        // ajc$tjp_4 pairs this call with the setFirstname signature; using a different StaticPart
        // would make the hooks report the wrong method.
        org.aspectj.lang.JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_4, this, this, firstname);
        
        try {
	        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
	        this.firstname = firstname;
	        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
        }
        catch (Throwable e) {
	        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
	        throw e;
        }
    }

    public String getLastname()
    {
        org.aspectj.lang.JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_5, this, this);
        
        try {
	        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
	        Object _ret = lastname;
	        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, _ret);
	        return (String)_ret;
        }
        catch (Throwable e) {
	        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
	        throw e;
        }
    }

    public void setLastname(String lastname)
    {
        org.aspectj.lang.JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_6, this, this, lastname);
        
        try {
	        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
	        this.lastname = lastname;
	        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
        }
        catch (Throwable e) {
	        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
	        throw e;
        }
    }

    /**
     * This accessor builds no join point and calls no hook, so reads of pw here never reach the
     * aspect, unlike getPw, which returns the same field through the exit hook.
     */
    @Untraced
    public String getUntraced() {
        return pw;
    }

    public void setPw(String s) {
        // The parameter is named s, matching the parameter name recorded in ajc$tjp_7's signature.
        org.aspectj.lang.JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_7, this, this, s);
        
        try {
	        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
	        pw = s;
	        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
        }
        catch (Throwable e) {
	        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
	        throw e;
        }
    }

    /**
     * Follows the same entry and exit pattern as the other getters; nothing in this method's body
     * acts on its annotation.
     */
    @SensitiveTraceReturn
    public String getPw() {
	org.aspectj.lang.JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_8, this, this);
	
	try {
	    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
	    Object _ret = pw;
	    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, _ret);
	    return (String)_ret;
	}
	catch (Throwable e) {
	    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
	    throw e;
	}
    }

    private String name;
    private String firstname;
    private String lastname;
    private String pw;
    /**
     * Holds the single aspect instance shared by every TracedObject; it stays null until the
     * static block has run.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Each hooked member has one StaticPart, built once in ajc$preClinit and reused on every call;
     * ajc$tjp_9 describes the static initializer and is used only by initLogger.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    
    // Join point metadata must exist before the per-type aspect instance logs with it.
    static {
        ajc$preClinit();
        // The aspect is created per type, keyed by this class's fully qualified name.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.tools.TracedObject");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_9);
    }

    /**
     * Every hooked method fetches the aspect through this accessor on each call rather than
     * keeping a local reference.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void ajc$preClinit() {
        // The Factory records the source file name and the class that every signature below
        // belongs to.
        Factory factory = new Factory("TracedObject.java", TracedObject.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.tools.TracedObject", "", "", ""), 18);
        // Each method signature gives modifiers, name, declaring type, parameter types, parameter
        // names, exception types and return type in that order; empty strings mean none, as for
        // the no-argument getters.
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getName", "branobex.tools.TracedObject", "", "", "", "java.lang.String"),
                21);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setName", "branobex.tools.TracedObject", "java.lang.String", "name", "",
                "void"), 24);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getFirstname", "branobex.tools.TracedObject", "", "", "",
                "java.lang.String"), 28);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setFirstname", "branobex.tools.TracedObject", "java.lang.String",
                "firstname", "", "void"), 31);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getLastname", "branobex.tools.TracedObject", "", "", "",
                "java.lang.String"), 35);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setLastname", "branobex.tools.TracedObject", "java.lang.String",
                "lastname", "", "void"), 38);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPw", "branobex.tools.TracedObject", "java.lang.String", "s", "", "void"),
                45);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getPw", "branobex.tools.TracedObject", "", "", "", "java.lang.String"), 48);
        // Its kind is staticinitialization rather than an execution kind, which matches its single
        // use when the logger is set up in the static block.
        ajc$tjp_9 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.tools.TracedObject"), 0);
    }

}
