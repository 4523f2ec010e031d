/*
 * Starts the server and stores a requester with the system administrator capability, a manager
 * with two reports, a role, an application whose integration config forwards to an
 * IntegrationServlet that Jetty serves locally, and a quick link mapped to the "Quick Link
 * Approval" workflow. It also turns LCM on. Tests post access requests through InMemoryRest, drive
 * queued requests with process, and answer approval items as the manager. Other tests launch a
 * rapid setup leaver, check not-found answers, and forward an inactive owner's work item. tearDown
 * restores the LCM flag and the quick link map, then removes what the run created.
 */
package branobex.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.Version;
import branobex.integration.IdentityAuthenticator;
import branobex.integration.IntegrationServlet;
import branobex.integration.RestClient;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.AuditEvent;
import branobex.object.Bundle;
import branobex.object.Capability;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.IntegrationConfig;
import branobex.object.QueryOptions;
import branobex.object.QuickLink;
import branobex.object.Request;
import branobex.object.UIConfig;
import branobex.object.WorkItem;
import branobex.object.Workflow;
import branobex.object.WorkflowCase;
import branobex.rest.BranoBexRestApplication;
import branobex.rest.InMemoryRest;
import branobex.server.InternalContext;
import branobex.server.RequestProcessor;
import branobex.server.Starter;
import branobex.service.quicklink.QuickLinkLauncher;
import branobex.task.HousekeeperService;
import branobex.tools.BrandingServiceFactory;
import standin.integration.StandInIntegrationHandler;

/**
 * Queued plans carried out on the stored identity: a quick link access request approved in part
 * by the manager ("Quick Link Approval"), and a rapid setup leaver ("Identity Update"). Entitlements
 * go through RemoteIntegration to the integration servlet (stand-in handler) served on port 9220.
 */
class ApprovedAccessProvisioningTest {

    /**
     * The base-36 nano time prefix keeps the names unique per run, so the prefix removals in
     * tearDown touch only this run's objects.
     */
    static final String RUN = "aap" + Long.toString(System.nanoTime(), 36);
    static final String LINK = RUN + "link";
    static final String USER = RUN + "user";
    static final String BOSS = RUN + "boss";
    static final String AMY = RUN + "amy";
    static final String BOB = RUN + "bob";
    static final String ROLE = RUN + "role";
    static final String APP = RUN + "app";
    /**
     * Every identity gets this password; REST calls, the integration client and assertKept all log
     * in with it.
     */
    static final String PASSWORD = "Pw-" + RUN;

    static InMemoryRest rest;
    static Server jetty;
    /**
     * The LCM flag's earlier value, which tearDown puts back as is, even when it is null.
     */
    static Object savedLcm;
    /**
     * Ids returned by the access request POST. tearDown removes each of them by id, in addition to
     * its prefix sweep.
     */
    static final List<String> requestIds = new ArrayList<>();

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Identity user = identity(ctx, USER, null);
            // USER is the requester in the REST calls and also the integration client's login
            // name.
            user.setCapabilities(new ArrayList<>(Arrays.asList(ctx.getObjectByName(Capability.class, Capability.SYSTEM_ADMINISTRATOR))));
            Identity boss = identity(ctx, BOSS, null);
            identity(ctx, AMY, boss);
            identity(ctx, BOB, boss);
            Bundle role = new Bundle();
            role.setName(ROLE);
            ctx.saveObject(role);
            Application app = new Application();
            app.setName(APP);
            ctx.saveObject(app);
            IntegrationConfig config = new IntegrationConfig();
            config.setName(RUN + "int");
            config.setExecutor("branobex.integration.RemoteIntegration");
            Attributes<String, Object> atts = new Attributes<>();
            // The URL matches the Jetty port and servlet path mapped further down, so integration
            // calls for APP reach the servlet this method starts.
            atts.put(RestClient.ARG_URL, "http://127.0.0.1:9220/integration");
            atts.put(RestClient.ARG_USERNAME, USER);
            atts.put(RestClient.ARG_PASSWORD, PASSWORD);
            config.setAttributes(atts);
            config.setApplications(new ArrayList<>(Arrays.asList(app)));
            ctx.saveObject(config);
            QuickLink link = new QuickLink();
            link.setName(LINK);
            link.setAction(QuickLink.LCM_ACTION_REQUEST_ACCESS);
            ctx.saveObject(link);

