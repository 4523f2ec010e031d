/*
 * Reports an identity certifying itself: the error message is built from the message key and the
 * identity's displayable name, and the identity is kept for callers to retrieve.
 */
package branobex.object;

import branobex.tools.GeneralException;
import branobex.tools.Message;

/*
 * Exception thrown when an 
 * Identity attempts to certify itself.
 */
public class SelfCertificationException extends GeneralException {

    private static final long serialVersionUID = 9127335827894810193L;

    private Identity selfCertifier;
    
    public SelfCertificationException(Identity selfCertifier) {
        // The identity must not be null, because its displayable name is read here before the
        // field is assigned.
        super(new Message("err_cannot_self_certify",
                          selfCertifier.getDisplayableName()));
        this.selfCertifier = selfCertifier;
    }
    
    public Identity getSelfCertifier() {
        return selfCertifier;
    }
}
