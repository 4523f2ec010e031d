/*
 * Holds, for one identity, the account choices still to make, as a list of nested
 * ProvisioningTarget view objects. Each nested target is built from a core provisioning target,
 * one AccountSelection, the identity's role assignments and account links, and its pending
 * requests. It turns these into strings and lists that a page reads without going back to the core
 * objects.
 */
package branobex.web.lcm;

import java.util.ArrayList;
import java.util.List;

import branobex.object.AccountSelection;
import branobex.object.Link;
import branobex.object.RoleAssignment;
import branobex.tools.Util;

/**
 * The account choices still to make for one identity of an access request:
 * one ProvisioningTarget per account selection, ready to show.
 */
public class IdentityAccountSelection {

    private final String identityId;
    private final String identityName;
    private final List<ProvisioningTarget> provisioningTargets;

    /**
     * The list is stored as passed, so changes the caller makes to it show through
     * getProvisioningTargets.
     */
    public IdentityAccountSelection(String identityId, String identityName, List<ProvisioningTarget> provisioningTargets) {
        this.identityId = identityId;
        this.identityName = identityName;
        this.provisioningTargets = provisioningTargets;
    }

    public String getIdentityId() {
        return identityId;
    }

    public String getIdentityName() {
        return identityName;
    }

    public List<ProvisioningTarget> getProvisioningTargets() {
        return provisioningTargets;
    }

    /**
     * One account selection of a target: the item requested (role, or
     * application attribute and value), the accounts to choose from, whether
     * a new one may be made, the role assignments it belongs to, the
     * identity's current accounts there and the requests still pending for it.
     */
    public static class ProvisioningTarget {

        private final String assignmentId;
        private final String role;
        private final String application;
        private final String attribute;
        private final String value;
        private final String applicationName;
        private final String roleName;
        private final String origin;
        private final boolean allowCreate;
        private final String selection;
        /**
         * These three lists are final and created empty here, so their getters never return null
         * even when nothing is added.
         */
        private final List<String> accounts = new ArrayList<>();
        private final List<String> assignmentIds = new ArrayList<>();
        private final List<String> existingAccounts = new ArrayList<>();
        /**
         * Pending requests stay as the raw list passed in and may be null, unlike the three lists
         * built in the constructor.
         */
        private final List pendingRequests;

        /**
         * The core target type is written with its full name because this nested class has the
         * same simple name. Both target and selection must be non-null, since fields are read from
         * each straight away.
         */
        public ProvisioningTarget(branobex.object.ProvisioningTarget target, AccountSelection selection,
                                  List<RoleAssignment> assignments, List<Link> links, List pending) {
            // The requested item (assignment id, role, application, attribute, value) comes from
            // the core target. Names, origin, create permission and current selection come from
            // the AccountSelection.
            this.assignmentId = target.getAssignmentId();
            this.role = target.getRole();
            this.application = target.getApplication();
            this.attribute = target.getAttribute();
            this.value = target.getValue();
            this.applicationName = selection.getApplicationName();
            this.roleName = selection.getRoleName();
            this.origin = selection.getOrigin();
            this.allowCreate = selection.isAllowCreate();
            this.selection = selection.getSelection();
            // Choices, assignments and current accounts are reduced to native identities or
            // assignment ids, each list in the order of its input.
            for (AccountSelection.AccountInfo info : Util.safeIterable(selection.getAccounts()))
                accounts.add(info.getNativeIdentity());
            for (RoleAssignment ra : Util.safeIterable(assignments))
                assignmentIds.add(ra.getAssignmentId());
            for (Link link : Util.safeIterable(links))
                existingAccounts.add(link.getNativeIdentity());
            this.pendingRequests = pending;
        }

        public String getAssignmentId() { return assignmentId; }
        public String getRole() { return role; }
        public String getApplication() { return application; }
        public String getAttribute() { return attribute; }
        public String getValue() { return value; }
        public String getApplicationName() { return applicationName; }
        public String getRoleName() { return roleName; }
        public String getOrigin() { return origin; }
        public boolean isAllowCreate() { return allowCreate; }
        public String getSelection() { return selection; }
        public List<String> getAccounts() { return accounts; }
        public List<String> getAssignmentIds() { return assignmentIds; }
        public List<String> getExistingAccounts() { return existingAccounts; }
        public List getPendingRequests() { return pendingRequests; }
    }
}
