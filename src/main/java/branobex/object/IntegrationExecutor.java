package branobex.object;

import branobex.integration.RoleDefinition;

/**
 * The older form of an integration executor, given its IntegrationConfig
 * with each call. IntegrationManager wraps one in an
 * {@link branobex.integration.ExecutorAdapter}.
 */
public interface IntegrationExecutor {

    /**
     * Complete the definition of a role sent to the integration with what
     * the target needs beyond the generic fields.
     *
     * @param config The configuration of the integration.
     * @param src The role.
     * @param dest The definition sent.
     */
    void finishRoleDefinition(IntegrationConfig config, Bundle src, RoleDefinition dest) throws Exception;
}
