/*
 * Produces the history event recorded when a captured account deletion is processed. generateFrom
 * builds one identity event through the shared identity helper under the accounts property, with
 * both remaining arguments null, then marks it as coming from deletion capture. getEventCategory
 * and getEventType classify that event as an identity account removal.
 */
package branobex.accesshistory.event.account;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.event.BaseEventGenerator;
import branobex.accesshistory.event.EventGeneratorContext;
import branobex.accesshistory.event.identity.IdentityEventGeneratorHelper;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalIdentityEvent;

/**
 * Generates events for captured deleted accounts.
 */
public class DeletedAccountEventGenerator extends BaseEventGenerator {
    private static final Log log = LogFactory.getLog(DeletedAccountEventGenerator.class);

    private static final String EVENT_PROPERTY = "accounts";

    public DeletedAccountEventGenerator(String image) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<? extends HistoricalEvent> generateFrom(EventGeneratorContext context) {
        // The returned list holds exactly one event per call, whatever the context holds.
        List<HistoricalEvent> result = new ArrayList<>();

        HistoricalIdentityEvent event = IdentityEventGeneratorHelper.createHistoricalIdentityEvent(this, EVENT_PROPERTY, null, null, context);
        // This is set after the helper returns, so DELETION_CAPTURE is the source type the event
        // keeps.
        event.setEventSourceType(HistoricalEvent.EventSourceType.DELETION_CAPTURE);
        result.add(event);

        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public HistoricalEvent.EventCategory getEventCategory() {
        return HistoricalEvent.EventCategory.Identity;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public HistoricalEvent.EventType getEventType() {
        return HistoricalEvent.EventType.AccountRemoved;
    }
}
