/*
 * Turns a ProvisioningPlan into changes. compile works out, for each role requested, one target
 * per application with the accounts to choose from; execute carries the plan out. execute first
 * swaps the plan's identity for the stored one and copies in the arguments set with setArgument.
 * It then routes each account request: requests for APP_IIQ change the Identity in memory, while
 * the others go one at a time to an integration executor or to a connector. Each result is folded
 * into one status for the plan. When the identity changed, it is saved, committed and passed to
 * RapidSetupTriggerHandler together with a copy taken before the first change.
 */
package branobex.api;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.connector.Connector;
import branobex.connector.ConnectorFactory;
import branobex.integration.IntegrationExecutor;
import branobex.integration.IntegrationManager;
import branobex.object.AccountSelection;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Bundle;
import branobex.object.Identity;
import branobex.object.IntegrationConfig;
import branobex.object.Link;
import branobex.object.Profile;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningProject;
import branobex.object.ProvisioningResult;
import branobex.object.ProvisioningTarget;
import branobex.object.RoleAssignment;
import branobex.object.RoleDetection;
import branobex.server.InternalContext;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Carries out a ProvisioningPlan for an identity. Requests on the identity itself
 * (application {@value #APP_IIQ}: password, assigned and detected roles, other attributes)
 * change the Identity; account requests on an application go to the integration whose
 * IntegrationConfig manages that application, through IntegrationManager, else to the
 * application's connector. The result is set on each account request and on the plan.
 */
public class Provisioner {

    private static final Log log = LogFactory.getLog(Provisioner.class);

    /** Name of the application that stands for the identity itself in a plan. */
    public static final String APP_IIQ = "IIQ";

    /**
     * In an APP_IIQ request these names mark role requests; compile builds targets from them, and
     * execute sends them to the role handlers instead of treating them as plain attributes.
     */
    public static final String ATT_ASSIGNED_ROLES = "assignedRoles";
    public static final String ATT_DETECTED_ROLES = "detectedRoles";

    /**
     * Argument of a password attribute request: the Date the new password expires; a
     * null or missing value clears an earlier expiration.
     */
    public static final String ARG_PASSWORD_EXPIRATION = "passwordExpiration";

    /** Identity attribute holding the Date the password expires. */
    public static final String ATT_PASSWORD_EXPIRATION = "passwordExpiration";

    /**
     * mergeStatus ranks failed above queued or retry, and ranks both of those above committed.
     */
    public static final String STATUS_COMMITTED = "committed";
    public static final String STATUS_QUEUED = "queued";
    public static final String STATUS_RETRY = "retry";
    public static final String STATUS_FAILED = "failed";

    private final BranoBexContext _context;

    /**
     * Arguments for every plan this instance executes; execute copies each one only where the plan
     * has no value of its own.
     */
    private final Attributes<String, Object> _arguments = new Attributes<String, Object>();

    public Provisioner(BranoBexContext context) {
        _context = context;
    }

    /**
     * Set an argument of the compile and execution (the LCM user and quick link, for
     * example); it is copied into the arguments of the plans carried out.
     */
    public void setArgument(String name, Object value) {
        Attributes.putOrRemove(_arguments, name, value);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Compile
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Work out the targets of a plan's role requests: for each role added, one target per
     * application its profiles name, with the identity's accounts there to choose from.
     * Targets the plan already holds (choices made earlier) are kept in place of new ones for
     * the same assignment and application.
     */
    public ProvisioningProject compile(ProvisioningPlan plan) throws GeneralException {
        ProvisioningProject project = new ProvisioningProject();
        List<ProvisioningTarget> targets = new ArrayList<ProvisioningTarget>();
        Identity identity = plan.getIdentity();
        IdentityService identityService = new IdentityService(_context);

        // Only requests on the identity itself carry role attributes, so account requests on other
        // applications add no targets.
        for (ProvisioningPlan.AccountRequest account : Util.safeIterable(plan.getAccountRequests())) {
            if (!APP_IIQ.equals(account.getApplication()))
                continue;
            for (ProvisioningPlan.AttributeRequest req : Util.safeIterable(account.getAttributeRequests())) {
                // Removing or revoking a role needs no account choice, so only role adds and sets
                // produce targets.
                if (!isRoleAttribute(req.getName()) || ProvisioningPlan.Operation.Remove.equals(req.getOperation())
                    || ProvisioningPlan.Operation.Revoke.equals(req.getOperation()))
                    continue;
                for (Object roleName : Util.safeIterable(Util.asList(req.getValue()))) {
                    // Each value is looked up as a role name; an unknown name stops the whole
                    // compile with an exception.
                    Bundle role = _context.getObjectByName(Bundle.class, roleName.toString());
                    if (role == null)
                        throw new GeneralException("Unknown role: " + roleName);
                    for (Application app : getApplications(role)) {
                        // An existing target for the same role and application is reused, so
                        // account choices already made in the plan survive a recompile.
                        ProvisioningTarget target = findTarget(plan.getProvisioningTargets(), req.getAssignmentId(), role.getName(), app.getName());
                        if (target == null) {
                            target = new ProvisioningTarget();
                            target.setRole(role.getName());
                            target.setApplication(app.getName());
                            target.setAssignmentId(req.getAssignmentId());
                            // With no identity there are no accounts to offer, so the selection is
                            // built from the application alone.
                            List<Link> links = (identity != null) ? identityService.getLinks(identity, app) : null;
                            AccountSelection selection = Util.isEmpty(links) ? new AccountSelection(app) : new AccountSelection(links);
                            selection.setRoleName(role.getName());
                            selection.setOrigin(role.getName());
                            // Creation is implicit only when the identity has no account there. An
                            // extra account may be requested only where the application supports
                            // additional accounts.
                            selection.setImplicitCreate(Util.isEmpty(links));
                            selection.setAllowCreate(app.isSupportsAdditionalAccounts());
                            // Example: one account on an application without additional-account
                            // support leaves nothing to choose, so that account is preselected;
                            // two accounts, or one where extras are allowed, leave the choice
                            // open.
                            if (Util.size(links) == 1 && !app.isSupportsAdditionalAccounts())
                                selection.setSelection(links.get(0).getNativeIdentity());
                            target.addAccountSelection(selection);
                        }
                        // A role whose profiles name two applications yields two targets; a role
                        // whose profiles name no application yields none.
                        targets.add(target);
                    }
                }
            }
        }
        project.setProvisioningTargets(targets);
        return project;
    }

    private static boolean isRoleAttribute(String name) {
        return ATT_ASSIGNED_ROLES.equals(name) || ATT_DETECTED_ROLES.equals(name);
    }

    /** The applications of the role's profiles, each once, in profile order. */
    private static List<Application> getApplications(Bundle role) {
        // Keyed by application name, so a role with several profiles on one application lists it
        // once, in the order of its first profile; profiles with no application are skipped.
        Map<String, Application> apps = new java.util.LinkedHashMap<String, Application>();
        for (Profile profile : Util.safeIterable(role.getProfiles())) {
            Application app = profile.getApplication();
            if (app != null)
                apps.putIfAbsent(app.getName(), app);
        }
        return new ArrayList<Application>(apps.values());
    }

    private static ProvisioningTarget findTarget(List<ProvisioningTarget> targets, String assignmentId,
                                                 String role, String application) {
        for (ProvisioningTarget t : Util.safeIterable(targets)) {
            // Role and application must match. Assignment ids match when they are equal or when
            // either side has none. Example: requested id a1 and saved id null match; a1 and a2 do
            // not.
            if (Util.nullSafeEq(t.getRole(), role) && Util.nullSafeEq(t.getApplication(), application)
                && (assignmentId == null || t.getAssignmentId() == null || assignmentId.equals(t.getAssignmentId())))
                return t;
        }
        return null;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Execute
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Carry out the plan for its identity. Identity-level requests change the stored Identity
     * (loaded by the plan identity's id, else name), which is saved and committed; each account request is handed to the integration that manages
     * its application and gets that integration's result. The plan's result is failed when a
     * request failed, else queued or retry when one was only queued, else committed.
     */
    public ProvisioningResult execute(ProvisioningPlan plan) throws GeneralException {
        Identity identity = plan.getIdentity();
        if (identity == null)
            throw new GeneralException("The plan names no identity");
        // a plan read back from a stored request or case holds only the identity's id and name:
        // change the stored identity, not that reference
        Identity stored = (identity.getId() != null) ? _context.getObjectById(Identity.class, identity.getId()) : null;
        // Falls back to the name when the id is missing or finds nothing. When neither lookup
        // finds a stored identity, the plan's own object is used as it is.
        if (stored == null && identity.getName() != null)
            stored = _context.getObjectByName(Identity.class, identity.getName());
        if (stored != null) {
            identity = stored;
            // The plan points at the stored identity too, so the single-request plans built in
            // sendToIntegration carry the same object that gets saved.
            plan.setIdentity(stored);
        }
        for (Map.Entry<String, Object> arg : _arguments.entrySet()) {
            // Plan values win: an argument set here fills only keys that have no value, or a null
            // value, in the plan.
            if (plan.get(arg.getKey()) == null)
                plan.put(arg.getKey(), arg.getValue());
        }

        ProvisioningResult planResult = new ProvisioningResult();
        // Starts as committed and only mergeStatus changes it, so a plan with no account requests
        // reports committed.
        planResult.setStatus(STATUS_COMMITTED);
        boolean identityChanged = false;
        Identity before = null;

        for (ProvisioningPlan.AccountRequest account : Util.safeIterable(plan.getAccountRequests())) {
            ProvisioningResult result;
            if (APP_IIQ.equals(account.getApplication())) {
                // The copy is taken once, before the first identity-level request, so the trigger
                // handler gets the state from before every change in this plan.
                before = (before != null) ? before : (Identity) identity.deepCopy(null);
                result = applyToIdentity(identity, account);
                identityChanged = true;
            } else {
                result = sendToIntegration(identity, plan, account);
            }
            account.setResult(result);
            mergeStatus(planResult, result);
        }

        // Saving and committing happen once, after all requests, and only when some request was on
        // the identity; plans with only account requests commit nothing here.
        if (identityChanged) {
            _context.saveObject(identity);
            _context.commitTransaction();
            // Runs after the commit and gets both the copy from before the changes and the changed
            // identity.
            RapidSetupTriggerHandler.identityChanged(_context, before, identity);
        }
        plan.setResult(planResult);
        return planResult;
    }

    private static void mergeStatus(ProvisioningResult plan, ProvisioningResult req) {
        String status = req.getStatus();
        // Both "failed" and "failure" count as failure, and the request's errors are copied as
        // localized text onto the plan result.
        if (STATUS_FAILED.equals(status) || "failure".equals(status)) {
            plan.setStatus(STATUS_FAILED);
            for (branobex.tools.Message m : Util.safeIterable(req.getErrors()))
                plan.addError(m.getLocalizedMessage());
        } else if (!STATUS_FAILED.equals(plan.getStatus()) && (STATUS_QUEUED.equals(status) || STATUS_RETRY.equals(status))) {
            plan.setStatus(status);
        }
    }

    /**
     * Apply a request on the identity itself: the password (hashed, with its expiration),
     * assigned and detected roles, and any other attribute.
     */
    private ProvisioningResult applyToIdentity(Identity identity, ProvisioningPlan.AccountRequest account)
        throws GeneralException {
        for (ProvisioningPlan.AttributeRequest req : Util.safeIterable(account.getAttributeRequests())) {
            String name = req.getName();
            // A request with no operation is treated as a Set.
            ProvisioningPlan.Operation op = (req.getOperation() != null) ? req.getOperation() : ProvisioningPlan.Operation.Set;
            if (ProvisioningPlan.ATT_PASSWORD.equals(name)) {
                // The password is set whatever the operation is.
                setPassword(identity, req);
            } else if (ATT_ASSIGNED_ROLES.equals(name)) {
                changeAssignedRoles(identity, req, op);
            } else if (ATT_DETECTED_ROLES.equals(name)) {
                changeDetectedRoles(identity, req, op);
            } else {
                changeAttribute(identity, name, op, req.getValue());
            }
        }
        ProvisioningResult result = new ProvisioningResult();
        // The changes here are only in memory and execute saves them, so this result is always
        // committed.
        result.setStatus(STATUS_COMMITTED);
        return result;
    }

    private static void setPassword(Identity identity, ProvisioningPlan.AttributeRequest req) throws GeneralException {
        Object value = req.getValue();
        if (value == null)
            throw new GeneralException("No password given for " + identity.getName());
        // An encrypted value is decrypted first, so encode always works on the clear text.
        String clear = EncodingUtil.isEncrypted(value.toString()) ? EncodingUtil.decrypt(value.toString()) : value.toString();
        identity.setAttribute(InternalContext.ATT_PASSWORD, EncodingUtil.encode(clear));
        Object expiration = req.get(ARG_PASSWORD_EXPIRATION);
        // An expiration that is not a Date, including a missing one, clears the stored expiration.
        identity.setAttribute(ATT_PASSWORD_EXPIRATION, (expiration instanceof Date) ? expiration : null);
    }

    private List<Bundle> resolveRoles(Object value) throws GeneralException {
        List<Bundle> roles = new ArrayList<Bundle>();
        for (Object o : Util.safeIterable(Util.asList(value))) {
            // Values may already be Bundle objects; anything else is looked up by its string form.
            Bundle role = (o instanceof Bundle) ? (Bundle) o : _context.getObjectByName(Bundle.class, o.toString());
            if (role == null)
                throw new GeneralException("Unknown role: " + o);
            roles.add(role);
        }
        return roles;
    }

    private void changeAssignedRoles(Identity identity, ProvisioningPlan.AttributeRequest req,
                                     ProvisioningPlan.Operation op) throws GeneralException {
        List<Bundle> roles = resolveRoles(req.getValue());
        // The role lists are changed on copies and written back at the end. A role lookup that
        // fails above leaves the identity untouched.
        List<Bundle> assigned = new ArrayList<Bundle>(safeList(identity.getAssignedRoles()));
        List<RoleAssignment> assignments = new ArrayList<RoleAssignment>(safeList(identity.getRoleAssignments()));
        // Set replaces the roles: both lists start empty, and only the requested roles are added
        // back.
        if (ProvisioningPlan.Operation.Set.equals(op)) {
            assigned.clear();
            assignments.clear();
        }
        for (Bundle role : roles) {
            if (ProvisioningPlan.Operation.Remove.equals(op) || ProvisioningPlan.Operation.Revoke.equals(op)) {
                // Drops this role's assignments, or only the one with the request's assignment id
                // when the request has one.
                assignments.removeIf(ra -> role.getName().equals(ra.getRoleName())
                    && (req.getAssignmentId() == null || req.getAssignmentId().equals(ra.getAssignmentId())));
                // The role leaves the assigned list only when none of its assignments remain.
                // Example: with two assignments of R, removing one by id keeps R assigned.
                boolean stillAssigned = assignments.stream().anyMatch(ra -> role.getName().equals(ra.getRoleName()));
                if (!stillAssigned)
                    assigned.removeIf(r -> r.getName().equals(role.getName()));
            } else {
                if (assigned.stream().noneMatch(r -> r.getName().equals(role.getName())))
                    assigned.add(role);
                // A request without an assignment id gets a newly generated one.
                String assignmentId = Util.isNullOrEmpty(req.getAssignmentId()) ? Util.uuid() : req.getAssignmentId();
                if (assignments.stream().noneMatch(ra -> assignmentId.equals(ra.getAssignmentId()))) {
                    // a Set keeps the assignment the identity already holds, with its targets
                    RoleAssignment ra = identity.getRoleAssignmentById(assignmentId);
                    // A held assignment is reused only when it is for the same role; otherwise a
                    // new one is built with this role's id and name.
                    if (ra == null || !role.getName().equals(ra.getRoleName())) {
                        ra = new RoleAssignment();
                        ra.setAssignmentId(assignmentId);
                        ra.setRoleId(role.getId());
                        ra.setRoleName(role.getName());
                    }
                    assignments.add(ra);
                }
                // The id is written back onto the request, so the plan records which assignment
                // was used or created.
                req.setAssignmentId(assignmentId);
            }
        }
        identity.setAssignedRoles(assigned);
        identity.setRoleAssignments(assignments);
    }

    private void changeDetectedRoles(Identity identity, ProvisioningPlan.AttributeRequest req,
                                     ProvisioningPlan.Operation op) throws GeneralException {
        List<Bundle> roles = resolveRoles(req.getValue());
        List<Bundle> detected = new ArrayList<Bundle>(safeList(identity.getBundles()));
        List<RoleDetection> detections = new ArrayList<RoleDetection>(safeList(identity.getRoleDetections()));
        if (ProvisioningPlan.Operation.Set.equals(op)) {
            detected.clear();
            detections.clear();
        }
        for (Bundle role : roles) {
            if (ProvisioningPlan.Operation.Remove.equals(op) || ProvisioningPlan.Operation.Revoke.equals(op)) {
                // Remove and Revoke drop the role and all of its detections, whatever the
                // assignment id.
                detected.removeIf(r -> r.getName().equals(role.getName()));
                detections.removeIf(rd -> role.getName().equals(rd.getRoleName()));
            } else {
                if (detected.stream().noneMatch(r -> r.getName().equals(role.getName())))
                    detected.add(role);
                // A detection already recorded for the role is kept as it is, so a second add does
                // not update its assignment ids.
                if (detections.stream().noneMatch(rd -> role.getName().equals(rd.getRoleName()))) {
                    RoleDetection rd = new RoleDetection();
                    rd.setRoleId(role.getId());
                    rd.setRoleName(role.getName());
                    // Stores the request's assignment id, which may be null.
                    rd.setAssignmentIds(req.getAssignmentId());
                    detections.add(rd);
                }
            }
        }
        identity.setBundles(detected);
        identity.setRoleDetections(detections);
    }

    @SuppressWarnings("unchecked")
    private static void changeAttribute(Identity identity, String name, ProvisioningPlan.Operation op, Object value) {
        // Add and Remove treat the attribute as multi-valued: the current values are copied,
        // changed one by one, and an emptied list is stored as null. Example: [a, b] with Remove b
        // gives [a]; then Remove a gives null.
        if (ProvisioningPlan.Operation.Add.equals(op) || ProvisioningPlan.Operation.Remove.equals(op)) {
            List<Object> values = new ArrayList<Object>(safeList(Util.asList(identity.getAttribute(name))));
            for (Object v : Util.safeIterable(Util.asList(value))) {
                // Add skips values already present, so a repeated value is not stored twice.
                if (ProvisioningPlan.Operation.Add.equals(op) && !values.contains(v))
                    values.add(v);
                else if (ProvisioningPlan.Operation.Remove.equals(op))
                    values.remove(v);
            }
            identity.setAttribute(name, values.isEmpty() ? null : values);
        } else {
            // Set, and any other operation, replaces the whole value, which may be null.
            identity.setAttribute(name, value);
        }
    }

    /**
     * Hand one account request, in a plan of its own, to the integration whose IntegrationConfig
     * manages its application (the executor IntegrationManager makes for the config), else to
     * the application's connector. The result is the one the request got, else the one returned.
     */
    private ProvisioningResult sendToIntegration(Identity identity, ProvisioningPlan plan,
                                                 ProvisioningPlan.AccountRequest account) {
        ProvisioningResult result;
        String appName = account.getApplication();
        try {
            // Each account request gets a plan of its own with the main plan's identity and
            // arguments, so the executor or connector sees only this request.
            ProvisioningPlan single = new ProvisioningPlan();
            single.setIdentity(identity);
            single.setArguments(plan.getArguments());
            single.add(account);

            // An integration that manages the application is used before the application's own
            // connector.
            IntegrationConfig config = findIntegrationConfig(appName);
            ProvisioningResult returned;
            if (config != null) {
                IntegrationExecutor executor = IntegrationManager.getExecutor(config);
                if (executor == null)
                    throw new GeneralException("Integration " + config.getName() + " names no executor");
                // The executor is configured with the context and the config before every call.
                executor.configure(_context, config);
                returned = executor.provision(identity, single);
            } else {
                Application app = _context.getObjectByName(Application.class, appName);
                if (app == null || Util.isNullOrEmpty(app.getConnector()))
                    throw new GeneralException("No integration or connector manages application " + appName);
                Connector connector = ConnectorFactory.getConnector(app, account.getInstance());
                returned = connector.provision(single);
            }
            // A result the executor set on the request itself wins, then the returned result, then
            // one set on the single plan. With none of these, the request counts as committed.
            result = (account.getResult() != null) ? account.getResult()
                   : (returned != null) ? returned : single.getResult();
            if (result == null) {
                result = new ProvisioningResult();
                result.setStatus(STATUS_COMMITTED);
            }
            if (config != null)
                result.setTargetIntegration(config.getName());
        } catch (Exception e) {
            // Any failure, including a missing integration or connector, becomes a failed result
            // for this request only, and execute goes on with the remaining requests.
            log.warn("Provisioning " + appName + " for " + identity.getName() + " failed: " + e.getMessage(), e);
            result = new ProvisioningResult();
            result.setStatus(STATUS_FAILED);
            result.addError(e.getMessage() != null ? e.getMessage() : e.toString());
        }
        return result;
    }

    /** The IntegrationConfig whose managed applications include the named one, or null. */
    private IntegrationConfig findIntegrationConfig(String appName) throws GeneralException {
        // The configs are read again for each request and checked in the order returned; the first
        // one that manages the application is used.
        for (IntegrationConfig config : Util.safeIterable(_context.getObjects(IntegrationConfig.class))) {
            if (config.managesApplication(appName))
                return config;
        }
        return null;
    }

    /**
     * Gives an empty list in place of null, so callers can copy or iterate a list the identity may
     * not have.
     */
    private static <T> List<T> safeList(List<T> list) {
        return (list != null) ? list : new ArrayList<T>();
    }
}
