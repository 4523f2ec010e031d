package branobex.web.tags;

import javax.faces.component.html.HtmlOutputText;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * Extension of HtmlOutputText to add additional render token forcing
 * a new rendererType of "branobex.web.tags.OutputXmlText"
 *
 */
public class HtmlOutputXmlText extends HtmlOutputText {
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        // ajc$preClinit has to run first because it assigns ajc$tjp_1, which initLogger receives.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.web.tags.HtmlOutputXmlText");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_1);
    }

    @SuppressWarnings("deprecation")
    public HtmlOutputXmlText() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // The renderer type drops the Html prefix of the class name. The render kit must hold
            // a renderer under exactly "branobex.web.tags.OutputXmlText", or this component has
            // nothing to render it.
            setRendererType("branobex.web.tags.OutputXmlText");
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
        Factory factory = new Factory("HtmlOutputXmlText.java", HtmlOutputXmlText.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.web.tags.HtmlOutputXmlText", "", "", ""), 20);
        ajc$tjp_1 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.web.tags.HtmlOutputXmlText"), 0);
    }

}
