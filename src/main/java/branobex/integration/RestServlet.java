/*
 * A base servlet for REST resources that checks each request's credentials, routes it by HTTP
 * method, splits the request path into decoded elements and writes plain status responses.
 * service() runs authenticate() first and only then dispatches, either to doDelete/doPut when a
 * "method" parameter forces it or to the container's normal method routing. Each two-argument doX
 * parses the URL and passes the path list to a three-argument doX that subclasses override; the
 * defaults answer 405. The only per-instance state is the authentication bypass flag, set once in
 * init() and read on every request.
 */
package branobex.integration;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.web.util.WebUtil;

/**
 * A servlet that implements REST.
 *
 * First we'll want to define what here that REST means and
 * how we're implementing it here. 
 * 
 * <blockquote>
 * REST stands for Representational State Transfer. (It is sometimes spelled "ReST".) 
 * It is an architectural style of networked systems first described in Roy Fielding's 
 * doctoral thesis and is gaining widespread acceptance across the Web. The REST 
 * architectural style describes the following six constraints applied to the architecture, 
 * while leaving the implementation of the individual components free to design:
 * 
 * 	Client-Server: A uniform connectivity interface for all components.
 * 	Stateless: No client context being stored on the server between requests.
 * 	Cache: Allow client caching to reduce server interaction.
 * 	Layered System: The ability to call through intermediaries.
 * 	Code on Demand (optional): The ability to download and execute code on a client, such as a Java applet.
 * 	Uniform Interface: Method invocations are standardized to the point where implementation type is unimportant. 
 * </blockquote> 
 *
 * In our implementation here we will be using HTTP methods in the
 * normal way as defined by the HTTP spec:
 * <ul> 
 * <li>GET Normal HTTP get</li>
 * <li>PUT HTTP GET with add style semantics (hopefully idempotent)</li>
 * <li>DELETE HTTP GET with delete style semantics (hopefully idempotent)</li> 
 * <li>POST Like PUT only we pass a payload in the request body.</li> 
 * </ul> 
 *
 * Concrete servlets should derive from this one and implement these
 * methods to teach it the intricacies of its URL tree.
 * 
 * This class also has a few miscellaneous utility methods that may be 
 * useful to the concrete subclass.
 */
public abstract class RestServlet extends HttpServlet {
    
    /** 
     * *****************************************************************
     *
     * CONSTANTS
     * 
     * *****************************************************************
     */

    private static final Log log = LogFactory.getLog(RestServlet.class);

    /**
     * @ignore
     * This init parameter can be used to indicate whether the subclass
     * should perform any custom authentication.  If it's true, no authentication
     * will be done.
     */
    private static final String SERVLET_PARAM_NO_AUTHN = "noAuthentication";

    /**
     * Used to determine if we should bypass authentication.
     */
    private boolean _noAuthentication;
    
    /**
     * Error code (reason) returned when a header token has expired.
     */
    private static String OAUTH_TOKEN_EXPIRED = "OAUTH_TOKEN_EXPIRED";
    
    /**
     * Error code (reason) for an unspecified token problem.
     */
    private static String UNSPECIFIED = "UNSPECIFIED";
    
    
    /** 
     * *****************************************************************
     *
     * Constructor 
     * 
     * *****************************************************************
     */

    public RestServlet() {}

    /** 
     * *****************************************************************
     *
     * Life Cycle
     * 
     * *****************************************************************
     */

    /**
     * Read the init parameter that disables authentication.
     */
    public void init(ServletConfig cfg) throws ServletException {

        // The superclass call must come first so the servlet keeps its config; the bypass flag is
        // read afterwards from the same config.
        super.init(cfg);
        
        String noAuthnParam = cfg.getInitParameter(SERVLET_PARAM_NO_AUTHN);
        // Only a case-insensitive "true" disables authentication, so a missing parameter or any
        // other value leaves it on.
        _noAuthentication = "true".equalsIgnoreCase(noAuthnParam);
    }
    
    /** 
     * *****************************************************************
     *
     * HTTP Methods 
     * 
     * *****************************************************************
     */
    
