/*
 * Answers a suggest box by searching the bean's class for names that start with the typed text,
 * ignoring case, ordered by name and capped by the limit parameter. getResults runs a projection
 * search over id and name, and convertRow turns each row into a map keyed by column.
 */
package branobex.web;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import branobex.object.BranoBexObject;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.web.util.WebUtil;

/**
 * The base of suggest boxes: the objects of the bean's class whose name
 * starts with the request parameter "query", each row as a map of its
 * columns (id, name and displayName).
 */
public class BaseObjectSuggestBean<E extends BranoBexObject> extends BaseBean {

    public static final String PARAM_QUERY = "query";
    public static final String PARAM_LIMIT = "limit";

    private static final List<String> COLUMNS = Arrays.asList("id", "name");

    public BaseObjectSuggestBean() {
        super();
    }

    /**
     * The class of the suggested objects: the bean's type argument.
     */
    protected Class<?> getScope() {
        return getTypeArgument(getClass());
    }

    /**
     * The suggestions for the typed text, ordered by name.
     */
    public List<Map<String, Object>> getResults() throws GeneralException {
        QueryOptions qo = new QueryOptions();
        String query = getRequestParameter(PARAM_QUERY);
        // Without query text no filter is added, so the first page of all objects, ordered by
        // name, is returned.
        if (!Util.isNullOrEmpty(query))
            qo.addFilter(Filter.ignoreCase(Filter.like("name", query.trim(), Filter.MatchMode.START)));
        qo.addOrdering("name", true);
        qo.setResultLimit(WebUtil.getResultLimit(Util.atoi(getRequestParameter(PARAM_LIMIT))));

        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        Iterator<Object[]> it = getContext().search(getScope(), qo, COLUMNS);
        while (it.hasNext())
            rows.add(convertRow(it.next(), COLUMNS));
        return rows;
    }

    /**
     * One result row as a map from column to value, with "displayName"
     * falling back to the name.
     */
    public Map<String, Object> convertRow(Object[] row, List cols) throws GeneralException {
        Map<String, Object> data = new HashMap<String, Object>();
        // The loop stops at the shorter of columns and row, so a short row leaves the later
        // columns out of the map.
        for (int i = 0; i < cols.size() && i < row.length; i++)
            data.put(String.valueOf(cols.get(i)), row[i]);
        // With the default columns displayName is never present, so it always takes the name; for
        // example {id, name=Ann} gains displayName=Ann. A caller that passes its own displayName
        // column keeps that value unless it is null.
        if (data.get("displayName") == null)
            data.put("displayName", data.get("name"));
        return data;
    }
}
