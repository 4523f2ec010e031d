/*
 * Holds three column strings, with dataIndex derived from the property unless it is set.
 */
package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A column of a list in the user interface: the message key of its header,
 * the object property it shows, and the key of the value in a result row
 * (dataIndex, the property unless set apart).
 */
@XMLClass
public class ColumnConfig extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    String _headerKey;
    String _property;
    /**
     * Stays null unless set, which is what lets getDataIndex fall back to the property.
     */
    String _dataIndex;

    public ColumnConfig() {
    }

    /**
     * Leaves dataIndex unset, so the column's data index follows the property.
     */
    public ColumnConfig(String headerKey, String property) {
        _headerKey = headerKey;
        _property = property;
    }

    @XMLProperty
    public String getHeaderKey() {
        return _headerKey;
    }

    public void setHeaderKey(String s) {
        _headerKey = s;
    }

    @XMLProperty
    public String getProperty() {
        return _property;
    }

    public void setProperty(String s) {
        _property = s;
    }

    @XMLProperty
    public String getDataIndex() {
        // For example, ColumnConfig("hdr", "name") returns "name"; after setDataIndex("n") it
        // returns "n", and setDataIndex(null) brings back the fallback.
        return (_dataIndex != null) ? _dataIndex : _property;
    }

    public void setDataIndex(String s) {
        _dataIndex = s;
    }
}
