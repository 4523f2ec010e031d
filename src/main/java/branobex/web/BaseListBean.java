/*
 * Lists one class of objects a page at a time. getObjects builds QueryOptions from the request's
 * start, limit, sort and dir parameters and asks the context for that page. getColumns reads the
 * list's column layout from a UIConfig entry. Subclasses set the class through their type argument
 * or setScope, and may override getDefaultSortColumn and getColumnConfigKey.
 */
package branobex.web;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import branobex.object.BranoBexObject;
import branobex.object.ColumnConfig;
import branobex.object.QueryOptions;
import branobex.object.UIConfig;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.web.util.WebUtil;

/**
 * The base of beans that list the objects of one class, a page at a time:
 * the request parameters "start", "limit", "sort" and "dir" choose the page
 * and its order.
 */
public class BaseListBean<E extends BranoBexObject> extends BaseBean {

    public static final String PARAM_START = "start";
    public static final String PARAM_LIMIT = "limit";
    public static final String PARAM_SORT = "sort";
    public static final String PARAM_DIR = "dir";

    private Class<E> _scope;

    @SuppressWarnings("unchecked")
    public BaseListBean() {
        super();
        // This is null when the subclass gives no type argument, and getObjects then throws until
        // setScope is called.
        _scope = (Class<E>) getTypeArgument(getClass());
    }

    /**
     * The class of the listed objects; by default the bean's type argument.
     */
    public void setScope(Class<E> scope) {
        _scope = scope;
    }

    public Class<E> getScope() {
        return _scope;
    }

    /**
     * The request parameters, empty outside a request.
     */
    public Map<String, String> getRequestParam() {
        javax.faces.context.ExternalContext ec = getExternalContext();
        // Outside a faces request the empty map makes every parameter read as null, so the query
        // options fall back to their defaults.
        return (ec != null) ? ec.getRequestParameterMap() : Collections.<String, String>emptyMap();
    }

    /**
     * The page and order the request asks for; ordered by the default sort
     * column when none is requested.
     */
    public QueryOptions getQueryOptions() throws GeneralException {
        Map<String, String> params = getRequestParam();
        QueryOptions qo = new QueryOptions();
        int start = Util.atoi(params.get(PARAM_START));
        // Only a positive start sets the first row; a start of 0 or below leaves it unset.
        if (start > 0)
            qo.setFirstRow(start);
        qo.setResultLimit(WebUtil.getResultLimit(Util.atoi(params.get(PARAM_LIMIT))));

        String sort = params.get(PARAM_SORT);
        if (Util.isNullOrEmpty(sort))
            sort = getDefaultSortColumn();
        if (!Util.isNullOrEmpty(sort))
            qo.addOrdering(sort, !"DESC".equalsIgnoreCase(params.get(PARAM_DIR)));
        return qo;
    }

    /**
     * The objects of the requested page.
     */
    public List<E> getObjects() throws GeneralException {
        // The method fails, naming the bean's class, rather than querying with no class.
        if (_scope == null)
            throw new GeneralException("No class to list in " + getClass().getName());
        return getContext().getObjects(_scope, getQueryOptions());
    }

    /**
     * The column to order by when the request names none; none by default.
     */
    public String getDefaultSortColumn() throws GeneralException {
        return null;
    }

    /**
     * The UIConfig entry holding the list's columns; none by default.
     */
    public String getColumnConfigKey() {
        return null;
    }

    /**
     * The columns of the list from the UIConfig entry, or none.
     */
    public List<ColumnConfig> getColumns() {
        List<ColumnConfig> columns = new ArrayList<ColumnConfig>();
        String key = getColumnConfigKey();
        UIConfig config = (key != null) ? UIConfig.getUIConfig() : null;
        Object value = (config != null) ? config.getObject(key) : null;
        // Anything that is not a list, and any element that is not a ColumnConfig, is skipped. A
        // missing or malformed entry therefore yields an empty column list, not an error.
        if (value instanceof List) {
            for (Object o : (List<?>) value) {
                if (o instanceof ColumnConfig)
                    columns.add((ColumnConfig) o);
            }
        }
        return columns;
    }
}
