package branobex.accesshistory.event.consolidation;

import branobex.tools.Util;

/**
 * This class is used internally in the consolidation process.
 * ChangeDetail holds the old and new values of a single property
 * that changed between sync phases.
 **/
public class ChangeDetail {

    // Marker standing for a null property value.
    public static final String NULL_TAG = "@@NULL";

    // Name of the property from an ObjectNode, which changed between sync phases.
    private final String propertyName;

    // The old value of this property, from the previous sync phase.
    private final Object oldValue;

    // The new value of this property, from the latest sync phase.
    private final Object newValue;

    /**
     * Construct an instance of this class, which details the
     * old and new values of a property that has changed from one sync phase to another.
     * Both old and new values can't be null; at least one is required to have a value.
     * @param propertyName Name of the property that is being tracked.
     * @param oldValue The old value of this property.
     * @param newValue The new value of this property.
     */
    public ChangeDetail(String propertyName, Object oldValue, Object newValue) {
        if (Util.isNullOrEmpty(propertyName)) {
            throw new IllegalArgumentException("The property name value is required.");
        }

        this.propertyName = propertyName;
        this.oldValue = oldValue;
        this.newValue = newValue;

        // Runs after the fields are assigned, because both checks read them. The NULL_TAG marker
        // counts as a value here, so ("@@NULL", null) is accepted.
        if (isMissingOldValue() && isMissingNewValue()) {
            throw new IllegalArgumentException("Both old and new values cannot be null. At least one must have a value.");
        }
    }

    /**
     * Get the name of the property that this instance represents.
     * @return Name of the property associated with this instance.
     */
    public String getPropertyName() {
        return propertyName;
    }

    /**
     * Get the old value that represents this property in the comparison of old and new values.
     * @return The old value associated with the property of this instance.
     */
    public Object getOldValue() {
        // The marker is turned back into null only on read. ("@@NULL", "x") still reports isChange
        // rather than isAdd, yet returns null here.
        return oldValue instanceof String && oldValue.equals(NULL_TAG) ? null : oldValue;
    }

    /**
     * Get the new value that represents this property in the comparison of old and new values.
     * @return The new value associated with the property of this instance.
     */
    public Object getNewValue() {
        // Same mapping as getOldValue. (null, "@@NULL") is an add whose new value reads as null.
        return newValue instanceof String && newValue.equals(NULL_TAG) ? null : newValue;
    }

    /**
     * Determine whether the old value is missing, as is the case for an addition.
     * @return True if there is no old value.
     */
    private boolean isMissingOldValue() {
        return oldValue == null;
    }

    /**
     * Determine whether the new value is missing, as is the case for a deletion.
     * @return True if there is no new value.
     */
    private boolean isMissingNewValue() {
        return newValue == null;
    }

    /**
     * Check whether this change is an "add" and thus has no "old" value.
     * @return True if this change is an "add".
     */
    public boolean isAdd() {
        // Uses the raw fields, so a NULL_TAG value counts as present. Add, remove and change are
        // mutually exclusive, and the constructor ensures exactly one holds.
        return !isMissingNewValue() && isMissingOldValue();
    }

    /**
     * Check whether this change is a "remove" and thus has no "new" value.
     * @return True if this change is a "remove".
     */
    public boolean isRemove() {
        return isMissingNewValue() && !isMissingOldValue();
    }

    /**
     * Check whether this change is a "change" and thus has both "old" and "new" values.
     * @return True if this change is a "change".
     */
    public boolean isChange() {
        return !isMissingNewValue() && !isMissingOldValue();
    }
}
