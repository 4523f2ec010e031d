/*
 * Describes a role as an AccessItem with a name, a role type and a description, each exposed
 * through an @XMLProperty getter, and reports its access type as the fixed ROLE constant. Every
 * member wraps its body in entry, exit and throw calls on one per-class TracingAspect. Those calls
 * use join point static parts that preClinit builds in the static initializer, before the tracer
 * instance is created and its logger initialised.
 */
package branobex.object.accesshistory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * 
 * Access item for a Role
 *
 */
@XMLClass
public class RoleAccessItem extends AccessItem {

	/**
	 * All three start null because the constructor sets none, and getters return null until the
	 * matching setter runs.
	 */
	private String name;
	private String roleType;
	private String description;

	/**
	 * Overrides the parent's access type with a constant that ignores every field, so the item
	 * reports ROLE even before name or type are set, and that value is also written out as an XML
	 * property.
	 */
	@Override
	@XMLProperty
	public AccessType getAccessType() {
		JoinPoint localJoinPoint = Factory.makeJP(getAccessTypePoint, this, this);
		TracingAspect localTracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
		try {
			localTracingAspect.traceMethodEntry(localJoinPoint);
			// The same constant is handed to traceMethodExit and returned, so the trace shows
			// exactly the returned type.
			AccessType localAccessType = AccessType.ROLE;
			localTracingAspect.traceMethodExit(localJoinPoint, localAccessType);
			return localAccessType;
		} catch (Throwable e) {
			localTracingAspect.traceMethodThrow(localJoinPoint, e);
			throw e;
		}
	}

	/**
	 * Get the name of the role
	 * 
	 * @return the name of the role
	 */
	@XMLProperty
	public String getName() {
		JoinPoint localJoinPoint = Factory.makeJP(getNamePoint, this, this);
		TracingAspect localTracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
		try {
			localTracingAspect.traceMethodEntry(localJoinPoint);
			String str = this.name;
			localTracingAspect.traceMethodExit(localJoinPoint, str);
			return str;
		} catch (Throwable e) {
			localTracingAspect.traceMethodThrow(localJoinPoint, e);
			throw e;
		}
	}

	/**
	 * Set the name of the role
	 * 
	 * @param name the name of the role
	 */
	public void setName(String name) {
		// No check is made for null, empty or repeated names.
		JoinPoint localJoinPoint = Factory.makeJP(setNamePoint, this, this, name);
		TracingAspect localTracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
		try {
			localTracingAspect.traceMethodEntry(localJoinPoint);
			this.name = name;
			// If exit tracing throws, the new name is already stored.
			localTracingAspect.traceMethodExit(localJoinPoint, null);
		} catch (Throwable e) {
			localTracingAspect.traceMethodThrow(localJoinPoint, e);
			throw e;
		}
	}

	/**
	 * Get the Role type
	 * 
	 * @return the Role type
	 */
	@XMLProperty
	public String getRoleType() {
		JoinPoint localJoinPoint = Factory.makeJP(getRoleTypePoint, this, this);
		TracingAspect localTracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
		try {
			localTracingAspect.traceMethodEntry(localJoinPoint);
			String str = this.roleType;
			localTracingAspect.traceMethodExit(localJoinPoint, str);
			return str;
		} catch (Throwable e) {
			localTracingAspect.traceMethodThrow(localJoinPoint, e);
			throw e;
		}
	}

	/**
	 * Set the type of the role
	 * 
	 * @param roleType the type of the role
	 */
	public void setRoleType(String roleType) {
		JoinPoint localJoinPoint = Factory.makeJP(setRoleTypePoint, this, this, roleType);
		TracingAspect localTracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
		try {
			localTracingAspect.traceMethodEntry(localJoinPoint);
			this.roleType = roleType;
			localTracingAspect.traceMethodExit(localJoinPoint, null);
		} catch (Throwable e) {
			localTracingAspect.traceMethodThrow(localJoinPoint, e);
			throw e;
		}
	}

	/**
	 * Get the description
	 * 
	 * @return the description
	 */
	@XMLProperty
	public String getDescription() {
		JoinPoint localJoinPoint = Factory.makeJP(getDescriptionPoint, this, this);
		TracingAspect localTracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
		try {
			localTracingAspect.traceMethodEntry(localJoinPoint);
			String str = this.description;
			localTracingAspect.traceMethodExit(localJoinPoint, str);
			return str;
		} catch (Throwable e) {
			localTracingAspect.traceMethodThrow(localJoinPoint, e);
			throw e;
		}
	}

