/*
 * Turns patch events for the property named "inactive" into identity history events, one per
 * matching patch and in the order the context lists them. Patches for every other property are
 * ignored. Each event is built by IdentityEventGeneratorHelper from the patch and the shared
 * context, and the generator reports them under the Identity category with the IdentityChanged
 * type.
 */
package branobex.accesshistory.event.identity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.changeevent.PatchEvent;
import branobex.accesshistory.event.BaseEventGenerator;
import branobex.accesshistory.event.EventGeneratorContext;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalIdentityEvent;
import branobex.tools.Util;

public class StatusChangeEventGenerator extends BaseEventGenerator {

    // ==================================================================
    // CONSTANTS
    // ==================================================================
    private static final Log log = LogFactory.getLog(StatusChangeEventGenerator.class);

    /**
     * Used both to pick matching patches and as the property name written into each created event.
     */
    private static final String INACTIVE = "inactive";

    // ==================================================================
    // IMPLEMENTED METHODS
    // ==================================================================
    @Override
    public List<HistoricalIdentityEvent> generateFrom(EventGeneratorContext context) {

        List<HistoricalIdentityEvent> newEvents = new ArrayList<>();
        for (PatchEvent patchEvent : context.getPatchEvents()) {
            // The match is exact and case-sensitive, so a patch for "Inactive" produces no event.
            if (INACTIVE.equals(patchEvent.getPropertyName())) {
                HistoricalIdentityEvent hie = IdentityEventGeneratorHelper.createHistoricalIdentityEvent(this, INACTIVE,
                        patchEvent, null, context);

                log.debug("Add IdentityEvent (StatusChange):\n   propertyName: " + INACTIVE + "\n   patchEvent: "
                        + patchEvent);

                newEvents.add(hie);
            }
        }

        // Summary of input against output, e.g. five patches of which one changed "inactive" logs
        // 5 and 1.
        log.debug("PatchEvents: " + Util.nullSafeSize(context.getPatchEvents())
                + "\nTotal StatusChangeEvents: " + newEvents.size());

        return newEvents;
    }

    @Override
    public HistoricalEvent.EventCategory getEventCategory() {
        return HistoricalEvent.EventCategory.Identity;
    }

    @Override
    public HistoricalEvent.EventType getEventType() {
        return HistoricalEvent.EventType.IdentityChanged;
    }
}
