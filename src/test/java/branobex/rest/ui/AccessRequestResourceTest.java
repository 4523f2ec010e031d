/*
 * Drives the accessRequests endpoint of BranoBexRestApplication through InMemoryRest as a system
 * administrator. setUp imports provisioning.xml and then makes sure the user, an LDAP managed
 * attribute memberOf=cn=staff, the workflow RequestDefinition and the quick link options exist,
 * creating only what is absent so reruns against the same database work. It also enables LCM and
 * waits for the cached system configuration to show it. Each test posts JSON naming the quick
 * link, the identities and the requested items, then loads the Request objects whose ids the
 * answer lists and inspects the ProvisioningPlan each one holds.
 */
package branobex.rest.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import branobex.Version;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.EncodingUtil;
import branobex.api.ManagedAttributer;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Capability;
import branobex.object.Configuration;
import branobex.object.Identity;
import branobex.object.ManagedAttribute;
import branobex.object.ProvisioningPlan;
import branobex.object.Request;
import branobex.object.RequestDefinition;
import branobex.object.UIConfig;
import branobex.rest.BranoBexRestApplication;
import branobex.rest.InMemoryRest;
import branobex.server.Importer;
import branobex.server.InternalContext;
import branobex.server.Starter;
import branobex.service.quicklink.QuickLinkLauncher;
import branobex.service.quicklink.QuickLinkOptionsConfigService;

/**
 * The access request of a quick link, posted to the REST application, for two identities,
 * one role and one entitlement; the link lets roles be removed only for oneself.
 */
class AccessRequestResourceTest {

    /**
     * Name under which setUp stores the quick link options; every request body names it.
     */
    static final String LINK = "ProvTest_RequestAccess";
    static final String USER = "ProvTest_Requester";
    /**
     * New on every run and written onto the user in each setUp, so a user left over from an
     * earlier run still logs in with it.
     */
    static final String PASSWORD = "Pw-" + Long.toString(System.nanoTime(), 36);

