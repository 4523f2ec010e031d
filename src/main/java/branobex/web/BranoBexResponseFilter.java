package branobex.web;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.web.util.WebUtil;

/**
 * A filter that handles unauthorized (401) HTTP responses, applying any configured
 * overrides of the response code, message and "WWW-Authenticate" header, and
 * optionally removing the "WWW-Authenticate" header altogether.
 * 
 */
public class BranoBexResponseFilter implements Filter {

    /**
     * The init parameters for this filter.
     */
    private static final String INIT_PARAM_IGNORED_PATHS = "ignoredPaths";
    
    /**
     * Log
     */
    private static Log log = LogFactory.getLog(BranoBexResponseFilter.class);

    /**
     * The paths that will be ignored and not processed by this filter.
     */
    private List<String> ignoredPaths;
     
    /* (non-Javadoc)
     * @see javax.servlet.Filter#init(javax.servlet.FilterConfig)
     */
    public void init(FilterConfig config) throws ServletException {      
        
        String ignore = config.getInitParameter(INIT_PARAM_IGNORED_PATHS);
        if (null != ignore) {
            // Without this parameter the list stays null and no request is ignored.
            this.ignoredPaths = Util.csvToList(ignore);
        }
    }

    /* (non-Javadoc)
     * @see javax.servlet.Filter#doFilter(javax.servlet.ServletRequest, javax.servlet.ServletResponse, javax.servlet.FilterChain)
     */
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
        throws IOException, ServletException {

        if (ignore((HttpServletRequest)request)) {
            chain.doFilter(request, response);
        } else {
            // Only pass along the chain when the response is not already unauthorized
            if ((null != response) && (HttpServletResponse.SC_UNAUTHORIZED != ((HttpServletResponse)response).getStatus())) {
                chain.doFilter(request, response);
            }

            if (null != response) {
                HttpServletResponse httpResp = (HttpServletResponse)response;
                if (HttpServletResponse.SC_UNAUTHORIZED == httpResp.getStatus()) {
                    int retCode = httpResp.getStatus();
                    String retMessage = null;
                    String retHeader = "Basic Realm=\"IdentityIQ\"";
                    Map<String, Object> overrides = new HashMap<String, Object>();
                    boolean overriden = false;

                    // When overrides apply, all three defaults are replaced, including with null,
                    // which then falls back to sendError without a message.
                    if (WebUtil.getUnauthorizedResponseOverride(retCode, retMessage, retHeader, overrides)) {
                        overriden = true;
                        retCode = (Integer)overrides.get("httpUnauthorizedResponseCode");
                        retMessage = (String)overrides.get("httpUnauthorizedResponseMessage");
                        retHeader = (String)overrides.get("httpUnauthorizedResponseHeader");
                    }

                    // A committed response can no longer change its headers or status, so it is
                    // left as is; a warning is logged only when an override was configured.
                    if (httpResp.isCommitted()) {
                        if (overriden) {
                            log.warn("A committed and unauthorized servlet response has been detected and cannot be overridden.", new GeneralException());
                        }
                    } else {
                        // The default Basic realm value is never applied by itself; the header is
                        // touched only when an override exists.
                        if (retHeader != null && overriden) {
                            if ("stripHeader".contentEquals(retHeader) && httpResp.containsHeader("WWW-Authenticate")) {
                                stripAuthenticateHeader(httpResp);
                            } else if (!"stripHeader".contentEquals(retHeader)) {
                                httpResp.setHeader("WWW-Authenticate", retHeader);
                            }
                        }

                        if (retMessage != null) {
                            // sendError commits the response, so every header change must happen
                            // before this point.
                            httpResp.sendError(retCode, retMessage);
                        } else {
                            httpResp.sendError(retCode);
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the header "WWW-Authenticate" from the HTTP response.  This is done by re-setting the response, which removes
     * all response headers and content and re-applying all response headers leaving out the one to be removed.
     * 
     * @param response A valid HttpServletResponse object.
     */
    private void stripAuthenticateHeader (HttpServletResponse response) {
        Locale locale = response.getLocale();
        String origCE = response.getCharacterEncoding();
        String origCT = response.getContentType();
        
        Map<String, Collection<String>> newHeaders = new HashMap<String, Collection<String>>();
        // The same name collection is reused after the reset to replay the kept headers, so it is
        // read before the reset.
        Collection<String> names = response.getHeaderNames();
        for (String name : Util.iterate(names)) {
            if (!"WWW-Authenticate".contentEquals(name)) {
                Collection<String> vals = response.getHeaders(name);
                newHeaders.put(name, vals);
            }
        }
        // Resetting clears headers, status and any buffered body, so the locale, encoding, content
        // type and remaining headers are captured beforehand and re-applied here. The status is
        // set again afterwards by sendError.
        response.reset();
        response.setLocale(locale);
        response.setCharacterEncoding(origCE);
        response.setContentType(origCT);

        for (String name : Util.iterate(names)) {
            for (String val : Util.iterate(newHeaders.get(name))) {
                response.addHeader(name, val);
            }
        }
    }

    /**
     * Verifies that this filter should be ignored based on the init parameter paths supplied.
     * 
     * @return true when a path exists in the ignoredPaths list; otherwise, false.
     */
    private boolean ignore (HttpServletRequest request) {
        if (null != ignoredPaths) {
            String url = request.getRequestURL().toString();
            for (String ignoredPath : ignoredPaths) {
                // This is a substring match on the full URL, host included, so "/rest" also
                // matches "/restore".
                if (url.indexOf(ignoredPath) > -1) {
                    return true;
                }
            }
        }
        return false;
    }
}
