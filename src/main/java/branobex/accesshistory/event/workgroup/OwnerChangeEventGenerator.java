package branobex.accesshistory.event.workgroup;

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
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalWorkgroupEvent;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * Generates a HistoricalWorkgroupEvent of type WorkgroupChanged when ownership
 * of a workgroup is changed.
 */
public class OwnerChangeEventGenerator extends BaseEventGenerator {
    private static final Log log = LogFactory.getLog(OwnerChangeEventGenerator.class);

    //"owner" element is nested JSON, with name and displayName stored as subproperties
    //all details added to eventDetailsMap for remediation purposes
    private static final String EVENT_PROPERTY = "owner";
    private static final String OWNER_NAME_PROPERTY = EVENT_PROPERTY + ".name";

    /**
     * Holds state for a single generateFrom call only. Both fields are reset at its start, so one
     * instance should not serve overlapping calls.
     */
    Map<String, Object> allChangeDetails;
    PatchEvent namePatchEvent;

    @Override
    public List<HistoricalWorkgroupEvent> generateFrom(EventGeneratorContext context) {

        List<HistoricalWorkgroupEvent> newEvents = new ArrayList<>();
        // Reset is required because the fields outlive the call. Without it, owner details from
        // the previous context would be merged into this one's event.
        allChangeDetails = new HashMap<>();
        namePatchEvent = null;

        for (PatchEvent patchEvent : context.getPatchEvents()) {
            // Only a full add or remove of "owner" itself goes here. Any other event type on
            // "owner" also fails the "owner." prefix test below, so it is ignored.
            if ((EventType.PROPERTY_ADDED.equals(patchEvent.getEventType()) ||
                    EventType.PROPERTY_REMOVED.equals(patchEvent.getEventType())) &&
                    EVENT_PROPERTY.equals(patchEvent.getPropertyName())) {

                // This may add its own event straight away. A sub-property change of owner.name in
                // the same batch can still produce a second event after the loop.
                processOwnerPropertyChange(patchEvent, newEvents, context);

            } else if (patchEvent.getPropertyName() != null && patchEvent.getPropertyName().startsWith(EVENT_PROPERTY + ".")){
                //store details of owner for remediation, if there is no full add or remove of owner
                processChangedOwner(patchEvent);
            }
        }
        //The event that is shown in the UI is based on the owner.name property, but the remediation data will be based
        //on all the properties which were changed. Without a change to owner.name no event is created here.
        if (namePatchEvent != null && allChangeDetails.size() > 0) {
            // The event takes its source type from the owner.name patch, but its property stays
            // "owner" and its details cover every captured sub-property.
            HistoricalWorkgroupEvent hre = WorkgroupEventGeneratorHelper.createHistoricalWorkgroupEvent(this,
                    EVENT_PROPERTY, namePatchEvent, allChangeDetails, context);
            newEvents.add(hre);
        }
        return newEvents;
    }

    /**
     * Reviews changes to sub-properties of the "owner" element. In most cases a
     * full add/remove of the "owner" element is processed instead and we don't
     * process individual properties, but if that doesn't happen, we track
     * changes to the owner's name, id, and displayName for remediation
     * purposes. Details are stored in allChangeDetails.
     */
    private void processChangedOwner(PatchEvent patchEvent) {
        // Only these three sub-properties are recorded. Other "owner." properties pass the
        // caller's prefix test but leave no details.
        String[] subProps = new String[]{"id", "name", "displayName"};

        // If several owner.name patches arrive, the last one wins.
        if (patchEvent.getPropertyName().equals(OWNER_NAME_PROPERTY)) {
            //there was a change to the owner name
            //the namePatchEvent will be used as the patch event of the generated event
            //the details of all property changes will be captured, to support remediation
            namePatchEvent = patchEvent;
        }

        for (String subProp : subProps) {
            if (patchEvent.getPropertyName().equals(EVENT_PROPERTY + "." + subProp)) {
                //the property name of this patchEvent is a sub-property of "owner"
                //capture details for remediation (even if owner.name will be the property for the event)
                Map<String, String> changeDetails = new HashMap<>();
                // The values are stripped of surrounding double quotes, so "\"x\"" is stored as x.
                changeDetails.put("oldValue", Util.stripLeadingTrailingChar(patchEvent.getOldValue(), '"'));
                changeDetails.put("newValue", Util.stripLeadingTrailingChar(patchEvent.getNewValue(), '"'));
                // Keyed by sub-property, so a later patch for the same sub-property overwrites the
                // earlier one.
                allChangeDetails.put(subProp, changeDetails);
            }
        }
    }

