/*
 * Refreshes the identities listed in one partition of an identity refresh. execute decompresses
 * the id list and reads the option flags once. For each id it loads the identity, optionally runs
 * correlate and then refreshEntitlements, optionally checks policies, and saves and commits that
 * identity on its own. It then writes the counts to the partition result while holding the
 * result's lock. correlate relies on matchesAnyLink and hasPermission; refreshEntitlements relies
 * on key and grantedBy. terminate sets a flag that is checked before each identity.
 */
package branobex.request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.CorrelationModel;
import branobex.object.AttributeDefinition;
import branobex.object.Attributes;
import branobex.object.Bundle;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.IdentityEntitlement;
import branobex.object.Link;
import branobex.object.ManagedAttribute;
import branobex.object.Partition;
import branobex.object.Permission;
import branobex.object.QueryOptions;
import branobex.object.Request;
import branobex.object.RoleAssignment;
import branobex.object.Schema;
import branobex.object.TaskResult;
import branobex.policy.PolicyChecker;
import branobex.search.MapMatcher;
import branobex.task.TaskMonitor;
import branobex.tools.Compressor;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Refreshes the identities of one partition of an identity refresh (request
 * definition "Identity Refresh Partition"): the partition holds their ids as a
 * compressed CSV under "identityList". With correlateEntitlements each
 * identity's detected roles become the roles whose profiles its accounts
 * match, and its IdentityEntitlement rows the entitlement values its accounts
 * hold; with checkPolicies it is checked against the policies named in
 * "policies" (only those it already violates with onlyCheckIfHasViolation).
 * The counts go on the partition's result.
 */
public class IdentityRefreshRequestExecutor extends AbstractRequestExecutor {

    private static final Log log = LogFactory.getLog(IdentityRefreshRequestExecutor.class);

    public static final String ARG_PARTITION = "partition";
    public static final String ARG_IDENTITY_LIST = "identityList";
    public static final String ARG_CORRELATE_ENTITLEMENTS = "correlateEntitlements";
    public static final String ARG_CHECK_POLICIES = "checkPolicies";
    public static final String ARG_POLICIES = "policies";
    public static final String ARG_ONLY_CHECK_IF_HAS_VIOLATION = "onlyCheckIfHasViolation";

    /**
     * Volatile so that a terminate call from another thread is seen by the running loop.
     */
    private volatile boolean _terminate;

    @Override
    public void execute(BranoBexContext context, Request request, Attributes<String, Object> args)
        throws RequestPermanentException, RequestTemporaryException {

        Partition partition = (Partition) request.getAttribute(ARG_PARTITION);
        // Without a partition the request fails permanently, and no partition result is written.
        if (partition == null)
            throw new RequestPermanentException("Request " + request.getName() + " has no partition");
        TaskMonitor monitor = new TaskMonitor(context, request);
        int refreshed = 0;
        int violations = 0;
        try {
            // The stored id list is decompressed first and then split as CSV.
            List<String> ids = Util.csvToList(Compressor.decompress(partition.getString(ARG_IDENTITY_LIST)));
            boolean correlate = args.getBoolean(ARG_CORRELATE_ENTITLEMENTS);
            boolean checkPolicies = args.getBoolean(ARG_CHECK_POLICIES);
            boolean onlyIfViolation = args.getBoolean(ARG_ONLY_CHECK_IF_HAS_VIOLATION);
            List<String> policies = args.getStringList(ARG_POLICIES);
            // The model is loaded once per partition and only when correlating. Its being non-null
            // is what enables both correlation steps below.
            CorrelationModel model = correlate ? CorrelationModel.getCorrelationModel(context) : null;
            // Created even when checkPolicies is off; it is used only when checkPolicies is on.
            PolicyChecker checker = new PolicyChecker(context);
            for (String id : Util.safeIterable(ids)) {
                // Checked only between identities, so a stop finishes the current identity. The
                // loop then still records the counts of the identities already done.
                if (_terminate)
                    break;
                Identity identity = context.getObjectById(Identity.class, id);
                // Identities deleted since the partition was built are skipped and not counted.
                if (identity == null) {
                    log.warn("Identity " + id + " no longer exists; not refreshed");
                    continue;
                }
                if (model != null) {
                    // Detected roles are updated before the entitlement rows, and both are saved
                    // and committed together with the identity below.
                    correlate(context, model, identity);
                    refreshEntitlements(context, model, identity);
                }
                if (checkPolicies)
                    violations += checker.check(identity, policies, onlyIfViolation);
                context.saveObject(identity);
                // Committing per identity keeps each refresh independent. If a later identity
                // fails, the earlier ones stay saved.
                context.commitTransaction();
                refreshed++;
            }
            // The attributes are set only between the lock and the commit of the shared partition
            // result.
            TaskResult result = monitor.lockPartitionResult();
            result.setAttribute("identitiesRefreshed", Util.itoa(refreshed));
            result.setAttribute("policyViolations", Util.itoa(violations));
            result.setCompleted(new java.util.Date());
            monitor.commitPartitionResult();
        } catch (GeneralException e) {
            // Every read or save failure, even one for a single identity, ends the whole request
            // permanently. This executor never asks for a retry.
            throw new RequestPermanentException(e.getMessage(), e);
        }
    }

