/*
 * Supplies the paging, sorting, search and filter settings of a list request to the list services
 * through BaseListServiceContext. Root resources get the settings injected from the query string.
 * Sub-resources read them in the constructor, from the URI info inherited from their parent. The
 * getters clamp start and limit, and getNewestFirstQueryOptions turns the settings into
 * QueryOptions.
 */
package branobex.rest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MultivaluedMap;

import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.service.BaseListServiceContext;
import branobex.tools.Util;
import branobex.web.util.WebUtil;

/**
 * Base of list resources: reads the list's page (start, limit), sort (sort,
 * dir), search text (query) and column key (colKey) from the query, and
 * holds the filters made of the other query parameters.
 */
public abstract class BaseListResource extends BaseResource implements BaseListServiceContext {

    public static final String PARAM_START = "start";
    public static final String PARAM_LIMIT = "limit";
    public static final String PARAM_SORT = "sort";
    public static final String PARAM_DIR = "dir";
    public static final String PARAM_QUERY = "query";
    public static final String PARAM_COL_KEY = "colKey";

    /** The list parameters, which are no filters. */
    private static final Set<String> LIST_PARAMS = new HashSet<String>(Arrays.asList(
        PARAM_START, PARAM_LIMIT, PARAM_SORT, PARAM_DIR, PARAM_QUERY, PARAM_COL_KEY, "_dc", "page"));

    @QueryParam(PARAM_START)
    protected int start;

    @QueryParam(PARAM_LIMIT)
    protected int limit;

    @QueryParam(PARAM_SORT)
    protected String sortBy;

    @QueryParam(PARAM_DIR)
    protected String sortDirection;

    @QueryParam(PARAM_QUERY)
    protected String query;

    @QueryParam(PARAM_COL_KEY)
    protected String colKey;

    private List<Filter> filters;

    public BaseListResource() {
    }

    /**
     * A sub-resource: nothing injects its query parameters, so they are read
     * from the parent's request.
     */
    public BaseListResource(BaseResource parent) {
        super(parent);
        // uriInfo was copied from the parent by super(parent); without it the fields keep their
        // default values.
        if (uriInfo != null) {
            MultivaluedMap<String, String> params = uriInfo.getQueryParameters();
            // A negative start is raised to 0 both here and in getStart, because injected values
            // never pass through this constructor.
            this.start = Math.max(0, Util.otoi(params.getFirst(PARAM_START)));
            this.limit = Util.otoi(params.getFirst(PARAM_LIMIT));
            this.sortBy = params.getFirst(PARAM_SORT);
            this.sortDirection = params.getFirst(PARAM_DIR);
            this.query = params.getFirst(PARAM_QUERY);
            this.colKey = params.getFirst(PARAM_COL_KEY);
        }
    }

    @Override
    public int getStart() {
        // The clamp is needed because an injected start is taken as sent; for example start=-10
        // gives 0.
        return Math.max(0, start);
    }

    /**
     * The limit asked for, bounded (see WebUtil.getResultLimit); 0 (or none
     * given) means no limit.
     */
    @Override
    public int getLimit() {
        // For example, limit=-1 gives 0 (no limit), while limit=50 is passed to
        // WebUtil.getResultLimit to be bounded.
        return (limit <= 0) ? 0 : WebUtil.getResultLimit(limit);
    }

    @Override
    public String getQuery() {
        return query;
    }

    @Override
    public String getSortBy() {
        return sortBy;
    }

    @Override
    public String getSortDirection() {
        return sortDirection;
    }

    @Override
    public List<Filter> getFilters() {
        return filters;
    }

    public void setFilters(List<Filter> filters) {
        // Stores a copy, so later changes to the caller's list do not alter this resource's
        // filters; null stays null.
        this.filters = (filters != null) ? new ArrayList<Filter>(filters) : null;
    }

    /**
     * The query parameters that are not list parameters: the filter values.
     */
    public Map<String, String> getOtherQueryParams() {
        // getQueryParamMap builds a new map on each call, so removing the list keys touches only
        // this map; for example start=0&status=open leaves just status=open.
        Map<String, String> params = getQueryParamMap();
        params.keySet().removeAll(LIST_PARAMS);
        return params;
    }

    /**
     * The asked page, in the asked order (newest first when none is asked).
     */
    protected QueryOptions getNewestFirstQueryOptions() {
        QueryOptions qo = new QueryOptions();
        // The direction is ascending unless dir is DESC in any letter case, so sort=name&dir=desc
        // orders by name descending, and a missing dir means ascending.
        if (getSortBy() != null)
            qo.addOrdering(getSortBy(), !"DESC".equalsIgnoreCase(getSortDirection()));
        else
            qo.addOrdering("created", false);
        qo.setFirstRow(getStart());
        // A zero limit leaves the result limit unset, so every row from the first row on is
        // returned.
        if (getLimit() > 0)
            qo.setResultLimit(getLimit());
        return qo;
    }
}
