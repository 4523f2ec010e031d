package branobex.web.tags.resourceInclude;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import javax.faces.FacesException;
import javax.faces.component.UIOutput;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import net.sf.packtag.util.ContextConfiguration;

/**
 * Base class for the tag implementations, implements common operations.
 * 
 */
public abstract class BaseTag extends UIOutput {

	protected static final String EMPTY_STRING = "";
	protected static final String SLASH = "/";
	protected static final String UTF_8 = "UTF-8";

	private static final String SRC_TAG_START = "<src>";
	private static final String SRC_TAG_END = "</src>";

	protected static final String PROTOCOLL_HTTP = "http://";
	protected static final String PROTOCOLL_HTTPS = "https://";

	/** The request attribute name where we register the request resources. */
	private static final String REQUEST_RESOURCES = "packtagRequestResources";

	/** Name used in the property fo the source file location */
	private static final String ATTRIBUTE_SRC = "src";

	/** Name used in the property fo the minify flag */
	private static final String ATTRIBUTE_MINIFY = "minify";

	/** Name used in the property fo the enabled flag */
	private static final String ATTRIBUTE_ENABLED = "enabled";

	/**
	 * Name used in the property fo the serve-offset, set this in JSP to tell the
	 * Faces Tag where the file is finally deployed on the server relative from
	 * root
	 */
	private static final String ATTRIBUTE_SERVE_OFFSET = "serveOffset";
	
	static  private Boolean standardTaglibAvailable = null;

	private String src;

	private Boolean minify;

	private Boolean enabled;

	private String serveOffset;

	private FacesContext _currentFacesContext;

	/**
	 * Constructor
	 */
	public BaseTag() {

		// Null means "not set on the component", which makes the getters fall back to the value
		// binding.
		this.minify = null;
		this.enabled = null;
		this.serveOffset = null;
	}

	/**
	 * The the current <code>HttpServletRequest</code> instance.
	 * 
	 * @return The current <code>HttpServletRequest</code> instance.
	 */
	protected HttpServletRequest getServletRequest() {
		// setCurrentFacesContext must have been called first, otherwise this throws
		// NullPointerException. The same holds for getServletContext and every configuration
		// getter built on it.
		return (HttpServletRequest) this._currentFacesContext.getExternalContext().getRequest();
	}

	/**
	 * The the current <code>ServletContext</code> instance.
	 * 
	 * @return The current <code>ServletContext</code> instance.
	 */
	protected ServletContext getServletContext() {
		return (ServletContext) this._currentFacesContext.getExternalContext().getContext();
	}

	/** Defines the current facesContext for this UiComponent. */
	protected void setCurrentFacesContext(final FacesContext val) {
		_currentFacesContext = val;
	}

	/** Get the stored facesContext for this UiComponent. */
	protected FacesContext getCurrentFacesContext() {
		return _currentFacesContext;
	}

	/**
	 * Determines the absolute path for a configured source file
	 * 
	 * @param source
	 * @return absolute Path to resource for the provider context
	 */
	protected String determineAbsolutePath(String source) {

		if (source == null) {
			return null;
		}

		String result = source.trim();

		// External URLs are returned before any query stripping, so they keep their query string
		// and are never resolved against the request path.
		if (isExternalResource(result)) {
			return result;
		}
		
		// Query stripping runs before the slash check, so both absolute and relative paths lose
		// the query part. Example: "/web/js/primeConfirm.js?ln=primefaces" becomes
		// "/web/js/primeConfirm.js".
		result = parseOutExtraStuff(result);

		if (result.startsWith(SLASH)) {
			return result;
		}

		return getAbsolutePathForRelativePath(result);

	}

	/**
	 * Strip everything from a '?' on when enabled,
	 * like <code>/web/js/primeConfirm.js?ln=primefaces</code>
	 * @param path
	 * @return path without ? if applicable.
	 */
	private String parseOutExtraStuff(String path) {
		// When the tag is disabled the path is left untouched, query included.
		if (!isEnabled()) {
			return path;
		}

		final int qStart = path.indexOf('?');
		// Only qStart > 0 cuts, so a '?' at index 0 is kept.
		if (qStart > 0) {
			path = path.substring(0,qStart);
		}
		return path;
	}

