/*
 * Returns one page of the role rows captured in a single access history snapshot. The constructor
 * records the capture id, the paging and sort parameters and a column selector keyed to the role
 * table configuration. The GET handler authorizes the caller, then builds the list service from
 * the access history context with this resource as the list context. It passes the capture id and
 * the request's query parameter map to get the rows.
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
import branobex.service.accesshistory.AccessHistoryRoleCaptureListService;
import branobex.web.util.WebUtil;

public class AccessHistoryRoleCaptureListResource extends BaseListResource implements BaseListServiceContext {

    private AccessHistoryRoleCaptureListService.AccessHistoryRoleCaptureListColumnSelector listColumnSelector;
    private String identityId;
    private String captureId;

    /**
     * Unlike the account and entitlement constructors, this one declares no checked exception.
     */
    public AccessHistoryRoleCaptureListResource(BaseResource parent, String identityId, String captureId,
                                                int startParam, int limitParam, String sortFieldParam, String sortDirParam) {
        super(parent);
        this.identityId = identityId;
        this.captureId = captureId;
        this.start = startParam;
        // The limit kept for paging is whatever WebUtil.getResultLimit returns for the requested
        // value.
        this.limit = WebUtil.getResultLimit(limitParam);
        this.sortBy = sortFieldParam;
        this.sortDirection = sortDirParam;
        this.listColumnSelector = new AccessHistoryRoleCaptureListService.AccessHistoryRoleCaptureListColumnSelector("uiAccessHistoryRoleCaptureTableColumns");
    }

    @GET
    public ListResult getAccessHistoryRoleCaptureDetails() throws Exception {
        // Authorization comes before the service is constructed, so a request is checked before
        // the access history context is fetched.
        authorize(new RightAuthorizer("AccessHistoryViewIdentityHistory"), new AccessHistoryEnabledAuthorizer());
        AccessHistoryRoleCaptureListService listService = new AccessHistoryRoleCaptureListService(
                AccessHistoryUtil.getAccessHistoryContext(), this, listColumnSelector, this);
        // The query map goes to the service along with the capture id, as in the entitlement list.
        Map qp = getQueryParamMap();
        return listService.getAccessHistoryRoleCaptureDetails(captureId, qp);
    }
}
