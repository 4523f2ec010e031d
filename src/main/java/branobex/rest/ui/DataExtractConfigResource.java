/*
 * Exposes the single data extract configuration over REST, with a GET that returns it as a map and
 * a PUT that saves a submitted map, both gated on the FullAccessDataExtractConfiguration right.
 * Each constructor and request method builds a join point from a static part prepared once at
 * class load, and reports entry, exit with the result, or a throwable to the shared TracingAspect
 * instance. The static initializer must run first, because every traced call reads the join point
 * fields and the aspect instance it sets.
 */
package branobex.rest.ui;

import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.core.Response;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.authorization.RightAuthorizer;
import branobex.dataextract.model.DataExtractConfigDTO;
import branobex.dataextract.service.DataExtractConfigurationService;
import branobex.rest.BaseResource;
import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;

/**
 * Provides basic REST access to the DataExtract configuration.
 * This is a singular resource as there is only one data extract configuration.
 */
public class DataExtractConfigResource extends BaseResource {

    /**
     * Assigned once in the static initializer; the PUT path uses it to warn before wrapping a save
     * failure.
     */
    private static final Log _log;

    // Join points reported to the TracingAspect
    private static transient TracingAspect tracingAspectInstance;
    private static JoinPoint.StaticPart constructorJoinPoint;
    private static JoinPoint.StaticPart getConfigJoinPoint;
    private static JoinPoint.StaticPart putConfigJoinPoint;
    private static JoinPoint.StaticPart initJoinPoint;

    /**
     * Every trace call in this class goes through this accessor, so it returns the single instance
     * created during static initialization.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspectInstance;
    }

    /**
     * Builds the static join point descriptions for the constructor, both request methods and
     * class initialization; these must exist before any instance is traced.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("DataExtractConfigResource.java", DataExtractConfigResource.class);
        constructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.rest.ui.DataExtractConfigResource", "branobex.rest.BaseResource", "parent", ""), 31);
        getConfigJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDataExtractConfiguration", "branobex.rest.ui.DataExtractConfigResource", "", "", "branobex.tools.GeneralException", "java.util.Map"), 40);
        putConfigJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "putDataExtractConfiguration", "branobex.rest.ui.DataExtractConfigResource", "java.util.Map", "map", "branobex.tools.GeneralException", "javax.ws.rs.core.Response"), 57);
        initJoinPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.rest.ui.DataExtractConfigResource"), 27);
    }

    static {
        // Join points come first and the aspect second, because initLogger below needs both
        // initJoinPoint and a non-null aspect instance.
        initJoinPoints();
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.rest.ui.DataExtractConfigResource");
        try {
            _log = LogFactory.getLog(DataExtractConfigResource.class);
        } catch (Throwable e) {
            // If logger creation fails with anything other than an ExceptionInInitializerError,
            // initLogger still runs before the failure propagates; an ExceptionInInitializerError
            // is rethrown without it.
            if (!(e instanceof ExceptionInInitializerError)) {
                ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initJoinPoint);
                throw e;
            }
            throw ((ExceptionInInitializerError) e);
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initJoinPoint);
    }

    /**
     * A root resource, registered with a path by the application.
     */
    public DataExtractConfigResource() {
        // Used when the resource is a root, so BaseResource receives a null parent.
        this(null);
    }

    public DataExtractConfigResource(BaseResource parent) {
        super(parent);
        // The new instance is recorded as both this and target, with the parent as the only
        // argument.
        JoinPoint captureConstructor = Factory.makeJP(constructorJoinPoint, (Object) this, (Object) this, (Object) parent);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(captureConstructor);
            // Exit is reported right after entry because nothing runs between them once the
            // superclass constructor has finished.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(captureConstructor);
        } catch (Throwable th) {
            // The throwable is reported, then rethrown unchanged.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(captureConstructor, th);
            throw th;
        }
    }

    @GET
    public Map<String, Object> getDataExtractConfiguration() throws GeneralException {
        JoinPoint captureMethod = Factory.makeJP(getConfigJoinPoint, (Object) this, (Object) this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(captureMethod);
            // The right is checked before any configuration is read; a refusal leaves through the
            // catch below and is traced as a throw.
            authorize(new RightAuthorizer("FullAccessDataExtractConfiguration"));
            DataExtractConfigDTO configDTO = new DataExtractConfigurationService(getContext()).getConfigDTO();
            Map<String, Object> config = configDTO.getConfig();
            // The flag comes from the system configuration rather than the stored DTO and defaults
            // to false when unset; it is added to the map the DTO returned.
            config.put("messageBusEnabled", Boolean.valueOf(getContext().getConfiguration().getBoolean("messageBusEnabled", false)));
            Map<String, Object> returnConfig = config;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(captureMethod, returnConfig);
            return returnConfig;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(captureMethod, th);
            throw th;
        }
    }

    @PUT
    public Response putDataExtractConfiguration(Map<String, Object> dataExtractConfigMap) throws GeneralException {
        JoinPoint captureMethod = Factory.makeJP(putConfigJoinPoint, (Object) this, (Object) this, (Object) dataExtractConfigMap);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(captureMethod);
            // Saving needs the same right as reading.
            authorize(new RightAuthorizer("FullAccessDataExtractConfiguration"));
            // Any Exception from building the service or saving, including a GeneralException, is
            // logged with the full submitted map and rethrown wrapped in a new GeneralException.
            try {
                DataExtractConfigurationService dataExtractConfigurationService = new DataExtractConfigurationService(getContext());
                dataExtractConfigurationService.saveDataExtractConfiguration(dataExtractConfigMap);
            } catch (Exception e) {
                _log.warn("Unable to update DataExtractConfiguration[" + dataExtractConfigMap + "]", e);
                throw new GeneralException(e);
            }
            // An empty 200 response is built only after the save returns normally.
            Response returnResponse = Response.ok().build();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(captureMethod, returnResponse);
            return returnResponse;
        } catch (Throwable th) {
            // Authorization failures and wrapped save errors both reach here, are traced, and are
            // rethrown as they are.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(captureMethod, th);
            throw th;
        }
    }
}
