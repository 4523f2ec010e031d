package branobex.tools;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Static entry points that render message text with arguments. Every method reports entry, exit
 * and any throwable to this class's tracing aspect, using a join point built from the matching
 * static part.
 */
public class MessageRenderer {

    //~ Ctor 

    public MessageRenderer() {
        // The constructor does no work of its own and only traces construction.
        JoinPoint point = Factory.makeJP(constructorStaticPart, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            // The same throwable is rethrown after it is recorded, so callers see exactly what was
            // thrown.
            throw e;
        }
    }

    //~ Methods 
 
    /**
     * Render the given string using the given map of arguments.
     *
     * @param src  The string to render.
     * @param params  The arguments to substitute into the message key.  Objects
     *    in here that are instances of Localizable are localized using the
     *    renderer's locale and timezone and are then substituted into the
     *    input message.
     *
     * @return The locale specific message string, with arguments applied.
     */
    public static String render(String src, Map params, Locale locale, TimeZone tz) throws GeneralException {
        // Delegates with escape false. A call through this wrapper is traced here and again in
        // each overload it reaches.
        JoinPoint point = Factory.makeJP(renderStaticPart, 
            null,
            null,
            new Object[] {src, params, locale, tz});
        // Entry is called inside the try, so a failure in the entry or exit hook is also passed to
        // traceMethodThrow before it propagates.
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String returned=render(src,params,locale,tz,false);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, returned);
            return returned;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Render the given string using the given map of arguments.
     *
     * @param src  The string to render.
     * @param params  The arguments to substitute into the message key.  Objects
     *    in here that are instances of Localizable are localized using the
     *    renderer's locale and timezone and are then substituted into the
     *    input message.
     * @param escape  Whether to escape the values.
     *
     * @return The locale specific message string, with arguments applied.
     */
    public static String render(String src, Map params, Locale locale, TimeZone tz, boolean escape) throws GeneralException {
        JoinPoint point = Factory.makeJP(renderEscapeStaticPart, 
            null,
            null,
            new Object[] {src, params, locale, tz, Conversions.booleanObject(escape)});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String returned=render(src,params,locale,tz,escape,false);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, returned);
            return returned;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Render the given string using the given map of arguments, blocking
     * class loading from Velocity.
     *
     * @param src  The string to render.
     * @param params  The arguments to substitute into the message key.  Objects
     *    in here that are instances of Localizable are localized using the
     *    renderer's locale and timezone and are then substituted into the
     *    input message.
     * @param locale Current Locale
     * @param tz TimeZone
     * @param escape  Whether to escape the values.
     *
     * @return The locale specific message string, with arguments applied.
     */
    public static String secureRender(String src, Map params, Locale locale, TimeZone tz, boolean escape) throws GeneralException {
        JoinPoint point = Factory.makeJP(secureRenderEscapeStaticPart, 
            null,
            null,
            new Object[] {src, params, locale, tz, Conversions.booleanObject(escape)});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The only difference from render with escape is passing true for
            // blockClassLoadingFromVelocity.
            String returned=render(src,params,locale,tz,escape,true);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, returned);
            return returned;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Render the given string using the given map of arguments.
     *
     * @param src  The string to render.
     * @param params  The arguments to substitute into the message key.  Objects
     *    in here that are instances of Localizable are localized using the
     *    renderer's locale and timezone and are then substituted into the
     *    input message.
     * @param escape  Whether to escape the values.
     * @param blockClassLoadingFromVelocity  block Velocity from class loading
     *
     * @return The locale specific message string, with arguments applied.
     */
    private static String render(String src, Map params, Locale locale, TimeZone tz, boolean escape, boolean blockClassLoadingFromVelocity) throws GeneralException {
        JoinPoint point = Factory.makeJP(renderInternalStaticPart, 
            null,
            null,
            new Object[] {src, params, locale, tz, Conversions.booleanObject(escape), Conversions.booleanObject(blockClassLoadingFromVelocity)});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String returned;
    
            // A null or empty source is returned as is, and its parameters are then never
            // localized.
            String result = src;
            if ((null != src) && !src.isEmpty() ) {
    
                // Localize the arguments.
                params = localizeParams(params, locale, tz);
    
                // Any "$(" in the source selects VariableExpander, e.g. "Hello $(name)". Velocity
                // is then not used at all, so the block-class-loading flag has no effect on this
                // path, while escape still applies.
                if (src.indexOf("$(") >= 0) {
                    result = VariableExpander.expand(src, params, escape);
                } else {
                    // Use the secure Velocity renderer when class loading must be blocked.
                    if(blockClassLoadingFromVelocity) {
                        // Only the secureRender entry points reach this branch. The plain render
                        // entry points always take the branch below.
                        result = VelocityUtil.secureRender(src, params, locale, tz, escape);
                    }
                    else {
                        result = VelocityUtil.render(src, params, locale, tz, escape);
                    }
                    
                }
            }
            returned = result;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, returned);
            return returned;
    
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Render the given string using the given map of arguments.  Render using
     * the default Locale and TimeZone.
     *
     * @param src  The string to render.
     * @param params  The arguments to substitute into the message key.  Objects
     *    in here that are instances of Localizable are localized using the
     *    renderer's locale and timezone and are then substituted into the
     *    input message.
     *
     * @return The locale specific message string, with arguments applied.
     */
    public static String render(String src, Map params) throws GeneralException {
        // The two-argument overloads pass src and params directly rather than in an array.
        JoinPoint point = Factory.makeJP(renderDefaultsStaticPart, 
            null,
            null,
            src,
            params);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The default locale and time zone are read on every call, so a later change to the
            // JVM defaults affects later renders.
            String returned=render(src,params,Locale.getDefault(),TimeZone.getDefault(),false);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, returned);
            return returned;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Render the given string using the given map of arguments, blocking
     * class loading from Velocity.  Render using the default Locale and TimeZone.
     *
     * @param src  The string to render.
     * @param params  The arguments to substitute into the message key.  Objects
     *    in here that are instances of Localizable are localized using the
     *    renderer's locale and timezone and are then substituted into the
     *    input message.
     *
     * @return The locale specific message string, with arguments applied.
     */
    public static String secureRender(String src, Map params) 
        throws GeneralException {
        JoinPoint point = Factory.makeJP(secureRenderDefaultsStaticPart, 
            null,
            null,
            src,
            params);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // This goes through the five-argument secureRender, so one call produces three nested
            // trace entry and exit pairs.
            String returned=secureRender(src,params,Locale.getDefault(),TimeZone.getDefault(), false);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, returned);
            return returned;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Localize all of the parameters.
     */
    private static Map localizeParams(Map params, Locale locale, TimeZone tz) {
        JoinPoint point = Factory.makeJP(localizeParamsStaticPart, 
            null,
            null,
            new Object[] {params, locale, tz});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            Map returned;
    
            // Null or empty params are returned as the same instance. Otherwise a new HashMap is
            // built, so the caller's map is only read here.
            if ((null != params) && !params.isEmpty()) {
    
                // Localize the arguments.
                Map newArgs = new HashMap();
                for (Object key : params.keySet()) {
                    Object val = params.get(key);
                    // Only non-null Localizable values are replaced. For example, {"user":
                    // someLocalizable, "count": 3} becomes {"user": its text for locale and tz,
                    // "count": 3}. Nulls and other values are put back unchanged under the same
                    // key.
                    if ((null != val) && Localizable.class.isAssignableFrom(val.getClass())) {
                        newArgs.put(key, ((Localizable) val).getLocalizedMessage(locale, tz));
                    }
                    else {
                        newArgs.put(key, val);
                    }
                }
    
                // Swap in the new arguments.
                returned = newArgs;
            } else {
                returned = params;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, returned);
            return returned;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns the single aspect instance shared by every traced member of this class.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspect;
    }

