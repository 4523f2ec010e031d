/*
 * Runs a token endpoint on a free local port that records each request's path and form body. It
 * answers with a token numbered by the request count, or with an invalid_client error when status
 * is not 200. Each test gets a Configuration with token and refresh endpoints, id, secret and
 * scope, reached through a proxy context that allows only getConfiguration. EmailOAuthService
 * keeps its token statically, so the token is cleared before and after each test.
 */
package branobex.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import branobex.api.BranoBexContext;
import branobex.object.Configuration;
import branobex.service.webservice.OAuthToken;
import branobex.tools.GeneralException;

/**
 * The client-credentials token of the HTTP mail notifier, against a token
 * endpoint served on 127.0.0.1.
 */
public class EmailOAuthServiceTest {

    private HttpServer server;
    /**
     * The server's handler thread adds to the list while the test thread reads it, so additions
     * are synchronized on the list.
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * volatile because the handler thread reads values that the test thread sets.
     */
    private volatile int status = 200;
    private volatile int expiresIn = 3600;
    private BranoBexContext context;

    @BeforeEach
    void start() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            synchronized (requests) {
                requests.add(exchange.getRequestURI().getPath() + "?" + body);
            }
            // The token number is the request count after this request was added: tok1 for the
            // first request, tok2 for the second.
            String reply = (status == 200)
                ? "{\"access_token\":\"tok" + requests.size() + "\",\"expires_in\":" + expiresIn + "}"
                : "{\"error\":\"invalid_client\",\"error_description\":\"bad secret\"}";
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();

        Configuration config = new Configuration();
        config.put(Configuration.EmailOAuthConfiguration.TokenEndpoint, base + "/token");
        config.put(Configuration.EmailOAuthConfiguration.RefreshTokenEndpoint, base + "/refresh");
        config.put(Configuration.EmailOAuthConfiguration.ClientID, "mailer");
        config.put(Configuration.EmailOAuthConfiguration.ClientSecret, "s3cret");
        config.put(Configuration.EmailOAuthConfiguration.Scope, "mail.send");
        // only getConfiguration is reached on these paths (the secret is stored plain)
        context = (BranoBexContext) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {BranoBexContext.class}, (proxy, method, args) -> {
                if (method.getName().equals("getConfiguration"))
                    return config;
                throw new AssertionError("unexpected call " + method.getName());
            });
        // Cleared so that no token from an earlier test is reused.
        EmailOAuthService.setOauthToken(null);
    }

    @AfterEach
    void stop() {
        EmailOAuthService.setOauthToken(null);
        server.stop(0);
    }

    @Test
    void tokenIsCachedUntilItExpiresThenRefreshed() throws Exception {
        OAuthToken first = EmailOAuthService.getValidOauthToken(context);
        assertEquals("tok1", first.getAccessToken());
        // The second call returns the very same instance with no new request, so a valid token is
        // cached.
        assertSame(first, EmailOAuthService.getValidOauthToken(context));
        assertEquals(1, requests.size());
        String form = requests.get(0);
        assertTrue(form.startsWith("/token?") && form.contains("grant_type=client_credentials")
            && form.contains("client_id=mailer") && form.contains("client_secret=s3cret"), form);

        // a token that came without a lifetime is expired at once
        EmailOAuthService.setOauthToken(new OAuthToken("old", null));
        Thread.sleep(5);
        OAuthToken renewed = EmailOAuthService.getValidOauthToken(context);
        assertEquals("tok2", renewed.getAccessToken());
        // With a cached but expired token, the second request goes to the refresh endpoint rather
        // than /token, and as the second request it is answered with tok2.
        assertTrue(requests.get(1).startsWith("/refresh?"), requests.get(1));
    }

    @Test
    void refusedCredentialsFail() {
        status = 401;
        // A 401 from the endpoint must surface as GeneralException carrying the error body.
        GeneralException e = assertThrows(GeneralException.class, () -> EmailOAuthService.getValidOauthToken(context));
        assertTrue(String.valueOf(e.getMessage()).contains("invalid_client"), e.getMessage());
        // The failure leaves no token stored.
        assertEquals(null, EmailOAuthService.getOauthToken());
    }
}
