/*
 * Mutable result holder. Both constructors leave messages non-null and no setter replaces the
 * list, so addMessage always has a list to append to.
 */
package branobex.service;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of acting on a work item, as the UI receives it: whether the
 * action went through, the work item the user is to handle next (e.g. the
 * next form of the same workflow), if any, and the messages to show.
 */
public class WorkItemResult {

    private boolean success;

    private String nextWorkItemId;

    private List<String> messages;

    public WorkItemResult() {
        this.messages = new ArrayList<String>();
    }

    /**
     * A copy of the given result, with its own list of messages.
     */
    public WorkItemResult(WorkItemResult result) {
        this.success = result.success;
        this.nextWorkItemId = result.nextWorkItemId;
        // The copy gets its own list, so adding messages to it leaves the source unchanged; a
        // source with null messages gives an empty list.
        this.messages = (result.messages != null) ? new ArrayList<String>(result.messages) : new ArrayList<String>();
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Id of the work item to show next, or null when there is none.
     */
    public String getNextWorkItemId() {
        return nextWorkItemId;
    }

    public void setNextWorkItemId(String nextWorkItemId) {
        this.nextWorkItemId = nextWorkItemId;
    }

    public List<String> getMessages() {
        return messages;
    }

    public void addMessage(String message) {
        messages.add(message);
    }
}
