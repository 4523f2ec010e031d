/*
 * Converts between the attributes of the stored configuration, or a map the UI sends, and typed
 * fields, and turns them back into a map for saving. Both constructors go through the map
 * constructor. It turns each plain value into a string with toString and copies a nested
 * activemqConfiguration map into a new ActiveMQConfiguration. getConfig writes only the non-null
 * fields, under the same keys, so a round trip keeps the key names and leaves out anything that
 * was never set.
 */
package branobex.messagebus.model;

import java.util.HashMap;
import java.util.Map;

import branobex.messagebus.impl.ActiveMQConfiguration;
import branobex.object.Configuration;
import branobex.service.BaseDTO;

/**
 * The settings of Configuration "MessageBusConfiguration" as the UI reads
 * and writes them: the broker type, the three statistics reply queues and
 * the "activemqConfiguration" map (connection string, users, lock and
 * destination policy settings).
 */
public class MessageBusConfigDTO extends BaseDTO {

    /**
     * Where the broker runs: inside this server, started by the
     * EmbeddedBroker service, or outside it.
     */
    public enum BrokerType {
        embedded,
        external
    }

    /**
     * Keys shared by the map constructor and getConfig; renaming one breaks the reading or the
     * writing of stored settings.
     */
    private static final String ACTIVEMQ_CONFIGURATION = "activemqConfiguration";
    private static final String BROKER_TYPE = "brokerType";
    private static final String BROKER_STATS_QUEUE = "brokerStatsQueue";
    private static final String DESTINATION_STATS_QUEUE = "destinationStatsQueue";
    private static final String SUBSCRIPTION_STATS_QUEUE = "subscriptionStatsQueue";

    /**
     * Null when the source had no map under activemqConfiguration; getConfig then leaves that key
     * out.
     */
    private ActiveMQConfiguration activeMQConfiguration;

    private String brokerType;

    private String brokerStatsQueue;

    private String destinationStatsQueue;

    private String subscriptionStatsQueue;

    /**
     * From the stored configuration; every field stays null when it has no attributes.
     */
    public MessageBusConfigDTO(Configuration cfg) {
        this((cfg != null) ? cfg.getAttributes() : null);
    }

    /**
     * From a map of the configuration's keys, e.g. the JSON the UI sends.
     * The ActiveMQ settings are copied, so changing them leaves the map alone.
     */
    public MessageBusConfigDTO(Map<String, Object> map) {
        if (map != null) {
            Object amq = map.get(ACTIVEMQ_CONFIGURATION);
            // Only a Map is taken; any other value under this key is ignored, and it is dropped on
            // the next getConfig.
            if (amq instanceof Map) {
                activeMQConfiguration = new ActiveMQConfiguration();
                activeMQConfiguration.putAll((Map<String, Object>) amq);
            }
            // Values that are not strings become their toString, e.g. a number 5 is stored as "5".
            brokerType = asString(map.get(BROKER_TYPE));
            brokerStatsQueue = asString(map.get(BROKER_STATS_QUEUE));
            destinationStatsQueue = asString(map.get(DESTINATION_STATS_QUEUE));
            subscriptionStatsQueue = asString(map.get(SUBSCRIPTION_STATS_QUEUE));
        }
    }

    private static String asString(Object o) {
        return (o != null) ? o.toString() : null;
    }

    /**
     * @return The ActiveMQ settings, null when there are none
     */
    public ActiveMQConfiguration getActiveMQConfiguration() {
        return activeMQConfiguration;
    }

    public String getBrokerStatsQueue() {
        return brokerStatsQueue;
    }

    public String getDestinationStatsQueue() {
        return destinationStatsQueue;
    }

    public String getSubscriptionStatsQueue() {
        return subscriptionStatsQueue;
    }

    /**
     * The settings under the configuration's keys, in a new map the caller
     * may change; unset ones are left out, so merging the map keeps their
     * stored values. The ActiveMQ settings are the DTO's own map.
     */
    public Map<String, Object> getConfig() {
        Map<String, Object> cfg = new HashMap<>();
        putIfSet(cfg, ACTIVEMQ_CONFIGURATION, activeMQConfiguration);
        putIfSet(cfg, BROKER_TYPE, brokerType);
        putIfSet(cfg, BROKER_STATS_QUEUE, brokerStatsQueue);
        putIfSet(cfg, DESTINATION_STATS_QUEUE, destinationStatsQueue);
        putIfSet(cfg, SUBSCRIPTION_STATS_QUEUE, subscriptionStatsQueue);
        return cfg;
    }

    private static void putIfSet(Map<String, Object> map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
