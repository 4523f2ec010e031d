/*
 * Renders a password-style input that does not echo its real value and that carries the
 * component's placeholder attribute. getEndTextToRender swaps any non-empty value for a fixed
 * dummy, installs a wrapping response writer for the length of the inherited rendering call, and
 * puts the original writer back afterwards. The wrapper passes all output through and only adds
 * the placeholder after an input start tag. Class loading first builds the join-point descriptors,
 * then the aspect instance, then the logger used for debug output.
 */
package branobex.web.tags;

import java.io.IOException;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.context.ResponseWriterWrapper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * A Renderer for a "secret" input field. A non-empty current value is
 * replaced by a dummy value before rendering, and the component's
 * placeholder attribute is written on the rendered input element.
 */
public class SecretRenderer extends com.sun.faces.renderkit.html_basic.SecretRenderer {
    
    /**
     * Set in the static block; getEndTextToRender uses it, so it must be assigned before any
     * rendering happens.
     */
    private static Log log; 

	// begin aspect inserted 
	private static transient TracingAspect tracingAspectInstance;
	private static JoinPoint.StaticPart constructorPoint;
	private static JoinPoint.StaticPart getEndTextToRenderPoint;
	private static JoinPoint.StaticPart initializerPoint;
	static {
		initJoinPoints();
		tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.web.tags.SecretRenderer");
		try {
			log = LogFactory.getLog(SecretRenderer.class);
		} catch (Throwable e) {
			// An ExceptionInInitializerError is passed on without calling initLogger; any other
			// failure from getLog still gets initLogger before it is rethrown, which leaves log
			// unset.
			if (e instanceof ExceptionInInitializerError) {
				throw (ExceptionInInitializerError) e;
			}
			ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initializerPoint);
			throw e;
		}
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initializerPoint);
	}
	// end aspect inserted 
    
    
    /**
     * Default constructor.
     */
    public SecretRenderer() {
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
     * Renders the field with a dummy value in place of any real one and
     * adds the placeholder attribute to the input element.
     */
    protected void getEndTextToRender(FacesContext context,
                                      UIComponent component,
                                      String currentValue)
        throws IOException
    {
		JoinPoint joinPoint = Factory.makeJP(getEndTextToRenderPoint, this, this,
				new Object[] { context, component, currentValue });
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
	        // Null and empty values pass through unchanged, so an empty field stays empty; any
	        // other value, for example "abc", is rendered as the dummy, which keeps the submitted
	        // secret out of the page.
	        if (currentValue != null && currentValue.length() > 0) {
	            log.debug("Reseting value of secret component to tsewraf");
	            currentValue = "tsewraf";
	        }
	        final ResponseWriter writer = context.getResponseWriter();
	        // writer is captured as final so the anonymous wrapper can delegate every call it does
	        // not override to it through getWrapped.
	        ResponseWriter resWriter = new ResponseWriterWrapper() {
	        	ResponseWriter w = writer;
	            
	            public ResponseWriter getWrapped() {
	            	return w;
	            }
	            
	            public void startElement(String name, UIComponent component) throws IOException {
	            	super.startElement(name, component);
	            	// The name check ignores case, so "INPUT" matches too. The component here is
	            	// the one handed to startElement, and its placeholder attribute must be a
	            	// String because of the cast; with placeholder "Password" the tag gets
	            	// placeholder="Password" right after it is opened, while attributes can still
	            	// be added.
	            	if ("input".equalsIgnoreCase(name)) {
	                    // lookup placeholder
	                    Map<String,Object> attributes = component.getAttributes();
	                    String placeholderValue = (String)attributes.get("placeholder");
	            		if (placeholderValue != null) {
	            			super.writeAttribute("placeholder", placeholderValue, "placeholder");
	            		}           		
	            	}
	            }
	        };
	        // The wrapper is active only for the inherited call; restoring writer afterwards keeps
	        // later components on the context's own writer.
	        context.setResponseWriter(resWriter);
	        super.getEndTextToRender(context, component, currentValue);
	        context.setResponseWriter(writer);
			// null is reported as the result because the method is void.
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
		Factory factory = new Factory("SecretRenderer.java", SecretRenderer.class);
		constructorPoint = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("1", "branobex.web.tags.SecretRenderer", "", "", ""), 33);
		getEndTextToRenderPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("4", "getEndTextToRender", "branobex.web.tags.SecretRenderer",
				"javax.faces.context.FacesContext:javax.faces.component.UIComponent:java.lang.String",
				"context:component:currentValue", "java.io.IOException", "void"), 41);
		initializerPoint = factory.makeSJP("staticinitialization",
				factory.makeInitializerSig("8", "branobex.web.tags.SecretRenderer"), 26);
	}
	// end aspect inserted 

}
