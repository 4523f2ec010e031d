/*
 * Builds the JavaScript call string used as the link for each pie section, in the form
 * function('section key','pie index'). Each constructor and generateURL reports entry, normal exit
 * and any exception to one static TracingAspect instance, then rethrows the exception unchanged.
 * The static initializer first fills the join-point descriptors and then creates the aspect
 * instance and its logger, so both are ready before any instance is built.
 */
package branobex.charting.urls;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.jfree.chart.urls.PieURLGenerator;
import org.jfree.data.general.PieDataset;

import branobex.tools.TracingAspect;

public class JavascriptPieURLGenerator implements PieURLGenerator
{
    private static final long serialVersionUID = 1626966402065883419L;
    
    /**
     * Falls back to "javascript" as the function name when none is given.
     */
    public JavascriptPieURLGenerator()
    {
        JoinPoint point = Factory.makeJP(defaultConstructorJoinPoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            this.function = "javascript";
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }
    /**
     * Stores the given function name as is; a null would appear as the text null at the start of
     * each generated call.
     */
    public JavascriptPieURLGenerator(String function)
    {
        JoinPoint point = Factory.makeJP(constructorJoinPoint, this, this, function);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            this.function = "javascript";
            this.function = function;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }
    public String generateURL(PieDataset dataset, Comparable key, int pieIndex)
    {
        JoinPoint point = Factory.makeJP(generateURLJoinPoint, this, this,
                new Object[] { dataset, key, Conversions.intObject(pieIndex) });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String s = function;
            // For example, function showSlice, key Tom's and pieIndex 2 give
            // showSlice('Tom\'s','2'). The index is only digits, with a sign when negative, so it
            // needs no escaping. A null key makes key.toString() throw NullPointerException, which
            // the catch traces and rethrows.
            s = ((new StringBuilder()).append(s).append("('").append(escapeJs(key.toString())).append("','").append(String.valueOf(pieIndex)).append("')").toString());
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, s);
            return s;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private static String escapeJs(String value)
    {
        // Doubles backslashes before escaping quotes. This keeps the backslash added ahead of a
        // quote from being doubled as well, which would close the literal early.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    private String function;
    /**
     * Single aspect instance for this class, returned by localAspectOf and shared by all trace
     * calls in both constructors and generateURL.
     */
    private static transient /*synthetic*/ TracingAspect tracingAspectInstance;
    private static JoinPoint.StaticPart defaultConstructorJoinPoint;
    private static JoinPoint.StaticPart constructorJoinPoint;
    private static JoinPoint.StaticPart generateURLJoinPoint;
    private static JoinPoint.StaticPart initializerJoinPoint;

    static 
    {
        // Must come first: initLogger below reads initializerJoinPoint, and every traced call
        // reads one of the descriptors set here.
        initStaticParts();
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.charting.urls.JavascriptPieURLGenerator");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initializerJoinPoint);
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspectInstance;
    }    

    private static void initStaticParts()
    {
        // Creates the static descriptors, each holding the join-point kind and a signature with
        // parameter types and names; makeJP combines them with each call's actual arguments.
        Factory factory = new Factory("JavascriptPieURLGenerator.java", JavascriptPieURLGenerator.class);
        defaultConstructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.charting.urls.JavascriptPieURLGenerator", "", "", ""), 26);
        constructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.charting.urls.JavascriptPieURLGenerator", "java.lang.String", "function", ""), 26);
        generateURLJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "generateURL", "branobex.charting.urls.JavascriptPieURLGenerator", "org.jfree.data.general.PieDataset:java.lang.Comparable:int", "dataset:key:pieIndex", "", "java.lang.String"), 44);
        initializerJoinPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.charting.urls.JavascriptPieURLGenerator"), 0);
    }
}
