/*
 * Walks a role (Bundle) hierarchy from a starting bundle through its inheritance, requirement and
 * permit links, and turns the profiles of each bundle it reaches into BundleProfileRelation
 * records that carry the path of steps taken. The walk is a recursive depth-first traversal. Each
 * branch gets a cloned BundleFrame, so flags and path steps added in one branch don't leak into
 * its siblings, and a bundle already on the current path is skipped to stop cycles. Profile
 * permissions and constraint filters become ProfileRelation entries, which are resolved against
 * the application's account schema and the ManagedAttribute table to set type, hash, display value
 * and app status. Other public methods save the generated relations, gather related bundle ids by
 * following path steps and stored relations until no new ids appear, delete relations and their
 * steps in batches of 1,000, and query relations linked directly to a managed attribute.
 */
package branobex.service.bundle;

import com.google.common.collect.Lists;

import connector.common.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.ManagedAttributer;
import branobex.api.BranoBexContext;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Attributes;
import branobex.object.Bundle;
import branobex.object.BundleProfileRelation;
import branobex.object.BundleProfileRelationStep;
import branobex.object.Filter;
import branobex.object.ManagedAttribute;
import branobex.object.Permission;
import branobex.object.Profile;
import branobex.object.QueryOptions;
import branobex.object.BranoBexObject;
import branobex.object.Schema;
import branobex.search.BundleProfileRelationFilterBuilder;
import branobex.tools.GeneralException;

/**
 * Utility class to generate role to entitlement(entitled roles) relations
 */

public class BundleProfileRelationUtil {

    private static final Log log = LogFactory.getLog(BundleProfileRelationUtil.class);

    /**
     * The first two keys name entries in each relation's Attributes map, set in addDirectProfile;
     * the next four are relation property names used by setDirectRolesQueryOptions.
     */
    public static final String ATTR_BUNDLE_PATHS = "bundlePaths";
    public static final String ATTR_APP_NAME = "applicationName";
    public static final String ATTR_ATTRIBUTE = "attribute";
    public static final String ATTR_VALUE = "value";
    public static final String ATTR_SOURCE_APP_ID = "sourceApplication.id";
    public static final String ATTR_SOURCE_BUNDLE_ID = "sourceBundleId";
    /**
     * Type strings compared against ProfileRelation.getType() in copyManagedAttributeFields;
     * getProfileRelations and convertProfileFilter write the same text as literals.
     */
    public static final String PERMISSION = "Permission";
    public static final String ENTITLEMENT = "Entitlement";


    public static final String PATH_ATTR_BUNDLE_ID = "bundleId";
    public static final String PATH_ATTR_BUNDLE_NAME = "bundleName";
    public static final String PATH_ATTR_STEP_TYPE = "stepType";

    /**
     * Step types recorded on each BundleProfileRelationStep: "none" marks the starting bundle, and
     * the others name the kind of link that reached the bundle.
     */
    public static final String STEP_TYPE_REQUIRED = "required";
    public static final String STEP_TYPE_PERMITTED = "permitted";
    public static final String STEP_TYPE_INHERITED = "inherited";
    public static final String STEP_TYPE_NONE = "none";
    
    /**
     * APP_NOTFOUND is set when a profile has no application, ENT_NOTFOUND when the
     * ManagedAttribute lookup returns no row, and OK when a row is found or the attribute is not
     * managed.
     */
    public static final String APP_STATUS_APP_NOTFOUND = "APP_NOTFOUND";
    public static final String APP_STATUS_ENT_NOTFOUND = "ENT_NOTFOUND";
    public static final String APP_STATUS_OK = "OK";

    /** This contains information related to the profile of a role. */
    private static class ProfileRelation
    {
        /**
         * Holds "Permission" or "Entitlement", the two values getProfileRelations and
         * convertProfileFilter pass in; copyManagedAttributeFields branches on it.
         */
        private final String type;
        private final String attribute;
        private final String value;
        private final boolean orMember;

        /**
         * Sets orMember to false; this is the constructor the relation builders in this class
         * call.
         */
        public ProfileRelation(String type, String attribute, String value)
        {
            this(type, attribute, value, false);
        }

        public ProfileRelation(String type, String attribute, String value, boolean orMember)
        {
            this.type = type;
            this.attribute = attribute;
            this.value = value;
            this.orMember = orMember;
        }

        public String getType()
        {
            return type;
        }

        public String getAttribute()
        {
            return attribute;
        }

