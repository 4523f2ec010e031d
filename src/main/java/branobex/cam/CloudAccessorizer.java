/*
 * Turns cloud access group and role events, carried as CAMGroupDTO and CAMRoleDTO, into persisted
 * CloudAccessGroup, CloudAccessRole, CloudAccessScope and CloudAccess3Way objects. Each event is
 * first checked against matching ManagedAttribute rows and a cloud-access cache, unless validation
 * is switched off. Group storage rebuilds the group's top-level fields, then its roles and their
 * scopes against what is already stored, commits, and then tags the matching entitlements with
 * classifications under the CAM source. Deleting a group or an ungrouped role strips those CAM
 * classifications from the matching entitlements again.
 */
package branobex.cam;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.IdIterator;
import branobex.api.BranoBexContext;
import branobex.api.Terminator;
import branobex.object.AttributeDefinition;
import branobex.object.Classification;
import branobex.object.CloudAccess3Way;
import branobex.object.CloudAccessGroup;
import branobex.object.CloudAccessObjectUtil;
import branobex.object.CloudAccessRole;
import branobex.object.CloudAccessScope;
import branobex.object.Filter;
import branobex.object.ManagedAttribute;
import branobex.object.QueryOptions;
import branobex.object.Source;
import branobex.service.cam.CAMGroupDTO;
import branobex.service.cam.CAMRoleDTO;
import branobex.service.cam.CAMScopeDTO;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/*
 * This class is responsible for taking DTO objects that represent
 * cloud access data and persisting them into IIQ.  This is the
 * bridge between something like a CAMGroupDTO and CloudAccessGroup.
 */
public class CloudAccessorizer {
    /**
     * Context used for every query, save, commit and delete; it is supplied once by the
     * constructor and never replaced.
     */
    BranoBexContext _context;
    /**
     * When false, storeGroup skips both the entitlement count and the cloud-access cache check, so
     * any group with a non-empty nativeId is stored, with null application id and object type.
     */
    private boolean validateGroup;
    /**
     * When false, matchesValidRoleManagedAttribute returns true without querying, so storeRole
     * creates any unseen role with a non-empty nativeId.
     */
    private boolean validateRole;

    private static Log log = LogFactory.getLog(CloudAccessorizer.class);

    /**
     * Both validation flags start as true; callers turn them off through the setters before
     * calling storeGroup or storeRole.
     */
    public CloudAccessorizer(BranoBexContext con) {
        validateGroup = true;
        validateRole = true;
        _context = con;
    }

    public boolean isValidateGroup() {
        return validateGroup;
    }

    public void setValidateGroup(boolean validateGroup) {
        this.validateGroup = validateGroup;
    }

    public boolean isValidateRole() {
        return validateRole;
    }

    public void setValidateRole(boolean validateRole) {
        this.validateRole = validateRole;
    }

    /*
     * Stores group data into IIQ from a CAMGroupDTO.  Saves the additional
     * information for application and object type of the managed attribute
     * that was found valid for cloud access.
     */
    public void storeGroup(CAMGroupDTO groupDTO) throws GeneralException {
        // The current time becomes the event time, so a later call with an explicit older
        // timestamp for the same group is treated as stale.
        Date timestamp = new Date();
        storeGroup(groupDTO, timestamp);
    }