	/**
	 * Set the description
	 * 
	 * @param description the description
	 */
	public void setDescription(String description) {
		JoinPoint localJoinPoint = Factory.makeJP(setDescriptionPoint, this, this, description);
		TracingAspect localTracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
		try {
			localTracingAspect.traceMethodEntry(localJoinPoint);
			this.description = description;
			localTracingAspect.traceMethodExit(localJoinPoint, null);
		} catch (Throwable e) {
			localTracingAspect.traceMethodThrow(localJoinPoint, e);
			throw e;
		}
	}

	/**
	 * The implicit AccessItem constructor runs before this body, so its work happens before the
	 * entry trace; this body itself only traces.
	 */
	public RoleAccessItem() {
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
	 * Builds the nine static parts from one Factory named for this file; getAccessType's return
	 * type is written in binary nested form, AccessItem$AccessType, which is how the signature
	 * names the nested type.
	 */
	private static void preClinit() {
		Factory localFactory = new Factory("RoleAccessItem.java", RoleAccessItem.class);
		constructorPoint = localFactory.makeSJP("constructor-execution", localFactory
				.makeConstructorSig("1", "branobex.object.accesshistory.RoleAccessItem", "", "", ""), 11);
		getAccessTypePoint = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "getAccessType", "branobex.object.accesshistory.RoleAccessItem", "",
						"", "", "branobex.object.accesshistory.AccessItem$AccessType"),
				24);
		getNamePoint = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "getName",
				"branobex.object.accesshistory.RoleAccessItem", "", "", "", "java.lang.String"), 33);
		setNamePoint = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "setName", "branobex.object.accesshistory.RoleAccessItem",
						"java.lang.String", "name", "", "void"),
				37);
		getRoleTypePoint = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "getRoleType",
				"branobex.object.accesshistory.RoleAccessItem", "", "", "", "java.lang.String"), 42);
		setRoleTypePoint = localFactory
				.makeSJP("method-execution",
						localFactory.makeMethodSig("1", "setRoleType",
								"branobex.object.accesshistory.RoleAccessItem", "java.lang.String", "roleType", "",
								"void"),
						46);
		getDescriptionPoint = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "getDescription",
				"branobex.object.accesshistory.RoleAccessItem", "", "", "", "java.lang.String"), 51);
		setDescriptionPoint = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "setDescription",
						"branobex.object.accesshistory.RoleAccessItem", "java.lang.String", "description", "",
						"void"),
				55);
		// Built last but read first, by initLogger in the static block.
		initPoint = localFactory.makeSJP("staticinitialization",
				localFactory.makeInitializerSig("8", "branobex.object.accesshistory.RoleAccessItem"), 0);
	}

	/**
	 * Set once by the static block and read by every traced call through the accessor below.
	 */
	private static transient TracingAspect tracingAspectInstance;
	/**
	 * One static part per traced member, filled only by preClinit.
	 */
	private static JoinPoint.StaticPart constructorPoint;
	private static JoinPoint.StaticPart getAccessTypePoint;
	private static JoinPoint.StaticPart getNamePoint;
	private static JoinPoint.StaticPart setNamePoint;
	private static JoinPoint.StaticPart getRoleTypePoint;
	private static JoinPoint.StaticPart setRoleTypePoint;
	private static JoinPoint.StaticPart getDescriptionPoint;
	private static JoinPoint.StaticPart setDescriptionPoint;
	private static JoinPoint.StaticPart initPoint;

	/**
	 * Being static, it hides rather than overrides any same-named method in AccessItem, so each
	 * member here gets this class's own tracer.
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return tracingAspectInstance;
	}

	static {
		// Order matters: static parts first, then the tracer, then its logger with initPoint; Java
		// finishes this block before the constructor or any method can run.
		preClinit();
		// Requests the tracer under this class's fully qualified name.
		tracingAspectInstance = TracingAspect.ajc$createAspectInstance(
				"branobex.object.accesshistory.RoleAccessItem");

		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initPoint);
	}
}
