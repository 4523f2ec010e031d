/*
 * Turns one search term about bundle profiles into a Filter that restricts a bundle's id to the
 * bundleId values of BundleProfileRelation rows matching an inner condition. A bundle matches when
 * at least one of its relation rows matches. Both builder methods read the inherited propertyName
 * and value fields, so the term must be set before either is called. Properties this class does
 * not handle are logged as a warning and passed to the base class. A blank value, or the "any"
 * choice, adds no condition. Some bad choices raise ValidationException.
 */
package branobex.search;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.ValidationException;
import branobex.object.BundleProfileRelation;
import branobex.object.Filter;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * This is a filter builder implementation to handle
 * search queries for BundleProfileRelation items.
 *
 */
public class BundleProfileFilterBuilder extends BaseFilterBuilder {

    /**
     * Logger
     */
    private static final Log log = LogFactory.getLog(BundleProfileFilterBuilder.class);

    /**
     * Search property name for "profiles.application.id"
     */
    private static final String PROP_APP_ID = "profiles.application.id";

    /**
     * Search property name for "profilePermTarget"
     */
    protected static final String PROP_PERM_TARGET = "profilePermTarget";

    /**
     * Search property name for "profileEntAttribute"
     */
    protected static final String PROP_ENT_ATTR = "profileEntAttribute";

    /**
     * Search property name for "profilePermRight"
     */
    protected static final String PROP_PERM_RIGHT = "profilePermRight";

    /**
     * Search property name for "profileEntValue"
     */
    protected static final String PROP_ENT_VALUE = "profileEntValue";
    
    /**
     * Search property name for "profileInheritance"
     */
    protected static final String PROP_INHERITANCE = "profileInheritance";
    /**
     * Accepted values for profileInheritance. "any" adds no condition, the other two test the
     * relation's inherited flag, and any other non-blank value is rejected with a
     * ValidationException.
     */
    protected static final String INHERITANCE_ANY = "any";
    protected static final String INHERITANCE_SELF_ONLY = "selfOnly";
    protected static final String INHERITANCE_INHERITED_ONLY = "inheritedOnly";

    /**
     * Search property name for "profileType"
     */
    private static final String PROP_TYPE = "profileType";
    /**
     * Accepted values for profileType, compared without regard to case. Unlike inheritance, status
     * and required/permitted, an unknown value is not rejected; it leaves the filter null.
     */
    private static final String TYPE_PERMISSION = "permission";
    private static final String TYPE_ENTITLEMENT = "entitlement";

    /**
     * Search property name for "profileReqPerm"
     */
    protected static final String PROP_REQ_PERM = "profileReqPerm";
    /**
     * Accepted values for profileReqPerm. Each non-"any" choice fixes both the required and
     * permitted flags, so the four cover every combination of the two booleans.
     */
    protected static final String REQ_PERM_ANY = "any";
    protected static final String REQ_PERM_NEITHER = "neither";
    protected static final String REQ_PERM_BOTH = "both";
    protected static final String REQ_PERM_REQ_ONLY = "requiredOnly";
    protected static final String REQ_PERM_PERM_ONLY = "permittedOnly";

    /**
     * Search property name for "profileLocality"
     */
    private static final String PROP_LOCALITY = "profileLocality";
    /**
     * Accepted values for profileLocality. relatedOnly and specificRelatedOnly build the same
     * filter, and unknown values leave the filter null without an error.
     */
    private static final String LOCALITY_SELF_ONLY = "selfOnly";
    private static final String LOCALITY_REL_ONLY = "relatedOnly";
    private static final String LOCALITY_SPEC_REL_ONLY = "specificRelatedOnly";
    
    /**
     * Search property name for "profileStatus"
     */
    protected static final String PROP_STATUS = "profileStatus";
    /**
     * Accepted values for profileStatus, matched case-sensitively against the relation's appStatus
     * column.
     */
    protected static final String STATUS_ANY = "any";
    protected static final String STATUS_OK = "ok";
    protected static final String STATUS_NOT_OK = "notOk";
    protected static final String STATUS_MISSING_APP = "badApplication";
    protected static final String STATUS_MISSING_ENT = "badEntitlement";

    /**
     * Constructor
     */
    public BundleProfileFilterBuilder() {
        super();
     }

    /**
     * Get non-equality query filter against complext BundleProfileRelation properties
     *
     * @return Filter
     * @throws ValidationException
     */
    @Override
    protected Filter getNEFilter()
          throws ValidationException
    {
        // Logged before any branching, so unhandled properties appear here and again in the
        // warning below.
        log.debug("getNEFilter: " + propertyName + "!='" + value + "'");

        // Stays null when no branch builds a filter. The caller then receives null, meaning no
        // restriction.
        Filter filter = null;

        if (PROP_APP_ID.equals(propertyName)) {
            Filter appFilter = Filter.ne("sourceApplication.id", value);
            // The inequality sits inside the subquery. A bundle matches if any relation has a
            // different source application, so it does not exclude bundles linked to the value.
            // For example, a bundle with relations to applications 5 and 7 still matches "!= 5"
            // through its relation to 7.
            filter = Filter.subquery("id", BundleProfileRelation.class, "bundleId", appFilter);
        }
        else { 
            log.warn("Unexpected property '" + propertyName + "'");
            // Only the application id has its own inequality handling here; every other property
            // falls back to the base builder.
            filter = super.getNEFilter();
        }

        return filter;
    }



