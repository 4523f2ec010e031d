/*
 * Answers a GET request with the effective access list for one object id, delegating to
 * EffectiveAccessListService. The resource passes itself as the service's list context, along with
 * a column selector that appends denyPermission to the base projection columns.
 */
package branobex.rest;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.GET;

import branobex.integration.ListResult;
import branobex.service.BaseListResourceColumnSelector;
import branobex.service.BaseListServiceContext;
import branobex.service.EffectiveAccessListService;
import branobex.tools.GeneralException;

public class TargetAssociationListResource extends BaseListResource
        implements BaseListServiceContext {
    private static final String DEFAULT_LIST_COL_KEY = "accountGroupAccessTableColumns";

    /**
     * Set once by the constructor; getAssociations uses it to pick whose access is listed.
     */
    private String objectId;

    /**
     * Constructor.
     * @param objectId id of UI objectId
     * @param parent Parent of the resource
     */
    public TargetAssociationListResource(String objectId, BaseResource parent) {
        super(parent);
        this.objectId = objectId;
    }

    @GET
    public ListResult getAssociations()
            throws GeneralException {

        // A caller-supplied colKey takes precedence; only when it is null is the default key used.
        String listColKey = (colKey != null) ? colKey : DEFAULT_LIST_COL_KEY;
        BaseListResourceColumnSelector accountGroupAccessGridColumnSelector =
                new BaseListResourceColumnSelector(listColKey) {
            @Override
            public List<String> getProjectionColumns() throws GeneralException {
                // Copying first means adding denyPermission never changes the list that super
                // returned.
                List<String> columns =
                        new ArrayList<>(super.getProjectionColumns());

                addColumnToProjectionList("denyPermission", columns);

                return columns;
            }
        };
        EffectiveAccessListService svc = new EffectiveAccessListService(getContext(), this,
                accountGroupAccessGridColumnSelector);

        return svc.getEffectiveAccess(objectId);
    }


}
