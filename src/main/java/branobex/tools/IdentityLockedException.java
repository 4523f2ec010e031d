/*
 * Defines a GeneralException subtype for a locked identity, with a no-argument constructor and a
 * message constructor. Each passes its argument to the superclass and then reports entry and exit
 * to a TracingAspect instance held for this class. The static initializer fills the three
 * join-point descriptors before it creates that instance and hands it the static-initialization
 * descriptor, so the constructors rely on class initialization having finished.
 */
package branobex.tools;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Exception indicating a locked identity.
 */
public class IdentityLockedException extends GeneralException 
{
    ////////////////////////////////////////////////////////////////////////
    //                                                                    //
    // Fields                                                             //
    //                                                                    //
    ////////////////////////////////////////////////////////////////////////

    private static final long serialVersionUID = 1L;
    /**
     * Per-class tracing instance returned by localAspectOf; the static initializer assigns it
     * once.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * ajc$tjp_0 and ajc$tjp_1 describe the two constructors, and ajc$tjp_2 describes the static
     * initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    static {
        // Runs before initLogger, so that ajc$tjp_2 is already set when it is read.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.tools.IdentityLockedException");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_2);
    }

    ////////////////////////////////////////////////////////////////////////
    //                                                                    //
    // Constructors                                                       //
    //                                                                    //
    ////////////////////////////////////////////////////////////////////////

    public IdentityLockedException()
    {
        // The explicit super call runs before the try, so only failures in the tracing calls reach
        // traceConstructorThrow.
        super();
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        }
        catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, th);
            // The same Throwable is rethrown after it has been reported.
            throw th;
        }
    }

    public IdentityLockedException(String msg)
    {
        super(msg);
        // The message is the only argument recorded in the join point.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, msg);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        }
        catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, th);
            throw th;
        }
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }
    
    /**
     * Fills the descriptors in the index order that the constructors and the static initializer
     * use.
     */
    private static void ajc$preClinit()
        {
            Factory factory = new Factory("IdentityLockedException.java", IdentityLockedException.class);
            ajc$tjp_0 = 
            factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.tools.IdentityLockedException", "", "", ""), 14);
            ajc$tjp_1 = 
            factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.tools.IdentityLockedException", "java.lang.String", 
    		      "msg", ""), 18);
            ajc$tjp_2 = 
            factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.tools.IdentityLockedException"), 0);
        }

}
