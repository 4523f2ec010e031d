/*
 * Turns request arguments into filters on a caller-supplied QueryOptions for searching bundle
 * profile relations; the class keeps no state besides its logger.
 * setBundleProfileRelationQueryOptions first rejects conflicting argument combinations through
 * getConflictingStateInQuery. It then walks SearchKey in declaration order, normalizes each
 * present argument through its matching enum, and adds equality, like, null-check or boolean
 * filters. A leading or trailing % switches a value to a like filter after getWildCardValue strips
 * it. The other two public methods add subquery filters on role ids, names and types.
 */
package branobex.search;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Bundle;
import branobex.object.BundleProfileRelationStep;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.tools.Util;

public class BundleProfileRelationFilterBuilder {

    private static final Log log = LogFactory.getLog(BundleProfileRelationFilterBuilder.class);

    /**
     * These are the lowercase forms of SearchKey names, which are also the keys expected in the
     * argument map; the switch and the conflict check compare against them.
     */
    private static final String REQ_PERM_TYPE = "req_perm_type";
    private static final String INHERITANCE = "inheritance";
    private static final String ENTITLEMENT = "entitlement";
    private static final String PERMISSION = "permission";
    private static final String REL2ROLE = "rel2role";
    private static final String ENT_PERM_TYPE = "ent_perm_type";
    private static final String ENT_ATTR = "ent_attr";
    private static final String ENT_VALUE = "ent_value";
    private static final String PERM_TARGET = "perm_target";
    private static final String PERM_RIGHT = "perm_right";
    private static final String ROLE_NAME = "role_name";
    private static final String ROLE_TYPE = "role_type";

    /**
     * Enum of request parameter names and corresponding column names on which the query will be built
     */
    private enum SearchKey {
        APP("sourceApplication"),
        APP_STATUS("appStatus"),
        ENT_PERM_TYPE("type"),
        ENT_ATTR("attribute"),
        ENT_VALUE("value"),
        PERM_RIGHT("value"),
        PERM_TARGET("attribute"),
        INHERITANCE("inherited"),
        REL2ROLE("N/A"),
        REQ_PERM_TYPE("N/A")
        ;

        /**
         * columnName only reaches a filter in the generic branch. ENT_VALUE and PERM_RIGHT share
         * "value", and ENT_ATTR and PERM_TARGET share "attribute", so each pair builds the same
         * filters. The "N/A" keys write their own columns.
         */
        String columnName;
        SearchKey(String columnName) {
            this.columnName = columnName;
        }
    }

    /**
     * queryValue is later parsed with Boolean.valueOf. ANY is dropped before that parse, so only
     * "TRUE" and "FALSE" reach it.
     */
    private enum Inheritance {
        ANY("ANY"),
        SELF_ONLY("FALSE"),
        INHERITED_ONLY("TRUE")
        ;

        public String queryValue;

        Inheritance(String queryValue) {
            this.queryValue = queryValue;
        }
    }

    /**
     * Each value except ANY becomes a pair of equality filters on the permitted and required
     * flags.
     */
    private enum RequiredPermitted {
        ANY, // Default
        NEITHER,
        BOTH,
        REQUIRED_ONLY,
        PERMITTED_ONLY
    }
    /**
     * Only DIRECT_ONLY, ALL_INDIRECT and SELECTED_INDIRECT add a sourceBundleId filter below.
     * DIRECT_SELECTED_INDIRECT passes validation but adds no filter here.
     */
    private enum RelationshipToRole {
        ANY, // Default
        DIRECT_ONLY,
        DIRECT_SELECTED_INDIRECT,
        ALL_INDIRECT,
        SELECTED_INDIRECT,
    }
    private enum EntitlementPermissionType {
        ANY, // Default
        ENTITLEMENT,
        PERMISSION,
    }

    /**
     * The matched name, e.g. "OK", goes unchanged into an equality filter on the appStatus column.
     */
    private enum AppStatus{
        APP_NOTFOUND,
        ENT_NOTFOUND,
        OK
    }

