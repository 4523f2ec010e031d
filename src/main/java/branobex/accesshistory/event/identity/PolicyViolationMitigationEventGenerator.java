package branobex.accesshistory.event.identity;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.changeevent.EventType;
import branobex.accesshistory.changeevent.PatchEvent;
import branobex.accesshistory.event.BaseEventGenerator;
import branobex.accesshistory.event.EventGeneratorContext;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalIdentityEvent;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * Turns identity patch events on the mitigationExpirations property into
 * IdentityPolicyViolationMitigation history events. It emits one event per mitigation that is
 * added, removed or has an interesting sub-property changed.
 */
public class PolicyViolationMitigationEventGenerator extends BaseEventGenerator {

    private static final Log log = LogFactory.getLog(PolicyViolationMitigationEventGenerator.class);

    /**
     * Sub-properties of a mitigation expiration whose PROPERTY_CHANGED events produce a mitigation event
     */
    private static final List<String> interestingSubProperties;

    static {
        List<String> attrs = new ArrayList<>();
        attrs.add("expiration");
        attrs.add("comments");
        // The list is unmodifiable, so the set of sub-properties that count as a change is fixed
        // when the class loads.
        interestingSubProperties = Collections.unmodifiableList(attrs);
    }

    public PolicyViolationMitigationEventGenerator() {
        // no op
    }

    /**
     * @param context containing eventdiff to deserialize events from
     * @return List of HistoricalIdentityEvents found in the EventGeneratorContext with EventType.IdentityPolicyViolationMitigation
     */
    @Override
    public List<HistoricalIdentityEvent> generateFrom(final EventGeneratorContext context) {
        List<HistoricalIdentityEvent> newEvents = new ArrayList<>();
        for(PatchEvent patchEvent : context.getPatchEvents()) {
            // Only the mitigationExpirations property is examined. Patch events on any other
            // property produce no events here.
            buildPolicyViolationMitigationEvents(context, patchEvent, "mitigationExpirations", newEvents);
        }

        log.debug("PatchEvents: " + Util.nullSafeSize(context.getPatchEvents()) + "\n" + "Total PolicyViolationEvents: " + newEvents.size());
        return newEvents;
    }

    /**
     * Generate IdentityEvents for a given IDENTITY_PROPERTY mitigation add, removal or sub-property change
     *
     * @param patchEvent patchEvent
     * @param propertyName mitigation property name
     * @param newEvents IdentityEvents list
     */
    private void buildPolicyViolationMitigationEvents(EventGeneratorContext context, PatchEvent patchEvent, String propertyName, List<HistoricalIdentityEvent> newEvents) {
        // The branches are exclusive and checked in this order: add, then removal, then
        // sub-property change. A patch event yields events from at most one branch.
        if (IdentityEventGeneratorHelper.isPropertyOrItemAdded(patchEvent, propertyName)) {
            JsonNode newValue = JsonHelper.getJsonNode(patchEvent.getNewValue());
            if (newValue != null) {
                // An array value gives one event per element. A single object gives exactly one
                // event, and a missing node gives none.
                if (newValue.isArray()) {
                    newValue.forEach(jsonEl -> {
                        addMitigationEvent( context, patchEvent, propertyName, jsonEl, newEvents);
                    });
                } else {
                    // handle single object add
                    addMitigationEvent( context, patchEvent, propertyName, newValue, newEvents);
                }
            }
        } else if (IdentityEventGeneratorHelper.isPropertyOrItemRemoved(patchEvent, propertyName)) {
            JsonNode oldValue = JsonHelper.getJsonNode(patchEvent.getOldValue());
            if (oldValue != null) {
                if (oldValue.isArray()) {
                    // mitigations element has been removed
                    oldValue.forEach( jsonEl -> {
                        addMitigationEvent( context, patchEvent, propertyName, jsonEl, newEvents);
                    });
                } else {
                    // handle single object removal
                    addMitigationEvent( context, patchEvent, propertyName, oldValue, newEvents);
                }
            }
        } else if (isPropertyChanged(patchEvent, propertyName)) {
            // we are looking for a change to a sub-property such as a mitigation expiration or comment
            String newValue = patchEvent.getNewValue(); // expect oldValue in patchEvent
            String oldValue = patchEvent.getOldValue();
            // A sub-property change is reported only when both sides are present. Setting a
            // comment or expiration from or to null produces no event.
            if(newValue != null && oldValue != null) { // must have both, ignore nulls
                // get the Array Element that the new or old value came from by item key

                JsonNode mitigationExpiration = getMitigationExpirationFromItemKey(context, patchEvent);

                // the complete mitigation expiration object found is added to the event
                if(mitigationExpiration != null) {
                    // The event carries the whole mitigation as it appears in the event image, not
                    // just the changed old or new value.
                    addMitigationEvent(context, patchEvent, propertyName, mitigationExpiration, newEvents);
                }
            }
        }
    }

