/*
 * A Jackson bean that keeps every JSON property it reads in an insertion-ordered map and writes
 * them back out as top-level properties. A destination's statistics therefore go back out with the
 * same names and order.
 */
package branobex.messagebus.monitoring.api;

import java.util.LinkedHashMap;
import java.util.Map;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

/**
 * The statistics of one destination, read from the JSON of a destination
 * statistics reply (destinationName, size, enqueueCount, dequeueCount,
 * consumerCount and the like; which ones depends on the ActiveMQ release,
 * so they are kept by name as the broker sent them).
 */
public class ActiveMQDestinationView {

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
