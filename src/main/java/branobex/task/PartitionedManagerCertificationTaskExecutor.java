/*
 * Resolves the certification definition, asks one builder for all manager names, then walks them
 * in fixed-size slices. Each slice gets a fresh builder and correlator, and a certification is
 * generated and started for each of its contexts. Every slice's builder is finalized with its
 * success flag and has its warnings copied to the result, so a failed slice is reported and the
 * loop goes on to the next. The stop flag is checked per slice and per context, and the totals and
 * partition count go on the result at the end.
 */
package branobex.task;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.CertificationContext;
import branobex.api.CertificationScheduler;
import branobex.api.Certificationer;
import branobex.api.EntitlementCorrelator;
import branobex.api.certification.ManagerCertificationBuilder;
import branobex.object.Attributes;
import branobex.object.Certification;
import branobex.object.CertificationDefinition;
import branobex.object.Identity;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * Manager certifications of a definition with partitioning enabled: the
 * managers are split into partitions of partitionSize (argument, default 10)
 * and each partition is generated and committed on its own, so a failing
 * partition leaves the others' certifications in place.
 */
public class PartitionedManagerCertificationTaskExecutor extends AbstractTaskExecutor {

    private static final Log log = LogFactory.getLog(PartitionedManagerCertificationTaskExecutor.class);

    public static final String ARG_PARTITION_SIZE = "partitionSize";
    public static final String RET_PARTITIONS = "partitions";

    private volatile boolean terminate;

    public boolean terminate() {
        terminate = true;
        return true;
    }

    public void execute(BranoBexContext context, TaskSchedule schedule, TaskResult result,
                        Attributes<String,Object> args) throws Exception {
        CertificationDefinition def;
        try {
            def = new CertificationScheduler(context).getCertificationDefinition(schedule);
        } catch (IllegalArgumentException e) {
            def = context.getObject(CertificationDefinition.class,
                                    args.getString(CertificationScheduler.ARG_CERTIFICATION_DEFINITION_ID));
            if (def == null)
                throw e;
        }
        // A missing size means 10, and zero or a negative size is raised to 1, so the loop always
        // advances.
        int size = Math.max(1, args.getInt(ARG_PARTITION_SIZE, 10));

        ManagerCertificationBuilder all = new ManagerCertificationBuilder(context, def, new EntitlementCorrelator(context));
        List<String> managers = all.getManagerNames();
        Identity requestor = (schedule != null && schedule.getLauncher() != null)
            ? context.getObjectByName(Identity.class, schedule.getLauncher()) : null;

        int total = 0;
        int partitions = 0;
        // With 25 managers and size 10, the slices are 0-10, 10-20 and 20-25, which makes three
        // partitions.
        for (int start = 0; start < managers.size() && !terminate; start += size) {
            // Copied into a new list, because subList returns a view backed by the full manager
            // list.
            List<String> part = new ArrayList<String>(managers.subList(start, Math.min(managers.size(), start + size)));
            // Counts every slice attempted, failed ones included, and numbers the slice in error
            // logs.
            partitions++;
            ManagerCertificationBuilder builder =
                new ManagerCertificationBuilder(context, def, new EntitlementCorrelator(context));
            builder.setManagerNames(part);
            boolean success = false;
            try {
                builder.init();
                Certificationer certificationer = new Certificationer(context);
                Iterator<CertificationContext> ctxs = builder.getContexts();
                while (ctxs != null && ctxs.hasNext() && !terminate) {
                    Certification cert = certificationer.generateCertification(requestor, ctxs.next());
                    if (cert != null)
                        total += certificationer.start(cert).getCertificationCount();
                }
                success = true;
            } catch (GeneralException | RuntimeException e) {
                log.error("Manager certification partition " + partitions + " failed", e);
                result.addMessage(new Message(Message.Type.Error, "err_exception", e));
            } finally {
                for (Message warning : builder.getWarnings())
                    result.addMessage(warning);
                // Finalization runs even after a failure, with success false for a failed slice.
                builder.finalize(success, null);
            }
        }
        // A stopped run is flagged on the result and warned about, and the counts gathered so far
        // are still recorded.
        if (terminate) {
            result.setTerminated(true);
            result.addMessage(new Message(Message.Type.Warn, "cert_gen_terminated"));
        }
        result.setAttribute(CertificationExecutor.RET_TOTAL, total);
        result.setAttribute(RET_PARTITIONS, partitions);
    }
}
