/*
 * Defines a GeneralException subtype with six constructors, each handing its arguments to the
 * matching superclass constructor and then reporting its execution to a TracingAspect instance
 * kept for this class. The static initializer first fills the join-point descriptors, then creates
 * the aspect instance and passes it the static-initialization descriptor, so every constructor
 * depends on that order having completed. Each constructor builds a JoinPoint from its own
 * descriptor plus the new object and its arguments, then calls the entry hook and the exit hook.
 * If either hook throws, the Throwable goes to the throw hook and is rethrown unchanged.
 */
package branobex.tools;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Security exception
 *
 */
public class GeneralSecurityException extends GeneralException {

    /**
     * One tracing instance shared by all constructors of this class; it is null until the static
     * initializer assigns it, and localAspectOf returns it as it is.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Descriptors ajc$tjp_0 to ajc$tjp_5 belong to the six constructors in declaration order, and
     * ajc$tjp_6 to static initialization; ajc$preClinit sets each of them once.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;

    static {
        // Must run first, because initLogger below reads ajc$tjp_6, which stays null until this
        // call assigns it.
        ajc$preClinit();
        // Stored before the next line, which reads this field back through localAspectOf.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.tools.GeneralSecurityException");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_6);
    }

    public GeneralSecurityException() {
        // The new object is recorded as both this and target, with no arguments in the no-argument
        // form.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        // Only the tracing calls are inside the try, because the implicit superclass constructor
        // has already run, so a failure there never reaches traceConstructorThrow.
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        }
        catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, th);
            // After being reported, the same Throwable is rethrown, so callers see the original
            // failure.
            throw th;
        }
    }

    public GeneralSecurityException(String message) {
        // Java requires the superclass call first in a constructor, so it runs outside the traced
        // block.
        super(message);
        // The message is recorded as the single argument of the join point.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, message);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        }
        catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, th);
            throw th;
        }
    }

    public GeneralSecurityException(String message, Throwable t) {
        super(message, t);
        // Both arguments are recorded in declaration order, matching the parameter names listed
        // for ajc$tjp_2.
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, message, t);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        }
        catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, th);
            throw th;
        }
    }

    public GeneralSecurityException(Throwable t) {
        super(t);
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, t);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        }
        catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, th);
            throw th;
        }
    }

    /**
     * Takes a Message object instead of a String and hands it to the matching GeneralException
     * constructor.
     */
    public GeneralSecurityException(Message message) {
        super(message);
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, message);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        }
        catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, th);
            throw th;
        }
    }

    public GeneralSecurityException(Message message, Throwable t) {
        super(message, t);
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, message, t);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        }
        catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, th);
            throw th;
        }
    }

    /**
     * Returns the per-class tracing instance, which is null if this is called before the static
     * initializer has assigned it.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * Builds one descriptor per constructor from its parameter types and names, plus a last one
     * for static initialization; the order must match the ajc$tjp indexes the constructors use.
     */
    private static void ajc$preClinit()
        {
            // The factory is tied to this class and its source file name.
            Factory factory = new Factory("GeneralSecurityException.java", GeneralSecurityException.class);
            ajc$tjp_0 = 
            factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.tools.GeneralSecurityException", "", "", ""), 32);
            ajc$tjp_1 = 
            factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.tools.GeneralSecurityException", "java.lang.String", "message", ""), 36);
            ajc$tjp_2 = 
            factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.tools.GeneralSecurityException", "java.lang.String:java.lang.Throwable", "message:t", ""), 40);
            ajc$tjp_3 = 
            factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.tools.GeneralSecurityException", "java.lang.Throwable", "t", ""), 44);
            ajc$tjp_4 = 
            factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.tools.GeneralSecurityException", "branobex.tools.Message", "message", ""), 48);
            ajc$tjp_5 = 
            factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.tools.GeneralSecurityException", "branobex.tools.Message:java.lang.Throwable", "message:t", ""), 52);
            ajc$tjp_6 = 
            factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.tools.GeneralSecurityException"), 0);
        }

}
