package branobex.web.tags;

import javax.faces.component.html.HtmlCommandLink;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * Extension of HtmlCommandLink to add additional render token forcing
 * a new rendererType of "branobex.web.tags.CommandLink"
 */
public class CommandLink extends HtmlCommandLink {
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        // ajc$preClinit has to run first. It assigns ajc$tjp_1, which initLogger receives on the
        // next line, and ajc$tjp_0, which every constructor call needs.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.web.tags.CommandLink");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_1);
    }

    public CommandLink() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // The renderer type picks the renderer from the render kit, so every link is drawn by
            // the one registered as "branobex.web.tags.CommandLink" rather than the standard link
            // renderer.
            setRendererType("branobex.web.tags.CommandLink");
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
        Factory factory = new Factory("CommandLink.java", CommandLink.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.web.tags.CommandLink", "", "", ""), 16);
        ajc$tjp_1 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.web.tags.CommandLink"), 0);
    }

}
