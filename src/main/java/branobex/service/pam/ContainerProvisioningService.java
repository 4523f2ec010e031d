/*
 * Builds a plan that removes one identity's access to one container; it only builds the plan and
 * does not run it. Each plan gets the requester and the plan arguments, then one modify request
 * for each account that qualifies. addRights matches an account's native id, or a group value,
 * against the container's access mappings and gathers their rights. getGroups supplies the group
 * values an account holds through the identity's entitlements.
 */
package branobex.service.pam;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import branobex.api.BranoBexContext;
import branobex.object.AccessMapping;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.IdentityEntitlement;
import branobex.object.Link;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.PermissionRequest;
import branobex.object.QueryOptions;
import branobex.object.Target;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.ObjectNotFoundException;
import branobex.tools.Util;

/**
 * Builds provisioning plans that change an identity's access to PAM
 * containers, on behalf of a requester.
 */
public class ContainerProvisioningService {

    private BranoBexContext context;
    private Identity requester;
    private Map<String, Object> planArguments;

    /**
     * @param requester the identity the plans are requested by; may be null
     * @param planArguments arguments every plan carries for the workflow that
     *        runs it; may be null
     */
    public ContainerProvisioningService(BranoBexContext context, Identity requester, Map<String, Object> planArguments) {
        this.context = context;
        this.requester = requester;
        this.planArguments = planArguments;
    }

    /**
     * A plan taking away all the identity's access to the container: for each
     * of the identity's accounts on the container's application that holds
     * access to it, directly or through a group, a modify request with a
     * permission request removing the rights held there. The plan has no
     * account request when the identity holds no such access.
     *
     * @throws ObjectNotFoundException when no identity has the id
     */
    public ProvisioningPlan createDeprovisioningPlan(String identityId, Target container) throws GeneralException {
        // The checks run on the container first, then the identity id, then the identity lookup,
        // so a call with both missing reports the container.
        if (container == null)
            throw new InvalidParameterException("container");
        if (Util.isNullOrEmpty(identityId))
            throw new InvalidParameterException("identityId");
        Identity identity = context.getObjectById(Identity.class, identityId);
        if (identity == null)
            throw new ObjectNotFoundException(Identity.class, identityId);

        ProvisioningPlan plan = new ProvisioningPlan();
        plan.setIdentity(identity);
        if (requester != null)
            plan.addRequester(requester);
        // An empty or null argument map leaves the plan without arguments.
        if (!Util.isEmpty(planArguments))
            plan.setArguments(new Attributes<String, Object>(planArguments));

        Application app = container.getApplication();
        // A container without an application gives a plan with the identity and requester but no
        // account requests.
        if (app == null)
            return plan;
        QueryOptions qo = new QueryOptions(Filter.and(Filter.eq("identity.id", identity.getId()),
                                                      Filter.eq("application.id", app.getId())));
        for (Link link : Util.safeIterable(context.getObjects(Link.class, qo))) {
            Set<String> rights = new LinkedHashSet<String>();
            boolean access = addRights(container.getAccountAccess(), link.getNativeIdentity(), rights);
            for (String group : getGroups(identity, app, link)) {
                // The non-short-circuit |= still calls addRights for every group after access has
                // been found, so the rights of all groups are collected.
                access |= addRights(container.getGroupAccess(), group, rights);
            }
            // Accounts that hold the container neither directly nor through any group are skipped.
            if (!access)
                continue;
            AccountRequest request = new AccountRequest(AccountRequest.Operation.Modify, app.getName(),
                                                        link.getInstance(), link.getNativeIdentity());
            // Example: account access for acct1 with rights read and write, plus group grpA with
            // write and delete, gives "read,write,delete". When the mappings name the holders but
            // list no rights, the rights value is null.
            request.add(new PermissionRequest(container.getName(), ProvisioningPlan.Operation.Remove,
                                              rights.isEmpty() ? null : String.join(",", rights)));
            plan.add(request);
        }
        return plan;
    }

    /**
     * Add the rights of the mappings held by the native id; true when any
     * mapping names it.
     */
    private static boolean addRights(List<AccessMapping> mappings, String nativeId, Set<String> rights) {
        boolean found = false;
        // A null native id matches nothing and adds no rights.
        if (nativeId == null)
            return false;
        for (AccessMapping mapping : Util.safeIterable(mappings)) {
            if (mapping != null && mapping.getNativeIds() != null && mapping.getNativeIds().contains(nativeId)) {
                // A mapping counts as found even when it lists no rights; this is what lets a plan
                // remove access with null rights.
                found = true;
                for (String right : Util.safeIterable(mapping.getRightsList())) {
                    if (Util.isNotNullOrEmpty(right))
                        rights.add(right);
                }
            }
        }
        return found;
    }

    /**
     * The values of the entitlements the identity holds through the account.
     */
    private Set<String> getGroups(Identity identity, Application app, Link link) throws GeneralException {
        Set<String> groups = new LinkedHashSet<String>();
        QueryOptions qo = new QueryOptions(Filter.and(Filter.eq("identity.id", identity.getId()),
                                                      Filter.eq("application.id", app.getId()),
                                                      Filter.eq("nativeIdentity", link.getNativeIdentity())));
        for (IdentityEntitlement entitlement : Util.safeIterable(context.getObjects(IdentityEntitlement.class, qo))) {
            // Only values are kept, not attribute names, so the same value under two attributes
            // appears once, and groups are then matched by value alone.
            if (Util.isNotNullOrEmpty(entitlement.getValue()))
                groups.add(entitlement.getValue());
        }
        return groups;
    }
}
