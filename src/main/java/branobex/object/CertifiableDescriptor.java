/*
 * Holds a policy violation in an XML-serializable object so that what a certification item or
 * remediation was about can still be shown once the certification is removed; a null violation is
 * stored and returned unchanged.
 */
package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Describes what a certification item (or a remediation of one) was about,
 * kept so that it can be shown after the certification is gone. For a policy
 * violation item it holds the violation.
 */
@XMLClass
public class CertifiableDescriptor extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    PolicyViolation _policyViolation;

    public CertifiableDescriptor() {
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public PolicyViolation getPolicyViolation() {
        return _policyViolation;
    }

    /**
     * Accepts null, which leaves the descriptor describing no violation.
     */
    public void setPolicyViolation(PolicyViolation violation) {
        _policyViolation = violation;
    }
}