        public String getValue()
        {
            return value;
        }

        public boolean isOrMember() {
            return orMember;
        }
    }

    /**
     * A frame of reference while walking the role hierarchy.
     */
    private static class BundleFrame implements Cloneable
    {
        /**
         * Root of the walk; every relation built during the walk takes its bundleId from here,
         * however deep the current bundle is.
         */
        private Bundle startingBundle;
        private Bundle currentBundle;
        /**
         * The three link flags are copied into each clone and are never reset below, so they build
         * up along a branch. For example, a bundle reached by an inherited link and then a
         * required link yields relations with both inherited and required true.
         */
        private boolean inherited;
        private boolean required;
        private boolean permitted;
        /**
         * Steps from the starting bundle down to the current one; populateRelations appends the
         * current bundle's step before any profiles are read, so the list always ends with it
         * during profile processing.
         */
        private List<BundleProfileRelationStep> path;

        private BundleFrame() {
        }

        /**
         * The path is deep-copied, so later appends by this frame never touch the caller's list;
         * getBundleRelations passes a fresh empty list.
         */
        public BundleFrame(Bundle startingBundle, Bundle currentRole,
                           boolean inheritedRole, boolean requiredRole, boolean permittedRole, List<BundleProfileRelationStep> bundlePath) {
            this.startingBundle = startingBundle;
            this.currentBundle = currentRole;
            this.inherited = inheritedRole;
            this.required = requiredRole;
            this.permitted = permittedRole;
            this.path = clonePath(bundlePath);
        }

        /**
         * Bundles are shared by reference, but each path step is cloned, so a child frame
         * appending its step leaves the parent's path, and therefore its siblings' paths,
         * unchanged.
         */
        @Override
        public Object clone() {
            BundleFrame rf = new BundleFrame();
            rf.setCurrentBundle(this.getCurrentBundle());
            rf.setStartingBundle(this.getStartingBundle());
            rf.setInherited(this.isInherited());
            rf.setRequired(this.isRequired());
            rf.setPermitted(this.isPermitted());
            rf.setPath(this.clonePath());

            return rf;
        }
        
        private List<BundleProfileRelationStep> clonePath() {
            return clonePath(this.getPath());
        }

        /**
         * Returns null for a null path; populateRelations streams over getPath(), so frames used
         * in the walk must carry a non-null list.
         */
        private List<BundleProfileRelationStep> clonePath(List<BundleProfileRelationStep> path) {
            if (path == null) {
                return null;
            }
            List<BundleProfileRelationStep> newSteps = new ArrayList<>();
            for (BundleProfileRelationStep step : path) {
                BundleProfileRelationStep newStep = (BundleProfileRelationStep) step.clone();
                newSteps.add(newStep);
            }
            return newSteps;
        }

        public Bundle getStartingBundle() {
            return startingBundle;
        }

        public void setStartingBundle(Bundle startingRole) {
            this.startingBundle = startingRole;
        }

        public Bundle getCurrentBundle() {
            return currentBundle;
        }

        public void setCurrentBundle(Bundle currentRole) {
            this.currentBundle = currentRole;
        }

        public boolean isInherited() {
            return inherited;
        }

        public void setInherited(boolean inheritedRole) {
            this.inherited = inheritedRole;
        }

        public boolean isPermitted() {
            return permitted;
        }

        public void setPermitted(boolean permittedRole) {
            this.permitted = permittedRole;
        }

        public boolean isRequired() {
            return required;
        }

        public void setRequired(boolean requiredRole) {
            this.required = requiredRole;
        }

        public List<BundleProfileRelationStep> getPath() {
            return path;
        }

        public void setPath(List<BundleProfileRelationStep> path) {
            this.path = path;
        }
    }

    /**
     * Starts with a null current bundle, which populateRelations replaces with the starting
     * bundle, and uses step type "none" for the root. Relations come out depth-first: direct
     * profiles first, then inherited, required and permitted branches. For example, if A inherits
     * B and B has one profile with two rights, the result holds A's own relations, then two with
     * bundleId A, sourceBundleId B, inherited true and path [A none, B inherited].
     */
    public List<BundleProfileRelation> getBundleRelations(BranoBexContext ctx, Bundle bundle) throws GeneralException {
        List<BundleProfileRelation> relations = new ArrayList<>();
        BundleFrame frame = new BundleFrame(bundle, null, false, false, false, new ArrayList<>());
        populateRelations(ctx, frame, STEP_TYPE_NONE, relations);
        return relations;
    }

