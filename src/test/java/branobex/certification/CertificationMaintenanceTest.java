/*
 * Runs the Certification Maintenance task end to end on a manager certification built with
 * CertificationTest's helpers and its static context. One item is revoked and one approved. The
 * first pass should sign the certification, move it to End and count one remediation started and
 * completed. The second pass should replace the certification with a single archive. This class
 * opens and releases CertificationTest.ctx itself, because the helpers read that field.
 */
package branobex.certification;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexFactory;
import branobex.api.Certificationer;
import branobex.api.TaskManager;
import branobex.object.Certification;
import branobex.object.CertificationAction;
import branobex.object.CertificationArchive;
import branobex.object.CertificationDefinition;
import branobex.object.CertificationItem;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.server.RequestProcessor;
import branobex.server.Starter;

/**
 * The shipped Certification Maintenance task and its requests over a decided
 * manager certification: sign-off with a remediation, the remediation scan,
 * then the archive.
 */
class CertificationMaintenanceTest {

    /**
     * Numbers the maintenance runs, so each of the two runs in a test gets its own result name,
     * such as RUN + maintenance1 and RUN + maintenance2.
     */
    static int runs;

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
        CertificationTest.ctx = BranoBexFactory.createPrivateContext();
    }

    @AfterAll
    static void stop() throws Exception {
        BranoBexFactory.releasePrivateContext(CertificationTest.ctx);
        Starter.stop();
    }

    /** Run the maintenance task, then the requests it queued. */
    static void maintain() throws Exception {
        Map<String,Object> args = new HashMap<String,Object>();
        args.put(TaskManager.ARG_RESULT_NAME, CertificationTest.RUN + "maintenance" + (++runs));
        new TaskManager(CertificationTest.ctx).run("Certification Maintenance", args);
        // The queued requests are processed on this thread, so their effects can be asserted right
        // after.
        new RequestProcessor().processRequests(CertificationTest.ctx);
        // Decaching makes the next reads come from storage.
        CertificationTest.ctx.decache();
    }

    @Test
    void maintenanceSignsOffRemediatesThenArchives() throws Exception {
        CertificationDefinition def = CertificationTest.managerSetup("");
        CertificationTest.run("Certification", def.getName());
        Certification cert = CertificationTest.certOf(def);
        List<CertificationItem> items = CertificationTest.items(cert);
        Certificationer certificationer = new Certificationer(CertificationTest.ctx);
        certificationer.decide(cert, items.get(0).getId(), CertificationAction.Status.Remediated, null);
        certificationer.decide(cert, items.get(1).getId(), CertificationAction.Status.Approved, null);

        maintain();
        cert = CertificationTest.ctx.getObjectById(Certification.class, cert.getId());
        assertNotNull(cert.getSigned());
        assertEquals(Certification.Phase.End, cert.getPhase());
        assertEquals(1, cert.getRemediationsKickedOff());
        assertEquals(1, cert.getRemediationsCompleted());

        // Archiving takes a second pass; afterwards the certification is gone and exactly one
        // archive refers to its id.
        maintain();
        assertNull(CertificationTest.ctx.getObjectById(Certification.class, cert.getId()));
        assertEquals(1, CertificationTest.ctx.countObjects(CertificationArchive.class,
            new QueryOptions(Filter.eq("certificationId", cert.getId()))));
    }
}
