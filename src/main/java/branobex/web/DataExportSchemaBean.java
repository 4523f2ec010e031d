/*
 * Reads the "database" request parameter once, when the bean is built, and getSchema turns it into
 * JSON. getSchema maps the parameter to a DataExporter.DatabaseType, asks DataExportSchemaUtil for
 * that type's schema SQL, and returns a map with a success flag and either the SQL or the error
 * message. The constructor and getSchema both report entry, exit or a throw to one TracingAspect
 * instance that the whole class shares. The static initializer creates that instance after
 * preClinit has built the join point descriptions those calls pass in.
 */
package branobex.web;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.reporting.custom.DataExportSchemaUtil;
import branobex.reporting.custom.DataExporter;
import branobex.tools.JsonHelper;
import branobex.tools.TracingAspect;

/**
 * Bean to return result of {@link branobex.reporting.custom.DataExportSchemaUtil}. 
 */
public class DataExportSchemaBean extends BaseBean {

    private String database;

    private static transient TracingAspect tracingAspectInstance;
    private static JoinPoint.StaticPart constructorJp;
    private static JoinPoint.StaticPart getSchemaJp;
    private static JoinPoint.StaticPart initJp;

    static {
        // This must run first, because initLogger on the next lines receives initJp, which stays
        // null until preClinit assigns it.
        preClinit();
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.web.DataExportSchemaBean");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initJp);
    }

    public DataExportSchemaBean() {
        JoinPoint point = Factory.makeJP(constructorJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // The value is captured only here, so later changes to the request parameter are not
            // seen by getSchema.
            this.database = getRequestParameter("database");
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    public String getSchema() {
        JoinPoint point = Factory.makeJP(getSchemaJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            Map<String, Object> output = new HashMap<String, Object>();
            try {
                // Enum.valueOf needs an exact constant name: a missing parameter throws
                // NullPointerException and an unknown or differently cased name throws
                // IllegalArgumentException, and both end in the catch below.
                DataExporter.DatabaseType dbType = DataExporter.DatabaseType.valueOf(this.database);
                DataExportSchemaUtil schemaUtil = new DataExportSchemaUtil(dbType);
                String sql = schemaUtil.getSchemaSql(null);

                output.put("success", true);
                output.put("schema", sql);
            } catch (Throwable e) {
                output.put("success", false);
                output.put("errorMsg", e.getMessage());
            }

            String json = JsonHelper.toJson(output);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, json);
            return json;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    // Looked up by name by the AspectJ runtime for the per-type aspect.
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspectInstance;
    }

    private static void preClinit() {
        Factory factory = new Factory("DataExportSchemaBean.java", DataExportSchemaBean.class);

        constructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.web.DataExportSchemaBean", "", "", ""), 19);
        getSchemaJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSchema", "branobex.web.DataExportSchemaBean", "", "", "", "java.lang.String"), 24);
        initJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.web.DataExportSchemaBean"), 0);
    }
}
