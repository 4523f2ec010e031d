/*
 * Describes one kind of queued request: the executor class name, a category, a retry maximum and a
 * map of settings, read through getArguments or the typed helpers. Requests built from it take its
 * type when they are constructed.
 */
package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Definition of a kind of queued request: the executor class that runs it, how often a
 * failed request is retried and the settings its executor reads.
 */
@XMLClass
public class RequestDefinition extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * Name of the RequestExecutor class that runs the requests.
     */
    private String _executor;

    /**
     * Category of the requests, copied onto them and their results.
     */
    private String _type;

    /**
     * How many times a request that failed with a temporary error is run again.
     */
    private int _retryMax;

    private Attributes<String, Object> _arguments;

    public RequestDefinition() {
    }

    @XMLProperty
    public String getExecutor() {
        return _executor;
    }

    public void setExecutor(String executor) {
        _executor = executor;
    }

    @XMLProperty
    public String getType() {
        return _type;
    }

    public void setType(String type) {
        _type = type;
    }

    @XMLProperty
    public int getRetryMax() {
        return _retryMax;
    }

    /**
     * Stored as given, negative values included; nothing here checks the range.
     */
    public void setRetryMax(int retryMax) {
        _retryMax = retryMax;
    }

    /**
     * The settings; created empty on first use.
     */
    @XMLProperty
    public Attributes<String, Object> getArguments() {
        // Creating the map here lets callers add settings without a null check. The typed getters
        // below read the field directly, so they never create it.
        if (_arguments == null)
            _arguments = new Attributes<String, Object>();
        return _arguments;
    }

    public void setArguments(Attributes<String, Object> arguments) {
        _arguments = arguments;
    }

    public int getInt(String name) {
        // Returns 0, or false below, when no settings map exists.
        return (_arguments != null) ? _arguments.getInt(name) : 0;
    }

    public boolean getBoolean(String name) {
        return (_arguments != null) && _arguments.getBoolean(name);
    }

    @Override
    public boolean hasAssignedScope() {
        // Returns false, so definitions are not tied to a scope.
        return false;
    }
}
