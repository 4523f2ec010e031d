/*
 * Registers an event generator for the EntitlementRemoved type under the Identity category that,
 * by design, contributes nothing to the history. generateFrom ignores its context and hands back a
 * fresh, empty, mutable list on every call. Callers can therefore append to or merge the result
 * without affecting later calls.
 */
package branobex.accesshistory.event.entitlement;

import java.util.ArrayList;
import java.util.List;

import branobex.accesshistory.event.BaseEventGenerator;
import branobex.accesshistory.event.EventGeneratorContext;
import branobex.object.accesshistory.HistoricalEvent;

public class DeletedEntitlementEventGenerator extends BaseEventGenerator {

    private final String image;

    public DeletedEntitlementEventGenerator(final String image) {
        super();
        this.image = image;
    }

    @Override
    public List<? extends HistoricalEvent> generateFrom(EventGeneratorContext context) {
        // No events are generated for deleted entitlements
        List<HistoricalEvent> events = new ArrayList<HistoricalEvent>();

        return events;
    }

    /**
     * The category is Identity, not an entitlement-specific one, so these events group with the
     * identity generators.
     */
    @Override
    public HistoricalEvent.EventCategory getEventCategory() {
        return HistoricalEvent.EventCategory.Identity;
    }

    @Override
    public HistoricalEvent.EventType getEventType() {
        return HistoricalEvent.EventType.EntitlementRemoved;
    }

}
