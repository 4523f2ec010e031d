/*
 * Builds a full persistence manager on a store that can only list, read, write and delete whole
 * objects. Every query first loads the whole class through getObjects(Class) and keeps what a
 * JavaMatcher built from the filters accepts. The result is then made distinct, sorted and paged
 * in memory. Before matching, subqueries inside filters become in-filters by running them against
 * this same store. Property searches and ordering read values with a JavaMatcher that has no
 * filter. Lookups by id, counts, bulk removal and locking all come down to these in-memory
 * queries, so each one reads the class in full.
 */
package branobex.persistence;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import branobex.api.PersistenceManager;
import branobex.object.BranoBexObject;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.search.JavaMatcher;
import branobex.tools.GeneralException;

/**
 * Base of persistence managers whose store can only list, read, write and
 * delete whole objects. A subclass supplies those four operations; searching,
 * counting, ordering, paging, projections, bulk removal and locking are done
 * here in memory, deciding filters with {@link JavaMatcher}. Such a store
 * keeps no cache and writes at once, so the transaction and session calls
 * have nothing to do.
 */
public abstract class AbstractPersistenceManager implements PersistenceManager {

    //////////////////////////////////////////////////////////////////////
    //
    // The store
    //
    //////////////////////////////////////////////////////////////////////

    public abstract <T extends BranoBexObject> T getObjectByName(Class<T> cls, String name) throws GeneralException;

    /**
     * Every stored object of the class; may be null when there are none.
     */
    public abstract <T extends BranoBexObject> List<T> getObjects(Class<T> cls) throws GeneralException;

    /**
     * importObject calls this too, so saved and imported objects take the same write path.
     */
    public abstract void saveObject(BranoBexObject obj) throws GeneralException;

    /**
     * removeObjects calls this once per matching object, and the whole list of matches is read
     * into memory before the first removal.
     */
    public abstract void removeObject(BranoBexObject obj) throws GeneralException;

    //////////////////////////////////////////////////////////////////////
    //
    // Transactions and session
    //
    //////////////////////////////////////////////////////////////////////

    public void startTransaction() throws GeneralException {
        // each save is written at once; there is no transaction to open
    }

    public void commitTransaction() throws GeneralException {
        // each save is written at once; there is nothing left to commit
    }

    public void rollbackTransaction() throws GeneralException {
        // each save is written at once; there is nothing pending to undo
    }

    public void decache() throws GeneralException {
        // objects are read fresh from the store each time; nothing is cached
    }

    public void decache(Object object) throws GeneralException {
        // objects are read fresh from the store each time; nothing is cached
    }

    public void attach(BranoBexObject object) throws GeneralException {
        // there is no session an object could be detached from
    }

    public void reconnect() throws GeneralException {
        // there is no session or connection to renew
    }

