/*
 * Pairs an attribute name with the source that last wrote it and the value it wrote, as a plain
 * XML-serialized record. Nothing here compares or updates that value.
 */
package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Where an attribute value came from (for example "Aggregation") and the
 * last value written from that source.
 */
@XMLClass
public class AttributeMetaData extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    String _attribute;
    String _source;
    /**
     * Typed as Object, so the value is kept in whatever type it was written.
     */
    Object _lastValue;

    public AttributeMetaData() {
    }

    /**
     * Sets all three fields at once. The no-argument constructor leaves them null until they are
     * filled through the setters.
     */
    public AttributeMetaData(String attribute, String source, Object lastValue) {
        _attribute = attribute;
        _source = source;
        _lastValue = lastValue;
    }

    @XMLProperty
    public String getAttribute() {
        return _attribute;
    }

    public void setAttribute(String s) {
        _attribute = s;
    }

    @XMLProperty
    public String getSource() {
        return _source;
    }

    public void setSource(String s) {
        _source = s;
    }

    @XMLProperty
    public Object getLastValue() {
        return _lastValue;
    }

    public void setLastValue(Object value) {
        _lastValue = value;
    }

}
