/*
 * Gives policy executor implementations one helper that builds a PolicyViolation in its initial
 * state, and leaves evaluate to them.
 */
package branobex.policy;

import branobex.object.Identity;
import branobex.object.Policy;
import branobex.object.PolicyViolation;

/**
 * Base of the policy executors: subclasses decide whether an identity breaks
 * the policy and build the violations they report here.
 */
public abstract class AbstractPolicyExecutor implements PolicyExecutor {

    public AbstractPolicyExecutor() {
    }

    /**
     * A new open, active violation of the policy by the identity. The rule that
     * was broken is recorded as the constraint name when given, and the violation
     * is named after it, else after the policy.
     */
    protected PolicyViolation createViolation(Policy policy, Identity identity, String ruleName) {
        PolicyViolation violation = new PolicyViolation();
        violation.setIdentity(identity);
        violation.setStatus(PolicyViolation.Status.Open);
        violation.setActive(true);
        // A null policy leaves the policy id and name unset.
        if (policy != null) {
            violation.setPolicyId(policy.getId());
            violation.setPolicyName(policy.getName());
        }
        violation.setConstraintName(ruleName);
        // For example, rule 'R1' of policy 'P' gives the name 'R1', no rule gives 'P', and neither
        // gives no name.
        violation.setName(ruleName != null ? ruleName : (policy != null ? policy.getName() : null));
        return violation;
    }
}
