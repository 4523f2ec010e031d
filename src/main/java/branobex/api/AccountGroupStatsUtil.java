package branobex.api;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.TaskStatistics;
import branobex.tools.TracingAspect;
import branobex.tools.Util;

/**
 * Util class that contains helper methods for generating task statistics
 * for the account group service.
 */
public class AccountGroupStatsUtil {

    private static transient TracingAspect tracingAspectInstance;

    private static JoinPoint.StaticPart initializerStaticPart;
    private static JoinPoint.StaticPart constructorStaticPart;
    private static JoinPoint.StaticPart getApplicationStatsStaticPart;
    private static JoinPoint.StaticPart getAppSchemaStatsStaticPart;
    private static JoinPoint.StaticPart getStatisticStaticPart;
    private static JoinPoint.StaticPart mergeTaskStatisticsStaticPart;

    static {
        // The descriptors must exist before the logger is initialised, because
        // initializerStaticPart is passed to initLogger just below.
        initStaticParts();
        // This must run before any call to ajc$branobex_tools_TracingAspect$localAspectOf(),
        // which only returns this field and gives null until it is set.
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.api.AccountGroupStatsUtil");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initializerStaticPart);
    }

    /** Default constructor. **/
    public AccountGroupStatsUtil() {
        // The constructor does no work of its own, so entry and exit are traced back to back.
        JoinPoint jp = Factory.makeJP(constructorStaticPart, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jp);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jp);
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(jp, throwable);
            // The throwable is rethrown unchanged after tracing, so callers see the original
            // exception. The try body throws no checked exceptions, so this compiles without a
            // throws clause.
            throw throwable;
        }
    }

    /**
     * Get the TaskStatistics object for an application within a list of
     * TaskStatistics, or create a new TaskStatistics for the application if one
     * does not exist.
     *
     * @param stats The list of TaskStatistics objects to search through.
     * @param appName The name of the application to search for.
     *
     * @return A TaskStatistic object containing the specified application
     * information.
     */
    public static TaskStatistics getApplicationStats(
            List<TaskStatistics> stats, String appName) {
        JoinPoint jp = Factory.makeJP(getApplicationStatsStaticPart, null, null, stats, appName);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            TaskStatistics appStats = null;

            // The first entry whose name matches wins. Duplicates later in the list are never
            // returned.
            for (TaskStatistics stat : Util.safeIterable(stats)) {
                // An entry with a null name throws a NullPointerException here. A null appName
                // never matches, so every such call appends a new entry.
                if (stat.getName().equals(appName)) {
                    appStats = stat;
                    break;
                }
            }
            if (appStats == null) {
                appStats = new TaskStatistics();
                appStats.setName(appName);
                // The list is changed in place, so stats must be mutable and non-null when no
                // entry matches.
                stats.add(appStats);
            }

            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, appStats);
            return appStats;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }

    /**
     * Get the TaskStatistics object for an application schema within a list of
     * TaskStatistics, or create a new TaskStatistics
     * for the schema if one does not exist.
     *
     * @param stats The list of TaskStatistics objects to search through.
     * @param appName The name of the application that contains the schema.
     * @param objectType The name of the application schema to search for.
     *
     * @return A TaskStatistic object containing the specified object type
     * (schema) information.
     */
    public static TaskStatistics getAppSchemaStats(List<TaskStatistics> stats,
            String appName, String objectType) {
        JoinPoint jp = Factory.makeJP(getAppSchemaStatsStaticPart, null, null,
                new Object[] { stats, appName, objectType });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            TaskStatistics schemaStats = null;

            //Get the application statistics
            TaskStatistics appStats = getApplicationStats(stats, appName);

            //Does the set of TaskStatistics contain stats for the schemas associated
            //with the application?  If not, create a new task statistic to hold schemas.
            if (appStats.getTaskStatistics() == null) {
                // The child list is created before the search so that the add further down always
                // has a list to append to.
                appStats.setTaskStatistics(new ArrayList<TaskStatistics>());
            }

            //Look for the schema statistics inside the set of child tasks for the application
            for (TaskStatistics ts : Util.safeIterable(appStats.getTaskStatistics())) {
                // Schemas are matched only within the chosen application. The same objectType
                // under two applications gives two separate entries.
                if (ts.getName().equals(objectType)) {
                    schemaStats = ts;
                    break;
                }
            }

            //Did we find a set of statistics for the schema?  If not, create them.
            if (schemaStats == null) {
                schemaStats = new TaskStatistics();
                schemaStats.setName(objectType);
                appStats.getTaskStatistics().add(schemaStats);
            }

            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, schemaStats);
            return schemaStats;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }

    /**
     * Get a statistic object for the specified statistic name, or create a new
     * statistic object if it does not already exist.
     *
     * @param stats The list of TaskStatistics objects to search through.
     * @param appName The name of the application that contains the schema.
     * @param objectType The name of the application schema the statistic is
     * associated with.
     * @param statistic A TaskStatistic object that references the target
     * TaskStatistic.  If this item does not exist in the TaskStatistic hierarchy
     * it will be created.
     *
     * @return A TaskStatistic object containing the specified application schema
     * statistic information.
     */
    public static TaskStatistics.TaskStatistic getStatistic(List<TaskStatistics> stats,
            String appName, String objectType, TaskStatistics.TaskStatistic statistic) {
        JoinPoint jp = Factory.makeJP(getStatisticStaticPart, null, null,
                new Object[] { stats, appName, objectType, statistic });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            TaskStatistics.TaskStatistic stat = null;

            //Get the schema statistics
            TaskStatistics schemaStats = getAppSchemaStats(stats, appName, objectType);

            //Does the set of TaskStatistics contain any statistics?  If not,
            //create a new set
            if (schemaStats.getStatistics() == null) {
                // As with schemas, the list is created first so that a missing statistic can be
                // appended below.
                schemaStats.setStatistics(new ArrayList<TaskStatistics.TaskStatistic>());
            }

            //Look for the statistic object inside the set of statistics for the schema
            for (TaskStatistics.TaskStatistic s : Util.safeIterable(schemaStats.getStatistics())) {
                // Only the name of statistic is used. Its data is never copied into a newly
                // created entry.
                if (s.getName().equals(statistic.getName())) {
                    stat = s;
                    break;
                }
            }

            //Did we find the statistic?  If not, create it.
            if (stat == null) {
                // The new statistic carries only the name, so its data starts unset.
                stat =  new TaskStatistics.TaskStatistic();
                stat.setName(statistic.getName());
                schemaStats.getStatistics().add(stat);
            }

            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, stat);
            return stat;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }

    /**
     * Combine two statistics objects, totalling integer values for
     * corresponding individual statistics.  If a statistic does not exist
     * in both task statistic sets, add the statistic to the target set.
     *
     * @param toStats The target list of TaskStatistics objects.
     * @param fromStats The source list of TaskStatistics objects.
     *
     * @return The combined list of TaskStatistics.
     */
    public static List<TaskStatistics> mergeTaskStatistics(
            List<TaskStatistics> toStats, List<TaskStatistics> fromStats) {
        JoinPoint jp = Factory.makeJP(mergeTaskStatisticsStaticPart, null, null, toStats, fromStats);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);

            // fromStats must be non-null, since the enhanced for loop dereferences it directly.
            for (TaskStatistics taskStats : fromStats) {
                String appName = taskStats.getName();
                List<TaskStatistics> schemas = taskStats.getTaskStatistics();
                for (TaskStatistics schemaStats : Util.safeIterable(schemas)) {
                    String schemaName = schemaStats.getName();
                    for (TaskStatistics.TaskStatistic stat :
                            Util.safeIterable(schemaStats.getStatistics())) {
                        // Each source statistic is found or created under the same application and
                        // schema names in toStats. This creates any missing level of the
                        // hierarchy.
                        TaskStatistics.TaskStatistic original =
                                getStatistic(toStats, appName, schemaName, stat);

                        //Add the numeric values of the statistics.
                        original.setData(Util.itoa(Util.atoi(original.getData()) +
                                Util.atoi(stat.getData())));
                    }
                }
            }

            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, toStats);
            return toStats;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspectInstance;
    }

    /** Builds the static join point descriptors used for tracing. */
    private static void initStaticParts() {
        Factory factory = new Factory("AccountGroupStatsUtil.java", AccountGroupStatsUtil.class);
        // The signature strings must match each method's declared parameter types and names.
        // Changing a signature means updating the matching descriptor here.
        constructorStaticPart = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.api.AccountGroupStatsUtil", "", "", ""), 18);
        getApplicationStatsStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getApplicationStats", "branobex.api.AccountGroupStatsUtil", "java.util.List:java.lang.String", "stats:appName", "", "branobex.object.TaskStatistics"), 29);
        getAppSchemaStatsStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getAppSchemaStats", "branobex.api.AccountGroupStatsUtil", "java.util.List:java.lang.String:java.lang.String", "stats:appName:objectType", "", "branobex.object.TaskStatistics"), 54);
        getStatisticStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getStatistic", "branobex.api.AccountGroupStatsUtil", "java.util.List:java.lang.String:java.lang.String:branobex.object.TaskStatistics$TaskStatistic", "stats:appName:objectType:statistic", "", "branobex.object.TaskStatistics$TaskStatistic"), 87);
        mergeTaskStatisticsStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "mergeTaskStatistics", "branobex.api.AccountGroupStatsUtil", "java.util.List:java.util.List", "toStats:fromStats", "", "java.util.List"), 118);
        // The initializer descriptor is built last, but it is only used after this method returns.
        initializerStaticPart = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.api.AccountGroupStatsUtil"), 0);
    }
}
