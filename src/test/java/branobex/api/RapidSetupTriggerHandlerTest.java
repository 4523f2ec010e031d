/*
 * Checks that the rapid setup leaver trigger fires when a plan makes an identity inactive, and
 * that it doesn't fire when another attribute changes. Each test turns the shared rapid setup
 * Configuration on through enable and pushes changes through Provisioner.execute, using plans
 * built by plan. It then finds the leaver Request by name through queued. That configuration is
 * server-wide state, so every test turns it off again in its finally block. The deferred test also
 * removes the deferred map it added to the leaver process.
 */
package branobex.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.object.Application;
import branobex.object.Bundle;
import branobex.object.Configuration;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.ProvisioningPlan;
import branobex.object.RapidSetupConfigUtils;
import branobex.object.Request;
import branobex.server.RequestProcessor;
import branobex.server.Starter;

/**
 * With the shipped rapid setup settings enabled, a plan that makes an identity inactive fires
 * the leaver trigger (here in the background, through an "Identity Trigger Request"): its
 * "Identity Update" workflow is queued with the leaver plan, and running it removes the
 * identity's roles.
 */
class RapidSetupTriggerHandlerTest {

    /**
     * Base-36 nanoTime gives each run its own name prefix, so objects left on the database by
     * earlier runs don't clash with new ones; the trailing underscore separates it from suffixes
     * such as "amy" or "clerk".
     */
    static final String RUN = "rst" + Long.toString(System.nanoTime(), 36) + "_";

    @BeforeAll
    static void start() throws Exception {
        // Starts the server once for the whole class; both tests then open private contexts on it.
        Starter.start();
    }

    @AfterAll
    static void stop() {
        Starter.stop();
    }

    static void enable(BranoBexContext ctx, boolean on) throws Exception {
        // Foreground form: the trigger's work is queued directly rather than waiting behind a
        // trigger request.
        enable(ctx, on, false);
    }

    /**
     * Writes both flags into the stored rapid setup Configuration and commits straight away, so
     * the Provisioner and RequestProcessor called afterwards read the new settings.
     */
    static void enable(BranoBexContext ctx, boolean on, boolean background) throws Exception {
        Configuration config = ctx.getObjectByName(Configuration.class, RapidSetupConfigUtils.CONFIG_NAME);
        config.put(RapidSetupConfigUtils.ENABLED, on);
        config.put(RapidSetupTriggerHandler.CONFIG_BACKGROUND, background);
        ctx.saveObject(config);
        ctx.commitTransaction();
    }

    static Request queued(BranoBexContext ctx, String name) throws Exception {
        // The leaver request is named "RapidSetup leaver " plus the identity name; a null return
        // is how the tests assert that nothing was queued.
        return ctx.getObjectByName(Request.class, "RapidSetup leaver " + name);
    }

    @Test
    void inactiveIdentityRunsTheLeaverPlan() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            // in the background: the change waits as an Identity Trigger Request
            enable(ctx, true, true);
            Bundle role = new Bundle();
            role.setName(RUN + "clerk");
            ctx.saveObject(role);
            Identity amy = new Identity();
            amy.setName(RUN + "amy");
            // Wrapped in an ArrayList so the assigned roles are a resizable list, not the
            // fixed-size view that Arrays.asList returns.
            amy.setAssignedRoles(new ArrayList<>(Arrays.asList(role)));
            ctx.saveObject(amy);
            // Role and identity must be committed before provisioning, since the provisioner and
            // request processor work from stored objects.
            ctx.commitTransaction();

            // another attribute changing fires nothing
            new Provisioner(ctx).execute(plan(amy, "department", "sales"));
            assertNull(queued(ctx, amy.getName()));

            new Provisioner(ctx).execute(plan(amy, "inactive", Boolean.TRUE));
            // In background mode the inactive plan queues only the trigger request, so no leaver
            // request exists yet; the next processRequests pass turns it into one.
            assertNull(queued(ctx, amy.getName()));
            new RequestProcessor().processRequests(ctx);
            Request request = queued(ctx, amy.getName());
            assertNotNull(request);
            assertEquals("Identity Update", request.getAttribute(AsynchronousRapidSetupWorkflowLauncher.ATT_WORKFLOW));

