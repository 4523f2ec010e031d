/*
 * Skips decoding a form that is not rendered, so request values aimed at it are not picked up,
 * while a rendered form decodes as the standard form renderer does. The constructor and decode
 * each report entry, exit and any thrown exception to a single TracingAspect instance held in a
 * static field. The static initializer must build the join point descriptions before creating that
 * aspect and initializing its logger.
 */
package branobex.web.tags;

import javax.faces.component.UIComponent;
import javax.faces.component.UIForm;
import javax.faces.context.FacesContext;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * The point of this is to not do anything if the form isn't actually
 * rendered. This prevents us from processing inputs toward the form
 * for ajax components shifted outside the rendered form over un-rendered
 * wizard steps.
 */
public class CustomFormRenderer extends com.sun.faces.renderkit.html_basic.FormRenderer {
    /**
     * Set once in the static initializer and returned by localAspectOf, so every instance shares
     * this one aspect.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Static descriptions of the traced points: tjp_0 for the constructor, tjp_1 for decode, tjp_2
     * for static initialization.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    static {
        // Must run first, because initLogger below reads ajc$tjp_2 and would otherwise receive
        // null.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.web.tags.CustomFormRenderer");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_2);
    }

    public CustomFormRenderer() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
            return;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    @Override
    public void decode(FacesContext context, UIComponent component) {
        // The join point carries this renderer and both arguments, so the aspect can see what was
        // decoded.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, context, component);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // An unrendered form is marked not submitted, so it does not report a submission even
            // when its parameters arrived in the request.
            if (component.isRendered()) {
                super.decode(context, component);
            } else {
                ((UIForm)component).setSubmitted(false);
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
            return;
        } catch (Throwable e) {
            // traceMethodExit is skipped on failure; the same exception is rethrown after logging,
            // so callers still see it.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * These signature strings describe the traced members, so renaming decode or changing its
     * parameters needs them changed here too.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("CustomFormRenderer.java", CustomFormRenderer.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.web.tags.CustomFormRenderer", "", "", ""), 10);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "decode", "branobex.web.tags.CustomFormRenderer",
                "javax.faces.context.FacesContext:javax.faces.component.UIComponent", "context:component", "", "void"),
                14);
        ajc$tjp_2 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.web.tags.CustomFormRenderer"), 0);
    }
}
