/*
 * Builds DetectedRoleRemoved identity history events from the patch events held in an
 * EventGeneratorContext. It mirrors the added generator but calls the inherited role-removed
 * builder, still with the roleDetections key. Each call appends into one shared list, which is
 * logged and returned, and the getters label the output as Identity category and
 * DetectedRoleRemoved type.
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
 * EventGenerator to create detectedRoleRemovedEvents based on detectedRoleRemoved changeEvents
 *
 */
public class DetectedRoleRemovedEventGenerator extends BaseIdentityRoleEventGenerator {

    private static final Log log = LogFactory.getLog(DetectedRoleRemovedEventGenerator.class);

    @Override
    public List<HistoricalIdentityEvent> generateFrom(EventGeneratorContext context) {
        List<HistoricalIdentityEvent> events = new ArrayList<>();

        for (PatchEvent patchEvent : context.getPatchEvents()) {
            // Every patch event is handed over unfiltered, so the inherited builder decides which
            // produce removal events and adds them to the events list in place.
            buildRoleRemovedEvents(context, patchEvent, "roleDetections", events);
        }

        // Both counts are logged together so a debug run shows how many patch events produced no
        // removal event.
        log.debug("PatchEvents: " + Util.nullSafeSize(context.getPatchEvents()) +
                "\nTotal DetectedRoleRemovedEvents: " + events.size());

        return events;
    }

    @Override
    public HistoricalEvent.EventCategory getEventCategory() {
        return HistoricalEvent.EventCategory.Identity;
    }

    @Override
    public HistoricalEvent.EventType getEventType() {
        return HistoricalEvent.EventType.DetectedRoleRemoved;
    }
}