    private List<BundleProfileRelation> populateRelations(BranoBexContext ctx, BundleFrame frame,
                                                          String stepType, List<BundleProfileRelation> relations)
            throws GeneralException {

        // Only the root call reaches this with a null current bundle; the add*Roles methods always
        // set it on the clone.
        if (frame.getCurrentBundle() == null) {
            frame.setCurrentBundle(frame.getStartingBundle());
        }

        // Compares ids case-insensitively against the ancestors on this branch only, so A→B→A
        // stops at the second A, while a bundle reached through two separate branches is still
        // visited once per branch.
        boolean cycleDetected = frame.getPath().stream().map(BundleProfileRelationStep::getBundleId).
                anyMatch(bundleId -> frame.getCurrentBundle().getId().equalsIgnoreCase(bundleId));

        if (!cycleDetected) {
            // The step is appended before any children are visited so that the clones they receive
            // include it for their own cycle checks, and so the relations built here record a path
            // ending in this bundle.
            BundleProfileRelationStep bundleProfileRelationStep = new BundleProfileRelationStep();
            bundleProfileRelationStep.setStepType(stepType);
            bundleProfileRelationStep.setBundleId(frame.getCurrentBundle().getId());
            frame.getPath().add(bundleProfileRelationStep);
            // This call order fixes the order of the resulting list; the returned list is the
            // caller's own list, and callers here ignore the return value.
            addDirectProfiles(ctx, frame, relations);
            addInheritedRoles(ctx, frame, relations);
            addRequiredRoles(ctx, frame, relations);
            addPermittedRoles(ctx, frame, relations);
        }
        return relations;
    }

    /**
     * Each super-bundle gets its own clone, so the inherited flag and path steps apply to that
     * branch and everything below it.
     */
    private void addInheritedRoles(BranoBexContext ctx, BundleFrame frame, List<BundleProfileRelation> relations)
            throws GeneralException {
        List<Bundle> supers = frame.getCurrentBundle().getInheritance();
        if (supers != null) {
            for (Bundle b : supers) {
                BundleFrame newFrame = (BundleFrame) frame.clone();
                newFrame.setCurrentBundle(b);
                newFrame.setInherited(true);
                populateRelations(ctx, newFrame, STEP_TYPE_INHERITED, relations);
            }
        }
    }

    /**
     * Same per-branch cloning as the inheritance walk, marking the branch and its descendants as
     * required.
     */
    private void addRequiredRoles(BranoBexContext ctx, BundleFrame frame, List<BundleProfileRelation> relations)
            throws GeneralException {
        List<Bundle> requires = frame.getCurrentBundle().getRequirements();
        if (requires != null) {
            for (Bundle b : requires) {
                BundleFrame newFrame = (BundleFrame) frame.clone();
                newFrame.setCurrentBundle(b);
                newFrame.setRequired(true);
                populateRelations(ctx, newFrame, STEP_TYPE_REQUIRED, relations);
            }
        }
    }

    /**
     * Same per-branch cloning, marking the branch and its descendants as permitted.
     */
    private void addPermittedRoles(BranoBexContext ctx, BundleFrame frame, List<BundleProfileRelation> relations)
            throws GeneralException {
        List<Bundle> permits = frame.getCurrentBundle().getPermits();
        if (permits != null) {
            for (Bundle b : permits) {
                BundleFrame newFrame = (BundleFrame) frame.clone();
                newFrame.setCurrentBundle(b);
                newFrame.setPermitted(true);
                populateRelations(ctx, newFrame, STEP_TYPE_PERMITTED, relations);
            }
        }
    }

    private void addDirectProfiles(BranoBexContext context, BundleFrame frame, List<BundleProfileRelation> relations) {
        List<Profile> profiles = frame.getCurrentBundle().getProfiles();
        for (Profile profile : Util.safeIterable(profiles)) {
            addDirectProfile(context, frame, profile, relations);
        }
    }

