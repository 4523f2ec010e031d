/*
 * Turns one access request for several identities into queued provisioning workflows, in three
 * stages that can each end the call. First every identity is loaded and its removals are checked.
 * Then LcmAccessRequestHelper compiles provisioning targets and account selections for all
 * identities together. Only when no selection is outstanding is a plan built for each identity and
 * queued by queueWorkflow. The helper is the state the stages share, so it is set up in the order
 * shown before its results are read, and the status key of the returned map tells which stage
 * ended the call.
 */
package branobex.service.quicklink;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.RequestManager;
import branobex.object.Attributes;
import branobex.object.Identity;
import branobex.object.ProvisioningPlan;
import branobex.object.QuickLink;
import branobex.object.Request;
import branobex.object.RequestDefinition;
import branobex.object.Workflow;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.web.lcm.IdentityAccountSelection;
import branobex.web.lcm.LcmAccessRequestHelper;

/**
 * The access request a quick link (action {@value QuickLink#LCM_ACTION_REQUEST_ACCESS}) starts
 * for one or more identities: the requested roles and entitlements, each an account request
 * with one attribute request, are checked against the link's removal controls, their
 * provisioning targets and account selections are compiled, and once every selection is
 * answered each identity's plan is handed to the provisioning workflow through a
 * {@value QuickLinkLauncher#WORKFLOW_REQUEST} request.
 */
public class AccessRequestService {

    private static final Log log = LogFactory.getLog(AccessRequestService.class);

    /** Attributes of the workflow request beyond those QuickLinkLauncher sets. */
    public static final String REQ_IDENTITY_NAME = "identityName";
    /**
     * REQ_PLAN carries the identity's ProvisioningPlan object itself, and REQ_IDENTITY_NAME the
     * name of the single identity; queueWorkflow sets both.
     */
    public static final String REQ_PLAN = "plan";

    /**
     * Values of the status key in the map submit returns; each comes with one other key: requests,
     * accountSelections or refused.
     */
    public static final String STATUS_SUBMITTED = "submitted";
    public static final String STATUS_SELECTIONS_NEEDED = "selectionsNeeded";
    public static final String STATUS_REFUSED = "refused";

    private final BranoBexContext context;
    /**
     * Owner and launcher of every queued request and requester in each plan; the identity whose id
     * equals this one's is checked against the self controls.
     */
    private final Identity requester;

    public AccessRequestService(BranoBexContext context, Identity requester) {
        this.context = context;
        this.requester = requester;
    }

