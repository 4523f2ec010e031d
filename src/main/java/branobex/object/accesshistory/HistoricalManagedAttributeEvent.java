/*
 * Extends HistoricalEvent with a single display name for the managed attribute an event is about,
 * stored as given and null until set.
 */
package branobex.object.accesshistory;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * An event in the history of a managed attribute (an entitlement or group): discovered,
 * changed or deleted.
 */
@XMLClass
public class HistoricalManagedAttributeEvent extends HistoricalEvent {

    private static final long serialVersionUID = 1L;

    private String _displayName;

    /**
     * Kept explicit so a public no-arg constructor survives if other constructors are added.
     */
    public HistoricalManagedAttributeEvent() {
    }

    /**
     * Displayable name of the managed attribute.
     */
    @XMLProperty
    public String getDisplayName() {
        return _displayName;
    }

    public void setDisplayName(String displayName) {
        _displayName = displayName;
    }
}
