/*
 * Snapshot holding only an object config's id and name, which getEntityId and getEntityName return
 * through their getters. getEventClass always returns null.
 */
package branobex.object.accesshistory;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Access-history capture of one object config, read to label the attributes of other
 * captures. Object configs make no events.
 */
@XMLClass
public class HistoricalObjectConfigCapture extends HistoricalCapture {

    private static final long serialVersionUID = 1L;

    private String _objectConfigId;
    private String _objectConfigName;

    @XMLProperty
    public String getObjectConfigId() {
        return _objectConfigId;
    }

    public void setObjectConfigId(String objectConfigId) {
        _objectConfigId = objectConfigId;
    }

    @XMLProperty
    public String getObjectConfigName() {
        return _objectConfigName;
    }

    public void setObjectConfigName(String objectConfigName) {
        _objectConfigName = objectConfigName;
    }

    /**
     * The objectConfigId.
     */
    @Override
    public String getEntityId() {
        return getObjectConfigId();
    }

    /**
     * The objectConfigName.
     */
    @Override
    public String getEntityName() {
        return getObjectConfigName();
    }

    @Override
    public Class<? extends HistoricalEvent> getEventClass() {
        // Always null, unlike every other capture shown here. Code that reads the event class of
        // an arbitrary capture must check for null before using it.
        return null;
    }
}
