package branobex.accesshistory.changeevent;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.accesshistory.HistoricalEvent;
import branobex.tools.JsonHelper;
import branobex.tools.Pair;
import branobex.tools.Util;

/**
 * <code>Emitter</code> is the entry-point for perform diff operations that will result is a set of
 * transient <code>PatchEvent</code> objects. This class works in conjunction with the <code>PatchEvent</code>
 * and <code>PatchOperation</code> classes.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class Emitter {

    //  Instance Variables

    // Logging
    private static final Log log = LogFactory.getLog(Emitter.class);

    public static final String TYPE_PATH = "/eventImage/imageType";
    private static final String ID_PATH = "/eventImage/imageFields/id";

    private final String objectId;
    private final String objectType;
    // originalPatchDoc is the diff of the raw inputs and is kept only for callers; jsonPatchDoc is
    // the diff of the synced inputs and is the only source of events.
    private final String originalPatchDoc;
    private final String jsonPatchDoc;
    private final HistoricalEvent.EventSourceType eventSourceType;

    // Not final because the constructor replaces them with the array-synced versions.
    private String earlierJson;
    private String laterJson;
    // Null until the first getEvents call.
    private List<PatchEvent> events;
    private List<String> ignoredPropertiesList;


    //  Constructors
    public Emitter(final String earlierJson,
                   final String laterJson) {

        this(earlierJson, laterJson, false, null);
    }

    public Emitter(final String earlierJson,
                   final String laterJson,
                   final List<String> ignoredPropertiesList) {
        this(earlierJson, laterJson, false, ignoredPropertiesList);
    }

    public Emitter(final String earlierJson,
                   final String laterJson,
                   final boolean skipInitialEqualCheck) {

        this(earlierJson, laterJson, skipInitialEqualCheck, null);
    }

    public Emitter(final String earlierJson,
                   final String laterJson,
                   final boolean skipInitialEqualCheck,
                   final List<String> ignoredPropertiesList) {

        this(earlierJson, laterJson, skipInitialEqualCheck, ignoredPropertiesList, false);
    }

    // All other constructors delegate here. Throws IllegalArgumentException for empty or malformed
    // JSON, missing or mismatched IDs, or types that are both missing or disagree, and
    // RuntimeException when arrays cannot be synced or the patch document is not valid JSON.
    public Emitter(final String earlierJson,
                   final String laterJson,
                   final boolean skipInitialEqualCheck,
                   final List<String> ignoredPropertiesList,
                   boolean isNewIdentity) {

        this.ignoredPropertiesList = new ArrayList<>();

        // Validate the provided JSON objects
        if (Util.isNullOrEmpty(earlierJson) || !JsonHelper.isValid(earlierJson)) {
            throw new IllegalArgumentException("The earlierJson parameter is required and must have a valid JSON format.\n" +
                "JSON Provided: " + earlierJson);
        }

        if (Util.isNullOrEmpty(laterJson) || !JsonHelper.isValid(laterJson)) {
            throw new IllegalArgumentException("The laterJson parameter is required and must have a valid JSON format.\n" +
                    "JSON Provided: " + laterJson);
        }

        // Check the ID and track the event source type based on the initial capture flag
        String earlierID = JsonHelper.findJsonProperty(earlierJson, ID_PATH);
        String laterID = JsonHelper.findJsonProperty(laterJson, ID_PATH);

        // With isNewIdentity the earlier image's ID is discarded and the later one is used for
        // both, so the earlier image needs no ID and the mismatch check below cannot fire. The
        // source type becomes INITIAL_CAPTURE instead of CAPTURE_DIFF.
        if (isNewIdentity) {
            this.eventSourceType = HistoricalEvent.EventSourceType.INITIAL_CAPTURE;
            earlierID = laterID;
        } else {
            this.eventSourceType = HistoricalEvent.EventSourceType.CAPTURE_DIFF;
        }

        if (Util.isNullOrEmpty(earlierID) || Util.isNullOrEmpty(laterID)) {
            throw new IllegalArgumentException("The JSON objects have missing IDs [" + earlierID + ":" + laterID + "].");
        }

        // Both IDs must match
        if (Util.isNotNullOrEmpty(earlierID) &&
        Util.isNotNullOrEmpty(laterID) &&
        !earlierID.equals(laterID)) {
            throw new IllegalArgumentException("The JSON objects have mismatching IDs [" + earlierID + ":" + laterID + "].");
        }

        // Check for valid class types
        String earlierType = JsonHelper.findJsonProperty(earlierJson, TYPE_PATH);
        String laterType = JsonHelper.findJsonProperty(laterJson, TYPE_PATH);

        // The constructor fails only when both types are missing; if just one is present it is
        // accepted. Since objectType is taken from the earlier image alone, it stays null or empty
        // when only the later image carries a type.
        if (Util.isNullOrEmpty(earlierType) && Util.isNullOrEmpty(laterType)) {
            throw new IllegalArgumentException("The JSON objects have missing types [" + earlierType + ":" + laterType + "].");
        }

        if (Util.isNotNullOrEmpty(earlierType) &&
        Util.isNotNullOrEmpty(laterType) &&
        !earlierType.equals(laterType)) {
            throw new IllegalArgumentException("The JSON objects have mismatching types [" + earlierType + ":" + laterType + "].");
        }

        this.objectId = earlierID;
        this.objectType = earlierType;

        this.earlierJson = earlierJson;
        this.laterJson = laterJson;

        // Process any ignored properties
        if (null != ignoredPropertiesList) {
            // The caller's list is copied, so its later changes do not reach this Emitter. Unlike
            // addIgnoredProperty, no null or empty names are filtered out here.
            this.ignoredPropertiesList.addAll(ignoredPropertiesList);
        }

        // Passing skipInitialEqualCheck as true sends even equal inputs through the sync and diff
        // path.
        log.debug((skipInitialEqualCheck ? "No initial equal check will be performed. It's assumed they are different" :
                "Initial equal check will be performed."));

        // When the inputs are equal, no sync happens and earlierJson and laterJson stay exactly as
        // given; both patch fields share the same empty document.
        if (!skipInitialEqualCheck && JsonHelper.isJsonNodesEqual(this.earlierJson, this.laterJson)) {
            log.debug("Sorted JSON strings are equal. No work to do.");

            this.jsonPatchDoc = JsonHelper.emptyList();
            this.originalPatchDoc = this.jsonPatchDoc;

        } else {
            log.debug("Sorted JSON strings are different. Computing PATCH document.");
            if (log.isDebugEnabled()) {
                log.debug("\nOriginal JSON Strings:\n" +
                        "   earlier: " + this.earlierJson + "\n" +
                        "   later: " + this.laterJson + "\n");
            }

            // Compute the PATCH document using the diff library so we know
            // how the original is directly translated to a PATCH
            this.originalPatchDoc = JsonHelper.computeDiff(this.earlierJson, this.laterJson);

            // Sync the array elements so we can have some compatibility with
            // computing change operations by removing related add/remove operations.
            Pair<String,String> syncd = Helper.syncArrays(this.earlierJson, this.laterJson);
            // A null sync result aborts construction; the diff path never leaves the fields
            // holding unsynced input.
            if (null == syncd) {
                throw new RuntimeException("Unable to translate the provide JSON string into a version that " +
                        "can be used to create a PATCH document.");
            }

            // Set the sync'd version of the JSON objects
            this.earlierJson = syncd.getFirst();
            // Overwriting the fields here is why getEarlierJson and getLaterJson return the synced
            // forms, and why originalPatchDoc had to be computed before this point, from the raw
            // inputs. Moving that diff below this line would make it identical to jsonPatchDoc.
            this.laterJson = syncd.getSecond();
            // Events are built only from this document, and every handler resolves its paths
            // against the synced earlierJson and laterJson, so the patch paths and the JSON they
            // index must both come from the synced pair.
            this.jsonPatchDoc = JsonHelper.computeDiff(this.earlierJson, this.laterJson);

            if (log.isDebugEnabled()) {
                log.debug("Sync'd JSON Strings:\n" +
                        "   earlier: " + this.earlierJson + "\n" +
                        "   later: " + this.laterJson + "\n");

                log.debug("PATCH Document:\n" + this.jsonPatchDoc);
            }

        }

        // Verify the JSON patch doc is a valid JSON array
        if (Util.isNullOrEmpty(this.jsonPatchDoc) || !JsonHelper.isValid(this.jsonPatchDoc)) {
            // This check runs on both branches, so every constructed Emitter holds a patch
            // document that parses as JSON.
            throw new RuntimeException("The JSON PATCH document must have a valid JSON format.\n" +
                    "JSON Provided: " + this.jsonPatchDoc);
        }
    }

    //  Getters

    /**
     * Provides all the computed events.
     * @return a List of computed events.
     */
    public List<PatchEvent> getEvents() {
        List<PatchEvent> returned;

        // Events are computed once and cached, but the ignore filter runs on every call, so
        // changes to the ignore list take effect without recomputing. The copy returned keeps
        // callers from changing the cached list.
        if (events == null) {
            // Compute the PatchOperation objects
            computeEvents();
        }

        // Filter for ignored events
        returned = ignoredPropertiesList.isEmpty() ? events :
            events.stream().filter(
                e -> !ignoredPropertiesList.contains(e.getPropertyName())
            ).collect(Collectors.toList());

        // Return the computed events
        return new ArrayList<>(returned);
    }

    /**
     * Provides the associated JSON patch document as a valid JSON string (no special formatting)
     * @return the calculated JSON patch document.
     */
    public String getJsonPatchDoc() {
        return getJsonPatchDoc(false);
    }

    /**
     * @return the original patch document that was generated when creating this Emitter
     */
    public String getOriginalPatchDoc() {
        return originalPatchDoc;
    }

    /**
     * Provides the associated JSON patch document as a valid JSON string.
     * @param pretty a flag indicating that the PATCH document should be pretty JSON or not
     * @return the calculated JSON patch document.
     */
    public String getJsonPatchDoc(final boolean pretty) {
        return pretty ? JsonHelper.makePretty(this.jsonPatchDoc) : this.jsonPatchDoc;
    }

    /**
     * Provides the associated JSON object that was provided as the earlier state with all
     * arrays sorted so that the PATCH document could be calculated - no pretty format
     * @return the earlier JSON object.
     */
    public String getEarlierJson() {
        return getEarlierJson(false);
    }

    /**
     * Provides the associated JSON object that was provided as the earlier state with all
     * arrays sorted so that the PATCH document could be calculated
     * @param pretty indicates whether the wildly messy JSON string should be converted to a more pleasant
     *                 creature.
     * @return the earlier JSON object.
     */
    public String getEarlierJson(final boolean pretty) {
        return pretty ? JsonHelper.makePretty(this.earlierJson) : this.earlierJson;
    }

    /**
     * Provides the associated JSON object that was provided as the later state with all
     * arrays sorted so that the PATCH document could be calculated - no pretty format
     * @return the later JSON object.
     */
    public String getLaterJson() {
        return getLaterJson(false);
    }

    /**
     * Provides the associated JSON object that was provided as the later state with all
     * arrays sorted so that the PATCH document could be calculated
     * @param pretty indicates whether the wildly messy JSON string should be converted to a more pleasant
     *                 creature.
     * @return the later JSON object.
     */
    public String getLaterJson(final boolean pretty) {
        return pretty ? JsonHelper.makePretty(this.laterJson) : this.laterJson;
    }

    /**
     * @return The detected object ID associated with the objects.
     */
    public String getObjectId() {
        return objectId;
    }

    /**
     * @return The detected object type for the provided JSON objects.
     */
    public String getObjectType() {
        return objectType;
    }

    public String[] getIgnoredPropertiesList() {
        // Returns a copy; changing the array does not change the ignore list.
        return ignoredPropertiesList.toArray(new String[0]);
    }

    /**
     * Adds a list of property names to the ignored properties list. This method will
     * invoke addIgnoredProperty for each property name in the list.
     * @param propertyNames a List of property names to be ignored by this emitter
     * @return This instance of Emitter - allows for chaining with other methods
     */
    public Emitter addAllIgnoredProperties(final List<String> propertyNames) {
        if (!Util.isEmpty(propertyNames)) {
            for (String propName : propertyNames) {
                addIgnoredProperty(propName);
            }
        }
        
        return this;
    }

    /**
     * Adds a property name to the ignored properties list.
     * @param propertyName The name of the property to be ignored during the PatchEvent creation process.
     * @return This instance of Emitter - allows for chaining with other methods
     */
    public Emitter addIgnoredProperty(final String propertyName) {
        if (Util.isNotNullOrEmpty(propertyName)) {
            // Duplicates are kept. Because removeIgnoredProperty drops only the first occurrence,
            // a name added twice stays ignored after one removal.
            ignoredPropertiesList.add(propertyName);
        }

        return this;
    }

    /**
     * Removes a property name from the the ignored properties list.
     * @param propertyName The name of the property to remove from the ignored list.
     * @return This instance of Emitter - allows for chaining with other methods
     */
    public Emitter removeIgnoredProperty(final String propertyName) {
        if (Util.isNotNullOrEmpty(propertyName)) {
            ignoredPropertiesList.remove(propertyName);
        }
        
        return this;
    }

    /**
     * Clears (removes) all the ignored properties so that all property changes will be tracked.
     * @return This instance of Emitter - allows for chaining with other methods
     */
    public Emitter clearIgnoredPropertyList() {
        // Takes effect on the next getEvents call; cached events are not recomputed.
        ignoredPropertiesList = new ArrayList<>();

        return this;
    }

    // ========================================================================
    @SuppressWarnings("ConstantConditions")
    public String eventsAsString() {
        // Built from getEvents, so ignored properties are left out and the first call triggers
        // event computation.
        StringBuilder retval = new StringBuilder();

        for (PatchEvent event : getEvents()) {
            retval.append("\n")
                .append(event.getEventType()).append("\n")
                .append("    Object Type: ").append(event.getObjectType()).append("\n")
                .append("    Object ID: ").append(event.getObjectId()).append("\n")
                .append("    Container Key: ").append(event.getContainerKey()).append("\n")
                .append("    Item Key: ").append(event.getItemKey()).append("\n")
                .append("    Property: ").append(event.getPropertyName()).append("\n");
            // Old and new values are printed only when the event type requires them.
            if (event.getEventType().isOldValueRequired()) {
                retval.append("    Old Value: ").append(event.getOldValue()).append("\n");
            }
            if (event.getEventType().isNewValueRequired()) {
                retval.append("    New Value: ").append(event.getNewValue()).append("\n");
            }
        }

        return retval.toString();
    }

    //  Utility Methods

    /**
     * Computes the events associated with the JSON objects and PATCH document.
     */
    private void computeEvents() {
        if (this.events != null) return;

        log.debug("Computing events for object with ID '" + this.objectId + "' and type '" + this.objectType + "'.");

        long startTime = System.currentTimeMillis();
        JsonNode jsonNode = JsonHelper.getJsonNode(this.jsonPatchDoc);
        // The patch document is expected to be a JSON array of operations; any other JSON value
        // fails this cast.
        ArrayNode arrayNode = (ArrayNode)jsonNode;
        Iterator<JsonNode> iterator = arrayNode.elements();

        // If debug is on - output the PATCH document so we can debug if need be
        if (log.isDebugEnabled()) {
            log.debug("jsonPatchDoc:\n" + getJsonPatchDoc(true));
        }

        // Build a list of all events associated with the JSON objects and PATCH document
        this.events = new ArrayList<>();
        while (iterator.hasNext()) {
            JsonNode patchObj = iterator.next();

            // Translate the JSON blob into a PatchOperation object so we can work with it better
            PatchOperation patchOperation = new PatchOperation(patchObj);
            if (log.isDebugEnabled()) {
                log.debug("processing patch object:\n" + JsonHelper.makePretty(patchObj.toString()));
            }

            // Only operations on the image fields produce events
            if (patchOperation.getPath().contains("/eventImage/imageFields/")) {

                // Generate events based on the value of op: add, replace, remove
                switch (patchOperation.getOperationType()) {
                    // Each operation under the image fields yields exactly one event before
                    // reordering pairs are removed. Any other operation type aborts the whole
                    // computation; operations outside the image fields are skipped before reaching
                    // this switch.
                    case remove:
                        this.events.add(handleRemove(patchOperation));
                        break;
                    case add:
                        this.events.add(handleAdd(patchOperation));
                        break;
                    case replace:
                        this.events.add(handleReplace(patchOperation));
                        break;
                    default:
                        throw new RuntimeException("Invalid patch operation type.");
                }
            } // if
        } // end of iteration

        // Remove re-ordering events - they are extraneous - see the javadoc for this method
        removeArrayReorderingEvents();

        log.debug("Completed event generation in " + (System.currentTimeMillis() - startTime) + " ms. " +
        "Total Events: " + this.events.size());
        // logEvents goes through getEvents, which does not recompute here because events is
        // already set; it logs the filtered view.
        logEvents();

    }

    //  Helper Methods

    /**
     * Removes events that represent re-ordering of an array.
     *<br><br>
     * When diffing array elements, the PATCH document contains operations that are meaningless
     * to a user and would provide events that overly complicate consuming the events. This method
     * will evaluate the generated events and remove "re-ordering" events that are:
     *  <ul>
     *      <li>Change Operations on the same property that reverse their values.
     *      e.g. PROPERTY_CHANGED paired with another PROPERTY_CHANGED where the other event's new
     *      value is the same as the first event's old value and the first event's new value is
     *      the same as the other event's old value. So property A is changed from 1 to 2 and
     *      another change changes A from 2 to 1. This would remove these events as they are
     *      meaningless and hide the actual changes if left intact.
     *      </li>
     *      <li>Added and Removed Operations that cancel each other out. e.g. an item is added
     *      and the same thing happens to be removed. Without this method, we'd get an add
     *      event and an item removed event, which is wrong.
     *      </li>
     *  </ul>
     */
    private void removeArrayReorderingEvents() {

        long startTime = System.currentTimeMillis();

        // Change operations are changes to the same property whose values are the same
        // but swapped. Add/remove operations are an add/remove pair where the added item equals the
        // item that was supposedly removed. These two sets of changes will cancel each other out and
        // need to be removed. This logic prevents the duplicate processing of add operations by
        // removing each matched add operation from the local add list every time a cancel
        // operation is detected.
        List<PatchEvent> changeOps = this.events
                .stream()
                .filter(e -> e.getEventType().equals(EventType.PROPERTY_CHANGED))
                .collect(Collectors.toList());
        List<PatchEvent> removeOps = this.events
                .stream()
                .filter(e -> e.getEventType().equals(EventType.ITEM_REMOVED))
                .collect(Collectors.toList());
        List<PatchEvent> addOps = this.events
                .stream()
                .filter(e -> e.getEventType().equals(EventType.ITEM_ADDED))
                .collect(Collectors.toList());
        List<PatchEvent> eventsToRemove = new ArrayList<>();

        log.debug("Checking for change operations.");

        // Build a map of events based on the property name so we can narrow our scope of
        // potential events that need to be evaluated.
        Map<String, List<PatchEvent>> propChangesMap = new HashMap<>();
        // Grouping by property name limits the reversal search to events on the same property.
        for (PatchEvent event : changeOps) {
            String propName = event.getPropertyName();
            List<PatchEvent> values = propChangesMap.get(propName);

            if (values == null) {
                values = new ArrayList<>();
            }

            // Add the new map entry
            values.add(event);
            propChangesMap.put(propName, values);
        }

        // Find change operations that reverse their values and cancel out these two operations.
        for (PatchEvent curEvent : changeOps) {
            // The lookup always finds a list, because every event in changeOps was put into the
            // map above. The inner list includes curEvent itself, so an event whose old and new
            // values are equal matches itself. For A changed 1 to 2 and A changed 2 to 1, each
            // event finds the other, so the pair lands in eventsToRemove twice.
            for (PatchEvent nextEvent : propChangesMap.get(curEvent.getPropertyName())) {
                if (valuesEqual(curEvent.getNewValue(), nextEvent.getOldValue()) &&
                    valuesEqual(curEvent.getOldValue(), nextEvent.getNewValue())) {
                    // Add pair to list of ops to be removed
                    eventsToRemove.add(curEvent);
                    eventsToRemove.add(nextEvent);
                    break;
                }
            }
        }

        log.debug("Checking for remove/add operations.");

        // Find remove/add operations that cancel each other out
        for (PatchEvent curEvent : removeOps) {
            for (PatchEvent nextEvent : addOps) {
                boolean valuesEqual;

                // The operation can be on JSON object (hash map) or on a primitive JSON type.
                // We cannot compare JSON when it's a primitive type because the compare
                // functionality must have a JsonNode object to work against.
                if (JsonHelper.isJsonObject(curEvent.getOldValue()) &&
                JsonHelper.isJsonObject(nextEvent.getNewValue())) {

                    valuesEqual = JsonHelper.isJsonNodesEqual(curEvent.getOldValue(), nextEvent.getNewValue());

                } else {
                    // This branch also covers mixed cases where only one side is a JSON object,
                    // comparing the raw strings.
                    valuesEqual = curEvent.getOldValue().equals(nextEvent.getNewValue());

                }

                // A remove and an add cancel only when they name the same property and carry equal
                // values.
                if (curEvent.getPropertyName().equals(nextEvent.getPropertyName()) && valuesEqual) {
                    // Add pair to list of ops to be removed
                    eventsToRemove.add(curEvent);
                    eventsToRemove.add(nextEvent);

                    // Remove the selected add operation from the list so it can't be selected again
                    addOps.remove(nextEvent);
                    // The break must follow the remove. Continuing to iterate addOps after
                    // changing it would throw ConcurrentModificationException, and removing the
                    // match keeps one add from cancelling two removes.
                    break;
                }
            }
        }

        // If there are events to be removed, iterate over the list of remove operations
        // and perform the remove on the original list of events.
        if (!eventsToRemove.isEmpty()) {
            log.debug("Extraneous events were found [" + eventsToRemove.size() + "]. They will be removed.");

            int beforeEventCnt = this.events.size();
            
            // Events are removed one at a time from the full list; the collected list may name the
            // same event more than once.
            for (PatchEvent p : eventsToRemove) {
                this.events.remove(p);

                if (log.isDebugEnabled()) {
                    log.debug("Removing event: " + p);
                }
            }

            log.debug("Removal time: " + (System.currentTimeMillis() - startTime) + " ms.\n" +
                "Events count before remove: " + beforeEventCnt + "\n" +
                "Events count after remove: " + this.events.size());
        }

    }

    /**
     * Convenience method to detect whether two values are the same or not taking into the
     * possibility that one or both may be null.
     * @param v1 The first value to compare.
     * @param v2 The second value to compare.
     * @return true if the values are the same otherwise false.
     */
    private static boolean valuesEqual(String v1, String v2) {

        boolean v1Null = (null == v1);
        boolean v2Null = (null == v2);

        // Both null gives true, exactly one null gives false, otherwise String.equals decides.
        // Example: (null, null) is true, (null, "a") is false, ("a", "a") is true.
        return (!v1Null || v2Null) && (v1Null || !v2Null) && (v1Null && v2Null || v1.equals(v2));
    }

    /**
     * Handles the replace operation represented by the specified PatchOperation and generate
     * the associated PatchEvent
     * @param patchOperation the PatchOperation to convert into a PatchEvent
     * @return a PatchEvent object that represents the specified PatchOperation
     */
    @SuppressWarnings("ConstantConditions")
    private PatchEvent handleReplace(PatchOperation patchOperation) {
        if (log.isDebugEnabled()) {
            log.debug("Handling replace operation: " + patchOperation);
        }

        // Determine event type defaults
        EventType eventType = EventType.PROPERTY_CHANGED;
        String path = patchOperation.getPath();
        String containerId = Helper.getContainerKeyFromJson(path, this.earlierJson);
        String itemId;
        String eventPropName, oldValue;
        String newValue;

        // Get the old/new values from the JSON strings and PATCH doc
        oldValue = JsonHelper.findJsonProperty(this.earlierJson, path);
        // The old value comes from the synced earlier image at the patch path; the new value comes
        // from the operation itself.
        newValue = patchOperation.getValue();

        log.debug("Default event type to " + EventType.PROPERTY_CHANGED);

        if (!Helper.isArrayElement(path)) {
            // Standard non-array property
            itemId = Helper.getItemIdFromJsonSingleBackRef(path, this.earlierJson);
            eventPropName = Helper.computePropName(new String[] {path.substring(Helper.IMAGE_FIELDS_OFFSET)});

        } else {
            // Array element or add/remove when there are compounds
            // Place this into an array of property elements so we can build the full
            // property name using the IdentityIQ notation
            String[] pathElements = Helper.splitPathByNumber(patchOperation);
            eventPropName = Helper.computePropName(pathElements);

            // Branch order matters: both of the next two tests accept the "__REMOVE_ME__" value,
            // and the JSON object test must run first. Removed objects take their item id from the
            // item itself, removed primitives from the double back reference.
            if (!Helper.endsWithNumber(path)) {
                // Property of an array item - stays a property change
                itemId = Helper.getItemIdFromJsonSingleBackRef(path, this.earlierJson);

            } else if (JsonHelper.isJsonObject(oldValue) && newValue.equals("__REMOVE_ME__")) {
                // Special case handling - item has been removed
                log.debug("Special case handling - changing event type to " + EventType.ITEM_REMOVED);
                eventType = EventType.ITEM_REMOVED;
                itemId = Helper.getItemIdFromJsonBase(path, this.earlierJson);
                newValue = null;

            } else if (newValue.equals("__REMOVE_ME__")) {
                // Special case handling when the node a primitive type
                log.debug("Special case handling when the node a primitive type - changing event type to " +
                        EventType.ITEM_REMOVED);
                eventType = EventType.ITEM_REMOVED;
                itemId = Helper.getItemIdFromJsonDoubleBackRef(path, this.earlierJson);
                newValue = null;

            } else {
                // Array item or special case handling where an item was forced into a specific
                // position. The previous code had to remove the item first, then the add operation
                // put it in the correct location so both events are represented in the PATCH
                // Document - The remove and add. This logic here will see the removed item
                // and the new position on the old array node so it converts the event to 
                // be a change vs remove/add
                log.debug("Changing event type to " + EventType.PROPERTY_ITEM_CHANGED);
                // A replace at a numbered array position that is not a removal becomes
                // PROPERTY_ITEM_CHANGED. Here "@@NULL" is matched ignoring case; handleAdd matches
                // it exactly.
                eventType = EventType.PROPERTY_ITEM_CHANGED;
                itemId = Helper.getItemIdFromJsonDoubleBackRef(path, this.earlierJson);
                newValue = newValue.equalsIgnoreCase("@@NULL") ? null : newValue;
            } // if

        } // if

        // Create the event
        PatchEvent pe = new PatchEvent(eventType,
                this.eventSourceType,
                this.objectType,
                this.objectId,
                containerId,
                itemId,
                eventPropName,
                oldValue,
                newValue);

        if (log.isDebugEnabled()) {
            log.debug(pe);
        }

        // Return the new event
        return pe;
    }

    /**
     * Handles the add operation represented by the specified PatchOperation and generate
     * the associated PatchEvent
     * @param patchOperation the PatchOperation to convert into a PatchEvent
     * @return a PatchEvent object that represents the specified PatchOperation
     */
    @SuppressWarnings("ConstantConditions")
    private PatchEvent handleAdd(PatchOperation patchOperation) {
        if (log.isDebugEnabled()) {
            log.debug("Handling add operation: " + patchOperation);
        }

        // Default values
        EventType eventType;
        String path = patchOperation.getPath();
        String containerId = Helper.getContainerKeyFromJson(path, this.earlierJson);
        String itemId;
        String eventPropName;

        // Non-array paths become PROPERTY_ADDED; array paths become ITEM_ADDED. For an added
        // object (value text starting with { and ending with }) the item id is read from
        // laterJson, because the item exists only there; other values are looked up in
        // earlierJson. Add events never carry an old value.
        if (!Helper.isArrayElement(path)) {
            // Standard non-array property
            eventType = EventType.PROPERTY_ADDED;
            itemId = Helper.getItemIdFromJsonSingleBackRef(path, this.earlierJson);
            eventPropName = Helper.computePropName(new String[] {path.substring(Helper.IMAGE_FIELDS_OFFSET)});

        } else {
            // An item or element was added to an array
            if (patchOperation.getValue().startsWith("{") && patchOperation.getValue().endsWith("}")) {
                // Array item
                itemId = Helper.getItemIdFromJsonBase(patchOperation.getPath(), this.laterJson);
            } else {
                // Array element - won't have the double-back reference so look in array element
                itemId = Helper.getItemIdFromJsonDoubleBackRef(path, this.earlierJson);
            } // if

            eventType = EventType.ITEM_ADDED;
            eventPropName = Helper.computePropName(Helper.splitPathByNumber(patchOperation));
        }

        // Check for the special "@@NULL" indicator which means that we're replacing the JSON
        // with a null value and we need to treat it as a null value
        PatchEvent pe = new PatchEvent(eventType,
                this.eventSourceType,
                this.objectType,
                this.objectId,
                containerId,
                itemId,
                eventPropName,
                null,
                patchOperation.getValue().equals("@@NULL") ? null : patchOperation.getValue());

        if (log.isDebugEnabled()) {
            log.debug(pe);
        }

        // Return the new event
        return pe;
    }

    /**
     * Handles the remove operation represented by the specified PatchOperation and generate
     * the associated PatchEvent
     * @param patchOperation the PatchOperation to convert into a PatchEvent
     * @return a PatchEvent object that represents the specified PatchOperation
     */
    @SuppressWarnings("ConstantConditions")
    private PatchEvent handleRemove(PatchOperation patchOperation) {
        if (log.isDebugEnabled()) {
            log.debug("Handling remove operation: " + patchOperation);
        }

        // Default values
        EventType eventType = EventType.PROPERTY_REMOVED;
        String path = patchOperation.getPath();
        String containerId = Helper.getContainerKeyFromJson(path, this.earlierJson);
        String itemId;
        String eventPropName;

        log.debug("Default event type to " + EventType.PROPERTY_CHANGED);

        if (!Helper.isArrayElement(path)) {
            itemId = Helper.getItemIdFromJsonSingleBackRef(path, this.earlierJson);
            eventPropName = Helper.computePropName(new String[] {path.substring(Helper.IMAGE_FIELDS_OFFSET)});

        } else {
            eventPropName = Helper.computePropName(Helper.splitPathByNumber(patchOperation));
        
            // A path ending in a number is a whole array item and becomes ITEM_REMOVED; any other
            // array path is a property of an item and stays PROPERTY_REMOVED. In both cases the old
            // value is read from earlierJson at the same path and the new value is always null.
            if (!Helper.endsWithNumber(path)) {
                // Property of an array item
                itemId = Helper.getItemIdFromJsonSingleBackRef(path, this.earlierJson);
            } else {
                // Array item removed
                log.debug("Changing event type to " + EventType.ITEM_REMOVED);
                itemId = Helper.getItemIdFromJsonBase(path, this.earlierJson);
                eventType = EventType.ITEM_REMOVED;
            }

        } // if

        // Build the event
        PatchEvent pe = new PatchEvent(eventType,
            this.eventSourceType,
            this.objectType,
            this.objectId,
            containerId,
            itemId,
            eventPropName,
            JsonHelper.findJsonProperty(this.earlierJson, path),
            null);

        if (log.isDebugEnabled()) {
            log.debug(pe);
        }

        // Return the new event
        return pe;
    }

    /**
     * Dumps the list of PatchEvent objects to the debug channel.
     */
    private void logEvents() {
        if (log.isDebugEnabled()) {
            StringBuilder buf = new StringBuilder();

            buf.append("\n=============== EMITTED EVENTS ===============\n");
            buf.append(this.eventsAsString()).append("\n");

            log.debug(buf);
        } // if

    }

}