    /**
     * Adds up to two filters, each restricting joinColumn. The first limits it to relation ids
     * whose steps have a bundleId in roleIds. The second limits it to ids of bundles with the
     * given type. A null or empty roleIds, or a null bundleType, skips that filter.
     */
    public static void setBundleProfileRelationQuery(QueryOptions qo, Set<String> roleIds, String bundleType, String joinColumn){
        if(joinColumn == null)
            throw new IllegalArgumentException("JoinColumn is a required field");

        if(!Util.isEmpty(roleIds))
            qo.add(Filter.subquery(joinColumn,
                    BundleProfileRelationStep.class,
                    "bundleProfileRelationId",
                    Filter.in("bundleId", roleIds)
            ));
        if(bundleType != null)
            qo.add(Filter.subquery(joinColumn,
                    Bundle.class,
                    "id",
                    Filter.eq("type", bundleType)
            ));
    }

    /**
     * The role is matched by exact id or by name. Any % in the name selects a like filter, but
     * getWildCardValue strips only a leading and a trailing %. So "%admin%" searches "admin",
     * while "ad%min" stays "ad%min". With stepTo the bundle filter is wrapped so it applies to
     * this object's id through its steps; otherwise it applies to bundleId directly.
     */
    public static void setBundleProfileRelationStepSubQuery(String roleNameOrId, String roleType, QueryOptions qo, boolean stepTo) {
        if(roleNameOrId != null) {
            Filter name = Filter.or(Filter.eq("id",roleNameOrId),
                    roleNameOrId.contains("%") ? Filter.like("name", getWildCardValue(roleNameOrId)) : Filter.eq("name", roleNameOrId));
            Filter f = Filter.subquery("bundleId",
                            Bundle.class,
                            "id",
                            name
                    );
            if(stepTo)
                qo.add(Filter.subquery("id",
                        BundleProfileRelationStep.class,
                        "bundleProfileRelationId",
                        f
                ));
            else
                qo.add(f);
        }
        if(roleType != null){
            // Only the roleType filter is added in this block; the name filter was added
            // separately above, so both restrict the query when both are given.
            log.debug("Adding roleNameOrId or id and roleType lookup to filter");

            Filter f = Filter.subquery("bundleId",
                            Bundle.class,
                            "id",
                            Filter.eq("type",roleType)
                    );
            if(stepTo)
                qo.add(Filter.subquery("id",
                        BundleProfileRelationStep.class,
                        "bundleProfileRelationId",
                        f
                ));
            else
                qo.add(f);
        }
    }

