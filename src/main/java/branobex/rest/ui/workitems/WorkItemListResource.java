/*
 * Lists the work items with no state owned by the logged-in user, a page at a time, with each row
 * built by WorkItemResource.toMap. It also routes a work item id to a WorkItemResource. The total
 * is counted before ordering and paging are applied, so it covers every matching item.
 */
package branobex.rest.ui.workitems;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

import branobex.authorization.AllowAllAuthorizer;
import branobex.integration.ListResult;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.object.WorkItem;
import branobex.rest.BaseListResource;
import branobex.service.BaseListServiceContext;
import branobex.tools.GeneralException;

/**
 * The work items waiting on the logged-in user, a page at a time, oldest first; each work
 * item by its id below.
 */
@Path("workItems")
public class WorkItemListResource extends BaseListResource implements BaseListServiceContext {

    public WorkItemListResource() {
        super();
    }

    @GET
    public ListResult getWorkItems() throws GeneralException {
        // Every caller passes; the owner filter below is what limits the rows to the user's own
        // items.
        authorize(new AllowAllAuthorizer());
        Identity me = getLoggedInUser();
        QueryOptions qo = new QueryOptions();
        qo.add(Filter.isnull("state"));
        // With no logged-in user, the owner id compared against is null.
        qo.add(Filter.eq("owner.id", (me != null) ? me.getId() : null));
        // Counted with only the filters set, before ordering, start and limit are added.
        int count = getContext().countObjects(WorkItem.class, qo);
        // Oldest first by creation date; a limit of zero or less leaves the page unbounded.
        qo.addOrdering("created", true);
        qo.setFirstRow(getStart());
        if (getLimit() > 0)
            qo.setResultLimit(getLimit());
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (WorkItem item : getContext().getObjects(WorkItem.class, qo))
            rows.add(WorkItemResource.toMap(item));
        return new ListResult(rows, count);
    }

    @Path("{workItemId}")
    public WorkItemResource getWorkItem(@PathParam("workItemId") String workItemId) {
        // No lookup or check happens here; the sub-resource is given only the id and this resource
        // as its parent.
        return new WorkItemResource(workItemId, this);
    }
}