    //~ Fields/initializers 
 
    private static JoinPoint.StaticPart
        constructorStaticPart,
        renderStaticPart,
        renderEscapeStaticPart,
        secureRenderEscapeStaticPart,
        renderInternalStaticPart,
        renderDefaultsStaticPart,
        secureRenderDefaultsStaticPart,
        localizeParamsStaticPart,
        initializerStaticPart;

    static { 
        // Static initializers run in textual order, so the static parts are built before
        // initLogger reads initializerStaticPart below. If this block moved after that one,
        // initLogger would receive null.
        initStaticParts();
    }

    /**
     * The aspect is created once per class and named after this class.
     */
    private static transient TracingAspect 
      tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.tools.MessageRenderer");

    static { 
        // Initialize the tracing logger once the static parts exist.
        tracingAspect.initLogger(initializerStaticPart);
    }

    private static void initStaticParts() { 
        // All static parts come from one factory tied to this source file and class. Each
        // signature string lists parameter types and names in declaration order.
        Factory makeJP$$ = new Factory("MessageRenderer.java", MessageRenderer.class);
        constructorStaticPart = makeJP$$.makeSJP("constructor-execution", makeJP$$.makeConstructorSig("1", "branobex.tools.MessageRenderer", "", "", ""), 12);
        renderStaticPart = makeJP$$.makeSJP("method-execution", makeJP$$.makeMethodSig("9", "render", "branobex.tools.MessageRenderer", "java.lang.String:java.util.Map:java.util.Locale:java.util.TimeZone", "src:params:locale:tz", "branobex.tools.GeneralException", "java.lang.String"), 33);
        renderEscapeStaticPart = makeJP$$.makeSJP("method-execution", makeJP$$.makeMethodSig("9", "render", "branobex.tools.MessageRenderer", "java.lang.String:java.util.Map:java.util.Locale:java.util.TimeZone:boolean", "src:params:locale:tz:escape", "branobex.tools.GeneralException", "java.lang.String"), 47);
        secureRenderEscapeStaticPart = makeJP$$.makeSJP("method-execution", makeJP$$.makeMethodSig("9", "secureRender", "branobex.tools.MessageRenderer", "java.lang.String:java.util.Map:java.util.Locale:java.util.TimeZone:boolean", "src:params:locale:tz:escape", "branobex.tools.GeneralException", "java.lang.String"), 62);
        renderInternalStaticPart = makeJP$$.makeSJP("method-execution", makeJP$$.makeMethodSig("a", "render", "branobex.tools.MessageRenderer", "java.lang.String:java.util.Map:java.util.Locale:java.util.TimeZone:boolean:boolean", "src:params:locale:tz:escape:blockClassLoadingFromVelocity", "branobex.tools.GeneralException", "java.lang.String"), 66);
        renderDefaultsStaticPart = makeJP$$.makeSJP("method-execution", makeJP$$.makeMethodSig("9", "render", "branobex.tools.MessageRenderer", "java.lang.String:java.util.Map", "src:params", "branobex.tools.GeneralException", "java.lang.String"), 100);
        secureRenderDefaultsStaticPart = makeJP$$.makeSJP("method-execution", makeJP$$.makeMethodSig("9", "secureRender", "branobex.tools.MessageRenderer", "java.lang.String:java.util.Map", "src:params", "branobex.tools.GeneralException", "java.lang.String"), 117);
        localizeParamsStaticPart = makeJP$$.makeSJP("method-execution", makeJP$$.makeMethodSig("a", "localizeParams", "branobex.tools.MessageRenderer", "java.util.Map:java.util.Locale:java.util.TimeZone", "args:locale:tz", "", "java.util.Map"), 128);
        initializerStaticPart = makeJP$$.makeSJP("staticinitialization", makeJP$$.makeInitializerSig("8", "branobex.tools.MessageRenderer"), 0);
    }
}