    /** 
     * Messy thing.
     * 
     * <ol> 
     * <li>Test to see if the request needs to be authenticated.
     * If so then a 401 has been set in the HTTPServletResponse
     * object and authenticate will return false.</li>
     * <li>If the "method" parameter is "delete" or "put", dispatch to
     * doDelete or doPut.</li>
     * <li>Otherwise let super do it and see what happens.</li> 
     * </ol> 
     */
    public void service(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

        boolean authenticated;
        try {
            // Authentication runs before any dispatch, and any exception it throws, including one
            // from a subclass hook, becomes a ServletException rather than a response.
            authenticated = authenticate(request, response);
        }
        catch (Exception e) {
           throw new ServletException(e);
        }

        // When authentication fails, a 401 has already been written, so nothing more is done for
        // the request.
        if (authenticated) {
            // A "method" request parameter lets a client that cannot send PUT or DELETE reach
            // those handlers. The match is case-sensitive, so "DELETE" or "Put" falls through to
            // normal routing by the real HTTP method.
            String forceMethod = request.getParameter("method");
            if ("delete".equals(forceMethod))
                doDelete(request, response);
            else if ("put".equals(forceMethod))
                doPut(request, response);
            else
                super.service(request, response);
        }
    }

    /**
     * Do the authentication if _noAuthentication is false.
     *
     * This ultimately calls performAuthentication() which is
     * an abstract method that must be implemented by the concrete
     * subclass. It should return true if the user and password are valid.
     * If the credentials are missing or rejected, a 401 response is sent
     * and false is returned.
     */
    private boolean authenticate(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        // Starts true, so with the bypass flag set or shouldAuthenticate() returning false the
        // request passes without any credentials being read.
        boolean ret = true;

        if (!_noAuthentication && shouldAuthenticate(req)) {

            String[] authArray = null;
            try {
                // Any exception while collecting credentials is treated as missing credentials and
                // answered with a 401, not a 500.
                authArray = getCredentials(req);
            }
            catch(Exception ex) {
                sendUnauthorized(resp, "Username and/or password was not found in HTTP request header or parameters.");
                ret = false;
                return ret;
            }
            // The credentials array is expected to hold the username at index 0 and the password
            // at index 1.
            String username = authArray[0];
            String password = authArray[1];

            if (performAuthentication(username, password)) {
                // User success
            } else {
                // A rejected login also writes the 401. Its message names the requested URI, and
                // sendUnauthorized logs it at error level.
                sendUnauthorized(resp, "User is unauthorized to access: " + req.getRequestURI());
                ret = false;
            }
        }

        return ret;
    }

    /**
     * Gathers both credential sources, the Authorization header and the
     * authnUsername/authnPassword parameters, and lets AuthenticationUtil pick between them.
     * Subclasses may override this to take credentials from elsewhere.
     */
    protected String[] getCredentials(HttpServletRequest req) throws Exception {
        String authorizationHeader = req.getHeader("Authorization");
        String authnUserName = req.getParameter("authnUsername");
        String authnPassword = req.getParameter("authnPassword");

        return AuthenticationUtil.getCredentials(authorizationHeader, authnUserName, authnPassword);
    }

    /**
     * Returns true if the user should be authenticated.  By default,
     * authentication is required.  A subclass can override this method
     * to implement custom authentication.
     */
    protected boolean shouldAuthenticate(HttpServletRequest req) throws Exception {
        // Subclasses can return false for some requests, for example by path, to let them through
        // without credentials.
        return true;
    }

    /**
     * A subclass should override this method to authenticate the user.
     * Returns true if the user is authenticated.
     */
    protected abstract boolean performAuthentication(String username, String password) throws Exception;

    /** 
     * *****************************************************************
     *
     * Send Response 
     * 
     * *****************************************************************
     */
    
    public static void sendResponse(HttpServletResponse response, int status, String msg) throws IOException {

        // Shorthand for a text/plain response with no reason code.
        sendResponse(response, status, msg, null, null);
    }

    public static void sendResponse(HttpServletResponse response, int status, String msg, String contentType) throws IOException {

        sendResponse(response, status, msg, contentType, null);
    }

