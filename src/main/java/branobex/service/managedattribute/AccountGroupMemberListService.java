/*
 * Lists the identities that are members of a managed attribute, as one page of summary rows plus a
 * total member count. getMembers takes the membership filters from AccountGroupService and merges
 * them into the list's own query options. It then runs the query against identity entitlements and
 * turns each result row into an IdentitySummaryDTO, using the columns chosen by the column
 * selector.
 */
package branobex.service.managedattribute;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import branobex.api.AccountGroupService;
import branobex.api.BranoBexContext;
import branobex.integration.ListResult;
import branobex.object.IdentityEntitlement;
import branobex.object.ManagedAttribute;
import branobex.object.QueryOptions;
import branobex.service.BaseListService;
import branobex.service.BaseListServiceContext;
import branobex.service.IdentitySummaryDTO;
import branobex.service.ListServiceColumnSelector;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;

public class AccountGroupMemberListService
        extends BaseListService<BaseListServiceContext> {

    public AccountGroupMemberListService(BranoBexContext context, BaseListServiceContext listServiceContext,
                                         ListServiceColumnSelector columnSelector) {
        super(context, listServiceContext, columnSelector);
    }

    public ListResult getMembers(ManagedAttribute managedAttribute)
            throws GeneralException {
        // A null attribute is rejected with InvalidParameterException before any service or query
        // is built.
        if (managedAttribute == null) {
            throw new InvalidParameterException("managedAttribute");
        }

        AccountGroupService svc = new AccountGroupService(this.getContext());
        QueryOptions groupOptions = svc.getMembersQueryOptions(managedAttribute);

        // Create the options for querying identity entitlements.
        QueryOptions queryOptions = super.createQueryOptions();
        // Only the filters are copied from the group's options; everything else comes from
        // createQueryOptions.
        queryOptions.getFilters().addAll(groupOptions.getFilters());
        // Distinct results keep repeated rows from the entitlement query out of the page.
        queryOptions.setDistinct(true);

        // The total comes from a separate count call, not from the size of the page, so it can be
        // larger than the number of DTOs returned.
        int count = svc.getMemberCount(managedAttribute);
        List<IdentitySummaryDTO> identitySummaryDTOs = getIdentitySummaryDtos(getResults(IdentityEntitlement.class, queryOptions));

        return new ListResult(identitySummaryDTOs, count);
    }

    private List<IdentitySummaryDTO> getIdentitySummaryDtos(List<Map<String, Object>> results)
            throws GeneralException {

        List<IdentitySummaryDTO> identitySummaryDTOs = new ArrayList<>();

        for (Map<String, Object> map : results) {
            // Each row map becomes one DTO read through the selector's columns, and the rows keep
            // the order in which the query returned them.
            IdentitySummaryDTO identitySummaryDTO = new IdentitySummaryDTO(map, this.columnSelector.getColumns());
            identitySummaryDTOs.add(identitySummaryDTO);
        }

        return identitySummaryDTOs;
    }
}
