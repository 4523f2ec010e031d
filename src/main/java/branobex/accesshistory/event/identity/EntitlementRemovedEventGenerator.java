/*
 * Turns the patch events in a generator context into identity history events of type
 * EntitlementRemoved. Each patch event that the helper classifies as an entitlement removal has
 * its old value parsed as JSON, and non-empty results go to processEntitlements, which adds events
 * to one shared list that generateFrom returns.
 */
package branobex.accesshistory.event.identity;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.changeevent.PatchEvent;
import branobex.accesshistory.event.EventGeneratorContext;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalIdentityEvent;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

public class EntitlementRemovedEventGenerator extends BaseIdentityEntitlementEventGenerator {

    private static final Log log = LogFactory
            .getLog(EntitlementRemovedEventGenerator.class);

    @Override
    public List<? extends HistoricalEvent> generateFrom(
            EventGeneratorContext context) {
        // Filled by processEntitlements across every matching patch event, so a single call
        // returns the events from all of them.
        final List<HistoricalIdentityEvent> newEvents = new ArrayList<>();

        for (PatchEvent patchEvent : context.getPatchEvents()) {
            if (!IdentityEventGeneratorHelper.isEntitlementRemovedEvent(patchEvent)) {
                continue;
            }

            JsonNode jsonNodeEntitlementRemoved = JsonHelper.getJsonNode(patchEvent.getOldValue());
            // Jackson's isEmpty is true for containers with no elements and also for scalar nodes,
            // so both are skipped along with null results.
            if (jsonNodeEntitlementRemoved == null ||
                    jsonNodeEntitlementRemoved.isEmpty()) {
                continue;
            }

            processEntitlements(context, jsonNodeEntitlementRemoved, newEvents,
                    patchEvent, true);
        }

        log.debug(
                "PatchEvents: " + Util.nullSafeSize(context.getPatchEvents()) +
                        "\nTotal EntitlementRemovedEvents: " + newEvents.size());

        return newEvents;
    }

    @Override
    public HistoricalEvent.EventCategory getEventCategory() {
        return HistoricalEvent.EventCategory.Identity;
    }

    @Override
    public HistoricalEvent.EventType getEventType() {
        return HistoricalEvent.EventType.EntitlementRemoved;
    }
}