    @Override
    public boolean terminate() {
        _terminate = true;
        // Always agrees to stop; the stop takes effect at the next identity boundary.
        return true;
    }

    /**
     * Make the identity's detected roles the enabled roles with profiles whose
     * every profile is matched by one of its accounts.
     */
    private void correlate(BranoBexContext context, CorrelationModel model, Identity identity)
        throws GeneralException {
        List<Bundle> detected = new ArrayList<Bundle>();
        // Disabled roles and roles without correlation profiles are never detected.
        for (String roleId : model.getAllRoleIds(r -> !r.isDisabled() && !r.getCorrelationProfiles().isEmpty())) {
            boolean all = true;
            // Each profile must be met by some link, and different profiles may be met by
            // different links. Example: a role has P1 on application A and P2 on application B. An
            // identity with a matching link on A and another on B gets the role; without the B
            // link it does not.
            for (CorrelationModel.CorrelationProfile profile : model.getRole(roleId).getCorrelationProfiles()) {
                if (!matchesAnyLink(profile, identity.getLinks())) {
                    all = false;
                    break;
                }
            }
            if (all) {
                Bundle role = context.getObjectById(Bundle.class, roleId);
                // Role ids with no stored Bundle are skipped.
                if (role != null)
                    detected.add(role);
            }
        }
        // Replaces the detected roles outright rather than merging with the old ones.
        identity.setDetectedRoles(detected);
    }

    /**
     * Keep one IdentityEntitlement row for each value of each account's
     * entitlement attributes (those the aggregation promotes: managed, or of a
     * group schema); remove the rows of values no account holds any more. A row
     * a role assignment grants carries the assignment's id.
     */
    private void refreshEntitlements(BranoBexContext context, CorrelationModel model, Identity identity)
        throws GeneralException {
        // Every existing row starts out as stale. Each value still held removes its row from this
        // map, and the rows left over are deleted at the end.
        Map<String, IdentityEntitlement> stale = new HashMap<String, IdentityEntitlement>();
        // Prevents saving the same value twice when an account lists it more than once.
        Set<String> kept = new HashSet<String>();
        for (IdentityEntitlement e : context.getObjects(IdentityEntitlement.class,
                new QueryOptions(Filter.eq("identity", identity))))
            stale.put(key(e.getApplication(), e.getInstance(), e.getNativeIdentity(), e.getName(), e.getValue()), e);
        for (Link link : Util.safeIterable(identity.getLinks())) {
            // Links without an application or account schema contribute no values, so their
            // earlier rows end up removed as stale.
            Schema schema = (link.getApplication() != null) ? link.getApplication().getAccountSchema() : null;
            for (AttributeDefinition def : Util.safeIterable((schema != null) ? schema.getAttributes() : null)) {
                if (!def.isManaged() && def.getSchemaObjectType() == null)
                    continue;
                // Util.asList lets single-valued and multi-valued attributes be handled by the
                // same loop.
                for (Object value : Util.safeIterable(Util.asList(link.getAttribute(def.getName())))) {
                    String k = key(link.getApplication(), link.getInstance(), link.getNativeIdentity(),
                        def.getName(), String.valueOf(value));
                    // Null values are skipped before the key is recorded; a key already in kept
                    // means this value was handled already.
                    if (value == null || !kept.add(k))
                        continue;
                    IdentityEntitlement e = stale.remove(k);
                    // Existing rows are reused as they are, so only new rows take the link's
                    // display name and the Entitlement type.
                    if (e == null) {
                        e = new IdentityEntitlement();
                        e.setIdentity(identity);
                        e.setApplication(link.getApplication());
                        e.setInstance(link.getInstance());
                        e.setNativeIdentity(link.getNativeIdentity());
                        e.setDisplayName(link.getDisplayName());
                        e.setName(def.getName());
                        e.setValue(value.toString());
                        e.setType(ManagedAttribute.Type.Entitlement);
                    }
                    // The assignment id is recomputed on every refresh, so it is cleared when no
                    // assignment grants the value any more.
                    e.setAssignmentId(grantedBy(model, identity, link, def.getName(), value));
                    context.saveObject(e);
                }
            }
        }
        // Runs after all links are processed, so only rows whose values no account still holds are
        // removed.
        for (IdentityEntitlement e : stale.values())
            context.removeObject(e);
    }