	/**
	 * Create an absolute URL path for a relative one, use the uri base path,
	 * unless the # serveOffset # attribute is set.
	 * 
	 * @param relativePath
	 * @return
	 */
	private String getAbsolutePathForRelativePath(final String relativePath) {

		final String serveOffset = getServeOffset();

		// Without serveOffset, relative paths resolve against the directory of the current request
		// URI.
		if (serveOffset == null) {
			return getUriPath() + relativePath;
		} else {
			return combinePathElements(serveOffset, relativePath, SLASH);
		}

	}

	/**
	 * Create an absolute URL path from the two given parts, considering that one
	 * may end with the delimiter without creating a double //, but still
	 * insuring that we have a delimiter.
	 * 
	 * @param dir
	 * @param file
	 * @param delim
	 * @return
	 */
	private static String combinePathElements(final String dir, final String file, final String delim) {

		// Example: "/static" and "/static/" with "a.js" both give "/static/a.js". Only a trailing
		// delimiter on dir is checked, so a file starting with the delimiter still produces a
		// double one.
		if (dir.endsWith(delim)) {
			return dir + file;
		} else {
			return dir + delim + file;
		}
	}

	/**
	 * The path of the current URI.
	 * 
	 * @return This current URI path.
	 */
	private String getUriPath() {
		return cutFileFromUri(getRequestUri());
	}

	/**
	 * The current request URI.
	 * 
	 * @return The current request URI.
	 */
	private String getRequestUri() {
		return getServletRequest().getRequestURI();
	}

	/**
	 * Cut the file name from the given uri.
	 * 
	 * @param uri The uri to cut from.
	 * @return The uri without the file name.
	 */
	private String cutFileFromUri(final String uri) {
		// The trailing slash is kept. Example: "/app/pages/index.jsf" gives "/app/pages/". A URI
		// without any slash gives an empty string, since -1 + 1 is 0.
		return uri.substring(0, uri.lastIndexOf(SLASH)+1);
	}

	/**
	 * Determine a list with all packt tags of the current request.
	 * 
	 * @return The List will be empty if not existing.
	 */
	@SuppressWarnings("unchecked")
	protected List getRequestResources() {

		// The list is created once per request and shared by every tag rendered in that request,
		// so repeats are detected across tags. contains uses equals, so paths must be normalized
		// the same way before being stored or checked.
		List requestResources = (List) getServletRequest().getAttribute(REQUEST_RESOURCES);

		if (requestResources == null) {

			requestResources = new ArrayList();
			getServletRequest().setAttribute(REQUEST_RESOURCES, requestResources);

		}

		return requestResources;

	}

	/*
	 * Request resource handling
	 * 
	 * Store delivered resources in request scope to satisfy dependencies to multiple packt tags without including them
	 */

	/**
	 * Determine if the given resource was already delivered to the browser for the given current
	 * request.
	 * 
	 * @param absolutePath The absolute file path to check (normalized, but relative from app base)
	 * @return <code>true</code> if it was already delivered, otherwise <code>false</code>.
	 */
	protected boolean isResourceDelivered(final String absolutePath) {
		return getRequestResources().contains(absolutePath);
	}

	/**
	 * Determine if all the given file paths where already included at the current request.
	 * 
	 * @param absolutePathes The file paths to check.
	 * @return <code>true</code> if all were already included, otherwise <code>false</code>.
	 */
	protected boolean areResourcesDelivered(final List absolutePathes) {
		return getRequestResources().containsAll(absolutePathes);
	}

	/**
	 * Mark a single resource as delivered to the current browser during the current request.
	 * 
	 * @param absolutePath The absolute file path (normalized, but relative from app base) of the
	 *            delivered request.
	 */
	protected void addDeliveredResource(final String absolutePath) {
		getRequestResources().add(absolutePath);
	}

	/**
	 * Mark the given resources as deliverer to the current browser during the current request.
	 * 
	 * @param absolutePathes The file paths to mark (each should be normalized, but relative from app base)
	 */
	protected void addDeliveredResources(final List absolutePathes) {
		getRequestResources().addAll(absolutePathes);
	}

	/* Get and set jsp tags */

	/**
	 * Get the 'src' property.
	 * 
	 * @return
	 */
	public String getSrc() {

		String src;

		// A locally set value wins over the value binding.
		if (this.src != null) {
			// Set as a property for the UIComponent
			src = this.src;
		} else {
			// Evaluate the JSP expression contained in the property
			src = (String) evaluateValueBinding(ATTRIBUTE_SRC);
		}

		return src;

	}

	/**
	 * Set the 'src' property.
	 * 
	 * @param src
	 */
	public void setSrc(final String src) {
		this.src = src;
	}

