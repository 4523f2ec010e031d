/*
 * Builds DetectedRoleAdded identity history events from the patch events held in an
 * EventGeneratorContext. Each patch event goes, with the roleDetections key, to the role-added
 * builder inherited from BaseIdentityRoleEventGenerator, and every call appends to one shared
 * result list. The list is logged and returned, and the getters label the output as Identity
 * category and DetectedRoleAdded type.
 */
package branobex.accesshistory.event.identity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.changeevent.PatchEvent;
import branobex.accesshistory.event.EventGeneratorContext;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalIdentityEvent;
import branobex.tools.Util;

/**
 * EventGenerator to convert detectedRoleAdded changeEvents to DetectedRoleAddedEvents
 *
 */
public class DetectedRoleAddedEventGenerator extends BaseIdentityRoleEventGenerator {

    private static final Log log = LogFactory.getLog(DetectedRoleAddedEventGenerator.class);

    @Override
    public List<HistoricalIdentityEvent> generateFrom(EventGeneratorContext context) {
        List<HistoricalIdentityEvent> events = new ArrayList<>();

        for (PatchEvent patchEvent : context.getPatchEvents()) {
            // No filtering happens here, so any choice of which patch events yield results is made
            // inside the inherited builder, which fills the events list in place.
            buildRoleAddedEvents(context, patchEvent, "roleDetections", events);
        }

        // Patch events can greatly outnumber generated events, for example 10 in and 2 out, so
        // both counts are logged to show how much was dropped.
        log.debug("PatchEvents: " + Util.nullSafeSize(context.getPatchEvents()) +
                "\nTotal DetectedRoleAddedEvents: " + events.size());

        return events;
    }

    @Override
    public HistoricalEvent.EventCategory getEventCategory() {
        return HistoricalEvent.EventCategory.Identity;
    }

    @Override
    public HistoricalEvent.EventType getEventType() {
        return HistoricalEvent.EventType.DetectedRoleAdded;
    }
}
