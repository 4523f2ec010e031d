/*
 * Advances certifications past phases whose end date has come, and rejects challenges still
 * undecided when their challenge period closes. A caller first collects item ids with
 * getPhaseableCertItemIds, then passes them with certification ids to transitionDuePhaseables,
 * which expires those challenges before phasing any certification. transition walks a
 * certification forward: getPhaseEnd asks CertificationService for the current phase's end,
 * getNextPhase picks the successor, and Remediation and End are entered through their handlers.
 * The counts of phased certifications and expired items build up in two fields across calls, and
 * saveResults copies them onto a TaskResult.
 */
package branobex.api;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import branobex.api.certification.FinishPhaseHandler;
import branobex.api.certification.RemediationPhaseHandler;
import branobex.object.Certification;
import branobex.object.CertificationDefinition;
import branobex.object.CertificationEntity;
import branobex.object.CertificationItem;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.TaskResult;
import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * Moves certifications through their phases when the current phase's
 * duration is over: active, then challenge and remediation when their
 * definition enables them, then end. Challenges still undecided when the
 * challenge period ends expire: the revocation stands.
 */
public class CertificationPhaser {

    /**
     * Attribute keys under which saveResults stores the two counts.
     */
    public static final String RET_CERTIFICATIONS_PHASED = "certificationsPhased";
    public static final String RET_ITEMS_PHASED = "certificationItemsPhased";

    private final BranoBexContext _context;
    private final TaskResult _result;
    /**
     * Computes every phase end date that the phase checks compare against.
     */
    private final CertificationService _service;
    /**
     * Counts certifications for which transition returned true; it is never reset, so repeated
     * calls add up.
     */
    private int _certificationsPhased;
    /**
     * Counts challenges turned from Pending to Rejected by expireChallenges.
     */
    private int _itemsPhased;

    public CertificationPhaser(BranoBexContext context, TaskResult result) {
        _context = context;
        _result = result;
        _service = new CertificationService(context);
    }

    /**
     * Ids of the items with an undecided challenge in certifications whose
     * challenge period is over at the date.
     */
    public static List<String> getPhaseableCertItemIds(BranoBexContext context, Date date) throws GeneralException {
        List<String> ids = new ArrayList<String>();
        CertificationService service = new CertificationService(context);
        // Only certifications currently in the Challenge phase are searched; pending challenges in
        // other phases are ignored.
        QueryOptions ops = new QueryOptions(Filter.eq("phase", Certification.Phase.Challenge));
        for (Certification cert : context.getObjects(Certification.class, ops)) {
            Date end = service.getChallengePeriodEnd(cert);
            // A null end means the definition has no challenge period. Because only an end after
            // the date is skipped, an end equal to the date counts as over: with the end at 10:00
            // and the date at 10:00, the items are collected.
            if (end == null || end.after(date) || cert.getEntities() == null)
                continue;
            for (CertificationEntity entity : cert.getEntities()) {
                if (entity.getItems() == null)
                    continue;
                for (CertificationItem item : entity.getItems()) {
                    // Accepted, Rejected and never-challenged items are left out; only an open
                    // challenge can expire.
                    if (item.getChallengeState() == CertificationItem.ChallengeState.Pending)
                        ids.add(item.getId());
                }
            }
        }
        return ids;
    }

    /**
     * Expires the challenges of the items, then moves each certification on
     * by as many phases as are due.
     */
    public void transitionDuePhaseables(List<String> certIds, List<String> itemIds) throws GeneralException {
        // Challenges are expired before any certification is phased, so a certification leaving
        // the Challenge phase in the loop below no longer has those items pending.
        if (itemIds != null && !itemIds.isEmpty())
            expireChallenges(itemIds);
        // With a null certification list only the challenge expiry runs.
        if (certIds == null)
            return;
        for (String id : certIds) {
            Certification cert = _context.getObjectById(Certification.class, id);
            // Ids that no longer resolve to a certification are skipped without a message.
            if (cert == null)
                continue;
            // A failure in one certification is recorded as an error on the task result, and the
            // loop goes on with the rest; a failure in expireChallenges, by contrast, propagates.
            try {
                if (transition(cert))
                    _certificationsPhased++;
            } catch (GeneralException e) {
                _result.addMessage(new Message(Message.Type.Error, "err_cert_phase_transition_failed", e));
            }
        }
    }

