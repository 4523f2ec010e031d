/*
 * Checks changeLoginPassword end to end: the user logs in with the old password in the Basic
 * header and posts a new one with resetRequired, and the answer must report the workflow as
 * Complete. Afterwards, with the session cleared before each call, workItems refuses the old
 * password and accepts the new one. The stored identity must then carry a password expiration no
 * later than now. setUp saves the user with the old password; tearDown removes the workflow cases
 * named for that user's update, then the identity.
 */
package branobex.rest.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.PasswordPolice;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.object.WorkflowCase;
import branobex.rest.BranoBexRestApplication;
import branobex.rest.InMemoryRest;
import branobex.server.InternalContext;
import branobex.server.Starter;

/**
 * A user changes their own login password through ChangeLoginPasswordService (the identity
 * update workflow provisions it): the new password logs in, the old one no longer does, and a
 * required reset makes it expire at once.
 */
class ChangeLoginPasswordResourceTest {

    static final String USER = "clp" + Long.toString(System.nanoTime(), 36);

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Identity user = new Identity();
            user.setName(USER);
            // Saved as given, and the first call logs in with exactly this value.
            user.setAttribute(InternalContext.ATT_PASSWORD, "old-pw1");
            ctx.saveObject(user);
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }

    @AfterAll
    static void tearDown() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            // Workflow cases are matched by the name "Update identity " plus the user name, and
            // are removed before the identity.
            ctx.removeObjects(WorkflowCase.class, new QueryOptions(Filter.eq("name", "Update identity " + USER)));
            ctx.removeObject(ctx.getObjectByName(Identity.class, USER));
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        Starter.stop();
    }

    @Test
    void changedPasswordLogsInAndExpiresWhenResetIsRequired() throws Exception {
        InMemoryRest rest = new InMemoryRest(new BranoBexRestApplication());
        InMemoryRest.Result r = rest.call("POST", "changeLoginPassword", "application/json",
                                          "{\"password\":\"new-pw2\",\"resetRequired\":true}",
                                          InMemoryRest.basic(USER, "old-pw1"));
        assertEquals(200, r.status, r.body);
        assertEquals("Complete", r.json().get("workflowStatus").asText());
        // Cleared so the session from the change call cannot log in for the next call, which must
        // succeed or fail by its header alone.
        rest.session = null;
        assertEquals(401, rest.call("GET", "workItems", null, null, InMemoryRest.basic(USER, "old-pw1")).status);
        rest.session = null;
        assertEquals(200, rest.call("GET", "workItems", null, null, InMemoryRest.basic(USER, "new-pw2")).status);
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Object expires = ctx.getObjectByName(Identity.class, USER).getAttribute(PasswordPolice.ATT_PASSWORD_EXPIRATION);
            assertNotNull(expires);
            // "Not after now" means already expired or expiring this instant, which resetRequired
            // must bring about.
            assertTrue(!((Date) expires).after(new Date()));
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }
}
