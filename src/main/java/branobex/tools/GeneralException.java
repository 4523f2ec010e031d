/*
 * Defines an exception that holds a localized Message when given text or a Message, can nest a
 * cause, and can call a no-op breakpoint method on construction for debugging. Every constructor
 * and method builds a JoinPoint from a static part prepared once in the static initializer. It
 * reports entry, normal exit and any thrown Throwable to one shared TracingAspect instance, then
 * rethrows that Throwable so the caller still sees it. The static initializer must run
 * initJoinPoints and create the aspect before any instance exists. It also turns breakpoints on by
 * default, so each construction reaches checkBreakpoint and, unless disabled, breakpoint.
 */
package branobex.tools;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * <p>
 * Exception carrying a localized Message. It can be constructed either with
 * an already localized message or with a String, which is wrapped into an
 * error Message.
 * </p>
 * 
 * <p>
 * This exception supports nesting arbitrary Throwables.
 * </p>
 */
public class GeneralException extends AbstractLocalizableException
{
    //////////////////////////////////////////////////////////////////////
    //
    // Static
    //
    //////////////////////////////////////////////////////////////////////

    private static final long serialVersionUID = 1L;
    /**
     * Shared by all instances; set to true in the static initializer and changed only through
     * enableBreakpoint, so breakpoints stay on until someone calls enableBreakpoint(false).
     */
    private static boolean _breakpointEnable;



    //////////////////////////////////////////////////////////////////////
    //
    // Constructors
    //
    //////////////////////////////////////////////////////////////////////

    public GeneralException () {
        // Builds the runtime JoinPoint for this call from the static part prepared in
        // initJoinPoints, passing this object as both this and target.
        JoinPoint ajc$tjp_0 = Factory.makeJP(defaultConstructorJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(ajc$tjp_0);
            // Runs after the entry trace, so a breakpoint hit falls between the entry and exit
            // records of the trace.
            checkBreakpoint();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(ajc$tjp_0);
            return;
        } catch (Throwable ajc$ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(ajc$tjp_0, ajc$ex);
            // The same Throwable is rethrown after being traced, so callers see the original
            // failure rather than a wrapped one.
            throw ajc$ex;
        }
    }
    
