/*
 * Holds one page of user access search rows, each a map of names to values, together with a total
 * count of matches that may exceed the page size. The constructor and both getters report entry,
 * exit and any throwable to one TracingAspect instance shared by the class. The static initializer
 * builds the join point descriptors first, then creates that aspect instance, then asks it to set
 * up its logger for this class.
 */
package branobex.service.useraccess;

import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * Class to wrap the results of a user access search.
 */

public class UserAccessSearchResults {

    /**
     * Number of total results (could be more than paged results)
     */
    private int totalResultCount;

    /**
     * The paged list of results
     */
    private List<Map<String, Object>> results;

    /*
     * Tracing support: the per-type aspect instance and the static join points
     * of the traced constructor, getters and static initializer.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * The four descriptors belong, in order, to the constructor, getTotalResultCount, getResults
     * and the static initializer, and stay null until ajc$preClinit runs.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;

    static {
        // Must come first: the logger setup below reads ajc$tjp_3, and the instance must be
        // assigned before localAspectOf is called, since that just returns the field.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.service.useraccess.UserAccessSearchResults");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_3);
    }

    /**
     * @param results         The paged list of results
     * @param totalResultCount Number of total results (could be more than paged results)
     */
    public UserAccessSearchResults(List<Map<String, Object>> results, int totalResultCount) {
        // The join point carries this as both this and target, plus both arguments, with the int
        // boxed so the tracer receives objects.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, results, Conversions.intObject(totalResultCount));
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // Keeps the list reference passed in; no check ties the count to the list size or
            // rejects null.
            this.results = results;
            this.totalResultCount = totalResultCount;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            // Exit tracing is skipped on failure; the throw trace runs instead and the same
            // throwable is rethrown unchanged to the caller.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    /**
     * @return Number of total results (could be more than paged results)
     */
    public int getTotalResultCount() {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Reading into a local keeps the traced exit value and the returned value the same.
            int totalResultCount = this.totalResultCount;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(totalResultCount));
            return totalResultCount;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * @return The paged list of results
     */
    public List<Map<String, Object>> getResults() {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            List<Map<String, Object>> results = this.results;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, results);
            return results;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns the shared instance, which is null before the static initializer assigns it.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("UserAccessSearchResults.java", UserAccessSearchResults.class);
        // The "1" modifier flag marks public as in java.lang.reflect.Modifier, and "8" below marks
        // static; types and parameter names are colon-separated lists matching the constructor.
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.service.useraccess.UserAccessSearchResults",
                "java.util.List:int", "results:totalResultCount", ""), 20);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getTotalResultCount",
                "branobex.service.useraccess.UserAccessSearchResults", "", "", "", "int"), 28);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getResults", "branobex.service.useraccess.UserAccessSearchResults", "", "",
                "", "java.util.List"), 35);
        ajc$tjp_3 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.service.useraccess.UserAccessSearchResults"), 0);
    }
}