    public static void setBundleProfileRelationQueryOptions(Map<String, String> argumentMap, QueryOptions qo) {
        log.debug("Creating Filter from Arguments: " + argumentMap);

        // The check runs on raw strings before any filter is added. A value rejected later in the
        // loop throws after filters for earlier keys have already been added to qo.
        if (getConflictingStateInQuery(argumentMap)) {
            log.debug("Error: Conflicting search params presented in arguments" + argumentMap);
            throw new IllegalArgumentException();
        }

        // Generating qo using enums
        Arrays.stream(SearchKey.values()).forEach(searchKey -> {

            // Argument keys are lowercase enum names, so ENT_PERM_TYPE is read from
            // "ent_perm_type"; absent keys are skipped.
            String searchValue = argumentMap.get(searchKey.name().toLowerCase(Locale.ROOT));

            if (searchValue != null) {
                // Perform any query value conversion if necessary
                switch (searchKey.name().toLowerCase(Locale.ROOT)) {
                    case REL2ROLE:    //do not convert
                        // Matching is case-insensitive, and an unknown value becomes null, which
                        // the check below rejects. APP, ENT_ATTR, ENT_VALUE, PERM_RIGHT and
                        // PERM_TARGET have no case and keep their raw value.
                        searchValue = getQueryValueByParam(RelationshipToRole.class, searchValue).map(Enum::name).orElse(null);
                        break;
                    case ENT_PERM_TYPE://do not convert
                        searchValue = getQueryValueByParam(EntitlementPermissionType.class, searchValue).map(Enum::name).orElse(null);
                        break;
                    case REQ_PERM_TYPE://do not convert
                        searchValue = getQueryValueByParam(RequiredPermitted.class, searchValue).map(Enum::name).orElse(null);
                        break;
                    case INHERITANCE: // converted value
                        // For example, "self_only" becomes "FALSE", "inherited_only" becomes
                        // "TRUE" and "any" becomes "ANY".
                        searchValue = getQueryValueByParam(Inheritance.class, searchValue)
                                .map(inheritance -> inheritance.queryValue)
                                .orElse(null);
                        break;
                    case "app_status":  // Do not convert
                        searchValue = getQueryValueByParam(AppStatus.class, searchValue).map(Enum::name).orElse(null);
                        break;
                }
                // Check if valid enum/value available
                if (searchValue == null || searchValue.equalsIgnoreCase("ANY")) {
                    // Null here means an unrecognized enum value and throws. ANY means no
                    // restriction, so nothing is added.
                    if (!"ANY".equalsIgnoreCase(searchValue)) {
                        log.debug("Error: Unable to add invalid value [" +
                                    argumentMap.get(searchKey.name().toLowerCase(Locale.ROOT)) + "]" + " Column: [" + searchKey.columnName + "]");
                        throw new IllegalArgumentException();
                    }
                } else {
                    if (searchKey == SearchKey.INHERITANCE)
                        qo.add(Filter.eq(searchKey.columnName, Boolean.valueOf(searchValue)));
                    else if (searchKey == SearchKey.REQ_PERM_TYPE) {
                        // For example, REQUIRED_ONLY adds permitted = false and required = true.
                        if ("BOTH".equalsIgnoreCase(searchValue)) {
                            qo.add(Filter.eq("permitted", true));
                            qo.add(Filter.eq("required", true));
                        } else if ("NEITHER".equalsIgnoreCase(searchValue)) {
                            qo.add(Filter.eq("permitted", false));
                            qo.add(Filter.eq("required", false));
                        } else if ("REQUIRED_ONLY".equalsIgnoreCase(searchValue)) {
                            qo.add(Filter.eq("permitted", false));
                            qo.add(Filter.eq("required", true));
                        } else if ("PERMITTED_ONLY".equalsIgnoreCase(searchValue)) {
                            qo.add(Filter.eq("permitted", true));
                            qo.add(Filter.eq("required", false));
                        }
                    } else if (searchKey == SearchKey.REL2ROLE) {
                        // A direct relation has no source bundle, while either indirect choice
                        // requires one.
                        if (searchValue.equalsIgnoreCase(RelationshipToRole.DIRECT_ONLY.name())) {// (sourceBundle is "null")
                            qo.add(Filter.isnull("sourceBundleId"));
                        } else if (searchValue.equalsIgnoreCase(RelationshipToRole.ALL_INDIRECT.name())
                                || searchValue.equalsIgnoreCase(RelationshipToRole.SELECTED_INDIRECT.name())) {// NOT NULL indirect
                            qo.add(Filter.notnull("sourceBundleId"));
                        }
                    } else if (searchKey == SearchKey.ENT_PERM_TYPE) {
                        // ENTITLEMENT covers every type other than "Permission", so it uses a
                        // not-equal filter.
                        if (searchValue.equalsIgnoreCase(EntitlementPermissionType.PERMISSION.name()))// (type equal "Permission")
                            qo.add(Filter.eq("type", "Permission"));
                        else if (searchValue.equalsIgnoreCase(EntitlementPermissionType.ENTITLEMENT.name())) {// (type does not equal "Permission")
                            qo.add(Filter.ne("type", "Permission"));
                        }
                    }
                    else if (searchKey.name().equalsIgnoreCase("app")) {
                        // The value may be either the application's id or its name.
                        qo.add(Filter.or(Filter.eq("sourceApplication.id", searchValue), Filter.eq("sourceApplication.name", searchValue)));
                    }
                    else {
                        log.debug("Adding Column: [" + searchKey.columnName + "] Value: [" + searchValue + "]" + " to filter");
                        if(searchKey.columnName.equalsIgnoreCase("value")){
                            // Both value and displayValue are searched. For example, "%read"
                            // becomes like "read" on each column. Without wildcards,
                            // getWildCardValue leaves the value unchanged, so both branches
                            // compare the same string.
                            qo.add( searchValue.startsWith("%") || searchValue.endsWith("%") ? Filter.or(
                                    Filter.like("value", getWildCardValue(searchValue)),
                                    Filter.like("displayValue", getWildCardValue(searchValue))) :
                                    Filter.or(
                                            Filter.eq("value", getWildCardValue(searchValue)),
                                            Filter.eq("displayValue", searchValue)
                                    ));

                        } else {
                            // For example, ent_attr "member%" becomes like "member" on attribute,
                            // and app_status "ok" becomes an equality on appStatus with "OK".
                            qo.add(
                                    (!searchValue.startsWith("%") && !searchValue.endsWith("%")) ?
                                            Filter.eq(searchKey.columnName, searchValue) : Filter.like(searchKey.columnName, getWildCardValue(searchValue))
                            );
                        }
                    }
                }
            }
        });
    }

