/*
 * Gives policy executors a plugin context whose database connection and statement preparation are
 * handed to PluginBaseHelper, with each call reported to a tracing aspect. Each traced member
 * builds a JoinPoint from a static part, tells the aspect on entry, passes the result on exit, and
 * on any Throwable reports it and rethrows it unchanged. The static initializer must set the
 * static parts and the aspect instance before any constructor or method runs, because every traced
 * body reads them. Subclasses supply only the plugin name.
 */
package branobex.policy;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.plugin.PluginBaseHelper;
import branobex.plugin.PluginContext;
import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;

public abstract class BasePluginPolicyExecutor extends AbstractPolicyExecutor
    implements PluginContext {

  public BasePluginPolicyExecutor() {
    // The constructor has no body of its own, so entry and exit are reported back to back with
    // nothing in between.
    JoinPoint point = Factory.makeJP(constructorExecution, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      // The aspect only observes the failure; rethrowing keeps the caller's exception exactly as
      // thrown.
      throw e;
    }
  }

  public Connection getConnection()
      throws GeneralException {
    JoinPoint point = Factory.makeJP(getConnectionExecution, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      Connection connection = PluginBaseHelper.getConnection();
      // The connection is handed to the exit hook so tracing can record what was returned before
      // the caller gets it.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, connection);
      return connection;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }


  protected PreparedStatement prepareStatement(Connection connection, String sql, Object...params) throws SQLException {
    // The arguments go in as one array, so params stays a single nested element rather than being
    // spread out.
    JoinPoint point = Factory.makeJP(prepareStatementExecution, this, this,
        new Object[] {connection, sql, params});
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      PreparedStatement statement = PluginBaseHelper.prepareStatement(connection, sql, params);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, statement);
      return statement;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }


  /**
   * Abstract and untraced, so each concrete executor names its plugin.
   */
  public abstract String getPluginName();

  // Join points first, then the per-type tracing aspect and its logger.
  static {
    // initLogger reads staticInitialization, and localAspectOf returns tracingAspectInstance, so
    // both assignments must come before that last call or it works on null.
    initJoinPoints();
    tracingAspectInstance =
      TracingAspect.ajc$createAspectInstance("branobex.policy.BasePluginPolicyExecutor");
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(BasePluginPolicyExecutor.staticInitialization);
  }

  // Name is looked up by the per-type aspect runtime.
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return tracingAspectInstance;
  }

  /**
   * Runs once per class load and builds the static parts that every JoinPoint made later refers
   * to.
   */
  private static void initJoinPoints() {
    org.aspectj.runtime.reflect.Factory factory =
      new org.aspectj.runtime.reflect.Factory(
        "BasePluginPolicyExecutor.java", BasePluginPolicyExecutor.class);
    constructorExecution =
      factory.makeSJP("constructor-execution",
        factory.makeConstructorSig(
          "1", "branobex.policy.BasePluginPolicyExecutor", "",
          "",
          ""), 20);
    getConnectionExecution =
      factory.makeSJP("method-execution",
        factory.makeMethodSig(
          "1", "getConnection", "branobex.policy.BasePluginPolicyExecutor",
          "",
          "",
          "branobex.tools.GeneralException", "java.sql.Connection"), 33);
    prepareStatementExecution =
      factory.makeSJP("method-execution",
        factory.makeMethodSig(
          "84", "prepareStatement", 
          "branobex.policy.BasePluginPolicyExecutor",
          "java.sql.Connection:java.lang.String:[Ljava.lang.Object;", "connection:sql:params",
          "java.sql.SQLException", "java.sql.PreparedStatement"), 50);
    // This static part is passed to initLogger rather than to a traced method.
    staticInitialization =
      factory.makeSJP("staticinitialization",
        factory.makeInitializerSig("8", "branobex.policy.BasePluginPolicyExecutor"), 0);
  }

  private static transient TracingAspect tracingAspectInstance;
  private static JoinPoint.StaticPart staticInitialization;
  private static JoinPoint.StaticPart prepareStatementExecution;
  private static JoinPoint.StaticPart constructorExecution;
  private static JoinPoint.StaticPart getConnectionExecution;
}
