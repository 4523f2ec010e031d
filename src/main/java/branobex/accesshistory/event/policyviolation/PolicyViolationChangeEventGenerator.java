/*
 * Turns patch events on a policy violation into identity history events, recording only changes to
 * its status. The base class hands each patch event to createHistoricalIdentityEvent, and this
 * class builds the result from two sources: the patch event supplies the old and new values, and
 * the context's root JSON supplies the shared violation details and the identity. The identity
 * category and policy-violation-change type declared here describe every event this generator
 * emits.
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

public class PolicyViolationChangeEventGenerator extends PolicyViolationChangeEventGeneratorBase {

    private static final Log log = LogFactory.getLog(PolicyViolationChangeEventGenerator.class);

    public PolicyViolationChangeEventGenerator() {
        super();
    }

    @Override
    public HistoricalEvent.EventCategory getEventCategory() {
        return HistoricalEvent.EventCategory.Identity;
    }

    @Override
    public HistoricalEvent.EventType getEventType() {
        return HistoricalEvent.EventType.IdentityPolicyViolationChange;
    }

    @Override
    HistoricalIdentityEvent createHistoricalIdentityEvent(PatchEvent patchEvent, EventGeneratorContext generatorContext) {
        HistoricalIdentityEvent hie = null;
        Map<String, Object> eventDetailsMap = new HashMap<>();
        JsonNode rootJsonNode = generatorContext.getRootJsonNode();
        PolicyViolationEventUtil.applyCommonEventDetails(eventDetailsMap, rootJsonNode);
        // The identity id and name come from imageFields/identity in the root JSON, and they are
        // read even when the patch event ends up producing nothing.
        String identityId = JsonHelper.findJsonProperty(rootJsonNode, PolicyViolationEventUtil.IMAGE_FIELDS_PATH + "identity/id");
        String identityName = JsonHelper.findJsonProperty(rootJsonNode, PolicyViolationEventUtil.IMAGE_FIELDS_PATH + "identity/name");
        // A patch on any property other than "status" leaves the result null, and the base class
        // drops it.
        switch(patchEvent.getPropertyName()) {
            case "status":
                String newStatus = patchEvent.getNewValue(), oldStatus = patchEvent.getOldValue();
                // only status changes of an existing violation to a state other than Delegated or Open are recorded
                if (oldStatus != null && !PolicyViolation.Status.Delegated.name().equals(newStatus)
                    && !PolicyViolation.Status.Open.name().equals(newStatus)) {
                    // The details map already holds the violation's common fields, and this key
                    // records which property changed.
                    eventDetailsMap.put("attributeName", patchEvent.getPropertyName());
                    hie = IdentityEventGeneratorHelper.createHistoricalIdentityPolicyViolationEvent(this, patchEvent.getPropertyName(), patchEvent, eventDetailsMap, generatorContext, identityId, identityName);
                }
                break;
            default:
                break;
        }
        // The result is null when the change is skipped, for example an Open to Delegated change
        // or a status patch with no old value.
        return hie;
    }
}
