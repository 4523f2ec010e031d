/*
 * Exercises two filter contexts of the access searches, built without a store. The current access
 * context's last default filter is a status choice. The role context's first default filter is a
 * source-application filter that carries the target identity. Its value converts to a subquery on
 * BundleProfileRelation, and convertProfileSubQuery then rewrites that onto
 * profile.sourceApplication.name.
 */
package branobex.service.listfilter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

import branobex.object.BundleProfileRelation;
import branobex.object.Filter;
import branobex.object.Identity;

/**
 * The filters of the access searches: the current access status choices and
 * the role search's source filters.
 */
class UserAccessFilterContextTest {

    /**
     * The job of the current access list: its status filter offers each
     * status by its value.
     */
    @Test
    void currentAccessOffersTheStatuses() throws Exception {
        List<ListFilterDTO> filters = new CurrentAccessFilterContext().getDefaultFilters(null, Locale.ENGLISH);
        // The status filter is expected last among the defaults.
        ListFilterDTO status = filters.get(filters.size() - 1);
        assertEquals(CurrentAccessFilterContext.FILTER_PROPERTY_STATUS, status.getProperty());
        List<Object> values = new ArrayList<>();
        for (ListFilterDTO.SelectItem item : status.getAllowedValues())
            values.add(item.getValue());
        // Allowed values must be exactly these, in this order.
        assertEquals(Arrays.asList("active", "requested"), values);
    }

    /**
     * The job of the role search: a source application filter carries the
     * target identity, matches roles through their profile relations, and
     * that subquery is rewritten onto the role's profiles.
     */
    @Test
    void roleSourceApplicationFilterMatchesProfiles() throws Exception {
        Identity target = new Identity();
        target.setId("target1");
        // The target's id is what the filter later carries as requesteeId.
        UserAccessRoleFilterContext context = new UserAccessRoleFilterContext(null, target);
        // The suggest URL is set before getDefaultFilters, and the filter's attributes must then
        // carry it.
        context.setSuggestUrl("suggest/url");
        ListFilterDTO appFilter = context.getDefaultFilters(null, Locale.ENGLISH).get(0);
        assertEquals("target1", appFilter.getAttribute("requesteeId"));
        assertEquals("suggest/url", appFilter.getAttribute("suggestUrl"));

        ListFilterValue value = new ListFilterValue();
        // Comma-separated: "HR,Payroll" becomes two names, HR then Payroll.
        value.setValue("HR,Payroll");
        Filter.LeafFilter filter = (Filter.LeafFilter) context.convertFilter(appFilter, value, null);
        assertEquals(BundleProfileRelation.class, filter.getSubqueryClass());
        // isProfileSubQuery recognises the converted leaf as one to rewrite.
        assertTrue(UserAccessRoleFilterContext.isProfileSubQuery(filter));

        Filter.LeafFilter profile = (Filter.LeafFilter) UserAccessRoleFilterContext.convertProfileSubQuery(filter);
        assertEquals("profile.sourceApplication.name", profile.getProperty());
        // The value is copied into an ArrayList so the comparison is by elements and order, not
        // collection type.
        assertEquals(Arrays.asList("HR", "Payroll"), new ArrayList<>((java.util.Collection<?>) profile.getValue()));
    }
}
