/*
 * Immutable value for one cached resource. The one-file constructor leaves the wildcard list null.
 * The wildcard constructor joins the matched file paths into one string separated by
 * PATH_SEPARATOR, and isWildcard tests that string for null.
 */
package branobex.web.tags.resourceInclude.cache;

import java.util.List;

/**
 * A packed resource as the cache holds it: the path it is served under and
 * the file it comes from, or, for a wildcard resource, the files combined
 * into it.
 */
public class Resource {

    /**
     * Separates the file paths of a wildcard resource in
     * {@link #getWildcardAbsolutePaths()}.
     */
    public static final String PATH_SEPARATOR = ";";

    private final String mappedPath;

    private final String absolutePath;

    /**
     * Null marks a one-file resource; for a wildcard resource, files a.js and b.js give
     * "a.js;b.js".
     */
    private final String wildcardAbsolutePaths;

    /**
     * A resource packed from one file.
     */
    public Resource(final String mappedPath, final String absolutePath) {
        this.mappedPath = mappedPath;
        this.absolutePath = absolutePath;
        this.wildcardAbsolutePaths = null;
    }

    /**
     * A wildcard resource combined from the given files; its absolute path is
     * the wildcard path it was asked for.
     */
    public Resource(final String mappedPath, final String absolutePath, final List<String> combinedAbsolutePaths) {
        this.mappedPath = mappedPath;
        this.absolutePath = absolutePath;
        // An empty list gives the empty string, not null, so the resource still counts as
        // wildcard. A null list, or a null element in it, makes String.join throw a
        // NullPointerException.
        this.wildcardAbsolutePaths = String.join(PATH_SEPARATOR, combinedAbsolutePaths);
    }

    public String getMappedPath() {
        return mappedPath;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    /**
     * Whether the resource combines the files a wildcard path matched.
     */
    public boolean isWildcard() {
        return wildcardAbsolutePaths != null;
    }

    /**
     * The absolute paths of the combined files, joined by
     * {@link #PATH_SEPARATOR}; null for a resource from one file.
     */
    public String getWildcardAbsolutePaths() {
        return wildcardAbsolutePaths;
    }
}
