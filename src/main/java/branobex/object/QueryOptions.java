/*
 * Collects everything a search needs besides the object class: filters, sort orderings, group-by
 * properties, owner scopes, paging bounds and a few flags. The caller fills these mutable fields
 * and the query layer reads them back. Setters and adders skip nulls and turn null lists into
 * empty ones, so the lists are never null. Most getters hand out the live lists, so changes made
 * through them reach the options; the copy constructor gives an independent set. Orderings are
 * small value objects compared by column, direction and case flag.
 */
package branobex.object;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Options of a search: the filters (all of which must match), the
 * orderings, paging (first row and result limit), distinct results,
 * grouping and scoping.
 */
public class QueryOptions implements Serializable {

    private static final long serialVersionUID = 1L;

    //////////////////////////////////////////////////////////////////////
    //
    // Ordering
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * One sort column with its direction.
     */
    public static class Ordering implements Serializable {

        private static final long serialVersionUID = 1L;

        String _column;
        boolean _ascending;
        boolean _ignoreCase;

        public Ordering(String column, boolean ascending) {
            this(column, ascending, false);
        }

        public Ordering(String column, boolean ascending, boolean ignoreCase) {
            _column = column;
            _ascending = ascending;
            _ignoreCase = ignoreCase;
        }

        public String getColumn() {
            return _column;
        }

        public boolean isAscending() {
            return _ascending;
        }

        public void setAscending(boolean b) {
            _ascending = b;
        }

        public boolean isIgnoreCase() {
            return _ignoreCase;
        }

