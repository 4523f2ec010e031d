/*
 * Turns the patch events of one generator context into identity-changed historical events, one
 * patch at a time. Each patch is checked against four attribute families: plain scalar names,
 * dotted sub-property paths, whole values added to or removed from list-like attributes, and whole
 * property maps added at once. Dotted sub-property changes are not emitted right away. They are
 * gathered in a list local to the generateFrom call and merged by attribute name and container
 * key, then emitted as one event per group after every patch has been seen. Each event is built by
 * IdentityEventGeneratorHelper with a details map naming the attribute and, for typed families,
 * its attributeType.
 */
package branobex.accesshistory.event.identity;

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

import branobex.accesshistory.AccessHistoryUtil;
import branobex.accesshistory.changeevent.EventType;
import branobex.accesshistory.changeevent.PatchEvent;
import branobex.accesshistory.event.BaseEventGenerator;
import branobex.accesshistory.event.EventGeneratorContext;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalIdentityEvent;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * Holds no instance state beyond the static tables, and the grouping list is created anew in each
 * generateFrom call, so changes from separate calls are never merged.
 */
public class IdentityAttributeChangeEventGenerator extends BaseEventGenerator {
    private static final Log log = LogFactory.getLog(IdentityAttributeChangeEventGenerator.class);

    /**
     * Accumulates every sub-property change of one attribute within one container key, so that
     * name, value and similar parts end up as a single event.
     */
    private class ChangeWithSubProps {
        private PatchEvent patchEvent;
        private String propertyName;
        private String attributeName;
        /**
         * The initializer is always replaced by the constructor argument, which is kept as the
         * same instance, so later puts by processSubProps land in the map handed in here.
         */
        private Map<String, Object> eventDetailsMap= new HashMap<>();
        private String containerKey;
        /**
         * A list of properties whose changes are stored in a single patch event
         * @param patchEvent
         * @param propertyName
         * @param attributeName
         * @param eventDetailsMap
         */
        ChangeWithSubProps(PatchEvent patchEvent, String propertyName, String attributeName, Map<String,Object> eventDetailsMap) {
            this.propertyName = propertyName;
            this.attributeName = attributeName;
            this.eventDetailsMap = eventDetailsMap;
            this.eventDetailsMap.put("attributeName",attributeName);
            // propertyName is the top-level family such as "extendedAttributes"; "attributes" maps
            // to null and "forwarding" is absent, so both leave attributeType out.
            if ( attributeTypes.get(propertyName) != null ) {
                this.eventDetailsMap.put("attributeType",attributeTypes.get(propertyName));
            }

            // Taken from the first patch only; setPatchEvent does not refresh it, so later
            // grouping keeps matching on the key of the change that created this entry.
            this.containerKey = patchEvent.getContainerKey();
            this.patchEvent = patchEvent;
        }

        public PatchEvent getPatchEvent() {
            return this.patchEvent;
        }

        /**
         * Called when a "name" sub-property arrives, so the final grouped event is built from that
         * patch instead of the first one seen.
         */
        public void setPatchEvent(PatchEvent patchEvent) {
            this.patchEvent = patchEvent;
        }

        public String getPropertyName() {
            return propertyName;
        }
        public String getAttributeName() {
            return this.attributeName;
        }
        public Map<String, Object> getEventDetailsMap() {
            return eventDetailsMap;
        }
        public String getContainerKey() {
            return containerKey;
        }


    }
    /**
     * Keys are the multi-property families, and a null value means events for that family carry no
     * attributeType.
     */
    private final static Map<String,String> attributeTypes;
    static {
        Map<String,String> atMap = new HashMap<>();
        atMap.put("attributes",null);
        atMap.put("extendedAttributes","extended");
        atMap.put("extendedAttributesIdentity","extendedIdentity");
        atMap.put("extendedAttributesNamed","extendedNamed");
        attributeTypes = Collections.unmodifiableMap(atMap);
    }
    // Attributes that are multi-property values (i.e. JSON)
    private final static List<String> multiPropsAttributes;
    static {
        List<String> attrs = new ArrayList<>();
        // HashMap key order is unspecified, so this list has no fixed order; no entry is a
        // dot-prefix of another, so at most one entry matches a given property name and the order
        // does not change the results.
        attrs.addAll(attributeTypes.keySet());
        attrs.add("forwarding");
        multiPropsAttributes = Collections.unmodifiableList(attrs);
    }

