/*
 * Holds one LDAP attribute type read from its definition text: the constructor takes the attribute
 * name and the full definition string and keeps its description, its syntax and whether it can
 * hold several values. The getters return those fields unchanged, and equality and hashing use
 * only the name, ignoring case. Every constructor and method reports entry, exit or a thrown error
 * to one shared TracingAspect instance. That instance and the join point descriptions it receives
 * are set up once, during class initialization, before any object can be built.
 */
package branobex.tools.ldap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;

public class AttributeDefinition {
	
	private String name;

	private String description;

	private String syntax;

	private boolean multi;

    /* AspectJ generated code */
    
	private static transient TracingAspect ajc$perSingletonInstance;

	/**
	 * Returns the shared tracing aspect. It is null until ajc$postClinit has run in the static
	 * block.
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return ajc$perSingletonInstance;
	}
	
	static {
		// Join points must exist first, because ajc$postClinit passes ajc$staticinit$0 to
		// initLogger and would otherwise pass null.
		ajc$initJoinPoints();
		ajc$postClinit();
	}

	/* AspectJ generated code */

	private static void ajc$postClinit() {
		// Creates the one aspect instance used by every traced member of this class, keyed by the
		// class's full name.
		ajc$perSingletonInstance = TracingAspect.ajc$createAspectInstance("branobex.tools.ldap.AttributeDefinition");
		
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$staticinit$0);
	}
	

	/* AspectJ generated code */

    private static JoinPoint.StaticPart ajc$constructor$0;
    private static JoinPoint.StaticPart ajc$attribute$1;
    private static JoinPoint.StaticPart ajc$method$2;
    private static JoinPoint.StaticPart ajc$attribute$3;
    private static JoinPoint.StaticPart ajc$method$4;
    private static JoinPoint.StaticPart ajc$attribute$5;
    private static JoinPoint.StaticPart ajc$method$6;
    private static JoinPoint.StaticPart ajc$staticinit$0;

    /* AspectJ generated code */

	private static void ajc$initJoinPoints() {
		// Builds one static part for each traced member, and one for class initialization. Each
		// member later pairs its own part with the runtime arguments when it calls Factory.makeJP.
		Factory eajc$Factory = new Factory("AttributeDefinition.java", AttributeDefinition.class);
		
		ajc$constructor$0 = eajc$Factory.makeSJP("constructor-execution", eajc$Factory.makeConstructorSig("1", "branobex.tools.ldap.AttributeDefinition", "java.lang.String:java.lang.String", "attrName:attrDef", "branobex.tools.GeneralException"), 43);
		ajc$attribute$1 = eajc$Factory.makeSJP("method-execution", eajc$Factory.makeMethodSig("1", "getName", "branobex.tools.ldap.AttributeDefinition", "", "", "", "java.lang.String"), 54);
		ajc$method$2 = eajc$Factory.makeSJP("method-execution", eajc$Factory.makeMethodSig("1", "getDescription", "branobex.tools.ldap.AttributeDefinition", "", "", "", "java.lang.String"), 61);
		ajc$attribute$3 = eajc$Factory.makeSJP("method-execution", eajc$Factory.makeMethodSig("1", "getSyntax", "branobex.tools.ldap.AttributeDefinition", "", "", "", "java.lang.String"), 69);
		ajc$method$4 = eajc$Factory.makeSJP("method-execution", eajc$Factory.makeMethodSig("1", "isMulti", "branobex.tools.ldap.AttributeDefinition", "", "", "", "boolean"), 76);
		ajc$attribute$5 = eajc$Factory.makeSJP("method-execution", eajc$Factory.makeMethodSig("1", "equals", "branobex.tools.ldap.AttributeDefinition", "java.lang.Object", "o", "", "boolean"), 81);
		ajc$method$6 = eajc$Factory.makeSJP("method-execution", eajc$Factory.makeMethodSig("1", "hashCode", "branobex.tools.ldap.AttributeDefinition", "", "", "", "int"), 90);
		ajc$staticinit$0 = eajc$Factory.makeSJP("staticinitialization", eajc$Factory.makeInitializerSig("8", "branobex.tools.ldap.AttributeDefinition"), 0);
	}
	
    /* AspectJ generated code */

	public AttributeDefinition(String attrName, String attrDef) throws GeneralException {
		// The join point records this object and both arguments, so the entry trace can show what
		// the definition was built from.
		JoinPoint joinPoint = Factory.makeJP(ajc$constructor$0, this, this, attrName, attrDef);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
			
			this.name = attrName;
			// Description and syntax are pulled from attrDef by keyword through LDAPUtil, so their
			// values depend on that helper's parsing.
			this.description = LDAPUtil.getRFC2252QuotedAttribute(attrDef, "DESC");
			this.syntax = LDAPUtil.getRFC2252StringAttribute(attrDef, "SYNTAX");
			this.multi = !(attrDef.indexOf("SINGLE-VALUE") != -1);
			
			// The exit is traced only after all four fields are set, so a parse failure reaches
			// the catch instead.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
		} catch (Throwable t) {
			// Any error, including GeneralException, is traced and then rethrown unchanged, so
			// callers still see the original failure.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, t);
			throw t;
		}
	}
	
	/* AspectJ generated code */

	public String getName() {
		JoinPoint joinPoint = Factory.makeJP(ajc$attribute$1, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			
			String result = name;
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint,result);
			
			return result;
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint,t);
			throw t;
		}
	}
	
	/* AspectJ generated code */

	public String getDescription() {
		JoinPoint joinPoint = Factory.makeJP(ajc$method$2, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			
			String result = description;
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint,result);
			
			return result;
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint,t);
			throw t;
		}
	}
	
	/* AspectJ generated code */

	public String getSyntax() {
		JoinPoint joinPoint = Factory.makeJP(ajc$attribute$3, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			
			String result = syntax;
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint,result);
			
			return result;
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint,t);
			throw t;
		}
	}
	
	/* AspectJ generated code */

	public boolean isMulti() {
		JoinPoint joinPoint = Factory.makeJP(ajc$method$4, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			
			boolean result = multi;
			
			// The primitive result is boxed because the exit trace receives the return value as an
			// object.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint,Conversions.booleanObject(result));
			
			return result;
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint,t);
			throw t;
		}
	}
	
	/* AspectJ generated code */    
	
	@Override
	public boolean equals(Object o) {
		JoinPoint joinPoint = Factory.makeJP(ajc$attribute$5, this, this, o);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			
			boolean result;
			// A null argument fails instanceof, so equals returns false without tracing an error.
			if (!(o instanceof AttributeDefinition)) {
				result = false;
			} else {
				// Names compare after lowercasing, so "CN" and "cn" are equal. A null name in
				// either object throws NullPointerException, which the catch traces and rethrows.
				result = (this.name.toLowerCase().equals(((AttributeDefinition)o).getName().toLowerCase()));
			}
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint,Conversions.booleanObject(result));
			
			return result;
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint,t);
			throw t;
		}
	}
	
	/* AspectJ generated code */    

	@Override
	public int hashCode() {
		JoinPoint joinPoint = Factory.makeJP(ajc$method$6, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			
			// Hashing the lowercased name matches equals: "CN" and "cn" both hash as "cn", so
			// equal definitions land in the same hash bucket.
			int result = this.name.toLowerCase().hashCode();
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint,Conversions.intObject(result));
			
			return result;
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint,t);
			throw t;
		}
	}
	
}
