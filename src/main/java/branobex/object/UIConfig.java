/*
 * Reaches the one stored settings object by its fixed name and keeps the last copy read in a
 * static field that all threads share. A thread that has a context reads afresh on every call. The
 * cached copy only serves callers without a context or calls whose read fails, and it stays null
 * until a read stores something.
 */
package branobex.object;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.tools.GeneralException;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Settings of the user interface, kept in the one object named "UIConfig".
 */
@XMLClass
public class UIConfig extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    private static final Log log = LogFactory.getLog(UIConfig.class);

    /** The name of the settings object. */
    public static final String OBJ_NAME = "UIConfig";

    /** The copy last read. */
    private static volatile UIConfig _cached;

    /**
     * Package-private and null until set; getObject checks for null before using it.
     */
    Attributes<String, Object> _attributes;

    public UIConfig() {
    }

    /**
     * The settings, read through the thread's context when there is one;
     * without a context, or when reading fails, the copy last read.
     */
    public static UIConfig getUIConfig() {
        BranoBexContext context = BranoBexFactory.peekCurrentContext();
        if (context != null) {
            try {
                // The return value replaces the cache even when it is null, so a later caller
                // without a context then gets null too.
                _cached = context.getObjectByName(UIConfig.class, OBJ_NAME);
            } catch (GeneralException e) {
                log.warn("Unable to read UIConfig: " + e.getMessage());
            }
        }
        return _cached;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> atts) {
        _attributes = atts;
    }

    /** A setting, or null. */
    public Object getObject(String name) {
        // A missing map or a null name gives null instead of an exception.
        return (_attributes != null && name != null) ? _attributes.get(name) : null;
    }
}
