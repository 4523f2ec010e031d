/*
 * Turns a posted access request into provisioning account requests and submits them through
 * AccessRequestService under the named quick link. It resolves the quick link and the identities
 * first, then authorizes with the quick link's launch rules, then checks and converts each item.
 * An unknown quick link or identity therefore fails before any authorization, and a bad item fails
 * before anything is submitted.
 */
package branobex.rest.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.ws.rs.POST;
import javax.ws.rs.Path;

import branobex.api.Provisioner;
import branobex.authorization.LcmEnabledAuthorizer;
import branobex.authorization.QuickLinkLaunchAuthorizer;
import branobex.object.Application;
import branobex.object.Identity;
import branobex.object.ManagedAttribute;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningTarget;
import branobex.object.QuickLink;
import branobex.rest.BaseResource;
import branobex.service.quicklink.AccessRequestService;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.ObjectNotFoundException;
import branobex.tools.Util;
import branobex.web.accessrequest.RequestedAccessItem;
import branobex.web.accessrequest.RequestedEntitlement;

/**
 * The access request an access request quick link leads to. The body names the quick link
 * ("quickLink"), the identities by name ("identities") and the items ("requests"), each a map
 * of application, name (assignedRoles for a role on the application IIQ, else the
 * entitlement attribute), value, op (Add, Remove) and optionally nativeIdentity; or of an
 * entitlement's id ("id") instead of application, name and value. An application or an
 * entitlement id that is not stored is answered as not found.
 */
@Path("accessRequests")
public class AccessRequestResource extends BaseResource {

    @POST
    public Map<String, Object> submit(Map<String, Object> body) throws GeneralException {
        if (body == null)
            throw new InvalidParameterException("No access request given");
        // An unknown quick link name is rejected here, before any authorization check runs.
        String quickLinkName = Util.otos(body.get("quickLink"));
        QuickLink link = getContext().getObjectByName(QuickLink.class, quickLinkName);
        if (link == null)
            throw new InvalidParameterException("Unknown quick link: " + quickLinkName);

        List<String> identityIds = new ArrayList<>();
        for (Object name : Util.safeIterable(Util.asList(body.get("identities")))) {
            Identity identity = getContext().getObjectByName(Identity.class, String.valueOf(name));
            if (identity == null)
                throw new InvalidParameterException("Unknown identity: " + name);
            identityIds.add(identity.getId());
        }
        Identity user = getLoggedInUser();
        // self is true only when exactly one identity is named and it is the logged-in user; e.g.
        // ["me", "other"] is a request for others even though it includes the user, and an empty
        // list is never self.
        boolean self = identityIds.size() == 1 && Util.nullSafeEq(identityIds.get(0), user.getId());
        authorize(new LcmEnabledAuthorizer(), new QuickLinkLaunchAuthorizer(link, self));

        List<ProvisioningPlan.AccountRequest> requests = new ArrayList<>();
        for (Object o : Util.safeIterable(Util.asList(body.get("requests")))) {
            if (!(o instanceof Map))
                throw new InvalidParameterException("A request must be a map: " + o);
            Map<?, ?> item = (Map<?, ?>) o;
            // an item naming an entitlement by its id stands for its application, attribute and value
            Object entitlementId = item.get(RequestedAccessItem.ATT_ID);
            // The id is checked before RequestedEntitlement resolves it, so an unknown id is
            // reported as a ManagedAttribute that was not found.
            if (entitlementId != null && getContext().getObjectById(ManagedAttribute.class, entitlementId.toString()) == null)
                throw new ObjectNotFoundException(ManagedAttribute.class, entitlementId.toString());
            ProvisioningTarget target = (entitlementId == null) ? null
                : new RequestedEntitlement((Map<String, Object>) item).getProvisioningTarget(getContext());
            String appName = (target != null) ? target.getApplication() : Util.otos(item.get("application"));
            // APP_IIQ skips the lookup; any other application name must match a stored
            // Application.
            if (!Provisioner.APP_IIQ.equals(appName) && getContext().getObjectByName(Application.class, appName) == null)
                throw new ObjectNotFoundException(Application.class, appName);
            ProvisioningPlan.AccountRequest account = new ProvisioningPlan.AccountRequest();
            account.setApplication(appName);
            // Each item becomes its own AccountRequest with one AttributeRequest, even when
            // several items name the same application.
            account.setNativeIdentity(Util.otos(item.get("nativeIdentity")));
            String op = Util.otos(item.get("op"));
            // With an entitlement id, the attribute and the value come from the resolved target,
            // and the item's name and value are ignored. op defaults to Add; a string that names
            // no Operation makes valueOf throw IllegalArgumentException.
            account.add(new ProvisioningPlan.AttributeRequest((target != null) ? target.getAttribute() : Util.otos(item.get("name")),
                (op != null) ? ProvisioningPlan.Operation.valueOf(op) : ProvisioningPlan.Operation.Add,
                (target != null) ? target.getValue() : item.get("value")));
            requests.add(account);
        }
        // Identities and account requests keep the order they had in the body.
        return new AccessRequestService(getContext(), user).submit(quickLinkName, identityIds, requests);
    }
}
