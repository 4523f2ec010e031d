/*
 * Evaluates a Filter tree against one object. matches calls evaluate, which splits composite nodes
 * into their children and passes leaves to evaluateLeaf. evaluateLeaf reads the property with
 * getPropertyValue, which walks the path through readProperty and the shared, synchronized getter
 * cache. Whole-collection operations are decided in evaluateLeaf itself. The rest go through test
 * for each value, which uses valuesEqual, compare and like for type-tolerant comparisons.
 */
package branobex.search;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branobex.object.BranoBexObject;
import branobex.object.Filter;
import branobex.object.Filter.CompositeFilter;
import branobex.object.Filter.LeafFilter;
import branobex.tools.GeneralException;

/**
 * Decides a {@link Filter} on plain Java objects in memory.
 * <p>
 * A leaf's property is a dotted path of bean properties read through
 * their getters (map entries are read by key). When a step of the path
 * yields a collection, the rest of the path is read from each element, and
 * the leaf matches when any of the values found matches; the same holds
 * when the property itself is a collection. Comparisons coerce numbers,
 * dates, enums and booleans so that a value written in a filter string
 * compares with the typed property. Joins and subqueries need the
 * database and are refused.
 */
public class JavaMatcher implements Matcher {

    /**
     * Getters found per class and property name.
     */
    private static final Map<Class<?>, Map<String, Method>> GETTERS = new HashMap<Class<?>, Map<String, Method>>();

    /**
     * Null means every object matches.
     */
    protected Filter _filter;

    public JavaMatcher(Filter filter) {
        _filter = filter;
    }

