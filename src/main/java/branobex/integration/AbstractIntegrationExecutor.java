package branobex.integration;

import branobex.api.BranoBexContext;
import branobex.object.Bundle;
import branobex.object.IntegrationConfig;

/**
 * Base of the integration executors: keeps the context and configuration
 * given to {@link #configure}, and can carry an executor of the older
 * interface that role definitions are finished by.
 */
public abstract class AbstractIntegrationExecutor implements IntegrationExecutor {

    protected BranoBexContext _context;

    protected IntegrationConfig _config;

    /**
     * An executor of the older interface; null for executors of their own.
     */
    protected branobex.object.IntegrationExecutor _executor;

    protected AbstractIntegrationExecutor() {
    }

    protected AbstractIntegrationExecutor(branobex.object.IntegrationExecutor executor) {
        _executor = executor;
    }

    @Override
    public void configure(BranoBexContext context, IntegrationConfig config) throws Exception {
        _context = context;
        _config = config;
    }

    /**
     * Role definitions are finished by the older executor when there is one;
     * otherwise the generic definition is complete as it is.
     */
    @Override
    public void finishRoleDefinition(Bundle src, RoleDefinition dest) throws Exception {
        if (_executor != null) {
            _executor.finishRoleDefinition(_config, src, dest);
        }
    }
}
