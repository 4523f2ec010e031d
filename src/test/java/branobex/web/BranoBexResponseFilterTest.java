/*
 * Checks how BranoBexResponseFilter and UnauthorizedAccessExceptionMapper reshape a 401 from the
 * override settings in the system configuration. Setup stores code 401, a message and stripHeader,
 * then polls WebUtil.getUnauthorizedResponseOverride until it reports the new message, because
 * those settings are cached. Teardown sets all three settings to null. The servlet tests run the
 * filter over ServletStandIns requests and responses with chains that answer 401, and one path
 * under the ignored prefix must pass through untouched.
 */
package branobex.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.core.Response;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.authorization.UnauthorizedAccessException;
import branobex.object.Configuration;
import branobex.rest.ui.jaxrs.UnauthorizedAccessExceptionMapper;
import branobex.server.Starter;
import branobex.tools.Message;
import branobex.web.util.WebUtil;

/**
 * The filter reshapes a 401 as the system configuration's override
 * settings say (PostgreSQL of .ci/run).
 */
class BranoBexResponseFilterTest {

    /**
     * Distinct text lets the assertions tell the configured message apart from any default.
     */
    static final String MESSAGE = "Sign in first";

    @BeforeAll
    static void configure() throws Exception {
        Starter.start();
        setOverrides(401, MESSAGE, "stripHeader");
        // The system configuration is cached for a few seconds; wait until the new one is read.
        Map<String, Object> seen = new HashMap<>();
        // Waits at most 20 seconds, polling every 500 ms, until the override call returns true and
        // the map it fills carries MESSAGE; if it never does, the tests run anyway.
        long deadline = System.currentTimeMillis() + 20000;
        while (!(WebUtil.getUnauthorizedResponseOverride(401, null, null, seen)
                 && MESSAGE.equals(seen.get(WebUtil.HTTP_UNAUTHORIZED_RESPONSE_MESSAGE)))
               && System.currentTimeMillis() < deadline)
            Thread.sleep(500);
    }

    @AfterAll
    static void unconfigure() throws Exception {
        // Clears the three settings rather than restoring any earlier values.
        setOverrides(null, null, null);
        Starter.stop();
    }

    static void setOverrides(Integer code, String message, String header) throws Exception {
        BranoBexContext ctx = BranoBexFactory.createContext();
        try {
            Configuration config = ctx.getObjectByName(Configuration.class, Configuration.OBJ_NAME);
            config.put(WebUtil.HTTP_UNAUTHORIZED_RESPONSE_CODE, code);
            config.put(WebUtil.HTTP_UNAUTHORIZED_RESPONSE_MESSAGE, message);
            config.put(WebUtil.HTTP_UNAUTHORIZED_RESPONSE_HEADER, header);
            ctx.saveObject(config);
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releaseContext(ctx);
        }
    }

    static BranoBexResponseFilter filter() throws Exception {
        BranoBexResponseFilter filter = new BranoBexResponseFilter();
        // The config answers "/oauth2/" when the first argument is ignoredPaths and null for
        // anything else.
        filter.init(ServletStandIns.proxy(FilterConfig.class,
            (name, args) -> "ignoredPaths".equals(args[0]) ? "/oauth2/" : null));
        return filter;
    }

    /** A chain whose resource refuses the caller with a Basic challenge. */
    static FilterChain refusing(ServletStandIns.Response response) {
        // Sets status 401 and two headers on the recording response: the Basic challenge, which
        // the filter is expected to strip, and X-Trace, which must survive.
        return (req, resp) -> {
            response.status = HttpServletResponse.SC_UNAUTHORIZED;
            response.headers.put("WWW-Authenticate", List.of("Basic realm=\"x\""));
            response.headers.put("X-Trace", List.of("kept"));
        };
    }

    @Test
    void unauthorizedResponseGetsTheConfiguredMessageWithoutTheChallenge() throws Exception {
        ServletStandIns.Response response = new ServletStandIns.Response();

        // The URL lies outside /oauth2/, so the override applies.
        filter().doFilter(ServletStandIns.request("/security", "http://localhost/security/ui/rest/me", null),
                          response.proxy(), refusing(response));

        // The response records an error carrying the configured code and message, and X-Trace
        // staying shows that only the challenge was removed.
        assertEquals(Integer.valueOf(401), response.errorCode);
        assertEquals(MESSAGE, response.errorMessage);
        assertFalse(response.headers.containsKey("WWW-Authenticate"));
        assertEquals(List.of("kept"), response.headers.get("X-Trace"));
    }

    @Test
    void ignoredPathIsLeftAsTheResourceAnswered() throws Exception {
        ServletStandIns.Response response = new ServletStandIns.Response();

        // /security/oauth2/token falls under the ignored prefix, so the resource's own 401 and
        // challenge stay.
        filter().doFilter(ServletStandIns.request("/security", "http://localhost/security/oauth2/token", null),
                          response.proxy(), refusing(response));

        // No error was recorded; the status and header are exactly what the chain set.
        assertNull(response.errorCode);
        assertEquals(401, response.status);
        assertTrue(response.headers.containsKey("WWW-Authenticate"));
    }

    /** A 401 without a challenge gets none from the strip setting. */
    @Test
    void unauthorizedResponseWithoutAChallengeGetsNone() throws Exception {
        ServletStandIns.Response response = new ServletStandIns.Response();

        // This chain sets only the status and no headers.
        filter().doFilter(ServletStandIns.request("/security", "http://localhost/security/ui/rest/me", null),
                          response.proxy(), (req, resp) -> response.status = HttpServletResponse.SC_UNAUTHORIZED);

        // The configured error is still recorded when there was nothing to strip.
        assertEquals(Integer.valueOf(401), response.errorCode);
        assertFalse(response.headers.containsKey("WWW-Authenticate"));
    }

    /** A refused REST request gets the configured message, and no challenge under the strip setting. */
    @Test
    void restRefusalGetsTheConfiguredMessageWithoutTheChallenge() {
        // Runs without the filter and relies on setUp's wait, since it expects the configured
        // message too.
        Response response = new UnauthorizedAccessExceptionMapper()
            .toResponse(new UnauthorizedAccessException(new Message("ui_web_resource_unauthorized_access")));

        assertEquals(401, response.getStatus());
        // The entity is a map whose message key holds the configured text instead of the message
        // key given to the exception.
        assertEquals(MESSAGE, ((Map<?, ?>) response.getEntity()).get("message"));
        assertNull(response.getHeaderString("WWW-Authenticate"));
    }
}
