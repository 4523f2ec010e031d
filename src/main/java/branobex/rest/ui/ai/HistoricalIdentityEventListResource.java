/*
 * Serves a read-only list of access-history events for one identity. The constructor reads the
 * request's query parameters once, keeping the capture id and wrapping the rest in a parameter
 * helper. The GET handler runs authorization, then builds a list service with this resource as its
 * context, so the service reads paging and list settings and the has* filter flags back from this
 * object. Every filter method forwards to the helper, which holds what the query string asked for.
 */
package branobex.rest.ui.ai;

import javax.ws.rs.GET;
import javax.ws.rs.core.MultivaluedMap;

import branobex.accesshistory.AccessHistoryUtil;
import branobex.api.BranoBexContext;
import branobex.authorization.AccessHistoryEnabledAuthorizer;
import branobex.authorization.RightAuthorizer;
import branobex.integration.ListResult;
import branobex.rest.BaseListResource;
import branobex.rest.BaseResource;
import branobex.service.BaseListServiceContext;
import branobex.service.accesshistory.HistoricalIdentityEventListService;
import branobex.service.accesshistory.HistoricalIdentityEventListServiceContext;

public class HistoricalIdentityEventListResource extends BaseListResource implements BaseListServiceContext, HistoricalIdentityEventListServiceContext {

    /**
     * Query-string key for the capture whose events are listed.
     */
    private static final String PARAM_CAPTURE_ID = "captureId";

    /**
     * Selects the returned columns by the named column configuration, built once per resource
     * instance.
     */
    private final HistoricalIdentityEventListService.HistoricalEventListColumnSelector listColumnSelector;
    private final String identityId;
    private final String captureId;
    private final HistoricalIdentityEventListParamUtil queryParamUtil;

    public HistoricalIdentityEventListResource(BaseResource parent, String identityId) {
        super(parent);
        this.identityId = identityId;
        MultivaluedMap<String, String> params = uriInfo.getQueryParameters();
        queryParamUtil = new HistoricalIdentityEventListParamUtil(params);
        // getFirst gives null when the parameter is absent, and that null goes to the service as
        // the capture id.
        this.captureId = params.getFirst(PARAM_CAPTURE_ID);
        this.listColumnSelector = new HistoricalIdentityEventListService.HistoricalEventListColumnSelector(
                "uiHistoricalIdentityEventListColumns");
    }

    // Returns the events of the identity for the requested capture, filtered by the query parameters
    @GET
    public ListResult getHistoricalIdentityEventList() throws Exception {
        // Authorization comes first, so the access-history context and the service are built only
        // after it returns.
        authorize(new RightAuthorizer("AccessHistoryViewIdentityHistory"), new AccessHistoryEnabledAuthorizer());
        BranoBexContext ahContext = AccessHistoryUtil.getAccessHistoryContext();
        // Passing this as the context lets the service pull the filter flags below while it builds
        // the result.
        HistoricalIdentityEventListService service = new HistoricalIdentityEventListService(ahContext, this, listColumnSelector);
        return service.getEventListResult(captureId, identityId);
    }

    /**
     * The filter methods are consulted by the service and answer only from the parsed query
     * parameters.
     */
    @Override
    public boolean hasAccessItemAdds() {
        return queryParamUtil.hasAccessItemAdds();
    }

    @Override
    public boolean hasAccessItemRemoves() {
        return queryParamUtil.hasAccessItemRemoves();
    }

    @Override
    public boolean hasAccessItemRoles() {
        return queryParamUtil.hasAccessItemRoles();
    }

    @Override
    public boolean hasAccessItemEntitlements() {
        return queryParamUtil.hasAccessItemEntitlements();
    }

    @Override
    public boolean hasAccessItemAccounts() {
        return queryParamUtil.hasAccessItemAccounts();
    }

    @Override
    public boolean hasGovernanceAccessRequests() {
        return queryParamUtil.hasGovernanceAccessRequests();
    }

    @Override
    public boolean hasGovernanceCertifications() {
        return queryParamUtil.hasGovernanceCertifications();
    }

    @Override
    public boolean hasGovernancePolicyViolations() {
        return queryParamUtil.hasGovernancePolicyViolations();
    }

    @Override
    public boolean hasOtherIdentityAttributes() {
        return queryParamUtil.hasOtherIdentityAttributes();
    }

    @Override
    public boolean hasOtherIdentityStatus() {
        return queryParamUtil.hasOtherIdentityStatus();
    }

    /**
     * The account-attribute flag, like the others, is never changed after construction.
     */
    @Override
    public boolean hasOtherAccountAttributes() {
        return queryParamUtil.hasOtherAccountAttributes();
    }

}