    /**
     * True when the object matches the filter; a matcher without a filter
     * matches everything.
     */
    public boolean matches(Object object) throws GeneralException {
        return (_filter == null) || evaluate(_filter, object);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Property access
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The value of the leaf's property on the object. A path that passes
     * through collections gives the list of the values found.
     */
    public Object getPropertyValue(LeafFilter leaf, Object object) throws GeneralException {
        // An empty or null property means the leaf tests the object itself.
        String property = leaf.getProperty();
        if (property == null || property.length() == 0)
            return object;

        // The walk keeps one value in current until a collection appears, then keeps the list of
        // values in fanned. For example, "roles.name" on an object whose roles are [x, y] reads
        // roles into current. The next step sees a collection, fans out, and gives [x.name,
        // y.name].
        Object current = object;
        List<Object> fanned = null;
        for (String step : property.split("\\.")) {
            if (fanned == null) {
                // Before fanning out, a null at any step ends the walk with null instead of an
                // error.
                if (current == null)
                    return null;
                if (isMulti(current)) {
                    // The collection found becomes the fanned list, and the current step is then
                    // read from each of its elements below.
                    fanned = elements(current);
                }
                else {
                    current = readProperty(current, step);
                    continue;
                }
            }
            List<Object> next = new ArrayList<Object>();
            for (Object value : fanned) {
                // Null values inside a fanned path are dropped instead of failing the read.
                if (value == null)
                    continue;
                if (isMulti(value)) {
                    for (Object el : elements(value)) {
                        if (el != null)
                            next.add(readProperty(el, step));
                    }
                }
                else {
                    next.add(readProperty(value, step));
                }
            }
            fanned = next;
        }

        // No collection was met on the path, so the single value read is returned unchanged.
        if (fanned == null)
            return current;

        // the values found at the end of a fanned-out path, collections flattened
        List<Object> values = new ArrayList<Object>();
        for (Object value : fanned) {
            // Flattening goes one level deep. Nulls directly in fanned are dropped, but nulls
            // inside a nested collection are kept.
            if (isMulti(value))
                values.addAll(elements(value));
            else if (value != null)
                values.add(value);
        }
        return values;
    }

    /**
     * One step of a property path: a map entry or a bean getter.
     */
    protected Object readProperty(Object object, String name) throws GeneralException {
        // A Map step reads the entry with that key and yields null when it is missing; no getter
        // is involved.
        if (object instanceof Map)
            return ((Map<?,?>) object).get(name);

        Method getter = findGetter(object.getClass(), name);
        // An unknown property is an error, not a null, so a misspelt filter property fails loudly.
        if (getter == null)
            throw new GeneralException("Unknown property '" + name + "' on " + object.getClass().getName());
        try {
            return getter.invoke(object);
        }
        catch (InvocationTargetException e) {
            // The exception thrown by the getter itself is passed on, not its reflective wrapper.
            throw new GeneralException(e.getCause() != null ? e.getCause() : e);
        }
        catch (IllegalAccessException e) {
            throw new GeneralException(e);
        }
    }

    /**
     * Looks up a public, no-argument, non-void method, trying getX, then isX, then the bare name.
     * For "active" it tries getActive, isActive, then active. The result is cached per class, and
     * a miss is cached as null too.
     */
    private static Method findGetter(Class<?> cls, String name) {
        // The lookup and the cache update run under one lock on the shared map, so threads never
        // see a half-filled entry.
        synchronized (GETTERS) {
            Map<String, Method> getters = GETTERS.get(cls);
            if (getters == null) {
                getters = new HashMap<String, Method>();
                GETTERS.put(cls, getters);
            }
            // containsKey tells a cached miss (null) apart from a name not looked up yet, so a
            // missing getter is searched only once per class.
            if (getters.containsKey(name))
                return getters.get(name);
            String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
            Method found = null;
            for (String candidate : new String[] { "get" + cap, "is" + cap, name }) {
                try {
                    Method m = cls.getMethod(candidate);
                    if (m.getReturnType() != Void.TYPE) {
                        m.setAccessible(true);
                        found = m;
                        break;
                    }
                }
                catch (NoSuchMethodException | RuntimeException e) {
                    // try the next form
                }
            }
            getters.put(name, found);
            return found;
        }
    }

    /**
     * Lower-case a string, or the strings of a collection, when the leaf
     * ignores case.
     */
    protected Object applyIgnoreCase(Object value, boolean ignoreCase) {
        if (!ignoreCase || value == null)
            return value;
        if (value instanceof String)
            return ((String) value).toLowerCase();
        // A collection or array comes back as a new list in which only the String elements are
        // lowered.
        if (isMulti(value)) {
            List<Object> lowered = new ArrayList<Object>();
            for (Object el : elements(value))
                lowered.add((el instanceof String) ? ((String) el).toLowerCase() : el);
            return lowered;
        }
        return value;
    }

    private static boolean isMulti(Object o) {
        // Arrays of any component type count, including primitive arrays.
        return (o instanceof Collection) || (o != null && o.getClass().isArray());
    }

    /**
     * Always returns a new list. Null gives an empty list and a single value a one-element list,
     * so callers can iterate any value. Array.get boxes primitive elements.
     */
    private static List<Object> elements(Object o) {
        List<Object> list = new ArrayList<Object>();
        if (o instanceof Collection) {
            list.addAll((Collection<?>) o);
        }
        else if (o != null && o.getClass().isArray()) {
            int n = Array.getLength(o);
            for (int i = 0; i < n; i++)
                list.add(Array.get(o, i));
        }
        else if (o != null) {
            list.add(o);
        }
        return list;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Evaluation
    //
    //////////////////////////////////////////////////////////////////////

    protected boolean evaluate(Filter filter, Object object) throws GeneralException {
        if (filter instanceof CompositeFilter)
            return evaluateComposite((CompositeFilter) filter, object);
        if (filter instanceof LeafFilter)
            return evaluateLeaf((LeafFilter) filter, object);
        throw new GeneralException("Unknown filter class: " + filter);
    }

    private boolean evaluateComposite(CompositeFilter filter, Object object) throws GeneralException {
        List<Filter> children = filter.getChildren();
        // With no children, AND gives true and OR gives false.
        switch (filter.getOperation()) {
            case AND:
                for (Filter child : children) {
                    if (!evaluate(child, object))
                        return false;
                }
                return true;
            case OR:
                for (Filter child : children) {
                    if (evaluate(child, object))
                        return true;
                }
                return false;
            // NOT is true as soon as any child fails, that is, not(a and b). With a true and b
            // false the result is true; with no children it is false.
            case NOT:
                // several children under not are negated as a conjunction
                for (Filter child : children) {
                    if (!evaluate(child, object))
                        return true;
                }
                return false;
            default:
                throw new GeneralException("Unknown boolean operation: " + filter.getOperation());
        }
    }

    private boolean evaluateLeaf(LeafFilter leaf, Object object) throws GeneralException {
        Filter.LogicalOperation op = leaf.getOperation();
        if (op == null)
            throw new GeneralException("Filter without an operation on property " + leaf.getProperty());
        // These are refused before any property is read, so the object is never touched for them.
        if (op == Filter.LogicalOperation.JOIN || op == Filter.LogicalOperation.LEFT_JOIN
                || op == Filter.LogicalOperation.SUBQUERY)
            throw new GeneralException("A " + op + " filter needs the database and cannot be decided in memory: " + leaf);

        Object actual = getPropertyValue(leaf, object);
        boolean ic = leaf.isIgnoreCase();
        Object expected = leaf.getValue();

        switch (op) {
            case ISNULL:
                // An empty collection counts as null as well as a null value.
                return isNull(actual);
            case NOTNULL:
                return !isNull(actual);
            case ISEMPTY:
                // ISEMPTY goes further than ISNULL and also counts the empty string and an empty
                // map.
                return isEmpty(actual);
            case COLLECTION_CONDITION: {
                Filter condition = leaf.getCollectionCondition();
                for (Object el : elements(actual)) {
                    // A null condition matches any non-empty value. A single non-collection value
                    // is tested as a one-element list.
                    if (condition == null || evaluate(condition, el))
                        return true;
                }
                return false;
            }
            case CONTAINS_ALL: {
                List<Object> have = elements(actual);
                // Every expected value must be present in the actual values, so an empty expected
                // value always matches.
                for (Object want : elements(expected)) {
                    if (!containsValue(have, want, ic))
                        return false;
                }
                return true;
            }
            case IN: {
                List<Object> allowed = elements(expected);
                // A multi-valued property matches when any of its values is allowed; a scalar
                // expected value acts as a one-element list.
                if (isMulti(actual)) {
                    for (Object el : elements(actual)) {
                        if (containsValue(allowed, el, ic))
                            return true;
                    }
                    return false;
                }
                return containsValue(allowed, actual, ic);
            }
            case EQ:
                // Two collections are equal when each holds every element of the other, ignoring
                // order and duplicates: [a, a, b] equals [b, a].
                if (isMulti(actual) && isMulti(expected))
                    return sameElements(elements(actual), elements(expected), ic);
                break;
            default:
                break;
        }

        // Every other operation on a multi-valued property matches when any one value passes. So
        // [a, b] NE a is true because of b, and an empty collection fails every such test.
        if (isMulti(actual)) {
            for (Object el : elements(actual)) {
                if (test(op, leaf, el, expected, ic))
                    return true;
            }
            return false;
        }
        return test(op, leaf, actual, expected, ic);
    }

    /**
     * A single-valued comparison of one property value.
     */
    private boolean test(Filter.LogicalOperation op, LeafFilter leaf, Object actual, Object expected, boolean ic)
            throws GeneralException {
        switch (op) {
            case EQ:
                return valuesEqual(actual, expected, ic);
            case NE:
                return !valuesEqual(actual, expected, ic);
            case LT: {
                // A null from compare means the values do not compare, and every ordering test is
                // then false.
                Integer c = compare(actual, expected, ic);
                return c != null && c < 0;
            }
            case LE: {
                Integer c = compare(actual, expected, ic);
                return c != null && c <= 0;
            }
            case GT: {
                Integer c = compare(actual, expected, ic);
                return c != null && c > 0;
            }
            case GE: {
                Integer c = compare(actual, expected, ic);
                return c != null && c >= 0;
            }
            case LIKE:
                // The match mode comes from the leaf; like() uses ANYWHERE when the leaf has none.
                return like(actual, expected, leaf.getMatchMode(), ic);
            default:
                throw new GeneralException("Unsupported filter operation: " + op);
        }
    }

    private static boolean isNull(Object value) {
        return value == null || (isMulti(value) && elements(value).isEmpty());
    }

    private static boolean isEmpty(Object value) {
        if (value == null)
            return true;
        if (value instanceof String)
            return ((String) value).length() == 0;
        if (value instanceof Map)
            return ((Map<?,?>) value).isEmpty();
        return isMulti(value) && elements(value).isEmpty();
    }

    private static boolean containsValue(List<Object> values, Object value, boolean ic) {
        for (Object v : values) {
            if (valuesEqual(v, value, ic))
                return true;
        }
        return false;
    }

    private static boolean sameElements(List<Object> a, List<Object> b, boolean ic) {
        for (Object o : a) {
            if (!containsValue(b, o, ic))
                return false;
        }
        for (Object o : b) {
            if (!containsValue(a, o, ic))
                return false;
        }
        return true;
    }

    private static boolean like(Object actual, Object expected, Filter.MatchMode mode, boolean ic) {
        // A null on either side never matches, whatever the mode.
        if (actual == null || expected == null)
            return false;
        String s = stringOf(actual);
        String p = stringOf(expected);
        if (ic) {
            s = s.toLowerCase();
            p = p.toLowerCase();
        }
        if (mode == null)
            mode = Filter.MatchMode.ANYWHERE;
        switch (mode) {
            case EXACT: return s.equals(p);
            case START: return s.startsWith(p);
            case END: return s.endsWith(p);
            default: return s.contains(p);
        }
    }

    private static String stringOf(Object o) {
        // An enum compares by its constant name, not its toString, so a filter can name the
        // constant.
        return (o instanceof Enum) ? ((Enum<?>) o).name() : o.toString();
    }

    /**
     * Equality across the types a filter value and a property may have.
     */
    static boolean valuesEqual(Object a, Object b, boolean ic) {
        // Two nulls are equal; a null and a value are not.
        if (a == null || b == null)
            return a == b;
        // The order of the checks below matters, because the first rule that fits decides. The
        // ignore-case flag only reaches the object and text rules.
        if (a instanceof BranoBexObject || b instanceof BranoBexObject)
            return objectsEqual(a, b, ic);
        // Two numbers compare by decimal value, so Integer 1 equals Double 1.0.
        if (a instanceof Number && b instanceof Number)
            return toDecimal(a).compareTo(toDecimal(b)) == 0;
        // A Date matches another Date, or a Number, with the same epoch milliseconds. A Date
        // against text never matches.
        if (a instanceof Date || b instanceof Date) {
            Long ta = toMillis(a), tb = toMillis(b);
            return ta != null && ta.equals(tb);
        }
        // Both sides must be a Boolean or the text "true" or "false" with the same meaning.
        // Boolean.TRUE matches "TRUE ", but Boolean.FALSE does not match "no" even though both
        // parse as false.
        if (a instanceof Boolean || b instanceof Boolean)
            return Boolean.parseBoolean(stringOf(a).trim()) == Boolean.parseBoolean(stringOf(b).trim())
                    && isBoolean(a) && isBoolean(b);
        if (a.equals(b))
            return true;
        // A number against text compares decimal values, so 5 matches "5.00". Text that is not a
        // number never matches.
        if (a instanceof Number || b instanceof Number) {
            BigDecimal da = toDecimal(a), db = toDecimal(b);
            return da != null && db != null && da.compareTo(db) == 0;
        }
        String sa = stringOf(a), sb = stringOf(b);
        // Only String, Enum and Character are compared as text. Any other pair of types that
        // failed equals is not equal.
        if ((a instanceof String || a instanceof Enum || a instanceof Character)
                && (b instanceof String || b instanceof Enum || b instanceof Character))
            return ic ? sa.equalsIgnoreCase(sb) : sa.equals(sb);
        return false;
    }

    private static boolean isBoolean(Object o) {
        if (o instanceof Boolean)
            return true;
        String s = o.toString().trim();
        return "true".equalsIgnoreCase(s) || "false".equalsIgnoreCase(s);
    }

    /**
     * Objects are the same when they have the same class and id (or name
     * when they have no id); a string matches an object's id or name.
     */
    private static boolean objectsEqual(Object a, Object b, boolean ic) {
        // An object is first compared with its own equals.
        if (a.equals(b))
            return true;
        if (a instanceof BranoBexObject && b instanceof BranoBexObject) {
            BranoBexObject oa = (BranoBexObject) a, ob = (BranoBexObject) b;
            if (!oa.getClass().equals(ob.getClass()))
                return false;
            // Ids decide when both objects have one. Otherwise the names decide, and a null name
            // never matches.
            if (oa.getId() != null && ob.getId() != null)
                return oa.getId().equals(ob.getId());
            return oa.getName() != null && oa.getName().equals(ob.getName());
        }
        BranoBexObject obj = (BranoBexObject) ((a instanceof BranoBexObject) ? a : b);
        Object other = (a instanceof BranoBexObject) ? b : a;
        // Only a String is compared with an object, and it matches either the object's id or its
        // name.
        if (!(other instanceof String))
            return false;
        String s = (String) other;
        if (ic)
            return s.equalsIgnoreCase(obj.getId()) || s.equalsIgnoreCase(obj.getName());
        return s.equals(obj.getId()) || s.equals(obj.getName());
    }

    /**
     * Order of two values: negative, zero or positive, or null when they do
     * not compare.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    static Integer compare(Object a, Object b, boolean ic) {
        // Checks run in order: dates, then numbers, then text, then same-class Comparable. The
        // first rule that fits decides.
        if (a == null || b == null)
            return null;
        // A Date orders against a Number by epoch milliseconds. Against text it gives null, so no
        // ordering test matches.
        if (a instanceof Date || b instanceof Date) {
            Long ta = toMillis(a), tb = toMillis(b);
            return (ta == null || tb == null) ? null : Integer.valueOf(ta.compareTo(tb));
        }
        // A number and numeric text order by value: 9 against "10" is negative. Non-numeric text
        // gives null.
        if (a instanceof Number || b instanceof Number) {
            BigDecimal da = toDecimal(a), db = toDecimal(b);
            return (da == null || db == null) ? null : Integer.valueOf(da.compareTo(db));
        }
        // Text orders character by character, so "10" sorts before "9" when neither side is a
        // Number.
        if (a instanceof String || b instanceof String || a instanceof Enum || b instanceof Enum) {
            String sa = stringOf(a), sb = stringOf(b);
            return ic ? sa.compareToIgnoreCase(sb) : sa.compareTo(sb);
        }
        // Any other Comparable is used only when the other value is of its class; otherwise the
        // values do not compare.
        if (a instanceof Comparable && a.getClass().isInstance(b))
            return ((Comparable) a).compareTo(b);
        return null;
    }

    private static BigDecimal toDecimal(Object o) {
        if (o instanceof BigDecimal)
            return (BigDecimal) o;
        if (o instanceof Number || o instanceof String) {
            try {
                // Text is trimmed before parsing, so " 7 " reads as 7.
                return new BigDecimal(o.toString().trim());
            }
            catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    private static Long toMillis(Object o) {
        if (o instanceof Date)
            return ((Date) o).getTime();
        // A Number is taken as epoch milliseconds; longValue truncates any fraction, so 1.9
        // becomes 1.
        if (o instanceof Number)
            return ((Number) o).longValue();
        return null;
    }
}
