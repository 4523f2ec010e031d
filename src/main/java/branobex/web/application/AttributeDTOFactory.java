/*
 * Picks the AttributeDTO subtype for a SchemaDTO by checking the type of its app object bean. When
 * the type equals SecurityIQConnector.CONNECTOR_TYPE, getAttributeDTO delegates to
 * getSIQAttributeDTO and returns a new SIQAttributeDTO. For any other type it returns null. Every
 * method and the constructor report entry, exit with its result, or a throw to one shared
 * TracingAspect instance, then rethrow the error unchanged. The static block must run preClinit
 * first, because the tracing calls read the join point fields it fills.
 */
package branobex.web.application;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.connector.SecurityIQConnector;
import branobex.tools.TracingAspect;

public class AttributeDTOFactory {
    private static Log log;
    /**
     * Created once per class in the static block; every tracing call reaches it through
     * ajc$branobex_tools_TracingAspect$localAspectOf.
     */
    private transient static TracingAspect tracingAspectInstance;
    private static JoinPoint.StaticPart constructorJoinPoint;
    private static JoinPoint.StaticPart getAttributeDTOJoinPoint;
    private static JoinPoint.StaticPart getSIQAttributeDTOJoinPoint;
    private static JoinPoint.StaticPart initializerJoinPoint;
    static {
        // Runs first so initializerJoinPoint and the method join points exist before initLogger or
        // any method reads them.
        preClinit();
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.web.application.AttributeDTOFactory");
        try {
            log = LogFactory.getLog(AttributeDTOFactory.class);
        } catch (Throwable e) {
            // An ExceptionInInitializerError is rethrown without calling initLogger. Any other
            // failure still calls initLogger and is then rethrown.
            if (e instanceof ExceptionInInitializerError) {
                throw ((ExceptionInInitializerError) e);
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initializerJoinPoint);
            throw e;
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initializerJoinPoint);
    }

    public AttributeDTOFactory() {
        // The new instance is passed as both the executing object and the target.
        JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(constructorJoinPoint, this, this);
        try {
            // The constructor has no other work, so exit is traced straight after entry.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    /**
     * Get the appropriate instance of AttributeDTO for the injected schema dto
     */
    public static AttributeDTO getAttributeDTO(SchemaDTO bean) {
        // There is no instance for a static method, so both object slots are null and only bean is
        // recorded as an argument.
        JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(getAttributeDTOJoinPoint, null, null, bean);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            AttributeDTO attrDTO = null;
            // currently the only connector with a special type is the SecurityIQ connector so just return that
            if (SecurityIQConnector.CONNECTOR_TYPE.equals(bean.getAppObjectBean().getType())) {
                AttributeDTO tmp = getSIQAttributeDTO(bean);
                attrDTO = tmp;
            }
            // Stays null for every type except the SecurityIQ one, so callers must handle a null
            // result.
            AttributeDTO result = attrDTO;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Get the specific subclass of AttributeDTO for SIQ
     */
    public static AttributeDTO getSIQAttributeDTO(SchemaDTO dto) {
        JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(getSIQAttributeDTOJoinPoint, null, null, dto);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // No type check is done here, so a direct caller gets an SIQAttributeDTO for any
            // SchemaDTO.
            AttributeDTO result = new SIQAttributeDTO(dto);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspectInstance;
    }

    // Builds the static join points used for tracing.
    private static void preClinit() {
        // Static parts created here carry this class and file name into each trace record.
        Factory factory = new Factory("AttributeDTOFactory.java", AttributeDTOFactory.class);
        constructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.web.application.AttributeDTOFactory", "", "", ""), 15);
        getAttributeDTOJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getAttributeDTO", "branobex.web.application.AttributeDTOFactory", "branobex.web.application.SchemaDTO", "bean", "", "branobex.web.application.AttributeDTO"), 20);
        getSIQAttributeDTOJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSIQAttributeDTO", "branobex.web.application.AttributeDTOFactory", "branobex.web.application.SchemaDTO", "dto", "", "branobex.web.application.AttributeDTO"), 29);
        initializerJoinPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.web.application.AttributeDTOFactory"), 17);
    }
}
