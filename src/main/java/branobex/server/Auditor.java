/*
 * Records audit events for the server. Callers can ask whether an action is enabled, which the
 * shared AuditConfig answers. They can also pass an action with strings, an object or attributes,
 * which the log and logAs overloads turn into an AuditEvent when the action is enabled. Every such
 * event ends in log(AuditEvent, BranoBexContext), which fills in a missing source, server host and
 * client host from the context and saves the event through it. Each method also builds a JoinPoint
 * from a prebuilt static descriptor and reports entry, exit with its result, or a thrown Throwable
 * to one shared TracingAspect, so the static initializer must build both before any method runs.
 */
package branobex.server;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Attributes;
import branobex.object.AuditConfig;
import branobex.object.AuditEvent;
import branobex.object.BranoBexObject;
import branobex.tools.TracingAspect;
import branobex.tools.Util;

/**
 * Holds only static state and static methods; an instance has no fields of its own, and
 * constructing one does nothing but report to the tracer.
 */
public class Auditor
{

    /**
     * Commons Logging logger, set in the static initializer; it records the failures that the log
     * methods swallow and the debug note for a missing context.
     */
    private static Log log;
    /**
     * Key under which the context is asked for the client host in log(AuditEvent,
     * BranoBexContext); that method spells the same literal out, so both must change together.
     */
    public static final String CLIENT_HOST = "clientHost";
    /**
     * The single TracingAspect that every method reports to; it stays null until the static
     * initializer creates it, so a trace call made through it before then would throw
     * NullPointerException.
     */
    private static transient  TracingAspect tracingAspectInstance;

    /**
     * Descriptors of each traced point, built once in initStaticParts and read whenever a call
     * makes its JoinPoint: staticPart0 is the constructor, 1 through 19 are the methods, and 20 is
     * the static initializer.
     */
    private static JoinPoint.StaticPart staticPart0;
    private static JoinPoint.StaticPart staticPart1;
    private static JoinPoint.StaticPart staticPart2;
    private static JoinPoint.StaticPart staticPart3;
    private static JoinPoint.StaticPart staticPart4;
    private static JoinPoint.StaticPart staticPart5;
    private static JoinPoint.StaticPart staticPart6;
    private static JoinPoint.StaticPart staticPart7;
    private static JoinPoint.StaticPart staticPart8;
    private static JoinPoint.StaticPart staticPart9;
    private static JoinPoint.StaticPart staticPart10;
    private static JoinPoint.StaticPart staticPart11;
    private static JoinPoint.StaticPart staticPart12;
    private static JoinPoint.StaticPart staticPart13;
    private static JoinPoint.StaticPart staticPart14;
    private static JoinPoint.StaticPart staticPart15;
    private static JoinPoint.StaticPart staticPart16;
    private static JoinPoint.StaticPart staticPart17;
    private static JoinPoint.StaticPart staticPart18;
    private static JoinPoint.StaticPart staticPart19;
    private static JoinPoint.StaticPart staticPart20;

