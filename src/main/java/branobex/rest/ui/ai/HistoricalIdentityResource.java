package branobex.rest.ui.ai;

import javax.ws.rs.Path;

import branobex.rest.BaseListResource;
import branobex.rest.BaseResource;

/**
 * Resource for historical identity resources.
 */
public class HistoricalIdentityResource
        extends BaseListResource {

    //////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * ID of the identity whose historical data is being requested.
     */
    private String identityId;

    //////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Constructor
     * @param parent The parent resource.
     * @param identityId ID of the identity.
     */
    public HistoricalIdentityResource(BaseResource parent, String identityId) {
        // The parent is passed up so this resource shares the request state of the list resource
        // that created it.
        super(parent);
        // The ID is kept exactly as taken from the path. No lookup is done here, so an unknown
        // identity shows up only in the capture or event resources.
        this.identityId = identityId;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // REST Methods
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Get the historical identity capture list resource for the given identity.
     * @return Historical identity capture list resource.
     */
    @Path("captures")
    public HistoricalIdentityCaptureListResource getHistoricalIdentityCaptureListResource() throws Exception {
        // The capture list gets this resource as its parent plus the stored identity ID.
        return new HistoricalIdentityCaptureListResource(this, this.identityId);
    }

    /**
     * Get the historical identity event list resource for the given identity.
     * @return Historical identity event list resource.
     */
    @Path("events")
    public HistoricalIdentityEventListResource getHistoricalIdentityEventListResource() throws Exception {
        // The event list is scoped to the same identity ID as the capture list.
        return new HistoricalIdentityEventListResource(this, this.identityId);
    }
}
