package branobex.messagebus.monitoring.impl;

import branobex.tools.upgrade.MonitoringConfigUpdater;

/**
 * Adds the Broker Connection Status health check module to the monitoring configuration
 */
public class BrokerConnectionMonitoringConfigUpdater extends MonitoringConfigUpdater {

    /**
     * Constructor of the class.
     */
    public BrokerConnectionMonitoringConfigUpdater() {
        super();
    }

    /**
     * Return the name of Broker Connection Status health check module
     * @return Module name
     */
    @Override
    protected String getModuleToAdd(){
        // This name identifies the health check module added to the monitoring configuration;
        // changing it adds a differently named module.
        return "Broker Connection Status";
    }
}
