/*
 * Base class that stores the ConnectorConfig and Log given to configure, and collects state values
 * to write back into that config. Subclasses call setConnectorState during a run and
 * saveConnectorState when done; nothing reaches the configuration before the save. The no-argument
 * constructor leaves config and log null, so configure must come before anything that logs or
 * saves.
 */
package openconnector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the connectors: it holds the configuration and log the connector was configured with,
 * names the object types supported (accounts) and keeps the connector state (watermarks and the
 * like) that is written back into the configuration.
 */
public abstract class AbstractConnector implements Connector {

    public static final String OBJECT_TYPE_ACCOUNT = "account";

    /**
     * Null until configure; saveConnectorState refuses to write while it is.
     */
    protected ConnectorConfig config;
    protected Log log;

    /**
     * State set since the last save, in the order it was set.
     */
    private final Map<String, Object> _connectorState = new LinkedHashMap<String, Object>();

    public AbstractConnector() {
    }

    public AbstractConnector(ConnectorConfig config, Log log) {
        configure(config, log);
    }

    /**
     * Keep the configuration and the log; without a log the connector logs under its class.
     */
    @Override
    public void configure(ConnectorConfig config, Log log) {
        this.config = config;
        this.log = (log != null) ? log : new Log(getClass());
    }

    /**
     * A new, modifiable list holding the account type; subclasses add the others they support.
     */
    @Override
    public List<String> getSupportedObjectTypes() {
        List<String> types = new ArrayList<String>();
        types.add(OBJECT_TYPE_ACCOUNT);
        return types;
    }

    /**
     * Remember a state value for the next run; it takes effect at saveConnectorState.
     */
    public void setConnectorState(String name, Object value) {
        // A null name is ignored. A null value is kept, and at save it removes the setting, since
        // ConnectorConfig.setAttribute removes on null. Setting a name twice keeps its first
        // position but the last value.
        if (name != null)
            _connectorState.put(name, value);
    }

    /**
     * Write the state set since the last save into the configuration.
     * @throws ConnectorException when the connector has not been configured
     */
    public void saveConnectorState() {
        // With nothing pending there is nothing to write, so an unconfigured connector may still
        // call this without error.
        if (_connectorState.isEmpty())
            return;
        // The pending state is not cleared on this failure, so a save after configure still writes
        // it.
        if (config == null)
            throw new ConnectorException("Connector state " + _connectorState.keySet() + " cannot be saved before the connector is configured");
        for (Map.Entry<String, Object> entry : _connectorState.entrySet())
            config.setAttribute(entry.getKey(), entry.getValue());
        // Only the names are logged, which keeps the state values themselves out of the log.
        if (log != null)
            log.debug("Saved connector state " + _connectorState.keySet());
        // Cleared last, so the next save writes only the values set after this one.
        _connectorState.clear();
    }
}
