package branobex.plugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import branobex.tools.GeneralException;

/**
 * The class loaders of the installed plugins, by plugin name. Classes a configuration names
 * together with a plugin (data extract transformers, for one) are loaded through the plugin's
 * loader. The Environment holds the one cache of the process.
 */
public class PluginsCache {

    private final Map<String, ClassLoader> classLoaders = new ConcurrentHashMap<>();

    public PluginsCache() {
    }

    /**
     * Whether the plugin of the name is installed and cached.
     */
    public boolean isCached(String pluginName) {
        return pluginName != null && classLoaders.containsKey(pluginName);
    }

    /**
     * The class loader of the named plugin.
     *
     * @throws GeneralException when no plugin of the name is cached
     */
    public ClassLoader getClassLoader(String pluginName) throws GeneralException {
        ClassLoader classLoader = (pluginName != null) ? classLoaders.get(pluginName) : null;
        if (classLoader == null)
            throw new GeneralException("Plugin '" + pluginName + "' is not installed");
        return classLoader;
    }
}