    /*
     * @eventTimeStamp - This timestamp is used so that we do not process older event data that
     *                   may arrive out of order.  When the cloud access group is created the
     *                   event timestamp is stored.  When subsequent events come in we
     *                   check the eventTimeStamp associated with that event to the eventTimeStamp
     *                   associated with the CloudAccessGroup.  If the new event timestamp is older
     *                   than the previously stored timestamp we do not process the older event data.
     */
    public void storeGroup(CAMGroupDTO groupDTO, Date eventTimeStamp) throws GeneralException {
        // A null DTO or an empty nativeId makes the whole call a no-op: nothing is validated,
        // stored or deleted.
        if (null != groupDTO && Util.isNotNullOrEmpty(groupDTO.getNativeId())) {
            // This is the condition checking if a managed attribute exists that
            // matches with the group nativeId.  If this does not match we do not store
            // the group.
            QueryOptions qo = new QueryOptions();
            // Matches entitlement values case-insensitively against the nativeId, requires an
            // attribute name, and excludes Permission rows while still allowing rows whose type is
            // null.
            qo.add(Filter.ignoreCase(Filter.eq("value", groupDTO.getNativeId())), Filter.notnull("attribute"),
                    Filter.or(
                            Filter.isnull("type"),
                            Filter.ne("type", ManagedAttribute.Type.Permission.name())));
            // This count is only a first gate; the later cache check uses a stricter query that
            // also requires an application and a non-null type.
            int count = _context.countObjects(ManagedAttribute.class, qo);

            // The lookup by exact name happens before validation so that an existing group can be
            // found and deleted when it no longer validates.
            CloudAccessGroup cloudAccessGroup = getGroupByValue(groupDTO.getNativeId());
            boolean fullyValidated = false;
            // With validation on and a count of zero, fullyValidated stays false and the deletion
            // step below removes any stored group with this name.
            if (count > 0 || !isValidateGroup()) {
                AdditionalInfo info = new AdditionalInfo();
                // Fills info from the first entitlement whose application and object type are
                // cloud-access backed; when validation is off info stays empty and the group gets
                // null application id and object type.
                fullyValidated = matchesValidGroupManagedAttribute(groupDTO.getNativeId(), info);
                if (fullyValidated) {
                    // This means that the CloudAccessGroup does not exist in IIQ
                    // so we make a new one
                    if (cloudAccessGroup == null) {
                        // A new group gets no event timestamp, so the stale-event checks below are
                        // skipped and it is always populated.
                        cloudAccessGroup = new CloudAccessGroup();
                    }
                    // Stale events are ignored without touching the stored group; fullyValidated
                    // is still true here, so the group is not deleted either.
                    if (null != cloudAccessGroup.getEventTimeStamp() && !Util.isDateAfter(eventTimeStamp, cloudAccessGroup.getEventTimeStamp())) {
                        log.debug("Not processing group event with older timestamp");
                        log.debug("Event Timestamp: " + eventTimeStamp);
                        log.debug("Previously stored timestamp: " + cloudAccessGroup.getEventTimeStamp());
                    } else if (null != cloudAccessGroup.getEventTimeStamp() && eventTimeStamp.compareTo(cloudAccessGroup.getEventTimeStamp()) == 0) {
                        log.debug("Not processing group event with identical timestamp");
                    } else {
                        log.debug(" CloudAccessorizer populating cloud access group ");
                        // populateGroup saves and commits internally, so the group is already
                        // persisted before this save.
                        populateGroup(cloudAccessGroup, groupDTO, info, eventTimeStamp);

                        _context.saveObject(cloudAccessGroup);
                    }
                }
            } else {
                log.debug("Not storing group. Failed validation or had no Managed Attributes that matched");
            }

            // Runs only when validation failed, including when the search in
            // matchesValidGroupManagedAttribute threw, since that is logged and treated as no
            // match. The deletion here leaves the entitlements' CAM classifications in place,
            // unlike deleteGroup.
            if (cloudAccessGroup != null && !fullyValidated) {
                // This should only ever be populated if we have invalidated a group,
                // and it is previously in the system. We should always delete the invalid group.
                deleteCloudAccessGroup(cloudAccessGroup);
            }
        }

    }

    /*
     * Deletes the cloud access group and removes link between managed attributes
     * and classifications.
     */
    public void deleteGroup(String groupNativeId) throws GeneralException {
        // An unknown name does nothing, so repeated delete events are harmless.
        CloudAccessGroup grp = getGroupByValue(groupNativeId);
        if (grp != null) {
            // Classifications are stripped from the entitlements matching the nativeId before the
            // group itself is removed through the Terminator.
            removeLinkCamGroupClassifications(groupNativeId);
            deleteCloudAccessGroup(grp);
        }
    }

    // Gets the cloud access group by name
    private CloudAccessGroup getGroupByValue(final String managedAttributeValue) throws GeneralException {
        // Exact, case-sensitive name match, whereas the entitlement queries match values ignoring
        // case.
        Filter filter = Filter.eq("name", managedAttributeValue);
        return _context.getUniqueObject(CloudAccessGroup.class, filter);
    }

    // Adds all pieces needed to track for a role.  This includes the CloudAccessRole,
    // CloudAccessScope, and CloudAccess3Way
    private void addRoleToGroup(CloudAccessGroup cag, CAMRoleDTO roleDTO, Date timestamp) throws GeneralException {

        // Roles are looked up by name across all groups, so an existing role is reused and
        // repopulated rather than duplicated.
        if (roleDTO != null && Util.isNotNullOrEmpty(roleDTO.getNativeId())) {
            String nativeId = roleDTO.getNativeId();
            CloudAccessRole cloudAccessRole = getRoleByValue(nativeId);
            List<CloudAccessScope> scopes = new ArrayList<>();
            // The existing-role branch saves the role and reconciles its scopes for this group but
            // creates no standalone CloudAccess3Way for it.
            if (cloudAccessRole != null) {
                populateRole(cag, cloudAccessRole, scopes, roleDTO, timestamp);
                _context.saveObject(cloudAccessRole);
            } else {
                // A brand-new role is populated first, which also creates one group, role and
                // scope link for each scope in the DTO through addScopeToRole.
                cloudAccessRole = new CloudAccessRole();
                populateRole(cag, cloudAccessRole, scopes, roleDTO, timestamp);
                _context.saveObject(cloudAccessRole);

                // The single-argument link records the role on its own, the same form storeRole
                // uses for roles created from role events.
                CloudAccess3Way carLonely3Way = new CloudAccess3Way(cloudAccessRole);
                _context.saveObject(carLonely3Way);
            }
        }
    }

