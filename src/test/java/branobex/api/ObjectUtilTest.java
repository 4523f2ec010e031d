/*
 * Exercises ObjectUtil's named timestamps, which are locked and then take the lock's acquisition
 * time as their timestamp. It also exercises unique-name generation against stored identities.
 * Every name starts with a per-run prefix, so release deletes all test objects with one prefix
 * filter on NamedTimestamp and Identity. Start-up creates the system Configuration when none is
 * stored and records that, so final cleanup removes only a configuration this class made.
 */
package branobex.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Date;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.LockInfo;
import branobex.object.NamedTimestamp;
import branobex.object.QueryOptions;
import branobex.server.Starter;

/**
 * Named timestamps and unique names on the PostgreSQL of .ci/run.
 */
class ObjectUtilTest {

    /**
     * Prefix ends with an underscore so a START match cannot catch a longer run suffix.
     */
    static final String RUN = "out" + Long.toString(System.nanoTime(), 36) + "_";

    static boolean createdSystemConfig;

    BranoBexContext ctx;

    /**
     * Updates read the system configuration while flushing, so one must
     * exist (the start-up import normally brings it).
     */
    @BeforeAll
    static void start() throws Exception {
        Starter.start();
        BranoBexContext c = BranoBexFactory.createPrivateContext();
        try {
            if (c.getObjectByName(Configuration.class, Configuration.OBJ_NAME) == null) {
                // Stores the configuration the context returns when none exists by name, so later
                // flushes find it.
                c.saveObject(c.getConfiguration());
                c.commitTransaction();
                createdSystemConfig = true;
            }
        } finally {
            BranoBexFactory.releasePrivateContext(c);
        }
    }

    @AfterAll
    static void removeSystemConfig() throws Exception {
        if (createdSystemConfig) {
            BranoBexContext c = BranoBexFactory.createPrivateContext();
            try {
                c.removeObjects(Configuration.class, new QueryOptions(Filter.eq("name", Configuration.OBJ_NAME)));
                c.commitTransaction();
            } finally {
                BranoBexFactory.releasePrivateContext(c);
            }
        }
        Starter.stop();
    }

    @BeforeEach
    void create() throws Exception {
        ctx = BranoBexFactory.createContext();
    }

    @AfterEach
    void release() throws Exception {
        // Rolls back before the cleanup so a failed test's pending changes are not committed with
        // it.
        ctx.rollbackTransaction();
        // START matching selects every name beginning with this run's prefix.
        QueryOptions mine = new QueryOptions(Filter.like("name", RUN, Filter.MatchMode.START));
        ctx.removeObjects(NamedTimestamp.class, mine);
        ctx.removeObjects(Identity.class, mine);
        ctx.commitTransaction();
        BranoBexFactory.releaseContext(ctx);
    }

    @Test
    void namedTimestampTakesTheTimeItsLockWasTaken() throws Exception {
        // Asking for an unknown name creates and stores the timestamp, with an id but no time yet.
        NamedTimestamp nts = ObjectUtil.getNamedTimestamp(ctx, RUN + "extract");
        assertNotNull(nts.getId());
        assertNull(nts.getTimestamp());

        NamedTimestamp locked = ObjectUtil.lockNamedTimestamp(ctx, nts, "ObjectUtilTest");
        LockInfo lock = new LockInfo(locked.getLock());
        assertEquals("ObjectUtilTest", lock.getContext());
        // The lock's acquisition time is the value the timestamp must hold after unlocking.
        Date started = lock.getAcquired();

        ObjectUtil.unlockAndUpdateNamedTimestamp(ctx, locked);
        // Decache so the next read comes from the database rather than the cached object.
        ctx.decache();
        NamedTimestamp stored = ctx.getObjectByName(NamedTimestamp.class, RUN + "extract");
        assertNull(stored.getLock());
        assertEquals(started.getTime(), stored.getTimestamp().getTime());
    }

    @Test
    void uniqueNameSkipsTakenNamesAndFitsTheLength() throws Exception {
        for (String name : new String[] { RUN + "group", RUN + "group 2" }) {
            Identity i = new Identity();
            i.setName(name);
            ctx.saveObject(i);
        }
        ctx.commitTransaction();
        // group and group 2 are taken, so the first free numbered name is group 3.
        assertEquals(RUN + "group 3", ObjectUtil.generateUniqueName(ctx, null, RUN + "group", Identity.class, 0));
        String id = ObjectUtil.getId(ctx, Identity.class, RUN + "group");
        // Passing the id of the identity already holding the name lets it keep that name.
        assertEquals(RUN + "group", ObjectUtil.generateUniqueName(ctx, id, RUN + "group", Identity.class, 0));
        // max is the base name's own length: the suffix " 2" takes two characters, so the base is
        // cut from group to gro, and gro 2 fits exactly.
        int max = (RUN + "group").length();
        assertEquals(RUN + "gro 2", ObjectUtil.generateUniqueName(ctx, null, RUN + "group", Identity.class, max));
    }
}
