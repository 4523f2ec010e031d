package branobex.accesshistory.event.workgroup;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Collections;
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
import branobex.object.accesshistory.HistoricalWorkgroupEvent;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * Turns the patch events of a workgroup change into HistoricalWorkgroupEvents. Top-level
 * properties, dotted sub-property changes and whole-attribute adds or removes each take their own
 * path. Sub-property changes are collected and emitted only after every patch event has been seen.
 */
public class WorkgroupChangeEventGenerator extends BaseEventGenerator {

    public WorkgroupChangeEventGenerator() {
        super();
    }

    private static final Log log = LogFactory.getLog(WorkgroupChangeEventGenerator.class);
    /**
     * The keys also seed multiPropsAttributes. A null value means no "attributeType" detail is
     * recorded for that attribute.
     */
    private static final Map<String, String> attributeTypes = Collections.unmodifiableMap(new HashMap<String, String>() {
        private static final long serialVersionUID = 1L;

        {
            put("attributes", null);
        }
    });

    /**
     * Attributes whose dotted names split into up to three parts, e.g.
     * "attributes.WorkgroupAttribute.someProp", and whose exact-name ADD carries a JSON object of
     * properties.
     */
    private static final List<String> multiPropsAttributes = Collections.unmodifiableList(new ArrayList<String>() {

        private static final long serialVersionUID = 1L;

        {
            this.addAll(attributeTypes.keySet());
            this.add("notificationOption");
        }
    });

    /**
     * Attributes whose dotted names split into only two parts, e.g. "capabilities.someProp", and
     * whose exact-name add or remove carries a JSON object or a list of objects.
     */
    private static final List<String> otherAttributes = Collections.unmodifiableList(new ArrayList<String>() {
        private static final long serialVersionUID = 1L;

        {
            this.add("capabilities");
        }
    });

    private static final List<String> allAttributes = Collections.unmodifiableList(new ArrayList<String>() {
        private static final long serialVersionUID = 1L;

        {
            this.addAll(multiPropsAttributes);
            this.addAll(otherAttributes);
        }
    });

    @Override
    public List<HistoricalWorkgroupEvent> generateFrom(EventGeneratorContext generatorContext) {
        List<ChangeWithSubProps> changesWithSubProps = new ArrayList<>();
        List<HistoricalWorkgroupEvent> newEvents = new ArrayList<>();
        // Each path acts only on its own property-name form: an exact simple name, an "attr."
        // prefix, or an exact attribute name. A patch event therefore normally yields events from
        // one path, and the others return null or an empty list.
        for (PatchEvent patchEvent : generatorContext.getPatchEvents()) {
            HistoricalWorkgroupEvent hwe = createHistoricalWorkgroupEvent(patchEvent, generatorContext);
            addHwe(newEvents, hwe);
            for (String attr : allAttributes) {
                hwe = createHistoricalWorkgroupEvent(patchEvent, changesWithSubProps, attr, generatorContext);
                addHwe(newEvents, hwe);
            }
            for (String attr : otherAttributes) {
                List<HistoricalWorkgroupEvent> hwes = createHwesForAddedOrRemovedChange(patchEvent, attr, generatorContext);
                addHwes(newEvents, hwes);
            }
            for (String attr : multiPropsAttributes) {
                List<HistoricalWorkgroupEvent> hwes = createHwesForAllPropertiesAdded(patchEvent, attr, generatorContext);
                addHwes(newEvents, hwes);
            }
        }

        // Finally, process changesWithSubProps
        if (changesWithSubProps.size() > 0) {
            for (ChangeWithSubProps subPropChg : changesWithSubProps) {
                ChangeWithSubProps tempSubPropChg = subPropChg;
                // Built from the "name" sub-property's patch event if one was seen, otherwise from
                // the first patch event of the group.
                HistoricalWorkgroupEvent hwe = WorkgroupEventGeneratorHelper.createHistoricalWorkgroupEvent(this,
                        tempSubPropChg.getPropertyName(),
                        tempSubPropChg.getPatchEvent(),
                        tempSubPropChg.getEventDetailsMap(),
                        generatorContext);
                addHwe(newEvents, hwe);
            }
        }
        return newEvents;

    }

