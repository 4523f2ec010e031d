/*
 * On servlet start-up, when the context caches packed resources as files, this deletes the
 * existing cache folder under the web application's real path and creates it again empty. The
 * constructor and init report entry, exit and any thrown error to a shared tracing aspect. The
 * static initializer creates that aspect and passes it the static-initialization join point before
 * any instance exists.
 */
package branobex.web.tags.resourceInclude.servlet;

import java.io.File;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import net.sf.packtag.util.ContextConfiguration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class CleanupServlet extends HttpServlet
{

    private static final long serialVersionUID = 8104391455171995581L;

    /**
     * Used both to end the cache folder name and as the context path whose real location is the
     * base for that folder.
     */
    private static final String SLASH = "/";

    //AOP
    private static transient branobex.tools.TracingAspect tracingAspect;

    public CleanupServlet() {
    // A new join point is built on every construction, with this as both the executing object and
    // the target.
    JoinPoint point = Factory.makeJP(CleanupServlet.ajc$tjp_0, this, this);
    try {
        tracingAspect.traceConstructorEntry(point);
            
        tracingAspect.traceConstructorExit(point);
            
    } catch (Throwable e) {
    tracingAspect.traceConstructorThrow(point, e);
    // After the failure is traced it is rethrown unchanged, so the container still sees the
    // original error.
    throw e;
    }
    }

    @Override
    public void init(ServletConfig config) throws ServletException {
    JoinPoint point = Factory.makeJP(CleanupServlet.ajc$tjp_1, this, this, config);
    try {
        tracingAspect.traceMethodEntry(point);
        // This must run before getServletContext is used below, because the context is read from
        // the stored config.
        super.init(config);
        // Recreate the cache folder when packed resources are cached as files
        if (ContextConfiguration.isCachetypeFile(getServletContext())) {
            // The folder is resolved under the real path, which may or may not end with a
            // slash; for a real path "/srv/app" and a cache path "pt", path is "/srv/app/pt".
            final String cacheFolder = ContextConfiguration
                    .getCacheFilePath(getServletContext()) + SLASH;
            final String path = new File(getServletContext().getRealPath(SLASH), cacheFolder).getPath();

            File folder = new File(path);
            // Only a folder that already exists is deleted and recreated; if it is missing,
            // nothing is created here.
            if(folder.exists()) {
                org.springframework.util.FileSystemUtils.deleteRecursively(folder);
                folder.mkdirs();
            }
        }

        // Exit is reported with null because init returns no value.
        tracingAspect.traceMethodExit(point, null);
    } catch (Throwable e) {
        tracingAspect.traceMethodThrow(point, e);
        throw e;
    }
    }

    /**
     * Returns the one aspect instance shared by every CleanupServlet; it is null until the static
     * block assigns it.
     */
    public static branobex.tools.TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return CleanupServlet.tracingAspect;
    }

    /**
     * Static join point descriptions for the constructor, init and static initialization, filled
     * in once by the static block.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    private static JoinPoint.StaticPart ajc$tjp_1;

    private static JoinPoint.StaticPart ajc$tjp_2;

    static {
        Factory factory = new Factory("CleanupServlet.java",
                                CleanupServlet.class);
                ajc$tjp_0 = factory.makeSJP("constructor-execution",
                        factory.makeConstructorSig("1", "branobex.web.tags.resourceInclude.servlet.CleanupServlet", "", "", ""),
                        39);
                ajc$tjp_1 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "init", "branobex.web.tags.resourceInclude.servlet.CleanupServlet",
                        "javax.servlet.ServletConfig", "config", "javax.servlet.ServletException", "void"), 47);
                ajc$tjp_2 = factory.makeSJP("staticinitialization",
                        factory.makeInitializerSig("8", "branobex.web.tags.resourceInclude.servlet.CleanupServlet"), 0);
        
        tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.web.tags.resourceInclude.servlet.CleanupServlet");
        // This reads the aspect back through the accessor, so it relies on the assignment on the
        // line above.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_2);
    }

}
