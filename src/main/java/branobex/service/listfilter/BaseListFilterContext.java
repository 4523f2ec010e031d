/*
 * Base for the filter logic of a list. It defines the filters the list offers, and it turns a
 * submitted value of a filter into a Filter for the query. Values flow from convertFilter, which
 * splits a list value and joins the results, to convertFilterSingleValue, which picks the
 * comparison by the filter's data type; that in turn uses getSimpleFilter and compare, which map
 * the operation to eq, ne or contains, and postProcessFilters then drops nulls. The value-string
 * helpers flatten lists to comma-separated text and maps to JSON for subclasses that read raw
 * values.
 */
package branobex.service.listfilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.object.BaseAttributeDefinition;
import branobex.object.Filter;
import branobex.object.ObjectAttribute;
import branobex.object.ObjectConfig;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * What a list's filters are and how their values become query filters. The
 * default filters are the subclass's own; the attribute filters come from
 * the searchable attributes of the list's ObjectConfig. A value of a filter
 * is turned into a Filter on the filter's property, by its data type and
 * operation; subclasses take over single properties by overriding
 * {@link #convertFilter} or {@link #convertFilterSingleValue}, and rework the
 * whole list in {@link #postProcessFilters}.
 */
public abstract class BaseListFilterContext {

    private ObjectConfig objectConfig;
    /**
     * No value is set here; it is null until setSuggestUrl is called, and the suggests that
     * subclasses configure use whatever value is set.
     */
    private String suggestUrl;

    /**
     * @param objectConfig The configuration of the listed class; null when the
     *   list has no attribute filters.
     */
    public BaseListFilterContext(ObjectConfig objectConfig) {
        this.objectConfig = objectConfig;
    }

    public ObjectConfig getObjectConfig() {
        return objectConfig;
    }

    /**
     * @return The URL of the suggest resource the filters' suggests call.
     */
    public String getSuggestUrl() {
        return suggestUrl;
    }

    public void setSuggestUrl(String suggestUrl) {
        this.suggestUrl = suggestUrl;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Filter definitions
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The filters the list always offers. None here.
     */
    public List<ListFilterDTO> getDefaultFilters(BranoBexContext context, Locale locale) throws GeneralException {
        return new ArrayList<ListFilterDTO>();
    }

    /**
     * One filter per searchable attribute of the ObjectConfig.
     */
    public List<ListFilterDTO> getObjectAttributeFilters(BranoBexContext context, Locale locale) throws GeneralException {
        List<ListFilterDTO> filters = new ArrayList<ListFilterDTO>();
        // A null ObjectConfig gives no attribute filters at all.
        if (objectConfig != null) {
            for (ObjectAttribute attribute : Util.safeIterable(objectConfig.getSearchableAttributes())) {
                filters.add(createListFilterDTO(attribute, locale));
            }
        }
        return filters;
    }

    /**
     * The filter of an attribute: its name, its displayable name, whether it
     * is multi-valued and the data type of its type.
     */
    protected ListFilterDTO createListFilterDTO(ObjectAttribute attribute, Locale locale) {
        ListFilterDTO.DataTypes type;
        String attType = attribute.getType();
        // Boolean, identity and date attributes keep their own data types, int and long become
        // Number, and every other type, including unknown or null ones, becomes String.
        if (BaseAttributeDefinition.TYPE_BOOLEAN.equals(attType))
            type = ListFilterDTO.DataTypes.Boolean;
        else if (BaseAttributeDefinition.TYPE_IDENTITY.equals(attType))
            type = ListFilterDTO.DataTypes.Identity;
        else if (BaseAttributeDefinition.TYPE_DATE.equals(attType))
            type = ListFilterDTO.DataTypes.Date;
        else if (BaseAttributeDefinition.TYPE_INT.equals(attType) || BaseAttributeDefinition.TYPE_LONG.equals(attType))
            type = ListFilterDTO.DataTypes.Number;
        else
            type = ListFilterDTO.DataTypes.String;
        return new ListFilterDTO(attribute.getName(), attribute.getDisplayableName(locale), attribute.isMultiValued(),
                                 type, locale, true);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Deep links
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Whether the query holds parameters of a deep link (a link into the
     * list naming what to show) that {@link #convertDeepLinksFilters} reads.
     * None here.
     */
    public boolean hasDeepLinksParams(Map<String, String> queryParameters) throws GeneralException {
        return false;
    }

    /**
     * The filters of the deep link parameters; an implementation removes the
     * values it consumes from the map so they are not read as filters again.
     */
    public List<Filter> convertDeepLinksFilters(Map<String, ListFilterValue> filterValueMap, BranoBexContext context)
        throws GeneralException {
        return new ArrayList<Filter>();
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Values to filters
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The filter of a value of a filter. A list of values matches any of
     * them (all of them must differ for NotEquals); a map is passed on as
     * its JSON form.
     *
     * @return The filter, or null when the value asks for nothing.
     */
    public Filter convertFilter(ListFilterDTO filterDTO, ListFilterValue filterValue, BranoBexContext context)
        throws GeneralException {
        ListFilterValue.Operation operation = getOperation(filterValue);
        Object value = filterValue.getValue();
        // A list value becomes one filter per item; items that convert to null are dropped. For
        // example, ["a","b"] with Equals gives or(a, b), and with NotEquals gives and(≠a, ≠b), so
        // that neither value matches.
        if (value instanceof List) {
            List<Filter> filters = new ArrayList<Filter>();
            for (Object item : (List<?>) value) {
                Filter filter = convertFilterSingleValue(filterDTO, toValueString(item), operation, context);
                if (filter != null)
                    filters.add(filter);
            }
            // An empty result means no condition at all, and a single result is returned without
            // an and or or around it.
            if (filters.isEmpty())
                return null;
            if (filters.size() == 1)
                return filters.get(0);
            return ListFilterValue.Operation.NotEquals.equals(operation) ? Filter.and(filters) : Filter.or(filters);
        }
        String valueString = toValueString(value);
        // A null value adds no condition.
        if (valueString == null)
            return null;
        return convertFilterSingleValue(filterDTO, valueString, operation, context);
    }

    /**
     * The filter of one value on the filter's property: booleans, numbers
     * and dates are compared as such, objects and identities by id, and text
     * matches case-insensitively from its start (anywhere for Contains).
     */
    protected Filter convertFilterSingleValue(ListFilterDTO filterDTO, String value, ListFilterValue.Operation operation,
                                              BranoBexContext context) throws GeneralException {
        String property = filterDTO.getProperty();
        ListFilterDTO.DataTypes type = filterDTO.getDataType();
        // A filter with no data type is handled as text.
        if (type == null)
            type = ListFilterDTO.DataTypes.String;
        switch (type) {
            case Boolean:
                return compare(property, Util.otob(value), operation);
            case Number:
                try {
                    long number = Long.parseLong(value.trim());
                    // The smallest fitting type is used: "42" becomes Integer 42, while
                    // "3000000000" does not fit an int and becomes Long.
                    return compare(property, (number == (int) number) ? (Object) Integer.valueOf((int) number) : Long.valueOf(number), operation);
                } catch (NumberFormatException e) {
                    // Text that is not a whole number, such as "4.5" or "abc", is rejected with
                    // the property name in the exception.
                    throw new InvalidParameterException(property);
                }
            case Date:
                try {
                    // A date value is expected as milliseconds since the epoch, written as a whole
                    // number.
                    return compare(property, new java.util.Date(Long.parseLong(value.trim())), operation);
                } catch (NumberFormatException e) {
                    throw new InvalidParameterException(property);
                }
            case Identity:
            case Object:
                return getSimpleFilter(property, value, operation);
            default:
                // For text, Equals is a case-insensitive prefix match, so "jo" matches "John";
                // NotEquals stays an exact ne.
                if (ListFilterValue.Operation.Equals.equals(operation))
                    return Filter.ignoreCase(Filter.like(property, value, Filter.MatchMode.START));
                if (ListFilterValue.Operation.Contains.equals(operation))
                    return Filter.ignoreCase(Filter.like(property, value, Filter.MatchMode.ANYWHERE));
                return getSimpleFilter(property, value, operation);
        }
    }

    /**
     * The filters after all values are converted; nulls are dropped here.
     */
    public List<Filter> postProcessFilters(List<Filter> filters) throws GeneralException {
        List<Filter> result = new ArrayList<Filter>();
        for (Filter filter : Util.safeIterable(filters)) {
            if (filter != null)
                result.add(filter);
        }
        return result;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Helpers
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Equals, NotEquals or Contains (a collection property holding the value)
     * on a property.
     */
    protected Filter getSimpleFilter(String property, String value, ListFilterValue.Operation operation)
        throws GeneralException {
        return compare(property, value, operation);
    }

    private Filter compare(String property, Object value, ListFilterValue.Operation operation) throws GeneralException {
        // A null operation is treated as Equals; any operation other than Equals, NotEquals or
        // Contains throws InvalidParameterException.
        if (operation == null || ListFilterValue.Operation.Equals.equals(operation))
            return Filter.eq(property, value);
        if (ListFilterValue.Operation.NotEquals.equals(operation))
            return Filter.ne(property, value);
        if (ListFilterValue.Operation.Contains.equals(operation))
            return Filter.contains(property, value);
        throw new InvalidParameterException("operation " + operation + " is not supported for " + property);
    }

    /**
     * The value as one string: a list as comma-separated values, a map as
     * JSON.
     */
    protected String getValueString(ListFilterValue filterValue) {
        return (filterValue != null) ? toValueString(filterValue.getValue()) : null;
    }

    /**
     * The value as one string, taking the key's entry of a map value (or of
     * each map in a list value).
     */
    protected String getValueString(ListFilterValue filterValue, String key) {
        Object value = (filterValue != null) ? filterValue.getValue() : null;
        // A map value gives the key's entry, or null when the key is missing.
        if (value instanceof Map)
            return Util.otos(((Map<?, ?>) value).get(key));
        if (value instanceof List) {
            List<String> values = new ArrayList<String>();
            for (Object item : (List<?>) value) {
                // Within a list value, map items give the key's entry and other items are used as
                // they are; items whose result is null are skipped before the rest are joined as
                // comma-separated values.
                Object v = (item instanceof Map) ? ((Map<?, ?>) item).get(key) : item;
                if (v != null)
                    values.add(v.toString());
            }
            return Util.listToCsv(values);
        }
        return toValueString(value);
    }

    /**
     * The values as a list: each item of a list value, or the parts of a
     * comma-separated string.
     */
    protected List<String> getValueStringList(ListFilterValue filterValue) {
        Object value = (filterValue != null) ? filterValue.getValue() : null;
        List<String> values = new ArrayList<String>();
        // List items that become null are left out; a value that is not a list is turned into one
        // string first and then split on commas, so a map value is split from its JSON form.
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                String s = toValueString(item);
                if (s != null)
                    values.add(s);
            }
        } else if (value != null) {
            values.addAll(Util.csvToList(toValueString(value)));
        }
        return values;
    }

    /**
     * @return True when the value is the JSON form of a map.
     */
    protected boolean isJsonMap(String value) {
        // The prefix test runs first, so text that cannot be a JSON map is rejected without being
        // parsed.
        return value != null && value.trim().startsWith("{") && JsonHelper.isValid(value);
    }

    private static ListFilterValue.Operation getOperation(ListFilterValue filterValue) {
        // A value submitted without an operation is compared with Equals.
        return (filterValue.getOperation() != null) ? filterValue.getOperation() : ListFilterValue.Operation.Equals;
    }

    private static String toValueString(Object value) {
        if (value == null)
            return null;
        // Maps are checked before lists, and any other value falls back to its toString.
        if (value instanceof Map)
            return JsonHelper.toJson(value);
        if (value instanceof List)
            return Util.listToCsv((List<?>) value);
        return value.toString();
    }
}