    /**
     * Send a response with the given status and message, written
     * through the response writer as UTF-8.
     */
    public static void sendResponse(HttpServletResponse response, int status, 
                                    String msg, String contentType, String reason) throws IOException {

        // The status, content type and headers are set before the writer is obtained, since the
        // body written later commits the response.
        response.setStatus(status);

        // A null content type falls back to text/plain, and the UTF-8 charset is always appended;
        // e.g. "application/json" becomes "application/json; charset=UTF-8".
        contentType = (contentType != null) ? contentType : "text/plain";

        response.setContentType(contentType + "; charset=UTF-8");

        // Only 401 responses carry a WWW-Authenticate challenge.
        if (status == HttpServletResponse.SC_UNAUTHORIZED) {
            StringBuilder sb = new StringBuilder("Basic Realm=\"IdentityIQ\"");
            // When the reason is OAUTH_TOKEN_EXPIRED, the challenge also reports an invalid_token
            // error, so a client can tell an expired token from bad credentials.
            if(OAUTH_TOKEN_EXPIRED.equals(reason)) {
            	sb.append(" error=\"invalid_token\", error_description=\"The access token expired\"");
            }
            response.setHeader("WWW-Authenticate", sb.toString());
        }

        // avoid any ambiguity, specify the length as well
        
        if (msg != null) {

            // The length is counted in UTF-8 bytes rather than characters. For example, "é" is one
            // char but two bytes, so it sets a length of 2.
            byte[] bytes = msg.getBytes("UTF-8");
            response.setContentLength(bytes.length);
        }
        else {
            response.setContentLength(0);
        }

        // For a 401, the body is written only when WebUtil reports no unauthorized-response
        // override.
        if (HttpServletResponse.SC_UNAUTHORIZED == status) {
            // the body is skipped when an unauthorized response override applies
            if(!WebUtil.getUnauthorizedResponseOverride(0, null, null, null)) {
                PrintWriter pw = response.getWriter();
                pw.println(msg);
                pw.flush();   
            }
        }
        else {
            // Every other status always gets the message as its body.
            PrintWriter pw = response.getWriter();
            pw.println(msg);
            pw.flush();
        }

    }
    
    /**
     * Send 400 response with a message. 
     */
    public void sendSyntaxError(HttpServletResponse response, String msg) 
        throws IOException {

        // Each of these helpers sends its status through sendResponse and then logs the message at
        // error level. Only sendResult skips the log.
        sendResponse(response, HttpServletResponse.SC_BAD_REQUEST, msg);
        log.error("Bad request: " + msg);
    }
    
    /**
	 * Send 500 response with a message.
	 */
    public void sendError(HttpServletResponse response, String msg) 
        throws IOException {

        sendResponse(response, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, msg);
        log.error("Internal error: " + msg);
    }

    /**
     * Send 405 response with a message. 
     */
    public void sendMethodNotAllowed(HttpServletResponse response, String msg) 
        throws IOException {

        sendResponse(response, HttpServletResponse.SC_METHOD_NOT_ALLOWED, msg);
        log.error("Method not allowed: " + msg);
    }
    
    /**
     * Send 404 response with a message. 
     */
    public void sendResourceNotFound(HttpServletResponse response, String msg) 
        throws IOException {

        sendResponse(response, HttpServletResponse.SC_NOT_FOUND, msg);
        log.error("Not found: " + msg);
    }
        
    /**
     * Send 401 response with a message.
     */
    public void sendUnauthorized(HttpServletResponse response, String msg) 
        throws IOException {

        // Used by authenticate(). The 401 it sends picks up the WWW-Authenticate header from
        // sendResponse.
        sendResponse(response, HttpServletResponse.SC_UNAUTHORIZED, msg);
        log.error("Unauthorized: " + msg);
    }
        
    /**
	 * Send 200 response with a message.
	 */
    public void sendResult(HttpServletResponse response, String msg) 
        throws IOException {

        // A 200 success with no logging.
        sendResponse(response, HttpServletResponse.SC_OK, msg);
    }

    /** 
     * *****************************************************************
     *
     * URI Parsing Utilities 
     * 
     * *****************************************************************
     */

