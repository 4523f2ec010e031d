package branobex.accesshistory.event.managedattribute;

import lombok.extern.apachecommons.CommonsLog;

import branobex.accesshistory.event.BaseDebugEventGenerator;
import branobex.object.accesshistory.HistoricalEvent;

/**
 * Debug event generator for the ManagedAttribute event category.
 *
 */
@CommonsLog
public class DebugEventGenerator extends BaseDebugEventGenerator {

    /**
     * Ctor.
     */
    public DebugEventGenerator() {
        super();
    }

    /**
     * Implementation of abstract method.
     * @return the EventCategory of this event generator
     */
    @Override
    public HistoricalEvent.EventCategory getEventCategory() {
        // Only the category is fixed here. All other behavior comes unchanged from
        // BaseDebugEventGenerator.
        return HistoricalEvent.EventCategory.ManagedAttribute;
    }
}