    /**
     * Returns true on the first row whose application and type the cache reports as group-backed,
     * copying that application id and object type into info; later rows are read but ignored
     * because of the fullyValidated guard.
     */
    private boolean matchesValidGroupManagedAttribute(String groupNativeId, AdditionalInfo info) {
        boolean fullyValidated = false;
        // With validation off, info is left untouched.
        if (!isValidateGroup()) {
            fullyValidated = true;
        } else {
            if (Util.isNotNullOrEmpty(groupNativeId)) {
                QueryOptions qo = new QueryOptions();
                // Stricter than the count in storeGroup: application and type must both be
                // non-null, because the cache check needs them.
                qo.add(Filter.ignoreCase(Filter.eq("value", groupNativeId)), Filter.notnull("attribute"),
                        Filter.notnull("application"),
                        Filter.notnull("type"),
                        Filter.ne("type", ManagedAttribute.Type.Permission.name()));
                Iterator<Object[]> objects = null;
                try {
                    // The projection columns are read by position below: row[0] is the id, row[1]
                    // the application id and row[2] the type.
                    objects = _context.search(ManagedAttribute.class, qo, "id,application.id,type");
                } catch (Exception e) {
                    log.error("Failed to validate cloud accessibility of cloud access group", e);
                }
                if (objects != null && objects.hasNext()) {
                    CloudAccessCache cache = CloudAccessCache.instance();
                    while (objects.hasNext()) {
                        Object[] row = objects.next();
                        // A null row is skipped; after the first match the loop only drains the
                        // iterator.
                        if (null != row && !fullyValidated) {
                            String id = (String) row[0];
                            String applicationId = (String) row[1];
                            String objectType = (String) row[2];
                            if (cache.isCloudAccessBacked(applicationId, objectType, AttributeDefinition.CloudAccessManagementType.group)) {
                                fullyValidated = true;
                                info.setApplicationId(applicationId);
                                info.setObjectType(objectType);
                            }
                        }
                    }
                }
            }
        }
        return fullyValidated;
    }

    /**
     * Same pattern as the group check but with the role management type and no info output; an
     * empty nativeId or a failed search returns false.
     */
    private boolean matchesValidRoleManagedAttribute(String roleNativeId) {
        boolean fullyValidated = false;
        if (!isValidateRole()) {
            fullyValidated = true;
        } else {
            if (Util.isNotNullOrEmpty(roleNativeId)) {
                QueryOptions qo = new QueryOptions();
                // Unlike the group check, the attribute name and application are not required to
                // be non-null here.
                qo.add(Filter.ignoreCase(Filter.eq("value", roleNativeId)),
                        Filter.notnull("type"),
                        Filter.ne("type", ManagedAttribute.Type.Permission.name()));
                Iterator<Object[]> objects = null;
                try {
                    objects = _context.search(ManagedAttribute.class, qo, "application.id,type");
                } catch (Exception e) {
                    log.error("Failed to validate cloud accessibility of cloud access role", e);
                }
                if (objects != null && objects.hasNext()) {
                    CloudAccessCache cache = CloudAccessCache.instance();
                    while (objects.hasNext()) {
                        Object[] row = objects.next();
                        if (null != row && !fullyValidated) {
                            String applicationId = (String) row[0];
                            String objectType = (String) row[1];
                            // The projection has no id column, so application id is row[0] and
                            // type is row[1].
                            if (cache.isCloudAccessBacked(applicationId, objectType, AttributeDefinition.CloudAccessManagementType.role)) {
                                fullyValidated = true;
                            }
                        }
                    }
                }
            }
        }
        return fullyValidated;
    }


    /**
     * The order matters: top-level fields and additional info are set and saved, roles and scopes
     * are reconciled, the transaction is committed, and only then are classifications applied,
     * since populateGroupEntitlements reads the group's roles back through getGroupRoles.
     */
    private void populateGroup(CloudAccessGroup cag, CAMGroupDTO groupDTO, AdditionalInfo info, Date timestamp) throws GeneralException {
        log.debug("Populating Group with nativeId: " + groupDTO.getNativeId());
        populateGroupTopLevel(cag, groupDTO, timestamp);
        populateAdditionalInfo(cag, info);
        // populateGroupRoles fetches existing roles by cag.getId(), so the group is saved first.
        _context.saveObject(cag);
        populateGroupRoles(cag, groupDTO, timestamp);
        _context.commitTransaction();
        populateGroupEntitlements(cag);
    }

