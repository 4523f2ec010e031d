/*
 * Serves a GET request that lists the roles linked to one managed attribute. Each request builds a
 * list service, passing this resource as the service's list context and a column selector keyed to
 * the account group roles table.
 */
package branobex.rest.ui.managedattribute;

import javax.ws.rs.GET;

import branobex.integration.ListResult;
import branobex.object.ManagedAttribute;
import branobex.rest.BaseListResource;
import branobex.rest.BaseResource;
import branobex.service.BaseListResourceColumnSelector;
import branobex.service.BaseListServiceContext;
import branobex.service.managedattribute.AccountGroupRolesListService;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.Util;

public class AccountGroupRolesListResource extends BaseListResource implements BaseListServiceContext {

    /**
     * The key of the column configuration for the account group roles table.
     */
    private static final String COLUMNS_KEY = "uiAccountGroupRolesTableColumns";

    private ManagedAttribute managedAttribute;

    public AccountGroupRolesListResource(ManagedAttribute managedAttribute, BaseResource parent) throws GeneralException {
        super(parent);

        // Rejecting null here means getRoles never hands a null attribute to the service.
        if (managedAttribute == null) {
            throw new InvalidParameterException("managedAttribute");
        }
        this.managedAttribute = managedAttribute;
    }

    @GET
    public ListResult getRoles() throws GeneralException{
        // A new service is built on every call, so no state carries over between requests.
        AccountGroupRolesListService listService =
                new AccountGroupRolesListService(getContext(), this,
                        new BaseListResourceColumnSelector(COLUMNS_KEY));

        return listService.getRoles(managedAttribute);
    }

    @Override
    public String getSortBy() {
        // If the inherited sortBy is null or empty, displayName is used; any other value is
        // returned unchanged.
        return (Util.isNullOrEmpty(this.sortBy)) ? "displayName" : this.sortBy;
    }
}
