/*
 * Holds five text attributes of one entitlement: application, application id, entitlement name,
 * entitlement value and display value. Each is readable through an @XMLProperty getter and
 * writable through a plain setter. Every getter, setter and the constructor report to one
 * per-class TracingAspect in a fixed order: entry first, then exit with the result (null for
 * setters). If anything in the try block throws, the throwable is reported and then rethrown. The
 * static initializer must run preClinit first, since the join point static parts it builds feed
 * both initLogger and every later Factory.makeJP call.
 */
package branobex.object.accesshistory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A mutable holder with no validation: any field may be null, empty or equal to another, and
 * nothing ties the five values together.
 */
@XMLClass
public class PolicyViolationRemediationEntitlement {

	/**
	 * All five fields start null because the constructor only traces and assigns nothing, so
	 * getters return null until the matching setter has run.
	 */
	private String application;
	private String applicationId;
	private String entitlementName;
	private String entitlementValue;
	private String entitlementDisplayValue;

	/**
	 * Reads the field between the entry and exit trace calls and hands that same value to
	 * traceMethodExit, so the trace records exactly what the caller receives; final stops
	 * subclasses from replacing this traced path.
	 */
	@XMLProperty
	public final String getApplication() {
		// A fresh JoinPoint is built per call from the static part prepared in preClinit, with
		// this object as both this and target and no arguments.
		JoinPoint localJoinPoint = Factory.makeJP(getApplicationPoint, this, this);
		TracingAspect localTracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
		try {
			localTracingAspect.traceMethodEntry(localJoinPoint);
			String str = this.application;
			localTracingAspect.traceMethodExit(localJoinPoint, str);
			return str;
		} catch (Throwable e) {
			localTracingAspect.traceMethodThrow(localJoinPoint, e);
			throw e;
		}
	}

	/**
	 * Stores the argument as given, null or empty included; the join point carries the new value
	 * as its single argument so entry tracing can show it.
	 */
	public final void setApplication(String application) {
		JoinPoint localJoinPoint = Factory.makeJP(setApplicationPoint, this, this, application);
		TracingAspect localTracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
		try {
			localTracingAspect.traceMethodEntry(localJoinPoint);
			this.application = application;
			// Exit is traced with null because the method returns void; if this call throws, the
			// field has already been assigned and stays changed even though the caller gets the
			// exception.
			localTracingAspect.traceMethodExit(localJoinPoint, null);
		} catch (Throwable e) {
			localTracingAspect.traceMethodThrow(localJoinPoint, e);
			throw e;
		}
	}

	@XMLProperty
	public final String getApplicationId() {
		JoinPoint localJoinPoint = Factory.makeJP(getApplicationIdPoint, this, this);
		TracingAspect localTracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
		try {
			localTracingAspect.traceMethodEntry(localJoinPoint);
			String str = this.applicationId;
			localTracingAspect.traceMethodExit(localJoinPoint, str);
			return str;
		} catch (Throwable e) {
			localTracingAspect.traceMethodThrow(localJoinPoint, e);
			throw e;
		}
	}

	public final void setApplicationId(String applicationId) {
		JoinPoint localJoinPoint = Factory.makeJP(setApplicationIdPoint, this, this, applicationId);
		TracingAspect localTracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
		try {
			localTracingAspect.traceMethodEntry(localJoinPoint);
			this.applicationId = applicationId;
			localTracingAspect.traceMethodExit(localJoinPoint, null);
		} catch (Throwable e) {
			localTracingAspect.traceMethodThrow(localJoinPoint, e);
			throw e;
		}
	}

	@XMLProperty
	public final String getEntitlementName() {
		JoinPoint localJoinPoint = Factory.makeJP(getEntitlementNamePoint, this, this);
		TracingAspect localTracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
		try {
			localTracingAspect.traceMethodEntry(localJoinPoint);
			String str = this.entitlementName;
			localTracingAspect.traceMethodExit(localJoinPoint, str);
			return str;
		} catch (Throwable e) {
			localTracingAspect.traceMethodThrow(localJoinPoint, e);
			throw e;
		}
	}

