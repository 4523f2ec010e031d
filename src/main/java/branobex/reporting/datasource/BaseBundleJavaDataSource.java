/*
 * Supplies role rows to a report engine. The protected initialize(context) resets the state;
 * results must then be filled before next() can return rows. next() steps through results, and
 * getFieldValue reads columns of currentBundle. getRoles queries roles by type and application
 * through getAllRoles. When entitlement, permission or relationship criteria are given, it keeps
 * only the roles for which getRoleToEntitlementRelations finds something. That method walks the
 * role and its related roles, found by getRelatedRoles, and searches their profiles' constraint
 * filters and permissions.
 */
package branobex.reporting.datasource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import branobex.api.BranoBexContext;
import branobex.api.IncrementalObjectIterator;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Bundle;
import branobex.object.Filter;
import branobex.object.LiveReport;
import branobex.object.Permission;
import branobex.object.Profile;
import branobex.object.QueryOptions;
import branobex.object.Sort;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Base of the live report data sources that list roles (bundles). It selects roles by
 * the role report criteria and finds, per role, the entitlements and permissions of its
 * profiles that match them:
 * <ul>
 * <li>applications: ids or names of applications a role must have a profile on;</li>
 * <li>profileType: the role type;</li>
 * <li>entitlement attributes and values: profile constraints on those attributes and values;</li>
 * <li>permission targets and rights: profile permissions on those targets with any of those rights;</li>
 * <li>relationships: a comma separated list of the role relationships ("inheritance",
 *     "requirements", "permits") whose roles' profiles also count for a role.</li>
 * </ul>
 */
public abstract class BaseBundleJavaDataSource implements JRDataSource {

    /**
     * These are the relationship names accepted in the relationships criterion; related() compares
     * them ignoring case.
     */
    public static final String REL_INHERITANCE = "inheritance";
    public static final String REL_REQUIREMENTS = "requirements";
    public static final String REL_PERMITS = "permits";

    /**
     * Used by every query. It is set by initialize(context) and must be set before getRoles or
     * getAllRoles run.
     */
    protected BranoBexContext context;
    protected TimeZone timezone;
    /**
     * The locale used for role descriptions in getFieldValue.
     */
    protected Locale locale;
    /** How many rows the data source holds. */
    protected int estimatedSize;
    /** The roles still to be returned. */
    protected Iterator<Bundle> results;
    /** The role of the current row. */
    protected Bundle currentBundle;

    /**
     * Prepares the rows of the live report.
     */
    public abstract void initialize(BranoBexContext context, LiveReport report, Attributes<String, Object> args,
                                    String groupBy, List<Sort> sort) throws GeneralException;

    /** Starts a new run in the given context. */
    protected void initialize(BranoBexContext context) {
        this.context = context;
        // Clearing results and the current role makes next() return false until new results are
        // set.
        this.results = null;
        this.currentBundle = null;
        this.estimatedSize = 0;
    }

    /**
     * The sort order of the report grid: the given sorts, then the role name so that rows
     * within a group keep a stable order.
     */
    protected List<Sort> applyGridGrouping(LiveReport report, List<Sort> sort) {
        List<Sort> sorts = new ArrayList<Sort>();
        // Sorts with a null entry or null field are dropped. An explicit name sort is kept as
        // given; otherwise an ascending name sort is appended last, so [type desc] gives [type
        // desc, name asc].
        boolean hasName = false;
        if (sort != null) {
            for (Sort s : sort) {
                if (s != null && s.getField() != null) {
                    sorts.add(s);
                    hasName |= "name".equals(s.getField());
                }
            }
        }
        if (!hasName) {
            sorts.add(new Sort("name", true));
        }
        return sorts;
    }