    /**
     * The group's name is its nativeId, which is what getGroupByValue looks up later; the event
     * timestamp stored here is what storeGroup compares against for stale events.
     */
    private void populateGroupTopLevel(CloudAccessGroup cag, CAMGroupDTO groupDTO, Date timestamp) {
        cag.setName(groupDTO.getNativeId());
        cag.setUri(groupDTO.getUri());
        cag.setCloudType(groupDTO.getCspType());
        cag.setDisplayName(groupDTO.getDisplayName());
        cag.setEventTimeStamp(timestamp);
    }

    /**
     * A null info leaves application id and object type as they were.
     */
    private void populateAdditionalInfo(CloudAccessGroup cag, AdditionalInfo info) {
        if (info != null) {
            cag.setApplicationId(info.getApplicationId());
            cag.setObjectType(info.getObjectType());
        }
    }

    /**
     * Reconciles the DTO's roles with the group's stored roles by name. For example, stored roles
     * A and B with DTO roles B and C: B is repopulated, C is added through addRoleToGroup, and A
     * is collected and deleted at the end.
     */
    private void populateGroupRoles(CloudAccessGroup cag, CAMGroupDTO groupDTO, Date timestamp) throws GeneralException {
        List<CloudAccessRole> rolesToDelete = new ArrayList<>();
        // An empty or null role list wipes every role and scope of the group and then saves a link
        // holding only the group.
        if (Util.isEmpty(groupDTO.getRoles())) {
            // We want to delete the existing roles and scopes because the groupDTO didn't have any
            CloudAccessObjectUtil.deleteGroupAll(_context, cag);
            CloudAccess3Way cloudAccess3Way = new CloudAccess3Way(cag, null, null);
            _context.saveObject(cloudAccess3Way);
        } else {
            // Fetched once before the loop, so roles added during the loop are not in this list
            // and cannot be picked for deletion below.
            List<CloudAccessRole> cagRoles = CloudAccessObjectUtil.getGroupRoles(_context, cag.getId());
            for (CAMRoleDTO camRoleDTO : groupDTO.getRoles()) {
                boolean isPresent = false;
                List<CloudAccessScope> scopes = new ArrayList<>();
                for (CloudAccessRole car : Util.safeIterable(cagRoles)) {
                    // The first stored role with the same name wins; the break keeps a role from
                    // being repopulated twice.
                    if (matches(car, camRoleDTO)) {
                        populateRole(cag, car, scopes, camRoleDTO, timestamp);
                        isPresent = true;
                        break;
                    }
                }
                // Roles not yet linked to this group go through addRoleToGroup, which may still
                // reuse a role stored for another group.
                if (!isPresent) {
                    addRoleToGroup(cag, camRoleDTO, timestamp);
                }
            }
            //Look for any roles that are present in the existing group but not in the groupDTO
            //This is how we discover which roles need to be deleted
            for (CloudAccessRole car : Util.safeIterable(cagRoles)) {
                // containsRole scans every DTO role for each stored role, so this check costs
                // stored roles times DTO roles comparisons.
                if (!containsRole(groupDTO, car)) {
                    rolesToDelete.add(car);
                }
            }
        }

        // rolesToDelete is only filled in the non-empty branch, so it is empty after
        // deleteGroupAll has run.
        if (!Util.isEmpty(rolesToDelete)) {
            CloudAccessObjectUtil.deleteGroupRoles(_context, cag, rolesToDelete);
        }
    }

    /**
     * Errors in this method are logged rather than thrown, so a missing classification or failed
     * search leaves the group stored but its entitlements untagged.
     */
    private void populateGroupEntitlements(CloudAccessGroup cag) throws GeneralException {
        String cloudType = cag.getCloudType();
        String groupNativeId = cag.getName();

        // Runs before the group checks below, so role entitlements are tagged even when the
        // group's own cloud type has no classification.
        Set<Classification> groupClassifications = populateGroupRolesEntitlements(cag);

        if (Util.isNotNullOrEmpty(cloudType) && Util.isNotNullOrEmpty(groupNativeId)) {
            // The cloud type doubles as the Classification name; a missing classification is only
            // logged.
            Classification camClass = _context.getObjectByName(Classification.class, cloudType);
            if (camClass != null) {
                // The set now holds each role's classification plus the group's, and all of them
                // are applied together to the group's entitlements.
                groupClassifications.add(camClass);
                QueryOptions qo = camManagedAttributeQueryOptions(groupNativeId);
                Iterator<Object[]> objects = null;
                try {
                    objects = _context.search(ManagedAttribute.class, qo, "id,application.id,type");
                    IdIterator it = new IdIterator(_context, objects);
                    while (it.hasNext()) {
                        String id = it.next();
                        ManagedAttribute attr = _context.getObjectById(ManagedAttribute.class, id);
                        if (attr == null) {
                            continue;
                        }
                        // Updates the entitlement's CAM-sourced classifications from the set; the
                        // final false argument is passed through unchanged as in the other
                        // classification calls.
                        attr.updateClassificationsBySource(groupClassifications, Source.CAM.name(), false);
                    }
                } catch (Exception e) {
                    log.error("Failed to populate entitlements classifications ", e);
                }

            } else {
                log.error("Failed to populate entitlements classifications, classification for cloud type " + cloudType + " does not exist");
            }
        } else {
            log.error("Failed to populate entitlements classifications, CloudAccessGroup missing cloud type or nativeId");
        }
    }

