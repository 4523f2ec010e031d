/*
 * Holds a name and a state string on an XML object, and reports each constructor and accessor call
 * to a TracingAspect. Each method builds a JoinPoint from a static part prepared at class
 * initialization and reports entry. It then does its work and reports exit with the result, or
 * reports the throwable and rethrows it. The static initializer must build the static parts before
 * initLogger reads one of them.
 */
package branobex.object;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;
import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLProperty;

public class ExtState extends AbstractXmlObject {

	private static final long serialVersionUID = -783989636106929649L;
	private String name;
	private String state;

	public ExtState() {
		// The constructor has no work of its own, so entry and exit are reported back to back; a
		// throwable from either call is reported through traceConstructorThrow and rethrown.
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, t);
			throw t;
		}
	}

	/**
	 * Only the getters carry XMLProperty; the setters have no marker.
	 */
	@XMLProperty
	public String getName() {
		JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// The field is read into ret$ once, so the value reported at exit is the same one
			// returned.
			String ret$ = name;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, ret$);
			return ret$;
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, t);
			throw t;
		}
	}

	public void setName(String name) {
		JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, name);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			this.name = name;
			// Setters return nothing, so null is reported as the exit value.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, t);
			throw t;
		}
	}

	@XMLProperty
	public String getState() {
		JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			String ret$ = state;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, ret$);
			return ret$;
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, t);
			throw t;
		}
	}

	public void setState(String state) {
		JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, state);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			this.state = state;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, t);
			throw t;
		}
	}
	
	/**Code below added for debug tracing**/ 
	private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

	/**
	 * Every join point in this class goes through this one static instance, assigned once in the
	 * static initializer.
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	}

	static {
		// Must run before initLogger below, which passes ajc$tjp_5; that field stays null until
		// this call assigns it.
		ajc$preClinit();
		ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect
				.ajc$createAspectInstance("branobex.object.ExtState");
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ExtState.ajc$tjp_5);
	}

	private static JoinPoint.StaticPart ajc$tjp_0;

	private static JoinPoint.StaticPart ajc$tjp_1;

	private static JoinPoint.StaticPart ajc$tjp_2;

	private static JoinPoint.StaticPart ajc$tjp_3;

	private static JoinPoint.StaticPart ajc$tjp_4;

	private static JoinPoint.StaticPart ajc$tjp_5;

	private static void ajc$preClinit() {
		// One Factory, tied to this class and its source file name, builds one static part for
		// each traced point: the constructor, the four accessors and static initialization.
		Factory localFactory = new Factory("ExtState.java", ExtState.class);
		ajc$tjp_0 = localFactory.makeSJP("constructor-execution", localFactory
				.makeConstructorSig("1",
						"branobex.object.ExtState", "", "", ""),
				30);
		ajc$tjp_1 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "getName",
						"branobex.object.ExtState", "", "", "", "java.lang.String"), 34);
		ajc$tjp_2 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "setName",
						"branobex.object.ExtState", "java.lang.String", "name", "", "void"), 38);
		ajc$tjp_3 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "getState",
						"branobex.object.ExtState", "", "", "", "java.lang.String"), 43);
		ajc$tjp_4 = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("1", "setState",
						"branobex.object.ExtState", "java.lang.String", "state", "", "void"), 47);
		// Describes the class's static initialization; this is the part handed to initLogger.
		ajc$tjp_5 = localFactory.makeSJP("staticinitialization",
				localFactory.makeInitializerSig("8",
						"branobex.object.ExtState"), 0);
	}

}
