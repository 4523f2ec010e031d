/*
 * Adapts an older branobex.object.IntegrationExecutor to AbstractIntegrationExecutor, passing
 * role-definition completion through to it when one was supplied.
 */
package branobex.integration;

import branobex.object.Bundle;

public class ExecutorAdapter extends AbstractIntegrationExecutor
{
    branobex.object.IntegrationExecutor _oldExecutor;

    public ExecutorAdapter(branobex.object.IntegrationExecutor exec) {
        super(exec);
        _oldExecutor = exec;
    }

    /**
     * An executor for a target reached through its IntegrationInterface
     * (RemoteIntegration, for example), with no older executor.
     */
    public ExecutorAdapter(IntegrationInterface integration) {
        super(integration);
    }

    @Override
    public void finishRoleDefinition(Bundle src,
                                     RoleDefinition dest)
        throws Exception {
        // The IntegrationInterface constructor leaves _oldExecutor null, so the call does nothing
        // then; otherwise the inherited _config is passed along.
        if (_oldExecutor != null)
            _oldExecutor.finishRoleDefinition(_config, src, dest);
    }

}
