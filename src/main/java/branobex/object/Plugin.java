/*
 * Stores an installed plugin as XML: its files as one base64 zip text and its list of settings,
 * with a lookup of a setting by name.
 */
package branobex.object;

import java.util.List;

import branobex.plugin.Setting;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * An installed plugin and the settings it was configured with.
 */
@XMLClass
public class Plugin extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * How a class exported by a plugin may be used. UNCHECKED classes may be
     * instantiated by any caller, without checking what they implement.
     */
    public enum ClassExportType {
        UNCHECKED
    }

    /**
     * May be null, in which case getSetting gives null for every name.
     */
    List<Setting> _settings;

    /**
     * The plugin's files (its classes and resources), a zip archive in base64.
     */
    String _archive;

    public Plugin() {
    }

    /**
     * Written as its own element, so the long base64 text is not an attribute value.
     */
    @XMLProperty(mode = SerializationMode.ELEMENT)
    public String getArchive() {
        return _archive;
    }

    public void setArchive(String archive) {
        _archive = archive;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Setting> getSettings() {
        return _settings;
    }

    public void setSettings(List<Setting> settings) {
        _settings = settings;
    }

    /**
     * The setting with the given name, or null.
     */
    public Setting getSetting(String name) {
        if (_settings != null && name != null) {
            // Linear scan in list order; null entries are skipped and the first setting with the
            // name wins.
            for (Setting s : _settings) {
                if (s != null && name.equals(s.getName()))
                    return s;
            }
        }
        return null;
    }
}
