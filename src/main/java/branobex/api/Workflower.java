/*
 * launch builds a case and hands it to advance, which walks the steps by the case's own step
 * index. An approval step stops that walk. decide, or processEvent on expiry, later reaches
 * process, which records the approval outcome in the variables and calls advance again from the
 * step after the one stored on the work item. The case's variables are the shared state: scripts
 * and rules get a copy, step results and approval outcomes are written back, and end replaces
 * provisioning plans with masked logging copies. Owner changes are traced through audit events
 * whose first two strings hold the old and new owner names.
 */
package branobex.api;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.ApprovalItem;
import branobex.object.Attributes;
import branobex.object.AuditEvent;
import branobex.object.EmailOptions;
import branobex.object.EmailTemplate;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.ProvisioningPlan;
import branobex.object.QueryOptions;
import branobex.object.Rule;
import branobex.object.WorkItem;
import branobex.object.Workflow;
import branobex.object.WorkflowCase;
import branobex.server.Auditor;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * Runs workflows. A launch makes a WorkflowCase and runs the Workflow's steps in order: a
 * script or rule step runs through the RuleRunner with the case's variables; an approval step
 * makes a WorkItem for its owner and the case waits, with one approval item per account request
 * of the case's plan (variable {@value #VAR_PLAN}), else a single one. Deciding every approval
 * item of the work item resumes the case after that step with the rejected requests taken out
 * of the plan, or ends it as rejected when every item was rejected. Work-item events (expiry,
 * escalation, reminders, forwarding) are handled here too.
 */
public class Workflower {

    private static final Log log = LogFactory.getLog(Workflower.class);

    /**
     * Why a work item changed owner.
     */
    public enum ForwardType {
        /**
         * The constant's name is written into the audit event's third string by auditForward;
         * processEvent passes Escalation.
         */
        Manual,
        Inactive,
        Escalation
    }

    /** Variables every case has: who launched it and the case itself (for scripts). */
    public static final String VAR_LAUNCHER = "launcher";
    /**
     * runStep also puts the case under this key, after copying the variables, so a variable of the
     * same name is hidden from scripts and rules.
     */
    public static final String VAR_WORKFLOW_CASE = "workflowCase";
    /** Variables an approval leaves for the later steps. */
    public static final String VAR_APPROVAL_STATE = "approvalState";
    /**
     * process sets both before resuming: the WorkItem state name, and the approver of the first
     * approval item.
     */
    public static final String VAR_APPROVER = "approver";
    /** The provisioning plan a case carries out; its account requests are the items approved. */
    public static final String VAR_PLAN = "plan";

    /** The mails of work items; skipped with a warning when not stored. */
    public static final String TEMPLATE_REMINDER = "Work Item Reminder";
    public static final String TEMPLATE_FORWARD = "Work Item Forward";

    /** Audit action of a forward. */
    public static final String AUDIT_FORWARD = "Forward";

    /**
     * Milliseconds per minute. The long literal keeps minutes times MINUTE in long arithmetic, so
     * 43200 minutes gives 2,592,000,000 ms, above the int limit, without overflow.
     */
    private static final long MINUTE = 60 * 1000L;

    /**
     * Every lookup, save, commit and mail goes through this one context, and the class keeps no
     * other state between calls.
     */
    private final BranoBexContext _context;