    // Attributes whose values are added or removed as a whole (workgroups and administrator)
    private final static List<String> otherAttributes;
    static {
     List<String> attrs = new ArrayList<>();
     attrs.add("workgroups");
     attrs.add("administrator");
     attrs.add("capabilities");

     otherAttributes = Collections.unmodifiableList(attrs);
    }

    /**
     * Used for the dotted-path check, where multi-property entries split into three parts and the
     * others into two.
     */
    private final static List<String> allAttributes;
    static {
     List<String> attrs = new ArrayList<>();
     attrs.addAll(multiPropsAttributes);
     attrs.addAll(otherAttributes);
     allAttributes = Collections.unmodifiableList(attrs);
    }


    public IdentityAttributeChangeEventGenerator() {
    }

    /**
     * The grouping list must outlive the patch loop so sub-properties of one attribute arriving in
     * different patches merge into one event.
     */
    @Override
    public List<HistoricalIdentityEvent> generateFrom(EventGeneratorContext generatorContext) {
        // Cycle through all requested IdentityChanged HIEs
        List<ChangeWithSubProps> changesWithSubProps = new ArrayList<>();
        List<HistoricalIdentityEvent> newEvents = new ArrayList<>();
        for (PatchEvent patch : generatorContext.getPatchEvents() ) {
            // Only matches exact scalar names and returns null otherwise, which addHie drops.
            addHie(newEvents,createHistoricalIdentityEvent(patch,generatorContext));

            for ( String attr : allAttributes ) {
                // Direct events come back here; sub-property parts return null and are parked in
                // changesWithSubProps instead.
                addHie(newEvents,createHistoricalIdentityEvent(patch, changesWithSubProps, attr, generatorContext)) ;
            }

            for ( String attr : otherAttributes ) {
                // Fires only when the property name equals the attribute exactly, e.g.
                // "workgroups", not "workgroups.name".
                addHies(newEvents,createHiesForAddedOrRemovedChange(patch, attr, generatorContext)) ;
            }

            for ( String attr : multiPropsAttributes ) {
                // Fires only for a PROPERTY_ADDED patch whose property is the whole family map,
                // e.g. "extendedAttributes".
                addHies(newEvents,createHiesForAllPropertiesAdded(patch, attr, generatorContext)) ;
            }
        }
        // Grouped events are appended after all per-patch events. Each is built from the family
        // name (for example "extendedAttributes"), the patch of its "name" part if one came
        // (otherwise the first patch), and the merged details map.
        if ( changesWithSubProps.size() > 0 ) {
            for ( ChangeWithSubProps subPropChg : changesWithSubProps ) {
                HistoricalIdentityEvent hie = IdentityEventGeneratorHelper.createHistoricalIdentityEvent(this, subPropChg.getPropertyName(), subPropChg.getPatchEvent(), subPropChg.getEventDetailsMap(), generatorContext);
                addHie(newEvents,hie);
            }

        }

        log.debug("PatchEvents: " + Util.nullSafeSize(generatorContext.getPatchEvents()) +
                "\nTotal IdentityAttributeChangeEvents: " + newEvents.size());

        return newEvents;
    }

    /**
     * @return HistoricalEvent.EventCategory.Identity
     */
    @Override

    public HistoricalEvent.EventCategory getEventCategory() {
        return HistoricalEvent.EventCategory.Identity;
    }

    /**
     * @return HistoricalEvent.EventType.IdentityChanged
     */
    @Override
    public HistoricalEvent.EventType getEventType() {

        return HistoricalEvent.EventType.IdentityChanged;
    }
    /**
     * Dropping nulls lets callers pass helper results straight in without checking whether the
     * patch matched.
     */
    private void addHie(List<HistoricalIdentityEvent> newEvents, HistoricalIdentityEvent hie) {
        if ( (newEvents != null) && (hie != null) ) {
            newEvents.add(hie);
        }
    }
    private void addHies(List<HistoricalIdentityEvent> newEvents, List<HistoricalIdentityEvent> hies) {
        if ( (newEvents != null) && (! Util.isEmpty(hies)) ) {
            newEvents.addAll(hies);
        }
    }