    public GeneralException (String message) {
        // The raw string is passed to the superclass as well as being wrapped into an error
        // Message below.
        super(message);
        // The message argument is recorded in the JoinPoint, so the trace shows which text was
        // supplied.
        JoinPoint ajc$tjp_1 = Factory.makeJP(stringConstructorJp, this, this, message);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(ajc$tjp_1);
            // Exceptions are always localized.
            setLocalizedMessage(new Message(Message.Type.Error,
                                            message));

            checkBreakpoint();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(ajc$tjp_1);
            return;
        } catch (Throwable ajc$ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(ajc$tjp_1, ajc$ex);
            throw ajc$ex;
        }
    }

    /**
     * Constructor for a string message that can also store
     * a nested exception or some other throwable which
     * may not necessarily be a subclass of GeneralException.
     * 
     * @param message  Message to localize.
     * @param t        Throwable to nest in this exception.
     */
    public GeneralException (String message, Throwable t) {
        // Only the cause reaches the superclass; the string is used solely to build the error
        // Message below.
        super(t);
        JoinPoint ajc$tjp_2 = Factory.makeJP(stringThrowableConstructorJp, this, this, message, t);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(ajc$tjp_2);
            // Exceptions are always localized.
            setLocalizedMessage(new Message(Message.Type.Error,
                                            message));

            checkBreakpoint();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(ajc$tjp_2);
            return;
        } catch (Throwable ajc$ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(ajc$tjp_2, ajc$ex);
            throw ajc$ex;
        }
    }

    /**
     * Unlike the String and Message forms, this constructor sets no localized Message and only
     * hands the cause to the superclass.
     */
    public GeneralException (Throwable t) {
        super(t);
        JoinPoint ajc$tjp_3 = Factory.makeJP(throwableConstructorJp, this, this, t);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(ajc$tjp_3);
            checkBreakpoint();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(ajc$tjp_3);
            return;
        } catch (Throwable ajc$ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(ajc$tjp_3, ajc$ex);
            throw ajc$ex;
        }
    }

    /**
     * Constructor for an already localized message.
     * 
     * @param message  Already localized Message to use.
     */
    public GeneralException (Message message) {
        JoinPoint ajc$tjp_4 = Factory.makeJP(messageConstructorJp, this, this, message);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(ajc$tjp_4);
            // The caller's Message is stored as given, keeping its own type, instead of being
            // wrapped as an Error as the String constructors do.
            setLocalizedMessage(message);
            checkBreakpoint();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(ajc$tjp_4);
            return;
        } catch (Throwable ajc$ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(ajc$tjp_4, ajc$ex);
            throw ajc$ex;
        }
    }

    /**
     * Constructor for an already localized message that can also 
     * store a nested exception or some other throwable which
     * may not necessarily be a subclass of GeneralException.
     * 
     * @param message  Already localized Message to use.
     * @param t        Throwable to nest in this exception.
     */
    public GeneralException(Message message, Throwable t) {
        // Same as the Message constructor, except the cause is handed to the superclass before
        // tracing starts.
        super(t);
        JoinPoint ajc$tjp_5 = Factory.makeJP(messageThrowableConstructorJp, this, this, message, t);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(ajc$tjp_5);
            setLocalizedMessage(message);
            checkBreakpoint();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(ajc$tjp_5);
            return;
        } catch (Throwable ajc$ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(ajc$tjp_5, ajc$ex);
            throw ajc$ex;
        }
    }


    //////////////////////////////////////////////////////////////////////
    //
    // Debugging
    //
    //////////////////////////////////////////////////////////////////////
    
    /**
     * Enables or disables the call to breakpoint() when a
     * GeneralException is constructed.
     * @param b True for breakpoints enabled
     */
    public static void enableBreakpoint(boolean b){
        // A static method has no this or target, so both are null; the boolean is boxed so it can
        // be recorded as an argument.
        JoinPoint ajc$tjp_6 = Factory.makeJP(enableBreakpointJp, null, null, Conversions.booleanObject(b));
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$tjp_6);
            // Affects only GeneralExceptions built after this call; instances already constructed
            // have already passed their breakpoint check.
            _breakpointEnable = b;
            // Exit is traced with null as the result because the method returns void.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$tjp_6, null);
            return;
        } catch (Throwable ajc$ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$tjp_6, ajc$ex);
            throw ajc$ex;
        }
    }
    
    /**
     * Each constructor calls this as its last step before the exit trace; it can also be called
     * directly on an existing instance.
     */
    public void checkBreakpoint(){
        JoinPoint ajc$tjp_7 = Factory.makeJP(checkBreakpointJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$tjp_7);
            if(_breakpointEnable){
                // Reached on every construction while the static flag is true, which is its
                // initial value.
                breakpoint();
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$tjp_7, null);
            return;
        } catch (Throwable ajc$ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$tjp_7, ajc$ex);
            throw ajc$ex;
        }
    }
    
    /**
     * Does nothing; a place to set a debugger breakpoint.
     */
    public void breakpoint(){
        JoinPoint ajc$tjp_8 = Factory.makeJP(breakpointJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$tjp_8);
            // The increment gives a debugger an executable line to stop on; its effect does not
            // leave this method.
            int i = 0;
            i++;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$tjp_8, null);
            return;
        } catch (Throwable ajc$ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$tjp_8, ajc$ex);
            throw ajc$ex;
        }
    }

    /**
     * Set once in the static initializer and returned by the localAspectOf accessor, so every
     * trace call in this class goes to this one instance.
     */
    private static transient TracingAspect tracingAspectInstance;

    /**
     * Each static part describes one constructor or method and is built once; each call combines
     * it with the current this and arguments into a runtime JoinPoint.
     */
    private static JoinPoint.StaticPart defaultConstructorJp;
    private static JoinPoint.StaticPart stringConstructorJp;
    private static JoinPoint.StaticPart stringThrowableConstructorJp;
    private static JoinPoint.StaticPart throwableConstructorJp;
    private static JoinPoint.StaticPart messageConstructorJp;
    private static JoinPoint.StaticPart messageThrowableConstructorJp;
    private static JoinPoint.StaticPart enableBreakpointJp;
    private static JoinPoint.StaticPart checkBreakpointJp;
    private static JoinPoint.StaticPart breakpointJp;
    /**
     * Describes the static initializer itself and is handed to initLogger when class
     * initialization ends, whether normally or with a Throwable other than
     * ExceptionInInitializerError.
     */
    private static JoinPoint.StaticPart initJp;

    private static void initJoinPoints() {
        // The Factory ties every static part made below to this source file name and class.
        Factory factory = new Factory("GeneralException.java", GeneralException.class);
        // Parameter types and names in these signature strings are separated by colons, in the
        // same order as each constructor's parameters.
        defaultConstructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.tools.GeneralException", "", "", ""), 48);
        stringConstructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.tools.GeneralException", "java.lang.String", "message", ""), 61);
        stringThrowableConstructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.tools.GeneralException", "java.lang.String:java.lang.Throwable", "message:t", ""), 73);
        throwableConstructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.tools.GeneralException", "java.lang.Throwable", "t", ""), 87);
        messageConstructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.tools.GeneralException", "branobex.tools.Message", "message", ""), 99);
        messageThrowableConstructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.tools.GeneralException", "branobex.tools.Message:java.lang.Throwable", "message:t", ""), 113);
        enableBreakpointJp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "enableBreakpoint", "branobex.tools.GeneralException", "boolean", "b", "", "void"), 129);
        checkBreakpointJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkBreakpoint", "branobex.tools.GeneralException", "", "", "", "void"), 141);
        breakpointJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "breakpoint", "branobex.tools.GeneralException", "", "", "", "void"), 152);
        initJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.tools.GeneralException"), 35);
    }

    static {
        // Must run first: constructors, methods and the catch path below all read these static
        // parts, including initJp.
        GeneralException.initJoinPoints();
        // Created before the flag is set, so the aspect exists by the time initLogger is called on
        // either path below.
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.tools.GeneralException");
        try {
            // Breakpoints start enabled, so every construction calls breakpoint until
            // enableBreakpoint(false) is called.
            _breakpointEnable = true;
        } catch (Throwable x) {
            // An ExceptionInInitializerError is rethrown at once without calling initLogger; any
            // other Throwable is first reported to initLogger, then rethrown.
            if (x instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError)x;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initJp);
            throw x;
        }
        // On normal completion the aspect is told that class initialization finished, using the
        // static-initializer join point.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initJp);
    }
    
    /**
     * Returns the single instance made in the static initializer; it is null only until that
     * initializer reaches the aspect creation.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf(){
    	return tracingAspectInstance;
    }
}
