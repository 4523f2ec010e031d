/*
 * Builds a Filter for one search input. Callers call init with the definition and value, may then
 * call setNullProperty or setMatchMode, and then call getFilter, with getJoin for any join.
 * getFilter picks an operator method from the input type. All operator methods read the shared
 * fields, and subclasses override them. The null tests reassign propertyName, so the debug line in
 * getFilter and any later call on the builder see the replacement property.
 */
package branobex.search;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.ValidationException;
import branobex.object.Filter;
import branobex.object.SearchInputDefinition;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Turns one search input (a SearchInputDefinition and the value entered for
 * it) into a Filter. The input type picks the operator; subclasses override
 * the operator methods for properties that need a join or a subquery.
 *
 * A null or empty value on an operator that compares a value gives a null
 * filter, which means no restriction.
 */
public class BaseFilterBuilder {

    /**
     * Used only by the debug line in getFilter.
     */
    private static final Log log = LogFactory.getLog(BaseFilterBuilder.class);

    /**
     * Copied from the definition by init. They are left unchanged when init gets a null
     * definition.
     */
    protected SearchInputDefinition definition;
    protected SearchInputDefinition.InputType inputType;
    protected String propertyName;
    protected SearchInputDefinition.PropertyType propertyType;

    /**
     * The property tested by the null and not-null inputs when it differs
     * from propertyName, with its type.
     */
    protected String nullPropertyName;
    protected SearchInputDefinition.PropertyType nullPropertyType;

    /**
     * May be a String, a Collection or any other object. A Collection turns the equality tests
     * into list tests.
     */
    protected Object value;
    /**
     * Read only by getLikeFilter; null means ANYWHERE.
     */
    protected Filter.MatchMode matchMode;

    /**
     * Holds no state until init is called. Before init the input type is null, which getFilter
     * treats as Equal, and the property name is null.
     */
    public BaseFilterBuilder() {
    }

    /**
     * Bind the builder to a search input and the value entered for it.
     */
    public void init(SearchInputDefinition definition, Object value) {
        this.definition = definition;
        this.value = value;
        if (definition != null) {
            this.inputType = definition.getInputType();
            this.propertyName = definition.getPropertyName();
            this.propertyType = definition.getPropertyType();
        }
    }

    /**
     * Set the property the null and not-null inputs test instead of
     * propertyName.
     */
    public void setNullProperty(String name, SearchInputDefinition.PropertyType type) {
        this.nullPropertyName = name;
        this.nullPropertyType = type;
    }

    /**
     * Set where a like value must occur; unset means anywhere.
     */
    public void setMatchMode(Filter.MatchMode matchMode) {
        this.matchMode = matchMode;
    }

    /**
     * Build the filter for the input type. An unset input type counts as
     * Equal.
     */
    public Filter getFilter() throws GeneralException {
        // Null and NotNull build their filter without looking at the value. Every other type
        // returns null for an empty value, so a Like with "" adds no restriction.
        SearchInputDefinition.InputType type =
            (inputType != null) ? inputType : SearchInputDefinition.InputType.Equal;
        Filter filter;
        switch (type) {
            case NotEqual:
                filter = isEmptyValue() ? null : getNEFilter();
                break;
            case Like:
                filter = isEmptyValue() ? null : getLikeFilter();
                break;
            case In:
                filter = isEmptyValue() ? null : getInFilter();
                break;
            case Null:
                filter = getIsNullFilter();
                break;
            case NotNull:
                filter = getNotNullFilter();
                break;
            // Covers Equal and any input type not listed above.
            default:
                filter = isEmptyValue() ? null : getEQFilter();
                break;
        }
        // The guard avoids building the message when debug logging is off.
        if (log.isDebugEnabled())
            log.debug("Filter for " + propertyName + " " + type + " '" + value + "': " + filter);
        return filter;
    }

    /**
     * The join needed to reach the searched properties; null when none is.
     */
    public Filter getJoin() {
        // Subclasses whose properties need a join override this.
        return null;
    }

    protected Filter getEQFilter() throws ValidationException {
        // A collection value wins over the property type. For example, ["a","b"] gives
        // in(propertyName, [a, b]) even on a Collection property.
        if (value instanceof Collection)
            return Filter.in(propertyName, (Collection<?>) value);
        // A single value on a Collection property becomes a containsAll of a one-element list,
        // that is, "the collection holds this value".
        if (SearchInputDefinition.PropertyType.Collection.equals(propertyType))
            return Filter.containsAll(propertyName, Collections.singletonList(value));
        return Filter.eq(propertyName, value);
    }

    protected Filter getNEFilter() throws ValidationException {
        // Negates the same three cases getEQFilter builds, in the same order.
        if (value instanceof Collection)
            return Filter.not(Filter.in(propertyName, (Collection<?>) value));
        if (SearchInputDefinition.PropertyType.Collection.equals(propertyType))
            return Filter.not(Filter.containsAll(propertyName, Collections.singletonList(value)));
        return Filter.ne(propertyName, value);
    }

    protected Filter getLikeFilter() {
        // Without a match mode the value may occur anywhere. The like filter is wrapped in
        // Filter.ignoreCase.
        Filter.MatchMode mode = (matchMode != null) ? matchMode : Filter.MatchMode.ANYWHERE;
        return Filter.ignoreCase(Filter.like(propertyName, value, mode));
    }

    /**
     * The value as a list: a collection as it is, a string of a StringList
     * property split at its commas, any other value as a one-element list.
     */
    protected Filter getInFilter() throws GeneralException {
        List<?> values;
        // A List is used as it is; any other Collection is copied into a list.
        if (value instanceof List)
            values = (List<?>) value;
        else if (value instanceof Collection)
            values = new ArrayList<Object>((Collection<?>) value);
        else if (value instanceof String &&
                 SearchInputDefinition.PropertyType.StringList.equals(propertyType))
            values = Util.csvToList((String) value);
        else
            values = Arrays.asList(value);
        return Filter.in(propertyName, values);
    }

    /**
     * Null test on nullPropertyName when set, else on propertyName; a
     * Collection property is tested for being empty.
     */
    protected Filter getIsNullFilter() {
        // The field itself is overwritten, so the replacement stays for the rest of this builder's
        // life.
        if (nullPropertyName != null)
            propertyName = nullPropertyName;
        SearchInputDefinition.PropertyType type =
            (nullPropertyType != null) ? nullPropertyType : propertyType;
        // A Collection property cannot be null-tested, so it is tested for being empty; a
        // nullPropertyType overrides the main type here.
        if (SearchInputDefinition.PropertyType.Collection.equals(type))
            return Filter.isempty(propertyName);
        return Filter.isnull(propertyName);
    }

    protected Filter getNotNullFilter() throws GeneralException {
        // Mirrors getIsNullFilter: it uses the same property replacement and negates the emptiness
        // test for collections.
        if (nullPropertyName != null)
            propertyName = nullPropertyName;
        SearchInputDefinition.PropertyType type =
            (nullPropertyType != null) ? nullPropertyType : propertyType;
        if (SearchInputDefinition.PropertyType.Collection.equals(type))
            return Filter.not(Filter.isempty(propertyName));
        return Filter.notnull(propertyName);
    }

    /**
     * Only null, an empty String as judged by Util.isNullOrEmpty, and an empty Collection count; 0
     * and false are values.
     */
    private boolean isEmptyValue() {
        if (value == null)
            return true;
        if (value instanceof String)
            return Util.isNullOrEmpty((String) value);
        if (value instanceof Collection)
            return ((Collection<?>) value).isEmpty();
        return false;
    }
}