    /**
     * For each role of the group, tags the entitlements whose value matches the role name with the
     * classification named by its cloud type and collects it. Roles with an empty cloud type or no
     * matching classification add nothing. Returns an empty mutable set when the group has no
     * roles, so the caller can still add to it.
     */
    private Set<Classification> populateGroupRolesEntitlements(CloudAccessGroup cag) throws GeneralException {
        Set<Classification> classificationsForGroup = new HashSet<>();
        List<CloudAccessRole> roles = CloudAccessObjectUtil.getGroupRoles(_context, cag.getId());

        if (Util.isEmpty(roles)) {
            return classificationsForGroup;
        }
        for (CloudAccessRole car : Util.safeIterable(roles)) {
            String cloudType = car.getCloudType();
            String nativeId = car.getName();
            if (Util.isNotNullOrEmpty(cloudType)) {
                // One lookup per role, even when several roles share a cloud type.
                Classification camClass = _context.getObjectByName(Classification.class, cloudType);

                if (camClass != null) {
                    // Called with the role's name, which populateRoleTopLevel set from the role's
                    // nativeId.
                    applyRoleClassification(camClass, nativeId);
                    classificationsForGroup.add(camClass);
                }
            }
        }
        return classificationsForGroup;
    }

    /**
     * Adds the classification under the CAM source to every entitlement whose value matches
     * nativeId ignoring case, except Permission rows. Search or load errors are logged and stop
     * the remaining updates.
     */
    private void applyRoleClassification(Classification camClass, String nativeId) {
        if (camClass != null && Util.isNotNullOrEmpty(nativeId)) {
            QueryOptions qo = new QueryOptions();
            // A null type is allowed, and no attribute or application is required, so this reaches
            // more rows than camManagedAttributeQueryOptions.
            qo.add(Filter.ignoreCase(Filter.eq("value", nativeId)),
                    Filter.or(
                            Filter.isnull("type"),
                            Filter.ne("type", ManagedAttribute.Type.Permission.name())));
            Iterator<Object[]> objects = null;
            try {
                objects = _context.search(ManagedAttribute.class, qo, "id");
                IdIterator it = new IdIterator(_context, objects);
                while (it.hasNext()) {
                    String id = it.next();
                    ManagedAttribute attr = _context.getObjectById(ManagedAttribute.class, id);
                    if (attr == null) {
                        continue;
                    }
                    // Entitlements whose id no longer loads are skipped by the null check above
                    // instead of ending the loop.
                    attr.addClassification(camClass, Source.CAM.name(), false);
                }
            } catch (Exception e) {
                log.error("Failed to populate entitlements classifications ", e);
            }

        } else {
            log.error("Failed to populate entitlements classifications");
        }
    }

    /**
     * With an empty nativeId the options carry no filter at all, so callers check the id first.
     */
    private QueryOptions camManagedAttributeQueryOptions(String nativeId) {
        QueryOptions qo = new QueryOptions();
        // Requires attribute, application and a non-Permission type, matching the group validation
        // query so classifications go to the same rows that validated the group.
        if (Util.isNotNullOrEmpty(nativeId)) {
            qo.add(Filter.ignoreCase(Filter.eq("value", nativeId)),
                    Filter.notnull("attribute"),
                    Filter.notnull("application"),
                    Filter.notnull("type"),
                    Filter.ne("type", ManagedAttribute.Type.Permission.name()));
        }
        return qo;
    }

    /**
     * Reverses populateGroupEntitlements for the group's entitlements by removing every
     * classification whose source is CAM, including role-derived ones.
     */
    private void removeLinkCamGroupClassifications(String nativeId) {
        if (Util.isNotNullOrEmpty(nativeId)) {
            QueryOptions qo = camManagedAttributeQueryOptions(nativeId);
            Iterator<Object[]> objects = null;
            try {
                objects = _context.search(ManagedAttribute.class, qo, "id,application.id,type");
                IdIterator it = new IdIterator(_context, objects);
                while (it.hasNext()) {
                    String id = it.next();
                    ManagedAttribute attr = _context.getObjectById(ManagedAttribute.class, id);
                    if (attr == null) {
                        continue;
                    }
                    // Removes all CAM-sourced classifications from this entitlement, not only the
                    // ones tied to this group.
                    attr.removeClassificationsBySource(Source.CAM.name());
                }
            } catch (Exception e) {
                log.error("Failed to remove entitlements classifications ", e);
            }

        } else {
            log.error("Failed to remove entitlements classifications, missing nativeId");
        }
    }

