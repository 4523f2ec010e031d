/*
 * Returns one page of the entitlement rows stored in a single access history capture. Construction
 * stores the capture id, the paging start, a limit passed through WebUtil.getResultLimit, the sort
 * field and direction, and a column selector tied to the entitlement table configuration. On GET
 * the resource authorizes first, then creates the list service with the access history context. It
 * passes itself in as the list context that carries paging and sorting, and sends the capture id
 * together with the request's query parameter map.
 */
package branobex.rest.ui.ai;

import java.util.Map;

import javax.ws.rs.GET;

import branobex.accesshistory.AccessHistoryUtil;
import branobex.authorization.AccessHistoryEnabledAuthorizer;
import branobex.authorization.RightAuthorizer;
import branobex.integration.ListResult;
import branobex.rest.BaseListResource;
import branobex.rest.BaseResource;
import branobex.service.BaseListServiceContext;
import branobex.service.accesshistory.AccessHistoryEntitlementCaptureListService;
import branobex.tools.GeneralException;
import branobex.web.util.WebUtil;

public class AccessHistoryEntitlementCaptureListResource extends BaseListResource implements BaseListServiceContext {

    /**
     * Selector read from the entitlement table column configuration; it shapes the columns of each
     * row the service returns.
     */
    private AccessHistoryEntitlementCaptureListService.AccessHistoryEntitlementCaptureListColumnSelector listColumnSelector;
    private String identityId;
    private String captureId;

    public AccessHistoryEntitlementCaptureListResource(BaseResource parent, String identityId, String captureId,
                                                       int startParam, int limitParam, String sortFieldParam, String sortDirParam) throws GeneralException {
        super(parent);
        this.identityId = identityId;
        this.captureId = captureId;
        this.start = startParam;
        // The stored limit is the value WebUtil.getResultLimit returns for the requested one, not
        // the raw parameter.
        this.limit = WebUtil.getResultLimit(limitParam);
        this.sortBy = sortFieldParam;
        this.sortDirection = sortDirParam;
        this.listColumnSelector = new AccessHistoryEntitlementCaptureListService.AccessHistoryEntitlementCaptureListColumnSelector("uiAccessHistoryEntitlementCaptureTableColumns");
    }

    @GET
    public ListResult getAccessHistoryEntitlementCaptureDetails() throws GeneralException, Exception {
        // The same right and access-history check used by the account and role lists, done before
        // any service or context is created.
        authorize(new RightAuthorizer("AccessHistoryViewIdentityHistory"), new AccessHistoryEnabledAuthorizer());
        AccessHistoryEntitlementCaptureListService listService = new AccessHistoryEntitlementCaptureListService(
                AccessHistoryUtil.getAccessHistoryContext(), this, listColumnSelector, this);
        // Forwarding the whole query map lets the service see request parameters beyond the paging
        // and sort values already held in the list fields.
        Map qp = getQueryParamMap();
        return listService.getAccessHistoryEntitlementCaptureDetails(captureId, qp);
    }
}
