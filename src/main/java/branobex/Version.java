/*
 * Answers, through static checks, whether each optional feature is on. Every public check passes
 * its flag name to one private lookup, which calls Configuration.getSystemConfig() again on every
 * call and holds no value of its own, so a changed configuration is seen at the next call.
 */
package branobex;

import branobex.object.Configuration;

/**
 * Which optional features this installation runs. Each feature is switched on
 * by a flag in the system configuration; with no system configuration stored
 * every feature is off.
 */
public class Version {

    public static final String ATT_CAM_ENABLED = "camEnabled";
    public static final String ATT_ACCESS_HISTORY_ENABLED = "accessHistoryEnabled";
    public static final String ATT_LCM_ENABLED = "lcmEnabled";
    public static final String ATT_PAM_ENABLED = "pamEnabled";

    private Version() {
    }

    /**
     * True when cloud access management is enabled.
     */
    public static boolean isCAMEnabled() {
        return isEnabled(ATT_CAM_ENABLED);
    }

    /**
     * True when access history is enabled.
     */
    public static boolean isAccessHistoryEnabled() {
        return isEnabled(ATT_ACCESS_HISTORY_ENABLED);
    }

    /**
     * True when lifecycle manager is enabled.
     */
    public static boolean isLCMEnabled() {
        return isEnabled(ATT_LCM_ENABLED);
    }

    /**
     * True when privileged account management is enabled.
     */
    public static boolean isPAMEnabled() {
        return isEnabled(ATT_PAM_ENABLED);
    }

    private static boolean isEnabled(String flag) {
        Configuration config = Configuration.getSystemConfig();
        // A missing system configuration yields false rather than an exception, so every check is
        // off until one is stored.
        return config != null && config.getBoolean(flag);
    }
}
