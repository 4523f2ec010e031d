/*
 * Parses a prefixed text value once, in the constructor, into a prefix and a body, and builds a
 * Script right away when the prefix is script:. toValue and toString then read only those fields,
 * so an instance never changes after construction.
 */
package branobex.object;

/**
 * A value given in the short text form used in arguments and settings, where a prefix tells
 * what the rest of the text is:
 * <ul>
 * <li>{@code string:} a literal string,</li>
 * <li>{@code script:} the source of a script,</li>
 * <li>{@code rule:} the name of a rule,</li>
 * <li>{@code ref:} the name of a variable whose value is meant,</li>
 * <li>{@code call:} the name of a method to call.</li>
 * </ul>
 * Text without one of these prefixes is read as the caller's default prefix says, or as a
 * literal string when there is none.
 */
public class Scriptlet {

    private static final String PREFIX_STRING = "string:";
    private static final String PREFIX_SCRIPT = "script:";
    private static final String PREFIX_RULE = "rule:";
    private static final String PREFIX_REFERENCE = "ref:";
    private static final String PREFIX_CALL = "call:";

    /**
     * Matching walks this array in order with startsWith and is case-sensitive, so "Script:x" is
     * not recognised and is read under the default prefix.
     */
    private static final String[] PREFIXES = {
        PREFIX_STRING, PREFIX_SCRIPT, PREFIX_RULE, PREFIX_REFERENCE, PREFIX_CALL
    };

    /**
     * The prefix that applies, one of the PREFIX constants.
     */
    private String _prefix;

    /**
     * The text after the prefix.
     */
    private String _body;

    private Script _script;

    /**
     * Read a scriptlet from its text. A null source gives a scriptlet without value.
     *
     * @param source         the text, with or without a prefix
     * @param defaultPrefix  the prefix that applies when the text has none, such as
     *                       "script:"; null or an unknown prefix means "string:"
     */
    public Scriptlet(String source, String defaultPrefix) {
        // Only a prefix at the very start counts, and only the first one is removed:
        // "string:rule:x" gives prefix string: and body "rule:x".
        String prefix = findPrefix(source);
        if (prefix != null) {
            _prefix = prefix;
            _body = source.substring(prefix.length());
        } else {
            // The default prefix is matched with startsWith as well, so any value beginning with a
            // known prefix selects it. A null source keeps a null body, which makes toValue and
            // toString give null.
            String dflt = findPrefix(defaultPrefix);
            _prefix = (dflt != null) ? dflt : PREFIX_STRING;
            _body = source;
        }
        if (PREFIX_SCRIPT.equals(_prefix) && _body != null)
            _script = new Script(_body);
    }

    /**
     * The known prefix the text starts with, or null.
     */
    private static String findPrefix(String text) {
        if (text == null)
            return null;
        for (String p : PREFIXES) {
            if (text.startsWith(p))
                return p;
        }
        return null;
    }

    /**
     * The script of a "script:" scriptlet, or null for the other kinds.
     */
    public Script getScript() {
        return _script;
    }

    /**
     * The value the scriptlet stands for, as far as it can be had without running anything:
     * the string of a "string:" scriptlet, the Script of a "script:" scriptlet (for the
     * caller to run), a Rule reference carrying the rule's name for a "rule:" scriptlet (for
     * the caller to look up and run). A "ref:" or "call:" scriptlet and a scriptlet without
     * source have no value of their own, and give null.
     */
    public Object toValue() {
        if (_body == null)
            return null;
        if (PREFIX_STRING.equals(_prefix))
            return _body;
        if (PREFIX_SCRIPT.equals(_prefix))
            return _script;
        if (PREFIX_RULE.equals(_prefix)) {
            Rule rule = new Rule();
            // The body is trimmed for the name, so "rule: MyRule " yields a Rule named "MyRule";
            // the Rule is built here, not loaded.
            rule.setName(_body.trim());
            return rule;
        }
        return null;
    }

    /**
     * The text form, with its prefix.
     */
    @Override
    public String toString() {
        // The prefix is always written back, even when it came from the default: text "abc" read
        // with no default turns into "string:abc".
        return (_body == null) ? null : _prefix + _body;
    }
}