    /**
     * Process a change where the property is "owner"(not a sub-property like owner.name).
     * This would be a full add or remove. If the old or new value has a name
     * property, a "owner" event is added.
     */
    private void processOwnerPropertyChange(PatchEvent patchEvent, List<HistoricalWorkgroupEvent> newEvents,
                                            EventGeneratorContext context) {
        //capture change details for remediation
        Map<String, Object> eventDetailsMap = new HashMap<>();

        // At most one of these is set: newValue for an add, oldValue for a removal.
        String newValue = null;
        String oldValue = null;
        if (EventType.PROPERTY_ADDED.equals(patchEvent.getEventType()) &&
                Util.isNotNullOrEmpty(patchEvent.getNewValue())) {
            String newName = null;
            try {
                Map<String, Object> valueMap = JsonHelper.mapFromJson(String.class, Object.class, patchEvent.getNewValue());
                // A non-string "name" throws ClassCastException, which is not caught here.
                newName = (String)valueMap.get("name");
                String[] subProps = new String[]{"id", "name", "displayName"};
                for (String subProp : subProps) {
                    if (valueMap.get(subProp) != null) {
                        Map<String, Object> oldNewMap = new HashMap<>();
                        // An added owner has no previous value, so only "newValue" is recorded.
                        oldNewMap.put("newValue", valueMap.get(subProp));
                        eventDetailsMap.put(subProp, oldNewMap);
                    }
                }
            } catch (GeneralException ge) {
                log.error("Cannot convert newValue json to map: " + patchEvent.getNewValue(), ge);
                // On unparseable JSON no event is made for this patch, and the loop goes on with
                // the rest.
                return;
            }
            newValue = newName;
        } else if (EventType.PROPERTY_REMOVED.equals(patchEvent.getEventType()) &&
                Util.isNotNullOrEmpty(patchEvent.getOldValue())) {
            //If is a removal, the name is added to the oldValue property
            String oldName = null;
            try {
                Map<String, Object> valueMap = JsonHelper.mapFromJson(String.class, Object.class, patchEvent.getOldValue());
                oldName = (String)valueMap.get("name");
                String[] subProps = new String[]{"id", "name", "displayName"};
                for (String subProp : subProps) {
                    if (valueMap.get(subProp) != null) {
                        Map<String, Object> oldNewMap = new HashMap<>();
                        oldNewMap.put("oldValue", valueMap.get(subProp));
                        eventDetailsMap.put(subProp, oldNewMap);
                    }
                }
            } catch (GeneralException ge) {
                log.error("Cannot convert oldValue json to map: " + patchEvent.getOldValue(), ge);
                return;
            }
            oldValue = oldName;
        }

        // Without a "name" in the owner JSON no event is created, even if id or displayName were
        // captured.
        if (oldValue != null || newValue != null) {
            // The new patch carries only the owner names, not the full owner JSON.
            PatchEvent newPatchEvent = new PatchEvent(patchEvent, EVENT_PROPERTY, oldValue, newValue);
            HistoricalWorkgroupEvent hre = WorkgroupEventGeneratorHelper.createHistoricalWorkgroupEvent(this,
                    EVENT_PROPERTY, newPatchEvent, eventDetailsMap, context);
            newEvents.add(hre);
        }
    }


    @Override
    public HistoricalEvent.EventCategory getEventCategory() {
        return HistoricalEvent.EventCategory.Workgroup;
    }

    @Override
    public HistoricalEvent.EventType getEventType() {
        return HistoricalEvent.EventType.WorkgroupChanged;
    }
}
