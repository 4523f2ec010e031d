package branobex.rest.ui.batchrequest;

import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

import branobex.rest.BaseListResource;
import branobex.service.BaseListServiceContext;

@Path("batchRequests")
public class BatchRequestListResource extends BaseListResource implements BaseListServiceContext
{

    /**
     * Constructor.
     */
    public BatchRequestListResource() {
        super();
    }

    /**
     * Get a sub-resource for working with a particular batch request.
     *
     * @param batchRequestId The ID of the batch request being requested.
     *
     * @return A sub-resource for working on a particular batch request.
     */
    @Path("{batchRequestId}")
    public BatchRequestResource getBatchRequest(@PathParam("batchRequestId")
                                                    String batchRequestId) {
        // The path ID is handed on as given, with no lookup here, and this list resource becomes
        // the parent of the new sub-resource.
        return new BatchRequestResource(batchRequestId, this);
    }

}
