/*
 * Starts the server once for the class and drives three pieces of the request path directly:
 * LoginFilter, ContextFilter and CleanupServlet.init. Each filter test passes a lambda as the
 * filter chain and records in a one-element array what the chain saw, because a lambda can only
 * capture effectively final locals. The cleanup test builds a throwaway directory tree and answers
 * ServletContext and ServletConfig calls through proxies that throw on any method they do not
 * expect.
 */
package branobex.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Identity;
import branobex.server.Starter;
import branobex.web.util.IdentityNameListConverter;
import branobex.web.tags.resourceInclude.servlet.CleanupServlet;

/**
 * What every page request passes through: the login filter, the context
 * filter, and the pack:tag cache cleanup at start (PostgreSQL of .ci/run).
 */
class WebRequestTest {

    @BeforeAll
    static void start() {
        // One server start serves every test in the class, and the stop in the AfterAll hook is
        // its pair.
        Starter.start();
    }

    @AfterAll
    static void stop() {
        Starter.stop();
    }

    @Test
    void theLoginPageOpensWithTheSessionIdInItsUrl() throws Exception {
        ServletStandIns.Response response = new ServletStandIns.Response();
        // The array is how the chain lambda reports back that the filter handed the request on.
        boolean[] passed = { false };
        new LoginFilter().doFilter(
            ServletStandIns.request("/security", "http://localhost/security/login.jsf;jsessionid=node01abc", null),
            response.proxy(), (req, resp) -> passed[0] = true);

        // The chain ran and no redirect was set, so a login URL carrying a ;jsessionid suffix
        // passes straight through the filter.
        assertTrue(passed[0]);
        assertNull(response.redirect);
    }

    @Test
    @SuppressWarnings("unchecked")
    void aPageRequestHasTheUsersContextUntilItEnds() throws Exception {
        Map<String, Object> session = new HashMap<>();
        // The session holds only the principal name under BaseBean.ATT_PRINCIPAL, and the context
        // seen inside the chain must carry that user.
        session.put(BaseBean.ATT_PRINCIPAL, "admin");
        BranoBexContext[] during = { null };
        Object[] converted = { null };
        new ContextFilter().doFilter(
            ServletStandIns.request("/security", "http://localhost/security/accountIds.jsf", ServletStandIns.session(session)),
            new ServletStandIns.Response().proxy(),
            (req, resp) -> {
                try {
                    // Both reads happen inside the chain, while the filter is still handling the
                    // request.
                    during[0] = BranoBexFactory.getCurrentContext();
                    converted[0] = new IdentityNameListConverter().getAsObject(null, null, "admin");
                } catch (Exception e) {
                    // Any exception is rethrown unchecked so the lambda compiles and a failure
                    // still fails the test.
                    throw new IllegalStateException(e);
                }
            });

        assertNotNull(during[0]);
        assertEquals("admin", during[0].getUserName());
        assertEquals("admin", ((List<Identity>) converted[0]).get(0).getName());
        // Once doFilter has returned, no context is bound to the thread any more.
        assertNull(BranoBexFactory.peekCurrentContext());
    }

    @Test
    void cleanupEmptiesThePtFolderOfTheWebAppOnly(@TempDir Path dir) throws Exception {
        Path webapp = Files.createDirectories(dir.resolve("webapp"));
        Path cached = Files.createDirectories(webapp.resolve("pt")).resolve("old.js");
        Files.writeString(cached, "x");
        // The sibling folder "webapppt" is the web app path with "pt" appended and no separator,
        // so it must survive a cleanup that is meant to touch only webapp/pt.
        Path sibling = Files.createDirectories(dir.resolve("webapppt")).resolve("keep.js");
        Files.writeString(sibling, "y");
        // These init parameters pick the file cache and the folder "pt", which is relative to the
        // path getRealPath returns.
        Map<String, String> params = Map.of("packtag.cache.type", "file", "packtag.cache.file.path", "pt");
        ServletContext context = ServletStandIns.proxy(ServletContext.class, (name, args) -> {
            switch (name) {
                case "getRealPath": return webapp.toString();
                case "getInitParameter": return params.get(args[0]);
                // log is void, so the proxy answers it with null.
                case "log": return null;
                default: throw new UnsupportedOperationException(name);
            }
        });
        ServletConfig config = ServletStandIns.proxy(ServletConfig.class, (name, args) -> {
            switch (name) {
                case "getServletContext": return context;
                case "getServletName": return "CleanupServlet";
                default: throw new UnsupportedOperationException(name);
            }
        });

        new CleanupServlet().init(config);

        // The pt folder is still there but is now empty, and the sibling file is untouched.
        assertTrue(new File(webapp.toFile(), "pt").isDirectory());
        assertTrue(Files.notExists(cached));
        assertTrue(Files.exists(sibling));
    }
}
