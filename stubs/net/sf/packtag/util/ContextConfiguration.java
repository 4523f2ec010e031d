/*
 * Stand-in for the pack:tag library (net.sf.packtag), which no package
 * registry serves: only the members this program calls, reading the same
 * kind of context parameters from web.xml.
 */
package net.sf.packtag.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.servlet.ServletContext;

/**
 * The pack:tag settings of a web application, read from its context
 * parameters ({@code <context-param>} in web.xml), each with a default.
 */
public class ContextConfiguration {

    public static final String CACHE_TYPE = "packtag.cache.type";
    public static final String CACHE_FILE_PATH = "packtag.cache.file.path";
    public static final String CACHE_SERVLET_PATH = "packtag.cache.servlet.path";
    public static final String CACHE_SERVLET_COMBINED_SUFFIX = "packtag.cache.servlet.combined.suffix";
    public static final String FILE_CHECK_TIMESTAMPS = "packtag.file.checktimestamps";
    public static final String HIDE_ERRORS = "packtag.hide.errors";
    public static final String TRACKING_RESOURCES = "packtag.resources.tracking";
    public static final String EXTERNAL_RESOURCES = "packtag.resources.external";
    public static final String CHARSET = "packtag.charset";
    /** Followed by the resource type, e.g. "packtag.js.strategy". */
    public static final String STRATEGY_PREFIX = "packtag.";
    public static final String STRATEGY_SUFFIX = ".strategy";

    public static final String CACHETYPE_DISABLED = "disabled";
    public static final String CACHETYPE_SERVLET = "servlet";
    public static final String CACHETYPE_FILE = "file";

    public static final String DEFAULT_CACHE_FILE_PATH = "pt";
    public static final String DEFAULT_CACHE_SERVLET_PATH = "/pack";
    public static final String DEFAULT_COMBINED_SUFFIX = "combined";

    private ContextConfiguration() {
    }

    /**
     * The cache type: disabled, servlet (kept in memory, served by a servlet)
     * or file; servlet when not set.
     */
    private static String getCacheType(ServletContext context) {
        String type = getParameter(context, CACHE_TYPE, CACHETYPE_SERVLET);
        return type.trim().toLowerCase();
    }

    public static boolean isCachetypeDisabled(ServletContext context) {
        return CACHETYPE_DISABLED.equals(getCacheType(context));
    }

    public static boolean isCachetypeServlet(ServletContext context) {
        return CACHETYPE_SERVLET.equals(getCacheType(context));
    }

    public static boolean isCachetypeFile(ServletContext context) {
        return CACHETYPE_FILE.equals(getCacheType(context));
    }

    /**
     * The folder, relative to the application's root, holding the packed
     * files when the cache type is file; without leading or trailing slash.
     */
    public static String getCacheFilePath(ServletContext context) {
        String path = getParameter(context, CACHE_FILE_PATH, DEFAULT_CACHE_FILE_PATH).trim();
        while (path.startsWith("/"))
            path = path.substring(1);
        while (path.endsWith("/"))
            path = path.substring(0, path.length() - 1);
        return path;
    }

    /**
     * The path under which the cache servlet serves the combined resources
     * packed with the named strategy: servlet path, suffix and strategy name.
     */
    public static String getCacheServletCombinedPath(ServletContext context, String strategyName) {
        String servletPath = getParameter(context, CACHE_SERVLET_PATH, DEFAULT_CACHE_SERVLET_PATH).trim();
        if (servletPath.endsWith("/"))
            servletPath = servletPath.substring(0, servletPath.length() - 1);
        String suffix = getParameter(context, CACHE_SERVLET_COMBINED_SUFFIX, DEFAULT_COMBINED_SUFFIX).trim();
        return servletPath + "/" + suffix + "/" + strategyName;
    }

    /** Whether changed source files are packed again; true when not set. */
    public static boolean isFileCheckTimestamps(ServletContext context) {
        return getBoolean(context, FILE_CHECK_TIMESTAMPS, true);
    }

    /** Whether errors are written as HTML comments instead of failing; false when not set. */
    public static boolean isHideErros(ServletContext context) {
        return getBoolean(context, HIDE_ERRORS, false);
    }

    /** Whether a resource already written in a request is left out; true when not set. */
    public static boolean isTrackingResources(ServletContext context) {
        return getBoolean(context, TRACKING_RESOURCES, true);
    }

    /** Whether resources from outside the application may be packed; false when not set. */
    public static boolean isExternalResourcesEnabled(ServletContext context) {
        return getBoolean(context, EXTERNAL_RESOURCES, false);
    }

    /**
     * The class name of the pack strategy set for a resource type ("js",
     * "css"), or null when none is set.
     */
    public static String getPackStrategyClassName(ServletContext context, String resourceType) {
        String value = context.getInitParameter(STRATEGY_PREFIX + resourceType + STRATEGY_SUFFIX);
        return (value == null || value.trim().isEmpty()) ? null : value.trim();
    }

    /** The charset of the resources; UTF-8 when not set. */
    public static Charset getCharset(ServletContext context) {
        String name = context.getInitParameter(CHARSET);
        return (name == null || name.trim().isEmpty()) ? StandardCharsets.UTF_8 : Charset.forName(name.trim());
    }

    private static String getParameter(ServletContext context, String name, String dflt) {
        String value = context.getInitParameter(name);
        return (value == null || value.trim().isEmpty()) ? dflt : value;
    }

    private static boolean getBoolean(ServletContext context, String name, boolean dflt) {
        String value = context.getInitParameter(name);
        return (value == null || value.trim().isEmpty()) ? dflt : Boolean.parseBoolean(value.trim());
    }
}