	/**
	 * Return if the minified should be used.
	 * 
	 * @return True, if set to 'true' in the property or not set. Only when set
	 *         to false, we will return false also.
	 */
	public boolean isMinify() {

		Boolean minify;

		if (this.minify != null) {
			// Set as a property for the UIComponent
			minify = this.minify;
		} else {
			// Evaluate the JSP expression contained in the property
			minify = evaluateValueBindingBoolean(ATTRIBUTE_MINIFY, true);
		}

		// Without a local value or binding this is true, so minification is on by default.
		return minify;
	}

	/**
	 * Set the minified property. If set to false we will deliver the
	 * unminified version.
	 * 
	 * @param val
	 */
	public void setMinify(final boolean val) {
		this.minify = val;
	}

	/**
	 * Return if the pack tag is enabled right now.
	 * 
	 * @return The enabled flag to set if we shall do anything at all.
	 */
	public boolean isEnabled() {

		Boolean enabled;

		// Check if cache type is disabled, then, disable everything
		if (this.isCachetypeDisabled()) {

			enabled = Boolean.FALSE;

		} else {

			if (this.enabled != null) {
				// Set as a property for the UIComponent
				enabled = this.enabled;
			} else {
				// Evaluate the JSP expression contained in the property
				enabled = evaluateValueBindingBoolean(ATTRIBUTE_ENABLED, true);
			}
		}

		return enabled;
	}

	/**
	 * Set the serve offset path. There files will be physically located.
	 * Normally you do not need to define this, as that is getting resolve from
	 * the current path.
	 * 
	 * @param val
	 */
	public void setServeOffset(final String val) {
		this.serveOffset = val;
	}

	/**
	 * Return the serve offset path. There files will be physically located.
	 * Normally this will be null, as the serve offset is resolved out of the
	 * request.
	 * 
	 * @return val
	 */
	public String getServeOffset() {

		String serveOffset;

		if (this.serveOffset != null) {
			// Set as a property for the UIComponent
			serveOffset = this.serveOffset;
		} else {
			// Evaluate the JSP expression contained in the property
			serveOffset = (String) evaluateValueBinding(ATTRIBUTE_SERVE_OFFSET);
		}

		return serveOffset;
	}

	/**
	 * Set to false to disable this component.
	 * 
	 * @param val
	 */
	public void setEnabled(final boolean val) {
		this.enabled = val;
	}

	/* Convenience methods for easy working with value bindings */

	/**
	 * Evaluate a ValueBiding by the given property name.
	 * 
	 * @param name
	 * @return The value casted to Object, may be null.
	 */
	protected Object evaluateValueBinding(final String name) {

		Object value = null;

		final ValueBinding vb = getValueBinding(name);
		if (vb != null) {
			// Uses the thread's current FacesContext, not the one stored in _currentFacesContext.
			value = vb.getValue(FacesContext.getCurrentInstance());
		}

		return value;
	}

	/**
	 * Evaluate a ValueBiding by the given property name which must be of boolean type, or evaluate to
	 * null.
	 * 
	 * @param name Name of the property.
	 * @param defaultValue The default value when the evaluated bean property is null.
	 * @return The value evaluated.
	 */
	protected Boolean evaluateValueBindingBoolean(final String name, final Boolean defaultValue) {

		// A binding that yields a non-Boolean value throws ClassCastException here. A missing
		// binding or a null value yields defaultValue.
		final Boolean val = (Boolean) evaluateValueBinding(name);
		return val == null ? defaultValue : val;

	}

	/**
	 * Return the cache file path to store the files under.
	 * 
	 * @return The path with an ending slash.
	 */
	protected String getCacheFilePath() {
		return ContextConfiguration.getCacheFilePath(this.getServletContext());
	}

	/**
	 * Return the full path including the servlet of the cache servlet.
	 * 
	 * @param strategyName
	 * @return The full path.
	 */
	protected String getCacheServletCombinedPath(final String strategyName) {
		return ContextConfiguration.getCacheServletCombinedPath(this.getServletContext(), strategyName);
	}

	/**
	 * We simply return if the caching services are off. Each item will then be
	 * written to the response, with no modification at all and also no
	 * minification.
	 * 
	 * @return The cache flag.
	 */
	protected boolean isCachetypeDisabled() {
		return ContextConfiguration.isCachetypeDisabled(this.getServletContext());
	}

