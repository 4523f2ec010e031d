package branobex.rest.ui.batchrequest;

import javax.ws.rs.Path;

import branobex.rest.BaseResource;

public class BatchRequestResource extends BaseResource
{

    private String id;

    /**
     * Constructor.
     */
    public BatchRequestResource(String id, BaseResource parent) {
        super(parent);
        this.id = id;
    }

    /**
     * Get a sub-resource for working with batch request items.
     *
     * @return A sub-resource for working with batch request items.
     */
    @Path("items")
    public BatchRequestItemsListResource getBatchRequestItems() {
        // The items list is scoped to the batch request ID taken from the path, with this resource
        // as its parent.
        return new BatchRequestItemsListResource(this.id, this);
    }

}
