/*
 * Checks how a Scriptlet reads its source text. A leading prefix such as "script:", "rule:" or
 * "ref:" picks the kind of value, and text without a prefix is read as if it carried the default
 * prefix given as the second constructor argument.
 */
package branobex.object;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ScriptletTest {

    /** A "script:" source becomes a Script holding the text after the prefix. */
    @Test
    void scriptPrefixGivesScript() {
        // The default here is "string:", but an explicit "script:" prefix overrides it.
        Scriptlet s = new Scriptlet("script:return \"q1\";", "string:");
        assertEquals("return \"q1\";", s.getScript().getSource());
        assertTrue(s.toValue() instanceof Script);
    }

    /** Text without a prefix is read as the default prefix says. */
    @Test
    void defaultPrefixAppliesToBareText() {
        assertEquals("queue1", new Scriptlet("queue1", "string:").toValue());
        // Bare text under a "script:" default becomes a Script, just as it would with the prefix
        // written out.
        assertEquals("return 1;", new Scriptlet("return 1;", "script:").getScript().getSource());
    }

    /** A rule names a rule to look up; a reference has no value of its own. */
    @Test
    void ruleAndReferenceValues() {
        // toValue gives a Rule carrying only the name that follows the prefix.
        Object rule = new Scriptlet("rule:Destination Rule", "string:").toValue();
        assertEquals("Destination Rule", ((Rule) rule).getName());

        Scriptlet ref = new Scriptlet("ref:identityName", "string:");
        // A ref gives neither a value nor a Script, so callers must resolve the name elsewhere.
        assertNull(ref.toValue());
        assertNull(ref.getScript());
    }
}