    /** These attributes can have extra properties on them like name, displayValue,
     * description, etc. A change to a single property creates an event directly;
     * changes to sub properties are collected in changesWithSubProps so that
     * there is just one event for all properties.
     * @param patchEvent
     * @return
     */
    private HistoricalIdentityEvent createHistoricalIdentityEvent(PatchEvent patchEvent,
                                                                  List<ChangeWithSubProps> changesWithSubProps,
                                                                  String propertyName,
                                                                  EventGeneratorContext generatorContext) {
        HistoricalIdentityEvent hie = null;
        Map<String, Object> eventDetailsMap = new HashMap<>();

        // Needs a non-null property name. The trailing dot stops "extendedAttributesIdentity.x"
        // from matching the "extendedAttributes" family.
        if (patchEvent.getPropertyName().startsWith(propertyName + ".")) {
            int subPropNum = 2;
            if ( multiPropsAttributes.contains(propertyName) ) {
                subPropNum = 3;
            }
            // Split the Patch to get the attribute name and property (each attribute is stored in multiple patches)
            String[] tokens = patchEvent.getPropertyName().split("\\.", subPropNum);
            // One fewer token than the limit means no sub-property: "extendedAttributes.dept"
            // gives [extendedAttributes, dept], so a direct event is made with attributeName
            // "dept".
            if ( tokens.length == subPropNum-1 ) {
                String eventProperty = tokens[0];
                String propName = tokens[subPropNum-2];

                eventDetailsMap.put("attributeName", propName);
                
                String attributeType = attributeTypes.get(propertyName);
                if ( attributeType != null ) {
                    eventDetailsMap.put("attributeType", attributeType);
                }

                hie = IdentityEventGeneratorHelper.createHistoricalIdentityEvent(this, eventProperty, patchEvent, eventDetailsMap, generatorContext);
            } else if ( tokens.length == subPropNum ) {
                if ( tokens.length == 3 ) {
                    // Three parts are family, attribute and sub-property:
                    // "extendedNamed.foo.value" is grouped under attribute "foo" with sub-property
                    // "value".
                    processSubProps(patchEvent, changesWithSubProps, eventDetailsMap, tokens[0], tokens[1], tokens[2]);
                } else if ( tokens.length == 2 ) {
                    // Two-part families have no separate attribute level, so the family doubles as
                    // the attribute: "workgroups.name" groups under "workgroups" with sub-property
                    // "name".
                    processSubProps(patchEvent, changesWithSubProps, eventDetailsMap, tokens[0], tokens[0], tokens[1]);
                }
            }
        }

        return hie;
    }

    /**
     * Creates an event for a change to a simple identity attribute such as name or email.
     * @param patchEvent
     * @return
     */
    private HistoricalIdentityEvent createHistoricalIdentityEvent(PatchEvent patchEvent,
                                                                  EventGeneratorContext generatorContext) {
        HistoricalIdentityEvent hie = null;
        Map<String, Object> eventDetailsMap = new HashMap<>();

        // Only these exact names produce an event; switching on a null property name throws
        // NullPointerException.
        switch (patchEvent.getPropertyName() ) {
        case "email":
        case "name":
        case "firstname":
        case "lastname":
        case "isManager":
        case "displayableName":
        case "displayName":
        case "type":
            eventDetailsMap.put("attributeName", patchEvent.getPropertyName());
            hie = IdentityEventGeneratorHelper.createHistoricalIdentityEvent(this, patchEvent.getPropertyName(),
                   patchEvent,
                   eventDetailsMap,
                   generatorContext);
        // fall through
        default:
            break;
        }

        return hie;
    }

