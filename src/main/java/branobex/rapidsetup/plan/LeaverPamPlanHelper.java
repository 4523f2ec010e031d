package branobex.rapidsetup.plan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.AsynchronousRapidSetupWorkflowLauncher;
import branobex.api.ManagedAttributer;
import branobex.api.BranoBexContext;
import branobex.object.Application;
import branobex.object.Identity;
import branobex.object.ManagedAttribute;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningPlan.PermissionRequest;
import branobex.object.RapidSetupConfigUtils;
import branobex.object.Target;
import branobex.service.pam.ContainerProvisioningService;
import branobex.service.pam.PamUtil;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Helper class that extracts Pam Plans from a RapidSetup leaver plan
 */
public class LeaverPamPlanHelper {

    private static Log log = LogFactory.getLog(LeaverPamPlanHelper.class);

    public static String PAM_SUFFIX = " - PAM";

    private BranoBexContext context;

    /**
     * Constructor
     * @param context BranoBexContext
     */
    public LeaverPamPlanHelper(BranoBexContext context) {
        this.context = context;
    }

    /**
     * Extracts any PAM Plan found in the original one removing them from the original plan
     * @param originalPlan ProvisioningPlan
     * @return list of ProvisioningPlan
     * @throws GeneralException
     */
    public List<ProvisioningPlan> extractPamPlans(ProvisioningPlan originalPlan) throws GeneralException {
        log.debug("Start extractPamPlans");

        // Keyed by application name, matching AccountRequest.getApplication().
        Map<String, Application> pamApps = new PamUtil(context).getPamApplicationsMap();

        Map<String, Target> containers = new HashMap<>();

        List<ProvisioningPlan> pamPlans = null;

        if (originalPlan != null && !originalPlan.isEmpty()) {

            List<AccountRequest> toRemove = new ArrayList<>();
            //Loop through the account requests
            for (AccountRequest accountRequest : originalPlan.getAccountRequests()) {

                //Only if it comes from a pam application
                if (!pamApps.containsKey(accountRequest.getApplication())) {
                    continue;
                }

                //collect the containers referenced by the attributes
                if (accountRequest.getAttributeRequests() != null) {
                    for (AttributeRequest attributeRequest : accountRequest.getAttributeRequests()) {

                        Application app = pamApps.get(accountRequest.getApplication());

                        if (attributeRequest.getName().equals("groups")) {
                            ManagedAttribute ma = null;
                            String value = null;
                            try {
                                // The value must be a single String; only GeneralException is
                                // caught here, so a failed lookup is logged and the loop moves on.
                                value = (String) attributeRequest.getValue();
                                ma = ManagedAttributer.get(context, app.getId(), false, null, value, "group");
                                if (ma != null) {
                                    // The request is moved out of the original plan only when the
                                    // group's managed attribute carries a "source" attribute; any
                                    // other group stays in the leaver plan.
                                    if (ma.getAttribute("source") != null) {
                                        //It is entitlement
                                        toRemove.add(accountRequest);
                                    }
                                }
                            } catch (GeneralException e) {
                                log.error("ManagedAttribute " + value + " was not found.", e);
                            }
                            // Only the first "groups" request of an account request is examined;
                            // the break skips its remaining attribute requests, so no container
                            // lookup happens for that account request.
                            break;
                        }

                        //got it cached
                        String key = accountRequest.getApplication() + ",-," + attributeRequest.getName();
                        if (containers.containsKey(key)) {
                            toRemove.add(accountRequest);
                            break;
                        }
                        //look up the container for the attribute
                        Target container = PamUtil.getContainer(context, app, attributeRequest.getName());
                        if (container != null) {
                            containers.put(key, container);
                            toRemove.add(accountRequest);
                        }
                    }
                }
            }

            // Removal happens after the loop so the list being iterated is not changed
            // mid-iteration. Duplicates in toRemove are harmless because removeAll drops every
            // match.
            originalPlan.getAccountRequests().removeAll(toRemove);
            log.debug("End extractPamPlans");
            // Each container plan is built for the plan's identity. When any container was found,
            // that identity must be non-null, since its id is read per container.
            pamPlans = getPlansPerContainer(containers, originalPlan.getIdentity());

        }

        // Null, not an empty list, when the plan is null or empty; callers must check both.
        return pamPlans;
    }

    /**
     * Build a provisioning plan for each container found and assign to the leaver identity
     *
     * @param containers Map<String, Target>
     * @param identity Identity
     *
     * @return List<ProvisioningPlan>
     */
    private List<ProvisioningPlan> getPlansPerContainer(Map<String, Target> containers, Identity identity) {
        log.debug("Start getPlansPerContainer");
        List<ProvisioningPlan> pamPlans;

        //Get launcher name or default to spadmin
        String launcherName = RapidSetupConfigUtils.getString("workflow,requester");
        if (Util.isNullOrEmpty(launcherName)) {
            launcherName = "spadmin";
        }
        // Stays null if the lookup throws; the container service is then built with a null
        // launcher.
        Identity launcher = null;
        try {
            launcher = context.getObjectByName(Identity.class, launcherName);
        } catch (GeneralException e) {
            log.error("Launcher " + launcherName + " was not found.", e);
        }

        //prepare to navigate and administrate the PAM Containers
        ContainerProvisioningService containerProSer = new ContainerProvisioningService(context, launcher, null);

        pamPlans = new ArrayList<>();
        ProvisioningPlan pamPlan = null;
        //Loop through the containers in order to create PAM plans.
        for (Map.Entry<String, Target> entry : containers.entrySet()) {

            Target container = entry.getValue();

            //Create the deprovisioning plan for the container
            try {
                pamPlan = containerProSer.createDeprovisioningPlan(identity.getId(), container);
                pamPlans.add(pamPlan);
            } catch (GeneralException e) {
                log.error("It was not possible to create the deprovisioning plan for identity" + identity.getName() + " and container " + container, e);
            }
        }

        return pamPlans;
    }