    /**
     * At most one % is removed from each end, so "%%x" yields "%x". A lone "%" yields an empty
     * string, because the emptied value no longer ends with %.
     */
    private static String getWildCardValue(String value) {
        if(value.startsWith("%")) value = value.substring(1);
        if(value.endsWith("%")) value = value.substring(0, value.length() - 1);
        return value;
    }

    /**
     * The first constant whose name matches case-insensitively wins; if none matches, the result
     * is empty.
     */
    private static <E extends Enum<E>> Optional<E> getQueryValueByParam(Class<E> enumClass, String paramValue) {
        return Arrays.stream(enumClass.getEnumConstants())
                .filter(o -> o.name().equalsIgnoreCase(paramValue))
                .findFirst();
    }

    private static boolean getConflictingStateInQuery(Map<String, String> argumentMap) {

        // Returns true when the arguments conflict. The raw strings are checked here, not the
        // normalized enum values.
        String type = argumentMap.get(ENT_PERM_TYPE);
        String rel2role = argumentMap.get(REL2ROLE);

        List<String> entitlementValues = Arrays.asList(ENT_ATTR, ENT_VALUE);
        List<String> permissionValues = Arrays.asList(PERM_RIGHT, PERM_TARGET);

        boolean permissionParams = permissionValues.stream().anyMatch(s -> argumentMap.get(s) != null);
        boolean entitlementParams = entitlementValues.stream().anyMatch(s -> argumentMap.get(s) != null);

        // A missing key defaults to "ANY", so only an explicit non-ANY value counts. That includes
        // values the main loop later rejects.
        boolean inheritanceParam = !argumentMap.getOrDefault(INHERITANCE, "ANY").equalsIgnoreCase("ANY");
        boolean reqPermParam = !argumentMap.getOrDefault(REQ_PERM_TYPE, "ANY").equalsIgnoreCase("ANY");

        // ANY, DIRECT_ONLY and ALL_INDIRECT for rel2role exclude inheritance and
        // required/permitted filters. An absent rel2role, SELECTED_INDIRECT or
        // DIRECT_SELECTED_INDIRECT allows them.
        if (rel2role != null && (rel2role.equalsIgnoreCase(RelationshipToRole.ANY.name())
                || rel2role.equalsIgnoreCase(RelationshipToRole.DIRECT_ONLY.name())
                || rel2role.equalsIgnoreCase(RelationshipToRole.ALL_INDIRECT.name()))
                && (inheritanceParam || reqPermParam))
            return true;

        // For example, ent_perm_type "permission" with ent_attr set conflicts. With no type, or
        // any other value, conflict arises only when both entitlement and permission fields
        // appear.
        if (ENTITLEMENT.equalsIgnoreCase(type)) {
            return permissionParams;
        } else if (PERMISSION.equalsIgnoreCase(type)) {
            return entitlementParams;
        } else {
            return permissionParams && entitlementParams;
        }
    }
}
