/*
 * Builds the identity report. getDataSource reads the inputs once, turns them into a list of
 * filters with buildFilters, and passes the filters and inputs to an IdentityDataSource along with
 * the executor's locale, time zone and context. Each filter is a separate entry in one list, so an
 * identity must pass all of them. Several values within one input only widen that input, through
 * "in" or "or". Inputs that are missing or empty add no filter, so with no inputs every
 * non-workgroup identity is reported.
 */
package branobex.reporting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.reporting.datasource.IdentityDataSource;
import branobex.reporting.datasource.TopLevelDataSource;
import branobex.tools.GeneralException;

/**
 * Report on identities. Workgroups are never listed; the inputs narrow the identities:
 * "identities" (ids), "managers" (manager ids), "inactive" (true or false), and "name"
 * and "displayName" (prefixes, ignoring case).
 */
public class UserReport extends JasperExecutor {

    public UserReport() {
    }

    @Override
    protected TopLevelDataSource getDataSource() throws GeneralException {
        Attributes<String, Object> inputs = getInputs();
        IdentityDataSource ds = new IdentityDataSource(buildFilters(inputs), getLocale(), getTimeZone(), inputs);
        // The context is set after construction, so the data source gets it only once this call
        // has run.
        ds.setContext(getContext());
        return ds;
    }

    /**
     * The identity filters the inputs ask for.
     */
    protected List<Filter> buildFilters(Attributes<String, Object> inputs) throws GeneralException {
        List<Filter> filters = new ArrayList<Filter>();
        // This filter is always added, whatever the inputs, so even an empty input map never lists
        // workgroups.
        filters.add(Filter.eq("workgroup", false));
        addEQFilter(filters, inputs, "identities", "id", null);
        addEQFilter(filters, inputs, "managers", "manager.id", null);
        // With defaultValue null, an absent "inactive" input reports active and inactive
        // identities alike.
        addEQFilter(filters, inputs, "inactive", "inactive", null);
        addLikeFilter(filters, inputs, "name", "name", null);
        addLikeFilter(filters, inputs, "displayName", "displayName", null);
        return filters;
    }

    /**
     * Adds a case-insensitive like filter on the property for the input's value; a list
     * of values matches any of them. mode defaults to a prefix match. Nothing is added
     * when the input is empty.
     */
    protected void addLikeFilter(List<Filter> filters, Attributes<String, Object> inputs, String inputKey,
                                 String property, Filter.MatchMode mode) {
        if (inputs == null) {
            return;
        }
        // getStringList gives the input as a list of strings. Blank entries are dropped below, and
        // if every entry is blank no filter is added.
        List<String> values = inputs.getStringList(inputKey);
        if (values == null || values.isEmpty()) {
            return;
        }
        Filter.MatchMode matchMode = (mode != null) ? mode : Filter.MatchMode.START;
        List<Filter> likes = new ArrayList<Filter>();
        for (String value : values) {
            if (value != null && !value.trim().isEmpty()) {
                likes.add(Filter.ignoreCase(Filter.like(property, value.trim(), matchMode)));
            }
        }
        // One match is added as it is; several are joined with or. For example, names "ab" and
        // "cd" give name starting with ab or name starting with cd, both ignoring case.
        if (likes.size() == 1) {
            filters.add(likes.get(0));
        } else if (likes.size() > 1) {
            filters.add(Filter.or(likes));
        }
    }

    /**
     * Adds an equality filter on the property for the input's value: a single value is
     * compared as given (a string as a comma separated list), several values with "in".
     * When the input is empty, defaultValue is compared instead, or nothing is added if
     * that is null.
     */
    protected void addEQFilter(List<Filter> filters, Attributes<String, Object> inputs, String inputKey,
                               String property, Object defaultValue) {
        Object value = (inputs != null) ? inputs.get(inputKey) : null;
        // A string input is split into values by getStringList. So "id1,id2" becomes two values
        // and reaches the "in" branch, while "id1" stays a single value.
        if (value instanceof String) {
            List<String> values = inputs.getStringList(inputKey);
            value = (values == null || values.isEmpty()) ? null : (values.size() == 1 ? values.get(0) : values);
        }
        // A collection of one element is reduced to that element, so it is compared with eq rather
        // than in. An empty one counts as no value and falls back to defaultValue.
        if (value instanceof Collection) {
            Collection<?> values = (Collection<?>) value;
            if (values.isEmpty()) {
                value = null;
            } else if (values.size() == 1) {
                value = values.iterator().next();
            } else {
                filters.add(Filter.in(property, values));
                return;
            }
        }
        if (value == null) {
            value = defaultValue;
        }
        if (value != null) {
            filters.add(Filter.eq(property, value));
        }
    }
}
