/*
 * For each named policy, loads the Policy, fetches the identity's active violations of it, runs
 * the policy's executor, and matches what the executor returns against the stored violations by
 * constraint name. getExecutor can also be called on its own: it loads the class from a plugin or
 * from the program and requires a PolicyExecutor.
 */
package branobex.policy;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.Plugin;
import branobex.object.Policy;
import branobex.object.PolicyViolation;
import branobex.object.QueryOptions;
import branobex.plugin.PluginsUtil;
import branobex.service.plugin.PluginsService;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Checks identities against policies through each policy's executor and keeps
 * the identity's violations current: a violation the executor finds again stays
 * as stored, a new one is saved, and a stored one it no longer finds becomes
 * inactive.
 */
public class PolicyChecker {

    private static final Log log = LogFactory.getLog(PolicyChecker.class);

    private final BranoBexContext _context;

    public PolicyChecker(BranoBexContext context) {
        _context = context;
    }

    /**
     * The executor the policy names, loaded from its plugin when it names one
     * (attribute "pluginName"), else from the program's classes.
     */
    public static PolicyExecutor getExecutor(Policy policy) throws GeneralException {
        String className = policy.getExecutor();
        if (Util.isNullOrEmpty(className))
            throw new GeneralException("Policy " + policy.getName() + " names no executor");
        String pluginName = policy.getString(PluginsService.ATT_PLUGIN_NAME);
        Object obj;
        try {
            // Both paths call a no-argument constructor; errors from the plugin path already
            // arrive as GeneralException and pass through unwrapped.
            obj = Util.isNullOrEmpty(pluginName) ? Class.forName(className).getDeclaredConstructor().newInstance()
                : PluginsUtil.instantiateWithException(pluginName, className, Plugin.ClassExportType.UNCHECKED, null, null);
        } catch (ReflectiveOperationException e) {
            throw new GeneralException("Unable to create executor " + className + " of policy " + policy.getName(), e);
        }
        if (!(obj instanceof PolicyExecutor))
            throw new GeneralException(className + " of policy " + policy.getName() + " is no PolicyExecutor");
        return (PolicyExecutor) obj;
    }

    /**
     * Check the identity against the named policies; with onlyIfHasViolation a
     * policy is checked only when the identity has an active violation of it.
     *
     * @return the number of new violations saved
     */
    public int check(Identity identity, List<String> policyNames, boolean onlyIfHasViolation)
        throws GeneralException {
        int created = 0;
        for (String name : Util.safeIterable(policyNames)) {
            Policy policy = _context.getObjectByName(Policy.class, name);
            if (policy == null) {
                log.warn("Policy " + name + " not found; not checked");
                continue;
            }
            // The list is a modifiable copy, so matched violations can be removed from it below.
            List<PolicyViolation> stored = getActiveViolations(identity, policy);
            // Skipping here avoids running the executor when the identity has no active violation
            // of this policy.
            if (onlyIfHasViolation && stored.isEmpty())
                continue;
            // For example, with A and B stored and A and C found, A stays as stored, C is saved
            // and counted, and B becomes inactive; the result is 1.
            for (PolicyViolation found : Util.safeIterable(getExecutor(policy).evaluate(_context, policy, identity))) {
                PolicyViolation same = null;
                for (PolicyViolation old : stored) {
                    // Violations match only by constraint name, two null names included, and the
                    // first stored one with the same name is taken.
                    if (Util.nullSafeEq(old.getConstraintName(), found.getConstraintName())) {
                        same = old;
                        break;
                    }
                }
                if (same != null) {
                    // Removing the match stops it from being matched twice and keeps it from being
                    // deactivated below; it is not saved again.
                    stored.remove(same);
                } else {
                    _context.saveObject(found);
                    created++;
                }
            }
            // What remains was not found this time, and it is kept as an inactive record rather
            // than deleted.
            for (PolicyViolation gone : stored) {
                gone.setActive(false);
                _context.saveObject(gone);
            }
        }
        return created;
    }

    private List<PolicyViolation> getActiveViolations(Identity identity, Policy policy) throws GeneralException {
        QueryOptions ops = new QueryOptions();
        ops.add(Filter.eq("identity.id", identity.getId()));
        ops.add(Filter.eq("policyName", policy.getName()));
        ops.add(Filter.eq("active", true));
        // The filter on policyName ties stored violations to a policy by its name, not by its id.
        return new ArrayList<PolicyViolation>(_context.getObjects(PolicyViolation.class, ops));
    }
}
