/*
 * Debug event generator for identity requests that takes all its behaviour from
 * BaseDebugEventGenerator and only fixes the category it reports.
 */
package branobex.accesshistory.event.identityrequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.event.BaseDebugEventGenerator;
import branobex.object.accesshistory.HistoricalEvent;

public class DebugEventGenerator extends BaseDebugEventGenerator {

    // ==================================================================
    // CONSTANTS
    // ==================================================================
    private static final Log log = LogFactory.getLog(DebugEventGenerator.class);

    // ==================================================================
    // IMPLEMENTED METHODS
    // ==================================================================
    @Override
    public HistoricalEvent.EventCategory getEventCategory() {
        // Identity is the same category the completion generator in this package returns, so both
        // report identity request events under one category.
        return HistoricalEvent.EventCategory.Identity;
    }
}
