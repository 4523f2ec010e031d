/*
 * Passes when a previous identity exists and the new identity is present and active; the previous
 * inactive flag is not read, so an inactive identity becoming active also passes.
 */
package branobex.rapidsetup.constraint.implicits;

import branobex.object.Identity;
import branobex.rapidsetup.constraint.ConstraintContext;

/**
 * Movers are existing identities that stay active.
 */
public class MoverImplicitCheck implements ImplicitCheck {

    @Override
    public boolean passes(ConstraintContext context) {
        Identity newIdentity = context.getNewIdentity();
        return context.getPrevIdentity() != null && newIdentity != null && !newIdentity.isInactive();
    }
}
