/*
 * Configures one source of targets: the collector class name, a configuration map and four rules
 * held as REFERENCE-mode properties for correlation, creation, refresh and transformation.
 * Configuration is read with getAttributeValue and changed with setAttribute, and both ignore a
 * null name. getConfiguration returns the map itself, or null when none is set.
 */
package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A source of unstructured targets (file shares, SharePoint sites ...):
 * the collector that reads it, its configuration and the rules run while
 * targets are aggregated.
 */
@XMLClass
public class TargetSource extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * The fields are package-private, so classes in this package can set them without the setters.
     */
    String _collector;
    Attributes<String, Object> _configuration;
    Rule _correlationRule;
    Rule _creationRule;
    Rule _refreshRule;
    Rule _transformationRule;

    public TargetSource() {
    }

    /** The class name of the target collector. */
    @XMLProperty
    public String getCollector() {
        return _collector;
    }

    public void setCollector(String s) {
        _collector = s;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getConfiguration() {
        return _configuration;
    }

    public void setConfiguration(Attributes<String, Object> atts) {
        _configuration = atts;
    }

    public Object getAttributeValue(String name) {
        // Gives null when there is no map or no name, so a missing map and a missing key look the
        // same to the caller.
        return (_configuration != null && name != null) ? _configuration.get(name) : null;
    }

    /** Set a configuration value; a null value removes it. */
    public void setAttribute(String name, Object value) {
        // A null name is dropped and nothing is stored.
        if (name == null)
            return;
        // The map returned by putOrRemove replaces the field, so a map obtained earlier from
        // getConfiguration may not be the one held after this call.
        _configuration = Attributes.putOrRemove(_configuration, name, value);
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Rule getCorrelationRule() {
        return _correlationRule;
    }

    public void setCorrelationRule(Rule r) {
        _correlationRule = r;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Rule getCreationRule() {
        return _creationRule;
    }

    public void setCreationRule(Rule r) {
        _creationRule = r;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Rule getRefreshRule() {
        return _refreshRule;
    }

    public void setRefreshRule(Rule r) {
        _refreshRule = r;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Rule getTransformationRule() {
        return _transformationRule;
    }

    public void setTransformationRule(Rule r) {
        _transformationRule = r;
    }
}
