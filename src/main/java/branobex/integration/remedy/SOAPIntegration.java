package branobex.integration.remedy;

import branobex.integration.AbstractIntegrationExecutor;

/**
 * Base of the integration executors whose target is reached through SOAP,
 * such as RemedyIntegrationExecutor. IntegrationManager creates them by
 * class name, so they keep a public no-argument constructor; configuration
 * and role definitions are handled as AbstractIntegrationExecutor does.
 */
public class SOAPIntegration extends AbstractIntegrationExecutor {

    public SOAPIntegration() {
        super();
    }
}
