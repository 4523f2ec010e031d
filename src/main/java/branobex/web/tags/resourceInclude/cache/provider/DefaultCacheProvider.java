/*
 * Keeps resources in memory in two hash tables, one keyed by absolute path and one by mapped path,
 * each key also carrying a locale. store writes the same Resource into both tables and can then
 * evict other entries whose absolute path text contains the new resource's path. Lookups,
 * existence checks and removals each touch only one table, so callers keep the two in step
 * themselves. init does nothing, so the provider is usable straight after construction.
 */
package branobex.web.tags.resourceInclude.cache.provider;

import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletContext;

import org.apache.commons.lang3.builder.HashCodeBuilder;

import branobex.web.tags.resourceInclude.cache.ICacheProvider;
import branobex.web.tags.resourceInclude.cache.Resource;

public class DefaultCacheProvider implements ICacheProvider {

    /**
     * Holds resources keyed by absolute path and locale; existResource and the dependent-clearing
     * loop read only this table.
     */
    private final Hashtable<PathLocaleKey, Resource> resourcesAbsolutePath;

    /**
     * Holds the same Resource objects keyed by mapped path; entries leave this table only through
     * removeMappedPath or clearCache.
     */
    private final Hashtable<PathLocaleKey, Resource> resourcesMappedPath;

    public DefaultCacheProvider() {
        resourcesAbsolutePath = new Hashtable<PathLocaleKey, Resource>();
        resourcesMappedPath = new Hashtable<PathLocaleKey, Resource>();
    }

    @Override
    public void init(final ServletContext ctx) {

    }

    @Override
    public Resource getResourceByAbsolutePath(final String absolutePath, final Locale locale) {

        return resourcesAbsolutePath.get(new PathLocaleKey(absolutePath, locale));
    }

    @Override
    public Resource getResourceByMappedPath(final String mappedPath, final Locale locale) {

        return resourcesMappedPath.get(new PathLocaleKey(mappedPath, locale));
    }

    @Override
    public boolean existResource(final String absolutePath, final Locale locale) {

        return resourcesAbsolutePath.containsKey(new PathLocaleKey(absolutePath, locale));
    }

    /**
     * Both puts use the same locale and replace any entry with an equal key; a null locale fails
     * as soon as the key is hashed.
     */
    @Override
    public void store(final Resource resource, final Locale locale, final boolean clearDependingCombinedResources) {

        resourcesAbsolutePath.put(new PathLocaleKey(resource.getAbsolutePath(), locale), resource);
        resourcesMappedPath.put(new PathLocaleKey(resource.getMappedPath(), locale), resource);
        if (clearDependingCombinedResources) {
            clearDependingCombinedResources(resource, locale);
        }
    }

    /*
     * Removes cached resources whose (wildcard) absolute paths contain the
     * absolute path of the given resource after its start.
     */
    protected void clearDependingCombinedResources(final Resource resource, final Locale locale) {

        final String absolutePath = resource.getAbsolutePath();
        // Loops over a copied array of keys because removeAbsolutePath changes the table inside
        // the loop, which a live keySet iterator would reject with
        // ConcurrentModificationException.
        for (final PathLocaleKey key : resourcesAbsolutePath.keySet().toArray(new PathLocaleKey[] { })) {
            // Each key's path is looked up under the given locale, not the key's own, so only
            // entries for that locale are examined and removed.
            final Resource currentResource = getResourceByAbsolutePath(key.getPath(), locale);
            if (currentResource != null) {
                // A wildcard resource is matched against its combined path string, so containing
                // any one member path is enough.
                final String paths = currentResource.isWildcard() ? currentResource.getWildcardAbsolutePaths() : currentResource.getAbsolutePath();
                final int idx = paths.indexOf(absolutePath);
                // A match at index 0 is skipped only for the stored resource itself. If "/a.js" is
                // stored, paths "/x.js/a.js" (index 5) and "/a.js/x.js" (index 0) are removed,
                // while "/a.js" itself stays.
                if (idx > 0 || (idx == 0 && currentResource != resource)) {
                    // Removes only the absolute-path entry; a mapped-path entry for the same
                    // resource stays in the other table.
                    removeAbsolutePath(key.getPath(), locale);
                }
            }
        }
    }

    @Override
    public void clearCache() {

        resourcesAbsolutePath.clear();
        resourcesMappedPath.clear();
    }

    /* (non-Javadoc)
     * @see branobex.web.tags.resourceInclude.cache.ICacheProvider#removeAbsolutePath(java.lang.String, java.util.Locale)
     */
    @Override
    public void removeAbsolutePath(final String absolutePath, final Locale locale) {

        resourcesAbsolutePath.remove(new PathLocaleKey(absolutePath, locale));
    }

    /* (non-Javadoc)
     * @see branobex.web.tags.resourceInclude.cache.ICacheProvider#removeMappedPath(java.lang.String, java.util.Locale)
     */
    @Override
    public void removeMappedPath(final String mappedPath, final Locale locale) {
        resourcesMappedPath.remove(new PathLocaleKey(mappedPath, locale));
    }

    /**
     * Pairs a path with a locale as a table key; locales are compared by their toString text, so
     * two Locale objects with the same text form count as equal.
     */
    private static class PathLocaleKey {

        private String path;

        private Locale locale;

        public PathLocaleKey(final String path, final Locale locale) {

            super();
            this.path = path;
            this.locale = locale;
        }

        public String getPath() {

            return this.path;
        }

        public Locale getLocale() {

            return this.locale;
        }

        @Override
        public String toString() {

            return String.format("Path: %s, Locale: %s", getPath(), getLocale().toString());
        }

        @Override
        public boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PathLocaleKey)) {
                return false;
            }

            PathLocaleKey that = (PathLocaleKey)obj;
            // A null path on this key, or a null locale on either key, makes this comparison
            // throw.
            return this.path.equals(that.getPath())
                    && this.locale.toString().equals(that.getLocale().toString());
        }

        @Override
        public int hashCode() {

           // Built from the same path and locale text that equals compares, so keys that are equal
           // also hash alike.
           return new HashCodeBuilder()
              .append(path)
              .append(locale.toString())
              .toHashCode();
        }

    }
}