    static InMemoryRest rest;

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try (InputStream in = AccessRequestResourceTest.class.getResourceAsStream("/provisioning/provisioning.xml")) {
            // The ProvTest_Ldap application read below has to come from this import, since setUp
            // never creates it.
            new Importer(ctx).importXml(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            Identity user = ctx.getObjectByName(Identity.class, USER);
            if (user == null) {
                user = new Identity();
                user.setName(USER);
            }
            // The password is stored in the form EncodingUtil.encode gives, not as the plain text
            // that the Basic header sends.
            user.setAttribute(InternalContext.ATT_PASSWORD, EncodingUtil.encode(PASSWORD));
            // Replaces whatever capabilities the user had with system administrator alone.
            user.setCapabilities(new ArrayList<>(Arrays.asList(ctx.getObjectByName(Capability.class, Capability.SYSTEM_ADMINISTRATOR))));
            ctx.saveObject(user);

            Application ldap = ctx.getObjectByName(Application.class, "ProvTest_Ldap");
            // The lookup keeps reruns from saving a second managed attribute with the same
            // application, attribute and value.
            if (ManagedAttributer.get(ctx, ldap, "memberOf", "cn=staff") == null) {
                ManagedAttribute staff = new ManagedAttribute();
                staff.setApplication(ldap);
                staff.setAttribute("memberOf");
                staff.setValue("cn=staff");
                ctx.saveObject(staff);
            }
            // Makes sure a request definition named by QuickLinkLauncher.WORKFLOW_REQUEST exists,
            // since the submitted requests are queued as workflow requests.
            if (ctx.getObjectByName(RequestDefinition.class, QuickLinkLauncher.WORKFLOW_REQUEST) == null) {
                RequestDefinition def = new RequestDefinition();
                def.setName(QuickLinkLauncher.WORKFLOW_REQUEST);
                ctx.saveObject(def);
            }

            UIConfig config = ctx.getObjectByName(UIConfig.class, UIConfig.OBJ_NAME);
            if (config == null) {
                config = new UIConfig();
                config.setName(UIConfig.OBJ_NAME);
            }
            // A stored config may have no attributes map yet; one is created so the put below
            // cannot fail.
            if (config.getAttributes() == null)
                config.setAttributes(new Attributes<>());
            Map<String, Object> links = new HashMap<>();
            Object saved = config.getAttributes().get(QuickLinkLauncher.CONFIG_QUICK_LINKS);
            // Existing links are copied key by key into a new map with string keys, so other links
            // survive and only the entry for LINK is replaced.
            if (saved instanceof Map)
                ((Map<?, ?>) saved).forEach((k, v) -> links.put(String.valueOf(k), v));
            Map<String, Object> self = new HashMap<>();
            self.put("allowRequestRolesRemove", true);
            Map<String, Object> controls = new HashMap<>();
            // The resulting options read {OPT_REQUEST_CONTROLS: {SELF: {allowRequestRolesRemove:
            // true}}}: role removal is allowed only when requesting for oneself, which the refused
            // case relies on.
            controls.put(QuickLinkOptionsConfigService.SELF, self);
            Map<String, Object> options = new HashMap<>();
            options.put(QuickLinkOptionsConfigService.OPT_REQUEST_CONTROLS, controls);
            links.put(LINK, options);
            config.getAttributes().put(QuickLinkLauncher.CONFIG_QUICK_LINKS, links);
            ctx.saveObject(config);
            // access requests belong to LCM, which must be enabled
            Configuration sys = ctx.getConfiguration();
            sys.put(Version.ATT_LCM_ENABLED, true);
            ctx.saveObject(sys);
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        // the system configuration is cached for a few seconds
        for (int i = 0; i < 30 && !Version.isLCMEnabled(); i++)
            Thread.sleep(500);
        // The loop waits up to 30 times 500 ms, about 15 seconds; the application is built even if
        // LCM never shows as enabled, and the test then fails on the response.
        rest = new InMemoryRest(new BranoBexRestApplication());
    }

    @AfterAll
    static void tearDown() {
        Starter.stop();
    }

    /**
     * Every post must answer 200, a refusal included, since refusal is reported in the body's
     * status field.
     */
    static JsonNode post(String body) throws Exception {
        InMemoryRest.Result r = rest.call("POST", "accessRequests", "application/json", body, InMemoryRest.basic(USER, PASSWORD));
        assertEquals(200, r.status, r.body);
        return r.json();
    }

    /**
     * The job: a role and an entitlement for two identities are compiled into targets with their
     * account choices and reach provisioning as one queued workflow request per identity, each
     * holding its plan; removing a role for others is refused.
     */
    @Test
    void requestForTwoIdentitiesReachesProvisioning() throws Exception {
        // Two identities and two items: a role through IIQ's assignedRoles, and the LDAP
        // entitlement set up in setUp.
        JsonNode answer = post("{\"quickLink\":\"" + LINK + "\",\"identities\":[\"ProvTest_Alice\",\"ProvTest_Bob\"],"
            + "\"requests\":[{\"application\":\"IIQ\",\"name\":\"assignedRoles\",\"value\":\"ProvTest_Clerk\"},"
            + "{\"application\":\"ProvTest_Ldap\",\"name\":\"memberOf\",\"value\":\"cn=staff\"}]}");
        assertEquals("submitted", answer.get("status").asText(), answer.toString());
        // One request id comes back per identity.
        assertEquals(2, answer.get("requests").size());

        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Request request = ctx.getObjectById(Request.class, answer.get("requests").get(0).asText());
            assertNotNull(request);
            ProvisioningPlan plan = (ProvisioningPlan) request.getAttributes().get("plan");
            // Only the first identity's plan is checked: two account requests and two provisioning
            // targets, matching its two requested items.
            assertEquals(2, plan.getAccountRequests().size());
            assertEquals(2, plan.getProvisioningTargets().size());
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }

        // The requester is not ProvTest_Alice, so removing a role for her breaks the self-only
        // rule and she is listed under refused.
        JsonNode refused = post("{\"quickLink\":\"" + LINK + "\",\"identities\":[\"ProvTest_Alice\"],"
            + "\"requests\":[{\"application\":\"IIQ\",\"name\":\"assignedRoles\",\"value\":\"ProvTest_Clerk\",\"op\":\"Remove\"}]}");
        assertEquals("refused", refused.get("status").asText());
        assertEquals("ProvTest_Alice", refused.get("refused").get(0).asText());
    }

    /** An entitlement picked by its id is requested as its application, attribute and value. */
    @Test
    void entitlementRequestedById() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            String id = ManagedAttributer.get(ctx, ctx.getObjectByName(Application.class, "ProvTest_Ldap"), "memberOf", "cn=staff").getId();
            // The item carries only the managed attribute's id; the server must turn it into
            // application, attribute and value.
            JsonNode answer = post("{\"quickLink\":\"" + LINK + "\",\"identities\":[\"ProvTest_Alice\"],\"requests\":[{\"id\":\"" + id + "\"}]}");
            assertEquals("submitted", answer.get("status").asText(), answer.toString());
            Request request = ctx.getObjectById(Request.class, answer.get("requests").get(0).asText());
            ProvisioningPlan.AccountRequest account = ((ProvisioningPlan) request.getAttributes().get("plan")).getAccountRequests().get(0);
            assertEquals("ProvTest_Ldap", account.getApplication());
            assertEquals("memberOf", account.getAttributeRequests().get(0).getName());
            assertEquals("cn=staff", account.getAttributeRequests().get(0).getValue());
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }
}