            UIConfig ui = ctx.getObjectByName(UIConfig.class, UIConfig.OBJ_NAME);
            // The UI config, or its attributes, may be missing; both are created so the quick link
            // map can be written.
            if (ui == null) {
                ui = new UIConfig();
                ui.setName(UIConfig.OBJ_NAME);
            }
            if (ui.getAttributes() == null)
                ui.setAttributes(new Attributes<>());
            Map<String, Object> links = new HashMap<>();
            Object saved = ui.getAttributes().get(QuickLinkLauncher.CONFIG_QUICK_LINKS);
            // Existing quick link entries are copied, with their keys as strings, so adding LINK
            // keeps them.
            if (saved instanceof Map)
                ((Map<?, ?>) saved).forEach((k, v) -> links.put(String.valueOf(k), v));
            links.put(LINK, Collections.singletonMap(QuickLinkLauncher.OPT_WORKFLOW, "Quick Link Approval"));
            ui.getAttributes().put(QuickLinkLauncher.CONFIG_QUICK_LINKS, links);
            ctx.saveObject(ui);
            Configuration sys = ctx.getConfiguration();
            // Read before overwriting, for tearDown.
            savedLcm = sys.get(Version.ATT_LCM_ENABLED);
            sys.put(Version.ATT_LCM_ENABLED, true);
            ctx.saveObject(sys);
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        // Waits at most 30 × 500 ms = 15 s for isLCMEnabled to report true, stopping early once it
        // does. Setup carries on without failing if it never does.
        for (int i = 0; i < 30 && !Version.isLCMEnabled(); i++)
            Thread.sleep(500);
        jetty = new Server(9220);
        ServletContextHandler handler = new ServletContextHandler();
        ServletHolder servlet = new ServletHolder(new IntegrationServlet());
        // The handler and authenticator classes are given by name as servlet init parameters.
        servlet.setInitParameter("handler", StandInIntegrationHandler.class.getName());
        servlet.setInitParameter("authenticator", IdentityAuthenticator.class.getName());
        handler.addServlet(servlet, "/integration/*");
        jetty.setHandler(handler);
        jetty.start();
        rest = new InMemoryRest(new BranoBexRestApplication());
    }

    static Identity identity(BranoBexContext ctx, String name, Identity manager) throws Exception {
        Identity id = new Identity();
        id.setName(name);
        id.setDisplayName("Display " + name);
        id.setAttribute("email", name + "@example.test");
        // The password attribute lets authenticate succeed later with PASSWORD.
        id.setAttribute(InternalContext.ATT_PASSWORD, PASSWORD);
        id.setManager(manager);
        ctx.saveObject(id);
        return id;
    }

    @AfterAll
    static void tearDown() throws Exception {
        jetty.stop();
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Configuration sys = ctx.getConfiguration();
            sys.put(Version.ATT_LCM_ENABLED, savedLcm);
            ctx.saveObject(sys);
            UIConfig ui = ctx.getObjectByName(UIConfig.class, UIConfig.OBJ_NAME);
            // setUp always stored this map. A copy is written back without LINK, so the other
            // entries survive.
            Map<String, Object> links = new HashMap<>((Map<String, Object>) ui.getAttributes().get(QuickLinkLauncher.CONFIG_QUICK_LINKS));
            links.remove(LINK);
            ui.getAttributes().put(QuickLinkLauncher.CONFIG_QUICK_LINKS, links);
            ctx.saveObject(ui);
            ctx.removeObjects(WorkItem.class, new QueryOptions(Filter.like("name", RUN)));
            ctx.removeObjects(WorkflowCase.class, new QueryOptions(Filter.like("name", RUN)));
            ctx.removeObjects(Request.class, new QueryOptions(Filter.like("name", RUN)));
            for (String id : requestIds)
                ctx.removeObject(ctx.getObjectById(Request.class, id));
            ctx.removeObject(ctx.getObjectByName(Workflow.class, RUN + "wf"));
            ctx.removeObject(ctx.getObjectByName(QuickLink.class, LINK));
            ctx.removeObject(ctx.getObjectByName(IntegrationConfig.class, RUN + "int"));
            // Also covers gina and hank, who are created only in forwardAuditsEachHop.
            for (String name : new String[] { AMY, BOB, RUN + "gina", RUN + "hank", BOSS, USER })
                ctx.removeObject(ctx.getObjectByName(Identity.class, name));
            ctx.removeObject(ctx.getObjectByName(Application.class, APP));
            ctx.removeObject(ctx.getObjectByName(Bundle.class, ROLE));
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        Starter.stop();
    }

    /** Run the queued requests until a work item of the given name exists, or until none is left. */
    static WorkItem process(BranoBexContext ctx, String workItemName, String requestName) throws Exception {
        // Up to 60 rounds, 500 ms apart (about 30 s). Each round processes the queued requests.
        // With a work item name, the first item of that name is returned. Without one, null is
        // returned once no request named requestName is left without a completed value. After the
        // last round an AssertionError is thrown.
        for (int i = 0; i < 60; i++) {
            new RequestProcessor().processRequests(ctx);
            if (workItemName != null) {
                List<WorkItem> items = ctx.getObjects(WorkItem.class, new QueryOptions(Filter.eq("name", workItemName)));
                if (!items.isEmpty())
                    return items.get(0);
            } else if (ctx.countObjects(Request.class, new QueryOptions(
                           Filter.and(Filter.eq("name", requestName), Filter.isnull("completed")))) == 0) {
                return null;
            }
            Thread.sleep(500);
        }
        throw new AssertionError("Requests not processed");
    }

    static void assertKept(BranoBexContext ctx, String name) throws Exception {
        // Drops the context cache so the checks below read what the workflows stored.
        ctx.decache();
        // A successful login with PASSWORD shows the password was kept; the display name and email
        // come from identity().
        Identity identity = ctx.authenticate(name, PASSWORD);
        assertEquals("Display " + name, identity.getDisplayName());
        assertEquals(name + "@example.test", identity.getEmail());
    }

    /**
     * The job: the manager approves the role and one entitlement and rejects the other: the role
     * is on the identity, the integration gets the approved entitlement only, and the identity
     * keeps its display name, mail and password.
     */
    @Test
    void approvedItemsAreProvisioned() throws Exception {
        // Three requested items: the role under assignedRoles, then two group values on APP. The
        // decisions below rely on the approval items being numbered 1 to 3 in this order.
        InMemoryRest.Result r = rest.call("POST", "accessRequests", "application/json", "{\"quickLink\":\"" + LINK
            + "\",\"identities\":[\"" + AMY + "\"],\"requests\":[{\"application\":\"IIQ\",\"name\":\"assignedRoles\",\"value\":\"" + ROLE
            + "\"},{\"application\":\"" + APP + "\",\"name\":\"groups\",\"value\":\"cn=yes\"},{\"application\":\"" + APP
            + "\",\"name\":\"groups\",\"value\":\"cn=no\"}]}", InMemoryRest.basic(USER, PASSWORD));
        assertEquals(200, r.status, r.body);
        // Kept for removal in tearDown.
        r.json().get("requests").forEach(id -> requestIds.add(id.asText()));
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            WorkItem item = process(ctx, "Quick Link Approval - " + AMY, null);
            // The approval goes to BOSS, AMY's manager.
            assertEquals(BOSS, item.getOwner().getName());
            String base = "workItems/" + item.getId() + "/approvalItems/";
            for (String decision : new String[] { "1/approve", "2/approve", "3/reject" }) {
                r = rest.call("POST", base + decision, "application/json", "{}", InMemoryRest.basic(BOSS, PASSWORD));
                assertEquals(200, r.status, r.body);
            }
            // Only the response to the last decision is checked, and it carries the overall
            // workflow status.
            assertEquals("Approved", r.json().get("workflowStatus").asText(), r.body);
            assertKept(ctx, AMY);
            assertTrue(ctx.getObjectByName(Identity.class, AMY).hasRole(ctx.getObjectByName(Bundle.class, ROLE), true));
            // Joins every request the handler received for AMY into one string, so the approved
            // and rejected values can be searched in it.
            String sent = StandInIntegrationHandler.getRequests().values().stream()
                .filter(req -> AMY.equals(req.get("identity"))).map(Object::toString).reduce("", String::concat);
            assertTrue(sent.contains("cn=yes"), sent);
            assertFalse(sent.contains("cn=no"), sent);
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }

    /** The job: a rapid setup leaver loses its assigned roles and keeps the rest of the identity. */
    @Test
    void leaverKeepsTheIdentity() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Identity bob = ctx.getObjectByName(Identity.class, BOB);
            bob.setAssignedRoles(new ArrayList<>(Arrays.asList(ctx.getObjectByName(Bundle.class, ROLE))));
            ctx.saveObject(bob);
            ctx.commitTransaction();
            // The launch queues a request named "RapidSetup leaver " plus the identity name;
            // process waits until that request is completed.
            RapidSetupTriggerHandler.launch(ctx, "leaver", bob, new HashMap<>());
            process(ctx, null, "RapidSetup leaver " + BOB);
            assertKept(ctx, BOB);
            // The assigned role is gone, while assertKept above shows the name, mail and password
            // remain.
            assertTrue(ctx.getObjectByName(Identity.class, BOB).getAssignedRoles().isEmpty());
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }

    /** An access request naming an application or an entitlement id that is not stored is answered as not found. */
    @Test
    void unknownApplicationIsNotFound() throws Exception {
        InMemoryRest.Result r = rest.call("POST", "accessRequests", "application/json", "{\"quickLink\":\"" + LINK
            + "\",\"identities\":[\"" + AMY + "\"],\"requests\":[{\"application\":\"" + RUN + "none\",\"name\":\"groups\",\"value\":\"x\"}]}",
            InMemoryRest.basic(USER, PASSWORD));
        // An application name that is not stored gives 404.
        assertEquals(404, r.status, r.body);
        r = rest.call("POST", "accessRequests", "application/json", "{\"quickLink\":\"" + LINK
            + "\",\"identities\":[\"" + AMY + "\"],\"requests\":[{\"id\":\"" + RUN + "none\"}]}",
            InMemoryRest.basic(USER, PASSWORD));
        // A request item id that is not stored gives 404 as well.
        assertEquals(404, r.status, r.body);
    }

    /** A work item of an inactive owner whose manager is inactive too reaches the admin; each hop is audited from its own owner. */
    @Test
    void forwardAuditsEachHop() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Identity hank = identity(ctx, RUN + "hank", null);
            hank.setInactive(true);
            // gina's manager is hank, and both are inactive, so forwarding must pass through both
            // of them.
            identity(ctx, RUN + "gina", hank).setInactive(true);
            Workflow wf = new Workflow();
            wf.setName(RUN + "wf");
            Workflow.Step step = new Workflow.Step();
            step.setName("approve");
            Workflow.Approval approval = new Workflow.Approval();
            // The approval is owned by gina, so the work item starts with her.
            approval.setOwner(RUN + "gina");
            step.setApproval(approval);
            wf.setSteps(Collections.singletonList(step));
            ctx.saveObject(wf);
            ctx.commitTransaction();
            WorkItem item = new Workflower(ctx).launch(wf.getName(), RUN + "fwd", null).getWorkItem();
            assertTrue(new HousekeeperService(ctx).forwardInactiveWorkItem(item, new Workflower(ctx), null, "inactive"));
            List<String> hops = new ArrayList<>();
            for (AuditEvent e : ctx.getObjects(AuditEvent.class, new QueryOptions(Filter.eq("target", item.getId()))))
                hops.add(e.getString1() + ">" + e.getString2());
            Collections.sort(hops);
            String admin = BrandingServiceFactory.getService().getAdminUserName();
            // Two hops are expected: gina to hank, then hank to the admin user, because hank is
            // inactive too.
            assertEquals(Arrays.asList(RUN + "gina>" + RUN + "hank", RUN + "hank>" + admin), hops);
            // Re-read by id to check the owner that is stored, not the one in memory.
            assertEquals(admin, ctx.getObjectById(WorkItem.class, item.getId()).getOwner().getName());
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }
}
