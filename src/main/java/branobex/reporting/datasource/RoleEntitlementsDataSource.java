/*
 * Feeds a Jasper report with role rows: initialize builds the whole list of Bundle rows up front
 * and hands it to the inherited results iterator, with estimatedSize set to the list size. It
 * picks one of two query helpers based on what ReportingLibrary.isAllOptionsEmpty returns for the
 * filter arguments. On the second path each role also gets a nested relationship lookup, and
 * non-empty results are stored in roleToEntitlementRelations. getFieldValue serves two extra
 * columns from that map and from the current bundle and defers every other field to the base
 * class. initialize must run before fields are read, since the map is filled there.
 */
package branobex.reporting.datasource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.IncrementalObjectIterator;
import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.Bundle;
import branobex.object.LiveReport;
import branobex.object.Sort;
import branobex.reporting.ReportingLibrary;
import branobex.tools.GeneralException;

public class RoleEntitlementsDataSource extends BaseBundleJavaDataSource {
    /**
     * Logger for this report type.
     */
    private static final Log log = LogFactory.getLog(RoleEntitlementsDataSource.class);

    /** Report Argument Config */
    private static final String ARG_PROFILE_TYPE = "profileType";
    /**
     * Each of these keys is read as a string list from the report arguments and passed unchanged
     * to the ReportingLibrary check and to the role queries.
     */
    private static final String ARG_ENTITLEMENT_ATTRIBUTES = "entitlementAttribute";
    private static final String ARG_ENTITLEMENT_VALUES = "entitlementValue";
    private static final String ARG_PERMISSION_TARGETS = "permissionTarget";
    private static final String ARG_PERMISSION_RIGHTS = "permissionRight";
    private static final String ARG_RELATIONSHIPS = "relationships";

    /** Datasource columns. */
    protected static final String COL_BUNDLE_ENT_RELATION = "entitlementRelationships";
    /**
     * These two column names are answered here in getFieldValue; any other name falls through to
     * the base data source.
     */
    protected static final String COL_IIQ_ELEVATED_ACCESS = "elevatedAccess";


    /** Entitlement relationships found for each role that matched the entitlement criteria. **/
    Map<Bundle, List<String>> roleToEntitlementRelations;

    public RoleEntitlementsDataSource() {
        // The map starts empty so lookups in getFieldValue work even when initialize takes the
        // path that adds no entries.
        roleToEntitlementRelations = new HashMap<>();
    }

    @Override
    public void initialize(BranoBexContext context,
                           LiveReport report,
                           Attributes<String, Object> args,
                           String groupBy,
                           List<Sort> sort) throws GeneralException {
        // The base single-argument initialize runs with the context before any query helper is
        // called.
        initialize(context);

        List<Bundle> bundles = new ArrayList<Bundle>();

        /* Base Conditions */
        String profileType = args.getString(ARG_PROFILE_TYPE);
        // Unlike the other arguments, the applications key is a literal rather than a constant.
        List<String> applications = args.getStringList("applications");

        /* Entitlements Conditions */
        List<String> entitlementAttribute = args.getStringList(ARG_ENTITLEMENT_ATTRIBUTES);
        List<String> entitlementValue = args.getStringList(ARG_ENTITLEMENT_VALUES);

        /* Permissions Conditions */
        List<String> permissionTarget = args.getStringList(ARG_PERMISSION_TARGETS);
        List<String> permissionRight = args.getStringList(ARG_PERMISSION_RIGHTS);

        /* Relationship Conditions */
        String relationships = args.getString(ARG_RELATIONSHIPS);

        // Both values are cast directly from the arguments, so a value of another type throws
        // ClassCastException.
        timezone = (TimeZone) args.get("REPORT_TIME_ZONE");
        locale = (Locale) args.get("REPORT_LOCALE");
        // Adjust the sort order to the report's grid grouping.
        sort = applyGridGrouping(report, sort);

        // When this check returns true, roles come from getRoles and no relations are collected,
        // so every row's entitlementRelationships column is an empty list.
        if (ReportingLibrary.isAllOptionsEmpty(
                applications, profileType,
                entitlementAttribute, entitlementValue,
                permissionTarget, permissionRight,
                relationships)
        ) {
            Iterator<Bundle> bundleIterator = getRoles(
                    applications, profileType,
                    entitlementAttribute, entitlementValue,
                    permissionTarget, permissionRight,
                    relationships,
                    report, sort, groupBy);
            // The iterator is drained into a list so its size can become estimatedSize and results
            // can walk a fixed copy.
            bundleIterator.forEachRemaining(bundles::add);
            estimatedSize = bundles.size();
            results = bundles.iterator();
        } else {
            List<Bundle> securityRoleBundleResults = new ArrayList<>();

            IncrementalObjectIterator<Bundle> bundleIterator = getAllRoles(
                    applications, profileType,
                    entitlementAttribute, entitlementValue,
                    permissionTarget, permissionRight,
                    relationships,
                    report, sort, groupBy);

            // Every role becomes a row whether or not it has relations, but only roles with a
            // non-empty relationship list get a map entry. For example, three roles where one
            // yields two relation strings give three rows and one map entry.
            while (bundleIterator.hasNext()) {
                Bundle b = bundleIterator.next();
                securityRoleBundleResults.add(b);

                // Run the nested queries for entitlements and permissions.
                List<String> relationshipResults = getRoleToEntitlementRelations(
                        b, applications, profileType,
                        entitlementAttribute, entitlementValue,
                        permissionTarget, permissionRight,
                        relationships);

                if (!relationshipResults.isEmpty()) {
                    roleToEntitlementRelations.put(b, relationshipResults);
                }
            }

            estimatedSize = securityRoleBundleResults.size();
            results = securityRoleBundleResults.iterator();
        }
    }

    @Override
    public Object getFieldValue(String field) throws GeneralException {
        Object val;
        // With no current bundle, every field reads as null, including those the base class would
        // supply.
        if (currentBundle != null) {
            switch (field) {
                case COL_BUNDLE_ENT_RELATION:
                    List<String> bundleRelations = new ArrayList<>();

                    // A role without an entry gets a fresh empty list rather than null. The map
                    // only holds non-empty lists, so this column always carries a list.
                    if (roleToEntitlementRelations.containsKey(currentBundle)) {
                        bundleRelations = roleToEntitlementRelations.get(currentBundle);
                    }

                    val = bundleRelations;
                    break;
                case COL_IIQ_ELEVATED_ACCESS:
                    val = currentBundle.isIiqElevatedAccess();
                    break;
                default:
                    // Any column not handled above is resolved by the base data source against the
                    // same current bundle.
                    val = super.getFieldValue(field);
            }
        } else {
            val = null;
        }

        return val;
    }

    @Override
    public Object getFieldValue(JRField jrField) throws JRException {
        String name = jrField.getName();
        Object val;
        try {
            val = getFieldValue(name);
        } catch (GeneralException e) {
            // The message text is only logged here. The original exception travels as the cause of
            // the JRException thrown to the report engine.
            log.error("Exception thrown while getting field value for Roles By Entitlement Report." +
                    " Exception [" + e.getMessage() + "].");
            throw new JRException(e);
        }
        return val;
    }
}
