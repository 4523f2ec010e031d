/*
 * Collects what provisioning reports for a plan, a request or an item. Only setters and add exist,
 * so within these files the values leave the object through Plan.toJson.
 */
package openconnector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The outcome of provisioning a plan, a request or an item: a status, messages (the errors of a
 * failed result), the object the managed system returned and a token for following up a pending
 * operation.
 */
public class Result {

    public static enum Status {
        Committed,
        Queued,
        Failed,
        Retry
    }

    private Status status;
    private List<String> messages;
    private Map<String, Object> object;
    private String token;

    public Result() {
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * Add a message; null is ignored.
     */
    public void add(String message) {
        if (message == null)
            return;
        // The list is created on the first message, so a result with no messages keeps it null and
        // Gson leaves it out of the JSON.
        if (messages == null)
            messages = new ArrayList<String>();
        messages.add(message);
    }

    public void setObject(Map<String, Object> object) {
        this.object = object;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
