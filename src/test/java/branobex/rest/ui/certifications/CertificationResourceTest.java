/*
 * Builds one manager certification for the whole class. setUp saves a boss, an unrelated user and
 * a worker reporting to the boss who holds a single group=admins entitlement. It then runs the
 * Certification task for a definition naming the boss and keeps the new certification's id in
 * certId. The test drives the certifications REST root as the boss: it lists the items, posts a
 * decision, reads it back and asks for entitlement value suggestions. Last, it checks that the
 * other user is answered 401.
 */
package branobex.rest.ui.certifications;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.TaskManager;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Certification;
import branobex.object.CertificationDefinition;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.IdentityEntitlement;
import branobex.object.QueryOptions;
import branobex.rest.BranoBexRestApplication;
import branobex.rest.InMemoryRest;
import branobex.server.Starter;

/**
 * A manager certification through the certifications REST root: the
 * certifier lists the items with their computed columns, decides one, and
 * gets suggestions of the entitlements under review; another user is
 * refused.
 */
class CertificationResourceTest {

    /**
     * Run-unique prefix so these users, application and definition differ from those of earlier
     * runs.
     */
    static final String RUN = "certrest" + Long.toString(System.nanoTime(), 36);
    static final String BOSS = RUN + "boss";
    static final String OTHER = RUN + "other";
    static final String PASSWORD = "s3cret!";

    /**
     * One REST application shared by all calls; call() clears its session before each request.
     */
    static InMemoryRest rest;
    static String certId;

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        // This private context serves setup only and is released in the finally; the REST
        // application is created afterwards.
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Identity boss = InMemoryRest.user(BOSS, PASSWORD, null);
            ctx.saveObject(boss);
            ctx.saveObject(InMemoryRest.user(OTHER, PASSWORD, null));
            Identity worker = InMemoryRest.user(RUN + "worker", PASSWORD, null);
            worker.setManager(boss);
            ctx.saveObject(worker);
            Application app = new Application();
            app.setName(RUN + "app");
            ctx.saveObject(app);
            IdentityEntitlement ent = new IdentityEntitlement();
            ent.setName("group");
            ent.setValue("admins");
            ent.setIdentity(worker);
            ent.setApplication(app);
            ctx.saveObject(ent);
            CertificationDefinition def = new CertificationDefinition();
            def.setName(RUN + "def");
            def.setType(Certification.Type.Manager);
            def.setActivePeriodDurationAmount(1);
            Attributes<String,Object> atts = new Attributes<String,Object>();
            atts.put("managers", BOSS);
            def.setAttributes(atts);
            ctx.saveObject(def);
            ctx.commitTransaction();

            Map<String,Object> args = new HashMap<String,Object>();
            // The task gets the definition's name both as certificationDefinitionId and as the
            // result name; the certification is then looked up by the definition's id.
            args.put("certificationDefinitionId", def.getName());
            args.put(TaskManager.ARG_RESULT_NAME, def.getName());
            new TaskManager(ctx).run("Certification", args);
            List<Certification> certs = ctx.getObjects(Certification.class,
                new QueryOptions(Filter.eq("certificationDefinitionId", def.getId())));
            // The definition is new to this run, so the first certification found is taken as the
            // one just generated.
            certId = certs.get(0).getId();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        rest = new InMemoryRest(new BranoBexRestApplication());
    }

    @AfterAll
    static void tearDown() {
        Starter.stop();
    }

    /**
     * Clearing the session makes every request log in afresh with user's Basic credentials, so a
     * call as OTHER never rides on BOSS's session. The JSON content type is sent only when there
     * is a body.
     */
    static InMemoryRest.Result call(String user, String method, String path, String json) throws Exception {
        rest.session = null;
        return rest.call(method, path, json != null ? "application/json" : null, json, InMemoryRest.basic(user, PASSWORD));
    }

    @Test
    void certifierDecidesItemAndSeesColumnsAndSuggestions() throws Exception {
        InMemoryRest.Result r = call(BOSS, "GET", "certifications/" + certId + "/items", null);
        assertEquals(200, r.status, r.body);
        // The worker has one entitlement, so the first item is its group=admins; an undecided
        // item's decision reads as empty text.
        JsonNode item = r.json().path("objects").get(0);
        assertEquals("group=admins", item.path("target").asText(), r.body);
        assertEquals("", item.path("decision").asText(), r.body);

        // Deciding the only item with status Remediated and a comment leaves nothing open, so the
        // answer reports the certification complete.
        r = call(BOSS, "POST", "certifications/" + certId + "/items/" + item.path("id").asText() + "/decision",
                 "{\"status\":\"Remediated\",\"comments\":\"not needed\"}");
        assertEquals(200, r.status, r.body);
        assertEquals(true, r.json().path("complete").asBoolean(), r.body);

        item = call(BOSS, "GET", "certifications/" + certId + "/items", null).json().path("objects").get(0);
        // The Remediated status is read back as Revoked in the decision column, with the comment
        // kept.
        assertEquals("Revoked", item.path("decision").asText());
        assertEquals("not needed", item.path("comments").asText());

        // Suggestions are filtered by application name and attribute name and answer with the
        // value under review.
        r = call(BOSS, "GET", "certifications/" + certId + "/suggest/entitlements/values?application="
                 + RUN + "app&name=group", null);
        assertEquals(200, r.status, r.body);
        assertEquals("admins", r.json().path("objects").get(0).path("attributeValue").asText(), r.body);

        // OTHER is a valid user but not the certifier of this certification.
        assertEquals(401, call(OTHER, "GET", "certifications/" + certId + "/items", null).status);
    }
}
