/*
 * Creates one certification definition with a challenge period and one completed certification
 * under it, commits them once, then asks EscalatorUtil whether work items need reminders. tearDown
 * reloads both objects by id before removing them, commits, releases the private context and only
 * then stops the program.
 */
package branobex.api;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.object.Certification;
import branobex.object.CertificationDefinition;
import branobex.object.WorkItem;
import branobex.server.Starter;

/**
 * The reminder rule of work items: a certification work item gets none while its finished
 * certification only waits out its challenge period; it does while the certification is
 * still open.
 */
class EscalatorUtilTest {

    /**
     * Run suffix from the nanosecond clock in base 36, so this run's names don't collide with
     * objects left by earlier runs.
     */
    static final String RUN = "esc" + Long.toString(System.nanoTime(), 36);
    static BranoBexContext ctx;
    static CertificationDefinition def;
    static Certification cert;

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        ctx = BranoBexFactory.createPrivateContext();
        def = new CertificationDefinition();
        def.setName(RUN + "def");
        // No active period but an enabled challenge period of 7 is the setup under which the
        // finished certification only waits out its challenge.
        def.setActivePeriodDurationAmount(0);
        def.setChallengePeriodEnabled(true);
        def.setChallengePeriodDurationAmount(7);
        ctx.saveObject(def);
        cert = new Certification();
        cert.setName(RUN + "cert");
        cert.setCertificationDefinitionId(def.getId());
        cert.setComplete(true);
        ctx.saveObject(cert);
        ctx.commitTransaction();
    }

    @AfterAll
    static void tearDown() throws Exception {
        ctx.removeObject(ctx.getObjectById(Certification.class, cert.getId()));
        ctx.removeObject(ctx.getObjectById(CertificationDefinition.class, def.getId()));
        ctx.commitTransaction();
        BranoBexFactory.releasePrivateContext(ctx);
        Starter.stop();
    }

    @Test
    void noReminderWhileAFinishedCertificationWaitsOutItsChallengePeriod() throws Exception {
        WorkItem item = new WorkItem();
        item.setCertification(cert.getId());
        assertFalse(EscalatorUtil.isReminderNeeded(item, ctx));
        // Changed in memory only, with no save or commit; the next assertion expects the reminder
        // decision to follow this change.
        cert.setComplete(false);
        assertTrue(EscalatorUtil.isReminderNeeded(item, ctx));
        // A work item naming no certification also gets a reminder.
        assertTrue(EscalatorUtil.isReminderNeeded(new WorkItem(), ctx));
    }
}
