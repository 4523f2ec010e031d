package branobex.api.certification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.CertificationContext;
import branobex.api.EntitlementCorrelator;
import branobex.api.ObjectUtil;
import branobex.api.BranoBexContext;
import branobex.object.AbstractCertifiableEntity;
import branobex.object.Bundle;
import branobex.object.Certifiable;
import branobex.object.Certification;
import branobex.object.CertificationDefinition;
import branobex.object.CertificationItem;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.object.RoleAssignment;
import branobex.object.RoleDetection;
import branobex.object.RoleTarget;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;
import branobex.web.identity.RoleAssignmentUtil;
import branobex.web.identity.RoleDetectionUtil;

/**
 * Certification builder for business role membership certifications.
 * <p/>
 * The following selections of certifiers are supported:
 * <ul>
 * <li>Manager - certification per manager</li>
 * <li>Owner - certification per role owner</li>
 * <li>Manual - single certification with the selected owners</li>
 * </ul>
 */
public class BusinessRoleMembershipCertificationBuilder extends BaseIdentityCertificationBuilder {

    private static final Log log = LogFactory.getLog(BusinessRoleMembershipCertificationBuilder.class);

    /**
     * Private class used to pair an Identity name with the Business Role IDs
     * the Identity is certified for.
     */
    private static class Assignment {

        private String identityName;
        /**
         * Both constructors replace this initial set.
         */
        private Set<String> roleIds = new HashSet<String>();

        public Assignment(String identityId, Set<String> roleIds) {
            // Keeps a reference to the given set, so later changes to it are seen by this
            // assignment.
            this.roleIds = roleIds;
            this.identityName = identityId;
        }

        public Assignment(String identityId, String roleId) {
            this.roleIds = new HashSet<String>();
            roleIds.add(roleId);
            this.identityName = identityId;
        }

        public String getIdentityName() {
            return identityName;
        }

        public Set<String> getRoleIds() {
            return roleIds;
        }

        public void setRoleIds(Set<String> roleIds) {
            this.roleIds = roleIds;
        }

        public void addRoleIds(Set<String> roleId) {
            this.roleIds.addAll(roleId);
        }
    }

    private List<Identity> defaultAssignees;
    private Set<String> businessRoleIds = new HashSet<String>();
    private List<String> roleTypes = new ArrayList<String>();

    /**
     * Create a new BusinessRoleMembershipCertificationBuilder.
     *
     * @param ctx The branobex context
     * @param definition The certification definition.
     * @param correlator The entitlement correlator.
     */
    public BusinessRoleMembershipCertificationBuilder(BranoBexContext ctx, CertificationDefinition definition,
                                                      EntitlementCorrelator correlator) {

        super(ctx, definition, correlator);
        this.defaultAssignees = null;

        // Global definitions ignore explicitly selected roles. Their roles come from the scoped
        // search in getContexts.
        if (!definition.isGlobal()) {
            List<String> defDefBizRoleIds = ObjectUtil.convertToIds(ctx, Bundle.class, definition.getBusinessRoleIds());
            if (!Util.isEmpty(defDefBizRoleIds)) {
                this.businessRoleIds.addAll(defDefBizRoleIds);
            }
        }

        // May be null; getContexts checks for both null and empty.
        this.roleTypes = definition.getRoleTypes();
    }

    /**
     * Not supported: the context does not implement storeContext().
     * This is only needed for reactive certifications.
     *
     * @param cert {@inheritDoc}
     * @return {@inheritDoc}
     * @throws GeneralException always
     */
    @Override
    public CertificationContext getContext(Certification cert) throws GeneralException {
        // Always throws; this builder cannot rebuild a context from an existing certification.
        throw new GeneralException("getContext(Certification) not yet supported - context needs to implement storeContext()."+
                                   "  This is only needed for reactive certifications.");
    }


