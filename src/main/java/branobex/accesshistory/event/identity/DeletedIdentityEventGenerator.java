package branobex.accesshistory.event.identity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.event.BaseEventGenerator;
import branobex.accesshistory.event.EventGeneratorContext;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalIdentityEvent;

/**
 * EventGenerator that creates a HistoricalEvent for a deleted identity.
 *
 */
public class DeletedIdentityEventGenerator extends BaseEventGenerator {

    private static final Log log = LogFactory.getLog(DeletedIdentityEventGenerator.class);
    
    /**
     * DeletedIdentityEventGenerator constructor.
     */
    public DeletedIdentityEventGenerator(String image) {
        super();
    }
    
    /**
     * Creates a HistoricalIdentityEvent for the deleted identity,
     * marked with the DELETION_CAPTURE event source type.
     *
     * @param   context   - the EventGeneratorContext for computing the events
     * @return  a list of HistoricalIdentityEvents
     */
    @Override
    public List<? extends HistoricalEvent> generateFrom(EventGeneratorContext context) {
        // create a HistoricalIdentityEvent
        HistoricalIdentityEvent hie = IdentityEventGeneratorHelper.createHistoricalIdentityEvent(this, null, null,null, context);
        // A deletion event has no property name, patch event or details. It describes the identity
        // as a whole, and the DELETION_CAPTURE source type marks it as coming from deletion rather
        // than from a patch.
        hie.setEventSourceType(HistoricalEvent.EventSourceType.DELETION_CAPTURE);
        // Each call returns a list with exactly one event, whatever the context holds.
        List<HistoricalIdentityEvent> newEvents = new ArrayList<HistoricalIdentityEvent>();
        newEvents.add(hie);
        return newEvents;
    }
    
    /**
     * Computes and returns the EventCategory for the events
     * produced by this EventGenerator implementation.
     * 
     * @return   The EventCategory of the events produced
     */
    @Override
    public HistoricalEvent.EventCategory getEventCategory() {
        return HistoricalEvent.EventCategory.Identity;
    }
    
    /**
     * Computes and returns the EventType for the events
     * produced by this EventGenerator implementation.
     * 
     * @return   The EventType of the events produced
     */
    @Override
    public HistoricalEvent.EventType getEventType() {
        // Every event from this generator is typed IdentityDeleted, matching the DELETION_CAPTURE
        // source set in generateFrom.
        return HistoricalEvent.EventType.IdentityDeleted;
    }
}
