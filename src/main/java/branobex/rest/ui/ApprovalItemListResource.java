package branobex.rest.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

import branobex.integration.ListResult;
import branobex.object.ApprovalItem;
import branobex.object.WorkItem;
import branobex.rest.BaseListResource;
import branobex.rest.BaseResource;
import branobex.rest.ui.workitems.WorkItemResource;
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
     * The approval items of the work item, in their order.
     */
    @GET
    public ListResult getApprovalItems() throws GeneralException {
        WorkItem item = new WorkItemResource(workItemId, this).loadAuthorized();
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        if (item.getApprovalItems() != null) {
            for (ApprovalItem ai : item.getApprovalItems())
                rows.add(ApprovalItemResource.toMap(ai));
        }
        return new ListResult(rows, rows.size());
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