    /**
     * @see branobex.accesshistory.event.BaseEventGenerator#getEventCategory()
     */
    @Override
    public HistoricalEvent.EventCategory getEventCategory() {
        return HistoricalEvent.EventCategory.Workgroup;
    }

    /**
     * @see branobex.accesshistory.event.BaseEventGenerator#getEventType()
     */
    @Override
    public HistoricalEvent.EventType getEventType() {
        return HistoricalEvent.EventType.WorkgroupChanged;
    }

    /**
     * Cheap utility method to add a single event, but exclude null values
     * 
     * @param newEvents The list of HistoricalWorkgroupEvents being constructed
     * @param hwe The HistoricalWorkgroupEvent to be added, if not null
     */
    private void addHwe(List<HistoricalWorkgroupEvent> newEvents, HistoricalWorkgroupEvent hwe) {
        // The create methods return null when the patch event is not theirs, so null is the common
        // case here.
        if ((newEvents != null) && (hwe != null)) {
            newEvents.add(hwe);
        }
    }

    /**
     * Cheap utility method to add multiple events, but exclude null values
     * 
     * @param newEvents The list of HistoricalWorkgroupEvents being constructed
     * @param hwes The HistoricalWorkgroupEvents to be added, if not null or empty
     */
    private void addHwes(List<HistoricalWorkgroupEvent> newEvents, List<HistoricalWorkgroupEvent> hwes) {
        if ((newEvents != null) && (!Util.isEmpty(hwes))) {
            newEvents.addAll(hwes);
        }
    }

    /**
     * Creates a HistoricalWorkgroupEvent, which may be null if this is part of a multi-part event.
     * The parts of the change will be held and a HWE will be generated once all patch events are processed.
     * 
     * @param patchEvent The patchEvent being processed
     * @param changesWithSubProps A list of "multi-part" patch events. When we run across a part,
     * the HWE generation is held. The HWE will be generated after all patch events are processed.
     * @param propertyName The propertyName we are interested in.
     * @param generatorContext The {@link EventGeneratorContext} being processed.
     * @return A HistoricalWorkgroupEvent, or null if this is part of a multi-part event.
     */
    private HistoricalWorkgroupEvent createHistoricalWorkgroupEvent(PatchEvent patchEvent,
            List<ChangeWithSubProps> changesWithSubProps,
            String propertyName, EventGeneratorContext generatorContext) {
        HistoricalWorkgroupEvent hwe = null;
        Map<String, Object> eventDetailsMap = new HashMap<>();
        // The trailing dot keeps a longer name with the same prefix, such as "attributesX", from
        // matching.
        if (patchEvent.getPropertyName().startsWith(propertyName + ".")) {
            // Limit 3 for multi-property attributes, 2 for the others. With a limit, any further
            // dots stay in the last token: "attributes.a.b.c" splits into ["attributes", "a",
            // "b.c"].
            int subPropNum = multiPropsAttributes.contains(propertyName) ? 3 : 2;
            String[] tokens = patchEvent.getPropertyName().split("\\.", subPropNum);
            // Only multi-property attributes reach this branch. "attributes.foo" splits into two
            // tokens, giving property "attributes" and attribute name "foo". A two-part split
            // always yields two tokens, so capabilities changes never come here.
            if (tokens.length == subPropNum - 1) {
                // This is the typical case. The first part of the propertyName will be 
                // the property we are interested in and the last will be the sub property name.
                String eventProperty = tokens[0];
                String propName = tokens[subPropNum - 2];
                eventDetailsMap.put("attributeName", propName);
                String attributeType = attributeTypes.get(propertyName);
                if (attributeType != null) {
                    eventDetailsMap.put("attributeType", attributeType);
                }
                hwe = WorkgroupEventGeneratorHelper.createHistoricalWorkgroupEvent(this, eventProperty, patchEvent, eventDetailsMap,
                        generatorContext);
            } else if (tokens.length == subPropNum) {
                // There are one or two property names before the last.
                // So, for case attributes, there are THREE parts
                // "attributes.WorkgroupAttribute.someProp" or
                // "attributes.WorkgroupProfile.someProp"
                // And for capabilities, there are only TWO parts
                // "capabilities.someProp"
                if (tokens.length == 3) {
                    processSubProps(patchEvent, changesWithSubProps, eventDetailsMap, tokens[0], tokens[1], tokens[2]);
                } else if (tokens.length == 2) {
                    // For the two-part form the attribute name is the attribute itself, so all
                    // "capabilities.*" changes in one container merge into a single pending
                    // change.
                    processSubProps(patchEvent, changesWithSubProps, eventDetailsMap, tokens[0], tokens[0], tokens[1]);
                }
            }
        }
        return hwe;
    }