    /**
     * Create HIEs for multi-props attributes for any and all properties added.
     * 
     * @param patchEvent
     * @param property
     * @param generatorContext
     * @return
     */
    private List<HistoricalIdentityEvent> createHiesForAllPropertiesAdded(
                                                                  PatchEvent patchEvent,
                                                                  String property, 
                                                                  EventGeneratorContext generatorContext)
    {
        List<HistoricalIdentityEvent> hies = new ArrayList<>();
        Map<String, Object> eventDetailsMap = new HashMap<>();

        // Handles a whole map added in one patch, where no dotted patches exist to report each
        // entry.
        if ( EventType.PROPERTY_ADDED.equals(patchEvent.getEventType()) &&
             property.equals(patchEvent.getPropertyName()) ) 
        {
            String json = patchEvent.getNewValue();
            JsonNode jsonNode = JsonHelper.getJsonNode(json);
            // fields() yields entries only for a JSON object, so an array or scalar new value
            // produces no events.
            if (jsonNode != null && !jsonNode.isNull() && !jsonNode.isMissingNode()) {
                Iterator<Map.Entry<String, JsonNode>> fields = jsonNode.fields();
                while (fields.hasNext()) {
                    Map.Entry<String, JsonNode> field = fields.next();
                    String key = field.getKey();
                    // Text values are unquoted and others keep their JSON form:
                    // {"dept":"Sales","level":3} yields "Sales" and "3".
                    String value = (field.getValue().isTextual() ? field.getValue().asText() : field.getValue().toString());

                    eventDetailsMap.put("attributeName",key);
                    if ( attributeTypes.get(patchEvent.getPropertyName()) != null ) {
                        eventDetailsMap.put("attributeType",attributeTypes.get(patchEvent.getPropertyName()));
                    }
                    // A per-field patch is derived from the original, with the field key as
                    // property and only the new side set, so each entry reads as its own addition.
                    PatchEvent newPropPatchEvent = new PatchEvent(patchEvent, key, null, value);
                    hies.add(IdentityEventGeneratorHelper.createHistoricalIdentityEvent(this, patchEvent.getPropertyName(),
                                                                 newPropPatchEvent,
                                                                 eventDetailsMap,
                                                                 generatorContext));
                }
            }
        }
        return hies;
    }

    /**
     * Create HIEs for attribute values added or removed
     * @param patchEvent
     * @param attribute
     * @param generatorContext
     * @return
     */
    private List<HistoricalIdentityEvent> createHiesForAddedOrRemovedChange(
                                                PatchEvent patchEvent, 
                                                String attribute,
                                                EventGeneratorContext generatorContext) {
        List<HistoricalIdentityEvent> hies = new ArrayList<>();

        // Exact equality only; dotted paths under these attributes go through the sub-property
        // grouping instead.
        if ( attribute.equals(patchEvent.getPropertyName()) ) {
            String json = null;
            if ( isRemove(patchEvent) ) {
                 json = patchEvent.getOldValue();
            } else if ( isAdd(patchEvent) ) {
                 json = patchEvent.getNewValue();
            } else {
                // A patch that is neither a removal nor an addition yields no events for these
                // attributes.
                return new ArrayList<>();
            }
            JsonNode jsonNode = JsonHelper.getJsonNode(json);

            // An array value gives one pass per element, so each added or removed workgroup gets
            // its own event.
            if (jsonNode.isArray()) {
                jsonNode
                        .forEach(jsonEl -> {createHieForAddedOrRemovedChange(jsonEl, patchEvent, hies, generatorContext); });
            } else {
                createHieForAddedOrRemovedChange(jsonNode, patchEvent, hies, generatorContext);
            }
        }
        return hies;
    }

    /**
     * Add one single event per value added/removed
     * @param jsonNode
     * @param patchEvent
     * @param hies
     * @param generatorContext
     */
    private void createHieForAddedOrRemovedChange(JsonNode jsonNode, PatchEvent patchEvent,
                                                  List<HistoricalIdentityEvent> hies, EventGeneratorContext generatorContext) {

        Map<String, Object> eventDetailsMap = new HashMap<>();
        Map<String, String> valueMap = new HashMap<>();
        try {
            ObjectMapper objectMapper = new ObjectMapper();

            // convertValue throws IllegalArgumentException when the node cannot map to a Map, for
            // example a plain text node; the error is logged and valueMap stays empty.
            valueMap = objectMapper.convertValue(jsonNode, Map.class);
        } catch (IllegalArgumentException iae) {
            log.error("Cannot create EventDetailJson", iae);
        }

        // Only object nodes have fields, so a scalar element produces no event even though
        // valueMap was attempted.
        if (jsonNode != null && !jsonNode.isNull() && !jsonNode.isMissingNode()) {
            Iterator<Map.Entry<String, JsonNode>> fields = jsonNode.fields();
            while (fields.hasNext()) {
                Map.Entry<String, JsonNode> field = fields.next();
                // Only the "name" key triggers an event, so each object yields at most one.
                // Removing [{"name":"A","id":"1"},{"name":"B"}] gives two events with old values A
                // and B.
                if ( field.getKey().equals("name") ) {
                    String oldValue = null;
                    String newValue = null;
    
                    if ( isRemove(patchEvent) ) {
                        oldValue=field.getValue().asText();
                        // The whole element map, not just its name, goes into the details so other
                        // fields such as an id are kept.
                        eventDetailsMap.put("oldValue", valueMap);
                    } else if  ( isAdd(patchEvent) ) {
                        newValue=field.getValue().asText();
                        eventDetailsMap.put("newValue", valueMap);
                    }
    
                    // The derived patch uses property "name" with only the side matching the
                    // direction filled, the other left null.
                    PatchEvent newPropPatchEvent = new PatchEvent(patchEvent, field.getKey(), oldValue, newValue);
                    HistoricalIdentityEvent hie = IdentityEventGeneratorHelper.createHistoricalIdentityEvent(this, patchEvent.getPropertyName(),
                            newPropPatchEvent,
                            eventDetailsMap,
                            generatorContext);
                    hies.add(hie);
                }
            }
        }
    }

