/*
 * Builds search filters for bundle queries on profile properties. Each supported property becomes
 * a condition on BundleProfileRelation rows, wrapped in a subquery that links the bundle's id to
 * the relation's bundleId. Each overridden operator method (not-equal, equal, like, not-null,
 * is-null, in) reads the inherited fields propertyName, value, matchMode, propertyType,
 * nullPropertyName and nullPropertyType. It picks a branch by propertyName and otherwise falls
 * back to the parent builder. Permission rows are told apart from other relation rows by a type
 * that equals or does not equal "Permission". getLikeFilter and getIsNullFilter write back into
 * inherited fields, so later calls on the same builder see those changes.
 */
package branobex.search;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.ValidationException;
import branobex.object.BundleProfileRelation;
import branobex.object.Filter;
import branobex.object.SearchInputDefinition;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

public class BundleProfileAdvancedFilterBuilder extends
        BundleProfileFilterBuilder {
    private static final Log log = LogFactory
            .getLog(BundleProfileAdvancedFilterBuilder.class);
    /**
     * Property name that is matched against the related application's name,
     * sourceApplication.name, in every operator method here except getInFilter. That method has no
     * branch for it and hands it to the parent.
     */
    private static final String PROP_APP_NAME = "profiles.application.name";

    public BundleProfileAdvancedFilterBuilder() {
        super();
    }

    /**
     * Builds the not-equal filter by inverting the inner condition itself rather than wrapping an
     * equality filter. Each enumerated value maps to the relation rows that fail it. A value
     * outside the listed ones for profileInheritance, profileStatus or profileReqPerm throws
     * ValidationException with a message naming that value. Properties without a branch fall
     * through to the parent's not-equal filter.
     */
    @Override
    protected Filter getNEFilter() throws ValidationException {
        Filter filter = null;

        log.debug("getNEFilter: " + propertyName + "!='" + value + "'");

        if (PROP_APP_NAME.equals(propertyName)) {
            // "not equals" (on a single value) is treated as "all except profiles
            // with this application"
            Filter appFilter = Filter.ne("sourceApplication.name", value);
            // The inner condition keeps relation rows whose application name differs from value,
            // and the subquery ties those rows back to bundle ids.
            filter = Filter.subquery("id", BundleProfileRelation.class, "bundleId", appFilter);

        } else if ("profileInheritance".equals(propertyName)) {
            if ("selfOnly".equals(value)) {
                // selfOnly is negated into rows whose inherited flag is not false, so the subquery
                // works on inherited relation rows.
                Filter appFilter = Filter.ne("inherited", false);
                filter = Filter.subquery("id", BundleProfileRelation.class,
                        "bundleId", appFilter);
            } else if ("inheritedOnly".equals(value)) {
                // inheritedOnly is the mirror case: rows whose inherited flag is not true.
                Filter appFilter = Filter.ne("inherited", true);
                filter = Filter.subquery("id", BundleProfileRelation.class,
                        "bundleId", appFilter);
            } else {
                throw new ValidationException(new Message(
                        "err_invalid_prop_inheritance", value));
            }
        } else if ("profileStatus".equals(propertyName)) {
            if ("ok".equals(value)) {
                // For ok, the condition is appStatus not equal to OK or appStatus null, so rows
                // with no status at all are counted among the non-OK rows.
                Filter nullFilter = Filter.isnull("appStatus");
                Filter appFilter = Filter.ne("appStatus", "OK");
                Filter statusFilter = Filter.or(appFilter, nullFilter);
                filter = Filter.subquery("id", BundleProfileRelation.class,
                        "bundleId", statusFilter);
            } else if ("notOk".equals(value)) {
                // For notOk, the condition keeps rows whose status is present and equals OK.
                Filter nullFilter = Filter.notnull("appStatus");
                Filter appFilter = Filter.eq("appStatus", "OK");
                Filter statusFilter = Filter.and(appFilter, nullFilter);
                filter = Filter.subquery("id", BundleProfileRelation.class,
                        "bundleId", statusFilter);
            } else if ("badApplication".equals(value)) {
                // Status values are compared as plain strings, so badApplication keeps every row
                // whose status is anything other than APP_NOTFOUND, null handling aside.
                Filter appFilter = Filter.ne("appStatus", "APP_NOTFOUND");
                filter = Filter.subquery("id", BundleProfileRelation.class,
                        "bundleId", appFilter);
            } else if ("badEntitlement".equals(value)) {
                Filter appFilter = Filter.ne("appStatus", "ENT_NOTFOUND");
                filter = Filter.subquery("id", BundleProfileRelation.class,
                        "bundleId", appFilter);
            } else {
                throw new ValidationException(new Message(
                        "err_invalid_prop_status", value));
            }
        } else if ("profileReqPerm".equals(propertyName)) {
            // Each flag pair is negated by De Morgan's rule. For example, requiredOnly means
            // required true and permitted false, so its negation is required not true or permitted
            // not false. Likewise, neither (both flags false) becomes required not false or
            // permitted not false.
            if ("neither".equals(value)) {
                Filter reqFilter = Filter.ne("required", false);
                Filter permFilter = Filter.ne("permitted", false);
                Filter appFilter = Filter.or(reqFilter, permFilter);
                filter = Filter.subquery("id", BundleProfileRelation.class,
                        "bundleId", appFilter);
            } else if ("both".equals(value)) {
                Filter reqFilter = Filter.ne("required", true);
                Filter permFilter = Filter.ne("permitted", true);
                Filter appFilter = Filter.or(reqFilter, permFilter);
                filter = Filter.subquery("id", BundleProfileRelation.class,
                        "bundleId", appFilter);
            } else if ("requiredOnly".equals(value)) {
                Filter reqFilter = Filter.ne("required", true);
                Filter permFilter = Filter.ne("permitted", false);
                Filter appFilter = Filter.or(reqFilter, permFilter);
                filter = Filter.subquery("id", BundleProfileRelation.class,
                        "bundleId", appFilter);
            } else if ("permittedOnly".equals(value)) {
                Filter reqFilter = Filter.ne("required", false);
                Filter permFilter = Filter.ne("permitted", true);
                Filter appFilter = Filter.or(reqFilter, permFilter);
                filter = Filter.subquery("id", BundleProfileRelation.class,
                        "bundleId", appFilter); 
            } else {
                throw new ValidationException(new Message(
                        "err_invalid_prop_req_perm", value));
            }
        } else if ("profilePermTarget".equals(propertyName)) {
            // The attribute is compared only on Permission rows. The type test stays an equality
            // and only the attribute test is inverted.
            Filter attrFilter = Filter.ne("attribute", value);
            Filter typeFilter = Filter.eq("type", "Permission");
            Filter notTargetFilter = Filter.and(attrFilter, typeFilter);
            filter = Filter.subquery("id", BundleProfileRelation.class,
                    "bundleId", notTargetFilter);
        } else if ("profileEntAttribute".equals(propertyName)) {
            // Entitlement attributes are the rows whose type is anything other than Permission,
            // with the same inverted attribute test.
            Filter attrFilter = Filter.ne("attribute", value);
            Filter typeFilter = Filter.ne("type", "Permission");
            Filter notTargetFilter = Filter.and(attrFilter, typeFilter);
            filter = Filter.subquery("id", BundleProfileRelation.class,
                    "bundleId", notTargetFilter);
        } else if ("profilePermRight".equals(propertyName)) {
            // The type test keeps Permission rows, and only the right comparison below is
            // inverted.
            Filter typeFilter = Filter.eq("type", "Permission");
            Filter dispRightFilter = Filter.ne("displayValue", value);
            Filter valueFilter = Filter.ne("value", value);
            // A row passes when either displayValue or value differs from the input. For input
            // Read, a row with displayValue Read and value R passes because value differs.
            Filter rightFilter = Filter.or(dispRightFilter, valueFilter);
            Filter notTargetFilter = Filter.and(rightFilter, typeFilter);
            filter = Filter.subquery("id", BundleProfileRelation.class,
                    "bundleId", notTargetFilter);
        } else if ("profileEntValue".equals(propertyName)) {
            // Same rule as profilePermRight, applied to rows whose type is not Permission.
            Filter typeFilter = Filter.ne("type", "Permission");
            Filter dispRightFilter = Filter.ne("displayValue", value);
            Filter valueFilter = Filter.ne("value", value);
            Filter rightFilter = Filter.or(dispRightFilter, valueFilter);
            Filter notTargetFilter = Filter.and(rightFilter, typeFilter);
            filter = Filter.subquery("id", BundleProfileRelation.class,
                    "bundleId", notTargetFilter);
        } else {
            // Any other property, including unknown ones, is left to the parent builder.
            log.debug("default back to BundleProfileFilterBuilder for '"
                    + propertyName + "'");
            filter = super.getNEFilter();
        }
        return filter;
    }

    /**
     * Only the application name gets its own equality filter here. Every other property goes to
     * the parent first. A null result for profileReqPerm, profileInheritance or profileStatus is
     * turned into the matching ValidationException, so those three never return null from this
     * method. For any other property, a null from the parent is returned unchanged, and exceptions
     * from the parent propagate.
     */
    @Override
    protected Filter getEQFilter() throws ValidationException {
        Filter filter = null;

        log.debug("getEQFilter: " + propertyName + "='" + value + "'");

        if (PROP_APP_NAME.equals(propertyName)) {
            // Unlike the not-equal case, this keeps relation rows whose application name equals
            // value.
            Filter appFilter = Filter.eq("sourceApplication.name", value);
            filter = Filter.subquery("id", BundleProfileRelation.class, "bundleId", appFilter);
        } else {
            filter = super.getEQFilter();
            if (filter == null) {
                // likely a validation error, try to give a sensible message
                if ("profileReqPerm".equals(propertyName)) {
                    throw new ValidationException(new Message(
                            "err_invalid_prop_req_perm", value));
                } else if ("profileInheritance".equals(propertyName)) {
                    throw new ValidationException(new Message(
                            "err_invalid_prop_inheritance", value));
                } else if ("profileStatus".equals(propertyName)) {
                    throw new ValidationException(new Message(
                            "err_invalid_prop_status", value));
                }
            }
        }

        return filter;
    }

    /**
     * Builds a pattern-match filter with matchMode. The relation properties use the same
     * Permission and non-Permission split as the not-equal filters. The right and
     * entitlement-value properties match a row when either displayValue or value matches the
     * pattern.
     */
    @Override
    protected Filter getLikeFilter() {
        Filter filter = null;
        // A null matchMode is replaced with ANYWHERE and stored in the inherited field. The
        // default therefore also applies to the parent fallback below and to any later call on
        // this builder.
        if (matchMode == null) {
            matchMode = Filter.MatchMode.ANYWHERE; // Default Value
        }
        log.debug("getLikeFilter: " + propertyName + " like '" + value + "' (mode="
                + matchMode + ")");

        if (PROP_APP_NAME.equals(propertyName)) {
            // The pattern is applied to the related application's name, then tied back to bundles
            // through the bundleId subquery.
            Filter appFilter = Filter.like("sourceApplication.name", value, matchMode);
            filter = Filter.subquery("id", BundleProfileRelation.class, "bundleId", appFilter);
        } else if ("profilePermTarget".equals(propertyName)) {
            Filter attrFilter = Filter.like("attribute", value, matchMode);
            Filter typeFilter = Filter.eq("type", "Permission");
            Filter filterTarget = Filter.and(attrFilter, typeFilter);
            filter = Filter.subquery("id", BundleProfileRelation.class,
                    "bundleId", filterTarget);
        } else if ("profileEntAttribute".equals(propertyName)) {
            Filter attrFilter = Filter.like("attribute", value, matchMode);
            Filter typeFilter = Filter.ne("type", "Permission");
            Filter filterTarget = Filter.and(attrFilter, typeFilter);
            filter = Filter.subquery("id", BundleProfileRelation.class,
                    "bundleId", filterTarget);
        } else if ("profilePermRight".equals(propertyName)) {
            Filter typeFilter = Filter.eq("type", "Permission");
            Filter dispValueFilter = Filter.like("displayValue", value, matchMode);
            Filter valueFilter = Filter.like("value", value, matchMode);
            // Matching either column is enough, so a pattern found only in displayValue still
            // selects the row.
            Filter permissionFilter = Filter.or(dispValueFilter, valueFilter);
            Filter filterTarget = Filter.and(permissionFilter, typeFilter);
            filter = Filter.subquery("id", BundleProfileRelation.class,
                    "bundleId", filterTarget);
        } else if ("profileEntValue".equals(propertyName)) {
            Filter typeFilter = Filter.ne("type", "Permission");
            Filter dispValueFilter = Filter.like("displayValue", value, matchMode);
            Filter valueFilter = Filter.like("value", value, matchMode);
            Filter permissionFilter = Filter.or(dispValueFilter, valueFilter);
            Filter filterTarget = Filter.and(permissionFilter, typeFilter);
            filter = Filter.subquery("id", BundleProfileRelation.class,
                    "bundleId", filterTarget);
        } else {
            // Properties without a branch are logged as unexpected and then handed to the parent
            // with the already-defaulted matchMode.
            log.warn("Unexpected property '" + propertyName + "'");
            filter = super.getLikeFilter();
        }
        return filter;
    }

    /**
     * {@inheritDoc}
     *
     * @see BundleProfileFilterBuilder#getNotNullFilter()
     */
    @Override
    protected Filter getNotNullFilter() throws GeneralException {
        // The result stays null for the application name when neither type field is Collection; in
        // that case only an error is logged.
        Filter filter = null;
        log.debug("getNotNullFilter: " + propertyName + " is not null");

        if (PROP_APP_NAME.equals(propertyName)) {
            // Either nullPropertyType or propertyType being Collection is enough to enter this
            // branch. getIsNullFilter, however, chooses isempty only from nullPropertyType, and it
            // logs an error and builds nothing when that field is null.
            if (Util.nullSafeEq(nullPropertyType, SearchInputDefinition.PropertyType.Collection) || Util.nullSafeEq(propertyType, SearchInputDefinition.PropertyType.Collection)) {
                // Reuses getIsNullFilter and negates its result.
                // That call may first replace propertyName with nullPropertyName.
                Filter f = Filter.not(getIsNullFilter());
                // The negated is-null filter is used as is, without an extra bundleId subquery
                // around it, because getIsNullFilter already returns a subquery filter.
                filter = f;
            } else {
                log.error("unexpected SearchInputDefinition for profile application name");
            }
        } else if ("profilePermTarget".equals(propertyName)) {
            // The not-null branches mirror getIsNullFilter one by one, with notnull in place of
            // isnull.
            Filter attrFilter = Filter.notnull("attribute");
            Filter typeFilter = Filter.eq("type", "Permission");
            Filter filterTarget = Filter.and(attrFilter, typeFilter);
            filter = Filter.subquery("id", BundleProfileRelation.class,
                    "bundleId", filterTarget);
        } else if ("profileEntAttribute".equals(propertyName)) {
            Filter attrFilter = Filter.notnull("attribute");
            Filter typeFilter = Filter.ne("type", "Permission");
            Filter filterTarget = Filter.and(attrFilter, typeFilter);
            filter = Filter.subquery("id", BundleProfileRelation.class,
                    "bundleId", filterTarget);
        } else if ("profilePermRight".equals(propertyName)) {
            Filter typeFilter = Filter.eq("type", "Permission");
            Filter valueNotNull = Filter.notnull("displayValue");
            Filter dispValueNotNull = Filter.notnull("value");
            // A permission row counts as having a right when either displayValue or value is
            // present. This is the inverse of the is-null rule, which needs both absent.
            Filter permissionFilter = Filter.or(valueNotNull, dispValueNotNull);
            Filter filterTarget = Filter.and(permissionFilter, typeFilter);
            filter = Filter.subquery("id", BundleProfileRelation.class,
                    "bundleId", filterTarget);
        } else if ("profileEntValue".equals(propertyName)) {
            Filter typeFilter = Filter.ne("type", "Permission");
            Filter valueNotNull = Filter.notnull("displayValue");
            Filter dispValueNotNull = Filter.notnull("value");
            Filter permissionFilter = Filter.or(valueNotNull, dispValueNotNull);
            // Entitlement values use the same either-column test on rows whose type is not
            // Permission.
            Filter filterTarget = Filter.and(permissionFilter, typeFilter);
            filter = Filter.subquery("id", BundleProfileRelation.class,
                    "bundleId", filterTarget);
        } else {
            // Unhandled properties are logged and left to the parent's not-null filter.
            log.warn("Unexpected property '" + propertyName + "'");
            filter = super.getNotNullFilter();
        }
        return filter;
    }

    /**
     * {@inheritDoc}
     *
     * @see BundleProfileFilterBuilder#getIsNullFilter()
     */
    @Override
    protected Filter getIsNullFilter() {
        // The result stays null for the application name when nullPropertyType is null; the error
        // is logged and no filter is built.
        Filter filter = null;
        log.debug("getIsNullFilter: " + propertyName + " is null");

        // When a separate null-check property is configured, it overwrites the inherited
        // propertyName. The branch below, any parent fallback and every later call on this builder
        // then use the substituted name. The debug line above still shows the name from before the
        // swap.
        if (nullPropertyName != null) {
            propertyName = nullPropertyName;
        }

        if (PROP_APP_NAME.equals(propertyName)) {
            if (nullPropertyType != null) {
                // Collection definitions test the application name with isempty, and any other
                // type tests it with isnull. Both results go through the same bundleId subquery.
                if (nullPropertyType.equals(SearchInputDefinition.PropertyType.Collection)) {
                    Filter appFilter = Filter.isempty("sourceApplication.name");
                    filter = Filter.subquery("id", BundleProfileRelation.class, "bundleId", appFilter);
                } else {
                    Filter appFilter = Filter.isnull("sourceApplication.name");
                    filter = Filter.subquery("id", BundleProfileRelation.class, "bundleId", appFilter);
                }
            } else {
                log.error("unexpected null nullPropertyType in profile application name SearchInputDefinition");
            }
        } else if ("profilePermTarget".equals(propertyName)) {
            // Permission targets count as missing only on Permission rows whose attribute is null.
            Filter attrFilter = Filter.isnull("attribute");
            Filter typeFilter = Filter.eq("type", "Permission");
            Filter filterTarget = Filter.and(attrFilter, typeFilter);
            filter = Filter.subquery("id", BundleProfileRelation.class,
                    "bundleId", filterTarget);
        } else if ("profileEntAttribute".equals(propertyName)) {
            Filter attrFilter = Filter.isnull("attribute");
            Filter typeFilter = Filter.ne("type", "Permission");
            Filter filterTarget = Filter.and(attrFilter, typeFilter);
            filter = Filter.subquery("id", BundleProfileRelation.class,
                    "bundleId", filterTarget);
        } else if ("profilePermRight".equals(propertyName)) {
            Filter typeFilter = Filter.eq("type", "Permission");
            Filter valueNull = Filter.isnull("displayValue");
            Filter dispValueNull = Filter.isnull("value");
            // Both displayValue and value must be null for a permission row to count as having no
            // right.
            Filter permissionFilter = Filter.and(valueNull, dispValueNull);
            Filter filterTarget = Filter.and(permissionFilter, typeFilter);
            filter = Filter.subquery("id", BundleProfileRelation.class,
                    "bundleId", filterTarget);
        } else if ("profileEntValue".equals(propertyName)) {
            Filter typeFilter = Filter.ne("type", "Permission");
            Filter valueNull = Filter.isnull("displayValue");
            Filter dispValueNull = Filter.isnull("value");
            // Entitlement values follow the same both-null rule on rows whose type is not
            // Permission.
            Filter permissionFilter = Filter.and(valueNull, dispValueNull);
            Filter filterTarget = Filter.and(permissionFilter, typeFilter);
            filter = Filter.subquery("id", BundleProfileRelation.class,
                    "bundleId", filterTarget);
        } else {
            // Unhandled properties, judged after the name swap above, are logged and left to the
            // parent.
            log.warn("Unexpected property '" + propertyName + "'");
            filter = super.getIsNullFilter();
        }
        return filter;
    }

    /**
     * {@inheritDoc}
     *
     * @see BundleProfileFilterBuilder#getInFilter()
     */
    @Override
    protected Filter getInFilter() throws GeneralException {
        Filter filter = null;
        log.debug("getInFilter: " + propertyName + " in '" + value + "'");
        // The relation branches apply only to StringList properties, and each casts value to a raw
        // List for its in condition. A value that is not a List fails the cast with
        // ClassCastException. Non-StringList properties, and StringList properties without a
        // branch (the application name among them), go to the parent.
        if (propertyType != null && propertyType.equals(SearchInputDefinition.PropertyType.StringList)) {
            if ("profilePermTarget".equals(propertyName)) {
                Filter attrFilter = Filter.in("attribute", (List)value);
                Filter typeFilter = Filter.eq("type", "Permission");
                // Membership is tested on the attribute of Permission rows only.
                Filter inTargetFilter = Filter.and(attrFilter, typeFilter);
                filter = Filter.subquery("id", BundleProfileRelation.class,
                        "bundleId", inTargetFilter);
            } else if ("profileEntAttribute".equals(propertyName)) {
                Filter attrFilter = Filter.in("attribute", (List)value);
                Filter typeFilter = Filter.ne("type", "Permission");
                Filter inTargetFilter = Filter.and(attrFilter, typeFilter);
                filter = Filter.subquery("id", BundleProfileRelation.class,
                        "bundleId", inTargetFilter);
            } else if ("profilePermRight".equals(propertyName)) {
                Filter typeFilter = Filter.eq("type", "Permission");
                Filter dispValueFilter = Filter.in("displayValue", (List)value);
                Filter valueFilter = Filter.in("value", (List)value);
                // A permission right matches when either its displayValue or its value is in the
                // list. For a list of Read and Write, a row whose value is Write matches even if
                // its displayValue is neither.
                Filter permissionFilter = Filter.or(dispValueFilter, valueFilter);
                Filter inTargetFilter = Filter.and(permissionFilter, typeFilter);
                filter = Filter.subquery("id", BundleProfileRelation.class,
                        "bundleId", inTargetFilter);
            } else if ("profileEntValue".equals(propertyName)) {
                Filter typeFilter = Filter.ne("type", "Permission");
                Filter dispValueFilter = Filter.in("displayValue", (List)value);
                Filter valueFilter = Filter.in("value", (List)value);
                // Entitlement values use the same either-column membership test on rows whose type
                // is not Permission.
                Filter permissionFilter = Filter.or(dispValueFilter, valueFilter);
                Filter inTargetFilter = Filter.and(permissionFilter, typeFilter);
                filter = Filter.subquery("id", BundleProfileRelation.class,
                        "bundleId", inTargetFilter);
            } else {
                // A StringList property with no branch here is logged as unexpected before the
                // parent builds its filter.
                log.warn("Unexpected property '" + propertyName + "'");
                filter = super.getInFilter();
            }
        } else { // not a string list property
            filter = super.getInFilter();
        }
        return filter;
    }
}
