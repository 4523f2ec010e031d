package branobex.plugin;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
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
            URL.setURLStreamHandlerFactory(protocol -> Handler.PROTOCOL.equals(protocol) ? new Handler() : null);
        } catch (Error e) {
            // a factory is set already (by the container): the JDK then looks for PKG.spplugin.Handler
            String pkgs = System.getProperty("java.protocol.handler.pkgs");
            String own = Handler.class.getPackage().getName().replace("." + Handler.PROTOCOL, "");
            System.setProperty("java.protocol.handler.pkgs", Util.isNullOrEmpty(pkgs) ? own : pkgs + "|" + own);
        }
    }

    /**
     * One installed plugin: its files by path and the loader reading them.
     */
    private static class Entry {
        final Map<String, byte[]> files;
        final URLClassLoader loader;
        final List<String> restResources;

        Entry(Map<String, byte[]> files, URLClassLoader loader, List<String> restResources) {
            this.files = files;
            this.loader = loader;
            this.restResources = restResources;
        }
    }

    private final Map<String, Entry> _entries = new ConcurrentHashMap<>();

    public PluginsCache() {
    }

    /**
     * Whether the plugin of the name is installed and cached.
     */
    public boolean isCached(String pluginName) {
        try {
            return entry(pluginName) != null;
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
        Entry entry = entry(pluginName);
        if (entry == null)
            throw new GeneralException("Plugin '" + pluginName + "' is not installed");
        return entry.loader;
    }

    /**
     * The content of a file of the plugin, or null when the plugin or the file is missing.
     */
    public byte[] getFile(String pluginName, String path) throws GeneralException {
        Entry entry = entry(pluginName);
        return (entry != null && path != null) ? entry.files.get(path) : null;
    }

    /**
     * The REST resource classes of every installed plugin, loaded through their plugins.
     */
    public List<Class<?>> getRestResourceClasses() throws GeneralException {
        List<Class<?>> classes = new ArrayList<>();
        BranoBexContext context = BranoBexFactory.createPrivateContext();
        try {
            for (Plugin plugin : context.getObjects(Plugin.class)) {
                Entry entry = entry(plugin.getName());
                for (String name : Util.safeIterable(entry.restResources))
                    classes.add(loadClass(plugin.getName(), entry.loader, name));
            }
        } finally {
            BranoBexFactory.releasePrivateContext(context);
        }
        return classes;
    }

    /**
     * Cache the plugin's files and a loader over them, replacing the plugin's former ones; its
     * REST resource classes must load.
     *
     * @throws PluginInstallationException when the archive is no zip or a class does not load
     */
    public void install(Plugin plugin) throws GeneralException {
        String name = plugin.getName();
        if (Util.isNullOrEmpty(plugin.getArchive()))
            throw new PluginInstallationException("Plugin '" + name + "' holds no files");
        byte[] zip;
        try {
            zip = Base64Util.decode(plugin.getArchive());
        } catch (IllegalArgumentException e) {
            throw new PluginInstallationException("The files of plugin '" + name + "' are not base64");
        }
        Map<String, byte[]> files = readArchive(zip);
        URL base;
        try {
            base = new URL(Handler.PROTOCOL, name, -1, "/", new Handler());
        } catch (MalformedURLException e) {
            throw new PluginInstallationException("Plugin name '" + name + "' cannot be a URL host");
        }
        URLClassLoader loader = new URLClassLoader("plugin " + name, new URL[] { base },
                                                   PluginsCache.class.getClassLoader());
        List<String> rest = plugin.getRestResources() != null
            ? new ArrayList<>(plugin.getRestResources()) : Collections.emptyList();
        Entry entry = new Entry(files, loader, rest);
        Entry old = _entries.put(name, entry);
        try {
            for (String cls : rest)
                loadClass(name, loader, cls);
        } catch (GeneralException e) {
            _entries.remove(name, entry);
            close(loader);
            if (old != null)
                _entries.put(name, old);
            throw e;
        }
        if (old != null)
            close(old.loader);
        log.info("Plugin '" + name + "' loaded with " + files.size() + " files");
    }

    /**
     * Forget the plugin and release its loader.
     *
     * @throws IOException when the loader cannot be released
     */
    public void remove(String pluginName) throws IOException {
        Entry entry = (pluginName != null) ? _entries.remove(pluginName) : null;
        if (entry != null)
            entry.loader.close();
    }

    /**
     * The files of a zip archive by path, directories left out.
     */
    public static Map<String, byte[]> readArchive(byte[] zip) throws PluginInstallationException {
        Map<String, byte[]> files = new HashMap<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                if (!e.isDirectory())
                    files.put(e.getName(), in.readAllBytes());
            }
        } catch (IOException e) {
            throw new PluginInstallationException("The plugin archive is not a zip file: " + e.getMessage());
        }
        if (files.isEmpty())
            throw new PluginInstallationException("The plugin archive holds no files");
        return files;
    }

    /**
     * The cached entry, read from the database when not cached yet; null when not installed.
     */
    private Entry entry(String pluginName) throws GeneralException {
        if (pluginName == null)
            return null;
        Entry entry = _entries.get(pluginName);
        if (entry == null) {
            BranoBexContext context = BranoBexFactory.createPrivateContext();
            try {
                Plugin plugin = context.getObjectByName(Plugin.class, pluginName);
                if (plugin != null) {
                    install(plugin);
                    entry = _entries.get(pluginName);
                }
            } finally {
                BranoBexFactory.releasePrivateContext(context);
            }
        }
        return entry;
    }

    private static Class<?> loadClass(String pluginName, ClassLoader loader, String name)
        throws PluginInstallationException {
        try {
            return Class.forName(name, false, loader);
        } catch (ClassNotFoundException | LinkageError e) {
            throw new PluginInstallationException("Plugin '" + pluginName + "' has no class " + name + ": " + e);
        }
    }

    private static void close(URLClassLoader loader) {
        try {
            loader.close();
        } catch (IOException e) {
            log.warn("Unable to release a plugin loader", e);
        }
    }
}
