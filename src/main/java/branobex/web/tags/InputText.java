package branobex.web.tags;

import javax.faces.component.html.HtmlInputText;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * Extension of HtmlInputText to add additional render token forcing
 * a new rendererType of "branobex.web.tags.InputText"
 */
public class InputText extends HtmlInputText {
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        // ajc$preClinit has to run first because it assigns ajc$tjp_1, which initLogger receives.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.web.tags.InputText");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_1);
    }

    @SuppressWarnings("deprecation")
    public InputText() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // Every instance is drawn by the renderer registered as "branobex.web.tags.InputText"
            // instead of the standard text input renderer, so that name must exist in the render
            // kit.
            setRendererType("branobex.web.tags.InputText");
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
            return;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            // Rethrown after tracing, so a failing constructor still fails.
            throw e;
        }
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("InputText.java", InputText.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.web.tags.InputText", "", "", ""), 17);
        ajc$tjp_1 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.web.tags.InputText"), 0);
    }

}
