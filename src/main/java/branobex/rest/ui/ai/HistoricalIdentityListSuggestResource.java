package branobex.rest.ui.ai;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.QueryParam;

import branobex.integration.ListResult;
import branobex.integration.Util;
import branobex.rest.BaseListResource;
import branobex.rest.ui.suggest.SuggestResource;
import branobex.service.accesshistory.HistoricalIdentityListSuggestService;
import branobex.service.suggest.SuggestAuthorizerContext;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;

/**
 * REST resource for historical identity list suggest fields.
 */
public class HistoricalIdentityListSuggestResource
            extends SuggestResource {

    //////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Constructor.
     * @param parent The parent resource.
     * @param suggestContext The suggest authorizer context.
     */
    public HistoricalIdentityListSuggestResource(BaseListResource parent,
                                                 SuggestAuthorizerContext suggestContext) {
        super(parent, suggestContext);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // REST Methods
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Get the entitlement names for the given application.
     * @param application Application name.
     * @return Entitlement name list.
     * @throws GeneralException
     */
    @GET
    @Path("entitlements/names")
    public ListResult getNames(@QueryParam("application") String application)
            throws GeneralException {
        // A null or empty application is rejected before the suggest service is created, so no
        // query runs without one.
        if (Util.isNullOrEmpty(application)) {
            throw new InvalidParameterException("application");
        }

        // The service receives this resource as its context, so suggest paging and query
        // parameters come from the current request.
        return new HistoricalIdentityListSuggestService(this).
                getEntitlementAttributeNames(application);
    }

    /**
     * Get the entitlements values for the given application and name.
     * @param application Application name.
     * @param name Entitlement name.
     * @param isPermission Permission?
     * @return Entitlement value list.
     * @throws GeneralException
     */
    @GET
    @Path("entitlements/values")
    public ListResult getValues(@QueryParam("application") String application,
                                @QueryParam("name") String name,
                                @QueryParam("isPermission") boolean isPermission)
            throws GeneralException {
        // Both application and name are required. Each check names the missing parameter in the
        // exception.
        if (Util.isNullOrEmpty(application)) {
            throw new InvalidParameterException("application");
        }

        if (Util.isNullOrEmpty(name)) {
            throw new InvalidParameterException("name");
        }


        // Only the application and name are passed on to the service.
        return new HistoricalIdentityListSuggestService(this).
                getEntitlementAttributeValues(application, name);
    }

}
