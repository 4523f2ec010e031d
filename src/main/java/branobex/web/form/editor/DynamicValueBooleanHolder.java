/*
 * Reduces a stored field setting to the source of its script. The source is left null when the
 * setting is fixed or holds no script.
 */
package branobex.web.form.editor;

import java.io.Serializable;

import branobex.object.DynamicValue;
import branobex.object.Script;
import branobex.object.Scriptlet;

/**
 * A field setting such as read-only or hidden that is either fixed or
 * worked out by a script; the holder keeps the script's source when there
 * is one.
 */
public class DynamicValueBooleanHolder implements Serializable {

    private static final long serialVersionUID = 1L;

    private String _scriptSource;

    /**
     * @param value the setting as a field stores it: a Boolean or "true"/"false",
     *              a Script, "script:" text, or a DynamicValue
     */
    public DynamicValueBooleanHolder(Object value) {
        // A DynamicValue is unwrapped to its Script first, so it then takes the Script branch. A
        // DynamicValue without a script becomes null and leaves no source.
        if (value instanceof DynamicValue)
            value = ((DynamicValue) value).getScript();
        if (value instanceof Script) {
            _scriptSource = ((Script) value).getSource();
        } else if (value instanceof String) {
            // Text is handed to Scriptlet, and only a non-null script it yields sets the source. A
            // Boolean matches no branch and leaves the source null.
            Script script = new Scriptlet((String) value, null).getScript();
            if (script != null)
                _scriptSource = script.getSource();
        }
    }

    public String getScriptSource() {
        return _scriptSource;
    }
}
