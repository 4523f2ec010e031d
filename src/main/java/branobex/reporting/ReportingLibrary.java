/*
 * Holds static helpers for the report data sources; the private constructor prevents instances.
 */
package branobex.reporting;

import java.util.List;

import branobex.tools.Util;

/**
 * Helpers shared by the report data sources.
 */
public class ReportingLibrary {

    private ReportingLibrary() {
    }

    /**
     * True when none of the role report's criteria is given: no applications, role type,
     * entitlement attributes or values, permission targets or rights, nor relationships.
     */
    public static boolean isAllOptionsEmpty(List<String> applications, String profileType,
                                            List<String> entitlementAttributes, List<String> entitlementValues,
                                            List<String> permissionTargets, List<String> permissionRights,
                                            String relationships) {
        // All seven criteria must be empty for true; a single given criterion, such as one
        // application name, makes the result false.
        return Util.isEmpty(applications) && Util.isNullOrEmpty(profileType)
            && Util.isEmpty(entitlementAttributes) && Util.isEmpty(entitlementValues)
            && Util.isEmpty(permissionTargets) && Util.isEmpty(permissionRights)
            && Util.isNullOrEmpty(relationships);
    }
}