    /**
     * Loop through the list of plans that are coming. We assume each plan is pertaining to only one container.
     *
     * @param plans List<ProvisioningPlan>
     * @param approvalScheme Object
     * @param identityName String
     * @param isTerminateIdentity true for a terminate event, false for a leaver event
     */
    public void processPamPlans(List<ProvisioningPlan> plans, Object approvalScheme, String identityName, boolean isTerminateIdentity) {

        if (plans != null && !plans.isEmpty()) {

            log.debug("Start processing PAM Plans");

            PamUtil pamUtil = new PamUtil(context);

            String workflowName = null;
            try {
                workflowName = pamUtil.getPamProvisioningWorkflowName();
            } catch (GeneralException e) {
                log.error("PAM Provisioning plan not found", e);
                // Without a workflow name no plan is launched at all.
                return;
            }

            // Declared outside the loop so the catch block can name the container in its log.
            String containerName = null;
            String appName = null;
            for (ProvisioningPlan plan : plans) {

                try {
                    //Launch the workflow identityName - container as KEY
                    AsynchronousRapidSetupWorkflowLauncher launcher = new AsynchronousRapidSetupWorkflowLauncher();
                    Map launchArgsMap = new HashMap();

                    // Plans with no account request or no permission request on the first account
                    // are skipped without launching.
                    if (plan.isEmpty() || plan.getAccountRequests().isEmpty() || plan.getAccountRequests().get(0).getPermissionRequests().isEmpty()) {
                        continue;
                    }

                    //The container is the target of the first permission request
                    PermissionRequest permissionRequest = plan.getAccountRequests().get(0).getPermissionRequests().get(0);

                    containerName = permissionRequest.getTarget();
                    appName = plan.getAccountRequests().get(0).getApplication();
                    launchArgsMap.put("identityName", identityName);
                    launchArgsMap.put("plan", plan);
                    launchArgsMap.put("containerName", containerName);
                    launchArgsMap.put("containerDisplayName", containerName);
                    launchArgsMap.put("containerOwnerName", PamUtil.getContainerOwner(context, appName, containerName));
                    // approvalScheme must be a String or null, or the cast throws.
                    launchArgsMap.put("approvalScheme", (String) approvalScheme);

                    log.debug("Launching workflow for container [ " + containerName + " ] and identity [ " + identityName + " ]");

                    //get the task name based on terminate or leaver identity event
                    String taskName = getTaskName(containerName, identityName, isTerminateIdentity);

                    launcher.launchWorkflow(context, workflowName, taskName, launchArgsMap);
                } catch (GeneralException e) {
                    log.error("Cannot launch workflow for container " + containerName, e);
                }
            }

            log.debug("End processPamPlans");
        }
    }

    /**
     * Extract the pam deferred plans from the deferred plan map. It creates a new one based on pam plans that
     * have been extracted from an original deferred plan.
     *
     * @param plans Map<String, List<DeferredPlan>>
     * @return Map<String, List<DeferredPlan>>
     * @throws GeneralException
     */
    public Map<String, List<DeferredPlan>> extractDeferredPamPlans(Map<String, List<DeferredPlan>> plans) throws GeneralException {

        Map<String, List<DeferredPlan>> deferredPamPlans = new HashMap<>();

        if (plans != null && !plans.isEmpty()) {

            log.debug("Starting to extract Pam deferred plans");

            Map<String, Application> pamApps = new PamUtil(context).getPamApplicationsMap();

            //Loop through the deferred plans we got
            for (Map.Entry<String, List<DeferredPlan>> e : plans.entrySet()) {

                //Only if it comes from a pam application
                if (!pamApps.containsKey(e.getKey())) {
                    continue;
                }

                List<DeferredPlan> newPamDeferredPlans = new ArrayList<>();
                for (DeferredPlan defPlan : e.getValue()) {

                    // This call also strips the PAM requests from the deferred plan itself, so the
                    // source map is changed in place.
                    List<ProvisioningPlan> pamPlans = extractPamPlans(defPlan.getPlan());
                    if (pamPlans == null || pamPlans.isEmpty()) {
                        // A deferred plan that yields no PAM plan is skipped; later deferred
                        // plans under the same key are still examined.
                        continue;
                    }

                    for (ProvisioningPlan plan : pamPlans) {
                        // Each PAM plan keeps the delay of the deferred plan it came from.
                        DeferredPlan newDefPlan = new DeferredPlan(defPlan.getDelay(), plan);
                        newPamDeferredPlans.add(newDefPlan);
                    }
                }

                if (!newPamDeferredPlans.isEmpty()) {
                    // The suffix gives a separate key from the source entry, e.g. "AppA" becomes
                    // "AppA - PAM".
                    deferredPamPlans.put(e.getKey() + PAM_SUFFIX, newPamDeferredPlans);
                }

            }
        }
        return deferredPamPlans;
    }

    /**
     * Create a task name for the pam plan workflow launch
     *
     * @param containerName String
     * @param identityName String
     * @param isTerminateIdentity boolean
     * @return String
     */
    private String getTaskName(String containerName, String identityName, boolean isTerminateIdentity) {

        StringBuilder msg = new StringBuilder();
        msg.append("RapidSetup PAM ");
        if (isTerminateIdentity) {
            msg.append("Terminate ");
        } else {
            msg.append("Leaver ");
        }
        msg.append("for Container [").append(containerName).append("]");
        msg.append(" and Identity [").append(identityName).append("]");

        return msg.toString();
    }

}
