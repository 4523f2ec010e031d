/*
 * Subclasses choose one of three constructors: with no argument, with an older-interface executor,
 * or with an IntegrationInterface. configure must run before provision, since getSettings reads
 * _config. provision creates a RemoteIntegration only when none was given and reconfigures it with
 * fresh settings on every call. It copies the plan into the remote ProvisioningPlan through a map
 * round trip, then maps the RequestResult status onto ProvisioningResult status strings.
 */
package branobex.integration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.api.EncodingUtil;
import branobex.object.Bundle;
import branobex.object.Identity;
import branobex.object.IntegrationConfig;
import branobex.object.ProvisioningResult;

/**
 * Base of the integration executors: keeps the context and configuration
 * given to {@link #configure}, and can carry an executor of the older
 * interface that role definitions are finished by. Plans go to the target
 * through an IntegrationInterface (the one given, else a RemoteIntegration
 * that reaches the target's integration servlet), configured when a plan is
 * sent with the configuration's attributes (url, username, and password,
 * which may be stored encrypted).
 */
public abstract class AbstractIntegrationExecutor implements IntegrationExecutor {

    protected BranoBexContext _context;

    protected IntegrationConfig _config;

    /**
     * An executor of the older interface; null for executors of their own.
     */
    protected branobex.object.IntegrationExecutor _executor;

    /**
     * The interface of the target system plans are sent to.
     */
    protected IntegrationInterface _integration;

    protected AbstractIntegrationExecutor() {
    }

    protected AbstractIntegrationExecutor(branobex.object.IntegrationExecutor executor) {
        _executor = executor;
    }

    protected AbstractIntegrationExecutor(IntegrationInterface integration) {
        _integration = integration;
    }

    @Override
    public void configure(BranoBexContext context, IntegrationConfig config) throws Exception {
        _context = context;
        _config = config;
    }

    /**
     * Role definitions are finished by the older executor when there is one;
     * otherwise the generic definition is complete as it is.
     */
    @Override
    public void finishRoleDefinition(Bundle src, RoleDefinition dest) throws Exception {
        // With no older executor, dest is left exactly as given.
        if (_executor != null) {
            _executor.finishRoleDefinition(_config, src, dest);
        }
    }

    /**
     * Send the plan, in its map form, to the target for the identity and
     * turn the target's answer into a ProvisioningResult.
     */
    @Override
    public ProvisioningResult provision(Identity identity, branobex.object.ProvisioningPlan plan) throws Exception {
        // The RemoteIntegration created here is kept in _integration, so later calls reuse it.
        if (_integration == null)
            _integration = new RemoteIntegration();
        // Settings are rebuilt on every call, so a change to the configuration's attributes
        // reaches the target with the next plan.
        _integration.configure(getSettings());
        ProvisioningPlan remotePlan = new ProvisioningPlan();
        // The two ProvisioningPlan classes are different types, and the toMap/fromMap round trip
        // copies the plan from one to the other.
        remotePlan.fromMap(plan.toMap());
        RequestResult answer = _integration.provision(identity.getName(), remotePlan);
        return toProvisioningResult(answer);
    }

    /**
     * The configuration's attributes, with an encrypted password decrypted for the target.
     */
    protected Map<String, Object> getSettings() throws Exception {
        // The settings are a new map, so decrypting the password never alters the configuration's
        // own attributes.
        Map<String, Object> settings = new HashMap<String, Object>();
        if (_config.getAttributes() != null)
            settings.putAll(_config.getAttributes());
        Object password = settings.get(RestClient.ARG_PASSWORD);
        // Only a value EncodingUtil reports as encrypted is decrypted; a plain password is passed
        // on as given.
        if (password != null && EncodingUtil.isEncrypted(password.toString()))
            settings.put(RestClient.ARG_PASSWORD, EncodingUtil.decrypt(password.toString()));
        return settings;
    }

    /**
     * The target's success and committed answers are committed; in-process and
     * not-started ones are queued; retry stays retry; a failure or no answer
     * at all is failed.
     */
    protected static ProvisioningResult toProvisioningResult(RequestResult answer) {
        ProvisioningResult result = new ProvisioningResult();
        String status = (answer != null) ? answer.getStatus() : null;
        // STATUS_WARNING is also treated as committed, and its warnings are still copied below.
        if (RequestResult.STATUS_SUCCESS.equals(status) || RequestResult.STATUS_COMMITTED.equals(status)
            || RequestResult.STATUS_WARNING.equals(status)) {
            result.setStatus("committed");
        } else if (RequestResult.STATUS_IN_PROCESS.equals(status) || RequestResult.STATUS_NOT_STARTED.equals(status)) {
            result.setStatus("queued");
        } else if (RequestResult.STATUS_RETRY.equals(status)) {
            result.setStatus("retry");
            // The answer is non-null here, because a null answer yields a null status and null
            // equals none of the constants.
            result.setRetryInterval(answer.getRetryWait());
        } else {
            // Any status not listed above, including null, ends up as failed.
            result.setStatus("failed");
            if (answer == null)
                result.addError("The target gave no answer");
        }
        // Errors and warnings are copied whatever the status; String.valueOf turns each entry into
        // text, so a null entry becomes "null".
        if (answer != null) {
            result.setRequestID(answer.getRequestID());
            for (Object e : safe(answer.getErrors()))
                result.addError(String.valueOf(e));
            for (Object w : safe(answer.getWarnings()))
                result.addWarning(String.valueOf(w));
        }
        return result;
    }

    /**
     * Returns an empty list for null so the loops above need no null checks.
     */
    private static List safe(List list) {
        return (list != null) ? list : java.util.Collections.emptyList();
    }
}
