/*
 * Supplies a list's columns from the UIConfig entry named by the column key, and builds the
 * projection for them with "id" always first and no duplicates.
 */
package branobex.service;

import java.util.ArrayList;
import java.util.List;

import branobex.object.ColumnConfig;
import branobex.object.UIConfig;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Takes a list's columns from the UIConfig, under the list's column key, and
 * projects the property of each (always with the id).
 */
public class BaseListResourceColumnSelector implements ListServiceColumnSelector {

    private final String columnsKey;

    public BaseListResourceColumnSelector(String columnsKey) {
        this.columnsKey = columnsKey;
    }

    @Override
    public String getColumnsKey() {
        return columnsKey;
    }

    @Override
    public List<ColumnConfig> getColumns() throws GeneralException {
        List<ColumnConfig> columns = new ArrayList<ColumnConfig>();
        UIConfig config = UIConfig.getUIConfig();
        // No UIConfig or no key yields an empty column list rather than an error.
        Object value = (config != null && columnsKey != null) ? config.getObject(columnsKey) : null;
        // A value that is not a list, and entries that are not ColumnConfig, are skipped silently.
        if (value instanceof List) {
            for (Object o : (List<?>) value) {
                if (o instanceof ColumnConfig)
                    columns.add((ColumnConfig) o);
            }
        }
        return columns;
    }

    @Override
    public List<String> getProjectionColumns() throws GeneralException {
        List<String> projection = new ArrayList<String>();
        // "id" is always first, so each projected row carries the object id.
        addColumnToProjectionList("id", projection);
        for (ColumnConfig column : getColumns()) {
            // The property wins over the data index; a column with neither adds nothing.
            String property = Util.isNotNullOrEmpty(column.getProperty()) ? column.getProperty() : column.getDataIndex();
            if (Util.isNotNullOrEmpty(property))
                addColumnToProjectionList(property, projection);
        }
        return projection;
    }

    /**
     * Add the column unless the list holds it already.
     */
    protected void addColumnToProjectionList(String column, List<String> columns) {
        // Keeps the first occurrence only, so a column whose property is "id" does not repeat it.
        if (column != null && !columns.contains(column))
            columns.add(column);
    }
}