    /**
     * Reports entry and then exit to the tracer with nothing in between; the new object is passed
     * as both the executing object and the target of the join point.
     */
    public Auditor()
    {
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(staticPart0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinpoint);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinpoint);
            return;
        }
        catch(Throwable throwable) {
            // A failure inside either trace call is reported as a throw and then rethrown
            // unchanged.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public static boolean isEnabled(String action)
    {
        // Action is the only argument recorded; both object slots are null because the method is
        // static.
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(staticPart1, null, null, action);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            // Asks the shared AuditConfig whether the action alone, with no object or resource, is
            // set for auditing; the result is boxed only to hand it to the tracer, and the caller
            // gets the primitive.
            AuditConfig ac = AuditConfig.getAuditConfig();
            boolean replacement0Value = ac.isEnabled(action);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, Conversions.booleanObject(replacement0Value));
            return replacement0Value;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Same check, but AuditConfig may decide per object; log(String, BranoBexObject) and the
     * overload with application and attributes use it as their gate.
     */
    public static boolean isEnabled(String action, BranoBexObject obj)
    {
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(staticPart2, null, null, action, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            AuditConfig ac = AuditConfig.getAuditConfig();
            boolean replacement1Value = ac.isEnabled(action, obj);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, Conversions.booleanObject(replacement1Value));
            return replacement1Value;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Variant keyed by a SCIMResource instead of an object, again answered wholly by AuditConfig.
     */
    public static boolean isEnabled(String action, branobex.object.AuditEvent.SCIMResource resource)
    {
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(staticPart3, null, null, action, resource);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            AuditConfig ac = AuditConfig.getAuditConfig();
            boolean replacement2Value = ac.isEnabled(action, resource);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, Conversions.booleanObject(replacement2Value));
            return replacement2Value;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Asks AuditConfig whether the object itself is audited, with no action involved.
     */
    public static boolean isAudited(BranoBexObject obj)
    {
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(staticPart4, null, null, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            AuditConfig ac = AuditConfig.getAuditConfig();
            boolean replacement3Value = ac.isAudited(obj);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, Conversions.booleanObject(replacement3Value));
            return replacement3Value;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Writes the event through the current caller's context. Any Exception, including one thrown
     * while getting the context, is logged and swallowed, so the caller gets no sign of failure;
     * an Error still reaches the outer catch, is reported to the tracer and is rethrown.
     */
    public static void log(AuditEvent event)
    {
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(staticPart5, null, null, event);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            try {
                log(event, BranoBexFactory.getCurrentContext());
            }
            catch(java.lang.Exception exception) {
                log.error(exception);
            }
            // Exit is reported with null because the method has no result.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, null);
            return;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * The one place an event is persisted: it returns true only when ctx is non-null and the save
     * completes without an Exception, and false in every other case.
     */
    public static boolean log(AuditEvent event, BranoBexContext ctx)
    {
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(staticPart6, null, null, event, ctx);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            boolean retval = false;
            try {
                // Without a context there is no user, client host or store, so the event is
                // dropped with a debug message and false is returned.
                if(ctx != null) {
                    // Only fields still null are filled and values already set are kept; for
                    // example, an event with no source saved from a context whose user name is
                    // null gets the source unknown.
                    if(event.getSource() == null) {
                        String user = ctx.getUserName();
                        if(user == null)
                            user = "unknown";
                        event.setSource(user);
                    }
                    if(event.getServerHost() == null)
                        event.setServerHost(Util.getHostName());
                    // The property is cast to String, so a stored value of another type raises
                    // ClassCastException, which the catch below logs, and the event is not saved.
                    if(event.getClientHost() == null)
                        event.setClientHost((String)ctx.getProperty("clientHost"));
                    // Limits are checked after the fill-in and before the save, so the values
                    // added above pass through the same check.
                    event.checkLimits();
                    ctx.saveObject(event);
                    retval = true;
                } else {
                    log.debug("Context is null. Event can not be audited.");
                }
            }
            catch(java.lang.Exception exception) {
                // A null event also ends here, through the NullPointerException from getSource:
                // the message then prints null, and false is returned.
                log.error((new StringBuilder()).append("Writing an audit event failed.\n").append(event).toString(), exception);
            }
            boolean replacement6Value = retval;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, Conversions.booleanObject(retval));
            return replacement6Value;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public static boolean log(String action)
    {
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(staticPart7, null, null, action);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            // Delegates to the eight-argument logAs, which is traced itself, so one call produces
            // two nested entry and exit reports; the result is the enabled flag, not whether the
            // save worked, because log(AuditEvent) reports no failure.
            boolean replacement7Value = logAs(null, action, null, null, null, null, null, null);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, Conversions.booleanObject(replacement7Value));
            return replacement7Value;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Adds a target and otherwise behaves like log(String).
     */
    public static boolean log(String action, String target)
    {
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(staticPart8, null, null, action, target);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            boolean replacement8Value = logAs(null, action, target, null, null, null, null, null);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, Conversions.booleanObject(replacement8Value));
            return replacement8Value;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public static boolean log(String action, String target, String arg1)
    {
        // With three or more arguments the join point takes them as an Object array in parameter
        // order, since Factory.makeJP accepts at most two arguments one by one; the staticpart
        // locals are only aliases of staticPart9.
        final String actionValue = action;
        org.aspectj.lang.JoinPoint.StaticPart staticpart = staticPart9;
        final String targetValue = target;
        org.aspectj.lang.JoinPoint.StaticPart staticpart1 = staticpart;
        final String arg1Value = arg1;
        Object args[] = new Object[3];
        args[0] = actionValue;
        args[1] = targetValue;
        args[2] = arg1Value;
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(staticpart1, null, null, args);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            boolean replacement9Value = logAs(null, action, target, arg1, null, null, null, null);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, Conversions.booleanObject(replacement9Value));
            return replacement9Value;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Adds arg2, which becomes string2 of the event.
     */
    public static boolean log(String action, String target, String arg1, String arg2)
    {
        final String actionValue = action;
        org.aspectj.lang.JoinPoint.StaticPart staticpart = staticPart10;
        final String targetValue = target;
        org.aspectj.lang.JoinPoint.StaticPart staticpart1 = staticpart;
        final String arg1Value = arg1;
        final String arg2Value = arg2;
        Object args[] = new Object[4];
        args[0] = actionValue;
        args[1] = targetValue;
        args[2] = arg1Value;
        args[3] = arg2Value;
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(staticpart1, null, null, args);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            boolean replacement10Value = logAs(null, action, target, arg1, arg2, null, null, null);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, Conversions.booleanObject(replacement10Value));
            return replacement10Value;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Fills the target and the first three string slots, leaving the fourth string and the
     * attributes null.
     */
    public static boolean log(String action, String target, String arg1, String arg2, String arg3)
    {
        final String actionValue = action;
        org.aspectj.lang.JoinPoint.StaticPart staticpart = staticPart11;
        final String targetValue = target;
        org.aspectj.lang.JoinPoint.StaticPart staticpart1 = staticpart;
        final String arg1Value = arg1;
        final String arg2Value = arg2;
        final String arg3Value = arg3;
        Object args[] = new Object[5];
        args[0] = actionValue;
        args[1] = targetValue;
        args[2] = arg1Value;
        args[3] = arg2Value;
        args[4] = arg3Value;
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(staticpart1, null, null, args);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            boolean replacement11Value = logAs(null, action, target, arg1, arg2, arg3, null, null);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, Conversions.booleanObject(replacement11Value));
            return replacement11Value;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Records a message under the fixed action exception, with the message as target and no actor.
     * Unlike the other event builders it does not consult isEnabled, and it returns true whenever
     * it returns at all, since log(AuditEvent) swallows save failures.
     */
    public static boolean logException(String msg)
    {
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(staticPart12, null, null, msg);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            AuditEvent e = new AuditEvent(null, "exception");
            e.setTarget(msg);
            log(e);
            boolean replacement12Value = true;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, Conversions.booleanObject(replacement12Value));
            return replacement12Value;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public static boolean log(Throwable t)
    {
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(staticPart13, null, null, t);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            // Only the message is audited, and it may be null; a null t throws
            // NullPointerException here, which the tracer sees before it is rethrown.
            boolean replacement13Value = logException(t.getMessage());
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, Conversions.booleanObject(replacement13Value));
            return replacement13Value;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * The int is turned into text with Util.itoa and stored as string1, with no target. For
     * example, a call with 42 writes an event only if the action is enabled, and it returns that
     * flag either way.
     */
    public static boolean log(String action, int arg)
    {
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(staticPart14, null, null, action, Conversions.intObject(arg));
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            boolean enabled = isEnabled(action);
            if(enabled) {
                AuditEvent e = new AuditEvent(null, action);
                e.setString1(Util.itoa(arg));
                log(e);
            }
            boolean replacement14Value = enabled;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, Conversions.booleanObject(enabled));
            return replacement14Value;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public static boolean log(String action, BranoBexObject obj)
    {
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(staticPart15, null, null, action, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            // Gated per object, and the AuditEvent constructor builds the event from the object
            // itself.
            boolean enabled = isEnabled(action, obj);
            if(enabled) {
                AuditEvent e = new AuditEvent(null, action, obj);
                log(e);
            }
            boolean replacement15Value = enabled;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, Conversions.booleanObject(enabled));
            return replacement15Value;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Builds the event from the object's name rather than the object, and adds the application and
     * attributes. The result is the enabled flag alone, so with obj null and the action enabled it
     * returns true while no event is built.
     */
    public static boolean log(String action, BranoBexObject obj, String application, Attributes<String, Object> attrs)
    {
        final String actionValue = action;
        org.aspectj.lang.JoinPoint.StaticPart staticpart = staticPart16;
        final BranoBexObject objValue = obj;
        org.aspectj.lang.JoinPoint.StaticPart staticpart1 = staticpart;
        final String applicationValue = application;
        org.aspectj.lang.JoinPoint.StaticPart staticpart2 = staticpart1;
        final Attributes attributesValue = attrs;
        Object args[] = new Object[4];
        args[0] = actionValue;
        args[1] = objValue;
        args[2] = applicationValue;
        args[3] = attributesValue;
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(staticpart2, null, null, args);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            boolean enabled = isEnabled(action, obj);
            // The null check guards the getName call below.
            if(enabled && obj != null) {
                AuditEvent e = new AuditEvent(null, action, obj.getName());
                e.setApplication(application);
                e.setAttributes(attrs);
                log(e);
            }
            boolean replacement16Value = enabled;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, Conversions.booleanObject(enabled));
            return replacement16Value;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Lets the caller name the actor; it delegates with arg4 and the attributes null.
     */
    public static boolean logAs(String actor, String action, String target, String arg1, String arg2, String arg3)
    {
        final String actorValue = actor;
        org.aspectj.lang.JoinPoint.StaticPart staticpart = staticPart17;
        final String actionValue = action;
        org.aspectj.lang.JoinPoint.StaticPart staticpart1 = staticpart;
        final String targetValue = target;
        org.aspectj.lang.JoinPoint.StaticPart staticpart2 = staticpart1;
        final String arg1Value = arg1;
        org.aspectj.lang.JoinPoint.StaticPart staticpart3 = staticpart2;
        final String arg2Value = arg2;
        org.aspectj.lang.JoinPoint.StaticPart staticpart4 = staticpart3;
        final String arg3Value = arg3;
        Object args[] = new Object[6];
        args[0] = actorValue;
        args[1] = actionValue;
        args[2] = targetValue;
        args[3] = arg1Value;
        args[4] = arg2Value;
        args[5] = arg3Value;
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(staticpart4, null, null, args);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            boolean replacement17Value = logAs(actor, action, target, arg1, arg2, arg3, null, null);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, Conversions.booleanObject(replacement17Value));
            return replacement17Value;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Same as the six-argument form, plus the fourth string; the attributes stay null.
     */
    public static boolean logAs(String actor, String action, String target, String arg1, String arg2, String arg3, String arg4)
    {
        final String actorValue = actor;
        org.aspectj.lang.JoinPoint.StaticPart staticpart = staticPart18;
        final String actionValue = action;
        org.aspectj.lang.JoinPoint.StaticPart staticpart1 = staticpart;
        final String targetValue = target;
        org.aspectj.lang.JoinPoint.StaticPart staticpart2 = staticpart1;
        final String arg1Value = arg1;
        org.aspectj.lang.JoinPoint.StaticPart staticpart3 = staticpart2;
        final String arg2Value = arg2;
        org.aspectj.lang.JoinPoint.StaticPart staticpart4 = staticpart3;
        final String arg3Value = arg3;
        org.aspectj.lang.JoinPoint.StaticPart staticpart5 = staticpart4;
        final String arg4Value = arg4;
        Object args[] = new Object[7];
        args[0] = actorValue;
        args[1] = actionValue;
        args[2] = targetValue;
        args[3] = arg1Value;
        args[4] = arg2Value;
        args[5] = arg3Value;
        args[6] = arg4Value;
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(staticpart5, null, null, args);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            boolean replacement18Value = logAs(actor, action, target, arg1, arg2, arg3, arg4, null);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, Conversions.booleanObject(replacement18Value));
            return replacement18Value;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Every string overload arrives here. The action's enabled flag decides whether an event is
     * built with each argument copied into its matching slot, and that flag is the return value.
     */
    public static boolean logAs(String actor, String action, String target, String arg1, String arg2, String arg3, String arg4, 
            Attributes<String, Object> attrs)
    {
        final String actorValue = actor;
        org.aspectj.lang.JoinPoint.StaticPart staticpart = staticPart19;
        final String actionValue = action;
        org.aspectj.lang.JoinPoint.StaticPart staticpart1 = staticpart;
        final String targetValue = target;
        org.aspectj.lang.JoinPoint.StaticPart staticpart2 = staticpart1;
        final String arg1Value = arg1;
        org.aspectj.lang.JoinPoint.StaticPart staticpart3 = staticpart2;
        final String arg2Value = arg2;
        org.aspectj.lang.JoinPoint.StaticPart staticpart4 = staticpart3;
        final String arg3Value = arg3;
        org.aspectj.lang.JoinPoint.StaticPart staticpart5 = staticpart4;
        final String arg4Value = arg4;
        org.aspectj.lang.JoinPoint.StaticPart staticpart6 = staticpart5;
        final Attributes attributesValue = attrs;
        Object args[] = new Object[8];
        args[0] = actorValue;
        args[1] = actionValue;
        args[2] = targetValue;
        args[3] = arg1Value;
        args[4] = arg2Value;
        args[5] = arg3Value;
        args[6] = arg4Value;
        args[7] = attributesValue;
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(staticpart6, null, null, args);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            // Uses the action-only check, so any AuditConfig rule keyed on an object does not
            // apply on this path.
            boolean enabled = isEnabled(action);
            if(enabled) {
                // If the actor is null and the event's source is still null when saved,
                // log(AuditEvent, BranoBexContext) fills it from the context user or with unknown.
                AuditEvent e = new AuditEvent(actor, action);
                e.setTarget(target);
                e.setString1(arg1);
                e.setString2(arg2);
                e.setString3(arg3);
                e.setString4(arg4);
                e.setAttributes(attrs);
                log(e);
            }
            boolean replacement19Value = enabled;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, Conversions.booleanObject(enabled));
            return replacement19Value;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Accessor through which every method reaches the tracer; it returns the static instance and
     * never creates one.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
        return tracingAspectInstance;
    }

    private static void initStaticParts()
    {
        // Builds each descriptor for this class. The first string is the Java modifier mask: 9 is
        // public (1) plus static (8) for the methods, 1 is public for the constructor, and 8 is
        // static for the initializer. Parameter types and names are colon-separated in declaration
        // order, describing each signature to the tracer.
        Factory factory = new Factory("Auditor.java", Auditor.class);
        staticPart0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.server.Auditor", "", "", ""), 48);
        staticPart1 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "isEnabled", "branobex.server.Auditor", "java.lang.String", "action", "", "boolean"), 60);
        staticPart10 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "log", "branobex.server.Auditor", "java.lang.String:java.lang.String:java.lang.String:java.lang.String", "action:target:arg1:arg2", "", "boolean"), 168);
        staticPart11 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "log", "branobex.server.Auditor", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String", "action:target:arg1:arg2:arg3", "", "boolean"), 174);
        staticPart12 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "logException", "branobex.server.Auditor", "java.lang.String", "msg", "", "boolean"), 182);
        staticPart13 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "log", "branobex.server.Auditor", "java.lang.Throwable", "t", "", "boolean"), 192);
        staticPart14 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "log", "branobex.server.Auditor", "java.lang.String:int", "action:arg", "", "boolean"), 203);
        staticPart15 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "log", "branobex.server.Auditor", "java.lang.String:branobex.object.BranoBexObject", "action:obj", "", "boolean"), 218);
        staticPart16 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "log", "branobex.server.Auditor", "java.lang.String:branobex.object.BranoBexObject:java.lang.String:branobex.object.Attributes", "action:obj:application:attrs", "", "boolean"), 235);
        staticPart17 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "logAs", "branobex.server.Auditor", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String", "actor:action:target:arg1:arg2:arg3", "", "boolean"), 253);
        staticPart18 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "logAs", "branobex.server.Auditor", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String", "actor:action:target:arg1:arg2:arg3:arg4", "", "boolean"), 259);
        staticPart19 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "logAs", "branobex.server.Auditor", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:branobex.object.Attributes", "actor:action:target:arg1:arg2:arg3:arg4:attrs", "", "boolean"), 267);
        staticPart2 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "isEnabled", "branobex.server.Auditor", "java.lang.String:branobex.object.BranoBexObject", "action:obj", "", "boolean"), 66);
        staticPart20 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.server.Auditor"), 50);
        staticPart3 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "isEnabled", "branobex.server.Auditor", "java.lang.String:branobex.object.AuditEvent$SCIMResource", "action:resource", "", "boolean"), 72);
        staticPart4 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "isAudited", "branobex.server.Auditor", "branobex.object.BranoBexObject", "obj", "", "boolean"), 78);
        staticPart5 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "log", "branobex.server.Auditor", "branobex.object.AuditEvent", "event", "", "void"), 84);
        staticPart6 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "log", "branobex.server.Auditor", "branobex.object.AuditEvent:branobex.api.BranoBexContext", "event:ctx", "", "boolean"), 101);
        staticPart7 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "log", "branobex.server.Auditor", "java.lang.String", "action", "", "boolean"), 152);
        staticPart8 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "log", "branobex.server.Auditor", "java.lang.String:java.lang.String", "action:target", "", "boolean"), 157);
        staticPart9 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "log", "branobex.server.Auditor", "java.lang.String:java.lang.String:java.lang.String", "action:target:arg1", "", "boolean"), 162);
    }

    static 
    {
        // Order matters: descriptors come first because initLogger and every later JoinPoint read
        // them, then the aspect instance, because initLogger is called through it.
        initStaticParts();
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.server.Auditor");
        try
        {
            // Getting the logger is the only guarded step. An ExceptionInInitializerError passes
            // straight through, while any other Throwable is first reported to the tracer through
            // initLogger and then rethrown, so class initialization fails in either case.
            log = LogFactory.getLog(branobex.server.Auditor.class);
        } catch (Throwable throwable) {
            if (throwable instanceof ExceptionInInitializerError)
                throw (ExceptionInInitializerError)throwable;
            Auditor.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticPart20);
            throw throwable;
        }
        // On success the tracer is told once, with the initializer's descriptor, that static setup
        // has finished.
        Auditor.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticPart20);
    }
}
