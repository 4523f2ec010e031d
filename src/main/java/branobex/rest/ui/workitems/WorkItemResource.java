/*
 * Serves one work item by id. The GET loads it through loadAuthorized and returns the flat map
 * built by toMap, which the list resource also uses for its rows. loadAuthorized looks the item up
 * first and passes a not-found exception through WorkItemResourceUtil before throwing it. It then
 * admits the owner outright and everyone else only with the full access right. The approval items
 * sub-resource receives the id and this resource as its parent.
 */
package branobex.rest.ui.workitems;

import java.util.HashMap;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.Path;

import branobex.authorization.AllowAllAuthorizer;
import branobex.authorization.RightAuthorizer;
import branobex.object.Identity;
import branobex.object.WorkItem;
import branobex.rest.BaseResource;
import branobex.rest.ui.ApprovalItemListResource;
import branobex.tools.GeneralException;
import branobex.tools.ObjectNotFoundException;
import branobex.tools.Util;

/**
 * One work item, for its owner or a holder of {@value #RIGHT_FULL_ACCESS_WORK_ITEMS}; its
 * approval items below "approvalItems".
 */
public class WorkItemResource extends BaseResource {

    /** The right to see and decide every work item. */
    public static final String RIGHT_FULL_ACCESS_WORK_ITEMS = "FullAccessWorkItems";

    /**
     * Only the id is held; the item is loaded anew on each call to loadAuthorized.
     */
    private final String workItemId;

    public WorkItemResource(String workItemId, BaseResource parent) {
        super(parent);
        this.workItemId = workItemId;
    }

    @GET
    public Map<String, Object> getWorkItem() throws GeneralException {
        return toMap(loadAuthorized());
    }

    @Path("approvalItems")
    public ApprovalItemListResource getApprovalItems() throws GeneralException {
        return new ApprovalItemListResource(workItemId, this);
    }

    /**
     * The work item, once the logged-in user may see it: its owner, or a holder of the right.
     */
    public WorkItem loadAuthorized() throws GeneralException {
        // The lookup comes before the check, so a missing id is reported before any authorization.
        WorkItem item = getContext().getObjectById(WorkItem.class, workItemId);
        if (item == null)
            throw WorkItemResourceUtil.makeFriendlyObjectNotFoundException(
                new ObjectNotFoundException(WorkItem.class, workItemId));
        Identity me = getLoggedInUser();
        // Owner match is by identity id; a request with no logged-in user, or an item with no
        // owner, falls to the right check.
        if (me != null && item.getOwner() != null && Util.nullSafeEq(me.getId(), item.getOwner().getId()))
            authorize(new AllowAllAuthorizer());
        else
            authorize(new RightAuthorizer(RIGHT_FULL_ACCESS_WORK_ITEMS));
        // Returned only after one of the two authorize calls has passed.
        return item;
    }

    /**
     * Flattens the item into a map: owner and requester become their names, or null when unset,
     * and the other values go in as read.
     */
    public static Map<String, Object> toMap(WorkItem item) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", item.getId());
        map.put("name", item.getName());
        map.put("description", item.getDescription());
        map.put("type", item.getType());
        map.put("state", item.getState());
        map.put("owner", (item.getOwner() != null) ? item.getOwner().getName() : null);
        map.put("requester", (item.getRequester() != null) ? item.getRequester().getName() : null);
        map.put("created", item.getCreated());
        map.put("expiration", item.getExpiration());
        return map;
    }
}
