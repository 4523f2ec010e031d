/*
 * Turns one patch on a policy violation into at most one identity history event, and only for the
 * "active" and "status" properties. createHistoricalIdentityEvent adds the common details from the
 * context's root JSON, reads the affected identity from the same JSON, and passes the patch, the
 * details map and that identity to IdentityEventGeneratorHelper. Patches it skips give a null
 * result.
 */
package branobex.accesshistory.event.policyviolation;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.changeevent.PatchEvent;
import branobex.accesshistory.event.EventGeneratorContext;
import branobex.accesshistory.event.identity.IdentityEventGeneratorHelper;
import branobex.object.PolicyViolation;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalIdentityEvent;
import branobex.tools.JsonHelper;

/**
 * Generates minor Policy Violation change events for the "active" and "status" properties.
 */
public class PolicyViolationMinorChangeEventGenerator extends PolicyViolationChangeEventGeneratorBase {
    private static final Log log;

    public PolicyViolationMinorChangeEventGenerator() {
    }

    @Override
    public HistoricalEvent.EventCategory getEventCategory() {
        return HistoricalEvent.EventCategory.Identity;
    }

    @Override
    public HistoricalEvent.EventType getEventType() {
        return HistoricalEvent.EventType.IdentityPolicyViolationMinorChange;
    }

    @Override
    HistoricalIdentityEvent createHistoricalIdentityEvent(final PatchEvent patchEvent, final EventGeneratorContext generatorContext) {
        // Stays null, and is returned as null, for any other property and for status changes that
        // the filter below drops.
        HistoricalIdentityEvent hie = null;
        Map<String, Object> eventDetailsMap = new HashMap<>();
        // The same root JSON feeds the common details and both identity lookups below.
        JsonNode rootJsonNode = generatorContext.getRootJsonNode();
        // Set attributes common to all generated events.
        PolicyViolationEventUtil.applyCommonEventDetails(eventDetailsMap, rootJsonNode);
        // Both identity values are read before the switch, so they are looked up even for patches
        // that end up ignored.
        String identityId = JsonHelper.findJsonProperty(rootJsonNode, "/eventImage/imageFields/identity/id");
        String identityName = JsonHelper.findJsonProperty(rootJsonNode, "/eventImage/imageFields/identity/name");
        // Matching is by exact, case-sensitive property name.
        switch(patchEvent.getPropertyName()) {
            case "active":
                eventDetailsMap.put("attributeName", patchEvent.getPropertyName());
                // Every "active" change produces an event, whatever its old and new values.
                hie = IdentityEventGeneratorHelper.createHistoricalIdentityPolicyViolationEvent(this, patchEvent.getPropertyName(), patchEvent, eventDetailsMap, generatorContext, identityId, identityName);
                break;
            case "status":
                String newValue = patchEvent.getNewValue();
                String oldValue = patchEvent.getOldValue();
                
                // Only a first status, or a change to Delegated or Open, produces an event.
                if (oldValue != null && !PolicyViolation.Status.Delegated.name().equals(newValue) && !PolicyViolation.Status.Open.name().equals(newValue)) {
                    // For example, an old value of null gives an event for any new value, and an
                    // old "Open" with a new "Delegated" gives one. An old "Delegated" with a new
                    // value other than Delegated or Open breaks here with no event.
                    break;
                }

                // attributeName is set only once the status change has passed the filter.
                eventDetailsMap.put("attributeName", patchEvent.getPropertyName());
                hie = IdentityEventGeneratorHelper.createHistoricalIdentityPolicyViolationEvent(this, patchEvent.getPropertyName(), patchEvent, eventDetailsMap, generatorContext, identityId, identityName);
                break;
            default:
                // All other PatchEvents are silently ignored.
        }
        return hie;
    }

    static {
        log = LogFactory.getLog(PolicyViolationMinorChangeEventGenerator.class);
    }
}
