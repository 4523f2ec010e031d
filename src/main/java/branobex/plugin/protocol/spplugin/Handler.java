/*
 * Resolves spplugin URLs into connections for one plugin's resource: openConnection reads the URL
 * host as the plugin name and the path, minus one leading slash, as the resource path, and passes
 * both to PluginURLConnection. The constructor and openConnection report entry, exit and any
 * throwable to a TracingAspect instance held in a static field. The static initializer must set up
 * that instance and the join-point descriptors before either method runs.
 */
package branobex.plugin.protocol.spplugin;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * This is a URL stream handler for the plugin URL.
 * The plugin URL is of the form
 * spplugin://pluginname/resourcepath
 *
 **/
public class Handler extends URLStreamHandler {

    public static final String PROTOCOL = "spplugin";

    /**
     * return the URL connection for this URL. The URL must be of the form
     * spplugin://pluginname/resourcepath
     **/
    @Override
    protected URLConnection openConnection(URL u) throws IOException {
        // Pairs this method's static descriptor with the handler, as both this and target, and the
        // URL argument, so each trace call can report them.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, u);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String pluginName = u.getHost();
            String file       = u.getFile();
            // drop the leading slash of the resource path
            file = file.length() <= 1 || !file.startsWith("/") ? file : file.substring(1);

            PluginURLConnection connection = new PluginURLConnection(u, pluginName, file);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, connection);
            return connection;
        }
        catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            // Precise rethrow lets this compile, since the try block only throws IOException or
            // unchecked exceptions, so callers see the original failure.
            throw e;
        }
    }

    static {
        // The descriptors and aspect instance must exist before initLogger uses ajc$tjp_2 and
        // localAspectOf.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.plugin.protocol.spplugin.Handler");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(Handler.ajc$tjp_2);
    }

    public Handler() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
            return;
        }
        catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }
    /**
     * Shared by all Handler instances and null until the static initializer assigns it.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * Creates the descriptors for constructor execution, openConnection execution and static
     * initialization that the trace calls receive.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("Handler.java", Handler.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.plugin.protocol.spplugin.Handler", "", "", ""), 16);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "openConnection", "branobex.plugin.protocol.spplugin.Handler",
                "java.net.URL", "u", "java.io.IOException", "java.net.URLConnection"), 29);
        ajc$tjp_2 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.plugin.protocol.spplugin.Handler"), 0);
    }
}