	public final void setEntitlementName(String entitlementName) {
		JoinPoint localJoinPoint = Factory.makeJP(setEntitlementNamePoint, this, this, entitlementName);
		TracingAspect localTracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
		try {
			localTracingAspect.traceMethodEntry(localJoinPoint);
			this.entitlementName = entitlementName;
			localTracingAspect.traceMethodExit(localJoinPoint, null);
		} catch (Throwable e) {
			localTracingAspect.traceMethodThrow(localJoinPoint, e);
			throw e;
		}
	}

	@XMLProperty
	public final String getEntitlementValue() {
		JoinPoint localJoinPoint = Factory.makeJP(getEntitlementValuePoint, this, this);
		TracingAspect localTracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
		try {
			localTracingAspect.traceMethodEntry(localJoinPoint);
			String str = this.entitlementValue;
			localTracingAspect.traceMethodExit(localJoinPoint, str);
			return str;
		} catch (Throwable e) {
			localTracingAspect.traceMethodThrow(localJoinPoint, e);
			throw e;
		}
	}

	public final void setEntitlementValue(String entitlementValue) {
		JoinPoint localJoinPoint = Factory.makeJP(setEntitlementValuePoint, this, this, entitlementValue);
		TracingAspect localTracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
		try {
			localTracingAspect.traceMethodEntry(localJoinPoint);
			this.entitlementValue = entitlementValue;
			localTracingAspect.traceMethodExit(localJoinPoint, null);
		} catch (Throwable e) {
			localTracingAspect.traceMethodThrow(localJoinPoint, e);
			throw e;
		}
	}

	@XMLProperty
	public final String getEntitlementDisplayValue() {
		JoinPoint localJoinPoint = Factory.makeJP(getEntitlementDisplayValuePoint, this, this);
		TracingAspect localTracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
		try {
			localTracingAspect.traceMethodEntry(localJoinPoint);
			String str = this.entitlementDisplayValue;
			localTracingAspect.traceMethodExit(localJoinPoint, str);
			return str;
		} catch (Throwable e) {
			localTracingAspect.traceMethodThrow(localJoinPoint, e);
			throw e;
		}
	}

	public final void setEntitlementDisplayValue(String entitlementDisplayValue) {
		JoinPoint localJoinPoint = Factory.makeJP(setEntitlementDisplayValuePoint, this, this,
				entitlementDisplayValue);
		TracingAspect localTracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
		try {
			localTracingAspect.traceMethodEntry(localJoinPoint);
			this.entitlementDisplayValue = entitlementDisplayValue;
			localTracingAspect.traceMethodExit(localJoinPoint, null);
		} catch (Throwable e) {
			localTracingAspect.traceMethodThrow(localJoinPoint, e);
			throw e;
		}
	}

	/**
	 * Does no work besides tracing: entry and exit are reported back to back, and the throw path
	 * is reached only if the tracer itself fails.
	 */
	public PolicyViolationRemediationEntitlement() {
		JoinPoint localJoinPoint = Factory.makeJP(constructorPoint, this, this);
		TracingAspect localTracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
		try {
			localTracingAspect.traceConstructorEntry(localJoinPoint);
			localTracingAspect.traceConstructorExit(localJoinPoint);
		} catch (Throwable e) {
			localTracingAspect.traceConstructorThrow(localJoinPoint, e);
			throw e;
		}
	}

