/*
 * Holds what one run of a workflow produced: the case, fixed at construction; the waiting work
 * item, set through the package-private setter; and a growing list of failure messages. The
 * Workflower fills it in while advancing the case, and callers read it.
 */
package branobex.api;

import java.util.ArrayList;
import java.util.List;

import branobex.object.WorkItem;
import branobex.object.WorkflowCase;
import branobex.tools.Message;

/**
 * What launching or resuming a workflow led to: its case (ended, or waiting on a work item)
 * and the messages of the steps that failed.
 */
public class WorkflowSession {

    private final WorkflowCase _case;
    private WorkItem _workItem;
    private final List<Message> _messages = new ArrayList<Message>();

    public WorkflowSession(WorkflowCase wfcase) {
        _case = wfcase;
    }

    public WorkflowCase getWorkflowCase() {
        return _case;
    }

    /**
     * The work item the case waits on now, or null when it has ended.
     */
    public WorkItem getWorkItem() {
        return _workItem;
    }

    void setWorkItem(WorkItem item) {
        _workItem = item;
    }

    public boolean isComplete() {
        // With no case, the session reports itself incomplete and getStatus returns a null status
        // instead of throwing.
        return _case != null && _case.isComplete();
    }

    public WorkflowCase.Status getStatus() {
        return (_case != null) ? _case.getStatus() : null;
    }

    public List<Message> getMessages() {
        return _messages;
    }

    void addMessage(Message msg) {
        _messages.add(msg);
    }
}
