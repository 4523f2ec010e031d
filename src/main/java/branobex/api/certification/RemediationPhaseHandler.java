/*
 * Handles the remediation phase on top of BaseRemediatingPhaseHandler. It supplies the enter rule
 * that getRule finds under certificationRemediationPhaseEnterRule for the certification. Nothing
 * else happens after entering.
 */
package branobex.api.certification;

import branobex.api.BranoBexContext;
import branobex.api.EmailSuppressor;
import branobex.api.MessageRepository;
import branobex.object.Certification;
import branobex.object.Rule;
import branobex.tools.GeneralException;

/**
 * The remediation phase: entering it starts the remediations of revoked
 * items, whose completion the remediation scan then follows.
 */
public class RemediationPhaseHandler extends BaseRemediatingPhaseHandler {

    public RemediationPhaseHandler(BranoBexContext context, MessageRepository errorHandler,
                                   EmailSuppressor emailSuppressor) {
        super(context, errorHandler, emailSuppressor);
    }

    @Override
    public Rule getEnterRule(Certification cert) throws GeneralException {
        return getRule("certificationRemediationPhaseEnterRule", cert);
    }

    @Override
    public Certification internalPostEnter(Certification cert) {
        // No post-enter work: the certification is returned as it was passed in.
        return cert;
    }
}
