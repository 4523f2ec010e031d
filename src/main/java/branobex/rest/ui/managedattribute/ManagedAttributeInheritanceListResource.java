/*
 * Lists the inheritance relations of one managed attribute, its parents and its children, each on
 * its own GET path. Both methods follow the same steps: authorize with an allow-all authorizer,
 * create a ManagedAttributeInheritanceListService from the request context with this resource as
 * its BaseListServiceContext, and return the service's ListResult for the stored attribute.
 */
package branobex.rest.ui.managedattribute;

import javax.ws.rs.GET;
import javax.ws.rs.Path;

import branobex.authorization.AllowAllAuthorizer;
import branobex.integration.ListResult;
import branobex.object.ManagedAttribute;
import branobex.rest.BaseListResource;
import branobex.rest.BaseResource;
import branobex.service.BaseListServiceContext;
import branobex.service.managedattribute.ManagedAttributeInheritanceListService;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;

/**
 * The REST resource class for managed attribute inheritance.
 */
public class ManagedAttributeInheritanceListResource extends BaseListResource implements BaseListServiceContext {

    /**
     * Set once by the constructor and never null afterward; both list methods query relations of
     * this attribute.
     */
    private ManagedAttribute managedAttribute;

    /**
     * Constructor.
     *
     * @param managedAttribute The ManagedAttribute object which is parent to our subresources.
     * @param parent The parent resource
     * @throws GeneralException
     */
    public ManagedAttributeInheritanceListResource(ManagedAttribute managedAttribute, BaseResource parent) throws GeneralException {
        super(parent);
        // Rejecting null here means getParents and getChildren can hand the attribute to the
        // service without checking it.
        if (managedAttribute == null) {
            throw new InvalidParameterException("managedAttribute");
        }
        this.managedAttribute = managedAttribute;
    }

    @GET
    @Path("parents")
    public ListResult getParents() throws GeneralException {
        // The authorizer used here admits every caller, and the call happens before any service
        // work.
        authorize(new AllowAllAuthorizer());
        // A new service is built for each request, and this resource is passed as its list
        // context.
        ManagedAttributeInheritanceListService service = new ManagedAttributeInheritanceListService(getContext(), this);
        return service.getParents(this.managedAttribute);
    }

    @GET
    @Path("children")
    public ListResult getChildren() throws GeneralException {
        // Same authorization and service setup as getParents, but this path returns the other
        // direction of the relation.
        authorize(new AllowAllAuthorizer());
        ManagedAttributeInheritanceListService service = new ManagedAttributeInheritanceListService(getContext(), this);
        return service.getChildren(this.managedAttribute);
    }
}