    /**
     * Extract the elements of the path info from the request URI,
     * URL-decode them and put them in a List<String>.
     */
    public List parseURL(HttpServletRequest req) throws Exception {

        // The path info is used only for its element count. The actual element text comes from the
        // still-encoded request URI, so an encoded character such as %2F stays inside one element
        // instead of splitting it.
        String pathStr = req.getPathInfo();

        // HttpServletRequest.getPathInfo() returns a decoded string, so we need
        // to use the requested URI as well to get the encoded path.
        String uriStr = req.getRequestURI();

        // StringTokenizer skips empty tokens, so leading, trailing or doubled slashes give no
        // empty elements. When the path info is null, delimToList returns null, the size call
        // throws, and doX reports that as a URI syntax error.
        List pathList = delimToList("/", pathStr, false);
        List uriList = delimToList("/", uriStr, false);
        // Worked example: URI "/ctx/rest/users/a%20b" with path info "/users/a b" gives uriList of
        // size 4 and pathList of size 2, so offset 2 selects ["users", "a%20b"], which decodes to
        // ["users", "a b"].
        int offset = uriList.size() - pathList.size();

        // the trailing elements of the URI correspond to the path info
        List subList = uriList.subList(offset, uriList.size());
        List resultList = new ArrayList();
        if ( subList != null ) {
            int index = 0;
            for (Iterator i = subList.iterator(); i.hasNext(); index++) {
                String uriItem = (String) i.next();
                // Each element is decoded separately as UTF-8, after splitting, so a decoded slash
                // cannot create a new element.
                uriItem = URLDecoder.decode(uriItem, "UTF-8");
                resultList.add(index, uriItem);
            }
        }
        return resultList;
    }

    /**
     * Turn the delimited portions of a URL or group listing into a list.
     */
    public static List delimToList(String delim, String src, boolean filterEmpty) {

        // A null or empty source gives null, not an empty list, so callers must check for null.
        List dest = null;

        if (src != null && src.length() > 0) {

            dest = new ArrayList();
            StringTokenizer st = new StringTokenizer(src, delim);
            while (st.hasMoreElements()) {
                // Tokens are trimmed. With filterEmpty set, tokens that were only whitespace are
                // dropped; e.g. " a , ,b" split on "," gives ["a", "b"].
                String tok = ((String)st.nextElement()).trim();
                if (!filterEmpty || tok.length() > 0)
                    dest.add(tok);
            }
        }

        return dest;
    }

    /** 
     * *****************************************************************
     *
     * Utilities
     * 
     * *****************************************************************
     */

    public static void println(Object o) {System.out.println(o);}

    /**
     * Return a path element as a string.
     */
    public String getPath(List path, int which) {

        String ret = null;

        // An index past the end, or a null element, gives null rather than an exception.
        if (path != null && path.size() > which) {

            Object obj = path.get(which);
            if(obj != null)
                ret = obj.toString();
        }

        return ret;
    }

    /**
     * Turn a comma separated URL arg into a List<String>.
     */
    public List getListArgument(HttpServletRequest req, String name) {

        // Empty entries are filtered out. An absent parameter gives null.
        String arg = req.getParameter(name);
        return delimToList(",", arg, true);
    }
    
    /**
     * Extract the payload from a POST request as a String.
     * The request body is read as raw bytes and decoded as UTF-8.
     */
    public String getPost(HttpServletRequest req) throws Exception {

        String ret = null;
        // A length of -1 (unknown) or 0 leaves the result null, so a body sent without a declared
        // length is not read.
        int len = req.getContentLength();

        if (len > 0) {

            // The flag is always true, so the byte-reading branch below is the one that runs.
            boolean binFeeder = true;

            if (!binFeeder) {

                StringBuffer sb = new StringBuffer();
                req.setCharacterEncoding("UTF-8");
                BufferedReader rdr = req.getReader();
                while (true) {
                    String ln = rdr.readLine();
                    if (ln == null) break;
                    sb.append(ln);
                }
                ret = sb.toString();
            }
            else {
                req.setCharacterEncoding("UTF-8");
                byte[] buf = new byte[8192];
                // The buffer is pre-sized to the smaller of the declared length and 8 KB. It still
                // grows as needed past that.
                ByteArrayOutputStream bos = new ByteArrayOutputStream(Math.min(len, buf.length));
                int off = 0;
                ServletInputStream is = req.getInputStream();
                // Reads until exactly the declared content length has been taken. Each call asks
                // for at most the bytes still owed, so it never reads beyond the body.
                while (off < len) {
                    int left = Math.min(len - off, buf.length);
                    // ServletInputStream.readLine stops at a newline or at the limit and keeps the
                    // newline bytes. The loop therefore gathers a multi-line body line by line
                    // without losing line breaks. A -1 before the declared length is reached means
                    // the client sent less than it promised.
                    int read = is.readLine(buf, 0, left);
                    if (read < 0)
                        throw new Exception("input stream underflow");
                    bos.write(buf, 0, read);
                    off += read;
                }
                // Decoding happens once over all the bytes, so a multi-byte UTF-8 character split
                // across two reads is still decoded correctly.
                ret = new String(bos.toByteArray(), "UTF-8");
            }
        }

        return ret;
    }