    public Workflower(BranoBexContext context) {
        _context = context;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Launch and resume
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Start the named workflow with the given variables and run it until it ends or waits on
     * a work item.
     *
     * @param caseName name of the case; the workflow's name when null
     */
    public WorkflowSession launch(String workflowName, String caseName, Map<String, Object> variables)
        throws GeneralException {

        // A missing workflow fails before any case is built or saved.
        Workflow wf = _context.getObjectByName(Workflow.class, workflowName);
        if (wf == null)
            throw new GeneralException("Could not find Workflow: " + workflowName);
        WorkflowCase wfcase = new WorkflowCase();
        wfcase.setName(Util.isNotNullOrEmpty(caseName) ? caseName : wf.getName());
        wfcase.setWorkflow(wf.getName());
        // The caller's map is copied into a fresh Attributes, so adding the launcher and later
        // step results never writes into it.
        Attributes<String, Object> vars = new Attributes<String, Object>();
        if (variables != null)
            vars.putAll(variables);
        // A launcher given by the caller wins. Only when it is absent is the context's user
        // recorded, and the case's launcher field is read back from the variable so the two agree.
        if (vars.get(VAR_LAUNCHER) == null)
            vars.put(VAR_LAUNCHER, _context.getUserName());
        wfcase.setVariables(vars);
        wfcase.setLauncher(vars.getString(VAR_LAUNCHER));
        // advance runs from the case's current step; the case is first saved when it reaches an
        // approval or ends.
        return advance(wfcase, wf);
    }

    /**
     * Run the case's steps from its current one on, until the case waits on a work item or
     * has no step left; a failing step ends it as failed.
     */
    private WorkflowSession advance(WorkflowCase wfcase, Workflow wf) throws GeneralException {
        // Each call builds a new session, so a resumed case reports only the messages and work
        // item of this run.
        WorkflowSession session = new WorkflowSession(wfcase);
        // A workflow without steps skips the loop and ends at once as Complete.
        List<Workflow.Step> steps = (wf.getSteps() != null) ? wf.getSteps() : new ArrayList<Workflow.Step>();
        Attributes<String, Object> vars = wfcase.getVariables();
        if (vars == null) {
            vars = new Attributes<String, Object>();
            wfcase.setVariables(vars);
        }
        // The loop is driven by the step index stored on the case rather than a local counter, so
        // process can resume by setting that index, and a waiting case is saved pointing at its
        // approval step.
        while (wfcase.getStep() < steps.size()) {
            Workflow.Step step = steps.get(wfcase.getStep());
            // An approval step is not run. It creates the work item and returns with the case
            // saved at this same index, which openApproval copies into the item for process and
            // getApproval to use.
            if (step.getApproval() != null) {
                WorkItem item = openApproval(wfcase, step);
                session.setWorkItem(item);
                _context.saveObject(wfcase);
                _context.commitTransaction();
                return session;
            }
            // Catching Throwable means errors as well as exceptions from a script or rule end the
            // case as Failed instead of escaping. The text is kept both in the session and in the
            // case variable error.
            try {
                Object result = runStep(wfcase, step);
                // A result is stored only when the step names a result variable; later steps see
                // it because runStep copies the variables afresh for each step.
                if (Util.isNotNullOrEmpty(step.getResultVariable()))
                    vars.put(step.getResultVariable(), result);
            } catch (Throwable t) {
                log.error("Step " + step.getName() + " of workflow " + wf.getName() + " failed", t);
                Message msg = Message.error("Step " + step.getName() + " failed: " + t.getMessage());
                session.addMessage(msg);
                vars.put("error", msg.getMessage());
                end(wfcase, WorkflowCase.Status.Failed);
                return session;
            }
            // The index moves on only after a successful non-approval step.
            wfcase.setStep(wfcase.getStep() + 1);
        }
        // A case resumed after an approval carries Approved, set by process, and keeps it when it
        // runs out of steps; a case that never waited, whose status is not Approved, ends as
        // Complete.
        end(wfcase, (wfcase.getStatus() == WorkflowCase.Status.Approved)
                    ? WorkflowCase.Status.Approved : WorkflowCase.Status.Complete);
        return session;
    }

    /**
     * End the case; the plans among its variables are kept with their secrets masked.
     */
    private void end(WorkflowCase wfcase, WorkflowCase.Status status) throws GeneralException {
        // Values are replaced in a copy, so the map the case held before is left as it was, and
        // the case is then pointed at the masked copy.
        Attributes<String, Object> vars = new Attributes<String, Object>(wfcase.getVariables());
        for (Map.Entry<String, Object> e : vars.entrySet()) {
            if (e.getValue() instanceof ProvisioningPlan)
                e.setValue(ProvisioningPlan.getLoggingPlan((ProvisioningPlan) e.getValue()));
        }
        wfcase.setVariables(vars);
        wfcase.setStatus(status);
        // Every ending saves and commits, so launch and process return only after the final state
        // is stored.
        wfcase.setCompleted(new Date());
        _context.saveObject(wfcase);
        _context.commitTransaction();
    }

    /**
     * Run a step's script or rule with the case's variables (and the context and case).
     */
    private Object runStep(WorkflowCase wfcase, Workflow.Step step) throws GeneralException {
        // Each step gets a fresh copy, so anything a script puts into its parameters is lost; only
        // its return value reaches the variables, through the result variable.
        Map<String, Object> params = new HashMap<String, Object>(wfcase.getVariables());
        params.put("context", _context);
        params.put(VAR_WORKFLOW_CASE, wfcase);
        // A script takes precedence over a rule; a step with neither yields null, which is still
        // stored when the step names a result variable.
        if (step.getScript() != null)
            return _context.runScript(step.getScript(), params);
        if (Util.isNotNullOrEmpty(step.getRule())) {
            Rule rule = _context.getObjectByName(Rule.class, step.getRule());
            if (rule == null)
                throw new GeneralException("Could not find Rule: " + step.getRule());
            return _context.runRule(rule, params);
        }
        return null;
    }

    /**
     * Make the work item of an approval step, owned as the approval says.
     */
    private WorkItem openApproval(WorkflowCase wfcase, Workflow.Step step) throws GeneralException {
        Workflow.Approval approval = step.getApproval();
        // The owner spec may be a name or a ref: to a variable. No owner is an error thrown
        // outside advance's try, so it leaves launch or process without ending the case.
        Identity owner = resolveIdentity(approval.getOwner(), wfcase.getVariables());
        if (owner == null)
            throw new GeneralException("Approval " + step.getName() + " of " + wfcase.getWorkflow()
                                       + " has no owner: " + approval.getOwner());
        WorkItem item = new WorkItem();
        item.setName(wfcase.getName());
        // The description falls back to the step name and, without a plan, also becomes the
        // display name of the single approval item.
        String description = (approval.getDescription() != null) ? approval.getDescription() : step.getName();
        item.setDescription(description);
        item.setType(WorkItem.Type.Approval);
        item.setOwner(owner);
        // The requester is looked up from the launcher name and is null when no identity matches.
        item.setRequester(resolveIdentity(wfcase.getLauncher(), wfcase.getVariables()));
        item.setWorkflowCase(wfcase);
        // process resumes from this index plus one, and getApproval uses it to find the approval's
        // settings again.
        item.setStep(wfcase.getStep());
        List<ApprovalItem> items = new ArrayList<ApprovalItem>();
        Object plan = wfcase.getVariables().get(VAR_PLAN);
        List<ProvisioningPlan.AccountRequest> requests = (plan instanceof ProvisioningPlan)
            ? ((ProvisioningPlan) plan).getAccountRequests() : null;
        // Ids are 1-based strings matching positions in the plan, which removeRejected relies on:
        // a plan with three requests gives items 1, 2 and 3, while no plan or an empty one gives a
        // single item 1.
        if (Util.isEmpty(requests)) {
            items.add(newApprovalItem("1", description));
        } else {
            // one item per account request of the plan, in plan order
            for (int i = 0; i < requests.size(); i++)
                items.add(newApprovalItem(String.valueOf(i + 1), describe(requests.get(i))));
        }
        item.setApprovalItems(items);
        // Expiry and wake-up are set before the first save, so the item is due for events from the
        // start.
        schedule(item, approval, new Date());
        _context.saveObject(item);
        return item;
    }

    private static ApprovalItem newApprovalItem(String id, String displayName) {
        ApprovalItem ai = new ApprovalItem();
        ai.setId(id);
        ai.setDisplayName(displayName);
        return ai;
    }

    /** What an account request asks for: its attribute requests (else its operation) on its application. */
    private static String describe(ProvisioningPlan.AccountRequest request) {
        StringBuilder sb = new StringBuilder();
        // Each attribute request with operation O, name N and value V adds "O N V", joined by ",
        // ". With none, the request's own operation is used, and " on" plus the application is
        // appended in both cases.
        for (ProvisioningPlan.AttributeRequest req : Util.safeIterable(request.getAttributeRequests())) {
            if (sb.length() > 0)
                sb.append(", ");
            sb.append(req.getOperation()).append(' ').append(req.getName()).append(' ').append(req.getValue());
        }
        if (sb.length() == 0)
            sb.append(request.getOperation());
        return sb.append(" on ").append(request.getApplication()).toString();
    }

    /**
     * Set the item's expiry from now and its next wake-up: the next reminder, else the expiry.
     */
    private void schedule(WorkItem item, Workflow.Approval approval, Date now) {
        // A non-positive expirationMinutes means no expiry; 1440 minutes set at 09:00 expires at
        // 09:00 the next day.
        Date expiration = (approval.getExpirationMinutes() > 0)
            ? new Date(now.getTime() + approval.getExpirationMinutes() * MINUTE) : null;
        item.setExpiration(expiration);
        scheduleReminder(item, approval, now);
    }

    private void scheduleReminder(WorkItem item, Workflow.Approval approval, Date now) {
        // The wake-up is the earlier of the next reminder and the expiry. With reminders every 60
        // minutes and expiry in 30, it is the expiry; with neither, it is null and processEvent
        // leaves the item alone.
        Date wake = item.getExpiration();
        // No further reminder is planned once maxReminders is reached; the count itself is raised
        // in processEvent, not here.
        if (approval.getReminderMinutes() > 0 && item.getReminders() < approval.getMaxReminders()) {
            Date reminder = new Date(now.getTime() + approval.getReminderMinutes() * MINUTE);
            if (wake == null || reminder.before(wake))
                wake = reminder;
        }
        item.setWakeUpDate(wake);
    }

    /**
     * An identity given by name, or by "ref:variable" naming a variable that holds the
     * identity, its name or its id.
     */
    private Identity resolveIdentity(String spec, Map<String, Object> vars) throws GeneralException {
        if (Util.isNullOrEmpty(spec))
            return null;
        Object value = spec;
        // "ref:manager" reads the variable manager; any other spec is used directly as the name.
        if (spec.startsWith("ref:"))
            value = (vars != null) ? vars.get(spec.substring(4)) : null;
        // An Identity held in the variable is returned as it is, with no lookup.
        if (value instanceof Identity)
            return (Identity) value;
        if (value == null)
            return null;
        String s = value.toString();
        // Lookup by name comes first; only when it finds nothing is the same string tried as an
        // id.
        Identity found = _context.getObjectByName(Identity.class, s);
        return (found != null) ? found : _context.getObjectById(Identity.class, s);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Deciding work items
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Decide one approval item of a waiting work item. Once all its items are decided the
     * work item completes (rejected when every item was rejected) and its workflow resumes.
     *
     * @return the session of the resumed workflow, or null while items are left undecided
     */
    public WorkflowSession decide(WorkItem item, String approvalItemId, ApprovalItem.State state,
                                  Identity decider, String comment) throws GeneralException {
        // A set state means the work item is already complete, so deciding it again is refused.
        if (item.getState() != null)
            throw new GeneralException("Work item " + item.getId() + " is already " + item.getState());
        ApprovalItem ai = item.getApprovalItem(approvalItemId);
        if (ai == null)
            throw new GeneralException("Work item " + item.getId() + " has no approval item " + approvalItemId);
        ai.setState(state);
        // Without a decider, the context's user is recorded as the approver.
        ai.setApprover((decider != null) ? decider.getName() : _context.getUserName());
        ai.setComment(comment);
        // the list is an XML column: hand it back so the change is seen
        item.setApprovalItems(new ArrayList<ApprovalItem>(item.getApprovalItems()));
        // The scan stops at the first undecided item, saving the partial decision and returning
        // null. Once all are decided, rejected stays true only if every state is Rejected:
        // Rejected and Rejected gives a Rejected item, while Rejected and any other state gives
        // Finished.
        boolean rejected = true;
        for (ApprovalItem each : item.getApprovalItems()) {
            if (each.getState() == null) {
                _context.saveObject(item);
                _context.commitTransaction();
                return null;
            }
            rejected &= each.getState() == ApprovalItem.State.Rejected;
        }
        item.setState(rejected ? WorkItem.State.Rejected : WorkItem.State.Finished);
        // process saves the item, commits and resumes or ends the case.
        return process(item);
    }

    /**
     * Resume the workflow of a completed work item: a finished item goes on to the next step,
     * the account requests of the rejected approval items taken out of the case's plan; a
     * rejected or expired one ends the case so.
     */
    public WorkflowSession process(WorkItem item) throws GeneralException {
        // A completed item gets no further wake-up; its save shares the transaction that the
        // case's ending or advance commits.
        item.setWakeUpDate(null);
        _context.saveObject(item);
        WorkflowCase wfcase = item.getWorkflowCase();
        // A missing or already complete case is not resumed, but the item's save is still
        // committed.
        if (wfcase == null || wfcase.isComplete()) {
            _context.commitTransaction();
            return (wfcase != null) ? new WorkflowSession(wfcase) : null;
        }
        // A new map is built so the approval outcome is added without writing into the map the
        // case held.
        Attributes<String, Object> vars = new Attributes<String, Object>();
        if (wfcase.getVariables() != null)
            vars.putAll(wfcase.getVariables());
        vars.put(VAR_APPROVAL_STATE, item.getState().name());
        // The approver of the first approval item in the list is recorded; it is null when the
        // item has no approval items.
        ApprovalItem last = Util.isEmpty(item.getApprovalItems()) ? null : item.getApprovalItems().get(0);
        vars.put(VAR_APPROVER, (last != null) ? last.getApprover() : null);
        wfcase.setVariables(vars);
        // Rejected and Expired items end the case at once; end masks the plans and commits.
        if (item.getState() == WorkItem.State.Rejected || item.getState() == WorkItem.State.Expired) {
            end(wfcase, (item.getState() == WorkItem.State.Rejected)
                        ? WorkflowCase.Status.Rejected : WorkflowCase.Status.Expired);
            return new WorkflowSession(wfcase);
        }
        Workflow wf = _context.getObjectByName(Workflow.class, wfcase.getWorkflow());
        if (wf == null)
            throw new GeneralException("Could not find Workflow: " + wfcase.getWorkflow());
        // The plan object in vars is the same one the case now holds, so removing requests here is
        // what the following steps see.
        removeRejected(vars.get(VAR_PLAN), item);
        wfcase.setStatus(WorkflowCase.Status.Approved);
        // Resuming from the stored step plus one skips the approval step; advance keeps the
        // Approved status when the case runs to its end.
        wfcase.setStep(item.getStep() + 1);
        return advance(wfcase, wf);
    }

    /**
     * Take the account requests whose approval items were rejected out of the plan; the items
     * were made one per account request, with the ids 1..n in plan order.
     */
    private static void removeRejected(Object plan, WorkItem item) {
        if (!(plan instanceof ProvisioningPlan))
            return;
        List<ProvisioningPlan.AccountRequest> requests = ((ProvisioningPlan) plan).getAccountRequests();
        // When the counts differ, the items cannot be matched to requests by position, so the plan
        // is left whole.
        if (Util.isEmpty(requests) || Util.size(item.getApprovalItems()) != requests.size())
            return;
        List<ProvisioningPlan.AccountRequest> approved = new ArrayList<ProvisioningPlan.AccountRequest>();
        // With three requests and item 2 rejected, requests 1 and 3 are kept; an id with no item
        // counts as approved.
        for (int i = 0; i < requests.size(); i++) {
            ApprovalItem ai = item.getApprovalItem(String.valueOf(i + 1));
            if (ai == null || ai.getState() != ApprovalItem.State.Rejected)
                approved.add(requests.get(i));
        }
        ((ProvisioningPlan) plan).setAccountRequests(approved);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Work item events
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Handle a waiting work item whose wake-up date has come: past its expiry it escalates to
     * the owner's manager while the approval allows escalations and the manager is active,
     * else it expires and its workflow ends; before it, the owner gets a reminder when one is
     * due and the caller found it needed (EscalatorUtil.isReminderNeeded).
     *
     * @return true when the item was escalated, expired or reminded
     */
    public boolean processEvent(WorkItem item, boolean reminderNeeded) throws GeneralException {
        // Only items still waiting, with no state set, are handled.
        if (item == null || item.getState() != null)
            return false;
        Date now = new Date();
        Workflow.Approval approval = getApproval(item);
        // Expiry is checked before the wake-up date, so an expired item is escalated or expired
        // whatever its wake-up date says.
        if (item.getExpiration() != null && !now.before(item.getExpiration())) {
            Identity owner = item.getOwner();
            Identity manager = (owner != null) ? owner.getManager() : null;
            // Without a found approval, max is 0 and the item expires. With maxEscalations 2,
            // escalationCount goes 0, then 1, then 2, so the third expiry ends the case.
            int max = (approval != null) ? approval.getMaxEscalations() : 0;
            if (item.getEscalationCount() < max && manager != null && !manager.isInactive()) {
                // The approval is non-null here, since max is above zero only when it was found.
                // Reminders restart from zero and a fresh expiry runs from now.
                item.setEscalationCount(item.getEscalationCount() + 1);
                item.setReminders(0);
                schedule(item, approval, now);
                // The item's requester is recorded as the forwarder; forward saves, commits and
                // mails the manager.
                forward(item, item.getRequester(), manager,
                        "Escalated after expiry (" + item.getEscalationCount() + " of " + max + ")",
                        true, ForwardType.Escalation);
            } else {
                item.setState(WorkItem.State.Expired);
                // process ends the case as Expired and commits.
                process(item);
            }
            return true;
        }
        // Before expiry, nothing happens until the wake-up date has come.
        if (item.getWakeUpDate() == null || now.before(item.getWakeUpDate()))
            return false;
        boolean reminded = false;
        // The reminder count rises even when the caller finds no mail needed, so skipped reminders
        // still use up maxReminders.
        if (approval != null && item.getReminders() < approval.getMaxReminders()) {
            if (reminderNeeded)
                reminded = sendMail(TEMPLATE_REMINDER, item, item.getOwner(), null);
            item.setReminders(item.getReminders() + 1);
        }
        if (approval != null)
            scheduleReminder(item, approval, now);
        else
            item.setWakeUpDate(item.getExpiration());
        _context.saveObject(item);
        _context.commitTransaction();
        // This is true only when a mail was actually sent; a counted but unsent reminder returns
        // false.
        return reminded;
    }

    /**
     * The approval of the step that made the item, or null.
     */
    private Workflow.Approval getApproval(WorkItem item) throws GeneralException {
        WorkflowCase wfcase = item.getWorkflowCase();
        Workflow wf = (wfcase != null) ? _context.getObjectByName(Workflow.class, wfcase.getWorkflow()) : null;
        // The stored step index must still fall within the workflow's steps; a workflow that now
        // has fewer steps yields null.
        if (wf == null || wf.getSteps() == null || item.getStep() >= wf.getSteps().size())
            return null;
        return wf.getSteps().get(item.getStep()).getApproval();
    }

    /**
     * Give the work item to a new owner, auditing the forward; with notify the new owner gets
     * a mail.
     *
     * @param requester who forwards it
     */
    public void forward(WorkItem item, Identity requester, Identity newOwner, String comment,
                        boolean notify, ForwardType type) throws GeneralException {
        // The new owner is checked before anything is audited or saved.
        if (newOwner == null)
            throw new GeneralException("No owner to forward work item " + item.getId() + " to");
        // The old owner is worked out before this forward is audited, so its own event is not
        // among the hops followed.
        Identity oldOwner = previousOwner(item);
        auditForward(item, requester, oldOwner, newOwner, comment, type);
        item.setOwner(newOwner);
        _context.saveObject(item);
        _context.commitTransaction();
        // The mail follows the commit, and sendMail logs failures instead of throwing, so the
        // forward stays in place.
        if (notify)
            sendMail(TEMPLATE_FORWARD, item, newOwner, comment);
    }

    /**
     * The owner this hop of the item starts from: the item's owner, followed along the forwards
     * audited since the item was last saved (inactive owners passed over on the way, as the
     * housekeeper audits them before the forward).
     */
    private Identity previousOwner(WorkItem item) throws GeneralException {
        Identity owner = item.getOwner();
        // Only forwards audited since the item's last change, or since its creation, are counted.
        Date since = (item.getModified() != null) ? item.getModified() : item.getCreated();
        // An item with no id, no owner or no dates returns its owner as it stands.
        if (owner == null || item.getId() == null || since == null)
            return owner;
        List<AuditEvent> hops = new ArrayList<AuditEvent>(_context.getObjects(AuditEvent.class, new QueryOptions(
            Filter.eq("action", AUDIT_FORWARD), Filter.eq("target", item.getId()), Filter.ge("created", since))));
        String name = owner.getName();
        boolean moved = true;
        // Passes repeat until no event extends the chain, so events may come back in any order.
        // Owner A with events A to B and B to C gives C; used events are removed, so A to B and B
        // to A stops after both are used.
        while (moved) {
            moved = false;
            for (Iterator<AuditEvent> it = hops.iterator(); it.hasNext(); ) {
                AuditEvent hop = it.next();
                if (Util.nullSafeEq(hop.getString1(), name) && hop.getString2() != null) {
                    name = hop.getString2();
                    it.remove();
                    moved = true;
                }
            }
        }
        // If the chain leads back to the owner's name, or the last name has no identity, the
        // item's owner is used.
        Identity previous = name.equals(owner.getName()) ? null : _context.getObjectByName(Identity.class, name);
        return (previous != null) ? previous : owner;
    }

    /**
     * Record a forward of the work item from one owner to another as an audit event: the old
     * and new owner, the kind of forward and the comment.
     */
    public void auditForward(WorkItem item, Identity requester, Identity oldOwner, Identity newOwner,
                             String comment, ForwardType type) throws GeneralException {
        AuditEvent event = new AuditEvent();
        event.setAction(AUDIT_FORWARD);
        event.setTarget(item.getId());
        if (requester != null)
            event.setSource(requester.getName());
        // previousOwner follows string1 and string2 as the old and new owner names, so their
        // meaning must stay as it is.
        event.setString1((oldOwner != null) ? oldOwner.getName() : null);
        event.setString2((newOwner != null) ? newOwner.getName() : null);
        event.setString3((type != null) ? type.name() : null);
        event.setString4(comment);
        Auditor.log(event, _context);
    }

    /**
     * Mail the identity about the work item with the named template. Nothing is sent when the
     * identity has no mail address or the template is not stored; a mail that fails is logged,
     * so that the work item's change stands.
     *
     * @return true when the mail was sent
     */
    private boolean sendMail(String templateName, WorkItem item, Identity to, String comment) {
        // With no recipient or no address, false is returned before the template is looked up.
        if (to == null || Util.isNullOrEmpty(to.getEmail()))
            return false;
        try {
            EmailTemplate template = _context.getObjectByName(EmailTemplate.class, templateName);
            if (template == null) {
                log.warn("No EmailTemplate " + templateName + ": no mail about work item " + item.getId());
                return false;
            }
            EmailOptions options = new EmailOptions();
            options.setTo(to.getEmail());
            // These are the variables the template can use; comment and expiration may be null.
            Map<String, Object> vars = new HashMap<String, Object>();
            vars.put("workItemId", item.getId());
            vars.put("workItemName", item.getName());
            vars.put("description", item.getDescription());
            vars.put("ownerName", to.getName());
            vars.put("comment", comment);
            vars.put("expiration", item.getExpiration());
            options.setVariables(vars);
            options.setSendImmediate(true);
            _context.sendEmailNotification(template, options);
            return true;
        } catch (Exception e) {
            log.error("Mail " + templateName + " about work item " + item.getId() + " to " + to.getEmail() + " failed", e);
            return false;
        }
    }
}
