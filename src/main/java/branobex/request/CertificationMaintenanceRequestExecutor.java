/*
 * Runs one partition of certification housekeeping, where the request's phase number picks a
 * single action: auto-close, finish, prune or archive, phase transitions, or a remediation scan
 * over the request's ID list. execute stores the context and arguments in fields and applies an
 * immutable-persistence option for the duration of the work. It then writes counters and any
 * helper's results into the locked partition result and commits it. Phase failures are caught, in
 * the helper or in execute, and recorded as messages in the errors list, so a failing phase still
 * ends with a committed result.
 */
package branobex.request;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.CertificationFinisher;
import branobex.api.CertificationPhaser;
import branobex.api.Certificationer;
import branobex.api.PersistenceOptionsUtil;
import branobex.api.RemediationScanner;
import branobex.api.BranoBexContext;
import branobex.api.Terminator;
import branobex.api.certification.CertificationAutoCloser;
import branobex.object.Attributes;
import branobex.object.Certification;
import branobex.object.CertificationArchive;
import branobex.object.Configuration;
import branobex.object.Request;
import branobex.object.TaskResult;
import branobex.server.Auditor;
import branobex.task.HousekeeperService;
import branobex.task.TaskMonitor;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

public class CertificationMaintenanceRequestExecutor extends AbstractRequestExecutor {

    private static Log log = LogFactory.getLog(CertificationMaintenanceRequestExecutor.class);

    /**
     * Matched against request.getPhase() in execute's switch; any other value runs no work but
     * still commits a result with zero counters.
     */
    public static final int PHASE_AUTO_CLOSE = 10; //automatic closer
    public static final int PHASE_FINISHING = 20; // due certifications
    public static final int PHASE_PRUNE = 30; //due archive that can be pruned
    public static final int PHASE_PHASING = 40; // A single due phase transition
    public static final int PHASE_PHASING_ORPHAN = 45; //Transitions due phases with no due certifications
    public static final int PHASE_SCAN_REMEDIATION = 50; // Remediation scanning

    /**
     * Contains the IDs of the objects to process in the request's phase.
     */
    public static final String ARG_ID_LIST = "idList";

    /**
     * If a single phase transition is selected, the phaseableCertItemIdList will
     * contain certification item ID's due for orphaning. These cert items will be transitioned prior
     * to transitioning certs.
     */
    public static final String ARG_PHASEABLE_CERT_ITEM_ID_LIST = "phaseableCertItemIdList";

    /**
     * If orphan certs are being transitioned, this will be set to know when the orphan phaseable
     * certs should be acquired.
     */
    public static final String ARG_PHASEABLE_DATE = "phaseableDate";

    ///////////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    ///////////////////////////////////////////////////////////////////////////

    private BranoBexContext context;

    /**
     * Null until execute locks the partition result after the phase work, which is why the catch
     * in execute checks it before adding a message.
     */
    private TaskResult result;

    private TaskMonitor monitor;

    private Attributes<String,Object> requestArgs;

    /**
     * Read only by the remediation scan loop, which stops before the next certification once it is
     * set; the other phases run to completion.
     */
    private boolean terminate;

    /**
     * Collects messages from every helper of this run; execute copies them into the result only
     * when the list is non-empty.
     */
    private List<Message> errors;


    //
    // Statistics
    //
    int certificationsArchived;
    /**
     * Also incremented when a certification archive is deleted, so it counts pruned archives as
     * well as pruned certifications.
     */
    int certificationsPruned;
    int certificationArchivesPruned;
    int remediationsScanned;

    //
    // Certification phaser
    //
    private CertificationPhaser phaser;
    /**
     * Each stays null unless its phase ran; execute uses non-null to decide whether to save that
     * helper's results.
     */
    private CertificationAutoCloser autoCloser;
    private CertificationFinisher finisher;
    
    ////////////////////////////////////////////////////////////////////////////
    //
    // Constructors
    //
    ////////////////////////////////////////////////////////////////////////////
    