    public void close() throws GeneralException {
        // no resources are held between calls
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Reading
    //
    //////////////////////////////////////////////////////////////////////

    public <T extends BranoBexObject> T getObjectById(Class<T> cls, String id) throws GeneralException {
        // A null id matches nothing, even an object whose id is null. Otherwise the first object
        // of the class with an equal id wins, in the order getObjects(Class) lists them.
        if (id != null) {
            for (T obj : all(cls)) {
                if (id.equals(obj.getId()))
                    return obj;
            }
        }
        return null;
    }

    public <T extends BranoBexObject> T getObject(Class<T> cls, String idOrName) throws GeneralException {
        // The id is tried first and the name only after it. A value that is one object's id and
        // another object's name therefore returns the object with that id.
        T obj = getObjectById(cls, idOrName);
        if (obj == null)
            obj = getObjectByName(cls, idOrName);
        return obj;
    }

    public <T extends BranoBexObject> T getUniqueObject(Class<T> cls, Filter filter) throws GeneralException {
        // Reads every match, not just two, and fails when there is more than one; no match gives
        // null.
        List<T> objects = getObjects(cls, new QueryOptions(filter));
        if (objects.size() > 1)
            throw new GeneralException("More than one " + cls.getSimpleName() + " matches " + filter);
        return objects.isEmpty() ? null : objects.get(0);
    }

    /**
     * The matching objects, distinct when asked, in the requested order and
     * limited to the requested page.
     */
    public <T extends BranoBexObject> List<T> getObjects(Class<T> cls, QueryOptions options) throws GeneralException {
        List<T> result = new ArrayList<T>();
        // The matcher is null when the options have no filters, and then every object of the class
        // passes.
        JavaMatcher matcher = matcher(options);
        for (T obj : all(cls)) {
            if (matcher == null || matcher.matches(obj))
                result.add(obj);
        }
        // The steps run in a fixed order: filter, then distinct, then sort, then page. Because
        // paging is last, firstRow and resultLimit count positions in the filtered, de-duplicated
        // and ordered list. Example: 10 objects, 4 matches, firstRow 1 and limit 2 give the 2nd
        // and 3rd matches in sort order.
        if (options != null) {
            // LinkedHashSet drops duplicates by equals and hashCode and keeps each first
            // occurrence where it stood.
            if (options.isDistinct())
                result = new ArrayList<T>(new LinkedHashSet<T>(result));
            sort(result, options.getOrderings());
            result = page(result, options);
        }
        return result;
    }

    public int countObjects(Class<?> cls, QueryOptions options) throws GeneralException {
        // The count runs the full query, so a resultLimit or firstRow in the options caps it too.
        return getObjects(objectClass(cls), options).size();
    }

    public <T extends BranoBexObject> Iterator<T> search(Class<T> cls, QueryOptions options) throws GeneralException {
        // The iterator runs over a list that is already built, so the whole result is in memory
        // before the first next().
        return getObjects(cls, options).iterator();
    }

    public Iterator<Object[]> search(Class<?> cls, QueryOptions options, String properties) throws GeneralException {
        List<String> props = new ArrayList<String>();
        if (properties != null) {
            // Splits on commas and trims each piece; empty pieces are dropped, so "name, id,"
            // selects name and id.
            for (String p : properties.split(",")) {
                if (p.trim().length() > 0)
                    props.add(p.trim());
            }
        }
        return search(cls, options, props);
    }

    /**
     * Rows of property values; a property path through a collection gives a
     * list. Distinct options or group-bys drop repeated rows.
     */
    public Iterator<Object[]> search(Class<?> cls, QueryOptions options, List<String> properties)
            throws GeneralException {
        if (properties == null || properties.isEmpty())
            throw new GeneralException("No properties given for the search of " + cls.getSimpleName());
        for (String p : properties) {
            // Strings with a parenthesis or a space, such as "count(id)" or "name desc", are
            // expressions and not paths. They are refused here instead of being read as a path.
            if (p.indexOf('(') >= 0 || p.indexOf(' ') >= 0)
                throw new GeneralException("Only property paths can be selected from this store, not '" + p + "'");
        }

        // The options are copied without paging so that de-duplication sees every row; the page is
        // cut from the rows afterwards. If the objects were paged first, duplicate rows could use
        // up a page that should hold distinct rows.
        QueryOptions unpaged = new QueryOptions(options);
        unpaged.setFirstRow(0);
        unpaged.setResultLimit(0);
        List<? extends BranoBexObject> objects = getObjects(objectClass(cls), unpaged);

        // A matcher with no filter, used only to read a property value off an object by its path.
        JavaMatcher reader = new JavaMatcher(null);
        List<Object[]> rows = new ArrayList<Object[]>();
        Set<List<Object>> seen = new LinkedHashSet<List<Object>>();
        // Group-bys only make the rows distinct; no aggregate is computed.
        boolean distinct = options != null && (options.isDistinct() || !options.getGroupBys().isEmpty());
        for (BranoBexObject obj : objects) {
            Object[] row = new Object[properties.size()];
            for (int i = 0; i < row.length; i++)
                row[i] = reader.getPropertyValue(new Filter.LeafFilter(Filter.LogicalOperation.EQ, properties.get(i), null), obj);
            // Arrays.asList compares rows element by element, so two rows equal in every column
            // count as one, and the first one seen is kept.
            if (!distinct || seen.add(Arrays.asList(row)))
                rows.add(row);
        }
        return page(rows, options).iterator();
    }

    @SuppressWarnings("rawtypes")
    public Iterator search(String query, Map<String, Object> args, QueryOptions options) throws GeneralException {
        // Always fails, whatever the query: this store offers only the class and filter calls
        // above.
        throw new GeneralException(getClass().getSimpleName() + " cannot run query-language searches: " + query);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Writing
    //
    //////////////////////////////////////////////////////////////////////

    public void importObject(BranoBexObject obj) throws GeneralException {
        // The store has no separate path for imported objects, so an import is a plain save.
        saveObject(obj);
    }

    public void removeObjects(Class<?> cls, QueryOptions options) throws GeneralException {
        // Paging in the options applies here, so a resultLimit also caps how many objects are
        // removed.
        for (BranoBexObject obj : getObjects(objectClass(cls), options))
            removeObject(obj);
    }

    public int update(String query, Map<String, Object> args) throws GeneralException {
        throw new GeneralException(getClass().getSimpleName() + " cannot run query-language updates: " + query);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Locking
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The store has no locks: the object the parameters select is read.
     */
    public <T extends BranoBexObject> T lockObject(Class<T> cls, LockParameters params) throws GeneralException {
        // A null params or column is refused because Filter.eq needs a property name. More than
        // one match fails in getUniqueObject, and no match returns null.
        if (params == null || params.getColumn() == null)
            throw new GeneralException("Lock parameters must name a column");
        return getUniqueObject(cls, Filter.eq(params.getColumn(), params.getValue()));
    }

    public <T extends BranoBexObject> T lockObjectById(Class<T> cls, String id, Map<String, Object> options)
            throws GeneralException {
        // The options are ignored, and nothing is locked; the object is read just as getObjectById
        // reads it.
        return getObjectById(cls, id);
    }

    public <T extends BranoBexObject> T lockObjectByName(Class<T> cls, String name, Map<String, Object> options)
            throws GeneralException {
        return getObjectByName(cls, name);
    }

    public <T extends BranoBexObject> void unlockObject(T object) throws GeneralException {
        // lockObject takes no lock in this store, so there is none to release
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Helpers
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The stored objects that really are of the class (a store may list
     * objects of other classes under a similar key).
     */
    private <T extends BranoBexObject> List<T> all(Class<T> cls) throws GeneralException {
        List<T> result = new ArrayList<T>();
        // Elements are iterated as Object so that one of another class gets past the generic type
        // and is dropped by isInstance here. Otherwise it would fail later with a
        // ClassCastException.
        List<T> objects = getObjects(cls);
        if (objects != null) {
            for (Object o : objects) {
                if (cls.isInstance(o))
                    result.add(cls.cast(o));
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static Class<BranoBexObject> objectClass(Class<?> cls) throws GeneralException {
        // A null class, or one that is not a stored object class, fails here before the unchecked
        // cast, so callers holding a Class<?> get a GeneralException.
        if (cls == null || !BranoBexObject.class.isAssignableFrom(cls))
            throw new GeneralException("Not a stored object class: " + cls);
        return (Class<BranoBexObject>) cls;
    }

    /**
     * A matcher for all the filters of the options, subqueries resolved
     * against this store; null when there are none.
     */
    private JavaMatcher matcher(QueryOptions options) throws GeneralException {
        if (options == null || options.getFilters().isEmpty())
            return null;
        List<Filter> resolved = new ArrayList<Filter>();
        for (Filter f : options.getFilters())
            resolved.add(resolveSubqueries(f));
        // A single filter is used as it is; several are joined with and, so an object must pass
        // every filter of the options.
        Filter filter = (resolved.size() == 1) ? resolved.get(0) : Filter.and(resolved);
        return new JavaMatcher(filter);
    }

    /**
     * A copy of the filter in which each subquery is replaced by an in-filter
     * on the values the subquery selects.
     */
    private Filter resolveSubqueries(Filter filter) throws GeneralException {
        // Composite filters are rebuilt child by child, so subqueries at any depth are resolved
        // and the caller's filter is left unchanged.
        if (filter instanceof Filter.CompositeFilter) {
            Filter.CompositeFilter composite = (Filter.CompositeFilter) filter;
            List<Filter> children = new ArrayList<Filter>();
            for (Filter child : composite.getChildren())
                children.add(resolveSubqueries(child));
            return new Filter.CompositeFilter(composite.getOperation(), children);
        }
        // Any filter that is not composite is taken to be a leaf.
        Filter.LeafFilter leaf = (Filter.LeafFilter) filter;
        // The inner filter of a collection condition may hold subqueries as well, so it is
        // resolved on a copy of the leaf.
        if (leaf.getOperation() == Filter.LogicalOperation.COLLECTION_CONDITION && leaf.getCollectionCondition() != null) {
            Filter.LeafFilter copy = new Filter.LeafFilter(leaf);
            copy.setCollectionCondition(resolveSubqueries(leaf.getCollectionCondition()));
            return copy;
        }
        if (leaf.getOperation() != Filter.LogicalOperation.SUBQUERY)
            return leaf;

        // The subquery runs through this manager's own property search, with its filter if it has
        // one and with no paging.
        QueryOptions sub = new QueryOptions();
        if (leaf.getSubqueryFilter() != null)
            sub.add(leaf.getSubqueryFilter());
        List<Object> values = new ArrayList<Object>();
        Iterator<Object[]> rows = search(objectClass(leaf.getSubqueryClass()), sub,
                Collections.singletonList(leaf.getSubqueryProperty()));
        while (rows.hasNext()) {
            Object value = rows.next()[0];
            // A collection value, from a path through a collection, adds each of its elements, and
            // nulls are skipped. Example: rows [a], [[b, c]] and [null] give the values a, b and
            // c.
            if (value instanceof Collection)
                values.addAll((Collection<?>) value);
            else if (value != null)
                values.add(value);
        }
        // The leaf's property must be among the collected values, and ignore-case carries over
        // from the subquery leaf.
        Filter.LeafFilter in = new Filter.LeafFilter(Filter.LogicalOperation.IN, leaf.getProperty(), values);
        in.setIgnoreCase(leaf.isIgnoreCase());
        return in;
    }

    private static <T> void sort(List<T> list, List<QueryOptions.Ordering> orderings) throws GeneralException {
        // Nothing is done when there are no orderings or fewer than two items.
        if (orderings == null || orderings.isEmpty() || list.size() < 2)
            return;
        final JavaMatcher reader = new JavaMatcher(null);
        // Each object's sort key is read once, up front, so the comparator never reads properties.
        // Sorting the index list keeps objects and keys paired by position.
        final List<Object[]> keys = new ArrayList<Object[]>();
        for (T obj : list) {
            Object[] key = new Object[orderings.size()];
            for (int i = 0; i < key.length; i++)
                key[i] = reader.getPropertyValue(new Filter.LeafFilter(Filter.LogicalOperation.EQ,
                        orderings.get(i).getColumn(), null), obj);
            keys.add(key);
        }
        List<Integer> order = new ArrayList<Integer>();
        for (int i = 0; i < list.size(); i++)
            order.add(i);
        final List<QueryOptions.Ordering> ords = orderings;
        // Collections.sort is stable, so objects with equal keys keep their earlier relative
        // order.
        Collections.sort(order, new Comparator<Integer>() {
            public int compare(Integer a, Integer b) {
                Object[] ka = keys.get(a), kb = keys.get(b);
                for (int i = 0; i < ords.size(); i++) {
                    // The ordering columns decide in turn: the first nonzero comparison wins, and
                    // a descending ordering flips its sign. Example: ordering by name ascending,
                    // then id descending, turns (b,1), (a,2), (a,3) into (a,3), (a,2), (b,1).
                    int c = compareValues(ka[i], kb[i], ords.get(i).isIgnoreCase());
                    if (c != 0)
                        return ords.get(i).isAscending() ? c : -c;
                }
                return 0;
            }
        });
        List<T> sorted = new ArrayList<T>(list.size());
        for (Integer i : order)
            sorted.add(list.get(i));
        // The list is refilled in place, so the caller's own reference sees the new order.
        list.clear();
        list.addAll(sorted);
    }

    /**
     * Nulls first, strings optionally ignoring case, other comparables by
     * their own order, the rest by their string form.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static int compareValues(Object a, Object b, boolean ignoreCase) {
        if (a == null || b == null)
            return (a == null) ? ((b == null) ? 0 : -1) : 1;
        if (a instanceof String && b instanceof String)
            return ignoreCase ? ((String) a).compareToIgnoreCase((String) b) : ((String) a).compareTo((String) b);
        // A value uses its own order only when b is an instance of a's class. Integer 2 against
        // Long 10 falls through to strings, where "10" sorts before "2".
        if (a instanceof Comparable && a.getClass().isInstance(b))
            return ((Comparable) a).compareTo(b);
        return a.toString().compareTo(b.toString());
    }

    private static <T> List<T> page(List<T> list, QueryOptions options) {
        if (options == null)
            return list;
        // A firstRow past the end gives an empty page rather than an error.
        int first = Math.min(options.getFirstRow(), list.size());
        int limit = options.getResultLimit();
        // A limit of zero or less means no limit. Example: 7 items, firstRow 5 and limit 5 give
        // end = min(7, 10) = 7, so the page holds items 5 and 6.
        int end = (limit > 0) ? Math.min(list.size(), first + limit) : list.size();
        // The sublist is copied, so the page returned does not depend on the list it was cut from.
        return new ArrayList<T>(list.subList(first, end));
    }
}
