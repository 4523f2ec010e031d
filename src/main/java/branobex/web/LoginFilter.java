/*
 * Lets a request through when the session holds a principal, when the path is the login page, or
 * when it matches a public path. Otherwise it redirects to the login page under the application's
 * context path. init reads the public paths and the login page once, and doFilter compares them
 * with the servlet path plus path info.
 */
package branobex.web;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import branobex.tools.Util;

/**
 * Sends a request for a page to the login page unless the session holds a
 * logged-in user. The init parameter "publicPaths" lists (CSV) the paths,
 * relative to the application, open without login; "loginPage" names the
 * login page.
 */
public class LoginFilter implements Filter {

    public static final String INIT_PARAM_PUBLIC_PATHS = "publicPaths";
    public static final String INIT_PARAM_LOGIN_PAGE = "loginPage";

    private List<String> _publicPaths;
    /**
     * This default is used when the init parameter is absent or blank.
     */
    private String _loginPage = "/login.jsf";

    @Override
    public void init(FilterConfig config) throws ServletException {
        _publicPaths = Util.csvToList(config.getInitParameter(INIT_PARAM_PUBLIC_PATHS));
        String login = config.getInitParameter(INIT_PARAM_LOGIN_PAGE);
        if (!Util.isNullOrEmpty(login))
            _loginPage = login.trim();
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
        throws IOException, ServletException {
        HttpServletRequest req = (HttpServletRequest) request;
        // the servlet path and path info, unlike the request URI, never carry ";jsessionid=..."
        String path = req.getServletPath() + Objects.toString(req.getPathInfo(), "");
        HttpSession session = req.getSession(false);
        // getSession(false) keeps a request without a session from creating one just to be
        // checked.
        boolean loggedIn = session != null && session.getAttribute(BaseBean.ATT_PRINCIPAL) != null;
        if (loggedIn || path.equals(_loginPage) || isPublic(path)) {
            chain.doFilter(request, response);
        } else {
            ((HttpServletResponse) response).sendRedirect(req.getContextPath() + _loginPage);
        }
    }

    private boolean isPublic(String path) {
        if (_publicPaths != null) {
            for (String p : _publicPaths) {
                // An entry ending in "/" opens a whole subtree; any other entry must match
                // exactly. For example, /css/ admits /css/site.css, while /help admits /help but
                // not /help/faq.
                if (path.equals(p) || (p.endsWith("/") && path.startsWith(p)))
                    return true;
            }
        }
        return false;
    }

    @Override
    public void destroy() {
        _publicPaths = null;
    }
}
