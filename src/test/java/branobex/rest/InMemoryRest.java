/*
 * Runs a Jersey application in-process: call turns each request into a ContainerRequest and passes
 * it to an ApplicationHandler. It attaches a dynamic-proxy HttpServletRequest whose session is the
 * public session map. Resources that inject HttpServletRequest reach that stub through a
 * request-scoped supplier registered on the configuration. The session map outlives single calls,
 * so consecutive calls share one session until a test sets it to null. The static helpers build
 * Basic headers, unsaved users and OAuth clients for the tests.
 */
package branobex.rest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

import javax.inject.Inject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.glassfish.jersey.internal.MapPropertiesDelegate;
import org.glassfish.jersey.internal.inject.AbstractBinder;
import org.glassfish.jersey.process.internal.RequestScoped;
import org.glassfish.jersey.server.ApplicationHandler;
import org.glassfish.jersey.server.ContainerRequest;
import org.glassfish.jersey.server.ContainerResponse;
import org.glassfish.jersey.server.ResourceConfig;

import com.fasterxml.jackson.databind.JsonNode;

import branobex.api.BranoBexContext;
import branobex.api.EncodingUtil;
import branobex.object.Capability;
import branobex.object.Configuration;
import branobex.object.Identity;
import branobex.object.OAuthClient;
import branobex.server.InternalContext;
import branobex.service.oauth.OAuthClientService;
import branobex.service.oauth.OAuthTransformer;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;

/**
 * Runs a Jersey application in-process (ApplicationHandler, no server), with
 * a plain stand-in for the servlet request and its session.
 */
public class InMemoryRest {

    /**
     * The property key under which call stores the stub servlet request on each ContainerRequest.
     */
    static final String PROP_SERVLET_REQUEST = "test.servletRequest";
    /**
     * The trailing slash matters: resolving "export/status" against it gives
     * .../ui/rest/export/status, while without the slash "rest" would be replaced.
     */
    static final URI BASE = URI.create("http://localhost:8080/branobex/ui/rest/");

    final ApplicationHandler handler;

    /** Attributes of the HTTP session the next requests share; null for none. */
    public Map<String, Object> session;

    /**
     * The binder must be registered before the handler is built. The proxy lets resources made
     * outside the request scope still reach the current request's servlet request.
     */
    public InMemoryRest(ResourceConfig config) {
        config.register(new AbstractBinder() {
            @Override
            protected void configure() {
                bindFactory(ServletRequestSupplier.class).to(HttpServletRequest.class)
                    .proxy(true).proxyForSameScope(false).in(RequestScoped.class);
            }
        });
        handler = new ApplicationHandler(config);
    }

    public static class ServletRequestSupplier implements Supplier<HttpServletRequest> {
        @Inject
        javax.inject.Provider<ContainerRequest> request;

        @Override
        public HttpServletRequest get() {
            // Returns whatever call stored under the property; the cast fails only if something
            // else were stored there.
            return (HttpServletRequest) request.get().getProperty(PROP_SERVLET_REQUEST);
        }
    }

    /**
     * The outcome of one call; body and bytes hold the same output, as text and raw.
     */
    public static class Result {
        public int status;
        public String body;
        public byte[] bytes;
        public Map<String, Object> headers = new HashMap<>();

        public JsonNode json() {
            return JsonHelper.getJsonNode(body);
        }
    }

