/*
 * Describes a paged, sorted, searchable and filtered list request on top of the user context. It
 * also maps the sort key the UI asks for to a stored property through the list's column configs.
 * Callers pass the columns to getSorters, which turns the request into at most one Sorter.
 */
package branobex.service;

import java.util.ArrayList;
import java.util.List;

import branobex.object.ColumnConfig;
import branobex.object.Filter;
import branobex.tools.Util;
import branobex.web.UserContext;
import branobex.web.util.Sorter;

/**
 * What a list service needs to know of the list asked for: the user, the
 * page (start and limit), the sort, a search text and the filters.
 */
public interface BaseListServiceContext extends UserContext {

    /** The first row of the page, from 0. */
    int getStart();

    /** The most rows to return; 0 for no limit. */
    int getLimit();

    /** The search text, or null. */
    String getQuery();

    /** The property to sort by, or null. */
    String getSortBy();

    /** "ASC" or "DESC"; ascending when null. */
    String getSortDirection();

    /** Filters to add to the query; may be null. */
    List<Filter> getFilters();

    /**
     * The sort asked for, on the property of the column whose data index it
     * names (or on the named property itself); none when no sort is asked for.
     */
    default List<Sorter> getSorters(List<ColumnConfig> columns) {
        List<Sorter> sorters = new ArrayList<Sorter>();
        String sortBy = getSortBy();
        if (Util.isNotNullOrEmpty(sortBy)) {
            String property = sortBy;
            for (ColumnConfig column : Util.safeIterable(columns)) {
                // A data index matches only when its column also names a non-empty property. For
                // example, sortBy "owner" with a column of data index "owner" and property
                // "owner.name" sorts on "owner.name"; with no such column it sorts on "owner"
                // itself.
                if (sortBy.equals(column.getDataIndex()) && Util.isNotNullOrEmpty(column.getProperty())) {
                    property = column.getProperty();
                    break;
                }
            }
            sorters.add(new Sorter(property, getSortDirection()));
        }
        return sorters;
    }
}
