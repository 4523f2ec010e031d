/*
 * Converts between a Date and the decimal text of its epoch milliseconds for JSF components, so a
 * page round-trips a date as a number such as "0" for the epoch start. getAsString yields the text
 * and getAsObject parses it back. Each constructor and method call is traced: entry, exit with the
 * result, or the thrown exception go to a TracingAspect instance. The static initializer sets up
 * that instance after filling the join point descriptors.
 */
package branobex.web.util;

import java.util.Date;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * Converter from String to Date and back.
 *
 */
public class DateConverter implements Converter {
    public DateConverter() {
        JoinPoint point = Factory.makeJP(constructorJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, th);
            throw th;
        }
    }

    @Override
    public Object getAsObject (FacesContext context, UIComponent comp, String value)
        throws ConverterException {

        // The three arguments are packed into an array so the aspect sees them in declaration
        // order.
        JoinPoint point = Factory.makeJP(getAsObjectJp, this, this, new Object[] {context, comp, value});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Blank or whitespace-only text gives null; otherwise the untrimmed text is parsed, so
            // "1000" becomes a Date one second after the epoch. Text with surrounding spaces, or
            // any text that is not a plain long, makes Long.parseLong throw NumberFormatException.
            // That exception is traced and rethrown as is rather than wrapped in
            // ConverterException.
            Date date = (0 == value.trim().length()) ? null : new Date(Long.parseLong(value));
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, date);
            return date;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    @Override
    public String getAsString (FacesContext context, UIComponent component, Object object)
       throws ConverterException {

        JoinPoint point = Factory.makeJP(getAsStringJp, this, this, new Object[] {context, component, object});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Null stays null and an empty String stays empty, so a blank field survives a round
            // trip. Anything else is cast to Date, so a Date 1000 milliseconds after the epoch
            // renders as "1000", and any other type fails the cast.
            String str = (null == object) ?
                        null : ((object instanceof String && 0 == ((String) object).length()) ?
                                            "" : String.valueOf(((Date) object).getTime()));
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, str);
            return str;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Shared by all instances and by the class's static methods, and set once in the static block.
     */
    private transient static TracingAspect aspectInstance;
    private static JoinPoint.StaticPart constructorJp;
    private static JoinPoint.StaticPart getAsObjectJp;
    private static JoinPoint.StaticPart getAsStringJp;
    private static JoinPoint.StaticPart initJp;

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return aspectInstance;
    }

    // Join point descriptors used by the tracing aspect.
    private static void preClinit() {
        Factory factory = new Factory("DateConverter.java", DateConverter.class);
        constructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.web.util.DateConverter", "", "", ""), 18);
        getAsObjectJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAsObject", "branobex.web.util.DateConverter", "javax.faces.context.FacesContext:javax.faces.component.UIComponent:java.lang.String", "context:comp:value", "javax.faces.convert.ConverterException", "java.lang.Object"), 27);
        getAsStringJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAsString", "branobex.web.util.DateConverter", "javax.faces.context.FacesContext:javax.faces.component.UIComponent:java.lang.Object", "context:component:object", "javax.faces.convert.ConverterException", "java.lang.String"), 40);
        initJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.web.util.DateConverter"), 0);
    }

    static {
        preClinit();
        aspectInstance = TracingAspect.ajc$createAspectInstance("branobex.web.util.DateConverter");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initJp);
    }
}
