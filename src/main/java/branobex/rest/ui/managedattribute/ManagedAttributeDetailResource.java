/*
 * Serves the detail view of one managed attribute and routes sub-paths to resources scoped to it.
 * The GET method fills a detail DTO through ManagedAttributeDetailService, then blanks out parts
 * of it for features that are switched off. The path methods each build a new sub-resource,
 * passing this resource as parent along with either the attribute or its id. The CAM paths hand
 * the request to CAM resources, and only the group lookup receives the attribute. The two feature
 * flags are fixed at construction and read by getDetails and getClassifications.
 */
package branobex.rest.ui.managedattribute;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.QueryParam;

import branobex.authorization.UnauthorizedAccessException;
import branobex.cam.CloudAccessException;
import branobex.integration.ListResult;
import branobex.object.ManagedAttribute;
import branobex.rest.BaseResource;
import branobex.rest.TargetAssociationListResource;
import branobex.rest.ui.cam.CAMDataResource;
import branobex.rest.ui.cam.CAMResourcesListResource;
import branobex.rest.ui.classification.ClassificationListResource;
import branobex.service.cam.CAMGroupDTO;
import branobex.service.managedattribute.ManagedAttributeDetailDTO;
import branobex.service.managedattribute.ManagedAttributeDetailService;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.Message;

/**
 * The REST resource corresponding to fields that gets entities associated with a managed attribute
 */
public class ManagedAttributeDetailResource extends BaseResource {


    /**
     * The attribute that every sub-resource and lookup here is built around; both constructors
     * refuse null.
     */
    private ManagedAttribute managedAttribute;

    /**
     * Stays true when the two-argument constructor is used; false hides classifications in
     * getDetails and blocks the classifications path.
     */
    private boolean classificationsEnabled = true;

    /**
     * Stays true when the two-argument constructor is used; false removes the elevated access
     * value from the detail DTO.
     */
    private boolean iiqElevatedAccessEnabled = true;

    /**
     * Constructor
     * @param managedAttribute The ManagedAttribute object which is parent to our subresources.
     * @param parent The parent resource
     * @throws GeneralException
     */
    public ManagedAttributeDetailResource(ManagedAttribute managedAttribute, BaseResource parent) throws GeneralException {
        super(parent);

        // Rejecting null here lets later methods call managedAttribute.getId() without their own
        // checks.
        if (managedAttribute == null) {
            throw new InvalidParameterException("managedAttribute");
        }
        this.managedAttribute = managedAttribute;
    }

    /**
     * Constructor
     * @param managedAttribute The ManagedAttribute object which is parent to our subresources.
     * @param classificationsEnabled If the classifications feature is enabled.
     * @param iiqElevatedAccessEnabled If the IIQ Elevated access feature is enabled.
     * @param parent The parent resource
     * @throws GeneralException
     */
    public ManagedAttributeDetailResource(ManagedAttribute managedAttribute, boolean classificationsEnabled, boolean iiqElevatedAccessEnabled, BaseResource parent) throws GeneralException {
        super(parent);

        if (managedAttribute == null) {
            throw new InvalidParameterException("managedAttribute");
        }

        this.managedAttribute = managedAttribute;
        this.classificationsEnabled = classificationsEnabled;
        this.iiqElevatedAccessEnabled = iiqElevatedAccessEnabled;
    }

    @GET
    public ManagedAttributeDetailDTO getDetails() throws GeneralException {
        ManagedAttributeDetailService service = new ManagedAttributeDetailService(this);
        ManagedAttributeDetailDTO detailDTO = service.getDetails(this.managedAttribute);

        // The service builds the DTO without regard to the feature, so the flag is applied
        // afterward by overwriting: with classifications disabled the result reports false even
        // when the attribute has them.
        if (!classificationsEnabled) {
            detailDTO.setHasClassifications(false);
        }

        if (!iiqElevatedAccessEnabled) {
            // Setting null replaces whatever elevated access value the service filled in.
            detailDTO.setIiqElevatedAccess(null);
        }

        return detailDTO;
    }

    @Path("access")
    public TargetAssociationListResource getAccess() throws GeneralException {
        // Only the attribute's id is passed here, whereas the members, inheritance and roles
        // resources receive the whole object.
        return new TargetAssociationListResource(this.managedAttribute.getId(), this);
    }

    @Path("members")
    public AccountGroupMemberListResource getMembers() throws GeneralException {
        return new AccountGroupMemberListResource(this.managedAttribute, this);
    }
    
    @Path("inheritance")
    public ManagedAttributeInheritanceListResource getInheritance() throws GeneralException {
        return new ManagedAttributeInheritanceListResource(this.managedAttribute, this);
    }

    /**
     * Return the associated classifications
     */
    @Path("classifications")
    public ClassificationListResource getClassifications() throws GeneralException {
        // The check runs before the list resource is built, so a disabled feature gives an
        // unauthorized access error with this message key rather than an empty list.
        if (!classificationsEnabled) {
            throw new UnauthorizedAccessException(new Message("ui_classifications_disabled"));
        }
        return new ClassificationListResource(ManagedAttribute.class, this.managedAttribute.getId(), this);
    }

    @Path("roles")
    public AccountGroupRolesListResource getAssociatedRoles() throws GeneralException {
        return new AccountGroupRolesListResource(this.managedAttribute, this);
    }

    @GET
    @Path("cam/group")
    public CAMGroupDTO getGroup() throws GeneralException, CloudAccessException {
        // A new CAMDataResource is made per request with this resource as its parent.
        return new CAMDataResource(this).getGroup(managedAttribute);
    }

    @GET
    @Path("cam/scope")
    public ListResult getScopeServices(@QueryParam("uri") String scopeUri) throws GeneralException, CloudAccessException {
        // This lookup uses only the uri query value; the managed attribute is not passed.
        return new CAMDataResource(this).getScopeServices(scopeUri);
    }

    @Path("cam/service")
    public CAMResourcesListResource getServiceResources(@QueryParam("serviceType") String serviceType, @QueryParam("scopeUri") String scopeUri, @QueryParam("limit") String limit, @QueryParam("token") String token) throws GeneralException, CloudAccessException {
        // All four query values are passed through unchanged as strings, and the managed attribute
        // is not given to this resource.
        return new CAMResourcesListResource(this, serviceType, scopeUri, limit, token);
    }
}
