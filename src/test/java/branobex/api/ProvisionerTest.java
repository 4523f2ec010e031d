/*
 * Runs provisioning plans through Provisioner against objects imported from a provisioning XML
 * resource at class start, and checks each plan's result status. An embedded Jetty serves
 * IntegrationServlet behind BranoBexResponseFilter, so requests sent through RemoteIntegration
 * make a real HTTP round trip. Every step runs in its own private context from inContext. The
 * per-run PASSWORD is shared: the integration test first reruns the role-and-password test to set
 * it on ProvTest_Alice, then stores it in the ProvTest_Remote config.
 */
package branobex.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.DispatcherType;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.integration.IdentityAuthenticator;
import branobex.integration.IntegrationServlet;
import branobex.integration.RemoteIntegration;
import branobex.integration.RestClient;
import branobex.object.Attributes;
import branobex.object.Bundle;
import branobex.object.Identity;
import branobex.object.IntegrationConfig;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.server.Importer;
import branobex.server.Starter;
import branobex.tools.GeneralException;
import branobex.web.BranoBexResponseFilter;
import standin.integration.StandInIntegrationHandler;

/**
 * Plans carried out from the program's start on imported objects: identity changes, and an
 * account request sent through RemoteIntegration to the integration servlet (stand-in
 * handler, identity authenticator) served here on port 9707.
 */
class ProvisionerTest {

    /**
     * Password made per run, set on ProvTest_Alice by a plan and reused as the remote credential.
     */
    static final String PASSWORD = "Pw-" + Long.toString(System.nanoTime(), 36);

