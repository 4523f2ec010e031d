/*
 * Builds EntitlementAdded identity history events from the patch events held in an
 * EventGeneratorContext. Each patch event first passes an entitlement-added check from
 * IdentityEventGeneratorHelper, and then its new value is parsed as JSON. A usable node goes to
 * the inherited processEntitlements, which appends to one shared result list. The list is logged
 * and returned, tagged with Identity category and EntitlementAdded type.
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

/**
 * EventGenerator that creates EntitlementAddedEvents based on entitlement-added patch events
 */
public class EntitlementAddedEventGenerator extends BaseIdentityEntitlementEventGenerator {

    private static final Log log = LogFactory.getLog(EntitlementAddedEventGenerator.class);

    @Override
    public List<HistoricalIdentityEvent> generateFrom(EventGeneratorContext context) {

        List<HistoricalIdentityEvent> events = new ArrayList<>();

        for (PatchEvent patchEvent : context.getPatchEvents()) {
            // Only patch events the helper classifies as entitlement additions go on; all others
            // are skipped silently.
            if (IdentityEventGeneratorHelper.isEntitlementAddedEvent(patchEvent)) {
                JsonNode node = JsonHelper.getJsonNode(patchEvent.getNewValue());
                // In Jackson, isEmpty means size zero, so an empty array or object such as [] or
                // {} is skipped, and so is a plain scalar value, since value nodes report size
                // zero.
                if (node != null && !node.isEmpty()) {
                    // The same events list is passed on every call, so entitlements from all patch
                    // events build up in one result.
                    processEntitlements(context, node, events, patchEvent, false);
                }
            }
        }

        log.debug("PatchEvents: " + Util.nullSafeSize(context.getPatchEvents()) +
                "\nTotal EntitlementAddedEvents: " + events.size());

        return events;
    }

    @Override
    public HistoricalEvent.EventCategory getEventCategory() {
        return HistoricalEvent.EventCategory.Identity;
    }

    @Override
    public HistoricalEvent.EventType getEventType() {
        return HistoricalEvent.EventType.EntitlementAdded;
    }

}