    /**
     * Return an iterator for certification contexts according to the
     * certifier selection type of the definition.
     * <p/>
     * For global certifications or certifications restricted by role types,
     * the roles are looked up with the scope of the definition owner.
     *
     * @return the contexts, or null if there are none
     * @throws GeneralException
     */
    @Override
    public Iterator<CertificationContext> getContexts() throws GeneralException {

        // Checked only when assertions are enabled.
        assert global || !businessRoleIds.isEmpty() :
            "Expect either global or at least one business role";

        List<CertificationContext> ctxs = new ArrayList<CertificationContext>();

        // Role types narrow the search for non-global definitions too; the matching role IDs are
        // added to any explicitly selected ones, so the cert covers their union.
        if (global || (roleTypes != null && !roleTypes.isEmpty())) {
            Identity defOwner = definition.getOwner();
            try {
                // Run the query with scoping enabled, to ensure that nothing the owner
                // wouldn't have access to doesn't leak in.
                context.impersonate(defOwner);
                context.setScopeResults(true);

                QueryOptions ops = new QueryOptions();
                ops.addOwnerScope(defOwner);
                if (roleTypes != null && !roleTypes.isEmpty()) {
                    ops.add(Filter.in("type", roleTypes));
                }
                // Only the id column is projected, which keeps the scoped search light; each row
                // holds one value.
                Iterator<Object[]> bundleIds = context.search(Bundle.class, ops, Arrays.asList("id"));
                while(bundleIds.hasNext()) {
                    Object[] row = bundleIds.next();
                    businessRoleIds.add((String)row[0]);
                }

            } finally {
                // Restore the unscoped, non-impersonated state even when the search fails, so the
                // owner and member lookups that follow see every role and identity.
                context.impersonate(null);
                context.setScopeResults(false);
            }
        }

        CertificationDefinition.CertifierSelectionType certifierType = definition.getCertifierSelectionType();

        if (CertificationDefinition.CertifierSelectionType.Owner.equals(certifierType)) {
            ctxs.addAll(getRoleOwnerCertifications());
        }
        else if (CertificationDefinition.CertifierSelectionType.Manager.equals(certifierType)) {
            ctxs.addAll(getManagerCertifications());
        }
        else if (CertificationDefinition.CertifierSelectionType.Manual.equals(certifierType)) {
            // Manual selection with no chosen owners falls back to grouping by manager.
            if (getOwners() == null || getOwners().isEmpty()) {
                ctxs.addAll(getManagerCertifications());
            }
            else {
                // Single context: every member of any selected role is certified for all selected
                // roles by the chosen owners.
                ctxs.add(newContext(context, getRoleMemberNames(businessRoleIds), businessRoleIds, getOwners()));
            }
        }
        else {
            throw new RuntimeException("Unknown certifier type '"+certifierType+"'.");
        }

        // Callers get null rather than an empty iterator when no context was built.
        return ctxs.isEmpty() ? null : ctxs.iterator();
    }

    /**
     * Return the owner for the cert builder.
     * For role membership certs, there are 2 paths:
     *
     *  - Role Owner or Manager, these break certs into multiple owners,
     *     so null is returned.
     *  - Otherwise the owners of the base builder are returned.
     *
     * @return {@inheritDoc}
     */
    @Override
    public List<Identity> getOwners() {
        // Owner and Manager selection split the cert across many certifiers, so no fixed owner
        // list applies.
        List<Identity> ret = null;
        if (definition.getCertifierSelectionType() == CertificationDefinition.CertifierSelectionType.Owner ||
                definition.getCertifierSelectionType() == CertificationDefinition.CertifierSelectionType.Manager) {
            ret = null;
        } else {
            ret = super.getOwners();
        }
        return ret;
    }

