/*
 * Serves the schema SQL for the database type named by the "database" request parameter, as JSON.
 * The constructor stores the parameter, and getSchema turns it into an
 * arcsightDataExporter.DatabaseType, asks arcsightDataExportSchemaUtil for the SQL and returns a
 * map of success plus schema or errorMsg. Constructor and getSchema calls report entry, exit or a
 * thrown error to one TracingAspect instance shared by the class. The static block must set up
 * that instance and its join points before any tracing call can use them.
 */
package branobex.web;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.reporting.custom.arcsightDataExportSchemaUtil;
import branobex.reporting.custom.arcsightDataExporter;
import branobex.tools.JsonHelper;
import branobex.tools.TracingAspect;

public class arcsightDataExportSchemaBean extends BaseBean {

    /**
     * Raw request value; it must exactly match a DatabaseType constant name, otherwise getSchema
     * reports failure.
     */
    private String database;
    private static transient TracingAspect tracingAspectInstance;

    // Join point descriptors used for tracing the constructor, getSchema() and static initialization
    private static JoinPoint.StaticPart constructorJoinPoint;
    private static JoinPoint.StaticPart getSchemaJoinPoint;
    private static JoinPoint.StaticPart staticInitJoinPoint;

    public arcsightDataExportSchemaBean() {
        JoinPoint point = Factory.makeJP(constructorJoinPoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            this.database = getRequestParameter("database");
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        }
        catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, ex);
            throw ex;
        }
    }

    public String getSchema() {
        JoinPoint point = Factory.makeJP(getSchemaJoinPoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result;
            Map returnedData = new HashMap();

            try {
                // Enum.valueOf is case-sensitive and throws on a null or unknown name, so a
                // misspelled parameter lands in the catch below.
                arcsightDataExporter.DatabaseType databaseType = arcsightDataExporter.DatabaseType.valueOf(this.database);
                arcsightDataExportSchemaUtil schemaUtil = new arcsightDataExportSchemaUtil(databaseType);
                String schemaStatement = schemaUtil.getarcsightSchemaSql(null);
                returnedData.put("success", Boolean.valueOf(true));
                returnedData.put("schema", schemaStatement);
            }
            catch (Throwable ex) {
                returnedData.put("success", Boolean.valueOf(false));
                returnedData.put("errorMsg", ex.getMessage());
            }

            // Yields e.g. {"success":false,"errorMsg":"..."} on failure; key order follows the
            // HashMap.
            result = JsonHelper.toJson(returnedData);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);

            return result;
        }
        catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, ex);
            throw ex;
        }
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        // Null until the static block below has assigned it.
        return tracingAspectInstance;
    }

    static {
        Factory factory = new Factory("arcsightDataExportSchemaBean.java", arcsightDataExportSchemaBean.class);

        constructorJoinPoint = factory.makeSJP("constructor-execution", 
                                               factory.makeConstructorSig("1", "branobex.web.arcsightDataExportSchemaBean", "", "", ""), 16);
        getSchemaJoinPoint = factory.makeSJP("method-execution", 
                                             factory.makeMethodSig("1", "getSchema", "branobex.web.arcsightDataExportSchemaBean", "", "", "", "java.lang.String"), 21);
        staticInitJoinPoint = factory.makeSJP("staticinitialization", 
                                              factory.makeInitializerSig("8", "branobex.web.arcsightDataExportSchemaBean"), 0);

        // One aspect instance per class, shared by every bean instance.
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.web.arcsightDataExportSchemaBean");
        
        // Runs last because the logger setup takes staticInitJoinPoint, which is built above.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitJoinPoint);
    }
}
