/*
 * Exercises the rapid setup identity operation endpoint end to end against a started server. Setup
 * creates a system-administrator user, a plain user and a one-step workflow whose script stamps
 * the identity with the process name and reason. It then enables rapid setup, registers that
 * workflow under a process named after the run id, and waits until the cached settings show it.
 * Each test posts through an in-memory REST client, and runOperation drives the request processor
 * until a predicate on the reloaded identity holds. Teardown restores the enabled flag, drops the
 * process entry and removes the objects the run created.
 */
package branobex.rest.ui.rapidSetup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.RapidSetupTriggerHandler;
import branobex.object.BranoBexObject;
import branobex.object.Bundle;
import branobex.object.Capability;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.object.RapidSetupConfigUtils;
import branobex.object.Request;
import branobex.object.Workflow;
import branobex.object.WorkflowCase;
import branobex.rest.BranoBexRestApplication;
import branobex.rest.InMemoryRest;
import branobex.server.InternalContext;
import branobex.server.RequestProcessor;
import branobex.server.Starter;
import branobex.tools.Util;

/**
 * A rapid setup operation posted by a system administrator for an identity queues the operation's workflow, which the
 * request processor runs with the identity, the operation and the reason; a leaver's workflow
 * gets the leaver plan its trigger would give it.
 */
class RapidSetupResourceTest {

