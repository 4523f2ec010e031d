/*
 * Goes through a list of certification ids and signs each one that exists, is unsigned and
 * complete, and has no challenge blocking its sign-off; the count and any messages are then copied
 * to a task result by addTaskResults.
 */
package branobex.api;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Attributes;
import branobex.object.Certification;
import branobex.object.TaskResult;
import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * Signs off the certifications of a maintenance run that are complete and
 * no longer blocked (their challenge period over, no challenge undecided).
 */
public class CertificationFinisher {

    private static final Log log = LogFactory.getLog(CertificationFinisher.class);

    /**
     * Result attribute holding the number of certifications signed.
     */
    public static final String RET_FINISHED = "certificationsFinished";

    private final BranoBexContext _context;
    private final Attributes<String,Object> _args;
    /**
     * Sign errors and exceptions collected over the whole list, added to the result by
     * addTaskResults.
     */
    private final List<Message> _messages = new ArrayList<Message>();
    private int _finished;

    public CertificationFinisher(BranoBexContext context, Attributes<String,Object> args) {
        _context = context;
        _args = args;
    }

    /**
     * Signs each complete, unsigned certification of the list whose sign-off
     * nothing blocks; the others stay as they are.
     */
    public void execute(List<String> certIds) {
        // A null list does nothing and leaves the count at zero.
        if (certIds == null)
            return;
        CertificationService service = new CertificationService(_context);
        Certificationer certificationer = new Certificationer(_context);
        for (String id : certIds) {
            try {
                Certification cert = _context.getObjectById(Certification.class, id);
                // Missing, already signed and incomplete certifications are skipped without a
                // message.
                if (cert == null || cert.getSigned() != null || !cert.isComplete())
                    continue;
                // Either an open challenge period or an undecided challenge leaves the
                // certification unsigned.
                if (service.isSignoffBlockedByChallengePeriod(cert) || service.isSignoffBlockedByChallengeDecisions(cert))
                    continue;
                certificationer.sign(cert, false);
                // Counted as soon as sign returns, even when it reports errors.
                _finished++;
                if (certificationer.getErrors() != null)
                    _messages.addAll(certificationer.getErrors());
            } catch (GeneralException e) {
                log.error("Unable to finish certification " + id, e);
                _messages.add(new Message(Message.Type.Error, "err_exception", e));
            }
        }
    }

    public int getCertificationsFinished() {
        return _finished;
    }

    public void addTaskResults(TaskResult result) {
        // The count is always set; messages are added only when there are any.
        result.setAttribute(RET_FINISHED, _finished);
        if (!_messages.isEmpty())
            result.addMessages(_messages);
    }
}
