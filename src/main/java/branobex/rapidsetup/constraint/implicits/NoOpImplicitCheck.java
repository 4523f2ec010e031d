/*
 * Passes whenever a new identity is present, including one with no previous identity, and fails
 * only when the new identity is null.
 */
package branobex.rapidsetup.constraint.implicits;

import branobex.rapidsetup.constraint.ConstraintContext;

/**
 * Check of processes without an implicit condition: only the configured trigger decides,
 * so any change to an existing identity passes.
 */
public class NoOpImplicitCheck implements ImplicitCheck {

    @Override
    public boolean passes(ConstraintContext context) {
        return context.getNewIdentity() != null;
    }
}
