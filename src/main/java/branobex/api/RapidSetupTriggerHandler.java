/*
 * Decides which of the joiner, mover and leaver processes an identity change starts, and launches
 * that process's workflow. identityChanged builds a handler and an event and hands them to the
 * inherited handleEvent, which runs handleEventInternal now or queues it. handleEventInternal
 * loads the businessProcesses map into the processes field, then tests each process with matches
 * and overruled and calls fire for the first one that qualifies. For a leaver, fire builds
 * leaverPlan, moves the deferred and privileged access requests out of it, and queues the deferred
 * ones with queueLater. The processes field must be set before settings, matches or fire run,
 * which is why launch sets it directly.
 */
package branobex.api;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.AccessMapping;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Bundle;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.IdentityChangeEvent;
import branobex.object.IdentityTrigger;
import branobex.object.Link;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.QueryOptions;
import branobex.object.RapidSetupConfigUtils;
import branobex.object.Request;
import branobex.object.RequestDefinition;
import branobex.object.Target;
import branobex.rapidsetup.constraint.ConstraintContext;
import branobex.rapidsetup.constraint.TriggerPrecedence;
import branobex.rapidsetup.constraint.implicits.ImplicitCheckFactory;
import branobex.rapidsetup.plan.DeferredPlan;
import branobex.rapidsetup.plan.LeaverPamPlanHelper;
import branobex.service.pam.PamUtil;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Rapid setup's identity trigger: an identity change is checked against the business processes
 * (joiner, mover, leaver) set up in the "RapidSetup" configuration under
 * {@code businessProcesses}: {@code enabled}, {@code trigger} (a constraint map: property,
 * operation, value, dateFormat, or type "and" with items; without one only the process's
 * implicit check decides), {@code workflow} (launched in the background with identityName,
 * process and, for leavers, the leaver plan) and, for leavers, {@code approvalScheme} of the
 * container deprovisioning and {@code deferredApplications} (application name to days: the
 * leaver's requests on it run that much later, on a request of the same workflow of their own,
 * their container requests turned into container plans too). A process fires when its implicit
 * check passes, its trigger matches and no process of higher precedence (TriggerPrecedence)
 * matches the same change. The leaver plan removes the identity's assigned roles and disables
 * its accounts; requests on privileged access containers are taken out of it and launched per
 * container (LeaverPamPlanHelper). With {@code executeInBackground} and the stored trigger
 * {@value #TRIGGER_NAME}, changes are queued as "Identity Trigger Request"s instead
 * (request/IdentityTriggerRequestExecutor).
 */
public class RapidSetupTriggerHandler extends AbstractIdentityTriggerHandler {

    private static final Log log = LogFactory.getLog(RapidSetupTriggerHandler.class);

    /**
     * Process names are used as keys of the businessProcesses map and are passed to
     * ImplicitCheckFactory and TriggerPrecedence, so the three places must agree.
     */
    public static final String JOINER = "joiner";
    public static final String MOVER = "mover";
    public static final String LEAVER = "leaver";

    /**
     * Keys read from the RapidSetup configuration and from the settings map of each process.
     */
    public static final String CONFIG_PROCESSES = "businessProcesses";
    public static final String CONFIG_TRIGGER = "trigger";
    public static final String CONFIG_WORKFLOW = "workflow";
    public static final String CONFIG_APPROVAL_SCHEME = "approvalScheme";
    public static final String CONFIG_DEFERRED = "deferredApplications";

    /** Setting: identity changes are handed to the trigger handler as "Identity Trigger Request"s. */
    public static final String CONFIG_BACKGROUND = "executeInBackground";

    /** The stored IdentityTrigger of rapid setup, named by the requests of background events. */
    public static final String TRIGGER_NAME = "RapidSetup";

    /**
     * The businessProcesses map, set by handleEventInternal or launch; settings dereferences it,
     * so it must be set before matches or fire run.
     */
    private Map<?, ?> processes;

    /**
     * Examine an identity change (oldIdentity null for a new identity) when rapid setup is
     * enabled: at once, or queued for the request processor when the settings ask for it.
     */
    public static void identityChanged(BranoBexContext context, Identity oldIdentity, Identity newIdentity)
        throws GeneralException {
        // Nothing happens when the configuration is missing, when rapid setup is disabled, or when
        // there is no new identity.
        Configuration config = context.getObjectByName(Configuration.class, RapidSetupConfigUtils.CONFIG_NAME);
        if (config == null || !config.getBoolean(RapidSetupConfigUtils.ENABLED) || newIdentity == null)
            return;
        // The stored trigger may be absent; an unsaved trigger with the same name then stands in
        // so that handleEvent still has one.
        IdentityTrigger trigger = context.getObjectByName(IdentityTrigger.class, TRIGGER_NAME);
        RapidSetupTriggerHandler handler = new RapidSetupTriggerHandler();
        handler.setContext(context);
        // Background mode needs the stored trigger, because a queued request names it; without one
        // the event is always handled at once.
        handler.setExecuteInBackground(trigger != null && config.getBoolean(CONFIG_BACKGROUND));
        if (trigger == null) {
            trigger = new IdentityTrigger();
            trigger.setName(TRIGGER_NAME);
        }
        // a queued event keeps the identity as it is now, not as it is changed later on
        Identity current = handler.executeInBackground ? (Identity) newIdentity.deepCopy(null) : newIdentity;
        // The one-argument event is used for a new identity, which has no old state.
        handler.handleEvent((oldIdentity == null) ? new IdentityChangeEvent(current)
                : new IdentityChangeEvent(oldIdentity, current), trigger);
    }

    /**
     * Fires the first business process whose trigger matches the change and that no process
     * of higher precedence overrules.
     */
    @Override
    protected void handleEventInternal(IdentityChangeEvent evt, IdentityTrigger trigger) throws GeneralException {
        // The settings are read when the event is handled, so a queued event uses the settings
        // current at that time.
        Configuration config = context.getObjectByName(Configuration.class, RapidSetupConfigUtils.CONFIG_NAME);
        if (config == null || !config.getBoolean(RapidSetupConfigUtils.ENABLED))
            return;
        // Must be set before matches, overruled and fire read it through settings.
        processes = processes(config);
        // Implicit checks and trigger constraints are both evaluated against this pair of old and
        // new identity.
        ConstraintContext change = new ConstraintContext(evt.getOldObject(), evt.getNewObject());
        // The first process that matches and is not overruled fires, and the method then returns,
        // so a change starts at most one process; leaver is tried first, then joiner, then mover.
        for (String process : new String[] {LEAVER, JOINER, MOVER}) {
            if (matches(process, change) && !overruled(process, change)) {
                // A fresh empty map, so a triggered run carries only identityName, process and,
                // for leavers, the plan.
                fire(process, evt.getNewObject(), new HashMap<String, Object>());
                return;
            }
        }
    }

    /**
     * True when any process that TriggerPrecedence lists ahead of this one also matches; a
     * disabled process never matches, so it never overrules another.
     */
    private boolean overruled(String process, ConstraintContext change) throws GeneralException {
        for (String first : TriggerPrecedence.getOrderedCheckFirstList(process)) {
            if (matches(first, change))
                return true;
        }
        return false;
    }

    /**
     * Runs the business process for the identity as its trigger does (a leaver on the leaver
     * plan), the given workflow variables added: a rapid setup operation asked for by hand.
     */
    public static void launch(BranoBexContext context, String process, Identity identity, Map<String, Object> vars)
        throws GeneralException {
        // No matches check is made here, so the process runs whatever its enabled flag or trigger
        // says.
        RapidSetupTriggerHandler handler = new RapidSetupTriggerHandler();
        handler.setContext(context);
        // A missing configuration gives an empty map; fire then finds no workflow and launches
        // nothing.
        handler.processes = processes(context.getObjectByName(Configuration.class, RapidSetupConfigUtils.CONFIG_NAME));
        handler.fire(process, identity, vars);
    }

    /**
     * A missing configuration, or a businessProcesses value that is not a map, yields an empty
     * map, so every process then counts as disabled.
     */
    private static Map<?, ?> processes(Configuration config) {
        Object processes = (config != null) ? config.get(CONFIG_PROCESSES) : null;
        return (processes instanceof Map) ? (Map<?, ?>) processes : new HashMap<>();
    }

    private void fire(String process, Identity identity, Map<String, Object> vars) throws GeneralException {
        Map<?, ?> settings = settings(process);
        // May be null or empty; the plan work below still happens, but no workflow and no deferred
        // request is launched.
        String workflow = Util.otos(settings.get(CONFIG_WORKFLOW));
        log.info("Identity " + identity.getName() + " is a " + process);
        // Copies the caller's map so it is not modified; identityName and process overwrite any
        // same-named keys the caller passed.
        Map<String, Object> args = new HashMap<String, Object>(vars);
        args.put("identityName", identity.getName());
        args.put("process", process);
        if (LEAVER.equals(process)) {
            ProvisioningPlan plan = leaverPlan(identity);
            LeaverPamPlanHelper helper = new LeaverPamPlanHelper(context);
            // Deferred requests leave the plan first, so privileged access extraction and the
            // immediate workflow never see them.
            Map<String, List<DeferredPlan>> deferred = deferredPlans(plan, settings.get(CONFIG_DEFERRED));
            // The helper's results are merged in with putAll, so a key it returns that is already
            // present replaces that key's list.
            deferred.putAll(helper.extractDeferredPamPlans(deferred));
            // Privileged access requests are taken out of the remaining plan and launched now with
            // the approval scheme, even when no workflow is configured.
            helper.processPamPlans(helper.extractPamPlans(plan), settings.get(CONFIG_APPROVAL_SCHEME), identity.getName(), false);
            // The plan handed to the immediate workflow no longer holds the deferred or privileged
            // access requests.
            args.put("plan", plan);
            for (Map.Entry<String, List<DeferredPlan>> e : deferred.entrySet()) {
                for (DeferredPlan later : e.getValue()) {
                    // An empty deferred plan is skipped; each queued request is named after the
                    // process, the identity and the map key.
                    if (!later.getPlan().isEmpty() && Util.isNotNullOrEmpty(workflow))
                        queueLater(workflow, "RapidSetup " + process + " " + identity.getName() + " " + e.getKey(), args, later);
                }
            }
        }
        // Runs after the deferred requests are queued; a failure in queueLater throws before this
        // launch happens.
        if (Util.isNotNullOrEmpty(workflow))
            new AsynchronousRapidSetupWorkflowLauncher().launchWorkflow(context, workflow,
                    "RapidSetup " + process + " " + identity.getName(), args);
    }

    /**
     * Takes the requests on the applications whose disabling is put off (application name to
     * days) out of the plan, each into a plan of its own kept with its delay.
     */
    private Map<String, List<DeferredPlan>> deferredPlans(ProvisioningPlan plan, Object delays) {
        // The result maps application name to its deferred plans and stays empty when there is no
        // delay map or the plan has no account requests.
        Map<String, List<DeferredPlan>> deferred = new HashMap<String, List<DeferredPlan>>();
        if (!(delays instanceof Map) || plan.getAccountRequests() == null)
            return deferred;
        // Iterates over a copy because matching requests are removed from the plan inside the
        // loop.
        for (AccountRequest request : new ArrayList<AccountRequest>(plan.getAccountRequests())) {
            // Example: with delays {HR=7}, an HR request is removed and kept with a 7-day delay; a
            // request on an application that is unlisted or has a value that converts to zero or
            // less stays in the plan.
            int days = Util.otoi(((Map<?, ?>) delays).get(request.getApplication()));
            if (days <= 0)
                continue;
            plan.getAccountRequests().remove(request);
            ProvisioningPlan later = new ProvisioningPlan();
            later.setIdentity(plan.getIdentity());
            later.add(request);
            DeferredPlan deferredPlan = new DeferredPlan(days, later);
            deferredPlan.setApplicationName(request.getApplication());
            // Kept as a list because an identity can hold several accounts on one application, and
            // each becomes its own plan.
            deferred.computeIfAbsent(request.getApplication(), k -> new ArrayList<DeferredPlan>()).add(deferredPlan);
        }
        return deferred;
    }

    /** Queues the workflow on the deferred plan, to run once its delay in days has passed. */
    private void queueLater(String workflow, String name, Map<String, Object> args, DeferredPlan later)
        throws GeneralException {
        // A missing definition throws, which aborts fire before the immediate workflow launch.
        RequestDefinition def = context.getObjectByName(RequestDefinition.class, AsynchronousRapidSetupWorkflowLauncher.WORKFLOW_REQUEST);
        if (def == null)
            throw new GeneralException("Could not find RequestDefinition: " + AsynchronousRapidSetupWorkflowLauncher.WORKFLOW_REQUEST);
        Request request = new Request(def);
        request.setName(name);
        // The request carries the same arguments as the immediate launch, but the plan is replaced
        // by the deferred plan and the workflow name is stored under the launcher's workflow
        // attribute.
        Attributes<String, Object> atts = new Attributes<String, Object>(args);
        atts.put("plan", later.getPlan());
        atts.put(AsynchronousRapidSetupWorkflowLauncher.ATT_WORKFLOW, workflow);
        request.setAttributes(atts);
        // The delay in days is converted to milliseconds, with 24L keeping the arithmetic in long;
        // 7 days gives 604,800,000 ms after the current time.
        request.setNextLaunch(new Date(System.currentTimeMillis() + later.getDelay() * 24L * 3600 * 1000));
        // addRequest commits the transaction.
        RequestManager.addRequest(context, request);
    }

    /**
     * A process without a settings map gets an empty one, so it reads as disabled and has no
     * workflow.
     */
    private Map<?, ?> settings(String process) {
        Object settings = processes.get(process);
        return (settings instanceof Map) ? (Map<?, ?>) settings : new HashMap<>();
    }

    /** The process is enabled, its implicit check passes and its trigger (when set) matches. */
    private boolean matches(String process, ConstraintContext change) throws GeneralException {
        Map<?, ?> settings = settings(process);
        // A process is out unless its enabled setting converts to true; its implicit check runs
        // before the trigger.
        if (!Util.otob(settings.get(RapidSetupConfigUtils.ENABLED))
                || !ImplicitCheckFactory.getImplicitCheck(process).passes(change))
            return false;
        Object constraint = settings.get(CONFIG_TRIGGER);
        // With no trigger map, the implicit check alone decides.
        return !(constraint instanceof Map) || change.evaluate((Map<?, ?>) constraint);
    }

    /**
     * The leaver plan: the assigned roles removed, every account disabled and, on privileged
     * access applications, the account's access to each container removed.
     */
    private ProvisioningPlan leaverPlan(Identity identity) throws GeneralException {
        // Assigned roles are removed in one request, each plain account is disabled, and each
        // privileged access account loses its container access.
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.setIdentity(identity);
        List<String> roles = new ArrayList<String>();
        for (Bundle role : Util.safeIterable(identity.getAssignedRoles()))
            roles.add(role.getName());
        if (!roles.isEmpty()) {
            // A single Modify request on Provisioner.APP_IIQ removes all assigned role names in
            // one attribute request; it is left out when there are none.
            AccountRequest iiq = new AccountRequest(AccountRequest.Operation.Modify, Provisioner.APP_IIQ, null, identity.getName());
            iiq.add(new AttributeRequest(Provisioner.ATT_ASSIGNED_ROLES, ProvisioningPlan.Operation.Remove, roles));
            plan.add(iiq);
        }
        // The privileged access applications, keyed by name, decide which links become container
        // removals instead of disables.
        Map<String, Application> pamApps = new PamUtil(context).getPamApplicationsMap();
        for (Link link : Util.safeIterable(identity.getLinks())) {
            String appName = link.getApplication().getName();
            if (!pamApps.containsKey(appName)) {
                // A plain account is disabled on its own instance and native identity.
                plan.add(new AccountRequest(AccountRequest.Operation.Disable, appName, link.getInstance(), link.getNativeIdentity()));
                continue;
            }
            // On a privileged access application each container that lists the account's native
            // identity gets a Remove attribute request named after the container.
            AccountRequest pam = new AccountRequest(AccountRequest.Operation.Modify, appName, link.getInstance(), link.getNativeIdentity());
            for (Target container : context.getObjects(Target.class, new QueryOptions(Filter.eq("application", pamApps.get(appName))))) {
                for (AccessMapping access : Util.safeIterable(container.getAccountAccess())) {
                    if (access.getNativeIds() != null && access.getNativeIds().contains(link.getNativeIdentity()))
                        pam.add(new AttributeRequest(container.getName(), ProvisioningPlan.Operation.Remove, link.getNativeIdentity()));
                }
            }
            // Added only when some container grants access, so a privileged access account without
            // container access gets no request and is not disabled.
            if (!Util.isEmpty(pam.getAttributeRequests()))
                plan.add(pam);
        }
        return plan;
    }
}
