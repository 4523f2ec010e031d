/*
 * Persisted description of one source of account activity for an application: a collector type
 * plus a free-form map of that collector's settings. It has no behaviour beyond its getters and
 * setters.
 */
package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Where an application's account activity is read from: the collector that reads it
 * and that collector's settings.
 */
@XMLClass
public class ActivityDataSource extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    String _collector;
    /**
     * Null until set; neither this class nor its setter checks the keys or values.
     */
    Attributes<String, Object> _configuration;

    public ActivityDataSource() {
    }

    /**
     * The collector type, which names the default settings the collector takes.
     */
    @XMLProperty
    public String getCollector() {
        return _collector;
    }

    public void setCollector(String collector) {
        _collector = collector;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getConfiguration() {
        return _configuration;
    }

    public void setConfiguration(Attributes<String, Object> config) {
        _configuration = config;
    }
}
