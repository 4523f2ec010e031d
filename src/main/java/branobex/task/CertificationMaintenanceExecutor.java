/*
 * Scans every certification once and sorts its id into up to five lists by state. Each non-empty
 * list becomes one named request tagged with its phase, and all of them are launched as partitions
 * of this result. A certification can land in several lists; for example, an unsigned complete one
 * that is still in a phase goes to both finish and phases. The counts are recorded even when
 * nothing is launched, and a stop request ends the scan early and prevents the launch.
 */
package branobex.task;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.api.CertificationPhaser;
import branobex.api.CertificationService;
import branobex.api.Certificationer;
import branobex.object.Attributes;
import branobex.object.Certification;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.Request;
import branobex.object.RequestDefinition;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.request.CertificationMaintenanceRequestExecutor;
import branobex.tools.Compressor;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * The housekeeping of certifications: queues the requests that
 * CertificationMaintenanceRequestExecutor runs, one per phase that has work,
 * each with the ids of its certifications, compressed: auto-close of
 * unsigned certifications whose active period is over, sign-off of complete
 * ones, archive or prune of ended ones, phase transitions (with the items
 * whose challenge expired), and the remediation scan of those due.
 */
public class CertificationMaintenanceExecutor extends AbstractTaskExecutor {

    /** The RequestDefinition of the queued requests. */
    public static final String REQUEST_DEFINITION = "Certification Maintenance";

    private boolean _terminate;

    @Override
    public void execute(BranoBexContext context, TaskSchedule schedule, TaskResult result,
                        Attributes<String, Object> args) throws Exception {

        // Looked up first, so a missing definition fails the run before any certification is read.
        RequestDefinition def = getRequestDefinition(context, REQUEST_DEFINITION);

        // One timestamp serves the whole run, so every due check compares against the same
        // instant.
        Date now = new Date();
        CertificationService service = new CertificationService(context);
        Certificationer certificationer = new Certificationer(context);
        List<String> autoClose = new ArrayList<String>();
        List<String> finish = new ArrayList<String>();
        List<String> prune = new ArrayList<String>();
        List<String> phase = new ArrayList<String>();
        List<String> scan = new ArrayList<String>();

        Iterator<Certification> certs = context.search(Certification.class, new QueryOptions());
        while (certs.hasNext() && !_terminate) {
            Certification cert = certs.next();
            // Only unsigned certifications are finished or auto-closed. Complete ones are finished
            // whatever their period. An incomplete one is closed once now is at or past the period
            // end, so an end equal to now already qualifies, and a null end never auto-closes.
            if (cert.getSigned() == null) {
                Date end = service.getActivePeriodEnd(cert);
                if (cert.isComplete())
                    finish.add(cert.getId());
                else if (end != null && !now.before(end))
                    autoClose.add(cert.getId());
            }
            // Every certification whose phase is set and is not End gets a phase transition,
            // signed or not.
            if (cert.getPhase() != null && cert.getPhase() != Certification.Phase.End)
                phase.add(cert.getId());
            if (certificationer.isArchivable(cert))
                prune.add(Certification.class.getName() + "::" + cert.getId());
            // The scan is due when now is at or past nextRemediationScan.
            if (cert.getNextRemediationScan() != null && !now.before(cert.getNextRemediationScan()))
                scan.add(cert.getId());
        }

        List<Request> requests = new ArrayList<Request>();
        add(requests, def, result, "auto-close", CertificationMaintenanceRequestExecutor.PHASE_AUTO_CLOSE, autoClose);
        add(requests, def, result, "finish", CertificationMaintenanceRequestExecutor.PHASE_FINISHING, finish);
        add(requests, def, result, "archive", CertificationMaintenanceRequestExecutor.PHASE_PRUNE, prune);
        Request phasing = add(requests, def, result, "phases", CertificationMaintenanceRequestExecutor.PHASE_PHASING, phase);
        // Phaseable items are looked up only when a phasing request exists. They are attached to
        // that request as compressed CSV, and an empty item list is not attached.
        List<String> items = (phasing != null) ? CertificationPhaser.getPhaseableCertItemIds(context, now) : null;
        if (items != null && !items.isEmpty()) {
            phasing.put(CertificationMaintenanceRequestExecutor.ARG_PHASEABLE_CERT_ITEM_ID_LIST,
                        Compressor.compress(Util.listToCsv(items)));
        }
        add(requests, def, result, "remediation scan", CertificationMaintenanceRequestExecutor.PHASE_SCAN_REMEDIATION, scan);

        // The counts are of ids collected, not of work done, and they are set before the launch so
        // they appear even when nothing is queued.
        result.setAttribute("certificationsToAutoClose", autoClose.size());
        result.setAttribute("certificationsToFinish", finish.size());
        result.setAttribute("certificationsToArchive", prune.size());
        result.setAttribute("certificationsToPhase", phase.size());
        result.setAttribute("certificationsToScan", scan.size());
        // When there is no work nothing is launched, and the result is not marked partitioned.
        if (!requests.isEmpty() && !_terminate)
            launchPartitions(context, result, requests);
    }

    /**
     * A request of the phase over the ids, added to the list; null when there
     * are no ids.
     */
    private Request add(List<Request> requests, RequestDefinition def, TaskResult result, String name,
                        int phase, List<String> ids) throws GeneralException {
        // An empty list produces no request, and the null return tells the caller that, for
        // example, no phasing request exists.
        if (ids.isEmpty())
            return null;
        Request request = new Request(def);
        // Names derive from the result name, so a result called Maint gives "Maint - auto-close".
        // launchPartitions keys the partition results by these names.
        request.setName(result.getName() + " - " + name);
        request.setPhase(phase);
        request.put(CertificationMaintenanceRequestExecutor.ARG_ID_LIST, Compressor.compress(Util.listToCsv(ids)));
        requests.add(request);
        return request;
    }

    @Override
    public boolean terminate() {
        _terminate = true;
        return true;
    }
}