    static Server jetty;

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
        // getResourceAsStream returns null for a missing resource, and readAllBytes would then
        // throw NullPointerException.
        try (InputStream in = ProvisionerTest.class.getResourceAsStream("/provisioning/provisioning.xml")) {
            String xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            inContext(ctx -> { new Importer(ctx).importXml(xml); return null; });
        }
        jetty = new Server(9707);
        ServletContextHandler handler = new ServletContextHandler();
        ServletHolder servlet = new ServletHolder(new IntegrationServlet());
        // Handler and authenticator are given to the servlet by class name as init parameters.
        servlet.setInitParameter("handler", StandInIntegrationHandler.class.getName());
        servlet.setInitParameter("authenticator", IdentityAuthenticator.class.getName());
        handler.addServlet(servlet, "/integration/*");
        // as web.xml has it: 401 answers are reshaped as the system configuration says
        FilterHolder filter = new FilterHolder(new BranoBexResponseFilter());
        filter.setInitParameter("ignoredPaths", "/oauth2/");
        // Mapped on every path for REQUEST dispatch, so the servlet's answers, including 401s,
        // pass through the filter.
        handler.addFilter(filter, "/*", EnumSet.of(DispatcherType.REQUEST));
        jetty.setHandler(handler);
        jetty.start();
    }

    @AfterAll
    static void stop() throws Exception {
        // Jetty stops before the program so no request is served after Starter.stop.
        jetty.stop();
        Starter.stop();
    }

    interface Work<T> {
        T run(BranoBexContext ctx) throws Exception;
    }

    /**
     * Runs work in a fresh private context and releases it even when work throws; nothing is
     * committed here, so work commits what it must keep.
     */
    static <T> T inContext(Work<T> work) throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            return work.run(ctx);
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }

    /**
     * Account request with a single Add of name and value on app; callers put it in a plan.
     */
    static ProvisioningPlan.AccountRequest request(String app, String name, Object value) {
        ProvisioningPlan.AccountRequest account = new ProvisioningPlan.AccountRequest();
        account.setApplication(app);
        account.add(new ProvisioningPlan.AttributeRequest(name, ProvisioningPlan.Operation.Add, value));
        return account;
    }

    /** The job: a plan assigns a role and sets a password; the identity shows the role, the password logs in. */
    @Test
    void planAssignsRoleAndPasswordThatLogsIn() throws Exception {
        ProvisioningResult result = inContext(ctx -> {
            ProvisioningPlan plan = new ProvisioningPlan();
            plan.setIdentity(ctx.getObjectByName(Identity.class, "ProvTest_Alice"));
            ProvisioningPlan.AccountRequest account = request(Provisioner.APP_IIQ, Provisioner.ATT_ASSIGNED_ROLES, "ProvTest_Clerk");
            // Same account request also sets the password, so role and password go through one
            // plan execution.
            account.add(new ProvisioningPlan.AttributeRequest(ProvisioningPlan.ATT_PASSWORD, ProvisioningPlan.Operation.Set, PASSWORD));
            plan.add(account);
            new Provisioner(ctx).execute(plan);
            return plan.getResult();
        });
        // Status read from the returned result after that context was released.
        assertEquals(Provisioner.STATUS_COMMITTED, result.getStatus());
        inContext(ctx -> {
            // A new context reads the committed state; authenticate throws GeneralException on a
            // wrong password, as checked below.
            Identity alice = ctx.authenticate("ProvTest_Alice", PASSWORD);
            Bundle clerk = ctx.getObjectByName(Bundle.class, "ProvTest_Clerk");
            assertTrue(alice.hasRole(clerk, true));
            // The integration test reruns this test, so Alice may hold the role more than once;
            // hence at least one.
            assertTrue(alice.getActiveRoleAssignments("ProvTest_Clerk").size() >= 1);
            assertThrows(GeneralException.class, () -> ctx.authenticate("ProvTest_Alice", PASSWORD + "x"));
            return null;
        });
    }

    /** A Set of the assigned roles naming an assignment the identity holds keeps that assignment. */
    @Test
    void setOfAssignedRolesKeepsTheHeldAssignment() throws Exception {
        // Assignment id unique per run, so the final check finds only this run's assignment.
        String id = "ptset" + Long.toString(System.nanoTime(), 36);
        // Add first creates the assignment under the id, then Set names the same id; both must
        // commit, and the Set must keep the assignment.
        for (ProvisioningPlan.Operation op : new ProvisioningPlan.Operation[] { ProvisioningPlan.Operation.Add, ProvisioningPlan.Operation.Set }) {
            inContext(ctx -> {
                ProvisioningPlan plan = new ProvisioningPlan();
                plan.setIdentity(ctx.getObjectByName(Identity.class, "ProvTest_Bob"));
                ProvisioningPlan.AccountRequest account = new ProvisioningPlan.AccountRequest();
                account.setApplication(Provisioner.APP_IIQ);
                ProvisioningPlan.AttributeRequest req = new ProvisioningPlan.AttributeRequest(Provisioner.ATT_ASSIGNED_ROLES, op, "ProvTest_Clerk");
                req.setAssignmentId(id);
                account.add(req);
                plan.add(account);
                new Provisioner(ctx).execute(plan);
                assertEquals(Provisioner.STATUS_COMMITTED, plan.getResult().getStatus());
                return null;
            });
        }
        inContext(ctx -> {
            Identity bob = ctx.getObjectByName(Identity.class, "ProvTest_Bob");
            assertTrue(bob.hasRole(ctx.getObjectByName(Bundle.class, "ProvTest_Clerk"), true));
            // On failure the message lists all of Bob's assignments.
            assertNotNull(bob.getRoleAssignmentById(id), String.valueOf(bob.getRoleAssignments()));
            return null;
        });
    }

    /**
     * The job: an account request on the application the IntegrationConfig manages reaches the
     * servlet's handler through RemoteIntegration; the servlet answers the right password and
     * refuses a wrong one with 401.
     */
    @Test
    void accountRequestReachesTheIntegrationServlet() throws Exception {
        // Sets PASSWORD on ProvTest_Alice first, since the direct ping below logs in as her.
        planAssignsRoleAndPasswordThatLogsIn();
        inContext(ctx -> {
            IntegrationConfig config = ctx.getObjectByName(IntegrationConfig.class, "ProvTest_Remote");
            // Stores PASSWORD in the ProvTest_Remote config and commits it before the plan runs.
            config.getAttributes().put(RestClient.ARG_PASSWORD, PASSWORD);
            ctx.saveObject(config);
            ctx.commitTransaction();
            return null;
        });
        ProvisioningPlan.AccountRequest account = inContext(ctx -> {
            ProvisioningPlan plan = new ProvisioningPlan();
            plan.setIdentity(ctx.getObjectByName(Identity.class, "ProvTest_Bob"));
            // ProvTest_Ldap is the application ProvTest_Remote manages, as the target check below
            // expects.
            plan.add(request("ProvTest_Ldap", "memberOf", "cn=clerks"));
            new Provisioner(ctx).execute(plan);
            assertEquals(Provisioner.STATUS_COMMITTED, plan.getResult().getStatus());
            return plan.getAccountRequests().get(0);
        });
        assertEquals("ProvTest_Remote", account.getResult().getTargetIntegration());
        // The handler keeps each request it received under its request id; the result's id finds
        // Bob's request.
        Map<String, Object> kept = StandInIntegrationHandler.getRequests().get(account.getResult().getRequestID());
        assertNotNull(kept);
        assertEquals("ProvTest_Bob", kept.get("identity"));

        Map<String, Object> args = new HashMap<>();
        // Direct client to the same servlet as ProvTest_Alice: first with the right password, then
        // with a wrong one.
        args.put(RestClient.ARG_URL, "http://127.0.0.1:9707/integration");
        args.put(RestClient.ARG_USERNAME, "ProvTest_Alice");
        args.put(RestClient.ARG_PASSWORD, PASSWORD);
        RemoteIntegration remote = new RemoteIntegration();
        remote.configure(args);
        assertTrue(remote.ping().contains("alive"));
        args.put(RestClient.ARG_PASSWORD, "wrong");
        // Configured again so the client uses the changed password.
        remote.configure(args);
        RestClient.ConnectionProblemException refused =
            assertThrows(RestClient.ConnectionProblemException.class, remote::ping);
        // The 401 reaches the client as a ConnectionProblemException whose message starts with the
        // status code.
        assertTrue(refused.getMessage().startsWith("401"), refused.getMessage());
    }

    /** Without an integration, the application's connector gets the request and its answer is kept. */
    @Test
    void applicationsConnectorCarriesOutTheRequest() throws Exception {
        inContext(ctx -> {
            ProvisioningPlan plan = new ProvisioningPlan();
            plan.setIdentity(ctx.getObjectByName(Identity.class, "ProvTest_Bob"));
            plan.add(request("ProvTest_Flat", "groups", "clerks"));
            ProvisioningResult result = new Provisioner(ctx).execute(plan);
            // Connector work is queued rather than committed, and the account request's own result
            // says so too.
            assertEquals(Provisioner.STATUS_QUEUED, result.getStatus());
            assertEquals(Provisioner.STATUS_QUEUED, plan.getAccountRequests().get(0).getResult().getStatus());
            return null;
        });
    }

    /** An account request on an application neither an integration nor a connector manages fails, and the plan with it. */
    @Test
    void applicationWithoutIntegrationFails() throws Exception {
        inContext(ctx -> {
            ProvisioningPlan plan = new ProvisioningPlan();
            plan.setIdentity(ctx.getObjectByName(Identity.class, "ProvTest_Bob"));
            plan.add(request("ProvTest_Nowhere", "memberOf", "cn=x"));
            ProvisioningResult result = new Provisioner(ctx).execute(plan);
            assertEquals(Provisioner.STATUS_FAILED, result.getStatus());
            // The first error names the application nothing manages.
            assertTrue(result.getErrors().get(0).getLocalizedMessage().contains("ProvTest_Nowhere"));
            return null;
        });
    }
}
