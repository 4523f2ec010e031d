/*
 * Finds the identity's pending access requests that match a role or an entitlement, so the UI can
 * show access still awaiting completion. Both public lookups go through getPendingRequests, which
 * queries IdentityRequest objects by target id and keeps those with no completion status or still
 * Pending. Each lookup then scans the request items and returns request names, at most one per
 * request.
 */
package branobex.service;

import java.util.ArrayList;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.IdentityRequest;
import branobex.object.IdentityRequestItem;
import branobex.object.ProvisioningPlan;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * The access an identity currently has or has asked for.
 */
public class CurrentAccessService {

    /**
     * The states of an item of current access: each with the message key of
     * its label and the value that filters and the UI carry.
     */
    public static enum CurrentAccessStatus {
        Active("ui_access_status_active", "active"),
        Requested("ui_access_status_requested", "requested");

        private final String messageKey;
        private final String stringValue;

        CurrentAccessStatus(String messageKey, String stringValue) {
            this.messageKey = messageKey;
            this.stringValue = stringValue;
        }

        public String getMessageKey() {
            return messageKey;
        }

        public String getStringValue() {
            return stringValue;
        }
    }

    private final BranoBexContext context;
    private final Identity identity;

    public CurrentAccessService(BranoBexContext context, Identity identity) {
        this.context = context;
        this.identity = identity;
    }

    /**
     * The names of the identity's requests still pending that ask for the role (or the role that
     * brought it in, the origin) and hold an item on the application.
     */
    public List<String> getPendingRoleRequestAccounts(String origin, String applicationName, String roleName)
        throws GeneralException {
        List<String> names = new ArrayList<String>();
        for (IdentityRequest request : getPendingRequests()) {
            boolean asksRole = false;
            // A null application name lets every request pass the application test, since the item
            // loop can only set this flag to true.
            boolean onApplication = applicationName == null;
            for (IdentityRequestItem item : Util.safeIterable(request.getItems())) {
                Object value = item.getValue();
                // The role test and the application test may be met by different items. A request
                // with one item asking for the role and another item on the application counts as
                // a match.
                if (value != null && (value.equals(roleName) || value.equals(origin)))
                    asksRole = true;
                if (Util.nullSafeEq(item.getApplication(), applicationName))
                    onApplication = true;
            }
            // Each request adds its name at most once, however many of its items match.
            if (asksRole && onApplication)
                names.add(request.getName());
        }
        return names;
    }

    /**
     * The names of the identity's requests still pending that ask for the entitlement of the
     * account request (its application and first attribute value).
     */
    public List<String> getPendingEntitlementRequestAccounts(ProvisioningPlan.AccountRequest accountRequest)
        throws GeneralException {
        List<String> names = new ArrayList<String>();
        // Only the first attribute request is matched. An account request without any attribute
        // requests returns an empty list.
        ProvisioningPlan.AttributeRequest attr = Util.isEmpty(accountRequest.getAttributeRequests())
            ? null : accountRequest.getAttributeRequests().get(0);
        if (attr == null)
            return names;
        for (IdentityRequest request : getPendingRequests()) {
            for (IdentityRequestItem item : Util.safeIterable(request.getItems())) {
                // Both checks must hold on the same item, unlike the role lookup, where they may
                // be met by different items.
                if (Util.nullSafeEq(item.getApplication(), accountRequest.getApplication())
                    && Util.nullSafeEq(item.getValue(), attr.getValue())) {
                    names.add(request.getName());
                    // The break stops at the first matching item, so a request's name is listed
                    // once.
                    break;
                }
            }
        }
        return names;
    }

    /** The identity's requests not yet completed. */
    private List<IdentityRequest> getPendingRequests() throws GeneralException {
        List<IdentityRequest> pending = new ArrayList<IdentityRequest>();
        // With no identity, or one not yet saved, there is nothing to query and the result is
        // empty.
        if (identity == null || identity.getId() == null)
            return pending;
        QueryOptions qo = new QueryOptions();
        qo.add(Filter.eq("targetId", identity.getId()));
        for (IdentityRequest request : Util.safeIterable(context.getObjects(IdentityRequest.class, qo))) {
            // A request with no completion status counts as pending, as does one marked Pending;
            // every other status is left out.
            if (request.getCompletionStatus() == null
                || request.getCompletionStatus() == IdentityRequest.CompletionStatus.Pending)
                pending.add(request);
        }
        return pending;
    }
}
