package branobex.service;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.object.BranoBexObject;
import branobex.object.ColumnConfig;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * Base of the services behind the UI's lists: builds the query of the list
 * asked for (page, sort, filters), reads the projected columns as maps, counts
 * the matches, and writes rows out as CSV.
 */
public class BaseListService<T extends BaseListServiceContext> {

    protected BranoBexContext context;
    protected T listServiceContext;
    protected ListServiceColumnSelector columnSelector;

    public BaseListService(BranoBexContext context, T listServiceContext, ListServiceColumnSelector columnSelector) {
        this.context = context;
        this.listServiceContext = listServiceContext;
        this.columnSelector = columnSelector;
    }

    public BranoBexContext getContext() {
        return context;
    }

    public T getListServiceContext() {
        return listServiceContext;
    }

    /**
     * Rows built in memory, sorted on the asked column as text (ignoring case,
     * rows without the value first) and cut to the asked page.
     */
    protected List<Map<String, Object>> trimAndSortResults(List<Map<String, Object>> rows) throws GeneralException {
        List<Map<String, Object>> sorted = new ArrayList<Map<String, Object>>(rows);
        String sortBy = (listServiceContext != null) ? listServiceContext.getSortBy() : null;
        if (Util.isNotNullOrEmpty(sortBy)) {
            String key = Util.getJsonSafeKey(sortBy);
            Comparator<Map<String, Object>> cmp = Comparator.comparing((Map<String, Object> row) -> Util.otos(row.get(key)),
                                                                       Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER));
            if ("DESC".equalsIgnoreCase(listServiceContext.getSortDirection()))
                cmp = cmp.reversed();
            sorted.sort(cmp);
        }
        return page(sorted);
    }

    /**
     * The asked page of rows that are already in order.
     */
    protected <E> List<E> page(List<E> rows) {
        int first = (listServiceContext != null) ? Math.max(0, listServiceContext.getStart()) : 0;
        int limit = (listServiceContext != null) ? listServiceContext.getLimit() : 0;
        int end = (limit > 0) ? Math.min(rows.size(), first + limit) : rows.size();
        return (first < end) ? new ArrayList<E>(rows.subList(first, end)) : new ArrayList<E>();
    }

    /**
     * Query options of the list asked for: its filters, its sort and its page.
     */
    protected QueryOptions createQueryOptions() throws GeneralException {
        QueryOptions qo = new QueryOptions();
        if (listServiceContext != null) {
            for (Filter filter : Util.safeIterable(listServiceContext.getFilters())) {
                qo.add(filter);
            }
            String sortBy = listServiceContext.getSortBy();
            if (Util.isNotNullOrEmpty(sortBy))
                qo.addOrdering(sortBy, !"DESC".equalsIgnoreCase(listServiceContext.getSortDirection()));
            if (listServiceContext.getStart() > 0)
                qo.setFirstRow(listServiceContext.getStart());
            if (listServiceContext.getLimit() > 0)
                qo.setResultLimit(listServiceContext.getLimit());
        }
        return qo;
    }

    /**
     * The number of objects matching, all pages together.
     */
    public int countResults(Class<? extends BranoBexObject> cls, QueryOptions qo) throws GeneralException {
        QueryOptions countOptions = new QueryOptions(qo);
        countOptions.setFirstRow(0);
        countOptions.setResultLimit(0);
        countOptions.setOrderings(new ArrayList());
        return context.countObjects(cls, countOptions);
    }

    /**
     * The rows of the page: the selector's projection columns of each match,
     * as a map from column to value.
     */
    protected List<Map<String, Object>> getResults(Class<?> cls, QueryOptions qo) throws GeneralException {
        List<String> columns = columnSelector.getProjectionColumns();
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        Iterator<Object[]> it = context.search(cls, qo, columns);
        while (it.hasNext()) {
            Object[] values = it.next();
            Map<String, Object> row = new HashMap<String, Object>();
            for (int i = 0; i < columns.size() && i < values.length; i++) {
                row.put(Util.getJsonSafeKey(columns.get(i)), values[i]);
            }
            rows.add(row);
        }
        return rows;
    }

    /**
     * Rows as CSV: a header of the columns' header keys (their texts in the
     * user's language), then each row's value
     * of each column (by data index, else property), quoted where needed.
     */
    protected String exportToCSV(List<Map<String, Object>> rows, List<ColumnConfig> columns) throws GeneralException {
        StringBuilder csv = new StringBuilder();
        List<String> keys = new ArrayList<String>();
        for (ColumnConfig column : Util.safeIterable(columns)) {
            keys.add(Util.isNotNullOrEmpty(column.getDataIndex()) ? column.getDataIndex() : column.getProperty());
            appendCsvValue(csv, keys.size() > 1, Util.isNotNullOrEmpty(column.getHeaderKey())
                ? new Message(column.getHeaderKey()).getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                : keys.get(keys.size() - 1));
        }
        csv.append('\n');
        for (Map<String, Object> row : Util.safeIterable(rows)) {
            for (int i = 0; i < keys.size(); i++) {
                appendCsvValue(csv, i > 0, Util.otos(row.get(keys.get(i))));
            }
            csv.append('\n');
        }
        return csv.toString();
    }

    private static void appendCsvValue(StringBuilder csv, boolean comma, String value) {
        if (comma)
            csv.append(',');
        if (value == null)
            return;
        if (value.indexOf(',') >= 0 || value.indexOf('"') >= 0 || value.indexOf('\n') >= 0 || value.indexOf('\r') >= 0)
            csv.append('"').append(value.replace("\"", "\"\"")).append('"');
        else
            csv.append(value);
    }
}
