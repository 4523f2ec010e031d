/*
 * Lists the kinds of change a patch event can report. Each constant carries two flags saying
 * whether its events hold a value from before the change and a value from after it. So an addition
 * has only a new value, a removal only an old one, and a change has both.
 */
package branobex.accesshistory.changeevent;

/**
 * The kind of change a {@link PatchEvent} reports, and which of its old and new values that kind
 * of change carries.
 */
public enum EventType {

    /** A property that was absent now has a value. */
    PROPERTY_ADDED(false, true),

    /** A property changed its value. */
    PROPERTY_CHANGED(true, true),

    /** A property was removed. */
    PROPERTY_REMOVED(true, false),

    /** A value inside an array item changed (an item moved into another position). */
    PROPERTY_ITEM_CHANGED(true, true),

    /** An item was added to an array. */
    ITEM_ADDED(false, true),

    /** An item was removed from an array. */
    ITEM_REMOVED(true, false);

    private final boolean oldValueRequired;
    private final boolean newValueRequired;

    /**
     * The arguments come in the order old, then new, so PROPERTY_ADDED(false, true) carries only
     * the value after the change.
     */
    EventType(boolean oldValueRequired, boolean newValueRequired) {
        this.oldValueRequired = oldValueRequired;
        this.newValueRequired = newValueRequired;
    }

    /**
     * @return true when events of this type carry the value from before the change.
     */
    public boolean isOldValueRequired() {
        return oldValueRequired;
    }

    /**
     * @return true when events of this type carry the value from after the change.
     */
    public boolean isNewValueRequired() {
        return newValueRequired;
    }
}
