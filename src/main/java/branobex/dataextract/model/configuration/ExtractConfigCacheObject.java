/*
 * Holds the extract configuration caches: two maps keyed by string and a set of strings, each
 * created empty in the constructor. The getters return the live collections, so callers fill and
 * read them in place.
 */
package branobex.dataextract.model.configuration;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Wrapper that contains all of the extract configuration caches.
 */
public class ExtractConfigCacheObject {

    private final Map<String, DataExtractConfig> dataExtractConfigMap;
    private final Map<String, TransformationConfig> transformationConfigMap;
    private final Set<String> activeConfigSet;

    public ExtractConfigCacheObject() {
        dataExtractConfigMap = new HashMap<>();
        transformationConfigMap = new HashMap<>();
        activeConfigSet = new HashSet<>();
    }

    /**
     * Returns the same map on every call, so changes made through it persist in this object.
     */
    public Map<String, DataExtractConfig> getDataExtractConfigMap() {
        return dataExtractConfigMap;
    }

    public Map<String, TransformationConfig> getTransformationConfigMap() {
        return transformationConfigMap;
    }

    public Set<String> getActiveConfigSet() {
        return activeConfigSet;
    }
}
