/*
 * Drives event generation for policy violations. generateFrom walks the context's patch events in
 * order, asks the subclass to build one event from each, and keeps only the non-null results.
 */
package branobex.accesshistory.event.policyviolation;

import java.util.ArrayList;
import java.util.List;

import branobex.accesshistory.changeevent.PatchEvent;
import branobex.accesshistory.event.BaseEventGenerator;
import branobex.accesshistory.event.EventGeneratorContext;
import branobex.object.accesshistory.HistoricalIdentityEvent;

public abstract class PolicyViolationChangeEventGeneratorBase extends BaseEventGenerator {

    @Override
    public List<HistoricalIdentityEvent> generateFrom(EventGeneratorContext generatorContext) {
        List<HistoricalIdentityEvent> newEvents = new ArrayList<>();

        for(PatchEvent patchEvent : generatorContext.getPatchEvents()) {
            addHie(newEvents, createHistoricalIdentityEvent(patchEvent, generatorContext));
        }

        return newEvents;
    }

    /**
     * A null event means the patch was not worth recording, so it is skipped; an empty patch list
     * yields an empty list, not null.
     */
    private void addHie(List<HistoricalIdentityEvent> newEvents, HistoricalIdentityEvent hie) {
        if(newEvents != null && hie != null) {
            newEvents.add(hie);
        }
    }

    /**
     * Package-private, so implementations must sit in this package, and they return null to skip a
     * patch event.
     */
    abstract HistoricalIdentityEvent createHistoricalIdentityEvent(PatchEvent patchEvent, EventGeneratorContext generatorContext);
}
