/*
 * Lists provisioning transactions for holders of the ViewProvisioningTransaction right. The right
 * is checked first, then ProvisioningTransactionListService builds the page from newest-first
 * query options and the configured columns.
 */
package branobex.rest.ui;

import javax.ws.rs.GET;
import javax.ws.rs.Path;

import branobex.authorization.RightAuthorizer;
import branobex.integration.ListResult;
import branobex.rest.BaseListResource;
import branobex.service.BaseListResourceColumnSelector;
import branobex.service.ProvisioningTransactionListService;
import branobex.tools.GeneralException;

/**
 * The stored provisioning transactions, a page at a time (start, limit, sort, dir), with the
 * columns the UI configuration names under {@value #COLUMNS_KEY}.
 */
@Path("provisioningTransactions")
public class ProvisioningTransactionListResource extends BaseListResource {

    /**
     * The service's column selector reads the column list from the UI configuration under this
     * key.
     */
    public static final String COLUMNS_KEY = "uiProvisioningTransactionColumns";

    @GET
    public ListResult getTransactions() throws GeneralException {
        // A caller without the right is refused before any service is built or any query runs.
        authorize(new RightAuthorizer("ViewProvisioningTransaction"));
        ProvisioningTransactionListService service = new ProvisioningTransactionListService(getContext(), this,
            new BaseListResourceColumnSelector(COLUMNS_KEY));
        // The resource is passed both as the service's context and as the source of the paging and
        // sorting parameters.
        return service.getTransactions(getNewestFirstQueryOptions(), this);
    }
}
