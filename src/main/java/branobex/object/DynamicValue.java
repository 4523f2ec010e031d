/*
 * Holds three independent ways of giving a setting's value: a rule reference, a script and a plain
 * value. The class keeps all three and never chooses between them, so choosing is left to the code
 * that reads it.
 */
package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A value of a form or field setting (such as the allowed values or the owner of a field)
 * given in one of three ways: a fixed value, a script, or a rule that computes it. The form
 * renderer uses the rule when there is one, else the script, else the value.
 */
@XMLClass
public class DynamicValue extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    private Rule _rule;

    private Script _script;

    private Object _value;

    public DynamicValue() {
    }

    /**
     * Any argument may be null. Setting one field never clears the others, so several can be set
     * at once.
     */
    public DynamicValue(Rule rule, Script script, Object value) {
        _rule = rule;
        _script = script;
        _value = value;
    }

    /**
     * The rule is written as a reference, while the script and the value are written as nested
     * elements.
     */
    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Rule getRule() {
        return _rule;
    }

    public void setRule(Rule rule) {
        _rule = rule;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Script getScript() {
        return _script;
    }

    public void setScript(Script script) {
        _script = script;
    }

    @XMLProperty(mode = SerializationMode.ELEMENT)
    public Object getValue() {
        return _value;
    }

    public void setValue(Object value) {
        _value = value;
    }
}