    // Deletes the CloudAccessGroup using the object Terminator
    private void deleteCloudAccessGroup(CloudAccessGroup cloudAccessGroup) throws GeneralException {
        // A new Terminator is built for each deletion, using the shared context.
        Terminator terminator = new Terminator(_context);
        terminator.deleteObject(cloudAccessGroup);
    }

    // Iterates through existing cloud access objects and compares them with the groupDTO
    // This is so that we can know which objects need to be deleted
    private boolean containsRole(CAMGroupDTO group, CloudAccessRole car) {
        // Compares by exact name, the same rule used to find a stored role during reconciliation.
        boolean isPresent = false;
        for (CAMRoleDTO roleDTO : Util.safeIterable(group.getRoles())) {
            if (matches(car, roleDTO)) {
                isPresent = true;
                break;
            }
        }
        return isPresent;
    }

    /**
     * Exact, case-sensitive name lookup across all roles; returns null when none exists.
     */
    private CloudAccessRole getRoleByValue(final String managedAttributeValue) throws GeneralException {
        Filter filter = Filter.eq("name", managedAttributeValue);
        return _context.getUniqueObject(CloudAccessRole.class, filter);
    }

    /**
     * The scopes list is passed through to populateRoleScopes; the role is saved before its scopes
     * are reconciled because scope queries use car.getId().
     */
    private void populateRole(CloudAccessGroup cag, CloudAccessRole car, List<CloudAccessScope> scopes, CAMRoleDTO roleDTO, Date timestamp) throws GeneralException {
        log.debug("Populating Role with nativeId: " + roleDTO.getNativeId());
        // Setting top-level fields first also sets the role's cloud type, which addScopeToRole
        // then copies onto new scopes.
        populateRoleTopLevel(car, roleDTO, timestamp);
        _context.saveObject(car);
        populateRoleScopes(cag, car, scopes, roleDTO);
    }

    private void populateRoleTopLevel(CloudAccessRole car, CAMRoleDTO roleDTO, Date timestamp) {
        car.setName(roleDTO.getNativeId());
        car.setUri(roleDTO.getUri());
        car.setCloudType(roleDTO.getCspType());
        car.setDisplayName(roleDTO.getDisplayName());
        car.setEventTimeStamp(timestamp);
    }

    /**
     * Reconciles the DTO's scopes with those stored for this group and role pair. For example,
     * stored scopes X and Y with DTO scopes Y and Z: Y is repopulated, Z is added with a new link,
     * and X is deleted.
     */
    private void populateRoleScopes(CloudAccessGroup cag, CloudAccessRole car, List<CloudAccessScope> scopes, CAMRoleDTO roleDTO) throws GeneralException {
        List<CloudAccessScope> scopesToDelete = new ArrayList<>();
        // A null or empty scope list removes every scope of this role within this group only.
        if (Util.isEmpty(roleDTO.getScopes())) {
            // We want to delete the existing scopes because the roleDTO didn't have any
            log.debug("Role did not contain any scopes to populate");

            CloudAccessObjectUtil.deleteGroupRoleScopesAll(_context, cag, car);
        } else {
            // Scopes are fetched per group and role pair, so the same role can hold different
            // scopes in different groups.
            List<CloudAccessScope> roleScopes = CloudAccessObjectUtil.getGroupRoleScopes(_context, cag.getId(), car.getId());
            for (CAMScopeDTO camScopeDTO : roleDTO.getScopes()) {
                boolean isPresent = false;
                for (CloudAccessScope cas : Util.safeIterable(roleScopes)) {
                    if (matches(cas, camScopeDTO)) {
                        // Existing scopes take the cloud type straight from the role DTO; new
                        // scopes take it from the role, which holds the same value after
                        // populateRoleTopLevel.
                        populateScope(cas, camScopeDTO, roleDTO.getCspType());
                        isPresent = true;
                        break;
                    }
                }
                if (!isPresent) {
                    // Each added scope also gets a three-way link tying it to this group and role.
                    addScopeToRole(cag, car, camScopeDTO);
                }
            }
            //Look for any scopes that are present in the existing role but not in the roleDTO
            //This is how we discover which scopes need to be deleted
            for (CloudAccessScope cas : Util.safeIterable(roleScopes)) {
                // Built from the list fetched before the loop, so scopes added during this call
                // are never scheduled for deletion.
                if (!containsScope(roleDTO, cas)) {
                    scopesToDelete.add(cas);
                }
            }
        }

        if (!Util.isEmpty(scopesToDelete)) {
            CloudAccessObjectUtil.deleteGroupRoleScopes(_context, cag, car, scopesToDelete);
        }
    }