        /**
         * Two orderings are equal when direction, case flag and column all match; a null column
         * equals only another null column.
         */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Ordering))
                return false;
            Ordering other = (Ordering) o;
            return _ascending == other._ascending && _ignoreCase == other._ignoreCase
                    && (_column == null ? other._column == null : _column.equals(other._column));
        }

        @Override
        public int hashCode() {
            // Packs the two flags into the low two bits of the column hash times four, in step
            // with equals. A column whose hash is 10, ascending and case sensitive, gives 10*4+2+0
            // = 42. Overflow of the multiplication only wraps.
            return (_column == null ? 0 : _column.hashCode()) * 4 + (_ascending ? 2 : 0) + (_ignoreCase ? 1 : 0);
        }

        @Override
        public String toString() {
            // Prints for example name descending ignoring case; a null column prints as null.
            return _column + (_ascending ? " ascending" : " descending") + (_ignoreCase ? " ignoring case" : "");
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    //////////////////////////////////////////////////////////////////////

    List<Filter> _filters = new ArrayList<Filter>();
    /**
     * Each list starts empty, and the setters below replace it rather than set it to null, so
     * readers may iterate without null checks.
     */
    List<Ordering> _orderings = new ArrayList<Ordering>();
    List<String> _groupBys = new ArrayList<String>();

    /**
     * Owners whose scopes limit the results when scoping is on.
     */
    List<BranoBexObject> _ownerScopes = new ArrayList<BranoBexObject>();

    /**
     * Kept at zero or more by their setters; zero for both means start at the first result with no
     * limit.
     */
    int _firstRow;
    int _resultLimit;
    boolean _distinct;
    boolean _cloneResults;
    boolean _flushBeforeQuery;

    /**
     * Null leaves the decision to the context's own scoping setting.
     */
    Boolean _scopeResults;

    /**
     * Direction given to the ordering set by setOrderBy.
     */
    boolean _orderAscending = true;

    //////////////////////////////////////////////////////////////////////
    //
    // Constructors
    //
    //////////////////////////////////////////////////////////////////////

    public QueryOptions() {
    }

    /**
     * Nulls in the array, or a null array, are dropped by add.
     */
    public QueryOptions(Filter... filters) {
        add(filters);
    }

    /**
     * A copy whose lists can be changed without touching the source.
     */
    public QueryOptions(QueryOptions src) {
        // A null source gives default options, with empty lists and ascending order preset.
        if (src != null) {
            // Filters, group-bys and owner scopes are copied as references into new lists, so the
            // copy owns its lists but shares the Filter and owner objects. Orderings are rebuilt
            // one by one, so setOrderAscending on the copy cannot flip an Ordering held by the
            // source.
            _filters.addAll(src._filters);
            for (Ordering o : src._orderings)
                _orderings.add(new Ordering(o._column, o._ascending, o._ignoreCase));
            _groupBys.addAll(src._groupBys);
            _ownerScopes.addAll(src._ownerScopes);
            _firstRow = src._firstRow;
            _resultLimit = src._resultLimit;
            _distinct = src._distinct;
            _cloneResults = src._cloneResults;
            _flushBeforeQuery = src._flushBeforeQuery;
            _scopeResults = src._scopeResults;
            _orderAscending = src._orderAscending;
        }
    }

    public static QueryOptions getInstance() {
        return new QueryOptions();
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Filters
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Add filters; null filters are skipped.
     */
    public QueryOptions add(Filter... filters) {
        if (filters != null) {
            for (Filter f : filters) {
                if (f != null)
                    _filters.add(f);
            }
        }
        return this;
    }

    public QueryOptions addFilter(Filter f) {
        return add(f);
    }

    /**
     * The live list of filters.
     */
    public List<Filter> getFilters() {
        return _filters;
    }

    public void setFilters(List<Filter> filters) {
        // Keeps a copy of the given list, so later changes to the caller's list do not reach these
        // options.
        _filters = (filters == null) ? new ArrayList<Filter>() : new ArrayList<Filter>(filters);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Ordering
    //
    //////////////////////////////////////////////////////////////////////

    public QueryOptions addOrdering(String column, boolean ascending) {
        return addOrdering(column, ascending, false);
    }

    public QueryOptions addOrdering(String column, boolean ascending, boolean ignoreCase) {
        // A null column is ignored rather than stored as an ordering.
        if (column != null)
            _orderings.add(new Ordering(column, ascending, ignoreCase));
        return this;
    }

    public List<Ordering> getOrderings() {
        return _orderings;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void setOrderings(List orderings) {
        // The list is copied but its elements are not checked, so it must hold only Ordering
        // objects.
        _orderings = (orderings == null) ? new ArrayList<Ordering>() : new ArrayList<Ordering>(orderings);
    }

    /**
     * Replace the orderings with one on this column, in the direction set
     * by setOrderAscending (ascending unless told otherwise).
     */
    public void setOrderBy(String column) {
        // A fresh list is used instead of clearing the old one, so a list obtained earlier through
        // getOrderings keeps its old contents. A null column leaves no ordering at all.
        _orderings = new ArrayList<Ordering>();
        if (column != null)
            _orderings.add(new Ordering(column, _orderAscending));
    }

    /**
     * Set the direction of the ordering set by setOrderBy, now or later.
     */
    public void setOrderAscending(boolean ascending) {
        _orderAscending = ascending;
        // When exactly one ordering exists it is flipped in place, however it was added; with zero
        // or several orderings only the remembered direction changes. For example
        // addOrdering("name", false) then setOrderAscending(true) leaves name ascending. Since
        // setOrderings copies only the list, the Ordering changed here may be one the caller still
        // holds.
        if (_orderings.size() == 1)
            _orderings.get(0).setAscending(ascending);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Grouping
    //
    //////////////////////////////////////////////////////////////////////

    public void addGroupBy(String property) {
        if (property != null)
            _groupBys.add(property);
    }

    public List<String> getGroupBys() {
        return _groupBys;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void setGroupBys(List groupBys) {
        _groupBys = (groupBys == null) ? new ArrayList<String>() : new ArrayList<String>(groupBys);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Paging and result handling
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The index of the first result returned, 0 for the first.
     */
    public void setFirstRow(int row) {
        // Negative rows are clamped to 0, so setFirstRow(-5) starts at the first result.
        _firstRow = Math.max(0, row);
    }

    public int getFirstRow() {
        return _firstRow;
    }

    /**
     * The most results returned; 0 or less means no limit.
     */
    public void setResultLimit(int limit) {
        // Negative limits become 0, the no-limit value, so getResultLimit never returns a negative
        // number.
        _resultLimit = Math.max(0, limit);
    }

    public int getResultLimit() {
        return _resultLimit;
    }

    public void setDistinct(boolean b) {
        _distinct = b;
    }

    public boolean isDistinct() {
        return _distinct;
    }

    /**
     * Ask for results detached from the context's cache, so they may be
     * kept after the context is decached.
     */
    public void setCloneResults(boolean b) {
        _cloneResults = b;
    }

    public boolean isCloneResults() {
        return _cloneResults;
    }

    public void setFlushBeforeQuery(boolean b) {
        _flushBeforeQuery = b;
    }

    public boolean isFlushBeforeQuery() {
        return _flushBeforeQuery;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Scoping
    //
    //////////////////////////////////////////////////////////////////////

    public void setScopeResults(boolean b) {
        // Once this is called, getScopeResults no longer returns null, so the choice is no longer
        // left to the context.
        _scopeResults = b;
    }

    public Boolean getScopeResults() {
        return _scopeResults;
    }

    /**
     * Limit the results to the scopes the owner controls.
     */
    public void addOwnerScope(BranoBexObject owner) {
        // Null owners are skipped; adding the same owner twice stores it twice.
        if (owner != null)
            _ownerScopes.add(owner);
    }

    public List<BranoBexObject> getOwnerScopes() {
        return _ownerScopes;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("QueryOptions[");
        b.append("filters=").append(_filters);
        // Filters are always printed, other settings only when they differ from their defaults.
        // The clone, flush and scope flags and the owner scopes are never printed.
        if (!_orderings.isEmpty())
            b.append(", orderings=").append(_orderings);
        if (!_groupBys.isEmpty())
            b.append(", groupBys=").append(_groupBys);
        if (_firstRow > 0)
            b.append(", firstRow=").append(_firstRow);
        if (_resultLimit > 0)
            b.append(", resultLimit=").append(_resultLimit);
        if (_distinct)
            b.append(", distinct");
        b.append("]");
        return b.toString();
    }
}
