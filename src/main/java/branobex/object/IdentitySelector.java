/*
 * Holds three alternative ways to choose identities, a match expression, a compound filter or a
 * script, as XML properties, with nested classes for the expression tree. A MatchExpression holds
 * top-level MatchTerms and an and flag. Each MatchTerm is either a name/value leaf or a container
 * whose children nest further, each with its own flag. ContributingEntitlement records what made a
 * term match. isEmpty is the only logic here.
 */
package branobex.object;

import java.util.List;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Chooses identities, for example those a role is assigned to. It holds one
 * of: a match expression over identity and account attributes, a filter, or
 * a script. An empty selector chooses nobody.
 */
@XMLClass
public class IdentitySelector extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    /**
     * The three fields are independent, and nothing here stops more than one of them from being
     * set.
     */
    MatchExpression _matchExpression;
    CompoundFilter _filter;
    Script _script;

    public IdentitySelector() {
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public MatchExpression getMatchExpression() {
        return _matchExpression;
    }

    public void setMatchExpression(MatchExpression exp) {
        _matchExpression = exp;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public CompoundFilter getFilter() {
        return _filter;
    }

    public void setFilter(CompoundFilter f) {
        _filter = f;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Script getScript() {
        return _script;
    }

    public void setScript(Script s) {
        _script = s;
    }

    /**
     * True when the selector holds no expression with terms, no filter and
     * no script.
     */
    public boolean isEmpty() {
        // An expression with a null or empty term list counts as absent, so a selector holding
        // only a new MatchExpression with no terms is empty. The terms themselves are not
        // inspected: a single term with a null name and value makes it non-empty.
        boolean noTerms = _matchExpression == null || _matchExpression.getTerms() == null
                || _matchExpression.getTerms().isEmpty();
        // A filter or script counts even if it holds nothing itself.
        return noTerms && _filter == null && _script == null;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // MatchExpression
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * A list of terms, all of which (and) or any of which (or) must match.
     * Terms without an application of their own use the expression's.
     */
    @XMLClass
    public static class MatchExpression extends AbstractXmlObject {

        private static final long serialVersionUID = 1L;

        Application _application;
        /**
         * False by default, which joins the terms by or.
         */
        boolean _and;
        /**
         * Null or empty leaves the owning selector empty unless it has a filter or a script.
         */
        List<MatchTerm> _terms;

        public MatchExpression() {
        }

        @XMLProperty(mode = SerializationMode.REFERENCE, xmlname = "ApplicationRef")
        public Application getApplication() {
            return _application;
        }

        public void setApplication(Application app) {
            _application = app;
        }

        @XMLProperty
        public boolean isAnd() {
            return _and;
        }

        public void setAnd(boolean b) {
            _and = b;
        }

        @XMLProperty(mode = SerializationMode.INLINE_LIST_UNQUALIFIED)
        public List<MatchTerm> getTerms() {
            return _terms;
        }

        public void setTerms(List<MatchTerm> terms) {
            _terms = terms;
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // MatchTerm
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Either a leaf, name = value on an application's accounts (or on the
     * identity when there is no application), or a container of child terms
     * joined by and/or.
     */
    @XMLClass
    public static class MatchTerm extends AbstractXmlObject {

        private static final long serialVersionUID = 1L;

        Application _application;
        String _name;
        /**
         * Held as text.
         */
        String _value;
        /**
         * False by default, so a new term is a leaf.
         */
        boolean _container;
        /**
         * Joins the children; false by default, meaning or.
         */
        boolean _and;
        /**
         * The children are MatchTerms themselves, so containers can nest to any depth.
         */
        List<MatchTerm> _children;

        public MatchTerm() {
        }

        @XMLProperty(mode = SerializationMode.REFERENCE, xmlname = "ApplicationRef")
        public Application getApplication() {
            return _application;
        }

        public void setApplication(Application app) {
            _application = app;
        }

        @XMLProperty
        public String getName() {
            return _name;
        }

        public void setName(String s) {
            _name = s;
        }

        @XMLProperty
        public String getValue() {
            return _value;
        }

        public void setValue(String s) {
            _value = s;
        }

        @XMLProperty
        public boolean isContainer() {
            return _container;
        }

        public void setContainer(boolean b) {
            _container = b;
        }

        @XMLProperty
        public boolean isAnd() {
            return _and;
        }

        public void setAnd(boolean b) {
            _and = b;
        }

        @XMLProperty(mode = SerializationMode.INLINE_LIST_UNQUALIFIED)
        public List<MatchTerm> getChildren() {
            return _children;
        }

        public void setChildren(List<MatchTerm> children) {
            _children = children;
        }

        /**
         * What made a term match, as recorded on policy violations: the
         * source (an application name, or for roles their type), the kind of
         * owner (a TargetAssociation.OwnerType name) and the path, the
         * matched display values joined by "|" (for a role, its name).
         */
        @XMLClass
        public static class ContributingEntitlement extends AbstractXmlObject {

            private static final long serialVersionUID = 1L;

            String _source;
            String _type;
            /**
             * One string holds all the matched values rather than a list.
             */
            String _path;

            public ContributingEntitlement() {
            }

            /**
             * Sets all three fields in one step; the no-argument constructor leaves them null for
             * XML reading.
             */
            public ContributingEntitlement(String source, String type, String path) {
                _source = source;
                _type = type;
                _path = path;
            }

            @XMLProperty
            public String getSource() {
                return _source;
            }

            public void setSource(String s) {
                _source = s;
            }

            @XMLProperty
            public String getType() {
                return _type;
            }

            public void setType(String s) {
                _type = s;
            }

            @XMLProperty
            public String getPath() {
                return _path;
            }

            public void setPath(String s) {
                _path = s;
            }
        }
    }
}