    /**
     * Builds one relation per ProfileRelation of the profile, so a profile with no permissions and
     * no constraints contributes nothing.
     */
    private void addDirectProfile(BranoBexContext ctx, BundleFrame frame, Profile profile, List<BundleProfileRelation> relations) {
        List<ProfileRelation> profileRelations = getProfileRelations(profile);
        for (ProfileRelation profileRelation : Util.safeIterable(profileRelations)) {
            BundleProfileRelation bpr = new BundleProfileRelation();
            // bundleId is always the starting bundle; sourceBundleId is filled only when the
            // profile belongs to a different bundle, so a null sourceBundleId marks a direct
            // relation, which setDirectRolesQueryOptions filters on.
            bpr.setBundleId(frame.getStartingBundle().getId());
            if (!bpr.getBundleId().equals(frame.getCurrentBundle().getId())) {
                bpr.setSourceBundleId(frame.getCurrentBundle().getId());
            }
            bpr.setSourceProfileId(profile.getId());
            bpr.setInherited(frame.isInherited());
            bpr.setRequired(frame.isRequired());
            bpr.setPermitted(frame.isPermitted());

            Attributes attributes = new Attributes();
            attributes.put(ATTR_BUNDLE_PATHS, frame.getPath());
            // Only profiles with an application are resolved to a type, hash and display value;
            // the else branch leaves type and hash unset.
            if (profile.getApplication() != null) {
                attributes.put(ATTR_APP_NAME, profile.getApplication().getName());
                bpr.setSourceApplication(profile.getApplication());
                copyManagedAttributeFields(ctx, profile, profileRelation, bpr);
            } else {
                attributes.put(ATTR_APP_NAME, APP_STATUS_APP_NOTFOUND);
                bpr.setSourceApplication(null);
                bpr.setAppStatus(APP_STATUS_APP_NOTFOUND);
            }
            bpr.setAttributes(attributes);
            bpr.setAttribute(profileRelation.getAttribute());
            bpr.setValue(profileRelation.getValue());
            // Each relation gets its own copy of the steps, so later appends by sibling branches
            // cannot change a saved relation's path.
            bpr.setBundleProfileRelationSteps(frame.clonePath());
            // The display value falls back to the raw value when no lookup ran, the lookup found
            // no row, or the search failed.
            if (bpr.getDisplayValue() == null) {
                bpr.setDisplayValue(bpr.getValue());
            }
            relations.add(bpr);
        }
    }

    /**
     * Permission relations are hashed from the application id, "Permission" and the target with a
     * null value, so every right on one target shares one hash. Other relations are resolved
     * through the account schema and throw a RuntimeException if the schema or the attribute
     * definition is missing, which escapes getBundleRelations because it is not a
     * GeneralException.
     */
    private void copyManagedAttributeFields(BranoBexContext ctx, Profile profile, ProfileRelation profileRelation, BundleProfileRelation bpr) {
        if (profileRelation != null) {
            String attribute = profileRelation.getAttribute();
            if (attribute != null) {
                QueryOptions moQueryOptions = null;
                if (PERMISSION.equals(profileRelation.getType())) {
                    bpr.setType(PERMISSION);
                    String hash = ManagedAttributer.getHash(profile.getApplication().getId(), PERMISSION, attribute, null);
                    bpr.setHash(hash);
                    moQueryOptions = new QueryOptions(Filter.eq("hash", hash));
                } else {
                    Application app = profile.getApplication();
                    Application proxy = app.getProxy();
                    // The proxy application, when present, only supplies the schema; the hash
                    // below still uses the profile's own application id.
                    app = (proxy != null) ? proxy : app;
                    Schema schema = app.getAccountSchema();
                    if (schema == null) {
                        throw new RuntimeException(
                                "For role '" + profile.getBundle().getName()
                                        + "' profile, unable to find 'account' schema for application "
                                        + profile.getApplication().getName());
                    }
                    AttributeDefinition attrDef = schema.getAttributeDefinition(attribute);
                    if (attrDef == null) {
                        throw new RuntimeException(
                                "For role '" + profile.getBundle().getName()
                                        + "' profile, unable to find attribute " + attribute
                                        + " in 'account' schema for application "
                                        + profile.getApplication().getName());
                    }
                    // A non-empty schemaObjectType wins; otherwise managed attributes default to
                    // Entitlement and unmanaged ones use the attribute definition's type.
                    String type = null;
                    String schemaObjectType = attrDef.getSchemaObjectType();
                    if (Util.isNotNullOrEmpty(schemaObjectType)) {
                        type = schemaObjectType;
                    }
                    // Only managed attributes get a hash and a ManagedAttribute lookup; unmanaged
                    // ones are marked OK at once with no search.
                    if (attrDef.isManaged()) {
                        if (type == null) {
                            type = ENTITLEMENT;
                        }
                        bpr.setType(type);
                        String hash = ManagedAttributer.getHash(profile.getApplication().getId(), type, attribute, profileRelation.getValue());
                        bpr.setHash(hash);
                        moQueryOptions = new QueryOptions(Filter.eq("hash", hash));
                    } else {
                        if (type == null) {
                            type = attrDef.getType();
                        }
                        bpr.setType(type);
                        bpr.setAppStatus(APP_STATUS_OK);
                    }
                }
                if (moQueryOptions != null) {
                    try {
                        // Projects only the displayName column, so each row is an Object[] and
                        // index 0 is the name; only the first matching row is used.
                        Iterator objIter = ctx.search(ManagedAttribute.class, moQueryOptions, Arrays.asList("displayName"));
                        if (objIter != null && objIter.hasNext()) {
                            bpr.setAppStatus(APP_STATUS_OK);
                            bpr.setDisplayValue((String)((Object[])objIter.next())[0]);
                        } else {
                            bpr.setAppStatus(APP_STATUS_ENT_NOTFOUND);
                        }
                    } catch (GeneralException e) {
                        // The failure is only logged, so appStatus stays unset and the display
                        // value later falls back to the raw value.
                        log.warn("Error: Unable to execute query for ManagedAttribute for given QueryOptions: " + moQueryOptions);
                    }
                }
            }
        }
    }