    /**
     * Exact name comparison over all scopes in the DTO; a null scope list yields false.
     */
    private boolean containsScope(CAMRoleDTO roleDTO, CloudAccessScope cas) {
        boolean isPresent = false;
        for (CAMScopeDTO scopeDTO : Util.safeIterable(roleDTO.getScopes())) {
            if (matches(cas, scopeDTO)) {
                isPresent = true;
                break;
            }
        }
        return isPresent;
    }

    /**
     * Case-sensitive equality between the stored role's name and the DTO nativeId; a null role or
     * DTO yields false.
     */
    private boolean matches(CloudAccessRole car, CAMRoleDTO roleDTO) {
        boolean match = false;
        if (car != null && roleDTO != null) {
            match = car.getName().equals(roleDTO.getNativeId());
        }
        return match;
    }

    /**
     * A scope DTO with no nativeId is silently skipped and gets no link.
     */
    private void addScopeToRole(CloudAccessGroup cag, CloudAccessRole car, CAMScopeDTO scopeDTO) throws GeneralException {

        if (scopeDTO != null && Util.isNotNullOrEmpty(scopeDTO.getNativeId())) {
            String nativeId = scopeDTO.getNativeId();
            // Scopes are looked up by name across all roles, so a shared scope is repopulated and
            // reused.
            CloudAccessScope cloudAccessScope = getScopeByNativeId(nativeId);
            if (cloudAccessScope != null) {
                populateScope(cloudAccessScope, scopeDTO, car.getCloudType());
                _context.saveObject(cloudAccessScope);
            } else {
                cloudAccessScope = new CloudAccessScope();
                populateScope(cloudAccessScope, scopeDTO, car.getCloudType());
                _context.saveObject(cloudAccessScope);
            }

            // A link is saved on every call, whether the scope was new or reused.
            CloudAccess3Way cloudAccess3Way = new CloudAccess3Way(cag, car, cloudAccessScope);
            _context.saveObject(cloudAccess3Way);
        }
    }

    /*
     * Stores role data into IIQ from a CAMRoleDTO.  We only need to save a role once. If it is
     * ever added to a group that is fine. If it is a child of a group we should not delete it.
     * If it is not a child of a group it needs to be explicitly deleted.
     */

    public void storeRole(CAMRoleDTO roleDTO) throws GeneralException {
        // Uses the current time as the event time, as the group variant does.
        Date timestamp = new Date();
        storeRole(roleDTO, timestamp);
    }

    /**
     * Only unseen roles are validated and created; for an existing role only its classifications
     * are refreshed, so its name, uri, display name and timestamp stay as they were and
     * eventTimeStamp goes unused.
     */
    public void storeRole(CAMRoleDTO roleDTO, Date eventTimeStamp) throws GeneralException {
        if (roleDTO != null && Util.isNotNullOrEmpty(roleDTO.getNativeId())) {
            // Roles created earlier by a group event are found here too, since lookup is by name
            // only.
            CloudAccessRole cloudAccessRole = getRoleByValue(roleDTO.getNativeId());
            if (cloudAccessRole == null) {
                // This is to check and make sure that the role matches with at least one
                // managed attribute in the system.
                boolean fullyValidated = matchesValidRoleManagedAttribute(roleDTO.getNativeId());
                if (fullyValidated) {
                    cloudAccessRole = new CloudAccessRole();
                    log.debug(" CloudAccessorizer populating cloud access role from role event");
                    // Sets top-level fields and applies classifications before the first save.
                    populateRoleFromRoleEvent(cloudAccessRole, roleDTO, eventTimeStamp);
                    _context.saveObject(cloudAccessRole);

                    // A role created from a role event gets only the standalone link, with no
                    // group or scope.
                    CloudAccess3Way cloudAccess3Way = new CloudAccess3Way(cloudAccessRole);
                    _context.saveObject(cloudAccess3Way);
                } else {
                    log.debug("Failed to fully validate cloud access role " + roleDTO.getNativeId());
                }
            } else {
                log.debug("Role event for existing role.  Updating classifications.");
                // Uses the cloud type from this event, which may differ from the type stored on
                // the role.
                populateRoleEntitlements(cloudAccessRole, roleDTO.getCspType());
            }
        }
    }

    /**
     * Roles still linked to a group are kept with their classifications; an unknown nativeId is
     * only logged.
     */
    public void deleteRole(String nativeId) throws GeneralException {
        CloudAccessRole role = getRoleByValue(nativeId);
        if (role != null) {
            // This will return false if the role still belongs to a group
            boolean ungroupedRole = CloudAccessObjectUtil.deleteUngroupedRole(_context, role);
            // Classifications are removed only after the role itself has been deleted.
            if (ungroupedRole) {
                removeLinkCamRoleClassifications(nativeId);
                log.debug("Role with nativeId: " + nativeId + " deleted");
            } else {
                log.debug("Role was a child of a group.  Not deleting role");
            }
        } else {
            log.debug("Role was not found. Possibly previously deleted.");
        }
    }