    /** The Authorization header of HTTP Basic for the user. */
    public static String basic(String user, String password) {
        // For user "a" and password "b" the pair "a:b" encodes to "YTpi", giving "Basic YTpi".
        return "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * An identity, not saved yet, that logs in with the password, holding the
     * capability when one is given.
     */
    public static Identity user(String name, String password, Capability capability) throws GeneralException {
        Identity user = new Identity();
        user.setName(name);
        user.setAttribute(InternalContext.ATT_PASSWORD, EncodingUtil.encode(password));
        if (capability != null)
            user.setCapabilities(new ArrayList<>(Arrays.asList(capability)));
        return user;
    }

    /**
     * A client of the name and id, acting as the proxy user, with a new key,
     * added to the clients of the OAuth configuration (made when missing),
     * which is saved without a commit. Returns the clients the configuration
     * held before, for the test to put back.
     */
    public static Object addOAuthClient(BranoBexContext context, String name, String clientId, String proxyUser)
        throws GeneralException {
        OAuthClient client = new OAuthClient();
        client.setName(name);
        client.setClientId(clientId);
        client.setProxyUser(proxyUser);
        // Each client gets a freshly generated key; tests read it back and decrypt it to get the
        // secret.
        client.setKey(new OAuthTransformer(context).generateKey());
        Configuration config = context.getObjectByName(Configuration.class, OAuthClientService.CONFIG_NAME);
        if (config == null) {
            config = new Configuration();
            config.setName(OAuthClientService.CONFIG_NAME);
        }
        // A missing or non-list value is treated as no clients; only a list is copied.
        Object savedClients = config.get(OAuthClientService.ATT_CLIENTS);
        List<Object> clients = new ArrayList<>();
        if (savedClients instanceof List)
            clients.addAll((List<?>) savedClients);
        clients.add(client);
        config.put(OAuthClientService.ATT_CLIENTS, clients);
        context.saveObject(config);
        // The original value, possibly null, is returned rather than the new list, so putting it
        // back restores the configuration exactly.
        return savedClients;
    }

    public Result call(String method, String pathAndQuery, String contentType, String body, String authorization)
        throws Exception {
        URI uri = BASE.resolve(pathAndQuery);
        // No security context is passed; authentication is left to the application's own filters
        // reading the headers.
        ContainerRequest req = new ContainerRequest(BASE, uri, method, null, new MapPropertiesDelegate(), null);
        if (contentType != null)
            req.getHeaders().putSingle("Content-Type", contentType);
        if (authorization != null)
            req.getHeaders().putSingle("Authorization", authorization);
        // A missing body becomes an empty stream, so resources reading the entity see no content
        // instead of failing.
        req.setEntityStream(new ByteArrayInputStream(body != null ? body.getBytes(StandardCharsets.UTF_8) : new byte[0]));
        req.setProperty(PROP_SERVLET_REQUEST, servletRequest(uri));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // get() waits for the handler to finish, so out holds the whole response when it returns.
        ContainerResponse response = handler.apply(req, out).get();
        Result r = new Result();
        r.status = response.getStatus();
        r.body = out.toString(StandardCharsets.UTF_8.name());
        r.bytes = out.toByteArray();
        // Only the first value of each header is kept, and a header with no values is stored as
        // null.
        response.getHeaders().forEach((k, v) -> r.headers.put(k, v.isEmpty() ? null : v.get(0)));
        return r;
    }

    private HttpServletRequest servletRequest(URI uri) {
        // Keys are kept raw and values URL-decoded; the first value of a repeated key wins, and a
        // pair with no "=" gets "". For example "rp2=/detail?name=Ann%20Smith" yields
        // "/detail?name=Ann Smith".
        Map<String, String> params = new HashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.putIfAbsent(k, v);
            }
        }
        return (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { HttpServletRequest.class }, (p, m, a) -> {
                switch (m.getName()) {
                    case "getSession":
                        // getSession() and getSession(true) create the map when there is none,
                        // while getSession(false) then returns null.
                        if (session == null && (a == null || a.length == 0 || (Boolean) a[0]))
                            session = new HashMap<>();
                        return session == null ? null : httpSession();
                    case "getParameter": return params.get(a[0]);
                    case "getLocale": return Locale.ENGLISH;
                    case "getScheme": return uri.getScheme();
                    case "getServerName": return uri.getHost();
                    case "getServerPort": return uri.getPort();
                    case "getContextPath": return "/branobex";
                    case "getQueryString": return uri.getRawQuery();
                    case "getRequestURI": return uri.getRawPath();
                    // Returns a fixed id and keeps the same attribute map.
                    case "changeSessionId": return "changed";
                    // Every unlisted method returns null; one declared with a primitive return
                    // type would then throw NullPointerException when unboxed.
                    default: return null;
                }
            });
    }

    private HttpSession httpSession() {
        // The map is captured now, so this session object keeps using it even if a test later
        // replaces the session field.
        Map<String, Object> attrs = session;
        return (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { HttpSession.class }, (p, m, a) -> {
                switch (m.getName()) {
                    case "getAttribute": return attrs.get(a[0]);
                    case "setAttribute": attrs.put((String) a[0], a[1]); return null;
                    case "removeAttribute": attrs.remove(a[0]); return null;
                    case "getId": return "test-session";
                    default: return null;
                }
            });
    }
}
