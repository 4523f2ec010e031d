/*
 * Renders command links whose anchor carries a target attribute. encodeBegin stores "_self" in the
 * component's attribute map when no target is set and then delegates; writeCommonLinkAttributes
 * writes the inherited attributes and then the target read from that map. Because encodeBegin
 * writes into the component's own attributes, the default stays on the component after the first
 * render. Every method reports entry, exit and any Throwable to the TracingAspect, whose instance
 * the static block creates after building the join-point descriptors.
 */
package branobex.web.tags;

import com.sun.faces.renderkit.html_basic.CommandLinkRenderer;

import java.io.IOException;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class SpCommandLinkRenderer extends CommandLinkRenderer
{

	// begin aspect inserted 
	private static transient TracingAspect tracingAspectInstance;
	private static JoinPoint.StaticPart constructorPoint;
	private static JoinPoint.StaticPart encodeBeginPoint;
	private static JoinPoint.StaticPart writeCommonLinkAttributesPoint;
	private static JoinPoint.StaticPart initializerPoint;
	static {
		initJoinPoints();
		tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.web.tags.SpCommandLinkRenderer");
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initializerPoint);
	}
	// end aspect inserted 

	/**
	 * Default constructor.
	 */
	public SpCommandLinkRenderer() {
		super();
		JoinPoint joinPoint = Factory.makeJP(constructorPoint, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, e);
			throw e;
		}
	}

	/**
	 * Encode begin override; defaults the target attribute to "_self" when
	 * none is set, so that it is always written with the link.
	 */
	public void encodeBegin(FacesContext faces, UIComponent uiComponent) throws IOException {
		JoinPoint joinPoint = Factory.makeJP(encodeBeginPoint, this, this, faces, uiComponent);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			// The target must be a String, as the cast requires.
			Map<String, Object> attr = uiComponent.getAttributes();
			String target = (String) attr.get("target");

			// Only a missing value gets the default; an empty string counts as set and is kept, so
			// target="" stays "".
			if (target == null) {
				attr.put("target", "_self");
			}

			// The default is stored before delegating, so whatever the inherited rendering reads
			// from the map already sees it.
			super.encodeBegin(faces, uiComponent);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
			throw e;
		}
	}

	protected void writeCommonLinkAttributes(ResponseWriter writer,
			UIComponent uiComponent) throws IOException {
		JoinPoint joinPoint = Factory.makeJP(writeCommonLinkAttributesPoint, this,
				this, writer, uiComponent);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			// Inherited attributes are written first, so target follows them on the element.
			super.writeCommonLinkAttributes(writer, uiComponent);
			Map<String, Object> attr = uiComponent.getAttributes();
			String target = (String) attr.get("target");
			// When this class's encodeBegin ran earlier for the same component, the map holds at
			// least "_self" here; otherwise the value is whatever the attribute map gives.
			writer.writeAttribute("target", target, "target");
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
			throw e;
		}
	}

	// begin aspect inserted 
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return tracingAspectInstance;
	}

	private static void initJoinPoints() {
		// The descriptors built here are reused by Factory.makeJP on every traced call, one for
		// each method and one for the constructor.
		Factory factory = new Factory("SpCommandLinkRenderer.java", SpCommandLinkRenderer.class);
		constructorPoint = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("1", "branobex.web.tags.SpCommandLinkRenderer", "", "", ""), 16);
		encodeBeginPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "encodeBegin", "branobex.web.tags.SpCommandLinkRenderer",
				"javax.faces.context.FacesContext:javax.faces.component.UIComponent", "context:component",
				"java.io.IOException", "void"), 20);
		writeCommonLinkAttributesPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("4", "writeCommonLinkAttributes", "branobex.web.tags.SpCommandLinkRenderer",
				"javax.faces.context.ResponseWriter:javax.faces.component.UIComponent", "writer:component",
				"java.io.IOException", "void"), 31);
		initializerPoint = factory.makeSJP("staticinitialization",
				factory.makeInitializerSig("8", "branobex.web.tags.SpCommandLinkRenderer"), 0);
	}
	// end aspect inserted 
}
