/*
 * Holds the broker statistics reply. Jackson binds queues and transportConnectors through their
 * setters and sends every other property to setStatistic, which keeps it in an ordered map that
 * JsonAnyGetter writes back out flat. The queue list and the connector map are stored as given and
 * stay null until they are set.
 */
package branobex.messagebus.monitoring.api;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

/**
 * The statistics of the broker, read from the JSON of the broker statistics
 * reply (brokerName, memoryPercentUsage, enqueueCount and the like; which
 * ones depends on the ActiveMQ release, so they are kept by name as the
 * broker sent them), with the statistics of its queues and its transport
 * connectors (protocol to address).
 */
public class ActiveMQMonitoringView {

    private final Map<String, Object> statistics = new LinkedHashMap<>();

    /**
     * Stored as setQueues gives it, without a copy, so getQueues returns the caller's own list.
     */
    private List<ActiveMQDestinationView> queues;

    private Map<String, String> transportConnectors;

    @JsonAnyGetter
    public Map<String, Object> getStatistics() {
        return statistics;
    }

    @JsonAnySetter
    public void setStatistic(String name, Object value) {
        statistics.put(name, value);
    }

    public List<ActiveMQDestinationView> getQueues() {
        return queues;
    }

    public void setQueues(List<ActiveMQDestinationView> queues) {
        this.queues = queues;
    }

    public Map<String, String> getTransportConnectors() {
        return transportConnectors;
    }

    public void setTransportConnectors(Map<String, String> transportConnectors) {
        this.transportConnectors = transportConnectors;
    }
}
