/*
 * Wraps each request in a context created for the session's principal, or in one created without a
 * user name when there is no session or principal. The context is released in a finally block
 * after the rest of the chain has run.
 */
package branobex.web;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.tools.GeneralException;

/**
 * Binds a BranoBexContext for the logged-in user (the session's principal)
 * to the thread of each page request, as BaseBean, the converters and the
 * beans that call BranoBexFactory.getCurrentContext() expect, and releases
 * it when the request ends, whether it succeeded or not. A context that
 * someone else bound to the thread already is used and left to its owner.
 */
public class ContextFilter implements Filter {

    private static final Log log = LogFactory.getLog(ContextFilter.class);

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
        throws IOException, ServletException {
        // When a context is already bound, nothing is created or released here, so the outer
        // owner's context is not torn down in the middle of the request.
        if (BranoBexFactory.peekCurrentContext() != null) {
            chain.doFilter(request, response);
            return;
        }
        // getSession(false) avoids creating a session for a request that has none.
        HttpSession session = ((HttpServletRequest) request).getSession(false);
        Object user = (session != null) ? session.getAttribute(BaseBean.ATT_PRINCIPAL) : null;
        BranoBexContext context;
        try {
            context = (user != null) ? BranoBexFactory.createContext(user.toString()) : BranoBexFactory.createContext();
        } catch (GeneralException e) {
            // A failed creation stops the request before the chain runs. Nothing needs releasing,
            // because no context exists.
            throw new ServletException("Unable to create a context for the request", e);
        }
        try {
            chain.doFilter(request, response);
        } finally {
            // A failed release is logged, not thrown, so it does not replace an exception already
            // leaving the chain.
            try {
                BranoBexFactory.releaseContext(context);
            } catch (GeneralException e) {
                log.error("Unable to release the request's context", e);
            }
        }
    }
}
