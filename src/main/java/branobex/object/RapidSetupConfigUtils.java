/*
 * Reads Rapid Setup settings by walking a comma-separated key path through the nested maps of the
 * cached Configuration. Returns null as soon as a step is missing or is not a map.
 */
package branobex.object;

import java.util.Map;

import branobex.tools.Util;

/**
 * Reads the Rapid Setup settings, kept in the Configuration named "RapidSetup" as nested
 * maps (for example workflow → requester).
 */
public class RapidSetupConfigUtils {

    /**
     * Name of the Configuration that holds the Rapid Setup settings.
     */
    public static final String CONFIG_NAME = "RapidSetup";

    /**
     * Setting that turns Rapid Setup on.
     */
    public static final String ENABLED = "enabled";

    /**
     * Private, since only static lookups are offered.
     */
    private RapidSetupConfigUtils() {
    }

    /**
     * True when the Rapid Setup configuration exists and is turned on.
     */
    public static boolean isEnabled() {
        // Util.otob receives null when the configuration or the setting is absent.
        return Util.otob(get(ENABLED));
    }

    /**
     * The setting at a comma-separated path of keys into the nested maps, as text; null
     * when any step of the path is missing.
     */
    public static String getString(String path) {
        Object value = get(path);
        return (value != null) ? value.toString() : null;
    }

    private static Object get(String path) {
        Configuration config = Configuration.getCachedConfig(CONFIG_NAME);
        if (config == null || path == null)
            return null;
        Object current = config.getAttributes();
        // Each key is trimmed, so "workflow, requester" reads the requester entry inside the
        // workflow map. String.split drops trailing empty keys, so a trailing comma adds no step.
        for (String key : path.split(",")) {
            // A step that lands on a value that is not a map, null included, ends the walk with
            // null.
            if (!(current instanceof Map))
                return null;
            current = ((Map<?, ?>) current).get(key.trim());
        }
        return current;
    }
}