    private void expireChallenges(List<String> itemIds) throws GeneralException {
        QueryOptions ops = new QueryOptions(Filter.eq("phase", Certification.Phase.Challenge));
        // Every Challenge-phase certification is searched for every given id, so the work grows
        // with certifications times ids; an id found in no such certification changes nothing.
        for (Certification cert : _context.getObjects(Certification.class, ops)) {
            boolean changed = false;
            for (String itemId : itemIds) {
                CertificationItem item = Certificationer.findItem(cert, itemId);
                if (item != null && item.getChallengeState() == CertificationItem.ChallengeState.Pending) {
                    // Rejected means the revocation stands, the same state the certifier's
                    // rejection in Certificationer.decideChallenge gives.
                    item.setChallengeState(CertificationItem.ChallengeState.Rejected);
                    _itemsPhased++;
                    changed = true;
                }
            }
            // Only certifications with at least one expired item are saved.
            if (changed) {
                _context.saveObject(cert);
            }
        }
        // A single commit covers all the saved certifications, and it runs even when nothing
        // changed.
        _context.commitTransaction();
    }

    /**
     * True when the certification moved on at least one phase.
     */
    boolean transition(Certification cert) throws GeneralException {
        boolean moved = false;
        // The clock is read once, so one call moves through every phase that ended by that same
        // instant: with the active period over three days ago and a two-day challenge period, the
        // challenge end is one day ago and the certification goes from Active past Challenge in a
        // single call.
        Date now = new Date();
        Date end = getPhaseEnd(cert);
        // The loop stops at End, at a null phase, or when the current phase has no end date;
        // !now.before(end) makes an end equal to now count as due.
        while (cert.getPhase() != null && cert.getPhase() != Certification.Phase.End
               && end != null && !now.before(end)) {
            Certification.Phase next = getNextPhase(cert);
            // A fresh repository for each step keeps each handler's messages from being copied
            // onto the result twice.
            MessageRepository messages = new MessageRepository();
            if (next == Certification.Phase.Remediation) {
                // The handlers return the certification to carry on with, and cert is reassigned
                // so the next getPhaseEnd reads the phase they set.
                cert = new RemediationPhaseHandler(_context, messages, new EmailSuppressor()).enter(cert, next);
            } else if (next == Certification.Phase.End) {
                cert = new FinishPhaseHandler(_context, messages, new EmailSuppressor()).enter(cert, next);
            } else {
                // getNextPhase yields only Challenge, Remediation or End, so this branch is the
                // move into Challenge, which is saved and committed on the spot.
                cert.setPhase(next);
                _context.saveObject(cert);
                _context.commitTransaction();
            }
            for (Message m : messages.getMessages())
                _result.addMessage(m);
            moved = true;
            // Recomputed for the new phase; End yields null, which ends the loop. The remediation
            // end is derived from the earlier period ends, not from the moment of entry.
            end = getPhaseEnd(cert);
        }
        return moved;
    }

    private Date getPhaseEnd(Certification cert) throws GeneralException {
        // A null phase and End both give a null end, which transition treats as nothing further
        // due.
        if (cert.getPhase() == null)
            return null;
        switch (cert.getPhase()) {
            case Active: return _service.getActivePeriodEnd(cert);
            case Challenge: return _service.getChallengePeriodEnd(cert);
            case Remediation: return _service.getRemediationPeriodEnd(cert);
            default: return null;
        }
    }

    /**
     * Active goes to Challenge when it is enabled; any phase other than Remediation goes to
     * Remediation when that is enabled; everything else goes to End. With challenge off and
     * remediation on, Active goes to Remediation and then End; with no definition every step is to
     * End.
     */
    private Certification.Phase getNextPhase(Certification cert) throws GeneralException {
        CertificationDefinition def = cert.getCertificationDefinition(_context);
        boolean challenge = def != null && def.isChallengePeriodEnabled();
        boolean remediation = def != null && def.isRemediationPeriodEnabled();
        if (cert.getPhase() == Certification.Phase.Active && challenge)
            return Certification.Phase.Challenge;
        if (cert.getPhase() != Certification.Phase.Remediation && remediation)
            return Certification.Phase.Remediation;
        return Certification.Phase.End;
    }

    /**
     * Writes the running totals onto whatever result is given, which need not be the one this
     * instance reports errors to.
     */
    public void saveResults(TaskResult result) {
        result.setAttribute(RET_CERTIFICATIONS_PHASED, _certificationsPhased);
        result.setAttribute(RET_ITEMS_PHASED, _itemsPhased);
    }
}
