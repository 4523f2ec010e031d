/*
 * Turns patch events into identity history events for roles added under the "roleAssignments"
 * property. generateFrom walks every patch event in the context and passes each one, with a single
 * shared result list, to the inherited buildRoleAddedEvents. It then logs the input and output
 * counts and returns that list, tagged as the AssignedRoleAdded type in the Identity category.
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

public class AssignedRoleAddedEventGenerator extends BaseIdentityRoleEventGenerator {

    public AssignedRoleAddedEventGenerator() {
        super();
    }

    @Override
    public List<HistoricalIdentityEvent> generateFrom(EventGeneratorContext context) {
        List<HistoricalIdentityEvent> events = new ArrayList<HistoricalIdentityEvent>();

        // One list collects results across all patch events, so the output follows patch-event
        // order, and an empty patch list yields an empty result.
        for(PatchEvent event : context.getPatchEvents()) {
            this.buildRoleAddedEvents(context, event, "roleAssignments", events);
        }

        // Debug-only summary, for example "PatchEvents: 3" and "Total RoleAddedEvents: 5" when
        // three patches added five roles.
        log.debug("PatchEvents: " + Util.nullSafeSize(context.getPatchEvents()) +
                "\nTotal RoleAddedEvents: " + events.size());

        return events;
    }

    @Override
    public HistoricalEvent.EventCategory getEventCategory() {
        return HistoricalEvent.EventCategory.Identity;
    }

    @Override
    public HistoricalEvent.EventType getEventType() {
        return HistoricalEvent.EventType.AssignedRoleAdded;
    }

    private static final Log log = LogFactory.getLog(AssignedRoleAddedEventGenerator.class);
}
