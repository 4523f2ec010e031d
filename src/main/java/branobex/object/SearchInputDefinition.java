/*
 * Describes one advanced-search input as XML properties and turns an entered value into a Filter.
 * getFilter picks a BaseFilterBuilder, either the plain one or a subclass named by class, and
 * hands it this definition and the value through init. It then reads back the filter and any join
 * and combines them.
 */
package branobex.object;

import branobex.search.BaseFilterBuilder;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * One input of an advanced search: the property it searches, what kind of value that
 * property holds and how the entered value is compared.
 */
@XMLClass
public class SearchInputDefinition extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    /**
     * What the searched property holds.
     */
    public enum PropertyType {
        String,
        StringList,
        Collection
    }

    /**
     * How the entered value is compared.
     */
    public enum InputType {
        Equal,
        NotEqual,
        Like,
        In,
        Null,
        NotNull
    }

    private String _name;
    private String _propertyName;
    private PropertyType _propertyType;
    private InputType _inputType;
    private String _searchType;
    private String _description;
    private String _filterBuilder;

    public SearchInputDefinition() {
    }

    @XMLProperty
    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    @XMLProperty
    public String getPropertyName() {
        return _propertyName;
    }

    public void setPropertyName(String propertyName) {
        _propertyName = propertyName;
    }

    @XMLProperty
    public PropertyType getPropertyType() {
        return _propertyType;
    }

    public void setPropertyType(PropertyType propertyType) {
        _propertyType = propertyType;
    }

    @XMLProperty
    public InputType getInputType() {
        return _inputType;
    }

    public void setInputType(InputType inputType) {
        _inputType = inputType;
    }

    /**
     * @return The search this input belongs to, e.g. "IdentityRequest".
     */
    @XMLProperty
    public String getSearchType() {
        return _searchType;
    }

    public void setSearchType(String searchType) {
        _searchType = searchType;
    }

    @XMLProperty
    public String getDescription() {
        return _description;
    }

    public void setDescription(String description) {
        _description = description;
    }

    /**
     * The class name of the BaseFilterBuilder that builds this input's filter; BaseFilterBuilder
     * itself when none is named.
     */
    @XMLProperty
    public String getFilterBuilder() {
        return _filterBuilder;
    }

    public void setFilterBuilder(String filterBuilder) {
        _filterBuilder = filterBuilder;
    }

    /**
     * The filter of the search for the value entered for this input, from its filter builder,
     * with the builder's join to the searched class when it has one.
     */
    public Filter getFilter(Object value) throws GeneralException {
        BaseFilterBuilder builder;
        if (Util.isNullOrEmpty(_filterBuilder)) {
            builder = new BaseFilterBuilder();
        } else {
            try {
                // The stored name is trimmed before loading, and the class is built through its
                // no-argument constructor. A missing class, a missing or inaccessible constructor,
                // a failing constructor or static initialiser, or a class that is not a
                // BaseFilterBuilder all end up as a GeneralException naming the builder and this
                // input.
                builder = (BaseFilterBuilder) Class.forName(_filterBuilder.trim()).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | ClassCastException | LinkageError e) {
                throw new GeneralException("Filter builder " + _filterBuilder + " of search input " + _name
                        + " cannot be built: " + e, e);
            }
        }
        // init must run before getFilter and getJoin, since it gives the builder this definition
        // and the entered value.
        builder.init(this, value);
        Filter filter = builder.getFilter();
        Filter join = builder.getJoin();
        // The join is added only when both parts exist, and it comes first in the and. With a join
        // but no filter the result is null, so the join is dropped.
        return (join == null || filter == null) ? filter : Filter.and(join, filter);
    }
}
