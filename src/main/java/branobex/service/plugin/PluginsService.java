/*
 * Installs and removes plugins. installPlugin reads a zip archive and takes the Plugin's name from
 * its manifest. It then embeds the whole archive in the Plugin element as base64 text, writes the
 * document back to XML with toXml, hands that XML to Importer, and asks the PluginsCache to load
 * the stored Plugin. uninstallPlugin first releases the cache's hold on the plugin, then deletes
 * the plugin's ServiceDefinitions and the Plugin itself in one commit. installPlugin calls
 * uninstallPlugin to undo an import whose classes fail to load, and both methods find the plugin
 * by its name.
 */
package branobex.service.plugin;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import branobex.api.BranoBexContext;
import branobex.object.Plugin;
import branobex.object.ServiceDefinition;
import branobex.plugin.PluginInstallationException;
import branobex.plugin.PluginsCache;
import branobex.server.Importer;
import branobex.tools.Base64Util;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Manages the installed plugins.
 *
 * A plugin is a zip archive: its classes and resources, and at its top
 * {@value #MANIFEST}, an import file holding the {@code <Plugin>} (its name and
 * settings) and the objects that come with it, such as the ServiceDefinitions
 * of its services (naming the plugin in their attribute {@value #ATT_PLUGIN_NAME}).
 * Its REST resources are named in its META-INF/services file of
 * branobex.rest.plugin.BasePluginResource.
 */
public class PluginsService {

    private static final Log log = LogFactory.getLog(PluginsService.class);

    /**
     * The import file at the top of a plugin archive.
     */
    public static final String MANIFEST = "manifest.xml";

    /**
     * ServiceDefinition attribute naming the plugin whose class runs the service.
     */
    public static final String ATT_PLUGIN_NAME = "pluginName";

    private final BranoBexContext _context;

    public PluginsService(BranoBexContext context) {
        _context = context;
    }

    /**
     * Install a plugin archive: import its manifest with the archive kept on the
     * Plugin, then load it into the cache.
     *
     * @throws PluginInstallationException when the archive has no manifest naming a plugin,
     *         the plugin is installed already, or its classes do not load
     */
    public Plugin installPlugin(byte[] zip, PluginsCache cache) throws GeneralException {
        // The archive is read into a map from entry to content, and the manifest is looked up by
        // the exact key MANIFEST.
        Map<String, byte[]> files = PluginsCache.readArchive(zip);
        byte[] manifest = files.get(MANIFEST);
        if (manifest == null)
            throw new PluginInstallationException("The plugin archive has no " + MANIFEST);

        Document doc;
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // The parser loads no external DTD and leaves entity references unexpanded; any setup
            // or parse failure is reported as the manifest not being XML.
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            dbf.setExpandEntityReferences(false);
            doc = dbf.newDocumentBuilder().parse(new InputSource(
                new StringReader(new String(manifest, StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new PluginInstallationException(MANIFEST + " is not XML: " + e.getMessage());
        }
        NodeList plugins = doc.getElementsByTagName(Plugin.class.getSimpleName());
        // Exactly one Plugin element is required: none or several leave name null. A Plugin with
        // no name attribute gives the empty string that DOM getAttribute returns for a missing
        // attribute. All three cases end in the same exception.
        String name = (plugins.getLength() == 1) ? ((Element) plugins.item(0)).getAttribute("name") : null;
        if (Util.isNullOrEmpty(name))
            throw new PluginInstallationException(MANIFEST + " must hold one Plugin with a name");
        // Checked before anything is imported, so installing a name a second time changes nothing
        // stored.
        if (_context.getObjectByName(Plugin.class, name) != null)
            throw new PluginInstallationException("Plugin '" + name + "' is already installed");

        // The whole zip, not just the manifest, goes as base64 text into an Archive child of the
        // Plugin element, so the imported Plugin carries the archive it came from.
        Element archive = doc.createElement("Archive");
        archive.setTextContent(Base64Util.encodeBytes(zip));
        plugins.item(0).appendChild(archive);
        // The edited DOM is serialized back to a string because importXml takes the XML as text.
        new Importer(_context).importXml(toXml(doc));

        // Read back by name, so the cache gets the Plugin as the import stored it rather than the
        // DOM element.
        Plugin plugin = _context.getObjectByName(Plugin.class, name);
        try {
            if (cache != null)
                cache.install(plugin);
        } catch (GeneralException e) {
            // Undoes the import with force set, so the stored objects are removed even if the
            // cache cannot release the plugin's files; the load failure is then rethrown to the
            // caller.
            uninstallPlugin(plugin, true, cache);
            throw e;
        }
        log.info("Installed plugin '" + name + "'");
        return plugin;
    }

    /**
     * Uninstall a plugin: release the class loader the cache holds for it (closing
     * the plugin's files) and delete the Plugin object with its settings and the
     * ServiceDefinitions of its services.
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

        // The cache is released before anything is deleted. With force false, an IOException here
        // stops the uninstall while the Plugin and its ServiceDefinitions are still stored.
        if (cache != null) {
            try {
                cache.remove(name);
            } catch (IOException e) {
                if (!force)
                    throw new GeneralException("Unable to release the files of plugin '" + name + "'", e);
                log.warn("Unable to release the files of plugin '" + name + "'", e);
            }
        }

        // Looks up by id when the given Plugin has one, else by name, so a Plugin known only by
        // its name can still be removed.
        Plugin stored = plugin.getId() != null ? _context.getObjectById(Plugin.class, plugin.getId()) : null;
        if (stored == null)
            stored = _context.getObjectByName(Plugin.class, name);
        if (stored == null)
            throw new GeneralException("Plugin '" + name + "' is not installed");
        try {
            // Every ServiceDefinition is scanned; one is deleted only when its pluginName
            // attribute equals this name exactly, case included.
            for (ServiceDefinition def : _context.getObjects(ServiceDefinition.class)) {
                if (name.equals(def.getString(ATT_PLUGIN_NAME)))
                    _context.removeObject(def);
            }
            _context.removeObject(stored);
            // One commit covers the ServiceDefinition deletions and the Plugin deletion; a failure
            // rolls all of them back before the exception is rethrown.
            _context.commitTransaction();
        } catch (GeneralException e) {
            _context.rollbackTransaction();
            throw e;
        }
        log.info("Uninstalled plugin '" + name + "'");
    }

    private static String toXml(Document doc) throws GeneralException {
        try {
            TransformerFactory tf = TransformerFactory.newInstance();
            // An empty string allows no protocol for external DTD access during the transform.
            tf.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
            Transformer t = tf.newTransformer();
            StringWriter w = new StringWriter();
            // The document element, not the Document node, is copied by a default identity
            // Transformer.
            t.transform(new DOMSource(doc.getDocumentElement()), new StreamResult(w));
            return w.toString();
        } catch (Exception e) {
            throw new GeneralException("Unable to write " + MANIFEST + ": " + e.getMessage(), e);
        }
    }
}
