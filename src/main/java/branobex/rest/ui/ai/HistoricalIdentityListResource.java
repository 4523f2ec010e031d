package branobex.rest.ui.ai;

import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.DatabaseInstance;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.authorization.AccessHistoryEnabledAuthorizer;
import branobex.authorization.RightAuthorizer;
import branobex.integration.ListResult;
import branobex.rest.BaseListResource;
import branobex.rest.BaseResource;
import branobex.rest.ui.suggest.SuggestResource;
import branobex.service.BaseListResourceColumnSelector;
import branobex.service.BaseListServiceContext;
import branobex.service.accesshistory.HistoricalIdentityListFilterContext;
import branobex.service.accesshistory.HistoricalIdentityListService;
import branobex.service.listfilter.ListFilterDTO;
import branobex.service.listfilter.ListFilterService;
import branobex.service.suggest.BaseSuggestAuthorizerContext;
import branobex.tools.GeneralException;

/**
 * REST resource for the historical identity list.
 */
public class HistoricalIdentityListResource
        extends BaseListResource implements BaseListServiceContext {

    private static Log log = LogFactory.getLog(HistoricalIdentityListResource.class);

    //////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The list resource selector for which columns are available
     */
    private BaseListResourceColumnSelector listResourceSelector;

    //////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Constructor
     * @param parent The parent resource.
     */
    public HistoricalIdentityListResource(BaseResource parent) {
        super(parent);
        // The column configuration is selected by this key. Changing it changes which columns the
        // list service returns.
        this.listResourceSelector =
                new BaseListResourceColumnSelector("uiHistoricalIdentityListItemColumns");
    }

    //////////////////////////////////////////////////////////////////////
    //
    // REST Methods
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Get list of historical identities
     * @return List result.
     * @throws Exception
     */
    @GET
    public ListResult getHistoricalIdentities() throws Exception {

        // authorize the caller to view any archived data
        authorize(new RightAuthorizer(
                "AccessHistoryViewIdentityHistory"),
                new AccessHistoryEnabledAuthorizer());

        // Get the access history database context
        BranoBexContext context =
                BranoBexFactory.getCurrentContext(DatabaseInstance.ACCESS_HISTORY);

        // setup the list filters using standard processing
        ListFilterService filterService =
                new ListFilterService(context, this.getLocale(),
                new HistoricalIdentityListFilterContext());
        // Filters must be set before the service is built below. The service reads its filters
        // from this resource through BaseListServiceContext.
        setFilters(filterService.convertQueryParametersToFilters(this.getOtherQueryParams(), true));

        // get the list results from the service
        HistoricalIdentityListService service = new HistoricalIdentityListService(context,
                this, this.listResourceSelector);
        // The service takes this resource as its list context, so paging, sorting and the filters
        // set above all come from the current request.
        return service.getHistoricalIdentities();
    }

    /**
     * Get list of historical identity list filters.
     * @return Historical identity list filter list.
     * @throws GeneralException
     */
    @GET
    @Path("filters")
    public List<ListFilterDTO> getHistoricalIdentityFilters()
            throws GeneralException {

        // authorize the caller to view any archived data
        authorize(new RightAuthorizer(
                "AccessHistoryViewIdentityHistory"),
                new AccessHistoryEnabledAuthorizer());

        // setup the list filters using standard processing
        HistoricalIdentityListFilterContext filterContext =
                new HistoricalIdentityListFilterContext();
        // String.replace swaps every "filters" in the matched URI, not only the last segment. For
        // ".../identities/filters" the result is ".../identities/suggest", which matches the
        // suggest sub-resource below.
        String suggestUrl = this.getMatchedUri().replace("filters", "suggest");
        filterContext.setSuggestUrl(suggestUrl);
        // Unlike the list endpoint, the filter definitions are built with this resource's own
        // context, not the access history database context.
        ListFilterService filterService = new ListFilterService(this.getContext(),
                this.getLocale(), filterContext);
        return filterService.getListFilters(true);
    }

    /**
     * Get a suggest resource.
     * @return Suggest resource.
     * @throws GeneralException
     */
    @Path("suggest")
    public SuggestResource getSuggestResource()
            throws GeneralException {

        // Building the authorizer context calls getHistoricalIdentityFilters, which repeats the
        // right and access-history checks. A caller without them fails here before any suggest
        // method runs.
        return new HistoricalIdentityListSuggestResource(this,
                new BaseSuggestAuthorizerContext(getHistoricalIdentityFilters()));
    }

    /**
     * Get the historical identity resource for the given identity ID.
     * @param identityId ID of the identity for which to get the historical resource.
     * @return Historical identity resource.
     */
    @Path("{identityId}")
    public HistoricalIdentityResource getHistoricalIdentityResource(@PathParam("identityId") String identityId) {
        // JAX-RS prefers literal paths over templates, so "filters" and "suggest" never reach this
        // locator. Any other segment is taken as an identity ID, with no check made here.
        return new HistoricalIdentityResource(this, identityId);
    }

}
