/*
 * Checks the contexts that BranoBexFactory hands out: the main context stores and reads back an
 * Identity, the access-history context is bound to a separate database catalog, authenticate
 * accepts only the stored password, and encrypt and decrypt round-trip. Each test keeps its main
 * context in ctx. After each test, release deletes every Identity whose name starts with the RUN
 * prefix, commits, and hands the context back, so a rerun never meets leftovers.
 */
package branobex.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.DatabaseInstance;
import branobex.api.EncodingUtil;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;

/**
 * Contexts made by BranoBexFactory from the prototypes of the beans file, on
 * the PostgreSQL of .ci/run.
 */
class InternalContextTest {

    /**
     * Per-run name prefix built from the nano time in base 36; a value of 1000000, for example,
     * gives "ictlfls_". Cleanup deletes the identities whose names start with it.
     */
    static final String RUN = "ict" + Long.toString(System.nanoTime(), 36) + "_";

    BranoBexContext ctx;

    @BeforeAll
    static void start() {
        Starter.start();
    }

    @AfterAll
    static void stopProgram() {
        Starter.stop();
    }

    @AfterEach
    void release() throws GeneralException {
        if (ctx != null) {
            // Discards whatever a failing test left uncommitted, so the cleanup commit below
            // carries only the deletions.
            ctx.rollbackTransaction();
            for (Identity i : ctx.getObjects(Identity.class,
                     new QueryOptions(Filter.like("name", RUN, Filter.MatchMode.START))))
                ctx.removeObject(i);
            ctx.commitTransaction();
            BranoBexFactory.releaseContext(ctx);
        }
    }

    @Test
    void mainContextSavesAndReadsAnIdentity() throws Exception {
        ctx = BranoBexFactory.createContext();
        assertTrue(ctx instanceof InternalContext);
        Identity identity = new Identity();
        identity.setName(RUN + "alice");
        identity.setDisplayName("Alice");
        ctx.saveObject(identity);
        ctx.commitTransaction();
        // The lookup comes after a commit and a decache, so the assertions check what was
        // committed rather than the object built above.
        ctx.decache();

        Identity read = ctx.getObjectByName(Identity.class, RUN + "alice");
        assertNotNull(read);
        assertEquals(identity.getId(), read.getId());
        assertEquals("Alice", read.getDisplayName());
        // Creating a context must also make it the factory's current context.
        assertSame(ctx, BranoBexFactory.getCurrentContext());
    }

    @Test
    void accessHistoryContextReachesItsOwnDatabase() throws Exception {
        ctx = BranoBexFactory.createContext();
        BranoBexContext ah = BranoBexFactory.createContext(DatabaseInstance.ACCESS_HISTORY);
        try {
            assertEquals(DatabaseInstance.ACCESS_HISTORY, ah.getDatabaseInstance());
            Connection main = ctx.getJdbcConnection();
            Connection history = ah.getJdbcConnection();
            // The expected catalog is the last path segment of the configured URL without its
            // query, so a URL ending in /branobex_ah?ssl=true gives branobex_ah. Without the
            // property, the default "/branobex_ah" gives the same name.
            assertEquals(System.getProperty("dataSourceAccessHistory.url", "/branobex_ah").replaceAll(".*/|\\?.*", ""), history.getCatalog());
            assertNotEquals(main.getCatalog(), history.getCatalog());
        } finally {
            // The second context is released in finally so it is returned even when an assertion
            // fails; ctx itself goes back in release.
            BranoBexFactory.releaseContext(DatabaseInstance.ACCESS_HISTORY, ah, false);
        }
    }

    @Test
    void authenticateAcceptsTheStoredPasswordOnly() throws Exception {
        ctx = BranoBexFactory.createContext();
        Identity identity = new Identity();
        identity.setName(RUN + "bob");
        // The password is stored in its encoded form, while authenticate below is given the plain
        // text.
        identity.setAttribute(InternalContext.ATT_PASSWORD, EncodingUtil.encode("s3cret!"));
        ctx.saveObject(identity);
        ctx.commitTransaction();

        assertEquals(identity.getId(), ctx.authenticate(RUN + "bob", "s3cret!").getId());
        // A password that differs only in letter case, and an unknown name, must both be refused
        // with GeneralException.
        assertThrows(GeneralException.class, () -> ctx.authenticate(RUN + "bob", "S3cret!"));
        assertThrows(GeneralException.class, () -> ctx.authenticate(RUN + "nobody", "s3cret!"));
    }

    @Test
    void encryptedSecretsDecryptWithTheConfiguredKey() throws Exception {
        ctx = BranoBexFactory.createContext();
        String enc = ctx.encrypt("db-password");
        assertNotEquals("db-password", enc);
        assertTrue(EncodingUtil.isEncrypted(enc));
        assertEquals(enc, ctx.encrypt(enc), "an encrypted value is not encrypted again");
        assertEquals("db-password", ctx.decrypt(enc));

        // The two-argument form gives a different encrypted text for the same input, and decrypt
        // must still read it.
        String s2k = ctx.encrypt("db-password", true);
        assertNotEquals(enc, s2k);
        assertEquals("db-password", ctx.decrypt(s2k));
    }
}
