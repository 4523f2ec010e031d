/*
 * Builds a single RoleDeleted history event from the generator context. The event is marked as
 * coming from deletion capture.
 */
package branobex.accesshistory.event.role;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.event.BaseEventGenerator;
import branobex.accesshistory.event.EventGeneratorContext;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalRoleEvent;

/**
 * Generate an {@link HistoricalEvent.EventType#RoleDeleted} event.
 */
public class DeletedRoleEventGenerator extends BaseEventGenerator {
    private static final Log log;

    /**
     * The image argument is not stored or read here.
     */
    public DeletedRoleEventGenerator(String image) {
    }

    @Override
    public HistoricalEvent.EventCategory getEventCategory() {
        return HistoricalEvent.EventCategory.Role;
    }

    @Override
    public HistoricalEvent.EventType getEventType() {
        return HistoricalEvent.EventType.RoleDeleted;
    }

    @Override
    public List<? extends HistoricalEvent> generateFrom(EventGeneratorContext context) {
        // The three nulls go to the helper's middle parameters, so no property or value details
        // are passed. The event's content comes from this generator and the context.
        HistoricalRoleEvent hie = RoleEventGeneratorHelper.createHistoricalRoleEvent(this, null, null, null, context);
        // Set after creation, so it replaces whatever source type the helper gave.
        hie.setEventSourceType(HistoricalEvent.EventSourceType.DELETION_CAPTURE);
        // The returned list always holds exactly one event.
        List<HistoricalRoleEvent> newEvents = new ArrayList<HistoricalRoleEvent>();
        newEvents.add(hie);
        return newEvents;
    }

    static {
        log = LogFactory.getLog(DeletedRoleEventGenerator.class);
    }

}
