/*
 * Builds one alert from a source application, with a type and a list-valued hosts attribute, and
 * runs an AlertMatchExpression over it. Between runs the test swaps the expression's terms and its
 * and-flag, so each assertion depends on the state the previous setter call left.
 */
package branobex.object;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import branobex.object.AlertMatchConfig.AlertMatchExpression;
import branobex.object.AlertMatchConfig.AlertMatchTerm;

class AlertMatchConfigTest {

    /**
     * Makes a term with only name and value set, so its source stays unset and it is not limited
     * to one application's alerts.
     */
    private static AlertMatchTerm term(String name, String value) {
        AlertMatchTerm t = new AlertMatchTerm();
        t.setName(name);
        t.setValue(value);
        return t;
    }

    /**
     * Terms compare alert properties and attributes ignoring case; "and" needs all of them,
     * "or" one; a term with a source application takes only that application's alerts.
     */
    @Test
    void expressionJoinsTermsAndChecksSource() {
        Application ad = new Application();
        ad.setId("app-1");
        ad.setName("AD");
        Application other = new Application();
        other.setId("app-2");
        Alert alert = new Alert();
        alert.setSource(ad);
        alert.setType("Intrusion");
        alert.setAttributes(new Attributes<String, Object>());
        // hosts is a list, so a term's value is compared with each element; later, H2 matches h2
        // when case is ignored.
        alert.getAttributes().put("hosts", Arrays.asList("h1", "h2"));

        AlertMatchExpression exp = new AlertMatchExpression();
        exp.setTerms(Arrays.asList(term("type", "intrusion"), term("hosts", "h3")));
        // The and-flag has not been set yet, so the type term alone is enough, although no host is
        // h3.
        assertTrue(exp.match(alert));
        exp.setAnd(true);
        assertFalse(exp.match(alert));
        exp.setTerms(Arrays.asList(term("type", "INTRUSION"), term("hosts", "H2")));
        assertTrue(exp.match(alert));

        AlertMatchTerm fromOther = term("type", "Intrusion");
        fromOther.setSource(other);
        // The type matches the alert, so the refusal comes only from the term's source being app-2
        // while the alert's source is app-1.
        exp.setTerms(Arrays.asList(fromOther));
        assertFalse(exp.match(alert));
    }
}
