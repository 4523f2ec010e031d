/*
 * Captures one capability for the access history, mapping the base class's entity id and name onto
 * the capability id and name.
 */
package branobex.object.accesshistory;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Access-history capture of one capability. Capabilities make no events.
 */
@XMLClass
public class HistoricalCapabilityCapture extends HistoricalCapture {

    private static final long serialVersionUID = 1L;

    private String _capabilityId;
    private String _capabilityName;

    @XMLProperty
    public String getCapabilityId() {
        return _capabilityId;
    }

    public void setCapabilityId(String capabilityId) {
        _capabilityId = capabilityId;
    }

    @XMLProperty
    public String getCapabilityName() {
        return _capabilityName;
    }

    public void setCapabilityName(String capabilityName) {
        _capabilityName = capabilityName;
    }

    /**
     * The capabilityId.
     */
    @Override
    public String getEntityId() {
        return getCapabilityId();
    }

    /**
     * The capabilityName.
     */
    @Override
    public String getEntityName() {
        return getCapabilityName();
    }

    @Override
    public Class<? extends HistoricalEvent> getEventClass() {
        // A null return means no events are made from these captures, so callers of getEventClass
        // must check for null before using the class.
        return null;
    }
}
