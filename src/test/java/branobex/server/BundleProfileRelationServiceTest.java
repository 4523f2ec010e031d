/*
 * Drives BundleProfileRelationService against the running server. Tests save roles (Bundles) with
 * a profile and permission, run one pass of the service directly, and then poll until the
 * synchronizer's own thread has written BundleProfileRelation rows. Setup clears leftover service
 * locks and drains what the first run queues. Teardown removes the relations, their steps, the
 * roles and the applications recorded in roleIds and appIds, in that order. Every result is read
 * through a fresh private context, so objects cached in the shared ctx cannot hide the
 * synchronizer's writes.
 */
package branobex.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.CorrelationModel;
import branobex.object.Application;
import branobex.object.Bundle;
import branobex.object.BundleProfileRelation;
import branobex.object.BundleProfileRelationObject;
import branobex.object.BundleProfileRelationStep;
import branobex.object.Filter;
import branobex.object.Permission;
import branobex.object.Profile;
import branobex.object.QueryOptions;
import branobex.object.ServiceDefinition;
import branobex.object.ServiceLock;
import branobex.persistence.BundleProfileRelationListenerService;
import branobex.service.bundle.CorrelationModelDiffAnalyzer;

/**
 * The BundleProfileRelation service on roles saved in the PostgreSQL of
 * .ci/run: a run reads the changed roles through the correlation model and
 * its synchronizer writes their role-to-entitlement relations.
 */
class BundleProfileRelationServiceTest {

    static final String RUN = "bprs" + Long.toString(System.nanoTime(), 36) + "_";

    static BranoBexContext ctx;
    /**
     * Ids of every role and application the tests save, collected so teardown can remove exactly
     * those objects.
     */
    static List<String> roleIds = new ArrayList<String>();
    static List<String> appIds = new ArrayList<String>();

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
        // the diff analyzer's queue of role changes; nothing in the beans file sets it yet
        if (CorrelationModelDiffAnalyzer.instance().getBundleProfileRelationListenerService() == null)
            CorrelationModelDiffAnalyzer.instance()
                .setBundleProfileRelationListenerService(new BundleProfileRelationListenerService());
        ctx = BranoBexFactory.createPrivateContext();
        // locks left by an earlier process keep this one's synchronizer
        // suspended, or its batches waiting, until they expire
        ServiceDefinition def = ctx.getObjectByName(ServiceDefinition.class, BundleProfileRelationService.NAME);
        // Deletes the stored locks of this service and clears the definition's own lock,
        // committing both together.
        ctx.removeObjects(ServiceLock.class, new QueryOptions(Filter.eq("serviceDefinition", def)));
        def.setLock(null);
        ctx.saveObject(def);
        ctx.commitTransaction();

