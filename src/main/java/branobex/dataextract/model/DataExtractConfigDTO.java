/*
 * Carries the data extract settings between the UI and the stored Configuration. The map
 * constructor reads the UI's map and the Configuration constructor reads the stored object, both
 * through the same key constants. getConfig writes the three editable settings back under the keys
 * the map constructor reads.
 */
package branobex.dataextract.model;

import java.util.HashMap;
import java.util.Map;

import branobex.object.Configuration;
import branobex.service.BaseDTO;
import branobex.tools.Util;

/**
 * The data extract settings the UI reads and writes: whether data extract
 * tasks run, the queue they post to, how long their messages live, and
 * (read only) whether the message bus is on.
 */
public class DataExtractConfigDTO extends BaseDTO {

    /**
     * These keys are shared by the UI map, the stored Configuration and getConfig, so renaming one
     * changes what all three read or write.
     */
    public static final String DATA_EXTRACT_TASKS_ENABLED = "dataExtractTasksEnabled";
    public static final String INTERNAL_PROCESSING_QUEUE = "internalProcessingQueue";
    public static final String MESSAGE_TIME_TO_LIVE_IN_MINUTES = "messageTimeToLiveInMinutes";
    public static final String MESSAGE_BUS_ENABLED = "messageBusEnabled";

    private boolean dataExtractTasksEnabled;
    private String internalProcessingQueue;
    /**
     * Whole minutes; 0 when unset.
     */
    private int messageTimeToLiveInMinutes;
    /**
     * Filled only by the Configuration constructor or its setter.
     */
    private boolean messageBusEnabled;

    public DataExtractConfigDTO() {
    }

    /**
     * The settings the UI sent; a missing flag is false, a missing time to
     * live 0.
     */
    public DataExtractConfigDTO(Map<String, Object> dataMap) {
        // A null map leaves every field at its default: false, null and 0. The message bus flag is
        // never read from the UI map and stays false.
        if (dataMap != null) {
            setDataExtractTasksEnabled(Util.otob(dataMap.get(DATA_EXTRACT_TASKS_ENABLED)));
            setInternalProcessingQueue(Util.otos(dataMap.get(INTERNAL_PROCESSING_QUEUE)));
            setMessageTimeToLiveInMinutes(Util.otoi(dataMap.get(MESSAGE_TIME_TO_LIVE_IN_MINUTES)));
        }
    }

    /**
     * The settings the DataExtractConfiguration holds.
     */
    public DataExtractConfigDTO(Configuration cfg) {
        // Without a Configuration, or without its attributes, every field keeps its default.
        if (cfg != null && cfg.getAttributes() != null) {
            setDataExtractTasksEnabled(cfg.getBoolean(DATA_EXTRACT_TASKS_ENABLED));
            setInternalProcessingQueue(cfg.getString(INTERNAL_PROCESSING_QUEUE));
            setMessageTimeToLiveInMinutes(cfg.getInt(MESSAGE_TIME_TO_LIVE_IN_MINUTES));
            setMessageBusEnabled(cfg.getBoolean(MESSAGE_BUS_ENABLED));
        }
    }

    /**
     * The settings kept in the DataExtractConfiguration, as a new map (the
     * message bus flag is the system's and is not among them).
     */
    public Map<String, Object> getConfig() {
        Map<String, Object> cfg = new HashMap<String, Object>();
        cfg.put(DATA_EXTRACT_TASKS_ENABLED, isDataExtractTasksEnabled());
        cfg.put(INTERNAL_PROCESSING_QUEUE, getInternalProcessingQueue());
        cfg.put(MESSAGE_TIME_TO_LIVE_IN_MINUTES, getMessageTimeToLiveInMinutes());
        return cfg;
    }

    public boolean isDataExtractTasksEnabled() {
        return dataExtractTasksEnabled;
    }

    public void setDataExtractTasksEnabled(boolean dataExtractTasksEnabled) {
        this.dataExtractTasksEnabled = dataExtractTasksEnabled;
    }

    public String getInternalProcessingQueue() {
        return internalProcessingQueue;
    }

    public void setInternalProcessingQueue(String internalProcessingQueue) {
        this.internalProcessingQueue = internalProcessingQueue;
    }

    public int getMessageTimeToLiveInMinutes() {
        return messageTimeToLiveInMinutes;
    }

    public void setMessageTimeToLiveInMinutes(int messageTimeToLiveInMinutes) {
        this.messageTimeToLiveInMinutes = messageTimeToLiveInMinutes;
    }

    public boolean isMessageBusEnabled() {
        return messageBusEnabled;
    }

    public void setMessageBusEnabled(boolean messageBusEnabled) {
        this.messageBusEnabled = messageBusEnabled;
    }
}
