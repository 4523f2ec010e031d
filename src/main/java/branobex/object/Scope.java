/*
 * Adds a display name to the inherited name and derives the label to show from the two.
 */
package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A part of the organisation that objects are assigned to, limiting who
 * may see and control them.
 */
@XMLClass
public class Scope extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    String _displayName;

    public Scope() {
    }

    @XMLProperty
    public String getDisplayName() {
        return _displayName;
    }

    public void setDisplayName(String s) {
        _displayName = s;
    }

    /** The display name when there is one, else the name. */
    public String getDisplayableName() {
        // A null or whitespace-only display name falls back to the inherited name; otherwise the
        // display name is returned untrimmed.
        return (_displayName != null && _displayName.trim().length() > 0) ? _displayName : getName();
    }
}
