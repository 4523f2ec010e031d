/*
 * Checks the entity list filter context of the object certification "cert1". Its attribute filters
 * are the same as its top-level filters. The first of them suggests values through a filter bound
 * to that certification's id. Converting a value for it yields an equality leaf on the items'
 * exception attribute name.
 */
package branobex.service.certification;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

import branobex.object.Filter;
import branobex.service.listfilter.ListFilterDTO;
import branobex.service.listfilter.ListFilterValue;

public class ObjectCertEntityListFilterContextTest {

    /**
     * The exception entitlement filter of an object certification is top-level, and its
     * value becomes a filter on the entities' items' exception entitlement name.
     */
    @Test
    public void exceptionNameValueFiltersEntitiesByTheirItems() throws Exception {
        ObjectCertEntityListFilterContext filterContext = new ObjectCertEntityListFilterContext("cert1");
        List<ListFilterDTO> filters = filterContext.getObjectAttributeFilters(null, Locale.US);
        ListFilterDTO dto = filters.get(0);
        assertEquals(filterContext.getTopLevelFilters(), filters);
        // The certification id is embedded in quotes, so suggestions come only from this
        // certification's items.
        assertEquals("parent.certification.id == \"cert1\"", dto.getAttribute(ListFilterDTO.ATT_SUGGEST_FILTER));

        ListFilterValue value = new ListFilterValue();
        // The value carries the dto's property, pairing it with the filter being converted.
        value.setProperty(dto.getProperty());
        value.setValue("memberOf");
        Filter filter = filterContext.convertFilter(dto, value, null);

        // A single value converts to a leaf filter, not a composite.
        Filter.LeafFilter leaf = (Filter.LeafFilter) filter;
        assertEquals("items.exceptionAttributeName", leaf.getProperty());
        assertEquals(Filter.LogicalOperation.EQ, leaf.getOperation());
        assertEquals("memberOf", leaf.getValue());
    }
}
