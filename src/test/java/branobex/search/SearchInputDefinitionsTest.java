/*
 * Runs against a started server. The test stores two roles (only one with a profile relation to an
 * application), two certifications and an identity request. It then asks inputs of the
 * SearchInputDefinitions configuration for filters and checks that each query returns only the
 * expected object. Starter.start and Starter.stop bracket the class, and the test works in one
 * private context released in finally. Every stored name carries RUN, so rows left by earlier runs
 * in the same database do not match.
 */
package branobex.search;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.Bundle;
import branobex.object.BundleProfileRelation;
import branobex.object.Certification;
import branobex.object.CertificationEntity;
import branobex.object.CertificationItem;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.IdentityRequest;
import branobex.object.QueryOptions;
import branobex.object.SearchInputDefinition;
import branobex.server.Importer;
import branobex.server.Starter;

/**
 * The role, access request and certification searches of the shipped search configuration find
 * the stored objects through their filter builders.
 */
class SearchInputDefinitionsTest {

    /**
     * NUMBER has at most nine decimal digits. For example, 42 becomes the request name
     * "0000000042" through the ten-digit padding, while the search text is the unpadded "42".
     */
    static final long NUMBER = System.nanoTime() % 1000000000L;
    /**
     * The base-36 form of NUMBER keeps the prefix short and unique per run.
     */
    static final String RUN = "sid" + Long.toString(NUMBER, 36);

    @BeforeAll
    static void setUp() {
        Starter.start();
    }

    @AfterAll
    static void tearDown() {
        Starter.stop();
    }

    /**
     * This scans the configuration's inputDefinitions list by name and returns null when the name
     * is absent. The setup uses that null to detect an older configuration, and every other caller
     * dereferences the result directly.
     */
    static SearchInputDefinition input(Configuration searches, String name) {
        for (Object o : (List<?>) searches.get("inputDefinitions"))
            if (name.equals(((SearchInputDefinition) o).getName()))
                return (SearchInputDefinition) o;
        return null;
    }

    /**
     * The entity holds one Exception item naming the attribute, and the certification holds that
     * one entity. The object is saved but not committed, so the caller's commit persists it. It is
     * returned so its id can be compared with search results.
     */
    static Certification certification(BranoBexContext ctx, String entityName, String attribute) throws Exception {
        CertificationItem item = new CertificationItem();
        item.setType(CertificationItem.Type.Exception);
        item.setExceptionAttributeName(attribute);
        CertificationEntity entity = new CertificationEntity();
        entity.setName(entityName);
        entity.add(item);
        Certification cert = new Certification();
        cert.setName(entityName + " review");
        cert.add(entity);
        ctx.saveObject(cert);
        return cert;
    }

    /**
     * The job: a role found by its profiles' application, a request by its number, a
     * certification by the name of an entity it reviews.
     */
    @Test
    void searchesFindTheirObjects() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Configuration searches = ctx.getObjectByName(Configuration.class, "SearchInputDefinitions");
            // A missing configuration, or one without the certification input, is replaced by the
            // one the importer brings in.
            if (searches == null || input(searches, "certificationEntityName") == null) {
                // a database made before these inputs shipped: bring in the shipped configuration
                if (searches != null)
                    ctx.removeObject(searches);
                // The removal is committed first, so the old object is gone when importIfMissing
                // looks the configuration up by name.
                ctx.commitTransaction();
                Importer.importIfMissing(ctx, Configuration.class, "SearchInputDefinitions", Importer.CLOUD_ACCESS_RESOURCE);
                searches = ctx.getObjectByName(Configuration.class, "SearchInputDefinitions");
            }
            Application app = new Application();
            app.setName(RUN + "app");
            ctx.saveObject(app);
            // Only "granted" gets a relation, so the profileApplication search must return exactly
            // that one role.
            for (String name : new String[] { "granted", "other" }) {
                Bundle role = new Bundle();
                role.setName(RUN + name);
                ctx.saveObject(role);
                if ("granted".equals(name)) {
                    BundleProfileRelation relation = new BundleProfileRelation();
                    // The relation refers to the role by id, which is why the role is saved before
                    // the relation is built.
                    relation.setBundleId(role.getId());
                    relation.setSourceApplication(app);
                    ctx.saveObject(relation);
                }
            }
            // Two certifications with different entity names let the search prove it picks only
            // the one reviewing "alice".
            Certification reviewing = certification(ctx, RUN + "alice", "memberOf");
            certification(ctx, RUN + "bob", "groups");
            IdentityRequest request = new IdentityRequest();
            request.setName(String.format("%010d", NUMBER));
            ctx.saveObject(request);
            ctx.commitTransaction();

            List<Bundle> roles = ctx.getObjects(Bundle.class,
                new QueryOptions(input(searches, "profileApplication").getFilter(RUN + "app")));
            assertEquals(1, roles.size());
            assertEquals(RUN + "granted", roles.get(0).getName());

            List<IdentityRequest> requests = ctx.getObjects(IdentityRequest.class,
                new QueryOptions(input(searches, "identityRequestId").getFilter(Long.toString(NUMBER))));
            assertEquals(1, requests.size());
            assertEquals(request.getId(), requests.get(0).getId());
            // RUN starts with letters, so it is not the number of any request, and the filter must
            // match nothing.
            assertEquals(0, ctx.countObjects(IdentityRequest.class,
                new QueryOptions(input(searches, "identityRequestId").getFilter(RUN))));

            List<Certification> certs = ctx.getObjects(Certification.class,
                new QueryOptions(input(searches, "certificationEntityName").getFilter(RUN + "alice")));
            assertEquals(1, certs.size());
            assertEquals(reviewing.getId(), certs.get(0).getId());

            // an item is a stored object of its own: read by id, and its column suggested per certification
            CertificationItem item = ctx.getObjectById(CertificationItem.class,
                reviewing.getEntities().get(0).getItems().get(0).getId());
            // The item reaches its certification through its parent entity.
            assertEquals(reviewing.getId(), item.getParent().getCertification().getId());
            QueryOptions qo = new QueryOptions(Filter.compile(
                String.format("parent.certification.id == \"%s\"", reviewing.getId())));
            // Distinct collapses repeated attribute names to one row. The filter limits rows to
            // this certification's items, so only "memberOf" may appear and "groups" must not.
            qo.setDistinct(true);
            Iterator<Object[]> names = ctx.search(CertificationItem.class, qo, "exceptionAttributeName");
            assertEquals("memberOf", names.next()[0]);
            assertFalse(names.hasNext());
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }
}
