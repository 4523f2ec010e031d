package branobex.accesshistory.event.identity;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.event.BaseDebugEventGenerator;
import branobex.object.accesshistory.HistoricalEvent;

/**
 * A DebugEventGenerator for the Identity event category.
 *
 */
public class DebugEventGenerator extends BaseDebugEventGenerator {

    private static final Log log = LogFactory.getLog(DebugEventGenerator.class);
    
    /**
     * DebugEventGenerator constructor.
     */
    public DebugEventGenerator() {
        super();
    }
    
    /**
     * Computes and returns the EventCategory for the events
     * produced by this EventGenerator implementation.
     * 
     * @return   The EventCategory of the events produced
     */
    @Override
    public HistoricalEvent.EventCategory getEventCategory() {
        // Debug events from this generator are filed under the Identity category. Everything else
        // comes from BaseDebugEventGenerator.
        return HistoricalEvent.EventCategory.Identity;
    }
}
