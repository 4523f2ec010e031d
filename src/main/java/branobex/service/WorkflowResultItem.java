/*
 * Adds workflow fields to a WorkItemResult. The copying constructor takes success, the next work
 * item and the messages from a plain result, and leaves the workflow fields null for the caller to
 * set.
 */
package branobex.service;

/**
 * Result of a launched workflow, as the UI receives it: beyond the work item result, the
 * workflow's name, its case, its status, and the identity request it made, if any.
 */
public class WorkflowResultItem extends WorkItemResult {

    /**
     * All four fields stay null until set; WorkflowSessionService fills them from the workflow
     * case and the session.
     */
    private String workflowName;
    private String workflowCaseId;
    private String workflowStatus;
    private String identityRequestId;

    public WorkflowResultItem() {
        super();
    }

    public WorkflowResultItem(WorkItemResult result) {
        super(result);
    }

    public String getWorkflowName() {
        return workflowName;
    }

    public void setWorkflowName(String name) {
        this.workflowName = name;
    }

    public String getWorkflowCaseId() {
        return workflowCaseId;
    }

    public void setWorkflowCaseId(String id) {
        this.workflowCaseId = id;
    }

    /**
     * How the workflow ended, or "Waiting" while it waits on a work item.
     */
    public String getWorkflowStatus() {
        return workflowStatus;
    }

    public void setWorkflowStatus(String status) {
        this.workflowStatus = status;
    }

    public String getIdentityRequestId() {
        return identityRequestId;
    }

    public void setIdentityRequestId(String id) {
        this.identityRequestId = id;
    }
}
