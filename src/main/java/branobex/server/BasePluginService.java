/*
 * Serves as an abstract Service that also acts as the PluginContext for plugins. Subclasses
 * provide only getPluginName. getConnection and prepareStatement delegate to static
 * PluginBaseHelper methods, and each call is wrapped in entry, exit and throw tracing. The static
 * block builds four join point descriptions, one each for the constructor, getConnection,
 * prepareStatement and static initialization, before it creates the shared per-class aspect.
 */
package branobex.server;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.plugin.PluginBaseHelper;
import branobex.plugin.PluginContext;
import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;

/**
 * Base class for plugin services.
 *
 */
@SuppressWarnings("serial")
public abstract class BasePluginService extends Service implements PluginContext
{
    // Per-type tracing aspect instance and the join point descriptions it reports
    private static transient TracingAspect tracingAspect;
    private static JoinPoint.StaticPart constructorPart;
    private static JoinPoint.StaticPart getConnectionPart;
    private static JoinPoint.StaticPart prepareStatementPart;
    private static JoinPoint.StaticPart initializerPart;

    static {
        // This must run before initLogger, which reads initializerPart.
        initStaticParts();
        tracingAspect = TracingAspect.ajc$createAspectInstance(
                "branobex.server.BasePluginService");
        tracingAspect.initLogger(initializerPart);
    }

    // Entry, exit and thrown exceptions are reported to the tracing aspect.
    public BasePluginService() {
        // Service's no-argument constructor has already run when this join point is built, so its
        // failures are not traced here.
        JoinPoint thisJoinPoint = Factory.makeJP(constructorPart, this, this);
        try {
            tracingAspect.traceConstructorEntry(thisJoinPoint);
            tracingAspect.traceConstructorExit(thisJoinPoint);
            return;
        } catch (Throwable e) {
            tracingAspect.traceConstructorThrow(thisJoinPoint, e);
            throw e;
        }
    }

    /**
     * This method is abstract and has no body, so it has no tracing join point; subclasses supply
     * the name.
     */
    @Override
    public abstract String getPluginName();

    @Override
    public Connection getConnection() throws GeneralException {
        JoinPoint thisJoinPoint = Factory.makeJP(getConnectionPart, this, this);
        try {
            tracingAspect.traceMethodEntry(thisJoinPoint);

            // Each call asks the helper again; no connection is kept on this instance.
            Connection returnValue = PluginBaseHelper.getConnection();

            tracingAspect.traceMethodExit(thisJoinPoint, returnValue);
            return returnValue;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(thisJoinPoint, e);
            // Precise rethrow limits what escapes to GeneralException and unchecked throwables.
            throw e;
        }
    }

    protected PreparedStatement prepareStatement(
            final Connection connectionCopy,
            final String sqlCopy,
            final Object... paramsCopy)
            throws SQLException {
        // The arguments are packed by hand so the join point sees exactly three of them, with the
        // varargs array as one element. For example, prepareStatement(c, sql, 1, "x") records {c,
        // sql, [1, "x"]}.
        final JoinPoint thisJoinPoint
                = Factory.makeJP(prepareStatementPart,
                this,
                this,
                new Object[] { connectionCopy, sqlCopy, paramsCopy });
        try {
            tracingAspect.traceMethodEntry(thisJoinPoint);

            // The params array is passed on unchanged, so the helper receives the same values in
            // the same order.
            PreparedStatement returnValue = PluginBaseHelper.prepareStatement(connectionCopy, sqlCopy, paramsCopy);

            tracingAspect.traceMethodExit(thisJoinPoint, returnValue);
            return returnValue;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(thisJoinPoint, e);
            // Precise rethrow keeps the declared exception to SQLException.
            throw e;
        }
    }

    // Per-type aspect instance accessor
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        // Returns the static aspect, which is shared by every subclass instance.
        return tracingAspect;
    }

    /**
     * Parameter types are joined by colons, and the varargs parameter is written in array form as
     * [Ljava.lang.Object;.
     */
    private static void initStaticParts() {
        // Factory: describes the join points (constructor, methods, static initializer)
        // of this class for the tracing aspect.
        Factory factory
                = new Factory("BasePluginService.java", BasePluginService.class);

        constructorPart = factory.makeSJP(
                "constructor-execution",
                factory.makeConstructorSig(
                        "1",
                        "branobex.server.BasePluginService",
                        "",
                        "",
                        ""),
                22);

        getConnectionPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "getConnection",
                        "branobex.server.BasePluginService",
                        "",
                        "",
                        "branobex.tools.GeneralException",
                        "java.sql.Connection"),
                35);

        prepareStatementPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "84",
                        "prepareStatement",
                        "branobex.server.BasePluginService",
                        "java.sql.Connection:java.lang.String:[Ljava.lang.Object;",
                        "connection:sql:params",
                        "java.sql.SQLException",
                        "java.sql.PreparedStatement"),
                52);

        initializerPart = factory.makeSJP(
                "staticinitialization",
                factory.makeInitializerSig(
                        "8", "branobex.server.BasePluginService"),
                0);
    }
}