    /**
     * For the specified attribute, looks for an existing change on the list and
     * if found updates the EventDetailsMap with the array indexed property.
     * If a change is not found, add it to the list.
     * @param patchEvent Event with sub properties.
     * @param changesWithSubProps Stores the original change and event details map
     * @param detailsMap  EventDetails Json for HistoricalEvent
     * @param eventProperty  Property changed in Attributes Map (i.e. extended.recertifierDescriptionsMap)
     * @param attrName  attribute and array index (i.e. extendedNamed,0)
     * @param subPropName  the property modified (i.e. name or value)
     */
    private void processSubProps(PatchEvent patchEvent, List<ChangeWithSubProps> changesWithSubProps,
                                 Map<String, Object> detailsMap, String eventProperty, String attrName, String subPropName) {
        // Holds only the sides present on the patch, so an added value records newValue alone.
        Map<String, String> subPropValues = new HashMap<>();
        if ( patchEvent.getOldValue() != null ) {
            String oldValue = patchEvent.getOldValue();
            // The cast assumes the normalizer hands back a String for String input.
            oldValue = (String) AccessHistoryUtil.deAtAtNullify(oldValue); // sometimes we get this
            // A quoted value such as "\"Sales\"" is stored as Sales.
            oldValue = Util.stripLeadingTrailingChar(oldValue,'"');
            subPropValues.put("oldValue",oldValue);
        }
        if ( patchEvent.getNewValue() != null ) {
            String oldValue = patchEvent.getNewValue();
            oldValue = (String) AccessHistoryUtil.deAtAtNullify(oldValue); // sometimes we get this
            oldValue = Util.stripLeadingTrailingChar(oldValue,'"');
            subPropValues.put("newValue",oldValue);
        }

        ChangeWithSubProps optChange = null;
        // see if there is an existing patch event for the attribute
        for (ChangeWithSubProps cwsp : Util.safeIterable(changesWithSubProps)) {
            if ( (cwsp != null) &&
                 (cwsp.getAttributeName() != null) &&
                 (cwsp.getAttributeName().equals(attrName)) &&
                 Util.nullSafeEq(cwsp.getContainerKey(), patchEvent.getContainerKey(),true) 
                )
            {
                optChange = cwsp;
                break;
            }
        }

        if (optChange != null) {
            // if an entry already exists for this type of change
            // simply add a reference.
            Map<String, Object> eventDetailsMap = optChange.getEventDetailsMap();

            // A repeated sub-property for the same group overwrites the earlier values, so the
            // last patch wins.
            eventDetailsMap.put(subPropName, subPropValues);

            // The "name" part's patch becomes the one the final event is built from, whatever
            // order the parts arrive in.
            if ( "name".equals(subPropName) ) {
                optChange.setPatchEvent(patchEvent);
            }

        } else {
            // The first part seeds the details map, which the new group keeps as its own and later
            // parts extend.
            detailsMap.put(subPropName, subPropValues);
            ChangeWithSubProps subProp = new ChangeWithSubProps(patchEvent, eventProperty, attrName, detailsMap);
            // if there is a name it wins and its patch event is used for the change
            // FIXME don't rely on arg position
            if ( "name".equals(subPropName) ) {
                subProp.setPatchEvent(patchEvent);
            }
            changesWithSubProps.add(subProp);
        }
    }

}
