/*
 * Contract for a cache of packed resources kept per locale, which can be found either by source
 * path or by served path. init is called once before any other method. store can also drop the
 * cached combined wildcard resources that contain the stored one.
 */
package branobex.web.tags.resourceInclude.cache;

import java.util.Locale;

import javax.servlet.ServletContext;

/**
 * A cache of packed resources, kept per locale under both the absolute
 * path of the resource (its file path, or the combined paths of a wildcard
 * resource) and the path it is served under.
 */
public interface ICacheProvider {

    /**
     * Called once with the servlet context before the cache is used.
     */
    void init(ServletContext ctx);

    /**
     * The resource cached under the absolute path for the locale, or null.
     */
    Resource getResourceByAbsolutePath(String absolutePath, Locale locale);

    /**
     * The resource cached under the served path for the locale, or null.
     */
    Resource getResourceByMappedPath(String mappedPath, Locale locale);

    /**
     * Whether a resource is cached under the absolute path for the locale.
     */
    boolean existResource(String absolutePath, Locale locale);

    /**
     * Cache the resource for the locale; when asked, drop the cached
     * combined resources that include it.
     */
    void store(Resource resource, Locale locale, boolean clearDependingCombinedResources);

    /**
     * Drop every cached resource.
     */
    void clearCache();

    void removeAbsolutePath(String absolutePath, Locale locale);

    void removeMappedPath(String mappedPath, Locale locale);
}
