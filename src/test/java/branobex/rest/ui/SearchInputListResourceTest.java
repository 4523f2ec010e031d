/*
 * Checks the search resource, which lists the objects of a search type that match the query
 * inputs. setUp saves one application and three group entitlements on it, each tied through a
 * CloudAccess3Way to a cloud access group: two AWS groups and one AZURE group. It also saves two
 * roles, only one with a profile on the application, an access request named with a zero-padded
 * number, and two certifications with one reviewed entity each. Each test calls
 * search/{type}?input=value as one login and checks the count and the first object. tearDown
 * removes everything by RUN prefix, referring objects before those they point to.
 */
package branobex.rest.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.Bundle;
import branobex.object.BundleProfileRelation;
import branobex.object.Certification;
import branobex.object.CertificationEntity;
import branobex.object.CloudAccess3Way;
import branobex.object.CloudAccessGroup;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.IdentityRequest;
import branobex.object.ManagedAttribute;
import branobex.object.QueryOptions;
import branobex.rest.BranoBexRestApplication;
import branobex.rest.InMemoryRest;
import branobex.server.Starter;

/**
 * The search over the SearchInputDefinitions lists the objects of each search type that match
 * the inputs given, and refuses an unknown search type or input name.
 */
class SearchInputListResourceTest {

    /**
     * Kept below one billion so it fits the ten digits of %010d; for example 123456789 becomes the
     * request name "0123456789".
     */
    static final long NUMBER = System.nanoTime() % 1000000000L;
    static final String RUN = "sil" + Long.toString(NUMBER, 36);
    /**
     * Built once for all calls; setUp saves a login with this same name and password.
     */
    static final String AUTH = InMemoryRest.basic(RUN, "sil-pw1");

    static InMemoryRest rest;

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            ctx.saveObject(InMemoryRest.user(RUN, "sil-pw1", null));
            Application app = new Application();
            app.setName(RUN + "app");
            ctx.saveObject(app);

            // entitlements granted by cloud access groups of two providers
            for (String[] g : new String[][] { { "admins", "AWS" }, { "ops", "AWS" }, { "staff", "AZURE" } }) {
                ManagedAttribute ma = new ManagedAttribute();
                ma.setApplication(app);
                ma.setType("group");
                ma.setAttribute("groups");
                ma.setValue(RUN + g[0]);
                ma.setDisplayName(g[0]);
                ctx.saveObject(ma);
                CloudAccessGroup group = new CloudAccessGroup();
                group.setName(RUN + g[0]);
                group.setUri("arn:" + RUN + "/" + g[0]);
                group.setDisplayName(RUN + " " + g[0]);
                group.setCloudType(g[1]);
                ctx.saveObject(group);
                CloudAccess3Way way = new CloudAccess3Way();
                way.setCloudAccessGroup(group);
                // The three-way link holds only the group.
                ctx.saveObject(way);
            }

            // roles, one with a profile on the application
            for (String name : new String[] { "granted", "other" }) {
                Bundle role = new Bundle();
                role.setName(RUN + name);
                ctx.saveObject(role);
                if ("granted".equals(name)) {
                    BundleProfileRelation relation = new BundleProfileRelation();
                    // The role's id is read after saveObject, and the profile relation refers to
                    // the role by that id.
                    relation.setBundleId(role.getId());
                    relation.setSourceApplication(app);
                    ctx.saveObject(relation);
                }
            }

            IdentityRequest request = new IdentityRequest();
            // The stored name is zero-padded, while accessRequestByUnpaddedNumber searches with
            // the bare number.
            request.setName(String.format("%010d", NUMBER));
            ctx.saveObject(request);

