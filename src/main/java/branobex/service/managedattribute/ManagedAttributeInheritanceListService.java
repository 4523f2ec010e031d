/*
 * Feeds the two inheritance lists of an entitlement through one paging step. getParents reads the
 * parents straight from the object's inheritance list, and getChildren queries for entitlements
 * that name it there. Both hand the whole list to page, which sorts it, cuts out the window the
 * list service context asks for and builds a detail DTO for each row. Both throw on a null managed
 * attribute.
 */
package branobex.service.managedattribute;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.integration.ListResult;
import branobex.object.Filter;
import branobex.object.ManagedAttribute;
import branobex.object.QueryOptions;
import branobex.service.BaseListServiceContext;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.Util;

/**
 * Lists the entitlements a managed attribute inherits from (its parents) and
 * those that inherit from it (its children), a page at a time, in the order
 * of their display values.
 */
public class ManagedAttributeInheritanceListService {

    private BranoBexContext context;

    private BaseListServiceContext listServiceContext;

    public ManagedAttributeInheritanceListService(BranoBexContext context, BaseListServiceContext listServiceContext) {
        this.context = context;
        this.listServiceContext = listServiceContext;
    }

    /**
     * The entitlements the managed attribute inherits from.
     */
    public ListResult getParents(ManagedAttribute managedAttribute) throws GeneralException {
        if (managedAttribute == null) {
            throw new InvalidParameterException("managedAttribute");
        }
        List<ManagedAttribute> parents = new ArrayList<ManagedAttribute>();
        // Null entries in the inheritance list are dropped before counting.
        for (ManagedAttribute parent : Util.iterate(managedAttribute.getInheritance())) {
            if (parent != null) {
                parents.add(parent);
            }
        }
        return page(parents);
    }

    /**
     * The entitlements that inherit from the managed attribute.
     */
    public ListResult getChildren(ManagedAttribute managedAttribute) throws GeneralException {
        if (managedAttribute == null) {
            throw new InvalidParameterException("managedAttribute");
        }
        QueryOptions qo = new QueryOptions();
        qo.add(Filter.eq("inheritance.id", managedAttribute.getId()));
        List<ManagedAttribute> children = context.getObjects(ManagedAttribute.class, qo);
        return page(children);
    }

    /**
     * Sort by display value, then cut the page asked for; the count is of
     * all of them.
     */
    private ListResult page(List<ManagedAttribute> all) throws GeneralException {
        List<ManagedAttribute> sorted = new ArrayList<ManagedAttribute>(all);
        // Names are compared case-insensitively after Util.otos, and null names sort first.
        sorted.sort(Comparator.comparing((ManagedAttribute ma) -> Util.otos(ma.getDisplayableName()),
                                         Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER)));
        // A negative start counts as 0; without a list service context the whole list is one page.
        int start = (listServiceContext != null) ? Math.max(0, listServiceContext.getStart()) : 0;
        int limit = (listServiceContext != null) ? listServiceContext.getLimit() : 0;
        // A limit of 0 or less means no limit. Example: 25 entitlements, start 20 and limit 10
        // give end = min(25, 30) = 25, so rows 20 to 24 with a count of 25; a start past the end
        // gives no rows.
        int end = (limit > 0) ? Math.min(sorted.size(), start + limit) : sorted.size();

        // Details are built only for the rows on the page, and each of them may run its own
        // children count.
        ManagedAttributeDetailService detailService = new ManagedAttributeDetailService(listServiceContext);
        List<ManagedAttributeDetailDTO> rows = new ArrayList<ManagedAttributeDetailDTO>();
        for (int i = start; i < end; i++) {
            rows.add(detailService.getDetails(sorted.get(i)));
        }
        return new ListResult(rows, sorted.size());
    }
}
