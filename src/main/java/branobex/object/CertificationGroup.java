/*
 * Gathers the certifications produced by one run of a definition, together with the owner, status,
 * definition and scope they share. The definition, owner and scope are held as object references,
 * while free-form settings such as the schedule frequency live in an attribute map that is changed
 * through setAttribute.
 */
package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The certifications made by one run of a certification definition, tracked
 * together: their owner, status and definition.
 */
@XMLClass
public class CertificationGroup extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * What the group holds.
     */
    public enum Type {
        /**
         * Certification is the only kind, so a group's type is either Certification or null.
         */
        Certification
    }

    /**
     * Progress of the group's certifications; Pending until they are started.
     */
    public enum Status {
        Pending,
        Active,
        Complete
    }

    Type _type;
    Status _status;
    Identity _owner;
    CertificationDefinition _definition;
    Scope _assignedScope;
    Attributes<String, Object> _attributes;

    /**
     * Leaves type and status null; status is not set to Pending here.
     */
    public CertificationGroup() {
    }

    /**
     * Sets only the type; the status and the references stay null.
     */
    public CertificationGroup(Type type) {
        _type = type;
    }

    @XMLProperty
    public Type getType() {
        return _type;
    }

    public void setType(Type type) {
        _type = type;
    }

    @XMLProperty
    public Status getStatus() {
        return _status;
    }

    public void setStatus(Status status) {
        _status = status;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Identity getOwner() {
        return _owner;
    }

    public void setOwner(Identity owner) {
        _owner = owner;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public CertificationDefinition getDefinition() {
        return _definition;
    }

    public void setDefinition(CertificationDefinition def) {
        _definition = def;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Scope getAssignedScope() {
        return _assignedScope;
    }

    public void setAssignedScope(Scope scope) {
        _assignedScope = scope;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> atts) {
        _attributes = atts;
    }

    /**
     * Set an attribute (for example scheduleFrequency); a null value removes it.
     */
    public void setAttribute(String name, Object value) {
        // A null name is ignored rather than stored.
        if (name == null)
            return;
        // The map returned by the helper replaces the field, so the field always holds whatever
        // map the helper hands back.
        _attributes = Attributes.putOrRemove(_attributes, name, value);
    }
}