    /**
     * Calculates assignment of roles to each role owner/assignees of the roles.
     * Role Owner certifications means each owner for the business role will get
     * a certification context that contains the roles they own and the identities
     * that have been assigned to them.
     *
     * @return List of cert contexts
     * @throws GeneralException in case of errors retrieving data
     */
    private List<CertificationContext> getRoleOwnerCertifications()
            throws GeneralException {

        List<CertificationContext> ctxs = new ArrayList<CertificationContext>();
        Identity roleOwner;

        Map<String, Set<String>> roleAssignments = getRoleOwnerAssignments();

        // Create role cert for each owner/identity pair.
        for (String roleOwnerName : roleAssignments.keySet()) {

            List<Assignment> assignments = new ArrayList<Assignment>();
            // Every member of any role this owner owns gets an assignment for all of the owner's
            // roles. getCertifiables later keeps only the roles the identity actually holds.
            Set<String> roleMembers = getRoleMemberNames(roleAssignments.get(roleOwnerName));
            for (String roleMember : roleMembers) {
                assignments.add(new Assignment(roleMember, roleAssignments.get(roleOwnerName)));
            }

            roleOwner = context.getObjectByName(Identity.class, roleOwnerName);
            List<Identity> certOwner = Arrays.asList(roleOwner);
            // Create role cert
            ctxs.add(newContext(context, assignments, certOwner));
        }

        return ctxs;
    }

    /**
     * Compute the mapping of role owner names to the IDs of the roles they
     * own for all roles under scrutiny in this cert.  Roles without an owner
     * produce a warning.
     *
     * @return Map of role owner name to role ID set
     * @throws GeneralException in case of errors retrieving data
     */
    private Map<String, Set<String>> getRoleOwnerAssignments() throws GeneralException {
        // map owner name to role ids
        Map<String, Set<String>> roleOwnership = new HashMap<String, Set<String>>();
        if (businessRoleIds != null) {
            List<String> fields = Arrays.asList("name", "owner.name");

            String ownerName;
            String roleName;
            for (String id : businessRoleIds) {
                // One query is run per role ID, fetching only the role name and owner name.
                Iterator<Object[]> rows = context.search(Bundle.class, new QueryOptions(Filter.eq("id", id)), fields);

                Object[] row = rows.next();
                roleName = (String) row[0];
                ownerName = (String) row[1];
                // Members of a role without an owner get no certification in owner mode; only a
                // warning naming the role is recorded.
                if (ownerName != null) {
                    if (!roleOwnership.containsKey(ownerName)) {
                        roleOwnership.put(ownerName, new HashSet<String>());
                    }
                    roleOwnership.get(ownerName).add(id);
                } else {
                    addWarning(new Message("some_identities_not_added_to_role_cert", roleName));
                }
            }
        }

        return roleOwnership;
    }

    /**
     * Compute the set of identities that have been assigned to each role.
     *
     * @param roleIds IDs of the roles that will make up the cert
     * @return Set of identity names
     * @throws GeneralException in case of errors retrieving data
     */
    private Set<String> getRoleMemberNames(Set<String> roleIds) throws GeneralException {
        Map<String, String> members = getRoleMemberMap(roleIds);

        // The keys are member names; the manager values are dropped.
        return (members != null) ? members.keySet() : new HashSet<String>();
    }

