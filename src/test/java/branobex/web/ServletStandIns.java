/*
 * Supplies proxy-based servlet objects for the web tests. The session and the request answer from
 * a caller's map or from fixed values. Response records its status, headers, redirect and error in
 * plain fields that a test reads afterwards. All three go through proxy, which routes each
 * interface call by method name to a Handler and answers Object's own methods itself. A call that
 * a handler does not list throws UnsupportedOperationException, so a test fails at once when the
 * tested code uses something not modelled here.
 */
package branobex.web;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Plain stand-ins for the servlet objects the web tests drive, built with
 * java.lang.reflect.Proxy: each answers the calls the tested code makes and
 * records what it was told.
 */
class ServletStandIns {

    /** A session keeping its attributes in a map. */
    static HttpSession session(Map<String, Object> attributes) {
        // The attributes live in the caller's map, so after the call a test can read what the code
        // stored.
        return proxy(HttpSession.class, (name, args) -> {
            switch (name) {
                case "setAttribute": attributes.put((String) args[0], args[1]); return null;
                case "getAttribute": return attributes.get(args[0]);
                case "removeAttribute": attributes.remove(args[0]); return null;
                // Any other session call throws, as the default case shows.
                default: throw new UnsupportedOperationException(name);
            }
        });
    }

    /** A request to the URL, under the context path, with the session. */
    static HttpServletRequest request(String contextPath, String url, HttpSession session) {
        return proxy(HttpServletRequest.class, (name, args) -> {
            switch (name) {
                case "getSession": return session;
                case "getContextPath": return contextPath;
                case "getRequestURL": return new StringBuffer(url);
                // The URI is the URL with its scheme and host removed, leaving the path that
                // starts with the context path.
                case "getRequestURI": return url.replaceFirst("^[a-z]+://[^/]*", "");
                // The servlet path drops the context path prefix and everything from a semicolon
                // on: with context /app and path /app/login;x=1 it is /login.
                case "getServletPath": return url.replaceFirst("^[a-z]+://[^/]*", "").substring(contextPath.length()).replaceFirst(";.*", "");
                // Path info is always null, so everything after the context path counts as the
                // servlet path.
                case "getPathInfo": return null;
                default: throw new UnsupportedOperationException(name);
            }
        });
    }

    /**
     * The state of a response: status, headers, redirect, the error sent,
     * and whether it was committed.
     */
    static class Response {
        /**
         * Starts at 200, as a fresh servlet response does.
         */
        int status = HttpServletResponse.SC_OK;
        final Map<String, List<String>> headers = new LinkedHashMap<>();
        String redirect;
        Integer errorCode;
        String errorMessage;
        boolean committed;
        String contentType = "text/plain";
        String encoding = "UTF-8";
        Locale locale = Locale.ENGLISH;

        HttpServletResponse proxy() {
            return ServletStandIns.proxy(HttpServletResponse.class, (name, args) -> {
                switch (name) {
                    // A redirect commits the response, as it would in a container.
                    case "sendRedirect": redirect = (String) args[0]; committed = true; return null;
                    case "getStatus": return status;
                    case "setStatus": status = (Integer) args[0]; return null;
                    case "isCommitted": return committed;
                    case "sendError":
                        errorCode = (Integer) args[0];
                        status = errorCode;
                        // sendError(int) leaves the message null, while sendError(int, String)
                        // keeps it.
                        errorMessage = (args.length > 1) ? (String) args[1] : null;
                        committed = true;
                        return null;
                    case "containsHeader": return headers.containsKey(args[0]);
                    // setHeader replaces all values with one, and addHeader appends; headers keep
                    // their insertion order.
                    case "setHeader": headers.put((String) args[0], new ArrayList<>(List.of((String) args[1]))); return null;
                    case "addHeader": headers.computeIfAbsent((String) args[0], k -> new ArrayList<>()).add((String) args[1]); return null;
                    case "getHeaderNames": return new ArrayList<>(headers.keySet());
                    case "getHeaders": return (Collection<String>) headers.get(args[0]);
                    // reset clears the headers and the status but keeps the redirect, the error
                    // and the committed flag.
                    case "reset": headers.clear(); status = HttpServletResponse.SC_OK; return null;
                    case "getLocale": return locale;
                    case "setLocale": locale = (Locale) args[0]; return null;
                    case "getCharacterEncoding": return encoding;
                    case "setCharacterEncoding": encoding = (String) args[0]; return null;
                    case "getContentType": return contentType;
                    case "setContentType": contentType = (String) args[0]; return null;
                    default: throw new UnsupportedOperationException(name);
                }
            });
        }
    }

    interface Handler {
        /**
         * Receives the method name and its arguments, which are never null.
         */
        Object call(String method, Object[] args) throws Exception;
    }

    @SuppressWarnings("unchecked")
    static <T> T proxy(Class<T> type, Handler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
            (p, m, args) -> {
                // Object's methods are answered here without reaching the handler: an identity
                // hash, identity equality, and a type name for toString.
                if (m.getDeclaringClass() == Object.class) {
                    switch (m.getName()) {
                        case "hashCode": return System.identityHashCode(p);
                        case "equals": return p == args[0];
                        default: return type.getSimpleName() + " stand-in";
                    }
                }
                // A call with no arguments gets an empty array, so handlers can index args without
                // a null check.
                return handler.call(m.getName(), (args != null) ? args : new Object[0]);
            });
    }
}
