/*
 * Passes when a previous identity exists and was not inactive and a new identity exists; the new
 * identity's inactive flag is not consulted, so its state after the change does not matter.
 */
package branobex.rapidsetup.constraint.implicits;

import branobex.object.Identity;
import branobex.rapidsetup.constraint.ConstraintContext;

/**
 * Leavers are existing identities that were still active before this change, so an
 * identity that has already left does not leave again.
 */
public class LeaverImplicitCheck implements ImplicitCheck {

    @Override
    public boolean passes(ConstraintContext context) {
        Identity prevIdentity = context.getPrevIdentity();
        return prevIdentity != null && !prevIdentity.isInactive() && context.getNewIdentity() != null;
    }
}