    /**
     * Submit the requests for the identities through the quick link.
     *
     * @return status ({@value #STATUS_SUBMITTED}, {@value #STATUS_SELECTIONS_NEEDED} or
     *         {@value #STATUS_REFUSED}), with the account selections still to answer, the
     *         names of the identities refused, or the ids of the workflow requests queued
     */
    public Map<String, Object> submit(String quickLinkName, List<String> identityIds,
                                      List<ProvisioningPlan.AccountRequest> requests) throws GeneralException {
        QuickLink link = context.getObjectByName(QuickLink.class, quickLinkName);
        // A missing link and a link with another action are both rejected before anything else is
        // read.
        if (link == null || !QuickLink.LCM_ACTION_REQUEST_ACCESS.equals(link.getAction()))
            throw new GeneralException("Not an access request quick link: " + quickLinkName);
        // Null lists and empty lists are both refused.
        if (Util.isEmpty(identityIds) || Util.isEmpty(requests))
            throw new GeneralException("An access request needs identities and requested items");

        // Insertion order keeps status as the first key of the answer.
        Map<String, Object> answer = new LinkedHashMap<String, Object>();

        // a removal the link's controls do not allow for an identity refuses the whole request
        LcmAccessRequestHelper helper = new LcmAccessRequestHelper(context, requester);
        helper.setQuickLink(quickLinkName);
        List<String> refused = new ArrayList<String>();
        List<Identity> identities = new ArrayList<Identity>();
        // Every identity is checked before any refusal is returned, so refused names every
        // identity that fails, in the order of identityIds; an unknown id throws at once instead.
        for (String id : identityIds) {
            Identity identity = context.getObjectById(Identity.class, id);
            if (identity == null)
                throw new GeneralException("Unknown identity: " + id);
            identities.add(identity);
            // Only the requester's own identity gets the self check. For example, a requester
            // asking for themself and one colleague gets the self controls for the first identity
            // and the others controls for the second.
            boolean self = Util.nullSafeEq(identity.getId(), requester.getId());
            if (!helper.validateRemoveRequests(requests, self, identity))
                refused.add(identity.getName());
        }
        // A refusal returns before any target is compiled, so nothing is queued for any identity,
        // even those that passed.
        if (!refused.isEmpty()) {
            answer.put("status", STATUS_REFUSED);
            answer.put("refused", refused);
            return answer;
        }

        helper.setIdentityIds(new ArrayList<String>(identityIds));
        helper.setAccountRequests(requests);
        // Targets are compiled once for all identities and requests; the per-identity getters used
        // below read the result of this call.
        helper.compileProvisioningTargets();
        // An outstanding account choice for any identity stops the whole submit with the
        // selections listed; no plan is queued until a submit finds none.
        if (helper.hasAccountSelections()) {
            List<IdentityAccountSelection> selections = helper.getIdentityAccountSelections();
            answer.put("status", STATUS_SELECTIONS_NEEDED);
            answer.put("accountSelections", selections);
            return answer;
        }

        List<String> queued = new ArrayList<String>();
        for (Identity identity : identities) {
            ProvisioningPlan plan = new ProvisioningPlan();
            plan.setIdentity(identity);
            plan.addRequester(requester);
            // Role requests are copied from the shared list into each plan, so the plans do not
            // share AccountRequest objects. Entitlement requests come from the helper for each
            // identity, already carrying that identity's account selections.
            for (ProvisioningPlan.AccountRequest request : requests) {
                if (LcmAccessRequestHelper.isRoleRequest(request))
                    plan.add(new ProvisioningPlan.AccountRequest(request));
            }
            for (ProvisioningPlan.AccountRequest request : helper.getEntitlementAccountRequestsWithSelections(identity.getId()))
                plan.add(request);
            plan.setProvisioningTargets(helper.getProvisioningTargetsForIdentity(identity.getId()));
            // One request per identity, so the returned list holds one request id per identity, in
            // order.
            queued.add(queueWorkflow(link, identity, plan));
        }
        answer.put("status", STATUS_SUBMITTED);
        answer.put("requests", queued);
        return answer;
    }

    /**
     * Queue the provisioning workflow of the quick link (its "workflow" option, else its name)
     * for one identity's plan.
     */
    private String queueWorkflow(QuickLink link, Identity identity, ProvisioningPlan plan) throws GeneralException {
        // A non-empty workflow option wins over the link name; an empty option counts as unset.
        String workflowOption = QuickLinkLauncher.getOptions(context, link.getName()).getString(QuickLinkLauncher.OPT_WORKFLOW);
        String workflowName = Util.isNotNullOrEmpty(workflowOption) ? workflowOption : link.getName();
        // Both lookups fail before a request is built, so a missing workflow or definition queues
        // nothing for this identity, while identities already handled in the loop stay queued.
        if (context.getObjectByName(Workflow.class, workflowName) == null)
            throw new GeneralException("Could not find Workflow: " + workflowName);
        RequestDefinition def = context.getObjectByName(RequestDefinition.class, QuickLinkLauncher.WORKFLOW_REQUEST);
        if (def == null)
            throw new GeneralException("Could not find RequestDefinition: " + QuickLinkLauncher.WORKFLOW_REQUEST);

        Request request = new Request(def);
        request.setName(workflowName);
        request.setOwner(requester);
        request.setLauncher(requester.getName());
        Attributes<String, Object> atts = new Attributes<String, Object>();
        atts.put(QuickLinkLauncher.REQ_WORKFLOW, workflowName);
        atts.put(QuickLinkLauncher.REQ_QUICK_LINK, link.getName());
        atts.put(QuickLinkLauncher.REQ_LAUNCHER, requester.getName());
        List<String> ids = new ArrayList<String>();
        ids.add(identity.getId());
        // The identity list always holds just this one identity, whereas a launch through
        // QuickLinkLauncher may put several in one request.
        atts.put(QuickLinkLauncher.REQ_IDENTITY_IDS, ids);
        atts.put(REQ_IDENTITY_NAME, identity.getName());
        atts.put(REQ_PLAN, plan);
        request.setAttributes(atts);
        RequestManager.addRequest(context, request);
        if (log.isDebugEnabled())
            log.debug("Access request through " + link.getName() + " queued " + workflowName + " for " + identity.getName());
        return request.getId();
    }
}
