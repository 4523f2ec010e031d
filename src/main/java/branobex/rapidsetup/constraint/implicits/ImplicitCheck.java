package branobex.rapidsetup.constraint.implicits;

import branobex.rapidsetup.constraint.ConstraintContext;

/**
 * A condition a business process (joiner, mover, leaver) applies to an identity change
 * on top of its configured trigger, such as "the identity is new" for joiners.
 */
public interface ImplicitCheck {

    /**
     * True when the change may trigger the process.
     */
    boolean passes(ConstraintContext context);
}