    /**
     * Utility method for the "simple" cases: changes to the top-level workgroup properties
     * name, displayName, email and description.
     * 
     * @param patchEvent The patchEvent being processed
     * @param generatorContext The {@link EventGeneratorContext} being processed.
     * @return A HistoricalWorkgroupEvent, or null if the property is not one of the simple ones.
     */
    private HistoricalWorkgroupEvent createHistoricalWorkgroupEvent(PatchEvent patchEvent, EventGeneratorContext generatorContext) {
        HistoricalWorkgroupEvent hwe = null;
        Map<String, Object> eventDetailsMap = new HashMap<>();
        // The property name must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (patchEvent.getPropertyName()) {
        case "name":
        case "displayName":
        case "email":
        case "description":
            eventDetailsMap.put("attributeName", patchEvent.getPropertyName());
            hwe = WorkgroupEventGeneratorHelper.createHistoricalWorkgroupEvent(this,
                    patchEvent.getPropertyName(),
                    patchEvent, eventDetailsMap,
                    generatorContext);
            break;
        }
        return hwe;
    }

    /**
     * Method to break apart a 'property = ADD' event into individual HWEs--used for the
     * multi-property attributes, whose added value is a JSON object.
     *
     * @param patchEvent The patchEvent being processed
     * @param property The propertyName we are interested in.
     * @param generatorContext The {@link EventGeneratorContext} being processed.
     * @return A list of HistoricalWorkgroupEvents, possibly empty
     */
    private List<HistoricalWorkgroupEvent> createHwesForAllPropertiesAdded(PatchEvent patchEvent, String property,
            EventGeneratorContext generatorContext) {
        List<HistoricalWorkgroupEvent> hwes = new ArrayList<>();
        Map<String, Object> eventDetailsMap = new HashMap<>();
        // Acts only on an ADD whose property name is exactly the attribute. A JSON array or scalar
        // has no fields and yields no events. A nested object or array value gives "" from
        // asText().
        if (EventType.PROPERTY_ADDED.equals(patchEvent.getEventType())
                && property.equals(patchEvent.getPropertyName())) {
            String json = patchEvent.getNewValue();
            JsonNode jsonNode = JsonHelper.getJsonNode(json);
            if (jsonNode != null && !jsonNode.isNull() && !jsonNode.isMissingNode()) {
                Iterator<Map.Entry<String, JsonNode>> it = jsonNode.fields();
                while (it.hasNext()) {
                    Map.Entry<String, JsonNode> field = it.next();
                    eventDetailsMap.put("attributeName", field.getKey());
                    if (attributeTypes.get(patchEvent.getPropertyName()) != null) {
                        eventDetailsMap.put("attributeType",
                                attributeTypes.get(patchEvent.getPropertyName()));
                    }
                    // One synthetic patch event per field: the property name is the field key,
                    // there is no old value, and the field's text is the new value. For example,
                    // {"a":"1","b":"2"} gives two events, for "a" and "b".
                    PatchEvent newPropPatchEvent = new PatchEvent(patchEvent, field.getKey(), null, field.getValue().asText());
                    HistoricalWorkgroupEvent hwe = WorkgroupEventGeneratorHelper.createHistoricalWorkgroupEvent(this,
                            patchEvent.getPropertyName(),
                            newPropPatchEvent, eventDetailsMap,
                            generatorContext);
                    hwes.add(hwe);
                }
            }
        }
        return hwes;
    }

    /**
     * Method to handle an event when a property is added or removed. Currently,
     * this applies to workgroup capabilities. Split these events apart into
     * individual events for each object and generate the historical events
     * 
     * @param patchEvent The patchEvent being processed
     * @param attribute The attribute name we are interested in.
     * @param generatorContext The {@link EventGeneratorContext} being processed.
     * @return A list of HistoricalWorkgroupEvents
     */
    private List<HistoricalWorkgroupEvent> createHwesForAddedOrRemovedChange(PatchEvent patchEvent, String attribute,
            EventGeneratorContext generatorContext) {
        //This method takes an Add or a Remove event which have a list of property objects. 
        //  For example, the json string might be - [{"name": "a","displayName": "b","friendlyName": "c"}]
        //If there are multiple objects then each object will be separated into a single object as in the following:
        //  - [{"name": "a","displayName": "b","friendlyName": "c"}]
        //  - [{"name": "x","displayName": "y","friendlyName": "z"}]
        //Then a HistoricalWorkgroupEvent is created for each object. 
        List<HistoricalWorkgroupEvent> hwes = new ArrayList<>();
        if (attribute.equals(patchEvent.getPropertyName())) {
            String json = null;
            // A remove reads the old value and an add reads the new one. Any other event type
            // yields an empty list.
            if (isRemove(patchEvent)) {
                json = patchEvent.getOldValue();
            } else if (isAdd(patchEvent)) {
                json = patchEvent.getNewValue();
            } else {
                return hwes;
            }

            JsonNode jsonNode = JsonHelper.getJsonNode(json);
            // A list gives one call per element, and a single object is handled as one element.
            if (jsonNode.isArray()) {
                jsonNode.forEach(jsonEl -> createHweForAddedOrRemovedChange(jsonEl, patchEvent, hwes, generatorContext));
            } else {
                createHweForAddedOrRemovedChange(jsonNode, patchEvent, hwes, generatorContext);
            }
        }
        return hwes;
    }

    /**
     * Method to handle an event when a property is added or removed. Currently,
     * this applies to workgroup capabilities. 
     * Generate additional HWEs and add to the list
     * 
     * @param jsonNode The JSON object that was added or removed
     * @param patchEvent The patchEvent being processed
     * @param hwes The list the generated HWEs are added to
     * @param generatorContext The {@link EventGeneratorContext} being processed.
     */
    private void createHweForAddedOrRemovedChange(JsonNode jsonNode, PatchEvent patchEvent,
            List<HistoricalWorkgroupEvent> hwes, EventGeneratorContext generatorContext) {
        Map<String, Object> eventDetailsMap = new HashMap<>();
        Map<String, String> valueMap = new HashMap<>();
        try {
            ObjectMapper mapper = new ObjectMapper();
            // The whole object becomes the oldValue or newValue detail. If conversion fails, the
            // error is logged, an empty map is recorded instead, and events are still generated.
            valueMap = mapper.convertValue(jsonNode, Map.class);
        } catch (IllegalArgumentException iae) {
            log.error("Cannot create EventDetailJson", iae);
        }
        if (jsonNode != null && !jsonNode.isNull() && !jsonNode.isMissingNode()) {
            Iterator<Map.Entry<String, JsonNode>> it = jsonNode.fields();
            while (it.hasNext()) {
                Map.Entry<String, JsonNode> field = it.next();
                // Only the "name" field produces an event, so each object gives one event, or none
                // if it has no "name". For example, removing {"name":"a","displayName":"b"} gives
                // old value "a", with the full object in the details.
                if (field.getKey().equals("name")) {
                    String oldValue = null, newValue = null;
                    if (isRemove(patchEvent)) {
                        oldValue = field.getValue().asText();
                        eventDetailsMap.put("oldValue", valueMap);
                    } else if (isAdd(patchEvent)) {
                        newValue = field.getValue().asText();
                        eventDetailsMap.put("newValue", valueMap);
                    }
                    PatchEvent newPropPatchEvent = new PatchEvent(patchEvent, field.getKey(), oldValue, newValue);
                    HistoricalWorkgroupEvent hwe = WorkgroupEventGeneratorHelper.createHistoricalWorkgroupEvent(this,
                            patchEvent.getPropertyName(),
                            newPropPatchEvent, eventDetailsMap,
                            generatorContext);
                    hwes.add(hwe);
                }
            }
        }
    }

    /**
     * Records one sub-property change. It either merges the change into a pending change with the
     * same attribute name and container key, or starts a new one. Old and new values go under
     * subPropName after Util.stripLeadingTrailingChar with '"'.
     */
    private void processSubProps(PatchEvent patchEvent, List<ChangeWithSubProps> changesWithSubProps,
            Map<String, Object> detailsMap,
            String eventProperty, String attrName, String subPropName) {
        final Map<String, Object> subPropValues = new HashMap<>();
        // A missing old or new value leaves that key out rather than storing null.
        if (patchEvent.getOldValue() != null) {
            subPropValues.put("oldValue",
                    Util.stripLeadingTrailingChar(patchEvent.getOldValue(), '"'));
        }
        if (patchEvent.getNewValue() != null) {
            subPropValues.put("newValue",
                    Util.stripLeadingTrailingChar(patchEvent.getNewValue(), '"'));
        }
        ChangeWithSubProps optChange = null;
        // Find a pending change for the same attribute and container
        for (ChangeWithSubProps cwsp : Util.safeIterable(changesWithSubProps)) {
            // Matching uses only the attribute name and container key, and the first match wins.
            if (cwsp != null
                    && cwsp.getAttributeName() != null
                    && cwsp.getAttributeName().equals(attrName)
                    && Util.nullSafeEq(cwsp.getContainerKey(), patchEvent.getContainerKey(), true)) {
                optChange = cwsp;
                break;
            }
        }
        if (optChange != null) {
            final Map<String, Object> eventDetailsMap = optChange.getEventDetailsMap();
            // A repeated sub-property for the same pending change replaces the earlier values.
            eventDetailsMap.put(subPropName, subPropValues);
            // The final event is built from the "name" sub-property's patch event when there is
            // one.
            if ("name".equals(subPropName)) {
                optChange.setPatchEvent(patchEvent);
            }
        } else {
            detailsMap.put(subPropName, subPropValues);
            // detailsMap is the fresh map from the caller. The constructor adds attributeName to
            // it and keeps it as this change's details.
            ChangeWithSubProps subProp = new ChangeWithSubProps(patchEvent, eventProperty, attrName, detailsMap);
            if ("name".equals(subPropName)) {
                subProp.setPatchEvent(patchEvent);
            }
            changesWithSubProps.add(subProp);
        }

    }

    /**
     * A pending group of sub-property changes for one attribute in one container. It becomes a
     * single event once all patch events are processed.
     */
    private class ChangeWithSubProps {
        private String attributeName;
        private String containerKey;
        private Map<String, Object> eventDetailsMap = new HashMap<>();
        private PatchEvent patchEvent;
        private String propertyName;

        ChangeWithSubProps(PatchEvent patchEvent, String propertyName, String attributeName,
                Map<String, Object> eventDetailsMap) {
            super();
            this.propertyName = propertyName;
            this.attributeName = attributeName;
            // The given map is stored and written to, not copied.
            this.eventDetailsMap = eventDetailsMap;
            this.eventDetailsMap.put("attributeName", attributeName);
            if (attributeTypes.get(propertyName) != null) {
                this.eventDetailsMap.put("attributeType", attributeTypes.get(propertyName));
            }
            this.containerKey = patchEvent.getContainerKey();
            this.patchEvent = patchEvent;
        }

        public PatchEvent getPatchEvent() {
            return patchEvent;
        }

        public void setPatchEvent(PatchEvent patchEvent) {
            this.patchEvent = patchEvent;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public String getAttributeName() {
            return attributeName;
        }

        public Map<String, Object> getEventDetailsMap() {
            return eventDetailsMap;
        }

        public String getContainerKey() {
            return containerKey;
        }
    }

}
