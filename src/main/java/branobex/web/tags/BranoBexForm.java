/*
 * A JSF form component that differs from UIForm only in naming its own renderer type, with class
 * loading and construction reported to a shared TracingAspect. The static block builds the
 * join-point descriptors first, then obtains the aspect instance, and only then asks it to set up
 * logging.
 */
package branobex.web.tags;

import javax.faces.component.UIForm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class BranoBexForm extends UIForm {

	// begin aspect inserted
	private static transient TracingAspect tracingAspectInstance;
	private static JoinPoint.StaticPart constructorPoint;
	private static JoinPoint.StaticPart initializerPoint;
	static {
		initJoinPoints();
		// This must come before the next line, because localAspectOf just returns this field and
		// would give null otherwise.
		tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.web.tags.BranoBexForm");
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initializerPoint);
	}
	// end aspect inserted

	/**
	 * Default constructor.
	 */
	public BranoBexForm() {
		super();
		JoinPoint joinPoint = Factory.makeJP(constructorPoint, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
			// The renderer type is set after the entry trace, so a failure here is reported
			// through traceConstructorThrow and then rethrown unchanged.
			setRendererType("branobex.web.tags.Form");
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, e);
			throw e;
		}
	}

	// begin aspect inserted
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return tracingAspectInstance;
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("BranoBexForm.java", BranoBexForm.class);
		constructorPoint = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("1", "branobex.web.tags.BranoBexForm", "", "", ""), 10);
		initializerPoint = factory.makeSJP("staticinitialization",
				factory.makeInitializerSig("8", "branobex.web.tags.BranoBexForm"), 0);
	}
	// end aspect inserted
	
}
