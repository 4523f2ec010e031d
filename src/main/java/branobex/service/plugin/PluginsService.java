package branobex.service.plugin;

import java.io.Closeable;
import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.object.Plugin;
import branobex.plugin.PluginsCache;
import branobex.tools.GeneralException;

/**
 * Manages the installed plugins.
 */
public class PluginsService {

    private static final Log log = LogFactory.getLog(PluginsService.class);

    private final BranoBexContext _context;

    public PluginsService(BranoBexContext context) {
        _context = context;
    }

    /**
     * Uninstall a plugin: release the class loader the cache holds for it (closing
     * the plugin's files) and delete the Plugin object with its settings.
     *
     * @param plugin the plugin to remove
     * @param force when true the plugin is deleted even if its class loader
     *        cannot be released; when false that failure stops the uninstall
     * @param cache the plugin cache of the process, may be null
     * @throws GeneralException when the plugin is missing or cannot be removed
     */
    public void uninstallPlugin(Plugin plugin, boolean force, PluginsCache cache) throws GeneralException {
        if (plugin == null)
            throw new GeneralException("No plugin to uninstall");
        String name = plugin.getName();

        if (cache != null && cache.isCached(name)) {
            ClassLoader loader = cache.getClassLoader(name);
            if (loader instanceof Closeable) {
                try {
                    ((Closeable) loader).close();
                } catch (IOException e) {
                    if (!force)
                        throw new GeneralException("Unable to release the files of plugin '" + name + "'", e);
                    log.warn("Unable to release the files of plugin '" + name + "'", e);
                }
            }
        }

        Plugin stored = plugin.getId() != null ? _context.getObjectById(Plugin.class, plugin.getId()) : null;
        if (stored == null)
            stored = _context.getObjectByName(Plugin.class, name);
        if (stored == null)
            throw new GeneralException("Plugin '" + name + "' is not installed");
        try {
            _context.removeObject(stored);
            _context.commitTransaction();
        } catch (GeneralException e) {
            _context.rollbackTransaction();
            throw e;
        }
        log.info("Uninstalled plugin '" + name + "'");
    }
}
