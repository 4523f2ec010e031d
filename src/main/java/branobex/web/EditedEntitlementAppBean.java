/*
 * Holds the application entitlement being edited and the name of the selected risk configuration
 * tab. The constructor and each accessor report entry, exit and any thrown error to a
 * TracingAspect instance. The static block first builds one join-point static part for each traced
 * member, then creates this class's aspect instance, then initializes the aspect's logger with the
 * static-initialization part. Every traced call fetches that instance through localAspectOf. Each
 * call wraps its static part, this object and any argument into a JoinPoint and hands it to the
 * hooks.
 */
package branobex.web;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class EditedEntitlementAppBean {

	/**
	 * Null from construction until setApplication runs; the getter returns whatever was last set,
	 * null included.
	 */
	private EntitlementsBarConfigBean.ApplicationEntitlement application;
	
	/**
	 * Starts as "baselineAccessRiskPanel"; the setter stores any string, including null, without
	 * checking it.
	 */
	private String currentRiskConfigTab;
	
	public EditedEntitlementAppBean() {
		
		// The join point is built before the try so the catch can pass the same point to
		// traceConstructorThrow.
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
			application = null;
			currentRiskConfigTab = "baselineAccessRiskPanel";
			// Reached only after both fields are assigned; if the entry hook throws, the exit hook
			// is skipped and the throw hook runs instead.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
			// The original throwable is rethrown after tracing, so callers still see the failure
			// unchanged.
			throw e;
		}
	}

	/**
	 * @return the application
	 */
	public EntitlementsBarConfigBean.ApplicationEntitlement getApplication() {
		JoinPoint point = Factory.makeJP(ajc$tjp_1,this,this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			EntitlementsBarConfigBean.ApplicationEntitlement result = application;
			// The exit hook receives the value about to be returned, so the trace can record the
			// result.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
			return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * @param application the application to set
	 */
	public void setApplication(EntitlementsBarConfigBean.ApplicationEntitlement application) {
		// The new value is included in the join point so the entry hook can see the argument.
		JoinPoint point = Factory.makeJP(ajc$tjp_2,this,this,application);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			this.application = application;
			// Setters return nothing, so they report null as the result.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * @return the currentRiskConfigTab
	 */
	public String getCurrentRiskConfigTab() {
		JoinPoint point = Factory.makeJP(ajc$tjp_3,this,this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			String result = currentRiskConfigTab;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
			return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * @param currentRiskConfigTab the currentRiskConfigTab to set
	 */
	public void setCurrentRiskConfigTab(String currentRiskConfigTab) {
		JoinPoint point = Factory.makeJP(ajc$tjp_4,this,this,currentRiskConfigTab);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			this.currentRiskConfigTab = currentRiskConfigTab;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}
	
	/**
	 * Fills ajc$tjp_0 to ajc$tjp_5 in order: the constructor, the four accessors, then static
	 * initialization. Each part pairs a join-point kind with a signature that names the member,
	 * its parameter types and its return type.
	 */
	private static /* synthetic */ void ajc$preClinit() {
		Factory factory = new Factory("EditedEntitlementAppBean.java", EditedEntitlementAppBean.class);
		ajc$tjp_0 = factory.makeSJP(JoinPoint.CONSTRUCTOR_EXECUTION, factory.makeConstructorSig("1", "branobex.web.EditedEntitlementAppBean", "", "", ""), 21);
		ajc$tjp_1 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getApplication", "branobex.web.EditedEntitlementAppBean", "", "", "", "branobex.web.EntitlementsBarConfigBean$ApplicationEntitlement"), 26);
		ajc$tjp_2 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setApplication", "branobex.web.EditedEntitlementAppBean", "branobex.web.EntitlementsBarConfigBean$ApplicationEntitlement", "application", "", "void"), 31);
		ajc$tjp_3 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getCurrentRiskConfigTab", "branobex.web.EditedEntitlementAppBean", "", "", "", "java.lang.String"), 35);
		ajc$tjp_4 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setCurrentRiskConfigTab", "branobex.web.EditedEntitlementAppBean", "java.lang.String", "currentRiskConfigTab", "", "void"), 39);
		ajc$tjp_5 = factory.makeSJP(JoinPoint.STATICINITIALIZATION, factory.makeInitializerSig("8", "branobex.web.EditedEntitlementAppBean"), 0);
	}

	/**
	 * Static, so every instance of this bean shares the one aspect that the static block assigns.
	 */
	private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static JoinPoint.StaticPart ajc$tjp_2;
	private static JoinPoint.StaticPart ajc$tjp_3;
	private static JoinPoint.StaticPart ajc$tjp_4;
	private static JoinPoint.StaticPart ajc$tjp_5;

	static {
		// Must run first, because initLogger below reads ajc$tjp_5, which stays null until
		// ajc$preClinit assigns it.
		ajc$preClinit();
		// Creates the aspect for this class, passing the class's fully qualified name.
		ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.web.EditedEntitlementAppBean");
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_5);
	}

	/**
	 * Returns the shared aspect instance that every constructor and accessor call traces through.
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	}
	
}
