/*
 * Holds the name, display name and description of one role type plus two prohibition flags, all
 * serialized as XML properties. getDisplayableName derives the label shown for the type from the
 * display name and the name.
 */
package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A kind of role (business, IT, organizational ...) as the role
 * ObjectConfig defines it, with whether roles of the kind may be assigned
 * by hand or by assignment rules.
 */
@XMLClass
public class RoleTypeDefinition extends branobex.tools.xml.AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    String _name;
    String _displayName;
    String _description;
    boolean _noManualAssignment;
    /**
     * Both flags are negative and default to false, so a definition that sets neither allows
     * manual and automatic assignment alike.
     */
    boolean _noAutoAssignment;

    public RoleTypeDefinition() {
    }

    @XMLProperty
    public String getName() {
        return _name;
    }

    public void setName(String s) {
        _name = s;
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
        // A display name that is null or only whitespace falls back to the name; otherwise it is
        // returned untrimmed, so " Business " comes back with its spaces.
        return (_displayName != null && _displayName.trim().length() > 0) ? _displayName : _name;
    }

    @XMLProperty
    public String getDescription() {
        return _description;
    }

    public void setDescription(String s) {
        _description = s;
    }

    /** Roles of this type may not be assigned by hand. */
    @XMLProperty
    public boolean isNoManualAssignment() {
        return _noManualAssignment;
    }

    public void setNoManualAssignment(boolean b) {
        _noManualAssignment = b;
    }

    /** Roles of this type may not be assigned by assignment rules. */
    @XMLProperty
    public boolean isNoAutoAssignment() {
        return _noAutoAssignment;
    }

    public void setNoAutoAssignment(boolean b) {
        _noAutoAssignment = b;
    }
}