    /**
     * Each permission's rights string is split as CSV into one relation per right, with the target
     * as the attribute; for example, target "Folder" with rights "read,write" gives
     * ("Folder","read") and ("Folder","write"). Constraint relations follow after all permission
     * relations.
     */
    private List<ProfileRelation> getProfileRelations(Profile profile) {
        List<ProfileRelation> profileRelations = new ArrayList<>();

        List<Permission> permissions = profile.getPermissions();
        for (Permission permission : Util.safeIterable(permissions)) {
            String rightsCSV = permission.getRights();
            List<String> rights = Util.csvToList(rightsCSV);
            for (String right : Util.safeIterable(rights)) {
                ProfileRelation profileRelation = new ProfileRelation("Permission", permission.getTarget(), right);
                profileRelations.add(profileRelation);
            }
        }

        List<Filter> filters = profile.getConstraints();
        for (Filter filter : Util.safeIterable(filters)) {
            profileRelations.addAll(convertProfileFilter(filter));
        }

        return profileRelations;
    }

    /**
     * Converts a profile constraint filter into entitlement relations.
     */
    private List<ProfileRelation> convertProfileFilter(Filter f) {
        // Leaf EQ filters give one relation whose value is value.toString(), and leaf CONTAINS_ALL
        // filters over a collection give one relation per element; other operations give none.
        // Composite filters are flattened by recursion whatever their operator, so groups
        // CONTAINS_ALL [g1,g2] combined with dept EQ "HR" yields three relations.
        List<ProfileRelation> profileRelations = new ArrayList<>();

        if (f instanceof Filter.LeafFilter) {
            Filter.LeafFilter leaf = (Filter.LeafFilter) f;
            Filter.LogicalOperation op = leaf.getOperation();
            String prop = leaf.getProperty();
            Object value = leaf.getValue();

            // A collection value is copied into a new instance of its own class through the no-arg
            // constructor; if that throws, the error is logged and the original collection is used
            // unchanged.
            if (null != value && Collection.class.isAssignableFrom(value.getClass())) {
                try {
                    @SuppressWarnings("rawtypes")
                    Collection c = (Collection) value.getClass().newInstance();
                    c.addAll((Collection) value);
                    value = c;
                } catch (Exception e) {
                    log.error(e);
                }
            }

            if ((null != prop) && (null != value)) {
                if (op == Filter.LogicalOperation.EQ) {
                    ProfileRelation profileRelation = new ProfileRelation("Entitlement", prop, value.toString());
                    profileRelations.add(profileRelation);
                }
                if (op == Filter.LogicalOperation.CONTAINS_ALL) {
                    if (Collection.class.isAssignableFrom(value.getClass())) {
                        for (Object obj : Util.safeIterable((Collection<?>) value)) {
                            ProfileRelation profileRelation = new ProfileRelation("Entitlement", prop, obj.toString());
                            profileRelations.add(profileRelation);
                        }
                    }
                }
            }
        } else if (f instanceof Filter.CompositeFilter) {
            Filter.CompositeFilter comp = (Filter.CompositeFilter) f;
            List<Filter> children = comp.getChildren();
            if (null != children) {
                for (Filter child : children) {
                    List<ProfileRelation> retVal = convertProfileFilter(child);
                    if (!Util.isEmpty(retVal)) {
                        profileRelations.addAll(retVal);
                    }
                }
            }
        }
        return profileRelations;
    }