    /**
     * Get equality query filter against complext BundleProfileRelation properties
     *
     * @return Filter
     * @throws ValidationException
     */
    @Override
    protected Filter getEQFilter()
          throws ValidationException
    {
        log.debug("getEQFilter: " + propertyName + "='" + value + "'");

        Filter filter = null;

        if (PROP_APP_ID.equals(propertyName)) {
            Filter appFilter = Filter.eq("sourceApplication.id", value);
            filter = Filter.subquery("id", BundleProfileRelation.class, "bundleId", appFilter);
        }
        else if (PROP_INHERITANCE.equals(propertyName)) { 
             // The value is cast to String, so these properties expect string values. A null or
             // empty value skips the whole branch and leaves the filter null.
             if (Util.isNotNullOrEmpty((String)value)) {
                if (INHERITANCE_SELF_ONLY.equals(value)) {
                   Filter appFilter = Filter.eq("inherited", false);
                   filter = Filter.subquery("id", BundleProfileRelation.class, "bundleId", appFilter);
                }
                else if (INHERITANCE_INHERITED_ONLY.equals(value)) {
                   Filter appFilter = Filter.eq("inherited", true);
                   filter = Filter.subquery("id", BundleProfileRelation.class, "bundleId", appFilter);
                }
                else if (!INHERITANCE_ANY.equals(value)) {
                   // Only "any" gets through without a condition; any other unrecognized text is
                   // reported with the offending value.
                   throw new ValidationException(new Message("err_invalid_prop_inheritance", value));
                }
            }
        }
        else if (PROP_TYPE.equals(propertyName)) { 
            if (Util.isNotNullOrEmpty((String)value)) {
                // The stored type is compared to the literal "Permission". A value of "PERMISSION"
                // or "permission" selects these rows.
                if (TYPE_PERMISSION.equalsIgnoreCase((String)value)) {
                   Filter appFilter = Filter.eq("type", "Permission");
                   filter = Filter.subquery("id", BundleProfileRelation.class, "bundleId", appFilter);
                }
                else if (TYPE_ENTITLEMENT.equalsIgnoreCase((String)value)) {
                   // Entitlement means any type other than "Permission", not a single stored type.
                   Filter appFilter = Filter.ne("type", "Permission");
                   filter = Filter.subquery("id", BundleProfileRelation.class, "bundleId", appFilter);
                }
            }
        }
        else if (PROP_STATUS.equals(propertyName)) { 
            if (Util.isNotNullOrEmpty((String)value)) {
                if (STATUS_OK.equals(value)) {
                   Filter nullFilter = Filter.isnull("appStatus");
                   Filter appFilter = Filter.eq("appStatus", "OK");
                   // A null appStatus counts as OK, so relations with no recorded status match
                   // "ok".
                   Filter filter2 = Filter.or(appFilter, nullFilter);
                   filter = Filter.subquery("id", BundleProfileRelation.class, "bundleId", filter2);
                }
                else if (STATUS_NOT_OK.equals(value)) {
                   Filter notNullFilter = Filter.notnull("appStatus");
                   Filter appFilter = Filter.ne("appStatus", "OK");
                   // The not-null test keeps null statuses out of "notOk", so "ok" and "notOk"
                   // split the relation rows with no overlap.
                   Filter filter2 = Filter.and(appFilter, notNullFilter);
                   filter = Filter.subquery("id", BundleProfileRelation.class, "bundleId", filter2);
                }
                else if (STATUS_MISSING_APP.equals(value)) {
                   // badApplication and badEntitlement each test one exact appStatus code and can
                   // both be subsets of the "notOk" rows.
                   Filter appFilter = Filter.eq("appStatus", "APP_NOTFOUND");
                   filter = Filter.subquery("id", BundleProfileRelation.class, "bundleId", appFilter);
                }
                else if (STATUS_MISSING_ENT.equals(value)) {
                   Filter appFilter = Filter.eq("appStatus", "ENT_NOTFOUND");
                   filter = Filter.subquery("id", BundleProfileRelation.class, "bundleId", appFilter);
                }
                else if (!STATUS_ANY.equals(value)) {
                    throw new ValidationException(new Message("err_invalid_prop_status", value));
                }
            }
        }
        else if (PROP_REQ_PERM.equals(propertyName)) { 
            if (Util.isNotNullOrEmpty((String)value)) {
                // Mapping of choices to the flags required and permitted: neither gives false and
                // false, both gives true and true, requiredOnly gives true and false, and
                // permittedOnly gives false and true.
                if (REQ_PERM_NEITHER.equals(value)) {
                   Filter appFilter = Filter.eq("required", false);
                   Filter permFilter = Filter.eq("permitted", false);
                   Filter filter2 = Filter.and(appFilter, permFilter);
                   filter = Filter.subquery("id", BundleProfileRelation.class, "bundleId", filter2);
                }
                else if (REQ_PERM_BOTH.equals(value)) {
                   Filter appFilter = Filter.eq("required", true);
                   Filter permFilter = Filter.eq("permitted", true);
                   Filter filter2 = Filter.and(appFilter, permFilter);
                   filter = Filter.subquery("id", BundleProfileRelation.class, "bundleId", filter2);
                }
                else if (REQ_PERM_REQ_ONLY.equals(value)) {
                   Filter appFilter = Filter.eq("required", true);
                   Filter permFilter = Filter.eq("permitted", false);
                   Filter filter2 = Filter.and(appFilter, permFilter);
                   filter = Filter.subquery("id", BundleProfileRelation.class, "bundleId", filter2);
                }
                else if (REQ_PERM_PERM_ONLY.equals(value)) {
                   Filter appFilter = Filter.eq("required", false);
                   Filter permFilter = Filter.eq("permitted", true);
                   Filter filter2 = Filter.and(appFilter, permFilter);
                   filter = Filter.subquery("id", BundleProfileRelation.class, "bundleId", filter2);
                }
                else if (!REQ_PERM_ANY.equals(value)) {
                   // Reached only for non-blank text outside the five known choices.
                   throw new ValidationException(new Message("err_invalid_prop_req_perm", value));
                }
            }
        }
        else if (PROP_LOCALITY.equals(propertyName)) { 
            if (Util.isNotNullOrEmpty((String)value)) {
                if (LOCALITY_SELF_ONLY.equals(value)) {
                   // A relation with no sourceBundleId is treated as belonging to the bundle
                   // itself. A non-null sourceBundleId marks it as coming from a related bundle.
                   Filter appFilter = Filter.isnull("sourceBundleId");
                   filter = Filter.subquery("id", BundleProfileRelation.class, "bundleId", appFilter);
                }
                else if (LOCALITY_REL_ONLY.equals(value) ||
                         LOCALITY_SPEC_REL_ONLY.equals(value)) {
                   Filter appFilter = Filter.notnull("sourceBundleId");
                   filter = Filter.subquery("id", BundleProfileRelation.class, "bundleId", appFilter);
                }
            }
        }
        else if (PROP_PERM_TARGET.equals(propertyName)) { 
            if (Util.isNotNullOrEmpty((String)value)) {
               // The attribute must match exactly and be paired with the Permission type, so an
               // entitlement with the same attribute name does not match.
               Filter appFilter = Filter.eq("attribute", value);
               Filter typeFilter = Filter.eq("type", "Permission");
               Filter filter2 = Filter.and(appFilter, typeFilter);
               filter = Filter.subquery("id", BundleProfileRelation.class, "bundleId", filter2);
            }
        }
        else if (PROP_ENT_ATTR.equals(propertyName)) { 
            if (Util.isNotNullOrEmpty((String)value)) {
               // Same attribute test as the permission target, but limited to rows whose type is
               // not "Permission".
               Filter appFilter = Filter.eq("attribute", value);
               Filter typeFilter = Filter.ne("type", "Permission");
               Filter filter2 = Filter.and(appFilter, typeFilter);
               filter = Filter.subquery("id", BundleProfileRelation.class, "bundleId", filter2);
            }
        }
        else if (PROP_PERM_RIGHT.equals(propertyName)) { 
            if (Util.isNotNullOrEmpty((String)value)) {
                // match either the display value or the raw value of a permission
                Filter typeFilter = Filter.eq("type", "Permission");
                Filter dispFilter = Filter.eq("displayValue", value);
                Filter valFilter = Filter.eq("value", value);
                // The OR is nested inside the AND, so the type condition applies to both the
                // display and raw value matches.
                Filter optFilter = Filter.or(dispFilter, valFilter);
                Filter filter2 = Filter.and(optFilter, typeFilter);
                filter = Filter.subquery("id", BundleProfileRelation.class, "bundleId", filter2);
             }
        }
        else if (PROP_ENT_VALUE.equals(propertyName)) { 
            if (Util.isNotNullOrEmpty((String)value)) {
               // match either the display value or the raw value of a non-permission entry
               Filter typeFilter = Filter.ne("type", "Permission");
               Filter dispFilter = Filter.eq("displayValue", value);
               Filter valFilter = Filter.eq("value", value);
               // Here the or is grouped first and then ANDed with the type test. Without that
               // grouping, a raw value match on a permission row could slip through.
               Filter optFilter = Filter.or(dispFilter, valFilter);
               Filter filter2 = Filter.and(optFilter, typeFilter);
               filter = Filter.subquery("id", BundleProfileRelation.class, "bundleId", filter2);
            }
        }
        else { 
            log.warn("Unexpected property '" + propertyName + "'");
            // Unhandled properties are delegated to the base builder's equality filter after the
            // warning.
            filter = super.getEQFilter();
        }

        // May be null for blank values, "any" choices, and unknown type or locality values.
        return filter;
    }

}
