/*
 * A name and value pair for a plugin's configuration, written to and read from XML through its two
 * annotated properties.
 */
package branobex.plugin;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * One configured setting of a plugin: its name and the value it was given.
 */
@XMLClass
public class Setting extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    private String _name;

    private String _value;

    public Setting() {
    }

    /**
     * The annotation sits on the getters only; the setters carry none.
     */
    @XMLProperty
    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    @XMLProperty
    public String getValue() {
        return _value;
    }

    public void setValue(String value) {
        _value = value;
    }
}