    /**
     * The roles matching every criterion; when entitlement, permission or relationship
     * criteria are given, only roles with a matching relation are returned.
     */
    protected Iterator<Bundle> getRoles(List<String> applications, String profileType,
                                        List<String> entitlementAttribute, List<String> entitlementValue,
                                        List<String> permissionTarget, List<String> permissionRight,
                                        String relationships, LiveReport report, List<Sort> sort,
                                        String groupBy) throws GeneralException {
        // Without such criteria, every role from the query is kept and the per-role relation
        // search is skipped.
        boolean needRelations = !Util.isEmpty(entitlementAttribute) || !Util.isEmpty(entitlementValue)
            || !Util.isEmpty(permissionTarget) || !Util.isEmpty(permissionRight)
            || Util.isNotNullOrEmpty(relationships);
        List<Bundle> roles = new ArrayList<Bundle>();
        // The query only narrows by type and application; the entitlement, permission and
        // relationship criteria are tested per role below.
        IncrementalObjectIterator<Bundle> it = getAllRoles(applications, profileType, entitlementAttribute,
            entitlementValue, permissionTarget, permissionRight, relationships, report, sort, groupBy);
        while (it.hasNext()) {
            Bundle b = it.next();
            if (!needRelations || !getRoleToEntitlementRelations(b, applications, profileType,
                    entitlementAttribute, entitlementValue, permissionTarget, permissionRight,
                    relationships).isEmpty()) {
                roles.add(b);
            }
        }
        // The roles are collected into a list first, so the whole result is loaded before the
        // first row is read.
        return roles.iterator();
    }

    /**
     * The roles of the requested type with a profile on one of the applications, in the
     * order of groupBy and the sorts.
     */
    protected IncrementalObjectIterator<Bundle> getAllRoles(List<String> applications, String profileType,
                                                            List<String> entitlementAttribute,
                                                            List<String> entitlementValue,
                                                            List<String> permissionTarget,
                                                            List<String> permissionRight,
                                                            String relationships, LiveReport report,
                                                            List<Sort> sort, String groupBy)
            throws GeneralException {
        QueryOptions qo = new QueryOptions();
        // An empty or null type adds no condition, so roles of every type are listed.
        if (Util.isNotNullOrEmpty(profileType)) {
            qo.add(Filter.eq("type", profileType));
        }
        if (!Util.isEmpty(applications)) {
            List<String> ids = new ArrayList<String>();
            // Applications are matched in Java over each role's profiles. So every role of the
            // type is read once here, and the ids of the matching ones go into the real query.
            Iterator<Bundle> all = new IncrementalObjectIterator<Bundle>(context, Bundle.class, new QueryOptions(qo));
            while (all.hasNext()) {
                Bundle b = all.next();
                if (hasApplication(b, applications)) {
                    ids.add(b.getId());
                }
            }
            // With no matching role, the id list is empty; an id-is-null test is used instead of
            // an empty in-list.
            qo.add(ids.isEmpty() ? Filter.isnull("id") : Filter.in("id", ids));
        }
        if (Util.isNotNullOrEmpty(groupBy)) {
            // groupBy is ordered first, ascending, so rows of one group are adjacent. A sort on
            // the same field is skipped below so it is not ordered twice.
            qo.addOrdering(groupBy, true);
        }
        if (sort != null) {
            for (Sort s : sort) {
                if (s != null && s.getField() != null && !s.getField().equals(groupBy)) {
                    qo.addOrdering(s.getField(), s.isAscending());
                }
            }
        }
        return new IncrementalObjectIterator<Bundle>(context, Bundle.class, qo);
    }

