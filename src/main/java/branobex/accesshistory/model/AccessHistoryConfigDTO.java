package branobex.accesshistory.model;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Configuration;
import branobex.service.BaseDTO;

public class AccessHistoryConfigDTO extends BaseDTO {

	private static Log log = LogFactory.getLog(AccessHistoryConfigDTO.class);
	String _sampleString;
	private long consumerWaitTimeMs;
	private int readerReceiveTimeoutSecs;
	private int numConsumerThreads;

	private String destinationQueue;
	private boolean accessHistoryEnabled;
	private boolean messageBusEnabled;
	private String internalProcessingQueue;
	private int messageTimeToLiveInMinutes;


	public AccessHistoryConfigDTO(){}
	@SuppressWarnings("unchecked")
	public AccessHistoryConfigDTO(Map<String, Object> dataMap){
		setDestinationQueue((String)dataMap.get("destinationQueue"));
		setInternalProcessingQueue((String)dataMap.get("internalProcessingQueue"));
		// The value must be present and an Integer, because unboxing a missing entry throws
		// NullPointerException.
		setMessageTimeToLiveInMinutes((Integer)dataMap.get("messageTimeToLiveInMinutes"));
	}

	/**
	 * Creates a DTO from the configuration object
	 * @param cfg The configuration object
	 */
	public AccessHistoryConfigDTO(Configuration cfg) {
		// With no configuration or no attributes, every field keeps its default: null queues,
		// false flags and a time to live of 0.
		if ((cfg != null) && (null != cfg.getAttributes())) {
			this.setDestinationQueue((String)cfg.get("destinationQueue"));
			this.setMessageBusEnabled(cfg.getBoolean("messageBusEnabled"));
			this.setAccessHistoryEnabled(cfg.getBoolean("accessHistoryEnabled"));
			this.setInternalProcessingQueue((String)cfg.get("internalProcessingQueue"));
			this.setMessageTimeToLiveInMinutes(cfg.getInt("messageTimeToLiveInMinutes"));
		}
	}


	/**
	 * @return the destinationQueue
	 */
	public String getDestinationQueue() {
		return destinationQueue;
	}

	/**
	 * @param destinationQueue the destinationQueue to set
	 */
	public void setDestinationQueue(String destinationQueue) {
		this.destinationQueue = destinationQueue;
	}
	/**
	 * @return the messageBusEnabled
	 */
	public boolean isMessageBusEnabled() {
		return messageBusEnabled;
	}
	/**
	 * @param messageBusEnabled the messageBusEnabled to set
	 */
	public void setMessageBusEnabled(boolean messageBusEnabled) {
		this.messageBusEnabled = messageBusEnabled;
	}

	/**
	 * @return the accessHistoryEnabled
	 */
	public boolean isAccessHistoryEnabled() {
		return accessHistoryEnabled;
	}
	/**
	 * @param accessHistoryEnabled the accessHistoryEnabled to set
	 */
	public void setAccessHistoryEnabled(boolean accessHistoryEnabled) {
		this.accessHistoryEnabled = accessHistoryEnabled;
	}

	/**
	 * Gets this config as a map
	 * @return The config in map format
	 */
	public Map<String, Object> getConfig() {
		// The enabled flags are left out, so passing this map back to the map constructor restores
		// the queues and time to live but not the flags.
		Map cfg = new HashMap<String, Object>();
		cfg.put("destinationQueue", getDestinationQueue());
		cfg.put("internalProcessingQueue", getInternalProcessingQueue());
		// Autoboxed to Integer, which matches the cast in the map constructor.
		cfg.put("messageTimeToLiveInMinutes", getMessageTimeToLiveInMinutes());
		return cfg;
	}
	/**
	 * @return the internalProcessingQueue
	 */
	public String getInternalProcessingQueue() {
		return internalProcessingQueue;
	}
	/**
	 * @param internalProcessingQueue the internalProcessingQueue to set
	 */
	public void setInternalProcessingQueue(String internalProcessingQueue) {
		this.internalProcessingQueue = internalProcessingQueue;
	}
	/**
	 * @return the messageTimeToLiveInMinutes
	 */
	public int getMessageTimeToLiveInMinutes() {
		return messageTimeToLiveInMinutes;
	}
	/**
	 * @param messageTimeToLiveInMinutes the messageTimeToLiveInMinutes to set
	 */
	public void setMessageTimeToLiveInMinutes(int messageTimeToLiveInMinutes) {
		this.messageTimeToLiveInMinutes = messageTimeToLiveInMinutes;
	}
}