    /**
     * Calculate and create certification contexts when given certifiers are
     * Managers.
     * Get assignments grouped by manager.
     *
     * @return a list of certification contexts
     * @throws GeneralException in case of errors retrieving data
     */
    private List<CertificationContext> getManagerCertifications()
            throws GeneralException {

        List<CertificationContext> ctxs = new ArrayList<CertificationContext>();
        Map<String, List<Assignment>> assignments = new HashMap<String, List<Assignment>>(); // group assignments per manager
        Set<String> managerLessIdentities = new HashSet<String>();

        Map<String, String> members = getRoleMemberMap(businessRoleIds);

        // handle Manager relation.
        for (String identityName : members.keySet()) {
            String manager = members.get(identityName);
            // no manager available, assign to the role owners below
            if (manager == null) {
                managerLessIdentities.add(identityName);
                continue;
            }

            if (assignments.containsKey(manager)) {
                // Every managed identity is given the whole set of roles under certification. The
                // Assignment stores that set itself rather than a copy, so all these assignments
                // share it.
                assignments.get(manager).add(new Assignment(identityName, businessRoleIds));
            } else {
                List<Assignment> assignmentList = new ArrayList<Assignment>();
                assignmentList.add(new Assignment(identityName, businessRoleIds));
                assignments.put(manager, assignmentList);
            }
        }

        if (!managerLessIdentities.isEmpty()) {
            Identity identity;
            Set<String> ownerlessRoles = new HashSet<String>();

            if (managerLessIdentities != null) {
                for (String identityName : managerLessIdentities) {
                    identity = context.getObjectByName(Identity.class, identityName);
                    if (identity != null) {
                        // Both detected and assigned roles are scanned, so a role held both ways
                        // yields two assignments for the same identity and owner. This is harmless
                        // because getCertifiables merges role IDs into a set.
                        collectAssignments(identityName, identity.getBundles(), assignments, ownerlessRoles);
                        collectAssignments(identityName, identity.getAssignedRoles(), assignments, ownerlessRoles);
                    }
                }
            }

            if (!ownerlessRoles.isEmpty()) {
                // warn about roles that could not be given a certifier
                for (String roleName : ownerlessRoles) {
                    addWarning(new Message("some_identities_not_added_to_role_cert", roleName));
                }
            }
        }

        // create certification context per manager.
        CertificationContext ctx;
        Identity assignee;
        // One certification context per map key, whether that key is a manager or a role owner. An
        // owner who is also a manager gets a single context with both kinds of assignment.
        for (String assigneeName : assignments.keySet()) {
            assignee = context.getObjectByName(Identity.class, assigneeName);
            ctx = new BusinessRoleMembershipCertificationContext(context, definition,
                    Arrays.asList(assignee), assignments.get(assigneeName));
            ctx.setCertificationGroups(getCertificationGroups());
            ctxs.add(ctx);
        }
        return ctxs;
    }

    /**
     * Create new instance of CertificationContext
     *
     * @param context branobex context
     * @param assignments list of user to role assignments
     * @return created BusinessRoleMembershipCertificationContext instance
     */
    private BusinessRoleMembershipCertificationContext newContext(BranoBexContext context,
                                       List<Assignment> assignments, List<Identity> owners) {
        BusinessRoleMembershipCertificationContext ctx;

        ctx = new BusinessRoleMembershipCertificationContext(context, definition, owners, assignments);
        ctx.setCertificationGroups(getCertificationGroups());

        return ctx;
    }

    /**
     * Create new instance of CertificationContext using set of identities and roles
     *
     * @param context branobex context
     * @param identityNames set of user names
     * @param roleIds set of role ids
     * @return created BusinessRoleMembershipCertificationContext instance
     */
    private BusinessRoleMembershipCertificationContext newContext(BranoBexContext context,
                                       Set<String> identityNames, Set<String> roleIds,
                                       List<Identity> owners) {
        BusinessRoleMembershipCertificationContext ctx;

        ctx = new BusinessRoleMembershipCertificationContext(context, definition, owners, identityNames, roleIds);
        ctx.setCertificationGroups(getCertificationGroups());

        return ctx;
    }

    /**
     * Groups assignments by role owner name for an identity that has no manager. Only roles under
     * certification are considered, and owner-less roles are collected by name for a warning.
     */
    private void collectAssignments(String identity, List<Bundle> roles,
                                    Map<String, List<Assignment>> assignments,
                                    Set<String> ownerlessRoles) {
        if (null != roles) {
            for (Bundle bundle : roles) {
                // only create mappings for roles under scrutiny.
                if (businessRoleIds.contains(bundle.getId())) {
                    Assignment assignment;
                    if (bundle.getOwner() == null) {
                        ownerlessRoles.add(bundle.getName());
                        continue;
                    }

                    if (assignments.containsKey(bundle.getOwner().getName())) {
                        // update existing assignment
                        assignment = new Assignment(identity, bundle.getId());
                        assignments.get(bundle.getOwner().getName()).add(assignment);
                    } else {
                        // fresh assignment
                        List<Assignment> aList = new ArrayList<Assignment>();
                        aList.add(new Assignment(identity, bundle.getId()));
                        assignments.put(bundle.getOwner().getName(), aList);
                    }
                }
            }
        }
    }

