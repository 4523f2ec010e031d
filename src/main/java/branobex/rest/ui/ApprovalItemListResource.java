package branobex.rest.ui;

import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

import branobex.rest.BaseListResource;
import branobex.rest.BaseResource;
import branobex.service.BaseListServiceContext;
import branobex.tools.GeneralException;

/**
 * Resource for handling list of approval items
 */
public class ApprovalItemListResource extends BaseListResource implements BaseListServiceContext {
   
    /**
     * Id of the owning work item, handed to every item resource created below.
     */
    private String workItemId;    
 
    
    public ApprovalItemListResource(String workItemId, BaseResource parent) throws GeneralException {
        super(parent);
        this.workItemId = workItemId;
    }

    /**
     * Get the ApprovalItemResource to deal with individual items in the list
     * 
     * @param itemId Id of the ApprovalItem
     */
    @Path("{itemId}")
    public ApprovalItemResource getApprovalItemResource(@PathParam("itemId") String itemId) throws GeneralException {
        // Each item resource gets this list as parent plus both ids, so an item is always looked
        // up within this work item.
        return new ApprovalItemResource(this, workItemId, itemId);
    }
    
}