    /**
     * The entitlements and permissions of the role's profiles, and of the profiles of the
     * roles reached through the requested relationships, that match the criteria. Each is
     * described as "application: attribute = value" or "application: target (rights)",
     * followed by " [role]" when it comes from a related role.
     */
    protected List<String> getRoleToEntitlementRelations(Bundle role, List<String> applications,
                                                         String profileType,
                                                         List<String> entitlementAttribute,
                                                         List<String> entitlementValue,
                                                         List<String> permissionTarget,
                                                         List<String> permissionRight,
                                                         String relationships) {
        // Only the criteria given choose what is searched. Entitlement criteria alone search only
        // entitlements, and permission criteria alone search only permissions. With neither or
        // both, both are searched.
        boolean wantEntitlements = !Util.isEmpty(entitlementAttribute) || !Util.isEmpty(entitlementValue)
            || (Util.isEmpty(permissionTarget) && Util.isEmpty(permissionRight));
        boolean wantPermissions = !Util.isEmpty(permissionTarget) || !Util.isEmpty(permissionRight)
            || (Util.isEmpty(entitlementAttribute) && Util.isEmpty(entitlementValue));

        List<String> relations = new ArrayList<String>();
        for (Map.Entry<Bundle, String> entry : getRelatedRoles(role, relationships).entrySet()) {
            Bundle source = entry.getKey();
            // Matches from the role itself get no suffix. Matches from a related role carry its
            // name, for example "AD: memberOf = Admins [Helpdesk]".
            String suffix = (source == role) ? "" : " [" + entry.getValue() + "]";
            if (source.getProfiles() == null) {
                continue;
            }
            for (Profile profile : source.getProfiles()) {
                Application app = profile.getApplication();
                // An empty applications list accepts every profile, including those without an
                // application, whose entries then start with ": ".
                if (!Util.isEmpty(applications) && !matchesApplication(app, applications)) {
                    continue;
                }
                String appName = (app != null) ? app.getName() : "";
                if (wantEntitlements && profile.getConstraints() != null) {
                    for (Filter constraint : profile.getConstraints()) {
                        collectEntitlements(constraint, appName, entitlementAttribute, entitlementValue,
                                            suffix, relations);
                    }
                }
                if (wantPermissions && profile.getPermissions() != null) {
                    for (Permission p : profile.getPermissions()) {
                        if (matchesPermission(p, permissionTarget, permissionRight)) {
                            // Rights are printed as stored, for example "DB: payroll (read,
                            // write)".
                            add(relations, appName + ": " + p.getTarget() + " (" + p.getRights() + ")" + suffix);
                        }
                    }
                }
            }
        }
        return relations;
    }

    @Override
    public boolean next() throws JRException {
        // results is null before initialization, and then there is no row.
        if (results != null && results.hasNext()) {
            currentBundle = results.next();
            return true;
        }
        // Cleared at the end, so a late getFieldValue returns null instead of the last role.
        currentBundle = null;
        return false;
    }

    /**
     * The value of a role column: id, name, displayName, type, description, owner,
     * disabled or applications (the names of its profiles' applications).
     */
    public Object getFieldValue(String field) throws GeneralException {
        if (currentBundle == null) {
            return null;
        }
        // owner gives the owner's name or null, and applications gives a new list of names built
        // on each call.
        switch (field) {
            case "id":
                return currentBundle.getId();
            case "name":
                return currentBundle.getName();
            case "displayName":
                return currentBundle.getDisplayableName();
            case "type":
                return currentBundle.getType();
            case "description":
                return currentBundle.getDescription(locale);
            case "owner":
                return (currentBundle.getOwner() != null) ? currentBundle.getOwner().getName() : null;
            case "disabled":
                return currentBundle.isDisabled();
            case "applications":
                List<String> names = new ArrayList<String>();
                for (Application app : currentBundle.getApplications()) {
                    names.add(app.getName());
                }
                return names;
            default:
                throw new GeneralException("Unknown role report column: " + field);
        }
    }

    @Override
    public Object getFieldValue(JRField jrField) throws JRException {
        try {
            // Calls from the report engine come here. A GeneralException, for example for an
            // unknown column, is rethrown wrapped in JRException, the exception this interface
            // method declares.
            return getFieldValue(jrField.getName());
        } catch (GeneralException e) {
            throw new JRException(e);
        }
    }

