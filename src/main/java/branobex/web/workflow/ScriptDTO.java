/*
 * Turns a rule, a script, scriptlet text or a plain value into a method and source pair for
 * editing, and back into a Script or scriptlet text. The constructor fills _method and _source
 * once, by the kind of value; the getters only read them, and getScript and getScriptlet rebuild
 * objects from them on each call. When neither a script nor a value is given, both stay null, and
 * getScriptlet then reports null.
 */
package branobex.web.workflow;

import branobex.object.Rule;
import branobex.object.Script;
import branobex.object.Scriptlet;
import branobex.web.BaseDTO;

/**
 * A value edited as a method and a source: "script" with the script's
 * source, or one of the other scriptlet kinds ("string", "rule", "ref",
 * "call") with the text after the prefix.
 */
public class ScriptDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    public static final String METHOD_SCRIPT = "script";
    public static final String METHOD_STRING = "string";
    public static final String METHOD_RULE = "rule";

    private String _method;
    private String _source;

    /**
     * @param value a value: scriptlet text (read with defaultPrefix), a
     *              Script, a Rule, or any other object (kept as its string)
     * @param script a script; when given it wins over the value
     * @param defaultPrefix the prefix for scriptlet text that has none
     */
    public ScriptDTO(Object value, Script script, String defaultPrefix) {
        super();
        // The checks run in this order, so an explicit script beats any value, and a Script value
        // beats the String and fallback branches.
        if (script != null) {
            setFromScript(script);
        } else if (value instanceof Script) {
            setFromScript((Script) value);
        } else if (value instanceof Rule) {
            // A rule is kept by its name only, so its text form is "rule:" followed by the name.
            _method = METHOD_RULE;
            _source = ((Rule) value).getName();
        } else if (value instanceof String) {
            // The scriptlet's text form is its prefix (ending in ':') then its body.
            String text = new Scriptlet((String) value, defaultPrefix).toString();
            // The split is at the first colon only: text "string:a:b" gives method "string" and
            // source "a:b", so colons in the body survive.
            int colon = text.indexOf(':');
            _method = text.substring(0, colon);
            _source = text.substring(colon + 1);
        } else if (value != null) {
            // Any other object, an Integer 5 for example, becomes method "string" with source "5".
            _method = METHOD_STRING;
            _source = value.toString();
        }
    }

    /**
     * A copy that keeps the uid; a null source gives a copy without value.
     */
    public ScriptDTO(ScriptDTO src) {
        super();
        if (src != null) {
            // The uid is copied along with the pair, so both objects report the same uid.
            setUid(src.getUid());
            _method = src._method;
            _source = src._source;
        }
    }

    private void setFromScript(Script script) {
        _method = METHOD_SCRIPT;
        _source = script.getSource();
    }

    public String getMethod() {
        return _method;
    }

    public String getSource() {
        return _source;
    }

    public boolean isScript() {
        return METHOD_SCRIPT.equals(_method);
    }

    /**
     * The Script for the "script" method, else null.
     */
    public Script getScript() {
        // A new Script is made on every call; changing it leaves this object unchanged.
        return isScript() ? new Script(_source) : null;
    }

    /**
     * The value in scriptlet text, its method as prefix; null without value.
     */
    public String getScriptlet() {
        // Method "rule" with source "Approve" gives "rule:Approve", the form the String branch of
        // the constructor splits apart again.
        return (_method == null || _source == null) ? null : _method + ":" + _source;
    }
}