    /**
     * Bulk load the members of the given roles, searching identities by
     * detected and assigned roles in batches of 100 role IDs.
     *
     * @param roleIds IDs of the roles that will make up the cert
     * @return Map of member identity names to manager names
     * @throws GeneralException in case of errors retrieving data
     */
    private Map<String, String> getRoleMemberMap(Collection<String> roleIds)
            throws GeneralException {

        Map<String, String> members = new HashMap<String, String>();

        // Membership is searched by detected roles and by assigned roles. An identity found both
        // ways is keyed by name and appears once.
        List<String> bundleIdSpecifiers = Util.csvToList("bundles.id,assignedRoles.id");

        if (roleIds != null) {
            for (String bundleIdSpec : bundleIdSpecifiers) {
                // Role IDs are sent in batches of 100 per property path. For example, 250 IDs give
                // batches of 100, 100 and 50 for each path, so six queries in all.
                List<String> roleQueryList = new ArrayList<String>(100);
                for (String roleId : roleIds) {
                    roleQueryList.add(roleId);
                    if (roleQueryList.size() >= 100) {
                        updateRoleMemberMap(members, bundleIdSpec, roleQueryList);
                        roleQueryList = new ArrayList<String>(100);
                    }
                }
                // Flush the last partial batch; an empty role set runs no query.
                if (roleQueryList.size() > 0) {
                    updateRoleMemberMap(members, bundleIdSpec, roleQueryList);
                }
            }
        }

        return members;
    }