    public CertificationMaintenanceRequestExecutor() {
        
        errors = new ArrayList<Message>();
        certificationsArchived = 0;
        certificationsPruned = 0;
        certificationArchivesPruned = 0;
        remediationsScanned = 0;
        
    }
    
    //////////////////////////////////////////////////////////////////////////
    //
    // Methods
    //
    //////////////////////////////////////////////////////////////////////////

    
    @Override
    public void execute(BranoBexContext context, Request request, Attributes<String, Object> args) throws RequestPermanentException {

        if (log.isDebugEnabled()) {
            log.debug("Executing request: " + request.getName() + " [Phase: " + request.getPhase() + "]");
        }
        
        this.context = context;
        this.requestArgs = args;

        // A new monitor per call ties the partition result to this request.
        this.monitor = new TaskMonitor(context, request);

        int phase = request.getPhase();
        // The IDs are stored compressed on the request and expanded here for whichever phase runs.
        List<String> idList = HousekeeperService.getDecompressedList(request, ARG_ID_LIST);

        // The option set here is restored in the outer finally, so the context gets its setting
        // back even if locking or committing the result fails.
        PersistenceOptionsUtil forcer = new PersistenceOptionsUtil();
        try {
            forcer.configureImmutableOption(context);

            switch (phase) {
                case PHASE_AUTO_CLOSE: automaticallyCloseCertifications(idList);
                    break;
                case PHASE_FINISHING: finishCertifications(idList);
                    break;
                case PHASE_PRUNE: pruneCertifications(idList);
                    break;
                case PHASE_PHASING: {
                    // Certification item IDs are transitioned before the certifications
                    // themselves.
                    List<String> phaseableCertItemIdList = HousekeeperService.getDecompressedList(request, ARG_PHASEABLE_CERT_ITEM_ID_LIST);
                    phaseCertifications(idList, phaseableCertItemIdList);
                    break;
                }
                case PHASE_PHASING_ORPHAN: {

                    // Without a stored date the current time is used, and item IDs are queried
                    // rather than read from the request; if the query finds none, nothing is
                    // transitioned even when idList has entries.
                    Date checkDate = request.getDate(ARG_PHASEABLE_DATE);
                    if (checkDate == null) {
                        checkDate = new Date();
                    }

                    List<String> certItemIdList = CertificationPhaser.getPhaseableCertItemIds(context, checkDate);
                    if (!Util.isEmpty(certItemIdList)) {
                        log.debug("Phasing orphan certification items, count ="+ certItemIdList.size());

                        phaseCertifications(idList, certItemIdList);
                    }
                    break;
                }
                case PHASE_SCAN_REMEDIATION: scanRemediations(idList);
                    break;
            }
        } catch (Exception ge) {
            log.error(ge.getMessage(), ge);
            this.errors.add(Message.error("Error in WorkItemMaintenanceRequestExecutor."));
        }

        try {
            // Counters are written even when the phase failed, reflecting whatever was done before
            // the failure.
            this.result = monitor.lockPartitionResult();
            result.setAttribute("certificationsArchived", this.certificationsArchived);
            result.setAttribute("certificationsPruned", this.certificationsPruned);
            result.setAttribute("certificationArchivesPruned", certificationArchivesPruned);
            result.setAttribute("remediationsScanned", this.remediationsScanned);

            // Zero counters produce no audit entry, because audit only logs positive values.
            audit("certificationsArchived", this.certificationsArchived);
            audit("certificationsPruned", this.certificationsPruned);
            audit("certificationArchivesPruned", this.certificationArchivesPruned);
            audit("remediationsScanned", this.remediationsScanned);

            // Helpers add their own statistics and messages to the same result.
            if (null != this.phaser)
                this.phaser.saveResults(this.result);

            if (null != this.autoCloser) {
                this.autoCloser.saveResults(this.result);
            }

            if (this.finisher != null) {
                this.finisher.addTaskResults(this.result);
                audit("certificationsFinished", this.finisher.getCertificationsFinished());
            }

            if (!Util.isEmpty(this.errors)) {
                this.result.addMessages(this.errors);
            }
        } catch (GeneralException ge) {
            // Result stays null when locking itself failed, so the error can then only be logged.
            if (this.result != null) {
                this.result.addMessage(new Message(Message.Type.Error, ge));
            }
            log.error(ge.getMessage(), ge);
        } finally {
            try {
                // Commit has its own try so that a commit failure still lets the immutable option
                // be restored.
                this.monitor.commitPartitionResult();
            } catch (GeneralException ge) {
                log.error(ge.getMessage(), ge);
            }
            forcer.restoreImmutableOption(context);
        }

    }
    
