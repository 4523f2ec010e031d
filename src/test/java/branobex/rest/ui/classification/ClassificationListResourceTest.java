/*
 * Checks that editing a managed attribute's classifications through the REST application replaces
 * the stored set. setUp saves a system administrator user with an encoded password, one
 * application and one memberOf managed attribute, then looks up the ids of the AWS and GCP
 * classifications. These must already exist: a missing one makes getId() throw in setUp. put()
 * sends a JSON array of ids, and the test sets two, keeps one and reads the result back.
 */
package branobex.rest.ui.classification;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.EncodingUtil;
import branobex.object.Application;
import branobex.object.Capability;
import branobex.object.Classification;
import branobex.object.Identity;
import branobex.object.ManagedAttribute;
import branobex.rest.BranoBexRestApplication;
import branobex.rest.InMemoryRest;
import branobex.server.InternalContext;
import branobex.server.Starter;

/**
 * A user's edit of an entitlement's classifications, through the REST application, keeps the
 * classifications given and drops the others (api/Classifier).
 */
class ClassificationListResourceTest {

    /**
     * Run-unique prefix; the password is derived from it as well.
     */
    static final String RUN = "clr" + Long.toString(System.nanoTime(), 36);
    static final String PASSWORD = "Pw-" + RUN;

    static InMemoryRest rest;
    /**
     * Filled in by setUp: groupId once the managed attribute is saved, the other two from the
     * existing classifications.
     */
    static String groupId, aws, gcp;

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Identity user = new Identity();
            user.setName(RUN + "user");
            user.setAttribute(InternalContext.ATT_PASSWORD, EncodingUtil.encode(PASSWORD));
            user.setCapabilities(new ArrayList<>(Arrays.asList(ctx.getObjectByName(Capability.class, Capability.SYSTEM_ADMINISTRATOR))));
            ctx.saveObject(user);
            Application app = new Application();
            app.setName(RUN + "app");
            ctx.saveObject(app);
            ManagedAttribute group = new ManagedAttribute();
            group.setApplication(app);
            group.setAttribute("memberOf");
            group.setValue(RUN + "admins");
            ctx.saveObject(group);
            ctx.commitTransaction();
            groupId = group.getId();
            aws = ctx.getObjectByName(Classification.class, "AWS").getId();
            gcp = ctx.getObjectByName(Classification.class, "GCP").getId();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        rest = new InMemoryRest(new BranoBexRestApplication());
    }

    @AfterAll
    static void tearDown() {
        Starter.stop();
    }

    static JsonNode put(String... ids) throws Exception {
        // Joins the ids into a JSON array of strings; ids x and y give ["x","y"].
        String body = "[\"" + String.join("\",\"", ids) + "\"]";
        InMemoryRest.Result r = rest.call("PUT", "managedAttributes/" + groupId + "/classifications", "application/json", body,
            InMemoryRest.basic(RUN + "user", PASSWORD));
        assertEquals(200, r.status, r.body);
        return r.json();
    }

    /** The job: two classifications set, then one of them kept; the stored entitlement agrees. */
    @Test
    void editKeepsTheGivenClassifications() throws Exception {
        // The second PUT lists only gcp, so aws is dropped: the body replaces the set rather than
        // adding to it.
        assertEquals(2, put(aws, gcp).get("count").asInt());
        JsonNode kept = put(gcp);
        assertEquals(1, kept.get("count").asInt(), kept.toString());
        assertEquals("GCP", kept.get("objects").get(0).get("name").asText());
        // A fresh GET shows what was stored, not only what the PUT answered.
        InMemoryRest.Result r = rest.call("GET", "managedAttributes/" + groupId + "/classifications", null, null,
            InMemoryRest.basic(RUN + "user", PASSWORD));
        assertEquals("GCP", r.json().get("objects").get(0).get("name").asText(), r.body);
    }
}
