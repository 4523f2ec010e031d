/*
 * Holds one change between two images as a value whose fields are all final. The main constructor
 * checks only that an event type is given and stores every other argument as is, nulls included.
 * The copying constructor reuses a source event's type, source type, object, container and item
 * keys, so one change can be reported for several properties. toString renders all nine fields as
 * pretty-printed JSON for logging.
 */
package branobex.accesshistory.changeevent;

import branobex.object.accesshistory.HistoricalEvent;
import branobex.tools.JsonHelper;

/**
 * One change between two images of an object, as the {@link Emitter} derives it from a JSON-Patch
 * operation: what kind of change, on which property of which object (and, for array items, of which
 * container and item), with the value before and after. Values are JSON text, or null where the
 * event type carries no such value.
 */
public class PatchEvent {

    private final EventType eventType;
    private final HistoricalEvent.EventSourceType eventSourceType;
    private final String objectType;
    private final String objectId;
    private final String containerKey;
    private final String itemKey;
    private final String propertyName;
    private final String oldValue;
    private final String newValue;

    /**
     * @param eventType the kind of change; required
     * @param eventSourceType how the images were compared (diff of two captures, initial capture...)
     * @param objectType the image type of the object
     * @param objectId the id of the object
     * @param containerKey the key of the array item holding the changed property, if any
     * @param itemKey the key of the changed item, if any
     * @param propertyName the dotted property name
     * @param oldValue the value before the change
     * @param newValue the value after the change
     */
    public PatchEvent(EventType eventType,
                      HistoricalEvent.EventSourceType eventSourceType,
                      String objectType,
                      String objectId,
                      String containerKey,
                      String itemKey,
                      String propertyName,
                      String oldValue,
                      String newValue) {

        // Only the event type is checked. Object type, object id, keys, property name and both
        // values may all be null.
        if (eventType == null) {
            throw new IllegalArgumentException("The event type is required.");
        }

        this.eventType = eventType;
        this.eventSourceType = eventSourceType;
        this.objectType = objectType;
        this.objectId = objectId;
        this.containerKey = containerKey;
        this.itemKey = itemKey;
        this.propertyName = propertyName;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    /**
     * A derived event: the same change on the same object, item and container as the given
     * event, reported for another property with other values.
     */
    public PatchEvent(PatchEvent source, String propertyName, String oldValue, String newValue) {
        // Example: an event on an item with itemKey "m1" can be split into one event for
        // manager.id and one for manager.name, each keeping the original's type, source, object,
        // container and item. A null source fails here with a NullPointerException.
        this(source.eventType,
             source.eventSourceType,
             source.objectType,
             source.objectId,
             source.containerKey,
             source.itemKey,
             propertyName,
             oldValue,
             newValue);
    }

    public EventType getEventType() {
        return eventType;
    }

    public HistoricalEvent.EventSourceType getEventSourceType() {
        return eventSourceType;
    }

    public String getObjectType() {
        return objectType;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getContainerKey() {
        return containerKey;
    }

    public String getItemKey() {
        return itemKey;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getOldValue() {
        return oldValue;
    }

    public String getNewValue() {
        return newValue;
    }

    @Override
    public String toString() {
        // The options array asks JsonHelper for pretty-printed output, and the arguments alternate
        // key and value for every field.
        return JsonHelper.keyValuesToJson(new JsonHelper.JsonOptions[]{JsonHelper.JsonOptions.PRETTY_PRINT},
                                          "eventType", eventType,
                                          "eventSourceType", eventSourceType,
                                          "objectType", objectType,
                                          "objectId", objectId,
                                          "containerKey", containerKey,
                                          "itemKey", itemKey,
                                          "propertyName", propertyName,
                                          "oldValue", oldValue,
                                          "newValue", newValue);
    }
}
