/*
 * Builds a WorkflowResultItem from one WorkflowSession in this order: case details, then status
 * and success, then the next work item, then the localized messages. The session is fixed at
 * construction. Each call also stores that session in session storage when the storage is not
 * null.
 */
package branobex.service;

import branobex.api.BranoBexContext;
import branobex.api.WorkflowSession;
import branobex.object.Identity;
import branobex.object.WorkItem;
import branobex.object.WorkflowCase;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.web.UserContext;

/**
 * Turns a workflow session into the result the UI shows, and keeps the session in the
 * session storage (when one is given) for the work item to show next.
 */
public class WorkflowSessionService {

    /** Session storage key of the last workflow session. */
    public static final String ATT_WORKFLOW_SESSION = "workflowSession";

    public static final String STATUS_WAITING = "Waiting";

    private final BranoBexContext context;
    private final SessionStorage sessionStorage;
    private final WorkflowSession session;

    public WorkflowSessionService(BranoBexContext context, SessionStorage sessionStorage, WorkflowSession session) {
        this.context = context;
        this.sessionStorage = sessionStorage;
        this.session = session;
    }

    /**
     * The result of the session: successful unless the workflow failed, was rejected or
     * expired; the next work item is the one the workflow waits on when it belongs to the
     * logged-in user (with ownerOnly; else any); its messages localized for the user.
     */
    public WorkflowResultItem createWorkflowResult(UserContext userContext, boolean ownerOnly) throws GeneralException {
        WorkflowResultItem result = new WorkflowResultItem();
        WorkflowCase wfcase = session.getWorkflowCase();
        if (wfcase != null) {
            result.setWorkflowName(wfcase.getWorkflow());
            result.setWorkflowCaseId(wfcase.getId());
            // Variables may be absent, so the identity request id stays null unless the case holds
            // it.
            if (wfcase.getVariables() != null)
                result.setIdentityRequestId(wfcase.getVariables().getString("identityRequestId"));
        }
        WorkflowCase.Status status = session.getStatus();
        // A null status, or any status of an unfinished session, reports as Waiting. Example: a
        // complete session with status Rejected reports Rejected.
        result.setWorkflowStatus(session.isComplete() && status != null ? status.name() : STATUS_WAITING);
        // Success depends on the status alone, so a null status counts as success, and so does an
        // unfinished session unless its status is one of Failed, Rejected or Expired.
        result.setSuccess(status != WorkflowCase.Status.Failed && status != WorkflowCase.Status.Rejected
                          && status != WorkflowCase.Status.Expired);

        WorkItem item = session.getWorkItem();
        if (item != null) {
            Identity user = (userContext != null) ? userContext.getLoggedInUser() : null;
            // Ownership needs a logged-in user and an owner whose ids match; with a null user
            // context there is never an owner.
            boolean mine = user != null && item.getOwner() != null && user.getId().equals(item.getOwner().getId());
            // With ownerOnly false, the waiting item is offered to anyone; with it true, an item
            // owned by someone else leaves the next id null.
            if (!ownerOnly || mine)
                result.setNextWorkItemId(item.getId());
        }
        for (Message msg : session.getMessages()) {
            // Without a user context, messages fall back to the localization that takes no
            // arguments.
            result.addMessage((userContext != null)
                              ? msg.getLocalizedMessage(userContext.getLocale(), userContext.getUserTimeZone())
                              : msg.getLocalizedMessage());
        }
        // The session is stored whatever the outcome, replacing any earlier one under the same
        // key.
        if (sessionStorage != null)
            sessionStorage.put(ATT_WORKFLOW_SESSION, session);
        return result;
    }
}
