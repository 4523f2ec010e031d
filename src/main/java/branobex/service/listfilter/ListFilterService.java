/*
 * Turns a list's filter context into the filter definitions sent to the UI, and turns the query
 * parameters coming back into query Filters. convertQueryParametersToFilters first parses every
 * non-empty parameter with parseValue. It then lets the context build deep link filters, and
 * matches every parsed value by property to the definitions from getListFilters for the context to
 * convert. postProcessFilters always gets the final list, even when there are no parameters. The
 * context, locale and filter context are fixed at construction and shared by every call.
 */
package branobex.service.listfilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;

import branobex.api.BranoBexContext;
import branobex.object.Filter;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * The filters of a list, as its filter context defines them: the filter
 * definitions for the UI, and the query filters of the values the UI sends
 * back as query parameters (one parameter per filter property).
 * <p>
 * A parameter's value is either the value itself (text, or a JSON list or
 * map), or a JSON object holding only "value" and "operation" (a
 * {@link ListFilterValue.Operation} name; Equals when absent).
 */
public class ListFilterService {

    private static final String KEY_VALUE = "value";
    private static final String KEY_OPERATION = "operation";

    private BranoBexContext context;
    private Locale locale;
    private BaseListFilterContext filterContext;

    public ListFilterService(BranoBexContext context, Locale locale, BaseListFilterContext filterContext) {
        this.context = context;
        this.locale = locale;
        this.filterContext = filterContext;
    }

    /**
     * The list's filters: the default ones, then (when asked) those of the
     * listed class's searchable attributes.
     */
    public List<ListFilterDTO> getListFilters(boolean includeAttributeFilters) throws GeneralException {
        List<ListFilterDTO> filters = new ArrayList<ListFilterDTO>();
        // Null lists from the context are skipped, so the result is never null, and defaults
        // always come before attribute filters.
        List<ListFilterDTO> defaults = filterContext.getDefaultFilters(context, locale);
        if (defaults != null)
            filters.addAll(defaults);
        if (includeAttributeFilters) {
            List<ListFilterDTO> attributeFilters = filterContext.getObjectAttributeFilters(context, locale);
            if (attributeFilters != null)
                filters.addAll(attributeFilters);
        }
        return filters;
    }

    /**
     * The query filters of the query parameters naming a filter of the list
     * (see {@link #getListFilters(boolean)}); deep link parameters are read
     * first, parameters naming no filter are left alone.
     */
    public List<Filter> convertQueryParametersToFilters(Map<String, String> queryParameters, boolean includeAttributeFilters)
        throws GeneralException {
        List<Filter> filters = new ArrayList<Filter>();
        // With no parameters, the empty list still goes through postProcessFilters.
        if (Util.isEmpty(queryParameters))
            return filterContext.postProcessFilters(filters);

        // The parameter map's iteration order fixes the order of the converted filters. Null and
        // empty values are dropped here, and every other parameter is parsed even when it names no
        // filter, so a bad operation in any parameter fails the whole call.
        Map<String, ListFilterValue> values = new LinkedHashMap<String, ListFilterValue>();
        for (Map.Entry<String, String> param : queryParameters.entrySet()) {
            if (Util.isNotNullOrEmpty(param.getValue()))
                values.put(param.getKey(), parseValue(param.getKey(), param.getValue()));
        }

        // Deep link filters go ahead of all filters converted from definitions, and they receive
        // the parsed values rather than the raw strings.
        if (filterContext.hasDeepLinksParams(queryParameters)) {
            List<Filter> deepLinkFilters = filterContext.convertDeepLinksFilters(values, context);
            if (deepLinkFilters != null)
                filters.addAll(deepLinkFilters);
        }

        // Keyed by property, so when a default and an attribute filter share a property, the one
        // added later (the attribute filter) wins.
        Map<String, ListFilterDTO> definitions = new HashMap<String, ListFilterDTO>();
        for (ListFilterDTO dto : getListFilters(includeAttributeFilters)) {
            definitions.put(dto.getProperty(), dto);
        }
        for (Map.Entry<String, ListFilterValue> entry : values.entrySet()) {
            ListFilterDTO dto = definitions.get(entry.getKey());
            if (dto != null) {
                Filter filter = filterContext.convertFilter(dto, entry.getValue(), context);
                // A null from convertFilter drops that value without error.
                if (filter != null)
                    filters.add(filter);
            }
        }
        return filterContext.postProcessFilters(filters);
    }

