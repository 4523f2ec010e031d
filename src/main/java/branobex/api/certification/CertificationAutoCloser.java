/*
 * Closes expired certifications in bulk: execute loads each id, skips certifications already
 * signed or still inside their active period, gives every undecided item the definition's
 * automatic decision, marks the certification complete and signs it. Errors from signing go to the
 * task result, and saveResults stores how many were closed. One service and one certificationer
 * serve the whole batch.
 */
package branobex.api.certification;

import java.util.Date;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.api.CertificationService;
import branobex.api.Certificationer;
import branobex.object.Certification;
import branobex.object.CertificationAction;
import branobex.object.CertificationDefinition;
import branobex.object.CertificationEntity;
import branobex.object.CertificationItem;
import branobex.object.TaskResult;
import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * Closes certifications whose active period ran out before sign-off: every
 * undecided item gets the definition's automatic decision (attribute
 * autoCloseAction: Approved, the default, or Remediated) with the comment
 * autoCloseComments, and the certification is signed off.
 */
public class CertificationAutoCloser {

    public static final String ATT_AUTO_CLOSE_ACTION = "autoCloseAction";
    public static final String ATT_AUTO_CLOSE_COMMENTS = "autoCloseComments";
    public static final String RET_AUTO_CLOSED = "certificationsAutoClosed";

    private final BranoBexContext _context;
    private final TaskResult _result;
    /**
     * Certifications closed by execute, including those whose signing reported errors; written by
     * saveResults.
     */
    private int _closed;

    public CertificationAutoCloser(BranoBexContext context, TaskResult result) {
        _context = context;
        _result = result;
    }

    public void execute(List<String> certIds) throws GeneralException {
        // A null list does nothing, so saveResults would report zero.
        if (certIds == null)
            return;
        CertificationService service = new CertificationService(_context);
        Certificationer certificationer = new Certificationer(_context);
        Date now = new Date();
        for (String id : certIds) {
            Certification cert = _context.getObjectById(Certification.class, id);
            // Missing or already signed certifications are left alone.
            if (cert == null || cert.getSigned() != null)
                continue;
            Date end = service.getActivePeriodEnd(cert);
            // A certification with no active period end is never closed; one whose end is exactly
            // now is closed, since only a strictly later end is skipped.
            if (end == null || now.before(end))
                continue;
            decideOpenItems(cert);
            cert.setComplete(true);
            // Completion is set first, then the certification is signed; the second argument is
            // passed as true.
            certificationer.sign(cert, true);
            if (certificationer.getErrors() != null) {
                for (Message m : certificationer.getErrors())
                    _result.addMessage(m);
            }
            _closed++;
        }
    }

    private void decideOpenItems(Certification cert) throws GeneralException {
        CertificationDefinition def = cert.getCertificationDefinition(_context);
        // Approved unless the definition names another status; a name that is not a status
        // constant makes valueOf throw IllegalArgumentException, which ends the batch.
        CertificationAction.Status status = CertificationAction.Status.Approved;
        String comments = null;
        if (def != null && def.getAttributes() != null) {
            String s = def.getAttributes().getString(ATT_AUTO_CLOSE_ACTION);
            if (s != null)
                status = CertificationAction.Status.valueOf(s);
            // With no comments attribute the automatic decisions carry null comments.
            comments = def.getAttributes().getString(ATT_AUTO_CLOSE_COMMENTS);
        }
        if (cert.getEntities() == null)
            return;
        for (CertificationEntity entity : cert.getEntities()) {
            if (entity.getItems() == null)
                continue;
            for (CertificationItem item : entity.getItems()) {
                // Items with a real decision keep it; only items with no action, no status or a
                // cleared status are decided here.
                if (item.getAction() != null && item.getAction().getStatus() != null
                    && item.getAction().getStatus() != CertificationAction.Status.Cleared)
                    continue;
                CertificationAction action = new CertificationAction();
                action.setStatus(status);
                action.setComments(comments);
                // The decision is flagged as automatic both on the action and on the item, so it
                // is not mistaken for a certifier's choice.
                action.setAutoDecision(true);
                item.setAction(action);
                item.setAutoDecisionGenerated(true);
            }
        }
    }

    public void saveResults(TaskResult result) {
        // Stores the count from execute, so call it after execute.
        result.setAttribute(RET_AUTO_CLOSED, _closed);
    }
}
