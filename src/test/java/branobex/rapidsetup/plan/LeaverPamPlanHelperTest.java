/*
 * Checks that LeaverPamPlanHelper moves the account requests for a PAM application out of a leaver
 * plan into one plan per container, and then queues one workflow request per plan. setUp commits a
 * PAM application and a plain one, two identities each linked to the PAM application, a container
 * Target owned by bob's account that grants amy's account two rights, a workflow, and the shared
 * request definition if it is absent. It also points the system configuration's PAM provisioning
 * workflow at the new workflow. Every saved object is recorded newest first, so tearDown deletes
 * dependants before the objects they refer to and then restores the configuration value.
 */
package branobex.rapidsetup.plan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.AsynchronousRapidSetupWorkflowLauncher;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.AccessMapping;
import branobex.object.Application;
import branobex.object.BranoBexObject;
import branobex.object.Configuration;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningPlan.PermissionRequest;
import branobex.object.Request;
import branobex.object.RequestDefinition;
import branobex.object.Target;
import branobex.object.Workflow;
import branobex.server.Starter;
import branobex.service.pam.PamUtil;
import branobex.tools.GeneralException;

/**
 * A leaver plan's PAM requests taken out into per-container deprovisioning
 * plans, which are then launched as queued workflows.
 */
class LeaverPamPlanHelperTest {

    /**
     * Prefix for every name; the application, container, workflow and identity names, and the
     * expected request name, are all built from it.
     */
    static final String RUN = "lpp" + Long.toString(System.nanoTime(), 36);
    /**
     * Kept newest first because save inserts at index 0; tearDown walks it in that order, so links
     * go before identities and the target before its application.
     */
    static final List<BranoBexObject> saved = new ArrayList<>();
    /**
     * The configuration value found before setUp changed it, possibly null, written back in
     * tearDown.
     */
    static Object savedWorkflow;
    /**
     * Only the id is carried into the test, which loads the identity again in its own context.
     */
    static String amyId;

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Application vault = new Application();
            vault.setName(RUN + "vault");
            // The PAM flag is the only setting that tells vault apart from ldap, and the test
            // expects the vault request to leave the plan while the ldap request stays.
            vault.setAttribute(PamUtil.ATT_PAM_APPLICATION, true);
            save(ctx, vault);
            Application ldap = new Application();
            ldap.setName(RUN + "ldap");
            save(ctx, ldap);
            // The links get native identities amy0 and bob0, the values the access mapping and the
            // container owner refer to.
            Identity amy = identity(ctx, vault, "amy");
            identity(ctx, vault, "bob");

            AccessMapping mapping = new AccessMapping();
            mapping.setNativeIds(new ArrayList<>(Arrays.asList("amy0")));
            // The two rights are expected later joined with a comma, in this order, in the
            // permission request.
            mapping.setRightsList(new ArrayList<>(Arrays.asList("UseAccounts", "RetrieveAccounts")));
            Target safe = new Target();
            safe.setName(RUN + "safe");
            safe.setApplication(vault);
            // The owner is given as an account native id; the test expects it to come back as
            // bob's identity name.
            safe.setNativeOwnerId("bob0");
            safe.setAccountAccess(new ArrayList<>(Arrays.asList(mapping)));
            save(ctx, safe);