    /**
     * Regenerates the relations for the role and stamps each with hashCode. All of them are saved
     * when targetBundleId is empty; otherwise only those whose path has a step with exactly that
     * id are saved. Returns the number saved, so 0 means nothing on the role's paths touched the
     * target.
     */
    public int createBundleRelations(BranoBexContext ctx, Bundle role, String targetBundleId, Integer hashCode)
            throws GeneralException {
        List<BundleProfileRelation> relations = getBundleRelations(ctx, role);
        int count = 0;
        for (BundleProfileRelation relation : Util.safeIterable(relations)) {
            relation.setHashCode(hashCode);
            if (Util.isEmpty(targetBundleId)) {
                ctx.saveObject(relation);
                count = count + 1;
            } else {
                List<BundleProfileRelationStep> bundleProfileRelationSteps = relation.getBundleProfileRelationSteps();

                if (bundleProfileRelationSteps.stream()
                        .anyMatch(bundleProfileRelationStep
                                -> bundleProfileRelationStep.getBundleId().equals(targetBundleId))) {
                    ctx.saveObject(relation);
                    count = count + 1;
                }
            }
        }
        return count;
    }

    /**
     * Method to preprocess BundleProfileRelations for rebuild - delete the specified relations and return bundle ids for related bundles.
     *
     * @param ctx       - BranoBex Context
     * @param relations - relations to be cleaned up
     * @param bundleId  - role ID for cleanup
     * @return set of ids for downstream roles
     * @throws GeneralException
     */
    public Set<String> preProcessBundleProfileRelationsForRebuild(BranoBexContext ctx,
                                                                  List<BundleProfileRelation> relations,
                                                                  String bundleId) throws GeneralException {
		/*
        Gather ids downstream from bundle that triggered the process and delete related bundleprofilerelations -->
			-For all downstream bundles collect paths
			-Find paths between bundle and downstream bundles
			-Mark it for deletion and delete relations
			-Return an unique set of roles and queue them for rebuild.
		 */
        Set<String> relatedIds;
        // With a bundle id, the affected set is the path prefixes up to that bundle, widened
        // through getRelatedBundleProfiles; that lookup searches stored relations, so it runs
        // before the delete removes them.
        if (bundleId != null) {
            Set<String> bundleIds = getDistinctDownStreamBundleIds(relations, bundleId);
            relatedIds = getRelatedBundleProfiles(ctx, bundleIds);
            deleteBundleProfileRelationRecords(ctx, bundleId);
        } else {
            // Without a bundle id, every bundle id on any step of the given relations is returned,
            // and exactly those relations are deleted by their own ids.
            relatedIds = relations.stream().map(BundleProfileRelation::getBundleProfileRelationSteps).
                    flatMap(Collection::stream).map(BundleProfileRelationStep::getBundleId).
                    collect(Collectors.toSet());
            deleteBundleProfileRelationRecords(ctx, relations);
        }
        return relatedIds;
    }

    /**
     * Get IDs for related bundles
     *
     * @param ctx
     * @param bundleIds
     * @return
     * @throws GeneralException
     */
    public Set<String> getRelatedBundleProfiles(BranoBexContext ctx, Set<String> bundleIds) throws GeneralException {
        // First phase: each input id is kept, and if its bundle loads, ids reached through its
        // generated relation paths are added too. A failure for one id is logged and the remaining
        // ids still run.
        Set<String> ids = new HashSet<>();
        if (!Util.isEmpty(bundleIds)) {
            bundleIds.forEach(id -> {
                try {
                    ids.add(id);
                    Bundle bundle = ctx.getObjectById(Bundle.class, id);
                    if (bundle != null) {
                        ids.addAll(getRelatedBundleRelationsIds(ctx, bundle, ids));
                    }
                } catch (GeneralException e) {
                    log.error("Unable to fetch Bundle details", e);
                }
            });
            // Second phase repeats until a pass adds nothing: stored relations matching the
            // current ids are searched in chunks of 1,000 and their bundleIds added. For example,
            // {A} might grow to {A,B,C} on the first pass; the second pass finds nothing new, the
            // size stays 3, and the loop stops. The partition is taken from a copy, so adding to
            // ids inside the pass is allowed.
            boolean relationsToBeMapped = true;
            while (relationsToBeMapped) {
                int bundleSize = ids.size();
                Lists.partition(new ArrayList<>(ids), 1_000).forEach(idSubList -> {
                    QueryOptions qo = new QueryOptions();
                    BundleProfileRelationFilterBuilder.setBundleProfileRelationQuery(qo, new HashSet<>(idSubList), null, "id");
                    try {
                        Iterator<Object[]> search = ctx.search(BundleProfileRelation.class, qo, "bundleId");
                        search.forEachRemaining(record -> ids.add(record[0].toString()));
                    } catch (GeneralException e) {
                        log.error("Unable to execute search for BundleProfileRelation bundleIds", e);
                    }
                });
                if (bundleSize == ids.size()) {
                    relationsToBeMapped = false;
                }
            }
        }
        return ids;
    }


