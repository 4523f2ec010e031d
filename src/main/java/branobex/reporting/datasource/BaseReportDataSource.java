/*
 * Turns the objects of one class into report rows, one row at a time. The first call to next opens
 * an incremental iterator over the query from getQueryOptions. Each object it yields is passed to
 * the subclass's getRows, and those rows are buffered in pending and handed out one per next call
 * as current, which getFieldValue reads. The context is resolved on first use and then kept, so
 * setContext only takes effect when it is called before the first next.
 */
package branobex.reporting.datasource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.IncrementalObjectIterator;
import branobex.object.Attributes;
import branobex.object.BranoBexObject;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;

/**
 * Base of the report data sources that list the objects of one class matching the
 * report's filters, each object giving one or more rows. A row is a map from report
 * field name to value. Objects are read one at a time as the report fills, through the
 * context current on the filling thread unless one was set.
 *
 * @param <T> the class of the objects the report lists
 */
public abstract class BaseReportDataSource<T extends BranoBexObject> implements TopLevelDataSource {

    protected final Class<T> objectClass;
    /**
     * Never null after construction; a given list is kept as the same reference, not copied.
     */
    protected final List<Filter> filters;
    protected final Locale locale;
    protected final TimeZone timeZone;
    /**
     * Never null; subclasses read report-specific inputs from it in getRows.
     */
    protected final Attributes<String, Object> inputs;

    /**
     * Filled by setContext or, on first use, by getContext; once set it is reused for every later
     * read.
     */
    private BranoBexContext context;
    /**
     * Null until the first next, then built once, so filters changed after that point do not alter
     * the query.
     */
    private Iterator<T> objects;
    /**
     * Starts empty so that the first next goes straight to reading objects.
     */
    private Iterator<Map<String, Object>> pending = Collections.emptyIterator();
    /**
     * The row last returned by next; null before the first row and again once next has returned
     * false.
     */
    private Map<String, Object> current;

    protected BaseReportDataSource(Class<T> objectClass, List<Filter> filters, Locale locale,
                                   TimeZone timeZone, Attributes<String, Object> inputs) {
        this.objectClass = objectClass;
        // A null filter list means no filters, so every object of the class is listed, ordered by
        // name.
        this.filters = (filters != null) ? filters : new ArrayList<Filter>();
        this.locale = (locale != null) ? locale : Locale.getDefault();
        this.timeZone = (timeZone != null) ? timeZone : TimeZone.getDefault();
        this.inputs = (inputs != null) ? inputs : new Attributes<String, Object>();
    }

    /** Uses the given context instead of the one current on the filling thread. */
    public void setContext(BranoBexContext context) {
        this.context = context;
    }

    protected BranoBexContext getContext() throws GeneralException {
        // Looked up only once; a different context current on a later thread is not picked up.
        if (context == null) {
            context = BranoBexFactory.getCurrentContext();
        }
        return context;
    }

    /**
     * The query for the listed objects: the report filters, ordered by name.
     */
    protected QueryOptions getQueryOptions() {
        QueryOptions qo = new QueryOptions();
        for (Filter f : filters) {
            qo.add(f);
        }
        // Rows come out in object-name order, and all rows of one object stay together because
        // they are drained from pending before the next object is read.
        qo.addOrdering("name", true);
        return qo;
    }

    /**
     * The rows one listed object gives; an empty list skips the object.
     */
    protected abstract List<Map<String, Object>> getRows(T object) throws GeneralException;

    @Override
    public boolean next() throws JRException {
        try {
            // Opening the query lazily means constructing the data source does no reads.
            if (objects == null) {
                objects = new IncrementalObjectIterator<T>(getContext(), objectClass, getQueryOptions());
            }
            // Skips objects that give no rows. Example: A gives 0 rows and B gives 2. The first
            // next reads A and then B and returns B's first row; the second next returns B's
            // second row without reading any further objects.
            while (!pending.hasNext() && objects.hasNext()) {
                List<Map<String, Object>> rows = getRows(objects.next());
                // A null list is treated like an empty one; pending keeps its exhausted iterator
                // and the loop moves on.
                if (rows != null) {
                    pending = rows.iterator();
                }
            }
        } catch (GeneralException e) {
            // Any read failure surfaces to the report filler as a JRException, which stops the
            // fill.
            throw new JRException(e);
        }
        // When both pending and the objects are exhausted, current becomes null and getFieldValue
        // returns null from then on.
        current = pending.hasNext() ? pending.next() : null;
        return current != null;
    }

    @Override
    public Object getFieldValue(JRField field) throws JRException {
        return getFieldValue(field.getName());
    }

    /** The value of a field of the current row; null before the first row. */
    public Object getFieldValue(String name) {
        // A field name the row does not hold also reads as null rather than failing.
        return (current != null) ? current.get(name) : null;
    }

    /**
     * The standard identity fields of a row: id, name, displayName, firstname, lastname,
     * email, inactive and manager (its name).
     */
    protected static Map<String, Object> identityRow(Identity identity) {
        // Insertion order is kept, and subclasses put their own columns after these standard ones.
        Map<String, Object> row = new LinkedHashMap<String, Object>();
        row.put("id", identity.getId());
        row.put("name", identity.getName());
        row.put("displayName", identity.getDisplayableName());
        row.put("firstname", identity.getFirstname());
        row.put("lastname", identity.getLastname());
        row.put("email", identity.getEmail());
        row.put("inactive", identity.isInactive());
        // An identity without a manager gets a null manager field.
        row.put("manager", (identity.getManager() != null) ? identity.getManager().getName() : null);
        return row;
    }
}
