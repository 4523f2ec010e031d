/*
 * Describes one form field as a plain XML bean. Every setting is stored as given, with no copy or
 * check, and a field may hold a fixed list of allowed values and a DynamicValue definition at the
 * same time. The owner is also a DynamicValue, so it can be a value, a script or a rule. Nothing
 * here evaluates the scripts, the filter string or the attributes; they are only carried.
 */
package branobex.object;

import java.util.List;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * One field of a form: its value, the values allowed for it (a fixed list or a
 * definition computed at run time), the scripts that compute and check the value, the
 * owner definition, a filter on selectable objects and free-form display settings.
 */
@XMLClass
public class Field extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    private String _name;
    private Object _value;
    /**
     * A fixed list. The runtime alternative is kept separately in _allowedValuesDefinition, and
     * setting one does not clear the other.
     */
    private List<Object> _allowedValues;
    private DynamicValue _allowedValuesDefinition;
    private DynamicValue _ownerDefinition;
    private Script _script;
    private Script _validationScript;
    /**
     * Kept as plain text and never parsed here.
     */
    private String _filterString;
    /**
     * Free-form display settings as named values. Nothing here interprets the keys.
     */
    private Attributes<String, Object> _attributes;

    public Field() {
    }

    @XMLProperty
    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    @XMLProperty(mode = SerializationMode.ELEMENT)
    public Object getValue() {
        return _value;
    }

    public void setValue(Object value) {
        _value = value;
    }

    @XMLProperty(mode = SerializationMode.ELEMENT)
    public List<Object> getAllowedValues() {
        return _allowedValues;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void setAllowedValues(List values) {
        _allowedValues = values;
    }

    @XMLProperty(mode = SerializationMode.ELEMENT)
    public DynamicValue getAllowedValuesDefinition() {
        return _allowedValuesDefinition;
    }

    public void setAllowedValuesDefinition(DynamicValue def) {
        _allowedValuesDefinition = def;
    }

    @XMLProperty(mode = SerializationMode.ELEMENT)
    public DynamicValue getOwnerDefinition() {
        return _ownerDefinition;
    }

    public void setOwnerDefinition(DynamicValue def) {
        _ownerDefinition = def;
    }

    @XMLProperty(mode = SerializationMode.ELEMENT)
    public Script getScript() {
        return _script;
    }

    public void setScript(Script script) {
        _script = script;
    }

    @XMLProperty(mode = SerializationMode.ELEMENT)
    public Script getValidationScript() {
        return _validationScript;
    }

    public void setValidationScript(Script script) {
        _validationScript = script;
    }

    @XMLProperty
    public String getFilterString() {
        return _filterString;
    }

    public void setFilterString(String filterString) {
        _filterString = filterString;
    }

    @XMLProperty
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> attributes) {
        _attributes = attributes;
    }
}
