package branobex.integration;

import branobex.api.BranoBexContext;
import branobex.object.Bundle;
import branobex.object.Identity;
import branobex.object.IntegrationConfig;
import branobex.object.ProvisioningResult;

/**
 * An executor of an integration with an outside system, loaded by
 * IntegrationManager from the class its IntegrationConfig names.
 */
public interface IntegrationExecutor {

    /**
     * Give the executor the context and configuration it runs with.
     */
    void configure(BranoBexContext context, IntegrationConfig config) throws Exception;

    /**
     * Complete the definition of a role sent to the integration with what
     * the target needs beyond the generic fields.
     */
    void finishRoleDefinition(Bundle src, RoleDefinition dest) throws Exception;

    /**
     * Carry out a plan's account requests for the identity on the target.
     *
     * @return the target's answer: committed, queued (with a request id), retry or failed
     */
    ProvisioningResult provision(Identity identity, branobex.object.ProvisioningPlan plan) throws Exception;
}