            for (String entityName : new String[] { "alice", "bob" }) {
                CertificationEntity entity = new CertificationEntity();
                entity.setName(RUN + entityName);
                Certification cert = new Certification();
                cert.setName(RUN + entityName + " review");
                // The entity is added to the certification before it is saved, so it is saved as
                // part of that certification.
                cert.add(entity);
                ctx.saveObject(cert);
            }
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        rest = new InMemoryRest(new BranoBexRestApplication());
    }

    @AfterAll
    static void tearDown() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            // A START-mode like on RUN keeps only names that begin with this run's prefix.
            Filter mine = Filter.like("name", RUN, Filter.MatchMode.START);
            String number = String.format("%010d", NUMBER);
            // Removal runs in dependency order: certifications, the request and role profile
            // relations first, then roles, then links before groups, and entitlements before their
            // application.
            ctx.removeObjects(Certification.class, new QueryOptions(mine));
            ctx.removeObjects(IdentityRequest.class, new QueryOptions(Filter.eq("name", number)));
            ctx.removeObjects(BundleProfileRelation.class, new QueryOptions(Filter.like("sourceApplication.name", RUN, Filter.MatchMode.START)));
            ctx.removeObjects(Bundle.class, new QueryOptions(mine));
            ctx.removeObjects(CloudAccess3Way.class, new QueryOptions(Filter.like("cloudAccessGroup.name", RUN, Filter.MatchMode.START)));
            ctx.removeObjects(CloudAccessGroup.class, new QueryOptions(mine));
            ctx.removeObjects(ManagedAttribute.class, new QueryOptions(Filter.like("application.name", RUN, Filter.MatchMode.START)));
            ctx.removeObjects(Application.class, new QueryOptions(mine));
            // The login's name is exactly RUN, so an exact match is used rather than the prefix
            // filter.
            ctx.removeObjects(Identity.class, new QueryOptions(Filter.eq("name", RUN)));
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        Starter.stop();
    }

    static JsonNode search(String pathAndQuery) throws Exception {
        InMemoryRest.Result r = rest.call("GET", "search/" + pathAndQuery, null, null, AUTH);
        assertEquals(200, r.status, r.body);
        return r.json();
    }

    @Test
    void entitlementsByCloudAccessNarrowedByProvider() throws Exception {
        // The URI is given as "ARN:" while the groups were saved with "arn:", yet the test expects
        // all three entitlements, so the URI input is expected to match regardless of case.
        JsonNode all = search("ManagedAttribute?cloudAccessUri=ARN:" + RUN);
        assertEquals(3, all.get("count").asInt());
        // AWS narrows the result to admins and ops, so count is 2. limit=1 cuts the objects array
        // to one entry while count still reports the full total.
        JsonNode aws = search("ManagedAttribute?cloudAccessUri=arn:" + RUN + "&cloudProvider=AWS&limit=1");
        assertEquals(2, aws.get("count").asInt());
        assertEquals(1, aws.get("objects").size());
        // "%20" is an encoded space, so the input reads "RUN op". Of the AWS groups, only "RUN
        // ops" has a display name that matches it.
        JsonNode ops = search("ManagedAttribute?cloudProvider=AWS&cloudAccessDisplayName=" + RUN + "%20op");
        assertEquals(1, ops.get("count").asInt());
        assertEquals("ops", ops.get("objects").get(0).get("displayName").asText());
    }

    @Test
    void rolesByProfileApplication() throws Exception {
        // Only the "granted" role has a BundleProfileRelation on the application.
        JsonNode roles = search("Role?profileApplication=" + RUN + "app");
        assertEquals(1, roles.get("count").asInt());
        assertEquals(RUN + "granted", roles.get("objects").get(0).get("name").asText());
    }

    @Test
    void accessRequestByUnpaddedNumber() throws Exception {
        // The search input is the unpadded number, and the match is expected to be the request
        // whose name is that number padded to ten digits.
        JsonNode requests = search("IdentityRequest?identityRequestId=" + NUMBER);
        assertEquals(1, requests.get("count").asInt());
        assertEquals(String.format("%010d", NUMBER), requests.get("objects").get(0).get("name").asText());
    }

    @Test
    void certificationsByReviewedEntityName() throws Exception {
        // Each certification has one entity, so naming alice's entity finds only alice's review.
        JsonNode certs = search("Certification?certificationEntityName=" + RUN + "alice");
        assertEquals(1, certs.get("count").asInt());
        assertEquals(RUN + "alice review", certs.get("objects").get(0).get("name").asText());
    }

    @Test
    void unknownSearchTypeOrInputIsABadRequest() throws Exception {
        // An unknown search type is a 400. So is a known type with an input it does not define:
        // cloudProvider exists for entitlements but not for roles.
        assertEquals(400, rest.call("GET", "search/Nothing?name=x", null, null, AUTH).status);
        assertEquals(400, rest.call("GET", "search/Role?cloudProvider=AWS", null, null, AUTH).status);
    }
}