    /**
     * Return the JsonNode representing the mitigationExpiration from eventImage for the patchEvent ITEM_CHANGE,
     *
     * Note: We expect to find an exact match by the patchEvent itemKey argument
     *
     * @param context EventContext used resolve expected eventdiff root JsonNode
     * @param patchEvent PatchEvent used to get itemKey
     * @return JsonNode
     */
    private JsonNode getMitigationExpirationFromItemKey(EventGeneratorContext context, PatchEvent patchEvent) {
        // A one-element array lets the lambda assign the result, since a captured local must be
        // effectively final.
        JsonNode[] returnNode = new JsonNode[]{null};
        JsonNode rootNode = context.getRootJsonNode();
        String patchEventItemKey = patchEvent.getItemKey();
        if(rootNode != null && Util.isNotNullOrEmpty(patchEventItemKey)) {
            JsonNode mitigationExpirationsNode = JsonHelper.findJsonNode(rootNode, "/eventImage/imageFields/mitigationExpirations");
            if(mitigationExpirationsNode != null && mitigationExpirationsNode.isArray()) {
                mitigationExpirationsNode.forEach(jsonEl -> {
                    String mitigationExpirationKey = JsonHelper.findJsonProperty(jsonEl, "__key");
                    // Keys are compared case-insensitively. The loop does not stop at a match, so
                    // with duplicate keys the last matching element wins. With no match the result
                    // is null and the caller emits no event.
                    if(Util.nullSafeCaseInsensitiveEq(mitigationExpirationKey, patchEventItemKey)) {
                        returnNode[0] = jsonEl;
                    }
                });
            }
        }
        return returnNode[0];
    }

    /**
     * Only consider PROPERTY_CHANGED PatchEvents on an interesting sub-property of the given property
     *
     * @param patchEvent eventdiff ITEM_CHANGE element
     * @return boolean
     */
    private boolean isPropertyChanged(final PatchEvent patchEvent, final String propertyName) {
        boolean retVal = false;
        if(patchEvent != null && patchEvent.getEventType().equals(EventType.PROPERTY_CHANGED)) {
            // the changed property must be a sub-property of propertyName
            if(patchEvent.getPropertyName().startsWith(propertyName + ".")) {
                // tokens[1] is the first segment after the property name. For example,
                // "mitigationExpirations.comments" gives "comments", and
                // "mitigationExpirations.expiration.x" is judged by "expiration".
                String[] tokens = patchEvent.getPropertyName().split("\\."); // split on '.' as a regex pattern, we need to escape some
                if (interestingSubProperties.contains(tokens[1])) {
                    retVal = true;
                }
            }
        }
        return retVal;
    }

    /**
     * Add a new IdentityEvent(mitigation) to the provided 'newEvents' list
     *
     * @param context EventGeneratorContext
     * @param patchEvent used in addEvent
     * @param propertyName name of IDENTITY_PROPERTY
     * @param mitigationNode the JsonNode to use in populating the event
     * @param newEvents List<HistoricalIdentityEvent> to append new IdentityEvent to
     */
    private void addMitigationEvent(final EventGeneratorContext context,
                                    final PatchEvent patchEvent,
                                    final String propertyName,
                                    final JsonNode mitigationNode,
                                    final List<HistoricalIdentityEvent> newEvents) {
        Map<String, Object> eventDetailsMap = new HashMap<>();

        // build an eventDetails map from the mitigationNode
        populateFromMitigation(eventDetailsMap, mitigationNode);
        log.debug("Add IdentityEvent (Mitigation):\n" +
                "   propertyName: " + propertyName + "\n" +
                "   eventDetails: " + JsonHelper.toJsonNoEscapes(eventDetailsMap) + "\n" +
                "   patchEvent: " + patchEvent);
        newEvents.add(IdentityEventGeneratorHelper.createHistoricalIdentityEvent(this, propertyName, patchEvent, eventDetailsMap, context));
    }