    /**
     * The id of the identity's (not negative) role assignment whose role has a profile on the
     * account's application whose constraints the value meets, or null.
     */
    private static String grantedBy(CorrelationModel model, Identity identity, Link link, String name, Object value)
        throws GeneralException {
        // The constraints are tested against this one attribute alone, so a constraint on any
        // other attribute fails.
        Map<String, Object> held = Collections.singletonMap(name, value);
        for (RoleAssignment ra : Util.safeIterable(identity.getRoleAssignments())) {
            // Negative assignments never grant. The role is looked up by id, or by name when the
            // assignment has no id.
            CorrelationModel.CorrelationRole role = ra.isNegative() ? null
                : model.getRole((ra.getRoleId() != null) ? ra.getRoleId() : ra.getRoleName());
            for (CorrelationModel.CorrelationProfile profile : Util.safeIterable(
                    (role != null) ? role.getCorrelationProfiles() : null)) {
                // A profile without constraints never grants, and the profile must be on the
                // link's application.
                boolean all = !profile.getConstraints().isEmpty()
                    && Util.nullSafeEq(profile.getAppId(), link.getApplication().getId());
                for (Filter constraint : profile.getConstraints())
                    all = all && new MapMatcher(constraint).matches(held);
                // The first assignment that matches wins, in the order the identity lists its
                // assignments.
                if (all)
                    return ra.getAssignmentId();
            }
        }
        return null;
    }

    private static String key(branobex.object.Application app, String instance, String nativeIdentity,
                              String name, String value) {
        // Parts are joined with "|", and null parts appear as "null". Example: app "a1", instance
        // null, account "jdoe", attribute "groups", value "admins" give
        // "a1|null|jdoe|groups|admins".
        return ((app != null) ? app.getId() : null) + "|" + instance + "|" + nativeIdentity + "|" + name + "|" + value;
    }

    private boolean matchesAnyLink(CorrelationModel.CorrelationProfile profile, List<Link> links)
        throws GeneralException {
        for (Link link : Util.safeIterable(links)) {
            // Links without an application, or on another application, cannot satisfy the profile.
            if (link.getApplication() == null || !Util.nullSafeEq(profile.getAppId(), link.getApplication().getId()))
                continue;
            Attributes<String, Object> atts = link.getAttributes();
            boolean match = true;
            for (Filter constraint : profile.getConstraints()) {
                // A link without attributes fails any constraint; a profile with no constraints
                // passes this step.
                if (atts == null || !new MapMatcher(constraint).matches(atts)) {
                    match = false;
                    break;
                }
            }
            // Every required permission must be held, and checking stops at the first one that is
            // missing.
            for (Permission required : profile.getPermissions()) {
                if (!match)
                    break;
                match = hasPermission(link, required);
            }
            if (match)
                return true;
        }
        return false;
    }

    /**
     * True when one of the link's direct permissions is on the permission's
     * target and grants each of its rights.
     */
    private static boolean hasPermission(Link link, Permission required) {
        Object held = link.getAttribute("directPermissions");
        // When the attribute is not a List, the link holds no permissions.
        if (!(held instanceof List))
            return false;
        List<String> rights = Util.csvToList(required.getRights());
        for (Object o : (List<?>) held) {
            // Entries that are not Permission objects, or that are on another target, are skipped.
            if (!(o instanceof Permission) || !Util.nullSafeEq(((Permission) o).getTarget(), required.getTarget()))
                continue;
            List<String> granted = Util.csvToList(((Permission) o).getRights());
            // When the required rights parse to null, any permission on the target is enough.
            // Otherwise one entry must grant all of the rights by itself; rights spread across
            // several entries do not count.
            if (rights == null || (granted != null && granted.containsAll(rights)))
                return true;
        }
        return false;
    }
}
