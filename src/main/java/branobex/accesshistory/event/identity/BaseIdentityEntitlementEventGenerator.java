package branobex.accesshistory.event.identity;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.changeevent.PatchEvent;
import branobex.accesshistory.event.BaseEventGenerator;
import branobex.accesshistory.event.EventGeneratorContext;
import branobex.object.accesshistory.HistoricalIdentityEvent;
import branobex.tools.JsonHelper;

/**
 * An abstract base class for event generators that process entitlements.
 * The processEntitlements method distinguishes between regular and role
 * entitlements.
 *
 */
public abstract class BaseIdentityEntitlementEventGenerator extends BaseEventGenerator {

    private static final Log log = LogFactory.getLog(BaseIdentityEntitlementEventGenerator.class);    

    /**
     * BaseIdentityEntitlementEventGenerator constructor.
     */
    public BaseIdentityEntitlementEventGenerator() {
        super();
    }

    /**
     * Process the entitlements JsonNode looking for regular entitlements
     * and create an event for each entitlement found.
     * @param   evtGenCtx           - the event generator context
     * @param   entitlementsNode    - the JsonNode for the entitlements
     * @param   newEvents           - the list for capturing the new events
     * @param   patchEvent          - the PatchEvent
     * @param   removing            - true if an entitlement is being removed, false otherwise
     */
    protected void processEntitlements(EventGeneratorContext evtGenCtx, JsonNode entitlementsNode, List<HistoricalIdentityEvent> newEvents,
            PatchEvent patchEvent, boolean removing) {
        // Jackson's isEmpty() is true for an empty array or object and for every scalar or JSON
        // null node, so only a non-empty array or object produces events. A Java null here throws
        // NullPointerException.
        if ( !entitlementsNode.isEmpty() ) {
            if ( entitlementsNode.isArray() ) {
                // process the array of entitlements
                ArrayNode arrayNode = (ArrayNode)entitlementsNode;
                Iterator<JsonNode> iter = arrayNode.elements();
                while ( iter.hasNext() ) {
                    JsonNode jnodeItem = iter.next();
                    // Only object items produce events. Nested arrays and scalar items are logged
                    // at debug level and skipped, and nested arrays are not descended into.
                    if ( jnodeItem.isObject() ) {
                        // Role entitlements are skipped without an event or a log line.
                        if ( isRegularEntitlement(jnodeItem) ) {
                            // The same details map goes to the event and to the debug log, so the
                            // log shows exactly what the event was built from.
                            Map<String,Object> eventDetailsMap = buildEventDetails(jnodeItem, removing);
                            HistoricalIdentityEvent hie = IdentityEventGeneratorHelper.createHistoricalIdentityEvent(this, patchEvent.getPropertyName(), 
                                                                                                            patchEvent, eventDetailsMap, evtGenCtx);
                            logEntitlementInfo(removing, eventDetailsMap, patchEvent);
                            newEvents.add(hie);
                        }
                    }
                    else if ( jnodeItem.isArray() ) {
                        log.debug("Array item with property name is a JSON array. Recursive calls are not supported.");
                    }
                    else {
                        log.debug("Array item is an unexpected type [" + jnodeItem.getNodeType() + "]. Expecting an object.");
                    }
                }
            }
            else if ( entitlementsNode.isObject() ) {
                // single entitlement object to be processed
                if ( isRegularEntitlement(entitlementsNode) ) {
                    Map<String,Object> eventDetailsMap = buildEventDetails(entitlementsNode, removing);
                    HistoricalIdentityEvent hie = IdentityEventGeneratorHelper.createHistoricalIdentityEvent(this, patchEvent.getPropertyName(), patchEvent,
                                                                                                    eventDetailsMap, evtGenCtx);
                    logEntitlementInfo(removing, eventDetailsMap, patchEvent);
                    newEvents.add(hie);
                }
            }
        }        
    }
    
    /**
     * Log some information about the entitlement.
     * @param   removing        - true if an entitlement is being removed, false otherwise
     * @param   detailsMap      - the Map containing the event details
     * @param   pe              - the patch event
     */
    private static void logEntitlementInfo(boolean removing, Map<String,Object> detailsMap, PatchEvent pe) {
        log.debug( "Add IdentityEvent ("+ ( removing ? "entitlementRemoved" : "entitlementAdded" ) + "):"
                + "\n   propertyName: " + pe.getPropertyName()
                + "\n   eventDetails: " + JsonHelper.toJsonNoEscapes(detailsMap)
                + "\n   patchEvent: " + pe
        );                
    }

