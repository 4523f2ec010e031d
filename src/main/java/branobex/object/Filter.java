/*
 * Builds, prints and parses search conditions as a tree of leaf tests joined by and, or and not
 * nodes. The factories create LeafFilter and CompositeFilter nodes. toString walks the tree
 * through render, and compile hands the text to a FilterCompiler, a recursive-descent parser with
 * one forward-moving cursor per string. The nested filters of collectionCondition and subquery
 * travel inside the text as quoted strings and are parsed again by a fresh compiler. Visitors walk
 * a tree through accept, which dispatches on each node's operation; BaseFilterVisitor descends
 * into children and nested filters. Case-insensitive matching is a flag on each leaf, set through
 * the whole tree by ignoreCase.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import branobex.tools.GeneralException;
import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A search condition: either a {@link LeafFilter} that tests one property
 * or a {@link CompositeFilter} that joins other filters with and, or or
 * not. Filters are built with the static factories, read from their string
 * form with {@link #compile(String)} and written back to it by toString,
 * for example:
 * <pre>
 *   name == "abc" &amp;&amp; (type != "x" || links.application.name.startsWithIgnoreCase("AD"))
 *   type.in({"a", "b"}) &amp;&amp; manager.notNull() &amp;&amp; !(inactive == true)
 * </pre>
 * Comparisons use the operators == != &lt; &gt; &lt;= &gt;=; every other
 * operation, and any operation that ignores case, is written as a method
 * on the property: equals, notEquals, lessThan, greaterThan,
 * lessThanOrEqual, greaterThanOrEqual, in, containsAll, like, startsWith,
 * endsWith, contains, isNull, notNull, isEmpty, join, leftJoin,
 * collectionCondition and subquery, each optionally followed by
 * "IgnoreCase". Values are strings in double quotes, numbers (a long ends
 * in L), true, false, null, dates as DATE$millis and lists in braces.
 */
