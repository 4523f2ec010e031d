/*
 * Turns a context's patch events about a role's owner into HistoricalRoleEvent records.
 * generateFrom walks the patch events: an added or removed "owner" property goes to
 * processOwnerPropertyChange, which parses the JSON value and emits an event at once. A change
 * under "owner." goes to processChangedOwner, which gathers old/new values into the shared
 * allChangeDetails map and remembers the owner.name patch. After the loop those gathered changes
 * become one event. Both fields hold per-call state, so calls on one instance must not overlap.
 */
package branobex.accesshistory.event.role;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.changeevent.EventType;
import branobex.accesshistory.changeevent.PatchEvent;
import branobex.accesshistory.event.BaseEventGenerator;
import branobex.accesshistory.event.EventGeneratorContext;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalRoleEvent;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

public class OwnerChangeEventGenerator extends BaseEventGenerator {
    private static final Log log = LogFactory.getLog(OwnerChangeEventGenerator.class);
    private static final String EVENT_PROPERTY = "owner";
    private static final String OWNER_NAME_PROPERTY = "owner.name";
    
    
    /**
     * Maps "id", "name" or "displayName" to a map holding "oldValue" and "newValue", built up over
     * one generateFrom call.
     */
    Map<String, Object> allChangeDetails;
    /**
     * The owner.name patch of the current call; it is the base patch of the merged event, so id or
     * displayName changes alone produce no event.
     */
    PatchEvent namePatchEvent;
    
    public OwnerChangeEventGenerator() {
        super();
    }

    @Override
    public List<HistoricalRoleEvent> generateFrom(EventGeneratorContext context) {
        List<HistoricalRoleEvent> newEvents = new ArrayList<HistoricalRoleEvent>();
        // Both fields are reset first so details from an earlier context do not leak into this
        // one.
        allChangeDetails = new HashMap<String, Object>();
        namePatchEvent = null;
        Iterator<PatchEvent> iter = context.getPatchEvents().iterator();
        
        while (iter.hasNext()) {
            PatchEvent patchEvent = iter.next();
            // Only added or removed events for exactly "owner" match; any other event type on
            // "owner" also misses the next branch, because "owner" does not start with "owner.",
            // and is ignored.
            if ((EventType.PROPERTY_ADDED.equals(patchEvent.getEventType()) ||
                 EventType.PROPERTY_REMOVED.equals(patchEvent.getEventType())) &&
                EVENT_PROPERTY.equals(patchEvent.getPropertyName())) {
                
                processOwnerPropertyChange(patchEvent, newEvents, context);
            } 
            else if ( ! (patchEvent.getPropertyName() == null) &&
                       patchEvent.getPropertyName().startsWith("owner.")) {
                // The null check before startsWith keeps a patch without a property name from
                // throwing.
                processChangedOwner(patchEvent);
            }
        }
        
        
        //Owner property has changed. (But it is one event!)
        if (namePatchEvent != null && allChangeDetails.size() > 0) {
            // For example, patches on owner.id and owner.name give one event whose details hold
            // both entries, built on the owner.name patch.
            HistoricalRoleEvent hre = RoleEventGeneratorHelper.createHistoricalRoleEvent(this, EVENT_PROPERTY, namePatchEvent, allChangeDetails, context);
            newEvents.add(hre);
        }
        return newEvents;
    }

    // Collects old/new values of the owner's sub-properties into allChangeDetails.
    private void processChangedOwner(PatchEvent patchEvent) {
        // Other sub-properties, such as owner.email, match none of these and are dropped.
        String[] subProps = { "id", "name", "displayName" };
        if (patchEvent.getPropertyName().equals(OWNER_NAME_PROPERTY)) {
            namePatchEvent = patchEvent;
        }
        
        for (String subProp: subProps) {
            if (patchEvent.getPropertyName().equals(EVENT_PROPERTY + "." + subProp)) {
                HashMap changeDetails = new HashMap();
                changeDetails.put("oldValue", Util.stripLeadingTrailingChar(patchEvent.getOldValue(), '"'));
                changeDetails.put("newValue", Util.stripLeadingTrailingChar(patchEvent.getNewValue(), '"'));
                // A second patch for the same sub-property replaces the first entry.
                allChangeDetails.put(subProp, changeDetails);
            }
        }
    }

    // Creates an event for an owner that was added or removed as a whole (value is a JSON object).
    private void processOwnerPropertyChange(PatchEvent patchEvent, List<HistoricalRoleEvent> newEvents, EventGeneratorContext context) {
        Map<String, Object> eventDetailsMap = new HashMap<String, Object>();
        String newValue = null;
        String oldValue = null;
        
        // An empty or missing new value skips both branches, leaving oldValue and newValue null,
        // so no event is made.
        if (EventType.PROPERTY_ADDED.equals(patchEvent.getEventType()) &&
            Util.isNotNullOrEmpty(patchEvent.getNewValue()))
        {

            String newName = null;
            try {
                Map<String, Object> valueMap = JsonHelper.mapFromJson(String.class, Object.class, patchEvent.getNewValue());
                newName = (String) valueMap.get("name");
                String[] subProps = { "id", "name", "displayName" };
                
                for (String subProp: subProps) {
                    // Absent or null sub-properties are left out, and each entry holds only
                    // "newValue".
                    if (valueMap.get(subProp) != null)
                    {
                        Map<String, Object> oldNewMap = new HashMap<String, Object>();
                        oldNewMap.put("newValue", valueMap.get(subProp));
                        eventDetailsMap.put(subProp, oldNewMap);
                    }
                }
            }
            catch (GeneralException ge) {
                log.error("Cannot convert newValue json to map: " + patchEvent.getNewValue(), ge);
                // Returning ends only this patch; generateFrom goes on with the next one.
                return;
            }
            newValue = newName;
            
        } else if (EventType.PROPERTY_REMOVED.equals(patchEvent.getEventType()) &&
                   Util.isNotNullOrEmpty(patchEvent.getOldValue()))
        {
            try {
                // The whole parsed map becomes the details, with every key kept and no old/new
                // pairs.
                eventDetailsMap = JsonHelper.mapFromJson(String.class, Object.class, patchEvent.getOldValue());
            }
            catch (GeneralException ge) {
                log.error("Cannot convert oldValue json to map: " + patchEvent.getOldValue(), ge);
                return;
            }
            
            oldValue = (String) eventDetailsMap.get("name");

        }
        
        // An event needs an owner name, so an added owner whose JSON has an id but no name is not
        // recorded.
        if (oldValue != null || newValue != null) {

            // Copies the original patch under the "owner" property, with the owner names as old
            // and new values.
            PatchEvent newPatchEvent = new PatchEvent(patchEvent, EVENT_PROPERTY, oldValue, newValue);
            HistoricalRoleEvent hre = RoleEventGeneratorHelper.createHistoricalRoleEvent(this, EVENT_PROPERTY, newPatchEvent, eventDetailsMap, context);
            newEvents.add(hre);            
        }

        
    }

    @Override
    public HistoricalEvent.EventCategory getEventCategory() {
        return HistoricalEvent.EventCategory.Role;
    }

    @Override
    public HistoricalEvent.EventType getEventType() {
        return HistoricalEvent.EventType.RoleChanged;
    }

}
