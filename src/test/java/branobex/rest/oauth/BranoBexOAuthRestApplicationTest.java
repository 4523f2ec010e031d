/*
 * Exercises the OAuth token endpoint by feeding hand-built Jersey requests straight into an
 * ApplicationHandler, with no HTTP server in between. setUp starts the runtime, saves a proxy
 * identity, registers a client bound to it through InMemoryRest.addOAuthClient and reads back the
 * client's plain secret. tearDown writes the value that call returned back into the OAuth
 * configuration and removes the proxy. Each test posts a form through postToken with a header from
 * basic and reads the JSON body from the output stream. The static handler, secret and
 * savedClients are shared by all tests, so setUp must complete before any of them runs.
 */
package branobex.rest.oauth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.glassfish.jersey.internal.MapPropertiesDelegate;
import org.glassfish.jersey.server.ApplicationHandler;
import org.glassfish.jersey.server.ContainerRequest;
import org.glassfish.jersey.server.ContainerResponse;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Configuration;
import branobex.object.Identity;
import branobex.rest.InMemoryRest;
import branobex.server.Starter;
import branobex.service.oauth.OAuthAccessToken;
import branobex.service.oauth.OAuthClientService;
import branobex.service.oauth.OAuthTokenValidator;
import branobex.tools.JsonHelper;

/**
 * The OAuth token endpoint, run in-process, for a client saved in the
 * OAuth configuration.
 */
class BranoBexOAuthRestApplicationTest {

    /**
     * Run-unique prefix: the nanosecond clock written in base 36 keeps the client and identity
     * names apart from those of earlier runs against the same database.
     */
    static final String RUN = "oa" + Long.toString(System.nanoTime(), 36);
    static final String CLIENT_ID = RUN + "client";
    static final String PROXY_USER = RUN + "proxy";

    static ApplicationHandler handler;
    static String secret;
    /**
     * The value addOAuthClient returned, kept only so tearDown can put it back under
     * OAuthClientService.ATT_CLIENTS.
     */
    static Object savedClients;

    BranoBexContext ctx;

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        handler = new ApplicationHandler(new BranoBexOAuthRestApplication());
        BranoBexContext c = BranoBexFactory.createContext();
        try {
            Identity proxy = new Identity();
            proxy.setName(PROXY_USER);
            c.saveObject(proxy);
            savedClients = InMemoryRest.addOAuthClient(c, RUN, CLIENT_ID, PROXY_USER);
            // The client's key is read through the service and passed through decrypt, and the
            // result is what the Basic header must carry as password.
            secret = c.decrypt(new OAuthClientService(c).getClient(CLIENT_ID).getKey());
            // Committed before the context is released, so the proxy and the client are persisted
            // before the endpoint looks them up.
            c.commitTransaction();
        } finally {
            BranoBexFactory.releaseContext(c);
        }
    }

    @AfterAll
    static void tearDown() throws Exception {
        BranoBexContext c = BranoBexFactory.createContext();
        try {
            Configuration config = c.getObjectByName(Configuration.class, OAuthClientService.CONFIG_NAME);
            // Puts the kept value back in place of the client list the test added to, then saves
            // the configuration before the proxy is removed.
            config.put(OAuthClientService.ATT_CLIENTS, savedClients);
            c.saveObject(config);
            c.removeObject(c.getObjectByName(Identity.class, PROXY_USER));
            c.commitTransaction();
        } finally {
            BranoBexFactory.releaseContext(c);
        }
        Starter.stop();
    }

    /** The web application binds a context to the request's thread; so do the tests. */
    @BeforeEach
    void bindContext() throws Exception {
        // A fresh context per test, released after each one; the validator in the first test is
        // handed this context explicitly.
        ctx = BranoBexFactory.createContext();
    }

    @AfterEach
    void releaseContext() throws Exception {
        BranoBexFactory.releaseContext(ctx);
    }

    /**
     * Builds a POST to the token path with the form as a UTF-8 entity and runs it through the
     * handler; the body is written into out, and get() waits until the response is finished. The
     * host and port only serve to resolve the request URI, since nothing listens there.
     */
    static ContainerResponse postToken(String authorization, String form, ByteArrayOutputStream out) throws Exception {
        URI base = URI.create("http://localhost:8080/branobex/oauth2/");
        ContainerRequest req = new ContainerRequest(base, base.resolve("token"), "POST", null, new MapPropertiesDelegate(), null);
        req.getHeaders().putSingle("Content-Type", "application/x-www-form-urlencoded");
        req.getHeaders().putSingle("Authorization", authorization);
        req.setEntityStream(new ByteArrayInputStream(form.getBytes(StandardCharsets.UTF_8)));
        return handler.apply(req, out).get();
    }

    /**
     * Basic credentials are id and password joined by a colon, UTF-8 encoded and Base64'd: id "c"
     * with password "p" gives "c:p", which becomes "Basic Yzpw".
     */
    static String basic(String id, String pw) {
        return "Basic " + Base64.getEncoder().encodeToString((id + ":" + pw).getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void clientCredentialsGetABearerTokenThatValidates() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ContainerResponse r = postToken(basic(CLIENT_ID, secret), "grant_type=client_credentials&scope=read", out);
        // The body is parsed before the status is checked, so the raw text can serve as the
        // failure message.
        JsonNode body = JsonHelper.getJsonNode(out.toString("UTF-8"));
        assertEquals(200, r.getStatus(), out.toString("UTF-8"));
        assertEquals("bearer", body.path("token_type").asText());
        assertTrue(body.path("expires_in").asInt() > 0);

        // The issued token, sent back as a Bearer header, must be accepted by the validator and
        // resolve to the proxy identity the client was bound to.
        OAuthAccessToken token = OAuthTokenValidator.authenticate("Bearer " + body.path("access_token").asText(), ctx);
        assertEquals(PROXY_USER, token.getIdentityId());
    }

    @Test
    void wrongSecretGetsTheOAuthErrorBody() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Appending one character keeps the client id valid while making the secret wrong, so only
        // the secret check can fail.
        ContainerResponse r = postToken(basic(CLIENT_ID, secret + "x"), "grant_type=client_credentials", out);
        JsonNode body = JsonHelper.getJsonNode(out.toString("UTF-8"));
        assertEquals(400, r.getStatus());
        assertEquals("invalid_client", body.path("error").asText());
        assertFalse(body.has("access_token"));
    }

    @Test
    void unsupportedGrantTypeIsRefused() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The password grant is answered with the invalid_grant error, not with a different error
        // code.
        ContainerResponse r = postToken(basic(CLIENT_ID, secret), "grant_type=password", out);
        assertEquals(400, r.getStatus());
        assertEquals("invalid_grant", JsonHelper.getJsonNode(out.toString("UTF-8")).path("error").asText());
    }
}
