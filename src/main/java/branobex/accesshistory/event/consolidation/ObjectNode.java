/*
 * Builds a tree of changed fields for one object, so that several field-level changes can be
 * reported together. Scalar changes are added with addScalar and child objects with addObject, and
 * getObjectByName finds the first existing child with a given name. computeChangeDetails then
 * walks the tree recursively and turns it into nested maps of old and new values. Insertion order
 * is kept for both scalars and children, so the detail map lists fields in the order they were
 * added.
 */
package branobex.accesshistory.event.consolidation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import branobex.object.accesshistory.HistoricalEvent;
import branobex.tools.Util;

/**
 * An object whose changed fields are being gathered during event consolidation, so that the
 * changes of several of its fields become one event. It holds its changed scalar fields
 * ({@link PropertyNode}s) and its changed child objects (further ObjectNodes), and remembers how
 * the patch events it was built from were produced.
 */
public class ObjectNode {

    private static final String OLD_VALUE_KEY = "oldValue";
    private static final String NEW_VALUE_KEY = "newValue";

    private final String name;
    private final String containerKey;
    private final HistoricalEvent.EventSourceType patchEventSourceType;

    // keyed by field name; a later change of the same field replaces the earlier one
    private final Map<String, PropertyNode> scalars = new LinkedHashMap<>();
    /**
     * Children are kept in a list, so two with the same name can both be added. getObjectByName
     * returns only the first, and computeChangeDetails lets the later one overwrite the earlier
     * under their shared key.
     */
    private final List<ObjectNode> objects = new ArrayList<>();

    /**
     * @param name the property name of the object
     * @param containerKey the key that tells this object apart from others of the same name
     * @param patchEventSourceType the source type of the patch events that fed this object
     */
    public ObjectNode(String name, String containerKey, HistoricalEvent.EventSourceType patchEventSourceType) {
        // A missing or empty name is refused, because the name is the key under which
        // computeChangeDetails files this object in its parent's details.
        if (Util.isNullOrEmpty(name)) {
            throw new IllegalArgumentException("Name is a required value.");
        }

        this.name = name;
        this.containerKey = containerKey;
        this.patchEventSourceType = patchEventSourceType;
    }

    public String getName() {
        return name;
    }

    public String getContainerKey() {
        return containerKey;
    }

    public HistoricalEvent.EventSourceType getPatchEventSourceType() {
        return patchEventSourceType;
    }

    /**
     * Records the change of one scalar field of this object.
     */
    public void addScalar(PropertyNode node) {
        if (node == null) {
            throw new IllegalArgumentException("The property node is required.");
        }
        // Example: a change of "id" from 42 to 142 followed by a change of "id" from 142 to 7
        // leaves only the second change, kept in the first one's position.
        scalars.put(node.getName(), node);
    }

    /**
     * Adds a child object of this object.
     */
    public void addObject(ObjectNode node) {
        if (node == null) {
            throw new IllegalArgumentException("The object node is required.");
        }
        objects.add(node);
    }

    /**
     * @return the first child object with the given name, or null
     */
    public ObjectNode getObjectByName(String objectName) {
        for (ObjectNode node : objects) {
            // The match is exact and case-sensitive. A null objectName never matches, because the
            // constructor never lets a node's name be null.
            if (node.getName().equals(objectName)) {
                return node;
            }
        }
        return null;
    }

    /**
     * The changes gathered in this object, keyed by field name. A scalar field maps to a detail
     * map holding "oldValue" unless the field was added, and "newValue" unless it was removed; a
     * child object maps to its own change details.
     *
     * Example, for manager.id changed and manager.name changed:
     * <pre>{ "id": {"oldValue": 42, "newValue": 142}, "name": {"oldValue": "Biff", "newValue": "Jennifer"} }</pre>
     */
    public Map<String, Object> computeChangeDetails() {
        Map<String, Object> details = new LinkedHashMap<>();

        for (PropertyNode scalar : scalars.values()) {
            ChangeDetail change = scalar.getChangeDetail();
            Map<String, Object> detail = new LinkedHashMap<>();
            // A change that is neither an add nor a remove keeps both keys even when a value is
            // null. So a null entry means the value was null, not that it was absent.
            if (!change.isAdd()) {
                detail.put(OLD_VALUE_KEY, change.getOldValue());
            }
            if (!change.isRemove()) {
                detail.put(NEW_VALUE_KEY, change.getNewValue());
            }
            details.put(scalar.getName(), detail);
        }

        // Children are put after all the scalars, so a child that shares its name with a scalar
        // field replaces that field's detail.
        for (ObjectNode child : objects) {
            details.put(child.getName(), child.computeChangeDetails());
        }

        return details;
    }
}
