/*
 * Runs a manager certification with and without recommendations shown. setUp boots the server,
 * opens one private context that every helper shares, and sets the system configuration's
 * recommendation service class; tearDown clears that setting again before it releases the context
 * and stops the server. The test gives a boss three reports: two hold the same group and one holds
 * another. items() then creates and runs a certification for the boss and reads its item list
 * through the in-memory REST application, keyed by identity and target.
 */
package branobex.rest.ui.certifications;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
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
import branobex.object.Bundle;
import branobex.object.Certification;
import branobex.object.CertificationDefinition;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.IdentityEntitlement;
import branobex.object.QueryOptions;
import branobex.recommender.RecommenderFactory;
import branobex.rest.BranoBexRestApplication;
import branobex.rest.InMemoryRest;
import branobex.server.Starter;

/**
 * A manager certification whose definition shows recommendations: the recommender stand-in
 * recommends each report's access from its peers (same manager), and the item list carries the
 * recommendation in its columns and as one object; without the attribute the items carry none.
 */
class CertificationRecommendationTest {

    /**
     * Run-unique prefix built from nanoTime in base 36, so each run names its identities,
     * application, role and definitions apart from those of other runs in the same store.
     */
    static final String RUN = "certreco" + Long.toString(System.nanoTime(), 36);
    static final String PASSWORD = "s3cret!";

    /**
     * Shared by setUp, tearDown, setService, report and items; it is opened once in setUp and
     * released only in tearDown.
     */
    static BranoBexContext ctx;

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        ctx = BranoBexFactory.createPrivateContext();
        setService("standin.StandInRecommendationService");
    }

    @AfterAll
    static void tearDown() throws Exception {
        // The finally releases the context and stops the server even when clearing the service
        // setting throws.
        try {
            setService(null);
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
            Starter.stop();
        }
    }

    /**
     * Loads the system Configuration by its fixed name, sets the recommendation service class
     * (tearDown passes null), and commits at once so the setting is stored before any
     * certification runs.
     */
    static void setService(String className) throws Exception {
        Configuration sys = ctx.getObjectByName(Configuration.class, Configuration.OBJ_NAME);
        sys.put(RecommenderFactory.RECOMMENDATION_SERVICE_CLASS, className);
        ctx.saveObject(sys);
        ctx.commitTransaction();
    }

    /**
     * Saves a user with the shared password and boss as its manager, then one memberOf entitlement
     * on app with the given group value. The identity is saved before the entitlement that refers
     * to it, and nothing is committed here: the caller commits.
     */
    static Identity report(String name, Identity boss, Application app, String group) throws Exception {
        Identity i = InMemoryRest.user(name, PASSWORD, null);
        i.setManager(boss);
        ctx.saveObject(i);
        IdentityEntitlement ent = new IdentityEntitlement();
        ent.setName("memberOf");
        ent.setValue(group);
        ent.setIdentity(i);
        ent.setApplication(app);
        ctx.saveObject(ent);
        return i;
    }

    /** The item rows of the certification of the definition, by target, as the boss sees them. */
    static Map<String, JsonNode> items(String boss, boolean showRecommendations) throws Exception {
        CertificationDefinition def = new CertificationDefinition();
        // The name ends in the flag, so the test's two calls build two distinct definitions and
        // get two separate certifications.
        def.setName(RUN + "def" + showRecommendations);
        def.setType(Certification.Type.Manager);
        def.setActivePeriodDurationAmount(1);
        Attributes<String,Object> atts = new Attributes<String,Object>();
        atts.put("managers", boss);
        // The attribute is added only when asked for, so the false call leaves it absent rather
        // than set to false.
        if (showRecommendations)
            atts.put("showRecommendations", "true");
        def.setAttributes(atts);
        ctx.saveObject(def);
        ctx.commitTransaction();
        Map<String,Object> args = new HashMap<String,Object>();
        args.put("certificationDefinitionId", def.getName());
        args.put(TaskManager.ARG_RESULT_NAME, def.getName());
        // After the Certification task runs, the new certification is found by the definition's
        // id, and the first match is taken.
        new TaskManager(ctx).run("Certification", args);
        String certId = ctx.getObjects(Certification.class,
            new QueryOptions(Filter.eq("certificationDefinitionId", def.getId()))).get(0).getId();

        // The boss fetches the item list, logging in with HTTP Basic.
        InMemoryRest.Result r = new InMemoryRest(new BranoBexRestApplication()).call("GET",
            "certifications/" + certId + "/items", null, null, InMemoryRest.basic(boss, PASSWORD));
        assertEquals(200, r.status, r.body);
        // Rows are keyed as identity, a space and target, for example RUN + "a
        // memberOf=cn=payroll"; a later row with the same key would replace an earlier one.
        Map<String, JsonNode> byTarget = new HashMap<String, JsonNode>();
        for (JsonNode row : r.json().path("objects"))
            byTarget.put(row.path("identity").asText() + " " + row.path("target").asText(), row);
        return byTarget;
    }

    @Test
    void peersDecideTheRecommendation() throws Exception {
        Identity boss = InMemoryRest.user(RUN + "boss", PASSWORD, null);
        ctx.saveObject(boss);
        Application app = new Application();
        app.setName(RUN + "app");
        ctx.saveObject(app);
        Bundle role = new Bundle();
        role.setName(RUN + "role");
        ctx.saveObject(role);
        // a and b share cn=payroll and c alone holds cn=audit, so each report's two peers are the
        // other two reports. a is assigned the role and b holds it as a bundle.
        Identity a = report(RUN + "a", boss, app, "cn=payroll");
        a.setAssignedRoles(new ArrayList<Bundle>(Arrays.asList(role)));
        report(RUN + "b", boss, app, "cn=payroll").setBundles(new ArrayList<Bundle>(Arrays.asList(role)));
        report(RUN + "c", boss, app, "cn=audit");
        ctx.commitTransaction();

        // With recommendations on, a's payroll group is held by b only among a's two peers, giving
        // "1 of 2" and Yes. c's audit group is held by neither peer, giving "0 of 2" and No.
        Map<String, JsonNode> rows = items(boss.getName(), true);
        JsonNode payroll = rows.get(RUN + "a memberOf=cn=payroll");
        assertEquals("Yes", payroll.path("recommendation").asText(), rows.toString());
        // The recommendationReasons column holds the reasons as a quoted JSON string, while
        // recommendationDetails.reasons holds them as plain text items.
        assertEquals("\"1 of 2 peers of the identity have this access\"", payroll.path("recommendationReasons").asText());
        assertFalse(payroll.path("recommendationTimestamp").isNull());
        JsonNode details = payroll.path("recommendationDetails");
        assertEquals("YES", details.path("recommendedDecision").asText());
        assertEquals("1 of 2 peers of the identity have this access", details.path("reasons").get(0).asText());
        assertEquals("No", rows.get(RUN + "c memberOf=cn=audit").path("recommendation").asText());
        assertEquals("\"0 of 2 peers of the identity have this access\"",
                     rows.get(RUN + "c memberOf=cn=audit").path("recommendationReasons").asText());
        // a's role item is also recommended, since b holds the same role.
        assertEquals("Yes", rows.get(RUN + "a " + role.getName()).path("recommendation").asText());

        rows = items(boss.getName(), false);
        // Five items: three group entitlements plus the role items of a and b; none of them may
        // carry a recommendation or details.
        assertEquals(5, rows.size());
        for (JsonNode row : rows.values())
            assertTrue(row.path("recommendation").isNull() && row.path("recommendationDetails").isNull(), row.toString());
    }
}