    /**
     * Read a map from its string form: "key=value" pairs separated by
     * semicolons, optionally inside braces. A pair without "=" is an error.
     */
    public static Map<String, Object> stringToMap(String value) throws GeneralException {
        // Example: "{a=1; b = x}" gives a→"1" and b→"x". Keys and values are trimmed strings, a
        // repeated key keeps its last value, and a null input gives an empty map.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        if (value == null)
            return map;
        String s = value.trim();
        // Braces are stripped only when both are present, so "{a=1" keeps its brace in the key
        // "{a".
        if (s.startsWith("{") && s.endsWith("}"))
            s = s.substring(1, s.length() - 1);
        for (String pair : s.split(";")) {
            if (pair.trim().isEmpty())
                continue;
            int eq = pair.indexOf('=');
            // An eq of 0 means an empty key and -1 means no "=", and both throw; empty pairs, such
            // as the one after a trailing semicolon, were skipped above.
            if (eq <= 0)
                throw new InvalidParameterException("malformed filter value: " + value);
            map.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
        }
        return map;
    }

    private static ListFilterValue parseValue(String property, String param) throws GeneralException {
        ListFilterValue filterValue = new ListFilterValue();
        filterValue.setProperty(property);
        // Defaults are Equals and the raw, untrimmed parameter string; the JSON branches below
        // only replace them.
        filterValue.setOperation(ListFilterValue.Operation.Equals);
        filterValue.setValue(param);
        String trimmed = param.trim();
        // Only text starting with { or [ that parses as JSON is read as JSON; anything else,
        // invalid JSON included, stays the raw string.
        if ((trimmed.startsWith("{") || trimmed.startsWith("[")) && JsonHelper.isValid(trimmed)) {
            JsonNode node = JsonHelper.getJsonNode(trimmed);
            if (node.isArray()) {
                // A JSON array becomes a list, so ["a","b"] gives a two-element list tested with
                // Equals.
                filterValue.setValue(JsonHelper.listFromJson(Object.class, trimmed));
            } else if (isWrapper(node)) {
                JsonNode value = node.get(KEY_VALUE);
                // Example: {"value":["x"],"operation":"NotEquals"} gives a list value with
                // NotEquals, while {"value":null} gives a null value with Equals.
                if (value.isContainerNode())
                    filterValue.setValue(JsonHelper.fromJson(Object.class, value.toString()));
                else
                    filterValue.setValue(value.isNull() ? null : value.asText());
                JsonNode operation = node.get(KEY_OPERATION);
                if (operation != null && !operation.isNull()) {
                    try {
                        // Enum.valueOf is case-sensitive, so "notequals" is rejected like an
                        // unknown name.
                        filterValue.setOperation(ListFilterValue.Operation.valueOf(operation.asText()));
                    } catch (IllegalArgumentException e) {
                        throw new InvalidParameterException("operation " + operation.asText());
                    }
                }
            }
            // any other object is the value itself, kept as its JSON text
        }
        return filterValue;
    }

    /**
     * A JSON object with a value and at most an operation besides.
     */
    private static boolean isWrapper(JsonNode node) {
        // A "value" key is required, and any key other than value and operation makes the object a
        // plain value: {"value":1,"x":2} stays the raw text.
        if (!node.isObject() || !node.has(KEY_VALUE))
            return false;
        Iterator<String> names = node.fieldNames();
        while (names.hasNext()) {
            String name = names.next();
            if (!KEY_VALUE.equals(name) && !KEY_OPERATION.equals(name))
                return false;
        }
        return true;
    }
}
