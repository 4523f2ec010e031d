package branobex.service;

import java.util.List;

import branobex.object.Filter;
import branobex.web.UserContext;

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
}
