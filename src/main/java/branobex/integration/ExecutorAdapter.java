package branobex.integration;

import branobex.object.Bundle;

public class ExecutorAdapter extends AbstractIntegrationExecutor
{
    branobex.object.IntegrationExecutor _oldExecutor;

    public ExecutorAdapter(branobex.object.IntegrationExecutor exec) {
        super(exec);
        _oldExecutor = exec;
    }

    @Override
    public void finishRoleDefinition(Bundle src,
                                     RoleDefinition dest)
        throws Exception {
        if (_oldExecutor != null)
            _oldExecutor.finishRoleDefinition(_config, src, dest);
    }

}