	/**
	 * Get the flag which tells if we should use a servlet to cache all
	 * resources.
	 * 
	 * @return The cache flag.
	 */
	protected boolean isCachetypeServlet() {
		return ContextConfiguration.isCachetypeServlet(this.getServletContext());
	}

	/**
	 * Get the flag which tells if we should use files to cache all
	 * resources.
	 * 
	 * @return The cache flag.
	 */
	protected boolean isCachetypeFile() {
		return ContextConfiguration.isCachetypeFile(this.getServletContext());
	}

	/**
	 * Get the flag which tells if we should that the packtag should check for
	 * changes of the source files and generate updates of the caches.
	 * 
	 * @return The check flag.
	 */
	protected boolean isFileCheckTimestamps() {
		return ContextConfiguration.isFileCheckTimestamps(this.getServletContext());
	}

	/**
	 * Get the flag which tells packtag to hide errors as HTML comments in the
	 * output instead of raising them.
	 * 
	 * @return The hide flag.
	 */
	protected boolean isHideErros() {
		return ContextConfiguration.isHideErros(this.getServletContext());
	}

	/**
	 * Tell if each element should be marked as delivered, so that is only send
	 * once per request file.
	 * 
	 * @return The tracking flag.
	 */
	protected boolean isTrackingResources() {
		return ContextConfiguration.isTrackingResources(this.getServletContext());
	}

	/**
	 * Tell if external resources, that start with the http:// or https://
	 * protocoll shall be packed/sent out also.
	 * 
	 * @return The enabled flag.
	 */
	protected boolean isExternalResourcesEnabled() {
		return ContextConfiguration.isExternalResourcesEnabled(this.getServletContext());
	}

	/**
	 * Get the classname of the PackStrategy class to use for the given resource
	 * type.
	 * 
	 * @param resourceType
	 * @return The fully qualified type.
	 */
	protected String getPackStrategyClassName(final String resourceType) {
		return ContextConfiguration.getPackStrategyClassName(this.getServletContext(), resourceType);
	}

	/**
	 * Get the configured charset for writing the packted files.
	 */
	protected Charset getCharset() {
		return ContextConfiguration.getCharset(this.getServletContext());
	}

	/**
	 * Promote an exception, either as a HTML comment within the returned page or
	 * raise a Faces Exception depending on the #isHideErros# configuration.
	 * 
	 * @param message
	 * @param ex
	 * @throws FacesException
	 * @see #isHideErros()
	 */
	protected void promoteError(final String message, final Exception ex) throws FacesException {

		// With hidden errors the message is written inside an HTML comment and rendering goes on.
		// Otherwise a FacesException stops it. Write failures are ignored.
		if (isHideErros()) {
			try {
				_currentFacesContext.getResponseWriter().write("<!-- ");
				_currentFacesContext.getResponseWriter().write(message);
				_currentFacesContext.getResponseWriter().write(" -->");
			} catch (IOException e) {
				// Ignore, just hide from output
			}
		} else {
			throw new FacesException(message);
		}

	}

	/**
	 * Gzip the given string.
	 * 
	 * @return The GZipped result.
	 */
	protected byte[] gzipString(final String text, final String charsetName) throws IOException {

		// GZIP Compression
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final GZIPOutputStream zos = new GZIPOutputStream(baos);
		final byte[] bytes = text.getBytes(charsetName);
		zos.write(bytes, 0, bytes.length);
		// finish() writes the gzip trailer into baos. Reading the bytes before it would give an
		// incomplete stream. The ByteArrayOutputStream needs no closing.
		zos.finish();

		return baos.toByteArray();
	}

	/**
	 * Return the context root into which this tag was deployed.
	 * 
	 * @return The current context root.
	 */
	protected String getContextPath() {

		String contextPath = null;

		if (HttpServletRequest.class.isAssignableFrom(getServletRequest().getClass())) {
			contextPath = getServletRequest().getContextPath();
		}
		else {
			contextPath = getContextPath(getServletContext());
		}
	


		return contextPath;

	}

	/**
	 * Hacked up method to pull context path from servlet context
	 * @param context servlet context
	 * @return context path
	 */
	private static String getContextPath(ServletContext context) {
		String contextPath = "";
		try {
			// Example: a root resource path of "/srv/webapps/myapp/" first loses its trailing
			// slash, then everything up to the last slash, leaving "myapp" and returning "/myapp".
			// Any exception, including a null resource URL, falls back to "/".
			String rootPath = context.getResource("/").getPath();
			contextPath = rootPath.substring(0, rootPath.lastIndexOf("/"));
			contextPath = contextPath.substring(contextPath.lastIndexOf("/") + 1);
		} catch (Exception e) {
			// Fall back to the root context
		}
		return "/" + contextPath;
	}

