/*
 * Adds no fields to HistoricalEvent; the type alone marks an event as a role event, and
 * HistoricalRoleCapture.getEventClass returns it.
 */
package branobex.object.accesshistory;

import branobex.tools.xml.XMLClass;

/**
 * An event in the history of a role (business or IT role): discovered, changed, deleted,
 * or its owner changed.
 */
@XMLClass
public class HistoricalRoleEvent extends HistoricalEvent {

    private static final long serialVersionUID = 1L;

    public HistoricalRoleEvent() {
    }
}
