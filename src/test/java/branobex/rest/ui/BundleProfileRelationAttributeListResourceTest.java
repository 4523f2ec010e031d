/*
 * Lists role-relation attributes and their values through the bundleProfileRelationAttributes
 * endpoints of BranoBexRestApplication. setUp makes sure the stored UIConfig holds the
 * COLUMNS_VALUES entry the resource reads, bringing in the shipped one when it doesn't. It then
 * saves a system administrator user, an application, a role, and three relations of that role on
 * one attribute with values cn=a, cn=b and cn=a again. The test expects the attribute list to name
 * the attribute once, and the values list to hold two distinct values, each with its value as id
 * and the upper-cased display value as displayName.
 */
package branobex.rest.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.Bundle;
import branobex.object.BundleProfileRelation;
import branobex.object.Capability;
import branobex.object.UIConfig;
import branobex.rest.BranoBexRestApplication;
import branobex.rest.InMemoryRest;
import branobex.server.Importer;
import branobex.server.Starter;

/**
 * The entitlement attributes and values of role relations, listed through the REST
 * application with the columns the shipped UI configuration names.
 */
class BundleProfileRelationAttributeListResourceTest {

    static final String RUN = "bpra" + Long.toString(System.nanoTime(), 36);
    static final String PASSWORD = "Pw-" + RUN;

    static InMemoryRest rest;
    static String appId;

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            UIConfig config = ctx.getObjectByName(UIConfig.class, UIConfig.OBJ_NAME);
            // Imports when there is no UIConfig at all, or when the stored one lacks the values
            // columns.
            if (config == null || config.getObject(BundleProfileRelationAttributeListResource.COLUMNS_VALUES) == null) {
                // a database made before these columns shipped: bring in the shipped UIConfig's
                if (config != null)
                    ctx.removeObject(config);
                // The old config is removed and committed first, so the import that follows finds
                // no object under UIConfig.OBJ_NAME.
                ctx.commitTransaction();
                Importer.importIfMissing(ctx, UIConfig.class, UIConfig.OBJ_NAME, Importer.ACCESS_HISTORY_RESOURCE);
            }
            ctx.saveObject(InMemoryRest.user(RUN + "user", PASSWORD,
                ctx.getObjectByName(Capability.class, Capability.SYSTEM_ADMINISTRATOR)));
            Application app = new Application();
            app.setName(RUN + "app");
            ctx.saveObject(app);
            Bundle role = new Bundle();
            role.setName(RUN + "role");
            ctx.saveObject(role);
            // The repeated cn=a checks that duplicates collapse: three relations give two values.
            for (String value : new String[] { "cn=a", "cn=b", "cn=a" }) {
                BundleProfileRelation relation = new BundleProfileRelation();
                // Linked by id, so the role must have been saved above to have one.
                relation.setBundleId(role.getId());
                relation.setSourceApplication(app);
                relation.setAttribute(RUN + "memberOf");
                relation.setValue(value);
                relation.setDisplayValue(value.toUpperCase());
                ctx.saveObject(relation);
            }
            ctx.commitTransaction();
            // Read after the commit; both queries filter on this id.
            appId = app.getId();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        rest = new InMemoryRest(new BranoBexRestApplication());
    }

    @AfterAll
    static void tearDown() {
        Starter.stop();
    }

    static JsonNode get(String path) throws Exception {
        InMemoryRest.Result r = rest.call("GET", path, null, null, InMemoryRest.basic(RUN + "user", PASSWORD));
        assertEquals(200, r.status, r.body);
        return r.json();
    }

    /** The job: an application's relation attributes each once, then the attribute's values. */
    @Test
    void attributesAndValuesOfRoleRelations() throws Exception {
        // Filtered to this run's application, so relations from other data don't change the count
        // of 1.
        JsonNode attributes = get("bundleProfileRelationAttributes?lcm=true&application=" + appId);
        assertEquals(1, attributes.get("count").asInt(), attributes.toString());
        JsonNode row = attributes.get("objects").get(0);
        assertEquals(RUN + "memberOf", row.get("sourceAttributes").asText());
        assertEquals(RUN + "app", row.get("application-name").asText());

        // The attribute name goes into the query string unescaped, which works because the run
        // prefix holds only letters and digits.
        JsonNode values = get("bundleProfileRelationAttributes/values?attribute=" + RUN + "memberOf&applicationId=" + appId);
        assertEquals(2, values.get("count").asInt(), values.toString());
        List<String> ids = new ArrayList<>();
        values.get("objects").forEach(v -> ids.add(v.get("id").asText() + "/" + v.get("displayName").asText()));
        // containsAll makes the check independent of the order in which values come back.
        assertTrue(ids.containsAll(Arrays.asList("cn=a/CN=A", "cn=b/CN=B")), ids.toString());
    }
}