	/**
	 * Creates one Factory for this class and from it one static part per traced member plus the
	 * static-initialization part; every traced member needs its own entry here and a matching
	 * field below.
	 */
	private static void preClinit() {
		Factory localFactory = new Factory("PolicyViolationRemediationEntitlement.java",
				PolicyViolationRemediationEntitlement.class);
		constructorPoint = localFactory.makeSJP("constructor-execution",
				localFactory.makeConstructorSig("1",
						"branobex.object.accesshistory.PolicyViolationRemediationEntitlement", "", "", ""),
				16);
		// Getters are described with empty parameter lists and java.lang.String as return type,
		// setters with one String parameter named as in the method and void; these strings must
		// follow any rename for traces to name the member correctly.
		getApplicationPoint = localFactory.makeSJP("method-execution",
				localFactory
						.makeMethodSig("11", "getApplication",
								"branobex.object.accesshistory.PolicyViolationRemediationEntitlement", "", "", "",
								"java.lang.String"),
				30);
		getEntitlementDisplayValuePoint = localFactory.makeSJP("method-execution",
				localFactory
						.makeMethodSig("11", "getEntitlementDisplayValue",
								"branobex.object.accesshistory.PolicyViolationRemediationEntitlement", "", "", "",
								"java.lang.String"),
				66);
		setEntitlementDisplayValuePoint = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("11", "setEntitlementDisplayValue",
						"branobex.object.accesshistory.PolicyViolationRemediationEntitlement", "java.lang.String",
						"entitlementDisplayValue", "", "void"),
				70);
		// The static-initialization part is used only once, by initLogger when the class loads.
		initPoint = localFactory.makeSJP("staticinitialization",
				localFactory.makeInitializerSig("8",
						"branobex.object.accesshistory.PolicyViolationRemediationEntitlement"),
				0);
		setApplicationPoint = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("11", "setApplication",
						"branobex.object.accesshistory.PolicyViolationRemediationEntitlement", "java.lang.String",
						"application", "", "void"),
				34);
		getApplicationIdPoint = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("11", "getApplicationId",
						"branobex.object.accesshistory.PolicyViolationRemediationEntitlement", "", "", "",
						"java.lang.String"),
				39);
		setApplicationIdPoint = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("11", "setApplicationId",
						"branobex.object.accesshistory.PolicyViolationRemediationEntitlement", "java.lang.String",
						"applicationId", "", "void"),
				43);
		getEntitlementNamePoint = localFactory.makeSJP("method-execution",
				localFactory
						.makeMethodSig("11", "getEntitlementName",
								"branobex.object.accesshistory.PolicyViolationRemediationEntitlement", "", "", "",
								"java.lang.String"),
				48);
		setEntitlementNamePoint = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("11", "setEntitlementName",
						"branobex.object.accesshistory.PolicyViolationRemediationEntitlement", "java.lang.String",
						"entitlementName", "", "void"),
				52);
		getEntitlementValuePoint = localFactory.makeSJP("method-execution",
				localFactory
						.makeMethodSig("11", "getEntitlementValue",
								"branobex.object.accesshistory.PolicyViolationRemediationEntitlement", "", "", "",
								"java.lang.String"),
				57);
		setEntitlementValuePoint = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("11", "setEntitlementValue",
						"branobex.object.accesshistory.PolicyViolationRemediationEntitlement", "java.lang.String",
						"entitlementValue", "", "void"),
				61);
	}

	/**
	 * One tracer shared by every instance; the static block sets it once and afterwards it is only
	 * read.
	 */
	private static transient TracingAspect tracingAspectInstance;
	/**
	 * Static parts filled by preClinit and read on every call to build that call's JoinPoint.
	 */
	private static JoinPoint.StaticPart constructorPoint;
	private static JoinPoint.StaticPart getApplicationPoint;
	private static JoinPoint.StaticPart setApplicationPoint;
	private static JoinPoint.StaticPart getApplicationIdPoint;
	private static JoinPoint.StaticPart setApplicationIdPoint;
	private static JoinPoint.StaticPart getEntitlementNamePoint;
	private static JoinPoint.StaticPart setEntitlementNamePoint;
	private static JoinPoint.StaticPart getEntitlementValuePoint;
	private static JoinPoint.StaticPart setEntitlementValuePoint;
	private static JoinPoint.StaticPart getEntitlementDisplayValuePoint;
	private static JoinPoint.StaticPart setEntitlementDisplayValuePoint;
	private static JoinPoint.StaticPart initPoint;

	/**
	 * Each traced member fetches its tracer through this accessor, which returns whatever the
	 * static block stored.
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return tracingAspectInstance;
	}

	static {
		// preClinit must come first so initPoint exists before initLogger; Java finishes this
		// block before any constructor or method of the class can run, so they never see an unset
		// tracer.
		preClinit();
		// Asks TracingAspect for an instance under this class's fully qualified name.
		tracingAspectInstance = TracingAspect.ajc$createAspectInstance(
				"branobex.object.accesshistory.PolicyViolationRemediationEntitlement");

		// Logger setup reads the class-level static part, so it must follow both preClinit and the
		// assignment above.
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initPoint);
	}
}