            // The second pass runs the queued Identity Update workflow itself, which carries the
            // leaver plan.
            new RequestProcessor().processRequests(ctx);
            // Decache so the identity is read again from the database rather than from the cached
            // copy that still holds the role.
            ctx.decache();
            List<Bundle> roles = ctx.getObjectByName(Identity.class, amy.getName()).getAssignedRoles();
            assertTrue(roles == null || roles.isEmpty(), "roles left: " + roles);
        } finally {
            // Restores the configuration to off and foreground even when an assertion failed.
            enable(ctx, false);
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }

    /**
     * Builds a one-account plan on Provisioner.APP_IIQ with a single Set; for example plan(amy,
     * "inactive", TRUE) sets amy's inactive attribute to true.
     */
    static ProvisioningPlan plan(Identity identity, String attribute, Object value) {
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.setIdentity(identity);
        ProvisioningPlan.AccountRequest account = new ProvisioningPlan.AccountRequest();
        account.setApplication(Provisioner.APP_IIQ);
        account.add(new ProvisioningPlan.AttributeRequest(attribute, ProvisioningPlan.Operation.Set, value));
        plan.add(account);
        return plan;
    }

    /** Requests on an application whose disabling is put off wait, on a request of their own, its days. */
    @Test
    @SuppressWarnings("unchecked")
    void deferredApplicationWaitsItsDays() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        // Declared outside the try so the finally block knows whether the leaver map was read and
        // must be undone.
        Map<String, Object> leaver = null;
        try {
            Application ldap = new Application();
            ldap.setName(RUN + "ldap");
            ctx.saveObject(ldap);
            Identity bob = new Identity();
            bob.setName(RUN + "bob");
            ctx.saveObject(bob);
            Link link = new Link();
            link.setApplication(ldap);
            link.setNativeIdentity("bob0");
            bob.add(link);
            ctx.saveObject(link);
            Configuration config = ctx.getObjectByName(Configuration.class, RapidSetupConfigUtils.CONFIG_NAME);
            // The leaver process settings are the "leaver" entry of the CONFIG_PROCESSES map; they
            // are changed in place and saved with the Configuration.
            leaver = (Map<String, Object>) ((Map<String, Object>) config.get(RapidSetupTriggerHandler.CONFIG_PROCESSES)).get("leaver");
            // Defers requests on this application by 3 days.
            leaver.put(RapidSetupTriggerHandler.CONFIG_DEFERRED, Map.of(ldap.getName(), 3));
            ctx.saveObject(config);
            // Foreground mode, so Provisioner.execute queues the leaver request itself; this call
            // also commits the deferred map saved above.
            enable(ctx, true);

            new Provisioner(ctx).execute(plan(ctx.getObjectByName(Identity.class, bob.getName()), "inactive", Boolean.TRUE));
            ProvisioningPlan now = (ProvisioningPlan) queued(ctx, bob.getName()).getAttribute("plan");
            // The immediate leaver plan has no account requests, because the only account, on
            // ldap, was moved to the deferred request.
            assertTrue(now.getAccountRequests() == null || now.getAccountRequests().isEmpty());
            Request later = ctx.getObjectByName(Request.class, "RapidSetup leaver " + bob.getName() + " " + ldap.getName());
            // The deferral is 3 days (259,200,000 ms); checking for more than 2 days (172,800,000
            // ms) from now leaves a day of margin for the time the test takes.
            assertTrue(later.getNextLaunch().getTime() > System.currentTimeMillis() + 2 * 24 * 3600 * 1000L);
            ProvisioningPlan.AccountRequest disable = ((ProvisioningPlan) later.getAttribute("plan")).getAccountRequests().get(0);
            assertEquals(ProvisioningPlan.AccountRequest.Operation.Disable, disable.getOperation());
            // The deferred request disables the very account that was linked to bob, found by its
            // native identity.
            assertEquals("bob0", disable.getNativeIdentity());
        } finally {
            // Only undo the configuration change when the leaver map was actually reached.
            if (leaver != null) {
                Configuration config = ctx.getObjectByName(Configuration.class, RapidSetupConfigUtils.CONFIG_NAME);
                ((Map<String, Object>) ((Map<String, Object>) config.get(RapidSetupTriggerHandler.CONFIG_PROCESSES)).get("leaver"))
                    .remove(RapidSetupTriggerHandler.CONFIG_DEFERRED);
                ctx.saveObject(config);
            }
            enable(ctx, false);
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }
}