    /**
     * Selects certifications due for remediation scanning and scans them.
     * @param certIds List of certification IDs eligible for scanning.
     */
    private void scanRemediations(List<String> certIds) throws GeneralException {

        try {
            HousekeeperService service = new HousekeeperService(this.context);

            //Set the next date rather than creating a new date for each object/certification
            Date start = new Date();
            // The interval is read in milliseconds; when unset it defaults to 1000*60*60*24 =
            // 86,400,000, so a scan at time T schedules the next one at T + 86,400,000 ms.
            Configuration config = this.context.getConfiguration();
            Long span = config.getLong("remediationScanInterval");
            if(null == span) {
                span = new Long(1000 * 60 * 60 * 24); // a day
            }
            // One next date is shared by every certification in this batch.
            Date nextRemediationDate = new Date(start.getTime() + span.longValue());

            RemediationScanner scanner = new RemediationScanner(this.context);
            // IDs whose certification no longer exists are skipped without an error.
            for(Iterator<String> idIt = certIds.iterator(); idIt.hasNext() && !this.terminate; ) {
                String id = idIt.next();
                Certification cert = this.context.getObjectById(Certification.class, id);
                if(cert != null) {
                    // The service returns how many remediations it scanned for this certification,
                    // which is summed into the counter.
                    int scanned = service.scanRemediation(cert, scanner, nextRemediationDate);
                    this.remediationsScanned+= scanned;
                }
            }

        } catch (Throwable t) {
            // Any throwable ends the loop for the remaining IDs; counts from earlier
            // certifications are kept.
            log.error("CertificationMaintenanceRequestExecutor error.", t);
            Message err = new Message(Message.Type.Error, "err_remediation_scan_failed", t);
            this.getErrors().add(err);
        }
    }


