/*
 * Checks how BundleProfileFilterBuilder and its advanced subclass turn one SearchInputDefinition
 * and an entered value into a Filter. Each case uses a fresh builder, calls init with the
 * definition and the value, and then compares getFilter with an expected Filter by equals, so each
 * expected tree must match the built one node for node.
 */
package branobex.search;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import branobex.api.ValidationException;
import branobex.object.BundleProfileRelation;
import branobex.object.Filter;
import branobex.object.SearchInputDefinition;

class BundleProfileFilterBuilderTest {

    /**
     * Every definition is String-typed, and only the property name and the input type vary between
     * cases.
     */
    private static SearchInputDefinition input(String property, SearchInputDefinition.InputType type) {
        SearchInputDefinition def = new SearchInputDefinition();
        def.setPropertyName(property);
        def.setPropertyType(SearchInputDefinition.PropertyType.String);
        def.setInputType(type);
        return def;
    }

    /**
     * A profile status search becomes a subquery on the relation rows; an ordinary property
     * falls through to the base operators, and "any" adds no restriction.
     */
    @Test
    void buildsFiltersFromSearchInputs() throws Exception {
        BundleProfileFilterBuilder builder = new BundleProfileFilterBuilder();
        // The status value becomes a condition on the relation rows, and the subquery keeps the
        // bundles whose id appears as a bundleId of a matching row.
        builder.init(input("profileStatus", SearchInputDefinition.InputType.Equal), "badApplication");
        assertEquals(Filter.subquery("id", BundleProfileRelation.class, "bundleId",
                                     Filter.eq("appStatus", "APP_NOTFOUND")),
                     builder.getFilter());

        builder = new BundleProfileFilterBuilder();
        // A property the builder does not handle itself gets the base Like behaviour: a
        // case-insensitive match anywhere in the value.
        builder.init(input("name", SearchInputDefinition.InputType.Like), "adm");
        assertEquals(Filter.ignoreCase(Filter.like("name", "adm", Filter.MatchMode.ANYWHERE)),
                     builder.getFilter());

        builder = new BundleProfileFilterBuilder();
        // A null filter means the search adds no restriction at all.
        builder.init(input("profileStatus", SearchInputDefinition.InputType.Equal), "any");
        assertNull(builder.getFilter());
    }

    /**
     * A not-equals search on required/permitted keeps roles with a relation row of any other
     * combination.
     */
    @Test
    void negatesRequiredPermittedCombination() throws Exception {
        // The builder is declared as the base type but is an advanced instance. The value
        // "neither" means required false and permitted false, and NotEqual turns that into an OR
        // of two ne conditions inside the same subquery.
        BundleProfileFilterBuilder builder = new BundleProfileAdvancedFilterBuilder();
        builder.init(input("profileReqPerm", SearchInputDefinition.InputType.NotEqual), "neither");
        assertEquals(Filter.subquery("id", BundleProfileRelation.class, "bundleId",
                                     Filter.or(Filter.ne("required", false), Filter.ne("permitted", false))),
                     builder.getFilter());
    }

    /**
     * A value outside the accepted ones is rejected, also when the advanced builder
     * negates it.
     */
    @Test
    void rejectsUnknownStatus() {
        BundleProfileFilterBuilder builder = new BundleProfileAdvancedFilterBuilder();
        builder.init(input("profileStatus", SearchInputDefinition.InputType.NotEqual), "broken");
        // The unknown value passes init, and the exception is thrown only when getFilter builds
        // the filter.
        assertThrows(ValidationException.class, builder::getFilter);
    }
}
