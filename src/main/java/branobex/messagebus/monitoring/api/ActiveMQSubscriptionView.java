/*
 * A Jackson bean that keeps every JSON property it reads in an insertion-ordered map and writes
 * them back out as top-level properties. A subscription's statistics therefore go back out with
 * the same names and order.
 */
package branobex.messagebus.monitoring.api;

import java.util.LinkedHashMap;
import java.util.Map;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

/**
 * The statistics of one subscription, read from the JSON of a subscription
 * statistics reply (destinationName, clientId, connectionId, selector,
 * pendingQueueSize and the like; which ones depends on the ActiveMQ
 * release, so they are kept by name as the broker sent them).
 */
public class ActiveMQSubscriptionView {

    private final Map<String, Object> statistics = new LinkedHashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getStatistics() {
        return statistics;
    }

    @JsonAnySetter
    public void setStatistic(String name, Object value) {
        statistics.put(name, value);
    }
}
