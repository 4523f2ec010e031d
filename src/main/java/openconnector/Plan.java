/*
 * Holds a provisioning plan's arguments, its requests and its overall result, and renders the
 * whole tree as pretty-printed JSON with one shared Gson. The request list is kept as passed, so a
 * connector walks the caller's own list, and the results it sets on requests and items show up in
 * toJson.
 */
package openconnector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import branobex.tools.Util;

/**
 * A provisioning plan given to a connector: plan-wide arguments, the requests and, once
 * provisioned, the overall result.
 */
public class Plan {

    /**
     * One Gson is reused for every plan; a built Gson instance is safe to share between threads.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final Map<String, Object> arguments;
    private final List<Request> requests;
    private Result result;

    public Plan(Map<String, Object> arguments, List<Request> requests) {
        this.arguments = (arguments != null) ? arguments : new HashMap<String, Object>();
        this.requests = requests;
    }

    /** The argument as text (its toString form), or null. */
    public String getString(String name) {
        return Util.otos(arguments.get(name));
    }

    public List<Request> getRequests() {
        return requests;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * The plan as JSON: arguments, requests with their items, and every result set on them.
     */
    public String toJson() {
        // Gson reads the fields directly, so the private results, messages and the nested Request,
        // Item and Result fields all appear. Fields still null, such as an unset result, are left
        // out by Gson's default.
        return GSON.toJson(this);
    }
}
