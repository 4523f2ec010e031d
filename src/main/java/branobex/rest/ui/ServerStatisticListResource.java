/*
 * Lists stored server statistics for holders of the ViewServerStatistics right. The right is
 * checked first, then ServerStatisticListService builds the page from newest-first query options
 * and the configured columns.
 */
package branobex.rest.ui;

import javax.ws.rs.GET;
import javax.ws.rs.Path;

import branobex.authorization.RightAuthorizer;
import branobex.integration.ListResult;
import branobex.rest.BaseListResource;
import branobex.service.BaseListResourceColumnSelector;
import branobex.service.ServerStatisticListService;
import branobex.tools.GeneralException;

/**
 * The stored server statistics, a page at a time (start, limit, sort, dir), with the
 * columns the UI configuration names under {@value #COLUMNS_KEY}.
 */
@Path("serverStatistics")
public class ServerStatisticListResource extends BaseListResource {

    /**
     * The service's column selector reads the column list from the UI configuration under this
     * key.
     */
    public static final String COLUMNS_KEY = "uiServerStatisticColumns";

    @GET
    public ListResult getServerStatistics() throws GeneralException {
        // A caller without the right is refused before any query runs.
        authorize(new RightAuthorizer("ViewServerStatistics"));
        ServerStatisticListService service = new ServerStatisticListService(getContext(), this,
            new BaseListResourceColumnSelector(COLUMNS_KEY));
        // The resource is both the service's context and the source of the paging and sorting
        // parameters.
        return service.getServerStatistics(getNewestFirstQueryOptions(), this);
    }
}