    /**
     * A base-36 nanoTime suffix keeps names unique per run, so the user, workflow, process key and
     * identities never collide with leftovers of earlier runs. The same value is also the
     * operation name and the administrator's login.
     */
    static final String RUN = "rs" + Long.toString(System.nanoTime(), 36);
    /**
     * Comma-separated key path into the rapid setup configuration: the processes map, then this
     * run's entry, then its workflow key. setUp polls it until the cached settings contain the new
     * process.
     */
    static final String PATH = RapidSetupResource.CONFIG_PROCESSES + "," + RUN + "," + RapidSetupResource.CONFIG_WORKFLOW;
    /**
     * Enabled flag found before the tests ran, possibly null when the configuration had none;
     * tearDown puts it back as it was.
     */
    static Object wasEnabled;

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Identity user = new Identity();
            user.setName(RUN);
            user.setAttribute(InternalContext.ATT_PASSWORD, "rs-pw1");
            // The system administrator capability is what lets this user post the operation; the
            // plain user saved next lacks it and is refused.
            user.setCapabilities(new ArrayList<>(List.of(ctx.getObjectByName(Capability.class, Capability.SYSTEM_ADMINISTRATOR))));
            ctx.saveObject(user);
            Identity plain = new Identity();
            plain.setName(RUN + "plain");
            plain.setAttribute(InternalContext.ATT_PASSWORD, "rs-pw2");
            ctx.saveObject(plain);
            // The script reads identityName, process and reason from its variables, writes
            // "process:reason" into rsDone and commits so that runOperation's fresh read sees it;
            // with RUN as the operation the value becomes RUN + ":moved out".
            ctx.saveObject((Workflow) BranoBexObject.parseXml(null, "<Workflow name='" + RUN + "'><WorkflowStep name='mark'>"
                + "<Script><Source>i = context.getObjectByName(branobex.object.Identity.class, identityName);"
                + " i.setAttribute(\"rsDone\", process + \":\" + reason); context.saveObject(i); context.commitTransaction();"
                + "</Source></Script></WorkflowStep></Workflow>"));
            // The rapid setup configuration may not exist yet; a new one gets the expected name so
            // the save below creates it.
            Configuration config = ctx.getObjectByName(Configuration.class, RapidSetupConfigUtils.CONFIG_NAME);
            if (config == null) {
                config = new Configuration();
                config.setName(RapidSetupConfigUtils.CONFIG_NAME);
            }
            wasEnabled = config.get(RapidSetupConfigUtils.ENABLED);
            config.put(RapidSetupConfigUtils.ENABLED, true);
            Map<String, Object> processes = new HashMap<>();
            // Existing process entries are copied into a fresh mutable map so shipped processes
            // such as the leaver stay configured next to the added one; a missing or non-map value
            // starts from an empty map.
            if (config.get(RapidSetupResource.CONFIG_PROCESSES) instanceof Map)
                processes.putAll((Map<String, Object>) config.get(RapidSetupResource.CONFIG_PROCESSES));
            // Points the RUN process at the RUN workflow through an immutable one-entry map.
            processes.put(RUN, Map.of(RapidSetupResource.CONFIG_WORKFLOW, RUN));
            config.put(RapidSetupResource.CONFIG_PROCESSES, processes);
            ctx.saveObject(config);
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        // the settings are cached for a few seconds
        for (int i = 0; i < 60 && !(RapidSetupConfigUtils.isEnabled() && RapidSetupConfigUtils.getString(PATH) != null); i++)
            Thread.sleep(250);
    }

    @AfterAll
    static void tearDown() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Configuration config = ctx.getObjectByName(Configuration.class, RapidSetupConfigUtils.CONFIG_NAME);
            // Puts back the flag saved by setUp, which may be null.
            config.put(RapidSetupConfigUtils.ENABLED, wasEnabled);
            ((Map<?, ?>) config.get(RapidSetupResource.CONFIG_PROCESSES)).remove(RUN);
            ctx.saveObject(config);
            // Removes the workflow cases and requests whose names match RUN, which the posted
            // operations left behind.
            ctx.removeObjects(WorkflowCase.class, new QueryOptions(Filter.like("name", RUN)));
            ctx.removeObjects(Request.class, new QueryOptions(Filter.like("name", RUN)));
            ctx.removeObject(ctx.getObjectByName(Workflow.class, RUN));
            ctx.removeObject(ctx.getObjectByName(Identity.class, RUN));
            // leo and the clerk role are created only by aLeaverLosesItsRoles.
            ctx.removeObject(ctx.getObjectByName(Identity.class, RUN + "leo"));
            ctx.removeObject(ctx.getObjectByName(Identity.class, RUN + "plain"));
            ctx.removeObject(ctx.getObjectByName(Bundle.class, RUN + "clerk"));
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        // Stopped only after the cleanup has committed, because the cleanup works through a server
        // context.
        Starter.stop();
    }

    /** Posts the operation for the identity and runs the request processor until the identity is done. */
    static Identity runOperation(String operation, String identity, Predicate<Identity> done) throws Exception {
        InMemoryRest rest = new InMemoryRest(new BranoBexRestApplication());
        // Authenticates as the administrator with Basic credentials; the JSON names one identity,
        // the operation and the reason that the workflow writes back.
        InMemoryRest.Result r = rest.call("POST", "rapidSetup/identityOperation", "application/json",
            "{\"identityNames\":[\"" + identity + "\"],\"operation\":\"" + operation + "\",\"reason\":\"moved out\"}",
            InMemoryRest.basic(RUN, "rs-pw1"));
        // A 200 only confirms the operation was accepted; the workflow itself runs later, when the
        // request processor below picks up the queued request.
        assertEquals(200, r.status, r.body);
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Identity found = null;
            // At most 40 rounds of about 250 ms, roughly 10 seconds. The loop ends as soon as the
            // predicate holds, and otherwise returns the last read so that the caller's assertion
            // reports the failure.
            for (int i = 0; i < 40 && (found == null || !done.test(found)); i++) {
                // Processes the queued requests in this thread, giving the workflow its chance to
                // run.
                new RequestProcessor().processRequests(ctx);
                // Dropping cached objects makes the next read see what the workflow committed
                // rather than a stale copy.
                ctx.decache();
                found = ctx.getObjectByName(Identity.class, identity);
                // Sleeps only while not done, so a finished identity leaves at the next loop check
                // without delay.
                if (!done.test(found))
                    Thread.sleep(250);
            }
            return found;
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }

    @Test
    void theOperationsWorkflowRunsForTheIdentity() throws Exception {
        // RUN is both the process registered in setUp and the administrator's own identity; the
        // wait ends once rsDone is set.
        Identity done = runOperation(RUN, RUN, i -> i.getAttribute("rsDone") != null);
        assertEquals(RUN + ":moved out", done.getAttribute("rsDone"));
    }

    /** A user without the rapid setup right is refused. */
    @Test
    void aUserWithoutTheRightIsRefused() throws Exception {
        InMemoryRest.Result r = new InMemoryRest(new BranoBexRestApplication()).call("POST", "rapidSetup/identityOperation",
            "application/json", "{\"identityNames\":[\"" + RUN + "\"],\"operation\":\"" + RUN + "\",\"reason\":\"none\"}",
            InMemoryRest.basic(RUN + "plain", "rs-pw2"));
        // 401 is the status the endpoint gives a user lacking the rapid setup right.
        assertEquals(401, r.status, r.body);
    }

    /** The shipped leaver runs "Identity Update" on the leaver plan: the identity's roles are removed. */
    @Test
    void aLeaverLosesItsRoles() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Bundle role = new Bundle();
            role.setName(RUN + "clerk");
            ctx.saveObject(role);
            Identity leo = new Identity();
            leo.setName(RUN + "leo");
            // One assigned role gives the leaver something to lose; the predicate waits until the
            // assigned roles are empty.
            leo.setAssignedRoles(new ArrayList<>(List.of(role)));
            ctx.saveObject(leo);
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        // LEAVER is a shipped process kept from the existing configuration, so its workflow runs
        // for leo, not RUN's.
        Identity leo = runOperation(RapidSetupTriggerHandler.LEAVER, RUN + "leo", i -> Util.isEmpty(i.getAssignedRoles()));
        assertTrue(Util.isEmpty(leo.getAssignedRoles()), "roles left: " + leo.getAssignedRoles());
    }
}
