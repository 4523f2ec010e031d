/*
 * A sub-resource that its parent creates with a work item id and an approval item id. Every method
 * first loads the work item through WorkItemResource.loadAuthorized, so the work item's access
 * check applies here as well. Reading returns a small map of the item. Approve and reject both go
 * through decide, which records the new state with Workflower and turns the outcome into a
 * WorkflowResultItem.
 */
package branobex.rest.ui;

import java.util.HashMap;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;

import branobex.api.WorkflowSession;
import branobex.api.Workflower;
import branobex.object.ApprovalItem;
import branobex.object.WorkItem;
import branobex.rest.BaseResource;
import branobex.rest.ui.workitems.WorkItemResource;
import branobex.rest.ui.workitems.WorkItemResourceUtil;
import branobex.service.WorkflowResultItem;
import branobex.service.WorkflowSessionService;
import branobex.tools.GeneralException;
import branobex.tools.ObjectNotFoundException;

/**
 * One approval item of a work item: shown, approved or rejected by the work item's owner (or
 * a holder of the full work item right). Deciding the last undecided item completes the work
 * item and resumes its workflow; the answer says how the workflow went on.
 */
public class ApprovalItemResource extends BaseResource {

    /** Input of approve and reject. */
    public static final String INPUT_COMMENT = "comment";

    private final String workItemId;
    private final String itemId;

    /**
     * The ids are stored without checks; a missing work item or approval item surfaces only when a
     * method runs.
     */
    public ApprovalItemResource(BaseResource parent, String workItemId, String itemId) {
        super(parent);
        this.workItemId = workItemId;
        this.itemId = itemId;
    }

    @GET
    public Map<String, Object> getApprovalItem() throws GeneralException {
        return toMap(load(loadWorkItem()));
    }

    @POST
    @Path("approve")
    public WorkflowResultItem approve(Map<String, Object> inputs) throws GeneralException {
        return decide(ApprovalItem.State.Approved, inputs);
    }

    @POST
    @Path("reject")
    public WorkflowResultItem reject(Map<String, Object> inputs) throws GeneralException {
        return decide(ApprovalItem.State.Rejected, inputs);
    }

    private WorkflowResultItem decide(ApprovalItem.State state, Map<String, Object> inputs) throws GeneralException {
        WorkItem item = loadWorkItem();
        // Called only for its check, which discards the result: an unknown approval item id fails
        // here, before Workflower changes anything.
        load(item);
        Object comment = (inputs != null) ? inputs.get(INPUT_COMMENT) : null;
        // A comment that is not a string is passed as its toString; an absent comment is passed as
        // null.
        WorkflowSession session = new Workflower(getContext()).decide(item, itemId, state, getLoggedInUser(),
                                                                      (comment != null) ? comment.toString() : null);
        // With no session, the answer sends the UI back to the same work item, with the waiting
        // status.
        if (session == null) {
            // other items of the work item are still undecided
            WorkflowResultItem result = new WorkflowResultItem();
            result.setSuccess(true);
            result.setNextWorkItemId(item.getId());
            result.setWorkflowStatus(WorkflowSessionService.STATUS_WAITING);
            return result;
        }
        // Otherwise WorkflowSessionService turns the session of the resumed workflow into the
        // answer.
        return new WorkflowSessionService(getContext(), null, session).createWorkflowResult(this, false);
    }

    private WorkItem loadWorkItem() throws GeneralException {
        return new WorkItemResource(workItemId, this).loadAuthorized();
    }

    private ApprovalItem load(WorkItem item) throws GeneralException {
        ApprovalItem ai = item.getApprovalItem(itemId);
        if (ai == null)
            throw WorkItemResourceUtil.makeFriendlyObjectNotFoundException(
                new ObjectNotFoundException(ApprovalItem.class, itemId));
        return ai;
    }

    /**
     * state is put as the enum value, and the JSON writer decides how it is rendered.
     */
    static Map<String, Object> toMap(ApprovalItem ai) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", ai.getId());
        map.put("displayName", ai.getDisplayName());
        map.put("state", ai.getState());
        map.put("approver", ai.getApprover());
        map.put("comment", ai.getComment());
        return map;
    }
}
