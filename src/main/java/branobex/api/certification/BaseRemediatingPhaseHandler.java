/*
 * Base of the phase handlers that act on revocations: enter records the new phase, runs the
 * phase's enter rule and then calls postEnter. postEnter runs the remediation scan on the
 * certification, marks another scan as due at once while remediations are open, lets the subclass
 * finish the phase, and then saves and commits. getRule gives subclasses one way to find a rule by
 * name, with the definition winning over the system configuration.
 */
package branobex.api.certification;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.api.EmailSuppressor;
import branobex.api.MessageRepository;
import branobex.api.RemediationScanner;
import branobex.object.Certification;
import branobex.object.CertificationDefinition;
import branobex.object.Configuration;
import branobex.object.Rule;
import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * Base of the handlers of the phases that carry out revocations (remediation
 * and end): entering the phase runs its enter rule, then starts a
 * remediation request for every revoked item and schedules the remediation
 * scan while remediations are open.
 */
public abstract class BaseRemediatingPhaseHandler {

    protected BranoBexContext context;
    protected MessageRepository errorHandler;
    protected EmailSuppressor emailSuppressor;

    public BaseRemediatingPhaseHandler(BranoBexContext context, MessageRepository errorHandler,
                                       EmailSuppressor emailSuppressor) {
        this.context = context;
        this.errorHandler = errorHandler;
        this.emailSuppressor = emailSuppressor;
    }

    /**
     * The rule to run when a certification enters the phase, or null.
     */
    public abstract Rule getEnterRule(Certification cert) throws GeneralException;

    /**
     * What the phase does after the remediations started.
     */
    public abstract Certification internalPostEnter(Certification cert) throws GeneralException;

    /**
     * The rule named by the certification definition's attribute, else by
     * the system configuration's; null when neither names one.
     */
    protected Rule getRule(String attributeName, Certification cert) throws GeneralException {
        String name = null;
        // The definition's attribute wins; the system configuration is read only when the
        // definition has no value, e.g. a definition naming ruleA overrides a configuration naming
        // ruleB.
        CertificationDefinition def = cert.getCertificationDefinition(context);
        if (def != null && def.getAttributes() != null)
            name = def.getAttributes().getString(attributeName);
        if (name == null) {
            Configuration config = context.getConfiguration();
            if (config != null)
                name = config.getString(attributeName);
        }
        // A name that matches no stored rule also yields whatever getObjectByName returns for it.
        return (name != null) ? context.getObjectByName(Rule.class, name) : null;
    }

    /**
     * Moves the certification into the phase: the enter rule runs (its
     * failure is reported, not thrown), then postEnter.
     */
    public Certification enter(Certification cert, Certification.Phase phase) throws GeneralException {
        // The phase is set before the rule runs, so the rule sees the certification already in its
        // new phase.
        cert.setPhase(phase);
        Rule rule = getEnterRule(cert);
        if (rule != null) {
            Map<String,Object> params = new HashMap<String,Object>();
            params.put("certification", cert);
            try {
                context.runRule(rule, params);
            } catch (GeneralException e) {
                // A failing rule is recorded in the error handler and does not stop the
                // remediations.
                errorHandler.addMessage(new Message(Message.Type.Error, "err_exception", e));
            }
        }
        return postEnter(cert);
    }

    /**
     * Starts the remediations of revoked items, scans again from now on while
     * some are open, then lets the phase finish its work.
     */
    public Certification postEnter(Certification cert) throws GeneralException {
        new RemediationScanner(context).scan(cert);
        // Due now while more remediations were kicked off than completed, so the next scan picks
        // the certification up straight away; when all are done the scan date is left as it was.
        if (cert.getRemediationsKickedOff() > cert.getRemediationsCompleted())
            cert.setNextRemediationScan(new Date());
        cert = internalPostEnter(cert);
        // Saved and committed only after the subclass step, so the phase, the scan date and the
        // subclass's changes are stored together.
        context.saveObject(cert);
        context.commitTransaction();
        return cert;
    }
}
