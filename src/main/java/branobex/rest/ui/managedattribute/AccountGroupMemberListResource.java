/*
 * Serves the identities holding one managed attribute as a page of rows built by
 * AccountGroupMemberListService. The parent resource hands the attribute over at construction.
 * getMembers picks the column configuration and wraps it in a selector that puts the identity id,
 * name and display name first and drops the configured "id" column. The resource passes itself to
 * the service as its list context, so the service reads the overridden sort order from here.
 */
package branobex.rest.ui.managedattribute;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.GET;

import branobex.integration.ListResult;
import branobex.object.ManagedAttribute;
import branobex.rest.BaseListResource;
import branobex.rest.BaseResource;
import branobex.service.BaseListResourceColumnSelector;
import branobex.service.BaseListServiceContext;
import branobex.service.IdentitySummaryDTO;
import branobex.service.managedattribute.AccountGroupMemberListService;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;

/**
 * The REST resource listing the members of an account group: the identities
 * holding the managed attribute.
 */
public class AccountGroupMemberListResource extends BaseListResource implements BaseListServiceContext {

    /**
     * The key of the column configuration for the account group members table.
     */
    private static final String COLUMNS_KEY = "uiAccountGroupMembersTableColumns";

    /**
     * The entitlement whose holders are listed; set once by the constructor and never null
     * afterwards.
     */
    private ManagedAttribute managedAttribute;

    public AccountGroupMemberListResource(ManagedAttribute managedAttribute, BaseResource parent) throws GeneralException {
        super(parent);
        // Rejected at construction, so getMembers always has an attribute to query with.
        if (managedAttribute == null) {
            throw new InvalidParameterException("managedAttribute");
        }
        this.managedAttribute = managedAttribute;
    }

    @GET
    public ListResult getMembers() throws GeneralException {
        // A column key sent with the request wins; with colKey null the key is
        // uiAccountGroupMembersTableColumns.
        String key = (colKey != null) ? colKey : COLUMNS_KEY;
        BaseListResourceColumnSelector selector = new BaseListResourceColumnSelector(key) {
            @Override
            public List<String> getProjectionColumns() throws GeneralException {
                // Rows are entitlement rows of the members, one row per identity: the identity's
                // columns replace the entitlement id, so distinct collapses them.
                List<String> columns = new ArrayList<>();
                // The identity columns are added first, so they lead every row whatever the
                // configuration lists.
                addColumnToProjectionList(IdentitySummaryDTO.COL_IDENTITY_ID, columns);
                addColumnToProjectionList(IdentitySummaryDTO.COL_IDENTITY_NAME, columns);
                addColumnToProjectionList(IdentitySummaryDTO.COL_IDENTITY_DISPLAY_NAME, columns);
                for (String column : super.getProjectionColumns()) {
                    // Keeping "id" would put a per-entitlement-row value into each row, and one
                    // identity could then show up more than once.
                    if (!"id".equals(column)) {
                        addColumnToProjectionList(column, columns);
                    }
                }
                return columns;
            }
        };
        // A new service and selector are built for each request, with this resource as the context
        // the service reads paging and sorting from.
        AccountGroupMemberListService service = new AccountGroupMemberListService(getContext(), this, selector);
        return service.getMembers(managedAttribute);
    }

    /**
     * Members are ordered by their identity's name unless a sort is asked for.
     */
    @Override
    public String getSortBy() {
        // An empty sort counts as none, so sortBy "" gives the identity name column.
        return (this.sortBy == null || this.sortBy.isEmpty()) ? IdentitySummaryDTO.COL_IDENTITY_NAME : this.sortBy;
    }
}
