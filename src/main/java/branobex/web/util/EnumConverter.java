/*
 * Converts enum values to their constant names and back for JSF components, finding the enum class
 * at conversion time from the type of the component's value binding. getAsString writes Enum.name
 * and getAsObject resolves that name with Enum.valueOf. Blank text and null map to null, and an
 * empty String maps to "". Each call is traced: a JoinPoint built from a static descriptor goes to
 * the shared TracingAspect on entry, on exit with the result and on any throw, which is then
 * rethrown.
 */
package branobex.web.util;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * A converter used to convert an enum to its String form and back.
 */
public class EnumConverter implements Converter {
    public EnumConverter() {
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
    public Object getAsObject(FacesContext context, UIComponent comp,
                              String value)
        throws ConverterException {

        JoinPoint point = Factory.makeJP(getAsObjectJp, this, this, new Object[] {context, comp, value});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // rv holds the result so that a single exit trace covers both branches.
            Object rv = null;
            if (0 == value.trim().length()) {
                rv = null;
            }
            else {
                // The component must have a value binding named "value" whose type is an enum
                // class. The cast to a raw Class lets Enum.valueOf accept it without a
                // compile-time enum type.
                Object valueType = comp.getValueBinding("value").getType(context);
                Class enumKlass = (Class)valueType;
                // Matching is exact and case-sensitive on the untrimmed text. For a binding typed
                // to an enum with a constant RED, "RED" resolves, while "red" or "RED " makes
                // Enum.valueOf throw IllegalArgumentException, which is traced and rethrown.
                rv = Enum.valueOf(enumKlass, value);
            }

            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, rv);
            return rv;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component,
                              Object object)
        throws ConverterException {

        JoinPoint point = Factory.makeJP(getAsStringJp, this, this, new Object[] {context, component, object});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            Object rv = null;
            if (null == object) {
                rv = null;
            }
            else if ((object instanceof String) && (0 == ((String)object).length())) {
                rv = "";
            }
            else {
                // name() is used rather than toString(), so the text always matches what
                // Enum.valueOf in getAsObject expects, even if an enum overrides toString.
                rv = ((Enum)object).name();
            }

            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, rv);
            return (String)rv;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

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
        Factory factory = new Factory("EnumConverter.java", EnumConverter.class);
        constructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.web.util.EnumConverter", "", "", ""), 16);
        getAsObjectJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAsObject", "branobex.web.util.EnumConverter", "javax.faces.context.FacesContext:javax.faces.component.UIComponent:java.lang.String", "context:comp:value", "javax.faces.convert.ConverterException", "java.lang.Object"), 25);
        getAsStringJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAsString", "branobex.web.util.EnumConverter", "javax.faces.context.FacesContext:javax.faces.component.UIComponent:java.lang.Object", "context:component:object", "javax.faces.convert.ConverterException", "java.lang.String"), 38);
        initJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.web.util.EnumConverter"), 0);
    }

    static {
        // Descriptors are filled before the aspect instance is created, because initLogger is
        // given initJp straight away.
        preClinit();
        aspectInstance = TracingAspect.ajc$createAspectInstance("branobex.web.util.EnumConverter");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initJp);
    }
}
