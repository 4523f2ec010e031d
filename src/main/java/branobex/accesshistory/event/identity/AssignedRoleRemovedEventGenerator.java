/*
 * Mirror of the role-added generator for roles removed under the "roleAssignments" property.
 * generateFrom passes each patch event from the context, together with one shared output list, to
 * the inherited buildRoleRemovedEvents. It then logs how many patches were read and how many
 * events resulted, and returns the list typed as AssignedRoleRemoved in the Identity category.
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

public class AssignedRoleRemovedEventGenerator extends BaseIdentityRoleEventGenerator {

    public AssignedRoleRemovedEventGenerator() {
        super();
    }

    @Override
    public List<HistoricalIdentityEvent> generateFrom(EventGeneratorContext context) {
        List<HistoricalIdentityEvent> events = new ArrayList<HistoricalIdentityEvent>();

        // Results accumulate in patch-event order, and an empty patch list returns an empty
        // result.
        for(PatchEvent event : context.getPatchEvents()) {
            this.buildRoleRemovedEvents(context, event, "roleAssignments", events);
        }

        // For example, two patches that each removed one role log "PatchEvents: 2" and "Total
        // RoleRemovedEvents: 2".
        log.debug("PatchEvents: " + Util.nullSafeSize(context.getPatchEvents()) +
                "\nTotal RoleRemovedEvents: " + events.size());

        return events;
    }

    @Override
    public HistoricalEvent.EventCategory getEventCategory() {
        return HistoricalEvent.EventCategory.Identity;
    }

    @Override
    public HistoricalEvent.EventType getEventType() {
        return HistoricalEvent.EventType.AssignedRoleRemoved;
    }

    private static final Log log = LogFactory.getLog(AssignedRoleRemovedEventGenerator.class);
}
