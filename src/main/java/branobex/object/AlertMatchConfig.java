/*
 * Decides which alerts an alert definition takes. An AlertMatchExpression combines AlertMatchTerms
 * with "and" or "or" and stops as soon as the outcome is known. Each term compares one alert
 * property or attribute, and may also be limited to one source application. The config also refers
 * to a match rule meant for alerts the expression passed; nothing here runs it.
 */
package branobex.object;

import java.util.Collection;
import java.util.List;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Which alerts an alert definition handles: a match expression over the alert's
 * properties and attributes, and a rule run for the alerts the expression let through.
 */
@XMLClass
public class AlertMatchConfig extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    AlertMatchExpression _matchExpression;
    Rule _matchRule;

    public AlertMatchConfig() {
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public AlertMatchExpression getMatchExpression() {
        return _matchExpression;
    }

    public void setMatchExpression(AlertMatchExpression exp) {
        _matchExpression = exp;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Rule getMatchRule() {
        return _matchRule;
    }

    public void setMatchRule(Rule rule) {
        _matchRule = rule;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // AlertMatchExpression
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * A list of terms joined by "and" or, by default, "or".
     */
    @XMLClass
    public static class AlertMatchExpression extends AbstractXmlObject {

        private static final long serialVersionUID = 1L;

        List<AlertMatchTerm> _terms;
        /**
         * Defaults to false, so a new expression is an "or" of its terms.
         */
        boolean _and;

        public AlertMatchExpression() {
        }

        @XMLProperty(mode = SerializationMode.INLINE_LIST_UNQUALIFIED)
        public List<AlertMatchTerm> getTerms() {
            return _terms;
        }

        public void setTerms(List<AlertMatchTerm> terms) {
            _terms = terms;
        }

        /**
         * True when every term must match; false when one is enough.
         */
        @XMLProperty
        public boolean isAnd() {
            return _and;
        }

        public void setAnd(boolean and) {
            _and = and;
        }

        /**
         * Whether the alert matches: an expression without terms matches every alert.
         */
        public boolean match(Alert alert) {
            // Null and empty term lists are treated alike, so an expression with no terms lets
            // every alert through.
            if (_terms == null || _terms.isEmpty())
                return true;
            // Under "and" the first failing term returns false; under "or" the first matching term
            // returns true. If the loop ends, no term decided: under "and" all matched (true), and
            // under "or" none matched (false), so _and itself is the answer. For example, terms
            // giving false then true return false at once under "and", and true at the second term
            // under "or".
            for (AlertMatchTerm term : _terms) {
                boolean m = term.match(alert);
                if (_and && !m)
                    return false;
                if (!_and && m)
                    return true;
            }
            return _and;
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // AlertMatchTerm
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * One comparison. The name is "type", "nativeId" or "name" for those alert
     * properties, any other name an alert attribute. With a value, the alert's value
     * must equal it, ignoring case (for a list, one item must); without one, the alert
     * need only have a value. A term with a source application matches only alerts
     * from that application.
     */
    @XMLClass
    public static class AlertMatchTerm extends AbstractXmlObject {

        private static final long serialVersionUID = 1L;

        /**
         * Reserved names that valueOf maps to alert properties before any attribute lookup. The
         * comparison is case-sensitive, so "Type" looks up an attribute, and an attribute
         * literally named "type" can never be reached.
         */
        private static final String PROP_TYPE = "type";
        private static final String PROP_NATIVE_ID = "nativeId";
        private static final String PROP_NAME = "name";

        String _name;
        String _value;
        Application _source;

        public AlertMatchTerm() {
        }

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

        @XMLProperty(mode = SerializationMode.REFERENCE, xmlname = "ApplicationRef")
        public Application getSource() {
            return _source;
        }

        public void setSource(Application source) {
            _source = source;
        }

        /**
         * A null alert never matches. The source restriction is checked before the name, so a term
         * with a source but no name matches every alert from that application.
         */
        public boolean match(Alert alert) {
            if (alert == null)
                return false;
            if (_source != null && !sameApplication(_source, alert.getSource()))
                return false;
            if (_name == null)
                return true;
            Object actual = valueOf(alert);
            // A term without a value tests only presence, so for a list attribute even an empty
            // list counts as present.
            if (_value == null)
                return actual != null;
            // For a collection, any non-null item whose string form equals the value, ignoring
            // case, matches; for example, value "critical" matches ["low", "CRITICAL"]. Other
            // values compare by their toString form, so a number 5 matches the value "5".
            if (actual instanceof Collection) {
                for (Object item : (Collection<?>) actual) {
                    if (item != null && _value.equalsIgnoreCase(item.toString()))
                        return true;
                }
                return false;
            }
            return actual != null && _value.equalsIgnoreCase(actual.toString());
        }

        private Object valueOf(Alert alert) {
            if (PROP_TYPE.equals(_name))
                return alert.getType();
            if (PROP_NATIVE_ID.equals(_name))
                return alert.getNativeId();
            if (PROP_NAME.equals(_name))
                return alert.getName();
            return alert.getAttribute(_name);
        }

        /**
         * An alert without a source never matches a term limited to a source. Ids decide when both
         * applications have one, so two applications both named "HR" with ids "1" and "2" do not
         * match; otherwise the names must be equal and non-null.
         */
        private static boolean sameApplication(Application a, Application b) {
            if (b == null)
                return false;
            if (a.getId() != null && b.getId() != null)
                return a.getId().equals(b.getId());
            return a.getName() != null && a.getName().equals(b.getName());
        }
    }
}
