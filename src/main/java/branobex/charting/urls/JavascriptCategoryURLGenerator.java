/*
 * Builds the JavaScript call string that JFreeChart attaches as a link to each item of a category
 * chart, in the form function('column key','row key','chart name'). Each constructor and
 * generateURL reports entry, normal exit and any thrown exception to one static TracingAspect
 * instance, then rethrows the exception unchanged. The static initializer sets up the join-point
 * descriptors and that aspect instance before any constructor can read them.
 */
package branobex.charting.urls;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.jfree.chart.urls.CategoryURLGenerator;
import org.jfree.data.category.CategoryDataset;

import branobex.tools.TracingAspect;

public class JavascriptCategoryURLGenerator
        implements CategoryURLGenerator, Serializable
{

    private static final long serialVersionUID = 1626966402065883419L;

    /**
     * Uses "javascript" as the function name and leaves chartName null, so generateURL writes the
     * text null as the third argument.
     */
    public JavascriptCategoryURLGenerator()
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
     * Stores both arguments as given; a null function shows up as the text null at the start of
     * every generated call.
     */
    public JavascriptCategoryURLGenerator(String function, String chartName)
    {
        JoinPoint point = Factory.makeJP(constructorJoinPoint, this, this, function, chartName);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            this.function = "javascript";
            this.function = function;
            this.chartName = chartName;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    @Override
    public String generateURL(CategoryDataset dataset, int series, int category)
    {
        JoinPoint point = Factory.makeJP(generateURLJoinPoint, this, this,
                new Object[] { dataset, Conversions.intObject(series), Conversions.intObject(category) });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String s = function;
            // The column key comes from category and the row key from series. For example,
            // function showDetail, column Q1, row O'Brien and chart sales give
            // showDetail('Q1','O\'Brien','sales'). Any exception from the dataset lookups is
            // traced and rethrown by the catch below.
            s = ((new StringBuilder()).append(s).append("('").append(escapeJs(dataset.getColumnKey(category))).append("','").append(escapeJs(dataset.getRowKey(series))).append("','").append(escapeJs(chartName)).append("')").toString());
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, s);
            return s;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private static String escapeJs(Object value)
    {
        // Backslashes are doubled before quotes are escaped. In the reverse order, the backslash
        // just added before each quote would itself be doubled, turning ' into \\' and ending the
        // literal early. A null value becomes the text null through String.valueOf.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'");
    }

    private String function;
    private String chartName;
    /**
     * Single aspect instance for this class, returned by the localAspectOf accessor and used by
     * every trace call.
     */
    private static transient /*synthetic*/ TracingAspect tracingAspectInstance;
    private static JoinPoint.StaticPart defaultConstructorJoinPoint;
    private static JoinPoint.StaticPart constructorJoinPoint;
    private static JoinPoint.StaticPart generateURLJoinPoint;
    private static JoinPoint.StaticPart initializerJoinPoint;

    static 
    {
        // Must run first: initLogger below reads initializerJoinPoint, and the constructors and
        // generateURL read the other descriptors set here.
        initStaticParts();
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.charting.urls.JavascriptCategoryURLGenerator");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initializerJoinPoint);
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspectInstance;
    }    

    private static void initStaticParts()
    {
        // Builds the static descriptors, each holding the join-point kind and a signature with
        // parameter types and names; makeJP pairs them with each call's actual arguments.
        Factory factory = new Factory("JavascriptCategoryURLGenerator.java", JavascriptCategoryURLGenerator.class);
        defaultConstructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.charting.urls.JavascriptCategoryURLGenerator", "", "", ""), 26);
        constructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.charting.urls.JavascriptCategoryURLGenerator", "java.lang.String:java.lang.String", "function:chartName", ""), 26);
        generateURLJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "generateURL", "branobex.charting.urls.JavascriptCategoryURLGenerator", "org.jfree.data.category.CategoryDataset:int:int", "dataset:series:category", "", "java.lang.String"), 41);
        initializerJoinPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.charting.urls.JavascriptCategoryURLGenerator"), 0);
    }
}
