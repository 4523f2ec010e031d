/*
 * Creates cache providers by instantiating a caller-supplied class through its no-argument
 * constructor, logging the failure and returning null when that does not work. Each constructor
 * and build call reports entry, exit or throw to one shared TracingAspect instance. The static
 * initializer must run preClinit first, because the join point descriptors it fills are used when
 * that instance's logger is initialized and by every later trace call.
 */
package branobex.web.tags.resourceInclude.cache;

import net.sf.packtag.util.SafeLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class CacheProviderFactory {

    // Tracing aspect instance and join point descriptors used by the woven trace calls.
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    static {
        // Must come before initLogger, which would otherwise receive a still-null ajc$tjp_2.
        preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance(
                "branobex.web.tags.resourceInclude.cache.CacheProviderFactory");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_2);
    }

    //~~~~~~~~~~~ ~Constructors ~~~~~

    public CacheProviderFactory() {
        // Pairs the static constructor descriptor with this instance so the trace calls can report
        // it.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
            return;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            // Rethrown after tracing so the caller still sees the original failure.
            throw e;
        }
    }

    //~~~~~~~~~~~~~ ~General Methods ~~~~~~~~~~~~~~~~~~

    public ICacheProvider build(Class providerClass) {
        // The argument is included so the entry trace can report which provider class was
        // requested.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, providerClass);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            ICacheProvider cacheProvider = null;
            try {
                // Any Exception is caught, including a missing or inaccessible constructor, a
                // class that is not an ICacheProvider (ClassCastException) or a null
                // providerClass, so build returns null instead of throwing.
                cacheProvider = (ICacheProvider)providerClass.newInstance();
            } catch(Exception e) {
                SafeLogger.error(CacheProviderFactory.this.getClass(), "CacheProvider could not be instantiated " +
                                                        "(Class:"+providerClass+")", e);
            }
            ICacheProvider result = cacheProvider;
            // On failure the exit trace records null, matching what is returned.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, cacheProvider);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * Builds the three descriptors used above: ajc$tjp_0 for the constructor, ajc$tjp_1 for build
     * and ajc$tjp_2 for static initialization.
     */
    private static void preClinit(){
        Factory factory = new Factory("CacheProviderFactory.java",
                CacheProviderFactory.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1",
                        "branobex.web.tags.resourceInclude.cache.CacheProviderFactory", "", "",
                        ""), 27);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "build",
                        "branobex.web.tags.resourceInclude.cache.CacheProviderFactory",
                        "java.lang.Class", "providerClass", "",
                        "branobex.web.tags.resourceInclude.cache.ICacheProvider"), 30);
        ajc$tjp_2 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8",
                        "branobex.web.tags.resourceInclude.cache.CacheProviderFactory"), 0);
    }
}
