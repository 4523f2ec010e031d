/*
 * Abstract base for the computed columns of certification item lists. A column is first bound by
 * init to a ViewEvaluationContext and a ColumnConfig. The list then calls getProjectionColumns to
 * decide what each row holds, and getValue once per row; subclasses can reach the item behind a
 * row through getCertificationItem. Both fields stay null until init, and the helpers fall back
 * rather than fail in that case.
 */
package branobex.web.view.certification;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import branobex.object.CertificationItem;
import branobex.object.ColumnConfig;
import branobex.tools.GeneralException;
import branobex.web.view.ViewEvaluationContext;

/**
 * Base of the computed columns of the certification item lists. The list
 * projects the columns the column asks for (its own property and the item
 * id), then asks the column for its value in each result row.
 */
public abstract class CertificationItemColumn {

    /**
     * Row key of the certification item id.
     */
    public static final String COL_ID = "id";

    /**
     * Row key of the certification item itself, for lists that hold the
     * items (they are stored inside their certification).
     */
    public static final String COL_ITEM = "item";

    /**
     * Null until init; getLocale, getTimeZone and getCertificationItem each check for that before
     * using it.
     */
    private ViewEvaluationContext context;
    private ColumnConfig columnConfig;

    /**
     * Bind the column to the view it is computed for and its configuration.
     */
    public void init(ViewEvaluationContext context, ColumnConfig columnConfig) {
        this.context = context;
        this.columnConfig = columnConfig;
    }

    public ViewEvaluationContext getContext() {
        return context;
    }

    protected Locale getLocale() {
        return (context != null) ? context.getLocale() : Locale.getDefault();
    }

    protected TimeZone getTimeZone() {
        return (context != null) ? context.getTimeZone() : TimeZone.getDefault();
    }

    /**
     * The properties the list must project for this column: the configured
     * property, then the item id.
     */
    public List<String> getProjectionColumns() throws GeneralException {
        // Property "status" gives [status, id]; property "id" gives just [id], because the
        // contains check stops a duplicate; no config or no property gives [id]. A fresh list is
        // built on each call, so callers may change it.
        List<String> cols = new ArrayList<String>();
        if (columnConfig != null && columnConfig.getProperty() != null)
            cols.add(columnConfig.getProperty());
        if (!cols.contains(COL_ID))
            cols.add(COL_ID);
        return cols;
    }

    /**
     * The column's value in the result row.
     */
    public abstract Object getValue(Map<String, Object> row) throws GeneralException;

    /**
     * The certification item of the row: the one it holds, else read by its
     * id; null when the row has neither or the item is gone.
     */
    protected CertificationItem getCertificationItem(Map<String, Object> row) throws GeneralException {
        // A held item wins and no lookup is made; the id is used only when the row has no
        // CertificationItem under COL_ITEM.
        Object item = (row != null) ? row.get(COL_ITEM) : null;
        if (item instanceof CertificationItem)
            return (CertificationItem) item;
        Object id = (row != null) ? row.get(COL_ID) : null;
        // Without init there is no context to read through, so even a row with an id gives null.
        if (id == null || context == null)
            return null;
        // toString lets any id type found in the row, a number for example, serve as the lookup
        // key.
        return context.getBranoBexContext().getObjectById(CertificationItem.class, id.toString());
    }
}
