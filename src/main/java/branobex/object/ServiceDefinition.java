/*
 * Holds the configuration of a background service as XML properties: executor class name,
 * interval, optional host list and a settings map. getAttributes creates the map on first use so
 * callers can add settings. getString and getInt only read, never create it, and give null or 0
 * while no map exists.
 */
package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Definition of a background service: the class that runs it, how often it runs, the hosts
 * it may run on and its settings (for example "lockTimeout").
 */
@XMLClass
public class ServiceDefinition extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * Name of the Service subclass to run.
     */
    private String _executor;

    /**
     * Seconds between executions; zero or less keeps the service's own default.
     */
    private int _interval;

    /**
     * Comma-separated host names the service may run on; null for every host.
     */
    private String _hosts;

    /**
     * Null until getAttributes or setAttributes fills it.
     */
    private Attributes<String, Object> _attributes;

    public ServiceDefinition() {
    }

    @XMLProperty
    public String getExecutor() {
        return _executor;
    }

    public void setExecutor(String executor) {
        _executor = executor;
    }

    @XMLProperty
    public int getInterval() {
        return _interval;
    }

    public void setInterval(int interval) {
        _interval = interval;
    }

    @XMLProperty
    public String getHosts() {
        return _hosts;
    }

    public void setHosts(String hosts) {
        _hosts = hosts;
    }

    /**
     * The settings; created empty on first use so that callers can add to them.
     */
    @XMLProperty
    public Attributes<String, Object> getAttributes() {
        // The new map is stored in the field, so later calls and serialization see the same map
        // and whatever callers added to it.
        if (_attributes == null)
            _attributes = new Attributes<String, Object>();
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> attributes) {
        _attributes = attributes;
    }

    public String getString(String name) {
        // Reads without creating the map, so a lookup on a definition with no settings returns
        // null and allocates nothing.
        return (_attributes != null) ? _attributes.getString(name) : null;
    }

    public int getInt(String name) {
        // With no map at all the answer is 0, the same as a setting whose value is 0.
        return (_attributes != null) ? _attributes.getInt(name) : 0;
    }

    @Override
    public boolean hasAssignedScope() {
        return false;
    }
}