    // CAM ROLE events do not populate scopes. All role event data should be going to the CloudAccessRole
    private void populateRoleFromRoleEvent(CloudAccessRole car, CAMRoleDTO roleDTO, Date timestamp) throws GeneralException {
        log.debug("Populating role from CAM ROLE Event with nativeId: " + roleDTO.getNativeId());
        // Must run before populateRoleEntitlements, which reads the role name set here.
        populateRoleTopLevel(car, roleDTO, timestamp);
        log.debug("CAM ROLE Events do not populate role scopes");
        // The role is not saved yet, but only its name is needed to find the entitlements.
        populateRoleEntitlements(car, roleDTO.getCspType());
    }

    /**
     * An empty cloud type or a missing classification leaves the entitlements unchanged, without
     * logging.
     */
    private void populateRoleEntitlements(CloudAccessRole car, String cloudType) throws GeneralException {
        String nativeId = car.getName();
        if (Util.isNotNullOrEmpty(cloudType)) {
            Classification camClass = _context.getObjectByName(Classification.class, cloudType);
            if (camClass != null) {
                applyRoleClassification(camClass, nativeId);
            }
        }
    }

    /**
     * Uses the same loose filter as applyRoleClassification, so it reaches the rows that were
     * tagged, but it removes every CAM-sourced classification on them.
     */
    private void removeLinkCamRoleClassifications(String nativeId) {
        if (Util.isNotNullOrEmpty(nativeId)) {
            QueryOptions qo = new QueryOptions();
            // Type may be null; only Permission rows are excluded.
            qo.add(Filter.ignoreCase(Filter.eq("value", nativeId)),
                    Filter.or(
                            Filter.isnull("type"),
                            Filter.ne("type", ManagedAttribute.Type.Permission.name())));
            Iterator<Object[]> objects = null;
            try {
                objects = _context.search(ManagedAttribute.class, qo, "id");
                IdIterator it = new IdIterator(_context, objects);
                while (it.hasNext()) {
                    String id = it.next();
                    ManagedAttribute attr = _context.getObjectById(ManagedAttribute.class, id);
                    if (attr == null) {
                        continue;
                    }
                    attr.removeClassificationsBySource(Source.CAM.name());
                }
            } catch (Exception e) {
                log.error("Failed to remove entitlements classifications ", e);
            }

        } else {
            log.error("Failed to remove entitlements classifications, missing nativeId");
        }
    }

    /**
     * Exact name lookup across all scopes, returning null when no scope has this name.
     */
    private CloudAccessScope getScopeByNativeId(String nativeId) throws GeneralException {
        Filter filter = Filter.eq("name", nativeId);
        return _context.getUniqueObject(CloudAccessScope.class, filter);
    }

    /**
     * The cloud type comes from the owning role, since the scope DTO fields used here do not
     * include one.
     */
    private void populateScope(CloudAccessScope cas, CAMScopeDTO scopeDTO, String cloudType) {
        log.debug("Populating Scope with nativeId: " + scopeDTO.getNativeId());
        populateScopeTopLevel(cas, scopeDTO, cloudType);
    }

    private void populateScopeTopLevel(CloudAccessScope cas, CAMScopeDTO scopeDTO, String cloudType) {
        // Each call overwrites all four fields, so a reused scope takes the values of the latest
        // DTO that referenced it.
        cas.setUri(scopeDTO.getUri());
        cas.setName(scopeDTO.getNativeId());
        cas.setCloudType(cloudType);
        cas.setDisplayName(scopeDTO.getDisplayName());
    }

    /**
     * Same exact-name rule as role matching; a null scope or DTO yields false.
     */
    private boolean matches(CloudAccessScope cas, CAMScopeDTO scopeDTO) {
        boolean match = false;
        if (cas != null && scopeDTO != null) {
            match = cas.getName().equals(scopeDTO.getNativeId());
        }
        return match;
    }

    /*
     * Used to store information about which application and object type satisfied
     * cloud accessibility validation.
     */
    private static class AdditionalInfo {
        /**
         * Set only by matchesValidGroupManagedAttribute on the first cache match; both fields stay
         * null when validation is off or nothing matched.
         */
        private String applicationId;
        private String objectType;

        public String getApplicationId() {
            return applicationId;
        }

        public String getObjectType() {
            return objectType;
        }

        public void setApplicationId(String applicationId) {
            this.applicationId = applicationId;
        }

        public void setObjectType(String objectType) {
            this.objectType = objectType;
        }
    }

}