    @SuppressWarnings("unchecked")
    private void phaseCertifications(List<String> idList, List<String> phaseableCertItemIdList) {
        // Messages the phaser records are collected in this temporary result and copied into
        // errors in the finally, so they are kept even if the transition throws.
        TaskResult tempResult = new TaskResult();
        try {
            // Assigned before the transition runs, so execute still saves the phaser's results
            // after a failure.
            this.phaser = new CertificationPhaser(this.context, tempResult);

            // Transition due certifications
            this.phaser.transitionDuePhaseables(idList, phaseableCertItemIdList);

        } catch (Throwable t) {
            log.error("CertificationMaintenanceRequestExecutor error.", t);
            Message err = new Message(Message.Type.Error, "err_cert_phase_transition_failed", t);
            this.getErrors().add(err);
        } finally {
            if(tempResult.getMessages()!=null ) {
                this.getErrors().addAll(tempResult.getMessages());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void pruneCertifications(List<String> idList) {

        try {
            Terminator terminator = new Terminator(this.context);
            HousekeeperService service = new HousekeeperService(this.context);
            Certificationer certificationer = new Certificationer(this.context);

            Configuration configuration = context.getConfiguration();
            // Passed through to the service, which decides whether an archivable certification is
            // pruned or archived.
            int archiveMaxAge = configuration.getInt("certificationArchiveMaxAge");

            for (String objId : idList) {

                // Entries have the form "className::id", e.g.
                // "branobex.object.Certification::abc" gives class and id "abc". The limit of 2
                // keeps any later "::" inside the id.
                String tokens[] = objId.split("::", 2);
                // Entries without a "::" separator are reported and skipped; the remaining entries
                // still run.
                if (tokens == null || tokens.length < 2) {
                    this.getErrors().add(Message.error("Cannot parse object-id string: ", objId));
                    continue;
                }
                String className = tokens[0];
                String id = tokens[1];

                // Class names other than Certification and CertificationArchive fall through every
                // branch and are skipped silently.
                if (Util.isNullOrEmpty(className)) {
                    this.getErrors().add(Message.error("err_no_class_failed"));
                } else if (Certification.class.getName().equals(className)){
                    Certification cert = this.context.getObjectById(Certification.class, id);
                    if (cert != null) {
                        // Only archivable certifications are processed; a service result other
                        // than "PRUNED" or "ARCHIVED" changes no counter.
                        if (certificationer.isArchivable(cert)) {
                            String prunedOrArchived = service.pruneOrArchiveCertification(cert, certificationer, archiveMaxAge);
                            if ("PRUNED".equals(prunedOrArchived)) {
                                this.certificationsPruned++;
                            } else if ("ARCHIVED".equals(prunedOrArchived)) {
                                this.certificationsArchived++;
                            }
                        }
                    }
                } else if (CertificationArchive.class.getName().equals(className)) {
                    CertificationArchive certArchive = this.context.getObjectById(CertificationArchive.class, id);
                    if (certArchive == null) {
                        continue;
                    }
                    //Need to bypass service for pruning archives
                    terminator.deleteObject(certArchive);
                    // Each archive delete is committed on its own, so a failure on a later ID does
                    // not undo earlier deletions; the context is then decached before the next
                    // entry.
                    context.commitTransaction();
                    context.decache();

                    this.certificationArchivesPruned++;
                    this.certificationsPruned++;
                }
            }
        } catch (Throwable t) {
            // A throwable stops processing of the remaining entries; counters reflect the entries
            // handled before it.
            log.error("CertificationMaintenanceRequestExecutor error.", t);
            Message err = new Message(Message.Type.Error, "err_cert_phase_transition_failed", t);
            this.getErrors().add(err);
        }
    }



    private void finishCertifications(List<String> idList) {

        // The finisher receives the request arguments; any exception here goes to the catch in
        // execute, and the field is already set so the finisher's results are still added.
        this.finisher = new CertificationFinisher(this.context, this.requestArgs);
        this.finisher.execute(idList);
    }

    @SuppressWarnings("unchecked")
    private void automaticallyCloseCertifications(List<String> idList) {
        // Same pattern as phaseCertifications: helper messages land in the temporary result and
        // are copied into errors whether or not the auto-closer throws.
        TaskResult tempResult = new TaskResult();

        try {
            // Assigned before execute runs so its results are saved in the result even on failure.
            this.autoCloser = new CertificationAutoCloser(this.context, tempResult);
            this.autoCloser.execute(idList);

        } catch (Throwable t) {
            log.error("CertificationMaintenanceRequestExecutor error.", t);
            this.getErrors().add(new Message(Message.Type.Error, "err_cert_auto_close_failed", t));
        } finally {
            if (tempResult.getMessages() != null) {
                this.getErrors().addAll(tempResult.getMessages());
            }
        }
    }


    public void setTerminate(boolean terminate) {
        this.terminate = terminate;
    }

    public boolean isTerminate() {
        return terminate;
    }

    @Override
    public boolean terminate() {
        setTerminate(true);
        return true;
    }

    /**
     * Returns the live list, so helpers add to it directly through this getter.
     */
    public List<Message> getErrors() {
        return errors;
    }

    private void audit(String action, int statistic) {
        // Non-positive statistics are not audited, which keeps empty runs out of the audit log.
        if (statistic > 0) {
            Auditor.log(action, statistic);
        }
    }
}
