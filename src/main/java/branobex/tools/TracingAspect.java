/*
 * Builds trace-level log records for traced classes. Each traced class gets one instance from
 * ajc$createAspectInstance, may call initLogger from its static initialiser, and then calls the
 * entry, exit and throw hooks around its bodies. Every hook first asks isTracing, then sets the
 * RENDERING thread-local flag, builds its text with name and render, logs it, and clears the flag
 * in a finally block. Because of this flag, any traced call made by a toString() during rendering
 * returns at once. The SENSITIVE cache is static, so all instances share it.
 */
package branobex.tools;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * Trace logging for the classes that carry tracing code. Each traced class holds one instance,
 * made by {@link #ajc$createAspectInstance(String)} in its static initialiser and reached
 * through the class's own <code>ajc$branobex_tools_TracingAspect$localAspectOf()</code>. The
 * hooks write entry, exit and throw records at trace level to the commons-logging log named
 * after the traced class. They never throw and declare no checked exception: the traced bodies
 * call them inside <code>try { ... } catch (Throwable t) { ...; throw t; }</code>.
 */
public class TracingAspect {

    //////////////////////////////////////////////////////////////////////
    //
    // Annotations
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Asks for the entry and exit of the annotated constructor or method to be traced.
     */
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
    public @interface TraceInOut {
    }

    /**
     * Marks a constructor or method as traced.
     */
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
    public @interface Traced {
    }

    /**
     * Turns tracing on for the annotated type, constructor or method.
     */
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
    public @interface EnableTracing {
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Text logged in place of the return value of a @SensitiveTraceReturn method.
     */
    static final String MASKED = "****";

    /**
     * Longest rendering of one argument or return value; longer ones are cut.
     */
    private static final int MAX_VALUE_LENGTH = 1000;

    /**
     * Whether a method signature carries @SensitiveTraceReturn, by signature.
     */
    private static final Map<Signature, Boolean> SENSITIVE = new ConcurrentHashMap<>();

    /**
     * Set while this thread renders a value, so that tracing done inside a value's toString()
     * is not logged in the middle of another record.
     */
    private static final ThreadLocal<Boolean> RENDERING = new ThreadLocal<>();

    /**
     * Names the log at construction and is compared with the join-point type in initLogger.
     */
    private final String className;
    /**
     * The field is volatile, so a log rebound by initLogger is seen by hooks running on other
     * threads.
     */
    private volatile Log log;

    //////////////////////////////////////////////////////////////////////
    //
    // Construction
    //
    //////////////////////////////////////////////////////////////////////

    private TracingAspect(String className) {
        this.className = className;
        // A null class name falls back to this class's own log, so log is never null.
        this.log = LogFactory.getLog(className != null ? className : TracingAspect.class.getName());
    }

    /**
     * Makes the tracing instance of one traced class. Never returns null.
     *
     * @param className  Fully qualified name of the traced class; names its log.
     */
    public static TracingAspect ajc$createAspectInstance(String className) {
        // Each call makes a new instance and nothing is cached here, so having one instance per
        // traced class depends on the caller.
        return new TracingAspect(className);
    }

    /**
     * Binds the log to the type that the static initialisation join point names, and records
     * the class's initialisation.
     */
    public void initLogger(JoinPoint.StaticPart staticPart) {
        // Failures are swallowed, so a logging setup problem can never stop the traced class from
        // initialising.
        try {
            if (staticPart != null && staticPart.getSignature() != null) {
                String type = staticPart.getSignature().getDeclaringTypeName();
                // When the names match, the log built in the constructor stays in place.
                if (type != null && !type.equals(className)) {
                    log = LogFactory.getLog(type);
                }
            }
            if (log.isTraceEnabled()) {
                log.trace("Initialized tracing for " + (className != null ? className : "?"));
            }
        } catch (RuntimeException | LinkageError e) {
            // Tracing must never break the traced class.
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Hooks
    //
    //////////////////////////////////////////////////////////////////////

    public void traceMethodEntry(JoinPoint joinPoint) {
        // Method and constructor entry share one record format, built by traceEntry.
        traceEntry(joinPoint);
    }

    /**
     * @param result  The value returned, null for a void method.
     */
    public void traceMethodExit(JoinPoint joinPoint, Object result) {
        // False both when trace is off and when this thread is already rendering a record. A
        // nested hook returns here and never touches the flag, so it cannot clear the outer hook's
        // flag.
        if (!isTracing()) {
            return;
        }
        // Set before any toString() runs. The finally block clears it even when rendering fails,
        // so the thread can trace again afterwards.
        RENDERING.set(Boolean.TRUE);
        try {
            StringBuilder b = new StringBuilder("Exiting ").append(name(joinPoint));
            Signature sig = joinPoint != null ? joinPoint.getSignature() : null;
            // Only a MethodSignature with a void return type drops the value part. Any other
            // signature has its result rendered, e.g. "Exiting a.B.get = \"x\"".
            boolean isVoid = (sig instanceof MethodSignature)
                && ((MethodSignature)sig).getReturnType() == void.class;
            if (!isVoid) {
                // The sensitivity check comes first, so a masked result's toString() is never
                // called: "Exiting a.B.getPassword = ****".
                b.append(" = ").append(isSensitive(sig) ? MASKED : render(result));
            }
            log.trace(b.toString());
        } catch (RuntimeException | LinkageError e) {
            // A failing trace record is dropped.
        } finally {
            RENDERING.remove();
        }
    }

    public void traceMethodThrow(JoinPoint joinPoint, Throwable t) {
        traceThrow(joinPoint, t);
    }

    public void traceConstructorEntry(JoinPoint joinPoint) {
        traceEntry(joinPoint);
    }

    public void traceConstructorExit(JoinPoint joinPoint) {
        if (!isTracing()) {
            return;
        }
        RENDERING.set(Boolean.TRUE);
        try {
            // A constructor exit has no value to show, only the member name.
            log.trace("Exiting " + name(joinPoint));
        } catch (RuntimeException | LinkageError e) {
            // A failing trace record is dropped.
        } finally {
            RENDERING.remove();
        }
    }

    public void traceConstructorThrow(JoinPoint joinPoint, Throwable t) {
        traceThrow(joinPoint, t);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Rendering
    //
    //////////////////////////////////////////////////////////////////////

    private boolean isTracing() {
        try {
            // A log that throws while being asked counts as trace being off, so the hooks simply
            // do nothing.
            return RENDERING.get() == null && log.isTraceEnabled();
        } catch (RuntimeException e) {
            return false;
        }
    }

    private void traceEntry(JoinPoint joinPoint) {
        if (!isTracing()) {
            return;
        }
        RENDERING.set(Boolean.TRUE);
        try {
            // Produces e.g. "Entering a.B.f(x=1, s=\"hi\")"; with no arguments this is "Entering
            // a.B.f()".
            StringBuilder b = new StringBuilder("Entering ").append(name(joinPoint)).append('(');
            Object[] args = joinPoint != null ? joinPoint.getArgs() : null;
            String[] names = null;
            if (joinPoint != null && joinPoint.getSignature() instanceof CodeSignature) {
                names = ((CodeSignature)joinPoint.getSignature()).getParameterNames();
            }
            if (args != null) {
                for (int i = 0; i < args.length; i++) {
                    if (i > 0) {
                        b.append(", ");
                    }
                    // The "name=" prefix is added only when a non-empty parameter name exists at
                    // that index, so missing names give bare values such as "f(1, \"hi\")".
                    if (names != null && i < names.length && names[i] != null && names[i].length() > 0) {
                        b.append(names[i]).append('=');
                    }
                    b.append(render(args[i]));
                }
            }
            b.append(')');
            log.trace(b.toString());
        } catch (RuntimeException | LinkageError e) {
            // A failing trace record is dropped.
        } finally {
            RENDERING.remove();
        }
    }

    private void traceThrow(JoinPoint joinPoint, Throwable t) {
        if (!isTracing()) {
            return;
        }
        RENDERING.set(Boolean.TRUE);
        try {
            // The throwable is shown by its toString(), not by its stack trace.
            log.trace("Throwing " + name(joinPoint) + ": " + render(t));
        } catch (RuntimeException | LinkageError e) {
            // A failing trace record is dropped.
        } finally {
            RENDERING.remove();
        }
    }

    /**
     * Type.member of a join point; constructors are named by their type's simple name.
     */
    private static String name(JoinPoint joinPoint) {
        // A null join point or signature gives "?" rather than failing inside a hook.
        Signature sig = joinPoint != null ? joinPoint.getSignature() : null;
        if (sig == null) {
            return "?";
        }
        String type = sig.getDeclaringTypeName();
        String member = sig.getName();
        // A constructor is named by the simple type name: type "a.b.Foo" with member "<init>"
        // gives "a.b.Foo.Foo", while member "run" gives "a.b.Foo.run".
        if (member == null || member.length() == 0 || "<init>".equals(member)) {
            int dot = type != null ? type.lastIndexOf('.') : -1;
            member = dot >= 0 ? type.substring(dot + 1) : type;
        }
        return type + "." + member;
    }

    /**
     * A value as text; a value whose toString() fails is shown by its class name.
     */
    static String render(Object value) {
        // Null is written as the text null, so it can be told apart from the quoted string "null".
        if (value == null) {
            return "null";
        }
        String s;
        try {
            // Only reference arrays are listed element by element; a primitive array goes through
            // String.valueOf and shows its default form.
            if (value instanceof Object[]) {
                Object[] array = (Object[])value;
                StringBuilder b = new StringBuilder("[");
                for (int i = 0; i < array.length; i++) {
                    if (i > 0) {
                        b.append(", ");
                    }
                    // An array that contains itself is written as "(this array)". A longer cycle
                    // recurses until StackOverflowError, which the catch below turns into the
                    // fallback form.
                    b.append(array[i] == value ? "(this array)" : render(array[i]));
                }
                s = b.append(']').toString();
            } else if (value instanceof String) {
                // Strings are quoted, so hi becomes "hi" and an empty string shows as "".
                s = "\"" + value + "\"";
            } else {
                s = String.valueOf(value);
            }
        } catch (RuntimeException | StackOverflowError e) {
            // The fallback shows the class name and the identity hash in hex, and needs no call to
            // the value's own methods.
            s = value.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(value));
        }
        // Each nested element is cut first, then the whole text: a 1500-character string becomes
        // its first 1000 characters plus "...", 1003 in all.
        if (s.length() > MAX_VALUE_LENGTH) {
            s = s.substring(0, MAX_VALUE_LENGTH) + "...";
        }
        return s;
    }

    /**
     * Whether the method a signature names carries @SensitiveTraceReturn. Unresolvable methods
     * count as not sensitive.
     */
    static boolean isSensitive(Signature sig) {
        // Constructor and other non-method signatures are never treated as sensitive.
        if (!(sig instanceof MethodSignature)) {
            return false;
        }
        // A miss resolves the Method once and stores the answer, including a false answer from a
        // failed lookup. Threads that race may both compute it, but they store the same value.
        Boolean known = SENSITIVE.get(sig);
        if (known == null) {
            boolean sensitive = false;
            try {
                Method m = ((MethodSignature)sig).getMethod();
                sensitive = m != null && m.isAnnotationPresent(SensitiveTraceReturn.class);
            } catch (RuntimeException | LinkageError e) {
                sensitive = false;
            }
            known = sensitive;
            SENSITIVE.put(sig, known);
        }
        return known;
    }
}
