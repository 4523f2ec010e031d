package branobex.rest.ui.ai;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.node.ArrayNode;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.QueryParam;

import branobex.accesshistory.AccessHistoryUtil;
import branobex.api.BranoBexContext;
import branobex.authorization.AccessHistoryEnabledAuthorizer;
import branobex.authorization.RightAuthorizer;
import branobex.rest.BaseListResource;
import branobex.rest.BaseResource;
import branobex.service.IdentityCaptureAttributesDTO;
import branobex.service.accesshistory.IdentityCaptureStoreImpl;
import branobex.tools.GeneralException;

/**
 * REST resource for Historical Identities
 */
public class HistoricalIdentityCaptureResource extends BaseListResource {
    /**
     * Both ids come from the enclosing paths. captureId selects the capture that every endpoint
     * here reads.
     */
    private String identityId;
    private String captureId;

    public HistoricalIdentityCaptureResource (BaseResource baseResource, String identityId, String captureId) {
        super(baseResource);
        this.identityId = identityId;
        this.captureId = captureId;
    }

    /**
     * Sums up the number of roles, entitlements, and accounts for the identity at the time of
     * capture.
     *
     * @return Access item counts of the capture.
     *
     * @throws GeneralException
     */
    @Path("accessItemsTotals")
    @GET
    public ArrayNode getAccessItemsTotals() throws GeneralException {

        // This is the same right and feature check as the list resource. It runs before any store
        // access.
        authorize(new RightAuthorizer("AccessHistoryViewIdentityHistory"),
                new AccessHistoryEnabledAuthorizer());

        BranoBexContext ahContext = AccessHistoryUtil.getAccessHistoryContext();

        // A missing id fails with GeneralException before the store is created.
        if (captureId == null) {
            throw new GeneralException("Historical Identity Capture is required.");
        }

        IdentityCaptureStoreImpl identityCaptureStore = new IdentityCaptureStoreImpl(ahContext);

        // The counts come back as a JSON array. The context is passed to this call as well as to
        // the store constructor.
        return identityCaptureStore.getAccessCount(captureId, ahContext);
    }


    /**
    * Subresource for the role captures of this identity capture
     *
     * @param startParam
     *              Start parameter (e.g. start=0)
     * @param limitParam
     *              Limit parameter (e.g. limit=10)
     * @param sortFieldParam
     *              Sort Field parameter (e.g. sort=roleName)
     * @param sortDirParam
     *              Sort Direction parameter to be ASC or DESC (e.g. dir=ASC)
     *
     * @return AccessHistoryRoleCaptureListResource
     *
     * @throws GeneralException
    */
    @Path("roleCapture")
    public AccessHistoryRoleCaptureListResource getAccessHistoryRoleCaptureDetails(
            @QueryParam("start") int startParam,
            @QueryParam("limit") int limitParam,
            @QueryParam("sort") String sortFieldParam,
            @QueryParam("dir") String sortDirParam) throws GeneralException {
        // Primitive int query params bind as 0 when absent, so start and limit are 0 then. A
        // non-integer value fails JAX-RS conversion before this method runs. This locator performs
        // no authorization itself and only builds the child.
        return new AccessHistoryRoleCaptureListResource(this, identityId, captureId,
                startParam, limitParam, sortFieldParam, sortDirParam);
    }

    /**
     * Subresource for the entitlement captures of this identity capture
     *
     * @param startParam
     *              Start parameter (e.g. start=0)
     * @param limitParam
     *              Limit parameter (e.g. limit=10)
     * @param sortFieldParam
     *              Sort Field parameter
     * @param sortDirParam
     *              Sort Direction parameter to be ASC or DESC (e.g. dir=ASC)
     *
     * @return AccessHistoryEntitlementCaptureListResource
     *
     * @throws GeneralException
     */
    @Path("entitlementCapture")
    public AccessHistoryEntitlementCaptureListResource getAccessHistoryEntitlementCaptureDetails(
            @QueryParam("start") int startParam,
            @QueryParam("limit") int limitParam,
            @QueryParam("sort") String sortFieldParam,
            @QueryParam("dir") String sortDirParam) throws GeneralException {
        // Parameters bind as for roleCapture; only the child resource type differs.
        return new AccessHistoryEntitlementCaptureListResource(this, identityId, captureId,
                startParam, limitParam, sortFieldParam, sortDirParam);
    }

    /**
     * Subresource for the account captures of this identity capture
     *
     * @param startParam
     *              Start parameter (e.g. start=0)
     * @param limitParam
     *              Limit parameter (e.g. limit=10)
     * @param sortFieldParam
     *              Sort Field parameter
     * @param sortDirParam
     *              Sort Direction parameter to be ASC or DESC (e.g. dir=ASC)
     *
     * @return AccessHistoryAccountCaptureListResource
     *
     * @throws GeneralException
     */
    @Path("accountCapture")
    public AccessHistoryAccountCaptureListResource getAccessHistoryAccountCaptureDetails(
            @QueryParam("start") int startParam,
            @QueryParam("limit") int limitParam,
            @QueryParam("sort") String sortFieldParam,
            @QueryParam("dir") String sortDirParam) throws GeneralException {
        // Parameters bind as for roleCapture; only the child resource type differs.
        return new AccessHistoryAccountCaptureListResource(this, identityId, captureId,
                startParam, limitParam, sortFieldParam, sortDirParam);
    }


    /**
     * Get identity's attributes
     *
     *  @return IdentityCaptureAttributesDTO
     *
     * @throws GeneralException if historical capture is missing or missing access history rights
     */
    @GET
    @Path("attributes")
    public IdentityCaptureAttributesDTO getAttributes() throws GeneralException, JsonProcessingException {

        // Only authorized if user has view identity history right and ah is enabled
        authorize(new RightAuthorizer("AccessHistoryViewIdentityHistory"), new AccessHistoryEnabledAuthorizer());

        BranoBexContext ahContext = AccessHistoryUtil.getAccessHistoryContext();

        // This is the same guard as in accessItemsTotals, applied after authorization and before
        // the store is built.
        if (captureId == null) {
            throw new GeneralException("Historical Identity Capture is required.");
        }

        IdentityCaptureStoreImpl identityCaptureStore = new IdentityCaptureStoreImpl(ahContext);

        return identityCaptureStore.getCaptureAttributes(captureId);
    }

}
