/*
 * Stand-in for the remote system behind the integration servlet
 * (branobex.integration.IntegrationServlet, "handler" init-param in web.xml).
 * The handler is the deployer's: a real one talks to the target system. This
 * one keeps, in memory, the roles it was given and the provisioning requests it
 * received, and answers each request as committed under a new request id.
 */
package standin.integration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import branobex.integration.IntegrationInterface;
import branobex.integration.ProvisioningPlan;
import branobex.integration.RequestResult;
import branobex.integration.RoleDefinition;

/**
 * Because both maps are static and every access locks the map itself, all instances and threads
 * share one record, and configure leaves it unchanged; a status check reports committed for any id
 * that provision issued and fails otherwise, and each failure carries a one-message error list.
 */
public class StandInIntegrationHandler implements IntegrationInterface {

    /** Role definitions by name, as given; shared by every instance. */
    static final Map<String, Map> ROLES = new LinkedHashMap<>();

    /** Provisioning requests received, by request id: identity and plan map. */
    static final Map<String, Map<String, Object>> REQUESTS = new LinkedHashMap<>();

    @Override
    public void configure(Map args) {
        // nothing to set up: the stand-in keeps its state in memory
    }

    @Override
    public String ping() {
        return "Stand-in integration target is alive; roles " + ROLES.size() + ", requests " + REQUESTS.size();
    }

    @Override
    public List listRoles() {
        synchronized (ROLES) {
            return new ArrayList<>(ROLES.keySet());
        }
    }

    @Override
    public RequestResult addRole(RoleDefinition def) {
        if (def.getName() == null)
            return failure("Role definition without a name");
        synchronized (ROLES) {
            ROLES.put(def.getName(), def.toMap());
        }
        return new RequestResult(RequestResult.STATUS_SUCCESS, null, null, null);
    }

    @Override
    public RequestResult deleteRole(String roleName) {
        synchronized (ROLES) {
            if (roleName == null || ROLES.remove(roleName) == null)
                return failure("Unknown role: " + roleName);
        }
        return new RequestResult(RequestResult.STATUS_SUCCESS, null, null, null);
    }

    @Override
    public RequestResult provision(String identity, ProvisioningPlan plan) {
        String id = UUID.randomUUID().toString();
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("identity", identity);
        request.put("plan", plan.toMap());
        synchronized (REQUESTS) {
            REQUESTS.put(id, request);
        }
        return new RequestResult(RequestResult.STATUS_COMMITTED, id, null, null);
    }

    @Override
    public RequestResult getRequestStatus(String requestID) {
        synchronized (REQUESTS) {
            if (!REQUESTS.containsKey(requestID))
                return failure("Unknown request: " + requestID);
        }
        return new RequestResult(RequestResult.STATUS_COMMITTED, requestID, null, null);
    }

    /** The requests received so far, by request id. */
    public static Map<String, Map<String, Object>> getRequests() {
        synchronized (REQUESTS) {
            return new LinkedHashMap<>(REQUESTS);
        }
    }

    private static RequestResult failure(String error) {
        List<String> errors = new ArrayList<>();
        errors.add(error);
        return new RequestResult(RequestResult.STATUS_FAILURE, null, null, errors);
    }
}