    /**
     * Map keys are based on eventdiff syntax and KEYS are case sensitive
     * Populates the EventDetails map with the following properties extracted from the mitigation node:
     *
     * id,
     * action,
     * comments,
     * if exists: expiration
     * if exists: mitigator Map
     * if exists: certifiableDescriptor policyViolation Map
     * if exists: lastActionDate
     *
     * @param eventDetailsMap map populated with values
     * @param mitigationNode root eventdiff elementMap to deserialize properties from
     */
    private void populateFromMitigation(Map<String, Object> eventDetailsMap, JsonNode mitigationNode) {

        Map<String, Object> mitigatorMap = null;
        // The mitigator is read as a JSON string and converted to a map. If conversion fails, the
        // error is logged and the event is still built without a mitigator entry.
        String mitigator = JsonHelper.findJsonProperty(mitigationNode, "mitigator");
        if(Util.isNotNullOrEmpty(mitigator)) {
            try {
                mitigatorMap = JsonHelper.mapFromJson(String.class, Object.class, mitigator);
            } catch (GeneralException e) {
                log.error("Identity PolicyViolationMitigationEventGenerator Failed to convert mitigator JSON to Map for eventDetailsMap");
            }
        }

        Map<String, Object> policyViolationMap = null;
        JsonNode certifiableDescriptorNode = mitigationNode.get("certifiableDescriptor");
        if(certifiableDescriptorNode != null) {
            // get the policyViolation property map from the certifiableDescriptor section of the JsonNode
            String policyViolation = JsonHelper.findJsonProperty(certifiableDescriptorNode, "policyViolation");
            if(Util.isNotNullOrEmpty(policyViolation)) {
                try {
                    // The same rule applies to the policy violation: if parsing fails, it is
                    // logged and left out of the details rather than aborting the event.
                    policyViolationMap = JsonHelper.mapFromJson(String.class, Object.class, policyViolation);
                } catch (GeneralException e) {
                    log.error("Identity PolicyViolationMitigationEventGenerator Failed to convert certifiableDescriptor policy violation JSON to Map for eventDetailsMap");
                }
            }
        }

        // These three keys are always put, even when the node has no such field. In that case the
        // value is null, which HashMap accepts.
        eventDetailsMap.put("comments", mitigationNode.get("comments"));
        eventDetailsMap.put("id", mitigationNode.get("id"));
        eventDetailsMap.put("action", mitigationNode.get("action"));
        if(mitigationNode.get("expiration") != null) {
            // Stored as a long via Jackson asLong. A value that cannot be read as a number becomes
            // 0.
            eventDetailsMap.put("expiration", mitigationNode.get("expiration").asLong());
        }

        if(mitigatorMap != null) {
            eventDetailsMap.put("mitigator", mitigatorMap);
        }

        if(policyViolationMap != null) {
            eventDetailsMap.put("policyViolation", policyViolationMap);
        }

        JsonNode lastActionDateNode = mitigationNode.get("lastActionDate");
        if(lastActionDateNode != null) {
            // Same conversion as expiration: a non-numeric value is stored as 0.
            eventDetailsMap.put("lastActionDate", mitigationNode.get("lastActionDate").asLong());
        }
    }

    /**
     *
     * @return HistoricalEvent.EventCategory Identity
     */
    @Override
    public HistoricalEvent.EventCategory getEventCategory(){
        return HistoricalEvent.EventCategory.Identity;
    }

    /**
     * IdentityEvent type
     * @return HistoricalEvent.EventType IdentityPolicyViolationMitigation
     */
    @Override
    public HistoricalEvent.EventType getEventType() {
        return HistoricalEvent.EventType.IdentityPolicyViolationMitigation;
    }

}