    /**
     * Determine if the JsonNode represents a regular entitlement by checking
     * the name field. Entitlements for roles are excluded.
     * @param   entitlementNode - the entitlement JsonNode to be checked
     * @return  true if it is a regular entitlement, false otherwise
     */
    private boolean isRegularEntitlement(JsonNode entitlementNode) {
        // A missing "name" field leaves this null, which matches neither role name, so the item
        // counts as a regular entitlement.
        String jsonPropName = null;
        JsonNode jnode = entitlementNode.get("name");
        if ( jnode != null ) {
            jsonPropName = jnode.asText();
        }
        // The constant is on the left so that a null name cannot throw.
        return !"detectedRoles".equals(jsonPropName)
                    && !"assignedRoles".equals(jsonPropName);
    }
    
    /**
     * Build the Map containing event details from the JsonNode represented
     * by the entitlementNode parameter.
     * @param   entitlementNode     - the entitlement JsonNode
     * @param   removing            - true if an entitlement is being removed, false otherwise
     * @return  a Map representing the event details
     */
    protected Map<String,Object> buildEventDetails(JsonNode entitlementNode, boolean removing) {
        // A key is added only when its source field is present. Absent fields leave no key at all,
        // not a null value.
        Map<String,Object> eventDetailsMap = new HashMap<String,Object>();

        // appName
        JsonNode jnode = entitlementNode.get("appName");
        if ( jnode != null ) {
            eventDetailsMap.put("appName", jnode.asText());
        }

        // appId
        jnode = entitlementNode.get("appId");
        if ( jnode != null ) {
            eventDetailsMap.put("appId", jnode.asText());
        }

        // instance
        jnode = entitlementNode.get("instance");
        if ( jnode != null ) {
            eventDetailsMap.put("instance", jnode.asText());
        }

        // nativeIdentity
        jnode = entitlementNode.get("nativeIdentity");
        if ( jnode != null ) {
            eventDetailsMap.put("nativeIdentity", jnode.asText());
        }

        // name
        jnode = entitlementNode.get("name");
        if ( jnode != null ) {
            eventDetailsMap.put("name", jnode.asText());
        }

        // type
        jnode = entitlementNode.get("type");
        if ( jnode != null ) {
            eventDetailsMap.put("type", jnode.asText());
        }

        // value
        jnode = entitlementNode.get("value");
        if ( jnode != null ) {
            eventDetailsMap.put("value", jnode.asText());
        }

        // displayValue
        jnode = entitlementNode.get("displayValue");
        if ( jnode != null ) {
            eventDetailsMap.put("displayValue", jnode.asText());
        }

        // id
        jnode = entitlementNode.get("id");
        if ( jnode != null ) {
            // The entitlement's "id" is stored under "identityEntitlementId", not "id".
            eventDetailsMap.put("identityEntitlementId", jnode.asText());
        }

        // sourceDetectedRoles
        jnode = entitlementNode.get("sourceDetectedRoles");
        if ( jnode != null ) {
            eventDetailsMap.put("sourceDetectedRoles", jnode.asText());
        }

        // accountName
        jnode = entitlementNode.get("accountName");
        if ( jnode != null ) {
            eventDetailsMap.put("accountName", jnode.asText());
        }

        // startDate
        jnode = entitlementNode.get("startDate");
        if ( jnode != null ) {
            // asLong() converts a numeric string, so "1700" becomes 1700. A JSON null or
            // non-numeric text becomes 0, not an absent key.
            eventDetailsMap.put("startDate", jnode.asLong());
        }

        // endDate
        jnode = entitlementNode.get("endDate");
        if ( jnode != null ) {
            eventDetailsMap.put("endDate", jnode.asLong());
        }

        // pending request item and request item
        if ( !removing ) {
            jnode = entitlementNode.get("pendingRequestItem");
            if ( jnode != null ) {
                eventDetailsMap.put("pendingRequestItem", jnode);
            }
            jnode = entitlementNode.get("requestItem");
            if ( jnode != null ) {
                eventDetailsMap.put("requestItem", jnode);
            }
        }

        return eventDetailsMap;
    }
}
