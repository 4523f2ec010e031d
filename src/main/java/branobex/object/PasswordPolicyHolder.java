/*
 * Pairs a password policy, written as a reference to a stored policy, with an identity selector
 * written inline, so the policy applies to the identities the selector matches.
 */
package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Ties a password policy to the identities it applies to: the policy holds for the
 * accounts of the identities that the selector matches.
 */
@XMLClass
public class PasswordPolicyHolder extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    PasswordPolicy _policy;
    IdentitySelector _selector;

    public PasswordPolicyHolder() {
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public PasswordPolicy getPolicy() {
        return _policy;
    }

    public void setPolicy(PasswordPolicy policy) {
        _policy = policy;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public IdentitySelector getSelector() {
        return _selector;
    }

    public void setSelector(IdentitySelector selector) {
        _selector = selector;
    }

    /**
     * Holders are known by id; their name is only a label.
     */
    @Override
    public boolean isNameUnique() {
        // Several holders may therefore share a name; code that finds a holder must go by its id.
        return false;
    }
}