	/*
	 * Reflect the real file list to include
	 */

	/**
	 * Evaluate a given src attribute as a faces expression. Failures are
	 * written as an HTML comment and yield null.
	 * 
	 * @param source
	 * @return The evaluated source.
	 */
	protected Object evaluate(final String source) {

		Object javaObj = null;

		try {
			javaObj = _currentFacesContext.getApplication().evaluateExpressionGet(_currentFacesContext, source,
					java.lang.String.class);
		} catch (final Exception je) {

			// The stack trace is rendered inside an HTML comment in the page. If that write fails,
			// the trace goes to standard error. Either way the result is null.
			try {
				_currentFacesContext.getResponseWriter().write("<!-- ");
				je.printStackTrace(new PrintWriter(_currentFacesContext.getResponseWriter()));
				_currentFacesContext.getResponseWriter().write(" -->");
			} catch (IOException y) {
				y.printStackTrace();
			}

			javaObj = null;

		}

		return javaObj;
	}

	/**
	 * Convert the given body string into a list with all files which should be include for
	 * creating the combined resource file.
	 * 
	 * @param bodyString
	 * @return The body text, always a list, but maybe without any elements in case of an
	 *         unexpected format.
	 */
	protected List parseBody(final String bodyString) {

		List resources = new ArrayList();
		// Mark last byte of body
		final int bodyLength = bodyString.length() - 1;

		// Search source file names while processing through the list
		int bodyIndex = 0;

		// The loop takes each <src>…</src> pair from bodyIndex onward and stops as soon as either
		// marker is missing, so an unclosed <src> ends parsing without error. Example:
		// "<src>a.js</src> <src>b.js</src>" yields two entries. bodyLength is the length minus
		// one, so an empty body returns an empty list.
		while (bodyIndex < bodyLength) {

			final int indexSrcStart = bodyString.indexOf(SRC_TAG_START, bodyIndex);
			if (indexSrcStart == -1) {
				return resources;
			}

			// The end marker is searched from bodyIndex, the same place the opening marker search
			// starts, not from after the opening marker.
			final int indexSrcEnd = bodyString.indexOf(SRC_TAG_END, bodyIndex);
			if (indexSrcEnd == -1) {
				return resources;
			}

			// We found a valid source - add it to the list
			String source = bodyString.substring(indexSrcStart + SRC_TAG_START.length(), indexSrcEnd).trim();

			source = (String) evaluate(source);
			// evaluate returns null on failure and determineAbsolutePath passes null through, so
			// the list can hold null entries.
			resources.add(determineAbsolutePath(source));

			// Continue with the next element
			bodyIndex = indexSrcEnd + SRC_TAG_END.length();

		}

		return resources;
	}

	/**
	 * Return a flag telling if the given resource is from an external source.
	 * 
	 * @param source
	 * @return <code>true</code> if so, otherwise <code>false</code>.
	 */
	protected boolean isExternalResource(final String source) {
		if (source != null) {
			return source.startsWith(PROTOCOLL_HTTP) || source.startsWith(PROTOCOLL_HTTPS);

		} else {
			return false;
		}
	}

	/*
	 * Backend/Frontend handling methods
	 */

	/*
	 * Provide Tag States, needed to restore and save state in the jsp tag
	 * (non-Javadoc)
	 * 
	 * @see javax.faces.component.UIComponentBase#saveState(javax.faces.context.FacesContext)
	 */
	@Override
	public Object saveState(final FacesContext context) {

		// The slot order here must match restoreState exactly. Adding a property means growing the
		// array and reading it back at the same index.
		final Object values[] = new Object[5];
		values[0] = super.saveState(context);

		values[1] = this.src;
		values[2] = this.minify;
		values[3] = this.enabled;
		values[4] = this.serveOffset;

		return values;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.faces.component.UIComponentBase#restoreState(javax.faces.context.FacesContext, java.lang.Object)
	 */
	@Override
	public void restoreState(final FacesContext context, final Object state) {

		// The casts assume the state was produced by saveState of this class.
		final Object values[] = (Object[]) state;
		super.restoreState(context, values[0]);

		this.src = (String) values[1];
		this.minify = (Boolean) values[2];
		this.enabled = (Boolean) values[3];
		this.serveOffset = (String) values[4];

	}

}
