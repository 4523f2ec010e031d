/*
 * Checks that committing a new Bundle leaves a PostCommitNotificationObject row for the
 * CorrelationModel consumer, and that reading the correlation model consumes that row. The
 * @BeforeAll starts the server, imports init/listeners.xml through a private context, and waits
 * until the listener utilities report the consumer, so the test runs only once the listener
 * settings are in effect. The test saves and commits a role, polls the notices for the role's id,
 * checks the fields of the oldest notice, then loads the correlation model and expects the notices
 * gone. The role id is kept in a static field so that @AfterAll can remove both the notices and
 * the role.
 */
package branobex.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.CorrelationModel;
import branobex.object.Bundle;
import branobex.object.Filter;
import branobex.object.PostCommitNotificationObject;
import branobex.object.QueryOptions;
import branobex.server.Importer;
import branobex.server.Starter;

/**
 * The post-commit listeners on the PostCommitNotificationObject rows they
 * leave in the PostgreSQL of .ci/run, with the consumers of init/listeners.xml.
 */
class PostCommitListenerTest {

    /**
     * A base-36 nanosecond stamp makes the role name unique to this run, so rows left behind by an
     * earlier run cannot match the name assertion.
     */
    static final String RUN = "pclt" + Long.toString(System.nanoTime(), 36) + "_";

    /**
     * One private context shared by setup, the test, the notices helper and cleanup; it is created
     * in start and released in stop.
     */
    static BranoBexContext ctx;
    /**
     * Set only after the role commits; if the test fails before that, it stays null and stop skips
     * the database cleanup.
     */
    static String roleId;

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
        ctx = BranoBexFactory.createPrivateContext();
        String xml;
        // The XML is found through Importer's class loader, so it must be on that classpath; for a
        // missing resource getResourceAsStream returns null and the read below throws.
        try (InputStream in = Importer.class.getClassLoader().getResourceAsStream("init/listeners.xml")) {
            xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        new Importer(ctx).importXml(xml);
        // the listeners read their settings from a cache renewed every ten seconds
        assertTrue(waitFor(() -> HibernateListenerUtils.getConsumers().contains(CorrelationModel.CONSUMER), 15000));
        // Failing here when the listener service is off gives a direct cause, instead of a
        // ten-second timeout inside the test.
        assertTrue(HibernateMetadataIntegrator.INSTANCE.getHibernateListenerService().isHibernateListenerEnabled());
    }

    @AfterAll
    static void stop() throws Exception {
        try {
            if (roleId != null) {
                ctx.decache();
                // Notices are removed before the role itself, and both removals go in a single
                // commit.
                ctx.removeObjects(PostCommitNotificationObject.class,
                                  new QueryOptions(Filter.eq("objectId", roleId)));
                ctx.removeObjects(Bundle.class, new QueryOptions(Filter.eq("id", roleId)));
                ctx.commitTransaction();
            }
            // The context is released before the server stops, and the finally block still stops
            // the server if cleanup throws.
            BranoBexFactory.releasePrivateContext(ctx);
        } finally {
            Starter.stop();
        }
    }

    /**
     * Calls the condition every 100 ms until it returns true or the time runs out, then calls it
     * once more, so a condition met right at the deadline still counts; with 10000 ms that is
     * about 100 calls plus the final one. An exception from the condition ends the wait at once.
     */
    static boolean waitFor(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            if (condition.call())
                return true;
            Thread.sleep(100);
        }
        return condition.call();
    }

    /**
     * Calls decache before every read, so each poll queries again rather than reusing an earlier
     * result, and orders by created ascending so index 0 is the oldest notice.
     */
    static List<PostCommitNotificationObject> notices(String objectId) throws Exception {
        ctx.decache();
        return ctx.getObjects(PostCommitNotificationObject.class,
                              new QueryOptions(Filter.eq("objectId", objectId)).addOrdering("created", true));
    }

    @Test
    void committedRoleChangeReachesTheListenerAndIsReadByTheCorrelationModel() throws Exception {
        Bundle role = new Bundle();
        role.setName(RUN + "role");
        ctx.saveObject(role);
        ctx.commitTransaction();
        // Read only after the commit, when the saved role has its id; both the polling below and
        // the cleanup in stop use this field.
        roleId = role.getId();

        // The notice appears some time after the commit rather than during it, so the test polls
        // for up to ten seconds instead of reading once.
        assertTrue(waitFor(() -> !notices(roleId).isEmpty(), 10000));
        PostCommitNotificationObject notice = notices(roleId).get(0);
        assertEquals(PostCommitNotificationObject.Type.TYPE_INSERT, notice.getType());
        assertEquals(CorrelationModel.CONSUMER, notice.getConsumer());
        assertEquals(Bundle.class.getName(), notice.getClassName());
        assertEquals(role.getName(), notice.getObjectName());

        // the consumer: the correlation model is read again and the notice removed
        assertNotNull(CorrelationModel.getCorrelationModel(ctx).getRole(roleId));
        // Nothing deletes the notices between the earlier poll and this read except the
        // getCorrelationModel call, so an empty list shows that the call consumed the notice.
        assertTrue(notices(roleId).isEmpty());
    }
}
