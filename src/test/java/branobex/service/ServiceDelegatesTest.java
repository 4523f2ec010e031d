/*
 * Checks the authorization delegate against stored identities. setUp starts the server and saves
 * two identities under a per-run prefix: an administrator holding the stored system administrator
 * capability, and a plain identity with a password. The first test asks the delegate directly. The
 * second goes through the in-memory REST application using the plain identity's basic credentials.
 * tearDown removes both identities by name and then stops the server, so both tests depend on
 * setUp having run first.
 */
package branobex.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.integration.IIQClient;
import branobex.object.Capability;
import branobex.object.Identity;
import branobex.rest.BranoBexRestApplication;
import branobex.rest.InMemoryRest;
import branobex.server.InternalContext;
import branobex.server.Starter;
import branobex.tools.GeneralException;

/**
 * The web-service authorization delegate answering whether an identity
 * holds a right.
 */
class ServiceDelegatesTest {

    /**
     * Base-36 nanoTime gives each run its own name prefix, so identities left by an earlier run
     * never clash with this run's, and tearDown finds exactly its own.
     */
    static final String RUN = "sdt" + Long.toString(System.nanoTime(), 36);

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        // A private context is used for the saves, and it is released in finally even when a save
        // fails.
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Identity admin = new Identity();
            admin.setName(RUN + "admin");
            // The capability is read from the store by name, so the administrator's rights are the
            // stored system administrator capability; the list is wrapped in a mutable ArrayList.
            admin.setCapabilities(new ArrayList<>(Arrays.asList(
                ctx.getObjectByName(Capability.class, Capability.SYSTEM_ADMINISTRATOR))));
            ctx.saveObject(admin);
            Identity plain = new Identity();
            plain.setName(RUN + "plain");
            plain.setAttribute(InternalContext.ATT_PASSWORD, "pw");
            ctx.saveObject(plain);
            // Both saves are committed in one transaction before the context is released.
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }

    @AfterAll
    static void tearDown() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createContext();
        try {
            for (String n : new String[] {"admin", "plain"}) {
                Identity i = ctx.getObjectByName(Identity.class, RUN + n);
                // The null check lets cleanup go on when setUp stopped before saving this
                // identity.
                if (i != null)
                    ctx.removeObject(i);
            }
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releaseContext(ctx);
        }
        // The server is stopped only after the removals are committed through a context it
        // provides.
        Starter.stop();
    }

    /**
     * The job: an administrator holds every right, a plain identity not this
     * one, and the answer's map form tells it; an unknown identity is an
     * error.
     */
    @Test
    void authorizationFollowsTheRights() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            AuthorizationServiceDelegate delegate = new AuthorizationServiceDelegate(ctx, "ws");
            IIQClient.AuthorizationService.CheckAuthorizationResult admin =
                delegate.checkAuthorization(RUN + "admin", "FullAccessMessageBusConfiguration");
            assertTrue(admin.isAuthorized());
            // The map form must carry the answer as a Boolean under "authorized", not as a string.
            assertEquals(Boolean.TRUE, admin.toMap().get("authorized"));
            assertFalse(delegate.checkAuthorization(RUN + "plain", "FullAccessMessageBusConfiguration").isAuthorized());
            // A name with no identity throws GeneralException instead of answering false.
            assertThrows(GeneralException.class, () -> delegate.checkAuthorization(RUN + "nobody", "x"));
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }

    /**
     * The job: REST rights checks go through the delegate, so a plain
     * identity may not set another identity's password.
     */
    @Test
    void restRightChecksUseTheDelegate() throws Exception {
        InMemoryRest rest = new InMemoryRest(new BranoBexRestApplication());
        // The plain identity signs in with its own password and targets the administrator's
        // password.
        InMemoryRest.Result r = rest.call("POST", "changeLoginPassword", "application/json",
            "{\"identity\":\"" + RUN + "admin\",\"password\":\"x\"}", InMemoryRest.basic(RUN + "plain", "pw"));
        // The body is the failure message, so an unexpected status shows the server's response.
        assertEquals(401, r.status, r.body);
    }
}
