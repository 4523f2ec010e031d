/*
 * Holds an unmodifiable map of all policies by name and rebuilds it from the database on each
 * forceRefresh. The volatile field is replaced only after the new map is fully built. A reader
 * therefore sees the whole old map or the whole new one, never one that is half filled.
 */
package branobex.api;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Policy;
import branobex.tools.GeneralException;

/**
 * The policies as last read from the database, fully loaded so they can be
 * used outside the session that read them. Code that changes policies calls
 * forceRefresh so that the new definitions replace the old ones at once.
 */
public class PolicyCache {

    private static final Log log = LogFactory.getLog(PolicyCache.class);

    /**
     * The policies by name; replaced whole on each refresh.
     */
    private static volatile Map<String, Policy> policies = Collections.emptyMap();

    private PolicyCache() {
    }

    /**
     * Read every policy again and replace the cached ones with them.
     */
    public static void forceRefresh(BranoBexContext context) throws GeneralException {
        List<Policy> list = context.getObjects(Policy.class);
        Map<String, Policy> fresh = new LinkedHashMap<String, Policy>();
        for (Policy policy : list) {
            // Each policy is loaded before the map is published, so it can be read after the
            // session that fetched it ends. If two policies share a name, the later one replaces
            // the earlier.
            policy.load();
            fresh.put(policy.getName(), policy);
        }
        policies = Collections.unmodifiableMap(fresh);
        log.debug("Policy cache refreshed with " + fresh.size() + " policies");
    }
}
