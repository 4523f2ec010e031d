/*
 * Keeps, for each plugin name, the plugin's unpacked archive files and a URLClassLoader whose
 * single URL points into them, so classes and resources load from memory. Lookups go through load,
 * which installs a plugin from its stored Plugin object on first use, under a lock. install
 * decodes and unzips the archive, then swaps in the new files and loader and closes the old
 * loader. The static block makes spplugin URLs resolve to the handler whose connections read from
 * getFile.
 */
package branobex.plugin;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Plugin;
import branobex.plugin.protocol.spplugin.Handler;
import branobex.tools.Base64Util;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * The class loaders of the installed plugins, by plugin name. Classes a configuration names
 * together with a plugin (data extract transformers, for one) are loaded through the plugin's
 * loader. The Environment holds the one cache of the process.
 *
 * A plugin's files come from the archive its Plugin object holds; its loader reads them through
 * spplugin://NAME/PATH URLs. A plugin installed by another process (the console) is read from the
 * database the first time it is asked for.
 */
public class PluginsCache {

    private static final Log log = LogFactory.getLog(PluginsCache.class);

    static {
        // spplugin: URLs made from text anywhere in the process reach the plugins' files.
        try {
            // The factory answers only the plugin protocol; returning null for every other
            // protocol leaves the JDK's own handlers in place.
            URL.setURLStreamHandlerFactory(protocol -> Handler.PROTOCOL.equals(protocol) ? new Handler() : null);
        } catch (Error e) {
            // a factory is set already (by the container): the JDK then looks for PKG.spplugin.Handler
            String pkgs = System.getProperty("java.protocol.handler.pkgs");
            // Drops the protocol segment from the handler's package, because the JDK appends the
            // protocol name and Handler itself.
            String own = Handler.class.getPackage().getName().replace("." + Handler.PROTOCOL, "");
            // Appended with the '|' separator so that handler packages set earlier keep working.
            System.setProperty("java.protocol.handler.pkgs", Util.isNullOrEmpty(pkgs) ? own : pkgs + "|" + own);
        }
    }

    /**
     * Concurrent maps let readers in load skip the lock when the plugin is already present.
     */
    private final Map<String, ClassLoader> classLoaders = new ConcurrentHashMap<>();

    /**
     * The files of each plugin, by path.
     */
    private final Map<String, Map<String, byte[]>> _files = new ConcurrentHashMap<>();

    public PluginsCache() {
    }

    /**
     * Whether the plugin of the name is installed and cached.
     */
    public boolean isCached(String pluginName) {
        try {
            return load(pluginName) != null;
        } catch (GeneralException e) {
            log.warn("Unable to load plugin '" + pluginName + "'", e);
            return false;
        }
    }

    /**
     * The class loader of the named plugin.
     *
     * @throws GeneralException when no plugin of the name is cached
     */
    public ClassLoader getClassLoader(String pluginName) throws GeneralException {
        ClassLoader classLoader = load(pluginName);
        if (classLoader == null)
            throw new GeneralException("Plugin '" + pluginName + "' is not installed");
        return classLoader;
    }

    /**
     * The content of a file of the plugin, or null when the plugin or the file is missing.
     */
    public byte[] getFile(String pluginName, String path) throws GeneralException {
        // load runs first, so that a plugin installed by another process has its files read in
        // before the lookup.
        Map<String, byte[]> files = (load(pluginName) != null) ? _files.get(pluginName) : null;
        return (files != null && path != null) ? files.get(path) : null;
    }

    /**
     * Cache the plugin's files and a loader over them, replacing the plugin's former ones.
     *
     * @throws PluginInstallationException when the plugin holds no zip archive
     */
    public void install(Plugin plugin) throws GeneralException {
        String name = plugin.getName();
        if (Util.isNullOrEmpty(plugin.getArchive()))
            throw new PluginInstallationException("Plugin '" + name + "' holds no files");
        byte[] zip;
        try {
            // An archive that is not base64 text fails here; one that decodes but is not a zip
            // fails in readArchive.
            zip = Base64Util.decode(plugin.getArchive());
        } catch (IllegalArgumentException e) {
            throw new PluginInstallationException("The files of plugin '" + name + "' are not base64");
        }
        Map<String, byte[]> files = readArchive(zip);
        URL base;
        try {
            // Passing the handler explicitly makes this URL work whether or not the static block
            // managed to install the factory.
            base = new URL(Handler.PROTOCOL, name, -1, "/", new Handler());
        } catch (MalformedURLException e) {
            throw new PluginInstallationException("Plugin name '" + name + "' cannot be a URL host");
        }
        // The files are stored before the loader, so the new loader finds them from its first
        // read.
        _files.put(name, files);
        // The parent is the loader of this class, so plugin classes delegate to it first and can
        // see the program's classes.
        ClassLoader old = classLoaders.put(name, new URLClassLoader("plugin " + name, new URL[] { base },
                                                                     PluginsCache.class.getClassLoader()));
        // The replaced loader is closed only after the new one is in the map; a failure to close
        // is only logged.
        close(old);
        log.info("Plugin '" + name + "' loaded with " + files.size() + " files");
    }

    /**
     * Forget the plugin and release its loader.
     *
     * @throws IOException when the loader cannot be released
     */
    public void remove(String pluginName) throws IOException {
        if (pluginName == null)
            return;
        _files.remove(pluginName);
        ClassLoader classLoader = classLoaders.remove(pluginName);
        if (classLoader instanceof Closeable)
            ((Closeable) classLoader).close();
    }

    /**
     * The files of a zip archive by path, directories left out.
     */
    public static Map<String, byte[]> readArchive(byte[] zip) throws PluginInstallationException {
        Map<String, byte[]> files = new HashMap<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                // readAllBytes reads only the current entry, up to the point where the next
                // getNextEntry starts.
                if (!e.isDirectory())
                    files.put(e.getName(), in.readAllBytes());
            }
        } catch (IOException e) {
            throw new PluginInstallationException("The plugin archive is not a zip file: " + e.getMessage());
        }
        // An archive that is empty or holds only directories is refused.
        if (files.isEmpty())
            throw new PluginInstallationException("The plugin archive holds no files");
        return files;
    }

    /**
     * The plugin's loader, read from the database when not cached yet; null when not installed.
     */
    private ClassLoader load(String pluginName) throws GeneralException {
        if (pluginName == null)
            return null;
        // The unlocked read serves the common case; the second read under the lock stops two
        // threads from installing the same plugin at once.
        ClassLoader classLoader = classLoaders.get(pluginName);
        if (classLoader == null) {
            synchronized (this) {
                classLoader = classLoaders.get(pluginName);
                if (classLoader == null) {
                    // A private context is used for the database read and is released in finally,
                    // even when install fails.
                    BranoBexContext context = BranoBexFactory.createPrivateContext();
                    try {
                        Plugin plugin = context.getObjectByName(Plugin.class, pluginName);
                        // A plugin that is not in the database leaves nothing cached, so the next
                        // call looks it up again.
                        if (plugin != null) {
                            install(plugin);
                            classLoader = classLoaders.get(pluginName);
                        }
                    } finally {
                        BranoBexFactory.releasePrivateContext(context);
                    }
                }
            }
        }
        return classLoader;
    }

    private static void close(ClassLoader loader) {
        try {
            if (loader instanceof Closeable)
                ((Closeable) loader).close();
        } catch (IOException e) {
            log.warn("Unable to release a plugin loader", e);
        }
    }
}