    /**
     * Delete bundle profile relation records
     *
     * @param ctx           - branobex context
     * @param targetBundleId - bundle to be cleaned up
     * @throws GeneralException
     */
    public void deleteBundleProfileRelationRecords(BranoBexContext ctx, String targetBundleId) throws GeneralException {
        QueryOptions queryOptions = new QueryOptions();
        Set<String> roleIds = targetBundleId == null ? null : Collections.singleton(targetBundleId);

        BundleProfileRelationFilterBuilder.setBundleProfileRelationQuery(queryOptions, Collections.singleton(targetBundleId), null, "id");
        Set<String> ids = new HashSet<>();
        // Ids are collected first and then deleted through deleteRecords, so steps and relations
        // are removed together in chunks.
        Iterator<Object[]> search = ctx.search(BundleProfileRelation.class, queryOptions, "id");
        search.forEachRemaining(record -> ids.add(record[0].toString()));
        deleteRecords(ctx, new ArrayList<>(ids));
    }

    /**
     * Delete relations and its corresponding steps
     *
     * @param ctx
     * @param relations
     * @throws GeneralException
     */
    public void deleteBundleProfileRelationRecords(BranoBexContext ctx, List<BundleProfileRelation> relations)
            throws GeneralException {
        List<String> stringList = relations.stream().map(BranoBexObject::getId).collect(Collectors.toList());
        deleteRecords(ctx, stringList);
    }

    /**
     * Steps are removed before the relations they point to, keyed by bundleProfileRelationId; each
     * chunk of up to 1,000 ids is its own pair of removals, and a failing chunk is only logged
     * while the later chunks still run, so the method never reports failure.
     */
    private void deleteRecords(BranoBexContext ctx, List<String> stringList) {
        Lists.partition(new ArrayList<>(stringList), 1_000).forEach(strings -> {
            try {
                if (log.isDebugEnabled()) {
                    log.debug("Deleting BPRSteps with bundleprofilerelationid in " + strings);
                    log.debug("Deleting BPR with id in " + strings);
                }
                ctx.removeObjects(BundleProfileRelationStep.class, new QueryOptions(Filter.in("bundleProfileRelationId", strings)));
                ctx.removeObjects(BundleProfileRelation.class, new QueryOptions(Filter.in("id", strings)));
            } catch (GeneralException e) {
                log.error("Unable to delete BundleProfileRelation records", e);
            }
        });
    }

    /**
     * Method to return the distinct bundle ids for a list of relations and triggered start bundle id.
     * For every relation whose path passes through the input bundle, this collects the bundle ids on
     * that path up to and including the input bundle.
     *
     * @param relations - BundleProfileRelations
     * @param bundleId  - role ID for delete relations triggered
     * @return set of ids for downstream bundles
     */
    private Set<String> getDistinctDownStreamBundleIds(List<BundleProfileRelation> relations, String bundleId) {

        // Keeps only relations with a step matching bundleId, compared case-insensitively.
        Set<BundleProfileRelation> bundleProfileRelations = relations.stream().
                filter(relation -> relation.getBundleProfileRelationSteps().stream().
                        anyMatch(step -> step.getBundleId().equalsIgnoreCase(bundleId) || bundleId == null)).
                collect(Collectors.toSet());
        Set<String> downStreamBundleIds = new HashSet<>();

        // For each kept path, ids are added from the start up to and including the first matching
        // step; for path [A,B,C,D] and bundleId C, this adds A, B and C.
        for (BundleProfileRelation relation : bundleProfileRelations) {
            boolean downStream = true;
            for (BundleProfileRelationStep step : relation.getBundleProfileRelationSteps()) {
                if (downStream) {
                    downStreamBundleIds.add(step.getBundleId());
                }
                if (step.getBundleId().equalsIgnoreCase(bundleId)) {
                    downStream = false;
                }
            }
        }
        return downStreamBundleIds;
    }

