/*
 * Gives a base implementation of IntegrationInterface. In it, configure accepts its argument map
 * and does nothing, while ping, listRoles, addRole, deleteRole, provision and getRequestStatus
 * each throw a plain Exception whose message names the operation. The constructor and each method
 * build a join point carrying that member's descriptor and arguments and pass it to one shared
 * TracingAspect: entry is traced first, then exit on a normal return, or the throw before the
 * error is rethrown. The static initializer fills all nine descriptors before it creates the
 * aspect, because the aspect's logger is initialized from the last one.
 */
package branobex.integration;

import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * @desc This AbstractIntegration is to inherit Integration Interface
 */
public class AbstractIntegration implements IntegrationInterface
{

	/**
	 * Aspect shared by the whole class; it is assigned once during class initialization and
	 * returned by localAspectOf.
	 */
	private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	/**
	 * Descriptors 0 to 7 belong to the constructor and the seven interface methods in declaration
	 * order; descriptor 8 describes static initialization and is used only by initLogger.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static JoinPoint.StaticPart ajc$tjp_2;
	private static JoinPoint.StaticPart ajc$tjp_3;
	private static JoinPoint.StaticPart ajc$tjp_4;
	private static JoinPoint.StaticPart ajc$tjp_5;
	private static JoinPoint.StaticPart ajc$tjp_6;
	private static JoinPoint.StaticPart ajc$tjp_7;
	private static JoinPoint.StaticPart ajc$tjp_8;

	static {
		// Must come before the aspect is created, since initLogger below reads ajc$tjp_8.
		ajc$preClinit();
		ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.integration.AbstractIntegration");
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_8);
	}

	public AbstractIntegration()
	{
		// The constructor does no work of its own; the catch only traces and rethrows an error
		// raised by the trace calls themselves.
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
			throw e;
		}
	}

	@Override
	public void configure(Map args)
			throws Exception
	{
		// args goes into the join point so the trace can record it; the map is never read, so null
		// or empty maps are accepted.
		JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, args);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// null stands in for the result because configure returns void.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	@Override
	public String ping()
			throws Exception
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// This Exception is caught just below, passed to traceMethodThrow and rethrown
			// unchanged, so callers receive the checked Exception with this message.
			throw new Exception("ping: not implemented");
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	@Override
	public List listRoles()
			throws Exception
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// Follows the same pattern as ping: the trace call, then an Exception rethrown after
			// traceMethodThrow.
			throw new Exception("listRoles: not implemented");
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	@Override
	public RequestResult addRole(RoleDefinition def)
			throws Exception
	{
		// def is recorded in the join point only; it is never inspected, so a null value reaches
		// the throw as well.
		JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, def);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			throw new Exception("addRole: not implemented");
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	@Override
	public RequestResult deleteRole(String roleName)
			throws Exception
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, roleName);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// roleName is not checked before the throw.
			throw new Exception("deleteRole: not implemented");
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	@Override
	public RequestResult provision(String identity, ProvisioningPlan plan)
			throws Exception
	{
		// Both arguments go into the join point in parameter order, matching the two names listed
		// in descriptor 6.
		JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, identity, plan);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			throw new Exception("provision: not implemented");
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	@Override
	public RequestResult getRequestStatus(String requestID)
			throws Exception
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, requestID);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// requestID is recorded but never looked up.
			throw new Exception("getRequestStatus: not implemented");
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 *
	 * AspectJ Method for declare instance aspect of TracingAspect
	 *
	 * @return TracingAspect instance of TracingAspect
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
	{
		// Returns the instance created in the static initializer; each trace call in this class
		// goes through here.
		return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	}

	private static void ajc$preClinit() {
		// Each descriptor records the kind of join point and a signature; parameter types and
		// names are joined with colons, as in provision's entry.
		Factory factory = new Factory("AbstractIntegration.java", AbstractIntegration.class);
		ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.integration.AbstractIntegration", "", "", ""), 31);
		ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "configure", "branobex.integration.AbstractIntegration", "java.util.Map", "args", "java.lang.Exception", "void"), 34);
		ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "ping", "branobex.integration.AbstractIntegration", "", "", "java.lang.Exception", "java.lang.String"), 38);
		ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "listRoles", "branobex.integration.AbstractIntegration", "", "", "java.lang.Exception", "java.util.List"), 43);
		ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addRole", "branobex.integration.AbstractIntegration", "branobex.integration.RoleDefinition", "def", "java.lang.Exception", "branobex.integration.RequestResult"), 48);
		ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deleteRole", "branobex.integration.AbstractIntegration", "java.lang.String", "roleName", "java.lang.Exception", "branobex.integration.RequestResult"), 53);
		ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "provision", "branobex.integration.AbstractIntegration", "java.lang.String:branobex.integration.ProvisioningPlan", "identity:plan", "java.lang.Exception", "branobex.integration.RequestResult"), 59);
		ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRequestStatus", "branobex.integration.AbstractIntegration", "java.lang.String", "requestID", "java.lang.Exception", "branobex.integration.RequestResult"), 65);
		ajc$tjp_8 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.integration.AbstractIntegration"), 0);
	}
}
