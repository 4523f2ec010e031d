/*
 * Adds no state of its own; it exists so workgroup events form their own event class.
 */
package branobex.object.accesshistory;

import branobex.tools.xml.XMLClass;

/**
 * An event in the history of a workgroup: discovered, changed, deleted, or its owner changed.
 */
@XMLClass
public class HistoricalWorkgroupEvent extends HistoricalEvent {

    private static final long serialVersionUID = 1L;

    public HistoricalWorkgroupEvent() {
    }
}
