/*
 * Checks delegated password generation against the password constraints. setUp starts the server,
 * allows delegated generation with a minimum length of 20 and at least 3 special characters, then
 * saves a user whose password attribute is set without encoding. The test asks for a generated
 * password for that user as the user itself. tearDown puts null for the three settings, removes
 * the user and stops the server.
 */
package branobex.rest.ui.identities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.PasswordPolice;
import branobex.object.Configuration;
import branobex.object.Identity;
import branobex.rest.BranoBexRestApplication;
import branobex.rest.InMemoryRest;
import branobex.server.InternalContext;
import branobex.server.Starter;

/**
 * With delegated password generation allowed, a generated password meets the password
 * constraints of the system configuration.
 */
class IdentityPasswordResourceTest {

    static final String USER = "gp" + Long.toString(System.nanoTime(), 36);

    /**
     * Opens and releases its own context on each call. The parameters are typed Object so that
     * tearDown can pass null.
     */
    static void configure(Object allow, Object minLength, Object minSpecial) throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Configuration config = ctx.getConfiguration();
            config.put("allowGeneratePasswordDelegated", allow);
            config.put(PasswordPolice.MIN_LENGTH, minLength);
            config.put(PasswordPolice.MIN_SPECIAL, minSpecial);
            ctx.saveObject(config);
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        // Configured before the user is saved and before any request, in its own committed
        // transaction.
        configure(true, 20, 3);
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Identity user = new Identity();
            user.setName(USER);
            user.setAttribute(InternalContext.ATT_PASSWORD, "gp-pw1");
            ctx.saveObject(user);
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }

    @AfterAll
    static void tearDown() throws Exception {
        // Settings are reset before the user is removed and the server is stopped.
        configure(null, null, null);
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            ctx.removeObject(ctx.getObjectByName(Identity.class, USER));
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        Starter.stop();
    }

    @Test
    void theGeneratedPasswordMeetsTheConstraints() throws Exception {
        InMemoryRest rest = new InMemoryRest(new BranoBexRestApplication());
        // Empty JSON body; the user logs in as itself and generates its own password.
        InMemoryRest.Result r = rest.call("POST", "identities/" + USER + "/generatePassword", "application/json", "",
                                          InMemoryRest.basic(USER, "gp-pw1"));
        assertEquals(200, r.status, r.body);
        String password = r.json().get("password").asText();
        // Exactly the configured minimum length of 20.
        assertEquals(20, password.length());
        // Special characters are counted as anything neither letter nor digit, and there must be
        // at least the configured 3.
        assertTrue(password.chars().filter(c -> !Character.isLetterOrDigit(c)).count() >= 3, password);
        assertFalse(password.contains(USER));
    }
}