    /**
     * Parse the URI and bounce to doGet(req, res, path), which
     * subclasses can override.
     */
    public void doGet(HttpServletRequest req, HttpServletResponse res) 
        throws ServletException, IOException {

        List path = null;
        try {
            // The same pattern is repeated for POST, PUT and DELETE: a parse failure sends 400 and
            // leaves path null, so the handler is skipped.
            path = parseURL(req);
        }
        catch (Throwable t) {
            sendSyntaxError(res, "Syntax error in URI");
        }
        
        // An empty or null path, for example a request aimed at the servlet root, gets no handler
        // call and no explicit response from this method.
        if (path != null && path.size() > 0) {

            try {
                // Anything the subclass handler throws becomes a logged 500 whose body is the
                // exception's toString(). If the handler had already written a response, this adds
                // a second write to it.
                doGet(req, res, path);
            }
            catch (Throwable t) {
                log.error("Exception in doGet(): " + t, t);
                sendError(res, t.toString());
            }
        }
    }

    /**
     * The default for resources without GET; subclasses override this three-argument form, not the
     * servlet's two-argument doGet.
     */
    public void doGet(HttpServletRequest req, HttpServletResponse res, List path)
        throws Exception {

        sendMethodNotAllowed(res, "Resource does not support GET");
    }
    
    /**
     * Handle POST requests.
     */
    public void doPost(HttpServletRequest req, HttpServletResponse res) 
        throws ServletException, IOException {

        List path = null;
        try {
            path = parseURL(req);
        }
        catch (Throwable t) {
            sendSyntaxError(res, "Syntax error in URI");
        }
        
        if (path != null && path.size() > 0) {

            try {
                doPost(req, res, path);
            }
            catch (Throwable t) {
                log.error("Exception in doPost(): " + t, t);
                sendError(res, t.toString());
            }
        }
    }

    /**
     * The default for resources without POST. The body can be read with getPost().
     */
    public void doPost(HttpServletRequest req, HttpServletResponse res, List path)
        throws Exception {

        sendMethodNotAllowed(res, "Resource does not support POST");
    }

    /**
     * Handle PUT requests.
     */
    public void doPut(HttpServletRequest req, HttpServletResponse res) 
        throws ServletException, IOException {

        // Reached either by a real PUT or by service() when the "method" parameter is "put".
        List path = null;
        try {
            path = parseURL(req);
        }
        catch (Throwable t) {
            sendSyntaxError(res, "Syntax error in URI");
        }
        
        if (path != null && path.size() > 0) {

            try {
                doPut(req, res, path);
            }
            catch (Throwable t) {
                log.error("Exception in doPut(): " + t, t);
                sendError(res, t.toString());
            }
        }
    }

    
    /**
     * The default for resources without PUT; this also covers requests routed here by the "method"
     * parameter.
     */
    public void doPut(HttpServletRequest req, HttpServletResponse res, List path)
        throws Exception {

        sendMethodNotAllowed(res, "Resource does not support PUT");
    }
    
    /**
     * Handle DELETE request.
     */
    public void doDelete(HttpServletRequest req, HttpServletResponse res) 
        throws ServletException, IOException {

        // Reached either by a real DELETE or by service() when the "method" parameter is "delete".
        List path = null;
        try {
            path = parseURL(req);
        }
        catch (Throwable t) {
            sendSyntaxError(res, "Syntax error in URI");
        }
        
        if (path != null && path.size() > 0) {

            try {
                doDelete(req, res, path);
            }
            catch (Throwable t) {
                log.error("Exception in doDelete(): " + t, t);
                sendError(res, t.toString());
            }
        }
    }
    
    /**
     * The default for resources without DELETE, answering 405 as the other defaults do.
     */
    public void doDelete(HttpServletRequest req, HttpServletResponse res, List path)
        throws Exception {

        sendMethodNotAllowed(res, "Resource does not support DELETE");
    }

}