    /**
     * Update the calculated member map with additional membership.
     */
    private void updateRoleMemberMap(Map<String, String> members, String bundleIdSpec,
                                     List<String> roleIds)
            throws GeneralException {

        QueryOptions qo = new QueryOptions();
        qo.add(Filter.in(bundleIdSpec, roleIds));
        Iterator<Object[]> results = context.search(Identity.class, qo, Arrays.asList("name", "manager.name"));
        if (results != null) {
            String identity, manager;
            while(results.hasNext()) {
                Object[] row = results.next();
                identity = (String)row[0];
                manager = (String)row[1];
                // A later row for the same identity overwrites the earlier one with its manager
                // name, which may be null.
                members.put(identity, manager);
            }
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // BusinessRoleMembershipCertificationContext
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Implementation of CertificationContext used by this certification
     * builder.
     * <p/>
     * Certifiables include Business Roles
     */
    public class BusinessRoleMembershipCertificationContext extends BaseIdentityCertificationContext {

        /**
         * list of identities which need to be certified
         */
        private Set<String> identityNames;
        /**
         * list of role assignments for identities which need to be certified
         */
        private List<Assignment> assignments;

        public BusinessRoleMembershipCertificationContext(BranoBexContext context,
                                                          CertificationDefinition definition,
                                                          List<Identity> owners,
                                                          List<Assignment> assignments) {
            super(context, definition, owners);

            identityNames = new HashSet<String>();

            // The population is the distinct identity names across all assignments.
            for (Assignment assignment : assignments) {
                identityNames.add(assignment.getIdentityName());
            }

            this.assignments = assignments;
        }

        public BusinessRoleMembershipCertificationContext(BranoBexContext context,
                                                          CertificationDefinition definition,
                                                          List<Identity> owners,
                                                          Set<String> identityNames,
                                                          Set<String> roleIds) {
            super(context, definition, owners);

            // Copies the names. The roleIds set is shared by every assignment built below.
            this.identityNames = new HashSet<String>();
            this.identityNames.addAll(identityNames);

            this.assignments = new ArrayList<Assignment>();
            for (String identityName : identityNames) {
                this.assignments.add(new Assignment(identityName, roleIds));
            }
        }

        /**
         * Always return false.
         * Not needed by this cert type.
         */
        @Override
        public boolean isIncludeAdditionalEntitlements() {
            return false;
        }

        /**
         * Always return false.
         * Not needed by this cert type.
         */
        @Override
        public boolean isIncludePolicyViolations() {
            return false;
        }

        /**
         * Always return true.
         * The cert populates the items list with Business Roles.
         */
        @Override
        public boolean isIncludeBusinessRoles() {
            return true;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Iterator<? extends AbstractCertifiableEntity> getPopulation()
                throws GeneralException {
            // A null population means there are no identities to certify in this context.
            return identityNames.isEmpty() ?
                    null : new IncrementalIdentityIterator(context, identityNames);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean inPopulation(AbstractCertifiableEntity entity) {
            return identityNames.contains(entity.getName());
        }

        //////////////////////////////////////////////////////////////////////
        //
        // Role Items
        //
        //////////////////////////////////////////////////////////////////////

        /**
         * Return the business roles of this identity that will be added to the
         * certification items list.
         * <p/>
         * Logic is as follows:
         * <ul>
         * <li>only roles this identity is certified for in this context
         * <li>non-negative role assignments
         * <li>role detections not already covered by an assignment
         * <li>detected roles required by an assignment are excluded unless the
         *      definition includes required roles
         * </ul>
         *
         * @param entity the identity being certified
         * @return the certifiable roles
         * @throws GeneralException
         */
        @Override
        public List<Certifiable> getCertifiables(AbstractCertifiableEntity entity) throws GeneralException{
            Identity identity = (Identity) entity;
            List<Certifiable> certifiables = new ArrayList<Certifiable>();

            // find the business roles we're interested in for this Identity.
            Set<String> roleIds = new HashSet<String>();
            // Collect every role this identity is certified for here. An identity can appear in
            // several assignments, for example once per owner role, and the IDs are merged into
            // one set.
            for (Assignment assignment : assignments) {
                if (assignment.getIdentityName().equals(identity.getName())) {
                    roleIds.addAll(assignment.getRoleIds());
                }
            }

            // perform the certification on these business roles
            if (!roleIds.isEmpty()) {
                Set<String> assignedRoleIds = new HashSet<String>();
                List<RoleAssignment> assignments = entity.getRoleAssignments();
                if (!Util.isEmpty(assignments)) {
                    for (RoleAssignment ra : assignments) {
                        String assignedRoleId = ra.getRoleId();
                        // Negative assignments are never certified. Roles outside this context's
                        // set are ignored, and a role ID already recorded is not added twice.
                        if (!ra.isNegative() && roleIds.contains(assignedRoleId) && !assignedRoleIds.contains(assignedRoleId)) {
                            certifiables.add(RoleAssignmentUtil.getClonedBundleFromRoleAssignment(context, ra));
                            if (!Util.isEmpty(ra.getTargets())) {
                                for (RoleTarget target : ra.getTargets()) {
                                    assignedRoleIds.add(getAssignmentKey(assignedRoleId, target));
                                }
                            } else {
                                assignedRoleIds.add(getAssignmentKey(assignedRoleId, null));
                            }
                        }
                    }
                }
                List<RoleDetection> detections = entity.getRoleDetections();
                if (!Util.isEmpty(detections)) {
                    for (RoleDetection rd : detections) {
                        String detectedRoleId = rd.getRoleId();
                        List<String> detectedAssignmentKeys = new ArrayList<String>();
                        if (!Util.isEmpty(rd.getTargets())) {
                            for (RoleTarget target : rd.getTargets()) {
                                detectedAssignmentKeys.add(getAssignmentKey(detectedRoleId, target));
                            }
                        } else {
                            detectedAssignmentKeys.add(getAssignmentKey(detectedRoleId, null));
                        }
                        // A detection is skipped only when every one of its keys was already
                        // produced by an assignment. One uncovered target is enough to certify it.
                        if (roleIds.contains(rd.getRoleId()) && !assignedRoleIds.containsAll(detectedAssignmentKeys)) {
                            if (rd.hasAssignmentIds()) {
                                for (String assignId : rd.getAssignmentIdList()) {
                                    RoleAssignment roleAssignment = (((Identity) entity).getRoleAssignmentById(assignId));
                                    Bundle assignment = RoleAssignmentUtil.getClonedBundleFromRoleAssignment(context, roleAssignment);

                                    Certifiable bundle = RoleDetectionUtil.getClonedBundleFromRoleDetection(context, rd, assignId);
                                    // A detected role that comes from this assignment is kept when
                                    // the assignment cannot be built, has no requirements, the
                                    // definition asks for required roles, or the detection is not
                                    // one of those requirements. Otherwise it is left out, because
                                    // certifying the assignment already covers it.
                                    if (assignment == null || Util.isEmpty(assignment.getRequirements())
                                            || definition.getIncludeRequiredRoles()
                                            || !assignment.getRequirements().contains(bundle)) {
                                        // The same detection can be reached through several
                                        // assignment IDs; it is added only once.
                                        if (!certifiables.contains(bundle)) {
                                            certifiables.add(bundle);
                                        }
                                    }
                                }
                            } else {
                                // Detections without assignment IDs are certified as they stand,
                                // with no requirement check.
                                certifiables.add(RoleDetectionUtil.getClonedBundleFromRoleDetection(context, rd, null));
                            }
                        }
                    }
                }
            }
            return certifiables;
        }

        @Override
        protected CertificationItem createCertificationItemInternal(Certification cert, Certifiable certifiable, AbstractCertifiableEntity entity)
                throws GeneralException {

            CertificationItem item = super.createCertificationItemInternal(cert, certifiable, entity);

            Bundle b = (Bundle)certifiable;
            // if assignment is set, but doesn't match the Bundle object, we must
            // set the assignment to null and the detection.
            if (b.getAssignmentId() != null &&
                    (item.getRoleAssignment() == null ||
                     !Util.nullSafeEq(b.getId(), item.getRoleAssignment().getRoleId()))) {
                item.setRoleAssignment(null);
                item.setRoleDetection(((Identity)entity).getRoleDetection(b.getAssignmentId(), b.getId()));
            }

            return item;
        }

        /**
         * Builds the key that matches assignments against detections. For example, a role R1 with
         * a target on application A1 and native identity bob gives "R1:A1:bob". With instance I1
         * it gives "R1:A1:I1:bob", and with no target it gives "R1".
         */
        private String getAssignmentKey(String assignedRoleId, RoleTarget target) {
            StringBuilder buff = new StringBuilder();
            buff.append(assignedRoleId);
            if (target != null) {
                buff.append(":").append(target.getApplicationId()).append(":");
                if (!Util.isNothing(target.getInstance())) {
                    buff.append(target.getInstance()).append(":");
                }
                buff.append(target.getNativeIdentity());
            }
            return buff.toString();
        }

        @Override
        String generateDefaultName() throws GeneralException {
            return createName(false);
        }

        @Override
        String generateDefaultShortName() throws GeneralException {
            return createName(true);
        }

        private String createName(boolean shortName) throws GeneralException {
            String key = null;
            List<Object> params = new ArrayList<Object>();
            params.add(new Message(definition.getType().getMessageKey()));
            // A single owner selects the owner variant of the name, with that owner's displayable
            // name. The global flag picks the global message key.
            if (shortName && getOwners() != null && getOwners().size() == 1) {
                key = (global) ? "cert_shortname_global_owner" : "cert_shortname_owner";
                params.add(getOwners().get(0).getDisplayableName());
            } else if (!shortName && getOwners().size() == 1) {
                key = (global) ? "cert_name_global_roles_owner" : "cert_name_roles_owner";
                params.add(getOwners().get(0).getDisplayableName());
            } else if (shortName) {
                key = (global) ? "cert_shortname_global" : "cert_shortname_generic";
            } else {
                key = (global) ? "cert_name_global_roles" : "cert_name_roles";
            }

            Message name = new Message(key, params.toArray());
            return name.getLocalizedMessage();
        }

        @Override
        protected void addNameParameters(CertificationNamer namer) {
            // The certifierNames parameter is filled with the names of the certification owners.
            List<String> certifierNames = new ArrayList<String>();
            if (getOwners() != null) {
                for (Identity owner : getOwners()) {
                    certifierNames.add(owner.getName());
                }
            }
            namer.addParameter("certifierNames", certifierNames);
            namer.addParameter("global", global);
        }

        @Override
        protected List<Identity> getOwnersInternal() {
            // Returns an empty list rather than null after logging the warning.
            log.warn("Certification context did not contain an owner.");
            return new ArrayList<Identity>();
        }
    }
}
