/*
 * Looks up the setting definitions for an activity collector type in a shared configuration
 * object, read from the thread's current context. It tolerates any missing or wrongly typed part
 * by returning an empty list rather than failing.
 */
package branobex.activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import branobex.api.BranoBexFactory;
import branobex.connector.DefaultApplicationFactory;
import branobex.object.AttributeDefinition;
import branobex.object.Configuration;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * The activity collectors that read account activity. The definitions of each collector type's
 * settings are kept in the Configuration "ConnectorRegistry", under
 * "activityCollectorConfigAttributes": a map from collector type to its list of definitions.
 */
public class ActivityCollectorFactory {

    public static final String ATT_COLLECTOR_CONFIG_ATTRIBUTES = "activityCollectorConfigAttributes";

    /**
     * The definitions of the settings of the collector type, read through the thread's
     * context; empty when the type is unknown or defines none.
     */
    public static List<AttributeDefinition> getDefaultConfigAttributes(String collectorType) throws GeneralException {
        List<AttributeDefinition> definitions = new ArrayList<>();
        // A null or empty type returns the empty list before any lookup.
        if (Util.isNullOrEmpty(collectorType))
            return definitions;
        Configuration registry = BranoBexFactory.getCurrentContext()
            .getObjectByName(Configuration.class, DefaultApplicationFactory.CONNECTOR_REGISTRY);
        // A missing registry object gives null here, and the instanceof test below then fails,
        // leaving the list empty.
        Object byType = (registry != null) ? registry.get(ATT_COLLECTOR_CONFIG_ATTRIBUTES) : null;
        // The stored value is untyped, so each level is checked with instanceof; a value of
        // another type simply yields no definitions.
        if (byType instanceof Map) {
            Object list = ((Map<?, ?>) byType).get(collectorType);
            if (list instanceof Iterable) {
                for (Object definition : (Iterable<?>) list) {
                    // Entries that are not AttributeDefinition are skipped, so the result holds
                    // only the usable ones in stored order.
                    if (definition instanceof AttributeDefinition)
                        definitions.add((AttributeDefinition) definition);
                }
            }
        }
        return definitions;
    }
}