    /**
     * Method to return for a role, if there exists upstream/downstream relationships with other roles
     *
     * @param ctx   - branobex context
     * @param role  - role for which relations are checked
     * @param bundleSet - Recursive set for any related roles identified
     * @return
     * @throws GeneralException
     */
    public Set<String> getRelatedBundleRelationsIds(BranoBexContext ctx, Bundle role, Set<String> bundleSet) throws GeneralException {
        // An empty set is swapped for a new one, so an empty set passed in is not filled; the
        // caller must use the returned set.
        if (Util.isEmpty(bundleSet)) {
            bundleSet = new HashSet<>();
        }
        List<BundleProfileRelation> relations = getBundleRelations(ctx, role);
        // Paths from getBundleRelations always begin with the role's own step, so downStream turns
        // false after the first step of each path; contains-before-add keeps the recursion from
        // revisiting an id already in the set.
        for (BundleProfileRelation relation : Util.safeIterable(relations)) {
            boolean downStream = true;
            for (BundleProfileRelationStep bundleProfileRelationStep : Util.safeIterable(relation.getBundleProfileRelationSteps())) {
                try {
                    if (!bundleSet.contains(bundleProfileRelationStep.getBundleId()) && downStream) {
                        bundleSet.add(bundleProfileRelationStep.getBundleId());
                        Bundle bundle1 = ctx.getObjectById(Bundle.class, bundleProfileRelationStep.getBundleId());
                        getRelatedBundleRelationsIds(ctx, bundle1, bundleSet);
                    }
                    if (bundleProfileRelationStep.getBundleId().equalsIgnoreCase(role.getId())) {
                        downStream = false;
                    }
                } catch (GeneralException e) {
                    log.error("Unable to fetch BundleProfileRelation records for relationship mapping", e);
                }
            }
        }
        return bundleSet;
    }

    /**
     * Method to fetch roles which are directly linked to a managed attribute.
     * @param ctx   BranoBex context
     * @param ma    Managed Attribute value
     * @param qo    DB query options
     * @return
     * @throws GeneralException
     */
    public static List<BundleProfileRelation> getDirectRolesByMA(BranoBexContext ctx, ManagedAttribute ma, QueryOptions qo)
            throws GeneralException {
        String attribute = ma.getAttribute();
        String value = ma.getValue();
        String appId = ma.getApplicationId();
        setDirectRolesQueryOptions(attribute, value, appId, qo);
        return ctx.getObjects(BundleProfileRelation.class, qo);
    }

    /**
     * Method to fetch the count of distinct direct roles matching managed attribute
     * @param ctx   BranoBex context
     * @param ma    Managed Attribute value
     * @return      Count of roles directly linked to an attribute
     * @throws GeneralException
     */
    public static int getDirectRolesByMACount(BranoBexContext ctx, ManagedAttribute ma) throws GeneralException {
        // Uses a fresh QueryOptions with the same filters, so the count matches what
        // getDirectRolesByMA returns for an otherwise empty qo.
        String attribute = ma.getAttribute();
        String value = ma.getValue();
        String appId = ma.getApplicationId();
        QueryOptions qo = new QueryOptions();
        setDirectRolesQueryOptions(attribute, value, appId, qo);
        return ctx.countObjects(BundleProfileRelation.class, qo);
    }

    /**
     * Prepare direct role query options
     * @param attr  - attribute
     * @param value - attribute value
     * @param appId - Application Id
     * @param qo    - query options object
     */
    private static void setDirectRolesQueryOptions(String attr, String value, String appId, QueryOptions qo) {
        // Matches relations whose attribute, value and source application id equal the managed
        // attribute's, and whose sourceBundleId is null, which addDirectProfile leaves unset only
        // for profiles on the starting bundle itself.
        qo.add(Filter.eq(ATTR_ATTRIBUTE, attr));
        qo.add(Filter.eq(ATTR_VALUE, value));
        qo.add(Filter.eq(ATTR_SOURCE_APP_ID, appId));
        qo.add(Filter.isnull(ATTR_SOURCE_BUNDLE_ID));
        qo.setDistinct(true);
    }

}