public abstract class Filter extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    //////////////////////////////////////////////////////////////////////
    //
    // Enumerations
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Where the value of a like filter must occur in the property value.
     */
    public static enum MatchMode {
        /**
         * A like filter whose mode is null is treated as ANYWHERE by equals and prints as
         * contains.
         */
        EXACT, START, END, ANYWHERE
    }

    /**
     * The test a leaf filter applies to its property.
     */
    public static enum LogicalOperation {
        /**
         * EQ through GE are the only operations with an infix form. The rest always print as
         * method calls, for example type.in({"a"}).
         */
        EQ, NE, LT, GT, LE, GE, IN, CONTAINS_ALL, LIKE, NOTNULL, ISNULL, ISEMPTY,
        JOIN, LEFT_JOIN, COLLECTION_CONDITION, SUBQUERY
    }

    /**
     * How a composite filter joins its children.
     */
    public static enum BooleanOperation {
        /**
         * NOT negates all of its children joined as and.
         */
        AND, OR, NOT
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Visitors
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Called back by {@link Filter#accept} with one method per operation.
     */
    public static interface FilterVisitor {
        /**
         * accept calls exactly one of these per node, chosen by the node's operation. An
         * implementation must handle every operation, or extend BaseFilterVisitor.
         */
        public void visitAnd(CompositeFilter filter) throws GeneralException;
        public void visitOr(CompositeFilter filter) throws GeneralException;
        public void visitNot(CompositeFilter filter) throws GeneralException;
        public void visitEQ(LeafFilter filter) throws GeneralException;
        public void visitNE(LeafFilter filter) throws GeneralException;
        public void visitLT(LeafFilter filter) throws GeneralException;
        public void visitGT(LeafFilter filter) throws GeneralException;
        public void visitLE(LeafFilter filter) throws GeneralException;
        public void visitGE(LeafFilter filter) throws GeneralException;
        public void visitIn(LeafFilter filter) throws GeneralException;
        public void visitContainsAll(LeafFilter filter) throws GeneralException;
        public void visitLike(LeafFilter filter) throws GeneralException;
        public void visitNotNull(LeafFilter filter) throws GeneralException;
        public void visitIsNull(LeafFilter filter) throws GeneralException;
        public void visitIsEmpty(LeafFilter filter) throws GeneralException;
        public void visitJoin(LeafFilter filter) throws GeneralException;
        public void visitLeftJoin(LeafFilter filter) throws GeneralException;
        public void visitCollectionCondition(LeafFilter filter) throws GeneralException;
        public void visitSubquery(LeafFilter filter) throws GeneralException;
    }

    /**
     * A visitor that walks the whole tree: composites visit their children,
     * collection conditions and subqueries their nested filter, and every
     * leaf is passed to {@link #visitLeaf}. Subclasses override the methods
     * they care about.
     */
    public static class BaseFilterVisitor implements FilterVisitor {

        /**
         * Called for every leaf this visitor reaches. The base walk only
         * descends the tree, so it takes no action on a leaf itself.
         */
        protected void visitLeaf(LeafFilter filter) throws GeneralException {
            // the walk alone has nothing to do at a leaf
        }

        /**
         * Skips null children. The constructors and setChildren already drop nulls, but the live
         * list returned by getChildren can still receive one.
         */
        protected void visitChildren(CompositeFilter filter) throws GeneralException {
            for (Filter child : filter.getChildren()) {
                if (child != null)
                    child.accept(this);
            }
        }

        /**
         * The base walk takes no action at a composite itself. A subclass overrides visitAnd and
         * similar methods to see the node, then calls visitChildren to keep descending.
         */
        public void visitAnd(CompositeFilter filter) throws GeneralException { visitChildren(filter); }
        public void visitOr(CompositeFilter filter) throws GeneralException { visitChildren(filter); }
        public void visitNot(CompositeFilter filter) throws GeneralException { visitChildren(filter); }
        /**
         * Every leaf operation funnels into visitLeaf, so a subclass that overrides only visitLeaf
         * sees every leaf, including those nested in collection conditions and subqueries.
         */
        public void visitEQ(LeafFilter filter) throws GeneralException { visitLeaf(filter); }
        public void visitNE(LeafFilter filter) throws GeneralException { visitLeaf(filter); }
        public void visitLT(LeafFilter filter) throws GeneralException { visitLeaf(filter); }
        public void visitGT(LeafFilter filter) throws GeneralException { visitLeaf(filter); }
        public void visitLE(LeafFilter filter) throws GeneralException { visitLeaf(filter); }
        public void visitGE(LeafFilter filter) throws GeneralException { visitLeaf(filter); }
        public void visitIn(LeafFilter filter) throws GeneralException { visitLeaf(filter); }
        public void visitContainsAll(LeafFilter filter) throws GeneralException { visitLeaf(filter); }
        public void visitLike(LeafFilter filter) throws GeneralException { visitLeaf(filter); }
        public void visitNotNull(LeafFilter filter) throws GeneralException { visitLeaf(filter); }
        public void visitIsNull(LeafFilter filter) throws GeneralException { visitLeaf(filter); }
        public void visitIsEmpty(LeafFilter filter) throws GeneralException { visitLeaf(filter); }
        public void visitJoin(LeafFilter filter) throws GeneralException { visitLeaf(filter); }
        public void visitLeftJoin(LeafFilter filter) throws GeneralException { visitLeaf(filter); }

        public void visitCollectionCondition(LeafFilter filter) throws GeneralException {
            // The walk is pre-order: the outer leaf is seen before the leaves of its nested
            // condition.
            visitLeaf(filter);
            if (filter.getCollectionCondition() != null)
                filter.getCollectionCondition().accept(this);
        }

        public void visitSubquery(LeafFilter filter) throws GeneralException {
            // The leaves of the nested filter test objects of subqueryClass, not the class of the
            // outer query.
            visitLeaf(filter);
            if (filter.getSubqueryFilter() != null)
                filter.getSubqueryFilter().accept(this);
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Filter
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Call the visitor method for this filter's operation.
     */
    public abstract void accept(FilterVisitor visitor) throws GeneralException;

    /**
     * Set or clear case-insensitive matching on this filter and any filters
     * it holds.
     */
    abstract void setIgnoreCaseDeep(boolean ignoreCase);

    /**
     * Write the string form that {@link #compile} reads back.
     */
    abstract void render(StringBuilder b);

    @Override
    public String toString() {
        // The text is the form compile reads, with nested filters embedded as quoted strings.
        StringBuilder b = new StringBuilder();
        render(b);
        return b.toString();
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Factories
    //
    //////////////////////////////////////////////////////////////////////

    public static Filter eq(String property, Object value) {
        // The value may be any object renderValue can print. Objects of other types print as their
        // quoted toString.
        return new LeafFilter(LogicalOperation.EQ, property, value);
    }

    public static Filter ne(String property, Object value) {
        return new LeafFilter(LogicalOperation.NE, property, value);
    }

    public static Filter lt(String property, Object value) {
        return new LeafFilter(LogicalOperation.LT, property, value);
    }

    public static Filter le(String property, Object value) {
        return new LeafFilter(LogicalOperation.LE, property, value);
    }

    public static Filter gt(String property, Object value) {
        return new LeafFilter(LogicalOperation.GT, property, value);
    }

    public static Filter ge(String property, Object value) {
        return new LeafFilter(LogicalOperation.GE, property, value);
    }

    /**
     * The property value is one of the values.
     */
    public static Filter in(String property, Collection<?> values) {
        // The collection is stored without a copy, so later changes to the caller's collection
        // change the filter.
        return new LeafFilter(LogicalOperation.IN, property, values);
    }

    /**
     * The property, a collection, holds every one of the values.
     */
    public static Filter containsAll(String property, Collection<?> values) {
        return new LeafFilter(LogicalOperation.CONTAINS_ALL, property, values);
    }

    /**
     * The property value contains the value anywhere.
     */
    public static Filter like(String property, Object value) {
        return like(property, value, MatchMode.ANYWHERE);
    }

    public static Filter like(String property, Object value, MatchMode mode) {
        LeafFilter f = new LeafFilter(LogicalOperation.LIKE, property, value);
        // A null mode becomes ANYWHERE, which also makes like(p, v, null) equal to like(p, v).
        f._matchMode = (mode != null) ? mode : MatchMode.ANYWHERE;
        return f;
    }

    /**
     * The property value holds the value: a string contains it, a
     * collection has an element containing it.
     */
    public static Filter contains(String property, Object value) {
        // Builds the same leaf as like(property, value), so the two results are equal.
        return like(property, value, MatchMode.ANYWHERE);
    }

    public static Filter notnull(String property) {
        return new LeafFilter(LogicalOperation.NOTNULL, property, null);
    }

    public static Filter isnull(String property) {
        return new LeafFilter(LogicalOperation.ISNULL, property, null);
    }

    /**
     * The property is null or an empty collection or string.
     */
    public static Filter isempty(String property) {
        return new LeafFilter(LogicalOperation.ISEMPTY, property, null);
    }

    /**
     * Join this class's property to another class's property given as
     * "Class.property"; only rows with a partner are kept.
     */
    public static Filter join(String property, String joinProperty) {
        // The target is stored as the leaf's value and prints as a quoted string. The parser
        // accepts it either quoted or bare.
        return new LeafFilter(LogicalOperation.JOIN, property, joinProperty);
    }

    /**
     * Like join, but rows without a partner are kept too.
     */
    public static Filter leftJoin(String property, String joinProperty) {
        return new LeafFilter(LogicalOperation.LEFT_JOIN, property, joinProperty);
    }

    /**
     * Some element of the collection property matches the condition.
     */
    public static Filter collectionCondition(String property, Filter condition) {
        // The value stays null. The condition lives only in its own field, which accept, render
        // and equals read.
        LeafFilter f = new LeafFilter(LogicalOperation.COLLECTION_CONDITION, property, null);
        f._collectionCondition = condition;
        return f;
    }

    /**
     * The property value is among the values of subqueryProperty of the
     * objects of subqueryClass that match subqueryFilter.
     */
    public static Filter subquery(String property, Class<?> subqueryClass, String subqueryProperty,
                                  Filter subqueryFilter) {
        // The value stays null. The subquery is described entirely by the three fields set below.
        LeafFilter f = new LeafFilter(LogicalOperation.SUBQUERY, property, null);
        f._subqueryClass = subqueryClass;
        f._subqueryProperty = subqueryProperty;
        f._subqueryFilter = subqueryFilter;
        return f;
    }

    /**
     * Make the filter, and every filter it holds, ignore case. Returns the
     * same filter.
     */
    public static Filter ignoreCase(Filter filter) {
        // Changes the given tree in place rather than copying it, so every holder of that tree
        // sees the change.
        if (filter != null)
            filter.setIgnoreCaseDeep(true);
        return filter;
    }

    public static Filter and(Filter... filters) {
        // Null entries are dropped, so and(null, f) has the single child f, and passing no filters
        // gives a node with no children.
        return new CompositeFilter(BooleanOperation.AND, filters);
    }

    public static Filter and(List<Filter> filters) {
        return new CompositeFilter(BooleanOperation.AND, filters);
    }

    public static Filter or(Filter... filters) {
        return new CompositeFilter(BooleanOperation.OR, filters);
    }

    public static Filter or(List<Filter> filters) {
        return new CompositeFilter(BooleanOperation.OR, filters);
    }

    public static Filter not(Filter filter) {
        // The result holds one child, or none if filter is null.
        return new CompositeFilter(BooleanOperation.NOT, filter);
    }

    /**
     * Read a filter from its string form. A malformed string throws
     * IllegalArgumentException naming the position of the fault.
     */
    public static Filter compile(String source) {
        // Every call uses a new FilterCompiler, so no parse state is shared between calls.
        return new FilterCompiler(source).compile();
    }

    //////////////////////////////////////////////////////////////////////
    //
    // LeafFilter
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * A test of one property.
     */
    @XMLClass(xmlname = "Filter")
    public static class LeafFilter extends Filter {

        private static final long serialVersionUID = 1L;

        /**
         * Only the fields the operation uses are set. The value is used by comparisons, in,
         * containsAll, like and the join target; _matchMode is used only by LIKE;
         * _collectionCondition by COLLECTION_CONDITION; and the three subquery fields by SUBQUERY.
         */
        LogicalOperation _operation;
        String _property;
        Object _value;
        MatchMode _matchMode;
        boolean _ignoreCase;
        Filter _collectionCondition;
        String _cast;
        /**
         * Held as a Class. The XML form carries its name through getSubqueryClassName instead.
         */
        Class<?> _subqueryClass;
        String _subqueryProperty;
        Filter _subqueryFilter;

        public LeafFilter() {
        }

        public LeafFilter(LogicalOperation op, String property, Object value) {
            _operation = op;
            _property = property;
            _value = value;
        }

        /**
         * A copy of another leaf; nested filters are shared.
         */
        public LeafFilter(LeafFilter src) {
            // Nested filters are shared rather than copied, so calling ignoreCase on the copy also
            // changes the nested filters of the source.
            _operation = src._operation;
            _property = src._property;
            _value = src._value;
            _matchMode = src._matchMode;
            _ignoreCase = src._ignoreCase;
            _collectionCondition = src._collectionCondition;
            _cast = src._cast;
            _subqueryClass = src._subqueryClass;
            _subqueryProperty = src._subqueryProperty;
            _subqueryFilter = src._subqueryFilter;
        }

        @XMLProperty
        public LogicalOperation getOperation() {
            return _operation;
        }

        public void setOperation(LogicalOperation op) {
            _operation = op;
        }

        @XMLProperty
        public String getProperty() {
            return _property;
        }

        public void setProperty(String property) {
            _property = property;
        }

        @XMLProperty(mode = SerializationMode.ELEMENT)
        public Object getValue() {
            return _value;
        }

        public void setValue(Object value) {
            _value = value;
        }

        @XMLProperty
        public MatchMode getMatchMode() {
            return _matchMode;
        }

        public void setMatchMode(MatchMode mode) {
            _matchMode = mode;
        }

        @XMLProperty
        public boolean isIgnoreCase() {
            return _ignoreCase;
        }

        public void setIgnoreCase(boolean b) {
            _ignoreCase = b;
        }

        @XMLProperty(mode = SerializationMode.ELEMENT)
        public Filter getCollectionCondition() {
            return _collectionCondition;
        }

        public void setCollectionCondition(Filter f) {
            _collectionCondition = f;
        }

        /**
         * The type the property is cast to before it is compared, if any.
         */
        @XMLProperty
        public String getCast() {
            return _cast;
        }

        public void setCast(String cast) {
            _cast = cast;
        }

        /**
         * Not an XML property itself. The XML form reads and writes the class through the name
         * accessors below.
         */
        public Class<?> getSubqueryClass() {
            return _subqueryClass;
        }

        /**
         * The subquery class by name, for the XML form.
         */
        @XMLProperty(xmlname = "subqueryClass")
        public String getSubqueryClassName() {
            return (_subqueryClass == null) ? null : _subqueryClass.getName();
        }

        public void setSubqueryClassName(String name) {
            // findClass throws IllegalArgumentException for an unknown name, so reading XML that
            // names an unknown class fails here.
            _subqueryClass = (name == null) ? null : FilterCompiler.findClass(name);
        }

        @XMLProperty
        public String getSubqueryProperty() {
            return _subqueryProperty;
        }

        public void setSubqueryProperty(String property) {
            _subqueryProperty = property;
        }

        @XMLProperty(mode = SerializationMode.ELEMENT)
        public Filter getSubqueryFilter() {
            return _subqueryFilter;
        }

        public void setSubqueryFilter(Filter f) {
            _subqueryFilter = f;
        }

        @Override
        void setIgnoreCaseDeep(boolean ignoreCase) {
            // Recurses into nested filters, so ignoreCase(collectionCondition("links", f)) also
            // marks the leaves of f.
            _ignoreCase = ignoreCase;
            if (_collectionCondition != null)
                _collectionCondition.setIgnoreCaseDeep(ignoreCase);
            if (_subqueryFilter != null)
                _subqueryFilter.setIgnoreCaseDeep(ignoreCase);
        }

        @Override
        public void accept(FilterVisitor v) throws GeneralException {
            // Dispatches on the operation alone; the value and other fields play no part in which
            // method is called.
            switch (_operation) {
                case EQ: v.visitEQ(this); break;
                case NE: v.visitNE(this); break;
                case LT: v.visitLT(this); break;
                case GT: v.visitGT(this); break;
                case LE: v.visitLE(this); break;
                case GE: v.visitGE(this); break;
                case IN: v.visitIn(this); break;
                case CONTAINS_ALL: v.visitContainsAll(this); break;
                case LIKE: v.visitLike(this); break;
                case NOTNULL: v.visitNotNull(this); break;
                case ISNULL: v.visitIsNull(this); break;
                case ISEMPTY: v.visitIsEmpty(this); break;
                case JOIN: v.visitJoin(this); break;
                case LEFT_JOIN: v.visitLeftJoin(this); break;
                case COLLECTION_CONDITION: v.visitCollectionCondition(this); break;
                case SUBQUERY: v.visitSubquery(this); break;
                // Reached only by an operation constant that has no case here.
                default:
                    throw new GeneralException("Unknown filter operation: " + _operation);
            }
        }

        @Override
        void render(StringBuilder b) {
            b.append(_property);
            String operator = null;
            // Infix is used only for the six comparisons, and only when case matters, because the
            // operators have no IgnoreCase form. For example eq("name", "abc") prints name ==
            // "abc", but after ignoreCase it prints name.equalsIgnoreCase("abc").
            if (!_ignoreCase && _operation != null) {
                switch (_operation) {
                    case EQ: operator = "=="; break;
                    case NE: operator = "!="; break;
                    case LT: operator = "<"; break;
                    case GT: operator = ">"; break;
                    case LE: operator = "<="; break;
                    case GE: operator = ">="; break;
                    default: break;
                }
            }
            if (operator != null) {
                b.append(' ').append(operator).append(' ');
                FilterCompiler.renderValue(b, _value);
                return;
            }
            // The method name comes from methodName, so LIKE prints startsWith, endsWith, like or
            // contains according to its mode.
            b.append('.').append(FilterCompiler.methodName(_operation, _matchMode));
            if (_ignoreCase)
                b.append("IgnoreCase");
            b.append('(');
            // Null tests take no argument, a collection condition takes one, a subquery takes
            // three, and every other operation takes its value.
            switch (_operation) {
                case NOTNULL:
                case ISNULL:
                case ISEMPTY:
                    break;
                case COLLECTION_CONDITION:
                    // The nested filter is printed to text and then quoted; quote escapes its
                    // inner quotes, so the whole text survives as one string literal. For example
                    // links.collectionCondition("application.name == \"AD\"").
                    FilterCompiler.renderValue(b, (_collectionCondition == null) ? null : _collectionCondition.toString());
                    break;
                case SUBQUERY:
                    FilterCompiler.renderValue(b, getSubqueryClassName());
                    b.append(", ");
                    FilterCompiler.renderValue(b, _subqueryProperty);
                    b.append(", ");
                    // A missing nested filter prints null, which parseMethod accepts in this third
                    // position.
                    FilterCompiler.renderValue(b, (_subqueryFilter == null) ? null : _subqueryFilter.toString());
                    break;
                default:
                    FilterCompiler.renderValue(b, _value);
                    break;
            }
            b.append(')');
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (!(o instanceof LeafFilter))
                return false;
            LeafFilter other = (LeafFilter) o;
            // Matching is field by field. The match mode is compared after normalization and the
            // value by valueEquals.
            return _operation == other._operation
                    && _ignoreCase == other._ignoreCase
                    && normalMode() == other.normalMode()
                    && Objects.equals(_property, other._property)
                    && valueEquals(_value, other._value)
                    && Objects.equals(_collectionCondition, other._collectionCondition)
                    && Objects.equals(_cast, other._cast)
                    && Objects.equals(_subqueryClass, other._subqueryClass)
                    && Objects.equals(_subqueryProperty, other._subqueryProperty)
                    && Objects.equals(_subqueryFilter, other._subqueryFilter);
        }

        /**
         * A like filter without a mode matches anywhere.
         */
        private MatchMode normalMode() {
            // Makes a like leaf with a null mode equal one with ANYWHERE, matching how both print
            // as contains.
            return (_operation == LogicalOperation.LIKE && _matchMode == null) ? MatchMode.ANYWHERE : _matchMode;
        }

        @Override
        public int hashCode() {
            // A collection is copied into an ArrayList so its hash depends only on its elements
            // and their order. A Set and a List holding the same elements in the same order then
            // hash alike, as valueEquals treats them as equal.
            Object v = (_value instanceof Collection) ? new ArrayList<Object>((Collection<?>) _value) : _value;
            return Objects.hash(_operation, _property, v, _ignoreCase, _collectionCondition, _subqueryProperty);
        }

        /**
         * Collections are equal when they hold the same elements in the same
         * order, whatever their class.
         */
        private static boolean valueEquals(Object a, Object b) {
            // A parsed list literal is always an ArrayList, while a factory may have been given a
            // LinkedHashSet. The two still compare equal when their iteration order matches.
            // Arrays are compared element by element.
            if (a instanceof Collection && b instanceof Collection)
                return new ArrayList<Object>((Collection<?>) a).equals(new ArrayList<Object>((Collection<?>) b));
            if (a instanceof Object[] && b instanceof Object[])
                return Arrays.equals((Object[]) a, (Object[]) b);
            return Objects.equals(a, b);
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // CompositeFilter
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Filters joined by and, or, or a single filter negated.
     */
    @XMLClass
    public static class CompositeFilter extends Filter {

        private static final long serialVersionUID = 1L;

        BooleanOperation _operation;
        /**
         * Never null, and it holds no nulls added by the constructors or setChildren.
         */
        List<Filter> _children = new ArrayList<Filter>();

        public CompositeFilter() {
        }

        public CompositeFilter(BooleanOperation op, Filter... children) {
            _operation = op;
            // A null varargs array is allowed and leaves the node without children.
            if (children != null)
                addChildren(Arrays.asList(children));
        }

        public CompositeFilter(BooleanOperation op, List<Filter> children) {
            _operation = op;
            addChildren(children);
        }

        private void addChildren(List<Filter> children) {
            if (children != null) {
                for (Filter f : children) {
                    if (f != null)
                        _children.add(f);
                }
            }
        }

        @XMLProperty
        public BooleanOperation getOperation() {
            return _operation;
        }

        public void setOperation(BooleanOperation op) {
            _operation = op;
        }

        @XMLProperty(mode = SerializationMode.INLINE_LIST_UNQUALIFIED)
        public List<Filter> getChildren() {
            return _children;
        }

        public void setChildren(List<Filter> children) {
            // A fresh list is made, so later changes to the caller's list do not reach this
            // filter, and nulls are dropped.
            _children = new ArrayList<Filter>();
            addChildren(children);
        }

        @Override
        void setIgnoreCaseDeep(boolean ignoreCase) {
            // A composite has no flag of its own, so the setting goes to every leaf below it.
            for (Filter f : _children)
                f.setIgnoreCaseDeep(ignoreCase);
        }

        @Override
        public void accept(FilterVisitor v) throws GeneralException {
            // Dispatches on the boolean operation only; the visitor decides whether to descend
            // into the children.
            switch (_operation) {
                case AND: v.visitAnd(this); break;
                case OR: v.visitOr(this); break;
                case NOT: v.visitNot(this); break;
                default:
                    // Reached only by an operation constant that has no case here.
                    throw new GeneralException("Unknown boolean operation: " + _operation);
            }
        }

        @Override
        void render(StringBuilder b) {
            if (_operation == BooleanOperation.NOT) {
                // several children under not are negated as a conjunction
                b.append("!(");
                // For example not(eq("a", 1)) prints !(a == 1), and two children print !(a == 1 &&
                // b == 2), which compiles back as a not around an and.
                renderChildren(b, " && ");
                b.append(')');
            }
            else if (_children.size() == 1) {
                // A single child of and or or prints as (child). The parser adds no node for
                // parentheses, so this text reads back as the child alone.
                b.append('(');
                _children.get(0).render(b);
                b.append(')');
            }
            else {
                // An and node with no children prints nothing at all.
                renderChildren(b, (_operation == BooleanOperation.OR) ? " || " : " && ");
            }
        }

        private void renderChildren(StringBuilder b, String separator) {
            String sep = "";
            for (Filter child : _children) {
                b.append(sep);
                // Only composites with several children that are not NOT are wrapped, because NOT
                // and single-child nodes print their own brackets. The wrapping keeps the
                // grouping: and(or(a, b), c) prints (a == 1 || b == 2) && c == 3, whereas without
                // the brackets the text would parse as a == 1 || (b == 2 && c == 3).
                boolean wrap = (child instanceof CompositeFilter)
                        && ((CompositeFilter) child)._operation != BooleanOperation.NOT
                        && ((CompositeFilter) child)._children.size() != 1;
                if (wrap)
                    b.append('(');
                child.render(b);
                if (wrap)
                    b.append(')');
                sep = separator;
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (!(o instanceof CompositeFilter))
                return false;
            CompositeFilter other = (CompositeFilter) o;
            // The check is order-sensitive, so and(a, b) does not equal and(b, a).
            return _operation == other._operation && _children.equals(other._children);
        }

        @Override
        public int hashCode() {
            return Objects.hash(_operation, _children);
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // String form
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Reads the string form of a filter (see the class comment) and holds
     * the helpers that write it.
     */
    static class FilterCompiler {

        /**
         * Dates print as this prefix followed by milliseconds since the epoch, for example new
         * Date(1000) prints as DATE$1000.
         */
        static final String DATE_PREFIX = "DATE$";

        private static final String IGNORE_CASE = "IgnoreCase";

        /**
         * The cursor only moves forward. Error positions count from the start of this compiler's
         * own string, which for a nested filter is the nested text.
         */
        private final String _src;
        private int _pos;

        FilterCompiler(String src) {
            _src = src;
        }

        ////////////////////////////////////////////////////////////////
        // Writing
        ////////////////////////////////////////////////////////////////

        static String methodName(LogicalOperation op, MatchMode mode) {
            // The reverse of parseMethod, without the IgnoreCase suffix. A LIKE whose mode is null
            // maps to contains.
            switch (op) {
                case EQ: return "equals";
                case NE: return "notEquals";
                case LT: return "lessThan";
                case GT: return "greaterThan";
                case LE: return "lessThanOrEqual";
                case GE: return "greaterThanOrEqual";
                case IN: return "in";
                case CONTAINS_ALL: return "containsAll";
                case NOTNULL: return "notNull";
                case ISNULL: return "isNull";
                case ISEMPTY: return "isEmpty";
                case JOIN: return "join";
                case LEFT_JOIN: return "leftJoin";
                case COLLECTION_CONDITION: return "collectionCondition";
                case SUBQUERY: return "subquery";
                case LIKE:
                    if (mode == MatchMode.START) return "startsWith";
                    if (mode == MatchMode.END) return "endsWith";
                    if (mode == MatchMode.EXACT) return "like";
                    return "contains";
                default:
                    throw new IllegalStateException("Unknown filter operation: " + op);
            }
        }

        static void renderValue(StringBuilder b, Object value) {
            if (value == null) {
                b.append("null");
            }
            else if (value instanceof Boolean || value instanceof Integer
                    || value instanceof Short || value instanceof Byte) {
                // Short and Byte print plainly, so they read back as Integer.
                b.append(value);
            }
            else if (value instanceof Long) {
                // The L suffix makes the value read back as a Long, for example 5L, even when it
                // would fit in an int.
                b.append(value).append('L');
            }
            else if (value instanceof Number) {
                // Any other Number goes through double and reads back as a Double, for example
                // 1.5f prints as 1.5.
                double d = ((Number) value).doubleValue();
                String s = Double.toString(d);
                b.append(s);
            }
            else if (value instanceof Date) {
                b.append(DATE_PREFIX).append(((Date) value).getTime());
            }
            else if (value instanceof Collection || value instanceof Object[]) {
                // Arrays print like lists, so they read back as a List.
                Collection<?> c = (value instanceof Collection) ? (Collection<?>) value : Arrays.asList((Object[]) value);
                b.append('{');
                String sep = "";
                for (Object el : c) {
                    b.append(sep);
                    renderValue(b, el);
                    sep = ", ";
                }
                b.append('}');
            }
            else {
                // An enum prints as its quoted name and reads back as a String. Any other object
                // prints as its quoted toString.
                Object v = (value instanceof Enum) ? ((Enum<?>) value).name() : value;
                quote(b, v.toString());
            }
        }

        static void quote(StringBuilder b, String s) {
            b.append('"');
            // Escapes only quote, backslash, newline, carriage return and tab; readQuoted undoes
            // these. For example a"b prints as "a\"b".
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                switch (c) {
                    case '"': b.append("\\\""); break;
                    case '\\': b.append("\\\\"); break;
                    case '\n': b.append("\\n"); break;
                    case '\r': b.append("\\r"); break;
                    case '\t': b.append("\\t"); break;
                    default: b.append(c);
                }
            }
            b.append('"');
        }

        /**
         * A class by full name, or by simple name in this package.
         */
        static Class<?> findClass(String name) {
            try {
                // A full name is tried first.
                return Class.forName(name);
            }
            catch (ClassNotFoundException e) {
                // Only a name without a dot gets a second try under this package, so a name Foo is
                // also tried as branobex.object.Foo.
                if (name.indexOf('.') < 0) {
                    try {
                        return Class.forName(Filter.class.getPackage().getName() + "." + name);
                    }
                    catch (ClassNotFoundException e2) {
                        // reported below
                    }
                }
                throw new IllegalArgumentException("Unknown class in filter: " + name);
            }
        }

        ////////////////////////////////////////////////////////////////
        // Reading
        ////////////////////////////////////////////////////////////////

        Filter compile() {
            // Parsing starts at the lowest-precedence rule, so a whole expression is read.
            if (_src == null)
                throw new IllegalArgumentException("Filter string is null");
            Filter f = parseOr();
            skipSpace();
            // Text left after a complete filter is an error, for example "a == 1 b" fails at the
            // b.
            if (_pos < _src.length())
                throw error("Unexpected text");
            return f;
        }

        private IllegalArgumentException error(String msg) {
            return new IllegalArgumentException(msg + " at position " + _pos + " of filter: " + _src);
        }

        private void skipSpace() {
            while (_pos < _src.length() && Character.isWhitespace(_src.charAt(_pos)))
                _pos++;
        }

        /**
         * Skips whitespace first and consumes the token only on a match, so a failed accept leaves
         * the cursor after the skipped space only.
         */
        private boolean accept(String token) {
            skipSpace();
            if (_src.startsWith(token, _pos)) {
                _pos += token.length();
                return true;
            }
            return false;
        }

        private void expect(String token) {
            if (!accept(token))
                throw error("Expected '" + token + "'");
        }

        /**
         * || binds loosest, so a == 1 || b == 2 && c == 3 becomes or(a == 1, and(b == 2, c == 3)).
         */
        private Filter parseOr() {
            List<Filter> terms = new ArrayList<Filter>();
            terms.add(parseAnd());
            while (accept("||"))
                terms.add(parseAnd());
            // A single term is returned without a wrapper, so "a == 1" compiles to a bare
            // LeafFilter.
            return (terms.size() == 1) ? terms.get(0) : new CompositeFilter(BooleanOperation.OR, terms);
        }

        private Filter parseAnd() {
            List<Filter> terms = new ArrayList<Filter>();
            terms.add(parseUnary());
            while (accept("&&"))
                terms.add(parseUnary());
            return (terms.size() == 1) ? terms.get(0) : new CompositeFilter(BooleanOperation.AND, terms);
        }

        private Filter parseUnary() {
            skipSpace();
            // A leading != is rejected here. Otherwise ! would be taken as not and the error would
            // only come later, at the =.
            if (_src.startsWith("!=", _pos))
                throw error("Unexpected '!='");
            // ! applies to the next unary only, so !a == 1 && b == 2 becomes and(not(a == 1), b ==
            // 2).
            if (accept("!"))
                return new CompositeFilter(BooleanOperation.NOT, parseUnary());
            if (accept("(")) {
                // Parentheses only group and add no node of their own.
                Filter f = parseOr();
                expect(")");
                return f;
            }
            return parseTerm();
        }

        private String parseIdentifier() {
            skipSpace();
            int start = _pos;
            while (_pos < _src.length()) {
                char c = _src.charAt(_pos);
                // Dots, digits and $ are accepted, so links.application.name.startsWith reads as
                // one word, and so does DATE$1000 in parseValue.
                if (Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '.')
                    _pos++;
                else
                    break;
            }
            // The first character must be able to start a Java identifier, so 1abc is rejected. An
            // empty match also fails here.
            if (start == _pos || !Character.isJavaIdentifierStart(_src.charAt(start)))
                throw error("Expected a property name");
            return _src.substring(start, _pos);
        }

        private Filter parseTerm() {
            String ident = parseIdentifier();
            skipSpace();
            // Two-character operators are tried before < and >. Otherwise a <= 5 would match < and
            // then fail on =5.
            String[] operators = { "==", "!=", "<=", ">=", "<", ">" };
            LogicalOperation[] ops = { LogicalOperation.EQ, LogicalOperation.NE, LogicalOperation.LE,
                    LogicalOperation.GE, LogicalOperation.LT, LogicalOperation.GT };
            for (int i = 0; i < operators.length; i++) {
                if (accept(operators[i]))
                    return new LeafFilter(ops[i], ident, parseValue());
            }
            // The last dot splits property from method, so links.application.name.startsWith gives
            // the property links.application.name and the method startsWith. No dot, or a leading
            // dot, is an error.
            int dot = ident.lastIndexOf('.');
            if (dot <= 0 || dot == ident.length() - 1 || !accept("("))
                throw error("Expected a comparison or a method call after '" + ident + "'");
            return parseMethod(ident.substring(0, dot), ident.substring(dot + 1));
        }

        private Filter parseMethod(String property, String method) {
            boolean ignoreCase = false;
            // The length check keeps a method named exactly IgnoreCase from being cut to an empty
            // name; it then fails as an unknown method.
            if (method.endsWith(IGNORE_CASE) && method.length() > IGNORE_CASE.length()) {
                ignoreCase = true;
                method = method.substring(0, method.length() - IGNORE_CASE.length());
            }
            LeafFilter f;
            if ("isNull".equals(method) || "notNull".equals(method) || "isEmpty".equals(method)) {
                LogicalOperation op = "isNull".equals(method) ? LogicalOperation.ISNULL
                        : "notNull".equals(method) ? LogicalOperation.NOTNULL : LogicalOperation.ISEMPTY;
                f = new LeafFilter(op, property, null);
            }
            else if ("collectionCondition".equals(method)) {
                f = new LeafFilter(LogicalOperation.COLLECTION_CONDITION, property, null);
                // The argument is a quoted string holding a nested filter. A null literal gives no
                // condition.
                f._collectionCondition = compileNested(parseString());
            }
            else if ("subquery".equals(method)) {
                f = new LeafFilter(LogicalOperation.SUBQUERY, property, null);
                // A bad class name throws from findClass without the position in the text.
                f._subqueryClass = findClass(parseString());
                expect(",");
                f._subqueryProperty = parseString();
                expect(",");
                skipSpace();
                // The literal null in the third place means the subquery has no filter.
                if (_src.startsWith("null", _pos))
                    parseValue();
                else
                    f._subqueryFilter = compileNested(parseString());
            }
            else if ("join".equals(method) || "leftJoin".equals(method)) {
                LogicalOperation op = "join".equals(method) ? LogicalOperation.JOIN : LogicalOperation.LEFT_JOIN;
                skipSpace();
                // The target may be quoted or bare, for example join("Other.id") or
                // join(Other.id).
                String target = (_pos < _src.length() && _src.charAt(_pos) == '"') ? parseString() : parseIdentifier();
                f = new LeafFilter(op, property, target);
            }
            else {
                LogicalOperation op = null;
                MatchMode mode = null;
                switch (method) {
                    case "equals": op = LogicalOperation.EQ; break;
                    case "notEquals": op = LogicalOperation.NE; break;
                    case "lessThan": op = LogicalOperation.LT; break;
                    case "greaterThan": op = LogicalOperation.GT; break;
                    case "lessThanOrEqual": op = LogicalOperation.LE; break;
                    case "greaterThanOrEqual": op = LogicalOperation.GE; break;
                    case "in": op = LogicalOperation.IN; break;
                    case "containsAll": op = LogicalOperation.CONTAINS_ALL; break;
                    // Every like form becomes LIKE; only the mode differs, and like itself means
                    // EXACT.
                    case "like": op = LogicalOperation.LIKE; mode = MatchMode.EXACT; break;
                    case "startsWith": op = LogicalOperation.LIKE; mode = MatchMode.START; break;
                    case "endsWith": op = LogicalOperation.LIKE; mode = MatchMode.END; break;
                    case "contains": op = LogicalOperation.LIKE; mode = MatchMode.ANYWHERE; break;
                    default:
                        throw error("Unknown filter method '" + method + "'");
                }
                Object value = parseValue();
                // in and containsAll need a list literal, so type.in("a") is rejected and
                // type.in({"a"}) is accepted.
                if ((op == LogicalOperation.IN || op == LogicalOperation.CONTAINS_ALL) && !(value instanceof Collection))
                    throw error("Method '" + method + "' needs a list of values");
                f = new LeafFilter(op, property, value);
                f._matchMode = mode;
            }
            expect(")");
            // Only this leaf is marked. Leaves nested in a condition carry their own IgnoreCase in
            // the nested text.
            f._ignoreCase = ignoreCase;
            return f;
        }

        private Filter compileNested(String source) {
            // A fresh compiler parses the nested text with its own cursor.
            return (source == null) ? null : new FilterCompiler(source).compile();
        }

        private String parseString() {
            // The literal null is allowed and gives null.
            Object o = parseValue();
            if (o != null && !(o instanceof String))
                throw error("Expected a string");
            return (String) o;
        }

        private Object parseValue() {
            skipSpace();
            if (_pos >= _src.length())
                throw error("Expected a value");
            char c = _src.charAt(_pos);
            // Single quotes are read as well, though renderValue always writes double quotes.
            if (c == '"' || c == '\'')
                return readQuoted(c);
            // {} gives an empty list, and elements are read by parseValue, so lists may nest.
            if (c == '{') {
                _pos++;
                List<Object> list = new ArrayList<Object>();
                if (!accept("}")) {
                    do {
                        list.add(parseValue());
                    } while (accept(","));
                    expect("}");
                }
                return list;
            }
            // A leading minus or digit starts a number.
            if (c == '-' || Character.isDigit(c))
                return readNumber();
            String word = parseIdentifier();
            if ("null".equals(word))
                return null;
            if ("true".equals(word))
                return Boolean.TRUE;
            if ("false".equals(word))
                return Boolean.FALSE;
            if (word.startsWith(DATE_PREFIX)) {
                // The minus sign is not an identifier character, so DATE$-1000 stops after DATE$;
                // this branch adds the sign and digits, giving new Date(-1000).
                if (word.equals(DATE_PREFIX) && _pos < _src.length() && _src.charAt(_pos) == '-') {
                    int start = _pos++;
                    while (_pos < _src.length() && Character.isDigit(_src.charAt(_pos)))
                        _pos++;
                    word += _src.substring(start, _pos);
                }
                try {
                    return new Date(Long.parseLong(word.substring(DATE_PREFIX.length())));
                }
                catch (NumberFormatException e) {
                    throw error("Bad date value '" + word + "'");
                }
            }
            throw error("Unexpected word '" + word + "'");
        }

        private String readQuoted(char quote) {
            StringBuilder b = new StringBuilder();
            _pos++;
            while (_pos < _src.length()) {
                char c = _src.charAt(_pos++);
                if (c == quote)
                    return b.toString();
                // An unknown escape keeps its character, so \q gives q. A trailing backslash
                // leaves the loop and is reported as unterminated.
                if (c == '\\') {
                    if (_pos >= _src.length())
                        break;
                    char e = _src.charAt(_pos++);
                    switch (e) {
                        case 'n': b.append('\n'); break;
                        case 'r': b.append('\r'); break;
                        case 't': b.append('\t'); break;
                        default: b.append(e);
                    }
                }
                else {
                    b.append(c);
                }
            }
            throw error("Unterminated string");
        }

        private Object readNumber() {
            int start = _pos;
            if (_src.charAt(_pos) == '-')
                _pos++;
            // A sign is taken only right after E or e, so 1.5e-3 is read whole, while 1-2 stops
            // after the 1.
            while (_pos < _src.length() && (Character.isDigit(_src.charAt(_pos)) || _src.charAt(_pos) == '.'
                    || _src.charAt(_pos) == 'E' || _src.charAt(_pos) == 'e'
                    || ((_src.charAt(_pos) == '-' || _src.charAt(_pos) == '+')
                        && (_src.charAt(_pos - 1) == 'E' || _src.charAt(_pos - 1) == 'e'))))
                _pos++;
            String text = _src.substring(start, _pos);
            try {
                // The L suffix forces a Long, so 5L gives Long 5, while 1.5L fails as a bad
                // number.
                if (_pos < _src.length() && (_src.charAt(_pos) == 'L' || _src.charAt(_pos) == 'l')) {
                    _pos++;
                    return Long.parseLong(text);
                }
                if (text.indexOf('.') >= 0 || text.indexOf('E') >= 0 || text.indexOf('e') >= 0)
                    return Double.parseDouble(text);
                // Integer values become an Integer when they fit, so 42 gives Integer 42 and
                // 3000000000 gives Long.
                long l = Long.parseLong(text);
                if (l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE)
                    return (int) l;
                return l;
            }
            catch (NumberFormatException e) {
                throw error("Bad number '" + text + "'");
            }
        }
    }
}
