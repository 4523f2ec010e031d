package branobex.policy;

import java.util.List;

import branobex.api.BranoBexContext;
import branobex.object.Identity;
import branobex.object.Policy;
import branobex.object.PolicyViolation;
import branobex.tools.GeneralException;

/**
 * Checks one identity against a policy whose rules live in code rather than in
 * constraints.
 */
public interface PolicyExecutor {

    /**
     * The violations of the policy by the identity; empty when it complies.
     */
    List<PolicyViolation> evaluate(BranoBexContext context, Policy policy, Identity identity)
        throws GeneralException;
}
