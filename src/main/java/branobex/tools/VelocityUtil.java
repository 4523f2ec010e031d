/*
 * Renders Velocity templates through one of two engines, each built once and then shared by every
 * later call. render and secureRender differ only in which engine they hand to evaluate. evaluate
 * copies the parameters into a fresh context, adds locale and time zone defaults, optionally
 * attaches an escaping handler, and evaluates the source into a string.
 */
package branobex.tools;

import java.io.StringWriter;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.app.event.EventCartridge;
import org.apache.velocity.runtime.RuntimeConstants;
import org.apache.velocity.util.introspection.SecureUberspector;

/**
 * Renders Velocity templates for MessageRenderer. The secure engine uses Velocity's
 * SecureUberspector, which keeps templates from reaching class loaders and reflection.
 */
public class VelocityUtil {

    /**
     * Both engines stay null until getEngine first builds them; they are then reused by every
     * later call.
     */
    private static VelocityEngine engine;
    private static VelocityEngine secureEngine;

    /**
     * Render the template with the given parameters.
     *
     * @param escape  HTML-escape the values inserted into the template
     */
    public static String render(String src, Map params, Locale locale, TimeZone tz, boolean escape)
        throws GeneralException {
        return evaluate(getEngine(false), src, params, locale, tz, escape);
    }

    /**
     * Render the template with an engine that blocks class loading from the template.
     */
    public static String secureRender(String src, Map params, Locale locale, TimeZone tz, boolean escape)
        throws GeneralException {
        return evaluate(getEngine(true), src, params, locale, tz, escape);
    }

    /**
     * The class lock makes the check, the build and the store one step, so concurrent first calls
     * cannot each build and initialise their own engine.
     */
    private static synchronized VelocityEngine getEngine(boolean secure) {
        VelocityEngine ve = secure ? secureEngine : engine;
        if (ve == null) {
            ve = new VelocityEngine();
            if (secure) {
                // The uberspector property must be set before init, since init reads the engine's
                // configuration.
                ve.setProperty(RuntimeConstants.UBERSPECT_CLASSNAME, SecureUberspector.class.getName());
            }
            // The engine is stored only after init returns, so a later caller never receives an
            // uninitialised engine; if init throws, the field stays null and the next call tries
            // again.
            ve.init();
            if (secure) {
                secureEngine = ve;
            } else {
                engine = ve;
            }
        }
        return ve;
    }

    private static String evaluate(VelocityEngine ve, String src, Map params, Locale locale, TimeZone tz,
                                   boolean escape) throws GeneralException {
        VelocityContext context = new VelocityContext();
        if (params != null) {
            for (Object key : params.keySet()) {
                // Keys are turned into strings, so a null key becomes "null"; when two keys share
                // a string form, the one iterated later wins.
                context.put(String.valueOf(key), params.get(key));
            }
        }
        // A "locale" or "timeZone" entry in params takes precedence over the argument.
        if (locale != null && !context.containsKey("locale")) {
            context.put("locale", locale);
        }
        if (tz != null && !context.containsKey("timeZone")) {
            context.put("timeZone", tz);
        }
        if (escape) {
            // The cartridge belongs to this context only, so escaping affects just this render and
            // not the shared engine.
            EventCartridge cartridge = new EventCartridge();
            cartridge.addEventHandler(new BranoBexEscapeHtmlReference());
            cartridge.attachToContext(context);
        }
        StringWriter out = new StringWriter();
        try {
            // "MessageRenderer" is the log tag that Velocity attaches to its messages about this
            // template.
            ve.evaluate(context, out, "MessageRenderer", src);
        } catch (RuntimeException e) {
            // Velocity reports template parse and evaluation errors as runtime exceptions, and
            // they reach callers wrapped in GeneralException.
            throw new GeneralException(e);
        }
        return out.toString();
    }
}
