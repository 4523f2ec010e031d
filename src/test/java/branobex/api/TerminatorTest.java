/*
 * Checks that deleting a CloudAccessGroup through Terminator also removes the CloudAccess3Way rows
 * that refer to it. The group name takes a base-36 nanoTime stamp to stay unique. After the delete
 * the context is committed and decached, so both the lookup by id and the row count read the
 * database.
 */
package branobex.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.object.CloudAccess3Way;
import branobex.object.CloudAccessGroup;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.server.Starter;

/**
 * Deleting through the Terminator, on the PostgreSQL of .ci/run.
 */
class TerminatorTest {

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
    }

    @AfterAll
    static void stop() {
        Starter.stop();
    }

    @Test
    void deletingACloudAccessGroupTakesItsLinkRows() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            CloudAccessGroup group = new CloudAccessGroup();
            group.setName("tt" + Long.toString(System.nanoTime(), 36));
            ctx.saveObject(group);
            // A three-way row that refers only to the group, with null for its other two parts.
            ctx.saveObject(new CloudAccess3Way(group, null, null));
            ctx.commitTransaction();
            // The id is kept before the delete, since the group object cannot be looked up
            // afterwards.
            String id = group.getId();

            new Terminator(ctx).deleteObject(group);
            ctx.commitTransaction();
            ctx.decache();

            assertNull(ctx.getObjectById(CloudAccessGroup.class, id));
            // The count filters on the group's id through the cloudAccessGroup path; zero means
            // every referring row went with the group.
            assertEquals(0, ctx.countObjects(CloudAccess3Way.class,
                                             new QueryOptions(Filter.eq("cloudAccessGroup.id", id))));
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }
}
