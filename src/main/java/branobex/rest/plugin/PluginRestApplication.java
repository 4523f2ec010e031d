/*
 * Builds the Jersey configuration for plugin REST resources when the application is constructed.
 * The resource classes are discovered from the plugins at that moment, and then the shared
 * exception mappers, JSON providers and filters are added. getPluginResourceClasses opens a
 * private context to list the stored Plugin objects, asks each cached plugin's class loader for
 * its service entries, and collects their types in the order found. Errors never stop
 * construction: they are logged, and whatever was found is registered.
 */
package branobex.rest.plugin;

import java.util.LinkedHashSet;
import java.util.ServiceLoader;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.glassfish.jersey.server.ResourceConfig;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Plugin;
import branobex.plugin.PluginsCache;
import branobex.rest.jaxrs.AuthenticationFilter;
import branobex.rest.jaxrs.ContextRequestFilter;
import branobex.rest.jaxrs.JsonMessageBodyReader;
import branobex.rest.jaxrs.JsonMessageBodyWriter;
import branobex.rest.ui.jaxrs.GeneralExceptionMapper;
import branobex.rest.ui.jaxrs.InvalidParameterExceptionMapper;
import branobex.rest.ui.jaxrs.ObjectNotFoundExceptionMapper;
import branobex.rest.ui.jaxrs.UnauthorizedAccessExceptionMapper;
import branobex.server.Environment;
import branobex.tools.GeneralException;

/**
 * The JAX-RS application of the installed plugins' REST resources (served at
 * /plugin/rest, each resource under its own path). A plugin names its
 * resources, subclasses of {@link BasePluginResource}, in its file
 * META-INF/services/branobex.rest.plugin.BasePluginResource; they are loaded
 * through the plugin's class loader in the plugin cache. Each request gets a
 * context and a logged-in user as in the UI's REST application, then
 * {@link PluginAuthorizationFilter} checks the endpoint's rights.
 */
public class PluginRestApplication extends ResourceConfig {

    private static final Log log = LogFactory.getLog(PluginRestApplication.class);

    public PluginRestApplication() {
        // Only plugins found during construction are served; the class list is not read again
        // afterwards.
        for (Class<?> resource : getPluginResourceClasses())
            register(resource);

        register(GeneralExceptionMapper.class);
        register(UnauthorizedAccessExceptionMapper.class);
        register(InvalidParameterExceptionMapper.class);
        register(ObjectNotFoundExceptionMapper.class);

        register(JsonMessageBodyWriter.class);
        register(JsonMessageBodyReader.class);

        // The filter and its Releaser work as a pair: the filter creates the context and the
        // listener frees it, so neither is useful without the other.
        register(ContextRequestFilter.class);
        register(ContextRequestFilter.Releaser.class);
        register(AuthenticationFilter.class);
        register(PluginAuthorizationFilter.class);
    }

    /**
     * The resource classes of the stored plugins whose class loaders are cached.
     */
    static Set<Class<?>> getPluginResourceClasses() {
        // A LinkedHashSet drops a class listed twice, by one plugin or by two, and keeps the order
        // of discovery.
        Set<Class<?>> classes = new LinkedHashSet<Class<?>>();
        PluginsCache cache = Environment.getEnvironment().getPluginsCache();
        BranoBexContext context = null;
        try {
            // A private context of its own is used for the lookup, released in finally whatever
            // happens.
            context = BranoBexFactory.createPrivateContext();
            for (Plugin plugin : context.getObjects(Plugin.class)) {
                // A plugin without a cached class loader is skipped, since its classes cannot be
                // loaded.
                if (!cache.isCached(plugin.getName()))
                    continue;
                try {
                    ServiceLoader<BasePluginResource> resources =
                        ServiceLoader.load(BasePluginResource.class, cache.getClassLoader(plugin.getName()));
                    // type() gives the provider class without creating an instance. A broken entry
                    // raises ServiceConfigurationError, which is caught for this plugin alone;
                    // classes added before the error are kept.
                    resources.stream().forEach(r -> classes.add(r.type()));
                } catch (RuntimeException | java.util.ServiceConfigurationError e) {
                    log.error("Unable to read the REST resources of the plugin " + plugin.getName(), e);
                }
            }
        } catch (GeneralException | RuntimeException | java.util.ServiceConfigurationError e) {
            log.error("Unable to read the REST resources of the installed plugins", e);
        } finally {
            if (context != null) {
                try {
                    BranoBexFactory.releasePrivateContext(context);
                } catch (GeneralException e) {
                    log.error("Unable to release the context", e);
                }
            }
        }
        return classes;
    }
}
