package branobex.web.tags;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * Subclass of the JSF InputSecret tag that generates code
 * to render our InputSecret component.
 *
 */
public class InputSecretTag extends com.sun.faces.taglib.html_basic.InputSecretTag {
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;

    static {
        // ajc$preClinit has to run first because it assigns ajc$tjp_3, which initLogger receives,
        // and the join points the methods below use.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.web.tags.InputSecretTag");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_3);
    }


    /**
     * Adds nothing beyond tracing. All tag attribute handling comes from the superclass.
     */
    public InputSecretTag() {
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


    /**
     * Return "branobex.web.tags.Secret" as our renderer type.
     */
    public String getRendererType() {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The renderer type and the component type below share the string
            // "branobex.web.tags.Secret", but they are looked up in separate places: the render
            // kit for the renderer and the application for the component. The value passed to
            // traceMethodExit is a separate literal, so keep it equal to s.
            String s = "branobex.web.tags.Secret";
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, "branobex.web.tags.Secret");
            return s;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Return the component type we will be instantiating on the server.
     */
    public String getComponentType() {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The component for this tag is created under this type, so something must be
            // registered under it for creation to succeed.
            String s = "branobex.web.tags.Secret";
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, "branobex.web.tags.Secret");
            return s;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("InputSecretTag.java", InputSecretTag.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.web.tags.InputSecretTag", "", "", ""), 12);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRendererType", "branobex.web.tags.InputSecretTag", "", "", "",
                "java.lang.String"), 15);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getComponentType", "branobex.web.tags.InputSecretTag", "", "", "",
                "java.lang.String"), 16);
        ajc$tjp_3 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.web.tags.InputSecretTag"), 0);
    }

}
