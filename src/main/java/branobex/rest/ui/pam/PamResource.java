/*
 * Maps the container-and-group path to a ContainerGroupIdentityListResource, passing both path ids
 * on as given; no authorization or lookup happens at this level.
 */
package branobex.rest.ui.pam;

import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

import branobex.rest.BaseResource;

/**
 * The root of the PAM resources: the identities holding a group of a
 * container.
 */
@Path("pam")
public class PamResource extends BaseResource {

    @Path("containers/{containerId}/groups/{groupId}/identities")
    public ContainerGroupIdentityListResource getContainerGroupIdentities(@PathParam("containerId") String containerId,
                                                                          @PathParam("groupId") String groupId) {
        return new ContainerGroupIdentityListResource(this, containerId, groupId);
    }
}