        // The first run after a start queues every stored role; the roles other
        // tests left (one whose application has no account schema stops every
        // batch it is in) are not this test's concern, so that backlog is dropped.
        runService();
        // Polls every 250 ms, for at most 20 times or about 5 seconds, and stops as soon as two
        // readings of the count agree, which means the backlog has stopped growing.
        int last = -1;
        for (int i = 0; i < 20; i++) {
            Thread.sleep(250);
            int n = ctx.countObjects(BundleProfileRelationObject.class, new QueryOptions());
            if (n == last)
                break;
            last = n;
        }
        ctx.removeObjects(BundleProfileRelationObject.class, new QueryOptions());
        ctx.commitTransaction();
        // Drops ctx's cache so the objects loaded during setup are not reused by the tests.
        ctx.decache();
    }

    @AfterAll
    static void stop() throws Exception {
        try {
            // ctx is null only when startup failed before the context was created; Starter.stop
            // still runs in finally.
            if (ctx == null)
                return;
            ctx.decache();
            if (!roleIds.isEmpty()) {
                QueryOptions mine = new QueryOptions(Filter.in("bundleId", roleIds));
                List<String> ids = new ArrayList<String>();
                for (BundleProfileRelation r : ctx.getObjects(BundleProfileRelation.class, mine))
                    ids.add(r.getId());
                if (!ids.isEmpty()) {
                    // Steps are removed before their relations because they refer to them by
                    // bundleProfileRelationId.
                    ctx.removeObjects(BundleProfileRelationStep.class,
                                      new QueryOptions(Filter.in("bundleProfileRelationId", ids)));
                    ctx.removeObjects(BundleProfileRelation.class, new QueryOptions(Filter.in("id", ids)));
                }
                ctx.removeObjects(Bundle.class, new QueryOptions(Filter.in("id", roleIds)));
            }
            if (!appIds.isEmpty())
                ctx.removeObjects(Application.class, new QueryOptions(Filter.in("id", appIds)));
            ctx.commitTransaction();
            BranoBexFactory.releasePrivateContext(ctx);
        } finally {
            Starter.stop();
        }
    }

    static Application application(String name) throws Exception {
        Application app = new Application();
        app.setName(RUN + name);
        // Saved without a commit; the id is available immediately and is recorded for teardown,
        // while the caller's commitTransaction makes the application visible.
        ctx.saveObject(app);
        appIds.add(app.getId());
        return app;
    }

    /**
     * Builds the role without saving it. With an app, the role gets one profile holding a single
     * permission; with a null app, it has no profiles.
     */
    static Bundle role(String name, Application app, String target, String rights) throws Exception {
        Bundle role = new Bundle();
        role.setName(RUN + name);
        if (app != null) {
            Permission perm = new Permission();
            perm.setTarget(target);
            perm.setRights(rights);
            Profile profile = new Profile();
            profile.setApplication(app);
            profile.addPermission(perm);
            role.setProfiles(new ArrayList<Profile>(Collections.singletonList(profile)));
        }
        return role;
    }

    interface Work<T> {
        T run(BranoBexContext context) throws Exception;
    }

    /** Work in a context of its own, so no transaction stays open in the test. */
    static <T> T inContext(Work<T> work) throws Exception {
        BranoBexContext context = BranoBexFactory.createPrivateContext();
        try {
            return work.run(context);
        } finally {
            BranoBexFactory.releasePrivateContext(context);
        }
    }

    static List<BundleProfileRelation> relationsOf(String roleId) throws Exception {
        return inContext(c -> {
            // Ordering by value ascending means "read" comes before "write", and "execute" before
            // "read".
            List<BundleProfileRelation> found = c.getObjects(BundleProfileRelation.class,
                new QueryOptions(Filter.eq("bundleId", roleId)).addOrdering("value", true));
            // Touching the steps loads them while the context is still open, since the context is
            // released before the caller reads them.
            for (BundleProfileRelation r : found)
                r.getBundleProfileRelationSteps().size();
            return found;
        });
    }

    /**
     * Checks every 250 ms until the deadline passes, then checks one last time, so the condition
     * is evaluated at least once even when millis is zero.
     */
    static boolean waitFor(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            if (condition.call())
                return true;
            Thread.sleep(250);
        }
        return condition.call();
    }

    /** One run of the service, as the Servicer makes it. */
    static void runService() throws Exception {
        Service service = Environment.getEnvironment().getService(BundleProfileRelationService.NAME);
        // The service must be the instance the Environment registered under that name, because the
        // relations are written by that instance's synchronizer.
        assertTrue(service instanceof BundleProfileRelationService);
        inContext(c -> {
            service.execute(c);
            return null;
        });
    }

    @Test
    void runWritesTheRelationsOfSavedRoles() throws Exception {
        Application app = application("app");
        // folder1 with read,write gives base two direct relations, and top inherits both, so each
        // role ends with two relations.
        Bundle base = role("base", app, "folder1", "read,write");
        ctx.saveObject(base);
        Bundle top = role("top", null, null, null);
        top.setInheritance(new ArrayList<Bundle>(Collections.singletonList(base)));
        ctx.saveObject(top);
        ctx.commitTransaction();
        roleIds.addAll(Arrays.asList(base.getId(), top.getId()));
        ctx.decache();

        runService();

        // the synchronizer's thread takes the queued roles within a cycle (10 seconds)
        assertTrue(waitFor(() -> relationsOf(top.getId()).size() == 2 && relationsOf(base.getId()).size() == 2,
                           30000), "relations: " + relationsOf(top.getId()).size());

        List<BundleProfileRelation> direct = relationsOf(base.getId());
        assertEquals("read", direct.get(0).getValue());
        assertEquals("write", direct.get(1).getValue());
        // Each relation carries the permission's target as its attribute and one right as its
        // value.
        assertEquals("folder1", direct.get(0).getAttribute());
        assertEquals("Permission", direct.get(0).getType());
        assertEquals(app.getId(), direct.get(0).getSourceApplication().getId());
        assertFalse(direct.get(0).isInherited());
        // A direct relation has no source bundle.
        assertNull(direct.get(0).getSourceBundleId());

        BundleProfileRelation inherited = relationsOf(top.getId()).get(0);
        assertTrue(inherited.isInherited());
        assertEquals(base.getId(), inherited.getSourceBundleId());
        // The steps of an inherited relation name both roles on the inheritance path; comparing
        // them as a set ignores the order of the steps.
        TreeSet<String> path = new TreeSet<String>();
        for (BundleProfileRelationStep step : inherited.getBundleProfileRelationSteps())
            path.add(step.getBundleId());
        assertEquals(new TreeSet<String>(Arrays.asList(base.getId(), top.getId())), path);
        // the relation carries the hash the correlation model gave the role
        assertEquals(CorrelationModel.getCorrelationModel(ctx).getRole(top.getId()).getListenerHashCode(),
                     inherited.getHashCode());
    }

    @Test
    void changedProfileIsRebuiltAndDeletedRoleLosesItsRelations() throws Exception {
        Application app = application("app2");
        Bundle role = role("changing", app, "folder2", "read");
        ctx.saveObject(role);
        ctx.commitTransaction();
        String id = role.getId();
        roleIds.add(id);
        ctx.decache();

        runService();
        assertTrue(waitFor(() -> relationsOf(id).size() == 1, 30000));

        Bundle stored = ctx.getObjectById(Bundle.class, id);
        // Changing the rights to read,execute gives two relations, and in value order execute
        // comes first.
        stored.getProfiles().get(0).getPermissions().get(0).setRights("read,execute");
        ctx.saveObject(stored);
        ctx.commitTransaction();
        ctx.decache();
        runService();
        assertTrue(waitFor(() -> relationsOf(id).size() == 2, 30000));
        assertEquals("execute", relationsOf(id).get(0).getValue());

        // After the role is removed, its relations must disappear and the correlation model must
        // no longer know the role.
        ctx.removeObject(ctx.getObjectById(Bundle.class, id));
        ctx.commitTransaction();
        ctx.decache();
        runService();
        assertTrue(waitFor(() -> relationsOf(id).isEmpty(), 30000));
        assertNull(CorrelationModel.getCorrelationModel(ctx).getRole(id));
    }
}
