/*
 * Checks through an in-memory REST call that reading an OAuth client by id succeeds for a user
 * holding the OAuth configuration right and gets 401 for a user without it. setUp reuses or
 * creates the right and wraps it in a per-run capability given only to the admin user. It then
 * replaces the configuration's client list with one client whose id is the run tag. tearDown
 * deletes the users and capability and writes back the list saved in setUp.
 */
package branobex.authorization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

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
import branobex.rest.ui.OAuthClientResource;
import branobex.server.InternalContext;
import branobex.server.Starter;
import branobex.service.oauth.OAuthClientService;

/**
 * The OAuth client resource is guarded by OAuthRightAuthorizer: a holder of
 * the OAuth configuration right reads a client (without its key), a plain
 * user is refused (PostgreSQL of .ci/run).
 */
class OAuthClientResourceTest {

    /**
     * Unique prefix for this run, also used as the client id in the REST path.
     */
    static final String RUN = "oac" + Long.toString(System.nanoTime(), 36);
    /**
     * The client list held before the test, possibly null; tearDown puts it back unchanged.
     */
    static Object savedClients;

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            // The right may already exist from other runs, so it is reused and tearDown never
            // removes it.
            SPRight right = ctx.getObjectByName(SPRight.class, OAuthClientResource.RIGHT_OAUTH_CONFIGURATION);
            if (right == null) {
                right = new SPRight();
                right.setName(OAuthClientResource.RIGHT_OAUTH_CONFIGURATION);
                ctx.saveObject(right);
            }
            Capability cap = new Capability();
            cap.setName(RUN + "OAuthAdmin");
            cap.setRights(new ArrayList<>(Arrays.asList(right)));
            ctx.saveObject(cap);
            for (String n : new String[] {"admin", "plain"}) {
                Identity user = new Identity();
                user.setName(RUN + n);
                // Both users get the same password, which the basic credentials below send.
                user.setAttribute(InternalContext.ATT_PASSWORD, "pw");
                if ("admin".equals(n))
                    user.setCapabilities(new ArrayList<>(Arrays.asList(cap)));
                ctx.saveObject(user);
            }
            Configuration config = ctx.getObjectByName(Configuration.class, OAuthClientService.CONFIG_NAME);
            // A missing configuration is created here and saved further down with only this
            // client.
            if (config == null) {
                config = new Configuration();
                config.setName(OAuthClientService.CONFIG_NAME);
            }
            // Read before the put below overwrites the attribute; reading it afterwards would lose
            // the earlier clients.
            savedClients = config.get(OAuthClientService.ATT_CLIENTS);
            OAuthClient client = new OAuthClient();
            client.setName(RUN + "client");
            client.setClientId(RUN);
            client.setKey("secret");
            client.setProxyUser(RUN + "plain");
            config.put(OAuthClientService.ATT_CLIENTS, new ArrayList<>(Collections.singletonList(client)));
            ctx.saveObject(config);
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }

    @AfterAll
    static void tearDown() throws Exception {
        // tearDown uses a regular context released with releaseContext, unlike the private one in
        // setUp.
        BranoBexContext ctx = BranoBexFactory.createContext();
        try {
            ctx.removeObject(ctx.getObjectByName(Identity.class, RUN + "admin"));
            ctx.removeObject(ctx.getObjectByName(Identity.class, RUN + "plain"));
            ctx.removeObject(ctx.getObjectByName(Capability.class, RUN + "OAuthAdmin"));
            Configuration config = ctx.getObjectByName(Configuration.class, OAuthClientService.CONFIG_NAME);
            config.put(OAuthClientService.ATT_CLIENTS, savedClients);
            ctx.saveObject(config);
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releaseContext(ctx);
        }
        Starter.stop();
    }

    @Test
    void onlyHoldersOfTheOAuthRightReadAClient() throws Exception {
        InMemoryRest rest = new InMemoryRest(new BranoBexRestApplication());
        InMemoryRest.Result ok = rest.call("GET", "oauthClients/" + RUN, null, null, InMemoryRest.basic(RUN + "admin", "pw"));
        assertEquals(200, ok.status, ok.body);
        assertEquals(RUN + "client", ok.json().get("name").asText());
        // The key set in setUp must not appear anywhere in the response body.
        assertFalse(ok.body.contains("secret"));
        // Clearing the session makes the second call authenticate as the plain user instead of
        // carrying over the admin's session.
        rest.session = null;
        assertEquals(401, rest.call("GET", "oauthClients/" + RUN, null, null, InMemoryRest.basic(RUN + "plain", "pw")).status);
    }
}
