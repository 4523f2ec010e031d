/*
 * Emits an IdentityRequestCompleted event when a patch shows the completionStatus property being
 * added or changed into a completed state. The patch only decides whether an event is due. The
 * event's details come from the context's root JSON image: the request id, plus the target
 * identity's id and name, to which the event is attributed. Any non-null status other than Pending
 * counts as completed.
 */
package branobex.accesshistory.event.identityrequest;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.changeevent.EventType;
import branobex.accesshistory.changeevent.PatchEvent;
import branobex.accesshistory.event.BaseEventGenerator;
import branobex.accesshistory.event.EventGeneratorContext;
import branobex.accesshistory.event.identity.IdentityEventGeneratorHelper;
import branobex.object.IdentityRequest;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalIdentityEvent;
import branobex.tools.JsonHelper;

public class IdentityRequestCompletedEventGenerator extends BaseEventGenerator {

    // ==================================================================
    // CONSTANTS
    // ==================================================================
    private static final Log log = LogFactory.getLog(IdentityRequestCompletedEventGenerator.class);

    /**
     * Filters the patches and also labels each created event with this property name.
     */
    private static final String COMPLETION_STATUS_PATCH_EVENT_PROPERTY = "completionStatus";

    // ==================================================================
    // IMPLEMENTED METHODS
    // ==================================================================
    @Override
    public List<HistoricalIdentityEvent> generateFrom(EventGeneratorContext context) {

        List<HistoricalIdentityEvent> newEvents = new ArrayList<>();
        for (PatchEvent patchEvent : context.getPatchEvents()) {
            // Only a completion status that changes from unset or pending to a completed value counts
            if ((EventType.PROPERTY_CHANGED.equals(patchEvent.getEventType())
                    || EventType.PROPERTY_ADDED.equals(patchEvent.getEventType()))
                    && COMPLETION_STATUS_PATCH_EVENT_PROPERTY.equals(patchEvent.getPropertyName())) {
                // Example: old null and new "Pending" gives no event, while old "Pending" and new
                // any other status gives one. A change between two completed values also gives
                // none, so a request is not reported twice for finishing.
                if (!completed(patchEvent.getOldValue()) && completed(patchEvent.getNewValue())) {
                    // Each qualifying patch adds its own event, and all of them read the same root
                    // JSON, so two such patches in one context would yield two identical events.
                    processIdentityRequestCompletion(newEvents, context);
                }
            }
        }
        return newEvents;
    }

    private void processIdentityRequestCompletion(List<HistoricalIdentityEvent> newEvents,
            EventGeneratorContext context) {

        Map<String, Object> eventDetailsMap = new HashMap<>();

        JsonNode jsonNode = context.getRootJsonNode();
        // The details map holds only the request id, read from the image fields rather than from
        // the patch.
        eventDetailsMap.put("identityRequestId",
                JsonHelper.findJsonPropertyAsString(jsonNode, "/eventImage/imageFields/id"));

        // The target's id and name go to the helper as the identity the event belongs to.
        String identityId = JsonHelper.findJsonPropertyAsString(jsonNode,
                "/eventImage/imageFields/targetId");
        String identityName = JsonHelper.findJsonPropertyAsString(jsonNode,
                "/eventImage/imageFields/targetName");

        HistoricalIdentityEvent hie = IdentityEventGeneratorHelper.createHistoricalIdentityRequestEvent(this,
                COMPLETION_STATUS_PATCH_EVENT_PROPERTY, null, eventDetailsMap, context, identityId, identityName);

        // Set on the event after the helper has built it.
        hie.setEventSourceType(HistoricalEvent.EventSourceType.CAPTURE_DIFF);

        newEvents.add(hie);
    }

    /**
     * Compares case-sensitively against the enum constant's name: null and "Pending" give false,
     * any other string gives true.
     */
    private boolean completed(String completionStatus) {
        return null != completionStatus
                && !IdentityRequest.CompletionStatus.Pending.name().equals(completionStatus);
    }

    @Override
    public HistoricalEvent.EventCategory getEventCategory() {
        return HistoricalEvent.EventCategory.Identity;
    }

    @Override
    public HistoricalEvent.EventType getEventType() {
        return HistoricalEvent.EventType.IdentityRequestCompleted;
    }
}
