/*
 * Holds a logger and a shared tracing aspect instance for a class whose only instance behaviour is
 * its constructor. The static block builds the join-point descriptors, then creates the aspect
 * instance, then obtains the logger, and reports static initialisation to the aspect. Each
 * constructor call is reported to the aspect on entry and on exit.
 */
package branobex.workflow;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

@Deprecated
public class LCMLibrary
{

    private static Log log;
    /**
     * Shared by every instance, assigned once in the static block and handed out by the accessor
     * below.
     */
    private static transient TracingAspect tracingAspect;
    private static JoinPoint.StaticPart tjpConstructor;
    private static JoinPoint.StaticPart tjpStaticInit;

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
        return tracingAspect;
    }

    @Deprecated
    public LCMLibrary()
    {
        // This object is passed as both this and target, so the aspect sees which instance is
        // being built; no arguments are attached.
        JoinPoint factory = Factory.makeJP(LCMLibrary.tjpConstructor, LCMLibrary.this, LCMLibrary.this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(factory);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(factory);
        }
        catch(Throwable throwable)
        {
            // Reached only if the entry or exit call throws, since the constructor does nothing
            // else; the aspect is told and the same throwable reaches the caller.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(factory, throwable);
            throw throwable;
        }
    }

    static 
    {
        // Must run first, because initLogger and every constructor read the descriptors it fills.
        initJoinPoints();
        tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.workflow.LCMLibrary");
        try
        {
            log = LogFactory.getLog(branobex.workflow.LCMLibrary.class);
        }
        catch(Throwable throwable)
        {
            // An ExceptionInInitializerError is rethrown at once without the initLogger call; any
            // other failure still reports the static join point before propagating.
            if(throwable instanceof ExceptionInInitializerError)
                throw (ExceptionInInitializerError)throwable;
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(tjpStaticInit);
            throw throwable;
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(tjpStaticInit);
    }

    private static void initJoinPoints()
    {
        Factory factory = new Factory("LCMLibrary.java", branobex.workflow.LCMLibrary.class);
        tjpConstructor = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.workflow.LCMLibrary", "", "", ""), 41);
        tjpStaticInit = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.workflow.LCMLibrary"), 33);
    }
}
