/*
 * Passes a change only when there is no previous identity and the new identity exists and is not
 * inactive.
 */
package branobex.rapidsetup.constraint.implicits;

import branobex.object.Identity;
import branobex.rapidsetup.constraint.ConstraintContext;

/**
 * Joiners are identities seen for the first time that are active.
 */
public class JoinerImplicitCheck implements ImplicitCheck {

    @Override
    public boolean passes(ConstraintContext context) {
        Identity newIdentity = context.getNewIdentity();
        return context.getPrevIdentity() == null && newIdentity != null && !newIdentity.isInactive();
    }
}