            Workflow wf = new Workflow();
            wf.setName(RUN + "PAM Provisioning");
            save(ctx, wf);
            // The request definition is looked up by a shared name and may already exist; only one
            // created here is recorded, and so deleted.
            if (ctx.getObjectByName(RequestDefinition.class, AsynchronousRapidSetupWorkflowLauncher.WORKFLOW_REQUEST) == null) {
                RequestDefinition def = new RequestDefinition();
                def.setName(AsynchronousRapidSetupWorkflowLauncher.WORKFLOW_REQUEST);
                save(ctx, def);
            }
            // The global configuration is edited in place and kept out of saved, because it must
            // be restored, not deleted.
            Configuration sys = ctx.getObjectByName(Configuration.class, Configuration.OBJ_NAME);
            savedWorkflow = sys.get(PamUtil.ATT_PAM_PROVISIONING_WORKFLOW);
            sys.put(PamUtil.ATT_PAM_PROVISIONING_WORKFLOW, wf.getName());
            ctx.saveObject(sys);
            ctx.commitTransaction();
            amyId = amy.getId();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }

    /**
     * Creates an identity named RUN plus who and a link on app whose native identity is who plus
     * 0, for example amy0, recording both.
     */
    static Identity identity(BranoBexContext ctx, Application app, String who) throws GeneralException {
        Identity identity = new Identity();
        identity.setName(RUN + who);
        save(ctx, identity);
        Link link = new Link();
        link.setIdentity(identity);
        link.setApplication(app);
        link.setNativeIdentity(who + "0");
        save(ctx, link);
        return identity;
    }

    static void save(BranoBexContext ctx, BranoBexObject o) throws GeneralException {
        ctx.saveObject(o);
        // Prepending keeps saved in reverse creation order for tearDown.
        saved.add(0, o);
    }

    @AfterAll
    static void tearDown() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            for (BranoBexObject o : saved) {
                // Each object is fetched again by class and id in the new context; objects already
                // gone are skipped.
                BranoBexObject current = ctx.getObjectById(o.getClass(), o.getId());
                if (current != null)
                    ctx.removeObject(current);
            }
            Configuration sys = ctx.getObjectByName(Configuration.class, Configuration.OBJ_NAME);
            sys.put(PamUtil.ATT_PAM_PROVISIONING_WORKFLOW, savedWorkflow);
            ctx.saveObject(sys);
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        // The server is stopped only after the cleanup context has been released.
        Starter.stop();
    }

    @Test
    void extractsAndLaunchesTheContainerDeprovisioning() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            ProvisioningPlan leaver = new ProvisioningPlan();
            leaver.setIdentity(ctx.getObjectById(Identity.class, amyId));
            // Modifies amy0 on the PAM application by removing the safe; the safe's name is used
            // as the attribute name, and the value x does not show up in the expected output.
            AccountRequest pam = new AccountRequest(AccountRequest.Operation.Modify, RUN + "vault", null, "amy0");
            pam.add(new AttributeRequest(RUN + "safe", ProvisioningPlan.Operation.Remove, "x"));
            leaver.add(pam);
            // A disable on the plain application that the helper is expected to leave in the
            // leaver plan.
            AccountRequest other = new AccountRequest(AccountRequest.Operation.Disable, RUN + "ldap", null, "amy");
            leaver.add(other);

            LeaverPamPlanHelper helper = new LeaverPamPlanHelper(ctx);
            List<ProvisioningPlan> plans = helper.extractPamPlans(leaver);

            // the PAM request left the leaver plan for a plan of its container
            assertEquals(Arrays.asList(other), leaver.getAccountRequests());
            // One container holds amy's access, so exactly one plan is produced.
            assertEquals(1, plans.size());
            AccountRequest request = plans.get(0).getAccountRequests().get(0);
            assertEquals("amy0", request.getNativeIdentity());
            PermissionRequest remove = request.getPermissionRequests().get(0);
            assertEquals(RUN + "safe", remove.getTarget());
            assertEquals(ProvisioningPlan.Operation.Remove, remove.getOp());
            // The rights come from the safe's access mapping for amy0, joined with a comma, not
            // from the removed value x.
            assertEquals("UseAccounts,RetrieveAccounts", remove.getRights());

            // The queued request is then looked up by a name built from the container name and the
            // identity name passed here.
            helper.processPamPlans(plans, null, RUN + "amy", false);
            // For example, with RUN equal to lpp1ab2 this reads RapidSetup PAM Leaver for
            // Container [lpp1ab2safe] and Identity [lpp1ab2amy].
            String taskName = "RapidSetup PAM Leaver for Container [" + RUN + "safe] and Identity [" + RUN + "amy]";
            Request queued = ctx.getObjectByName(Request.class, taskName);
            assertNotNull(queued);
            // Recorded so that tearDown also deletes the queued request, ahead of the other
            // objects.
            saved.add(0, queued);
            assertEquals(RUN + "PAM Provisioning", queued.getAttribute(AsynchronousRapidSetupWorkflowLauncher.ATT_WORKFLOW));
            // The owner native id bob0 from the target is expected to resolve, through bob's link,
            // to bob's identity name.
            assertEquals(RUN + "bob", queued.getAttribute("containerOwnerName"));
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }
}
