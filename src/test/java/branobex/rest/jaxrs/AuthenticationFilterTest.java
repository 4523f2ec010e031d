/*
 * Checks that an OAuth bearer token is accepted on the UI REST application and runs the request as
 * the client's proxy user. Setup imports two rights, a capability holding them and a proxy
 * identity with that capability. It then registers a client for that user and decrypts the
 * client's key to get its secret. The OAuth application issues tokens through client credentials
 * with Basic, and the UI application is then called with "Bearer". Each call starts with no
 * session. Teardown restores the previous client list and removes the proxy identity and the
 * capability.
 */
package branobex.rest.jaxrs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Capability;
import branobex.object.Configuration;
import branobex.object.Identity;
import branobex.object.OAuthClient;
import branobex.object.SPRight;
import branobex.rest.BranoBexRestApplication;
import branobex.rest.InMemoryRest;
import branobex.rest.oauth.BranoBexOAuthRestApplication;
import branobex.server.Importer;
import branobex.server.Starter;
import branobex.service.oauth.OAuthAccessToken;
import branobex.service.oauth.OAuthClientService;
import branobex.service.oauth.OAuthTransformer;

/**
 * OAuth bearer tokens on the UI REST application: a token from oauth2/token
 * runs the request as the client's proxy user, whose right (an imported
 * SPRight of an imported capability) opens the message bus configuration.
 */
class AuthenticationFilterTest {

    /**
     * A per-run prefix for the capability, client id and proxy user.
     */
    static final String RUN = "af" + Long.toString(System.nanoTime(), 36);
    static final String CLIENT_ID = RUN + "client";
    static final String PROXY_USER = RUN + "proxy";
    /**
     * The right named here opens the message bus configuration, and the second the data extract
     * configuration.
     */
    static final String RIGHT = "FullAccessMessageBusConfiguration";
    static final String EXTRACT_RIGHT = "FullAccessDataExtractConfiguration";

    static InMemoryRest ui;
    static InMemoryRest oauth;
    static String secret;
    static Object savedClients;

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        BranoBexContext c = BranoBexFactory.createPrivateContext();
        try {
            // Attributes use single quotes so the XML fits in Java strings; the capability
            // references both rights and the identity references the capability.
            new Importer(c).importXml("<branobex>"
                + "<SPRight name='" + RIGHT + "'/><SPRight name='" + EXTRACT_RIGHT + "'/>"
                + "<Capability name='" + RUN + "bus'><RightRefs>"
                + "<Reference class='branobex.object.SPRight' name='" + RIGHT + "'/>"
                + "<Reference class='branobex.object.SPRight' name='" + EXTRACT_RIGHT + "'/></RightRefs></Capability>"
                + "<Identity name='" + PROXY_USER + "'><Capabilities>"
                + "<Reference class='branobex.object.Capability' name='" + RUN + "bus'/></Capabilities></Identity>"
                + "</branobex>");
            // The client is saved without a commit; the returned list is kept for teardown.
            savedClients = InMemoryRest.addOAuthClient(c, RUN, CLIENT_ID, PROXY_USER);
            // The key is stored encrypted, and decrypting it gives the secret the client presents
            // at the token endpoint.
            secret = c.decrypt(new OAuthClientService(c).getClient(CLIENT_ID).getKey());
            // One commit covers the imported objects and the client configuration.
            c.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(c);
        }
        // Two separate applications, each with its own handler and session map.
        ui = new InMemoryRest(new BranoBexRestApplication());
        oauth = new InMemoryRest(new BranoBexOAuthRestApplication());
    }

    @AfterAll
    static void tearDown() throws Exception {
        BranoBexContext c = BranoBexFactory.createPrivateContext();
        try {
            Configuration config = c.getObjectByName(Configuration.class, OAuthClientService.CONFIG_NAME);
            // Writes back the client list seen before setUp, which drops this run's client.
            config.put(OAuthClientService.ATT_CLIENTS, savedClients);
            c.saveObject(config);
            c.removeObject(c.getObjectByName(Identity.class, PROXY_USER));
            c.removeObject(c.getObjectByName(Capability.class, RUN + "bus"));
            c.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(c);
        }
        Starter.stop();
    }

    /** The Authorization header of a token the client gets from the token endpoint. */
    static String bearerToken() throws Exception {
        // The client credentials grant authenticates the client with Basic using its id and
        // secret.
        InMemoryRest.Result token = oauth.call("POST", "token", "application/x-www-form-urlencoded",
            "grant_type=client_credentials", InMemoryRest.basic(CLIENT_ID, secret));
        assertEquals(200, token.status, token.body);
        return "Bearer " + token.json().path("access_token").asText();
    }

    static InMemoryRest.Result getBusConfig(String authorization) throws Exception {
        // Clearing the session first means only the Authorization header can authenticate the
        // request.
        ui.session = null;
        return ui.call("GET", BranoBexRestApplication.PATH_MESSAGE_BUS_CONFIG, null, null, authorization);
    }

    /**
     * The job: the client gets a token and reads the shipped message bus
     * configuration with it, as its proxy user, without a session.
     */
    @Test
    void bearerTokenRunsAsTheProxyUser() throws Exception {
        InMemoryRest.Result r = getBusConfig(bearerToken());
        assertEquals(200, r.status, r.body);
        // These values come from the message bus configuration that is already in the system.
        assertEquals("embedded", r.json().path("brokerType").asText(), r.body);
        assertTrue(r.json().has("messageBusEnabled"), r.body);
        // Either no session was created or it holds no principal, so the token is not turned into
        // a login.
        assertTrue(ui.session == null || ui.session.get("principal") == null, "a token is not kept in a session");
    }

    /**
     * The shipped data extract settings are served too.
     */
    @Test
    void shippedDataExtractSettingsAreServed() throws Exception {
        String authorization = bearerToken();
        ui.session = null;
        InMemoryRest.Result r = ui.call("GET", BranoBexRestApplication.PATH_DATA_EXTRACT_CONFIG, null, null,
            authorization);
        assertEquals(200, r.status, r.body);
        // The internal processing queue comes from the data extract settings already in the
        // system.
        assertEquals("dataExtractInternal", r.json().path("internalProcessingQueue").asText(), r.body);
    }

    /**
     * An expired token of the same client, and one that is no token, are refused.
     */
    @Test
    void expiredOrGarbledTokenIsRefused() throws Exception {
        BranoBexContext c = BranoBexFactory.createPrivateContext();
        String expired;
        try {
            OAuthClient client = new OAuthClientService(c).getClient(CLIENT_ID);
            // The time passed is one minute before now in epoch seconds, which makes this token
            // one that has already expired.
            OAuthAccessToken old = new OAuthAccessToken(PROXY_USER, CLIENT_ID, System.currentTimeMillis() / 1000L - 60, null);
            // It is encrypted with the client's real key, so only the expiry can cause the
            // refusal.
            String encrypted = new OAuthTransformer(c).encrypt(client.getKey(), old.toString());
            // The token is Base64 of the client id, a colon and the encrypted text, built here the
            // same way.
            expired = Base64.getEncoder().encodeToString((CLIENT_ID + ":" + encrypted).getBytes(StandardCharsets.UTF_8));
        } finally {
            BranoBexFactory.releasePrivateContext(c);
        }
        assertEquals(401, getBusConfig("Bearer " + expired).status);
        assertEquals(401, getBusConfig("Bearer not-a-token").status);
        // Refusing a token must also release the request's context.
        assertNull(BranoBexFactory.peekCurrentContext(), "the request's context is released");
    }
}
