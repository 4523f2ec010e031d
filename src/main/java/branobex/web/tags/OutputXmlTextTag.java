/*
 * A JSP tag handler that reuses the standard outputText tag but reports one identifier as both its
 * component type and its renderer type, so the component it creates and the renderer that draws it
 * are both looked up under that id. Each method follows the same pattern: build a JoinPoint from a
 * static descriptor, report entry, compute the result, report exit with that result, and on any
 * Throwable report it and rethrow. The static block fills the descriptors first, then sets the
 * aspect instance, then initializes logging.
 */
package branobex.web.tags;

import com.sun.faces.taglib.html_basic.OutputTextTag;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * Output text tag whose component is rendered by the XML text renderer.
 */
public class OutputXmlTextTag extends OutputTextTag
{

	// begin aspect inserted
	private static transient TracingAspect tracingAspectInstance;
	private static JoinPoint.StaticPart constructorPoint;
	private static JoinPoint.StaticPart getRendererTypePoint;
	private static JoinPoint.StaticPart getComponentTypePoint;
	private static JoinPoint.StaticPart initializerPoint;
	static {
		initJoinPoints();
		tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.web.tags.OutputXmlTextTag");
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initializerPoint);
	}
	// end aspect inserted

	public OutputXmlTextTag() {
        super();
		// The tag itself is passed both as the executing object and as the target of the join
		// point.
		JoinPoint joinPoint = Factory.makeJP(constructorPoint, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, e);
			// Rethrowing the caught Throwable compiles without a throws clause because the try
			// body throws only unchecked exceptions, so callers see the original exception.
			throw e;
		}
    }

	/**
	 * Renderer and component type of the custom XML text output.
	 */
	public String getRendererType() {
		JoinPoint joinPoint = Factory.makeJP(getRendererTypePoint, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			String rendererType = "branobex.web.tags.OutputXmlText";
			// The exit trace receives the same string that is returned, so the trace output shows
			// the renderer id.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, rendererType);
			return rendererType;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
			throw e;
		}
	}

	public String getComponentType() {
		JoinPoint joinPoint = Factory.makeJP(getComponentTypePoint, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			String componentType = "branobex.web.tags.OutputXmlText";
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, componentType);
			return componentType;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
			throw e;
		}
	}

	// begin aspect inserted
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		// This is null until the static initializer has assigned tracingAspectInstance, and every
		// traced method in the class depends on it.
		return tracingAspectInstance;
	}

	private static void initJoinPoints() {
		// Each descriptor built here pairs a join-point kind with a signature; the methods above
		// pass these to Factory.makeJP on every call.
		Factory factory = new Factory("OutputXmlTextTag.java", OutputXmlTextTag.class);
		constructorPoint = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("1", "branobex.web.tags.OutputXmlTextTag", "", "", ""), 12);
		getRendererTypePoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getRendererType", "branobex.web.tags.OutputXmlTextTag", "", "", "",
				"java.lang.String"), 15);
		getComponentTypePoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getComponentType", "branobex.web.tags.OutputXmlTextTag", "", "", "",
				"java.lang.String"), 16);
		initializerPoint = factory.makeSJP("staticinitialization",
				factory.makeInitializerSig("8", "branobex.web.tags.OutputXmlTextTag"), 0);
	}
	// end aspect inserted
}
