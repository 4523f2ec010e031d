/*
 * Resolves a managed attribute from the id in the path and hands it to a detail sub-resource,
 * which serves its details and sub-lists. The caller must hold one of RIGHTS. A missing id ends in
 * ObjectNotFoundException, so the sub-resource always receives a non-null attribute.
 */
package branobex.rest.ui.managedattribute;

import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

import branobex.authorization.RightAuthorizer;
import branobex.object.ManagedAttribute;
import branobex.rest.BaseResource;
import branobex.tools.GeneralException;
import branobex.tools.ObjectNotFoundException;

/**
 * The root of the managed attributes (entitlements): locates one by id for
 * its details and their sub-lists, for holders of a right to see or
 * administer managed attributes.
 */
@Path("managedAttributes")
public class ManagedAttributesResource extends BaseResource {

    /** Rights that let a user see a managed attribute's details. */
    public static final String[] RIGHTS = {
        "ViewAccountGroups", "ManagedAttributePropertyAdministrator", "ManagedAttributeProvisioningAdministrator"
    };

    @Path("{managedAttributeId}")
    public ManagedAttributeDetailResource getManagedAttribute(@PathParam("managedAttributeId") String managedAttributeId)
        throws GeneralException {
        // The rights check comes before the lookup, so a caller without the rights is turned away
        // whether or not the id exists.
        authorize(new RightAuthorizer(RIGHTS));
        ManagedAttribute managedAttribute = getContext().getObjectById(ManagedAttribute.class, managedAttributeId);
        if (managedAttribute == null)
            throw new ObjectNotFoundException(ManagedAttribute.class, managedAttributeId);
        // The detail resource gets this resource as its parent along with the loaded attribute.
        return new ManagedAttributeDetailResource(managedAttribute, this);
    }
}
