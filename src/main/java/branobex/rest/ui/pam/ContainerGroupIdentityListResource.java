package branobex.rest.ui.pam;

import javax.ws.rs.GET;

import branobex.integration.ListResult;
import branobex.rest.BaseResource;
import branobex.service.BaseListServiceContext;
import branobex.service.pam.ContainerIdentityListService;
import branobex.tools.GeneralException;

/**
 * This subclass of {@link ContainerIdentityListResource} is a read-only resource for fetching
 * group members (identities) of a pam container
 *
 */
public class ContainerGroupIdentityListResource extends ContainerIdentityListResource implements BaseListServiceContext {

    String groupId;


    public ContainerGroupIdentityListResource(BaseResource parent, String containerId, String groupId) {
        super(parent, containerId);
        this.groupId = groupId;
        // Assigned after the super call so that this group-member column key replaces any value
        // the parent constructor set.
        colKey = "pamUiContainerGroupIdentityList";
    }

    /**
     * REST API method to fetch the members of the requested group
     *
     * @return ListResult containing the group's members
     *
     * @throws GeneralException
     */
    @GET
    public ListResult getIdentities() throws GeneralException {

        // The service comes from the inherited helper before any lookup, so this list takes the
        // same path as the parent's identity list.
        ContainerIdentityListService identityListService = authorizeAndGetIdentityListService();

        // Both ids are passed to the service unchanged.
        return identityListService.getGroupMembers(containerId, groupId);
    }
}
