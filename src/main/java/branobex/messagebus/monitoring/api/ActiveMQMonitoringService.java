package branobex.messagebus.monitoring.api;

import java.util.List;

import branobex.api.BranoBexContext;
import branobex.tools.GeneralException;

/**
 * Reads the statistics of the ActiveMQ broker through its statistics plugin.
 */
public interface ActiveMQMonitoringService {

    /**
     * @return The broker statistics with the statistics of each destination;
     *   null when the message bus is disabled or the broker did not answer
     * @throws GeneralException When the bus is enabled but not configured,
     *   or the statistics cannot be read
     */
    public ActiveMQMonitoringView getMonitoringView(BranoBexContext context) throws GeneralException;

    /**
     * @return The statistics of each subscription; null when the message bus is disabled
     * @throws GeneralException When the bus is enabled but not configured,
     *   or the statistics cannot be read
     */
    public List<ActiveMQSubscriptionView> getSubscriptionViewList(BranoBexContext context) throws GeneralException;
}