    /**
     * The role itself and the roles reached from it through the requested relationships
     * (transitively), each with the name it is shown by.
     */
    private Map<Bundle, String> getRelatedRoles(Bundle role, String relationships) {
        // The keys are the roles themselves, kept in insertion order. So the starting role stays
        // first, and getRoleToEntitlementRelations recognises it by reference to leave off its
        // suffix.
        Map<Bundle, String> roles = new LinkedHashMap<Bundle, String>();
        roles.put(role, role.getName());
        // The criterion is split on commas with any spaces around them, so "inheritance , permits"
        // gives two names. With no criterion the list is empty and only the role itself is
        // returned.
        List<String> rels = Util.isNullOrEmpty(relationships) ? new ArrayList<String>()
            : java.util.Arrays.asList(relationships.split("\\s*,\\s*"));
        List<Bundle> level = new ArrayList<Bundle>();
        level.add(role);
        // Breadth-first: each pass follows every requested relationship from the roles found in
        // the previous pass. A role already in the map is not queued again, so cycles end the
        // walk. For example, if A inherits B and B inherits A, the result holds A and B once each.
        while (!level.isEmpty()) {
            List<Bundle> nextLevel = new ArrayList<Bundle>();
            for (Bundle b : level) {
                for (String rel : rels) {
                    for (Bundle related : related(b, rel.trim())) {
                        if (related != null && !roles.containsKey(related)) {
                            roles.put(related, related.getName());
                            nextLevel.add(related);
                        }
                    }
                }
            }
            level = nextLevel;
        }
        return roles;
    }

    private static List<Bundle> related(Bundle b, String relationship) {
        List<Bundle> list = null;
        if (REL_INHERITANCE.equalsIgnoreCase(relationship)) {
            list = b.getInheritance();
        } else if (REL_REQUIREMENTS.equalsIgnoreCase(relationship)) {
            list = b.getRequirements();
        } else if (REL_PERMITS.equalsIgnoreCase(relationship)) {
            list = b.getPermits();
        }
        // An unknown relationship name or a missing list gives an empty list, so that relationship
        // adds nothing.
        return (list != null) ? list : new ArrayList<Bundle>();
    }

    private void collectEntitlements(Filter filter, String appName, List<String> attributes,
                                     List<String> values, String suffix, List<String> relations) {
        // Nesting is flattened: every leaf anywhere under the constraint is checked, whatever the
        // composite's operator.
        if (filter instanceof Filter.CompositeFilter) {
            List<Filter> children = ((Filter.CompositeFilter) filter).getChildren();
            if (children != null) {
                for (Filter child : children) {
                    collectEntitlements(child, appName, attributes, values, suffix, relations);
                }
            }
        } else if (filter instanceof Filter.LeafFilter) {
            Filter.LeafFilter leaf = (Filter.LeafFilter) filter;
            // Attribute criteria are compared exactly with the leaf's property name.
            if (!Util.isEmpty(attributes) && !attributes.contains(leaf.getProperty())) {
                return;
            }
            Object value = leaf.getValue();
            // A leaf with a list value, for example memberOf in [A, B], is checked value by value,
            // so with values [B] only "memberOf = B" is added. Values are compared as strings.
            Collection<?> leafValues = (value instanceof Collection) ? (Collection<?>) value
                : java.util.Collections.singletonList(value);
            for (Object v : leafValues) {
                String s = (v != null) ? v.toString() : null;
                if (Util.isEmpty(values) || values.contains(s)) {
                    add(relations, appName + ": " + leaf.getProperty() + " = " + s + suffix);
                }
            }
        }
    }

    private static boolean matchesPermission(Permission p, List<String> targets, List<String> rights) {
        if (!Util.isEmpty(targets) && !targets.contains(p.getTarget())) {
            return false;
        }
        if (Util.isEmpty(rights)) {
            return true;
        }
        if (p.getRights() == null) {
            return false;
        }
        // The stored rights are a comma-separated string, so "read, write" matches a rights
        // criterion of [write]. Once rights are asked for, a permission with no rights never
        // matches.
        for (String right : p.getRights().split("\\s*,\\s*")) {
            if (rights.contains(right.trim())) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasApplication(Bundle b, List<String> applications) {
        if (b.getProfiles() != null) {
            for (Profile p : b.getProfiles()) {
                if (matchesApplication(p.getApplication(), applications)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean matchesApplication(Application app, List<String> applications) {
        // An application can be named in the criterion by its id or by its name.
        return app != null && (applications.contains(app.getId()) || applications.contains(app.getName()));
    }

    private static void add(List<String> list, String s) {
        // A linear check keeps the list free of duplicates, in first-found order. For example, the
        // same value in two constraints of one profile appears once.
        if (!list.contains(s)) {
            list.add(s);
        }
    }
}
