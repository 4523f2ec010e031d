/*
 * Holds the captured fields of one workgroup (id, name, display name, email and an inactive flag)
 * as plain properties. The base class's entity id and name come from the workgroup id and name. It
 * names HistoricalWorkgroupEvent as the event type that goes with this capture. Only the getters
 * carry XMLProperty; the setters are plain.
 */
package branobex.object.accesshistory;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Access-history capture of one workgroup.
 */
@XMLClass
public class HistoricalWorkgroupCapture extends HistoricalCapture {

    private static final long serialVersionUID = 1L;

    private String _workgroupId;
    private String _workgroupName;
    private String _displayName;
    private String _email;
    private boolean _inactive;

    @XMLProperty
    public String getWorkgroupId() {
        return _workgroupId;
    }

    public void setWorkgroupId(String workgroupId) {
        _workgroupId = workgroupId;
    }

    @XMLProperty
    public String getWorkgroupName() {
        return _workgroupName;
    }

    public void setWorkgroupName(String workgroupName) {
        _workgroupName = workgroupName;
    }

    @XMLProperty
    public String getDisplayName() {
        return _displayName;
    }

    public void setDisplayName(String displayName) {
        _displayName = displayName;
    }

    @XMLProperty
    public String getEmail() {
        return _email;
    }

    public void setEmail(String email) {
        _email = email;
    }

    @XMLProperty
    public boolean isInactive() {
        return _inactive;
    }

    public void setInactive(boolean inactive) {
        _inactive = inactive;
    }

    /**
     * The workgroupId.
     */
    @Override
    public String getEntityId() {
        // Goes through the getter rather than the field, so a subclass that overrides
        // getWorkgroupId changes the entity id as well.
        return getWorkgroupId();
    }

    /**
     * The workgroupName.
     */
    @Override
    public String getEntityName() {
        return getWorkgroupName();
    }

    @Override
    public Class<? extends HistoricalEvent> getEventClass() {
        // Returns a class and not an instance, so any event made from it needs the no-argument
        // constructor HistoricalWorkgroupEvent declares.
        return HistoricalWorkgroupEvent.class;
    }
}
