/*
 * Serves one page of the account rows recorded in a single access history capture. The constructor
 * keeps the capture id and copies the paging and sort parameters into inherited list fields. The
 * GET handler checks the authorizers, then builds the list service with the access history context
 * and this resource, which supplies paging and sorting as the list context, and asks the service
 * for the capture's rows.
 */
package branobex.rest.ui.ai;

import javax.ws.rs.GET;

import branobex.accesshistory.AccessHistoryUtil;
import branobex.authorization.AccessHistoryEnabledAuthorizer;
import branobex.authorization.RightAuthorizer;
import branobex.integration.ListResult;
import branobex.rest.BaseListResource;
import branobex.rest.BaseResource;
import branobex.service.BaseListServiceContext;
import branobex.service.accesshistory.AccessHistoryAccountCaptureListService;
import branobex.tools.GeneralException;
import branobex.web.util.WebUtil;

public class AccessHistoryAccountCaptureListResource extends BaseListResource implements BaseListServiceContext {

    /**
     * Built from the named UI column configuration, it decides which columns the service puts into
     * each returned row.
     */
    private AccessHistoryAccountCaptureListService.AccessHistoryAccountCaptureListColumnSelector listColumnSelector;
    private String identityId;
    private String captureId;

    public AccessHistoryAccountCaptureListResource(BaseResource parent, String identityId, String captureId,
                                                   int startParam, int limitParam, String sortFieldParam, String sortDirParam) throws GeneralException {
        super(parent);
        this.identityId = identityId;
        this.captureId = captureId;
        this.start = startParam;
        // The requested limit is passed through WebUtil.getResultLimit before it is stored, so the
        // service pages with that result rather than the raw parameter.
        this.limit = WebUtil.getResultLimit(limitParam);
        this.sortBy = sortFieldParam;
        this.sortDirection = sortDirParam;
        this.listColumnSelector = new AccessHistoryAccountCaptureListService.AccessHistoryAccountCaptureListColumnSelector("uiAccessHistoryAccountCaptureTableColumns");
    }

    @GET
    public ListResult getAccessHistoryAccountCaptureDetails() throws GeneralException, Exception {
        // Both the view right and the access-history-enabled check run before the service is
        // created or any capture data is read.
        authorize(new RightAuthorizer("AccessHistoryViewIdentityHistory"), new AccessHistoryEnabledAuthorizer());
        AccessHistoryAccountCaptureListService listService = new AccessHistoryAccountCaptureListService(
                AccessHistoryUtil.getAccessHistoryContext(), this, listColumnSelector, this);
        // Only the capture id is passed here, and no query parameter map is forwarded, unlike the
        // entitlement and role lists.
        return listService.getAccessHistoryAccountCaptureDetails(captureId);
    }
}
